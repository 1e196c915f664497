/*
 * Wraps an SDK SplashAD splash ad as one loader in a bidding ad flow built on GdtBaseAdLoader.
 * requestAd creates the SDK object with an anonymous SplashADListener and only fetches the ad. On
 * load, the listener reports the eCPM bid and the extra info. It passes present, dismiss, click
 * and near-end countdown events to the shared adCallback, and on a no-ad error it either reports
 * an error or hands over to loadNext. Showing is a later, separate step that puts the ad into the
 * request's container, and win and loss notices go back to the SDK through startShow and
 * onBidResult. The splashAd, adLoaded and tickFinished fields are shared between these entry
 * points and the listener, which reads and writes them through the static accessors at the end of
 * the class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 开屏广告适配器
 */
public class SplashAdapter extends GdtBaseAdLoader {

    /**
     * 广点通 开屏广告对象
     */
    private SplashAD splashAd;

    /**
     * 广告是否加载成功
     */
    private boolean adLoaded;

    /**
     * 倒计时回调是否已触发
     */
    private boolean tickFinished;

    /**
     * Passes every argument straight to the base loader. No SDK object exists until requestAd
     * runs, so splashAd stays null until then and the null checks in startShow and onBidResult
     * matter.
     */
    public SplashAdapter(Context context, AdNetworkAdapter task,
                         PositionConfigBean.PositionConfigItem adPosition, AdCallback listener,
                         RequestConfig requestConfig, String adId) {
        super(context, task, adPosition, listener, requestConfig, adId);
    }

    /**
     * 开始加载广告
     */
    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        // Each callback reaches the adapter's state through the static accessors below. Each
        // paired check accessor and call accessor returns the same adCallback field, so a null
        // check followed by a call always targets one object.
        SplashADListener loadCallbackListener = new SplashADListener() {
            @Override
            public void onADPresent() {
                // Runs when the SDK presents the splash. When adCallback is non-null, it calls the
                // callback's onAdTimeout.
                long startTime = System.currentTimeMillis();
                LogUtil.info(SplashAdapter.getPresentLogTag(SplashAdapter.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (SplashAdapter.getPresentCheckListener(SplashAdapter.this) != null) {
                    SplashAdapter.getPresentListener(SplashAdapter.this).onAdTimeout();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708940597735L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADDismissed() {
                // Runs when the splash is dismissed and calls onAdClosed only if adCallback is
                // set. Nothing in the adapter's own state changes here.
                long startTime = System.currentTimeMillis();
                LogUtil.info(SplashAdapter.getDismissLogTag(SplashAdapter.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (SplashAdapter.getDismissCheckListener(SplashAdapter.this) != null) {
                    SplashAdapter.getDismissListener(SplashAdapter.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708940597735L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADClicked() {
                // Clicks go to onAdClicked under the same non-null adCallback rule as the other
                // events.
                long startTime = System.currentTimeMillis();
                LogUtil.info(SplashAdapter.getClickLogTag(SplashAdapter.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (SplashAdapter.getClickCheckListener(SplashAdapter.this) != null) {
                    SplashAdapter.getClickListener(SplashAdapter.this).onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708940597735L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // Fires onAdReward at most once per adapter. The first tick at or below 900 ms
                // left, with a callback present and tickFinished still false, calls onAdReward and
                // then sets tickFinished so that later ticks skip. For ticks of 4800, 3800, 2800,
                // 1800 and 800 ms, only the 800 tick triggers it. Nothing in this class clears
                // tickFinished, so a second load on the same adapter would not fire it again.
                if (millisUntilFinished <= 900L && SplashAdapter.getTickCheckListener(SplashAdapter.this) != null && !SplashAdapter.isTickFinished(SplashAdapter.this)) {
                    LogUtil.info(SplashAdapter.getTickLogTag(SplashAdapter.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + millisUntilFinished);
                    SplashAdapter.getTickListener(SplashAdapter.this).onAdReward();
                    SplashAdapter.setTickFinished(SplashAdapter.this, true);
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708940597735L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADLoaded(long expireTime) {
                long startTime = System.currentTimeMillis();
                // Order matters here. The bid result built from the SDK's eCPM and eCPM level is
                // reported first, then adLoaded is set, then the extra info is applied, and only
                // after all three is the callback told onAdLoaded. adLoaded must be set on this
                // path because onNoAD reads it to choose between its two failure branches.
                SplashAdapter.this.reportBidResult(SplashAdapter.getSplashAd(SplashAdapter.this).getECPM(), SplashAdapter.getSplashAd(SplashAdapter.this).getECPMLevel());
                SplashAdapter.setAdLoaded(SplashAdapter.this, true);
                SplashAdapter.this.applyExtras(SplashAdapter.getSplashAd(SplashAdapter.this).getExtraInfo());
                if (SplashAdapter.getLoadListener(SplashAdapter.this) != null) {
                    SplashAdapter.getLoadCallbackListener(SplashAdapter.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708940597735L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                // Exposure is only logged. No callback is made and no state changes.
                LogUtil.info(SplashAdapter.getExposureLogTag(SplashAdapter.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708940597735L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // These defaults cover a null AdError, so the log and the recorded text below
                // always carry a code. A null error is reported as code 500 with an empty message.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                LogUtil.error(SplashAdapter.getErrorLogTag(SplashAdapter.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + errorCode
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg);
                // Clears the base class's active flag before branching, so both branches leave the
                // loader marked as no longer loading.
                SplashAdapter.setLoading(SplashAdapter.this, false);
                // A true adLoaded means the fetch had already succeeded, so this failure concerns
                // an ad that was loaded. It goes out through dispatchError with the raw code and
                // message and is also recorded as text.
                if (SplashAdapter.isAdLoaded(SplashAdapter.this)) {
                    SplashAdapter.this.dispatchError(errorCode, errorMsg);
                    SplashAdapter.forwardError(SplashAdapter.this, errorCode + StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg);
                } else {
                    // Otherwise the load itself failed. requestUrl is called with an empty string,
                    // 0 and 3, the code and message are recorded, and finishRequest then calls the
                    // base loader's loadNext as the last step.
                    SplashAdapter.this.requestUrl("", 0, 3);
                    SplashAdapter.forwardFailure(SplashAdapter.this, errorCode + StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg);
                    SplashAdapter.finishRequest(SplashAdapter.this);
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708940597735L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        };
        // TextUtils.isEmpty treats null and "" alike. Either case uses the four-argument
        // constructor, while any other extraParam is passed as a fifth argument. Both forms take
        // the context, getSourceId(), the listener and the fixed 5000 argument.
        if (TextUtils.isEmpty(extraParam)) {
            splashAd = new SplashAD(context, getSourceId(), loadCallbackListener, 5000);
        } else {
            splashAd = new SplashAD(context, getSourceId(), loadCallbackListener, 5000, extraParam);
        }
        // fetchAdOnly loads without displaying; display waits for showAd with the request's
        // container. Results arrive only through the listener above, so requestAd returns before
        // success or failure is known.
        splashAd.fetchAdOnly();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 发送竞胜通知
     */
    @Override
    public void startShow() {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            // Sends the win notice with the base class's roundedPriceCents. It is skipped without
            // error if requestAd never ran.
            splashAd.sendWinNotification(roundedPriceCents);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 开屏广告信息
     */
    @Override
    public Object getExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Delegates to readExtraInfo, so any reflection or cast failure reaches the caller as the
        // declared Throwable.
        JSONObject extraInfo = readExtraInfo();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return extraInfo;
    }

    /**
     * 展示开屏广告
     * @param activity
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Thin public entry point; every precondition check lives in showSplashAd.
        showSplashAd(activity);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 展示开屏广告
     */
    private void showSplashAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // All five conditions must hold. The && order matters because the null checks on
        // requestConfig, its container and the activity guard the getContainer(), isFinishing()
        // and isAttachedToWindow() calls after them. A container not yet attached to a window, or
        // an activity that is finishing, gives false.
        boolean isShow = requestConfig != null && requestConfig.getContainer() != null
                && activity != null
                && !activity.isFinishing()
                && requestConfig.getContainer().isAttachedToWindow();
        LogUtil.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + isShow);
        if (isShow) {
            // splashAd is not null-checked here, so requestAd must have run before any show
            // attempt.
            splashAd.showAd(requestConfig.getContainer());
        } else {
            LogUtil.error(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // On the failure path the SDK's showAd is not called. Code -500 goes out through
            // dispatchError and a message is recorded.
            dispatchError(-500, StringDecoder.decode(new byte[] {}, new byte[] {}));
            recordMessage(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean hasActivity() {
        // Returns true unconditionally, whatever the adapter's state.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * 资源是否可用
     */
    @Override
    public boolean isValid() {
        // Always reports the resource as valid, whether or not the ad loaded or splashAd exists.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * 竞价结果返回，发送竞败通知
     */
    @Override
    public void onBidResult(String winBidPrice, int adnId) {
        long startTime = System.currentTimeMillis();
        // The loss notice is sent only when the SDK object exists. The debug log carries the
        // source text, source id, winning price and adnId. sendLossNotification gets adnId, the
        // fixed 1 and winBidPrice as the raw string, with no parsing.
        if (splashAd != null) {
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + getSource().getText()
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + getSourceId()
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + winBidPrice
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + adnId);
            splashAd.sendLossNotification(adnId, 1, winBidPrice);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取广告信息，通过反射逐层读取 SDK 内部字段
     */
    public JSONObject readExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks six fields by reflection. The first is looked up on SplashAD's grandparent class,
        // the next four each on the runtime class of the previous value, and the last on the
        // superclass of the fourth value's class. A null value at any middle step throws from
        // getClass(), and a null splashAd throws before the first step, so a successful requestAd
        // is a precondition.
        SplashAD splashAD = this.splashAd;
        Object rootObj = ReflectFieldUtils.getFieldValue(splashAD, splashAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object obj_f1 = ReflectFieldUtils.getFieldValue(rootObj, rootObj.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object obj_f2 = ReflectFieldUtils.getFieldValue(obj_f1, obj_f1.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object obj_f3 = ReflectFieldUtils.getFieldValue(obj_f2, obj_f2.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object obj_f4 = ReflectFieldUtils.getFieldValue(obj_f3, obj_f3.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object obj_f6 = ReflectFieldUtils.getFieldValue(obj_f4, obj_f4.getClass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // A final value that is not a JSONObject throws ClassCastException here. A null value
        // passes through as null.
        return (JSONObject) obj_f6;
    }

    /**
     * Like the other setters here, it returns the value it was given, not the previous one.
     * onADTick is the only caller in this class and always passes true.
     */
    public static boolean setTickFinished(SplashAdapter adapter, boolean tickFinished) {
        long startTime = System.currentTimeMillis();
        adapter.tickFinished = tickFinished;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tickFinished;
    }

    /**
     * forwardError and forwardFailure both just pass their text to recordMessage. They differ only
     * in which onNoAD branch calls them.
     */
    public static void forwardError(SplashAdapter adapter, String msg) {
        long startTime = System.currentTimeMillis();
        adapter.recordMessage(msg);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Only calls loadNext. onNoAD uses it as the last step of the load-failure branch, after the
     * failure text is recorded.
     */
    public static void finishRequest(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Each log-tag getter in this class returns the same logTag field. They differ only in which
     * listener callback uses them.
     */
    public static String getClickLogTag(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getTickLogTag(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Like every listener getter in this class, it returns the single adCallback field; the
     * adapter holds no separate per-event listeners.
     */
    public static AdCallback getTickListener(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback result = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getDismissLogTag(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Read by onADTick to keep onAdReward to at most once per adapter.
     */
    public static boolean isTickFinished(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        boolean result = adapter.tickFinished;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdCallback getPresentListener(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback result = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdCallback getDismissListener(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback result = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getPresentLogTag(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getExposureLogTag(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Writes the inherited active field, not a field of this class, and returns the value passed.
     * onNoAD calls it with false on both of its branches.
     */
    public static boolean setLoading(SplashAdapter adapter, boolean loading) {
        long startTime = System.currentTimeMillis();
        adapter.active = loading;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loading;
    }

    public static AdCallback getLoadListener(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback result = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static void forwardFailure(SplashAdapter adapter, String errorMsg) {
        long startTime = System.currentTimeMillis();
        adapter.recordMessage(errorMsg);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static AdCallback getPresentCheckListener(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback result = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getErrorLogTag(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns splashAd as is, possibly null. onADLoaded calls SDK methods on the result without a
     * null check; requestAd assigns splashAd before fetchAdOnly starts the load.
     */
    public static SplashAD getSplashAd(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        SplashAD result = adapter.splashAd;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdCallback getTickCheckListener(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback result = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdCallback getDismissCheckListener(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback result = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdCallback getClickCheckListener(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback result = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static AdCallback getClickListener(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback result = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * In this class it is only called with true, from onADLoaded, and adLoaded is never reset
     * here.
     */
    public static boolean setAdLoaded(SplashAdapter adapter, boolean adLoaded) {
        long startTime = System.currentTimeMillis();
        adapter.adLoaded = adLoaded;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adLoaded;
    }

    public static AdCallback getLoadCallbackListener(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback result = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Read by onNoAD to pick between the dispatchError branch for an ad that already loaded and
     * the loadNext branch for a failed load.
     */
    public static boolean isAdLoaded(SplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        boolean result = adapter.adLoaded;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597736L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
