package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类
 */
public interface AdSourceLoaderFactory {

    /**
     * 创建广告加载器
     *
     * @param context     上下文
     * @param adConfig    广告配置
     * @param bean        广告位配置项
     * @param callback    回调函数
     * @param adReqConfig 请求配置
     * @param reqId       请求ID
     * @return 广告加载器
     */
    AdLoader createLoader(Context context, AdNetworkAdapter adConfig, PositionConfigBean.PositionConfigItem bean, AdCallback callback, RequestConfig adReqConfig, String reqId);
}
