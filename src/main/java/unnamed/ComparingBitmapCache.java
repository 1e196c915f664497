/*
 * Wraps another MemoryCache so that a put first evicts a stored entry whose key the comparator
 * treats as equal to the new key. Reads, removals, key listing and clearing pass straight to the
 * delegate.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

public class ComparingBitmapCache implements MemoryCache {

    private final MemoryCache delegate;
    private final Comparator<String> keyComparator;

    public ComparingBitmapCache(MemoryCache delegate, Comparator<String> keyComparator) {
        this.delegate = delegate;
        this.keyComparator = keyComparator;
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public Bitmap get(String id) {
        return delegate.get(id);
    }

    @Override
    public boolean put(String id, Bitmap bitmap) {
        // The delegate's monitor covers only the scan and the eviction; the put below runs after
        // the lock is released.
        synchronized (delegate) {
            String existingKey = null;

            for (String key : delegate.keys()) {
                if (keyComparator.compare(id, key) == 0) {
                    existingKey = key;

                    // Only the first matching key is removed; any other key the comparator also
                    // equates stays in the cache.
                    break;
                }
            }

            if (existingKey != null)
                delegate.remove(existingKey);
        }

        // Returns whatever the delegate's put returns.
        return delegate.put(id, bitmap);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String id) {
        return delegate.remove(id);
    }
}
