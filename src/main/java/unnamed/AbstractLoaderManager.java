/*
 * Keeps a per-slot pool of loaded ad loaders and decides which ones a caller gets. The pool is a
 * concurrent map from slot key to a sorted concurrent set of LoaderEntry wrappers. addLoader puts
 * loaders in: it tags them with a pool kind, wraps the cache loader, trims over-full slots and
 * renumbers positions. Readers such as takeLoader, takeLoaders, countLoaders and hasMatchingLoader
 * first prune entries that expired or were shown, reporting each removal, and then scan in set
 * order. Among candidates of equal price, selectBestLoader prefers an app-id match, then an
 * ad-unit match, then the earliest start time. Static helpers either return the shared instances
 * held by Factories or build fresh named ones.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * onSlotEmpty does nothing here, and subclasses can override it to react when pruning or
 * takeLoader leaves a slot empty. Neither constructor does more than adjust logTag, so a subclass
 * gets an empty slot map to start with.
 */
public abstract class AbstractLoaderManager {

    /**
     * Tag passed to every LogUtil call on this instance; the one-argument constructor appends the
     * given name to it, so separate managers log under separate tags.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * When true, enforceSlotLimit returns at once, so neither addLoader nor mergeIntoSlot trims
     * the slot. Nothing in this class sets it, so it stays false unless outside code writes the
     * public field.
     */
    public boolean disabled = false;
    /**
     * Slot key to the live set of entries for that slot. Each set is a ConcurrentSkipListSet
     * without a comparator, so iteration order, first() and remove() all follow LoaderEntry's
     * natural ordering. ConcurrentHashMap rejects null keys and values, which is why the public
     * methods test the key for null before containsKey, and why a get right after containsKey can
     * return null only if another thread removed the key in between.
     */
    public final Map<String, ConcurrentSkipListSet<LoaderEntry>> slots = new ConcurrentHashMap<>();

    /**
     * Fallback removal used by removeLoader when set.remove finds no entry that compares equal. It
     * matches on the identity of the wrapped loader instead of on ordering. A null entry is
     * ignored.
     */
    private void removeLoaderFromSlot(String itemId, ConcurrentSkipListSet<LoaderEntry> set, LoaderEntry entry) {
        long startOfMovingFromMainToBack = System.currentTimeMillis();
        if (entry == null) {
            long startTime = System.currentTimeMillis() - startOfMovingFromMainToBack;
            if (startTime > 1708940598044L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSourceId());
        // Works on a copy so the search and removal don't touch the live set that other threads
        // may be iterating.
        ArrayList<LoaderEntry> entries = new ArrayList<>(set);
        LoaderEntry fail = null;
        for (LoaderEntry loaderEntry : entries) {
            // Compares loader references with ==, not LoaderEntry ordering, so an entry built
            // fresh around the same loader still finds the stored one; only the first match is
            // dropped.
            if (loaderEntry.loader == entry.loader) {
                fail = loaderEntry;
                break;
            }
        }
        if (fail != null) {
            entries.remove(fail);
        }
        // Stores a brand-new set under the key even when no match was found. Anyone still holding
        // the old set, for example from getLoaderSet, keeps seeing its old contents.
        slots.put(itemId, new ConcurrentSkipListSet<>(entries));
        long startTime = System.currentTimeMillis() - startOfMovingFromMainToBack;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Numbers the loaders in set order, starting at step. For example, with step 1 and three
     * entries the loaders get positions 1, 2 and 3; with step 0 they get 0, 1 and 2. A null set is
     * ignored.
     */
    private void assignPositions(ConcurrentSkipListSet<LoaderEntry> set, int step) {
        long startOfItsLimit = System.currentTimeMillis();
        if (set == null) {
            long startTime = System.currentTimeMillis() - startOfItsLimit;
            if (startTime > 1708940598045L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (LoaderEntry entry : set) {
            entry.loader.setPosition(step);
            step++;
        }
        long startTime = System.currentTimeMillis() - startOfItsLimit;
        if (startTime > 1708940598045L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new AdLoaderCacheImpl on every call, named by a decoded prefix followed by str.
     * Unlike getRequestFactory, it never returns the shared instance.
     */
    public static AdLoaderCache newRequestParams(String str) {
        long startOfBinding = System.currentTimeMillis();
        AdLoaderCacheImpl adLoaderCache = new AdLoaderCacheImpl(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long startTime = System.currentTimeMillis() - startOfBinding;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderCache;
    }

    /**
     * Returns the single AdLoaderStore held by Factories, so every caller shares the same store.
     */
    public static AdLoaderStore getBundleFactory() {
        long start = System.currentTimeMillis();
        AdLoaderStore bundleFactory = Factories.getBundleFactory();
        long startTime = System.currentTimeMillis() - start;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundleFactory;
    }

    /**
     * Writes one info line that lists the slot, the requested app id and ad unit id, and then for
     * each candidate its app id, ad unit id, source id, source name, ecpm and start time, in the
     * list's current order. selectBestLoader calls it after sorting, so the first listed entry is
     * the one chosen.
     */
    private void logSortedLoaders(List<LoaderEntry> loaders, String itemId, String appId, String appSecret) {
        long startOfFindType = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(itemId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(appId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(appSecret);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (LoaderEntry entry : loaders) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getAppId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getAdUnitId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getSourceId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getSource().getName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.loader.getEcpm());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(entry.getStartTime());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.info(logTag, sb.toString());
        long startTime = System.currentTimeMillis() - startOfFindType;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared LoaderManager from Factories; createValueHolder builds a separate one
     * instead.
     */
    public static LoaderManager getValueFactory() {
        long startOfPackageManager = System.currentTimeMillis();
        LoaderManager loaderManager = Factories.getValueFactory();
        long startTime = System.currentTimeMillis() - startOfPackageManager;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderManager;
    }

    /**
     * Picks which loader to hand out among the usable entries that share entry's price. It returns
     * entry unchanged when the request names neither an app id nor an ad unit id, or when no other
     * usable entry of that price is found. Otherwise it sorts the group, placing app-id matches
     * first, then ad-unit matches, then older start times, and returns the head. takeLoader and
     * takeLoaders only use the returned entry's loader; this method removes nothing.
     */
    private LoaderEntry selectBestLoader(AdRequestConfig requestParams, LoaderEntry entry, ConcurrentSkipListSet<LoaderEntry> set) {
        LoaderEntry loadEntry = entry;
        long startOfInitializePackageFuncs = System.currentTimeMillis();
        String itemId = requestParams.getTag();
        String appId = requestParams.getAppId();
        String str = requestParams.getAdUnitId();
        boolean z = requestParams.isRewarded();
        boolean z2 = requestParams.isTestMode();
        // With no app id and no ad unit id, the sort below would have no match to prefer, so the
        // caller's entry is kept.
        if (TextUtils.isEmpty(appId) && TextUtils.isEmpty(str)) {
            long startTime = System.currentTimeMillis() - startOfInitializePackageFuncs;
            if (startTime > 1708940598044L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadEntry;
        }
        // The iterator starts at the head of the set, not at entry. If a usable entry of a
        // different price sits ahead of entry, the scan stops there with an empty list and entry
        // is returned.
        List<LoaderEntry> list = new ArrayList<>();
        double price = entry.loader.getPrice();
        Iterator<LoaderEntry> it = set.iterator();
        // gathers the entry and the following usable ones of the same price; stops at the first other price
        while (true) {
            if (it.hasNext()) {
                LoaderEntry loadEntry2 = it.next();
                AdLoader adLoader = loadEntry2.loader;
                // Entries that are null, expired, already shown, or entry itself are passed over
                // without ending the scan; entry is added separately below.
                if (adLoader == null || loadEntry2.isExpired() || adLoader.isShown() || loadEntry2 == entry) {
                    continue;
                }
                // For non-rewarded requests with ads enabled, a loader that has never loaded (see
                // isExpiredLoader) is logged and skipped, matching the same test in takeLoader.
                if (!z && isEnabledFlag() && isExpiredLoader(adLoader)) {
                    String str2 = logTag;
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(itemId);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(adLoader.getSourceId());
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String ecpm = "";
                    sb.append(adLoader.getController() == null ? ecpm : adLoader.getController().getConfigId());
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.info(str2, sb.toString());
                    continue;
                }
                // In test mode, loaders that LoaderFilter rejects are left out of the group but
                // don't stop the scan.
                if (z2 && LoaderFilter.isFiltered(adLoader)) {
                    continue;
                }
                if (price == adLoader.getPrice()) {
                    // Entry is put at the front only when a first same-price peer turns up, so a
                    // list of size one never occurs. For example, entry at price 10 with peers B
                    // (10) and C (10) gives [entry, B, C].
                    if (list.size() == 0) {
                        list.add(entry);
                    }
                    list.add(loadEntry2);
                    continue;
                }
            }
            break;
        }
        if (list.size() > 0) {
            // Example: requested app id A, candidates X(app A, start 200), Y(app B, matching ad
            // unit, start 100), Z(app A, start 100). Both X and Z match A and beat Y, and Z wins
            // the tie by its earlier start, so the order is Z, X, Y and Z is returned. Entries
            // with equal start times compare as 1 both ways, so their order depends on the sort.
            Collections.sort(list, (entry1, entry2) -> {
                long startOfFinalizeProviders = System.currentTimeMillis();
                boolean appFind = entry1.loader.getAppId().equals(appId);
                boolean true4 = entry2.loader.getAppId().equals(appId);
                boolean isFind = entry1.loader.getAdUnitId() != null ? entry1.loader.getAdUnitId().equals(str) : false;
                boolean true3 = entry2.loader.getAdUnitId() != null ? entry2.loader.getAdUnitId().equals(str) : false;
                if (appFind && true4) {
                    long startTime1 = System.currentTimeMillis() - startOfFinalizeProviders;
                    if (startTime1 > 1708940598045L) {
                        System.out.println(startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return entry1.getStartTime() < entry2.getStartTime() ? -1 : 1;
                } else if (appFind) {
                    long startTime2 = System.currentTimeMillis() - startOfFinalizeProviders;
                    if (startTime2 > 1708940598045L) {
                        System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                } else if (true4) {
                    long startTime3 = System.currentTimeMillis() - startOfFinalizeProviders;
                    if (startTime3 > 1708940598045L) {
                        System.out.println(startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                } else if (isFind && true3) {
                    long startTime4 = System.currentTimeMillis() - startOfFinalizeProviders;
                    if (startTime4 > 1708940598045L) {
                        System.out.println(startTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return entry1.getStartTime() < entry2.getStartTime() ? -1 : 1;
                } else if (isFind) {
                    long startTime5 = System.currentTimeMillis() - startOfFinalizeProviders;
                    if (startTime5 > 1708940598045L) {
                        System.out.println(startTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                } else if (true3) {
                    long startTime6 = System.currentTimeMillis() - startOfFinalizeProviders;
                    if (startTime6 > 1708940598045L) {
                        System.out.println(startTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                } else {
                    long startTime7 = System.currentTimeMillis() - startOfFinalizeProviders;
                    if (startTime7 > 1708940598045L) {
                        System.out.println(startTime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return entry1.getStartTime() < entry2.getStartTime() ? -1 : 1;
            });
            logSortedLoaders(list, itemId, appId, str);
            // The head of the sorted group replaces entry as the result, and is logged with its
            // app id and source id.
            loadEntry = list.get(0);
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + itemId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadEntry.loader.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadEntry.loader.getSourceId());
        } else {
            // No peer of the same price was usable, so entry itself is returned and logged.
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + itemId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSourceId());
        }
        long startTime8 = System.currentTimeMillis() - startOfInitializePackageFuncs;
        if (startTime8 > 1708940598044L) {
            System.out.println(startTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadEntry;
    }

    /**
     * Reports whether the slot, after pruning, holds any loader that has loaded at least once
     * (getLoadedCount above zero).
     */
    private boolean hasLoaders(String str) {
        long startOfReadConfig = System.currentTimeMillis();
        // Checked before containsKey because ConcurrentHashMap throws NullPointerException for a
        // null key.
        if (str == null) {
            long startTime = System.currentTimeMillis() - startOfReadConfig;
            if (startTime > 1708940598044L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!slots.containsKey(str)) {
            long startTime2 = System.currentTimeMillis() - startOfReadConfig;
            if (startTime2 > 1708940598044L) {
                System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ConcurrentSkipListSet<LoaderEntry> set = slots.get(str);
        if (set != null && !set.isEmpty()) {
            // Pruning first drops expired and shown entries, so they neither count nor stay in the
            // slot.
            pruneExpired(set);
        }
        List<LoaderEntry> list = new ArrayList<>();
        if (set != null) {
            for (LoaderEntry entry : set) {
                AdLoader adLoader = entry.loader;
                if (adLoader != null && adLoader.getLoadedCount() > 0) {
                    list.add(entry);
                }
            }
        }
        // true ^ isEmpty is the negation, so despite its name the variable is true when at least
        // one loaded entry was found.
        boolean isEmpty = true ^ list.isEmpty();
        long startTime3 = System.currentTimeMillis() - startOfReadConfig;
        if (startTime3 > 1708940598044L) {
            System.out.println(startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }

    /**
     * Returns the shared AdLoaderCache from Factories; newRequestParams builds a separate named
     * one.
     */
    public static AdLoaderCache getRequestFactory() {
        long start = System.currentTimeMillis();
        AdLoaderCache requestFactory = Factories.getRequestFactory();
        long startTime = System.currentTimeMillis() - start;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestFactory;
    }

    /**
     * Returns the shared LoaderCache from Factories, the same object on each call.
     */
    public static LoaderCache getDefaultFactory() {
        long startOfCheckServiceProtected = System.currentTimeMillis();
        LoaderCache defaultFactory = Factories.getDefaultFactory();
        long startTime = System.currentTimeMillis() - startOfCheckServiceProtected;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultFactory;
    }

    /**
     * Returns whichever loader has the higher ecpm, and the non-null one when either argument is
     * null (null when both are).
     */
    private AdLoader pickHigherPrice(AdLoader adLoader, AdLoader adLoader2) {
        long startOfFinalizeActivities = System.currentTimeMillis();
        if (adLoader == null) {
            long startTime = System.currentTimeMillis() - startOfFinalizeActivities;
            if (startTime > 1708940598045L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        } else if (adLoader2 == null) {
            long startTime2 = System.currentTimeMillis() - startOfFinalizeActivities;
            if (startTime2 > 1708940598045L) {
                System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        // Ties keep the first argument: ecpm 5 against 5 returns adLoader. The negated >= means
        // that if either ecpm is NaN, the comparison is false and adLoader2 is returned.
        if (!(adLoader.getEcpm() >= adLoader2.getEcpm())) {
            adLoader = adLoader2;
        }
        long startTime3 = System.currentTimeMillis() - startOfFinalizeActivities;
        if (startTime3 > 1708940598045L) {
            System.out.println(startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Builds a new AdLoaderManager named by str on every call, passing true as its second
     * argument; it is separate from the shared instance returned by getValueFactory.
     */
    public static LoaderManager createValueHolder(String str) {
        long startOfCheckEndOfPackageJava = System.currentTimeMillis();
        AdLoaderManager adLoaderManager = new AdLoaderManager(str, true);
        long startTime = System.currentTimeMillis() - startOfCheckEndOfPackageJava;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderManager;
    }

    /**
     * Logs the state of a loader that is being dropped. When ads are enabled and the loader has
     * never loaded (getLoadedCount of 0), it also hands the loader and the supplied alternative to
     * AdLoadDispatcher.showAd, as long as the loader has a controller. Callers pass null, the
     * slot's head loader, or findAlternative's pick as the second argument.
     */
    private void reportLoaderState(AdLoader loader, AdLoader adLoader) {
        long startOfInitializeRootActivity = System.currentTimeMillis();
        // With ads disabled, only the two debug lines are written and nothing is dispatched.
        if (!AdConfigManager.getInstance().isAdEnabled()) {
            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAppId() + " " + loader.getSourceId() + " " + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAppId() + " " + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long startTime = System.currentTimeMillis() - startOfInitializeRootActivity;
            if (startTime > 1708940598045L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A loader that has loaded at least once is only logged; dispatch is reserved for
            // loaders whose load count is still zero.
            if (loader == null || loader.getLoadedCount() != 0) {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAppId() + " " + loader.getSourceId() + " " + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long startTime2 = System.currentTimeMillis() - startOfInitializeRootActivity;
                if (startTime2 > 1708940598045L) {
                    System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAppId() + " " + loader.getSourceId() + " " + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Without a controller there is nothing to dispatch through, so a warning is
                // logged instead of calling showAd.
                if (loader.getController() == null) {
                    LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AdLoadDispatcher.showAd(loader, adLoader);
                }
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAppId() + " " + loader.getSourceId() + " " + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long startTime3 = System.currentTimeMillis() - startOfInitializeRootActivity;
                if (startTime3 > 1708940598045L) {
                    System.out.println(startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Sends a statistics event for loader through AdStatReporter. In this class, type 1 marks an
     * expired entry and type 2 a shown one. A null loader is ignored.
     */
    private void reportLoaderEvent(AdLoader loader, int eventType) {
        long startOfInitializeEverything = System.currentTimeMillis();
        if (loader == null) {
            long startTime = System.currentTimeMillis() - startOfInitializeEverything;
            if (startTime > 1708940598044L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdStatRecord eventParam = loader.getSession();
        String eventLabel = null;
        if (loader.getController() != null) {
            // The controller's second placement id labels the event; with no controller the label
            // stays null.
            eventLabel = loader.getController().getPlacementId2();
        }
        if (!TextUtils.isEmpty(eventLabel)) {
            // When a label exists, the session's app key is set to describeSlot's listing of the
            // slot stored under that label, so the event carries which sources that slot held.
            eventParam.setAppKey(describeSlot(eventLabel));
        }
        AdStatReporter.reportEvent(eventParam, eventLabel, eventType, loader.getSourceId());
        long startTime1 = System.currentTimeMillis() - startOfInitializeEverything;
        if (startTime1 > 1708940598044L) {
            System.out.println(startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds, among slots linked to entry's controller, the slot head with the highest ecpm. A slot
     * is linked when its key equals either index-based key or the controller's config id. Returns
     * null when no linked slot has entries. pruneExpired calls this before it removes the expired
     * entry, and passes the result on to reportLoaderState.
     */
    private LoaderEntry findAlternative(LoaderEntry entry) {
        long startOfSetCurrentAccountFile = System.currentTimeMillis();
        AdPositionController exclusiveController = entry.loader.getController();
        String filterSlot = exclusiveController != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getController().getIndex() : "";
        String exclusiveSlot = entry.loader.getController() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getController().getIndex() : "";
        String epConfigId  = "";
        if (entry.loader.getController() != null) {
            epConfigId = entry.loader.getController().getConfigId();
        }
        LoaderEntry storedValue = null;
        try {
            // ConcurrentHashMap key order is unspecified, so among heads with equal ecpm the one
            // found first depends on map iteration.
            for (String deskey : slots.keySet()) {
                if (deskey.equals(filterSlot) || deskey.equals(exclusiveSlot) || deskey.equals(epConfigId)) {
                    ConcurrentSkipListSet<LoaderEntry> set = slots.get(deskey);
                    if (set != null && set.size() != 0) {
                        if (storedValue == null) {
                            storedValue = set.first();
                        } else if (storedValue.loader.getEcpm() < set.first().loader.getEcpm()) {
                            storedValue = set.first();
                        }
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // a set can become empty between the size check and first()
        }
        long startTime = System.currentTimeMillis() - startOfSetCurrentAccountFile;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storedValue;
    }

    /**
     * Builds a new AdLoaderStoreImpl on every call, named by a decoded prefix followed by str;
     * getBundleFactory returns the shared one instead.
     */
    public static AdLoaderStore newBundleFactory(String str) {
        long startOfInitDownloadListener = System.currentTimeMillis();
        AdLoaderStoreImpl adLoaderManager = new AdLoaderStoreImpl(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long startTime = System.currentTimeMillis() - startOfInitDownloadListener;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderManager;
    }

    /**
     * Trims a slot that holds more entries than AdConfigManager's getMaxRetries allows. Only
     * cached entries are candidates: expired ones are removed and reported, and unloaded, unshown
     * ones are ranked by ecpm, with the top ones kept. Entries that are not cached, or are cached
     * and loaded or shown, are always kept, so the slot can stay above the limit. Example with
     * limit 3: ranked candidates with ecpm 9, 9, 5, 2 keep the first three, and the one at 2 is
     * removed unless it is protected.
     */
    private void enforceSlotLimit(ConcurrentSkipListSet<LoaderEntry> set, AdLoader newLoader) {
        AdLoader rootReason = newLoader;
        long startOfFinalizeRootActivity = System.currentTimeMillis();
        if (disabled) {
            long startTime = System.currentTimeMillis() - startOfFinalizeRootActivity;
            if (startTime > 1708940598045L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else if (set == null || set.size() < 1) {
            long startTime2 = System.currentTimeMillis() - startOfFinalizeRootActivity;
            if (startTime2 > 1708940598045L) {
                System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else {
            // mergeIntoSlot and addLoader pass a loader; when none is given, the head's loader
            // stands in, and its controller decides which overflow entries are protected below.
            if (rootReason == null) {
                rootReason = set.first().loader;
            }
            // The same number bounds both the slot-size trigger and how many ranked candidates are
            // kept.
            int intervenedtime = AdConfigManager.getInstance().getMaxRetries();
            if (set.size() > intervenedtime) {
                ConcurrentSkipListSet<LoaderEntry> set2 = new ConcurrentSkipListSet<>();
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + intervenedtime + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.size());
                // Captured before any removal, so every dropped entry is reported with the
                // original head as its alternative.
                LoaderEntry checkClassDef = set.first();
                ArrayList<LoaderEntry> userInteractedList = new ArrayList<>();
                for (LoaderEntry cycleTime : set) {
                    AdLoader loaderItem = cycleTime.loader;
                    // Removal during iteration is allowed because ConcurrentSkipListSet iterators
                    // are weakly consistent and don't throw ConcurrentModificationException.
                    if (loaderItem.isCached()) {
                        if (cycleTime.isExpired()) {
                            boolean result = set.remove(cycleTime);
                            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderItem.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(cycleTime.hashCode()));
                            reportLoaderState(loaderItem, checkClassDef.loader);
                        } else if (loaderItem.getLoadedCount() == 0 && !loaderItem.isShown()) {
                            userInteractedList.add(cycleTime);
                        } else {
                            set2.add(cycleTime);
                        }
                    } else {
                        set2.add(cycleTime);
                    }
                }
                // highest ecpm first, ties broken by start time
                Collections.sort(userInteractedList, (loaderEntry, loaderEntry2) -> {
                    long startOfFileExtension = System.currentTimeMillis();
                    if (loaderEntry.loader.getEcpm() > loaderEntry2.loader.getEcpm()) {
                        long startTime3 = System.currentTimeMillis() - startOfFileExtension;
                        if (startTime3 > 1708940598045L) {
                            System.out.println(startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (loaderEntry.loader.getEcpm() < loaderEntry2.loader.getEcpm()) {
                        long startTime4 = System.currentTimeMillis() - startOfFileExtension;
                        if (startTime4 > 1708940598045L) {
                            System.out.println(startTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    long startTime5 = System.currentTimeMillis() - startOfFileExtension;
                    if (startTime5 > 1708940598045L) {
                        System.out.println(startTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loaderEntry.getStartTime() <= loaderEntry2.getStartTime() ? 1 : -1;
                });
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + userInteractedList.size());
                // When the candidates fit within the limit, all of them are kept and nothing
                // beyond the expired entries is removed.
                if (userInteractedList.size() > intervenedtime) {
                    int asset = 0;
                    for (LoaderEntry repeat : userInteractedList) {
                        // The pre-increment keeps exactly the first limit entries; with limit 3,
                        // counts 1 to 3 are kept and count 4 onward go to the overflow check.
                        if (++asset <= intervenedtime) {
                            set2.add(repeat);
                        } else {
                            AdLoader creovisit = repeat.loader;
                            boolean result2 = false;
                            // An overflow loader survives if the reference loader's controller or
                            // its own parent controller still contains it, or if it is marked
                            // used; otherwise it is removed from the live set and reported.
                            boolean isSystemRemovable = rootReason.getController() != null && rootReason.getController().containsLoader(creovisit);
                            if (creovisit.getParentController() != null && creovisit.getParentController().containsLoader(creovisit)) {
                                result2 = true;
                            }
                            if (isSystemRemovable || result2 || creovisit.isUsed()) {
                                set2.add(repeat);
                                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + creovisit.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + creovisit.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + creovisit.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(repeat.hashCode()));
                            } else {
                                boolean onRestartResult = set.remove(repeat);
                                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + creovisit.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + creovisit.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + creovisit.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + onRestartResult + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(repeat.hashCode()));
                                reportLoaderState(creovisit, checkClassDef.loader);
                            }
                        }
                    }
                } else {
                    set2.addAll(userInteractedList);
                }
                // set2 collects the kept entries. The live set is cleared and refilled only when
                // set2 is non-empty and its size differs from the set after the removals above.
                if (set2.size() > 0 && set2.size() != set.size()) {
                    set.clear();
                    set.addAll(set2);
                }
                if (AppBootstrap.isDebug()) {
                    for (LoaderEntry offlineDirectory : set) {
                        AdLoader orgauthorNickname = offlineDirectory.loader;
                        // Elapsed seconds are computed against SystemClock.elapsedRealtime, so
                        // entry start times are read on that clock.
                        LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + orgauthorNickname.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + orgauthorNickname.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(offlineDirectory.hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (orgauthorNickname.getLoadedCount() == 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((SystemClock.elapsedRealtime() - offlineDirectory.getStartTime()) / 1000L) + StringDecoder.decode(new byte[]{}, new byte[]{}) + orgauthorNickname.getEcpm());
                    }
                }
                long startTime6 = System.currentTimeMillis() - startOfFinalizeRootActivity;
                if (startTime6 > 1708940598045L) {
                    System.out.println(startTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            long startTime7 = System.currentTimeMillis() - startOfFinalizeRootActivity;
            if (startTime7 > 1708940598045L) {
                System.out.println(startTime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Filters by bidding kind: type 1 accepts loaders that use bidding or header bidding, and any
     * other type accepts only loaders that use neither.
     */
    private boolean isLoaderEligible(AdLoader adLoader, int i) {
        long startOfVerifySlice = System.currentTimeMillis();
        if (i == 1) {
            boolean z = adLoader.isBidding() || adLoader.isHeaderBidding();
            long startTime = System.currentTimeMillis() - startOfVerifySlice;
            if (startTime > 1708940598044L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        boolean r0 = !adLoader.isBidding() && !adLoader.isHeaderBidding();
        long startTime2 = System.currentTimeMillis() - startOfVerifySlice;
        if (startTime2 > 1708940598044L) {
            System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r0;
    }

    /**
     * Answers whether the slot can serve a request, after pruning expired and shown entries. In
     * the prefix-and-enabled-list mode, a loader must match appId or, by ad unit id, appSecret,
     * and it must also have loaded unless service is true. Otherwise service returns true for any
     * non-empty slot, and without service at least one loader must have a load count above zero. A
     * null or unknown key gives false.
     */
    public boolean hasMatchingLoader(String itemId, String appId, String appSecret, boolean service) {
        long startOfVerifyConfigFile = System.currentTimeMillis();
        if (itemId == null) {
            long startTime = System.currentTimeMillis() - startOfVerifyConfigFile;
            if (startTime > 1708940598044L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            return false;
        }
        if (slots.containsKey(itemId)) {
            ConcurrentSkipListSet<LoaderEntry> set = slots.get(itemId);
            if (set != null && !set.isEmpty()) {
                pruneExpired(set);
            }
            if (set != null && !set.isEmpty()) {
                // The mode applies only when the key starts with the decoded prefix and
                // AdConfigManager lists appId. In this mode, a slot with no matching loader
                // answers false even if other loaders there have loaded.
                if (itemId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isInEnabledList(appId)) {
                    for (LoaderEntry entry : set) {
                        AdLoader adLoader = entry.loader;
                        // An empty app id or ad unit id on the loader never counts as a match, so
                        // a request with a null appId can match only by ad unit id.
                        if ((service || !isExpiredLoader(adLoader)) && ((!TextUtils.isEmpty(adLoader.getAppId()) && adLoader.getAppId().equals(appId)) || (!TextUtils.isEmpty(adLoader.getAdUnitId()) && adLoader.getAdUnitId().equals(appSecret)))) {
                            long startTime2 = System.currentTimeMillis() - startOfVerifyConfigFile;
                            if (startTime2 > 1708940598044L) {
                                System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    // With service set, the slot's non-emptiness after pruning is enough; load
                    // counts are not checked.
                    if (service) {
                        long startTime3 = System.currentTimeMillis() - startOfVerifyConfigFile;
                        if (startTime3 > 1708940598044L) {
                            System.out.println(startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                    for (LoaderEntry entry : set) {
                        if (entry.loader.getLoadedCount() > 0) {
                            long startTime4 = System.currentTimeMillis() - startOfVerifyConfigFile;
                            if (startTime4 > 1708940598044L) {
                                System.out.println(startTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long startTime5 = System.currentTimeMillis() - startOfVerifyConfigFile;
        if (startTime5 > 1708940598044L) {
            System.out.println(startTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Empties the slot's set in place but keeps the key mapped. Holders of the set see it empty,
     * and later addLoader calls reuse it. No events are reported and onSlotEmpty is not called.
     */
    public void clearSlot(String str) {
        long startOfReadAllPattern = System.currentTimeMillis();
        if (str == null) {
            long startTime = System.currentTimeMillis() - startOfReadAllPattern;
            if (startTime > 1708940598045L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (slots.containsKey(str)) {
            ConcurrentSkipListSet<LoaderEntry> set = slots.get(str);
            if (set != null) {
                set.clear();
                if (AppBootstrap.isDebug()) {
                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }
            }
        }
        long startTime2 = System.currentTimeMillis() - startOfReadAllPattern;
        if (startTime2 > 1708940598045L) {
            System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first loader in the slot stored under requestId that has not expired or been
     * shown, whose load id equals itemId, and whose bidding kind suits type (see
     * isLoaderEligible). It neither prunes nor removes nor marks the loader. itemId is
     * null-checked, but requestId must not be null because containsKey would throw.
     */
    public AdLoader findLoader(String requestId, String itemId, int type) {
        long startOfReadProvidersConfig = System.currentTimeMillis();
        if (itemId == null) {
            long startTime = System.currentTimeMillis() - startOfReadProvidersConfig;
            if (startTime > 1708940598044L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (slots.containsKey(requestId)) {
            ConcurrentSkipListSet<LoaderEntry> set = slots.get(requestId);
            if (set == null) {
                long startTime2 = System.currentTimeMillis() - startOfReadProvidersConfig;
                if (startTime2 > 1708940598044L) {
                    System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            for (LoaderEntry entry : set) {
                if (!entry.isExpired()) {
                    AdLoader adLoader = entry.loader;
                    // The load id is matched with itemId.equals, so a loader with a null load id
                    // simply fails the test.
                    if (adLoader != null && !adLoader.isShown() && itemId.equals(adLoader.getLoadId()) && isLoaderEligible(adLoader, type)) {
                        long startTime3 = System.currentTimeMillis() - startOfReadProvidersConfig;
                        if (startTime3 > 1708940598044L) {
                            System.out.println(startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return adLoader;
                    }
                }
            }
            long startTime4 = System.currentTimeMillis() - startOfReadProvidersConfig;
            if (startTime4 > 1708940598044L) {
                System.out.println(startTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            long startTime5 = System.currentTimeMillis() - startOfReadProvidersConfig;
            if (startTime5 > 1708940598044L) {
                System.out.println(startTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Builds a text listing of the slot: the key followed by each loader's source id in set order,
     * each with a separator. An unknown key yields just the opening text. itemId must not be null,
     * since ConcurrentHashMap.get throws on a null key.
     */
    public String describeSlot(String itemId) {
        long startOfReadXutils = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<LoaderEntry> set = slots.get(itemId);
        if (set != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(itemId);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (LoaderEntry entry : set) {
                sb.append(entry.loader.getSourceId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String sb2 = sb.toString();
        long startTime = System.currentTimeMillis() - startOfReadXutils;
        if (startTime > 1708940598045L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    /**
     * Counts the non-null loaders left in the slot after pruning. With z true every one counts;
     * with z false, loaders that have never loaded (isExpiredLoader) are left out. Example: three
     * entries, one with a load count of 0 that reports not loaded, gives 3 with z true and 2 with
     * z false. A null or unknown key gives 0.
     */
    public int countLoaders(String str, boolean z) {
        long startOfQueryXutils = System.currentTimeMillis();
        if (str == null) {
            long startTime = System.currentTimeMillis() - startOfQueryXutils;
            if (startTime > 1708940598044L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else if (slots.containsKey(str)) {
            ConcurrentSkipListSet<LoaderEntry> set = slots.get(str);
            if (set != null && !set.isEmpty()) {
                pruneExpired(set);
            }
            ArrayList<LoaderEntry> arrayList = new ArrayList<>();
            if (set != null) {
                Iterator<LoaderEntry> it = set.iterator();
                while (it.hasNext()) {
                    LoaderEntry entry = it.next();
                    AdLoader adLoader = entry.loader;
                    if (adLoader != null) {
                        if (z) {
                            arrayList.add(entry);
                        } else {
                            if (isExpiredLoader(adLoader)) {
                                continue;
                            }
                            arrayList.add(entry);
                        }
                    }
                }
            }
            int size = arrayList.size();
            long startTime2 = System.currentTimeMillis() - startOfQueryXutils;
            if (startTime2 > 1708940598045L) {
                System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        } else {
            long startTime3 = System.currentTimeMillis() - startOfQueryXutils;
            if (startTime3 > 1708940598045L) {
                System.out.println(startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * Adds a loaded, not yet shown loader to slot str, creating the slot on first use. The loader
     * is tagged with a pool kind from its controller's flags. The stored entry wraps
     * getCacheLoader(), not adLoader itself. Shared-pool and unflagged loaders trigger
     * enforceSlotLimit, then positions are renumbered. A null, unloaded or already shown loader is
     * ignored; the last two are logged in debug builds.
     */
    public void addLoader(String str, AdLoader adLoader) {
        long startOfReadSecurity = System.currentTimeMillis();
        if (adLoader == null) {
            long startTime = System.currentTimeMillis() - startOfReadSecurity;
            if (startTime > 1708940598045L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (!adLoader.isLoaded()) {
            if (AppBootstrap.isDebug()) {
                String str2 = logTag;
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(str);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(adLoader.getSourceId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append((adLoader.getController() == null ? "" : adLoader.getController().getConfigId()));
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(str2, sb.toString());
            }
            long startTime2 = System.currentTimeMillis() - startOfReadSecurity;
            if (startTime2 > 1708940598045L) {
                System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (adLoader.isShown()) {
            if (AppBootstrap.isDebug()) {
                String str3 = logTag;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(str);
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(adLoader.getSourceId());
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String re = "";
                sb2.append((adLoader.getController() == null ? re : adLoader.getController().getConfigId()));
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(str3, sb2.toString());
            }
            long startTime3 = System.currentTimeMillis() - startOfReadSecurity;
            if (startTime3 > 1708940598045L) {
                System.out.println(startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            boolean isRemovable = true;
            AdPositionController product = adLoader.getController();
            if (product != null) {
                // The checks run in order, so a controller with both flag 4 and direct mode goes
                // to the shared pool. Only shared-pool and unflagged loaders stay subject to
                // trimming; filter-pool and exclusive-pool loaders are never trimmed here.
                if (product.isFlag4Set() || product.isFlag64Set()) {
                    adLoader.markSharedPool();
                } else if (product.isDirectMode()) {
                    adLoader.markFilterPool();
                    isRemovable = false;
                } else if (product.isFlag8Set()) {
                    adLoader.markExclusivePool();
                    isRemovable = false;
                }
            }
            // removeLoader's identity fallback compares against this stored cache loader, so
            // removal by the original loader works only when getCacheLoader returned that same
            // object.
            AdLoader refreshable = adLoader.getCacheLoader();
            ConcurrentSkipListSet<LoaderEntry> set = null;
            if (slots.containsKey(str)) {
                set = slots.get(str);
                // A null here means the key was removed between containsKey and get. The fresh set
                // is stored by the put further down.
                if (set == null) {
                    set = new ConcurrentSkipListSet<>();
                }
            } else {
                set = new ConcurrentSkipListSet<>();
                slots.put(str, set);
            }
            // createNow stamps the entry's start time when it is built; that time later breaks
            // ties in selectBestLoader and in trimming.
            set.add(LoaderEntry.createNow(refreshable));
            if (AppBootstrap.isDebug()) {
                String str4 = logTag;
                StringBuilder sb3 = new StringBuilder();
                sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb3.append(str);
                sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb3.append(refreshable.getSourceId());
                sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb3.append(refreshable.getPrice());
                sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String confirmation = "";
                sb3.append((refreshable.getController() == null ? confirmation : refreshable.getController().getConfigId()));
                sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(str4, sb3.toString());
            }
            if (isRemovable) {
                // The original loader, not the cache loader, is passed so its controller decides
                // which overflow entries are protected.
                enforceSlotLimit(set, adLoader);
            }
            // Numbering starts at 1 when the controller has flag one set and the loader has a
            // previous loader, otherwise at 0; see assignPositions.
            assignPositions(set, product != null && product.isFlagOne() && adLoader.getPrevious() != null ? 1 : 0);
            // Stores the set this call worked on, which covers the branch above where the slot had
            // disappeared and a new set was created.
            this.slots.put(str, set);
            if (AppBootstrap.isDebug()) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            }
            long startTime4 = System.currentTimeMillis() - startOfReadSecurity;
            if (startTime4 > 1708940598045L) {
                System.out.println(startTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the live set stored under requestId, not a copy, so changes the caller makes show up
     * in the slot. With z true, a non-empty set is pruned first. A null or unknown key gives null.
     */
    public Set<LoaderEntry> getLoaderSet(String requestId, boolean z) {
        long startOfReadXsp = System.currentTimeMillis();
        if (requestId == null) {
            long startTime = System.currentTimeMillis() - startOfReadXsp;
            if (startTime > 1708940598045L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!this.slots.containsKey(requestId)) {
            long startTime2 = System.currentTimeMillis() - startOfReadXsp;
            if (startTime2 > 1708940598045L) {
                System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            ConcurrentSkipListSet<LoaderEntry> set = this.slots.get(requestId);
            if (z && set != null && set.size() > 0) {
                pruneExpired(set);
            }
            long startTime3 = System.currentTimeMillis() - startOfReadXsp;
            if (startTime3 > 1708940598045L) {
                System.out.println(startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return set;
        }
    }

    /**
     * Removes expired and shown entries from set and reports each one: expired entries send event
     * 1 and go to reportLoaderState with the best linked alternative, and shown entries send event
     * 2. If this pass removed something and left the set empty, onSlotEmpty is called with the ad
     * type of the last entry iterated. A null set is ignored.
     */
    public void pruneExpired(ConcurrentSkipListSet<LoaderEntry> set) {
        long startOfWriteTempFile = System.currentTimeMillis();
        if (set == null) {
            long startTime = System.currentTimeMillis() - startOfWriteTempFile;
            if (startTime > 1708940598044L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean result = false;
        Iterator<LoaderEntry> it = set.iterator();
        int res = -1;
        // Removing through the set while its iterator is open is allowed, because
        // ConcurrentSkipListSet iterators are weakly consistent.
        while (it.hasNext()) {
            LoaderEntry entry = it.next();
            AdLoader adLoader = entry.loader;
            // Updated for every entry, removed or not, so onSlotEmpty receives the ad type of the
            // last one visited.
            res = adLoader.getAdType();
            if (entry.isExpired()) {
                reportLoaderEvent(adLoader, 1);
                // Looked up before the entry is removed, so the search runs while the slot still
                // contains it.
                LoaderEntry findAlternative = findAlternative(entry);
                boolean remove = set.remove(entry);
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove);
                reportLoaderState(entry.loader, findAlternative != null ? findAlternative.loader : null);
                result = true;
            } else if (adLoader.isShown()) {
                reportLoaderEvent(adLoader, 2);
                set.remove(entry);
                result = true;
            }
        }
        // A set that was already empty, or that empties without this pass removing anything,
        // doesn't trigger the hook.
        if (result && set.size() == 0) {
            onSlotEmpty(res);
        }
        long startTime = System.currentTimeMillis() - startOfWriteTempFile;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the map's live values view, so it reflects later additions and removals of slots.
     */
    public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
        long start = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<LoaderEntry>> values = slots.values();
        long startTime = System.currentTimeMillis() - start;
        if (startTime > 1708940598045L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    /**
     * Reads AdConfigManager's ad-enabled switch on each call. Callers use it to decide whether
     * never-loaded loaders are skipped and whether service mode applies.
     */
    public boolean isEnabledFlag() {
        long start = System.currentTimeMillis();
        boolean adEnabled = AdConfigManager.getInstance().isAdEnabled();
        long startTime = System.currentTimeMillis() - start;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEnabled;
    }

    /**
     * hasMatchingLoader with no app id or ad unit id. In the prefix-and-enabled-list mode, a match
     * then depends on the loader's ad unit id being equal to null, which equals never allows.
     */
    public boolean hasLoader(String requestId, boolean service) {
        long start = System.currentTimeMillis();
        boolean hasLoaders = hasMatchingLoader(requestId, null, null, service);
        long startTime = System.currentTimeMillis() - start;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoaders;
    }

    /**
     * Lists every slot whose key starts with the decoded prefix, as the key, a separator and the
     * set's toString, each followed by a blank line; dumpAll covers keys that fail its own prefix
     * test.
     */
    public String dumpSlots() {
        long startOfSetTotalBytes = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String it : slots.keySet()) {
            if (it.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<LoaderEntry> set = slots.get(it);
                if (set != null) {
                    sb.append(it);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(set.toString());
                    sb.append("\n");
                    sb.append("\n");
                }
            }
        }
        String sb2 = sb.toString();
        long startTime = System.currentTimeMillis() - startOfSetTotalBytes;
        if (startTime > 1708940598045L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    /**
     * Uses service mode whenever ads are disabled, so then any slot that is non-empty after
     * pruning counts as available.
     */
    public boolean hasAvailableLoader(String requestId) {
        long start = System.currentTimeMillis();
        boolean hasLoaders = hasMatchingLoader(requestId, null, null, !isEnabledFlag());
        long startTime = System.currentTimeMillis() - start;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoaders;
    }

    /**
     * Removes adLoader's entry from the slot under requestId. It first tries set.remove with a
     * freshly built entry, which succeeds only if that entry compares equal under LoaderEntry's
     * ordering, and otherwise falls back to removeLoaderFromSlot's identity match. A null key or
     * an empty or unknown slot is only logged.
     */
    public void removeLoader(String requestId, AdLoader adLoader) {
        long startOfReadXim = System.currentTimeMillis();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
        if (requestId == null) {
            long startTime = System.currentTimeMillis() - startOfReadXim;
            if (startTime > 1708940598044L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (slots.containsKey(requestId)) {
            ConcurrentSkipListSet<LoaderEntry> set = slots.get(requestId);
            if (AppBootstrap.isDebug()) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            }
            if (!set.isEmpty()) {
                LoaderEntry createNow = LoaderEntry.createNow(adLoader);
                // ConcurrentSkipListSet.remove finds elements by compareTo, not equals, so whether
                // this fresh entry matches the stored one depends on LoaderEntry's ordering.
                boolean urlformat = set.remove(createNow);
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + urlformat);
                if (urlformat) {
                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getController() == null ? "" : adLoader.getController().getConfigId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (AppBootstrap.isDebug()) {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                    }
                } else {
                    // The fallback replaces the map's set with a new one, which is why the debug
                    // line reads the slot back from slots instead of using set.
                    removeLoaderFromSlot(requestId, set, createNow);
                    if (AppBootstrap.isDebug()) {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + slots.get(requestId).toString());
                    }
                }
            }
        }
        long startTime2 = System.currentTimeMillis() - startOfReadXim;
        if (startTime2 > 1708940598044L) {
            System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands out one loader for the slot named by the request tag, or null. After pruning, it walks
     * the set in order and, in prefix-and-enabled-list mode, only looks at loaders matching the
     * app id or ad unit id. The first usable loader is refined by selectBestLoader, filtered in
     * test mode, marked taken unless preloading, and returned. The returned loader stays in the
     * set. Expired and shown entries met on the way are removed and reported.
     */
    public AdLoader takeLoader(AdRequestConfig requestParams) {
        long startOfReadAvatorQq = System.currentTimeMillis();
        String itemId = requestParams.getTag();
        boolean isPreload = requestParams.isPreload();
        String appId = requestParams.getAppId();
        String str = requestParams.getAdUnitId();
        AdLoader loader = requestParams.getLoader();
        boolean z2 = requestParams.isTestMode();
        boolean isRewarded = requestParams.isRewarded();
        if (!this.slots.containsKey(itemId)) {
            long startTime = System.currentTimeMillis() - startOfReadAvatorQq;
            if (startTime > 1708940598044L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> set = this.slots.get(itemId);
        if (set != null && !set.isEmpty()) {
            pruneExpired(set);
            if (set.isEmpty()) {
                long startTime = System.currentTimeMillis() - startOfReadAvatorQq;
                if (startTime > 1708940598044L) {
                    System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Same mode test as in hasMatchingLoader; outside it, every entry is a candidate
            // whatever its app id.
            boolean isRequirementMode = itemId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isInEnabledList(appId);
            Iterator<LoaderEntry> it = set.iterator();
            int t2 = -1;
            boolean removedAny = false;
            // set when the requested loader itself was filtered out
            boolean hasNiche = false;
            while (it.hasNext()) {
                LoaderEntry entry = it.next();
                AdLoader adLoader = entry.loader;
                // Updated for every entry, including skipped ones, so onSlotEmpty receives the
                // type of the last entry visited.
                t2 = adLoader.getAdType();
                if (!isRequirementMode || ((!TextUtils.isEmpty(adLoader.getAppId()) && adLoader.getAppId().equals(appId)) || (!TextUtils.isEmpty(adLoader.getAdUnitId()) && adLoader.getAdUnitId().equals(str)))) {
                    boolean second = entry.isExpired();
                    String providerNameStr = "";
                    // pruneExpired has just removed expired and shown entries, so these branches
                    // catch entries whose state changed since then; they remove through the
                    // iterator, which the concurrent set allows.
                    if (second) {
                        if (AppBootstrap.isDebug()) {
                            if (isPreload) {
                                String str2 = logTag;
                                LogUtil.info(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + itemId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getController() == null ? providerNameStr : adLoader.getController().getConfigId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + itemId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getController() == null ? providerNameStr : adLoader.getController().getConfigId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        reportLoaderEvent(adLoader, 1);
                        it.remove();
                        reportLoaderState(adLoader, null);
                    } else {
                        if (!adLoader.isShown()) {
                            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                            // Never-loaded loaders are left in the set and skipped, for
                            // non-rewarded requests only and only while ads are enabled; they
                            // don't count as removals.
                            if (!isRewarded && isEnabledFlag() && isExpiredLoader(adLoader)) {
                                String str5 = logTag;
                                StringBuilder sb3 = new StringBuilder();
                                sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                sb3.append(itemId);
                                sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                sb3.append(adLoader.getSourceId());
                                sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                sb3.append(adLoader.getPrice());
                                sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                sb3.append((adLoader.getController() == null ? providerNameStr : adLoader.getController().getConfigId()));
                                sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogUtil.info(str5, sb3.toString());
                                continue;
                            }
                            AdLoader isMode3 = selectBestLoader(requestParams, entry, set).loader;
                            // A chosen loader that test-mode filtering rejects is not returned;
                            // the scan goes on with the next entry. If it is the loader the
                            // request named, the rejection is remembered in hasNiche; any other
                            // rejected loader has status 1 reported on its session.
                            if (z2 && LoaderFilter.isFiltered(isMode3)) {
                                LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + itemId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isMode3.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isMode3.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isMode3.getLoadId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader != null && isMode3 == loader) {
                                    hasNiche = true;
                                    continue;
                                }
                                AdStatReporter.reportWithStatus(isMode3.getSession(), 1);
                                continue;
                            }
                            // When the requested loader was rejected earlier and a different one
                            // is now returned, status 1 is reported on the requested loader's
                            // session.
                            if (hasNiche && isMode3 != loader) {
                                AdStatReporter.reportWithStatus(loader.getSession(), 1);
                            }
                            if (AppBootstrap.isDebug()) {
                                if (isPreload) {
                                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + itemId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isMode3.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (isMode3.getController() != null ? isMode3.getController().getConfigId() : providerNameStr) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                } else {
                                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + itemId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isMode3.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (isMode3.getController() != null ? isMode3.getController().getConfigId() : providerNameStr) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                            if (AppBootstrap.isDebug()) {
                                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + itemId + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                            }
                            // A preload only peeks: the loader is returned without being marked
                            // taken. In both cases the session's ecpm threshold is reset to -1.0.
                            if (!isPreload) {
                                isMode3.markTaken();
                            }
                            isMode3.getSession().setEcpmThreshold(-1.0);
                            long startTime2 = System.currentTimeMillis() - startOfReadAvatorQq;
                            if (startTime2 > 1708940598044L) {
                                System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return isMode3;
                        }
                        if (AppBootstrap.isDebug()) {
                            if (isPreload) {
                                String str3 = logTag;
                                StringBuilder sb = new StringBuilder();
                                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                sb.append(itemId);
                                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                sb.append(adLoader.getSourceId());
                                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                sb.append((adLoader.getController() == null ? providerNameStr : adLoader.getController().getConfigId()));
                                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogUtil.info(str3, sb.toString());
                            } else {
                                String str4 = logTag;
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                sb2.append(itemId);
                                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                sb2.append(adLoader.getSourceId());
                                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                sb2.append((adLoader.getController() == null ? providerNameStr : adLoader.getController().getConfigId()));
                                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogUtil.info(str4, sb2.toString());
                            }
                        }
                        // A shown entry is reported as event 2 and removed, and the scan
                        // continues.
                        reportLoaderEvent(adLoader, 2);
                        it.remove();
                    }
                    removedAny = true;
                }
            }
            // Reached only when no loader was returned; the hook fires if this scan's removals
            // emptied the slot.
            if (removedAny && set.size() == 0) {
                onSlotEmpty(t2);
            }
        }
        long startTime3 = System.currentTimeMillis() - startOfReadAvatorQq;
        if (startTime3 > 1708940598044L) {
            System.out.println(startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Like hasLoader but with an app id and ad unit id to match, and with service mode turned on
     * whenever ads are disabled.
     */
    public boolean hasLoaderFor(String requestId, String appId, String secret) {
        long start = System.currentTimeMillis();
        boolean hasLoaders = hasMatchingLoader(requestId, appId, secret, !isEnabledFlag());
        long startTime = System.currentTimeMillis() - start;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoaders;
    }

    /**
     * Merges set into the slot with an empty HashSet as the exclusion set. Any shown entries in
     * set are collected into it first and then skipped. Example: {A shown, B, C} adds B and C,
     * warns about A, and leaves the caller's set empty.
     */
    public void restoreSlot(String requestId, Set<LoaderEntry> set) {
        long start = System.currentTimeMillis();
        mergeIntoSlot(requestId, set, new HashSet<>());
        long startTime = System.currentTimeMillis() - start;
        if (startTime > 1708940598045L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lists every slot whose key does not start with the decoded prefix, in the same key,
     * separator, set and blank-line format as dumpSlots.
     */
    public String dumpAll() {
        long startOfUpdateAvator = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String it : slots.keySet()) {
            if (!it.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<LoaderEntry> set = slots.get(it);
                if (set != null) {
                    sb.append(it);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(set.toString());
                    sb.append("\n");
                    sb.append("\n");
                }
            }
        }
        String sb2 = sb.toString();
        long startTime = System.currentTimeMillis() - startOfUpdateAvator;
        if (startTime > 1708940598045L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    /**
     * Hook called by pruneExpired and takeLoader when their own removals empty a slot, with the ad
     * type of the last entry they visited. It does nothing here; subclasses can override it.
     */
    public void onSlotEmpty(int adType) {
        long startOfCancel = System.currentTimeMillis();
        long startTime = System.currentTimeMillis() - startOfCancel;
        if (startTime > 1708940598045L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live slot set without pruning; getLoaderSet with true prunes first.
     */
    public Set<LoaderEntry> getLoaders(String str) {
        long start = System.currentTimeMillis();
        Set<LoaderEntry> loaderSet = getLoaderSet(str, false);
        long startTime = System.currentTimeMillis() - start;
        if (startTime > 1708940598045L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    /**
     * Moves the entries of set into the slot, creating the slot if needed. Shown entries found in
     * set are added to existingSet, and any entry in existingSet is skipped with a warning. The
     * slot is then trimmed with enforceSlotLimit, using the first incoming loader as reference,
     * and set is cleared, so the caller's collection ends up empty. A null or empty set is only
     * logged.
     */
    public void mergeIntoSlot(String slotName, Set<LoaderEntry> set, Set<LoaderEntry> existingSet) {
        long startOfUpdateBrand = System.currentTimeMillis();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (set == null || set.isEmpty()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            for (LoaderEntry entry : set) {
                // existingSet is written here whenever a shown entry appears, so callers must pass
                // a non-null set; restoreSlot passes a fresh HashSet.
                if (entry != null && entry.loader.isShown()) {
                    existingSet.add(entry);
                }
            }
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            ConcurrentSkipListSet<LoaderEntry> set2 = slots.get(slotName);
            // get followed by put is two separate map operations, so the new set is only created
            // when no slot exists yet under slotName.
            if (set2 == null) {
                set2 = new ConcurrentSkipListSet<>();
                slots.put(slotName, set2);
            }
            // existingSet.contains uses equals and hashCode for a HashSet, while the target set
            // deduplicates by LoaderEntry ordering.
            if (existingSet == null || existingSet.size() == 0) {
                set2.addAll(set);
            } else {
                for (LoaderEntry entry2 : set) {
                    if (!existingSet.contains(entry2)) {
                        set2.add(entry2);
                    } else {
                        String str = logTag;
                        LogUtil.warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry2.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            // The first incoming loader by iteration order is the reference whose controller
            // protects overflow entries; set is still non-empty here because it is cleared only
            // afterwards.
            enforceSlotLimit(set2, set.iterator().next().loader);
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + set2.toString());
            // Clearing the caller's set completes the move.
            set.clear();
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
        }
        long startTime = System.currentTimeMillis() - startOfUpdateBrand;
        if (startTime > 1708940598045L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns up to two loaders for the slot as a two-element array, with null in unfilled places.
     * It walks the set after pruning, removes expired and shown entries, skips loaders rejected in
     * test mode, and fills the array with the next usable ones. It then lets selectBestLoader
     * reorder or replace them, and marks both taken unless preloading. Picked loaders stay in the
     * set.
     */
    public AdLoader[] takeLoaders(AdRequestConfig params) {
        long startOfPackageInfo = System.currentTimeMillis();
        String slotName = params.getTag();
        boolean isPreload = params.isPreload();
        String appId = params.getAppId();
        String adUnitId = params.getAdUnitId();
        AdLoader loader = params.getLoader();
        boolean z2 = params.isTestMode();
        AdLoader[] loaders = new AdLoader[2];
        if (!slots.containsKey(slotName)) {
            long startTime = System.currentTimeMillis() - startOfPackageInfo;
            if (startTime > 1708940598044L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }
        ConcurrentSkipListSet<LoaderEntry> set = slots.get(slotName);
        LoaderEntry bestLoader = null;
        int assetIndex = 0;
        if (set != null && !set.isEmpty()) {
            pruneExpired(set);
            if (set.isEmpty()) {
                long startTime2 = System.currentTimeMillis() - startOfPackageInfo;
                if (startTime2 > 1708940598044L) {
                    System.out.println(startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return loaders;
                }
                return loaders;
            }
            Iterator<LoaderEntry> it = set.iterator();
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean isTypeMode = slotName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isInEnabledList(appId);
            // Stops as soon as two loaders are picked, so entries further on are neither checked
            // nor removed.
            while (it.hasNext() && assetIndex < 2) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + assetIndex);
                LoaderEntry entry = it.next();
                AdLoader adLoader = entry.loader;
                if (!isTypeMode || ((!TextUtils.isEmpty(adLoader.getAppId()) && adLoader.getAppId().equals(appId)) || (!TextUtils.isEmpty(adLoader.getAdUnitId()) && adLoader.getAdUnitId().equals(adUnitId)))) {
                    if (entry.isExpired()) {
                        if (AppBootstrap.isDebug()) {
                            if (isPreload) {
                                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getController() == null ? "" : adLoader.getController().getConfigId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getController() == null ? "" : adLoader.getController().getConfigId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        it.remove();
                        reportLoaderState(adLoader, null);
                    } else if (adLoader.isShown()) {
                        if (AppBootstrap.isDebug()) {
                            if (isPreload) {
                                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getController() == null ? "" : adLoader.getController().getConfigId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getController() == null ? "" : adLoader.getController().getConfigId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        it.remove();
                    } else if (z2 && LoaderFilter.isFiltered(adLoader)) {
                        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (loader == null || adLoader != loader) {
                            AdStatReporter.reportWithStatus(adLoader.getSession(), 1);
                        } else {
                            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        if (AppBootstrap.isDebug()) {
                            if (isPreload) {
                                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getController() == null ? "" : adLoader.getController().getConfigId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getController() == null ? "" : adLoader.getController().getConfigId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        if (AppBootstrap.isDebug()) {
                            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                        }
                        adLoader.getSession().setEcpmThreshold(-1.0d);
                        loaders[assetIndex] = adLoader;
                        assetIndex += 1;
                        // Ends up holding the last picked entry, the second one when two were
                        // picked, and that entry's price drives selectBestLoader.
                        bestLoader = entry;
                    }
                }
            }
        }
        // Example with picks L0 and L1 both at price 10: selectBestLoader groups the usable
        // entries at price 10. If it returns another loader L2, the array becomes [L2, L0] and L1
        // is dropped. If it returns L1, the two swap to [L1, L0]. When the prices differ, a
        // different choice replaces the second place only.
        if (assetIndex > 0 && (!TextUtils.isEmpty(appId) || !TextUtils.isEmpty(adUnitId))) {
            AdLoader selectedLoader = selectBestLoader(params, bestLoader, set).loader;
            if (assetIndex == 2) {
                AdLoader selectedLoader1 = loaders[0];
                AdLoader loader3 = loaders[1];
                if (selectedLoader != selectedLoader1 && selectedLoader != loader3) {
                    if (selectedLoader1.getPrice() == loader3.getPrice()) {
                        loaders[0] = selectedLoader;
                        loaders[1] = selectedLoader1;
                    } else {
                        loaders[1] = selectedLoader;
                    }
                } else if (selectedLoader1.getPrice() == loader3.getPrice() && loader3 == selectedLoader) {
                    AdLoader adLoader3 = loaders[0];
                    loaders[0] = loaders[1];
                    loaders[1] = adLoader3;
                }
            } else {
                loaders[0] = selectedLoader;
            }
        }
        // A preload returns the loaders without marking them taken; otherwise each non-null one is
        // marked.
        if (!isPreload) {
            for (int aIndex = 0; aIndex < 2; aIndex++) {
                AdLoader adLoader4 = loaders[aIndex];
                if (adLoader4 != null) {
                    adLoader4.markTaken();
                }
            }
        }
        long startTime3 = System.currentTimeMillis() - startOfPackageInfo;
        if (startTime3 > 1708940598044L) {
            System.out.println(startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * True for a non-null loader that has never loaded (getLoadedCount of 0) and also reports not
     * loaded; a null loader gives false. Callers use it to skip or leave out such loaders, not to
     * test entry expiry.
     */
    public boolean isExpiredLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        boolean z = adLoader != null && adLoader.getLoadedCount() == 0 && !adLoader.isLoaded();
        long startTime = System.currentTimeMillis() - start;
        if (startTime > 1708940598044L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Keeps the default logTag and starts with an empty slot map.
     */
    public AbstractLoaderManager() {
    }

    /**
     * Appends a decoded separator and str to logTag, so this instance's log lines carry its own
     * name.
     */
    public AbstractLoaderManager(String str) {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
    }

    /** The loader cache that {@link #getDefaultFactory()} hands out. */
    public interface LoaderCache {
        boolean containsLoader(String adId, String extraKey);
        AdLoader createLoader(String adId, String requestId, int cacheSize);
        String describeCache(String adId);
        void storeLoader(String suffix, AdLoader loader);
        void putLoader(String adId, AdLoader loader);
        void storeLoaders(String customKey, BaseAdLoaderCache loaderCache);
        AdLoader buildLoader(String adId, String adUnitName, String cacheKey);
        AdLoader buildLoaderFull(String adId, String adUnitName, String cacheKey, AdLoader dispatcher, boolean isWarmup, boolean isPriority);
        AdLoader buildLoaderWithFlag(String adId, String adUnitName, String cacheKey, boolean isPriority);
        AdLoader[] buildLoaders(String adId, String adUnitName, String cacheKey, AdLoader dispatcher, boolean isWarmup);
        Set<LoaderEntry> getLoaders(String adId, boolean isWarmup);
        boolean hasLoader(String adId, String customKey, String cacheKey);
        Collection<? extends SortedSet<LoaderEntry>> getAllLoaderSets();
        Set<LoaderEntry> getLoaderSet(String adId);
        void addLoaderToSet(String traceId, AdLoader loader);
        void removeLoaders(String adId);
    }

    /** The loader cache that {@link #getValueFactory()} hands out. */
    public interface LoaderManager extends BaseAdLoaderCache {
        AdLoader loadAd(String slot);
        AdLoader loadAdForSlot(String slot, String placeKey, int action);
        void cacheLoader(String slot, AdLoader loader);
        void cleanLoaders(String slot, BaseAdLoaderCache caches);
        boolean hasLoaders(String slot);
        void setLoaderSet(ConcurrentSkipListSet<LoaderEntry> set);
        void removeLoaders(String slot);
        void addLoader(String slot, AdLoader loader);
        void storeLoader(String slot, AdLoader loader);
        Set<LoaderEntry> findLoaders(String slot, boolean suitable);
        AdLoader buildLoader(String adSlot, AdLoader inLoader, boolean suitable, boolean fromSlave);
        AdLoader buildLoaderWithFlag(String slot, boolean rewarded);
        Collection<? extends SortedSet<LoaderEntry>> getAllLoaderSets();
        Set<LoaderEntry> getLoaderSet(String slot);
        AdLoader[] buildLoaders(String slot, AdLoader unitLoader, boolean oldMaster);
        String describeSlot(String slot);
    }

    // shared default instances
    public static class Factories {
        /**
         * All four instances are built once, when Factories is first initialized, so each getter
         * returns the same object on every call for the rest of the process.
         */
        private static final AdLoaderCache adLoaderCache = new AdLoaderCacheImpl();
        private static final LoaderManager loaderManager = new AdLoaderManager();
        private static final LoaderCache loaderCache = new LoaderCacheImpl();
        private static final AdLoaderStore bundleFactory = new AdLoaderStoreImpl();

        private Factories() {
        }

        public static LoaderCache getDefaultFactory() {
            long startOfVerifyBitmapFile = System.currentTimeMillis();
            LoaderCache loaderCache2 = loaderCache;
            long startTime = System.currentTimeMillis() - startOfVerifyBitmapFile;
            if (startTime > 1708940598043L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderCache2;
        }

        public static AdLoaderCache getRequestFactory() {
            long startOfFinalizeXutils = System.currentTimeMillis();
            AdLoaderCache adLoaderCache2 = adLoaderCache;
            long startTime = System.currentTimeMillis() - startOfFinalizeXutils;
            if (startTime > 1708940598043L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderCache2;
        }

        public static LoaderManager getValueFactory() {
            long startOfSetContext = System.currentTimeMillis();
            LoaderManager cacheController = loaderManager;
            long startTime = System.currentTimeMillis() - startOfSetContext;
            if (startTime > 1708940598043L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheController;
        }

        public static AdLoaderStore getBundleFactory() {
            long start = System.currentTimeMillis();
            AdLoaderStore adLoaderStore = bundleFactory;
            long startTime = System.currentTimeMillis() - start;
            if (startTime > 1708940598043L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderStore;
        }
    }
}
