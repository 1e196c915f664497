/*
 * Predicate over position config items; true accepts the item.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public interface PositionFilter {

    boolean accept(PositionConfigBean.PositionConfigItem positionConfigItem);
}
