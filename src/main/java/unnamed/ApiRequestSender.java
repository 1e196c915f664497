package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The user API of {@link UserInfoManager}: the login report, the user info (first load and
 * refresh) and posting the user's keys and accounts. JSON posts on Volley, like {@link ApiRequester2}.
 */
public class ApiRequestSender extends VolleyBaseHelper {

    /**
     * The paths are built once when the class loads and signed on each request in post.
     */
    private static final String PATH_LOGIN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_USER_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_ENTRIES = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequestSender(Context context) {
        super(context);
    }

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Reports a login: the user's id, device, signature and time (or a WeChat user's four ids). */
    public void submitReport(String userId, String deviceId, String signature, String timestamp,
                             Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        // A failed put stops the later puts, but the report is still posted with the keys set so
        // far.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each of the four values goes under its own key; any of them may be null, and org.json
        // then leaves that key out.
        post(PATH_LOGIN, params, successListener, errorListener);
    }

    public void sendEntriesRequest(Map<String, String> entries, Callbacks.SuccessListener<JSONObject> successListener,
                                   Callbacks.ErrorListener errorListener) {
        // Each map entry becomes a string field; a null key in the map makes the JSONObject
        // constructor throw.
        post(PATH_ENTRIES, new JSONObject(entries), successListener, errorListener);
    }

    /** Asks for the user info again (refresh). */
    public void sendPrimaryRequest(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        // Refresh and first load both post an empty body; only the path tells them apart.
        post(PATH_REFRESH, new JSONObject(), successListener, errorListener);
    }

    /** Asks for the user info (first load). */
    public void sendSecondaryRequest(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        post(PATH_USER_INFO, new JSONObject(), successListener, errorListener);
    }

    private void post(String path, JSONObject params, Callbacks.SuccessListener<JSONObject> successListener,
                      Callbacks.ErrorListener errorListener) {
        // Every request here is a POST (method 1) to a path signed with the default key, and its
        // answer goes to the caller's listeners.
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext).url(signWithDefaultKey(path)).json(params)
                .successListener(successListener).errorListener(errorListener).method(1).build();
        request.execute();
    }
}
