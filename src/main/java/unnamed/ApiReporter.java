package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the account requests of {@link UserSessionManager} to the SDK's server: an error code (with
 * its message), and the device's info for the account state. The paths and keys are hidden like
 * every other of the SDK's.
 */
public class ApiReporter extends VolleyBaseHelper {

    public ApiReporter(Context context) {
        super(context);
    }

    public void submitCodeWithMessage(int code, String message) {
        try {
            JSONObject body = new JSONObject();
            // put throws only for a null key; then nothing is posted and only the trace is
            // printed.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            // Sent with no listeners, so the server's answer and any failure are dropped.
            post(body, null, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void submitCode(int code) {
        // org.json's put with a null value removes the key, so this body carries the code alone.
        submitCodeWithMessage(code, null);
    }

    public void uploadDeviceInfo(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        post(DeviceInfoHelper.buildDeviceInfo(appContext), successListener, errorListener);
    }

    private void post(JSONObject body, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        // Every report goes to one signed path; method 1 is POST in Volley's method numbering.
        createClient()
                .setUrl(signWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setParams(body)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendPlain();
    }

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
