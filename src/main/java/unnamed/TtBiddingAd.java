/*
 * Bidding-style loader built on CsjBaseAdLoader. The constructor passes every argument to the
 * parent unchanged. loadAd records a decoded message and then hands control to the inherited
 * loadNext. showAd displays nothing, and getPosId returns a bidding token from the TTAdSdk ad
 * manager instead of a fixed slot id.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲竞价广告加载器
 */
public class TtBiddingAd extends CsjBaseAdLoader {
    public TtBiddingAd(Context context,
                       AdNetworkAdapter adConfig,
                       PositionConfigBean.PositionConfigItem configItem,
                       AdCallback adCallback,
                       RequestConfig closeCallback,
                       String secondTag) {
        super(context, adConfig, configItem, adCallback, closeCallback, secondTag);
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The message is recorded before loadNext, so it is logged ahead of whatever the next step
        // triggers.
        recordMessage(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        // No ad request is made here; loading continues through the inherited loadNext.
        loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598442L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Only times itself, so calling showAd shows no ad from this loader.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598442L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPosId() {
        long currentTimeMillis = System.currentTimeMillis();
        // A new token is requested on every call, built from the slot returned by buildAdSlot,
        // with true and 2 passed to getBiddingToken as they stand.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598442L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
