/*
 * Performs an Alipay authorization login. It asks AccountRequests for auth info, then
 * Base64-decodes it and unwraps it with ByteCodec into the auth string. It passes that string to
 * AuthTask.authV2 and maps the wrapped AlipayAuthResult to a success, cancel or error callback.
 * Every outcome goes through the private notify helpers, which skip a null callback, so callers
 * may pass null.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝登录 Util 类
 */
public class AlipayLogin {

    /**
     * Decoded once at class initialisation; the status constants below are compared against fields
     * of AlipayAuthResult in login.
     */
    private static final String RESERVED_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String SUCCESS_CODE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String CANCEL_CODE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String FAILURE_CODE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String SPARE_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String SUCCESS_STATUS = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String ERROR_STATUS = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Only exceptions that escape requestSimple itself reach the catch block; the request's own
     * failures arrive through the error lambda, which forwards error.getMessage().
     */
    public static void login(Activity activity, AlipayAuthCallback callback){
        try {
            AccountRequests.getInstance().requestSimple(object -> {
                JSONObject data = object.optJSONObject(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Without the nested data object there is no auth info to read, so the flow
                // reports an error and stops.
                if (data == null){
                    notifyError(callback, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }

                String authInfo = data.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                data.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // optString yields an empty string for a missing key, so this one check covers
                // both an absent and a blank value before any decoding is attempted.
                if (TextUtils.isEmpty(authInfo)){
                    notifyError(callback, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }

                // 解码获取到的支付宝登录信息
                byte[] bytes = ByteCodec.unwrap(Base64.decode(authInfo, Base64.DEFAULT));
                String authStr = new String(bytes, StandardCharsets.UTF_8);
                // 调用三方支付宝登录
                AuthTask task = new AuthTask(activity);
                // The returned map is wrapped in AlipayAuthResult, whose getters are then checked
                // against the decoded constants.
                Map<String, String> resultMap = task.authV2(authStr, true);
                AlipayAuthResult result = new AlipayAuthResult(resultMap, true);
                String resultStatus = result.getSessionId();
                // Success needs both the session id and the imp-ad value to match; even then the
                // login only succeeds when the cookie and the user id are both non-empty,
                // otherwise it is reported as an error.
                if (TextUtils.equals(resultStatus, SUCCESS_CODE) && TextUtils.equals(result.getImpAdValue(), SUCCESS_STATUS)) {
                    String cookie = result.getCookieValue();
                    String userId = result.getExtraValue();
                    if (!TextUtils.isEmpty(cookie) && !TextUtils.isEmpty(userId)){
                        notifySuccess(callback, new AlipayAuthBean(cookie, userId));
                    }
                    else {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        notifyError(callback, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
                else if (TextUtils.equals(resultStatus, CANCEL_CODE)){
                    notifyCancel(callback);
                }
                else if (TextUtils.equals(resultStatus, FAILURE_CODE)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                else {
                    // Any status other than success, cancel or failure is an error; ERROR_STATUS
                    // only decides which decoded message is sent.
                    if (TextUtils.equals(result.getImpAdValue(), ERROR_STATUS)) {
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, error -> notifyError(callback, error.getMessage()));
        }
        catch (Exception e){
            // After printing the stack trace, the caller still gets a single error callback.
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean bean){
        if (callback != null){
            callback.onSuccess(bean);
        }
    }

    private static void notifyError(AlipayAuthCallback callback, String errMsg){
        if (callback != null){
            callback.onError(errMsg);
        }
    }

    private static void notifyCancel(AlipayAuthCallback callback){
        if (callback != null){
            callback.onCancel();
        }
    }
}
