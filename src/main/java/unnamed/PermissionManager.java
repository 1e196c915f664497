package unnamed;

import com.blankj.utilcode.util.Utils;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * When each request of the host was last made (keyed by the host's name for it), kept across
 * starts, and the phone-state permission's outcome once the app may use it.
 */
public final class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("permission_manager", Context.MODE_PRIVATE);
    }

    public void recordRequest(String key) {
        // Stores the current time in milliseconds. A later call with the same key overwrites it.
        prefs().edit().putLong(key, System.currentTimeMillis()).apply();
    }

    public long getTimestamp(String key) {
        // 0 means the key was never recorded.
        return prefs().getLong(key, 0L);
    }

    /** Records when the phone-state permission was found granted. */
    public void handlePermissionOutcome(Application application) {
        // Records only when granted, and a denial leaves the previous timestamp unchanged.
        // checkSelfPermission needs API 23.
        if (application.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            recordRequest(Manifest.permission.READ_PHONE_STATE);
        }
    }
}
