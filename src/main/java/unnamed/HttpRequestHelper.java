/*
 * Sends device information plus caller-supplied fields to the server through a single shared
 * instance. postJson starts from the device-info JSON built by ServerRequestParams, merges in the
 * caller's JSON, wraps it with the debug flag, and posts it encrypted through ServerClient,
 * returning the OkHttp Call so the caller can cancel it.
 */
package unnamed;

import com.android.volley.RequestQueue;

import java.util.Iterator;

import org.json.JSONObject;

public class HttpRequestHelper {

    private static final HttpRequestHelper instance = new HttpRequestHelper();

    /**
     * Evaluated during class initialization, together with the static instance, so AppUtils3's
     * application is read the first time this class is touched.
     */
    public RequestQueue requestQueue = VolleyQueueHolder.getBackgroundQueue(AppUtils3.getApplication());

    public static HttpRequestHelper getInstance(){
        return instance;
    }

    public okhttp3.Call postJson(String url, String jsonParams, Callbacks.SuccessListener<JSONObject> successCallback, Callbacks.ErrorListener errorCallback) throws Exception {
        JSONObject deviceInfo = ServerRequestParams.getDeviceInfoWithExtra(AppUtils3.getApplication());
        try {
            // Caller keys overwrite device-info keys with the same name. If jsonParams is not
            // valid JSON, the exception is swallowed and the request carries only the device info.
            JSONObject extraParams = new JSONObject(jsonParams);
            Iterator<String> it = extraParams.keys();
            while (it.hasNext()) {
                String key = it.next();
                Object value = extraParams.get(key);
                deviceInfo.put(key, value);
            }
        } catch (Exception ex) {
            // invalid extra parameters are ignored
        }
        okhttp3.Call call = ServerClient.postEncryptedJson(url, ServerRequestParams.wrapResponse(deviceInfo, AppDebugConfig.isDebug()), successCallback, errorCallback);
        return call;
    }

}
