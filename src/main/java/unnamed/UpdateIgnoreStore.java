/*
 * Keeps the skipped version codes as a string set in private preferences, reached through
 * ActivityStackTracker's application context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app versions the user chose to skip when an update was offered (kept in preferences).
 */
public final class UpdateIgnoreStore {

    private static final String PREFS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_IGNORED = StringDecoder.decode(new byte[]{}, new byte[]{});

    private UpdateIgnoreStore() {
    }

    private static SharedPreferences prefs() {
        return ActivityStackTracker.getInstance().getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Set<String> getIgnoredVersions() {
        // Returns an empty set when nothing is stored. The returned set must not be modified,
        // which is why addIgnoredVersion copies it first.
        return prefs().getStringSet(KEY_IGNORED, new HashSet<>());
    }

    public static void addIgnoredVersion(int versionCode) {
        // Copies the stored set and adds the new code; a duplicate collapses. Example: version 42
        // is stored as "42", and apply writes it asynchronously.
        Set<String> ignored = new HashSet<>(getIgnoredVersions());
        ignored.add(String.valueOf(versionCode));
        prefs().edit().putStringSet(KEY_IGNORED, ignored).apply();
    }
}
