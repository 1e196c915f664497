/*
 * Holds impression limits from a GlobalAdConfig, indexed by position type and then by platform,
 * and records when each source id last loaded, so it can tell whether that load is still inside
 * its limit window. loadConfig fills the limit cache, and recordLoadTime stamps a source id.
 * isCacheFresh then compares the time passed since that stamp with the limitedTime that
 * getCachedValue finds for the loader. All state lives in static maps shared by every caller.
 * Until loadConfig has stored at least one position type, every lookup returns null.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImpressionLimitManager {
    private static final String logTag = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Source id mapped to the SystemClock.elapsedRealtime milliseconds of its last recordLoadTime
     * call. loadConfig does not clear it, so stamps survive config reloads.
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();
    // position type -> (platform -> limit)
    private static final Map<String, Map<String, GlobalAdConfig.PlatformLimit>> cache = new HashMap<>();

    /**
     * True whenever getCachedValue finds an applicable limit for this loader, with logging
     * suppressed. It says nothing about how long ago the loader loaded.
     */
    public static boolean isCached(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean result = getCachedValue(adLoader, false) != null;
        long cost2 = System.currentTimeMillis() - startTime;
        if(cost2>1708940598026l){
            System.out.println(cost2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Walks a chain of lookups and returns null at the first miss: empty cache, no map or an empty
     * map for the position type, no PlatformLimit for the source type, or a bidding loader whose
     * limit excludes bidding. Otherwise it returns limitedTime. canPrint only controls the debug
     * logging, never the result.
     */
    public static Integer getCachedValue(AdLoader adLoader, boolean canPrint) {
        long startTime = System.currentTimeMillis();
        if (isCacheEmpty()) {
            if (canPrint) {
                LogUtil.debugLong(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+ adLoader.getPositionId()+StringDecoder.decode(new byte[]{},new byte[]{})+ adLoader.getSourceId());
            }
            long cost2 = System.currentTimeMillis() - startTime;
            if(cost2>1708940598026l){
                System.out.println(cost2+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        // Cache keys are the String adPositionType values from the config, so the numeric position
        // type is turned into text first. For example, type 3 matches the key "3".
        String alsId = String.valueOf(adLoader.getPositionType());
        // Platform entries are keyed by the source type, whereas loadTimes uses getSourceId, so
        // the two lookups use different keys.
        String sourceId = adLoader.getSource().getSourceType();
        // A loader counts as bidding if either client-side or server-side bidding is set.
        boolean isSenior = adLoader.isBidding() || adLoader.isServerBid();
        Map<String, GlobalAdConfig.PlatformLimit> values = cache.get(alsId);
        if (values == null || values.size() == 0) {
            if (canPrint) {
                LogUtil.debugLong(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+ alsId+StringDecoder.decode(new byte[]{},new byte[]{})+ adLoader.getPositionId()+StringDecoder.decode(new byte[]{},new byte[]{})+ adLoader.getSourceId());
            }
            long cost2 = System.currentTimeMillis() - startTime;
            if(cost2>1708940598026l){
                System.out.println(cost2+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        GlobalAdConfig.PlatformLimit platformLimit = values.get(sourceId);
        if (platformLimit == null) {
            if (canPrint) {
                LogUtil.debugLong(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+ alsId+StringDecoder.decode(new byte[]{},new byte[]{})+ sourceId+StringDecoder.decode(new byte[]{},new byte[]{})+ adLoader.getPositionId()+StringDecoder.decode(new byte[]{},new byte[]{})+adLoader.getSourceId());
            }

            long cost2 = System.currentTimeMillis() - startTime;
            if(cost2>1708940598026l){
                System.out.println(cost2+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        // Non-bidding loaders always pass this check. Bidding loaders pass only when their
        // platform limit has limitedBidding enabled.
        if (!platformLimit.limitedBidding && isSenior) {
            if (canPrint) {
                LogUtil.debugLong(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+ alsId+StringDecoder.decode(new byte[]{},new byte[]{})+sourceId+StringDecoder.decode(new byte[]{},new byte[]{})+adLoader.getPositionId()+StringDecoder.decode(new byte[]{},new byte[]{})+ adLoader.getSourceId());
            }
            long cost2 = System.currentTimeMillis() - startTime;
            if(cost2>1708940598026l){
                System.out.println(cost2+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        if (canPrint) {
            LogUtil.debugLong(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+ alsId+StringDecoder.decode(new byte[]{},new byte[]{})+sourceId+StringDecoder.decode(new byte[]{},new byte[]{})+platformLimit.limitedTime+StringDecoder.decode(new byte[]{},new byte[]{})+ adLoader.getPositionId());
        }
        Integer value = platformLimit.limitedTime;
        long cost2 = System.currentTimeMillis() - startTime;
        if(cost2>1708940598026l){
            System.out.println(cost2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /**
     * Empty only before the first loadConfig with entries, or after a reload with a null config or
     * a null limit list.
     */
    private static boolean isCacheEmpty() {
        long startTime = System.currentTimeMillis();
        boolean result =  cache.size() == 0;
        long cost = System.currentTimeMillis() - startTime;
        if(cost>1708940598026l){
            System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false if no load was recorded for the source id. Otherwise the window is limitedTime
     * seconds turned into milliseconds, or 0 when no limit applies. The result is true while the
     * time since the stamp is within that window. Example: limitedTime 30 and a stamp at 100000 ms
     * give true at 125000 (25000 ≤ 30000) and false at 131000.
     */
    public static boolean isCacheFresh(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Long loadTime = loadTimes.get(adLoader.getSourceId());
        if (loadTime == null) {
            LogUtil.debugLong(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+ adLoader.getPositionId()+StringDecoder.decode(new byte[]{},new byte[]{})+ adLoader.getSourceId()+StringDecoder.decode(new byte[]{},new byte[]{})+ adLoader.getPositionType()+StringDecoder.decode(new byte[]{},new byte[]{}));

            long cost2 = System.currentTimeMillis() - startTime;
            if(cost2>1708940598026l){
                System.out.println(cost2+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        Integer value = getCachedValue(adLoader, true);
        // Multiplying by a long literal does the arithmetic in long, so large second values cannot
        // overflow int.
        long cost = value != null ? value * 1000l : 0;
        // elapsedRealtime is the same monotonic clock that recordLoadTime stores, so wall-clock
        // changes do not distort the difference.
        long passedTime = SystemClock.elapsedRealtime() - loadTime;
        boolean result =  passedTime <= cost;
            LogUtil.debugLong(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+ adLoader.getPositionId()+StringDecoder.decode(new byte[]{},new byte[]{})+ adLoader.getSourceId()+StringDecoder.decode(new byte[]{},new byte[]{})+adLoader.getPositionType()+StringDecoder.decode(new byte[]{},new byte[]{})+ passedTime +StringDecoder.decode(new byte[]{},new byte[]{})+cost+StringDecoder.decode(new byte[]{},new byte[]{})+result);

        long cost2 = System.currentTimeMillis() - startTime;
        if(cost2>1708940598026l){
            System.out.println(cost2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites any earlier stamp for this source id. Later freshness checks measure from the
     * newest load.
     */
    public static void recordLoadTime(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String sourceId = adLoader.getSourceId();
        loadTimes.put(sourceId, SystemClock.elapsedRealtime());
        long cost2 = System.currentTimeMillis() - startTime;
        if(cost2>1708940598026l){
            System.out.println(cost2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Rebuilds the limit cache from scratch. Clearing it first means a null config or a null limit
     * list leaves it empty, and every lookup then returns null. loadTimes is not affected.
     */
    public static void loadConfig(GlobalAdConfig config) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugLong(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
        cache.clear();
        if (config == null || config.impressionLimits == null) {
            long cost2 = System.currentTimeMillis() - startTime;
            if(cost2>1708940598026l){
                System.out.println(cost2+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        for (GlobalAdConfig.ImpressionLimit limit : config.impressionLimits) {
            Map<String, GlobalAdConfig.PlatformLimit> platformLimitMap = new HashMap<>();
            for (GlobalAdConfig.PlatformLimit platformLimit : limit.platformLimits) {
                // If one position type lists the same platform twice, the later entry replaces the
                // earlier one.
                platformLimitMap.put(platformLimit.limitedPlatform, platformLimit);
            }
            LogUtil.debugLong(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+ limit.adPositionType);
            // A repeated adPositionType replaces the whole platform map stored for it earlier.
            cache.put(limit.adPositionType, platformLimitMap);
        }
        long cost2 = System.currentTimeMillis() - startTime;
        if(cost2>1708940598026l){
            System.out.println(cost2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
