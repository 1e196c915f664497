/*
 * Base for network helpers. The constructor keeps the application context and a secondary Volley
 * queue, which createClient, getRequest and postRequest then use, the last two by passing this
 * helper to NetRequestHelper. The signWithKey methods each call DeviceInfoHelper.makeToken with
 * their own key source, the subclass's getTag() and the given text. cancelAll cancels the queued
 * requests and drops both queue and context, so later calls receive nulls. Most methods print
 * their elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.yao.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class VolleyBaseHelper {
    /**
     * Set in the constructor and set to null by cancelAll.
     */
    public RequestQueue requestQueue;
    public Context appContext;

    /**
     * Keyed with DeviceInfoHelper.getModeKey() as the first makeToken argument.
     */
    public String signWithKeyThree(String text) {
        long a = System.currentTimeMillis();
        String sign = DeviceInfoHelper.makeToken(
                DeviceInfoHelper.getModeKey(),
                getTag(),
                text
        );
        long b = System.currentTimeMillis();
        if (b - a > 1708940598321L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sign;
    }

    /**
     * Keyed with DeviceInfoHelper.getModeTag().
     */
    public String signWithKeyTwo(String strParams) {
        long a = System.currentTimeMillis();
        String sign =  DeviceInfoHelper.makeToken(
                DeviceInfoHelper.getModeTag(),
                getTag(),
                strParams
        );
        long b = System.currentTimeMillis();
        if (b - a > 1708940598321L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sign;
    }

    public abstract String getTag();

    /**
     * Comes from DeviceInfoHelper.getModeDesc() and becomes the key in buildSignedUrl, and so in
     * signWithDefaultKey.
     */
    public String getSecretKey() {
        long a = System.currentTimeMillis();
        String secretKey = DeviceInfoHelper.getModeDesc();
        long b = System.currentTimeMillis();
        if (b - a > 1708940598321L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return secretKey;
    }

    public VolleyBaseHelper(Context context) {
        // Keeping the application context stops the helper from holding a caller's activity.
        appContext = context.getApplicationContext();
        requestQueue = RequestQueues.getSecondaryQueue(appContext);
    }

    public String getClassName() {
        long a = System.currentTimeMillis();
        String className = getClass().getSimpleName();
        long b = System.currentTimeMillis();
        if (b - a > 1708940598321L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return className;
    }

    public void cancelAll() {
        long a = System.currentTimeMillis();
        if (requestQueue != null) {
            // The filter accepts every request, so all requests in this queue are cancelled, not
            // only ones this helper added.
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long a = System.currentTimeMillis();
                    long b = System.currentTimeMillis();
                    if (b - a > 1708940598321L){
                        System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return true;
                }
            });
            // After this, a second cancelAll skips the cancel step, and createClient passes a null
            // queue.
            requestQueue = null;
        }
        appContext = null;
        long b = System.currentTimeMillis();
        if (b - a > 1708940598321L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public RequestSender.Builder createClient() {
        long a = System.currentTimeMillis();
        // Passes the current fields, which are both null after cancelAll.
        RequestSender.Builder builder = RequestSender.Builder.create(appContext, requestQueue);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598321L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return builder;
    }

    public <T extends BaseModel> void getRequest(Object object, String url, final Class<T> clazz,
                                                    @Nullable DataConsumer<JSONObject> jsonSuccess, @NonNull DataConsumer<RequestResult<T>> modelSuccess) {
        long a = System.currentTimeMillis();
        // Sends a GET through NetRequestHelper; jsonSuccess may be null, while modelSuccess must
        // be given to get the typed result.
        NetRequestHelper.request(this, object, Request.Method.GET, url, clazz,
                jsonSuccess, modelSuccess);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598321L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public <T extends BaseModel> void postRequest(Object object, String url, final Class<T> clazz,
                                                     @Nullable DataConsumer<JSONObject> jsonSuccess, @NonNull DataConsumer<RequestResult<T>> modelSuccess) {
        long a = System.currentTimeMillis();
        // Same as getRequest but with the POST method.
        NetRequestHelper.request(this, object, Request.Method.POST, url, clazz,
                jsonSuccess, modelSuccess);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598321L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Keyed with DeviceInfoHelper.getModeType().
     */
    public String signWithKeyOne(String strParams) {
        long a = System.currentTimeMillis();
        String sign = DeviceInfoHelper.makeToken(
                DeviceInfoHelper.getModeType(),
                getTag(),
                strParams
        );
        long b = System.currentTimeMillis();
        if (b - a > 1708940598321L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sign;
    }

    public String signWithDefaultKey(String strParams) {
        long a = System.currentTimeMillis();
        // Uses getTag() as the middle argument of buildSignedUrl, so the key comes from
        // getSecretKey().
        String sign = buildSignedUrl(getTag(), strParams);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598321L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sign;
    }
    /**
     * Returns makeToken of the secret key, the given part and the params; unlike the signWithKey
     * methods, the caller chooses the middle argument.
     */
    public String buildSignedUrl(String urlPart, String strParams) {
        long a = System.currentTimeMillis();
        String url = DeviceInfoHelper.makeToken(
                getSecretKey(),
                urlPart,
                strParams
        );
        long b = System.currentTimeMillis();
        if (b - a > 1708940598321L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return url;
    }
}
