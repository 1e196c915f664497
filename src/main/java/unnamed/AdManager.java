package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.yao.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    private static final AdManager instance = SingletonHolder.getInstance();

    private AppConfig4 request;

    /**
     * 未传入开关时默认只输出 AD_LOAD 与 AD_SOURCE 日志
     */
    private LogConfigE[] buildLogConfigs(FlagSet flags) {
        if (flags == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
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

    public AppConfig4 buildRequest(@NonNull AdOptions options) {
        if (request == null) {
            request = AppConfig4.createHolder()
                    .setVisible(options.visible)
                    .setCount(DeviceInfo2.isUdidEmpty() ? 0 : (DeviceInfo2.isGuidEmpty() ? 2 : 1))
                    .setRegion(AdConstants6.userAgreementTitle)
                    .setVersion(AdConstants6.adTagLabel)
                    .setPrefix2(AdConstants6.adTagValue)
                    .setTitle(AdConstants6.adTagValue)
                    .setAgent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setCachePath(AdConstants6.errorMessage)
                    .setSummary(ChannelStore.getChannel(AppUtils3.getApplication()))
                    .setGroup(AdConstants6.closeLabel)
                    .setLevel(AdConstants6.retryCount)
                    .setPriority(AdConstants6.appVersionCode)
                    .setBucket(AppUtils3.getApplication().getResources().getString(R.string.app_name))
                    .setKind(() -> ComponentManager.Companion.getInstance().getProvider().getKind())
                    .setCacheKey(AdConstants6.appChannel)
                    .setToken(AdConstants6.adCloseLabel)
                    .setDescription2(AdConstants6.adCloseValue)
                    .setSuffix(AdConstants6.adSkipLabel)
                    .setDirectory(AdConstants6.brandValue)
                    .setSourceName(AdConstants6.titleLabel)
                    .setPrefix(AdConstants6.buttonValue)
                    .setSubtitle(AdConstants6.cachePath)
                    .setHost(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setLanguage(AdConstants6.downloadLabel)
                    .setTag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setActivityClass(options.activityClass)
                    .setStrict(AppConfig3.isDebug())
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
        return request;
    }

    private AdManager() {}

    public static class SingletonHolder {
        private static final AdManager instance = new AdManager();

        private SingletonHolder() {}

        public static AdManager getInstance() {
            return instance;
        }
    }
}
