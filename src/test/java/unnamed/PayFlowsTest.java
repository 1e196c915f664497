/*
 * These tests drive the payment modules through ModuleRegistry and exercise UserInfoManager's
 * load, post and refresh paths. Setup installs a fresh SdkInitConfig, registers and initialises
 * all modules, and builds an activity to pay from; teardown restores the config captured when the
 * test object was created. Callbacks can arrive on other threads or through the main looper, so
 * they append to a synchronized list. awaitCalls idles the main looper and sleeps until enough
 * calls are recorded, and the assertions compare the recorded strings, which encode codes and
 * result fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.pack.activity.WXEntryActivity;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Paying through the registered modules, and the user-info manager. */
@RunWith(RobolectricTestRunner.class)
public class PayFlowsTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * This is captured at construction, before registerModules replaces it, so restoreConfig can
     * give later tests the config they started with.
     */
    private final SdkInitConfig previousConfig = AppBootstrap.getConfig();
    private Activity activity;

    @Before
    public void registerModules() {
        // as AppBootstrap.init does
        AppBootstrap.setConfig(SdkInitConfig.createHolder().build());
        // Registration comes before initAll, and the getRegistered lookups in the tests depend on
        // both steps.
        ClassMappingRegistrar.registerAll();
        ModuleRegistry.initAll(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restoreConfig() {
        AppBootstrap.setConfig(previousConfig);
    }

    /**
     * This is synchronized together with callCount, because callbacks may run on worker threads
     * while the test thread polls the size.
     */
    private synchronized void record(String call) {
        calls.add(call);
    }

    private void awaitCalls(int count) throws InterruptedException {
        // The loop waits at most 200 rounds of 50 ms, about 10 seconds, and each round first idles
        // the main looper so that posted callbacks run. It returns early once count calls are
        // recorded; otherwise it gives up silently and leaves the failure to the assertion that
        // follows.
        for (int i = 0; i < 200 && callCount() < count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private synchronized int callCount() {
        return calls.size();
    }

    @Test
    public void inAppPurchaseRejectsAnUnknownPayTypeAndEndsUnpaidWhenTheOrderCantBePlaced() throws Exception {
        InnerBuyApi buy = ModuleRegistry.getRegistered(InnerBuyApi.class);
        FunctionInnerBuy.PurchaseParams params = new FunctionInnerBuy.PurchaseParams();
        params.commodityId = "vip-month";

        // Pay type 7 is rejected at once. The error callback fires synchronously with code -1, so
        // the check needs no waiting.
        buy.purchase(activity, 7, params, result -> record("paid"), error -> record("error " + error.getCode()));
        assertEquals(List.of("error -1"), calls);

        calls.clear();
        // Pay type 2 passes the type check, but the order cannot be placed. That failure and the
        // commodity query both answer asynchronously in no fixed order, so the checks use contains
        // rather than list equality.
        buy.purchase(activity, 2, params, result -> record("paid"), error -> record("error"));
        buy.queryCommodities(info -> record("expires " + info.expireTime + " '" + info.productId + "'"));
        awaitCalls(2);
        assertEquals(2, calls.size());
        assertTrue(calls.contains("error"));
        // the unreachable billing service leaves the user without a paid commodity
        assertTrue(calls.contains("expires 0 ''"));
    }

    @Test
    public void alipayPaymentAnswersUnpaid() throws Exception {
        // This is the payment module registered under AdSdkApi, driven through loadRewardVideo
        // with an order id and a commodity id.
        AdSdkApi alipay = ModuleRegistry.getRegistered(AdSdkApi.class);
        alipay.loadRewardVideo(activity, "order", "vip-month", new AdLoadListener() {
            @Override
            public void onSuccess() {
                record("paid");
            }

            @Override
            public void onFailure(int errorCode, String message) {
                record("failed " + errorCode);
            }
        });
        awaitCalls(1);
        // Exactly one callback arrives, a failure with code 4000, and there is no success.
        assertEquals(List.of("failed 4000"), calls);
    }

    @Test
    public void wechatPayWithoutTheWeChatAppFailsAtOnce() {
        WeChatHandler wechat = ModuleRegistry.getRegistered(WeChatHandler.class);
        // The JSON carries an app id. Without the WeChat app the handler fails synchronously with
        // code 2, so the list is checked without waiting.
        wechat.requestLogin(activity.getApplication(), "{\"appid\":\"wx-app\"}", new PayResultCallback() {
            @Override
            public void onSuccess() {
                record("paid");
            }

            @Override
            public void onError(int code, String message) {
                record("error " + code);
            }
        });
        assertEquals(List.of("error 2"), calls);
    }

    @Test
    public void wechatAnswerWithNoPaymentPendingIsForwardedToTheAppListener() {
        WeChatHandler wechat = ModuleRegistry.getRegistered(WeChatHandler.class);
        List<BaseResp> answers = new ArrayList<>();
        // Only onResp records anything, because this test checks just the forwarded answer.
        wechat.setListener(new AuthCallback() {
            @Override
            public void onResp(BaseResp resp) {
                answers.add(resp);
            }

            @Override
            public void onTokenReceived(WxLoginResult book) {
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
            }
        });
        // WeChat hands its answer to WXEntryActivity, which passes it on for the caller that asked
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Built without an answer to handle, the entry activity is already finishing after setup.
        assertTrue(entry.isFinishing());
        int previousFrom = WXEntryActivity.tempFrom;
        // tempFrom is static and shared by every entry activity. The test sets it to 2 for this
        // answer and then restores the earlier value, so other tests see it unchanged.
        WXEntryActivity.tempFrom = 2;
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        entry.onResp(denied);
        WXEntryActivity.tempFrom = previousFrom;
        // The listener is cleared so that later tests using the same registered handler get no
        // stray callbacks.
        wechat.setListener(null);
        assertEquals(List.of(denied), answers);
    }

    @Test
    public void userInfoLoadFailureReachesWaitingListenersAndBlocksAccountPosts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoManager users = new UserInfoManager(app);
        // The post is refused before any user info has loaded, and the refusal is recorded first;
        // the load then fails.
        users.postUserKey("key", response -> record("posted"), error -> record("post refused"));
        users.loadUserInfo(info -> record("user"), error -> record("load error"));
        awaitCalls(2);
        // Registered after the failed load, this listener is answered straight away through
        // onMessage rather than onUserInfo, with no waiting in between.
        users.whenUserInfoReady(new UserListener() {
            @Override
            public void onUserInfo(UserInfo data) {
                record("ready");
            }

            @Override
            public void onMessage(String data) {
                record("message");
            }
        });
        assertEquals(List.of("post refused", "load error", "message"), calls);
    }

    @Test
    public void aFailedRefreshReachesTheErrorListenerWithoutASuccessListener() throws Exception {
        UserInfoManager users = new UserInfoManager(RuntimeEnvironment.getApplication());
        // A null success listener is accepted, and the failure still reaches the error listener.
        users.refreshUserInfo(null, error -> record("refresh error"));
        awaitCalls(1);
        assertEquals(List.of("refresh error"), calls);
    }
}
