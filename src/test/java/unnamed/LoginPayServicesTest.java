/*
 * Checks the WeChat sign-in and payment helpers when the WeChat app is absent. Sign-in and
 * unbinding report through one shared WeixinLoginCallback that records calls in order. Payment
 * answers arrive as a Pair of result code and message, and buildPayResult maps SDK error codes
 * onto them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginPayServicesTest {

    /**
     * JUnit creates the class anew for each test method, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private final WeixinLoginCallback loginCallback = new WeixinLoginCallback() {
        @Override
        public void onSuccess(LoginResult result) {
            // The result is recorded through string concatenation, so a null result shows as
            // "success null".
            calls.add("success " + result);
        }

        @Override
        public void onCancel() {
            calls.add("cancel");
        }

        @Override
        public void onError(String message) {
            calls.add("error");
        }
    };

    @Test
    public void weixinSignInEndsInErrorAndUnbindingSucceeds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        WeixinAuthHelper.getUserInfo(activity, loginCallback);
        WeixinAuthHelper.deleteAuth(activity, loginCallback);

        // Order matters: getUserInfo reports an error first, then deleteAuth reports success with
        // a null result.
        assertEquals(List.of("error", "success null"), calls);
    }

    @Test
    public void wechatPayWithoutTheWeChatAppAnswersOtherError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayOrder order = new PayOrder();
        order.appId = "wx-app";
        List<Pair<Integer, String>> results = new ArrayList<>();

        // Answers at once with code 3 and leaves no callback registered in PayStateManager.
        WeChatPayHelper.startWxPay(activity, order, results::add);

        assertEquals(1, results.size());
        assertEquals(3, (int) results.get(0).first);
        assertNull(PayStateManager.getInstance().getCallback());
    }

    @Test
    public void wechatPayAnswersMapToResultCodes() {
        // The mapping traced here is ERR_OK to 0, ERR_USER_CANCEL to 1 and ERR_COMM to 2, while
        // another code such as ERR_SENT_FAILED gives 3 with errStr as the message.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        assertEquals(0, (int) WeChatPayHelper.buildPayResult(resp).first);
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertEquals(1, (int) WeChatPayHelper.buildPayResult(resp).first);
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        assertEquals(2, (int) WeChatPayHelper.buildPayResult(resp).first);
        resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        resp.errStr = "sent failed";
        Pair<Integer, String> other = WeChatPayHelper.buildPayResult(resp);
        assertEquals(3, (int) other.first);
        assertEquals("sent failed", other.second);
    }
}
