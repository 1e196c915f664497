/*
 * Requests the ad configuration from the server through Volley. requestConfig posts an empty JSON
 * body to a URL signed from a fixed path and hands the outcome to the caller's listeners. getTag
 * and getHostType give a fixed tag and the device mode type from DeviceInfoHelper.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class AdConfigRequest extends VolleyBaseHelper {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getTag() {
        long start = System.currentTimeMillis();
        String str =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long result = System.currentTimeMillis() - start;
        if (result > 1708940598298L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    public String getHostType() {
        long start = System.currentTimeMillis();
        String str =  DeviceInfoHelper.getModeType();
        long result = System.currentTimeMillis() - start;
        if (result > 1708940598298L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    public void requestConfig(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The URL comes from the base class and is built outside the try block, so an exception
        // here reaches the caller instead of errorListener.
        String signKey = signWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject requestBody = new JSONObject();
            // With a 30000 ms first timeout, one retry and multiplier 1.0, Volley doubles the
            // timeout, so the retry waits up to 60000 ms.
            JsonApiRequest.newBuilder(AppBootstrap.getApplication()).url(signKey)
                    .json(requestBody).successListener(successListener)
                    .errorListener(errorListener).method(Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F))
                    .build().execute();
        } catch (Exception ex) {
            // A failure while building or sending the request goes to errorListener as a
            // VolleyError, and a null listener drops it.
            LogUtil.logException(TAG, ex);
            ex.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(ex));
            }
        }

        long result = System.currentTimeMillis() - start;
        if (result > 1708940598298L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
