/*
 * Sends a request through the builder supplied by a VolleyBaseHelper and reports the outcome to a
 * DataConsumer as a RequestResult. The URL is signed with the helper's default key, and the JSON
 * parameters are filled by an optional writer. A successful response is parsed with Gson into
 * responseClass and marked successful. A YGServerError becomes an empty responseClass instance
 * carrying the error code, marked unsuccessful but still wrapped as a success result, while every
 * other error gives a failure result.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.yao.guang.base.net.BaseModel;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

public class NetRequestHelper {

    /* 发送网络请求 */
    public static <T extends BaseModel> void request(VolleyBaseHelper volleyBaseHelper, Object tag,
                                                     int method, String url, Class<T> responseClass, @Nullable DataConsumer<JSONObject> writer,
                                                     @NonNull DataConsumer<RequestResult<T>> callback) {
        long enter = System.currentTimeMillis();
        // A new builder is taken from the helper on every call, so no request state is shared
        // between calls.
        RequestSender.Builder request = volleyBaseHelper.createClient();
        request
                .setUrl(volleyBaseHelper.signWithDefaultKey(url))
                .setParams(buildJsonObject(writer))
                .setSuccessListener(new Callbacks.SuccessListener() {
                    @Override
                    public void onResponse(Object response) {
                        long enter = System.currentTimeMillis();
                        // The listener receives an Object, and the cast requires the response to
                        // be a JSONObject.
                        handleResponse((JSONObject) response);
                        long end = System.currentTimeMillis();
                        if (end - enter > 1708940598326L) {
                            System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    public void handleResponse(JSONObject rtnObj) {
                        long enter = System.currentTimeMillis();
                        try {
                            T model = new GsonBuilder().create().fromJson(rtnObj.toString(), responseClass);
                            // The model is built by Gson, so the success flag is set here
                            // explicitly; a null model from Gson throws here and ends in the
                            // failure branch.
                            model.setSuccess(true);
                            callback.accept(RequestResult.success(responseClass.cast(model)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception in parsing, or thrown by the callback while handling
                            // the success result, sends a failure result through the same
                            // callback.
                            callback.accept(RequestResult.failure());
                        }
                        long end = System.currentTimeMillis();
                        if (end - enter > 1708940598326L) {
                            System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long enter = System.currentTimeMillis();
                        if (error instanceof YGServerError) {
                            try {
                                YGServerError ygServerError = (YGServerError) error;
                                // Requires responseClass to have an accessible no-argument
                                // constructor; otherwise one of the reflection exceptions below is
                                // caught and control falls through to the failure result.
                                T model = responseClass.newInstance();
                                model.setCode(ygServerError.getErrorCode());
                                model.setSuccess(false);
                                // A server error is delivered as a success result whose model has
                                // success false and the server's error code, so callers must check
                                // the model's flag as well as the result.
                                callback.accept(RequestResult.success(responseClass.cast(model)));
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        callback.accept(RequestResult.failure());
                        long end = System.currentTimeMillis();
                        if (end - enter > 1708940598326L) {
                            System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setMethod(method).build()
                .sendPlain();
        long end = System.currentTimeMillis();
        if (end - enter > 1708940598326L) {
            System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static <T> void requestWithCache(Object tag, String url, Class<T> responseClass,
                                            DataConsumer<JSONObject> writer, DataConsumer<RequestResult<T>> callback) {
        long enter = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - enter > 1708940598326L) {
            System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no writer, an empty JSON object is returned. An exception thrown by the writer is
     * caught, so whatever fields it wrote before failing are still sent.
     */
    private static JSONObject buildJsonObject(@Nullable DataConsumer<JSONObject> writer) {
        long enter = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        if (writer == null) {
            long end = System.currentTimeMillis();
            if (end - enter > 1708940598326L) {
                System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
        try {
            writer.accept(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if (end - enter > 1708940598326L) {
            System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
