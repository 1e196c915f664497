/*
 * Loads one express ad through the Baidu native manager and shows it in the request's container.
 * loadAd sends the request, and the listener keeps the first response, prices it when isStateFive
 * holds, attaches interaction callbacks and renders it, so onAdLoaded reaches the callback only
 * after rendering succeeds. Each failure on the way records a message and then calls loadNext.
 * showAd later places the rendered view, and the auction result goes back to the SDK through
 * biddingSuccess on exposure or biddingFail in onLowerBidLoaded. Most reads and writes of this
 * loader's state made from the listeners go through the static helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduExpressAdLoader
        extends AdLoaderBase {
    /**
     * Style type that showAd lays out at three quarters of the screen width instead of the full
     * width of the container.
     */
    private static final int NARROW_STYLE_TYPE = 41;
    /**
     * Created once per loader, bound to this source's id, and reused by each call to loadAd.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad stores the first response of a non-empty list. showAd,
     * onLowerBidLoaded, getTarget and the exposure callback all read it from here.
     */
    private ExpressResponse expressResponse;

    /**
     * The super constructor must run first, because the native manager below is keyed by
     * getSourceId, which the base class supplies.
     */
    public BaiduExpressAdLoader(Context context, AdNetworkAdapter baseAsyncTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, RequestConfig requestConfig, String string) {
        super(context, baseAsyncTask, positionConfigItem, adCallback, requestConfig, string);
        this.nativeManager = new BaiduNativeManager(context, this.getSourceId());
    }

    /**
     * Used only in the exposure log line, to name the placement next to the source text and the
     * ECPM level.
     */
    public static String getPlacementId(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.getSourceId();
        // Like each method in this class except the constructor, it measures its own run time and
        // prints it only when the time passes a fixed limit. The value returned is unaffected.
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * All the getTagOn… helpers return the same logTag, so the log lines from every callback share
     * one tag.
     */
    public static String getTagOnExpose(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * All the listener getters return the same adCallback field. A null check made through one
     * getter therefore guards a call made through another.
     */
    public static AdCallback getAdListener(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd2.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * All four message setters pass the text to recordMessage. The callers always record the
     * message before calling loadNext.
     */
    public static void setRenderErrorMessage(BaiduExpressAdLoader nativeExpressAd2, String string) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.recordMessage(string);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getClickListener(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd2.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Stores the price computed in onNativeLoad through setEcpm. It is called only when
     * isStateFive holds.
     */
    public static void setBiddingPrice(BaiduExpressAdLoader nativeExpressAd2, Double d) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.setEcpm(d);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null when no non-empty load has arrived yet, so callers outside the load callback
     * must check the result.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        ExpressResponse expressResponse = nativeExpressAd2.expressResponse;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    public static AdCallback getLoadListener(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd2.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Records the message for a load that succeeded but returned no responses.
     */
    public static void setLoadErrorMessage(BaiduExpressAdLoader nativeExpressAd2, String string) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.recordMessage(string);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getInteractionListener(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd2.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getTagOnNoAd(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getTagOnLpClosed(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdCallback getExposeListener(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd2.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Each notify… helper calls loadNext on this loader. The four differ only in which failure
     * path calls them.
     */
    public static void notifyLoadEmpty(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.loadNext();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getExposeDetailTag(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdCallback getShowListener(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        AdCallback adCallback = nativeExpressAd2.adCallback;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Returns the value it stores, so a call can be chained, although the listener ignores the
     * return value.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAdLoader nativeExpressAd2, ExpressResponse expressResponse) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.expressResponse = expressResponse;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    /**
     * Called after setNoAdMessage, so the reason is already recorded when loadNext runs.
     */
    public static void notifyNoAd(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.loadNext();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagOnVideoSuccess(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getTagOnLoad(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getTagOnClick(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Records the code and text that the SDK passed to onNoAd.
     */
    public static void setNoAdMessage(BaiduExpressAdLoader nativeExpressAd2, String string) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.recordMessage(string);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagOnRenderSuccess(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getTagOnRenderFail(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getTagOnUnionClick(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Records the code and text that the SDK passed to onNativeFail.
     */
    public static void setNativeFailMsg(BaiduExpressAdLoader nativeExpressAd2, String string) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.recordMessage(string);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shares the loadNext path with the load failures, so a render failure is treated like a
     * failed load.
     */
    public static void notifyRenderFail(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.loadNext();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagOnVideoFail(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static void notifyNativeFail(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        nativeExpressAd2.loadNext();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagOnNativeFail(BaiduExpressAdLoader nativeExpressAd2) {
        long l = System.currentTimeMillis();
        String string = nativeExpressAd2.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns right after sending the request. The outcome arrives later, through the listener's
     * callbacks.
     */
    @Override
    public void loadAd() {
        long l = System.currentTimeMillis();
        // A builder comes from the base class and is built fresh on each call, so every request
        // carries the current parameters.
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters requestParameters = builder.build();
        BaiduNativeManager baiduNativeManager = this.nativeManager;
        // The app sid has to be set on the manager before loadExpressAd, or the request would go
        // out without it.
        baiduNativeManager.setAppSid(AppBootstrap.getConfig().getLastLoginTime());
        this.nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener(){

            @Override
            public void onNoAd(int n, String string) {
                long l = System.currentTimeMillis();
                // The message joins the SDK's numeric code and its text with a decoded separator,
                // and the same string is both logged and recorded.
                String string2 = n + StringDecoder.decode(new byte[]{}, new byte[]{}) + string;
                LogUtil.error(BaiduExpressAdLoader.getTagOnNoAd(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + string2);
                BaiduExpressAdLoader.setNoAdMessage(BaiduExpressAdLoader.this, string2);
                // Recording before loadNext keeps the failure reason in place before the loader
                // hands over.
                BaiduExpressAdLoader.notifyNoAd(BaiduExpressAdLoader.this);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708940598381L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int n, String string) {
                long l = System.currentTimeMillis();
                String string2 = n + StringDecoder.decode(new byte[]{}, new byte[]{}) + string;
                LogUtil.error(BaiduExpressAdLoader.getTagOnNativeFail(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + string2);
                BaiduExpressAdLoader.setNativeFailMsg(BaiduExpressAdLoader.this, string2);
                // Same order as onNoAd: record the message first, then call loadNext.
                BaiduExpressAdLoader.notifyNativeFail(BaiduExpressAdLoader.this);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708940598381L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long l = System.currentTimeMillis();
                LogUtil.info(BaiduExpressAdLoader.getTagOnLoad(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure. The method returns before any
                // response is stored, so expressResponse keeps whatever value it held before.
                if (list == null || list.size() == 0) {
                    BaiduExpressAdLoader.setLoadErrorMessage(BaiduExpressAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduExpressAdLoader.notifyLoadEmpty(BaiduExpressAdLoader.this);
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1708940598381L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used, and any further entries in the list are
                // ignored.
                BaiduExpressAdLoader.setExpressResponse(BaiduExpressAdLoader.this, list.get(0));
                // Only in this state is the response's ECPM level passed through setRate and
                // stored as the price. In other states the price is left untouched.
                if (BaiduExpressAdLoader.this.isStateFive()) {
                    BaiduExpressAdLoader nativeExpressAd2 = BaiduExpressAdLoader.this;
                    double d = nativeExpressAd2.setRate(BaiduExpressAdLoader.getExpressResponse(nativeExpressAd2).getECPMLevel());
                    BaiduExpressAdLoader.setBiddingPrice(BaiduExpressAdLoader.this, d);
                }
                // The interaction listener is attached before render() at the end of this method,
                // so the render callbacks already have a receiver when rendering starts.
                BaiduExpressAdLoader.getExpressResponse(BaiduExpressAdLoader.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener(){

                    @Override
                    public void onAdRenderSuccess(View view, float f, float f2) {
                        long l = System.currentTimeMillis();
                        LogUtil.error(BaiduExpressAdLoader.getTagOnRenderSuccess(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + f + StringDecoder.decode(new byte[]{}, new byte[]{}) + f2);
                        // The success report waits until rendering is done, so a response that
                        // loads but fails to render never reaches onAdLoaded.
                        if (BaiduExpressAdLoader.getLoadListener(BaiduExpressAdLoader.this) != null) {
                            BaiduExpressAdLoader.getAdListener(BaiduExpressAdLoader.this).onAdLoaded();
                        }
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1708940598382L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long l = System.currentTimeMillis();
                        LogUtil.error(BaiduExpressAdLoader.getTagOnUnionClick(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1708940598382L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String string, int n) {
                        long l = System.currentTimeMillis();
                        // Built like the load-failure messages, but the SDK supplies the text
                        // before the code here, so the code is placed first to match them.
                        String string2 = n + StringDecoder.decode(new byte[]{}, new byte[]{}) + string;
                        LogUtil.error(BaiduExpressAdLoader.getTagOnRenderFail(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + string2);
                        BaiduExpressAdLoader.setRenderErrorMessage(BaiduExpressAdLoader.this, string2);
                        // A render failure takes the same loadNext path as a failed load.
                        BaiduExpressAdLoader.notifyRenderFail(BaiduExpressAdLoader.this);
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1708940598382L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClick() {
                        long l = System.currentTimeMillis();
                        LogUtil.error(BaiduExpressAdLoader.getTagOnClick(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Both getters read the same adCallback, so the null check guards the
                        // onAdClicked call.
                        if (BaiduExpressAdLoader.getInteractionListener(BaiduExpressAdLoader.this) != null) {
                            BaiduExpressAdLoader.getClickListener(BaiduExpressAdLoader.this).onAdClicked();
                        }
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1708940598382L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long l = System.currentTimeMillis();
                        LogUtil.error(BaiduExpressAdLoader.getTagOnExpose(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (BaiduExpressAdLoader.getExposeListener(BaiduExpressAdLoader.this) != null) {
                            // Exposure is passed to the callback through onAdTimeout.
                            BaiduExpressAdLoader.getShowListener(BaiduExpressAdLoader.this).onAdTimeout();
                        }
                        // On exposure, the response's own ECPM level is sent back through
                        // biddingSuccess, after logging the source text, the placement id and that
                        // level.
                        if (BaiduExpressAdLoader.getExpressResponse(BaiduExpressAdLoader.this) != null) {
                            LogUtil.debugLong(BaiduExpressAdLoader.getExposeDetailTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduExpressAdLoader.this.getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduExpressAdLoader.getPlacementId(BaiduExpressAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduExpressAdLoader.getExpressResponse(BaiduExpressAdLoader.this).getECPMLevel());
                            BaiduExpressAdLoader.getExpressResponse(BaiduExpressAdLoader.this).biddingSuccess(BaiduExpressAdLoader.getExpressResponse(BaiduExpressAdLoader.this).getECPMLevel());
                        }
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1708940598382L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Rendering starts only after the listener is set and any price is stored, so a
                // render result always finds both in place.
                BaiduExpressAdLoader.getExpressResponse(BaiduExpressAdLoader.this).render();
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708940598381L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long l = System.currentTimeMillis();
                // The landing-page close event is only logged, and no state changes.
                LogUtil.info(BaiduExpressAdLoader.getTagOnLpClosed(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708940598381L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long l = System.currentTimeMillis();
                // The video download events are only logged and do not affect loading or showing.
                LogUtil.info(BaiduExpressAdLoader.getTagOnVideoSuccess(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708940598381L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long l = System.currentTimeMillis();
                LogUtil.info(BaiduExpressAdLoader.getTagOnVideoFail(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708940598381L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This can run only after onNativeLoad has stored a response. Without one, the ad is not shown
     * and an error is reported instead.
     */
    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        // The stored response must exist and the SDK must still report it as available. Otherwise
        // notifyError is called with code -100.
        if (this.expressResponse != null && this.expressResponse.isAdAvailable()) {
            View view = this.expressResponse.getExpressAdView();
            // A container from the request config and a non-null ad view are both required.
            // Missing either one gives the same -100 error.
            if (requestConfig.getContainer() != null && view != null) {
                // Style 41 gets a width of three quarters of the screen, for example 810 px on a
                // 1080 px screen. Every other style gets a width of -1 (MATCH_PARENT). The height
                // is -2 (WRAP_CONTENT) in both cases.
                ViewGroup.LayoutParams layoutParams = this.expressResponse.getStyleType() == NARROW_STYLE_TYPE ? new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, -2) : new ViewGroup.LayoutParams(-1, -2);
                // The activity is bound before the view is added, so clicks on the view are
                // handled within the showing activity.
                this.expressResponse.bindInteractionActivity(activity);
                requestConfig.getContainer().addView(view, layoutParams);
            } else {
                this.notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called with the loader whose bid was lower. The base class handles its part first, and then
     * this loader reports the outcome to the SDK.
     */
    @Override
    public void onLowerBidLoaded(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        super.onLowerBidLoaded(adLoader);
        // Without a stored response, nothing is reported to the SDK.
        if (this.expressResponse != null) {
            String string = this.getRateLabel();
            HashMap hashMap = this.buildTrackingMap(adLoader);
            LogUtil.debugLong(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + string + StringDecoder.decode(new byte[]{}, new byte[]{}) + hashMap.toString());
            // The rate label and the tracking map built from the other loader go to biddingFail,
            // and they are logged first along with the source text and id.
            this.expressResponse.biddingFail(string, hashMap);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long l = System.currentTimeMillis();
        // Returns exactly what the base class decides, with the timing check added around it.
        boolean bl = super.isValid();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    // Reads the SDK's inner ad object out of the response by reflection.
    @Override
    public Object getTarget() throws Throwable {
        long l = System.currentTimeMillis();
        // The field name is a decoded constant. Any failure in the reflection propagates through
        // the declared Throwable.
        Object object = ReflectUtils.reflect(this.expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        // Always reports FEED, for both the ad types that build this class.
        AdSourceType adSourceType = AdSourceType.FEED;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598376L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
