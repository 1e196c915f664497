package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 模板广告加载器
 * 用于加载模板样式的信息流广告
 */
public class TemplateAdLoader extends NativeExpressAdLoader {

    /**
     * 构造方法
     *
     * @param ctx     上下文
     * @param context 异步任务上下文
     * @param config  广告位配置
     * @param callback 广告回调
     * @param adConfig 广告配置
     * @param adParams 广告参数
     */
    public TemplateAdLoader(Context ctx, AdNetworkAdapter context, PositionConfigBean.PositionConfigItem config,
                            AdCallback callback, RequestConfig adConfig, String adParams) {
        super(ctx, context, config, callback, adConfig, adParams);
        // 设置模板广告的高度
        expressViewHeight = 45;
    }
}
