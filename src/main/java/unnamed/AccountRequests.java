/*
 * Builds and queues the app's account-related JSON POST calls, and every method follows the same
 * path. It builds a signed URL through ServerRequestParams and starts the body from device info
 * taken from the inherited context. It then adds any extra fields under decoded keys and passes
 * the body through wrapResponse with the debug flag. Each method marks the request to use the
 * alternate URL, enqueues it through AdDebugFlags and returns a RequestHandle wrapping it, while
 * results arrive on the caller's listeners. There are two URL shapes: buildSignedPayload with
 * getPath(), and buildSignedString with the stored id and the inherited getServiceName().
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountRequests extends BaseApiRequest {

    /**
     * Shared instance, created on the first getInstance() call; the public constructor still lets
     * callers build their own.
     */
    private static AccountRequests instance;

    public AccountRequests() {
        // Passes the result of AppUtils3.getApplication() to the base class instead of taking a
        // context from the caller.
        super(AppUtils3.getApplication());
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and each create an
     * instance.
     */
    public static synchronized AccountRequests getInstance() {
        if (instance == null) {
            instance = new AccountRequests();
        }
        return instance;
    }

    public RequestHandle requestDefault(Callbacks.SuccessListener<JSONObject> listener,
                              Callbacks.ErrorListener errorListener) throws Exception {
        // The debug flag is read here and again for wrapResponse, so the URL and the body are
        // built under whatever value each read returns.
        String url = ServerRequestParams.buildSignedPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), getPath(),
                AppDebugConfig.isDebug());
        JSONObject body = ServerRequestParams.getDeviceInfoWithExtra(context);
        JsonPostRequest request = new JsonPostRequest(
                url,
                ServerRequestParams.wrapResponse(body, AppDebugConfig.isDebug()),
                listener,
                errorListener
        );
        // Every request in this class sets this flag before it is enqueued.
        request.setUseAlternateUrl(true);
        AdDebugFlags.enqueue(request);
        return RequestHandle.create(request);
    }

    /**
     * Writes the seven userInfo fields, each under its own decoded key, on top of the device info.
     * A null userInfo throws NullPointerException, and a failing put throws JSONException, and
     * both happen before anything is enqueued.
     */
    public RequestHandle requestWithUserInfo(AccountUserInfo userInfo,
                                   Callbacks.SuccessListener<JSONObject> listener,
                                   Callbacks.ErrorListener errorListener) throws Exception {
        String url = ServerRequestParams.buildSignedPayload(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getPath(), AppDebugConfig.isDebug());
        JSONObject json = ServerRequestParams.getDeviceInfoWithExtra(context);
        json.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), userInfo.userId);
        json.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), userInfo.nickname);
        json.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), userInfo.avatarUrl);
        json.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), userInfo.openId);
        json.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), userInfo.unionId);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                userInfo.accessToken);
        json.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), userInfo.refreshToken);
        JsonPostRequest request = new JsonPostRequest(
                url,
                ServerRequestParams.wrapResponse(json, AppDebugConfig.isDebug()),
                listener,
                errorListener
        );
        request.setUseAlternateUrl(true);
        AdDebugFlags.enqueue(request);
        return RequestHandle.create(request);
    }

    /**
     * Same steps as requestWithUserInfo, but the body carries only the two Alipay identifiers from
     * authBean; a null authBean throws before the request is built.
     */
    public RequestHandle bindAlipayAccount(AlipayAuthBean authBean,
                                 Callbacks.SuccessListener<JSONObject> listener,
                                 Callbacks.ErrorListener errorListener) throws Exception {
        String url = ServerRequestParams.buildSignedPayload(StringDecoder.decode(new byte[]{},
                new byte[]{}), getPath(), AppDebugConfig.isDebug());
        JSONObject json = ServerRequestParams.getDeviceInfoWithExtra(context);
        json.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), authBean.aliOpenId);
        json.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), authBean.aliUserId);
        JsonPostRequest request = new JsonPostRequest(
                url,
                ServerRequestParams.wrapResponse(json, AppDebugConfig.isDebug()),
                listener,
                errorListener
        );
        request.setUseAlternateUrl(true);
        AdDebugFlags.enqueue(request);
        return RequestHandle.create(request);
    }

    /**
     * Same steps again, adding only userInfo.openId to the device-info body.
     */
    public RequestHandle requestWithOpenId(AccountUserInfo userInfo,
                                 Callbacks.SuccessListener<JSONObject> listener,
                                 Callbacks.ErrorListener errorListener) throws Exception {
        String url = ServerRequestParams.buildSignedPayload(StringDecoder.decode(new byte[]{},
                new byte[]{}), getPath(), AppDebugConfig.isDebug());
        JSONObject json = ServerRequestParams.getDeviceInfoWithExtra(context);
        json.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), userInfo.openId);
        JsonPostRequest request = new JsonPostRequest(
                url,
                ServerRequestParams.wrapResponse(json, AppDebugConfig.isDebug()),
                listener,
                errorListener
        );
        request.setUseAlternateUrl(true);
        AdDebugFlags.enqueue(request);
        return RequestHandle.create(request);
    }

    /**
     * Same steps as requestDefault: a getPath() URL and the device-info body with no added fields.
     */
    public RequestHandle requestSimple(Callbacks.SuccessListener<JSONObject> listener,
                             Callbacks.ErrorListener errorListener) throws Exception {
        String url = ServerRequestParams.buildSignedPayload(StringDecoder.decode(new byte[]{},
                new byte[]{}), getPath(), AppDebugConfig.isDebug());
        JSONObject json = ServerRequestParams.getDeviceInfoWithExtra(context);
        JsonPostRequest request = new JsonPostRequest(
                url,
                ServerRequestParams.wrapResponse(json, AppDebugConfig.isDebug()),
                listener,
                errorListener
        );
        request.setUseAlternateUrl(true);
        AdDebugFlags.enqueue(request);
        return RequestHandle.create(request);
    }

    public RequestHandle requestWithToken(Callbacks.SuccessListener<JSONObject> listener,
                                Callbacks.ErrorListener errorListener) throws Exception {
        // buildSignedString takes the stored id first, so this URL changes with whatever id
        // getStoredId returns for the current debug setting.
        String url = ServerRequestParams.buildSignedString(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()),
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(),
                AppDebugConfig.isDebug());
        JSONObject json = ServerRequestParams.getDeviceInfoWithExtra(context);
        JsonPostRequest request = new JsonPostRequest(
                url,
                ServerRequestParams.wrapResponse(json, AppDebugConfig.isDebug()),
                listener,
                errorListener
        );
        request.setUseAlternateUrl(true);
        AdDebugFlags.enqueue(request);
        return RequestHandle.create(request);
    }

    public RequestHandle requestWithDeviceInfo(Callbacks.SuccessListener<JSONObject> listener,
                                     Callbacks.ErrorListener errorListener) throws Exception {
        // Read once into a local because the same id is signed into the URL and later copied into
        // the success response, so the two always match.
        String deviceId = ServerRequestParams.getStoredId(AppDebugConfig.isDebug());
        String url = ServerRequestParams.buildSignedString(deviceId,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), getServiceName(), AppDebugConfig.isDebug());
        JSONObject json = ServerRequestParams.getDeviceInfoWithExtra(context);
        // Optional field that is written only when positive: 0 or -1 leave the key out, while 5 is
        // sent as 5.
        int settingValue = AppPrefs.getInstance().getIntSettingValue();
        if (settingValue > 0) {
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), settingValue);
        }
        // The user service's id is added only when it is neither null nor empty; otherwise the key
        // is absent.
        String accountId = ComponentManager.Companion.getInstance().getUserService().getUserId();
        if (!TextUtils.isEmpty(accountId)) {
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), accountId);
        }
        // Unlike the two optional fields above, this boolean is always sent.
        json.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), AppPrefs.getInstance().isFlagSet());
        JsonPostRequest request = new JsonPostRequest(
                url,
                ServerRequestParams.wrapResponse(json, AppDebugConfig.isDebug()),
                // adds the stored id to the response before handing it on
                successJson -> {
                    // A failing put is swallowed, so the caller's listener still receives the
                    // response, just without the id.
                    try {
                        successJson.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), deviceId);
                    } catch (JSONException unused) {
                    }
                    listener.onResponse(successJson);
                },
                errorListener
        );
        request.setUseAlternateUrl(true);
        AdDebugFlags.enqueue(request);
        return RequestHandle.create(request);
    }

    /**
     * The caller's int i goes under a single decoded key, combined with the stored-id URL shape.
     */
    public RequestHandle requestWithCode(int i,
                               Callbacks.SuccessListener<JSONObject> listener,
                               Callbacks.ErrorListener errorListener) throws Exception {
        String url = ServerRequestParams.buildSignedString(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServiceName(), AppDebugConfig.isDebug());
        JSONObject json = ServerRequestParams.getDeviceInfoWithExtra(context);
        json.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), i);
        JsonPostRequest request = new JsonPostRequest(
                url,
                ServerRequestParams.wrapResponse(json, AppDebugConfig.isDebug()),
                listener,
                errorListener
        );
        request.setUseAlternateUrl(true);
        AdDebugFlags.enqueue(request);
        return RequestHandle.create(request);
    }

    /**
     * Supplies the path to buildSignedPayload for the first five request methods; the last three
     * use getServiceName() instead.
     */
    public String getPath() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Replaces the base class's base URL with a decoded string.
     */
    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
