/*
 * Posts one string, wrapped in a JSON object, through the client builder inherited from
 * VolleyBaseHelper to a path signed with the default key. getTag and getSecretKey override
 * base-class hooks, and the key depends on AppBootstrap's privacy state. All three methods time
 * themselves.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonPostTask extends VolleyBaseHelper {

    public JsonPostTask(Context context) {
        super(context);
    }

    public void postJson(String content, Callbacks.SuccessListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Signing happens before the try block, so a failure here propagates to the caller instead
        // of being printed.
        String path = signWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            // The content is the only entry, under one decoded key; put may throw JSONException,
            // which the catch below handles.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            // The caller gets results only through these listeners, because postJson itself
            // returns nothing.
            createClient()
                    .setUrl(path)
                    .setParams(params)
                    .setSuccessListener(responseListener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .build()
                    .sendPlain();
        } catch (Exception e) {
            // Any exception from building or sending is printed and then swallowed, so postJson
            // still returns normally.
            e.printStackTrace();
        }
        // Prints the elapsed time when it exceeds the threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598138L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598138L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // A privacy state of 0 selects the first key and any other value selects the second, so
        // the key can change if that state changes between calls.
        if (AppBootstrap.getPrivacyState() == 0) {
            String key = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return key;
        } else {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598138L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
    }
}
