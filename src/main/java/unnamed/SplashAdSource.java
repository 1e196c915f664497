package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 开屏广告源。
 * <p>
 * 继承 BaiduInterstitialAdLoader，声明广告源类型为 SPLASH（开屏）。
 * </p>
 * 
 */
public class SplashAdSource extends BaiduInterstitialAdLoader {

    /**
     * 创建开屏广告源。
     * 
     * @param context 上下文对象
     * @param task 父任务
     * @param config 位置配置
     * @param callback 回调接口
     * @param listener 监听器
     * @param key 缓存键
     */
    public SplashAdSource(Context context, AdNetworkAdapter task, 
            PositionConfigBean.PositionConfigItem config, AdCallback callback, 
            RequestConfig listener, String key) {
        super(context, task, config, callback, listener, key);
    }

    /**
     * 获取广告源类型。
     * 
     * @return 广告源类型 SPLASH（开屏）
     */
    @Override
    public AdSourceType getAdSourceType() {
        long t = System.currentTimeMillis();

        AdSourceType ret = AdSourceType.SPLASH;

        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1708940598378L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;

    }
}
