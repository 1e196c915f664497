/*
 * Keeps show counters for ad loads in three persisted stats objects, all owned by one shared
 * instance: string-keyed position counts, per-position-type integer maps (today, today filtered,
 * total) and per-source text counts. Each object is loaded lazily from AdConfigCacheManager by a
 * private getter. That getter also restamps the object and empties its day-scoped maps whenever
 * CacheClock.isExpired returns false for the stored creationTime. recordLoad and countWord
 * increment counters and write the changed object back through AdConfigCacheManager, while the
 * get*Count methods return a stored count or 0.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Only InstanceHolder constructs this class, so every caller shares one set of counters through
 * getInstance. The three fields are filled on first use and then kept for the life of the process.
 */
public class StatsCounter {

    /**
     * Stays null until getWordCounts first runs. countWord saves this whole object after each
     * increment, because the map it changes is a field of it.
     */
    private AdConfigCacheManager.PositionShowStats wordCounts = null;
    /**
     * Used by getIntStats, recordLoad and the three integer lookups. Its totalTypeShowCounts map
     * is never emptied in this class, unlike its two today maps.
     */
    private AdConfigCacheManager.TypeStats intStats;
    /**
     * Loaded by getTextStats and changed only by recordLoad, and only when the loader has a task.
     */
    private AdConfigCacheManager.SourceStats textStats;

    /**
     * Returns the cached TypeStats, loading it from AdConfigCacheManager on the first call.
     */
    private AdConfigCacheManager.TypeStats getIntStats() {
        long startTime = System.currentTimeMillis();
        if (intStats == null) {
            intStats = AdConfigCacheManager.loadTypeStats();
        }
        long lastResetTime = intStats.creationTime;
        // When isExpired returns false for the current time against creationTime, both today maps
        // are replaced with new empty maps and creationTime is set to now. totalTypeShowCounts is
        // left as it was, so callers may see today counts of 0 alongside a non-zero total.
        if (!CacheClock.isExpired(System.currentTimeMillis(), lastResetTime)) {
            this.intStats.creationTime = System.currentTimeMillis();
            this.intStats.todayTypeShowCounts = new ConcurrentHashMap<>();
            this.intStats.todayTypeShowCountsExcludeBingo = new ConcurrentHashMap<>();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdConfigCacheManager.TypeStats stats = this.intStats;
        long endTime = System.currentTimeMillis();
        // The elapsed milliseconds are printed only when they exceed this fixed threshold. The
        // same timing pattern closes every method below.
        if ((endTime - startTime) > 1708940598025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Follows the same load-then-check steps as getIntStats but empties only
     * todaySourcesShowCounts. Unlike getWordCounts it does not replace a null map, so the lookups
     * rely on the loaded object carrying one.
     */
    private AdConfigCacheManager.SourceStats getTextStats() {
        long startTime = System.currentTimeMillis();
        if (this.textStats == null) {
            this.textStats = AdConfigCacheManager.loadSourceStats();
        }
        long lastResetTime = this.textStats.creationTime;
        if (!CacheClock.isExpired(System.currentTimeMillis(), lastResetTime)) {
            this.textStats.creationTime = System.currentTimeMillis();
            this.textStats.todaySourcesShowCounts = new ConcurrentHashMap<>();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdConfigCacheManager.SourceStats stats = this.textStats;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708940598025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Unlike the other two getters, this one also replaces a null position map, which is what
     * backs the NonNull mark. Callers get the live map, so their puts change the object that
     * countWord later saves.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getWordCounts() {
        long startTime = System.currentTimeMillis();
        if (wordCounts == null) {
            wordCounts = AdConfigCacheManager.loadPositionShowStats();
        }
        long lastResetTime = wordCounts.creationTime;
        if (!CacheClock.isExpired(System.currentTimeMillis(), lastResetTime)) {
            this.wordCounts.creationTime = System.currentTimeMillis();
            this.wordCounts.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (wordCounts.adPositionCurrentShowCounts == null) {
            wordCounts.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> map = wordCounts.adPositionCurrentShowCounts;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708940598026L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Delegates to the holder, so the instance is created when InstanceHolder is first
     * initialised.
     */
    public static StatsCounter getInstance() {
        long startTime = System.currentTimeMillis();
        StatsCounter statsCounter = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708940598025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statsCounter;
    }

    /**
     * Builds one block per entry: key, a decoded separator, the count and two newlines. An empty
     * map gives an empty string.
     */
    public String dumpWords() {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        ConcurrentHashMap<String, Integer> wordCounts = getWordCounts();
        for (String word: wordCounts.keySet()) {
            Integer count = wordCounts.get(word);
            // Iteration over a ConcurrentHashMap keySet is weakly consistent, so a key can
            // disappear before get. Null counts are skipped rather than appended.
            if (count != null) {
                builder.append(word).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(count).append("\n").append("\n");
            }
        }
        String result = builder.toString();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708940598026L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored count for word, or 0 when it is absent or mapped to null.
     */
    public int getWordCount(String word) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> wordCounts = getWordCounts();
        // isEmpty is checked first, so a null word against an empty map returns 0. On a non-empty
        // map, ConcurrentHashMap.containsKey(null) throws NullPointerException.
        if (!wordCounts.isEmpty() && wordCounts.containsKey(word)) {
            Integer count = wordCounts.get(word);
            if (count != null) {
                int result = count;
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1708940598026L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708940598026L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Reads todayTypeShowCounts, which recordLoad bumps on every load of that type, and returns 0
     * when the id is absent. getIntStats may empty the map just before this read.
     */
    public int getTextIdCount(int intId) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = getIntStats().todayTypeShowCounts;
        if (!todayTypeShowCounts.isEmpty() && todayTypeShowCounts.containsKey(intId)) {
            Integer result = todayTypeShowCounts.get(intId);
            if (result != null) {
                int n;
                n = result;
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1708940598026L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return n;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708940598026L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Reads the filtered today map. recordLoad bumps it only when the task text differs from a
     * fixed decoded string, so for one id it grows no faster than the count from getTextIdCount.
     */
    public int getIntStatCount(int intId) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountsFiltered = getIntStats().todayTypeShowCountsExcludeBingo;
        if (!todayTypeShowCountsFiltered.isEmpty() && todayTypeShowCountsFiltered.containsKey(intId)) {
            Integer result = todayTypeShowCountsFiltered.get(intId);
            if (result != null) {
                int n;
                n = result;
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1708940598026L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return n;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708940598026L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Adds one to word in the position map and saves the object asynchronously. A null word
     * returns before any map access.
     */
    public void countWord(String word) {
        long startTime = System.currentTimeMillis();
        if (word == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1708940598026L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConcurrentHashMap<String, Integer> countsMap = getWordCounts();
        int newCount = 1;
        // Example: a stored 4 becomes 5, and an absent key or null value becomes 1. The step is a
        // read followed by a put, not an atomic merge, and a stored Integer.MAX_VALUE wraps to a
        // negative number.
        if (!countsMap.isEmpty() && countsMap.containsKey(word)) {
            Integer existingCount = countsMap.get(word);
            if (existingCount != null) {
                int addOne = existingCount + 1;
                newCount = addOne;
            }
        }
        countsMap.put(word, newCount);
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), word + StringDecoder.decode(new byte[]{}, new byte[]{}) + newCount);
        // Saves wordCounts, the object whose field getWordCounts returned, so the put above is
        // part of what is written.
        AdConfigCacheManager.saveAppConfigAsync(wordCounts);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708940598026L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up one fixed decoded key among the source counts by way of getTextCount.
     */
    public int getDefaultCount() {
        long startTime = System.currentTimeMillis();
        int count = getTextCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708940598025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Reads totalTypeShowCounts. getIntStats never clears that map, so the value keeps growing
     * across the resets of the today maps.
     */
    public int getTextKeyCount(int intId) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = getIntStats().totalTypeShowCounts;
        if (!totalTypeShowCounts.isEmpty() && totalTypeShowCounts.containsKey(intId)) {
            Integer result = totalTypeShowCounts.get(intId);
            if (result != null) {
                int n;
                n = result;
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1708940598026L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return n;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708940598026L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Same lookup shape as the other count getters, over todaySourcesShowCounts keyed by text,
     * returning 0 when absent.
     */
    public int getTextCount(String txt) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> todaySourcesShowCounts =  getTextStats().todaySourcesShowCounts;
        if (!todaySourcesShowCounts.isEmpty() && todaySourcesShowCounts.containsKey(txt)) {
            Integer result = todaySourcesShowCounts.get(txt);
            if (result != null) {
                int n;
                n = result;
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1708940598026L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return n;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708940598026L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Counts one load of the loader's position type in the three type maps and saves TypeStats.
     * When the loader has a task, it then counts the task text and a fixed key in the source map
     * and saves SourceStats.
     */
    public void recordLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The position type is the key for all three type maps. loader must be non-null, because
        // it is dereferenced here.
        int adPosition = loader.getPositionType();
        AdConfigCacheManager.TypeStats ts = getIntStats();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = ts.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountsFiltered = ts.todayTypeShowCountsExcludeBingo;
        int newCount = 1;
        if (!todayTypeShowCounts.isEmpty() && todayTypeShowCounts.containsKey(adPosition)) {
            Integer existingCount = todayTypeShowCounts.get(adPosition);
            if (existingCount != null) {
                int addOne = existingCount + 1;
                newCount = addOne;
            }
        }
        // Example: for position 3 with today {3:2}, filtered {3:2} and total {3:9}, a task whose
        // text equals the excluded string leaves today at 3, filtered at 2 and total at 10.
        todayTypeShowCounts.put(adPosition, newCount);
        String excludedText = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A loader without a task gives a null txt. excludedText.equals(null) is false, so such
        // loads still count in the filtered map.
        String txt = loader.getTask() != null ? loader.getTask().getText() : null;
        if (!excludedText.equals(txt)) {
            int newLoadCount = 1;
            if (!todayTypeShowCountsFiltered.isEmpty() && todayTypeShowCountsFiltered.containsKey(adPosition)) {
                Integer existingLoadCount = todayTypeShowCountsFiltered.get(adPosition);
                if (existingLoadCount != null) {
                    int addOne = existingLoadCount + 1;
                    newLoadCount = addOne;
                }
            }
            todayTypeShowCountsFiltered.put(adPosition, newLoadCount);
        }
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = ts.totalTypeShowCounts;
        int newTotalCount = 1;
        if (!totalTypeShowCounts.isEmpty() && totalTypeShowCounts.containsKey(adPosition)) {
            Integer existingCount = totalTypeShowCounts.get(adPosition);
            if (existingCount != null) {
                int addOne = existingCount + 1;
                newTotalCount = addOne;
            }
        }
        totalTypeShowCounts.put(adPosition, newTotalCount);
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + newCount);
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + newTotalCount);
        // ts is the same object as this.intStats after getIntStats, so every update above is
        // included in this save.
        AdConfigCacheManager.saveTypeStats(this.intStats);
        AdNetworkAdapter task = loader.getTask();
        if (task != null) {
            String typeParamInfo = task.getText();
            AdConfigCacheManager.SourceStats textStats = getTextStats();
            ConcurrentHashMap<String, Integer> map = textStats.todaySourcesShowCounts;
            int newTypeCount = 1;
            int newLoadCount = 1;
            // If the map is empty, both puts below write 1. Otherwise the task text and the fixed
            // key each become their stored value plus one, or 1 if missing. Example: {T:2, K:5}
            // becomes {T:3, K:6}.
            if (!map.isEmpty()) {
                // newCount is reused from the type-map step, so it is set back to 1 here. Without
                // that, the earlier position count would leak into the text count.
                newCount = 1;
                // A null task text would make this containsKey, or the put below, throw
                // NullPointerException from ConcurrentHashMap.
                if (map.containsKey(typeParamInfo)) {
                    Integer existingCount = map.get(typeParamInfo);
                    if (existingCount != null) {
                        int addOne = existingCount + 1;
                        newCount = addOne;
                    }
                }
                int typeCount = newCount;
                if (map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer existingLoadCount = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (existingLoadCount != null) {
                        int addOne = existingLoadCount + 1;
                        newLoadCount = addOne;
                    }
                }
                newTypeCount = typeCount;
            }
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), newLoadCount);
            map.put(typeParamInfo, newTypeCount);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoadCount);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + typeParamInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + newTypeCount);
            // Saves the source stats separately from the type stats saved above. The type counts
            // are therefore already written even if this part throws.
            AdConfigCacheManager.saveSourceStats(textStats);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708940598025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private, so InstanceHolder's INSTANCE is the only StatsCounter that exists.
     */
    private StatsCounter() {
    }

    /**
     * The JVM runs INSTANCE's initializer once, on first use of InstanceHolder, and class
     * initialisation is thread-safe without explicit locking.
     */
    public static class InstanceHolder {
        private static final StatsCounter INSTANCE = new StatsCounter();
        private InstanceHolder() {
        }
        /**
         * Returns the instance created during class initialisation, the same object on every call.
         */
        public static StatsCounter getInstance() {
            long startTime = System.currentTimeMillis();
            StatsCounter statsCounter = INSTANCE;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1708940598025L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return statsCounter;
        }
    }
}
