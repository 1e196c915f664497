/*
 * Keeps one process-wide map from ad source name to AdSourceIDConfig, filled by init from
 * AdConfigCacheManager.loadAdSourceIdConfigs(). init must run before getInstance, which otherwise
 * throws. clear empties the current map and then goes through reload, which simply re-runs init.
 * Every method times itself in a finally block and prints the elapsed milliseconds with a decoded
 * suffix when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {

    /**
     * Log tag passed to LogUtil.debugLong when init logs the loaded map.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 单例实例
    private static AdSourceConfigManager instance;
    // 存储广告源ID配置的Map
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    // 私有构造函数，防止外部直接实例化
    private AdSourceConfigManager() {
    }

    // 获取单例实例
    public static AdSourceConfigManager getInstance() {
        // The start time is taken before the try so the finally block measures the call whether it
        // returns or throws.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (instance == null) {
                // Asking for the instance before init has run fails fast instead of returning
                // null, so init, reload or clear must be called first.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return instance;
        } finally {
            // 耗时超过阈值时输出耗时
            long l = System.currentTimeMillis() - currentTimeMillis;
            // Elapsed milliseconds are compared with a fixed constant, and the line is printed
            // only when the call took longer than that.
            if (l > 1708940597989L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 初始化配置
     */
    @Deprecated
    public static void init(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // 创建单例实例
            if (instance == null) {
                // Only the first call creates the instance; later calls reuse it and just replace
                // its map with the newly loaded one.
                instance = new AdSourceConfigManager();
            }
            // 加载广告源ID配置
            instance.configs = AdConfigCacheManager.loadAdSourceIdConfigs();
            // Logs the whole freshly loaded map through its toString.
            LogUtil.debugLong(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + instance.configs.
                    toString());
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708940597989L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void clear() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // 清空配置
            if (instance != null) {
                // Empties the live map in place, so a map already handed out by getConfigs also
                // becomes empty. This is skipped when no instance exists yet.
                instance.configs.clear();
            }
            // reload then creates the instance if needed and installs a newly loaded map, so after
            // clear the manager holds reloaded configs rather than an empty map.
            AdSourceConfigManager.reload();
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708940597989L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void reload() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Re-runs init with no context, repeating lazy creation and the full reload.
            AdSourceConfigManager.init(null);
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708940597989L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 获取所有配置
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // 如果配置为空，返回空Map
            if (configs == null) {
                // This empty map is new on each call and is not stored, so entries put into it are
                // lost. Otherwise the live map itself is returned, not a copy.
                return new HashMap<>();
            }
            // 否则返回配置Map
            return configs;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708940597989L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public AdSourceIDConfig getConfig(String adSourceName) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // 检查配置是否为空
            if (configs == null) {
                return null;
            }
            // 检查是否存在指定的广告源配置
            if (!configs.containsKey(adSourceName)) {
                // Missing keys give null. Because get follows containsKey, a key present but
                // mapped to null also gives null, so callers cannot tell the two cases apart.
                return null;
            }
            // 返回指定广告源配置
            return configs.get(adSourceName);
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708940597989L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
