package com.yao.guang.base.services.function;

/**
 * The in-app purchase functions the SDK hands the host ({@code AppBootstrap.getInnerBuyFunction()}).
 */
public interface FunctionInnerBuy {
}
