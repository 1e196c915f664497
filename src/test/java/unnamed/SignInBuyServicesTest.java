/*
 * Robolectric tests of the Alipay sign-in paths. A shared callback records each outcome
 * ("success", "cancel" or "error") in calls and opens a one-count latch. The first test starts
 * AlipayLogin.login and waits for an answer while pumping the main looper. The second checks calls
 * right after loginByOneKey returns, so that test needs its error to be reported synchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Sign-in and purchase. */
@RunWith(RobolectricTestRunner.class)
public class SignInBuyServicesTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * Opened by the first answer; any later answer is still added to calls but leaves the latch at
     * zero.
     */
    private final CountDownLatch done = new CountDownLatch(1);

    private final AlipayAuthCallback alipayCallback = new AlipayAuthCallback() {
        @Override
        public void onSuccess(AlipayAuthBean bean) {
            answer("success");
        }

        @Override
        public void onCancel() {
            answer("cancel");
        }

        @Override
        public void onError(String message) {
            answer("error");
        }
    };

    private void answer(String what) {
        calls.add(what);
        done.countDown();
    }

    /**
     * Runs up to 200 rounds, about 20 seconds, of idling the main looper and waiting 100 ms. On
     * timeout it returns quietly, and the caller's assertion then fails.
     */
    private void awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 200 && done.getCount() > 0; i++) {
            ShadowLooper.idleMainLooper();
            done.await(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void alipaySignInEndsInTheErrorCallback() throws Exception {
        // the account request's device info reads the device id through the SDK's registered
        // ApplicationContextKey, which only the SDK's start registers: the sign-in reports an error
        // before anything is sent
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlipayLogin.login(activity, alipayCallback);
        awaitAnswer();
        assertEquals(List.of("error"), calls);
    }

    @Test
    public void oneKeySignInWithoutTheAlipayAppFailsAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginManager.getInstance().loginByOneKey(activity, alipayCallback);
        // There is no awaitAnswer here, so an error posted for later would leave calls empty.
        assertEquals(List.of("error"), calls);
    }
}
