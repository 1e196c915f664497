/*
 * Holds the global ad configuration that fastjson fills from a JSON payload, with nested types for
 * position settings, request-frequency rules, price pools and impression limits. Most fields carry
 * a @JSONField name equal to the field name, so JSON keys and Java names line up; PoolConfig is
 * the exception, where the key positionId fills a list. Fields are public and mutable and nothing
 * validates them, so an absent key leaves the Java default: 0 or false for primitives, null for
 * lists, strings and boxed numbers. The deprecated PositionLimit decodes two embedded JSON strings
 * on first use and caches the results on its instance.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GlobalAdConfig {


    /**
     * Nothing in this class compares against these two values; PositionLimit.isEnabled tests only
     * for non-zero, so a status of 2 would also count as on.
     */
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    /**
     * 广告位
     */
    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionConfig> positionAdTypeConfigs;

    /**
     * Null rather than empty when the key is absent, so callers must check before iterating.
     */
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;

    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfigDto;

    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    public int positionCounterStatus;

    /**
     * app_source_config
     */
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;


    @JSONField(name = "projectId")
    public String projectId;

    /**
     * Boxed Integer, so a missing uploadRate stays null instead of 0, and unboxing it without a
     * null check throws NullPointerException.
     */
    @JSONField(name="uploadRate")
    public Integer uploadRate;

    /**
     * Base and high pools share PoolConfig; each entry ties one adType and poolId to a list of
     * position ids.
     */
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;


    public ShowCounter limitCounter;

    @JSONField(name="uploadMarkStatus")
    public int uploadMarkStatus;

    @JSONField(name="uploadMissPosition")
    public List<String> uploadMissPosition;

    /**
     * Primitive int, so an absent bidCacheTime reads as 0, the same as an explicit zero.
     */
    @JSONField(name="bidCacheTime")
    public int bidCacheTime;

    @JSONField(name="bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    /**
     * Primitive boolean, so a missing key reads as false.
     */
    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;

    /** How many waterfall tiers may be dropped. */
    public int unknownCount;

    /** The channel the config was served for. */
    public String channelCode;

    /**
     * Plain counters with no JSON names and no methods; each starts at 0 and any counting happens
     * in other code.
     */
    public static class ShowCounter{
        public int requestCount;  // 请求量
        public int fillCount;     // 填充量
        public int shownCount;// 展示量
        public int totalCount;
        public int clickCount;
    }


    /**
     * Reads its limits from two JSON-encoded string fields instead of nested objects; the getters
     * decode each string on first use and keep the result.
     */
    @Deprecated
    public static class PositionLimit {

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        @JSONField(name = "platformLimit")
        public String platformLimit;


        /**
         * Returns true for any non-zero positionTypeLimitStatus, so both 1 and -1 enable the limit
         * and only 0 disables it.
         */
        public boolean isEnabled(){
            long t0=System.currentTimeMillis();
            boolean ret1=(positionTypeLimitStatus != 0);
            long t1=System.currentTimeMillis();
            if(t1-t0>1708940598055L){
                System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ret1;
        }

        /**
         * Cache for getPositionTypeLimitMap; filled once from positionTypeLimit and not cleared if
         * that string is reassigned later.
         */
        private Map<Integer, Integer> positionTypeLimitMap;
        /**
         * Returns null while positionTypeLimit is null, leaving the cache untouched; otherwise
         * parses the string once into integer keys and values, for example {"1":3} gives key 1
         * mapped to 3, and returns that same map object on later calls. Malformed JSON makes
         * fastjson throw from this call.
         */
        public Map<Integer, Integer> getPositionTypeLimitMap(){
            long t0=System.currentTimeMillis();
            Map<Integer, Integer> ret1;
            if(positionTypeLimit==null){
                ret1=null;
                long t1=System.currentTimeMillis();
                if(t1-t0>1708940598055L){
                    System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return ret1;
            }
            if(positionTypeLimitMap==null){
                positionTypeLimitMap = JSON.parseObject(this.positionTypeLimit, new TypeReference<Map<Integer,Integer>>(){}.getType());
            }
            ret1=positionTypeLimitMap;
            long t1=System.currentTimeMillis();
            if(t1-t0>1708940598055L){
                System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ret1;
        }

        /**
         * Cache for getPlatformLimitCounts, filled on the first call where platformLimit is
         * non-null.
         */
        private PlatformLimitCounts platformLimitCache;
        /**
         * Same lazy pattern as getPositionTypeLimitMap: null when platformLimit is null, else the
         * string is bound to PlatformLimitCounts once and reused; keys missing from that JSON
         * leave the matching limit at 0.
         */
        public PlatformLimitCounts getPlatformLimitCounts(){
            long t0=System.currentTimeMillis();
            PlatformLimitCounts ret1;
            if(platformLimit==null){
                ret1=null;
                long t1=System.currentTimeMillis();
                if(t1-t0>1708940598055L){
                    System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return ret1;
            }
            if(platformLimitCache==null){
                platformLimitCache = JSON.parseObject(this.platformLimit, PlatformLimitCounts.class);
            }
            ret1=platformLimitCache;
            long t1=System.currentTimeMillis();
            if(t1-t0>1708940598055L){
                System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ret1;
        }

        /**
         * One cap per platform key plus an overall totalLimit, all decoded from the platformLimit
         * string.
         */
        public static class PlatformLimitCounts {

            @JSONField(name = "ksLimit")
            public int ksLimit;

            @JSONField(name = "bdLimit")
            public int bdLimit;

            @JSONField(name = "csjLimit")
            public int csjLimit;

            @JSONField(name = "gdtLimit")
            public int gdtLimit;

            @JSONField(name = "totalLimit")
            public int totalLimit;
        }
    }

    /**
     * The JSON key positionId is bound to the list field positionIds, so the payload must send an
     * array under that singular name.
     */
    public static class PoolConfig {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "poolId")
        public String poolId;
        @JSONField(name = "positionId")
        public List<String> positionIds;
    }


    public static class PositionConfig {
        @Deprecated
        @JSONField(name = "id")
        public int id;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "overTime")
        public int overTime;


        /**
         * Returns a fresh object with expireTime 30 and overTime 5000 while id and adType stay 0;
         * each call builds a new instance, so callers may change it without affecting others.
         */
        public static PositionConfig createDefault() {
            long t0=System.currentTimeMillis();
            PositionConfig ret1 = new PositionConfig();
            ret1.expireTime = 30;
            ret1.overTime = 5000;
            long t1=System.currentTimeMillis();
            if(t1-t0>1708940598056L){
                System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ret1;
        }
    }



    /**
     * Mixes int flags such as firstUnshowRecycleStatus with boolean switches such as mergeStatus;
     * no constants for the int flags are declared here.
     */
    public static class AdReqFreqConfig {
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        // 共享价格
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;


        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;


        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;


        //客户端参与
        @JSONField(name = "clientBid")
        public boolean clientBid;


        /**
         * Declared as ArrayList rather than List, so fastjson builds an ArrayList; null when the
         * key is absent.
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        // 高价到期回收字段
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmConfig> highPriceUnShowRecycleFields;


        //是否打开缓存回收机制
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;


        /**
         * Null when absent, so an empty list and a missing key are distinct states.
         */
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;



    }



    public static class RiskEcpmConfig {

        /**
         * Primitive double, so an absent riskEcpm reads as 0.0, unlike EcpmConfig.ecpm, which
         * stays null.
         */
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    public static class EcpmConfig {

        @JSONField(name = "positionType")
        public int positionType;


        /**
         * Boxed Double, so a missing price is null and must be checked before unboxing.
         */
        @JSONField(name = "ecpm")
        public Double ecpm;


    }

    /**
     * Description: 广告限制
     */
    public static final class ImpressionLimit {

        /**
         * Null when absent; each entry describes one platform's bidding restriction for
         * adPositionType.
         */
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;


        /**
         * A String here, whereas EcpmConfig.positionType is an int, so comparing the two needs a
         * conversion.
         */
        @JSONField(name = "adPositionType")
        public String adPositionType;

    }

    /**
     * Description: 限制竞价展示条件
     *
     */
    public static final class PlatformLimit {

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        /**
         * Primitive int, so an absent limitedTime reads as 0.
         */
        @JSONField(name = "limitedTime")
        public int limitedTime;


        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

    }

}
