/*
 * Builds Volley JSON requests that report each successful call to two optional listeners: a cache
 * listener, which gets the body that resolveBody last produced, and a response listener, which
 * gets the server's reply. RequestBuilder2 gathers settings into a RequestSender builder plus the
 * two listeners, and build() hands them to the constructor. createRequest wires ServerJsonRequest
 * callbacks to handleResponse and handleError. A success then flows through the inherited
 * successListener into dispatchResponse. The cachedResponse field carries the body from
 * resolveBody to the later success callback.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request sender whose success path fans out to a cache listener and a response listener, instead
 * of one inherited success listener.
 */
public final class CachedJsonRequest extends RequestSender {

    /**
     * Gets the parsed server reply on success; may be null, in which case that delivery is
     * skipped.
     */
    private final Callbacks.SuccessListener<JSONObject> responseListener;
    /**
     * Gets the stored request body on success, before the response listener runs; may be null, in
     * which case that delivery is skipped.
     */
    private final Callbacks.SuccessListener<JSONObject> cacheListener;
    /**
     * Written by resolveBody and read on success. It stays null until resolveBody runs on this
     * instance, so a cache listener would then receive null.
     */
    private JSONObject cachedResponse;

    /**
     * Passes the builder's helper to the superclass, which takes over the shared settings, then
     * copies the two listeners, which this class keeps itself.
     */
    public CachedJsonRequest(RequestBuilder2 builder) {
        super(RequestBuilder2.getHelper(builder));
        this.responseListener = RequestBuilder2.getResponseListener(builder);
        this.cacheListener = RequestBuilder2.getCacheListener(builder);
        // Replaces the inherited success listener so handleResponse's call to successListener is
        // routed through dispatchResponse rather than straight to a caller.
        this.successListener = new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                dispatchResponse(response);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940597803L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Hands the resolved body to the cache listener, then the response to the response listener.
            public void dispatchResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                if (CachedJsonRequest.getCacheListener(CachedJsonRequest.this) != null) {
                    // The cache listener receives the stored body, not the network response, so
                    // its argument reflects the most recent resolveBody call.
                    CachedJsonRequest.getCacheListener(CachedJsonRequest.this).onResponse(CachedJsonRequest.getCachedResponse(CachedJsonRequest.this));
                }
                if (CachedJsonRequest.getResponseListener(CachedJsonRequest.this) != null) {
                    // Runs second, so a response listener can rely on the cache listener having
                    // already been notified for the same success.
                    CachedJsonRequest.getResponseListener(CachedJsonRequest.this).onResponse(response);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940597803L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    /**
     * Static accessor taking the instance explicitly, used by the anonymous listener to read the
     * private field.
     */
    public static JSONObject getCachedResponse(CachedJsonRequest request) {
        long start = System.currentTimeMillis();
        JSONObject result = request.cachedResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940597804L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static accessor for the response listener, read by dispatchResponse each time a success
     * arrives.
     */
    public static Callbacks.SuccessListener<JSONObject> getResponseListener(CachedJsonRequest request) {
        long start = System.currentTimeMillis();
        Callbacks.SuccessListener<JSONObject> result = request.responseListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940597804L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Error path for the request made in createRequest. It logs the method, the base url, the
     * params, the url argument and the error message, then forwards the error. A null error logs
     * an empty message but is still passed on.
     */
    private void handleError(String url, VolleyError error) {
        long start = System.currentTimeMillis();
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // errorListener comes from the superclass via the builder's setErrorListener; when none
        // was set, errors are only logged.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940597804L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the Volley request for one call. The base url field and the url argument are both
     * passed to ServerJsonRequest, and the argument shadows the field inside this method. Success
     * and failure are bound to handleResponse and handleError with the same url, so their logs
     * match this call.
     */
    @Override
    public Request<?> createRequest(String url, JSONObject body) {

        long start = System.currentTimeMillis();

        Request<JSONObject> request = new ServerJsonRequest(method, this.url, body, url,
                response -> handleResponse(url, response),
                error -> handleError(url, error),
                this.retryCount);

        // A retry policy set through the builder wins. Otherwise DefaultRetryPolicy(30000, 0, 1f)
        // applies: a 30000 ms timeout, zero Volley retries and a backoff multiplier of 1.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        }
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // When a JSON array was supplied it is logged in place of params; only one of the two
        // appears in the log.
        if (jsonArray != null) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
        } else {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        }
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940597804L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Delegates body resolution to the superclass and stores the result in cachedResponse in the
     * same step. This is the only place the cache listener's payload is set.
     */
    @Override
    public JSONObject resolveBody() {
        long start = System.currentTimeMillis();
        JSONObject result = cachedResponse = super.resolveBody();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940597804L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static accessor for the cache listener, read by dispatchResponse before the response
     * listener.
     */
    public static Callbacks.SuccessListener<JSONObject> getCacheListener(CachedJsonRequest request) {
        long start = System.currentTimeMillis();
        Callbacks.SuccessListener<JSONObject> result = request.cacheListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940597804L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Success path for the request made in createRequest. It logs the call details and the
     * response, or an empty string for a null response, then passes the response to
     * successListener.
     */
    private void handleResponse(String url, JSONObject response) {
        long start = System.currentTimeMillis();
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // successListener is the anonymous listener set in the constructor, so this call reaches
        // dispatchResponse.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940597804L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fluent builder. Most setters forward to the RequestSender builder, while the two JSON
     * listeners are kept here because the superclass has no slot for them.
     */
    public static class RequestBuilder2 {
        /**
         * Created once per builder from the context and handed as-is to the superclass by the
         * CachedJsonRequest constructor.
         */
        private final Builder helper;
        private Callbacks.SuccessListener<JSONObject> responseListener;
        private Callbacks.SuccessListener<JSONObject> cacheListener;

        public RequestBuilder2(Context context) {
            helper = RequestSender.builder(context);
        }

        /**
         * Stored on the helper; createRequest falls back to its default policy only when this was
         * never set or was set to null.
         */
        public RequestBuilder2 setRetryPolicy(RetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            helper.setRetryPolicy(retryPolicy);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * When set, createRequest logs this array instead of the params.
         */
        public RequestBuilder2 setJsonArray(JSONArray params) {
            long start = System.currentTimeMillis();
            helper.setJsonArray(params);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Listener that will receive the body stored by resolveBody on each success.
         */
        public RequestBuilder2 setCacheListener(Callbacks.SuccessListener<JSONObject> cacheListener) {
            long start = System.currentTimeMillis();
            this.cacheListener = cacheListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Forwards the object to the helper as params, the value handleResponse and handleError
         * log.
         */
        public RequestBuilder2 setRequestBody(JSONObject jsonRequest) {
            long start = System.currentTimeMillis();
            helper.setParams(jsonRequest);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Forwards its argument to the helper's setUrl, which supplies the base url later passed
         * to ServerJsonRequest.
         */
        public RequestBuilder2 setTag(String url) {
            long start = System.currentTimeMillis();
            helper.setUrl(url);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call builds a new request from the builder's current state. Setters called after
         * build() change the shared helper but not the listeners already copied.
         */
        public CachedJsonRequest build() {
            long start = System.currentTimeMillis();
            CachedJsonRequest result = new CachedJsonRequest(this);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Stored on the helper and read by handleError.
         */
        public RequestBuilder2 setErrorListener(Callbacks.ErrorListener errorListener) {
            long start = System.currentTimeMillis();
            helper.setErrorListener(errorListener);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Listener that will receive the parsed server response, after the cache listener.
         */
        public RequestBuilder2 setResponseListener(Callbacks.SuccessListener<JSONObject> responseListener) {
            long start = System.currentTimeMillis();
            this.responseListener = responseListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Forwards to the helper's setRetryCount; the value reaches ServerJsonRequest as
         * retryCount, separate from the Volley retry policy.
         */
        public RequestBuilder2 setMaxRetries(int maxRetries) {
            long start = System.currentTimeMillis();
            helper.setRetryCount(maxRetries);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Forwards its argument to the helper's setMethod; that value is the method later passed
         * to ServerJsonRequest and logged.
         */
        public RequestBuilder2 setTimeout(int method) {
            long start = System.currentTimeMillis();
            helper.setMethod(method);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Static accessor the CachedJsonRequest constructor uses to copy the response listener.
         */
        public static Callbacks.SuccessListener<JSONObject> getResponseListener(RequestBuilder2 builder) {
            long start = System.currentTimeMillis();
            Callbacks.SuccessListener<JSONObject> result = builder.responseListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Static accessor that exposes the helper to the constructor's super call.
         */
        public static Builder getHelper(RequestBuilder2 builder) {
            long start = System.currentTimeMillis();
            Builder result = builder.helper;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Static accessor the CachedJsonRequest constructor uses to copy the cache listener.
         */
        public static Callbacks.SuccessListener<JSONObject> getCacheListener(RequestBuilder2 builder) {
            long start = System.currentTimeMillis();
            Callbacks.SuccessListener<JSONObject> result = builder.cacheListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940597803L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
