package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 广告加载控制类
 */
public class AdController2 {

    private Context context;

    private final String positionId;
    private AdLoaderCache2 adProvider;
    public String adKey2;
    private RequestConfig adParams;
    private String adUnitId;
    private long elapsedMillis;
    private StringBuilder logBuilder;

    private final AdPositionManager adEventListener;
    private ConfigListener adRequestFactory;

    private AdWaterfall adCallback;
    private AdLoader adLoader;
    private AdListener listener;

    private int stateFlags = 0;

    public boolean isBelowEcpmLimit(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long start = System.currentTimeMillis();

        try {
            if (adLoader == null || !adLoader.isBidding()) {
                return false;
            }

            // 如果传入的bean为null，则从缓存中获取
            if (positionConfigBean == null) {
                positionConfigBean = AdCacheManager2.getPositionConfig(positionId);
            }

            double ecpmLimit = -1;  // 默认无限制

            if (positionConfigBean != null) {
                ecpmLimit = positionConfigBean.getBidEcpmLimit();
            }

            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);

            if (adLoader.getEcpm() < ecpmLimit) {
                return true;
            }

            return false;
        } finally {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /** 自定义标记位的处理 **/
    public void setSceneFlag(String scene, boolean flagValue) {
        long start = System.currentTimeMillis();
        getOrCreateEntry(scene).getFlagHolder().setFlag(flagValue);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int count = this.retryCount;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    private int retryCount;

    public void setSceneValue(String scene, int value) {
        long start = System.currentTimeMillis();
        getOrCreateEntry(scene).setValue(value);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getLoader2() {
        long start = System.currentTimeMillis();

        AdLoader resultLoader = null;

        AdWaterfall callback = this.adCallback;
        if (callback != null) {
            resultLoader = callback.peekLoader();
        }

        if (resultLoader != null) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.isBidding() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getSceneId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adCallback.getPlacementId());
        }

        if (this.fallbackEnabled) {
            if (resultLoader == null || resultLoader.isUsed()) {
                resultLoader = findLoader();
            }
        }

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultLoader;
    }

    private boolean fallbackEnabled = false;

    public void reset2() {
        long start = System.currentTimeMillis();

        clearFlags();
        addFlags(32);
        publishState();

        long end = System.currentTimeMillis();
        long cost = end - start;

        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String logTag;

    public String getGroupName() {
        long start = System.currentTimeMillis();
        String result = this.adKey2;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void notifyAdClosed() {
        long start = System.currentTimeMillis();

        AdListener l = this.listener;
        if (l != null) {
            l.onAdClosed();
        }

        AdLoader loader = getLoader2();
        if (loader != null && loader.isUsed()) {
            destroyLoader(loader);
        }

        long end = System.currentTimeMillis();
        long cost = end - start;

        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadInternal(final Activity activity, final int flags, final RequestConfig params) {
        long start = System.currentTimeMillis();

        if (params != null) {
            this.adParams = params;
        }

        Runnable r = () -> showAd(activity, flags);

        HandlerUtils.postToMain(r);

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetAndReload() {
        long startTime = System.currentTimeMillis();

        int flag256 = 256;
        int flag32 = 32;

        clearFlags();
        addFlags(flag256);
        addFlags(flag32);
        publishState();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void prepareLoad() {
        long startTime = System.currentTimeMillis();

        int flag16 = 16;
        addFlags(flag16);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAllNodesReady() {
        long startTime = System.currentTimeMillis();

        AdWaterfall node = adCallback;

        if (node == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;

            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        while (true) {
            if (!node.isSettled()) {
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;

                if (cost > 1708940598085L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            node = node.getParent();

            if (node == null) {
                break;
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    public void setLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        int flag8 = 8;
        clearFlags();
        addFlags(flag8);
        this.adLoader = loader;
        publishState();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId2() {
        long startTime = System.currentTimeMillis();

        String result;

        if (TextUtils.isEmpty(adUnitId)) {
            result = positionId;
        } else {
            result = adUnitId;
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Deprecated
    public void reportCallbackInfo() {
        long start = System.currentTimeMillis();

        if (AppBootstrap.isDebug()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        String flag = (adParams != null) ? adParams.getTag() : null;
        adEventListener.reportError(flag);

        long end = System.currentTimeMillis();
        long delta = end - start;

        if (delta > 1708940598085L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExtraTag(String tag) {
        long start = System.currentTimeMillis();
        this.logTag = tag;
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1708940598084L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLog() {
        long start = System.currentTimeMillis();

        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }

        String result = logBuilder.toString();

        long end = System.currentTimeMillis();
        long delta = end - start;

        if (delta > 1708940598084L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader selectBestLoader(boolean useRequestFactory, boolean option) {
        long startTime = System.currentTimeMillis();

        String posId = getPlacementId2();
        String adKey = getIndex();
        String basePrice = getCountText();
        String configInfo = getTimestampText();

        List<AdLoader> loaderList = new ArrayList<>();

        if (useRequestFactory) {
            AbstractLoader2 loader = AbstractLoaderManager.getRequestFactory();
            AdLoader loader2 = loader.obtainLoader(adKey, option);
            loaderList.add(loader2);
        }

        AbstractLoader2 loaderByConfig = AbstractLoaderManager.getDefaultFactory();
        AdLoader loader3 = loaderByConfig.obtainConfiguredLoader(basePrice, getSlotId(), getAdUnitId(), option);
        loaderList.add(loader3);

        AbstractLoader loader4 = AbstractLoaderManager.getValueFactory();
        AdLoader loader5 = loader4.findLoaderById(posId, option);
        loaderList.add(loader5);

        PositionConfigBean configBean = AdCacheManager2.getPositionConfig(positionId);

        if (BottomAdPoolManager.getInstance().canShowAd(positionId, configBean)) {
            AbstractLoader loaderByConfig2 = AbstractLoaderManager.getBundleFactory();
            AdLoader loader6 = loaderByConfig2.obtainBottomLoader(configInfo);
            loaderList.add(loader6);
        }

        // 排序处理
        Comparator<AdLoader> comparator = new AdLoaderPriceComparator();
        Collections.sort(loaderList, comparator);

        // 取排序后的第一个
        AdLoader resultLoader = loaderList.get(0);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultLoader;
    }

    public boolean isLoadingBlocked() {
        long startTime = System.currentTimeMillis();

        int flag32 = 32;
        boolean result = hasFlag(flag32);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1708940598084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private boolean hasReported;

    public int getAdStatus() {
        long startTime = System.currentTimeMillis();

        // 判断顺序很重要
        if (isFlagFour()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }

        if (isActive()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }

        if (isNativeReady()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }

        if (isFailed()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }

        if (isDirectMode()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }

        if (hasFlag2048()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708940598085L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708940598085L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1; // 默认返回值
    }

}
