package com.yao.guang.debugtools.model;

/**
 * What a debug menu item shows and does (DebugModelItem holds one).
 */
public interface IDebugModelItemSetting {

    /** The item's name in the menu. */
    String getTitle();
}
