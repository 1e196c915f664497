package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * Reads a device id stored under a key: in the secure or system settings, or as a system property.
 */
public final class IdProvider {

    private IdProvider() {
    }

    public static String getIdFromSettings(Context context, String key) {
        // Returns null when no setting has this key.
        return Settings.Secure.getString(context.getContentResolver(), key);
    }

    public static String getIdFromSystem(Context context, String key) {
        return Settings.System.getString(context.getContentResolver(), key);
    }

    public static String getIdFromProperty(Context context, String key) {
        try {
            // SystemProperties is not public SDK API, so it is reached by reflection. Any
            // reflective failure yields null.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
