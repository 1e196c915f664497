/*
 * Singleton EventStore that keeps key sets and a timestamp string in the app and user preference
 * files through PrefsStore. It also keeps one flag in an in-memory map. All writes use
 * PrefsStore.apply, so they reach disk later, on the main thread.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SharedDismissStore implements EventStore {

    /**
     * Lives only in memory and is lost when the process restarts. setEnabled writes it and
     * isUploading reads it.
     */
    private Map<String, Boolean> cache = new HashMap<>();


    /**
     * Returns the default both for an absent key and for a key mapped to null.
     */
    private boolean readCached(String key, boolean defaultValue) {
        if(!cache.containsKey(key)) {
            return defaultValue;
        }
        if(cache.get(key) == null) {
            return defaultValue;
        }
        return cache.get(key);
    }


    private SharedDismissStore() {
    }

    /**
     * 单例对象实例
     */
    public static class SingletonHolder {
        /**
         * Created when the holder class is first initialized, which happens on the first
         * getInstance call. JVM class initialization gives exactly one instance.
         */
        private static final SharedDismissStore instance = new SharedDismissStore();

        private SingletonHolder() {
        }

        public static SharedDismissStore getInstance() {
            return instance;
        }
    }

    public static SharedDismissStore getInstance() {
        return SingletonHolder.getInstance();
    }


    @Override
    public void saveKeys(Set<String> keys) {
        if (keys == null) {
            return;
        }
        PrefsStore prefsStore = PrefsStore.getAppPrefs(AppUtils3.getApplication());
        prefsStore.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), keys);
        prefsStore.apply();
    }

    @Override
    public int countKeys(Set<String> keys) {
        // The stored set is read before the null check. Stored entries are removed from the
        // caller's own set, which is therefore modified. For example, keys {a,b,c} with stored {b}
        // leaves keys as {a,c} and returns 2.
        Set<String> newSet = PrefsStore.getAppPrefs(AppUtils3.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if (keys == null) {
            return 0;
        }
        keys.removeAll(newSet);
        return keys.size();
    }

    @Override
    public void setEnabled(boolean enabled) {
        cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
    }

    @Override
    public boolean containsKey(String key) {
        PrefsStore prefsStore = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        Set<String> strings = prefsStore.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        return strings.contains(key);
    }

    @Override
    public boolean isUploading() {
        // Returns true until setEnabled has stored a value.
        return readCached(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }


    @Override
    public String getLastKey() {
        PrefsStore prefsStore = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        return prefsStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void clearAll() {
        PrefsStore prefsStore = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        // Stores the current time from ClockProvider, formatted in YYYY_MM_DD_HH_MM_SS style, as a
        // string in the user preferences.
        prefsStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtil.formatWithStyle(new Date(ClockProvider.getInstance().currentTimeMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        prefsStore.apply();
    }

    @Override
    public void removeKey(String key) {
        PrefsStore prefsStore = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        // Reads the stored set (empty if absent), adds the key, and writes the whole set back
        // through apply.
        Set<String> strings = prefsStore.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        strings.add(key);
        prefsStore.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), strings);
        prefsStore.apply();
    }
}
