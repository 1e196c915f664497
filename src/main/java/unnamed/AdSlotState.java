/*
 * Holds one ad slot's loading state in public fields that callers read and write directly; only
 * loaded is atomic, so threads can test and set it without a lock.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotState {
    public PositionConfigBean.PositionConfigItem positionItem;
    /**
     * Final, so the flag object itself is never replaced; it starts false and changes only through
     * its atomic methods.
     */
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public int retryCount;
    public Catalog.Metrics strategyListener;
    public AdLoader adLoader;
    public AutoStrategyResolver.AdInfo2 requestCallback;
}
