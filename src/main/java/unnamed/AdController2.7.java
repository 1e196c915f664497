package unnamed;

import android.app.Activity;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController2 {

    @Deprecated
    public static final String DECODED_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int FLAG_1 = 0x1;

    private static final int FLAG_4 = 0x4;
    private static final int FLAG_8 = 0x8;
    private static final int FLAG_128 = 0x80;
    private static final int FLAG_1024 = 0x400;
    private static final int BATCH_SIZE = 0x20;
    private static final int DEFAULT_PAGE_COUNT = 0x40;
    private static final int BUFFER_SIZE = 0x800;

    public volatile boolean cancelled;
    public String adKey2;

    private final Map<String, CacheConfig> entryCache = new ConcurrentHashMap<>();
    private final String positionId;
    private final AdPositionManager adEventListener;
    private String requestId;
    private TextHolder2 adConfig;
    private RequestConfig adParams;
    private boolean busy;
    private long lastLoadTime;
    private String logTag;
    private AdRecord reporter;
    private AdWaterfall adCallback;
    private AdLoader adLoader;
    private AdLoader currentLoader = null;
    private List<AdCallback> listeners = new CopyOnWriteArrayList<>();
    private AdListener listener;

    public CacheConfig getOrCreateEntry(String sessionId) {
        long startTime = System.currentTimeMillis();
        CacheConfig result;
        if (entryCache.containsKey(sessionId)) {
            result = entryCache.get(sessionId);
        } else {
            result = new CacheConfig();
            result.setDirty(AdConfigManager.getInstance().shouldSample(positionId));
            entryCache.put(sessionId, result);
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void reportShow(String sessionId) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache2 cache = getAdProvider();
        if (isExpired()) {
            AbstractLoaderManager.getRequestFactory().putChildCache(sessionId, cache);
        } else {
            if (isDirectMode()) {
                AbstractLoaderManager.getBundleFactory().putChildCache(sessionId, cache);
            } else {
                AbstractLoaderManager.getValueFactory().putChildCache(sessionId, cache);
            }
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 注册 广告 回调*/
    public void addListener(AdCallback adCallback) {
        long startTime = System.currentTimeMillis();
        listeners.add(adCallback);
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdRequestState getAdInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getLoader2();
        if (loader != null) {
            AdRequestState state = loader.getRequestState();
            long endTime = System.currentTimeMillis();
            long useTime = endTime-startTime;
            if (useTime>1708940598085L){
                System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public Double getPrice() {
        long startTime = System.currentTimeMillis();
        AdRecord reporter = this.reporter;
        if (reporter == null) {
            long endTime = System.currentTimeMillis();
            long useTime = endTime-startTime;
            if (useTime>1708940598084L){
                System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double weight = reporter.getWeight();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    public boolean isNativeReady() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(256);
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoaderReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = getLoader2() != null && getLoader2().isReady();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public boolean isEntryReady(String sessionId) {
        long startTime = System.currentTimeMillis();
        boolean dirty = getOrCreateEntry(sessionId).isDirty();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dirty;
    }

    public void resetAndLoad() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(2048);
        addFlags(2);
        publishState();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetState() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(2);
        publishState();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEntryExpired(String sessionId) {
        long startTime = System.currentTimeMillis();
        boolean closed = getOrCreateEntry(sessionId).isClosed();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closed;
    }

    public boolean isDirectMode() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(1024);
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void startLoad() {
        long startTime = System.currentTimeMillis();
        LogUtil.debugLong(logTag, this + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        clearFlags();
        addFlags(1);
        publishState();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadWithActivity(Activity activity, int adShowType) {
        long startTime = System.currentTimeMillis();
        loadInternal(activity, adShowType, null);
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyConfig(String sessionId, AdLoader2.AdInfo2 config) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long endTime = System.currentTimeMillis();
            long useTime = endTime-startTime;
            if (useTime>1708940598085L){
                System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SessionRecord2 record = getOrCreateEntry(sessionId).getOwner();
        if (record != null) {
            record.setDescription(config.extra);
            record.setPositionTitle(config.sourceType);
            record.setPriceFloor(config.priority);
            record.setRatio(config.minRate);
            record.setAuthor(config.key);
            record.setLevel(2);

            if (record.getIndex() > 0) {
                record.setLevel(record.getIndex());
            } else {
                record.setLevel(2);
            }

            Catalog.Group range = config.range;
            if (range != null) {
                record.setSlotIndex(range.getCount());
                record.setCompositeLabel(range.getPriority(), range.getSize());
            }
        }
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdWaterfall getAdGroup() {
        long startTime = System.currentTimeMillis();
        AdWaterfall group = adCallback;
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    public boolean isAutoRefresh() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_128);
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void addListener2(AdCallback adCallback) {
        long startTime = System.currentTimeMillis();
        listener = new AdListener(adCallback, listeners) {
            private void notifyLoaderReady() {
                long startTime = System.currentTimeMillis();
                getAdWaterfall(AdController2.this).onLoaderReady(AdController2.this, AdController2.this.getLoader2());
                long endTime = System.currentTimeMillis();
                long useTime = endTime-startTime;
                if (useTime>1708940598081L){
                    System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdTimeout() {
                long startTime = System.currentTimeMillis();
                AdTrackLogger.logMessage(getPositionId(AdController2.this));
                HandlerUtils.postToMain(() -> notifyLoaderReady());
                super.onAdTimeout();
                long endTime = System.currentTimeMillis();
                long useTime = endTime-startTime;
                if (useTime>1708940598081L){
                    System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdError(AdError3 error) {
                long startTime = System.currentTimeMillis();
                AdTrackLogger.logRequestInfo(getPositionId(AdController2.this), error);
                dispatchResult(AdController2.this, error);
                super.onAdError(error);
                long endTime = System.currentTimeMillis();
                long useTime = endTime-startTime;
                if (useTime>1708940598081L){
                    System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                setClosed(AdController2.this, true);
                super.onAdClosed();
                long endTime = System.currentTimeMillis();
                long useTime = endTime-startTime;
                if (useTime>1708940598081L){
                    System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String failReason) {
                long startTime = System.currentTimeMillis();
                LogUtil.debugLong(getLogTag(AdController2.this), AdController2.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (AdController2.this.isFlagOne()) {
                    AdTrackLogger.logPositionEvent(getPositionId(AdController2.this), failReason);
                }
                dispatchPending(AdController2.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(failReason)) {
                    AdController2.this.cancelled = true;
                }
                super.onAdFailed(failReason);
                long endTime = System.currentTimeMillis();
                long useTime = endTime-startTime;
                if (useTime>1708940598081L){
                    System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AdLoader loader = AdController2.this.getLoader2();
                LogUtil.debugLong(getLogTag(AdController2.this), AdController2.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + (loader != null ? loader.getStatus() : -1));
                if (AdController2.this.isBelowEcpmLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long useTime = endTime-startTime;
                    if (useTime>1708940598081L){
                        System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (AdController2.this.isFlagOne()) {
                    AdTrackLogger.logLoaderEvent(getPositionId(AdController2.this), AdController2.this.getLoader2());
                }
                dispatchPending(AdController2.this);
                super.onAdLoaded();

                if (AdController2.this.isStarted() && loader != null && !loader.hasShown() && !loader.isInvalid() && loader.getCacheType() != 0) {
                    if (AdController2.this.isExpired()) {
                        AbstractLoaderManager.getRequestFactory().cacheLoader(AdController2.this.adKey2, loader);
                    } else {
                        AbstractLoaderManager.getValueFactory().putLoader(AdController2.this.adKey2, loader);
                    }
                }
                long endTime = System.currentTimeMillis();
                long useTime = endTime-startTime;
                if (useTime>1708940598081L){
                    System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        loadInternal(activity, -1, null);
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598085L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetAndRetry() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(2);
        addFlags(FLAG_128);
        publishState();
        long endTime = System.currentTimeMillis();
        long useTime = endTime-startTime;
        if (useTime>1708940598084L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
