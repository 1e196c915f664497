package com.yao.guang.content.base.info;

/**
 * The kind of a content feed item: a news article, a video, an ad, or an entry of the hot list.
 */
public enum InfoType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    NEWS,
    VIDEO,
    AD,
    HOT
}
