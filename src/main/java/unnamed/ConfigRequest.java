/*
 * Issues configuration requests through the client built by the VolleyBaseHelper parent.
 * fetchConfig and fetchConfigFallback each decode an address, sign it with signWithKeyOne, attach
 * the caller's success and error listeners and send the request. The two differ only in the method
 * code given to setMethod, 0 versus 1. Results arrive only through those listeners, since neither
 * method returns a value. Each method also measures its own elapsed time and prints it only when
 * it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 配置请求
 */
public class ConfigRequest extends VolleyBaseHelper {
    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getTag() {
        long currentTimeMillis = System.currentTimeMillis();
        // The tag is decoded afresh on every call rather than read from the tag field.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940597866L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void fetchConfig(Callbacks.SuccessListener<JSONObject> successCallback, Callbacks.ErrorListener errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The address is decoded per call and must pass through signWithKeyOne before it is handed
        // to the client.
        String url = signWithKeyOne(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createClient()
                .setUrl(url)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMethod(0)
                .build()
                .sendPlain();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940597866L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 备用 url
     *
     * @param successCallback 成功回调
     * @param errorCallback   失败返回
     */
    public void fetchConfigFallback(Callbacks.SuccessListener<JSONObject> successCallback, Callbacks.ErrorListener errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = signWithKeyOne(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same chain as fetchConfig, with its own decoded address and method code 1.
        createClient()
                .setUrl(url)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMethod(1)
                .build()
                .sendPlain();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940597866L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
