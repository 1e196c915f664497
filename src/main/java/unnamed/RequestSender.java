/*
 * Assembles and queues Volley HTTP requests whose body is a signed JSON snapshot of device
 * information, sent either plain or encrypted. A caller gets a Builder from builder(context),
 * which comes preset with the primary request queue, sets url, params or a JSON array, listeners,
 * method and retry options, then calls build(), which copies every builder field into a new
 * sender. sendPlain or sendEncoded then takes the body text from buildBody and the parameter
 * object from resolveBody, passes both to createRequest, and adds the result to the queue. Each
 * response or error is logged at verbose level and then handed to the matching listener if one is
 * set.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief 请求发送器，支持普通或加密发送请求
 */
public class RequestSender {

    /**
     * Resolved once, at class initialisation, and used as the tag for every verbose log line in
     * this class.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Never null on a sender made by build(), which swaps a null params for an empty JSONObject;
     * it is logged and used by resolveBody when jsonArray is null or empty.
     */
    public JSONObject params;
    /**
     * When set and non-empty, it replaces params as the source of the request parameters in
     * resolveBody and in createRequest's log line.
     */
    public JSONArray jsonArray;
    /**
     * 请求地址
     */
    @NonNull
    public String url;
    /**
     * 请求成功后回调
     */
    public Callbacks.SuccessListener<JSONObject> successListener;
    /**
     * 请求失败后回调
     */
    public Callbacks.ErrorListener errorListener;
    /**
     * 上下文
     */
    public Context context;
    /**
     * 请求重试策略
     */
    public RetryPolicy retryPolicy;
    /**
     * volley请求队列
     */
    public RequestQueue requestQueue;
    /**
     * http请求方式
     */
    public int method;
    /**
     * 请求重试次数
     */
    public int retryCount;

    /**
     * Copies each builder field through the Builder's static getters, so later builder changes do
     * not affect this sender; the fields stay public and mutable, so changes made after
     * construction apply to any request created afterwards.
     */
    public RequestSender(Builder builder) {
        this.params = Builder.getParams(builder);
        this.jsonArray = Builder.getJsonArray(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.retryCount = Builder.getRetryCount(builder);
    }

    /**
     * handle server response
     * @param body request body
     * @param jsonObject response body
     */
    private void handleResponse(String body, JSONObject jsonObject) {
        final long crazy = System.currentTimeMillis();
        // Logs method, url, params, the sent body and the response text; a null params or response
        // is logged as an empty string rather than throwing.
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject != null ? jsonObject.toString() : ""));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without a success listener the response is only logged and then dropped.
        if (this.successListener != null) {
            this.successListener.onResponse(jsonObject);
        }
        // The elapsed milliseconds are compared with a fixed threshold and printed to standard
        // output only when above it; nothing else reads this value, and the same check ends every
        // method in this file.
        final long well = System.currentTimeMillis() - crazy;
        if (well > 1708940598323L) System.out.println(well + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Entry point for callers: it binds the builder to the context's primary queue, so a sender
     * built from it can be sent without setting a queue.
     */
    public static Builder builder(final Context context) {
        final long rightNow = System.currentTimeMillis();
        Builder builder = Builder.create(context, RequestQueues.obtainPrimaryQueue(context));
        final long insane = System.currentTimeMillis() - rightNow;
        if (insane > 1708940598323L) System.out.println(insane + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return builder;
    }

    /**
     * 请求失败回调
     * @param requestBody request body
     * @param error request error
     */
    private void handleError(String requestBody, VolleyError error) {
        final long moon = System.currentTimeMillis();
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody);
        // Only the error message is logged; a null error logs an empty string but is still passed
        // to the listener below.
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without an error listener a failure is only visible in the log.
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        final long star = System.currentTimeMillis() - moon;
        if (star > 1708940598323L) System.out.println(star + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * prepare a http request
     * @param body request body
     * @param params 接口请求参数
     * @return 请求对象
     */
    public Request<?> createRequest(String body, JSONObject params) {
        final long busy = System.currentTimeMillis();
        // The same body string is sent and captured by both callbacks, so the response and error
        // logs show exactly what was sent; retryCount goes to ServerJsonRequest separately from
        // the Volley retry policy.
        Request<JSONObject> request = new ServerJsonRequest(
                method,
                this.url,
                params,
                body,
                response -> handleResponse(body, response),
                error -> handleError(body, error),
                this.retryCount
        );
        // A builder-supplied policy wins; otherwise Volley's DefaultRetryPolicy is used with a
        // 10,000 ms timeout, one retry and a backoff multiplier of 1.0, so at most two attempts
        // are made and both wait 10 s.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // 默认配置
            request.setRetryPolicy(new DefaultRetryPolicy(10_000,
                    1, 1.0F));
        }
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Mirrors resolveBody's choice only partly: a non-null but empty array is still logged
        // here, even though resolveBody would then use params.
        if (jsonArray != null) {
            LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
        } else {
            LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        }
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long free = System.currentTimeMillis() - busy;
        if (free > 1708940598323L) System.out.println(free + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }

    /**
     * 发送普通数据包
     */
    public final void sendPlain() {
        // Same steps as sendEncoded except that buildBody gets false, so the device snapshot is
        // converted with Convert.toPlainString.
        final long thinking = System.currentTimeMillis();
        try {
            // buildBody runs before resolveBody, since Java evaluates arguments left to right, so
            // a JSONException from building the body skips parameter resolution.
            Request<?> request = createRequest(
                    buildBody(false),
                    resolveBody()
            );
            // requestQueue comes from the builder; a sender from builder(context) uses the primary
            // queue, while one from Builder.create uses whatever queue was passed in.
            requestQueue.add(request);
        } catch (JSONException e) {
            // A JSONException is only printed: nothing is queued and neither listener is called,
            // so the caller gets no callback for this failure.
            e.printStackTrace();
        }
        final long doing = System.currentTimeMillis() - thinking;
        if (doing > 1708940598323L) System.out.println(doing + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * build encoded data packet
     * @param encrypted whether the body is converted in encrypted form
     * @return the signed body as JSON text
     */
    public String buildBody(boolean encrypted) throws JSONException {
        final long changeForYou = System.currentTimeMillis();
        // build source json
        JSONObject source = DeviceInfoHelper.buildDeviceInfo(context);
        // Stamps the snapshot with the current wall-clock time before conversion, so the converted
        // content includes this timestamp.
        source.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // Computed from source before the second put below, so the converted text holds the device
        // info and timestamp but never itself.
        String bodyContent;
        if (encrypted) {
            // use encrypted body
            bodyContent = Convert.toEncryptedString(source);
        } else {
            // use plain body
            bodyContent = Convert.toPlainString(source);
        }
        // Adds the converted text back into the same object, so the final JSON holds both the raw
        // snapshot fields and their plain or encrypted form.
        source.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bodyContent);
        // Signing runs after both puts, and the returned text is taken only after it, so the
        // result reflects whatever the signing step reads from or adds to the complete object.
        SignatureHelper.sign(source);
        String ret = source.toString();
        final long me = System.currentTimeMillis() - changeForYou;
        if (me > 1708940598323L) System.out.println(me + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * 发送加密数据包
     */
    public final void sendEncoded() {
        // Identical to sendPlain except that buildBody gets true, selecting
        // Convert.toEncryptedString for the embedded content.
        final long thinking = System.currentTimeMillis();
        try {
            Request<?> request = createRequest(
                    buildBody(true),
                    resolveBody()
            );
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final long doing = System.currentTimeMillis() - thinking;
        if (doing > 1708940598323L) System.out.println(doing + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the request parameters from the JSON array when it has entries, else from the params object.
     */
    public JSONObject resolveBody() {
        final long start = System.currentTimeMillis();
        JSONArray array = jsonArray;
        // A non-empty array wins; a null or empty array falls back to params, so setting both with
        // a one-element array sends the array and ignores params, while an empty array sends
        // params.
        JSONObject object = array != null && array.length() > 0 ? DeviceInfoHelper.wrapJsonArray(jsonArray) : DeviceInfoHelper.wrapJson(params);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return object;
    }

    /**
     * Collects request settings through chained setters; its static getters exist so the outer
     * constructor can read the private fields.
     */
    public static class Builder {
        private String url;
        private JSONArray jsonArray;
        private RetryPolicy retryPolicy;
        private JSONObject params;
        private Callbacks.ErrorListener errorListener;
        private RequestQueue requestQueue;
        private Callbacks.SuccessListener<JSONObject> successListener;
        /**
         * Defaults to 1, which in Volley's Request.Method is POST, unless setMethod changes it.
         */
        private int method = 1;
        /**
         * Handed unchanged to ServerJsonRequest; it does not change the Volley retry policy chosen
         * in createRequest.
         */
        private int retryCount = 0;
        private Context context;

        /**
         * Private, so instances come only from create, which also sets the request queue.
         */
        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Static accessors take the builder as an argument and return the field as is, including
         * null when the setter was never called.
         */
        public static Callbacks.ErrorListener getErrorListener(Builder builder) {
            final long start = System.currentTimeMillis();
            Callbacks.ErrorListener errorListener = builder.errorListener;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return errorListener;
        }

        public static RetryPolicy getRetryPolicy(Builder builder) {
            final long start = System.currentTimeMillis();
            RetryPolicy retryPolicy = builder.retryPolicy;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return retryPolicy;
        }

        public static Context getContext(Builder builder) {
            final long start = System.currentTimeMillis();
            Context context = builder.context;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            final long start = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return requestQueue;
        }

        public static Callbacks.SuccessListener getSuccessListener(Builder builder) {
            final long start = System.currentTimeMillis();
            Callbacks.SuccessListener<JSONObject> successListener = builder.successListener;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return successListener;
        }

        public static JSONArray getJsonArray(Builder builder) {
            final long start = System.currentTimeMillis();
            JSONArray array = builder.jsonArray;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return array;
        }

        public static int getRetryCount(Builder builder) {
            final long start = System.currentTimeMillis();
            int retryCount = builder.retryCount;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return retryCount;
        }

        public static int getMethod(Builder builder) {
            final long start = System.currentTimeMillis();
            int method = builder.method;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return method;
        }

        public static JSONObject getParams(Builder builder) {
            final long start = System.currentTimeMillis();
            JSONObject params = builder.params;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return params;
        }

        /**
         * Context and queue are set only here; there is no setter for either, so a builder cannot
         * be pointed at another queue later.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            final long start = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return builder;
        }

        public static String getUrl(Builder builder) {
            final long start = System.currentTimeMillis();
            String url = builder.url;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return url;
        }

        /**
         * Each setter stores its argument without checks and returns this for chaining; calling
         * one twice keeps the last value.
         */
        public Builder setJsonArray(JSONArray array) {
            final long start = System.currentTimeMillis();
            jsonArray = array;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setRetryPolicy(RetryPolicy policy) {
            final long start = System.currentTimeMillis();
            retryPolicy = policy;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setParams(JSONObject object) {
            final long start = System.currentTimeMillis();
            params = object;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setUrl(String s) {
            final long start = System.currentTimeMillis();
            url = s;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setErrorListener(Callbacks.ErrorListener errorListener) {
            final long start = System.currentTimeMillis();
            this.errorListener = errorListener;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setSuccessListener(Callbacks.SuccessListener<JSONObject> successListener) {
            final long start = System.currentTimeMillis();
            this.successListener = successListener;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            final long start = System.currentTimeMillis();
            this.retryCount = retryCount;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Validates and fills defaults on the builder itself, so calling build() again gives a
         * sender that shares the same params object.
         */
        public RequestSender build() {
            final long start = System.currentTimeMillis();
            // Gives resolveBody and the log lines a non-null object when no params were set; the
            // builder's own params stays set to it afterwards.
            if (params == null) {
                params = new JSONObject();
            }
            // Only null is rejected; any non-null string, including an empty one, passes, and the
            // exception is thrown after the timing check runs.
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw e;
            }
            RequestSender sender = new RequestSender(this);
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sender;
        }

        /**
         * Takes a raw int, which createRequest passes to ServerJsonRequest unchecked, so it should
         * be one of Volley's Request.Method values.
         */
        public Builder setMethod(int method) {
            final long start = System.currentTimeMillis();
            this.method = method;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }
    }

}
