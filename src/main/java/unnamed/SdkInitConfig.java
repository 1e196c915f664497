/*
 * Keeps the host's start-up settings in private fields that a nested Builder fills: each Builder
 * makes one SdkInitConfig when it is created, its setters write straight into it, and build()
 * hands that same object out. Readers use the getters; token, customToken, selected and the
 * per-source id lists can still be changed on the built object through its own setters. Several
 * builder setters fill a field of another name (setCount → mode, setSummary → channel, setBucket →
 * fileName, setStrict → debugOn, setTags → loadDispatcher, setTargetType → serviceClass). Unset
 * values keep their initial false, 0, empty string or null.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.base.log.LogConfigE;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The settings the host app hands the SDK at start (see {@link #createHolder()}); the SDK reads
 * them through {@code AppBootstrap.getConfig()}. A setting nobody sets keeps its default.
 */
public class SdkInitConfig {

    /**
     * Flags start false until written; of this block the builder writes only debugOn, and it does
     * so through setStrict rather than a setter named after it.
     */
    private boolean offline;
    private boolean positionMappingEnabled;
    private boolean lazyInit;
    private boolean debugEnabled;
    private boolean compressEnabled;
    private boolean autoUpload;
    private boolean tokenMissing;
    private boolean debugOn;
    private boolean deviceIdEnabled;
    private boolean permissionEnabled;
    private boolean trackingEnabled;
    private boolean loginDeferred;
    private boolean toastEnabled;
    private boolean adShowEnabled;
    private boolean debug;
    private boolean note;
    private boolean active;
    private boolean tracking;
    private boolean locationEnabled;
    /**
     * Counters start at 0; the builder writes priority through setPriority and mode through
     * setCount.
     */
    private int retryCount;
    private int maxSize;
    private int priority;
    private int policyMode;
    private int mode;
    /**
     * These String fields start as empty strings, so their getters give "" rather than null when
     * nothing was set; region and the fields declared with it further down have no initializer and
     * give null instead.
     */
    private String category = "";
    private String query = "";
    /**
     * Filled by Builder.setBucket.
     */
    private String fileName = "";
    private String lastLoginTime = "";
    private String defaultAppId = "";
    private String primaryUrl = "";
    private String keyName = "";
    private String payload = "";
    private String fallbackAppKey = "";
    private String activeState = "";
    private String name = "";
    private String pathSuffix = "";
    private String initFlag = "";
    private String appInfo = "";
    /**
     * Filled by Builder.setTitle; of the strings declared from category to wxAppId, the builder
     * writes only this one, fileName and channel.
     */
    private String title = "";
    private String appIdAlt = "";
    private String legacyFlag = "";
    private String debugFlag = "";
    private String saveKey = "";
    private String saveValue = "";
    private String fallbackHost = "";
    private String body = "";
    private String proxyHost = "";
    private String logDirectory = "";
    private String deviceIdValue = "";
    private String pushToken = "";
    private String adCode = "";
    private String customUrl = "";
    /**
     * Filled by Builder.setSummary, read back by getChannel.
     */
    private String channel = "";
    private String tokenPrefix = "";
    private String webKey = "";
    private String reportExtra = "";
    private String accessToken = "";
    private String resolvedAppId = "";
    private String userId = "";
    private String sessionKey = "";
    private String remoteConfig = "";
    private String wxAppId = "";
    /**
     * No initializer, so getTagList returns null until this is assigned.
     */
    private List<String> tagList;
    /**
     * Stored by the builder's setActivityClass; null by default.
     */
    private Class<? extends Activity> activityClass;
    /**
     * Written by both Builder.setToken and SdkInitConfig.setToken; whichever runs last wins, so a
     * value set on the built object replaces the builder's.
     */
    private String token = "";
    private String customToken = "";
    private boolean selected;
    /**
     * Stored by Builder.setTags and returned by getListener.
     */
    private LoadDispatcher loadDispatcher;
    /**
     * The array is kept as passed, not copied, so later changes to the caller's array show through
     * getLogConfigs2.
     */
    private LogConfigE[] logConfigs;
    private Runnable syncer;
    private PrivacyListener privacyListener;
    private String supportGroupPackages = "";
    /**
     * Stored by Builder.setTargetType and returned by getServiceClass.
     */
    private Class<? extends EventSink> serviceClass;
    /**
     * One map per config, final so it is never replaced; it is filled only through putValues,
     * which also works on an already built config.
     */
    private final Map<String, List<String>> sourceValues = new HashMap<>();
    private StatusCallback worker;
    private String innerBuyFunction = "";
    private String userService = "";
    /**
     * These and the fields declared below them are written by the builder setters of matching
     * names.
     */
    private boolean visible, featured, fallbackFlag, expanded;
    private int index, retention;
    /**
     * Unlike the String fields above, these have no initializer, so they stay null until their
     * builder setter runs.
     */
    private String region, version, prefix2, agent, cachePath, group, level, cacheKey, description2, suffix,
            directory, sourceName, prefix, subtitle, host, language, tag, referrer, author;
    /**
     * Holds the supplier itself; this class never calls get() on it, so its string is produced
     * only when a reader asks.
     */
    private Supplier<String> kind;
    private List<String> excludes;

    /**
     * Each call returns a new Builder, and with it a new, separate config; two builders never
     * share state.
     */
    public static Builder createHolder() {
        return new Builder();
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isPositionMappingEnabled() {
        return positionMappingEnabled;
    }

    public boolean isLazyInit() {
        return lazyInit;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isCompressEnabled() {
        return compressEnabled;
    }

    public boolean isAutoUpload() {
        return autoUpload;
    }

    public boolean isTokenMissing() {
        return tokenMissing;
    }

    public boolean isDebugOn() {
        return debugOn;
    }

    public boolean isDeviceIdEnabled() {
        return deviceIdEnabled;
    }

    public boolean isPermissionEnabled() {
        return permissionEnabled;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean isLoginDeferred() {
        return loginDeferred;
    }

    public boolean isToastEnabled() {
        return toastEnabled;
    }

    public boolean isAdShowEnabled() {
        return adShowEnabled;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean getNote() {
        return note;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isTracking() {
        return tracking;
    }

    /** Whether the SDK may send the device's last known location with its device report. */
    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getPriority() {
        return priority;
    }

    public int getPolicyMode() {
        return policyMode;
    }

    public int getMode() {
        return mode;
    }

    public String getCategory() {
        return category;
    }

    public String getQuery() {
        return query;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getDefaultAppId() {
        return defaultAppId;
    }

    public String getPrimaryUrl() {
        return primaryUrl;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getPayload() {
        return payload;
    }

    public String getFallbackAppKey() {
        return fallbackAppKey;
    }

    public String getActiveState() {
        return activeState;
    }

    /**
     * Returns the name field unchanged; nothing is resolved here, and it is "" until written.
     */
    public String resolveName() {
        return name;
    }

    public String getPathSuffix() {
        return pathSuffix;
    }

    public String getInitFlag() {
        return initFlag;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getAppIdAlt() {
        return appIdAlt;
    }

    public String getLegacyFlag() {
        return legacyFlag;
    }

    public String getDebugFlag() {
        return debugFlag;
    }

    public String getSaveKey() {
        return saveKey;
    }

    public String getSaveValue() {
        return saveValue;
    }

    public String getFallbackHost() {
        return fallbackHost;
    }

    public String getBody() {
        return body;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public String getLogDirectory() {
        return logDirectory;
    }

    public String getDeviceIdValue() {
        return deviceIdValue;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public String getChannel() {
        return channel;
    }

    public String getTokenPrefix() {
        return tokenPrefix;
    }

    public String getWebKey() {
        return webKey;
    }

    public String getReportExtra() {
        return reportExtra;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getResolvedAppId() {
        return resolvedAppId;
    }

    public String getUserId() {
        return userId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getRemoteConfig() {
        return remoteConfig;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    /** The ids the server configured for an ad source (its AdSourceIDConfig: app id, key, secret), or null. */
    public List<String> getValues(String source) {
        // A plain HashMap lookup: a source never put gives null, and the list handed back is the
        // same object putValues stored.
        return sourceValues.get(source);
    }

    /**
     * Replaces any list already stored for the same source; the list is kept as passed, not
     * copied.
     */
    public void putValues(String source, List<String> values) {
        sourceValues.put(source, values);
    }

    public List<String> getTagList() {
        return tagList;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    /**
     * Changes the built object directly, overriding a token given earlier to Builder.setToken.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setCustomToken(String customToken) {
        this.customToken = customToken;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Decides, before the SDK keeps a fetched account state, whether it may (host hook). */
    public LoadDispatcher getListener() {
        return loadDispatcher;
    }

    public LogConfigE[] getLogConfigs2() {
        return logConfigs;
    }

    /** Syncs the user's data on the host's side ({@code AppBootstrap.syncUserData}). */
    public Runnable getSyncer() {
        return syncer;
    }

    /**
     * Returns the privacyListener field, null unless it was assigned.
     */
    public PrivacyListener getScheduler() {
        return privacyListener;
    }

    /** The event sink the SDK's events go to. */
    public Class<? extends EventSink> getServiceClass() {
        return serviceClass;
    }

    /** Told whether the device id lookup at start gave a valid id, and the id kept. */
    public StatusCallback getWorker() {
        return worker;
    }

    public String getInnerBuyFunction() {
        return innerBuyFunction;
    }

    public String getUserService() {
        return userService;
    }

    public String getSupportGroupPackages() {
        return supportGroupPackages;
    }

    /** Told when the user revokes the privacy consent. */
    public interface PrivacyListener {
        void onPrivacyRevoked();
    }

    /**
     * Fluent builder: each setter returns this Builder, so calls chain, as in
     * createHolder().setCount(2).setTitle(t).build().
     */
    public static class Builder {

        /**
         * Created together with the Builder and never replaced; every setter writes here and
         * build() returns it.
         */
        private final SdkInitConfig config = new SdkInitConfig();

        /**
         * Writes mode, so getMode returns it: setCount(3) makes getMode() give 3.
         */
        public Builder setCount(int value) {
            config.mode = value;
            return this;
        }

        /**
         * Writes channel, read back by getChannel.
         */
        public Builder setSummary(String value) {
            config.channel = value;
            return this;
        }

        /**
         * Writes fileName, read back by getFileName.
         */
        public Builder setBucket(String value) {
            config.fileName = value;
            return this;
        }

        public Builder setPriority(int value) {
            config.priority = value;
            return this;
        }

        public Builder setTitle(String value) {
            config.title = value;
            return this;
        }

        /**
         * Writes token, the same field that SdkInitConfig.setToken writes.
         */
        public Builder setToken(String value) {
            config.token = value;
            return this;
        }

        public Builder setActivityClass(Class<? extends Activity> value) {
            config.activityClass = value;
            return this;
        }

        /**
         * Writes loadDispatcher, which getListener returns.
         */
        public Builder setTags(LoadDispatcher value) {
            config.loadDispatcher = value;
            return this;
        }

        /**
         * Writes serviceClass, which getServiceClass returns.
         */
        public Builder setTargetType(Class<? extends EventSink> value) {
            config.serviceClass = value;
            return this;
        }

        public Builder setConfigs(LogConfigE[] value) {
            config.logConfigs = value;
            return this;
        }

        public Builder setVisible(boolean value) {
            config.visible = value;
            return this;
        }

        public Builder setRegion(String value) {
            config.region = value;
            return this;
        }

        public Builder setVersion(String value) {
            config.version = value;
            return this;
        }

        public Builder setPrefix2(String value) {
            config.prefix2 = value;
            return this;
        }

        public Builder setAgent(String value) {
            config.agent = value;
            return this;
        }

        public Builder setCachePath(String value) {
            config.cachePath = value;
            return this;
        }

        public Builder setGroup(String value) {
            config.group = value;
            return this;
        }

        public Builder setLevel(String value) {
            config.level = value;
            return this;
        }

        /**
         * Stores the supplier without calling it.
         */
        public Builder setKind(Supplier<String> value) {
            config.kind = value;
            return this;
        }

        public Builder setCacheKey(String value) {
            config.cacheKey = value;
            return this;
        }

        public Builder setDescription2(String value) {
            config.description2 = value;
            return this;
        }

        public Builder setSuffix(String value) {
            config.suffix = value;
            return this;
        }

        public Builder setDirectory(String value) {
            config.directory = value;
            return this;
        }

        public Builder setSourceName(String value) {
            config.sourceName = value;
            return this;
        }

        public Builder setPrefix(String value) {
            config.prefix = value;
            return this;
        }

        public Builder setSubtitle(String value) {
            config.subtitle = value;
            return this;
        }

        public Builder setHost(String value) {
            config.host = value;
            return this;
        }

        public Builder setLanguage(String value) {
            config.language = value;
            return this;
        }

        public Builder setTag(String value) {
            config.tag = value;
            return this;
        }

        /**
         * Writes debugOn, read by isDebugOn; the separate debug flag behind isDebug is left as it
         * is.
         */
        public Builder setStrict(boolean value) {
            config.debugOn = value;
            return this;
        }

        public Builder setFeatured(boolean value) {
            config.featured = value;
            return this;
        }

        public Builder setFallbackFlag(boolean value) {
            config.fallbackFlag = value;
            return this;
        }

        /**
         * Writes index; as an int it stays 0 when this is never called.
         */
        public Builder setIndex(int value) {
            config.index = value;
            return this;
        }

        public Builder setRetention(int value) {
            config.retention = value;
            return this;
        }

        /**
         * Keeps the caller's list object itself, so later edits to that list change this config.
         */
        public Builder setExcludes(List<String> value) {
            config.excludes = value;
            return this;
        }

        public Builder setExpanded(boolean value) {
            config.expanded = value;
            return this;
        }

        public Builder setReferrer(String value) {
            config.referrer = value;
            return this;
        }

        public Builder setAuthor(String value) {
            config.author = value;
            return this;
        }

        /**
         * Returns the Builder's own config, not a copy, and checks nothing. Calling build() twice
         * gives the same object, and a setter called afterwards changes it too: after
         * setCount(2).build() and then setCount(5), the first result's getMode() gives 5.
         */
        public SdkInitConfig build() {
            return config;
        }
    }
}
