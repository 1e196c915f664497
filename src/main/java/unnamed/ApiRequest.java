package unnamed;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest extends BaseRequest {
    public static final int CODE_SUCCESS = 1;

    private String url;

    private String requestBody;

    private boolean testMode = false;

    public ApiRequest(String url, JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(url, params, listener, errorListener);
        this.url = url;
        if (params == null) {
            params = new JSONObject();
        }
        requestBody = params.toString();
        DebugLog2.logInfo(params.toString());
        applyRetryPolicy();
    }

    public ApiRequest(int method, String url, JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, params, listener, errorListener);
        this.url = url;
        requestBody = params.toString();
        applyRetryPolicy();
    }

    public static ApiRequest createTestRequest(String url, JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        ApiRequest request = new ApiRequest(url, params, listener, errorListener);
        request.setTestMode(true);
        return request;
    }

    public static CommonServerError buildServerError(String url, String requestBody, JSONObject body, JSONObject data, int status) {
        int errorCode = data.optInt(StringFog.decrypt(new byte[]{}, new byte[]{}));
        String errorMessage = data.optString(StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (errorCode == 4) {
            ToastUtils2.showToast(AppUtils3.getApplication(), errorMessage);
        }
        CommonServerError error = new CommonServerError(StringFog.decrypt(new byte[]{}, new byte[]{}) + data.toString());
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(errorMessage);
        if (AppConfig3.isDebug()) {
            Log.i(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + errorCode + "   " + errorMessage + "   " + url);
        }
        LogReporter.getInstance().reportJson(url, requestBody, body);
        return error;
    }

    private void applyRetryPolicy() {
        TimeoutRetryPolicy retryPolicy = new TimeoutRetryPolicy(10 * 1000, 0, 0);
        setRetryPolicy(retryPolicy);
    }

    @Override
    public String getCacheKey() {
        if (testMode) {
            return StringFog.decrypt(new byte[]{}, new byte[]{}) + getBodyString();
        } else {
            return StringFog.decrypt(new byte[]{}, new byte[]{}) + getBodyString();
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            DebugLog2.logInfo(response.toString());
            if (AppConfig3.isDebug()) {
                String result = String.format(StringFog.decrypt(new byte[]{}, new byte[]{}), url, requestBody, response.toString());
                StringFog.decrypt(new byte[]{}, new byte[]{});
                String logText = "\n" + result;
            }
            JSONObject data = response.getJSONObject(StringFog.decrypt(new byte[]{}, new byte[]{}));
            int errorCode = data.optInt(StringFog.decrypt(new byte[]{}, new byte[]{}));
            int errorType = data.optInt(StringFog.decrypt(new byte[]{}, new byte[]{}), 0);
            if (errorCode == CODE_SUCCESS && errorType == 0) {
                super.deliverResponse(response);
            } else {
                super.deliverError(buildServerError(url, requestBody, response, data, errorCode));
            }
            if (AppConfig3.isDebug()) {
                int elapsed = response.optInt(StringFog.decrypt(new byte[]{}, new byte[]{}));
                if (elapsed > 500) {
                    Log.i(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + elapsed + "   " + getUrl());
                }
            }
            LogReporter.getInstance().reportJsonOverThreshold(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        if (AppConfig3.isDebug()) {
            String format = String.format(StringFog.decrypt(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            StringFog.decrypt(new byte[]{}, new byte[]{});
            String logText = "\n" + format;
            LogReporter.getInstance().reportMessage(url, format);
        }

    }
    @Override
    public Callbacks<JSONObject> parseNetworkResponse(RawNetworkResponse response) {
        JSONObject state = null;
        try {
            String jsonString = FileUtils3.decompressString(response.data);
            state = new JSONObject(jsonString);
            return Callbacks.success(state, HeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Callbacks.error(new ParseError(e));
        }
    }

    public void setTestMode(boolean test) {
        testMode = test;
    }

}
