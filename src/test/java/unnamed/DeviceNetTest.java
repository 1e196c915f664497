package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: device identity and the channel read from the APK. */
@RunWith(RobolectricTestRunner.class)
public class DeviceNetTest {

    @Test
    public void deviceIdIsReadFromTheSettingsThenTheSystemSettings() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.System.putString(app.getContentResolver(), "device_key", "sys-id");
        assertEquals("sys-id", DeviceInfo3.getIdByKey(app, "device_key"));
        Settings.Secure.putString(app.getContentResolver(), "device_key", "secure-id");
        assertEquals("secure-id", DeviceInfo3.getIdByKey(app, "device_key"));
        assertEquals("", DeviceInfo3.getIdByKey(app, "absent_key"));
    }

    @Test
    public void channelReaderOpensTheApkWithAnEmptyModeAndFails() {
        // ApkChannelReader opens the APK with the file mode "", which RandomAccessFile refuses
        assertThrows(IllegalArgumentException.class, () -> ChannelStore.getChannel(RuntimeEnvironment.getApplication()));
    }
}
