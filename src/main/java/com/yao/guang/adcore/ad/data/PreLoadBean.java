package com.yao.guang.adcore.ad.data;

import java.util.List;

/**
 * The server's list of ad positions to preload, and how many may load at once.
 */
public class PreLoadBean {

    /**
     * Read as given; nothing here checks that it is positive.
     */
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    /** One position to preload. */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
        public boolean cacheEmptyAutoPush;

        /**
         * false when the server leaves the flag out.
         */
        public boolean isCacheEmptyAutoPush() {
            return cacheEmptyAutoPush;
        }
    }
}
