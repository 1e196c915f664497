/*
 * Covers device helpers: id lookup across the secure and system settings, the channel read from
 * the APK, the OAID fetcher's callbacks when no provider answers, and the shape of wrapped request
 * params. Every test uses Robolectric's settings store and main looper, so delayed work is
 * advanced by idling the looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device identity and the channel read from the APK. */
@RunWith(RobolectricTestRunner.class)
public class DeviceNetTest {

    @Test
    public void deviceIdIsReadFromTheSettingsThenTheSystemSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // getIdByKey falls back to Settings.System when Settings.Secure has no value, prefers
        // Secure once it has one, and answers "" rather than null when neither has the key.
        Settings.System.putString(app.getContentResolver(), "device_key", "sys-id");
        assertEquals("sys-id", DeviceInfoUtils.getIdByKey(app, "device_key"));
        Settings.Secure.putString(app.getContentResolver(), "device_key", "secure-id");
        assertEquals("secure-id", DeviceInfoUtils.getIdByKey(app, "device_key"));
        assertEquals("", DeviceInfoUtils.getIdByKey(app, "absent_key"));
    }

    @Test
    public void channelReaderFindsNoChannelInAnApkWithoutASigningBlock() {
        // The test APK has no signing block, so the reader gives null instead of throwing.
        assertNull(ChannelStore.getChannel(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void oaidLookupWithoutAnOaidServiceEndsInTheFailureStatus() throws Exception {
        // The latch counts one, so whichever of onId or onStatus fires first releases the wait;
        // the asserts then require that it was onStatus.
        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger status = new AtomicInteger();
        AtomicReference<String> id = new AtomicReference<>();
        new OaidFetcher(new OaidFetcher.Callback2() {
            @Override
            public void onId(String oaid) {
                id.set(oaid);
                done.countDown();
            }

            @Override
            public void onStatus(int statusCode) {
                status.set(statusCode);
                done.countDown();
            }
        }).start(RuntimeEnvironment.getApplication(), "key");
        // The fetcher waits START_DELAY_MS on the main looper before it starts, so moving the
        // shadow clock forward by that much runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(OaidFetcher.START_DELAY_MS));
        // await returns false after ten seconds, which fails the test instead of hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(id.get());
        assertEquals(OaidFetcher.CODE_FAILURE, status.get());
    }

    @Test
    public void deviceInfoIsWrappedUnderHiddenKeysSoTheLastValueWins() throws Exception {
        // every key of the wrapper is the same hidden (empty) string: the wrapped data replaces the flags
        JSONObject data = new JSONObject().put("a", 1);
        assertEquals(data, ServerRequestParams.wrapResponse(data, true).opt(""));
        assertEquals(1, ServerRequestParams.wrapResponse(data, true).length());
    }
}
