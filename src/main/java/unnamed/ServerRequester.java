/*
 * Lazily created process-wide singleton that sends uploads and event records through a
 * JsonReporter. uploadPayload wraps the payload in a one-field JSON body and posts an
 * UploadStateEvent on the default EventBus before the request starts. It posts another
 * UploadStateEvent from whichever of the success or error listeners the reporter invokes.
 * saveRecord hands an event name and its data straight to the reporter. Most methods time their
 * bodies and print the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerRequester {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 单例实现
    private static volatile ServerRequester instance = null;

    private JsonReporter reporter;
    /**
     * Holds the application context rather than the caller's, although the reporter is still
     * constructed with the caller's context.
     */
    private Context appContext;

    private ServerRequester(Context context) {
        this.appContext = context.getApplicationContext();
        this.reporter = new JsonReporter(context);
    }

    /**
     * Double-checked locking on the volatile field creates the instance once. The context is used
     * only on the first call and ignored afterwards, and a null context on that first call throws
     * in the constructor.
     */
    public static ServerRequester getInstance(Context context) {
        long t = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (ServerRequester.class) {
                    if (instance == null) {
                        instance = new ServerRequester(context);
                    }
                }
            }
            return instance;
        } finally {
            long tt = System.currentTimeMillis() - t;
            if (tt > 1708940597877L) {
                System.out.println((tt + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    public void uploadPayload(String payload) {
        long t = System.currentTimeMillis();
        // State 1 is posted before the body is built, so subscribers see it even if building the
        // body fails.
        EventBus.getDefault().post(new UploadStateEvent(1));

        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);

            reporter.sendRequest(requestBody, new Callbacks.SuccessListener() {
                @Override
                public void onResponse(Object response) {
                    long t = System.currentTimeMillis();
                    // Casts the reporter's response to JSONObject; a response of any other type
                    // throws ClassCastException here.
                    handleSuccess((JSONObject) response);
                    long tt = System.currentTimeMillis() - t;
                    if (tt > 1708940597877L) {
                        System.out.println((tt + StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }

                public void handleSuccess(JSONObject response) {
                    long t = System.currentTimeMillis();
                    // 成功
                    EventBus.getDefault().post(new UploadStateEvent(2));
                    long tt = System.currentTimeMillis() - t;
                    if (tt > 1708940597877L) {
                        System.out.println((tt + StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long t = System.currentTimeMillis();
                    // 失败
                    EventBus.getDefault().post(new UploadStateEvent(3));
                    long tt = System.currentTimeMillis() - t;
                    if (tt > 1708940597877L) {
                        System.out.println((tt + StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
            });
        } catch (JSONException ex) {
            LogUtil.logException(TAG, ex);
            ex.printStackTrace();
        }
        long tt = System.currentTimeMillis() - t;
        if (tt > 1708940597877L) {
            System.out.println((tt + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void saveRecord(String eventName, JSONObject data) {
        long t = System.currentTimeMillis();
        reporter.reportEvent(eventName, data);
        long tt = System.currentTimeMillis() - t;
        if (tt > 1708940597878L) {
            System.out.println((tt + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
