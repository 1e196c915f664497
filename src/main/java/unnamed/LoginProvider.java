package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * Sign-in: one-key (Alipay), WeChat, or WeChat on the host's behalf.
 */
public interface LoginProvider {

    void loginByOneKey(Context context, AlipayAuthCallback callback);

    void loginByWeixin(Context context, WeixinLoginCallback callback);

    /**
     * Sign-in on the host's behalf; the outcome goes to loginCallback.
     */
    void loginWithCallback(String reason, Context context, LoginCallback loginCallback);
}
