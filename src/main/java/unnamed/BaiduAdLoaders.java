/*
 * Maps an ad source's ad type to the loader class that serves it, but only when the source's
 * platform text exactly equals the decoded constant. Any other platform, a null adapter or an
 * unlisted type yields null. Every loader is built from the same six arguments, passed in the
 * order they were received.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class BaiduAdLoaders {

    public static AdLoader create(Context context, AdNetworkAdapter pairInfo, PositionConfigBean.PositionConfigItem request,
                                  AdCallback listener, RequestConfig loadConfig, String tag) {
        long s = System.currentTimeMillis();
        // Null inputs become "" and -1. Neither can pass the platform check or match a case, so
        // the method returns null instead of throwing.
        String platform = pairInfo != null ? pairInfo.getText() : "";
        int type = request != null ? request.getAdType() : -1;
        AdLoader adLoader = null;
        // The comparison is exact and case-sensitive. When it fails, the switch is skipped and the
        // loader stays null.
        if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 2 through 15 each have a case. For example, type 10 builds
            // BaiduRewardVideoAdLoader, while -1 from a null request falls to the default case.
            switch (type) {
                case 2:
                    adLoader = new SplashAdSource(context, pairInfo, request, listener, loadConfig, tag);
                    break;
                case 3:
                    adLoader = new BaiduFeedAdLoader(context, pairInfo, request, listener, loadConfig, tag);
                    break;
                case 4:
                    adLoader = new BaiduFeedAd3(context, pairInfo, request, listener, loadConfig, tag);
                    break;
                case 5:
                    adLoader = new BaiduSplashAdLoader(context, pairInfo, request, listener, loadConfig, tag);
                    break;
                // Types 6 and 11 build the same express loader, so both ad types load and show
                // through one class.
                case 6:
                    adLoader = new BaiduExpressAdLoader(context, pairInfo, request, listener, loadConfig, tag);
                    break;
                case 7:
                    adLoader = new BaiduAdLoader(context, pairInfo, request, listener, loadConfig, tag);
                    break;
                case 8:
                    adLoader = new BaiduFeedAd(context, pairInfo, request, listener, loadConfig, tag);
                    break;
                case 9:
                    adLoader = new NativeFeedAd(context, pairInfo, request, listener, loadConfig, tag);
                    break;
                case 10:
                    adLoader = new BaiduRewardVideoAdLoader(context, pairInfo, request, listener, loadConfig, tag);
                    break;
                case 11:
                    adLoader = new BaiduExpressAdLoader(context, pairInfo, request, listener, loadConfig, tag);
                    break;
                case 12:
                    adLoader = new BaiduFeedAd2(context, pairInfo, request, listener, loadConfig, tag);
                    break;
                case 13:
                    adLoader = new BaiduFeedAd4(context, pairInfo, request, listener, loadConfig, tag);
                    break;
                case 14:
                    adLoader = new BaiduFullScreenVideoAdLoader(context, pairInfo, request, listener, loadConfig, tag);
                    break;
                case 15:
                    adLoader = new BaiduInterstitialAdLoader(context, pairInfo, request, listener, loadConfig, tag);
                    break;
                // Any type without a case leaves the loader null, which the factory logs as a
                // warning.
                default:
                    adLoader = null;
                    break;
            }
        }
        // The elapsed milliseconds are printed only when they exceed the fixed limit. The check
        // never changes the returned loader.
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1708940598377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }
}
