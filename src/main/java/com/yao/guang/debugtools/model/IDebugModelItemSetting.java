package com.yao.guang.debugtools.model;

/**
 * The setting behind one item of a debug page.
 */
public interface IDebugModelItemSetting {
}
