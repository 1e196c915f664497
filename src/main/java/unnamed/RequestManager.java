package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a test-group record ({@link TestRecord}: owner, test name, match flag) to the SDK's server
 * for {@link CachedLoader}; the path is hidden like every other of the SDK's.
 */
public final class RequestManager extends VolleyBaseHelper {

    /**
     * Volatile so that the double-checked lock publishes a fully constructed instance.
     */
    private static volatile RequestManager instance;

    private RequestManager() {
        super(AppUtils3.getApplication());
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * The record goes through fastjson and is then parsed into an org.json object. A JSONException
     * from that step reaches the caller before anything is sent. Method 1 is Volley's POST.
     */
    public void request(TestRecord record, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws JSONException {
        createClient()
                .setUrl(signWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setParams(new JSONObject(JSON.toJSONString(record)))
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
