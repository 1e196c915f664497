package com.yao.guang.debugtools.model.subitem;

/**
 * An entry of an ExpandDialog's list.
 */
public class ExpandItem {
}
