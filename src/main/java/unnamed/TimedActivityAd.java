/*
 * Feed ad loader that inherits CsjFeedAdLoader unchanged except for showAd, which it wraps in a
 * wall-clock measurement.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class TimedActivityAd extends CsjFeedAdLoader {

    public TimedActivityAd(Context context, AdNetworkAdapter bean, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, RequestConfig requestConfig, String s) {
        super(context, bean, positionConfigItem, adCallback, requestConfig, s);
    }

    @Override
    public void showAd(Activity activity) {
        long startOffset = System.currentTimeMillis();
        super.showAd(activity);
        long endOffset = System.currentTimeMillis();
        long elapsed = endOffset - startOffset;
        // The span in milliseconds around super.showAd is printed with a StringDecoder.decode
        // suffix only when it exceeds this fixed constant; the ad is shown either way.
        boolean isTracked = elapsed > 1708940598426L;
        if (isTracked) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
