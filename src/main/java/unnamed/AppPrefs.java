/*
 * Reads and writes app settings held in three stores: a user preferences store obtained through
 * the application context, a named MMKV instance from KvStorage, and MediaStoreSettings. An
 * in-memory HashMap cache is also used and is lost when the process ends. Instances come from a
 * lazily created singleton, while the launch counter methods are static and work without one. Keys
 * are produced by StringDecoder.decode, so a getter and a setter share data only when their
 * decoded keys match. Setters differ in how they finish a write: commit2, apply, or neither.
 * isRemoteEnabled takes a value from the component manager's setting provider first, and only
 * falls back to stored flags when that value is null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppPrefs {

    /**
     * Name of the MMKV instance that every MMKV-backed method here opens through KvStorage; it is
     * decoded once, at class load.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * volatile so that the unlocked first check in getInstance never sees a partly constructed
     * object.
     */
    private static volatile AppPrefs instance;
    /**
     * Key under which putCachedInt stores, and getCachedInt reads, an entry of the in-memory
     * cache.
     */
    private static final String intCacheKey = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Cache key read by getCachedFlag.
     */
    private final String flagKey = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String launchCountKey = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Cache key shared by putCachedFlag and isFlagEnabled.
     */
    private final String switchKey = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Process-lifetime cache holding boxed Boolean and Integer values; nothing here persists it,
     * so its entries reset on every launch.
     */
    private HashMap<String,Object> cache = new HashMap<>();

    /**
     * Returns 0 both when KvStorage has no instance for storeName and when the counter key was
     * never written.
     */
    public static long getLaunchCount() {
        MMKV mmkv = KvStorage.getInstance().getMmkv(storeName);
        if (mmkv != null) {
            return mmkv.decodeLong(launchCountKey, 0L);
        }
        return 0L;
    }

    /**
     * A null or empty OAID yields false. Otherwise the parity of the last character decides the
     * result: an OAID ending in '4' gives code 52, which is even, so the method returns true.
     */
    public static boolean isLastDigitEven(Context context) {
        String oaid = ServerRequestParams.getCachedOaid(context);
        if (TextUtils.isEmpty(oaid)) {
            return false;
        }
        // the character code of the last character is tested, not its digit value
        int lastDigit = Integer.valueOf(oaid.charAt(oaid.length() - 1));
        return lastDigit % 2 == 0;
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two racing threads from each creating an object.
     */
    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }

    /**
     * Reads through getLaunchCount, then writes that value plus one under the same key. For
     * example, a stored 3 becomes 4. When the store is missing, nothing is written.
     */
    public static void incrementLaunchCount() {
        MMKV mmkv = KvStorage.getInstance().getMmkv(storeName);
        if (mmkv != null) {
            long total = getLaunchCount() + 1L;
            mmkv.encode(launchCountKey, total);
        }
    }

    public boolean isForced() {
        return false;
    }

    /**
     * Finishes with commit2, whereas saveString finishes with apply.
     */
    public void setSwitch(boolean value) {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        sp.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        sp.commit2();
    }

    public void setStringValue(String value) {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        sp.putString(StringDecoder.decode(new byte[]{},new byte[]{}), value);
    }

    /**
     * Returns true until putCachedFlag has stored a value. Because that method only ever stores a
     * boxed boolean, the cast here always unboxes a non-null value.
     */
    public boolean isFlagEnabled() {
        if (cache.containsKey(switchKey)) {
            return (boolean) cache.get(switchKey);
        } else {
            return true;
        }
    }

    /**
     * Returns 0 when the key has never been written.
     */
    public long getLongValue() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        return sp.getLong(StringDecoder.decode(new byte[]{},new byte[]{}), 0L);
    }

    public void saveString(String content) {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        sp.putString(key, content);
        sp.apply();
    }

    public void setStoredText(String text) {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        sp.putString(key, text);
        sp.commit2();
    }

    /**
     * An absent key reads as the empty default rather than null; compare getNullableToken.
     */
    public String getStoredText() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        String defValue = "";
        return sp.getString(key, defValue);
    }

    public void setLongValue(long value) {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        sp.putLong(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        sp.commit2();
    }

    /**
     * Returns false only when the stored string equals the second decoded value. An absent key
     * reads as the empty default and is compared the same way.
     */
    public boolean isDefaultValue() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        String defValue = "";
        String stored = sp.getString(key, defValue);
        String expected = StringDecoder.decode(new byte[]{},new byte[]{});
        if (expected.equals(stored)) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{},new byte[]{});
        StringDecoder.decode(new byte[]{},new byte[]{});
        return true;
    }

    public boolean isFlagSet() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        return sp.getBoolean(key, false);
    }

    /**
     * Tests whether the key is present, not its value, so a stored false still gives true.
     */
    public boolean isStoredFlag() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        return sp.contains(key);
    }

    /**
     * True only when the stored key exists and isRemoteEnabled reports false. Both calls go
     * through the singleton, so they use the same instance as this.
     */
    public boolean isEnabledAndNotBlocked() {
        if (getInstance().isStoredFlag() && !getInstance().isRemoteEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Falls back to an empty string when the key is absent, unlike getNullableToken.
     */
    public String getCachedToken() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        String defValue = "";
        return sp.getString(key, defValue);
    }

    /**
     * The stored text must parse as an int, otherwise Integer.parseInt throws
     * NumberFormatException. A parsed 0 is replaced by HostAppConstants.appVersionCode, so a
     * stored "0" returns the host version code and a stored "7" returns 7.
     */
    public int getParsedInt() {
        String rawValue = MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        int result = Integer.parseInt(rawValue);
        if (result == 0) {
            return HostAppConstants.appVersionCode;
        }
        return result;
    }

    /**
     * A non-null state from the setting provider overrides everything stored locally.
     */
    public boolean isRemoteEnabled() {
        Boolean state = ComponentManager.Companion.getInstance().getSettingProvider().getRemoteState();
        if (state != null) {
            return state;
        }
        // Without the isFlagSet gate the result is false. With it, the stored boolean is used and
        // defaults to true when absent.
        if (isFlagSet()) {
            PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
            String key = StringDecoder.decode(new byte[]{},new byte[]{});
            boolean remote = sp.getBoolean(key, true);
            StringDecoder.decode(new byte[]{},new byte[]{});
            String tag = StringDecoder.decode(new byte[]{},new byte[]{});
            tag += remote;
            return remote;
        } else {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return false;
        }
    }

    /**
     * Uses commit2 so the value is written before the method returns to its caller.
     */
    public void setEnabledFlag(boolean enable) {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        sp.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), enable);
        sp.commit2();
    }

    public void setDisplayFlag(boolean value) {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        sp.putBoolean(key, value);
        sp.commit2();
    }

    public void setIntValue(int value) {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key =  StringDecoder.decode(new byte[]{},new byte[]{});
        sp.putInt(key, value);
        sp.commit2();
    }

    /**
     * Requires getMmkv to return an instance for storeName, because this method does not check for
     * null.
     */
    public boolean isMmkvFlag() {
        MMKV mmkv = KvStorage.getInstance().getMmkv(storeName);
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        return mmkv.getBoolean(key, false);
    }

    public void setMmkvFlag(boolean value) {
        MMKV mmkv = KvStorage.getInstance().getMmkv(storeName);
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        mmkv.encode(key, value);
    }

    /**
     * Returns -1 in three cases: the key is absent, the stored object is null, or the object is
     * not an Integer. In the last case the ClassCastException from the cast is caught.
     */
    public int getCachedInt() {
        if (cache.containsKey(intCacheKey)) {
            Object obj = cache.get(intCacheKey);
            if (null != obj) {
                try {
                    return (int) obj;
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Returns null when the key is absent, so callers can tell a missing value from an empty one.
     */
    @Nullable
    public String getNullableToken() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        return sp.getString(StringDecoder.decode(new byte[]{},new byte[]{}), null);
    }

    /**
     * MMKV's decodeString returns null when the key is absent.
     */
    public String getMmkvString() {
        MMKV mmkv = KvStorage.getInstance().getMmkv(storeName);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public boolean isFlagOn() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        return sp.getBoolean(key, true);
    }

    /**
     * The stored value is read back by isFlagEnabled.
     */
    public void putCachedFlag(boolean enabled) {
        cache.put(switchKey, enabled);
    }

    /**
     * If the stored string is empty or absent, one decoded key/value pair is written. If it equals
     * a decoded marker, a different pair is written. Any other stored value leaves the store
     * unchanged.
     */
    public void initStoredText() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        String custom = "";
        String stored = sp.getString(key, custom);
        if (TextUtils.isEmpty(stored)){
            String valueKey = StringDecoder.decode(new byte[]{},new byte[]{});
            String value = StringDecoder.decode(new byte[]{},new byte[]{});
            sp.putString(valueKey, value);
            sp.commit2();
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
        }else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(stored)) {
            String newKey =  StringDecoder.decode(new byte[]{},new byte[]{});
            String newValue =  StringDecoder.decode(new byte[]{},new byte[]{});
            sp.putString(newKey, newValue);
            sp.commit2();
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    public boolean isFlagDefaultTrue() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        return sp.getBoolean(key, true);
    }

    public boolean isFlagDefaultFalse() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        return sp.getBoolean(key, false);
    }

    /**
     * Commits first, so isFlagSet reads after the write. The event is posted sticky, which means
     * EventBus keeps the latest one and delivers it to subscribers that register later.
     */
    public void setAndPostFlag(boolean isAgree) {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        sp.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), isAgree);
        sp.commit2();
        if (isFlagSet()) {
            EventBus.getDefault().postSticky(new FlagChangeEvent(isAgree));
        }
    }

    public void enableFlag() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        sp.putBoolean(key, true);
        sp.commit2();
    }

    public String getMmkvStringAlt() {
        MMKV mmkv = KvStorage.getInstance().getMmkv(storeName);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Boxed to Integer, which is the type getCachedInt casts back to.
     */
    public void putCachedInt(int value) {
        cache.put(intCacheKey, value);
    }

    public boolean isFlagOff() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        return sp.getBoolean(key, false);
    }

    /**
     * Returns false while the cache holds no entry under flagKey.
     */
    public boolean getCachedFlag() {
        if (cache.containsKey(flagKey)) {
            return (boolean) cache.get(flagKey);
        }
        return false;
    }

    /**
     * Stores the int as its decimal string, the form that getParsedInt parses back.
     */
    public void saveIntAsString(int value) {
        MediaStoreSettings.getInstance().put(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(value));
    }

    public void setMmkvString(String str) {
        MMKV mmkv = KvStorage.getInstance().getMmkv(storeName);
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        mmkv.encode(key, str);
    }

    /**
     * Returns true when the stored start date is empty, when the formatted current date is empty,
     * or when DateUtil.daysBetween reports more than 55 days. So 56 days gives true and exactly 55
     * gives false.
     */
    public boolean isExpired() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        String custom = "";
        String key_time_util_instart = sp.getString(key, custom);
        String key_time_util_now = DateUtil.formatDate(new Date());
        return TextUtils.isEmpty(key_time_util_instart) || TextUtils.isEmpty(key_time_util_now) || DateUtil.daysBetween(key_time_util_now, key_time_util_instart) > 55;
    }

    /**
     * Writes through MMKV's encode with no separate commit step.
     */
    public void setMmkvStringB(String str) {
        MMKV mmkv = KvStorage.getInstance().getMmkv(storeName);
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        mmkv.encode(key, str);
    }

    public void setMmkvStringC(String str) {
        MMKV mmkv = KvStorage.getInstance().getMmkv(storeName);
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        mmkv.encode(key, str);
    }

    public void setFlagQuiet(boolean value) {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key =  StringDecoder.decode(new byte[]{},new byte[]{});
        sp.putBoolean(key, value);
        sp.commit2();
    }

    public boolean isFlagClear() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        return sp.getBoolean(key, false);
    }

    public String getMmkvStringD() {
        MMKV mmkv = KvStorage.getInstance().getMmkv(storeName);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns 0 when the key has never been written.
     */
    public int getIntSettingValue() {
        PrefsStore sp = PrefsStore.getUserPrefs(AppUtils3.getApplication());
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        return sp.getInt(key, 0);
    }
}
