/*
 * Sends a JSON payload as a single network request and passes named events to a filtered event
 * logger. sendRequest wraps the caller's object under one key in a new body, sends it to a signed
 * URL with a retry count of 1, and hands the outcome to the given listeners. reportEvent makes no
 * request of its own.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonReporter extends VolleyBaseHelper {

    /**
     * Tag used when sendRequest logs an exception.
     */
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonReporter(Context context) {
        super(context);
    }

    public void sendRequest(JSONObject data, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The target address comes from signWithKeyThree, which the base helper provides.
        String url = signWithKeyThree(StringDecoder.decode(new byte[]{}, new byte[]{
        }));
        try {
            JSONObject body = new JSONObject();
            // The caller's object is nested under one key instead of being sent as the top-level
            // body.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            // Success or failure reaches the caller only through the two listeners.
            createClient().setUrl(url).setParams(body).setSuccessListener(successListener).setErrorListener(errorListener).setRetryCount(1).build().sendPlain();
        } catch (JSONException e) {
            // If the body cannot be built, no request is sent and neither listener is called; the
            // exception is only logged.
            LogUtil.logException(logTag, e);
            e.printStackTrace();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940597878L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEvent(String event, JSONObject data) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Goes through the shared FilteredEventLogger instance for this helper's application
        // context.
        FilteredEventLogger.getInstance(this.appContext).logEvent(event, data);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940597878L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the tag string, decoding it afresh on each call.
     */
    @Override
    public String getTag() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String strDecode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708940597878L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strDecode;
    }
}
