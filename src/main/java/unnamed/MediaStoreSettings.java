package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's debug and override settings (answer page URL, test ecpm, OAID override ...): string
 * values by key, kept in the app's preferences.
 */
public class MediaStoreSettings {

    private static final String FILE_NAME = "media_store_settings";

    /**
     * Volatile so the double-checked creation publishes a fully built instance.
     */
    private static volatile MediaStoreSettings instance;

    private final SharedPreferences prefs;

    private MediaStoreSettings(Context context) {
        prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static MediaStoreSettings getInstance() {
        if (instance == null) {
            synchronized (MediaStoreSettings.class) {
                if (instance == null) {
                    // Uses the application context from AppContextProvider, which must be ready by
                    // the first call.
                    instance = new MediaStoreSettings(AppContextProvider.getInstance().getContextInfo().getApplication());
                }
            }
        }
        return instance;
    }

    public String get(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        // apply writes to disk asynchronously, but a get right after already sees the new value.
        prefs.edit().putString(key, value).apply();
    }
}
