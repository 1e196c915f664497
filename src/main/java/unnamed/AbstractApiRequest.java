/*
 * Holds the settings of one Volley API call, copied from a builder. The builder's setters fill the
 * url, method, JSON body, retry policy and listeners, and it takes the device-info token when it
 * is created. A subclass's build() makes the request object, and execute() asks the subclass for
 * the Volley Request and adds it to the queue. The self-typed parameters let each subclass name
 * its own request type, and T types the result passed to the success listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;

import org.json.JSONObject;

/**
 * Base of the built API requests ({@link JsonApiRequest}, {@link JsonVolleyRequest}): a builder
 * collects url, method, body and listeners; {@link #execute()} makes the Volley request and queues it.
 */
public abstract class AbstractApiRequest<R extends AbstractApiRequest<R, T>, T> {

    protected final RequestQueue queue;
    protected final String url;
    protected final int method;
    protected final JSONObject json;
    protected final String token;
    protected final RetryPolicy retryPolicy;
    protected final Callbacks.SuccessListener<T> successListener;
    protected final Callbacks.ErrorListener errorListener;
    protected int responseCode;
    protected boolean useBidCall;

    /**
     * Copies the builder's values once; changing the builder afterwards does not alter this
     * request.
     */
    protected AbstractApiRequest(BaseBuilder<R, T> builder) {
        this.queue = builder.queue;
        this.url = builder.url;
        this.method = builder.method;
        this.json = builder.json;
        this.token = builder.token;
        this.retryPolicy = builder.retryPolicy;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
    }

    /** The Volley request that carries this call; {@code token}, the device info, goes in its header. */
    public abstract Request<?> buildRequest(String token, JSONObject json);

    public void execute() {
        // A fresh Volley request is built on every call, so calling execute twice sends the call
        // twice.
        queue.add(buildRequest(token, json));
    }

    public abstract static class BaseBuilder<R extends AbstractApiRequest<R, T>, T> {

        protected final Context context;
        protected final RequestQueue queue;
        protected String url;
        /**
         * POST unless method() changes it.
         */
        protected int method = Request.Method.POST;
        protected JSONObject json;
        protected String token;
        protected RetryPolicy retryPolicy;
        protected Callbacks.SuccessListener<T> successListener;
        protected Callbacks.ErrorListener errorListener;

        protected BaseBuilder(Context context, RequestQueue queue) {
            this.context = context;
            this.queue = queue;
            // The device info is read when the builder is created, not when the request is sent,
            // and is kept as the string form of what DeviceInfoHelper builds.
            this.token = DeviceInfoHelper.buildDeviceInfo(context).toString();
        }

        /**
         * Each setter returns BaseBuilder, not the subclass's builder type, so a chain of calls
         * reaches only these setters and build().
         */
        public BaseBuilder<R, T> url(String url) {
            this.url = url;
            return this;
        }

        public BaseBuilder<R, T> method(int method) {
            this.method = method;
            return this;
        }

        public BaseBuilder<R, T> json(JSONObject json) {
            this.json = json;
            return this;
        }

        public BaseBuilder<R, T> retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public BaseBuilder<R, T> successListener(Callbacks.SuccessListener<T> successListener) {
            this.successListener = successListener;
            return this;
        }

        public BaseBuilder<R, T> errorListener(Callbacks.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public abstract AbstractApiRequest<R, T> build();
    }
}
