/*
 * Wraps Android SharedPreferences files behind static factories that open a named file and return
 * a new wrapper holding the preferences and one editor created up front. The put methods only
 * stage changes on that editor. commit2 writes them synchronously, and apply posts the commit to
 * the main thread through HandlerUtils. The getters fall back to the supplied default when no
 * preferences are held. clearAll wipes three of the files, KvStorage and WebView storage in one
 * call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

/**
 * @Description SharePreferences存储
 */
public final class PrefsStore {

    /**
     * Created once in open and reused by every put, so staged changes accumulate until commit2 or
     * apply. clear2 and ensureEditor create it from preferences when it is null.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;


    private PrefsStore() {
    }

    /**
     * Cached by getInstance. It is volatile so that a thread reading it after the unsynchronized
     * check sees a fully built wrapper.
     */
    private static volatile PrefsStore instance;

    /**
     * Each call returns a fresh wrapper with its own editor, so edits staged on one returned
     * object are not committed by calling commit2 or apply on another.
     */
    public static PrefsStore getCommonPrefs(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public static PrefsStore getUserPrefs(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * Each of the user, app and common files is cleared and committed synchronously, then
     * KvStorage and all WebView storage are cleared. getSessionPrefs is not called here.
     */
    public static void clearAll(Context context) {
        getUserPrefs(context).clear2();
        getAppPrefs(context).clear2();
        getCommonPrefs(context).clear2();
        KvStorage.getInstance().clear();
        clearWebStorage();
    }

    public static PrefsStore getSessionPrefs(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * 通过 HandlerUtils 提交修改
     */
    private static void commitAsync(final SharedPreferences.Editor editor) {
        // The commit runs later on the main thread, so it happens after apply has returned and its
        // boolean result is discarded.
        HandlerUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    /**
     * 打开除session外的所有sp
     */
    public static void clearAllPrefs () {
        // Each line only opens a wrapper and drops it, and no preference is written or removed.
        getCommonPrefs(AppUtils3.getApplication());
        getUserPrefs(AppUtils3.getApplication());
        getAppPrefs(AppUtils3.getApplication());
    }

    public static PrefsStore getAppPrefs(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance(Context context) {
        // The first check skips locking once instance is set. The second, inside the lock, stops
        // two threads that both saw null from each opening a file. If open returns null, instance
        // stays null and a later call tries again.
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when context is null or when getSharedPreferences or edit throws, so the static
     * getters above can hand callers null.
     */
    public static PrefsStore open(Context context, String name, int mode) {

        if (context == null) {
            return null;
        }

        PrefsStore preferenceUtils = null;
        try {
            preferenceUtils = new PrefsStore();
            preferenceUtils.preferences = context.getSharedPreferences(name, mode);
            preferenceUtils.editor = preferenceUtils.preferences.edit();

        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return preferenceUtils;
    }

    /**
     * Returns commit's success flag, or false when there is no editor.
     */
    public boolean commit2() {
        if (editor != null) {
            return editor.commit();
        }
        return false;
    }

    public void apply() {
        if (editor != null) {
            commitAsync(editor);
        }
    }

    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
        }
    }

    /**
     * Clears every key in this file and commits immediately instead of waiting for commit2 or
     * apply.
     */
    public void clear2() {
        if (editor != null) {
            editor.clear().commit();
        } else if (preferences != null) {
            editor = preferences.edit();
            editor.clear().commit();
        }
    }

    public void putFloat(String key, float value) {
        if (editor != null) {
            editor.putFloat(key, value);
        }
    }

    public void putLong(String key, long value) {
        if (editor != null) {
            editor.putLong(key, value);
        }
    }

    public void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void putStringSet(String key, Set<String> value) {
        if (editor != null) {
            editor.putStringSet(key, value);
        }
    }

    /**
     * Like every getter below, this reads nothing and returns defaultValue when preferences is
     * null.
     */
    public int getInt(String key, int defaultValue) {
        if (preferences != null) {
            return preferences.getInt(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public float getFloat(String key, float defaultValue) {
        if (preferences != null) {
            return preferences.getFloat(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        if (preferences != null) {
            return preferences.getLong(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (preferences != null) {
            return preferences.getBoolean(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public String getString(String key, String defaultValue) {
        if (preferences != null) {
            return preferences.getString(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        if (preferences != null) {
            return preferences.getStringSet(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * A null key gives false, the same as a key that is absent.
     */
    public boolean contains(String key) {
        boolean contains = false;
        if (preferences != null && key != null) {
            contains = preferences.contains(key);
        } else {
            contains = false;
        }
        return contains;
    }

    /**
     * The editor is created only if absent, so changes already staged on an existing editor are
     * kept.
     */
    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }
    }

    /**
     * Uses a new editor rather than the shared one and commits only this removal at once, leaving
     * puts staged on the shared editor pending.
     */
    public void remove2(String key) {
        preferences.edit().remove(key).commit();
    }

    /**
     * getAll, remove2 and the listener methods dereference preferences directly, so they need a
     * wrapper returned by a successful open.
     */
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    /**
     * Deletes all storage held by the WebView WebStorage API, for every origin.
     */
    private static void clearWebStorage() {
        WebStorage instance = WebStorage.getInstance();
        instance.deleteAllData();
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
