package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * KuaiShou's loader factory: builds the KuaiShou loader for the position's ad type, numbered as
 * {@link CsjAdLoaderFactory} numbers the same kind of load (native 1, reward video 2, full-screen video 4,
 * draw 6, splash 8, feed 12). {@link AdLoaderFactoryResolver} hands it the source that KuaiShou's binding names.
 */
public class KsAdLoaderFactory implements AdSourceLoaderFactory {
    /**
     * Each call builds a new loader, and the caller owns it.
     */
    @Override
    public AdLoader createLoader(Context context, AdNetworkAdapter source, PositionConfigBean.PositionConfigItem item,
                                 AdCallback callback, RequestConfig requestConfig, String positionId) {
        // A null item becomes -1 and falls to the default branch. Any ad type not listed here also
        // returns null, so callers must handle a null loader.
        switch (item != null ? item.getAdType() : -1) {
            case 1:
                return new KsNativeAdLoader(context, source, item, callback, requestConfig, positionId);
            case 2:
                return new RewardVideoAdWrapper(context, source, item, callback, requestConfig, positionId);
            case 4:
                return new KsFullScreenVideoAdAdapter(context, source, item, callback, requestConfig, positionId);
            case 6:
                return new KsDrawAdWrapper(context, source, item, callback, requestConfig, positionId);
            case 8:
                return new KsSplashAdLoader(context, source, item, callback, requestConfig, positionId);
            case 12:
                return new KsFeedAdAdapter(context, source, item, callback, requestConfig, positionId);
            default:
                return null;
        }
    }
}
