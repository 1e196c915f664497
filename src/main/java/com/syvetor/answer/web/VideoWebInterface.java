/*
 * Connects a DWebView page to a native answer-video container and to an ad page (CPOnSPage). Each
 * @JavascriptInterface method takes the page's JSON argument and may parse it into a bean with
 * fastjson. It then looks up the container through getContainer() and usually hands the work to
 * HandlerUtils.runOnMainThread, because Android invokes JavascriptInterface methods off the main
 * thread. setContainer must run first, or every call does nothing. The shared cpOnSPage2 field is
 * created by showSplashInnerA and dismissed and cleared by hideSplashInnerA. During a show, ad
 * lifecycle events go back to the page through the CompletionHandler.
 */
package com.syvetor.answer.web;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.answer.a.style.CPOnSPage;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdInfoResult;
import unnamed.AdComponent;
import unnamed.AnswerWebListener;
import unnamed.AppDebugConfig;
import unnamed.CodeName;
import unnamed.HandlerUtils;
import unnamed.MediaStoreSettings;
import unnamed.StringDecoder;
import unnamed.WebCallbackClient;
import unnamed.WebInterface;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class VideoWebInterface implements WebInterface {
    /**
     * Created lazily on the main thread by showSplashInnerA and reused by later shows until
     * hideSplashInnerA dismisses it and sets it to null, after which the next show builds a new
     * one.
     */
    private CPOnSPage cpOnSPage2;
    /**
     * Held weakly so this bridge does not keep the container alive. It stays null until
     * setContainer is called, and both cases make getContainer() return null.
     */
    public WeakReference<AnswerWebListener> containerReference;

    /**
     * Reads a stored ecpm override from MediaStoreSettings. It returns "" when nothing is stored
     * or the read throws, and makeSourceCallback treats "" as no override.
     */
    private String getTestEcpm() {
        String ecpm = "";
        try {
            ecpm = MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ecpm;
    }

    /**
     * Adds the ad's source name, source id, optional source type and ecpm to result in place. It
     * leaves result untouched when the controller or its ad info is null.
     */
    private void makeSourceCallback(AdComponent controller, JSONObject result) {
        if (controller == null) return;
        AdInfoResult adInfo = controller.getAdInfo();
        if (adInfo == null) return;
        String sourceId = adInfo.getSourceId();
        String sdkName = adInfo.getSourceName();
        double ecpmDouble = adInfo.getEcpm();
        try {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkName);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceId);
            // The type field is written only when a source type exists, so the page must allow it
            // to be absent.
            AInfoAdSourceType sourceType = adInfo.getSourceType();
            if (sourceType != null) {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType.getType());
            }
            // Debug builds prefer the stored override. For example, an override of "12.5" is sent
            // as that string, while an empty override falls back to the numeric ecpm. Release
            // builds always send the double.
            if (AppDebugConfig.isDebug()) {
                String testEcpm = getTestEcpm();
                if (!TextUtils.isEmpty(testEcpm)) {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testEcpm);
                } else {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpmDouble);
                }
            } else {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpmDouble);
            }
        } catch (JSONException e) {
            // A failed put is only printed, so fields written before it stay in result.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(DWebView webView, WebCallbackClient jsClient) {

    }

    @Override
    public void onDestroy(DWebView webView) {

    }

    /**
     * Every bridge method checks this for null and returns quietly when no container is set or the
     * container has been collected.
     */
    public AnswerWebListener getContainer() {
        return containerReference != null ? containerReference.get() : null;
    }

    /**
     * Each call replaces the reference. Passing null wraps null, and getContainer() then returns
     * null.
     */
    public void setContainer(AnswerWebListener container) {
        containerReference = new WeakReference<>(container);
    }

    // js数据处理------------------------------------------------------
    @JavascriptInterface
    public String getContainerSize(JSONObject data) {
        // Answers synchronously on the calling thread with the container's size string, or "" when
        // there is no container.
        AnswerWebListener container = getContainer();
        if (container != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + container.getContainerSize();
            return container.getContainerSize();
        }
        return "";
    }

    @JavascriptInterface
    public String getSelectionBoxArea(JSONObject data) {
        AnswerWebListener container = getContainer();
        if (container != null) {
            List<?> selectionBoxes = container.getSelectionBoxes();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(selectionBoxes);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String heightLogText = StringDecoder.decode(new byte[]{}, new byte[]{}) + ScreenUtils.getScreenHeight();
            return JSON.toJSONString(selectionBoxes);
        }
        return null;
    }

    @JavascriptInterface
    public void hideSplashInnerA(JSONObject data) {
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        HandlerUtils.runOnMainThread(() -> {
            if (cpOnSPage2 != null) {
                cpOnSPage2.dismiss();
                cpOnSPage2 = null;
            }
        }, false);
    }

    @JavascriptInterface
    public void pageSelect(JSONObject data) {
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        AnswerWebCallbackBean bean = null;
        try {
            bean = JSON.parseObject(data.toString(), AnswerWebCallbackBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnswerWebListener container = getContainer();
        if (container != null) {

            AnswerWebCallbackBean finalBean = bean;
            HandlerUtils.runOnMainThread(() -> container.onPageSelect(finalBean), false);
        }
    }

    /**
     * 预生成插屏广告
     */
    @JavascriptInterface
    public void preloadSplashInnerA(JSONObject data) {
        // Preloading goes through the static companion showPreview rather than cpOnSPage2, so no
        // shared state changes. optString yields "" when the id key is missing.
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        AnswerWebListener container = getContainer();
        if (container == null) return;
        HandlerUtils.runOnMainThread(() -> {
            // The view group is fetched inside the main-thread task, so it reflects the container
            // at the moment the task runs.
            ViewGroup viewGroup = container.getViewGroup();
            if (viewGroup == null) return;
            String adwId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 加载广告
            CPOnSPage.Companion.showPreview(viewGroup, adwId);
        }, false);

    }

    @JavascriptInterface
    public void resetVideoAnswer(JSONObject data) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(String.valueOf(data));
        AnswerWebListener container = getContainer();
        if (container == null) return;
        HandlerUtils.runOnMainThread(() -> container.resetAnswer(), false);
    }

    @JavascriptInterface
    public void setNewChallengeData(JSONObject data) {
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        AnswerWebListener container = getContainer();
        if (container != null) {
            VideoInitBean bean = null;
            try {
                bean = JSON.parseObject(data.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VideoInitBean finalBean = bean;
            HandlerUtils.runOnMainThread(() -> container.setNewChallenge(finalBean), false);
        }
    }

    /**
     * Accepts the call and ignores its data.
     */
    @JavascriptInterface
    public void setUserLabel(JSONObject data) {
    }

    /**
     * 展示插屏广告
     */
    @JavascriptInterface
    public void showSplashInnerA(JSONObject data, CompletionHandler completionHandler) {
        // The call is dropped when data is null or no container is set. Everything after that runs
        // on the main thread.
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        AnswerWebListener container = getContainer();
        if (container == null) return;
        HandlerUtils.runOnMainThread(() -> {
            // 展示广告 - CPOnSPage
            ShowSplashInnerABean bean = null;
            // A parse failure leaves bean null. The ad is still shown, just without an
            // AnswerAView.
            try {
                bean = JSON.parseObject(data.toString(), ShowSplashInnerABean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ViewGroup viewGroup = container.getViewGroup();
            if (viewGroup == null) return;
            // Reuses the page left by an earlier show that was never hidden.
            if (cpOnSPage2 == null) {
                cpOnSPage2 = new CPOnSPage(viewGroup.getContext());
            }
            AnswerAView aView = null;
            if (bean != null) {
                aView = new AnswerAView(viewGroup.getContext());
                aView.bindBean(bean);
            }
            String adwId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The auto-close time falls back to 5000 when the key is absent.
            long autoCloseTime = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 5000);
            // One JSONObject is shared by every callback of this show. Each event overwrites the
            // status key but keeps earlier fields, so an error name added by onCodeResult is still
            // present in later events.
            JSONObject adWorkerCallbackData = new JSONObject();
            try {
                adWorkerCallbackData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adwId);
            } catch (JSONException ignore) {
            }
            // Status codes sent to the page are: requested 7, loaded 1, failed 2, shown 3, reward
            // 4, code result 5, clicked 6, closed 8, skipped 9 and finished 10. Each callback runs
            // super first, then refreshes the source fields.
            cpOnSPage2.show(viewGroup, aView, adwId, autoCloseTime, new CPOnSPage.Callback2() {
                @Override
                public void onAdRequested() {
                    super.onAdRequested();
                    try {
                        adWorkerCallbackData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        // Each event sends the whole accumulated object through setProgressData as
                        // an intermediate result of the same bridge call.
                        makeSourceCallback(getController(), adWorkerCallbackData);
                        completionHandler.setProgressData(adWorkerCallbackData.toString());
                    } catch (JSONException ignore) {
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    super.onAdFailed(message);
                    try {
                        adWorkerCallbackData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        makeSourceCallback(getController(), adWorkerCallbackData);
                        completionHandler.setProgressData(adWorkerCallbackData.toString());
                    } catch (JSONException ignore) {
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        adWorkerCallbackData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        makeSourceCallback(getController(), adWorkerCallbackData);
                        completionHandler.setProgressData(adWorkerCallbackData.toString());
                    } catch (JSONException ignore) {
                    }

                }

                @Override
                public void onAdShown() {
                    super.onAdShown();
                    try {
                        adWorkerCallbackData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        makeSourceCallback(getController(), adWorkerCallbackData);
                        completionHandler.setProgressData(adWorkerCallbackData.toString());
                    } catch (JSONException ignore) {
                    }

                }

                @Override
                public void onCodeResult(CodeName err) {
                    super.onCodeResult(err);
                    try {
                        adWorkerCallbackData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                        adWorkerCallbackData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), err.getName());
                        makeSourceCallback(getController(), adWorkerCallbackData);
                        completionHandler.setProgressData(adWorkerCallbackData.toString());
                    } catch (JSONException ignore) {
                    }

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    try {
                        adWorkerCallbackData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        makeSourceCallback(getController(), adWorkerCallbackData);
                        completionHandler.setProgressData(adWorkerCallbackData.toString());
                    } catch (JSONException ignore) {
                    }
                }

                @Override
                public void onAdFinished() {
                    super.onAdFinished();
                    try {
                        adWorkerCallbackData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        makeSourceCallback(getController(), adWorkerCallbackData);
                        completionHandler.setProgressData(adWorkerCallbackData.toString());
                    } catch (JSONException ignore) {
                    }

                }

                @Override
                public void onAdReward() {
                    super.onAdReward();
                    try {
                        adWorkerCallbackData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        makeSourceCallback(getController(), adWorkerCallbackData);
                        completionHandler.setProgressData(adWorkerCallbackData.toString());
                    } catch (JSONException ignore) {
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    try {
                        adWorkerCallbackData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        makeSourceCallback(getController(), adWorkerCallbackData);
                        completionHandler.setProgressData(adWorkerCallbackData.toString());
                    } catch (JSONException ignore) {
                    }
                }

                @Override
                public void onAdSkipped() {
                    super.onAdSkipped();
                    try {
                        adWorkerCallbackData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        makeSourceCallback(getController(), adWorkerCallbackData);
                        completionHandler.setProgressData(adWorkerCallbackData.toString());
                    } catch (JSONException ignore) {
                    }

                }

                @Override
                public void onEnd() {
                    super.onEnd();

                }
            });
        }, false);

    }

    @JavascriptInterface
    public void videoCanAnswer(JSONObject data) {
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        boolean bool = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AnswerWebListener container = getContainer();
        if (container != null) {
            container.setVideoCanAnswer(bool);
        }
    }

    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject data) {
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        String str = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<DisableTouchAreaBean> list = JSON.parseArray(str, DisableTouchAreaBean.class);
        AnswerWebListener container = getContainer();
        if (container != null) {
            container.setDisableTouchAreas(list);
        }
    }

    @JavascriptInterface
    public void videoGuideAnswer(JSONObject data) {
        if (data == null) return;
        boolean bool = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AnswerWebListener container = getContainer();
        if (container != null) {

            HandlerUtils.runOnMainThread(() -> container.setGuideAnswer(bool), false);
        }
    }

    /**
     * 视频初始化
     */
    @JavascriptInterface
    public void videoInit(JSONObject data) {
        // Parsing happens on the bridge thread, and only initVideo runs on the main thread. A
        // parse failure hands it null.
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        AnswerWebListener container = getContainer();
        if (container != null) {
            VideoInitBean bean = null;
            try {
                bean = JSON.parseObject(data.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VideoInitBean finalBean = bean;
            HandlerUtils.runOnMainThread(() -> container.initVideo(finalBean), false);
        }
    }

    @JavascriptInterface
    public void videoShow(JSONObject data) {
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        boolean bool = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AnswerWebListener container = getContainer();
        if (container != null) {
            HandlerUtils.runOnMainThread(() -> container.setVideoShow(bool), false);
        }
    }
}
