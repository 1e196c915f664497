/*
 * Holds the server's settings for one ad position as a plain mutable bean: position-wide values
 * such as strategy ids, price limits and cache switches, plus two lists of PositionConfigItem
 * entries. Nothing here validates or copies; every getter hands back the stored reference or
 * value, and unset fields keep Java defaults (null, 0, false). The high-ECPM and bottom pool items
 * extend this class, so each pool entry carries all of these fields too. AdLoader reads an item's
 * ad id, price, type, position type, priority, weight, style and platform, and the position's
 * stgId, when it sets itself up, shows or reports.
 */
package com.yao.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The server's config of one ad position: its waterfall items ({@code adConfig}) and bidding items.
 */
public class PositionConfigBean {

    /**
     * Null until setAdConfig runs; isEmpty treats null the same as an empty list.
     */
    private ArrayList<PositionConfigItem> adConfig;
    /**
     * May also be null; isEmpty counts the position as non-empty when only this list has items.
     */
    private ArrayList<PositionConfigItem> bidConfigs;
    private int adPositionType;
    private String adPositionTypeName;
    private String vAdPosId;
    private String cpAdPosId;
    private String adPosName;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private String autoStrategyId;
    /**
     * Both strategy types are plain ints whose sign alone matters to isAutoStrategy and
     * isBidStrategy, which test for a value above zero.
     */
    private int autoStrategyType;
    private int bidStrategyType;
    private boolean algStrategy;
    /**
     * The waterfall price limit is held as a whole number, while bidEcpmLimit below keeps
     * fractions.
     */
    private int ecpmLimit;
    private double bidEcpmLimit;
    private int fillAdTargetNum;
    /**
     * These switches are false when the server sends nothing for them, since no constructor or
     * initializer sets them.
     */
    private boolean enableCache;
    private boolean configFromCache;
    private boolean localCacheConfig;
    private boolean usePreStg;
    private String useLocalStgReason;
    private String adPoolId;
    private String adPoolName;
    private int showLimit;
    private boolean muted;
    private String ip;
    private String limitStg;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private int intervalTime;
    private boolean enableCacheHighEcpmAdPool;
    /**
     * Both limit lists are null until set and are stored as given, not copied.
     */
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    /**
     * Values are boxed Doubles, so a single entry may be null; the map itself is null until set
     * and is shared with whoever set it.
     */
    private HashMap<String, Double> predictEcpmMap;
    private String predictId;

    /**
     * Returns the stored list itself, so adding to or sorting it changes this bean and any loader
     * chain built from it later.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Same rule as getAdConfig: the stored list, not a copy, and possibly null.
     */
    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    /**
     * AdLoader.getStrategyKey returns this value from the position config a loader was given, or
     * null when the loader has none.
     */
    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    /** A position whose waterfall is chosen by the server's auto strategy. */
    public boolean isAutoStrategy() {
        // Any positive type counts; the default 0 and any negative value mean no auto strategy,
        // e.g. autoStrategyType 2 gives true, 0 gives false.
        return autoStrategyType > 0;
    }

    /** A position whose ads bid locally against each other. */
    public boolean isBidStrategy() {
        // Same test as isAutoStrategy, on bidStrategyType: 1 gives true, 0 or -1 gives false.
        return bidStrategyType > 0;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public boolean getMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    /**
     * True only when both lists are null or empty; e.g. adConfig null with bidConfigs holding one
     * item gives false, because that one bidding item is still something to load.
     */
    public boolean isEmpty() {
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** One ad of a position: the network, its ad id and type, and its place in the waterfall. */
    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public ArrayList<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public ArrayList<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public HashMap<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    /**
     * One ad entry of a position. It holds its own copies of several position-level fields
     * (strategy, crowd, module and position ids and names), set separately from the enclosing
     * bean's values.
     */
    public static class PositionConfigItem {

        private String adId;
        private String adName;
        private String adPlatform;
        private int adType;
        private String adTypeName;
        private int adPositionType;
        private int priorityS;
        private int weightL;
        private int adStyle;
        /**
         * Boxed so that a missing price stays null rather than 0; AdLoader copies it into its own
         * ecpm only when it is non-null.
         */
        private Double thirdEcpm;
        private double revealEcpm;
        private int maxShowCount;
        private String recordShowCountKey;
        private boolean useIcon;
        private boolean openShare;
        private int property;
        private int shakeStatus;
        private String adPositionID;
        private String adProductID;
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private String adPositionTypeName;
        private int ecpmLimit;
        private boolean muted;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;

        /**
         * AdLoader stores this as codeId and returns it as its source id under many aliases; null
         * when unset.
         */
        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        /**
         * AdLoader.getAdPlatform returns this, or null when the loader has no item.
         */
        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        /**
         * AdLoader.getAdType returns this, or 0 when the loader has no item.
         */
        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        /**
         * The item's own position type, apart from the enclosing bean's adPositionType;
         * AdLoader.getPositionType reads this one.
         */
        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        /**
         * AdLoader.getPriority reads this and puts it into the AdRequestState handed to the host;
         * 0 when unset.
         */
        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        /**
         * AdLoader.getWeight reads this; 0 when unset or when the loader has no item.
         */
        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        /**
         * AdLoader.show passes this style to the host's ViewHolderFactory, or to AdViewFactory
         * when the host gives none, to build the native ad's view; a loader without an item uses
         * 0.
         */
        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public void setRevealEcpm(double revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public String getRecordShowCountKey() {
            return recordShowCountKey;
        }

        public void setRecordShowCountKey(String recordShowCountKey) {
            this.recordShowCountKey = recordShowCountKey;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public boolean getMuted() {
            return muted;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        /**
         * Unboxes thirdEcpm with 0 for null, so callers never get null: thirdEcpm 12.5 gives 12.5,
         * an unset price gives 0.0. This matches AdLoader.getEcpm, which also falls back to 0 when
         * no price was copied.
         */
        public double getEcpmPrice() {
            return thirdEcpm == null ? 0 : thirdEcpm;
        }

        public boolean isOpenShare() {
            return openShare;
        }

        public void setOpenShare(boolean openShare) {
            this.openShare = openShare;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public int getShakeStatus() {
            return shakeStatus;
        }

        public void setShakeStatus(int shakeStatus) {
            this.shakeStatus = shakeStatus;
        }
    }
}
