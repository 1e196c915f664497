/*
 * Holds one process-wide AdManager and builds the SDK initialisation config from several sources:
 * caller options, host constants, app resources, channel and device data, and feature switches.
 * buildRequest caches the built SdkInitConfig in the request field. Later calls return that same
 * object and ignore their options. buildLogConfigs turns the caller's FlagSet into the array of
 * log categories set on that config.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.yao.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    /**
     * Taken from SingletonHolder, so this field and SingletonHolder.instance refer to the same
     * object.
     */
    private static final AdManager instance = SingletonHolder.getInstance();

    /**
     * Null until the first buildRequest call; after that it keeps the built config for the life of
     * the instance.
     */
    private SdkInitConfig request;

    /**
     * 未传入开关时默认只输出 AD_LOAD 与 AD_SOURCE 日志
     */
    private LogConfigE[] buildLogConfigs(FlagSet flags) {
        // A null FlagSet gives the two default categories, but a non-null FlagSet with every flag
        // false gives an empty array, not the defaults.
        if (flags == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        // One category is added per true flag, in the order of these checks; for example, only
        // getEnabled and getRemovable true yields AD_LOAD then AD_SOURCE.
        List<LogConfigE> configs = new ArrayList<>();
        if (flags.getActive()) configs.add(LogConfigE.USER_TAG);
        if (flags.getVisible()) configs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        if (flags.getSelected()) configs.add(LogConfigE.AD_STATIST_LOG);
        if (flags.getExpanded()) configs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        if (flags.getEnabled()) configs.add(LogConfigE.AD_LOAD);
        if (flags.getMuted()) configs.add(LogConfigE.HIGH_ECPM);
        if (flags.getPinned()) configs.add(LogConfigE.NET_REQUEST);
        if (flags.getFocused()) configs.add(LogConfigE.INNER_SENSORS_DATA);
        if (flags.getChecked()) configs.add(LogConfigE.WIND_CONTROL);
        if (flags.getReadonly()) configs.add(LogConfigE.BEHAVIOR);
        if (flags.getRemovable()) configs.add(LogConfigE.AD_SOURCE);
        if (flags.getArchived()) configs.add(LogConfigE.PUSH);
        if (flags.getDirty()) configs.add(LogConfigE.AD_LOADER_INTERCEPT);
        return configs.toArray(new LogConfigE[0]);
    }

    public static AdManager getInstance() {
        return instance;
    }

    public SdkInitConfig buildRequest(@NonNull AdOptions options) {
        // Options are read only when the config is first built; a later call with different
        // options gets the cached config unchanged.
        if (request == null) {
            // setCount is 0 when the UDID is empty, otherwise 2 when the GUID is empty and 1 when
            // both exist. setIndex is 1 only when Wi-Fi is connected. setKind gets a lambda, so
            // the provider's kind is read when that lambda is called, not here.
            request = SdkInitConfig.createHolder()
                    .setVisible(options.visible)
                    .setCount(ServerRequestParams.isUdidEmpty() ? 0 : (ServerRequestParams.isGuidEmpty() ? 2 : 1))
                    .setRegion(HostAppConstants.userAgreementTitle)
                    .setVersion(HostAppConstants.adTagLabel)
                    .setPrefix2(HostAppConstants.adTagValue)
                    .setTitle(HostAppConstants.adTagValue)
                    .setAgent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setCachePath(HostAppConstants.errorMessage)
                    .setSummary(ChannelStore.getChannel(AppUtils3.getApplication()))
                    .setGroup(HostAppConstants.closeLabel)
                    .setLevel(HostAppConstants.retryCount)
                    .setPriority(HostAppConstants.appVersionCode)
                    .setBucket(AppUtils3.getApplication().getResources().getString(R.string.app_name))
                    .setKind(() -> ComponentManager.Companion.getInstance().getProvider().getKind())
                    .setCacheKey(HostAppConstants.appChannel)
                    .setToken(HostAppConstants.adCloseLabel)
                    .setDescription2(HostAppConstants.adCloseValue)
                    .setSuffix(HostAppConstants.adSkipLabel)
                    .setDirectory(HostAppConstants.brandValue)
                    .setSourceName(HostAppConstants.titleLabel)
                    .setPrefix(HostAppConstants.buttonValue)
                    .setSubtitle(HostAppConstants.cachePath)
                    .setHost(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setLanguage(HostAppConstants.downloadLabel)
                    .setTag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setActivityClass(options.activityClass)
                    .setStrict(AppDebugConfig.isDebug())
                    .setFeatured(true)
                    .setTargetType(EventForwarder.class)
                    .setFallbackFlag(AdSwitches.isAllowedHost())
                    .setIndex(AdSwitches.isWifiConnected() ? 1 : 0)
                    .setRetention(0)
                    .setExcludes(AdSwitches.getDefaultHosts())
                    .setTags(new DefaultLoadDispatcher())
                    .setExpanded(options.expanded)
                    .setReferrer(EnvironmentChecker.getDeviceSourceName(AppUtils3.getApplication()))
                    .setAuthor(EnvironmentChecker.getBuildSourceName())
                    .setConfigs(buildLogConfigs(options.flags))
                    .build();
        }
        // Returns the same instance on every call, so changes made to it by one caller are seen by
        // all.
        return request;
    }

    /**
     * Private, so instances are only created through SingletonHolder.
     */
    private AdManager() {}

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is initialised, which AdManager's static instance field
         * triggers.
         */
        private static final AdManager instance = new AdManager();

        private SingletonHolder() {}

        public static AdManager getInstance() {
            return instance;
        }
    }
}
