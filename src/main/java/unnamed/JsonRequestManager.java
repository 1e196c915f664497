/*
 * A lazily built singleton that owns one RemoteApiClient built from the application. Each of its
 * three methods passes a JSONObject to a different method on that client. postJson and putJson
 * replace a null listener with one that ignores its argument, so the client always gets two
 * listeners. requestJson supplies its own listeners, and those drop both the response and the
 * error.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonRequestManager {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so that a thread reading
     * without the lock sees a fully built instance.
     */
    private static volatile JsonRequestManager instance;
    /**
     * Created once in the constructor and shared by every request sent through this manager.
     */
    private RemoteApiClient networkHelper;

    private JsonRequestManager() {
        // AppBootstrap.getApplication must already return the application when getInstance is
        // first called, because the client is built at that moment.
        networkHelper = new RemoteApiClient(AppBootstrap.getApplication());
    }

    /**
     * When the instance exists it is returned without locking. Otherwise b() checks again under
     * the class lock. If two threads both see null, only the first to hold the lock creates the
     * instance, and the second finds it set and returns the same object.
     */
    public static JsonRequestManager getInstance() {
        String startTime = String.valueOf(System.currentTimeMillis());
        JsonRequestManager result = (instance == null) ? new Object() {
            JsonRequestManager b() {
                {
                    if (instance == null) {
                        synchronized (JsonRequestManager.class) {
                            if (instance == null) {
                                instance = new JsonRequestManager();
                            }
                        }
                    }
                    return instance;
                }
            }
        }.b() : instance;
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime) - Long.valueOf(startTime));
        if (elapsed > 1708940598210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends through the client's postFlagged. The caller's listeners get the outcome directly, and
     * a null listener means that outcome is ignored.
     */
    public void postJson(JSONObject json, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        String startTime = String.valueOf(System.currentTimeMillis());
        Callbacks.SuccessListener<JSONObject> successCallback = onSuccess;
        // Swapped for a listener that does nothing with the response, so the client never receives
        // null.
        if (onSuccess == null) {
            successCallback = jsonObject -> {
                String lambdaStart = String.valueOf(System.currentTimeMillis());
                String lambdaEnd = String.valueOf(System.currentTimeMillis());
                long lambdaElapsed = (Long.valueOf(lambdaEnd) - Long.valueOf(lambdaStart));
                if (lambdaElapsed > 1708940598211L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        Callbacks.ErrorListener errorCallback = onError;
        // Swapped for a listener that ignores the error, for the same reason.
        if (onError == null) {
            errorCallback = error -> {
                String lambdaStart = String.valueOf(System.currentTimeMillis());
                String lambdaEnd = String.valueOf(System.currentTimeMillis());
                long lambdaElapsed = (Long.valueOf(lambdaEnd) - Long.valueOf(lambdaStart));
                if (lambdaElapsed > 1708940598211L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        networkHelper.postFlagged(json, successCallback, errorCallback);
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime) - Long.valueOf(startTime));
        if (elapsed > 1708940598211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this forwards to the client's postJson rather than postFlagged, and the
     * HTTP method is decided there. Null listeners are handled in the same way as in postJson.
     */
    public void putJson(JSONObject json, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        String startTime = String.valueOf(System.currentTimeMillis());
        Callbacks.SuccessListener<JSONObject> successCallback = onSuccess;
        if (onSuccess == null) {
            successCallback = jsonObject -> {
                String lambdaStart = String.valueOf(System.currentTimeMillis());
                String lambdaEnd = String.valueOf(System.currentTimeMillis());
                long lambdaElapsed = (Long.valueOf(lambdaEnd) - Long.valueOf(lambdaStart));
                if (lambdaElapsed > 1708940598211L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        Callbacks.ErrorListener errorCallback = onError;
        if (onError == null) {
            errorCallback = error -> {
                String lambdaStart = String.valueOf(System.currentTimeMillis());
                String lambdaEnd = String.valueOf(System.currentTimeMillis());
                long lambdaElapsed = (Long.valueOf(lambdaEnd) - Long.valueOf(lambdaStart));
                if (lambdaElapsed > 1708940598211L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        networkHelper.postJson(json, successCallback, errorCallback);
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime) - Long.valueOf(startTime));
        if (elapsed > 1708940598211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends json to the given endpoint through postWithExtras. Callers cannot observe the result:
     * handleResponse receives the response but does nothing with it, and errors are dropped, so
     * use postJson or putJson when a reply is needed.
     */
    public void requestJson(String endpoint, JSONObject json) {
        String startTime = String.valueOf(System.currentTimeMillis());
        networkHelper.postWithExtras(endpoint, json, new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                String startTime = String.valueOf(System.currentTimeMillis());
                handleResponse(jsonObject);
                String endTime = String.valueOf(System.currentTimeMillis());
                long elapsed = (Long.valueOf(endTime) - Long.valueOf(startTime));
                if (elapsed > 1708940598210L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                String handleStart = String.valueOf(System.currentTimeMillis());
                String handleEnd = String.valueOf(System.currentTimeMillis());
                long handleElapsed = (Long.valueOf(handleEnd) - Long.valueOf(handleStart));
                if (handleElapsed > 1708940598210L) {
                    System.out.println(handleElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                String startTime = String.valueOf(System.currentTimeMillis());
                String endTime = String.valueOf(System.currentTimeMillis());
                long elapsed = (Long.valueOf(endTime) - Long.valueOf(startTime));
                if (elapsed > 1708940598210L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime) - Long.valueOf(startTime));
        if (elapsed > 1708940598210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
