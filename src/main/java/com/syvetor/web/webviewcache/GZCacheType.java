package com.syvetor.web.webviewcache;

/**
 * How a web response may be cached; a request names it by ordinal in its cache header.
 */
public enum GZCacheType {
    /**
     * The header carries the ordinal, so adding or reordering constants changes what existing
     * requests mean.
     */
    NORMAL,
    GZ_REVIEW_FORCE
}
