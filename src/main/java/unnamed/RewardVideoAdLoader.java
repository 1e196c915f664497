package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class RewardVideoAdLoader extends BaseAdLoader {

    public RewardVideoAdLoader(Context context,
                               AdConfig adConfig,
                               PositionConfigBean.PositionConfigItem positionConfig,
                               AdCallback callback,
                               AdStatsListener statsListener,
                               String sessionId) {
        super(context, adConfig, positionConfig, callback, statsListener, sessionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis(); AdSourceType sourceType = AdSourceType.REWARD_VIDEO; long elapsed = System.currentTimeMillis() - startTime; if (
                elapsed > 1708940597726L
                ) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }
}
