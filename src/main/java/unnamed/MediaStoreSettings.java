package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The settings the debug tools edit (answer page URL and the like), kept in shared preferences.
 */
public class MediaStoreSettings {

    private static final MediaStoreSettings INSTANCE = new MediaStoreSettings();

    public static MediaStoreSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("media_store_settings", Context.MODE_PRIVATE);
    }

    public String get(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
