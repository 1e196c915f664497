package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestState2 {
    public PositionConfigBean.PositionConfigItem positionItem;
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public int retryCount;
    public Catalog.Metrics strategyListener;
    public AdLoader adLoader;
    public AdLoader2.AdInfo2 requestCallback;
}
