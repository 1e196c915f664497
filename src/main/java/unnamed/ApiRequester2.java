/*
 * Sends JSON requests to the server through the VolleyBaseHelper base class, one public method per
 * endpoint path. Every request method follows the same order: it turns its path constant into a
 * URL with signWithDefaultKey, fills a JSONObject from its arguments, and builds a JsonApiRequest
 * on appContext with the caller's success and error listeners and method code 1. It then executes
 * that request and returns without waiting, so the caller gets results only through the listeners.
 * The methods differ only in the path used and in which keys they add or leave out.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequester2 extends VolleyBaseHelper {

    /**
     * The path constants are resolved once at class load, and each one is used by exactly one
     * request method below.
     */
    private static final String PATH_AUTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_BATCH = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String PATH_SINGLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String PATH_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String PATH_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String PATH_EXPOSE = StringDecoder.decode(new byte[]{}, new byte[]{});


    public ApiRequester2(Context context) {
        super(context);
    }

    /**
     * Returns whatever DeviceInfoHelper.getModeType gives, read fresh on each call.
     */
    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoHelper.getModeType();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Two string arguments are optional and two ints are always sent; a call with null or empty
     * optionalValue and extraValue sends only the value and both numbers.
     */
    public void requestWithExtras(String optionalValue, String value, int number, int extraNumber, String extraValue, Callbacks.SuccessListener<JSONObject> successListener,
                                  Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The URL is built before the body, and a failure while filling the body does not stop the
        // request.
        String url = signWithDefaultKey(PATH_BATCH);
        JSONObject params = new JSONObject();
        try {
            // TextUtils.isEmpty treats null and "" alike, so both leave this key out of the body.
            if (!TextUtils.isEmpty(optionalValue)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionalValue);
            }
            // In org.json a null value removes the key instead of storing it, so a null value here
            // sends no key.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraNumber);
            if (!TextUtils.isEmpty(extraValue)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
            }
        } catch (JSONException e) {
        }
        // The success and error listeners given by the caller are the only way the result comes
        // back.
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext).url(url).json(params)
                .successListener(successListener).errorListener(errorListener).method(1).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike requestWithOptionalKey, an empty param makes the body null rather than an empty
     * object.
     */
    public void requestWithOptionalParam(String param, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = signWithDefaultKey(PATH_SINGLE);
        // no body is sent when the value is empty
        JSONObject params = null;
        if (!TextUtils.isEmpty(param)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            } catch (JSONException e) {
            }
        }
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext).url(url).json(params)
                .successListener(successListener).errorListener(errorListener).method(1).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The param is put without an emptiness check; an empty string is sent as is, while a null
     * leaves the body as an empty object because org.json's put drops keys with null values.
     */
    public void requestWithParam(String param, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = signWithDefaultKey(PATH_EXPOSE);
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        } catch (JSONException e) {
        }
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext).url(url).json(params)
                .successListener(successListener).errorListener(errorListener).method(1).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body always carries a fourth key fixed to 1 next to the caller's value and number, so
     * only optionalValue can be left out.
     */
    public void requestWithPageInfo(String optionalValue, String value, int number, Callbacks.SuccessListener<JSONObject> successListener,
                                    Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = signWithDefaultKey(PATH_PAGE);
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(optionalValue)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionalValue);
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
            // This key takes the constant 1 on every call; callers cannot change it.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException e) {
        }
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext).url(url).json(params)
                .successListener(successListener).errorListener(errorListener).method(1).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty JSONObject is sent rather than a null body, so the server always gets a JSON
     * object.
     */
    public void requestWithoutParams(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = signWithDefaultKey(PATH_PREFIX);
        JSONObject params = new JSONObject();
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext).url(url).json(params)
                .successListener(successListener).errorListener(errorListener).method(1).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty value still sends a JSON object, just one with no keys, unlike
     * requestWithOptionalValue, which sends a null body.
     */
    public void requestWithOptionalKey(String value, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = signWithDefaultKey(PATH_CLICK);
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(value)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
        } catch (JSONException e) {
        }
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext).url(url).json(params)
                .successListener(successListener).errorListener(errorListener).method(1).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the body lazily like requestWithOptionalParam: when value is null or empty, params
     * stays null and the builder gets no JSON object.
     */
    public void requestWithOptionalValue(String value, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = signWithDefaultKey(PATH_AUTH);
        JSONObject params = null;
        if (!TextUtils.isEmpty(value)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            } catch (JSONException e) {
            }
        }
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext).url(url).json(params)
                .successListener(successListener).errorListener(errorListener).method(1).build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
