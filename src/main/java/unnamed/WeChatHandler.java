/*
 * Contract, extending ApplicationHolder, for a WeChat SDK bridge: setting an auth listener,
 * sending shares, requesting login, and taking SDK responses and results back through callbacks.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WeChatHandler extends ApplicationHolder {

    void setListener(AuthCallback listener);

    void sendShare(Context context, int type, AuthCallback authCallback);

    void requestLogin(Context context, String cacheKey, PayResultCallback listener);

    void onWxResponse(int code, BaseResp resp);

    void onPayResult(int code, WxLoginResult bundle);

}
