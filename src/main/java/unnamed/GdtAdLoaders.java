/*
 * Maps a position's ad type to one of eleven loader classes and passes each constructor the same
 * six arguments. It builds nothing unless the source is non-null, its text exactly equals a
 * decoded constant, and the position config is non-null. An ad type with no case also leaves the
 * result null. GdtAdLoaderFactory logs that null as a warning and passes it on. The timing check
 * around the switch only prints and never changes the result.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂7
 */
public class GdtAdLoaders {
    /**
     * 创建广告加载器7
     *
     * @param context                上下文
     * @param adInfoBloc             广告块信息
     * @param adSpacePositionConfig  广告空间位置配置
     * @param adCallback             广告回调
     * @param initStrategy           初始化策略
     * @param adQualityLogTag        广告质量日志标签
     * @return 广告加载器
     */
    public static AdLoader createAdLoader(Context context,
                                          AdNetworkAdapter adInfoBloc,
                                          PositionConfigBean.PositionConfigItem adSpacePositionConfig,
                                          AdCallback adCallback,
                                          RequestConfig initStrategy,
                                          String adQualityLogTag) {
        // Stays null on every path that does not reach a matching case, and that null is what the
        // caller tests for.
        AdLoader adLoader = null;
        long startTime = System.currentTimeMillis();
        // The null check comes first so getText is not called on a missing source; equals here is
        // case-sensitive.
        if (adInfoBloc != null && adInfoBloc.getText().equals(StringDecoder.decode(new byte[] { }, new byte[] { }))) {
            if (adSpacePositionConfig != null) {
                // Ad types are bare ints. A position with type 9 gets a RewardVideoAdLoader, and
                // type 13 gets a NativeExpressAd. Type 4 has no case, so it falls to default and
                // the method returns null.
                switch (adSpacePositionConfig.getAdType()) {
                    case 3:
                        adLoader = new GdtNativeAdProvider(context, adInfoBloc, adSpacePositionConfig, adCallback, initStrategy, adQualityLogTag);
                        break;
                    case 22:
                        adLoader = new GdtInterstitialAdLoader(context, adInfoBloc, adSpacePositionConfig, adCallback, initStrategy, adQualityLogTag);
                        break;
                    case 23:
                        adLoader = new GdtBannerAdapter(context, adInfoBloc, adSpacePositionConfig, adCallback, initStrategy, adQualityLogTag);
                        break;
                    case 6:
                        adLoader = new Type11AdLoader(context, adInfoBloc, adSpacePositionConfig, adCallback, initStrategy, adQualityLogTag);
                        break;
                    case 7:
                        adLoader = new GdtInterstitialAdapter(context, adInfoBloc, adSpacePositionConfig, adCallback, initStrategy, adQualityLogTag);
                        break;
                    case 8:
                        adLoader = new GdtInterstitialAd(context, adInfoBloc, adSpacePositionConfig, adCallback, initStrategy, adQualityLogTag);
                        break;
                    case 9:
                        adLoader = new RewardVideoAdLoader(context, adInfoBloc, adSpacePositionConfig, adCallback, initStrategy, adQualityLogTag);
                        break;
                    case 10:
                        adLoader = new RewardVideoAdAdapter(context, adInfoBloc, adSpacePositionConfig, adCallback, initStrategy, adQualityLogTag);
                        break;
                    case 11:
                        adLoader = new SplashAdapter(context, adInfoBloc, adSpacePositionConfig, adCallback, initStrategy, adQualityLogTag);
                        break;
                    case 12:
                        adLoader = new GdtNativeSplashAdLoader(context, adInfoBloc, adSpacePositionConfig, adCallback, initStrategy, adQualityLogTag);
                        break;
                    case 13:
                        adLoader = new NativeExpressAd(context, adInfoBloc, adSpacePositionConfig, adCallback, initStrategy, adQualityLogTag);
                        break;
                    // An unknown ad type leaves adLoader null instead of throwing, so callers must
                    // handle null.
                    default:
                        break;
                }
            }
        }
        // This threshold gates only the print below; it has no effect on which loader is built.
        long printTimeThreshold = 1708940597739L;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > printTimeThreshold) {
            System.out.println(duration + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return adLoader;
    }
}
