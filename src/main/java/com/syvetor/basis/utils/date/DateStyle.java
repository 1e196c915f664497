package com.syvetor.basis.utils.date;

/**
 * Date and time formats that DateUtil parses and writes. A style marked show-only is written
 * but never used to recognise a string.
 */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd", false),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss", false),
    HH_MM_SS("HH:mm:ss", false),
    /**
     * No separators: 14:05:09 is written as 140509.
     */
    HH_MM_SS_MERGE("HHmmss", true);

    private final String value;
    private final boolean showOnly;

    DateStyle(String value, boolean showOnly) {
        this.value = value;
        this.showOnly = showOnly;
    }

    public String getValue() {
        return value;
    }

    public boolean isShowOnly() {
        return showOnly;
    }
}
