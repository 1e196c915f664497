/*
 * Sends JSON requests through one lazily built OkHttp client and turns each asynchronous reply
 * into either a success callback with the parsed JSON or an error callback with a
 * CommonServerError. postJson builds the request, optionally encodes the body with GZEncodeUtils,
 * enqueues it and returns the Call at once; all result handling happens later on an OkHttp
 * callback thread. A reply counts as success only when the nested object read from the result has
 * a code equal to SUCCESS_CODE and a status of 0. A transport failure, a missing body, JSON that
 * cannot be read and a non-success code all go to the error listener. The logging helpers do work
 * only when AppDebugConfig.isDebug() is true.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerClient {

    public final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int SUCCESS_CODE = 1;

    private static OkHttpClient client;

    private static OkHttpClient getClient() {
        // Created on first use and then reused, so every request shares one client with a
        // 10-second connect timeout and retry on connection failure.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure (true)
                    .build();
        }
        return client;
    }

    public static CommonServerError buildServerError(JSONObject jsonObject, final String response, final int status) {
        // Passes straight through to buildErrorResult; postJson supplies the reply's code as the
        // status argument.
        return buildErrorResult(jsonObject, response, status );
    }

    public static void logSuccess(final Call call, final JSONObject requestJson, final JSONObject response) {
        logSuccessDetails (call, requestJson, response);
    }

    private static void logSuccessDetails(@NonNull final Call call, final JSONObject requestJson, final JSONObject response) {
        if (AppDebugConfig.isDebug()) {
            // 拼接的日志内容未被输出
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            Request request = call.request();
            String methodLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String urlLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String requestLine = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (requestJson == null ? "" : requestJson.toString());
            String responseLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + response;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static void logFailure(final Call call, final JSONObject requestJson, final Exception exception) {
        logFailureDetails (call, requestJson, exception);
    }

    private static void logFailureDetails(@NonNull final Call call, final JSONObject requestJson, final Exception exception) {
        if (AppDebugConfig.isDebug()) {
            // 拼接的日志内容未被输出
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            Request request = call.request();
            String methodLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String urlLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String requestLine = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (requestJson == null ? "" : requestJson.toString());
            String exceptionLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static Call postEncryptedJson(final String url, final JSONObject json, final Callbacks.SuccessListener<JSONObject> listener, final Callbacks.ErrorListener errorListener) {
        // Always takes the encoded path of postJson.
        return postJson(true, url, json, listener, errorListener);
    }

    public static Call postJson(final boolean encrypted, final String url, final JSONObject requestJson, final Callbacks.SuccessListener<JSONObject> successListener, final Callbacks.ErrorListener errorListener) {
        Request.Builder builder  = new Request.Builder().url(url);
        // With no JSON the builder keeps OkHttp's default method, so a null body sends a GET.
        if(requestJson != null) {
            MediaType JSON = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // In encoded mode the body is the JSON text passed through GZEncodeUtils.aEn3, sent
            // with the same media type.
            RequestBody body = encrypted ? RequestBody.create(GZEncodeUtils.aEn3(requestJson.toString()), JSON) : RequestBody.create(requestJson.toString(), JSON);
            builder.post(body);
        }
        Request request = builder.build();
        Call call = getClient().newCall(request);

        // enqueue returns at once, and these callbacks run later on an OkHttp worker thread, so
        // listeners are not called on the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                logFailure(call, requestJson, e);
                if (errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    // Only the exception text is stored; no status or error code is set.
                    error.setResponse(e.toString());
                    errorListener.onErrorResponse(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                if (body == null) {
                    // 无返回体
                    CommonServerError error = new CommonServerError();
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logFailure(call, requestJson, error);
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                } else {
                    JSONObject result = null;
                    JSONObject serverError = null;
                    int code = 0;
                    int status = 0;
                    CommonServerError error = null;
                    try {
                        // string() reads the whole body, so the body cannot be read a second time.
                        String responseText = body.string();
                        if (!encrypted) {
                            result = new JSONObject(responseText);
                        } else {
                            // Encoded replies may still arrive as plain JSON: text with the
                            // expected start and end markers is parsed directly, and other text is
                            // decoded with aDe3; if the decoded text is not valid JSON, the raw
                            // text is parsed as a last attempt.
                            if (responseText.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                                    responseText.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                result = new JSONObject(responseText);
                            } else {
                                try {
                                    result = new JSONObject(GZEncodeUtils.aDe3(responseText));
                                } catch (JSONException e) {
                                    result = new JSONObject(responseText);
                                }
                            }
                        }
                        // getJSONObject throws when the key is missing, which sends control to the
                        // catch below; the two optInt reads default to 0, and SUCCESS_CODE is 1,
                        // so a missing code never counts as success.
                        serverError = result.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        code = serverError.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        status = serverError.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        // 读取或解析失败
                        error = new CommonServerError();
                        // If parsing worked but the nested lookup failed, the whole result text
                        // becomes the message; otherwise the exception message does.
                        if (result != null) {
                            error.setMessage(result.toString());
                        } else {
                            error.setMessage(e.getMessage());
                        }
                    }

                    // error is set only by the catch above, so a parsed reply skips this branch.
                    if (error != null) {
                        // 内部自定义错误
                        logFailure(call, requestJson, error);
                        if (errorListener != null) {
                            errorListener.onErrorResponse(error);
                        }
                    } else if (code == SUCCESS_CODE && status == 0) {
                        // Success needs both code 1 and status 0; for example, code 1 with status
                        // 3 goes to the error branch below.
                        logSuccess(call, requestJson, result);
                        if (successListener != null) {
                            successListener.onResponse(result);
                        }
                    } else {
                        // Non-success replies are still logged through the success logger, and the
                        // error carries the nested object, the full result text and the code,
                        // stored as the status.
                        logSuccess(call, requestJson, result);
                        if (errorListener != null) {
                            CommonServerError responseError = buildServerError(serverError, result.toString(), code);
                            errorListener.onErrorResponse(responseError);
                        }
                    }
                }
            }
        });

        // The returned Call lets the caller cancel the request while it is still pending.
        return call;
    }

    private static CommonServerError buildErrorResult(JSONObject error, String response, int status) {
        // The error code and message come from the nested object and default to 0 and an empty
        // string when absent; the status passed in is stored separately.
        int errorCode = error.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String msg = error.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error1 = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
        error1.setStatus(status);
        error1.setErrorCode(errorCode);
        error1.setMessage(msg);
        error1.setResponse(response);
        return error1;
    }
}
