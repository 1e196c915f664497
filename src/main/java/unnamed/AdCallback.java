package unnamed;

/**
 * 广告接口
 */
public interface AdCallback {

    /**
     * 广告点击回调
     */
    void onAdClicked();

    /**
     * 请求展示广告
     */
    void onAdShown();

    /**
     * 广告关闭回调
     */
    void onAdClosed();

    /**
     * 广告失败回调
     *
     * @param errMessage 错误信息
     */
    void onAdFailed(String errMessage);

    /**
     * 广告视频播放完成时回调
     */
    void onAdReward();

    /**
     * 跳过视频回调
     */
    void onSkippedVideo();

    /**
     * 广告展示成功
     */
    void onAdRendered();

    /**
     * 广告加载成功
     */
    void onAdLoaded();

    /**
     * 广告加载超时
     */
    void onAdTimeout();

    /**
     * 广告重新尝试拉取
     */
    void onAdRetry();

}
