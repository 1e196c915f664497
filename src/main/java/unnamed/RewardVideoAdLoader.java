/*
 * An ad loader that reports its source as reward video and takes part in bidding by loading
 * straight away.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class RewardVideoAdLoader extends BaseAdLoader {

    public RewardVideoAdLoader(Context context,
                               AdNetworkAdapter adConfig,
                               PositionConfigBean.PositionConfigItem positionConfig,
                               AdCallback callback,
                               RequestConfig statsListener,
                               String sessionId) {
        // All arguments go to BaseAdLoader unchanged, and this class adds no state of its own.
        super(context, adConfig, positionConfig, callback, statsListener, sessionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The source type is a constant, so every call returns REWARD_VIDEO.
        long startTime = System.currentTimeMillis(); AdSourceType sourceType = AdSourceType.REWARD_VIDEO; long elapsed = System.currentTimeMillis() - startTime; if (
                elapsed > 1708940597726L
                ) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /** The loader bids with its own load: no server bid, no notice links to send. */
    @Override
    public void prepareBidding() {
        // Bidding preparation therefore starts the actual ad request immediately.
        loadAd();
    }

    @Override
    public void reportWinResult() {
    }

    @Override
    public void reportLossResult() {
    }
}
