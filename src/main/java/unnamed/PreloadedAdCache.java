/*
 * Keeps at most one preloaded AdLoader per position key, so a later caller can take a ready ad
 * instead of loading one on demand. doLoad starts an AdPositionController load unless the key
 * already has a fresh loader or a request for it is in flight, and queues the request once five
 * are active. The load listener caches the loader with its load time, frees the active slot,
 * starts the next queued request and may run a sweep that reloads expired entries. An entry
 * expires after loadIntervalMillis, which is 45 minutes unless changed. activeRequests is guarded
 * by a read-write lock, the maps are concurrent, and the queue is a blocking queue.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PreloadedAdCache {
    /**
     * Double-checked locking singleton; volatile makes the published instance visible to other
     * threads.
     */
    private static volatile PreloadedAdCache instance;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static, so setLoadIntervalMinutes changes expiry for every key. It also sets the minimum gap
     * between refresh sweeps.
     */
    private static long loadIntervalMillis = TimeUnit.MINUTES.toMillis(45L);
    /**
     * Time of the last sweep. It starts at 0, so the first idle check always sweeps.
     */
    private volatile long lastRefreshTime;
    /**
     * Maps a position key to its cached loader. The load listener writes entries; takeLoader and
     * removeLoaderIfSame remove them.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<String, AdLoader>();
    /**
     * Maps a position key to the time its loader was cached, in epoch milliseconds, for expiry
     * checks.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap();
    /**
     * Requests now loading. It is a plain HashSet, so iteration and changes go through lock.
     */
    private volatile Set<AdPositionId> activeRequests = new HashSet<AdPositionId>();
    /**
     * Limit on activeRequests: a request that arrives while five are active goes to
     * pendingRequests instead.
     */
    private static final int MAX_PENDING_REQUESTS = 5;
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Requests waiting for a slot; at most one is polled each time a load finishes.
     */
    private Queue<AdPositionId> pendingRequests = new LinkedBlockingQueue<AdPositionId>();

    private PreloadedAdCache() {
    }

    public static PreloadedAdCache getInstance() {
        long t0 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PreloadedAdCache.class) {
                if (instance == null) {
                    instance = new PreloadedAdCache();
                }
            }
        }
        PreloadedAdCache r = instance;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    private boolean isRequestActive(AdPositionId req) {
        long t0 = System.currentTimeMillis();
        boolean r = false;
        this.lock.readLock().lock();
        try {
            Iterator iterator = this.activeRequests.iterator();

            while(iterator.hasNext()) {
                AdPositionId t = (AdPositionId)iterator.next();
                // Matches by getValue() rather than by identity, so two AdPositionId objects with
                // the same key count as one request.
                if (t.getValue().equals(req.getValue())) {
                    r = true;
                    break;
                }
            }
        } finally {
            this.lock.readLock().unlock();
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    private void addActiveRequest(AdPositionId req) {
        long t0 = System.currentTimeMillis();
        this.lock.writeLock().lock();

        try {
            this.activeRequests.add(req);
        } finally {
            this.lock.writeLock().unlock();
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void removeRequestsFor(String key) {
        long t0 = System.currentTimeMillis();
        this.lock.writeLock().lock();

        try {
            // Matches are collected first and removed after the loop, so the set is not changed
            // while it is being iterated. Every entry for the key is removed.
            List<AdPositionId> toRemove = new ArrayList();
            Iterator iterator = this.activeRequests.iterator();

            while(iterator.hasNext()) {
                AdPositionId t = (AdPositionId)iterator.next();
                if (t.getValue().equals(key)) {
                    toRemove.add(t);
                }
            }

            this.activeRequests.removeAll(toRemove);
        } finally {
            this.lock.writeLock().unlock();
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setLoadIntervalMinutes(int minutes) {
        long t0 = System.currentTimeMillis();
        // For example, 30 gives 1,800,000 ms.
        loadIntervalMillis = TimeUnit.MINUTES.toMillis((long)minutes);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean isLoadExpired(String key) {
        long t0 = System.currentTimeMillis();
        Long time = this.loadTimes.get(key);
        // A key with no recorded time counts as expired. With the default 45 minutes, a loader
        // cached at time t is fresh until t + 2,700,000 ms.
        boolean r = time == null || System.currentTimeMillis() - time >= loadIntervalMillis;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    private void refreshExpiredLoaders() {
        long t0 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // A sweep starts only when a full interval has passed since the last one and nothing is
        // active or queued, so it never starts while real loads are running or waiting.
        if (now - this.lastRefreshTime >= loadIntervalMillis && this.activeRequests.size() == 0 && this.pendingRequests.size() == 0) {
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stamped before reloading, so the next sweep waits a full interval from now.
            this.lastRefreshTime = now;
            Iterator iterator = this.loaders.keySet().iterator();

            while(iterator.hasNext()) {
                String key = (String)iterator.next();
                // Fresh loaders are skipped. A missing entry is skipped too, because there is no
                // loader to take the AdPositionId from.
                if (this.loaders.get(key) != null && !this.isLoadExpired(key)) continue;
                Activity activity = AppBootstrap.getTopActivity();
                if (activity != null) {
                    AdLoader loader = this.loaders.get(key);
                    if (loader != null) {
                        AdPositionId r = loader.getTextHolder();
                        // requestLoad finds the entry expired and starts a new load. Since the
                        // sweep began with no active requests, the first five expired keys load at
                        // once and the rest are queued.
                        this.requestLoad(activity, r);
                    }
                }
            }
        }

        long dt = System.currentTimeMillis() - t0;
        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void loadNextPending() {
        long t0 = System.currentTimeMillis();
        Activity activity = AppBootstrap.getTopActivity();
        if (activity != null) {
            // Without a top activity nothing is polled, and the queue waits for the next finished
            // load.
            AdPositionId r = this.pendingRequests.poll();
            // An entry with an empty key is dropped once polled.
            if (r != null && !TextUtils.isEmpty(r.getValue())) {
                this.requestLoad(activity, r);
            }
        }

        long dt = System.currentTimeMillis() - t0;
        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void enqueuePending(AdPositionId r) {
        long t0 = System.currentTimeMillis();
        this.pendingRequests.add(r);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestLoad(Activity activity, AdPositionId req) {
        long t0 = System.currentTimeMillis();
        // Always passes play as false; callers that need the flag use doLoad directly.
        this.doLoad(activity, req, false);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdLoader getLoader(String key) {
        long t0 = System.currentTimeMillis();
        AdLoader r = this.loaders.get(key);
        // An expired loader stays in the map but is reported as absent.
        if (r != null && !this.isLoadExpired(key)) {
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        } else {
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    public void preloadAll(Activity activity, List<String> keys) {
        long t0 = System.currentTimeMillis();
        if (keys != null && !keys.isEmpty()) {
            Iterator iterator = keys.iterator();

            while(iterator.hasNext()) {
                String k = (String)iterator.next();
                this.requestLoad(activity, new AdPositionId(k));
            }
        }

        long dt = System.currentTimeMillis() - t0;
        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void removeLoaderIfSame(String key, AdLoader loader) {
        long t0 = System.currentTimeMillis();
        // Removes the entry only if the stored loader is this exact instance, so a newer loader
        // cached under the same key is kept.
        if (this.loaders.get(key) == loader) {
            this.loaders.remove(key);
        }

        long dt = System.currentTimeMillis() - t0;
        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hands the cached loader to the caller and removes it from the cache. A null key or a missing
     * or expired entry returns null, and an expired entry stays in the map.
     */
    public AdLoader takeLoader(String key) {
        long t0 = System.currentTimeMillis();
        if (key == null) {
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else if (this.getLoader(key) != null) {
            AdLoader loader = this.loaders.remove(key);
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loader;
        } else {
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    public void doLoad(final Activity activity, final AdPositionId req, boolean play) {
        long t0 = System.currentTimeMillis();
        // Without an activity or an application context nothing loads and a warning is logged.
        if (activity != null && activity.getApplicationContext() != null) {
            final String key = req.getValue();
            // Continues only when no loader is cached or the cached one has expired.
            if (this.loaders.get(key) == null || this.isLoadExpired(key)) {
                // A request for this key is already loading, so nothing new starts.
                if (this.isRequestActive(req)) {
                    LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                    long dt = System.currentTimeMillis() - t0;
                    if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // too many loads in flight: queue this one for later
                    if (this.activeRequests.size() >= MAX_PENDING_REQUESTS) {
                        // For example, with five keys loading, a sixth is queued here and starts
                        // after one of them finishes.
                        this.enqueuePending(req);
                        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                        long dt = System.currentTimeMillis() - t0;
                        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                        // visible is always true; ready carries the play flag, which is false when
                        // called from requestLoad.
                        RequestConfig cfg = new RequestConfig();
                        cfg.setVisible(true);
                        cfg.setReady(play);
                        AdPositionController controller = new AdPositionController(activity, req, cfg);
                        controller.addListener2(new AdListenerStub() {
                            @Override
                            public void onAdLoaded() {
                                long t0 = System.currentTimeMillis();
                                // Caches the result of getCacheLoader, not the controller's loader
                                // itself, together with the current time. A null loader caches
                                // nothing but still frees the slot.
                                AdLoader loader = controller.getLoader2();
                                if (loader != null) {
                                    PreloadedAdCache.getLoaders(PreloadedAdCache.this).put(key, loader.getCacheLoader());
                                    PreloadedAdCache.getLoadTimes(PreloadedAdCache.this).put(key, System.currentTimeMillis());
                                    LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                                }
                                // The order matters: freeing the slot first lets the queued
                                // request pass the limit check, and the sweep comes last because
                                // it needs both the set and the queue empty.
                                PreloadedAdCache.removeRequestsByKey(PreloadedAdCache.this, key);
                                PreloadedAdCache.processPendingQueue(PreloadedAdCache.this);
                                PreloadedAdCache.refreshLoadersIfIdle(PreloadedAdCache.this);

                                long dt = System.currentTimeMillis() - t0;
                                if (dt > 1708940597856L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onAdFailed(String msg) {
                                long t0 = System.currentTimeMillis();
                                // A failure caches nothing but frees the slot and moves the queue
                                // along in the same way.
                                PreloadedAdCache.removeRequestsByKey(PreloadedAdCache.this, key);
                                PreloadedAdCache.processPendingQueue(PreloadedAdCache.this);
                                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                                PreloadedAdCache.refreshLoadersIfIdle(PreloadedAdCache.this);
                                long dt = System.currentTimeMillis() - t0;
                                if (dt > 1708940597856L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                        // The request is marked active before startLoad, so a callback fired
                        // during startLoad still finds the entry to remove, and a repeat call sees
                        // the key as in flight.
                        this.addActiveRequest(req);
                        controller.startLoad();
                        long dt = System.currentTimeMillis() - t0;
                        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                // A fresh cached loader already exists; the call is only logged.
                LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                long dt = System.currentTimeMillis() - t0;
                if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.warn((String)null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * These static bridges let the anonymous listener reach private members of the given manager.
     */
    public static void removeRequestsByKey(PreloadedAdCache manager, String key) {
        long t0 = System.currentTimeMillis();
        manager.removeRequestsFor(key);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void processPendingQueue(PreloadedAdCache manager) {
        long t0 = System.currentTimeMillis();
        manager.loadNextPending();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the live map, not a copy, so the listener's put goes straight into the cache.
     */
    public static ConcurrentMap getLoaders(PreloadedAdCache manager) {
        long t0 = System.currentTimeMillis();
        ConcurrentMap r = manager.loaders;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public static ConcurrentMap getLoadTimes(PreloadedAdCache manager) {
        long t0 = System.currentTimeMillis();
        ConcurrentMap r = manager.loadTimes;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public static void refreshLoadersIfIdle(PreloadedAdCache manager) {
        long t0 = System.currentTimeMillis();
        manager.refreshExpiredLoaders();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1708940597857L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
