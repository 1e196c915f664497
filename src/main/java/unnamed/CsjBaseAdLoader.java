/*
 * Base loader for ads from the TTAdSdk that either loads directly or first runs a server-side bid.
 * prepareBidding picks the path. For a server bid it asks CsjBiddingClient for a bid. The protobuf
 * reply is handled through HandlerUtils.postToMain: the adm is stored in adMarkup, and the price
 * and notice URL lists are forwarded through notifyBidResult. Every failure goes through
 * dispatchBidFailure into onBidFailure, which calls loadNext. buildAdSlot later turns codeId, the
 * screen or container size and the stored markup into an AdSlot. reportWinResult, reportLossResult
 * and sendTrackingBeacons fire stored URL lists with Volley, and the remaining methods copy report
 * extras and callback values into adStatistics.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲广告加载器基类。
 */
public abstract class CsjBaseAdLoader extends BaseAdLoader {

    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder; nothing in this class
     * sets it, so subclasses or callers must set it before buildAdSlot runs.
     */
    public boolean renderControlEnabled;

    /**
     * 竞价返回的 adm。
     */
    public String adMarkup;

    /**
     * Passes every argument unchanged to BaseAdLoader; this class adds no construction state of
     * its own.
     */
    public CsjBaseAdLoader(Context context, AdNetworkAdapter task, PositionConfigBean.PositionConfigItem configItem, AdCallback callback, RequestConfig requestConfig, String requestKey) {
        super(context, task, configItem, callback, requestConfig, requestKey);
    }

    /**
     * Volley success listener for the loss-report requests sent by reportLossResult; it only
     * writes a debug log, and the response body is not read.
     */
    private void onReportSuccess(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Each method here times its own body this way and prints the elapsed milliseconds only
        // when they exceed a fixed constant, so normal runs print nothing.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener with the same shape as the report listeners: it logs a fixed message, and the
     * VolleyError is not inspected. sendTrackingBeacons uses it as the error listener for its
     * requests.
     */
    private void onReportError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the loss-report requests from reportLossResult; it logs only, so a failed
     * report is neither retried nor surfaced to the bid flow.
     */
    private void onReportFailure(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the win-notice pings sent by reportWinResult; it logs under the bare
     * logTag, and the response is ignored.
     */
    private void onPingSuccess(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugLong(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by sendTrackingBeacons as its success listener; like the other listeners it only logs.
     */
    private void onLoadSuccess(String response) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the bid callback in prepareBidding: it hands the adm, the parsed
     * price and the two JSON-encoded URL lists to setBidInfo on the given loader. The callback
     * passes the win list first and the loss list second, and the argument order must stay the
     * same.
     */
    public static void notifyBidResult(CsjBaseAdLoader client, String admString, Double adOtherCostPrice, String callbackParam, String callbackParam2) {
        long startTime = System.currentTimeMillis();
        client.setBidInfo(admString, adOtherCostPrice, callbackParam, callbackParam2);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs through dispatchBidFailure. A failure that arrives when the loader is no longer in
     * STATUS_LOADING is dropped entirely, with no loadNext, no message and no loss report.
     * Otherwise loadNext is called first, and only then are the code and message recorded and the
     * loss report sent, so the next loader starts even if reporting throws.
     */
    private void onBidFailure(String code, String message) {
        long startTime = System.currentTimeMillis();
        if (getLoadStatus() != STATUS_LOADING) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598451L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            loadNext();
        }
        recordMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        reportLossResult();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the win-notice pings; a failed ping is only logged.
     */
    private void onPingError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugLong(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the report extras from getExtraInfo, which must be a JSONObject; anything else throws
     * ClassCastException and lands in the catch. If the config has the decoded key, that value is
     * parsed as a JSON string and two more config values are added to it. Because the copy into
     * adStatistics sits in finally, it also runs after an exception. If parsing succeeded but a
     * later put threw, the partly filled object is still reported; if parsing failed, reportExtra
     * stays null and nothing is copied.
     */
    @Override
    public void reportExtras() {
        long startTime = System.currentTimeMillis();
        JSONObject reportExtra = null;
        try {
            JSONObject config = (JSONObject) getExtraInfo();
            if (config != null && config.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reportExtra = new JSONObject(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                reportExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                reportExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            // 未定义或非 json 格式时记录错误
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getLoaderContext returns null in this class, so the loader class name is recorded
            // only when a subclass overrides it to return a context.
            if (getLoaderContext() != null) {
                adStatistics.setLoaderClassName(getLoaderContext().getClass().getName());
            }
        } finally {
            // 拿到上报的 extras 则进行上报
            if (reportExtra != null) {
                adStatistics.setFirstReportExtra(reportExtra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adStatistics.setSecondReportExtra(reportExtra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adStatistics.setThirdReportExtra(reportExtra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adStatistics.setFourthReportExtra(reportExtra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adStatistics.setFifthReportExtra(reportExtra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts the ecpm to a price by dividing by 1000 and then by 100: for example 150000 becomes
     * 150000 / 1000 / 100 = 1.5. When AdConfigManager reports ads as not enabled, a decoded token
     * inside adMarkup is replaced with that price text before logging; otherwise adMarkup is left
     * untouched. super.onBidInfoSet runs last, so it sees the rewritten markup.
     */
    @Override
    public void onBidInfoSet() {
        long startTime = System.currentTimeMillis();
        double price = getEcpm() / 1000.0 / 100.0;
        if (!AdConfigManager.getInstance().isAdEnabled()) {
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
            LogUtil.debugLong(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debugLong(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.onBidInfoSet();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a fresh TTAdNative from the SDK's ad manager for this loader's context on each call,
     * so subclasses get a new native instance per request.
     */
    public TTAdNative createTtAdNative() {
        long startTime = System.currentTimeMillis();
        TTAdNative ad = TTAdSdk.getAdManager().createAdNative(context);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Entry point of a load. Without server bidding it goes straight to loadAd. With server
     * bidding, getPosId supplies the bid token; an empty value fails at once with code 504, and no
     * request is sent. Otherwise one of two CsjBiddingClient requests is sent, and its callback
     * either reports the bid through notifyBidResult or fails through dispatchBidFailure.
     */
    @Override
    public void prepareBidding() {
        long startTime = System.currentTimeMillis();
        if (isServerBid()) {
            if (TextUtils.isEmpty(getPosId())) {
                dispatchBidFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598451L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            final String bidToken = getPosId();
            RequestResultCallback callback = new RequestResultCallback() {

                // Network success path: the object must be a CSJS2SBiddingBean.Resp, because the
                // cast is unchecked here and a different type throws before any failure is
                // dispatched.
                @Override
                public void onSuccess(Object o) {
                    long startTime = System.currentTimeMillis();
                    runBidResponse((CSJS2SBiddingBean.Resp) o);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940598425L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String msg) {
                    long startTime = System.currentTimeMillis();
                    if (TextUtils.isEmpty(msg)) {
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    dispatchBidFailure(String.valueOf(510), msg);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940598425L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Defers the response handling through HandlerUtils.postToMain, so
                // handleBidResponse, the adMarkup write and notifyBidResult do not run on the
                // callback's thread.
                public void runBidResponse(CSJS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    HandlerUtils.postToMain(() -> handleBidResponse(resp));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940598425L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The response is accepted only when its status code, as text, equals a decoded
                // success code and it carries a non-empty adm; otherwise the response's desc, or a
                // decoded default when desc is empty, is dispatched as a failure under that code.
                private void handleBidResponse(CSJS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    String code = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }
                    // adMarkup is assigned before the status check, so even a rejected response
                    // replaces whatever markup the loader held before.
                    adMarkup = resp.getAdm();
                    if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code) || TextUtils.isEmpty(adMarkup)) {
                        String desc = resp.getDesc();
                        dispatchBidFailure(code, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708940598425L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    try {
                        // The price goes through its string form into a Double. A value that does
                        // not parse, or any other exception while reading the notice lists or
                        // encoding them as JSON, turns the response into a failure with code 512.
                        final Double adOtherCostPrice = Double.parseDouble(String.valueOf(resp.getPrice()));
                        final ProtocolStringList winNoticeUrlList = resp.getWinNoticeUrlList();
                        final ProtocolStringList lossNoticeUrlList = resp.getLossNoticeUrlList();

                        // Win and loss notice lists are stored as JSON array strings;
                        // reportWinResult, reportLossResult and sendTrackingBeacons later parse
                        // fields back with JSON.parseArray.
                        notifyBidResult(CsjBaseAdLoader.this, adMarkup, adOtherCostPrice, JSON.toJSONString(winNoticeUrlList), JSON.toJSONString(lossNoticeUrlList));
                    } catch (Exception e) {
                        code = String.valueOf(512);
                        String desc = resp.getDesc();
                        dispatchBidFailure(code, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708940598425L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940598425L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            };
            // When AdConfigManager.isEnabled is true, the slot variant of the request also sends
            // the position config's IP, or null when there is no position config; otherwise only
            // the token, positionId and codeId are sent. Both variants use the same callback.
            if (AdConfigManager.getInstance().isEnabled()) {
                CsjBiddingClient.Holder.instance.requestBidWithSlot(bidToken, positionId, codeId, getPositionConfig() != null ? getPositionConfig().getIp() : null, callback);
            } else {
                CsjBiddingClient.Holder.instance.requestBidToken(bidToken, positionId, codeId, callback);
            }
        } else {
            loadAd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base beacons first, then requests every URL in the bidResponseKey JSON array after
     * one decoded token substitution. A null bidResponseKey or a parse result of null means only
     * the base beacons are sent.
     */
    @Override
    public void sendTrackingBeacons() {
        long startTime = System.currentTimeMillis();
        super.sendTrackingBeacons();
        List<String> urls = JSON.parseArray(bidResponseKey, String.class);
        if (urls != null) {
            for (String url : urls) {
                String requestUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
                JsonVolleyRequest.newBuilder(AppBootstrap.getApplication())
                        .url(requestUrl)
                        .successListener(this::onLoadSuccess)
                        .errorListener(this::onReportError)
                        .build()
                        .execute();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only for server bids with a stored bidResponseKey. The source type of nextLoader is matched
     * against five decoded values to pick a tag; no next loader or no match leaves the tag empty.
     * Each URL then gets three substitutions: a fixed decoded pair, the price token replaced by
     * finalPriceCents, and the source token replaced by the tag. For example, with finalPriceCents
     * 250 and no next loader, the price token becomes 250 and the source token becomes empty text.
     */
    @Override
    public void reportLossResult() {
        long startTime = System.currentTimeMillis();
        if (bidResponseKey != null && isServerBid()) {
            String sourceTag;
            AdLoader loader = this.nextLoader;
            if (loader != null) {
                String sourceType = loader.getSource().getSourceType();
                if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    sourceTag = "";
                }
            } else {
                sourceTag = "";
            }
            List<String> urls = JSON.parseArray(bidResponseKey, String.class);
            if (urls != null) {
                for (String url : urls) {
                    String requestUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(finalPriceCents))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceTag);
                    LogUtil.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(finalPriceCents) + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag);
                    JsonVolleyRequest.newBuilder(AppBootstrap.getApplication())
                            .url(requestUrl)
                            .successListener(this::onReportSuccess)
                            .errorListener(this::onReportFailure)
                            .build()
                            .execute();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportWinResult() {
        long startTime = System.currentTimeMillis();
        // Win notices come from notifyKey rather than bidResponseKey, and each URL is requested as
        // stored, with no token substitution.
        if (notifyKey != null && isServerBid()) {
            List<String> urls = JSON.parseArray(notifyKey, String.class);
            if (urls != null) {
                for (String url : urls) {
                    JsonVolleyRequest.newBuilder(AppBootstrap.getApplication())
                            .url(url)
                            .successListener(this::onPingSuccess)
                            .errorListener(this::onPingError)
                            .build()
                            .execute();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every bid failure goes through here, so onBidFailure always runs through
     * HandlerUtils.postToMain and never on the calling thread; it is final so subclasses cannot
     * skip that hop.
     */
    public final void dispatchBidFailure(String status, String desc) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postToMain(() -> onBidFailure(status, desc));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the bid token for server bidding; prepareBidding treats an empty result as failure
     * code 504.
     */
    public abstract String getPosId();

    /**
     * 创建广告请求参数
     *
     * @return AdSlot 广告请求参数
     */
    public AdSlot buildAdSlot() {
        // Starts from the app screen size in pixels for image size and in dp for express views,
        // with one ad, deep links enabled, portrait orientation, and positionId as the media
        // extra. applyBidParams runs before the optional render-control and bid-markup settings.
        long startTime = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                // 支持DeepLink
                .setSupportDeepLink(true)
                // 广告数量
                .setAdCount(1)
                // 期望图片尺寸，单位px
                .setImageAcceptedSize(screenWidth, screenHeight)
                // 期望模板广告的大小，单位dp
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                // 用户ID
                .setUserID(AppBootstrap.getUserId())
                // 上报参数
                .setMediaExtra(positionId)
                // 竖屏
                .setOrientation(1);
        applyBidParams(builder);
        if (renderControlEnabled) {
            // 支持渲染控制
            builder.supportRenderControl();
        }
        // bidding RTB模式设置bidAdm
        if (!TextUtils.isEmpty(adMarkup)) {
            // Any non-empty adMarkup, including one left from an earlier bid response, is
            // attached, so the SDK loads that bid's ad instead of running a fresh request.
            builder.withBid(adMarkup);
        }
        // 开屏根据容器的尺寸进行设置
        if (getAdSourceType() == AdSourceType.SPLASH && requestConfig != null) {
            ViewGroup containerView = requestConfig.getContainer();
            if (containerView != null) {
                int imagetAcceptWidth = containerView.getWidth();
                int imagetAcceptHeight = containerView.getHeight();
                if (imagetAcceptWidth > 0 && imagetAcceptHeight > 0) {
                    builder.setImageAcceptedSize(imagetAcceptWidth, imagetAcceptHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(imagetAcceptWidth), SizeUtils.px2dp(imagetAcceptHeight));
                } else {
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                }
            }
        }
        AdSlot adSlot = builder.build();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Reads two entries from the callback map under decoded keys and logs both. Only String values
     * are copied into adStatistics, so missing, null or non-String entries leave the statistics
     * unchanged, and a null map does nothing.
     */
    public void handleCallbackParams(Map<String, Object> callbacks) {
        long startTime = System.currentTimeMillis();
        if (callbacks != null) {
            final Object primaryParam = callbacks.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Object secondaryParam = callbacks.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryParam);
            LogUtil.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryParam);
            if (primaryParam instanceof String) {
                adStatistics.setPrimaryCallbackParam((String) primaryParam);
            }
            if (secondaryParam instanceof String) {
                adStatistics.setSecondaryCallbackParam((String) secondaryParam);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true here, so results of this loader are offered for caching unless a subclass
     * overrides it.
     */
    @Override
    public boolean isCacheable() {

        long startTime = System.currentTimeMillis();
        boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always true, so every loader of this family reports itself as bidding-capable; whether a
     * server bid is actually made is decided separately by isServerBid in prepareBidding.
     */
    @Override
    public boolean isBiddingEnabled() {

        long startTime = System.currentTimeMillis();
        boolean result = true;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null in this class; reportExtras uses a non-null result only to record the loader
     * class name after a failure.
     */
    public Object getLoaderContext() {

        long startTime = System.currentTimeMillis();
        Object context = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Called from buildAdSlot before the slot is built. In preload mode it sets codeId as the
     * prime rit and getPriority as the load sequence; otherwise the builder is left unchanged and
     * only a log line is written.
     */
    public void applyBidParams(AdSlot.Builder slotBuilder) {
        long startTime = System.currentTimeMillis();
        // 预加载时带上 primeRit 与加载序号
        if (AdConfigManager.getInstance().isPreloadEnabled()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriority());
            slotBuilder.setPrimeRit(codeId)
                    .setAdloadSeq(getPriority());
        } else {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598451L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
