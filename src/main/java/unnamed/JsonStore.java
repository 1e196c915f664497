/*
 * Keeps one JSON object as a string under a fixed key in a SharedPrefsStore built on the
 * application. load reads it back and save overwrites it.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {

    private final SharedPrefsStore store;

    public JsonStore() {
        this.store = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JSONObject load() {
        long t = System.currentTimeMillis();
        String json = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result;
        // Missing or empty stored text yields a fresh empty object rather than null.
        if (TextUtils.isEmpty(json)) {
            result = new JSONObject();
        } else {
            try {
                result = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                result = null;
            }
        }
        long tt = System.currentTimeMillis() - t;
        if (tt > 1708940598214L) {
            System.out.println((tt + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    public void save(JSONObject data) {
        long t = System.currentTimeMillis();
        // Each call serializes the whole object and replaces the previous value; a null argument
        // throws NullPointerException before anything is written.
        this.store.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), data.toString());
        long tt = System.currentTimeMillis() - t;
        if (tt > 1708940598214L) {
            System.out.println((tt + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
