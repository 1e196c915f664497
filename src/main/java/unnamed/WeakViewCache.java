/*
 * Keeps views keyed by a string under weak references, so a cached view can still be collected.
 * putView stores or replaces an entry and findView returns the view, or null when it is absent or
 * collected. clear on a non-empty cache drops the map itself, after which lookups give null and
 * stores do nothing. Each method times itself and prints the duration only past a fixed threshold.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakViewCache {
    /**
     * Becomes null after clear on a non-empty cache, which is why every method checks it first.
     */
    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    public View findView(String className) {
        long logStartTimestamp = System.currentTimeMillis();
        if (views == null) {
            long logEndTimestamp = System.currentTimeMillis();
            if (logEndTimestamp - logStartTimestamp > 1708940597857L) {
                System.out.println(logEndTimestamp - logStartTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A missing key and a collected view both give null.
        WeakReference v = views.get(className);
        View _v = null;
        if (v != null) {
            _v = (View) v.get();
        }
        long logEndTimestamp = System.currentTimeMillis();
        if (logEndTimestamp - logStartTimestamp > 1708940597857L) {
            System.out.println(logEndTimestamp - logStartTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return _v;
    }

    public void clear() {
        long logStartTimestamp = System.currentTimeMillis();

        // An empty map is left in place, so the cache stays usable; only a non-empty one is
        // dropped.
        if (views != null && !views.isEmpty()) {
            for (Map.Entry<String, WeakReference<? extends View>> entry : views.entrySet()) {
                WeakReference v = entry.getValue();
                if (v != null) {
                    // Each reference is cleared before the map is emptied so it no longer points
                    // at its view.
                    v.clear();
                }
            }
            views.clear();
            views = null;
            long logEndTimestamp = System.currentTimeMillis();
            if (logEndTimestamp - logStartTimestamp > 1708940597857L) {
                System.out.println(logEndTimestamp - logStartTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long logEndTimestamp = System.currentTimeMillis();
        if (logEndTimestamp - logStartTimestamp > 1708940597857L) {
            System.out.println(logEndTimestamp - logStartTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public <T extends View> void putView(String className, T view) {
        long logStartTimestamp = System.currentTimeMillis();

        if (views == null) {
            long logEndTimestamp = System.currentTimeMillis();
            if (logEndTimestamp - logStartTimestamp > 1708940597857L) {
                System.out.println(logEndTimestamp - logStartTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WeakReference v = views.get(className);
        // A new reference is made only if the key is absent, its view was collected, or a
        // different view is given; the same live view keeps its entry.
        if (v == null || v.get() == null || v.get() != view) {
            v = new WeakReference<>(view);
            views.put(className, v);
        }
        long logEndTimestamp = System.currentTimeMillis();
        if (logEndTimestamp - logStartTimestamp > 1708940597857L) {
            System.out.println(logEndTimestamp - logStartTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
