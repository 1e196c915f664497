package unnamed;

import java.util.List;

/**
 * 广告调度统一门面
 * <p>
 * 提供便捷的静态方法，转发到 {@link AdDispatcher} 单例。
 */
public class AdDispatchFacade {

    /**
     * 更新广告配置
     * <p>
     * 同步修改请求限制参数和缓存策略参数。
     *
     * @param interval  请求限制参数
     * @param maxCount  最大请求数量
     * @param cacheSize 缓存参数
     * @param idList    缓存对应的广告位 ID 列表
     */
    public static void updateConfig(int interval, int maxCount, int cacheSize, List<String> idList) {
        long startTime = System.currentTimeMillis();

        AdDispatcher.getInstance().updateConfig(interval, maxCount, cacheSize, idList);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载可用广告
     * <p>
     * 返回第一个处理器给出的大于 0 的结果，否则返回 0。
     *
     * @param sourceType 广告源类型
     * @param slotId     广告位 ID
     * @param adId       广告 ID
     * @param forceCache 强制使用缓存
     * @param isFallback 是否为兜底广告
     * @return 处理结果
     */
    public static int loadFirstAvailable(String sourceType, String slotId,
                                          String adId, boolean forceCache, boolean isFallback) {
        long startTime = System.currentTimeMillis();

        int result = AdDispatcher.getInstance().loadFirstAvailable(
                sourceType, slotId, adId, forceCache, isFallback);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 上报广告事件
     *
     * @param sourceType 广告源类型
     * @param slotId     广告位 ID
     * @param adId       广告 ID
     * @param eventType  事件类型
     * @param eventData  事件附加数据
     */
    public static void notifyAdEvent(String sourceType, String slotId, String adId, int eventType, String eventData) {
        long startTime = System.currentTimeMillis();

        AdDispatcher.getInstance().notifyAdEvent(sourceType, slotId, adId, eventType, eventData);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知移除广告
     *
     * @param sourceType 广告源类型
     * @param slotId     广告位 ID
     * @param adId       广告 ID
     */
    public static void removeAd(String sourceType, String slotId, String adId) {
        long startTime = System.currentTimeMillis();

        AdDispatcher.getInstance().removeAd(sourceType, slotId, adId);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
