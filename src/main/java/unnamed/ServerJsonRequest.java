/*
 * Sends a Volley JSON request whose response arrives gzip-compressed, wrapped in an envelope with
 * a result code, a message and a data field. parseNetworkResponse gunzips and parses the bytes.
 * Volley then hands that object to deliverResponse, which routes it through parseJsonResponse so
 * the listener gets only the data part on success. Code mismatches and parse failures go to the
 * error listener. A separate request string travels as a header, and each overridden method prints
 * its elapsed time past a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.yao.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest extends JsonObjectRequest {
    /**
     * Sent as a header by getHeaders; when it parses as JSON holding the stripped field, this
     * keeps the re-serialised copy without that field.
     */
    private String requestBody;
    public static final int CODE_SUCCESS = 0;
    public static final int ERROR_CODE_MINUS_1 = -1;
    public static final int ERROR_CODE_MINUS_2 = -2;
    public static final int ERROR_CODE_MINUS_3 = -3;
    public static final int ERROR_CODE_MINUS_4 = -4;

    /**
     * Response code that parseJsonResponse treats as success; defaults to 0.
     */
    private int expectedCode = CODE_SUCCESS;

    public ServerJsonRequest(int method,
                             String url, JSONObject jsonRequest,
                             String requestBody,
                             Callbacks.SuccessListener<JSONObject> callback,
                             Callbacks.ErrorListener errorCallback) {
        this(method, url, jsonRequest, requestBody, callback, errorCallback, CODE_SUCCESS);
    }

    public ServerJsonRequest(int method,
                             String url, JSONObject jsonRequest,
                             String requestBody,
                             Callbacks.SuccessListener<JSONObject> callback,
                             Callbacks.ErrorListener errorCallback, int expectedCode) {
        super(method, url, jsonRequest, callback, errorCallback);
        this.requestBody = requestBody;
        //请求体若含有该字段则去掉后再保存
        try {
            // If requestBody isn't valid JSON the exception is caught and the string is kept
            // unchanged; when the field is absent the original string is kept as well.
            JSONObject requestTemp = new JSONObject(requestBody);
            if (requestTemp.has(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                requestTemp.remove(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                this.requestBody = requestTemp.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.expectedCode = expectedCode;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long start = System.currentTimeMillis();
        try {
            // A non-empty requestBody yields a map holding only that one header, so headers from
            // super.getHeaders are not added.
            if (!TextUtils.isEmpty(requestBody)) {
                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), requestBody);
                return params;
            }
            return super.getHeaders();
        } finally {
            // Elapsed time is printed only above the fixed threshold; the same check closes every
            // overridden method.
            long time = System.currentTimeMillis() - start;
            if (time > 1708940598328L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getBodyContentType() {
        long start = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1708940598328L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void parseJsonResponse(JSONObject response) {
        long start = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        try {
            // optInt yields 0 when the code field is missing or not numeric, so with the default
            // expectedCode of 0 such a response counts as success.
            int responseCode = response.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (responseCode == expectedCode) {
                String responseDataStr = response.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Either the decoded marker or an empty string, which optString also returns when
                // data is absent, delivers an empty JSONObject rather than null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(responseDataStr)
                        || "".equals(responseDataStr)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject returns null when the data field isn't a JSON object, and that
                    // null is delivered.
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                }
            } else {
                // The message is empty when its field is absent; code and message reach the error
                // listener inside YGServerError.
                String errMsg = response.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                YGServerError yaoGuangServerError = new YGServerError();
                yaoGuangServerError.setErrorCode(responseCode);
                yaoGuangServerError.setMessage(errMsg);
                deliverError(yaoGuangServerError);
            }
        } catch (Exception e) {
            if(LogUtil.isEnabled()) {
                e.printStackTrace();
            }
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1708940598328L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void deliverResponse(JSONObject o) {
        long start = System.currentTimeMillis();
        try {
            // Volley calls this with the whole parsed envelope; parseJsonResponse then calls
            // super.deliverResponse with the data part, so calling this override from there
            // instead would loop.
            parseJsonResponse(o);
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1708940598328L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long start = System.currentTimeMillis();
        try {
            byte[] gzipData = response.data;
            // Response bytes are treated as gzip; a decompression or JSON failure is returned as a
            // ParseError rather than thrown.
            String responseContent = FileUtils2.gunzipBytesToString(gzipData);
            return Response.success(new JSONObject(responseContent),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1708940598328L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public byte[] getBody() {
        long start = System.currentTimeMillis();
        try {
            // Body bytes come from the jsonRequest given to the constructor, not from requestBody.
            return super.getBody();
        } finally {
            long time = System.currentTimeMillis() - start;
            if (time > 1708940598328L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
