/*
 * Holds one shared map from URL strings to AdStatRecord objects, written by put and read by get.
 * Each method times itself in milliseconds and prints the elapsed time with decoded text when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class ValueCache {


    // 单例
    private static volatile ValueCache instance = null;

    /**
     * Double-checked locking on the class with a volatile field, so threads racing on the first
     * call still create only one instance.
     */
    public static ValueCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ValueCache.class) {
                if (instance == null) {
                    instance = new ValueCache();
                }
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708940598050L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Gson's LinkedTreeMap keeps insertion order; putting an existing URL replaces its record.
     */
    private LinkedTreeMap<String, AdStatRecord> entries = new LinkedTreeMap<>();

    public void put(String url, AdStatRecord session) {
        long startTime = System.currentTimeMillis();
        entries.put(url, session);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708940598050L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty URL returns null without a map lookup, and an unknown URL also returns null.
     */
    public AdStatRecord get(String url) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(url)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708940598050L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStatRecord stringSessionEntry = entries.get(url);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708940598050L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringSessionEntry;
    }
}
