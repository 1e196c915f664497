/*
 * Sends signed, encrypted JSON POST requests through one shared OkHttp client and delivers the
 * results to listeners on the main thread. postJson builds a device-info object, adds a timestamp
 * and a signature from Convert.sign, and sends it as a header. The request parameters are nested
 * under one key, encrypted with Convert.encrypt and sent as the body. The response is decrypted,
 * parsed and split on its error-code field into success or YGServerError. Transport failures, a
 * missing body and parse failures become VolleyError callbacks, and the logging helpers run just
 * before each listener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkClient {
    /**
     * Tag used for every verbose log line written by the two detail loggers.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on the first getHttpClient call and then reused for every request sent by postJson.
     */
    private static OkHttpClient sharedClient;

    /**
     * Builds the client once, with a 30-second connect timeout, TimingEventListener's
     * event-listener factory and retry on connection failure. Read and write timeouts stay at
     * OkHttp's defaults.
     */
    public static OkHttpClient getHttpClient() {
        long startTime = System.currentTimeMillis();
        if (sharedClient == null) {
            sharedClient = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient result = sharedClient;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940598331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used on the success path and also for non-zero server error codes, because in both cases a
     * parsed response JSON exists to log. Callers here pass the header string as the url argument.
     */
    public static void logSuccess(Call call, String url, JSONObject params, JSONObject response) {
        long startTime = System.currentTimeMillis();
        logRequestDetails(call, url, params, response);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940598331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used when there is no parsed response: transport failure, missing body or an exception while
     * reading or parsing.
     */
    public static void logFailure(Call call, String url, JSONObject params, Exception exception) {
        long startTime = System.currentTimeMillis();
        logErrorDetails(call, url, params, exception);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940598331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes output only when LogUtil.isEnabled() is true. It logs two opening lines, the method
     * and URL taken from the call's own request, the params (empty text when null), the url
     * argument and the response, then one closing line.
     */
    private static void logRequestDetails(@NonNull Call call, String url, JSONObject params, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940598331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns as soon as the call is enqueued, and the outcome arrives only through the listeners.
     * Either listener may be null, and the matching outcome is then dropped without logging.
     */
    public static void postJson(Context context, final String url, final JSONObject params, final Callbacks.SuccessListener<JSONObject> successListener, final Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(context);
        try {
            // The timestamp is added before signing so the signature covers it. The signature
            // field is added afterwards, so it is not part of the signed data.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String signature = Convert.sign(deviceInfo);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        } catch (JSONException e) {
            // ignored
        }
        // Final so the callbacks can capture it. It is the text passed as the url argument to the
        // log helpers.
        final String bodyString = deviceInfo.toString();
        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii skips OkHttp's ASCII check on header values, which add would enforce
        // by throwing on non-ASCII text in the device info.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), bodyString);
        Request.Builder requestBuilder = new Request.Builder().url(url).headers(headerBuilder.build());
        // With null params no body is attached, so OkHttp's builder leaves the method as GET.
        if (params != null) {
            JSONObject wrapper = new JSONObject();
            try {
                // If this put fails, the error is only printed and an empty wrapper is still
                // encrypted and sent.
                wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encrypt(wrapper.toString())));
        }
        Request request = requestBuilder.build();
        // enqueue runs the callbacks on OkHttp's dispatcher threads, which is why every listener
        // call is handed to HandlerUtils.postToMain.
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                // Covers network errors, timeouts and cancellation. The listener gets a
                // VolleyError built from the message text alone, without the cause.
                long start = System.currentTimeMillis();
                if (errorListener != null) {
                    HandlerUtils.postToMain(() -> {
                        long runnableStart = System.currentTimeMillis();
                        logFailure(call, bodyString, params, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                        long runnableDuration = System.currentTimeMillis() - runnableStart;
                        if (runnableDuration > 1708940598331L) {
                            System.out.println(runnableDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708940598331L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) {
                long start = System.currentTimeMillis();
                try {
                    // OkHttp can return a null body, and that case is handled by the ParseError
                    // branch below.
                    ResponseBody body = response.body();
                    if (body != null) {
                        // string() consumes the whole body, so it can only be read once.
                        String responseString = body.string();
                        // A body that does not decrypt to valid JSON throws here and is reported
                        // by the catch block as a ParseError.
                        JSONObject json = new JSONObject(Convert.decrypt(responseString));
                        // optInt yields 0 when the field is missing or not numeric. For example, a
                        // decrypted response of {"a":1} takes the success branch.
                        int errorCode = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (errorCode == 0) {
                            if (successListener != null) {
                                HandlerUtils.postToMain(() -> {
                                    long runnableStart = System.currentTimeMillis();
                                    logSuccess(call, bodyString, params, json);
                                    // The listener gets only the nested object under a decoded
                                    // key, or null if it is absent or not an object. The full JSON
                                    // goes only to the log.
                                    successListener.onResponse(json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long runnableDuration = System.currentTimeMillis() - runnableStart;
                                    if (runnableDuration > 1708940598331L) {
                                        System.out.println(runnableDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // optString gives an empty string when the message field is missing.
                            String errorMessage = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            YGServerError error = new YGServerError();
                            error.setErrorCode(errorCode);
                            error.setMessage(errorMessage);
                            if (errorListener != null) {
                                HandlerUtils.postToMain(() -> {
                                    long runnableStart = System.currentTimeMillis();
                                    // Logged as a success because a response was received and
                                    // parsed, even though the listener gets an error.
                                    logSuccess(call, bodyString, params, json);
                                    errorListener.onErrorResponse(error);
                                    long runnableDuration = System.currentTimeMillis() - runnableStart;
                                    if (runnableDuration > 1708940598331L) {
                                        System.out.println(runnableDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // The body was null, so a synthetic exception is created to give the
                        // ParseError a cause.
                        NullPointerException npe = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        VolleyError volleyError = new ParseError(npe);
                        // Copies the stack trace so the VolleyError points to where the missing
                        // body was found.
                        volleyError.setStackTrace(npe.getStackTrace());
                        if (errorListener != null) {
                            HandlerUtils.postToMain(() -> {
                                long runnableStart = System.currentTimeMillis();
                                logFailure(call, bodyString, params, npe);
                                errorListener.onErrorResponse(volleyError);
                                long runnableDuration = System.currentTimeMillis() - runnableStart;
                                if (runnableDuration > 1708940598331L) {
                                    System.out.println(runnableDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    if (LogUtil.isEnabled()) {
                        e.printStackTrace();
                    }
                    final VolleyError volleyError = new ParseError(e);
                    volleyError.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        HandlerUtils.postToMain(() -> {
                            long runnableStart = System.currentTimeMillis();
                            logFailure(call, bodyString, params, e);
                            errorListener.onErrorResponse(volleyError);
                            long runnableDuration = System.currentTimeMillis() - runnableStart;
                            if (runnableDuration > 1708940598331L) {
                                System.out.println(runnableDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long duration = System.currentTimeMillis() - start;
                if (duration > 1708940598331L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940598331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same layout as logRequestDetails, with the exception message in place of the
     * response. A null message is printed as the text "null".
     */
    private static void logErrorDetails(@NonNull Call call, String url, JSONObject params, Exception exception) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage());
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708940598331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
