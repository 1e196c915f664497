package unnamed;

import com.yao.guang.base.services.function.FunctionInnerBuy;

/**
 * The in-app purchase service as the {@link ModuleRegistry} holds it ({@link ClassMappingRegistrar}
 * maps it to {@link InnerBuyFunctionProxy}).
 */
public interface InnerBuyApi extends FunctionInnerBuy, ApplicationHolder {
}
