package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/**
 * The SDK's own event log: events queue in the stat database and go to the stats server in batches;
 * a tracking URL is sent as it is (EventReporter2.trackUrl).
 */
public final class JsonLogger extends AbstractReporter {

    public JsonLogger(Context context) {
        super(context);
    }

    @Override
    public String getEndpoint() {
        return signWithKeyThree("");
    }

    public void sendUrl(String url) {
        requestQueue.add(new StringRequest(Request.Method.GET, url,
                response -> LogUtil.debug(getTag(), url),
                error -> LogUtil.warn(getTag(), String.valueOf(error))));
    }
}
