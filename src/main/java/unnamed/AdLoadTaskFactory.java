/*
 * Picks a per-pool callback for an ad loader and, when the loader finishes, stores the loader in
 * the matching cache under a key read from the position controller. createTask tests the loader's
 * pool flags in a fixed order and returns one of four PoolCacheTask classes that hold the
 * controller and a log tag. Each task's onAdLoaded reads its key from the controller and logs the
 * source name and position id. It then stamps the stat record with the cache's description of that
 * key, reports event code 3, stores the loader and stamps the record again. The four classes
 * differ only in which controller getter, which store from AbstractLoaderManager and which put
 * method they use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoadTaskFactory {

    /**
     * Handles loaders that match none of the pool flags, keyed by the controller's group name and
     * stored through cacheLoader on the value factory.
     */
    public static final class PrimaryLoadTask implements PoolCacheTask {

        /**
         * Read only when a load completes, so the key reflects the controller's state at that
         * moment, not at construction.
         */
        private final AdPositionController source;

        /**
         * Log tag supplied by the caller and used only for the info line in onAdLoaded.
         */
        private final String tag;

        public PrimaryLoadTask(AdPositionController source, String tag) {
            this.source = source;
            this.tag = tag;
        }

        /**
         * Called with the finished loader and its stat record; the record is changed in place and
         * nothing is returned.
         */
        @Override
        public void onAdLoaded(AdStatRecord adInfo, AdLoader loader) {
            long t0 = System.currentTimeMillis();
            String groupKey = source.getGroupName();
            LogUtil.info(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getAdPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            groupKey
            );

            final AbstractLoaderManager.LoaderManager factory = AbstractLoaderManager.getValueFactory();
            // Stamps the record before the report, so the event carries the cache description as
            // it was before this loader was stored.
            adInfo.setAppKey(factory.describeSlot(groupKey));
            // Event code 3 is sent with the group key and the loader's position id.
            AdStatReporter.reportEvent(adInfo, groupKey, 3, loader.getAdPositionId());
            // Stores the loader under the group key; what happens to an entry already under that
            // key is up to the store.
            factory.cacheLoader(groupKey, loader);
            // Stamps again after the put, so later readers of the record see the description as it
            // stands after this loader was added.
            adInfo.setAppKey(factory.describeSlot(groupKey));
            long costTime = System.currentTimeMillis() - t0;
            if (costTime > 1708940598060L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used for filter-pool loaders, keyed by the controller's timestamp text and stored with
     * putLoader2 on the bundle factory, in the same stamp, report, store, stamp order as the
     * primary task.
     */
    public static final class TertiaryLoadTask implements PoolCacheTask {

        private final AdPositionController source;

        private final String tag;

        public TertiaryLoadTask(AdPositionController source, String tag) {
            this.source = source;
            this.tag = tag;
        }

        @Override
        public void onAdLoaded(AdStatRecord adInfo, AdLoader loader) {
            long t0 = System.currentTimeMillis();
            String groupKey = source.getTimestampText();
            LogUtil.info(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getAdPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            groupKey
            );

            final AdLoaderStore factory = AbstractLoaderManager.getBundleFactory();
            // As in the primary task, the report sees this first stamp, and the stamp after the
            // put is the one that stays on the record.
            adInfo.setAppKey(factory.getCacheKey(groupKey));
            AdStatReporter.reportEvent(adInfo, groupKey, 3, loader.getAdPositionId());
            factory.putLoader2(groupKey, loader);
            adInfo.setAppKey(factory.getCacheKey(groupKey));
            long costTime = System.currentTimeMillis() - t0;
            if (costTime > 1708940598060L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used for shared-pool loaders, keyed by the controller's count text and stored with putLoader
     * on the default factory, in the same order.
     */
    public static final class SecondaryLoadTask implements PoolCacheTask {

        private final AdPositionController source;

        private final String tag;

        public SecondaryLoadTask(AdPositionController source, String tag) {
            this.source = source;
            this.tag = tag;
        }

        @Override
        public void onAdLoaded(AdStatRecord adInfo, AdLoader loader) {
            long t0 = System.currentTimeMillis();
            String groupKey = source.getCountText();
            LogUtil.info(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getAdPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            groupKey
            );

            final AbstractLoaderManager.LoaderCache factory = AbstractLoaderManager.getDefaultFactory();
            adInfo.setAppKey(factory.describeCache(groupKey));
            AdStatReporter.reportEvent(adInfo, groupKey, 3, loader.getAdPositionId());
            factory.putLoader(groupKey, loader);
            adInfo.setAppKey(factory.describeCache(groupKey));
            long costTime = System.currentTimeMillis() - t0;
            if (costTime > 1708940598059L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used for exclusive-pool loaders, keyed by the controller's index and stored with
     * cacheAdLoader on the request factory, in the same order.
     */
    public static final class FallbackLoadTask implements PoolCacheTask {

        private final AdPositionController source;

        private final String tag;

        public FallbackLoadTask(AdPositionController source, String tag) {
            this.source = source;
            this.tag = tag;
        }

        @Override
        public void onAdLoaded(AdStatRecord adInfo, AdLoader loader) {
            long t0 = System.currentTimeMillis();
            String groupKey = source.getIndex();
            LogUtil.info(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getAdPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            groupKey
            );

            final AdLoaderCache factory = AbstractLoaderManager.getRequestFactory();
            adInfo.setAppKey(factory.getCacheKey(groupKey));
            AdStatReporter.reportEvent(adInfo, groupKey, 3, loader.getAdPositionId());
            factory.cacheAdLoader(groupKey, loader);
            adInfo.setAppKey(factory.getCacheKey(groupKey));
            long costTime = System.currentTimeMillis() - t0;
            if (costTime > 1708940598059L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 根据加载器类型选择对应的加载任务
    public static PoolCacheTask createTask(@NonNull AdLoader loader, AdPositionController controller, String tag) {
        long t0 = System.currentTimeMillis();
        PoolCacheTask task;
        // Flags are checked exclusive, then filter, then shared; a loader that reports more than
        // one flag gets the first match, and one with none falls through to the primary task.
        if (loader.isFromExclusivePool()) {
            task = new FallbackLoadTask(controller, tag);
        } else if (loader.isFromFilterPool()) {
            task = new TertiaryLoadTask(controller, tag);
        } else if (loader.isFromSharedPool()) {
            task = new SecondaryLoadTask(controller, tag);
        } else {
            task = new PrimaryLoadTask(controller, tag);
        }
        long costTime = System.currentTimeMillis() - t0;
        if (costTime > 1708940598060L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A new task is built on every call, so no state is shared between tasks.
        return task;
    }
}
