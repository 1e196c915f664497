package unnamed;

import com.yao.guang.base.services.function.FunctionInnerBuy;

/**
 * The in-app purchase service as the module registry hands it out (see {@link ClassMappingRegistrar}).
 */
public interface InnerBuyApi extends FunctionInnerBuy, ApplicationHolder {
}
