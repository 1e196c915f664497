/*
 * Coordinates loading of ad strategy data through an AdStrategyFetcher for network requests and an
 * AdStrategyFileCache shared with a DownloadCache for file handling, reached through a
 * holder-based shared instance. fetchStrategy sends a protobuf request whose success sets
 * STATE_LOADED and whose error moves an idle state to STATE_FAILED; both then pass the outcome to
 * callbacks queued by whenReady. fetchJsonStrategy and fetchFileStrategy parse their responses
 * into a Catalog, merge in items produced by the cache, and hand the Catalog to the caller. Each
 * method measures its own elapsed time and prints it only past a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {

    public static final boolean DEBUG_ENABLED = false;

    public static final int STATE_LOADED = 1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_FAILED = 2;

    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final AdStrategyFetcher client;
    /**
     * Holds callbacks registered by whenReady while still idle. Every access synchronizes on the
     * list itself, and drainPendingCallbacks empties it.
     */
    private final List<ReadyCallback<Boolean>> pendingCallbacks = new ArrayList<>();
    private final DownloadCache loader;
    /**
     * Starts at STATE_IDLE. handleProtoResponse sets STATE_LOADED, and handleError sets
     * STATE_FAILED only from idle, so an error after a successful load leaves STATE_LOADED in
     * place.
     */
    private int state = STATE_IDLE;
    private final AdStrategyFileCache cacheManager;

    public AdStrategyManager() {
        client = new AdStrategyFetcher(AppBootstrap.getApplication());

        cacheManager = AdStrategyFileCache.getInstance();
        // Registers this manager with the shared cache instance before the loader is built around
        // that same cache.
        cacheManager.setListener(this);
        // The loader wraps the same cache object, so downloads and the direct cache calls below
        // act on shared cache state.
        loader = new DownloadCache(cacheManager);
    }


    /**
     * Parses the proto into a Catalog and persists each parsed item. It then passes the old
     * history to processStrategies and replaces the history with the parsed items followed by the
     * processed results. Example: 2 parsed items plus 3 results give a 5-entry history, parsed
     * items first.
     */
    private void handleFileResponse(Callbacks.SuccessListener<Catalog> callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long start = System.currentTimeMillis();
        Catalog strategy = AdStrategyParser.parseStrategyFile(response);
        // A separate list, so appending processing results never changes the list returned by
        // getItems.
        final ArrayList<Catalog.Node> items = new ArrayList<>();
        List<Catalog.Node> strategies = strategy.getItems();
        items.addAll(strategies);


        // Items are persisted before processStrategies is called, so they are already stored when
        // processing starts.
        for (Catalog.Node t : strategies) {
            cacheManager.persistItem(t);
        }

        // This block runs whenever processStrategies invokes it. The timing check after the call
        // covers only the work done before that point.
        cacheManager.processStrategies(strategy.getHistory(), result -> {
            long t = System.currentTimeMillis();
            items.addAll(result);
            strategy.setHistory(items);


            // A null callback is allowed; the merged Catalog is then built but not delivered.
            if (callback != null) {
                callback.onResponse(strategy);
            }
            long e = System.currentTimeMillis() - t;
            if (e > 1708940597871L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597871L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The empty history list is attached to the Catalog before it is filled. Later addAll calls
     * therefore show through the Catalog without another setHistory. Example: 4 parsed nodes plus
     * 2 cache results leave 6 history entries.
     */
    private void handleJsonResponse(Callbacks.SuccessListener<Catalog> callback, JSONObject response) {
        long start = System.currentTimeMillis();
        Catalog strategy = new Catalog();
        ArrayList<Catalog.Node> items = new ArrayList<>();
        strategy.setHistory(items);

        // The response must contain this array, because optJSONArray yields null for an absent key
        // and toString is called on the result directly.
        String jsonS = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        // Fastjson maps each array element onto a Catalog.Node.
        List<Catalog.Node> strategies = JSON.parseArray(jsonS, Catalog.Node.class);
        items.addAll(strategies);
        // A second array from the response is handed to the cache. Its converted results are
        // appended after the directly parsed nodes.
        JSONArray jsonArrays = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cacheManager.processJsonStrategies(jsonArrays, result -> {
            long t = System.currentTimeMillis();
            items.addAll(result);

            if (callback != null) {
                callback.onResponse(strategy);
            }
            long e = System.currentTimeMillis() - t;
            if (e > 1708940597871L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597871L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: INSTANCE is created during JVM initialization of this nested class, which
     * happens once, on first use.
     */
    public static final class InstanceHolder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private InstanceHolder() {}

        public static AdStrategyManager getInstance() {
            long start = System.currentTimeMillis();
            AdStrategyManager p = InstanceHolder.INSTANCE;
            long e = System.currentTimeMillis() - start;
            if (e > 1708940597870L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }
    }

    // Hands the load result to every waiting callback on the main thread.
    private void drainPendingCallbacks(boolean result) {
        long start = System.currentTimeMillis();
        // Shares this lock with whenReady and removeReadyCallback, so no callback can be added or
        // removed mid-drain. Each callback is passed to postToMain rather than called directly
        // here.
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (ReadyCallback<Boolean> callback : pendingCallbacks) {
                HandlerUtils.postToMain(() -> {
                    long t = System.currentTimeMillis();
                    callback.onResult(result);
                    long e = System.currentTimeMillis() - t;
                    if (e > 1708940597871L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            // Clearing after posting means each queued callback receives at most one result.
            pendingCallbacks.clear();
        }
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597871L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * State is set before the callback and the drain. A whenReady call made from inside onSuccess
     * therefore sees STATE_LOADED and is answered at once instead of being queued.
     */
    private void handleProtoResponse(RequestResultCallback callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long start = System.currentTimeMillis();
        state = STATE_LOADED;
        callback.onSuccess(AdStrategyParser.convertResponse(response));
        drainPendingCallbacks(true);
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597871L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The caller gets only the error message. Queued waiters then receive false.
     */
    private void handleError(RequestResultCallback callback, VolleyError error) {
        long start = System.currentTimeMillis();
        callback.onFailure(error.getMessage());
        if (state == STATE_IDLE) {
            state = STATE_FAILED;
        }
        drainPendingCallbacks(false);
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597871L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the file through the loader. On success it tells the cache to save the same id and
     * type; the loaded JSON text itself is not used. On failure only the timing check runs.
     */
    public void storeStrategy(String strategyId, String strategyType) {
        long start = System.currentTimeMillis();
        loader.loadFile(strategyId, strategyType, new RequestResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                long t = System.currentTimeMillis();
                handleSuccess(json);
                long e = System.currentTimeMillis() - t;
                if (e > 1708940597870L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long t = System.currentTimeMillis();
                long e = System.currentTimeMillis() - t;
                if (e > 1708940597870L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleSuccess(String json) {
                long t = System.currentTimeMillis();
                getManager(AdStrategyManager.this).saveStrategy(strategyId, strategyType);
                long e = System.currentTimeMillis() - t;
                if (e > 1708940597870L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597871L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads state once into s, so the decision rests on a single value. If idle, the callback is
     * queued under the lock for a later drain. Otherwise it is called immediately on the caller's
     * thread with true only for STATE_LOADED; for example, after an error it gets false.
     */
    public void whenReady(ReadyCallback<Boolean> callback) {
        long start = System.currentTimeMillis();
        int s = state;
        if (s == STATE_IDLE) {
            synchronized (pendingCallbacks) {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingCallbacks.add(callback);
            }
            long e = System.currentTimeMillis() - start;
            if (e > 1708940597870L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onResult(s == STATE_LOADED);
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597870L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Routes the fetcher's outcomes to handleProtoResponse or handleError. Only this path changes
     * state or drains waiters.
     */
    public void fetchStrategy(final RequestResultCallback<Catalog> callback) {
        long start = System.currentTimeMillis();
        client.fetchAdStrategy(response -> handleProtoResponse(callback, response), error -> handleError(callback, error));
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597870L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Errors go straight to the caller's errorListener without touching state or queued callbacks.
     */
    public void fetchJsonStrategy(Callbacks.SuccessListener<Catalog> callback, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        client.postJsonRequest(response -> handleJsonResponse(callback, response), errorListener);
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597871L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchFileStrategy(Callbacks.SuccessListener<Catalog> callback, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // Same shape as fetchJsonStrategy, but the response is a protobuf file response handled by
        // handleFileResponse.
        client.fetchFileStrategy(response -> handleFileResponse(callback, response), errorListener);
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597871L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Delegates to loader.prefetch with the key and value unchanged; nothing is returned or
     * reported.
     */
    public void setStrategy(String key, String value) {
        long start = System.currentTimeMillis();
        loader.prefetch(key, value);
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597871L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same loadFile call as storeStrategy, but the caller's callback receives the outcome and
     * nothing is saved to the cache afterwards.
     */
    public void requestStrategy(String strategyId, String strategyData, RequestResultCallback<String> callback) {
        long start = System.currentTimeMillis();
        loader.loadFile(strategyId, strategyData, callback);
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597871L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdStrategyManager getInstance() {
        long start = System.currentTimeMillis();
        AdStrategyManager m = InstanceHolder.getInstance();
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597870L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return m;
    }

    /**
     * Static accessor for the private cache field, used by the anonymous callback in
     * storeStrategy.
     */
    public static AdStrategyFileCache getManager(AdStrategyManager manager) {
        long start = System.currentTimeMillis();
        AdStrategyFileCache load = manager.cacheManager;
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597871L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return load;
    }

    /**
     * Returns true once either handler has moved state off STATE_IDLE, so a finished fetch that
     * failed also counts.
     */
    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        boolean isNotIdle = state != STATE_IDLE;
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597870L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNotIdle;
    }

    /**
     * Removes the first matching callback under the shared lock. After a drain the list is empty,
     * so removal then has no effect.
     */
    public void removeReadyCallback(ReadyCallback<Boolean> callback) {
        long start = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(callback);
        }
        long e = System.currentTimeMillis() - start;
        if (e > 1708940597870L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
