/*
 * Volley request that posts a JSON object encoded by GZEncodeUtils.aEn3 and hands the reply to a
 * caller listener as a JSONObject. parseNetworkResponse decompresses and decodes the raw bytes,
 * then deliverResponse checks a nested status object and routes the reply either to success or to
 * a CommonServerError. deliverError turns any failure into a CommonServerError whose response
 * holds a small JSON summary. getUrl joins a prefix chosen by useAlternateUrl to the origin URL,
 * and the url and jsonBody fields are kept for error building and reporting.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostRequest extends JsonRequest<String> {

    public static final int DEFAULT_VERSION = 1;
    private static final String PREFIX_CONSTANT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String url;
    private String jsonBody;
    /**
     * getUrl reads this on each call, so a change affects every later URL lookup.
     */
    private boolean useAlternateUrl = true;

    /**
     * Sends the JSON body encoded with GZEncodeUtils.
     */
    public JsonPostRequest(int method, String url, JSONObject jsonObject, final Callbacks.SuccessListener<JSONObject> successListener, final Callbacks.ErrorListener errorListener) {
        // The adapter parses the decoded string back into a JSONObject; a parse failure goes to
        // errorListener, and nothing is delivered when successListener is null.
        super(method,
                url,
                GZEncodeUtils.aEn3(jsonObject.toString()),
                stringJO -> {
                    if (successListener != null) {
                        try {
                            successListener.onResponse(new JSONObject(stringJO));
                        } catch (JSONException e) {
                            errorListener.onErrorResponse(new VolleyError(e));
                        }
                    }
                },
                errorListener
        );

        this.url = url;
        this.jsonBody = jsonObject.toString();
        // Set in the constructor, so each instance starts with the same timeout and retry rules.
        initRetryPolicy();

    }

    public JsonPostRequest(String url, JSONObject jsonObject, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        // Passes method -1, Volley's DEPRECATED_GET_OR_POST value.
        this(-1, url, jsonObject, successListener, errorListener);
    }


    /**
     * Reads an error code and message from the given object (optInt gives 0 and optString gives an
     * empty string when a key is missing), stores them with the passed status and raw result in a
     * CommonServerError, and reports url, request body and object before returning it.
     */
    public static CommonServerError buildServerError(String url, String json, JSONObject jsonObject, String result, int status) {
        int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        serverError.setStatus(status);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(message);
        serverError.setResponse(result);
        LogFileReporter.getInstance().reportJson(url, json, jsonObject);
        return serverError;
    }

    /**
     * Ten-second timeout, zero retries and a zero backoff multiplier: each request is tried once.
     */
    private void initRetryPolicy() {
        setRetryPolicy(
                new DefaultRetryPolicy(
                        10000,
                        0,
                        0F
                )
        );
    }


    @Override
    public String getUrl() {
        // Both branches join a decoded prefix to getOriginUrl(); only the prefix differs.
        if (useAlternateUrl) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getOriginUrl();
        }

        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getOriginUrl();
    }

    @Override
    public void deliverResponse(String response) {
        try {
            if (response == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject jsonObject = new JSONObject(response);
            if (AppDebugConfig.isDebug()) {
                String message = "\n" + String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), url, jsonBody, jsonObject.toString()
                );
            }
            // getJSONObject throws when the key is absent, so a reply without the nested object
            // ends as a ParseError.
            JSONObject remoteJsonObject = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = remoteJsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Success needs code exactly 1 and ret 0, and ret defaults to 0 when missing. Example:
            // code 1 with ret 2 goes to buildServerError with status 1.
            int ret = remoteJsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (code == 1 && ret == 0) {
                // The original string is delivered, and the listener adapter in the constructor
                // parses it again.
                super.deliverResponse(response);
            } else {
                super.deliverError(buildServerError(url, jsonBody, remoteJsonObject, response, code));
            }
            // Runs after both the success and the error path, but is skipped when parsing throws.
            LogFileReporter.getInstance().reportJsonOverThreshold(url, jsonBody, remoteJsonObject);

        } catch (JSONException je) {
            super.deliverError(new ParseError(je));
        }
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        // Builds a summary with a flag of 1, plus the HTTP error body parsed as JSON when present;
        // a failed put or parse is dropped so the summary is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception ignored) {
        }
        if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            try {
                // new String(byte[]) decodes with the platform default charset.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(new String(volleyError.networkResponse.data)));
            } catch (Exception ignored) {
            }
        }
        CommonServerError commonServerError = new CommonServerError();
        commonServerError.setResponse(jsonObject.toString());
        // Only the summary reaches the listener; the incoming VolleyError is not attached.
        super.deliverError(commonServerError);
        if (AppDebugConfig.isDebug()) {
            String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, jsonBody, volleyError.toString());
            String line = "\n" + message;
            LogFileReporter.getInstance().reportMessage(url, message);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decompression runs before aDe3 decoding; an exception from either step becomes a
            // ParseError instead of propagating.
            String jsonString = FileUtils3.decompressString(response.data);
            return Response.success(
                    GZEncodeUtils.aDe3(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response)
            );
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    public void setUseAlternateUrl(boolean useAlternateUrl) {
        this.useAlternateUrl = useAlternateUrl;
    }
}
