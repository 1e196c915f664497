package com.yao.guang.adcore.ad.data;

import java.util.List;

/**
 * The server's config of the high-ECPM ad pools and the bottom ad pools, for a successful and a failed user state.
 */
public class HighEcpmPositionConfigBean {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    /**
     * The bottom lists use BottomAdPoolConfig's item types, not this class's.
     */
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One pool: a position config with its cache counts and durations. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int stepCount;
        public long minDuration;
        public long maxDuration;
        public double bidLimitEcpm;
        public String errorMsg;

        /**
         * Success is known by subclass, so a plain item or an error item counts as not successful.
         */
        public boolean isSuccess() {
            return this instanceof SuccessPositionConfigItem;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
