/*
 * Builds a Volley string request for a URL and routes its outcome back to listeners set by the
 * caller. A caller gets a Builder from newBuilder, which pairs the context with the primary
 * request queue. build refuses a null url and otherwise passes the builder to the constructor.
 * buildRequest then creates a GET StringRequest whose success and error callbacks capture the
 * given tag and end in handleResponse or handleError. Those two optionally log the url, json, tag
 * and outcome, then forward to the inherited successListener or errorListener. Each method times
 * itself and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class JsonVolleyRequest extends AbstractApiRequest<JsonVolleyRequest, String> {

    /**
     * Concrete builder for this request type; url and the other values it hands on are fields it
     * inherits from BaseBuilder.
     */
    public static class Builder extends BaseBuilder<JsonVolleyRequest, String> {
        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Delegates to build, so it throws the same IllegalArgumentException on a null url; it
         * only adds the timing check and widens the return type to the abstract request.
         */
        public AbstractApiRequest<JsonVolleyRequest, String> create() {
            long startTime = System.currentTimeMillis();
            AbstractApiRequest<JsonVolleyRequest, String> result = build();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            // Prints the elapsed time only when it exceeds this fixed millisecond threshold; the
            // same check closes every method in the file.
            if (costTime > 1708940598322L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        public JsonVolleyRequest build() {
            long startTime = System.currentTimeMillis();
            // A request cannot be built without a url, so this fails fast here rather than later,
            // when buildRequest would hand url to StringRequest.
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The timing check still runs before the throw, so a failed build is measured the
                // same way as a successful one.
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1708940598322L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw e;
            }

            // Passes the builder itself to the constructor, which forwards it unchanged to the
            // superclass.
            JsonVolleyRequest result = new JsonVolleyRequest(this);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708940598322L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Public, so it accepts any BaseBuilder of the matching type and not only Builder; calling it
     * directly skips the null-url check in build.
     */
    public JsonVolleyRequest(BaseBuilder<JsonVolleyRequest, String> builder) {
        super(builder);
    }

    /**
     * Static entry point: the returned builder is bound to whatever queue obtainPrimaryQueue
     * returns for this context.
     */
    public static BaseBuilder<JsonVolleyRequest, String> newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        BaseBuilder<JsonVolleyRequest, String> result =
                new Builder(context, RequestQueues.obtainPrimaryQueue(context));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708940598322L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Request<?> buildRequest(String tag, JSONObject param) {
        long startTime = System.currentTimeMillis();
        Callbacks.SuccessListener<String> responseListener = response ->
                handleResponse(tag, response);
        Callbacks.ErrorListener errorListener = error -> handleError(tag, error);
        Request<?> result =
                new com.android.volley.toolbox.StringRequest(Request.Method.GET, url, responseListener, errorListener);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708940598322L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void handleResponse(final String tag, String response) {
        long startTime = System.currentTimeMillis();
        // All logging sits behind isEnabled, so when it is off the method only forwards the
        // response; json and response are null-guarded and logged as empty text.
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + url);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + url);

            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (json != null ? json.toString() : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (response != null ? response : ""));

            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Without a registered success listener the response goes nowhere after logging.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708940598322L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleError(final String tag, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Mirrors handleResponse but logs error.getMessage() instead of a body; a null error logs
        // as empty text and is still passed on.
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + url);

            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (json != null ? json.toString() : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (error != null ? error.getMessage() : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The error is forwarded as is, null included, to the inherited errorListener when one is
        // set.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708940598322L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
