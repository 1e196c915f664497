/*
 * Converts protobuf config responses into the app's plain config objects. buildPositionConfig
 * turns one ad position response into a PositionConfigBean, and buildGlobalConfig turns the global
 * response into a GlobalAdConfig. Both hand nested messages and repeated fields to private static
 * builders, and each builder returns null for null input or else a freshly built object or list.
 * No fields are kept, so calls share no state and may come in any order. Many string fields are
 * copied only when non-empty and some numbers only when non-zero, which leaves the target's own
 * defaults in place for unset values.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 责任：映射配置，支持空检查。
 */
public class AdConfigMapper {

    /**
     * Maps the per-platform parallel counts of the waterfall message onto the counter fields of a
     * ShowCounter. CSJ goes to requestCount, GDT to clickCount, Baidu to shownCount, KS to
     * totalCount, and all other platforms to fillCount. Readers of the result must use this
     * mapping, not the field names. A null message yields null.
     */
    private static GlobalAdConfig.ShowCounter buildParallelConfig(GlobalConfigBeanPb.WaterfallParallel timesItem) {
        // Start time for the elapsed-time check that is repeated before each return and throw in
        // this class. The print runs only when the elapsed milliseconds exceed the fixed constant.
        long startTimeMillis = System.currentTimeMillis();
        if (timesItem == null) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1708940597872L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Every field is copied without a zero check, so an unset count arrives here as the proto
        // default.
        GlobalAdConfig.ShowCounter result = new GlobalAdConfig.ShowCounter();
        result.requestCount = timesItem.getCsjParallelNum();
        result.clickCount = timesItem.getGdtParallelNum();
        result.shownCount = timesItem.getBaiduParallelNum();
        result.totalCount = timesItem.getKsParallelNum();
        result.fillCount = timesItem.getElsePlatformParallelNum();

        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1708940597872L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;

    }

    /**
     * 构造广告配置项。
     * @param adRuleConfig 广告规则配置proto对象
     * @return 广告规则配置对象
     */
    private static PositionConfigBean.PositionConfigItem buildPositionItem(AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
        // A null rule yields null, and buildPositionConfig adds that null to its list as it is.
        long startTimeMillis = System.currentTimeMillis();
        if (adRuleConfig == null) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1708940597872L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Empty strings are skipped so the item's own defaults survive. adStyle is skipped only
        // when it is zero. The numeric and flag fields after adType are copied unconditionally.
        PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(adRuleConfig.getAdId())) {
            positionConfigItem.setAdId(adRuleConfig.getAdId());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdName())) {
            positionConfigItem.setAdName(adRuleConfig.getAdName());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform())) {
            positionConfigItem.setAdPlatform(adRuleConfig.getAdPlatform());
        }
        if (adRuleConfig.getAdStyle() != 0) {
            positionConfigItem.setAdStyle(adRuleConfig.getAdStyle());
        }
        positionConfigItem.setAdType(adRuleConfig.getAdType());
        if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName())) {
            positionConfigItem.setAdTypeName(adRuleConfig.getAdTypeName());
        }
        positionConfigItem.setOpenShare(adRuleConfig.getOpenShare());
        // The proto and bean names differ here: outSort becomes priorityS, inSort becomes weightL,
        // and the proto's ecpm becomes thirdEcpm.
        positionConfigItem.setPriorityS(adRuleConfig.getOutSort());
        positionConfigItem.setProperty(adRuleConfig.getProperty());
        positionConfigItem.setRevealEcpm(adRuleConfig.getRevealEcpm());
        positionConfigItem.setShakeStatus(adRuleConfig.getShakeStatus());
        positionConfigItem.setThirdEcpm(adRuleConfig.getEcpm());
        positionConfigItem.setUseIcon(adRuleConfig.getUseIcon());
        positionConfigItem.setWeightL(adRuleConfig.getInSort());

        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1708940597872L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return positionConfigItem;

    }

    /**
     * Builds the full config of one ad position from its response, or returns null for a null
     * response. Waterfall rules and bid rules each pass through buildPositionItem. Scalar fields
     * are then copied one by one, with empty strings and a zero moduleId treated as unset.
     */
    public static PositionConfigBean buildPositionConfig(AdConfigProto.AdConfigResp resp) {
        long startTimeMillis = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1708940597872L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        PositionConfigBean config = new PositionConfigBean();
        // adConfig is set only when there is at least one rule. An empty repeated field leaves the
        // bean's default in place instead of storing an empty list.
        if (resp.getConfigsList() != null) {
            if (resp.getConfigsList().size() > 0) {
                ArrayList<PositionConfigBean.PositionConfigItem> arrayList = new ArrayList<>();
                for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : resp.getConfigsList()) {
                    arrayList.add(buildPositionItem(adRuleConfig));

                }
                config.setAdConfig(arrayList);

            }
        }
        config.setAdPositionType(resp.getAdPositionType());
        if (!TextUtils.isEmpty(resp.getAdPositionTypeName())) {
            config.setAdPositionTypeName(resp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(resp.getAdPosName())) {
            config.setAdPosName(resp.getAdPosName());
        }
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            config.setCrowdId(resp.getCrowdId());
        }
        // Bid rules follow the same non-empty rule and use the same item builder as the waterfall
        // rules, but they go into bidConfigs.
        if (resp.getBidConfigsList() != null) {
            if (resp.getBidConfigsList().size() > 0) {
                ArrayList<PositionConfigBean.PositionConfigItem> arrayList = new ArrayList<>();
                for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : resp.getBidConfigsList()) {
                    arrayList.add(buildPositionItem(adRuleConfig));

                }
                config.setBidConfigs(arrayList);

            }
        }
        // The flag names differ between the proto and the bean: cacheAfterShow feeds
        // cacheEmptyAutoPush, and priceRatioStatus feeds cacheNotEmptyAutoBidding.
        config.setCacheEmptyAutoPush(resp.getCacheAfterShow());
        config.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(resp.getCpAdPosId())) {
            config.setCpAdPosId(resp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            config.setCrowdId(resp.getCrowdId());
        }
        config.setEnableCache(resp.getSupportCacheStatus());
        config.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
        // The cast truncates the proto value to int, so a value outside the int range does not
        // keep its magnitude.
        config.setIntervalTime((int) resp.getIntervalTime());
        if (resp.getLimitAdIdList() != null) {
            if (resp.getLimitAdIdList().size() > 0) {
                // Wrapping in a new ArrayList gives the bean its own list, separate from the list
                // the response returns. The same is done for limitPlatform below.
                config.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList()));

            }
        }
        if (resp.getLimitPlatformList() != null) {
            if (resp.getLimitPlatformList().size() > 0) {
                config.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList()));

            }
        }
        if (!TextUtils.isEmpty(resp.getLimitStg())) {
            config.setLimitStg(resp.getLimitStg());
        }
        // Zero counts as "no module". Any other id is stored in decimal form, so 42 becomes "42".
        if (resp.getModuleId() != 0) {
            config.setModuleId(String.valueOf(resp.getModuleId()));
        }
        if (!TextUtils.isEmpty(resp.getModuleName())) {
            config.setModuleName(resp.getModuleName());
        }
        config.setMuted(resp.getMuted());
        if (!TextUtils.isEmpty(resp.getStgId())) {
            config.setStgId(resp.getStgId());
        }
        if (!TextUtils.isEmpty(resp.getStgName())) {
            config.setStgName(resp.getStgName());
        }
        config.setUsePreStg(resp.getUsePreStg());
        // The proto's vrAdPosId and vrAdPosName go into the bean's vAdPosId and vadPosName
        // setters.
        if (!TextUtils.isEmpty(resp.getVrAdPosId())) {
            config.setVAdPosId(resp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
            config.setVadPosName(resp.getVrAdPosName());
        }
        config.setAlgStrategy(resp.getAlgStrategy());
        // The map is copied into a new HashMap only when it has entries. An empty map leaves
        // predictEcpmMap at its default.
        if (resp.getPredictEcpmMapMap() != null) {
            if (resp.getPredictEcpmMapCount() > 0) {
                config.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));

            }
        }
        config.setPredictId(resp.getPredictId());
        // Clamps the fill target to at least 1. An unset value of 0 becomes 1, and so does -3,
        // while 5 stays 5.
        config.setFillAdTargetNum(Math.max(1, resp.getFillAdTargetNum()));
        // More renamed fields: bidShowTargetEcpm becomes bidEcpmLimit, strategyAudienceType
        // becomes autoStrategyType, and realTimeBidType becomes bidStrategyType.
        config.setBidEcpmLimit(resp.getBidShowTargetEcpm());
        config.setAutoStrategyType(resp.getStrategyAudienceType());
        config.setAutoStrategyId(resp.getAutoStrategyId());
        config.setIp(resp.getIp());
        config.setBidStrategyType(resp.getRealTimeBidType());

        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1708940597872L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    /**
     * Converts each impression limit into a pair of its position type and its nested platform
     * limits, the latter built by buildPlatformLimits. A null list gives null, and an empty list
     * gives an empty, non-null list.
     */
    private static List<GlobalAdConfig.ImpressionLimit> buildImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> limitVOs) {
        long startTimeMillis = System.currentTimeMillis();
        if (limitVOs == null) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1708940597872L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        List<GlobalAdConfig.ImpressionLimit> result = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimitVO : limitVOs) {
            GlobalAdConfig.ImpressionLimit item = new GlobalAdConfig.ImpressionLimit();
            item.adPositionType = impressionLimitVO.getAdPositionType();
            item.platformLimits = buildPlatformLimits(impressionLimitVO.getPlatformLimitsList());
            result.add(item);
        }

        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1708940597872L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;

    }

    /**
     * Wraps the single riskEcpm value in a RiskEcpmConfig, or returns null when the message is
     * null.
     */
    private static GlobalAdConfig.RiskEcpmConfig buildRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowVo) {
        long startTimeMillis = System.currentTimeMillis();
        if (riskShowVo == null) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1708940597872L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        GlobalAdConfig.RiskEcpmConfig config = new GlobalAdConfig.RiskEcpmConfig();
        config.riskEcpm = riskShowVo.getRiskEcpm();

        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1708940597872L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;

    }

    /**
     * Builds the global ad config from the global response, or returns null for a null response.
     * Plain values are assigned directly. Nested messages and lists go through the private
     * builders, and any of them may hand back null for null input. A non-numeric ad type inside
     * positionAdTypeConfigs throws out of this method.
     */
    public static GlobalAdConfig buildGlobalConfig(GlobalConfigBeanPb.Resp resp) {
        long startTimeMillis = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1708940597872L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        GlobalAdConfig config = new GlobalAdConfig();
        config.appSourceConfig = resp.getAppSourceConfig();
        config.isUserMustang = resp.getUserMustang();
        config.projectId = resp.getProjectId();
        // Both prices are stored as strings produced by String.valueOf from the proto numbers.
        config.wiPrice = String.valueOf(resp.getWiPrice());
        config.faPrice = String.valueOf(resp.getFaPrice());
        config.uploadRate = resp.getUploadRate();
        // These three lists are stored as the getters return them, with no copy into a new
        // ArrayList, unlike the lists in buildPositionConfig.
        config.uploadMissPosition = resp.getUploadMissPositionList();
        config.closePositionList = resp.getClosePositionListList();
        config.filterEventList = resp.getFilterEventListList();
        config.bidCacheTime = resp.getBidCacheTime();
        config.positionAdTypeConfigs = buildAdTypeConfigs(resp.getPositionAdTypeConfigsList());
        config.impressionLimits = buildImpressionLimits(resp.getImpressionLimitsList());

        config.adReqFreqConfigDto = buildFreqConfig(resp.getAdReqFreqConfigDto());

        // Base and high pools share one builder and differ only in the source list.
        config.basePoolConfigList = buildPoolConfigs(resp.getBasePoolConfigListList());
        config.highPoolConfigList = buildPoolConfigs(resp.getHighPoolConfigListList());

        config.ip = resp.getIp();
        config.ksMediaId = resp.getKsMediaId();
        config.riskShowEcpm = buildRiskShow(resp.getRiskShowEcpm());

        // The waterfall drop number is kept in unknownCount, and the parallel counts become
        // limitCounter through buildParallelConfig.
        config.unknownCount = resp.getWaterfallDropNum();

        config.limitCounter = buildParallelConfig(resp.getWaterfallParallelNum());
        // bidCacheLimit is copied as is, with no range or zero check.
        config.bidCacheLimit = resp.getBidCacheLimit();
        config.unknownCount = resp.getWaterfallDropNum();
        config.limitCounter = buildParallelConfig(resp.getWaterfallParallelNum());
        // In debug builds only, the finished config is turned into JSON by fastjson and logged on
        // a background executor, so the calling thread does not wait. The lambda holds a reference
        // to config, so changes the caller makes after this method returns may show up in the
        // logged JSON.
        if (AppBootstrap.isDebug()) {
            BackgroundExecutor.executeInBackground(() -> {
                long startTimeMillis2 = System.currentTimeMillis();
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
                long elapsed2 = System.currentTimeMillis() - startTimeMillis2;
                if (elapsed2 > 1708940597872L)
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });

        }

        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1708940597872L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    /**
     * Copies the request-frequency settings into an AdReqFreqConfig, or returns null for a null
     * message.
     */
    private static GlobalAdConfig.AdReqFreqConfig buildFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto) {
        long startTimeMillis = System.currentTimeMillis();
        if (adReqFreqConfigDto == null) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1708940597872L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        GlobalAdConfig.AdReqFreqConfig config = new GlobalAdConfig.AdReqFreqConfig();
        config.fillSkipRate = adReqFreqConfigDto.getFillSkipRate();
        // fillAudience always gets a new list, even an empty one, unlike
        // unusedSharePoolPositionList below.
        config.fillAudience = new ArrayList<>(adReqFreqConfigDto.getFillAudienceList());

        config.freqTime = adReqFreqConfigDto.getFreqTime();
        config.freqAdIdCeil = adReqFreqConfigDto.getFreqAdIdCeil();
        // The share eCPM is widened to double to match the target field.
        config.shareEcpm = (double) adReqFreqConfigDto.getShareEcpm();
        config.shareStatus = adReqFreqConfigDto.getShareStatus();
        config.mergeStatus = adReqFreqConfigDto.getMergeStatus();
        config.firstUnshowRecycleStatus = adReqFreqConfigDto.getFirstUnshowRecycleStatus();
        // The high-price recycle entries are converted by buildHighPriceRecycleFields.
        config.highPriceUnShowRecycleFields = buildHighPriceRecycleFields(adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList());
        config.highPriceCacheTime = adReqFreqConfigDto.getHighPriceCacheTime();
        config.highPriceBackendNotify = adReqFreqConfigDto.getHighPriceBackendNotify();
        config.highPriceUnshowRecycleStatus = adReqFreqConfigDto.getHighPriceUnshowRecycleStatus();
        config.bidCacheStatus = adReqFreqConfigDto.getBidCacheStatus();
        // The list is assigned only when it has at least one element. An empty field leaves
        // whatever default AdReqFreqConfig gives it.
        if (adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0) {
            config.unusedSharePoolPositionList = new ArrayList<>(adReqFreqConfigDto.getUnusedSharePoolPositionListList());

        }
        config.clientBid = adReqFreqConfigDto.getClientBid();

        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1708940597872L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    /**
     * Converts each position ad-type config into a PositionConfig that starts from createDefault
     * values. A null list gives null.
     */
    private static List<GlobalAdConfig.PositionConfig> buildAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> positionAdTypeConfigVos) {
        long startTimeMillis = System.currentTimeMillis();
        if (positionAdTypeConfigVos == null) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1708940597872L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        List<GlobalAdConfig.PositionConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig positionAdTypeConfigVo : positionAdTypeConfigVos) {
            GlobalAdConfig.PositionConfig willV = ((GlobalAdConfig.PositionConfig) null).createDefault();
            try {
                // The proto carries the ad type as a string. A non-numeric value such as "abc", or
                // an empty string, raises NumberFormatException. That exception is wrapped in a
                // RuntimeException and thrown, so no list is returned and buildGlobalConfig fails
                // too.
                willV.adType = Integer.parseInt(positionAdTypeConfigVo.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException ex = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTimeMillis;
                if (elapsed > 1708940597872L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw ex;
            }
            // Only positive values replace the defaults. An expireTime or overTime of 0 or -1
            // keeps the value from createDefault.
            if (positionAdTypeConfigVo.getExpireTime() > 0) {
                willV.expireTime = positionAdTypeConfigVo.getExpireTime();
            }
            if (positionAdTypeConfigVo.getOverTime() > 0) {
                willV.overTime = positionAdTypeConfigVo.getOverTime();
            }
            result.add(willV);
        }

        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1708940597872L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;

    }

    /**
     * Converts each high-price unshown recycle field into an EcpmConfig with its ecpm widened to
     * double and its position type. A null list gives null, and an empty list gives an empty list.
     */
    private static List<GlobalAdConfig.EcpmConfig> buildHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFields) {
        long startTimeMillis = System.currentTimeMillis();
        if (highPriceUnShowRecycleFields == null) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1708940597872L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        List<GlobalAdConfig.EcpmConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField highPriceUnShowRecycleField : highPriceUnShowRecycleFields) {
            GlobalAdConfig.EcpmConfig item = new GlobalAdConfig.EcpmConfig();
            item.ecpm = (double) highPriceUnShowRecycleField.getEcpm();
            item.positionType = highPriceUnShowRecycleField.getPositionType();
            result.add(item);
        }

        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1708940597872L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;

    }

    /**
     * Copies the bidding flag, platform and time of each platform limit into a PlatformLimit. A
     * null list gives null, so an impression limit built from it holds null platformLimits.
     */
    private static List<GlobalAdConfig.PlatformLimit> buildPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitVOs) {
        long startTimeMillis = System.currentTimeMillis();
        if (platformLimitVOs == null) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1708940597872L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        List<GlobalAdConfig.PlatformLimit> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO platformLimitVO : platformLimitVOs) {
            GlobalAdConfig.PlatformLimit item = new GlobalAdConfig.PlatformLimit();
            item.limitedBidding = platformLimitVO.getLimitedBidding();
            item.limitedPlatform = platformLimitVO.getLimitedPlatform();
            item.limitedTime = platformLimitVO.getLimitedTime();
            result.add(item);
        }

        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1708940597872L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;

    }

    /**
     * Builds one PoolConfig for each entry, holding its ad type, pool id and position id list. A
     * null list gives null, and an empty list gives an empty list.
     */
    private static List<GlobalAdConfig.PoolConfig> buildPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> poolConfigVos) {
        long startTimeMillis = System.currentTimeMillis();
        if (poolConfigVos == null) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1708940597872L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        List<GlobalAdConfig.PoolConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfigVo : poolConfigVos) {
            GlobalAdConfig.PoolConfig item = new GlobalAdConfig.PoolConfig();
            item.adType = poolConfigVo.getAdType();
            item.poolId = poolConfigVo.getPoolId();
            // The position id list is stored as the getter returns it, without wrapping it in a
            // new ArrayList.
            item.positionIds = poolConfigVo.getPositionIdList();
            result.add(item);
        }

        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1708940597872L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;

    }
}
