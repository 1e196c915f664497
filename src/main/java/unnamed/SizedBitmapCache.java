/*
 * A bitmap cache that holds values by weak reference. When BitmapLruCache asks for an eviction, it
 * picks the largest bitmap by byte size, not the oldest. A synchronized map records each stored
 * bitmap's size alongside the parent's entries.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SizedBitmapCache extends BitmapLruCache {

    /**
     * Keyed by the bitmap itself, so the same object stored under two keys has only one size entry
     * here.
     */
    private final Map<Bitmap, Integer> bitmapSizes = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public SizedBitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override public int sizeOf(Bitmap value) {
        // For example, a 100×50 bitmap with 400 row bytes counts as 20000 bytes.
        return value.getRowBytes() * value.getHeight();
    }

    @Override public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override public void clear() {
        bitmapSizes.clear();
        super.clear();
    }

    @Override public boolean put(String key, Bitmap value) {
        boolean putted = super.put(key, value);
        if (putted) {
            bitmapSizes.put(value, sizeOf(value));
        }

        return putted;
    }

    // Removes and returns the largest bitmap.
    @Override public Bitmap evictOldest() {
        Set<Map.Entry<Bitmap, Integer>> entries = bitmapSizes.entrySet();
        Bitmap largestBitmap = null;
        Integer largestSize = null;
        // Iterating a synchronizedMap view requires holding the map's lock; otherwise a concurrent
        // put or remove can throw ConcurrentModificationException. When the map is empty, null is
        // returned.
        synchronized (bitmapSizes) {
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (largestBitmap == null) {
                    largestBitmap = entry.getKey();
                    largestSize = entry.getValue();
                } else {
                    Integer size = entry.getValue();
                    // The strict > keeps the first bitmap found among equally sized ones.
                    if (size > largestSize) {
                        largestBitmap = entry.getKey();
                        largestSize = size;
                    }
                }
            }
        }
        bitmapSizes.remove(largestBitmap);
        return largestBitmap;
    }

    @Override public Bitmap remove(String key) {
        // The bitmap is looked up before super.remove so that its size entry can be dropped as
        // well.
        Bitmap value = super.get(key);
        if (value != null) {
            bitmapSizes.remove(value);
        }
        return super.remove(key);
    }
}
