/*
 * Holds a title and a list of AdTrackInfo items; setItems keeps the caller's list reference, so
 * outside changes to that list show through getItems.
 */
package unnamed;

import java.util.ArrayList;

public class AdConfig4 {

    private String title;

    private ArrayList<AdTrackInfo> items;

    public void setItems(ArrayList<AdTrackInfo> arrayList) {
        this.items = arrayList;
    }

    public String getTitle() {
        return this.title;
    }

    public ArrayList<AdTrackInfo> getItems() {
        return this.items;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
