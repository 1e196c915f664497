package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

abstract public class AbstractAdLoadManager extends AdWaterfall implements Observer {
    // 用于保存广告回调
    private AdCallback3 callback;
    // 用于保存广告加载器
    private AdLoader adLoader;
    // 获取主线程的 Handler 对象
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 带有计时功能的执行方法
    public void runWithTiming() {
        // 记录当前时间戳
        long startTime = System.currentTimeMillis();
        // 在主线程中选择和展示广告
        HandlerUtils.runOnMainThread(this::chooseAndShowAd, false);
        // 计算函数执行所需的时间并输出
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940597998L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 依次启动各广告加载器并记录日志
    @Override
    public void notifyChange() {
        // 记录当前时间戳
        long startTime = System.currentTimeMillis();
        // 清空广告加载器列表
        loaders.clear();
        // 回调未就绪时直接返回
        if (!callback.isReady()) {
            // 输出函数执行所需的时间并输出
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708940597998L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 获取当前广告加载器列表中的第一个加载器
        AdLoader loader = head;
        // 输出相关信息
        LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (cacheEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
        // 循环遍历广告加载器列表，输出相关信息并启动加载
        while (loader != null) {
            String tail = loader.isLoaded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoadFailed() ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoading() ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tail + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
            // 启动广告加载器
            loader.load();
            getConfig().markRequested(placementId);
            loader = loader.getNextLoader();
        }
        // 延迟投递回调提供的任务
        mainHandler.postDelayed(callback.getTimeoutTask(), lastUpdateTime);
        new AdHandle.Releaser(config).release();
        // 输出函数执行所需的时间并输出
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940597998L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        long startTime = System.currentTimeMillis();
        if (!(arg instanceof AdConfig3)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708940597998L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdConfig3 config = (AdConfig3) arg;
        String key = config.unitId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                initAsync();
            } else {
                runWithTiming();
            }
            fillFallback();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            appendDescription(config.callback);
            applyDataSource(config.callback);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.ratio);
            HandlerUtils.postToMain(() -> handleEvent(config));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                initAsync();
            } else {
                runWithTiming();
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708940597998L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    abstract public void switchLoader(AdLoader MaterialA, AdLoader MaterialB);
}
