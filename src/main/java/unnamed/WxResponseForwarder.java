/*
 * Relays WeChat auth callbacks to one replaceable listener and drops them while no listener is
 * set.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

/**
 * 微信授权响应转发
 */
public class WxResponseForwarder implements AuthCallback{
    private AuthCallback listener;

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setListener(AuthCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onTokenReceived(WxLoginResult tokenData) {
        if (listener != null) {
            listener.onTokenReceived(tokenData);
        }
    }

    /**
     * User info is not forwarded, even when a listener is set.
     */
    @Override
    public void onUserInfo(UserInfo userInfo) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (listener != null) {
            listener.onResp(resp);
        }
    }
}
