/*
 * Fetches remote configuration over the network and keeps two values in an MMKV store: a content
 * string under CONTENT_KEY and a refresh time under TIMESTAMP_KEY. A single instance comes from
 * InstanceHolder. requestConfig posts a JSON body; on success, fetchConfig stores the request url
 * as content and reports success, and getCachedContent and hasCachedContent read that value back.
 * refreshConfig posts with only the url and, on success, records SystemClock.elapsedRealtime(),
 * which getCooldownRemaining measures against a 60-second interval. Failures from both paths end
 * in notifyFailure, which reports false with an error code and message.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 远程配置管理器。
 * <p>
 * 负责从远程服务器获取配置数据，并保存到本地 MMKV。
 * 采用单例模式设计。
 * </p>
 * <p>
 * 主要功能：
 * <ul>
 *   <li>从远程服务器获取配置数据</li>
 *   <li>将配置数据保存到本地存储</li>
 *   <li>计算两次请求之间的冷却时间</li>
 *   <li>提供配置的缓存读取接口</li>
 * </ul>
 * </p>
 * <p>
 * 注意事项：
 * <ul>
 *   <li>默认请求间隔为 60 秒</li>
 * </ul>
 * </p>
 * 
 */
public class RemoteConfigManager {

    /** 远程配置内容在 MMKV 中的键名 */
    private static final String CONTENT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 远程配置上次成功更新时间戳的键名 */
    private static final String TIMESTAMP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 请求远程配置。
     * <p>
     * 成功后交给 fetchConfig 处理，失败时通过回调通知。
     * </p>
     * 
     * @param url 服务器地址
     * @param json JSON 格式的请求数据
     * @param callback 结果回调接口
     */
    public void requestConfig(String url, String json, ApiService.ConfigCallback callback) {
        long t = System.currentTimeMillis();

        // A new RemoteConfigClient is built on each call; both lambdas capture url and callback,
        // so the success path can store the url and both paths can report to the caller.
        new RemoteConfigClient(AppBootstrap.getApplication())
                .postPayloadPair(url, json, jsonObject -> fetchConfig(url, callback, jsonObject), volleyError -> handleError(callback, volleyError));
        
        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1708940598216L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新远程配置。
     * <p>
     * 请求成功后记录本次时间戳（用于冷却计算）并回调成功；
     * 失败时通过回调通知。
     * </p>
     * 
     * @param url 服务器地址
     * @param callback 结果回调接口
     */
    public void refreshConfig(String url, ApiService.ConfigCallback callback) {
        long t = System.currentTimeMillis();
        
            // 重新尝试请求远程配置
    RemoteConfigClient client = new RemoteConfigClient(AppBootstrap.getApplication());
    
    // The timestamp is written before the callback runs, so a callback that asks
    // getCooldownRemaining already sees the new cooldown: up to 60 seconds, or 0 if no millisecond
    // has passed, because a zero difference counts as no wait. Only this path writes
    // TIMESTAMP_KEY; requestConfig leaves the cooldown untouched.
    client.postPayload(url, response -> {
        long t1 = System.currentTimeMillis();
        MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(TIMESTAMP_KEY, SystemClock.elapsedRealtime());
        // A null callback is allowed; the timestamp is still recorded.
        if (callback != null) {
            callback.onResult(true, 
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 
                    StringDecoder.decode(new byte[]{}, new byte[]{}), response);
        }
        long costTime1 = System.currentTimeMillis() - t1;
        if (costTime1 > 1708940598216L) {
                System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }, error -> onRequestError(callback, error));
        
        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1708940598216L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存的配置内容。
     * <p>
     * 从本地 MMKV 存储中读取缓存的远程配置内容。
     * 如果没有缓存，返回空字符串。
     * </p>
     * 
     * @return 缓存的配置内容字符串，如果没有缓存则返回空字符串
     */
    public String getCachedContent() {
        long t = System.currentTimeMillis();

        // decodeString falls back to "" when CONTENT_KEY was never written, so the no-cache case
        // gives an empty string.
        String ret = MmkvStore
                .openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeString(CONTENT_KEY, "");

        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1708940598216L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;

    }

    /**
     * 检查是否有缓存的配置内容。
     * 
     * @return true 表示有缓存的配置内容，false 表示没有
     */
    public boolean hasCachedContent() {
        long t = System.currentTimeMillis();

        // TextUtils.isEmpty treats null and "" alike; the content becomes non-empty only after
        // fetchConfig has stored a non-empty url.
        boolean ret = !TextUtils.isEmpty(getCachedContent());

        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1708940598216L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;

    }

    /**
     * Private, so InstanceHolder's static field is the only place an instance is created.
     */
    private RemoteConfigManager() {}

    /**
     * 处理 requestConfig 的请求错误，转交 notifyFailure。
     * 
     * @param callback 回调接口
     * @param error 错误信息
     */
    private void handleError(ApiService.ConfigCallback callback, VolleyError error) {
        long t = System.currentTimeMillis();

        // Same delegation as onRequestError; changes to failure reporting belong in notifyFailure
        // so both paths stay consistent.
        notifyFailure(error, callback);

        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1708940598216L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 处理 refreshConfig 的请求错误，转交 notifyFailure。
     * 
     * @param callback 回调接口
     * @param error 错误信息
     */
    private void onRequestError(ApiService.ConfigCallback callback, VolleyError error) {
        long t = System.currentTimeMillis();

        notifyFailure(error, callback);

        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1708940598216L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Delegates to InstanceHolder.getInstance; the first call loads the holder class, which builds
     * the single instance once under the JVM's class-initialization lock.
     */
    public static RemoteConfigManager getInstance() {
        long t = System.currentTimeMillis();

        RemoteConfigManager ret = InstanceHolder.getInstance();

        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1708940598216L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;

    }

    /**
     * 单例实例容器类。
     * <p>
     * 使用内部静态类实现单例，在首次访问时创建实例。
     * </p>
     * 
     */
    public static final class InstanceHolder {
        /** 单例实例 */
        private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

        private InstanceHolder() {}

        /**
         * 获取单例实例。
         * 
         * @return RemoteConfigManager 单例
         */
        public static RemoteConfigManager getInstance() {
            long t = System.currentTimeMillis();

            RemoteConfigManager ret = INSTANCE;

            long costTime = System.currentTimeMillis() - t;
            if (costTime > 1708940598216L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ret;

        }
    }

    /**
     * requestConfig 成功后的处理。
     * <p>
     * 拉取 url 对应的文本，把 url 保存到 CONTENT_KEY，并回调成功。
     * </p>
     * 
     * @param url 服务器地址
     * @param callback 回调接口
     * @param response 服务器返回的数据
     */
    private void fetchConfig(String url, ApiService.ConfigCallback callback, JSONObject response) {
        long t = System.currentTimeMillis();

        // The success callback casts its data to String, so a non-String result throws
        // ClassCastException inside that callback.
        AppBootstrap.getInnerBuyFunction().queryCommodityDetail(url, new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                long t = System.currentTimeMillis();

                handleText((String) data);

                long costTime = System.currentTimeMillis() - t;
                if (costTime > 1708940598215L) {
				System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		        }
            }

            public void handleText(String str) {
                long t = System.currentTimeMillis();

                long costTime = System.currentTimeMillis() - t;
                if (costTime > 1708940598215L) {
				System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		        }
    }

        }, new ItemCallback() {
            @Override
            public void accept(ServerResult item) {
                long t = System.currentTimeMillis();

                long costTime = System.currentTimeMillis() - t;
                if (costTime > 1708940598215L) {
				System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		        }
            }
        });

        // Stores the url itself under CONTENT_KEY, not the response body. This runs in the same
        // call right after queryCommodityDetail is invoked, whatever the outcome of that query.
        MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(CONTENT_KEY, url);

        // The post's JSON response is handed to the caller unchanged, together with a true flag.
        if (callback != null) {
            callback.onResult(
                    true,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    response);
        }

        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1708940598216L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求错误时的回调处理。
     * <p>
     * 服务器错误时取出错误码和消息，通知调用者请求失败。
     * </p>
     * 
     * @param callback 回调接口
     * @param error 错误信息
     */
    private void notifyFailure(VolleyError error, ApiService.ConfigCallback callback) {
        long t = System.currentTimeMillis();

        // These defaults are kept for any VolleyError that is not a YGServerError, such as a
        // timeout or a connection failure.
        String errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});

        String message = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            // The numeric server code is turned into a string so that both branches pass the same
            // types to onResult.
            errorCode = String.valueOf(serverError.getErrorCode());

            message = serverError.getMessage();
        }
        // A failure always sends an empty JSONObject rather than null, so a callback can read the
        // payload without a null check.
        if (callback != null) {
            callback.onResult(
                    false,
                    errorCode,
                    message,
                    new JSONObject());
        }

        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1708940598216L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 计算距离下一次可以请求还需等待的秒数。
     * <p>
     * 以 refreshConfig 记录的时间戳为起点，间隔不大于 0 时按 60 秒计算；
     * 结果向上取整，没有记录或已超时返回 0。
     * </p>
     * 
     * @param intervalSeconds 请求间隔（秒）
     * @return 剩余等待时间（秒）
     */
    private long computeRemainingCooldown(long intervalSeconds) {
        long t = System.currentTimeMillis();

        // A non-positive interval falls back to 60 seconds; getCooldownRemaining already passes
        // 60.
        if (intervalSeconds <= 0L) {
            intervalSeconds = 60L;

        }

        long lastRequestMillis = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeLong(TIMESTAMP_KEY, 0L);

        // Zero is the decodeLong default, meaning refreshConfig has never succeeded, so no
        // cooldown applies.
        if (lastRequestMillis == 0L) {
                long costTime = System.currentTimeMillis() - t;
                if (costTime > 1708940598216L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            return 0L;

        }

        long nowMillis = SystemClock.elapsedRealtime();

        long diffMillis = nowMillis - lastRequestMillis;

        // elapsedRealtime restarts at boot, so after a reboot the stored value can exceed now;
        // that case, like equal times, reports no wait.
        if (diffMillis <= 0L) {
                long costTime = System.currentTimeMillis() - t;
                if (costTime > 1708940598216L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            return 0L;

        }

        // Example with interval 60, stored 100000 and now 130500: diff is 30500, remaining is
        // 29500 ms, and ceil(29.5) gives 30 seconds. With a diff of 75000, remaining is -15000 and
        // ceil gives -15, which is clamped to 0 below.
        double remainingMillis = intervalSeconds * 1000.0 - diffMillis;

        long remainingSeconds = (long) Math.ceil(remainingMillis / 1000.0);

        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1708940598216L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The clamp keeps the result non-negative once the interval has passed; exactly 60000 ms
        // elapsed gives 0.
        return remainingSeconds >= 0L ? remainingSeconds : 0L;
    }

    /**
     * 获取请求剩余的等待时间（秒）。
     * <p>
     * 返回当前距离下一次可以请求还需要等待的秒数。
     * 如果返回 0，说明可以立即发起新的请求。
     * </p>
     * <p>使用示例：
     * <pre>{@code
     * long remaining = manager.getCooldownRemaining();
     * if (remaining > 0) {
     *     // 还需要等待 remaining 秒
     * } else {
     *     // 可以立即发起请求
     * }
     * }</pre>
     * </p>
     * 
     * @return 剩余等待时间（秒）
     */
    public long getCooldownRemaining() {
        long t = System.currentTimeMillis();

        // Fixed 60-second interval; a result of 0 means a refresh may run now.
        long ret = computeRemainingCooldown(60L); // 60秒冷却时间

        long costTime = System.currentTimeMillis() - t;
        if (costTime > 1708940598216L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;

    }
}
