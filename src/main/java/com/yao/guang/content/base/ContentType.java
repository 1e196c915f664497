package com.yao.guang.content.base;

/**
 * The content platform that a feed item comes from.
 */
public enum ContentType {
    /**
     * The only platform so far; every InfoData reports one of these from getType.
     */
    BAIDU
}
