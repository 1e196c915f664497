/*
 * Bitmap cache that evicts by fewest hits: usageCounts counts get hits per bitmap since its put,
 * and evictOldest removes the least-hit one.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache3 extends BitmapLruCache {
    /**
     * Synchronized map, so concurrent get, put and remove calls keep it consistent.
     */
    private final Map<Bitmap, Integer> usageCounts;

    public BitmapLruCache3(int i) {
        super(i);
        this.usageCounts = Collections.synchronizedMap(new HashMap<>());
    }

    @Override
    public int sizeOf(Bitmap bitmap) {
        // Bytes per row times rows; a 100-row bitmap with 400-byte rows counts as 40000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference<>(bitmap);
    }

    @Override
    public void clear() {
        this.usageCounts.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String str) {
        Bitmap bitmap = super.get(str);
        if (bitmap != null) {
            Integer num = this.usageCounts.get(bitmap);
            if (num != null) {
                // Only bitmaps added through put are counted.
                this.usageCounts.put(bitmap, Integer.valueOf(num.intValue() + 1));
            }
        }
        return bitmap;
    }

    @Override
    public boolean put(String str, Bitmap bitmap) {
        if (super.put(str, bitmap)) {
            // Putting a bitmap again resets its count to 0.
            this.usageCounts.put(bitmap, 0);
            return true;
        }
        return false;
    }

    @Override
    public Bitmap evictOldest() {
        Bitmap key;
        Set<Map.Entry<Bitmap, Integer>> setEntrySet = this.usageCounts.entrySet();
        // Iterating a synchronizedMap requires its lock. Ties keep the first entry in HashMap
        // order, and an empty map yields null.
        synchronized (this.usageCounts) {
            key = null;
            Integer num = null;
            for (Map.Entry<Bitmap, Integer> entry : setEntrySet) {
                if (key == null) {
                    key = entry.getKey();
                    num = entry.getValue();
                } else {
                    Integer value = entry.getValue();
                    if (value.intValue() < num.intValue()) {
                        key = entry.getKey();
                        num = value;
                    }
                }
            }
        }
        this.usageCounts.remove(key);
        return key;
    }

    @Override
    public Bitmap remove(String str) {
        // The bitmap is looked up before super.remove drops it, so its count can be removed too.
        Bitmap bitmap = super.get(str);
        if (bitmap != null) {
            this.usageCounts.remove(bitmap);
        }
        return super.remove(str);
    }
}
