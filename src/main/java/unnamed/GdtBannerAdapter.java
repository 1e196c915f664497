/*
 * Loads one banner ad through the SDK's UnifiedBannerView and passes its events to the shared
 * adCallback from the base loader. requestAd needs an activity. Without one it records an error
 * and moves on through loadNext. Otherwise it builds the view with an anonymous listener and
 * starts the load. On receive, the listener reports price and extras before onAdLoaded. On no ad,
 * it releases the view and reports the error once, guarded by loadFailed. showAd puts the view in
 * the request's container and ties destroy to its removal. startShow sends a win notice and
 * onBidResult sends a loss notice to the same view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtBannerAdapter extends GdtBaseAdLoader {

    /**
     * Built only in requestAd. startShow, destroy, showAd and onBidResult check it for null, but
     * readExtraInfo and onADReceive use it directly.
     */
    private UnifiedBannerView bannerView;
    /**
     * Starts false and is set true at the end of the first onNoAD handling, so later no-ad
     * callbacks do not release, report or advance again.
     */
    private boolean loadFailed;

    /**
     * Hands every argument to the base loader; no SDK object exists until requestAd runs.
     */
    public GdtBannerAdapter(
        Context context, AdNetworkAdapter baseAsyncTask,
        PositionConfigBean.PositionConfigItem positionConfigItem,
        AdCallback loadListener,
        RequestConfig requestConfig, String posId) {
        super(context, baseAsyncTask, positionConfigItem, loadListener, requestConfig, posId);
    }

    /**
     * Eight static accessors in this class return the same adCallback field, so the anonymous
     * listener can null-check through one name and call through another.
     */
    public static AdCallback getLoadListener(GdtBannerAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback getClickListener(GdtBannerAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback getLoadedListener(GdtBannerAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback getExposureListener(GdtBannerAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static String getTag(GdtBannerAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String adapterTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adapterTag;
    }

    /**
     * Returns null if requestAd has not yet built the view.
     */
    public static UnifiedBannerView getBannerView(GdtBannerAdapter adapter) {
        long startTime = System.currentTimeMillis();
        UnifiedBannerView view = adapter.bannerView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the argument just stored, not the previous flag value.
     */
    public static boolean setLoadFailed(GdtBannerAdapter adapter, boolean failed) {
        long startTime = System.currentTimeMillis();
        adapter.loadFailed = failed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failed;
    }

    public static AdCallback getClosedListener(GdtBannerAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback getExposureTarget(GdtBannerAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback getCloseListener(GdtBannerAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Records the message on the adapter first, then calls loadNext to advance to the next source.
     */
    public static void notifyError(GdtBannerAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.recordMessage(message);
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isLoadFailed(GdtBannerAdapter adapter) {
        long startTime = System.currentTimeMillis();
        boolean failed = adapter.loadFailed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failed;
    }

    public static AdCallback getClickTarget(GdtBannerAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Goes through this class's destroy override, so base cleanup runs and then the banner view is
     * destroyed.
     */
    public static void releaseSelf(GdtBannerAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run before showAd, startShow or onBidResult can act, since those need bannerView.
     */
    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        // With no activity the view cannot be built. The error is logged, recorded and followed by
        // loadNext, and a toast appears only when debug is on in the AppBootstrap config.
        if (getActivity() == null) {
            String errMsg = StringDecoder.decode(new byte[]{},
                new byte[]{});
            LogUtil.info(logTag, errMsg);
            recordMessage(errMsg);
            loadNext();
            if (AppBootstrap.getConfig().isDebugEnabled()) {
                Toast.makeText(context,
                    StringDecoder.decode(new byte[]{},
                        new byte[]{}) + logTag + " " + errMsg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597722L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            // Leaves bannerView null, so the later null checks turn the other calls into no-ops.
            return;
        }
        // Each callback runs on this adapter through GdtBannerAdapter.this. The null check and the
        // call read the same adCallback field, so the check covers the call.
        UnifiedBannerADListener adListener = new UnifiedBannerADListener() {

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                if (getClickListener(GdtBannerAdapter.this) != null) {
                    getClickTarget(GdtBannerAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597721L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                if (getClosedListener(GdtBannerAdapter.this) != null) {
                    getCloseListener(GdtBannerAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597721L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                if (getExposureListener(GdtBannerAdapter.this) != null) {
                    getExposureTarget(GdtBannerAdapter.this).onAdTimeout();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597721L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }

            // Leaving the app is not passed on to the callback.
            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597721L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                // Reads eCPM and its level from the loaded view, then hands its extra info to
                // applyExtras, and only then fires onAdLoaded. Anything that reacts to the loaded
                // event therefore already sees the bid data.
                reportBidResult(getBannerView(GdtBannerAdapter.this).getECPM(),
                    getBannerView(GdtBannerAdapter.this).getECPMLevel());
                applyExtras(getBannerView(GdtBannerAdapter.this).getExtraInfo());
                if (getLoadListener(GdtBannerAdapter.this) != null) {
                    getLoadedListener(GdtBannerAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597721L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(getTag(GdtBannerAdapter.this),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // Only the first no-ad callback runs this block; the flag is set last, after
                // release and error reporting.
                if (!isLoadFailed(GdtBannerAdapter.this)) {
                    requestUrl("", 0, 3);
                    // 请求失败 释放资源
                    releaseSelf(GdtBannerAdapter.this);
                    // The message is the error code, then a decoded separator, then the SDK's
                    // error message.
                    notifyError(GdtBannerAdapter.this,
                        adError.getErrorCode()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adError.getErrorMsg());
                    setLoadFailed(GdtBannerAdapter.this, true);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597721L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // An empty or null extraParam uses the three-argument constructor. Otherwise extraParam
        // goes in as the last argument, with null before it.
        if (TextUtils.isEmpty(extraParam)) {
            bannerView = new UnifiedBannerView(activity, getSourceId(), adListener);
        } else {
            bannerView = new UnifiedBannerView(activity, getSourceId(), adListener, null, extraParam);
        }
        bannerView.setRefresh(0);
        // Starts the load; the results come back through adListener's onADReceive or onNoAD.
        bannerView.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startShow() {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            // Sends the base loader's roundedPriceCents as the win price. Nothing is sent if
            // requestAd never built a view.
            bannerView.sendWinNotification(roundedPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Errors from any reflection step in readExtraInfo pass straight to the caller.
        JSONObject extraInfo = readExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs first. The null check lets destroy run even when requestAd returned
        // early or was never called.
        super.destroy();
        LogUtil.info(null,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (null != bannerView) {
            bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (null != bannerView) {
            // Adds the view only with a container present and the view not already attached.
            // Repeated showAd calls therefore do not add it twice, and a view placed elsewhere is
            // left alone.
            if (null != requestConfig && null != requestConfig.getContainer()
                && bannerView.getParent() == null) {
                requestConfig.getContainer().addView(bannerView);
                // When the container drops the view, destroy runs, so the adapter's life ends when
                // the banner leaves its container.
                RemoveListenerHelper.watchChildRemoval(requestConfig.getContainer(), bannerView,
                    this::destroy);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports valid in every state, even before a load or after destroy.
        return true;
    }

    // Walks the SDK's internal object graph by reflection down to its extra info JSON.
    public JSONObject readExtraInfo() throws Throwable {
        // Each step reads a field named by a decoded string. Some steps look it up on the
        // superclass, or its superclass, of the current object's class. bannerView and every
        // intermediate value must be non-null, or getClass throws NullPointerException.
        long startTime = System.currentTimeMillis();
        Object level0 = ReflectFieldUtils.getFieldValue(bannerView, bannerView.getClass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level1 = ReflectFieldUtils.getFieldValue(level0, level0.getClass().getSuperclass().getSuperclass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level2 = ReflectFieldUtils.getFieldValue(level1, level1.getClass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level3 = ReflectFieldUtils.getFieldValue(level2, level2.getClass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level4 = ReflectFieldUtils.getFieldValue(level3, level3.getClass().getSuperclass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level5 = ReflectFieldUtils.getFieldValue(level4, level4.getClass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level6 = ReflectFieldUtils.getFieldValue(level5, level5.getClass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level7 = ReflectFieldUtils.getFieldValue(level6, level6.getClass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level8 = ReflectFieldUtils.getFieldValue(level7, level7.getClass().getSuperclass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is cast to JSONObject; any other type throws ClassCastException out of
        // this method.
        JSONObject extraInfo = (JSONObject) ReflectFieldUtils.getFieldValue(level8, level8.getClass().getSuperclass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void onBidResult(String adnId, int price) {
        long startTime = System.currentTimeMillis();
        // Without a view no loss is reported. Otherwise it logs source, posId, the winning adnId
        // and price, then passes price, a fixed 1 and adnId to the SDK's loss notice.
        if (bannerView != null) {
            LogUtil.debugLong(logTag,
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSource().getText()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adnId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + price);
            bannerView.sendLossNotification(price, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597722L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
