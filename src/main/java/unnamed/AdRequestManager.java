/*
 * Coalesces concurrent ad loads that share one ad unit id: enqueue keeps a per-key list of
 * PendingRequest records in a concurrent map. The first caller for a key attaches a LoaderCallback
 * to its controller and calls prepareLoad, and later callers are queued behind it. When that
 * controller reports a result, the callback takes the remaining waiters from the list and either
 * hands each one the same AdLoader or forwards the failure, then drops the map entry. failRequests
 * does the same failure fan-out from outside, and canRequest checks whether a controller's own
 * loader is already busy or loaded.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告请求管理类，合并同一广告位的并发请求
 */
public class AdRequestManager {

    /**
     * Holds the shared manager; the JVM creates INSTANCE only when this holder class is first
     * initialized, which happens on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final AdRequestManager INSTANCE = new AdRequestManager();

        private InstanceHolder() {
        }

        /**
         * Returns the same INSTANCE on every call, so every caller shares one request map.
         */
        public static AdRequestManager getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdRequestManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598080L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Keeps the controller that started the load so the anonymous subclass in enqueue can look up
     * and clear that controller's waiters.
     */
    public static class LoaderCallback extends AdListenerStub {
        public final AdPositionController request;

        public LoaderCallback(AdPositionController request) {
            this.request = request;
        }
    }

    /**
     * One queued request for an ad unit; identity for list lookups comes only from the wrapped
     * controller, not from the started flag.
     */
    public static class PendingRequest {
        private AdPositionController request;
        /**
         * True only for the record whose controller actually started the load; enqueue uses it to
         * reject a second, equal controller while a load is running.
         */
        private boolean started;

        private PendingRequest() {
        }

        /**
         * Static accessors like this one let the enclosing manager and its callbacks read and
         * write the private fields.
         */
        public static boolean isStarted(PendingRequest pendingRequest) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean started = pendingRequest.started;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598080L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return started;
        }

        public static AdPositionController setRequest(PendingRequest pendingRequest, AdPositionController request) {
            long currentTimeMillis = System.currentTimeMillis();
            pendingRequest.request = request;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598080L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        public static AdPositionController getRequest(PendingRequest pendingRequest) {
            long currentTimeMillis = System.currentTimeMillis();
            AdPositionController controller2 = pendingRequest.request;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598080L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return controller2;
        }

        public static boolean setStarted(PendingRequest pendingRequest, boolean started) {
            long currentTimeMillis = System.currentTimeMillis();
            pendingRequest.started = started;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598080L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return started;
        }

        /**
         * Equality delegates to the controller's equals, so a freshly built record with the same
         * controller finds the stored one in remove, contains and indexOf.
         */
        @Override 
        public boolean equals(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this == o) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598080L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof PendingRequest)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598080L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            PendingRequest pendingRequest = (PendingRequest) o;
            // Both records need a non-null request here; every record built in this class gets one
            // through setRequest before use.
            boolean equals = this.request.equals(pendingRequest.request);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598080L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return equals;
        }

        /**
         * Matches equals by hashing the same controller, keeping the pair consistent if records
         * are ever used as hash keys.
         */
        @Override 
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            int hashCode = this.request.hashCode();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598080L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashCode;
        }
    }

    /**
     * Maps an ad unit key to the records waiting on it; the first element is the started record
     * and later elements are waiters.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> requestsByKey;

    /**
     * Used by the callbacks in enqueue to drop a key's entry once its waiters have been served.
     */
    public static Map<String, CopyOnWriteArrayList<PendingRequest>> getRequestMap(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<PendingRequest>> map = manager.requestsByKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    public static AdRequestManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestManager adRequestManager = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRequestManager;
    }

    /**
     * Static entry to takeWaiters for the callbacks; it returns the live list held in the map, not
     * a copy.
     */
    public static List<PendingRequest> removePendingRequests(AdRequestManager adRequestManager, AdPositionController controller2) {
        long currentTimeMillis = System.currentTimeMillis();
        List<PendingRequest> waiters = adRequestManager.takeWaiters(controller2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return waiters;
    }

    public AdRequestManager() {
        this.requestsByKey = new ConcurrentHashMap<>();
    }

    /**
     * Looks the list up by the controller's getAdUnitId, so waiters are found only when the key
     * given to enqueue equals that id.
     */
    private List<PendingRequest> takeWaiters(AdPositionController controller2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = controller2.getAdUnitId();
        if (adUnitId == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598081L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A missing or empty list returns null, and the callers then leave the map untouched.
        if (!this.requestsByKey.containsKey(adUnitId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598081L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        CopyOnWriteArrayList<PendingRequest> requests = this.requestsByKey.get(adUnitId);
        if (requests == null || requests.isEmpty()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598081L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A throwaway record carrying only the controller is enough to match the stored one,
        // because equality uses the controller alone.
        PendingRequest pendingRequest = new PendingRequest();
        PendingRequest.setRequest(pendingRequest, controller2);
        // Removes the initiating record so that only the other waiters remain; with [A, B, C] and
        // controller A, the returned list is [B, C].
        requests.remove(pendingRequest);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The returned list may be empty, for example when A was the only entry; callers then loop
        // zero times but still remove the key.
        return requests;
    }

    /**
     * 首个请求发起加载并返回 false，同一广告位的后续请求排队等待其结果
     */
    public boolean enqueue(String key, AdPositionController controller2) {
        CopyOnWriteArrayList<PendingRequest> requests;
        long currentTimeMillis = System.currentTimeMillis();
        // An empty or null key skips coalescing altogether and returns false without recording
        // anything.
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598081L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.requestsByKey.containsKey(key)) {
            CopyOnWriteArrayList<PendingRequest> existing = this.requestsByKey.get(key);
            // A null value under an existing key gets a fresh list here, but that list is not
            // stored in the map.
            if (existing == null) {
                existing = new CopyOnWriteArrayList<>();
            }
            requests = existing;
        } else {
            requests = new CopyOnWriteArrayList<>();
            this.requestsByKey.put(key, requests);
        }
        PendingRequest pendingRequest = new PendingRequest();
        PendingRequest.setRequest(pendingRequest, controller2);
        // An empty list means no load is running for this key, so this caller becomes the one that
        // starts it.
        if (requests.isEmpty()) {
            PendingRequest.setStarted(pendingRequest, true);
            // The listener is attached before prepareLoad so it is already registered when the
            // controller reports a result.
            controller2.addListener(new LoaderCallback(controller2) {
                @Override 
                public void onAdFailed(String message) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // Failure path: each remaining waiter's own listener receives the same
                    // message, then the key is cleared so the next enqueue starts a new load.
                    List pendingRequests = AdRequestManager.removePendingRequests(AdRequestManager.this, this.request);
                    if (pendingRequests == null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                        if (elapsed > 1708940598080L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    // The raw Iterator needs the cast to PendingRequest on each element.
                    Iterator it = pendingRequests.iterator();
                    while (it.hasNext()) {
                        PendingRequest.getRequest((PendingRequest) it.next()).getAdListener().onAdFailed(message);
                    }
                    // The key is removed only after every waiter has been notified, so a new
                    // enqueue during the loop still joins this list.
                    AdRequestManager.getRequestMap(AdRequestManager.this).remove(this.request.getAdUnitId());
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1708940598080L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override 
                public void onAdLoaded() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // Success path: waiters reuse the loader the first controller produced instead
                    // of loading their own.
                    List pendingRequests = AdRequestManager.removePendingRequests(AdRequestManager.this, this.request);
                    if (pendingRequests == null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                        if (elapsed > 1708940598080L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    // A missing loader despite onAdLoaded is treated as a failure and routed
                    // through onAdFailed, which looks up and notifies the waiters again.
                    AdLoader loader2 = this.request.getLoader2();
                    if (loader2 != null) {
                        // The loader is marked once for the shared pool and then once more per
                        // waiter; with waiters [B, C], markCached runs twice and both receive the
                        // same loader.
                        loader2.markSharedPool();
                        Iterator it = pendingRequests.iterator();
                        while (it.hasNext()) {
                            loader2.markCached();
                            PendingRequest.getRequest((PendingRequest) it.next()).setLoader(loader2);
                        }
                        // Clearing the key lets the next request for this ad unit start a fresh
                        // load rather than queue behind a finished one.
                        AdRequestManager.getRequestMap(AdRequestManager.this).remove(this.request.getAdUnitId());
                    } else {
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1708940598080L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            controller2.prepareLoad();
            // The started record is added only after prepareLoad returns, so the list is still
            // empty during that call.
            requests.add(pendingRequest);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598081L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // False tells the caller it started the load itself rather than being queued.
            return false;
        }
        // A lookup by controller equality; an equal record decides whether this call is a repeat
        // or a conflict.
        if (requests.contains(pendingRequest)) {
            PendingRequest existingRequest = requests.get(requests.indexOf(pendingRequest));
            // The very same controller instance is already queued, so it is not added a second
            // time.
            if (PendingRequest.getRequest(existingRequest) == controller2) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598081L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // A different but equal controller cannot queue behind an equal one that is already
            // loading; it is logged and refused with false.
            if (PendingRequest.isStarted(existingRequest)) {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598081L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        // Queued as a waiter; true tells the caller its result will come through the first
        // controller's callback as setLoader or onAdFailed.
        requests.add(pendingRequest);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        return true;
    }

    /**
     * Fails every waiter for the controller's ad unit from outside the callback path, for example
     * when the starting load is abandoned.
     */
    public void failRequests(AdPositionController controller2) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null controller or null ad unit id makes this method do nothing.
        String adUnitId = controller2 != null ? controller2.getAdUnitId() : null;
        if (adUnitId != null) {
            List<PendingRequest> waiters = takeWaiters(controller2);
            if (waiters != null) {
                Iterator<PendingRequest> it = waiters.iterator();
                while (it.hasNext()) {
                    PendingRequest.getRequest(it.next()).getAdListener().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // The key is removed even when there were no waiters, so the next enqueue for it
            // starts a new load.
            this.requestsByKey.remove(adUnitId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides from the controller's own loader whether a new load is needed; a null controller or
     * missing id always gets true.
     */
    public boolean canRequest(AdPositionController controller2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = null;
        if (controller2 != null) {
            adUnitId = controller2.getAdUnitId();
        }
        if (adUnitId == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940598080L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoader loader2 = controller2.getLoader2();
        // A released loader counts as absent; only a live loader that is loading or already loaded
        // blocks the request with false.
        if (loader2 != null && !loader2.isReleased()) {
            if (loader2.isLoading()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598080L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (loader2.isLoaded()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940598080L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        // A live loader that is neither loading nor loaded, or no loader at all, allows the
        // request.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        return true;
    }
}
