/*
 * Ad load task that hands all setup to FeedAdLoader and overrides two of its hooks. recordMessage
 * logs a formatted line naming the resolved source, and requestAd runs the inherited request and
 * then logs the source id. Both methods time their own work and print the elapsed milliseconds
 * only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

/**
 * 单个广告加载任务
 */
public class AdLoadTask extends FeedAdLoader {

    /**
     * All six arguments go unchanged to the parent constructor; the class declares no state of its
     * own.
     */
    public AdLoadTask(final Context context,
                      final AdNetworkAdapter loadTask,
                      final PositionConfigBean.PositionConfigItem positionConfigItem,
                      final AdCallback adCallback,
                      final RequestConfig requestConfig,
                      final String ad) {
        super(
                context,
                loadTask,
                positionConfigItem,
                adCallback,
                requestConfig,
                ad
        );
    }

    @Override
    public void recordMessage(String ad) {
        long t1 = System.currentTimeMillis();

        // Reads the inherited field once, so both emptiness checks and the chosen value see the
        // same reading.
        String sourceId = this.sourceId;
        // Falls back to the platform when no usable source id is set
        String source = TextUtils.isEmpty(sourceId)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceId) ? platform : sourceId;

        // Locale.CHINA keeps formatting the same on any device locale; the arguments are class
        // name, source name, position id and the resolved source.
        String s = String.format(
                Locale.CHINA,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdLoadTask.class.getSimpleName(),
                getSourceName(),
                positionId,
                source
        );

        LogUtil.error(this.logTag, s);

        long ct = System.currentTimeMillis() - t1;
        // Standard output is written only when the elapsed time is above this constant.
        if (ct > 1708940598036L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd() {
        long t1 = System.currentTimeMillis();

        // The inherited request runs before the debug log; if it throws, nothing below runs.
        super.requestAd();
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + sourceId);

        String e = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + platform
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        long ct = System.currentTimeMillis() - t1;
        if (ct > 1708940598036L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
