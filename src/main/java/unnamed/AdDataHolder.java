/*
 * Mutable holder pairing a list of AdTrackInfo ad sources with an AdConfig4; both start null, and
 * the getters return the stored references exactly as they were set.
 */
package unnamed;

import java.util.ArrayList;

public class AdDataHolder {

    // 广告源信息
    private ArrayList<AdTrackInfo> items;
    
    // 广告配置
    private AdConfig4 config;

    public void setConfig(AdConfig4 config) {
        this.config = config;
    }

    public ArrayList<AdTrackInfo> getItems() {
        return items;
    }

    public AdConfig4 getConfig() {
        return config;
    }

    public void setItems(ArrayList<AdTrackInfo> items) {
        this.items = items;
    }


}
