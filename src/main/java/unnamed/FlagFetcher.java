/*
 * Supplies a single boolean flag from a remote config request and caches it for the rest of the
 * current UTC day. setResultCallback answers from the cached value when it was fetched today;
 * otherwise it issues an AdConfigRequest whose success handler, parseResponse, stores the value
 * and the fetch time before invoking the callback. A failed request reports false without touching
 * the cache. attachContext clears the three cache fields and then calls
 * ReportSender.sendReportWithDeviceId, so the next lookup goes to the network.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 标记拉取实现类
 */
public class FlagFetcher implements ActionHandler {

    // 标记是否已拉取结果
    private boolean resultLoaded = false;

    // 最近一次拉取成功的时间戳（毫秒）
    private long lastFetchTime = 0L;

    // 拉取的结果缓存
    private Boolean cachedResult;

    /**
     * 解析接口返回数据
     *
     * @param callback 回调接口
     * @param response 接口返回的 JSON 对象
     */
    private void parseResponse(SuccessCallback callback, JSONObject response) {

        long startTime = System.currentTimeMillis();

        // 从返回数据中提取布尔结果
        boolean parsedResult = false;
        // A missing key, or a value that cannot be read as a boolean, yields false, so the cache
        // and callback then hold false rather than staying empty.
        if (response.has(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            parsedResult = response.optBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}), false);
        }

        // 更新是否已拉取状态
        this.resultLoaded = true;
        // 更新拉取时间
        this.lastFetchTime = System.currentTimeMillis();
        // 缓存拉取结果
        this.cachedResult = parsedResult;

        // 回调给调用端（避免空指针）
        if (callback != null) {
            // State is written before the callback runs, so a setResultCallback made from inside
            // onSuccess already finds today's cached value.
            callback.onSuccess(parsedResult);
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708940598298L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 判断时间戳是否为当天（毫秒级）
     *
     * @param t 待判断的时间戳（毫秒）
     * @return true=当天，false=非当天
     */
    private boolean isSameDay(long t) {

        long startTime = System.currentTimeMillis();

        // 获取当前时间戳（毫秒）
        long nowMillis = System.currentTimeMillis();
        // 将时间戳截断到当天起点（按 UTC 天计算）
        long todayStartMillis = nowMillis - (nowMillis % 86400000L);
        // Both times are floored to a multiple of 86,400,000 ms; e.g. t = 90,000,000 and now =
        // 170,000,000 both floor to 86,400,000, so they count as the same day.
        long targetStartMillis = t - (t % 86400000L);
        // 比较是否为同一天
        boolean isSameDay = todayStartMillis == targetStartMillis;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708940598298L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return isSameDay;
    }

    /**
     * 获取结果（优先读缓存，当天有效；否则发起网络请求）
     *
     * @param callback 结果回调，为空时仍会发起请求
     */
    @Override
    public void setResultCallback(SuccessCallback<Boolean> callback) {

        long startTime = System.currentTimeMillis();

        // 1. 检查当天有效的缓存结果
        if (resultLoaded && cachedResult != null && lastFetchTime > 0 && isSameDay(lastFetchTime) && callback != null) {
            // 直接回调缓存结果（避免重复请求）
            callback.onSuccess(cachedResult);

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708940598298L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            // A cache hit returns without updating lastFetchTime, so the value stays valid only
            // until the UTC day of the original fetch ends, however often it is read.
            return;
        }

        // 2. 发起网络请求拉取结果
        new AdConfigRequest(AppBootstrap.getApplication())
                .requestConfig(
                        response -> parseResponse(callback, response),
                        error -> {
                            // 错误回调回传 false
                            long startTimeError = System.currentTimeMillis();
                            // A failure reports false to the caller but leaves resultLoaded,
                            // lastFetchTime and cachedResult as they were, so the next call
                            // without a same-day cache sends another request.
                            if (callback != null) {
                                callback.onSuccess(Boolean.FALSE);
                            }
                            long costTimeError = System.currentTimeMillis() - startTimeError;
                            if (costTimeError > 1708940598298L) {
                                System.out.println(costTimeError + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                );

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708940598298L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void attachContext(Context context) {

        long startTime = System.currentTimeMillis();

        // 重置状态
        resultLoaded = false;
        // Clearing these three fields makes the next setResultCallback skip the cache and request
        // again.
        lastFetchTime = 0L;
        cachedResult = null;

        // The report is sent only after the reset, so the cache is already cleared even if this
        // call throws.
        ReportSender.sendReportWithDeviceId(context);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708940598298L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
