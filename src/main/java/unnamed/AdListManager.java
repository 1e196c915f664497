package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * 广告列表管理器
 */
public interface AdListManager {
    /**
     * 设置广告位配置
     */
    void setPositionConfig(PositionConfigBean positionConfigBean);

    /**
     * 加载广告
     *
     * @param callback 加载完成的回调
     */
    void loadAds(ListResultCallback<List<AdSlotState>> callback);

    /**
     * 获取已经加载的完成的广告
     */
    List<AdSlotState> getAds();

    /**
     * 排序
     */
    List<AdSlotState> sortAds(List<AdSlotState> requestStates, Comparator<AdSlotState> comparator);

    /**
     * 过滤广告
     */
    List<AdSlotState> filterAds(List<AdSlotState> requestStates);

    /**
     * 去重
     */
    List<AdSlotState> dedupeAds(List<AdSlotState> requestStates);

    /**
     * 事件监听
     */
    void recordEvent(String event, String message);
}
