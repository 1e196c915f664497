/*
 * Hands an AdLoader to its own onHigherBidLoaded callback when it is bidding, during either a load
 * or a show, and otherwise only logs it. Both static methods log on entry, return early when ad is
 * null, pick a fallback for a missing loader argument and then branch on isBidding(); they share
 * no state besides the decoded log tag.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoadDispatcher {

    /**
     * 日志标签
     */
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String logSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 加载广告
     *
     * @param ad 广告对象
     * @param showLoader         显示加载器
     * @param loadLoader         加载回调
     */
    public static void loadAd(AdLoader ad,
                              AdLoader showLoader,
                              AdLoader loadLoader) {

        long startTime = System.currentTimeMillis();

        final String TAG = logTag;

        LogUtil.info(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // A null ad dispatches nothing; it only writes one more log line before returning.
        if (ad == null) {

            LogUtil.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708940598030L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return;
        }

        // The load callback wins; when loadLoader is null the show loader is used instead, so with
        // both null onHigherBidLoaded is called with null.
        AdLoader usedLoadLoader = loadLoader != null ? loadLoader : showLoader;

        // Only bidding ads are handed a loader; the log line that follows reads
        // ad.getSource().getSourceType(), so getSource() must be non-null on this path as on the
        // other.
        if (ad.isBidding()) {

            ad.onHigherBidLoaded(usedLoadLoader);

            LogUtil.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ad.getSource().getSourceType() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ad.getSourceName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ad.getSourceId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        } else {
            // Non-bidding ads get no callback at all, only the same source type, name and id log
            // line.
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ad.getSource().getSourceType() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ad.getSourceName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ad.getSourceId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708940598030L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 显示广告
     *
     * @param ad 广告对象
     * @param showLoader         显示加载器
     */
    public static void showAd(AdLoader ad,
                              AdLoader showLoader) {

        long startTime = System.currentTimeMillis();

        final String TAG = logTag;

        LogUtil.info(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // Unlike loadAd, a null ad returns after the entry log without a second message.
        if (ad == null) {

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708940598030L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return;
        }

        // Falls back to the ad itself, so a bidding ad with no showLoader receives itself in
        // onHigherBidLoaded.
        if (showLoader == null) {
            showLoader = ad;
        }

        if (ad.isBidding()) {

            ad.onHigherBidLoaded(showLoader);

            LogUtil.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {

            // Non-bidding ads are only logged here, without any source details.
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708940598030L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
