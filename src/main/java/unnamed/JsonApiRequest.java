/*
 * Builds Volley requests that post a JSON object as an encoded body and unwrap a JSON envelope
 * from the reply. newBuilder creates a Builder on the queue from RequestQueues.obtainPrimaryQueue,
 * and the Builder produces a JsonApiRequest. buildRequest wraps that request's settings in a
 * BodyStringRequest and gives it listeners that log, then forward to the success and error
 * listeners kept by the base class. BodyStringRequest encodes the body with Convert and may decode
 * the reply in parseNetworkResponse. deliverResponse sends the reply text through handleJsonBody,
 * which checks a code field against the success code, and the data text it passes on is parsed
 * into a JSONObject by the listener handed to the JsonRequest constructor.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request type whose builder yields JsonApiRequest instances and whose callers receive JSONObject
 * results.
 */
public final class JsonApiRequest extends AbstractApiRequest<JsonApiRequest, JSONObject> {

    public JsonApiRequest(BaseBuilder<JsonApiRequest, JSONObject> builder) {
        super(builder);
        // Overwrites whatever the base constructor set, so a freshly built request hands 0 to
        // BodyStringRequest as the code that marks a successful reply.
        responseCode = BodyStringRequest.DEFAULT_CODE;
    }

    /**
     * Logs method, url, the connected BSSID value and the error message when logging is on, then
     * forwards the error; a null error logs an empty message instead of throwing.
     */
    private void logAndDeliverError(String connectedBSSID, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + "");
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + connectedBSSID);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no error listener configured, the error is logged and then dropped.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long endTime = System.currentTimeMillis();
        long delta = endTime - startTime;
        if (delta > 1708940598327L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Success counterpart of logAndDeliverError: it logs the same request details plus the
     * response text, then hands the parsed object to the base class's success listener if one is
     * set.
     */
    private void logAndDeliverResponse(String connectedBSSID, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + "");
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + connectedBSSID);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        //call back
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long endTime = System.currentTimeMillis();
        long delta = endTime - startTime;
        if (delta > 1708940598327L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Each call creates a new Builder bound to the queue returned for this context; no builder
     * state is shared between calls.
     */
    public static BaseBuilder<JsonApiRequest, JSONObject> newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        BaseBuilder<JsonApiRequest, JSONObject> results = new Builder(context, RequestQueues.obtainPrimaryQueue(context));
        long endTime = System.currentTimeMillis();
        long delta = endTime - startTime;
        if (delta > 1708940598327L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return results;
    }

    /**
     * The json argument becomes the request body, while the log further down prints the json field
     * instead, so the two can differ if a caller passes another object.
     */
    @Override
    public Request<?> buildRequest(final String connectedBSSID, JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Both lambdas capture connectedBSSID, so each delivery logs the value that belonged to
        // this particular request.
        Callbacks.SuccessListener<JSONObject> successListener = response -> {
            logAndDeliverResponse(connectedBSSID, response);
        };
        Callbacks.ErrorListener errorListener = error -> logAndDeliverError(connectedBSSID, error);
        //get request
        Request<String> results = new BodyStringRequest(method, url, json, connectedBSSID, useBidCall, successListener, errorListener, responseCode);

        // A retry policy from the builder takes precedence. The fallback uses a 10000 ms timeout,
        // one retry and a backoff multiplier of 1.0, so under Volley's rule the retry waits 10000
        // + 10000 × 1.0 = 20000 ms.
        if (retryPolicy != null) {
            results.setRetryPolicy(retryPolicy);
        } else {
            results.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            if (this.json != null) {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.json.toString());
            } else {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + "");
            }
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + connectedBSSID);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long delta = endTime - startTime;
        if (delta > 1708940598327L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return results;
    }

    /**
     * Sends encoded JSON and receives raw text; the text is interpreted later in handleJsonBody,
     * not in parseNetworkResponse.
     */
    public static class BodyStringRequest extends JsonRequest<String> {

        public static final int DEFAULT_CODE = 0;

        /**
         * Value the reply's code field must equal for the data part to count as a success.
         */
        private int successCode = DEFAULT_CODE;//请求成功code

        /**
         * When true, response bytes are passed through Convert.decode before any JSON parsing. The
         * request body is encoded either way.
         */
        private boolean compressed;
        /**
         * Sent as the value of a single request header; it may be rewritten in the constructor.
         */
        private String connectedBSSID;

        /**
         * json must not be null, because its text is encoded for the body here. The success path
         * parses the final response text into a JSONObject before calling successListener.
         */
        public BodyStringRequest(int method, String url, JSONObject json, String connectedBSSID, boolean compressed, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener, int code) {
            super(method, url, Convert.encode(json.toString()), response -> {
                long startTime = System.currentTimeMillis();
                if (successListener != null) {
                    try {
                        // Response text that is not a JSON object, such as an array or a bare
                        // string, goes to errorListener wrapped in a VolleyError. With no success
                        // listener the response is ignored.
                        successListener.onResponse(new JSONObject(response));
                    } catch (JSONException jsonE) {
                        errorListener.onErrorResponse(new VolleyError(jsonE));
                    }
                }
                long endTime = System.currentTimeMillis();
                long delta = endTime - startTime;
                if (delta > 1708940598327L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }, errorListener);
            this.compressed = compressed;
            if (LogUtil.isEnabled()) {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(json.toString()));
            }
            successCode = code;
            this.connectedBSSID = connectedBSSID;
            // If connectedBSSID is JSON object text containing a certain key, that key is removed
            // and the re-serialized object replaces the stored value. Plain text that does not
            // parse throws JSONException, which is swallowed, so the value is kept unchanged.
            try {
                JSONObject connectJson = new JSONObject(connectedBSSID);
                if (connectJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    connectJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.connectedBSSID = connectJson.toString();
                }
            } catch (JSONException e) {
            }
        }


        /**
         * A non-empty connectedBSSID yields a new map holding only that one header, in place of
         * the superclass headers. An empty or null value falls back to super.getHeaders().
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(connectedBSSID)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.connectedBSSID);
                long endTime = System.currentTimeMillis();
                long delta = endTime - startTime;
                if (delta > 1708940598327L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return headers;
            }else{
                Map<String, String> headers = super.getHeaders();
                long endTime = System.currentTimeMillis();
                long delta = endTime - startTime;
                if (delta > 1708940598327L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return headers;
            }

        }

        /**
         * Content type comes from a fixed value returned by StringDecoder.decode, not from
         * JsonRequest's default.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1708940598327L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return s;
        }


        /**
         * Takes the envelope text from parseNetworkResponse and either passes its data part to the
         * listener chain or turns it into an error. A null text delivers a fixed fallback string
         * straight away.
         */
        public void handleJsonBody(String jsonStr) {
            long startTime = System.currentTimeMillis();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonStr);
            if (jsonStr == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long delta = endTime - startTime;
                if (delta > 1708940598327L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            try {
                JSONObject obj = new JSONObject(jsonStr);


                // optInt returns 0 when the key is missing or not numeric. With the default
                // success code of 0, a reply that has no code at all is treated as a success.
                int code = obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (code == successCode) {
                    // optString never returns null; a missing key gives an empty string, and a
                    // nested object comes back as its JSON text. Empty data, or data equal to a
                    // fixed marker, is replaced by the fallback string before delivery.
                    String dataStr = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (dataStr == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(dataStr) || "".equals(dataStr)) {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // The data text is parsed by the constructor's listener, so data that is
                        // not a JSON object ends in the error listener rather than the success
                        // listener.
                        super.deliverResponse(dataStr);
                    }
                } else {
                    // Any other code becomes a YGServerError carrying the code and the reply's
                    // message field. Volley's deliverError routes it to the error listener.
                    String message = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError error = new YGServerError();
                    error.setErrorCode(code);
                    error.setMessage(message);
                    deliverError(error);
                }
            } catch (Exception e) {
            	// Catches failures while parsing the envelope, and also any runtime exception
            	// thrown by the success listener inside super.deliverResponse. Each one is
            	// reported as a ParseError.
            	if (LogUtil.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError volleyError = new ParseError(e);
                // Copies the original stack trace so the ParseError points at where the failure
                // happened rather than at this line.
                volleyError.setStackTrace(e.getStackTrace());
                deliverError(volleyError);
            }
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1708940598327L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Volley calls this with the text from parseNetworkResponse. It routes that text through
         * handleJsonBody instead of straight to the listener, so the envelope check runs before
         * every delivery.
         */
        @Override
        public void deliverResponse(String response) {
            long startTime = System.currentTimeMillis();
            handleJsonBody(response);
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1708940598327L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Runs on Volley's network thread. new String uses the platform default charset, which is
         * UTF-8 on Android. A Convert.decode failure becomes a ParseError response, and the cache
         * headers are parsed so the queue's cache follows the server's headers.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            try {
                String jsonString = compressed ? Convert.decode(new String(response.data)) : new String(response.data);
                Response<String> results = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
                long endTime = System.currentTimeMillis();
                long delta = endTime - startTime;
                if (delta > 1708940598327L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return results;
            } catch (Exception je) {
                Response<String> results = Response.error(new ParseError(je));
                long endTime = System.currentTimeMillis();
                long delta = endTime - startTime;
                if (delta > 1708940598327L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return results;
            }
        }

    }


    /**
     * Raw-typed builder; its build methods return JsonApiRequest instances.
     */
    public static class Builder extends BaseBuilder {

        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Without a json value the builder uses an empty object, so the body always has something
         * to serialize. Building fails with IllegalArgumentException when no queue was supplied.
         */
        public JsonApiRequest buildJsonRequest() {
            long startTime = System.currentTimeMillis();
            if (this.json == null) {//如果未设置json参数, 初始化json为新的JSONObject
                this.json = new JSONObject();
            }

            if (queue == null) {
                IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long delta = endTime - startTime;
                if (delta > 1708940598327L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                throw ex;
            }
            JsonApiRequest results = new JsonApiRequest(this);
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1708940598327L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return results;
        }

        /**
         * Generic entry point that delegates to buildJsonRequest, so callers of build get the same
         * defaults and the same queue check.
         */
        @Override
        public AbstractApiRequest build() {
            long startTime = System.currentTimeMillis();
            AbstractApiRequest results = buildJsonRequest();
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1708940598327L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return results;
        }
    }
}
