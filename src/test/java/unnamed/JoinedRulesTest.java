/*
 * Checks four flows that span several classes. AdStrategyManager shares one HTTP fetch between
 * overlapping requests for a key and answers later ones from the stored file. UpdatePolicy changes
 * its dialog answers with the active network type. ServerRequestParams.getOaid2 returns the value
 * kept through AppBootstrap.putValue once the AppPrefs flag is on. PrivacyPolicyManager asks for
 * consent while no config is set. Tests that change shared singletons put the old values back in
 * finally blocks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Written classes joined to the first-commit classes that do their work. */
@RunWith(RobolectricTestRunner.class)
public class JoinedRulesTest {

    /** A strategy file is fetched once while its download runs; once it is readable it answers with no request. */
    @Test
    public void strategyFileIsFetchedOnceThenAnsweredFromTheFile() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        byte[] body = {7, 8, 9};
        CountDownLatch secondAsked = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler blocks until the test has made its second request, so both requests overlap
        // while the first download is still open; the ten-second cap keeps a missing second
        // request from holding the server thread.
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            try { secondAsked.await(10, TimeUnit.SECONDS); } catch (InterruptedException ignored) { }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/s1";
            File file = AdStrategyFileCache.getInstance().getStrategyFile("s1");
            // Deleting the stored file first makes the first request go to the network even if an
            // earlier run left the file behind.
            file.delete();
            List<String> paths = new ArrayList<>();
            CountDownLatch done = new CountDownLatch(1);
            RequestResultCallback<String> callback = new RequestResultCallback<String>() {
                public void onSuccess(String path) { paths.add(path); done.countDown(); }
                public void onFailure(String message) { done.countDown(); }
            };
            AdStrategyManager.getInstance().requestStrategy("s1", url, callback);
            // The server count is still 1 at the end, so this overlapping call must not start a
            // fetch of its own.
            AdStrategyManager.getInstance().requestStrategy("s1", url, callback);
            secondAsked.countDown();
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals(file.getAbsolutePath(), paths.get(0));
            assertEquals(3, Files.readAllBytes(file.toPath()).length);

            // With the file now readable, this request is answered on the calling thread: paths
            // reaches 2 with no wait, and the server count stays 1.
            AdStrategyManager.getInstance().requestStrategy("s1", url, callback);
            assertEquals(2, paths.size());
            assertEquals(1, requests.get());
        } finally {
            server.stop(0);
        }
    }

    /** The update flow's default dialog rule follows the network: no dialogs on Wi-Fi, all on mobile data. */
    @Test
    public void updateDialogRuleFollowsTheNetwork() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The same policy object is asked under both networks, so its answers must follow the
        // network current at each call rather than being fixed when it is built.
        UpdatePolicy rule = UpdateBuilder.createFrom(new UpdateConfig()).getConfig();
        UpdateInfo update = new UpdateInfo();

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(rule.shouldShowDialog(update));
        assertFalse(rule.isDialogEnabled());
        assertFalse(rule.isDebugEnabled());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(rule.shouldShowDialog(update));
        assertTrue(rule.isDialogEnabled());
        assertTrue(rule.isDebugEnabled());
    }

    /** After the consent the OAID is what the MSA lookup kept: none here, then the id it hands on. */
    @Test
    public void oaidAfterConsentIsTheLookupsAnswer() {
        // The flag is turned on before the lookup; with nothing kept yet, the OAID comes back
        // null.
        AppPrefs.getInstance().enableFlag();
        assertNull(ServerRequestParams.getOaid2(RuntimeEnvironment.getApplication()));
        AppBootstrap.putValue("oaid-1");
        try {
            assertEquals("oaid-1", ServerRequestParams.getOaid2(RuntimeEnvironment.getApplication()));
        } finally {
            // Clears the kept value so other tests start with no OAID.
            AppBootstrap.putValue(null);
        }
    }

    /** Consent asked before the SDK holds its config goes on as under a loaded config: the dialog is shown. */
    @Test
    public void consentAskedBeforeTheConfigIsLoadedShowsTheDialog() {
        List<Integer> states = new ArrayList<>();
        PlayerStateListener listener = new PlayerStateListener() {
            @Override public void onStateChanged(int state) { states.add(state); }
            @Override public void onStart() { states.add(-1); }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The config and the launched state are saved, then both are cleared, so consent is asked
        // as if no config were held and no launch had happened; finally restores both for other
        // tests.
        SdkInitConfig config = AppBootstrap.getConfig();
        boolean launched = LaunchStateManager.getInstance().isLaunched();
        LaunchStateManager.getInstance().setLaunched(false);
        AppBootstrap.setConfig(null);
        try {
            PrivacyPolicyManager.getInstance().requestPrivacyConsent(activity, listener);
            // Runs the work posted to the main looper so the dialog is shown and the listener is
            // called before the check; a list of just 0 also shows that onStart was never called.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(0), states);
        } finally {
            AppBootstrap.setConfig(config);
            LaunchStateManager.getInstance().setLaunched(launched);
        }
    }
}
