package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Resolves the SDK's device id once at start (off the main thread) and keeps it for the callers.
 */
public final class DeviceIdResolver {

    private static volatile String deviceId;

    private DeviceIdResolver() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        HandlerUtils.execute(() -> getDeviceId(app));
    }

    public static String getDeviceId(Context context) {
        String id = deviceId;
        if (TextUtils.isEmpty(id)) {
            id = DeviceInfoUtils.getDeviceId(context);
            deviceId = id;
        }
        return id;
    }
}
