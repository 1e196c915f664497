/*
 * Extends AdLoader with a loader for which this class loads nothing itself. The constructor
 * records a source id and a platform for logging. A null adapter is swapped for a StubAdProvider,
 * so getSource never returns null. requestAd logs the request and then hands control to the base
 * class through loadNext. showAd does nothing beyond the timing check, and getAdSourceType always
 * reports ERROR.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

public class FeedAdLoader extends AdLoader {

    public String sourceId;
    public String platform;
    public AdNetworkAdapter config;

    public FeedAdLoader(Context context,
                 AdNetworkAdapter config,
                 PositionConfigBean.PositionConfigItem apiPositionItem,
                 AdCallback adCallback,
                 RequestConfig requestConfig,
                 String positionId) {
        // The base class gets the adapter as passed, which may be null, while the field below
        // holds the stub instead.
        super(context, config, apiPositionItem, adCallback, requestConfig, positionId);

        // With a null adapter the source id becomes an empty string, so the logged message never
        // contains null.
        this.sourceId = config != null ? config.getText() : "";
        // apiPositionItem is dereferenced here, so it must be non-null or the constructor throws.
        this.platform = apiPositionItem.getAdPlatform();

        this.config = config == null ? new StubAdProvider() : config;
    }

    @Override
    public AdNetworkAdapter getSource() {
        long l = System.currentTimeMillis();
        final AdNetworkAdapter provider = this.config;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598036L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return provider;
    }

    @Override
    public void requestAd() {
        long l = System.currentTimeMillis();
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        super.recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Recording comes before loadNext so the message is logged before the chain continues to
        // the next loader.
        super.loadNext();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598036L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598036L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        final AdSourceType sourceType = AdSourceType.ERROR;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598036L)
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sourceType;
    }
}
