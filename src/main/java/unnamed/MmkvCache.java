/*
 * Keeps a few small values in one MMKV store: a value paired with the time it was saved, a
 * separate text entry and an expiry time. Every accessor gets the store through getStore and reads
 * or writes under one of the fixed keys, falling back to 0 or an empty string when a key was never
 * written. Each method times itself and prints the elapsed milliseconds only above a fixed
 * threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvCache {

    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * valueKey and timeKey are written together by saveValue, so a nonzero stored time marks when
     * the current value was saved.
     */
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String expireKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String textKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取上次保存数据的时间
     */
    public static long getSavedTime() {
        long startTime = System.currentTimeMillis();
        // 0 means nothing is stored under timeKey, for example before the first saveValue.
        long savedTime = getStore().getLong(timeKey, 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return savedTime;
    }

    /**
     * 获取上次保存值
     */
    public static String getSavedValue() {
        long startTime = System.currentTimeMillis();
        // An empty result can mean either nothing saved or an empty value saved; getSavedTime
        // tells the two apart, since saveValue always records a time.
        String value = getStore().getString(valueKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 数据保存到本地
     *
     * @param value 保存值
     */
    public static void saveValue(String value) {
        long startTime = System.currentTimeMillis();
        // Value and time are two separate encode calls, and the timestamp is taken after the value
        // is written.
        getStore().encode(valueKey, value);
        //保存时间戳
        getStore().encode(timeKey, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取数据
     */
    public static String getStoredText() {
        long startTime = System.currentTimeMillis();
        // Independent of the value/time pair: setStoredText records no time.
        String text = getStore().getString(textKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * 获取缓存对象
     */
    public static MMKV getStore() {
        long startTime = System.currentTimeMillis();
        // Opened by name on every call rather than kept in a field, so all accessors rely on
        // MmkvStore giving back the same store for storeName.
        MMKV mmkv = MmkvStore.openMmkv(storeName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

    /**
     * 保存数据
     */
    public static void setStoredText(String text) {
        long startTime = System.currentTimeMillis();
        getStore().encode(textKey, text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param time 保存过期时间
     */
    public static void setExpireTime(long time) {
        long startTime = System.currentTimeMillis();
        // Stored as given; nothing in this class compares it with the saved time or the clock.
        getStore().encode(expireKey, time);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取过期时间
     */
    public static long getExpireTime() {
        long startTime = System.currentTimeMillis();
        // 0 when no expiry has been stored.
        long expireTime = getStore().getLong(expireKey, 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

}
