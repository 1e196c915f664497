package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Loads the privacy-policy config: a GET of the policy URL the last config named, on the SDK's
 * default request queue.
 */
public final class NetworkLoader {

    /**
     * Created eagerly when the class loads. All callers share this one instance.
     */
    private static final NetworkLoader INSTANCE = new NetworkLoader();

    private NetworkLoader() {
    }

    public static NetworkLoader getInstance() {
        return INSTANCE;
    }

    /**
     * A GET with no request body. The listener receives the parsed JSON object, and errorListener
     * receives network or parse failures.
     */
    public void requestPolicyConfig(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        VolleyQueueHolder.getDefaultQueue().add(new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, listener, errorListener));
    }
}
