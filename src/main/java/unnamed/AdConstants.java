/*
 * Holds fixed ad settings: a version code, a debug switch that is off, and three string values
 * that StringDecoder produces when the class is initialized.
 */
package unnamed;

/**
 * 广告常量类
 * <p>
 * 存放广告相关的常量配置。
 */
public final class AdConstants {

    /** 版本号 */
    public static final int VERSION_CODE = 30014;

    /** 是否为调试模式 */
    public static final boolean DEBUG_MODE = false;

    public static final String CONFIG_VALUE_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_VALUE_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_VALUE_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
