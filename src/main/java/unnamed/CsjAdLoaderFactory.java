/*
 * Picks the ad loader for one ad source and position item. The source's text must pass a channel
 * check, then the item's ad type chooses the loader class, each built with the same six arguments.
 * A failed channel check or an unlisted ad type yields null, and each outcome is logged under a
 * logger name built around the log prefix.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 */
public class CsjAdLoaderFactory implements AdSourceLoaderFactory {
    @Override
    public AdLoader createLoader(Context context, AdNetworkAdapter asyncTask,
                                 PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adLoaderCallBackProxy,
                                 RequestConfig requestConfig, String logPrefix) {
        // Start time for the elapsed-time print at each exit.
        long beginTime = System.currentTimeMillis();
        AdLoader simpleAdLoader = null;
        // A missing source gives an empty channel rather than null.
        String channel = asyncTask != null ? asyncTask.getText() : "";
        // A missing item gives type -1, which no case below takes, so the result is null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        String loggerName = StringDecoder.decode(new byte[]{}, new byte[]{}) + logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.info(loggerName, StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // This check ignores case; a source whose channel fails it is logged as an error and gets
        // no loader.
        if (!channel.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.error(loggerName, StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            // Elapsed time is printed only when it passes this fixed threshold.
            if (endTime - beginTime > 1708940598429L) {
                System.out.println(endTime - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return simpleAdLoader;

        }
        // A second, case-sensitive comparison guards the switch; when it fails, the loader stays
        // null and only the warning below is logged.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The switch keys on the item's ad type; each case passes context, source, item,
            // callback, request config and log prefix straight to the loader's constructor.
            switch (adType) {
                case 1:
                    simpleAdLoader = new NativeAdLoader(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 2:
                    simpleAdLoader = new RewardVideoAdProvider(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 4:
                    simpleAdLoader = new FullScreenVideoAdLoader(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                // Types 5 and 21 both build FullScreenVideoAdProvider, as 4 and 22 both build
                // FullScreenVideoAdLoader.
                case 5:
                    simpleAdLoader = new FullScreenVideoAdProvider(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 6:
                    simpleAdLoader = new DrawFeedAdLoader(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 7:
                    simpleAdLoader = new AdNativeLoader(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 8:
                    // Type 8 gives the splash loader and 16 the feed-based splash loader.
                    simpleAdLoader = new CsjSplashAdWrapper(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 12:
                    simpleAdLoader = new ExpressNativeAdLoader(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 15:
                    simpleAdLoader = new TemplateAdLoader(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 16:
                    simpleAdLoader = new CsjFeedSplashAdLoader(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 17:
                    simpleAdLoader = new CsjFeedAdLoader(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 20:
                    simpleAdLoader = new TimedActivityAd(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 21:
                    simpleAdLoader = new FullScreenVideoAdProvider(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 22:
                    simpleAdLoader = new FullScreenVideoAdLoader(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 23:
                    simpleAdLoader = new TtBiddingAd(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 25:
                    simpleAdLoader = new NativeExpressAdWrapper(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 26:
                    simpleAdLoader = new ExpressAdLoader(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                case 27:
                    simpleAdLoader = new NativeExpressAdLoader(context, asyncTask, positionConfigItem, adLoaderCallBackProxy, requestConfig, logPrefix);
                    break;
                // Any type not listed, such as 3 or 9, leaves the loader null.
                default:
                    break;
            }
        }
        // Success logs the chosen class's simple name; a null result logs a warning naming the ad
        // type.
        if (simpleAdLoader != null) {
            LogUtil.info(loggerName, StringDecoder.decode(new byte[]{}, new byte[]{}) + simpleAdLoader.getClass().getSimpleName());
        } else {
            LogUtil.warn(loggerName, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - beginTime > 1708940598429L) {
            System.out.println(end - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers get null whenever no loader fits, so they must check for it.
        return simpleAdLoader;
    }


}
