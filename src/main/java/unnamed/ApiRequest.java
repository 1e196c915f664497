/*
 * Sends a JSON body with Volley and sorts each server reply into success or error.
 * parseNetworkResponse decompresses the raw bytes and parses them as JSON. deliverResponse then
 * reads a nested object's code and type fields. It passes the reply to the success listener only
 * when the code is CODE_SUCCESS and the type is 0; otherwise it builds a CommonServerError. The
 * constructors store the URL and the serialized body, which the cache key, logging and reports
 * reuse.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest extends JsonObjectRequest {
    public static final int CODE_SUCCESS = 1;

    private String url;

    private String requestBody;

    private boolean testMode = false;

    public ApiRequest(String url, JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(url, params, listener, errorListener);
        this.url = url;
        // A null params is replaced only for requestBody; super has already received the original
        // null.
        if (params == null) {
            params = new JSONObject();
        }
        requestBody = params.toString();
        DebugBuildLog.logInfo(params.toString());
        applyRetryPolicy();
    }

    public ApiRequest(int method, String url, JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, params, listener, errorListener);
        this.url = url;
        requestBody = (params != null ? params : new JSONObject()).toString();
        applyRetryPolicy();
    }

    /**
     * Test mode is set after construction, so it affects only later getCacheKey calls.
     */
    public static ApiRequest createTestRequest(String url, JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        ApiRequest request = new ApiRequest(url, params, listener, errorListener);
        request.setTestMode(true);
        return request;
    }

    public static CommonServerError buildServerError(String url, String requestBody, JSONObject body, JSONObject data, int status) {
        // optInt yields 0 when the key is absent, so a missing code never matches code 4.
        int errorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMessage = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorCode == 4) {
            AppToastUtils.showToast(AppUtils3.getApplication(), errorMessage);
        }
        // The error text is a decoded prefix followed by the whole data object.
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
        // Callers pass the server's error code here, so status and errorCode carry the same
        // number.
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(errorMessage);
        if (AppDebugConfig.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + errorMessage + "   " + url);
        }
        // The report runs in every build, not only debug ones.
        LogFileReporter.getInstance().reportJson(url, requestBody, body);
        return error;
    }

    private void applyRetryPolicy() {
        // Arguments are timeout 10000 ms, 0 retries and backoff multiplier 0, so each request is
        // tried once with a 10-second timeout.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10 * 1000, 0, 0);
        setRetryPolicy(retryPolicy);
    }

    @Override
    public String getCacheKey() {
        // Both keys are built from the serialized body and not the URL.
        if (testMode) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody;
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody;
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            DebugBuildLog.logInfo(response.toString());
            if (AppDebugConfig.isDebug()) {
                String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logText = "\n" + result;
            }
            // A missing nested object throws JSONException, which is caught below and delivered as
            // a ParseError.
            JSONObject data = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing code reads as 0, not CODE_SUCCESS, so it goes to the error path; for
            // example, code 1 with type 0 succeeds, while code 1 with type 2 fails with status 1.
            int errorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errorType = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (errorCode == CODE_SUCCESS && errorType == 0) {
                super.deliverResponse(response);
            } else {
                // This calls super.deliverError directly, so the debug report in this class's
                // deliverError is skipped for server errors.
                super.deliverError(buildServerError(url, requestBody, response, data, errorCode));
            }
            if (AppDebugConfig.isDebug()) {
                int elapsed = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only responses whose reported time exceeds 500 are logged.
                if (elapsed > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + "   " + getUrl());
                }
            }
            LogFileReporter.getInstance().reportJsonOverThreshold(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The listener is notified before the debug-only report below.
        super.deliverError(error);
        if (AppDebugConfig.isDebug()) {
            String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = "\n" + format;
            LogFileReporter.getInstance().reportMessage(url, format);
        }

    }
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        JSONObject state = null;
        try {
            // A decompression failure or invalid JSON lands in the catch and becomes a ParseError.
            String jsonString = FileUtils3.decompressString(response.data);
            state = new JSONObject(jsonString);
            return Response.success(state, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    public void setTestMode(boolean test) {
        testMode = test;
    }

}
