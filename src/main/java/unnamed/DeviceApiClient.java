/*
 * Builds signed JSON POST requests and queues them for sending. A lazily created singleton, bound
 * to the application context, serves every call. Each request method follows the same path: decode
 * a request code, sign it through ServerRequestParams with the service name and the debug flag,
 * build and wrap a device-info JSON body where one is needed, mark the request to use the
 * alternate URL, and queue it through AdDebugFlags. Each method returns a RequestHandle around the
 * queued request, and results arrive through the supplied listeners.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class DeviceApiClient extends BaseApiRequest {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile DeviceApiClient instance;

    private DeviceApiClient() {
        // The application from AppUtils3 becomes the context field that the request methods read.
        super(AppUtils3.getApplication());
    }

    public static DeviceApiClient getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (DeviceApiClient.class) {
                if (instance == null) {
                    instance = new DeviceApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Sends a null body, so all the data travels in the signed part. That part is built by joining
     * a decoded prefix, the cached OAID and a decoded suffix into one string before signing.
     */
    public RequestHandle requestSigned(
            Callbacks.SuccessListener<JSONObject> listener,
            Callbacks.ErrorListener errListener) throws Exception {
        String code = StringDecoder.decode(new byte[]{}, new byte[]{});

        String signedPayload = ServerRequestParams.buildSignedPayload(code + ServerRequestParams.getCachedOaid(AppUtils3.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), AppDebugConfig.isDebug());

        JsonPostRequest jsonRequest = new JsonPostRequest(signedPayload, null,
                listener, errListener);
        jsonRequest.setUseAlternateUrl(true);
        AdDebugFlags.enqueue(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }

    /**
     * Adds the OAID from getOaid2 and the caller's type number to the wrapped device-info body,
     * each under a decoded key. Any exception propagates, since the method declares throws
     * Exception.
     */
    public RequestHandle requestWithType(
            int type,
            Callbacks.SuccessListener<JSONObject> listener,
            Callbacks.ErrorListener errListener) throws Exception {


        String oaid = ServerRequestParams.getOaid2(context);
        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String signedPayload = ServerRequestParams.buildSignedPayload(code, getServiceName(), AppDebugConfig.isDebug());

        JSONObject body = ServerRequestParams.getDeviceInfoWrapped(context, false);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);

        JsonPostRequest jsonRequest = new JsonPostRequest(signedPayload, ServerRequestParams.wrapResponse(body, AppDebugConfig.isDebug()), listener, errListener);
        jsonRequest.setUseAlternateUrl(true);
        AdDebugFlags.enqueue(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }

    /**
     * Builds the fullest body: the extra device info, an encoded device ID, the user ID, a prefs
     * flag and three stored prefs strings. Everything after getDeviceInfoWithExtra sits in one try
     * block, so a failure only prints the stack trace. The request still goes out with whatever
     * fields were added before that failure.
     */
    public RequestHandle requestWithDeviceInfo(
            Callbacks.SuccessListener<JSONObject> listener,
            Callbacks.ErrorListener errListener) throws Exception {

        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String signedPayload = ServerRequestParams.buildSignedPayload(code, getServiceName(), AppDebugConfig.isDebug());

        Context ctx = context;
        JSONObject body = ServerRequestParams.getDeviceInfoWithExtra(ctx);

        try {
            String deviceId = DeviceUtils.getDeviceId(ctx);
            // The device ID is added only when it is non-empty. It goes through ByteCodec.encode
            // with argument 3, then Base64 without line breaks, then becomes a String using a
            // decoded charset name.
            if (!TextUtils.isEmpty(deviceId)) {
                byte[] encoded = ByteCodec.encode(deviceId.getBytes(), 3);
                String b64 = new String(Base64.encode(encoded, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{}));
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), b64);
            }

            // If getUserId returns null, Android's JSONObject.put removes the key instead of
            // storing null, so the body then has no user field.
            String userId = ComponentManager.Companion.getInstance().getUserService().getUserId();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().isFlagSet());

            ComponentManager.Companion.getInstance().getLocationService().getCityName();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().getMmkvStringD());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().getMmkvStringAlt());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().getMmkvString());
        } catch (Exception e) {
            e.printStackTrace();
        }


        JsonPostRequest jsonRequest = new JsonPostRequest(signedPayload, ServerRequestParams.wrapResponse(body, AppDebugConfig.isDebug()), listener, errListener);
        jsonRequest.setUseAlternateUrl(true);
        AdDebugFlags.enqueue(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }

    /**
     * Same path as requestWithType but without the OAID and type fields, so only the wrapped
     * device-info body is sent.
     */
    public RequestHandle requestPlain(
            Callbacks.SuccessListener<JSONObject> listener,
            Callbacks.ErrorListener errListener) throws Exception {

        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String signedPayload = ServerRequestParams.buildSignedPayload(code, getServiceName(), AppDebugConfig.isDebug());

        JSONObject body = ServerRequestParams.getDeviceInfoWrapped(context, false);

        JsonPostRequest jsonRequest = new JsonPostRequest(signedPayload, ServerRequestParams.wrapResponse(body, AppDebugConfig.isDebug()), listener, errListener);
        jsonRequest.setUseAlternateUrl(true);
        AdDebugFlags.enqueue(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }

    /**
     * Adds the caller's string to the extra device-info body under one decoded key. A null param
     * makes put drop that key.
     */
    public RequestHandle requestWithParam(
            String param,
            Callbacks.SuccessListener<JSONObject> listener,
            Callbacks.ErrorListener errListener) throws Exception {

        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String signedPayload = ServerRequestParams.buildSignedPayload(code, getServiceName(), AppDebugConfig.isDebug());

        JSONObject body = ServerRequestParams.getDeviceInfoWithExtra(context);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);

        JsonPostRequest jsonRequest = new JsonPostRequest(signedPayload, ServerRequestParams.wrapResponse(body, AppDebugConfig.isDebug()), listener, errListener);
        jsonRequest.setUseAlternateUrl(true);
        AdDebugFlags.enqueue(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }

    @Override
    public String getBaseUrl() {
        // Decoded again on every call; the result is not cached.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
