package com.yao.guang.adcore.ad.data;

import java.util.List;

/**
 * The bottom ad pools: the pools for a successful and for a failed user state.
 */
public class BottomAdPoolConfig {

    /**
     * Both lists are kept as given: no copy is made and null is allowed.
     */
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** One bottom pool: a position config with the count of ads to keep cached. */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public int minCacheAdCount;
        public String errorMsg;

        /**
         * Success is known by subclass, not by a field, so a plain item or an error item counts as
         * not successful.
         */
        public boolean isSuccess() {
            return this instanceof SuccessPositionConfigItem;
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
