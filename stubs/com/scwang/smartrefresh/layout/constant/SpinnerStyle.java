package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x's spinner style (no served artifact carries this package):
 * how a header or footer moves while it is pulled.
 */
public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront
}
