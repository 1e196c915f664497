package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器缓存接口
 * 用于管理广告加载器的缓存，支持缓存、获取和清除操作
 */
public interface AdLoaderCache extends BaseAdLoaderCache {

    String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 清除指定广告位的广告
     *
     * @param posId 广告位 ID
     */
    void clearAds(String posId);

    /**
     * 获取广告加载器数组
     *
     * @param posId 广告位 ID
     * @return 广告加载器数组
     */
    AdLoader[] getAdLoaders(String posId, @Nullable AdLoader adLoader, boolean needWaterFall);

    /**
     * 获取广告数量
     *
     * @param posId 广告位 ID
     * @return 广告数量
     */
    int getAdCount(String posId, boolean needWaterFall);

    /**
     * 将广告加载器添加到缓存
     *
     * @param posId     广告位 ID
     * @param adLoader  广告加载器
     */
    void cacheAdLoader(String posId, AdLoader adLoader);

    void replaceAdLoader(String posId, AdLoader adLoader);

    /**
     * 从缓存中获取广告加载器
     *
     * @param posId 广告位 ID
     * @return 广告加载器
     */
    AdLoader getAdLoader(String posId, boolean needWaterFall);

    /**
     * 查看缓存中的广告加载器
     *
     * @param posId 广告位 ID
     * @return 广告加载器
     */
    AdLoader peekAdLoader(String posId);

    /**
     * 获取或缓存广告加载器
     *
     * @param posId           广告位 ID
     * @param adLoader        广告加载器
     * @param isConfigAd      是否为配置广告
     * @param needSaveToCache 是否需要保存到缓存
     * @return 广告加载器
     */
    AdLoader obtainAdLoader(String posId, @Nullable AdLoader adLoader,
                            boolean isConfigAd, boolean needSaveToCache);

    /**
     * 检查缓存中是否已有对应的广告加载器
     *
     * @param bannerTAG 广告位标签
     * @return 是否存在
     */
    boolean hasAdLoader(String bannerTAG);
}
