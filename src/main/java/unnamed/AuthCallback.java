/*
 * Callback for an auth flow that receives the SDK response, a token result and user info.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

public interface AuthCallback {
    void onResp(BaseResp resp);
    void onTokenReceived(WxLoginResult WxLoginResult);
    void onUserInfo(UserInfo userInfo);
}
