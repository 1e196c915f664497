/*
 * Runs one Kuaishou ad slot that can be loaded either directly or through a server-to-server bid.
 * In bidding mode, prepareBidding gets a bid token from the Kuaishou SDK and sends it through
 * KuaiShouBiddingClient. A winning reply is rewritten, stored as JSON in bidResponse and handed to
 * setBidInfo with its price. buildScene later passes that JSON back to the SDK so the load serves
 * the ad that won. Failures are moved to the main thread, where the chain goes on to the next
 * loader and loss and win notices are sent as fire-and-forget HTTP requests.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KuaiShouBiddingAd extends BaseAdLoader {

    private static final int MODE_BIDDING = 2;
    private static final int MODE_PRE_LOAD = 1;
    /**
     * Holds the rewritten winning bid as JSON; it stays null until a bid succeeds, and buildScene
     * attaches it only when it is non-empty.
     */
    public String bidResponse;

    public KuaiShouBiddingAd(Context context, AdNetworkAdapter baseAsyncTask, PositionConfigBean.PositionConfigItem adConfig, AdCallback callback, RequestConfig requestConfig, String slotId) {
        super(context, baseAsyncTask, adConfig, callback, requestConfig, slotId);
    }

    @Override
    public void reportExtras() {
        // A failed cast, for example extra info of another type, is caught, logged, and ends the
        // report without touching adStatistics.
        AdInfo info;
        try {
            info = (AdInfo) getExtraInfo();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (info == null) {
            return;
        }
        AdInfo.AdBaseInfo adBaseInfo = info.adBaseInfo;
        if (adBaseInfo != null) {
            // app ads report the app details, other ads the product name
            if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                adStatistics.setAppName(info.adBaseInfo.appName);
                adStatistics.setCorporationName(info.adBaseInfo.corporationName);
                adStatistics.setPackageName(info.adBaseInfo.appPackageName);
            } else {
                adStatistics.setAppName(info.adBaseInfo.productName);
            }
            adStatistics.setAdDescription(info.adBaseInfo.adDescription);
        }
    }

    @Override
    public void prepareBidding() {
        // When not bidding, the ad is loaded at once; the token request and its callback run only
        // in bidding mode.
        if (isBidding()) {
            String token = this.fetchBidToken();
            // fetchBidToken returns null when the SDK has no load manager, so an uninitialised SDK
            // ends here with code 504 and no network request.
            if (TextUtils.isEmpty(token)) {
                this.dispatchFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                KuaiShouBiddingClient.getInstance().requestBidding(token, this.positionId, this.positionId, new RequestResultCallback() {
                    @Override
                    public void onFailure(String message) {
                        // Network-level failures are reported with code 510 and the client's own
                        // message.
                        KuaiShouBiddingAd.reportFailure(KuaiShouBiddingAd.this, String.valueOf(510), message);
                    }

                    public void handleResponse(final KuaiShouS2SBiddingBean.Resp resp) {
                        KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                        String result = String.valueOf(ksOriginResponse.getResult());
                        String errorMsg = ksOriginResponse.getErrorMsg();
                        List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                        // A bid counts only when the result is exactly 1 and at least one AdBids
                        // entry exists; only the first entry is ever used.
                        boolean hasBid = ksOriginResponse.getResult() == 1L && !adBidsList.isEmpty();
                        if (hasBid) {
                            KuaiShouS2SBiddingBean.AdBids bids = adBidsList.get(0);
                            hasBid = !TextUtils.isEmpty(String.valueOf(bids.getBidEcpm()));
                            if (hasBid) {
                                String winNoticeUrl = bids.getWinNoticeUrl();
                                long ecpm = bids.getEcpm();
                                if (!TextUtils.isEmpty(winNoticeUrl)) {
                                    // A placeholder in the win notice URL is filled with this
                                    // bid's ecpm before the response is stored and reported.
                                    winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                                }

                                try {
                                    // Protobuf messages are immutable, so the first bid is rebuilt
                                    // with its bidEcpm set to ecpm and the filled URL, then placed
                                    // back into a rebuilt response.
                                    KuaiShouS2SBiddingBean.KsOriginResponse response = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build()).build();
                                    KuaiShouBiddingAd.this.bidResponse = JsonFormat.printToString(response);
                                    // The ecpm is divided by 100 to give the reported price, so an
                                    // ecpm of 1250 gives 12.5.
                                    Double price = (double) bids.getEcpm() / 100.0D;
                                    KuaiShouBiddingAd.reportSuccess(KuaiShouBiddingAd.this, KuaiShouBiddingAd.this.bidResponse, price, winNoticeUrl, bids.getLossNoticeUrl());
                                    return;
                                } catch (Exception e) {
                                    // If rebuilding or printing fails, the bid is turned into a
                                    // failure with code 512 rather than reported.
                                    result = String.valueOf(512);
                                    errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                            }
                        }

                        // The code and message fall back to fixed values when they are empty, so
                        // reportFailure always gets both.
                        if (TextUtils.isEmpty(result)) {
                            result = String.valueOf(512);
                        }

                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        KuaiShouBiddingAd.reportFailure(KuaiShouBiddingAd.this, result, errorMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        this.handleResponse((KuaiShouS2SBiddingBean.Resp) data);
                    }
                });
            }
        } else {
            this.loadAd();
        }

    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    @Override
    public void reportLossResult() {
        // Nothing is sent when there is no loss notice template.
        if (this.bidResponseKey != null) {
            AdLoader adLoader = this.nextLoader;
            String loadMode;
            if (adLoader != null) {
                // The source text of the loader that ran next decides the mode; with no next
                // loader the empty string is used, which leads to mode 2.
                loadMode = adLoader.getSource().getText();
            } else {
                loadMode = "";
            }

            int mode;
            if (loadMode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                mode = 1;
            } else {
                mode = 2;
            }

            String modeType = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (mode == 2) {
                byte modeIndex = -1;
                // A Java string switch: the hash picks a case, then equals confirms the match,
                // because different strings can share a hash.
                switch (loadMode.hashCode()) {
                    case 67034:
                        if (loadMode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            modeIndex = 0;
                        }
                        break;
                    case 70423:
                        if (loadMode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            modeIndex = 1;
                        }
                        break;
                    case 93498907:
                        if (loadMode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            modeIndex = 2;
                        }
                }

                // The index chosen above picks modeType, and any text not matched falls to the
                // default; in mode 1 modeType keeps its first value.
                switch (modeIndex) {
                    case 0:
                        modeType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                        modeType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 2:
                        modeType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        modeType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            // Three placeholders in the template are filled in turn with positionId, the mode
            // number and modeType.
            String url = this.bidResponseKey.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.positionId)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(mode)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), modeType);
            LogUtil.debugLong(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidResponseKey);
            LogUtil.debugLong(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // The reply is only logged, so a failed notice never changes the load state.
            JsonVolleyRequest.newBuilder(AppBootstrap.getApplication()).url(url).successListener((body) -> {
                this.logResponse(body);
            }).errorListener((volleyError) -> {
                this.logRequestError(volleyError);
            }).build().execute();
        }

    }

    @Override
    public void reportWinResult() {
        // This runs only when a win notice template was set; two placeholders are filled with
        // roundedPriceCents and the current ecpm.
        if (this.notifyKey != null) {
            LogUtil.debugLong(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.roundedPriceCents);
            String url = this.notifyKey.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.roundedPriceCents)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.getEcpm()));
            LogUtil.debugLong(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            JsonVolleyRequest.newBuilder(AppBootstrap.getApplication()).url(url).successListener((body) -> {
                this.logEvent(body);
            }).errorListener((volleyError) -> {
                this.logError(volleyError);
            }).build().execute();
        }

    }

    public KsScene.Builder buildScene() {
        // codeId must be numeric; Long.parseLong throws NumberFormatException otherwise.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.codeId));
        Map<String, String> map = new HashMap<>();
        // The user id and positionId are passed as reward callback extras under two fixed keys.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getUserId());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.positionId);
        builder.rewardCallbackExtraData(map);
        // The scene carries the stored bid response only after a bid has won, which lets the same
        // builder serve both token fetching and the final load.
        if (!TextUtils.isEmpty(this.bidResponse)) {
            builder.setBidResponse(this.bidResponse);
        }

        return builder;
    }

    @Override
    public boolean isServerBid() {
        // A server bid is reported exactly when this loader is in bidding mode.
        return this.isBidding();
    }

    /**
     * Null data or a missing key does nothing; otherwise the value's toString is reported.
     */
    public void handleExtraData(Map<String, Object> data) {
        if (data != null) {
            Object value = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                adStatistics.reportExtra(value.toString());
            }
        }

    }

    /**
     * The runnable runs only when the SDK's load manager exists; otherwise the chain moves to the
     * next loader and a message is recorded instead.
     */
    public void runWhenReady(Runnable runnable) {
        if (KsAdSDK.getLoadManager() == null) {
            this.loadNext();
            this.recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }

    }

    private String fetchBidToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        } else {
            KsScene.Builder sceneBuilder = this.buildScene();
            // The token comes from the scene built by buildScene, so it includes the same code id
            // and reward extras.
            return KsAdSDK.getLoadManager().getBidRequestToken(sceneBuilder.build());
        }
    }

    private void logEvent(String body) {
        LogUtil.debugLong(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logError(VolleyError error) {
        LogUtil.debugLong(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logRequestError(VolleyError error) {
        LogUtil.debugLong(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logResponse(String body) {
        LogUtil.debugLong(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void dispatchFailure(final String code, final String message) {
        // Bid callbacks may arrive on other threads, so failure handling is posted to the main
        // thread.
        HandlerUtils.postToMain(new Runnable() {
            public void run() {
                KuaiShouBiddingAd.this.handleFailure(code, message);
            }
        });
    }

    private void handleFailure(String code, String message) {
        // Failures that arrive once the loader is no longer loading are dropped, so a late or
        // repeated failure cannot move the chain on twice.
        if (this.getLoadStatus() != STATUS_LOADING) {
            return;
        } else {
            this.loadNext();
            // The code and message are joined with a fixed separator before a loss notice is sent.
            this.recordMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            this.reportLossResult();
        }
    }

    /**
     * Lets the anonymous callback reach the private dispatchFailure through the ad instance.
     */
    public static void reportFailure(KuaiShouBiddingAd ad, String code, String message) {
        ad.dispatchFailure(code, message);
    }

    /**
     * Hands the serialized bid, price and both notice URLs to setBidInfo.
     */
    public static void reportSuccess(KuaiShouBiddingAd ad, String response, Double price, String winNoticeUrl, String lossNoticeUrl) {
        ad.setBidInfo(response, price, winNoticeUrl, lossNoticeUrl);
    }

}
