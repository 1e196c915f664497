package unnamed;

import android.text.TextUtils;

/** Collects the device facts the event log is kept by: its events are held back while the device has no id. */
public class DeviceInfoProvider {

    public EventFilter collect() {
        final String deviceId = DeviceInfo.getAndroidId(AppUtils3.getApplication());
        return (event, data) -> TextUtils.isEmpty(deviceId);
    }
}
