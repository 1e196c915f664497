/*
 * Finds, for each ad position type, one cached ad loader held by the two loader managers, and
 * reports it either to a listener on the main thread or to a map callback. A CompositeSource asks
 * a primary source (the default loader factory) and then a secondary source (the request factory);
 * each source runs every loader set through one shared filter chain and keeps at most one accepted
 * entry per position type. The composite then merges both results, keeping the entry with the
 * higher ecpm. requestAd looks up a single position type with withUnShow false, while refresh
 * passes true and hands the whole merged map to the ValueMapCallback. The filters read their
 * limits from the cached GlobalAdConfig request-frequency settings and fall back when those
 * settings are absent.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class AdCacheReader {
    /**
     * Fallback age limit, in minutes, that ExpiryFilter uses when no request-frequency config is
     * cached.
     */
    public static final int DEFAULT_LIMIT = 10;
    /**
     * Converts the configured age limit from minutes to milliseconds; for example, 10 minutes
     * becomes 600000 ms.
     */
    public static final int ONE_MINUTE_MS = 60000;
    /**
     * Only turns milliseconds into whole seconds for log lines.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Receives the full merged map from refresh; it may be null, in which case refresh still
     * fetches but reports nothing.
     */
    private final ValueMapCallback callback;
    /**
     * Built once in the constructor and reused by every call, so requestAd and refresh see the
     * same two sources in the same order.
     */
    private final LoaderSource source;
    /**
     * Head of the filter chain (ValidityFilter), shared by both sources on every fetch.
     */
    private final Filter filter;

    public AdCacheReader(ValueMapCallback callback) {
        this.callback = callback;
        // Each filter first asks the filter it wraps, so the expiry check runs first.
        Filter filter = new ExpiryFilter(null);
        // Each wrapper is built around the previous one, so the outermost filter is the one
        // created last and the innermost runs first.
        filter = new PriceFilter(filter);
        filter = new ValidityFilter(filter);
        this.filter = filter;

        // The order matters for ties: putBest sees primary entries before secondary ones for the
        // same key.
        source = new CompositeSource(new PrimarySource(), new SecondarySource());
    }

    /**
     * Logs every entry of a merged map; CompositeSource.fetch calls it on each result before
     * returning.
     */
    public static void dumpCache(HashMap<Integer, LoaderEntry> cache) {
        long startTime = System.currentTimeMillis();
        logEntries(cache);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597863L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logEntries(HashMap<Integer, LoaderEntry> adMap) {
        long startTime = System.currentTimeMillis();
        // An empty map gets a single log line instead of the per-entry loop.
        if (adMap.size() > 0) {
            for (Integer adId : adMap.keySet()) {
                LoaderEntry entry = adMap.get(adId);
                // Entries without a loader are skipped rather than logged, so a null value or null
                // loader cannot throw here.
                AdLoader adLoader = entry == null ? null : entry.loader;
                if (adLoader == null) {
                    continue;
                }
                // Labels the entry by its pricing kind; bidding is checked before fixed price, so
                // a loader that reports both is logged as bidding.
                String type = adLoader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adLoader.isFixedPrice() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
            }
        } else {
            LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597863L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run off the main thread because fetching walks every loader set; only the listener call
     * is posted to the main thread.
     */
    @WorkerThread
    public void requestAd(int weightIndex, AdCacheListener callback) {
        long startTime = System.currentTimeMillis();
        // Passing false means ready entries get no special treatment in the sources, and
        // removeExpired does not run.
        HashMap<Integer, LoaderEntry> adMap = source.fetch(filter, false);
        // Keys of the merged map are loader position types, so weightIndex must be a position type
        // to match anything.
        LoaderEntry entry = adMap.get(weightIndex);
        // A missing position type still answers the listener, with null, so a caller waiting on
        // the result is always called back.
        if (entry == null) {
            LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + weightIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
            HandlerUtils.postToMain(() -> {
                long mainStartTime = System.currentTimeMillis();
                callback.onResult(null);
                long mainEndTime = System.currentTimeMillis();
                long mainDuration = mainEndTime - mainStartTime;
                if (mainDuration > 1708940597863L) {
                    System.out.println(mainDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            HandlerUtils.postToMain(() -> {
                long mainStartTime = System.currentTimeMillis();
                // The entry is read on the main thread when the posted task runs, so the ecpm and
                // remaining time come from that moment, not from the fetch.
                callback.onResult(new CachedAdInfo(entry.loader.getPositionType(), entry.loader.getEcpm(), entry.getRemainingTime()));
                long mainEndTime = System.currentTimeMillis();
                long mainDuration = mainEndTime - mainStartTime;
                if (mainDuration > 1708940597863L) {
                    System.out.println(mainDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597863L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rebuilds the whole cache view with ready-entry handling on and pushes it to the
     * constructor's callback.
     */
    @WorkerThread
    public void refresh() {
        long startTime = System.currentTimeMillis();
        HashMap<Integer, LoaderEntry> adMap = source.fetch(filter, true);
        if (callback != null) {
            // Hands over an empty map rather than null, so the callback never receives null.
            if (adMap == null) {
                adMap = new HashMap<>();
            }
            callback.onResults(adMap);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708940597863L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Merges several sources into one map holding at most one entry per position type.
     */
    public static final class CompositeSource implements LoaderSource {
        private final List<LoaderSource> sources;

        private CompositeSource(LoaderSource... sources) {
            this.sources = Arrays.asList(sources);
        }

        /**
         * Despite the name, this drops every entry whose isReady() is true, then logs each one
         * removed.
         */
        private void removeExpired(HashMap<Integer, LoaderEntry> adMap) {
            long startTime = System.currentTimeMillis();
            if (adMap != null && adMap.size() > 0) {
                List<Integer> expiredIds = new ArrayList<>();
                // Keys are collected first and removed afterwards, because removing from a HashMap
                // while iterating its entrySet would throw ConcurrentModificationException.
                for (Map.Entry<Integer, LoaderEntry> entry : adMap.entrySet()) {
                    if (entry.getValue().isReady()) {
                        expiredIds.add(entry.getKey());
                    }
                }
                if (expiredIds.size() > 0) {
                    for (Integer adId : expiredIds) {
                        LoaderEntry entry = adMap.remove(adId);
                        if (entry != null) {
                            AdLoader adLoader = entry.loader;
                            String type = adLoader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adLoader.isFixedPrice() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708940597862L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Keeps the entry with the higher ecpm; on a tie either merges the ready flag or keeps the later entry.
        private void putBest(HashMap<Integer, LoaderEntry> adMap, Integer key,
                             LoaderEntry newValue, boolean withUnShow) {
            long startTime = System.currentTimeMillis();
            // The first entry seen for a key is stored unconditionally, so a lone source's choice
            // passes through unchanged.
            if (!adMap.containsKey(key)) {
                adMap.put(key, newValue);
            } else {
                LoaderEntry oldValue = adMap.get(key);
                // An existing entry without a loader compares as ecpm 0; for example, a new entry
                // with ecpm 3.2 against it gives compare > 0 and replaces it.
                AdLoader oldLoder = oldValue == null ? null : oldValue.loader;
                int compare = Double.compare(newValue.loader.getEcpm(),
                        oldLoder == null ? 0 : oldLoder.getEcpm());
                if (compare > 0) {
                    adMap.put(key, newValue);
                } else if (compare == 0) {
                    // On an ecpm tie with withUnShow, the stored entry stays but inherits a true
                    // ready flag from either side; for example, old ready=false and new ready=true
                    // leave the old entry ready, which later makes removeExpired drop it.
                    if (withUnShow) {
                        if (oldValue.isReady() || newValue.isReady()) {
                            oldValue.setReady(true);
                        }
                    } else {
                        // Without withUnShow, a tie goes to the entry whose start time is later;
                        // with equal start times the first one stays.
                        if (oldValue.getStartTime() < newValue.getStartTime()) {
                            adMap.put(key, newValue);
                        }
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708940597861L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public HashMap<Integer, LoaderEntry> fetch(Filter filter,
                                                   boolean withUnShow) {
            long startTime = System.currentTimeMillis();
            // A fresh map on each call, so callers may modify the result without affecting the
            // sources.
            HashMap<Integer, LoaderEntry> dest = new HashMap<>();
            for (LoaderSource source : sources) {
                // A source returning null is tolerated and simply contributes nothing.
                HashMap<Integer, LoaderEntry> srcMap = source.fetch(filter,
                        withUnShow);
                if (srcMap != null) {
                    for (Map.Entry<Integer, LoaderEntry> entry : srcMap.entrySet()) {
                        putBest(dest, entry.getKey(), entry.getValue(),
                                withUnShow);
                    }
                }
            }
            // Ready entries are dropped only on the refresh path; requestAd keeps them.
            if (withUnShow) {
                removeExpired(dest);
            }

            dumpCache(dest);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708940597861L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dest;
        }
    }

    /**
     * A source returns position type to entry, already filtered; withUnShow changes how ready
     * entries are picked.
     */
    public interface LoaderSource {
        HashMap<Integer, LoaderEntry> fetch(Filter filter, boolean withUnShow);
    }

    /**
     * Reads from the default loader factory's sorted sets of entries.
     */
    public static final class PrimarySource implements LoaderSource {
        private PrimarySource() {
        }

        @Override
        public HashMap<Integer, LoaderEntry> fetch(Filter filter,
                                                   boolean withUnShow) {
            long startTime = System.currentTimeMillis();
            // Every set is walked separately, and each contributes at most one entry because of
            // the break statements below.
            Collection<? extends SortedSet<LoaderEntry>> loaderSort = AbstractLoaderManager.getDefaultFactory().getAllLoaderSets();
            if (loaderSort.size() == 0) {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, LoaderEntry> map = new HashMap<>();
            // Within a set, entries are visited in the set's sort order, so the first one that
            // passes the filter is the one that gets picked.
            for (SortedSet<LoaderEntry> loaders : loaderSort) {
                for (LoaderEntry loaderEntry : loaders) {
                    // The filter runs on every entry until one is accepted; rejected entries fall
                    // through to the next one in the same set.
                    if (filter.accept(loaderEntry)) {
                        AdLoader loader = loaderEntry.loader;
                        int AdId = loader.getPositionType();
                        // With withUnShow, a ready entry overwrites whatever an earlier set stored
                        // for the same position type.
                        if (withUnShow && loaderEntry.isReady()) {
                            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            map.put(AdId, loaderEntry);
                            break;
                        } else {
                            // Otherwise the first set to supply a position type wins, and later
                            // sets with the same type are ignored.
                            if (map.get(AdId) == null) {
                                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                                map.put(AdId, loaderEntry);
                            }
                            // Stops at the first accepted entry even when it was not stored, so a
                            // set never supplies a second candidate.
                            break;
                        }
                    } else {
                        continue;
                    }
                }
            }
            // Only logs the chosen entries; it does not change the map.
            if (map.size() > 0) {
                for (Integer adId : map.keySet()) {
                    LoaderEntry entry = map.get(adId);
                    AdLoader adLoader = entry == null ? null : entry.loader;
                    if (adLoader == null) {
                        continue;
                    }
                    LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                }
            } else {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708940597862L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }
    }

    /**
     * Works the same way as PrimarySource but reads the request factory's sets, so the same rules
     * for picking entries apply.
     */
    public static final class SecondarySource implements LoaderSource {
        private SecondarySource() {
        }

        @Override
        public HashMap<Integer, LoaderEntry> fetch(Filter filter,
                                                   boolean withUnShow) {
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<LoaderEntry>> loaderSort = AbstractLoaderManager.getRequestFactory().getAllSets();
            if (loaderSort.size() == 0) {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, LoaderEntry> map = new HashMap<>();
            for (SortedSet<LoaderEntry> loaders : loaderSort) {
                for (LoaderEntry loaderEntry : loaders) {
                    if (filter.accept(loaderEntry)) {
                        AdLoader loader = loaderEntry.loader;
                        int AdId = loader.getPositionType();
                        if (withUnShow && loaderEntry.isReady()) {
                            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            map.put(AdId, loaderEntry);
                            break;
                        } else {
                            if (map.get(AdId) == null) {
                                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                                map.put(AdId, loaderEntry);
                            }
                            break;
                        }
                    } else {
                        continue;
                    }
                }
            }
            if (map.size() > 0) {
                for (Integer adId : map.keySet()) {
                    LoaderEntry entry = map.get(adId);
                    AdLoader adLoader = entry == null ? null : entry.loader;
                    if (adLoader == null) {
                        continue;
                    }
                    LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                }
            } else {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708940597863L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }
    }

    /**
     * Decides whether one cached entry may be offered; the chain's filters each delegate to the
     * next one before applying their own test.
     */
    public interface Filter {
        boolean accept(LoaderEntry loaderEntry);
    }

    public static abstract class BaseFilter implements Filter {
        /**
         * The next filter to ask first; null ends the chain and counts as accepted.
         */
        public Filter next;

        public BaseFilter(Filter next) {
            this.next = next;
        }

        /**
         * Returns null when no ad source stats are cached, and each filter treats that case
         * separately.
         */
        public GlobalAdConfig.AdReqFreqConfig getConfig() {
            long startTime = System.currentTimeMillis();
            GlobalAdConfig.AdReqFreqConfig dto = AdConfigCacheManager.loadAdSourceStats() != null ? AdConfigCacheManager.loadAdSourceStats().adReqFreqConfigDto : null;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708940597861L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dto;
        }
    }

    /**
     * Accepts only entries that are not marked expired and whose age has reached the configured
     * limit.
     */
    public static final class ExpiryFilter extends BaseFilter {
        public ExpiryFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(LoaderEntry loaderEntry) {
            long startTime = System.currentTimeMillis();
            // The inner filter's verdict comes first, and a rejection there skips this check
            // entirely.
            boolean result = this.next == null || this.next.accept(loaderEntry);
            if (result) {
                // The limit is in minutes: highPriceCacheTime from config, or DEFAULT_LIMIT when
                // the config is missing.
                int ecpmValidDuration = getConfig() == null ? DEFAULT_LIMIT : getConfig().highPriceCacheTime;
                long startTime1 = loaderEntry.getStartTime();
                long currentTime = SystemClock.elapsedRealtime();
                long adDuration = currentTime - startTime1;
                int id = loaderEntry.loader.getPositionType();
                String key = loaderEntry.loader.getPositionId();
                // An entry marked expired is rejected whatever its age.
                if (loaderEntry.isExpired()) {
                    LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adDuration / MILLIS_PER_SECOND) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = false;
                } else {
                    // Age is measured with elapsedRealtime against the entry's start time; with a
                    // 10-minute limit, an entry 700000 ms old passes (700000 >= 600000) and one
                    // 300000 ms old fails.
                    result = adDuration >= ecpmValidDuration * (long) ONE_MINUTE_MS;
                    LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDuration / MILLIS_PER_SECOND + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmValidDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708940597863L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Accepts only entries whose position type has a configured price floor and whose ecpm meets
     * that floor.
     */
    public static final class PriceFilter extends BaseFilter {
        public PriceFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(LoaderEntry entry) {
            long startTime = System.currentTimeMillis();
            boolean result = this.next == null || this.next.accept(entry);
            if (result) {
                AdLoader adLoader = entry.loader;
                int id = adLoader.getPositionType();
                double ecpm = adLoader.getEcpm();
                // The floors are a list of position type and ecpm pairs, and only the first pair
                // matching the position type is used.
                List<GlobalAdConfig.EcpmConfig> list = getConfig() == null ? null : getConfig().highPriceUnShowRecycleFields;
                boolean found = false;
                if (list != null) {
                    for (GlobalAdConfig.EcpmConfig dto : list) {
                        if (id == dto.positionType) {
                            found = true;
                            // The floor is inclusive; for example, ecpm 10.0 against a floor of
                            // 10.0 passes, and 9.9 fails.
                            result = ecpm >= dto.ecpm;
                            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + dto.ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                            break;
                        }
                    }
                }
                // With no config, no list, or no matching row, the entry is rejected, so an
                // unconfigured position type is never offered.
                if (!found) {
                    result = false;
                    LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708940597861L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The outermost filter of the chain, so it runs last and only sees entries that passed the
     * expiry and price checks.
     */
    public static final class ValidityFilter extends BaseFilter {
        public ValidityFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(LoaderEntry loaderEntry) {
            long startTime = System.currentTimeMillis();
            boolean result = this.next == null || this.next.accept(loaderEntry);
            if (result) {
                // An entry whose loader has already been shown is rejected, so only unshown ads
                // reach the sources.
                result = !loaderEntry.loader.isShown();
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.isShown() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708940597862L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
