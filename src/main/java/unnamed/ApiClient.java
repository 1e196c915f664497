/*
 * Sends JSON requests through a request builder and routes each endpoint path through
 * signWithDefaultKey. That method asks DeviceInfoHelper.makeToken for a value built from the mode
 * code, getTag and the path, and uses the result as the request URL. postJsonArray and postJson
 * wrap caller strings in a JSONObject under decoded keys. fetchString sends an empty object and
 * hands the reply on as text. Results reach callers only through the supplied listeners, and each
 * method times itself and prints the elapsed time when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * 网络请求工具类
 */
public class ApiClient extends VolleyBaseHelper {

    /**
     * appContext, which the request builders below use, is inherited from VolleyBaseHelper and set
     * up by this super call.
     */
    public ApiClient(Context context) {
        super(context);
    }

    @Override
    public String signWithDefaultKey(String context) {
        long startTime = System.currentTimeMillis();
        // Whatever makeToken returns is passed straight to url() by each request method, so this
        // return value is the full request address.
        String string = DeviceInfoHelper.makeToken(DeviceInfoHelper.getModeCode(), getTag(), context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getTag() {
        long startTime = System.currentTimeMillis();
        // The decoded tag also feeds makeToken as its second argument, so changing it changes
        // every signed URL.
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public void postJsonArray(String value, List<String> values, Callbacks.SuccessListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = signWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject req = new JSONObject();
        try {
            req.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // The array entry is added only when the list has at least one element, so null and
            // empty lists give the same one-field body. For example, ["a","b"] adds a two-element
            // JSONArray.
            if (values != null && values.size() > 0)
                req.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(values));
        } catch (JSONException e) {
            // On a JSONException the request still goes out with whatever fields were put before
            // the failure.
            e.printStackTrace();
        }
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext).url(url).json(req).method(1).successListener(responseListener).errorListener(errorListener).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchString(Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = signWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext).url(url).json(new JSONObject()).successListener(response -> {
            long callbackStart = System.currentTimeMillis();
            // The JSONObject reply is serialized with toString, so the caller gets JSON text
            // rather than parsed fields.
            listener.onResponse(response.toString());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708940598137L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).errorListener(errorListener).method(1).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postJson(String value, Callbacks.SuccessListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = signWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject req = new JSONObject();
        try {
            // Same body as postJsonArray without the list entry. A null value leaves the body
            // empty, because org.json's put with null removes the key.
            req.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext).url(url).json(req).method(1).successListener(responseListener).errorListener(errorListener).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
