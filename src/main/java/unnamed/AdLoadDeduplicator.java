/*
 * Coalesces ad loads that share a placement id. Each load call runs one at a time on a single
 * background thread and reports through its callback either true, when the placement is already
 * covered, or false, when this request was registered. A started request becomes the owner of its
 * placement in cache. Non-started requests that arrive while an owner exists are queued behind it
 * and paused once the owner loads or fails, after which the placement is cleared. A non-started
 * request with no owner marks its placement in pendingKeys until it loads or fails, and started
 * requests for that placement are reported as covered meanwhile.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdLoadDeduplicator {

    /**
     * Maps a placement id to a map from the owning started entry to the list of entries queued
     * behind it; a new owner is added only when that inner map is empty.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<CacheEntry, CopyOnWriteArrayList<CacheEntry>>> cache =
            new ConcurrentHashMap<>();
    /**
     * Placement ids with a non-started load in flight; each is added by that load and removed by
     * its own listener.
     */
    private final CopyOnWriteArrayList<String> pendingKeys =
            new CopyOnWriteArrayList<>();
    /**
     * A single worker thread keeps the check-then-insert steps of separate loadInternal calls from
     * interleaving.
     */
    private final ExecutorService executor =
            Executors.newSingleThreadExecutor();

    public void load(AdController request, ResultCallback<Boolean> callback) {
        executor.execute(() -> loadInternal(request, callback));
    }

    private void loadInternal(AdController request, ResultCallback<Boolean> callback) {
        final String key = request.getPlacementId();
        // A null or empty placement id can't be used as a key, so the call reports false and
        // registers nothing.
        if (TextUtils.isEmpty(key)) {
            callback.onResult(false);
            return;
        }

        final CacheEntry entry = new CacheEntry();
        entry.request = request;

        if (request.isStarted()) {
            if (pendingKeys.contains(key)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String keyReason = request.getPlacementId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                callback.onResult(true);
                return;
            }
            ConcurrentHashMap<CacheEntry, CopyOnWriteArrayList<CacheEntry>> cacheKey;
            if (cache.containsKey(key)) {
                cacheKey = cache.get(key);
                if (cacheKey == null) {
                    cacheKey = new ConcurrentHashMap<>();
                }
            } else {
                cacheKey = new ConcurrentHashMap<>();
                cache.put(key, cacheKey);
            }
            // A non-empty map means another started request already owns this placement, so this
            // one is reported as covered and gets no listener.
            if(!cacheKey.isEmpty()) {
                callback.onResult(true);
                return;
            }

            // Registers this request as the owner with no followers yet, so later non-started
            // requests for the key attach to it.
            cacheKey.put(entry, new CopyOnWriteArrayList<>());

            entry.request.addListener(new RequestListener2(request) {
                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String keyReason4 = request.getPlacementId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // Example: started A owns placement p; non-started B then joins A's list, so
                    // when A loads, B is paused and p is dropped.
                    List<CacheEntry> l = findListeners(request);
                    if (l == null) {
                        return;
                    }
                    for (CacheEntry e : l) {
                        e.request.pause();
                    }
                    // Dropping the placement lets the next started request become owner again; the
                    // failure path below does the same cleanup.
                    cache.remove(request.getPlacementId());
                }

                @Override
                public void onAdFailed(String error) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String keyReason3 = request.getPlacementId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    List<CacheEntry> l = findListeners(request);
                    if (l == null) {
                        return;
                    }
                    for (CacheEntry e : l) {
                        e.request.pause();
                    }
                    cache.remove(request.getPlacementId());
                }
            });
            callback.onResult(false);
            return;
        }

        ConcurrentHashMap<CacheEntry, CopyOnWriteArrayList<CacheEntry>> list;
        if (cache.containsKey(key)
                && (list = cache.get(key)) != null
                && !list.isEmpty()) {
            // Only the first entry of the placement is used.
            for (CacheEntry pair : list.keySet()) {
                CopyOnWriteArrayList<CacheEntry> cacheKey;
                if ((cacheKey = list.get(pair)) == null) {
                    cacheKey = new CopyOnWriteArrayList<>();
                    list.put(pair, cacheKey);
                }
                // Queues this request behind the owner so the owner's listener pauses it once the
                // owner loads or fails.
                cacheKey.add(entry);

                callback.onResult(true);
                return;
            }
        }

        // With no owner for the placement, this request is tracked as pending until it either
        // loads or fails.
        entry.request.addListener(new RequestListener2(request) {
            @Override
            public void onAdLoaded() {
                pendingKeys.remove(key);
            }

            @Override
            public void onAdFailed(String error) {
                pendingKeys.remove(key);
            }
        });
        pendingKeys.add(key);

        callback.onResult(false);
    }

    /**
     * Returns the follower list of the first owner whose list is present, or null when the key is
     * null or the placement has no owner.
     */
    private List<CacheEntry> findListeners(AdController request) {
        final String key = request.getPlacementId();
        if (key == null) {
            return null;
        }
        ConcurrentHashMap<CacheEntry, CopyOnWriteArrayList<CacheEntry>> list;
        if (cache.containsKey(key)
                && (list = cache.get(key)) != null
                && !list.isEmpty()) {
            CopyOnWriteArrayList<CacheEntry> cacheKey;
            for (CacheEntry pair : list.keySet()) {
                if ((cacheKey = list.get(pair)) != null) {
                    return cacheKey;
                }
            }
        }
        return null;
    }

    public static AdLoadDeduplicator getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class CacheEntry {

        private AdController request;

        private CacheEntry() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CacheEntry)) {
                return false;
            }
            CacheEntry that = (CacheEntry) other;
            // request must be set before the entry is used as a map key; loadInternal sets it
            // right after construction.
            return request.equals(that.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Keeps the controller that a listener was created for.
     */
    public static class RequestListener2 extends AdListenerStub {

        public final AdController request;

        public RequestListener2(AdController request) {
            this.request = request;
        }
    }

    /**
     * INSTANCE is created when InstanceHolder is first initialized, which class loading makes
     * happen once.
     */
    public static class InstanceHolder {
        private static final AdLoadDeduplicator INSTANCE = new AdLoadDeduplicator();

        private InstanceHolder() {
        }

        public static AdLoadDeduplicator getInstance() {
            return INSTANCE;
        }
    }

}
