/*
 * Holds ad configuration constants that are decoded when the interface is initialized; baseCode is
 * a decoded integer plus 100000.
 */
package unnamed;

/**
 * 广告配置定义接口
 */
public interface AdConfigs {

    interface AdConfigValues {
        // 配置标签
        String tag = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        // 基础代码
        int baseCode = Integer.parseInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )) + 100000;
    }
}
