/*
 * Keeps per-title ad strategy data in app-specific external storage and matches lists of titled
 * nodes against the cached app catalog. One lazily created shared instance, bound to the
 * application context, reads protobuf strategy files from a subdirectory of the external files
 * root. processStrategies and processJsonStrategies look up each title in the catalog's history
 * and then its items, and hand the whole list to the caller at once. Titles without groups go on
 * to fetchMissingStrategies, which asks the listener for each one; on success, saveStrategy
 * rereads the file and either stores it in the config cache or hands it back to the listener.
 * setListener must run before any path that reaches the listener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyFileCache {

    /**
     * 应用Context
     */
    private final Context context;

    /**
     * Shared instance, created on the first getInstance call and returned unchanged afterwards;
     * the private constructor makes getInstance the only way to obtain one.
     */
    private static AdStrategyFileCache instance;

    /**
     * Passed to getExternalFilesDir; a null type selects the root of the app-specific external
     * files directory rather than a typed subdirectory under it.
     */
    private static final String fileType = null;

    /**
     * Receives setStrategy and requestStrategy calls; saveStrategy and fetchMissingStrategies
     * dereference it without a null check, so setListener must be called before either runs.
     */
    private AdStrategyManager listener;

    private AdStrategyFileCache(Context context) {
        this.context = context;
    }

    /**
     * Name of the subdirectory under the external files root that holds one strategy file per
     * title, the title itself being the file name.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Searches the catalog's history list before its items list and stops at the first node whose
     * title equals the argument. A match returns that node's groups as they are, which may be null
     * or empty; a null catalog or no match returns null. Example: if history holds A with [g1] and
     * items holds A with [g2, g3], the result is [g1]. title must be non-null whenever either list
     * is non-empty, since title.equals is called on it.
     */
    private ArrayList<Catalog.Group> findStrategyItems(Catalog catalog , String title) {
        long startTime = System.currentTimeMillis();

        if(catalog == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        if(catalog.getHistory() != null && catalog.getHistory().size() > 0) {
            for (Catalog.Node node : catalog.getHistory()) {
                if (title.equals(node.getTitle())) {
                    ArrayList<Catalog.Group> groups = node.getGroups();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return groups;
                }
            }
        }

        if(catalog.getItems() != null && catalog.getItems().size() > 0) {
            for (Catalog.Node node : catalog.getItems()) {
                if (title.equals(node.getTitle())) {
                    ArrayList<Catalog.Group> groups = node.getGroups();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return groups;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * The first call builds the instance with AppBootstrap.getApplication() as its context; later
     * calls return that same object.
     */
    public static AdStrategyFileCache getInstance() {
        long startTime = System.currentTimeMillis();
        if(instance == null) {
            instance = new AdStrategyFileCache(AppBootstrap.getApplication());
        }
        AdStrategyFileCache result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 读取广告配置文件
     *
     * @param title 广告标识
     * @return 广告配置
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(String title) throws Exception {
        long startTime = System.currentTimeMillis();
        // getStrategyFile may create the strategy directory even when the title file is absent. A
        // missing or unreadable file yields null, while a file that exists but cannot be parsed
        // makes parseStrategyFile throw, and that exception propagates to the caller.
        File file = getStrategyFile(title);
        AdAutoStrategyProto.AdAutoStrategy result;
        if (file.exists() && file.canRead()) {
            result = parseStrategyFile(file);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    public File getStrategyFile(String title) {
        long startTime = System.currentTimeMillis();
        // The resulting path is <external files root>/<cacheDirName>/<title>.
        File baseDir = context.getExternalFilesDir(fileType);
        File strategyDir = new File(baseDir, cacheDirName);
        // Only the directory is created; the title file is not, so readers still test exists() and
        // canRead() before opening it.
        if (!strategyDir.exists()) {
            strategyDir.mkdirs();
        }
        File file = new File(strategyDir, title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return file;
    }

    public void setListener(AdStrategyManager listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * fetchMissingStrategies calls this after a successful request; it rereads the title's local
     * file instead of taking data from the response. A read exception is printed and treated like
     * a missing file. When there is no strategy or its table list is empty, the title and note go
     * back to listener.setStrategy; otherwise the proto is converted to a node, given the note and
     * stored through AdConfigCacheManager.saveConfigRecord.
     */
    public void saveStrategy(String title, String note) {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            strategy = readStrategy(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null
                || strategy.getAdAutoStrategyTablesList().size() <= 0) {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
            listener.setStrategy(title, note);
        } else {
            Catalog.Node item = AdStrategyParser.convertAutoV2Strategy(strategy);
            // The conversion takes only the proto, so the caller's note is attached to the result
            // here before it is saved.
            item.setNote(note);
            AdConfigCacheManager.saveConfigRecord(item);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 解析自动化策略配置
     *
     * @param file 配置文件
     * @return 广告配置
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        long startTime = System.currentTimeMillis();
        // parseFrom reads the stream to its end and throws if the bytes are not a valid
        // AdAutoStrategy message; the FileInputStream constructor throws FileNotFoundException if
        // the file cannot be opened.
        AdAutoStrategyProto.AdAutoStrategy result = AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(file));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns false for a null or nonexistent file. Otherwise it returns the result of
     * File.delete(); an exception from delete is logged with the absolute path and the method then
     * also returns false.
     */
    public boolean deleteFile(File file) {
        long startTime = System.currentTimeMillis();
        if (file != null && file.exists()) {
            try {
                boolean result = file.delete();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            } catch (Exception e) {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + file.getAbsoluteFile());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * 获取可读的缓存文件
     *
     * @param name 文件名称
     * @return 文件对象，不存在或不可读时为null
     */
    public File getReadableFile(String name) {
        // Uses the same exists and canRead test as readStrategy but returns the File instead of
        // parsing it, and like readStrategy it may create the strategy directory.
        long startTime = System.currentTimeMillis();
        File file = getStrategyFile(name);
        if (file.exists() && file.canRead()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return file;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Fills in groups for the caller's nodes from the cached app catalog and reports the list.
     * Null or empty input reports an empty list when a callback is given. For non-empty input the
     * callback must be non-null, because it is called after the loop without a check.
     */
    @WorkerThread
    public void processStrategies(ArrayList<Catalog.Node> items, ListResultCallback<List<Catalog.Node>> callback) {
        long startTime = System.currentTimeMillis();
        if (items == null || items.size() == 0) {
            if (null != callback) {
                callback.onResult(new ArrayList<>());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        List<Catalog.Node> nodes = new ArrayList<>();
        List<Catalog.Node> transList = new ArrayList<>();
        // The catalog is loaded once and reused by every lookup in the loop.
        Catalog catalog = AdConfigCacheManager.loadAppConfig();
        for (int i = 0; i < items.size(); ++i) {
            Catalog.Node item = items.get(i);
            String title = item.getTitle();
            ArrayList<Catalog.Group> strategyItems = findStrategyItems(catalog, title);
            // A match with groups is written into the caller's node, which goes only into the
            // result. No match (null) and a match with no groups are logged separately; the node
            // then goes into the result and is queued for fetching. Example: titles A, B and C,
            // where A has groups, B has no match and C has an empty list, give transList [A, B, C]
            // in input order and nodes [B, C].
            if (strategyItems != null && strategyItems.size() > 0) {
                item.setGroups(strategyItems);
                transList.add(item);
                continue;
            } else if (strategyItems == null) {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            nodes.add(item);
            transList.add(item);
        }

        // The callback receives the list before any missing strategy is requested.
        callback.onResult(transList);
        if(nodes.size() > 0) {
            fetchMissingStrategies(transList, nodes);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Requests strategies for queued nodes and tracks completion with a latch sized to the whole
     * queue. Callers queue nodes whose catalog lookup found nothing without clearing the nodes'
     * own groups, so a node can arrive with groups already set; such a node counts down at once
     * and no request is sent for it. Each request counts down once, on success or on failure.
     */
    private void fetchMissingStrategies(List<Catalog.Node> transList, List<Catalog.Node> items) {
        long startTime = System.currentTimeMillis();

        if(items.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Example: three queued nodes, one already holding groups, start the latch at 3 and lower
        // it to 2 before two requests go out; if one succeeds and the other never answers, the
        // wait below times out with a count of 1.
        CountDownLatch latch = new CountDownLatch(items.size());
        long startRequests = System.currentTimeMillis();
        for (Catalog.Node item : items) {
            String note = item.getNote();
            String title = item.getTitle();

            if (item.getGroups() != null && item.getGroups().size() > 0) {
                latch.countDown();
                continue;
            }

            listener.requestStrategy(title, note, new RequestResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    long startCallback = System.currentTimeMillis();
                    // data must be a String or null; anything else makes the cast throw before the
                    // latch is counted down.
                    handleSuccess((String) data);
                    long elapsed = System.currentTimeMillis() - startCallback;
                    if (elapsed > 1708940597867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                public void handleSuccess(String data) {
                    long startCallback = System.currentTimeMillis();
                    // The latch is counted down before saveStrategy, so the wait is released even
                    // if saving is slow or throws.
                    latch.countDown();
                    saveStrategy(title, note);
                    long elapsed = System.currentTimeMillis() - startCallback;
                    if (elapsed > 1708940597867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onFailure(String errorMsg) {
                    long startCallback = System.currentTimeMillis();
                    latch.countDown();
                    long elapsed = System.currentTimeMillis() - startCallback;
                    if (elapsed > 1708940597867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        // The wait happens inside the task passed to HandlerUtils.execute, not in this method's
        // own body. await returns true once the count reaches zero and false after 30 seconds; the
        // log reports which of the two happened, the remaining count and the time since the
        // requests started. An interrupt ends the wait without any log.
        HandlerUtils.execute(() -> {
            long startAwait = System.currentTimeMillis();
            String msg;
            try {
                msg = latch.await(30, TimeUnit.SECONDS) ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(
                        new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startRequests;
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException ignore) {
            }
            long elapsed = System.currentTimeMillis() - startAwait;
            if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores a node through AdConfigCacheManager.storeConfigRecord, a different entry point from
     * the saveConfigRecord call that saveStrategy uses.
     */
    public void persistItem(Catalog.Node nodes) {
        long startTime = System.currentTimeMillis();
        AdConfigCacheManager.storeConfigRecord(nodes);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Matches nodes against the catalog the same way processStrategies does, but builds them from
     * JSON objects with fastjson, so the callback gets new Node objects instead of the caller's.
     * Null or empty input reports null rather than an empty list.
     */
    @WorkerThread
    public void processJsonStrategies(JSONArray jsonArray, ListResultCallback<List<Catalog.Node>> callback) {
        long startTime = System.currentTimeMillis();
        if (jsonArray == null || jsonArray.length() == 0) {
            if (null != callback) {
                callback.onResult(null);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        List<Catalog.Node> nodes = new ArrayList<>();
        List<Catalog.Node> transList = new ArrayList<>();
        Catalog catalog = AdConfigCacheManager.loadAppConfig();
        for (int i = 0; i < jsonArray.length(); i++) {
            // optJSONObject returns null for an element that is not an object, and item.toString()
            // would then throw, so every element must be a JSON object.
            JSONObject item = jsonArray.optJSONObject(i);
            Catalog.Node node = JSON.parseObject(item.toString(), Catalog.Node.class);
            ArrayList<Catalog.Group> strategyItems = findStrategyItems(catalog, node.getTitle());
            if (strategyItems != null && strategyItems.size() > 0) {
                node.setGroups(strategyItems);
                transList.add(node);
                continue;
            } else if (strategyItems == null) {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getTitle()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getTitle()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            nodes.add(node);
            transList.add(node);
        }

        callback.onResult(transList);
        if(nodes.size() > 0) {
            fetchMissingStrategies(transList, nodes);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
