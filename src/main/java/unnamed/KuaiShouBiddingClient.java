/*
 * Sends server-to-server bidding requests for one ad position and reports the outcome to a
 * RequestResultCallback as a KuaiShouS2SBiddingBean.Resp. Callers get one shared instance through
 * getInstance, which the nested holder creates the first time it is touched. requestBidding
 * chooses a transport on each call from AdConfigManager: a JSON POST on the primary Volley queue
 * when it is enabled, otherwise a protobuf request built through ProtoRequest. The JSON path
 * copies the reply field by field into the same Resp message, so callers handle one result type
 * either way. getTag and getSecretKey override VolleyBaseHelper.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBiddingClient extends VolleyBaseHelper {

    public KuaiShouBiddingClient() {
        // Hands the application from AppBootstrap to VolleyBaseHelper rather than any Activity.
        // The constructor is public, so instances other than the holder's shared one can still be
        // made.
        super(AppBootstrap.getApplication());
    }

    /**
     * 单例实现（使用静态内部类）
     */
    public static KuaiShouBiddingClient getInstance() {
        // Times the lookup. The println below runs only when the elapsed milliseconds exceed the
        // fixed constant, and it never changes the returned instance. The same pattern wraps the
        // other methods and listeners.
        long _time = System.currentTimeMillis();
        // The JVM initialises InstanceHolder once and thread-safely on first use, so every caller
        // receives the same INSTANCE.
        KuaiShouBiddingClient _returnVal = InstanceHolder.getInstance();
        long _cost = System.currentTimeMillis() - _time;
        if (_cost > 1708940598405L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _returnVal;
    }

    /**
     * 请求竞价
     */
    public final void requestBidding(String sdkToken, String posId, String extra, RequestResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long _time = System.currentTimeMillis();
        // The flag is read on every call, so changing the config affects the next request. Only
        // the JSON branch sends configTag and extra; the proto branch drops extra.
        if (AdConfigManager.getInstance().isEnabled()) {
            requestBiddingJson(sdkToken, posId, AdConfigManager.getInstance().getConfigTag(), extra, callback);
        } else {
            requestBiddingProto(sdkToken, posId, callback);
        }
        long _cost = System.currentTimeMillis() - _time;
        if (_cost > 1708940598405L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求竞价
     */
    private void requestBiddingProto(String sdkToken, String posId, RequestResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        // Builds a Req with the token, where StringGuard turns null into empty, and exactly one
        // AdImpInfo for the position. It then executes the Req against a URL that
        // DeviceInfoHelper.makeToken derives from the mode id. Long.parseLong throws
        // NumberFormatException for a null or non-numeric posId, and with no try here that
        // exception leaves requestBidding without reaching the callback.
        long _time = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(appContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(StringGuard.nullToEmpty(sdkToken))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                .setPosId(Long.parseLong(posId))
                                .build())
                        .build())
                .url(DeviceInfoHelper.makeToken(
                        DeviceInfoHelper.getModeId(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ))
                .method(1)
                .successListener(resp -> {
                    long _time1 = System.currentTimeMillis();
                    // The Resp is formatted to JSON text only when logging is enabled, so the
                    // conversion costs nothing otherwise.
                    if (LogUtil.isEnabled()) {
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString((KuaiShouS2SBiddingBean.Resp) resp));
                    }
                    // The listener gets an untyped value, and it is cast to Resp before it is
                    // handed on.
                    callback.onSuccess((KuaiShouS2SBiddingBean.Resp) resp);
                    long _cost1 = System.currentTimeMillis() - _time1;
                    if (_cost1 > 1708940598405L) {
                        System.out.println(_cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .errorListener(error -> {
                    long _time1 = System.currentTimeMillis();
                    // Unlike the JSON path, nothing checks error for null here, and onFailure
                    // receives whatever getMessage returns, null included.
                    callback.onFailure(error.getMessage());
                    long _cost1 = System.currentTimeMillis() - _time1;
                    if (_cost1 > 1708940598405L) {
                        System.out.println(_cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()).execute();
        long _cost = System.currentTimeMillis() - _time;
        if (_cost > 1708940598405L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求竞价
     *
     * @param configTag 配置Tag
     * @param extra 额外参数
     */
    private final void requestBiddingJson(String sdkToken, String posId, String configTag, String extra, RequestResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long _time = System.currentTimeMillis();
        // The endpoint is fixed here, while the proto path builds its URL from the mode id. Both
        // JSON listeners capture it for their log lines.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The body holds the config tag, extra and token at the top level, plus an array with
            // one object that carries the position id and the number 1. posId stays a string here,
            // so a non-numeric id is sent unchanged instead of throwing as it does in the proto
            // path.
            JSONObject paramJson = new JSONObject();
            paramJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configTag);
            paramJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            paramJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);
            JSONArray aidDataArray = new JSONArray();
            JSONObject aidDataJson = new JSONObject();
            aidDataJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            aidDataJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // The single position object goes into slot 0 of the array.
            aidDataArray.put(0, aidDataJson);
            paramJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aidDataArray);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramJson.toString());
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Enqueueing only schedules the request, so this method returns before either listener
            // runs.
            RequestQueues.obtainPrimaryQueue(AppBootstrap.getApplication()).add(
                    new JsonObjectRequest(Request.Method.POST, url, paramJson, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            long _time1 = System.currentTimeMillis();
                            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            try {
                                // Missing numeric fields default to -1 and missing strings to
                                // empty, so a sparse reply still produces a Resp. For example, a
                                // reply with no llsid yields a requestId of "-1".
                                long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                                String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                                KuaiShouS2SBiddingBean.KsOriginResponse.Builder builder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                        .setResult(result)
                                        .setErrorMsg(errorMsg)
                                        .setLlsid(llsid)
                                        .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                JSONArray adBidsListArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // An absent or empty array leaves the response with no AdBids, and
                                // null entries are skipped. For each bid, a missing creative id
                                // becomes -1 and missing ecpm values become 0.
                                if (adBidsListArray != null && adBidsListArray.length() > 0) {
                                    for (int i = 0; i < adBidsListArray.length(); i++) {
                                        JSONObject arrayItem = adBidsListArray.optJSONObject(i);
                                        if (arrayItem != null) {
                                            builder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                    .setCreativeId(arrayItem.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                                    .setEcpm(arrayItem.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                    .setBidEcpm(arrayItem.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                    .setWinNoticeUrl(arrayItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setLossNoticeUrl(arrayItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .build());
                                        }
                                    }
                                }

                                // requestId is llsid as text; for example, 12345 becomes "12345".
                                KuaiShouS2SBiddingBean.Resp proto = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                        .setRequestId(llsid+"")
                                        .setKsOriginResponse(builder.build())
                                        .build();
                                // onSuccess runs inside the try. If it throws, the catch below
                                // also calls onFailure with that exception's message, so one
                                // request can reach both callbacks.
                                callback.onSuccess(proto);
                            } catch (Exception e) {
                                callback.onFailure(e.getMessage());
                            }
                            long _cost1 = System.currentTimeMillis() - _time1;
                            if (_cost1 > 1708940598405L) {
                                System.out.println(_cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long _time1 = System.currentTimeMillis();
                            // This default is kept only when Volley passes a null error.
                            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                            if (error != null) {
                                errorMessage = error.getMessage();
                            }
                            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            callback.onFailure(errorMessage);
                            long _cost1 = System.currentTimeMillis() - _time1;
                            if (_cost1 > 1708940598405L) {
                                System.out.println(_cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }));
        } catch (Exception e) {
            // A JSONException from building the body, or any failure while creating or enqueueing
            // the request, is reported here synchronously, before any network call.
            callback.onFailure(e.getMessage());
        }

        long _cost = System.currentTimeMillis() - _time;
        if (_cost > 1708940598405L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTag() {
        long _time = System.currentTimeMillis();
        // Returns a fixed string to the VolleyBaseHelper base class.
        String _returnVal = StringDecoder.decode(new byte[]{}, new byte[]{});
        long _cost = System.currentTimeMillis() - _time;
        if (_cost > 1708940598405L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _returnVal;
    }

    @Override
    public String getSecretKey() {
        long _time = System.currentTimeMillis();
        // The secret key is the same mode id from DeviceInfoHelper that the proto path uses to
        // build its URL.
        String _returnVal = DeviceInfoHelper.getModeId();
        long _cost = System.currentTimeMillis() - _time;
        if (_cost > 1708940598405L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _returnVal;
    }

    /**
     * 单例
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is initialised, which happens on the first call to its
         * getInstance.
         */
        private final static KuaiShouBiddingClient INSTANCE = new KuaiShouBiddingClient();

        /**
         * The private constructor keeps the holder from being instantiated. It exists only to
         * carry the static field.
         */
        private InstanceHolder() {

        }

        public static KuaiShouBiddingClient getInstance() {
            long _time = System.currentTimeMillis();
            KuaiShouBiddingClient _returnVal = INSTANCE;
            long _cost = System.currentTimeMillis() - _time;
            if (_cost > 1708940598404L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _returnVal;
        }
    }

}
