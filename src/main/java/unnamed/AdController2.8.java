package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告主控制器
 */
public class AdController2 {

    @Deprecated
    public static final String DECODED_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int FLAG_1 = 1 << 0;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_3 = 1 << 2;
    private static final int FLAG_6 = 1 << 5;
    private static final int FLAG_7 = 1 << 6;

    private final Handler mainHandler;

    private final AtomicBoolean started = new AtomicBoolean();

    private final String positionId;

    private String requestId;

    private boolean fallbackEnabled = false;

    private AdWaterfall adCallback;

    private AdLoader adLoader;

    private AdLoader currentLoader = null;

    private AdRecord reporter;

    private ConfigListener adRequestFactory;

    private BottomAdPoolItemHolder adConfig2;

    private String adPositionTypeName;

    private String logTag;

    private boolean busy;

    private boolean isShowing;

    private int retryCount;

    private int stateFlags = 0;

    private final AdPositionManager positionManager;


    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String result = requestId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void refreshInBackground() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(this::cancelLoading, false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String positionId = this.positionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public boolean hasShowableAd() {
        long startTime = System.currentTimeMillis();
        AdWaterfall waterfall = adCallback;
        if (waterfall != null) {
            if (waterfall.isAvailable()) {
                boolean adAvailable = !isBelowEcpmLimit(null, getLoader2());
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708940598085L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adAvailable;
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708940598085L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void incrementCounter(String entryKey) {
        long startTime = System.currentTimeMillis();
        AdEntry cacheEntry = getOrCreateEntry(entryKey);
        cacheEntry.setLimit(cacheEntry.getLimit() + 1);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasPendingFlag() {
        long startTime = System.currentTimeMillis();
        boolean flagPresent = hasFlag(FLAG_2);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagPresent;
    }

    public boolean isStarted() {
        long startTime = System.currentTimeMillis();
        boolean hasStarted = started.get();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasStarted;
    }

    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = currentLoader;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public BaseAsyncTask getLoaderInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getLoader2();
        BaseAsyncTask loaderInfo = loader != null ? loader.getTask() : null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderInfo;
    }

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        boolean paused = isShowing;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return paused;
    }

    public void resetState2() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(512);
        addFlags(FLAG_6);
        publishState();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void copyLoaderInfo(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEntry entry = getOrCreateEntry(key);
        SessionRecord2 loaderOwner = loader.getSessionRecord();
        SessionRecord2 entryOwner = entry.getOwner();
        if (entryOwner != null) {
            entryOwner.setLegacyToken(loaderOwner.getAlias());
            entryOwner.setReferrer(loaderOwner.getNote());
            entryOwner.setSubtitle(loaderOwner.getDeviceKey());
            entryOwner.setUrl2(loaderOwner.getIconUrl());
            entryOwner.setRatio2(loaderOwner.getRatio2());
            entryOwner.setAmount(loaderOwner.resolveRatio());
            entryOwner.setActive(loaderOwner.getReady());
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int countChain() {
        long startTime = System.currentTimeMillis();
        AdWaterfall currentCallback = adCallback;
        if (currentCallback instanceof AbstractAdLoadManager) {
            currentCallback = ((AbstractAdLoadManager) currentCallback).getParent2();
        }

        int depth = 0;
        while (currentCallback != null) {
            currentCallback = currentCallback.getParent();
            depth++;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return depth;
    }

    public void bindCurrentLoader() {
        long startTime = System.currentTimeMillis();
        bindLoader(getLoader2());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCountText() {
        long startTime = System.currentTimeMillis();
        String str = String.valueOf(retryCount);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean isFailed() {
        long startTime = System.currentTimeMillis();
        boolean flagPresent = hasFlag(512);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagPresent;
    }

    public void showWhenConfigReady(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        if (!isStarted() && stateFlags != 0) {
            PositionConfigBean config = PositionConfigCache.get(positionId);
            if (config == null) {
                // 配置尚未就绪：先保存监听，待配置回调后再展示
                adRequestFactory = new ConfigListener() {
                    @Override
                    public void onConfigLoaded(PositionConfigBean loadedConfig) {
                        long innerStartTime = System.currentTimeMillis();
                        AdController2.dispatchShow(AdController2.this, activity, index, loadedConfig);
                        long innerElapsedTime = System.currentTimeMillis() - innerStartTime;
                        if (innerElapsedTime > 1708940598081L) {
                            System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onConfigFailed(int code, String message) {
                        long innerStartTime = System.currentTimeMillis();
                        if (AdController2.getAdListener(AdController2.this) != null) {
                            AdError error = new AdError();
                            error.setCode(code);
                            error.setMessage(message);
                            AdController2.getAdListener(AdController2.this).onAdFailed(error);
                        }
                        long innerElapsedTime = System.currentTimeMillis() - innerStartTime;
                        if (innerElapsedTime > 1708940598081L) {
                            System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                if (busy) {
                    AdLog.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                    adRequestFactory.onConfigFailed(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AdLog.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                }
            } else {
                AdLog.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                showWithConfig(activity, index, config);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708940598085L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyAdConfig(BottomAdPoolItemHolder adConfig2) {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(FLAG_3);
        this.adConfig2 = adConfig2;
        publishState();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markPendingFailed() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(512);
        addFlags(FLAG_2);
        publishState();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getFlagsText() {
        long startTime = System.currentTimeMillis();
        String str = Integer.toBinaryString(stateFlags);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean isFlag64Set() {
        long startTime = System.currentTimeMillis();
        boolean flagPresent = hasFlag(FLAG_7);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagPresent;
    }

    public boolean containsLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdWaterfall waterfall = adCallback;
        if (waterfall != null) {
            boolean contained = waterfall.contains(loader);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708940598085L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contained;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public AdLoader getCachedLoader(String sourceId, String codeId, int index) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getLoaderCache().findLoader(sourceId, codeId, index);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public long getRequestTime(String key) {
        long startTime = System.currentTimeMillis();
        long requestTime = positionManager.getRequestTime(key);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598085L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestTime;
    }

    public boolean isFlag8Set() {
        long startTime = System.currentTimeMillis();
        boolean flagPresent = hasFlag(8);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagPresent;
    }

    public void applyReporter(AdRecord reporter) {
        long startTime = System.currentTimeMillis();
        clearFlags();
        this.reporter = reporter;
        addFlags(1024);
        publishState();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag4Set() {
        long startTime = System.currentTimeMillis();
        boolean flagPresent = hasFlag(FLAG_3);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708940598084L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagPresent;
    }

}
