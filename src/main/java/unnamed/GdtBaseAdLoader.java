/*
 * Loads one ad network's rewarded-video ads and can run a server-to-server bid before the load.
 * prepareBidding picks the path: for position type 5 with biddingMode 1 it gets a buyer id from
 * the SDK and asks GdtBidder for a bid. A won bid goes through reportPrice, which stores the token
 * and notice URLs and then calls requestAd. A lost or failed bid moves on with loadNext, records
 * the reason and sends a loss notice through requestUrl. Every other case clears nextLoader and
 * bidPrice and loads directly, while subclasses supply startShow and onBidResult for the win and
 * loss outcomes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告适配器
 */
public abstract class GdtBaseAdLoader extends BaseAdLoader {
    /**
     * Read once when the loader is built. The value 1 turns on the S2S branches in prepareBidding,
     * requestClickUrl, requestUrl and reportBidResult, and is the only value for which
     * isBiddingEnabled returns true.
     */
    public final int biddingMode = AdConfigManager.getInstance().getBidType();

    /**
     * Price placeholder that requestUrl replaces in the loss URL and requestClickUrl replaces in
     * the win URL.
     */
    private static final String macroPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Placeholder in the loss URL that requestUrl fills with its param argument, such as the
     * session hash from reportShowUrl.
     */
    private static final String dataMacro = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Placeholder in the loss URL that requestUrl fills with its state number.
     */
    private static final String stateMacro = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Held weakly so the loader does not keep a finished Activity alive; getActivity rebuilds it
     * when it is empty.
     */
    public WeakReference<Activity> activityRef;

    /** The bid token the S2S bid gave, handed to the SDK's load. */
    public String extraParam;

    /** The bid's win and loss notice URLs, with their price, data and state macros. */
    public String clickUrl;

    /**
     * Loss notice URL from the bid (the bid's lurl); requestUrl overwrites it with the filled-in
     * copy it sends.
     */
    public String urlTemplate;

    /** The position's sound: 0 the SDK's default, 1 on, 2 muted. */
    public final int soundMode;

    /**
     * 构造函数
     *
     * @param context       上下文
     * @param task          异步任务
     * @param config        广告位配置
     * @param callback      广告回调
     * @param sourceBean    广告源配置
     * @param slotId        广告位ID
     */
    public GdtBaseAdLoader(Context context, AdNetworkAdapter task, PositionConfigBean.PositionConfigItem config,
                              AdCallback callback, RequestConfig sourceBean, String slotId) {
        // Base state such as context, config and source is set before soundMode and getActivity
        // use it.
        super(context, task, config, callback, sourceBean, slotId);
        // A null config, or one that is not muted, gives 0; a muted config gives 2.
        soundMode = config != null && config.getMuted() ? 2 : 0;

        // 初始化Activity
        getActivity();
    }

    /**
     * 处理上报请求成功回调
     */
    private void handleAdLoadSuccess(String response) {
        // Success listener of the notice request sent by requestUrl; it only logs.
        LogUtil.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * 处理点击上报请求失败回调
     */
    private void handleAdLoadError(VolleyError error) {
        // Error listener of the win-URL request sent by requestClickUrl; it only logs.
        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 通知广告源返回的bid令牌
     */
    public static void notifyBidToken(GdtBaseAdLoader adapter, String token) {
        // Static relay that lets the bid callback reach recordMessage; finishBidding passes the
        // code and message joined by a separator.
        adapter.recordMessage(token);
    }

    /**
     * 通知广告源没有返回有效的bid结果
     */
    public static void notifyNoBidder(GdtBaseAdLoader adapter) {
        // Static relay that gives up this loader and hands over to the next one through loadNext.
        adapter.loadNext();
    }

    /**
     * 处理上报请求失败回调
     */
    private void handleBidLoadError(VolleyError error) {
        // Error listener of the notice request sent by requestUrl; it only logs.
        LogUtil.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 处理点击上报请求成功回调
     */
    private void handleAdResponse(String response) {
        // Success listener of the win-URL request sent by requestClickUrl; it only logs.
        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The URL named showUrlTemplate lands in clickUrl and the one named clickUrlTemplate lands in
     * urlTemplate, by reportPrice's parameter order.
     */
    public static void reportBidPrice(GdtBaseAdLoader adapter, String token, Double price, String showUrlTemplate, String clickUrlTemplate) {
        adapter.reportPrice(token, price, showUrlTemplate, clickUrlTemplate);
    }

    /**
     * Copies fields of the SDK's ad data into adBean and then into five report-extra slots of
     * adStatistics. The base getExtraJson returns null, so nothing is set unless a subclass
     * overrides it.
     */
    public void parseBidResponse() {
        JSONObject adBean = null;
        try {
            // 解析返回的广告数据
            JSONObject adData = (JSONObject) getExtraJson();
            if (adData != null) {
                adBean = new JSONObject();
                adBean.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adBean.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adBean.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));

                // The nested field is a JSON string parsed with a fallback default; malformed text
                // throws after the first three fields are already in adBean.
                JSONObject extParams = new JSONObject(adData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                adBean.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        extParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adBean.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        extParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }

            // The assembled bean is logged only in debug builds.
            if (AppBootstrap.isDebug()) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adBean != null ? adBean.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // 设置广告参数
            if (adBean != null) {
                // Runs in finally, so a parse that failed midway still fills the report extras
                // from whatever adBean holds. Keys never put come back as null.
                adStatistics.setFirstReportExtra(adBean.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adStatistics.setSecondReportExtra(adBean.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adStatistics.setThirdReportExtra(adBean.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adStatistics.setFourthReportExtra(adBean.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adStatistics.setFifthReportExtra(adBean.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    /**
     * 分发错误信息
     */
    public void dispatchError(int errorCode, String errorMessage) {
        // 传递错误信息
        if (adCallback != null) {
            // A strategy listener gets the code and message as an AdErrorInfo payload, while any
            // other callback gets onAdRendered; with no callback nothing happens.
            if (adCallback instanceof AdStrategyListener) {
                ((AdStrategyListener) adCallback).setPayload(new AdErrorInfo(errorCode, errorMessage));
            } else {
                adCallback.onAdRendered();
            }
        }
    }


    /**
     * 请求广告竞价
     */
    @Override
    public void prepareBidding() {
        // Only position type 5 with biddingMode 1 takes the S2S bid path; every other combination
        // loads at once.
        if (getPositionType() == 5) {
            if (biddingMode == 1) {
                // An empty buyer id means no bid can be made, so the loader records a reason and
                // falls to the next loader without any network request.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                } else {
                    // The bid request carries the placement id, source id, buyer id and the
                    // position's IP.
                    GdtBidder.getInstance().requestBid(
                            getPlacementId(), getSourceId(),
                            buyerId, positionConfigItem.getIp(), new RequestResultCallback<GDTS2SBiddingBean.Resp>() {
                                // Ends a failed bid in three steps: move to the next loader,
                                // record code plus message, then send the loss notice with empty
                                // data, price 0 (which empties the price macro) and state 4.
                                private void finishBidding(String errorCode, String errorMessage) {
                                    // 结束竞价流程
                                    notifyNoBidder(GdtBaseAdLoader.this);
                                    // 设置竞价令牌
                                    notifyBidToken(GdtBaseAdLoader.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);

                                    requestUrl("", 0, 4);
                                }

                                // Moves the failure handling to the main thread, where the
                                // loader's other state changes run.
                                private void postResult(String errorCode, String errorMessage) {
                                    // 处理竞价结果
                                    HandlerUtils.postToMain(() -> finishBidding(errorCode, errorMessage));
                                }

                                @Override
                                public void onSuccess(GDTS2SBiddingBean.Resp response) {
                                    // The response is read on the main thread too, before
                                    // handleBidResponse decides between win and loss.
                                    HandlerUtils.postToMain(() -> handleBidResponse(response));
                                }

                                // Only the first seat bid and its first bid are used. The price is
                                // in cents: a price of 1250 becomes 12.5 and goes to reportPrice,
                                // which starts the load. Any exception in that step falls through
                                // to the loss path below.
                                private void handleBidResponse(GDTS2SBiddingBean.Resp response) {
                                    String token = response.getToken();
                                    List<GDTS2SBiddingBean.SeatBid> seatBids = response.getSeatbidList();
                                    // 如果竞价响应数据不为空
                                    if (!seatBids.isEmpty()) {
                                        List<GDTS2SBiddingBean.Bid> bids = seatBids.get(0).getBidList();
                                        // 如果竞价数据不为空
                                        if (!bids.isEmpty()) {
                                            GDTS2SBiddingBean.Bid bid = bids.get(0);
                                            if (String.valueOf(bid.getPrice()) != null) {
                                                try {
                                                    Double biddingPrice = bid.getPrice() / 100.0;
                                                    reportBidPrice(GdtBaseAdLoader.this, token, biddingPrice,  bid.getNurl(), bid.getLurl());
                                                    // Returning here keeps the loss path from running
                                                    // after a win.
                                                    return;
                                                } catch (Exception e) {
                                                }
                                            }
                                        }
                                    }

                                    // 默认错误代码
                                    int DEFAULT_ERROR_CODE = 512;
                                    // 512 is kept when there is no seat bid or bid, or when
                                    // reporting the price threw.
                                    String errorCode = String.valueOf(DEFAULT_ERROR_CODE);
                                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    // 如果NBR不为空，按NBR补充错误原因
                                    if (!TextUtils.isEmpty(response.getNbr())) {
                                        errorCode = response.getNbr();
                                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                            errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                            errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                            errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                            errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                            errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                            errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                            errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                            errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                            errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                            errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                            errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                        }
                                    }
                                    // Every non-winning response ends here, on the main thread,
                                    // through finishBidding.
                                    postResult(errorCode, errorMessage);
                                }

                                @Override
                                public void onFailure(String errorMessage) {
                                    // A transport failure uses code 510 with the request's own
                                    // error text.
                                    String DEFAULT_ERROR_CODE = String.valueOf(510);
                                    // 处理错误情况，返回默认错误代码
                                    postResult(DEFAULT_ERROR_CODE, errorMessage);
                                }
                            });
                }
            } else {
                // Bid state left from an earlier round is cleared so the plain load does not carry
                // an old price or competitor.
                nextLoader = null;
                bidPrice = null;
                requestAd();
            }
        } else {
            nextLoader = null;
            bidPrice = null;
            requestAd();
        }
    }

    public void reportShowUrl() {
        // Fills the loss URL with the MD5 hex of the session id as data, roundedPriceCents as
        // price and state 1, then sends it.
        String md5 = Md5HexUtils.hashText(SessionHolder.getInstance().getSessionId());
        requestUrl(md5, roundedPriceCents, 1);
    }

    /**
     * Fills the price macro of the win URL with roundedPriceCents, where 0 gives an empty string,
     * stores the result back and sends it with Volley. Nothing is sent without a win URL or
     * outside position type 5 with biddingMode 1.
     */
    public void requestClickUrl() {
        String trackUrl = this.clickUrl;
        if (trackUrl != null) {
            if (getPositionType() == 5) {
                if (biddingMode == 1) {
                    this.clickUrl = trackUrl.replace(macroPlaceholder, roundedPriceCents == 0 ? "" : String.valueOf(roundedPriceCents));
                    JsonVolleyRequest trackingRequest = (JsonVolleyRequest) JsonVolleyRequest.newBuilder(AppBootstrap.getApplication()).url(this.clickUrl)
                            .successListener(response -> handleAdResponse(response))
                            .errorListener(error -> handleAdLoadError(error)).build();
                    trackingRequest.execute();
                }
            }
        }
    }

    /**
     * Maps soundMode to the SDK's muted flag: 0 leaves it null for the SDK default, 1 gives false,
     * and 2 or any other value gives true. It then picks the matching constructor and attaches
     * server-side verification data with the app's user id and positionId as custom data.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String placementId, RewardVideoADListener listener, String extraBundle) {
        Boolean muted = null;
        switch (soundMode) {
            case 0:
                break;
            case 1:
                muted = false;
                break;
            case 2:
            default:
                muted = true;
                break;
        }
        RewardVideoAD rewardAd;
        if (TextUtils.isEmpty(extraBundle)) {
            if (muted == null) {
                // 创建默认状态的实例
                rewardAd = new RewardVideoAD(context, placementId, listener);
            } else {
                // 创建带muted状态的实例
                rewardAd = new RewardVideoAD(context, placementId, listener, muted);
            }
        } else {
            if (muted != null) {
                // 创建带extraBundle和muted状态的实例
                rewardAd = new RewardVideoAD(context, placementId, listener, muted, extraBundle);
            } else {
                // 创建带extraBundle但muted为true的实例
                rewardAd = new RewardVideoAD(context, placementId, listener, true, extraBundle);
            }
        }
        rewardAd.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(AppBootstrap.getUserId())
                .setCustomData(positionId)
                .build());

        return rewardAd;
    }

    /**
     * Shows the loaded ad; reportWinResult and onHigherBidLoaded call it.
     */
    public abstract void startShow();

    /** The page the ad is on came back to the front. */
    public void onResume() {
    }

    @Override
    public void reportWinResult() {
        // Winning the bid goes straight to showing.
        startShow();
    }

    @Override
    public void reportLossResult() {
        // A loss passes the winner's source name, or null when there is no next loader, together
        // with finalPriceCents.
        onBidResult(nextLoader != null ? nextLoader.getSourceName() : null, finalPriceCents);
    }

    /** The SDK's own data of the loaded ad, where a network's loader can read it. */
    public Object getExtraJson() throws Throwable {
        // The base loader has no SDK data, which leaves parseBidResponse with nothing to copy.
        return null;
    }

    /** The S2S bid won a price: the ad loads with the bid's token, its notices go to the bid's URLs. */
    public void reportPrice(String token, Double price, String winUrl, String lossUrl) {
        extraParam = token;
        clickUrl = winUrl;
        urlTemplate = lossUrl;
        // The bid price becomes the ecpm before requestAd starts the load.
        setEcpm(price);
        requestAd();
    }

    /**
     * Receives either a winner's source name or a fixed token as the first argument and a price in
     * cents as the second.
     */
    public abstract void onBidResult(String token, int code);

    /**
     * 绑定异步加载器
     */
    @Override
    public void onLowerBidLoaded(AdLoader loader) {
        // The base handling runs first. Then, when bidding is supported but S2S mode is off,
        // onBidResult gets one of two fixed tokens, chosen by whether the loader's source text
        // matches a fixed string, and finalPriceCents.
        super.onLowerBidLoaded(loader);

        // 判断是否使用了bidding
        if (isBiddingSupported()) {
            if (!isBiddingEnabled()) {
                String bidToken = loader.getSource().getText().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                onBidResult(bidToken, finalPriceCents);
            }
        }
    }


    /**
     * Numeric ad states whose values are not in lifecycle order: CLOSED is 3 and LOADED is 4. In
     * this file requestUrl receives state 1 and state 4.
     */
    public interface AdStatus {
        /**
         * 未知或者无效状态
         */
        int NO_VALUE = -1;
        /**
         * 广告起始状态
         */
        int STATE_INIT = 1;
        /**
         * 广告加载失败
         */
        int STATE_FAILED = 2;
        /**
         * 广告已加载
         */
        int STATE_LOADED = 4;
        /**
         * 广告关闭
         */
        int STATE_CLOSED = 3;
        /**
         * 广告竞价
         */
        int STATE_BIDDING = 5;
    }

    /**
     * 请求URL并处理响应
     * @param param 替换到URL中的参数
     * @param price 广告价格（分）
     * @param state 广告状态
     */
    public void requestUrl(String param, int price, int state) {
        // 获取模板URL
        String urlTemplate = this.urlTemplate;

        // Sends only when a won bid stored a loss URL and the position is type 5 with biddingMode
        // 1. A price of 0 gives an empty price macro and 350 gives "350", and the filled URL is
        // stored back in the field.
        if (urlTemplate != null) {
            if (getPositionType() == 5) {
                if (biddingMode == 1) {
                    // 替换URL中的各个参数占位符，并保存替换结果
                    this.urlTemplate = urlTemplate
                            .replace(macroPlaceholder, price == 0 ? "" : String.valueOf(price))  // 价格参数
                            .replace(dataMacro, param)
                            .replace(stateMacro, String.valueOf(state)); // 广告状态

                    // 记录调试日志
                    LogUtil.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + this.urlTemplate);

                    // 创建并发送请求
                    JsonVolleyRequest trackingRequest = (JsonVolleyRequest) JsonVolleyRequest.newBuilder(AppBootstrap.getApplication()).url(this.urlTemplate)
                            .successListener(response -> handleAdLoadSuccess(response))
                            .errorListener(error -> handleBidLoadError(error)).build();

                    // 执行请求
                    trackingRequest.execute();
                }
            }
        }
    }

    /**
     * 判断广告竞价功能是否开启
     *
     * @return 如果广告启用了竞价模式返回true，否则返回false
     */
    @Override
    public boolean isBiddingEnabled() {
        // Depends only on biddingMode, not on position type.
        boolean biddingEnabled = false;

        if (biddingMode == 1) {
            biddingEnabled = true;
        }

        return biddingEnabled;
    }

    /**
     * 从额外参数中读取上报字段
     *
     * @param extraInfo 包含广告额外信息的Map对象
     */
    public void applyExtras(Map<String, Object> extraInfo) {
        // Reads a single key, and only a String value becomes the referrer. A null map, a missing
        // key or a value of another type changes nothing.
        if (extraInfo != null) {
            final String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});

            Object extraValue = extraInfo.get(extraKey);
            if (extraValue != null) {
                if (extraValue instanceof String) {
                    adStatistics.setReferrer((String) extraValue);
                }
            }
        }
    }

    /**
     * 获取PlacementId
     * @return String
     */
    public String getPlacementId() {
        // Casts the source to AdSdkHandler and returns its app id; a source of any other type
        // throws ClassCastException.
        return ((AdSdkHandler) getSource()).getAppId();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // AdSourceResolver decides the source type from this loader.
        return AdSourceResolver.resolve(this);
    }

    public boolean hasActivity() {
        // Calling this may refresh the cached Activity reference as a side effect of getActivity.
        return getActivity() != null;
    }

    public NativeAdLayout wrapListener(NativeAdLayout adViewBase) {
        // Wraps the native view in NativeAdViewWrapper; wrapView below hands its view here.
        NativeAdLayout wrappedView = new NativeAdViewWrapper(adViewBase);
        return wrappedView;
    }

    @Override
    public NativeAdLayout wrapView(NativeAdLayout view) {
        return wrapListener(view);
    }

    public AdViewApi wrapLoaderListener(AdViewApi adViewApi) {
        // Wraps the view in ForwardingAdView.
        AdViewApi wrappedView = new ForwardingAdView(adViewApi);
        return wrappedView;
    }

    @Override
    public boolean isReady() {
        // This loader always reports itself as ready.
        return true;
    }


    /**
     * 上报竞价结果
     *
     * @param status      价格（分），NO_VALUE表示无效
     * @param bidResp     竞价响应
     */
    public void reportBidResult(int status, String bidResp) {
        // Three cases: type 5 with mode 1 uses the stored bidPrice and ignores both arguments.
        // Type 5 in another mode turns status cents into a price, for example 880 into 8.8, and
        // skips NO_VALUE. Other types parse bidResp, so "8.8" gives 8.8 and unparsable text is
        // ignored.
        if (getPositionType() == 5) {
            if (biddingMode == 1) {
                if (bidPrice != null) {
                    setEcpm(bidPrice);
                }
            } else {
                // 如果不是NO_VALUE，将其除以100后作为竞价价格设置
                if (status != AdStatus.NO_VALUE) {
                    setEcpm(status / 100.0);
                }
            }
        } else {
            try {
                // 尝试将bidResp字符串转为Double价格并设置
                Double price = Double.valueOf(bidResp);
                setEcpm(price);
            } catch (Exception e) {
                // 解析失败时忽略
            }
        }
    }

    /**
     * 获取绑定的Activity
     */
    public Activity getActivity() {
        // Returns the cached Activity while it is alive. Otherwise it resolves one from the
        // context, falls back to the top Activity and caches a new weak reference even when the
        // result is null, so a later call tries again.
        Activity activity = null;

        // 检查当前引用的Activity是否有效
        if (activityRef != null && activityRef.get() != null) {
            // 如果引用有效，直接返回引用的Activity
            activity = activityRef.get();
        } else {
            // 如果引用无效，则重新获取Activity
            Activity contextActivity = ActivityUtils.getActivityByContext(context);
            activity = contextActivity != null ? contextActivity : ActivityUtils.getTopActivity();
            // 更新弱引用
            activityRef = new WeakReference<>(activity);
            activity = activityRef.get();
        }

        return activity;
    }


    @Override
    public void onHigherBidLoaded(AdLoader loader) {
        // The base handling runs first; when bidding is supported but S2S mode is off, the ad is
        // shown at once.
        super.onHigherBidLoaded(loader);
        // 判断是否使用竞价策略
        if (isBiddingSupported()) {
            // 没有开启竞价，直接显示
            if (!isBiddingEnabled()) {
                startShow();
            }
        }
    }
}
