/*
 * Holds one GlobalAdConfig, fixed at construction, and reports whether it is usable. isConfigReady
 * reads the config through getConfig, which only returns the stored field.
 */
package unnamed;

/**
 * 封装广告配置获取和检查功能
 * 提供配置获取方法，并整合配置验证逻辑
 */
public class ConfigChecker {
    private final GlobalAdConfig config;

    // 构造函数中传入配置
    public ConfigChecker(GlobalAdConfig config) {
        this.config = config;
    }

    // 检查配置是否存在且isUserMustang为1
    public boolean isConfigReady() {
// The config is ready only if it is non-null, its adReqFreqConfigDto is non-null and isUserMustang
// is true. A missing config short-circuits before any field is read.
long startTime = System.currentTimeMillis();
        GlobalAdConfig config = getConfig();

        boolean ready = true;
        if (config == null
                || getConfig().adReqFreqConfigDto == null
                || !getConfig().isUserMustang) {
            ready = false;
        }

long elapsed = System.currentTimeMillis() - startTime;
// Prints the elapsed time with a decoded suffix only when it exceeds this fixed threshold. The
// result is unaffected either way.
if (elapsed > 1708940598101L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return ready;

    }

    // 获取配置
    public GlobalAdConfig getConfig() {
long startTime = System.currentTimeMillis();
        GlobalAdConfig current = config;
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598101L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return current;

    }
}
