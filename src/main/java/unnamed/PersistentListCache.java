/*
 * Caches a Catalog of Catalog.Node entries in two places: a soft reference in a concurrent map,
 * and an MMKV store where each node is kept as fastjson JSON under its own title. A separate
 * id-list entry in the store holds all the titles joined by a separator. saveList puts the batch
 * in memory at once and hands persistList to HandlerUtils.execute, which rewrites the id list,
 * stamps updatedAtKey and drops entries whose titles left the list. saveItem and updateItem write
 * single nodes through persistItem on the same executor. loadCached returns the memory copy, or
 * rebuilds one from the store through loadFromStore.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 持久化列表工具类
 */
public class PersistentListCache {
    /**
     * Store id and entry keys shared by every method below; all reads and writes open the same
     * MMKV instance through storeId.
     */
    public static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String legacyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String updatedAtKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String idListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * In the shown code only cacheKey is ever put here. The SoftReference lets the garbage
     * collector clear the catalog under memory pressure, after which loadCached rereads the store.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    /**
     * Schedules the write and returns before it happens; the memory copy is not touched.
     * item.getGroups() is dereferenced on the calling thread, so a node with null groups fails
     * here rather than in the background.
     */
    public static void saveItem(Catalog.Node item) {
        long methodDispatchMs = System.currentTimeMillis();
        HandlerUtils.execute(() -> {
            long l = System.currentTimeMillis();
            persistItem(MmkvStore.openMmkv(storeId), item);
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708940598050L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getGroups().size());
        long l2 = System.currentTimeMillis() - methodDispatchMs;
        if (l2 > 1708940598050L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A memory hit returns at once. A miss rebuilds the catalog from the store. A null rebuild is
     * not cached, so every later call goes back to the store until something is saved.
     */
    public static Catalog loadCached() {
        long l = System.currentTimeMillis();
        Object result;
        SoftReference<Object> reference = memoryCache.get(cacheKey);
        Object value = reference != null ? reference.get() : null;
        // instanceof is also false for a cleared reference, whose get() yields null, so a
        // collected entry falls through to the store read.
        if (value instanceof Catalog) {
            result = (Catalog) value;
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708940598050L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (Catalog) result;
        }
        Catalog itemBatch = loadFromStore();
        if (itemBatch != null) memoryCache.put(cacheKey, new SoftReference<Object>(itemBatch));
        result = itemBatch;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598050L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (Catalog) result;
    }

    /**
     * Splits the id list into titles, and each title is the MMKV key of one node's JSON. Titles
     * with no stored JSON are skipped, so an id list of titles a and b where only a has JSON
     * yields a history of one node. Only history is filled; the items list of the rebuilt catalog
     * is never set.
     */
    private static Catalog loadFromStore() {
        ArrayList<Catalog.Node> historyList;
        long l = System.currentTimeMillis();
        MMKV store = MmkvStore.openMmkv(storeId);
        long innerStart = System.currentTimeMillis();
        String idListContent = null;
        Catalog itemBatch = null;
        try {
                idListContent = store.decodeString(idListKey);
                String[] tokens = !TextUtils.isEmpty(idListContent) ? idListContent.split(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
            // An absent or empty id list gives null, not an empty catalog, which keeps loadCached
            // from caching an empty result.
            if (tokens == null || tokens.length == 0) {
                return null;
            }
                itemBatch = new Catalog();
                 historyList = new ArrayList<>();
                 itemBatch.setHistory(historyList);
                 int count = tokens.length;
                 int index = 0;
                 while (index < count) {
                     String key = tokens[index];
                     String json = store.decodeString(key);
                     if (!TextUtils.isEmpty(json)) {
                         Catalog.Node item = JSON.parseObject(json, Catalog.Node.class);
                         historyList.add(item);
                     }
                     ++index;
                 }
            return itemBatch;
        } catch (Exception fx) {
            // Reports the exception message through AdStatReporter before the partial catalog is
            // returned.
            AdResponse errorInfo = new AdResponse();
            errorInfo.resultInfo = fx.getMessage();
            errorInfo.errorType = StringDecoder.decode(new byte[]{-59, -65, -121, -41, -65, -82, -34, -76, -97, -42, -67, -123, -44, -68, -92, -41, -107, -96, -44, -96, -106}, new byte[]{});
            AdStatReporter.uploadBean(errorInfo);
            // 解析中途失败时返回已读取的部分数据
            return itemBatch;
        } finally {
            // Runs on every exit, including the early null return and the exception path.
            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - innerStart));
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1708940598050L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Merges items and history into a HashSet, so duplicates collapse according to Catalog.Node's
     * equals and hashCode. Every node whose title equals the given one gets the new groups and is
     * rewritten. A title with no match writes nothing, and a new node is never added.
     * item.getTitle() must not be null.
     */
    public static void updateItem(Catalog.Node item) {
        long l = System.currentTimeMillis();
        Catalog itemBatch = loadCached();
        Set<Catalog.Node> allItems = new HashSet<>();
        if (itemBatch != null) {
            if (itemBatch.getItems() != null) allItems.addAll(itemBatch.getItems());
            if (itemBatch.getHistory() != null) allItems.addAll(itemBatch.getHistory());
        }
        if (allItems.size() > 0) {
            for (Catalog.Node existing : allItems) {
                //本地已持久化的同名条目，更新其分组
                if (item.getTitle().equals(existing.getTitle())) {
                    // The set holds the same node objects as the cached catalog, so this also
                    // changes the in-memory copy that loadCached returns.
                    existing.setGroups(item.getGroups());
                    // Each match gets its own background write that captures that node.
                    HandlerUtils.execute(() -> {
                        long l1 = System.currentTimeMillis();
                        persistItem(MmkvStore.openMmkv(storeId), existing);
                        long l2 = System.currentTimeMillis() - l1;
                        if (l2 > 1708940598050L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    });
                    LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + existing.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getGroups().size());
                }
            }
        }
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1708940598050L) System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Deletes the store entry and the AdStrategyFileCache file for each old title missing from the
     * new list. With old titles a, b, c and new titles a, c, only b is removed. A null or empty
     * old list removes nothing. newIds must be non-null. The comparison is a nested scan costing
     * old times new comparisons.
     */
    private static void removeStaleKeys(MMKV store, String oldIds, String newIds) throws Exception {
        long l = System.currentTimeMillis();
        if (TextUtils.isEmpty(oldIds)) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708940598050L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String[] oldTokens = oldIds.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] newTokens = newIds.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String oldKey : oldTokens) {
            boolean exists = false;
            for (String newKey : newTokens) {
                if (oldKey.equals(newKey)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                store.remove(oldKey);
                AdStrategyFileCache syncIndex = AdStrategyFileCache.getInstance();
                syncIndex.deleteFile(syncIndex.getReadableFile(oldKey));
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598050L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @WorkerThread
    private static void persistList(Catalog batch) {
        long l;
        long l1 = System.currentTimeMillis();
        if (batch == null) {
            l = System.currentTimeMillis() - l1;
            if (l > 1708940598050L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        MMKV store = MmkvStore.openMmkv(storeId);
        // Removes the legacyKey entry on every save, before the id list is rebuilt.
        store.remove(legacyKey);
        StringBuilder builder = new StringBuilder();
        List<Catalog.Node> combined = new ArrayList<>();
        if (batch.getItems() != null) combined.addAll(batch.getItems());
        if (batch.getHistory() != null) combined.addAll(batch.getHistory());
        try {
            for (int i = 0; i < combined.size(); i++) {
                builder.append(combined.get(i).getTitle());
                // The separator goes only between titles, so a later split returns one token per
                // title, provided no title contains the separator.
                if (i != combined.size() - 1) builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            String newKeysStr = builder.toString();
            String oldKeysStr = store.decodeString(idListKey);
            store.encode(idListKey, newKeysStr);
            store.encode(updatedAtKey, System.currentTimeMillis());
            removeStaleKeys(store, oldKeysStr, newKeysStr);
            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newKeysStr);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        l = System.currentTimeMillis() - l1;
        if (l > 1708940598050L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @WorkerThread
    private static void persistItem(MMKV mmkv, Catalog.Node item) {
        long l = System.currentTimeMillis();
        String jsonStr = JSON.toJSONString(item);
        mmkv.encode(item.getTitle(), jsonStr);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708940598050L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A batch whose history is null or empty is ignored entirely, even if it has items. The memory
     * copy is set synchronously before the background write, so loadCached sees the new batch at
     * once.
     */
    public static void saveList(Catalog batch) {
        long l = System.currentTimeMillis();
        if (batch == null || batch.getHistory() == null || batch.getHistory().isEmpty()) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1708940598050L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        memoryCache.put(cacheKey, new SoftReference<>(batch));
        HandlerUtils.execute(() -> {
            long l2 = System.currentTimeMillis();
            persistList(batch);
            long l3 = System.currentTimeMillis() - l2;
            if (l3 > 1708940598050L) System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1708940598050L) System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the string stored under cacheKey with a null default. It returns true only for a
     * non-empty value. On an exception it reports the value read so far, which is null if the read
     * itself threw, and returns false.
     */
    public static boolean hasCachedData() {
        long l = System.currentTimeMillis();
        String content = null;
        try {

                content = MmkvStore.openMmkv(storeId).decodeString(cacheKey, null);
                return !TextUtils.isEmpty(content);

        } catch (Exception fx) {
            AdResponse errorInfo = new AdResponse();
            errorInfo.resultInfo = content;
            errorInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            AdStatReporter.uploadBean(errorInfo);
            return false;
        } finally {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708940598050L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
