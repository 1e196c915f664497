/*
 * Sends JSON POST requests through one shared instance built on the application context. Each
 * request carries device info from ServerRequestParams with the caller's body nested inside it.
 * buildPayload first adds fields to that body, then compresses it with ByteCodec and
 * Base64-encodes it. Both post methods build a signed URL, wrap the combined object, switch the
 * request to the alternate URL and hand it to AdDebugFlags.enqueue, returning a RequestHandle for
 * it. postJsonWithVersion also adds a stored integer setting to the body and does not set a retry
 * policy.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class AdRequestSender extends BaseApiRequest {
    /**
     * volatile, so the double-checked locking in getInstance makes other threads see a fully
     * constructed sender.
     */
    private static volatile AdRequestSender instance;

    private AdRequestSender() {
        super(AppUtils3.getApplication());
    }

    public static AdRequestSender getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, made under the
        // lock, stops two threads that both saw null from each creating a sender.
        if (instance == null) {
            synchronized (AdRequestSender.class) {
                if (instance == null) {
                    instance = new AdRequestSender();
                }
            }
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle postJson(JSONObject requestBody,
            Callbacks.SuccessListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener) throws Exception {
        String url = ServerRequestParams.buildSignedPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), AppDebugConfig.isDebug());

        JSONObject jsonObject = ServerRequestParams.getDeviceInfoWithExtra(context);
        // buildPayload writes its fields into requestBody itself, so the caller's object changes.
        // The encoded result is then stored under one key of the device-info object.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(requestBody));

        JsonPostRequest request = new JsonPostRequest(url, ServerRequestParams.wrapResponse(jsonObject, AppDebugConfig.isDebug()), listener, errorListener);
        request.setUseAlternateUrl(true);
        int timeOut = 5000;
        // Volley's DefaultRetryPolicy arguments are the timeout in ms, the retry count and the
        // backoff multiplier. So the request waits 5000 ms and fails on the first timeout, with no
        // retry.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(timeOut, 0, 0);
        request.setRetryPolicy(policy);
        AdDebugFlags.enqueue(request);
        return RequestHandle.create(request);
    }

    public RequestHandle postJsonWithVersion(JSONObject requestBody,
            Callbacks.SuccessListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener) throws Exception {
        String url = ServerRequestParams.buildSignedPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), AppDebugConfig.isDebug());

        JSONObject jsonObject = ServerRequestParams.getDeviceInfoWithExtra(context);
        int indexConfig = AppPrefs.getInstance().getIntSettingValue();
        // The setting goes into the caller's object before encoding, so it travels inside the
        // compressed payload and stays in requestBody afterwards.
        requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), indexConfig);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(requestBody));

        JsonPostRequest request = new JsonPostRequest(url, ServerRequestParams.wrapResponse(jsonObject, AppDebugConfig.isDebug()), listener, errorListener);
        request.setUseAlternateUrl(true);
        AdDebugFlags.enqueue(request);
        return RequestHandle.create(request);
    }

    // Falls back to the plain JSON text when encoding fails.
    private String buildPayload(JSONObject payload) {
        // Adds three fields to payload in place before encoding: a constant from HostAppConstants,
        // the cached OAID and the current time in milliseconds.
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HostAppConstants.errorMessage);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerRequestParams.getCachedOaid(context));
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            byte[] plainBytes = payload.toString().getBytes();
            byte[] compressed = ByteCodec.encode(plainBytes, 3);

            // NO_WRAP keeps the Base64 text on one line, with no line breaks every 76 characters,
            // so it fits in a single JSON string value.
            return new String(Base64.encode(compressed, Base64.NO_WRAP), StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
            // If the failure came after the three puts, the plain text returned already contains
            // those added fields.
            return payload.toString();
        }
    }
}
