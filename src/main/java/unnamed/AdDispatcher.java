/*
 * Routes ad calls to a fixed list of two handlers, a RequestThrottler and then a NoFillAdSkipper,
 * which the constructor adds in that order. A load request asks the handlers one by one and stops
 * at the first positive answer. Events and removals go to every handler. A config update is split
 * by handler type, so each handler gets only its own parameters. getInstance lazily creates one
 * shared dispatcher that the static callers reach.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告调度器
 * 统一管理请求限制和缓存控制
 */
public class AdDispatcher {

    /**
     * volatile makes sure a thread that reads a non-null value sees a fully built dispatcher. The
     * double-checked creation in getInstance depends on this.
     */
    private static volatile AdDispatcher instance;

    /**
     * Order matters: loadFirstAvailable asks the throttler first, so a positive throttler result
     * means the skipper is never consulted for that call.
     */
    private ArrayList<EventTracker> handlers = new ArrayList<>();

    /**
     * The constructor is public, so any extra instance gets its own pair of handlers, separate
     * from the shared instance's state.
     */
    public AdDispatcher() {
        // 初始化请求限制器
        handlers.add(new RequestThrottler());
        // 初始化缓存控制器
        handlers.add(new NoFillAdSkipper());
    }

    public static AdDispatcher getInstance() {
        long startTime = System.currentTimeMillis();

        // The outer check skips the lock once the instance exists. The inner check stops a second
        // thread that also passed the outer check from building another dispatcher.
        if (instance == null) {
            synchronized (AdDispatcher.class) {
                if (instance == null) {
                    instance = new AdDispatcher();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 尝试加载广告
     * 依次询问各处理器，返回第一个大于 0 的结果
     */
    public int loadFirstAvailable(String adType, String posId, String plcmtID, boolean isConfigAd, boolean isAdClick) {
        long startTime = System.currentTimeMillis();

        // For example, if the throttler returns 0 and the skipper returns 3, the result is 3. If
        // the throttler returns 2, the skipper is not called. Negative results count the same as
        // 0.
        for (EventTracker tracker : handlers) {
            int result = tracker.recordResult(adType, posId, plcmtID, isConfigAd, isAdClick);
            if (result > 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597991L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when no handler returned a positive value.
        return 0;
    }

    /**
     * 通知广告事件
     */
    public void notifyAdEvent(String adType, String posId, String plcmtID, int adActionShow, String adValue) {
        long startTime = System.currentTimeMillis();

        // Every handler is notified; nothing here stops the loop early.
        for (EventTracker handler : handlers) {
            handler.logEventDetail(adType, posId, plcmtID, adActionShow, adValue);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新配置
     */
    public void updateConfig(int requestInterval, int maxRequestCount, int features, List<String> force_blacklist) {
        long startTime = System.currentTimeMillis();

        for (EventTracker handler : handlers) {
            // Interval and count go only to the throttler; features and the blacklist go only to
            // the skipper. A handler of any other type is skipped.
            if (handler instanceof RequestThrottler) {
                ((RequestThrottler) handler).configure(requestInterval, maxRequestCount);
            } else if (handler instanceof NoFillAdSkipper) {
                ((NoFillAdSkipper) handler).setConfig(features, force_blacklist);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知广告被移除
     */
    public void removeAd(String adType, String posId, String plcmtID) {
        long startTime = System.currentTimeMillis();

        for (EventTracker handler : handlers) {
            // Each handler hears about the removal through logEvent.
            handler.logEvent(adType, posId, plcmtID);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以固定前缀记录键值日志
     */
    public void putSetting(String key, String value) {
        long startTime = System.currentTimeMillis();

        // The key is appended to a decoded prefix to form the log tag. The value is passed as the
        // message.
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
