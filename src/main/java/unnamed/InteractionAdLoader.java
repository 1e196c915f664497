/*
 * Loader for interaction ads on top of BaseAdLoader. Construction and showing go to the base
 * class, and the loader reports its source type as INTERACTION. Bidding starts by loading
 * directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class InteractionAdLoader extends BaseAdLoader {
    /**
     * All arguments go to BaseAdLoader unchanged; this class adds no state of its own.
     */
    public InteractionAdLoader(Context context, AdNetworkAdapter baseAsyncTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adPositionCallback, RequestConfig requestConfig, String str) {
        super(context, baseAsyncTask, positionConfigItem, adPositionCallback, requestConfig, str);
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.showAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598398L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /** The loader bids with its own load: no server bid, no notice links to send. */
    @Override
    public void prepareBidding() {
        loadAd();
    }

    /**
     * The win report and the loss report are both empty bodies, so calling either one has no
     * effect in this loader.
     */
    @Override
    public void reportWinResult() {
    }

    @Override
    public void reportLossResult() {
    }
}
