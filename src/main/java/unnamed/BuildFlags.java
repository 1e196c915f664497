package unnamed;

/*
 * 构建变体标记类：记录构建信息。
 */
public final class BuildFlags {
    /**
     * 构建类型。
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 调试标志。
     */
    public static final boolean DEBUG_ENABLED = false;

    /**
     * 空字符串配置值。
     */
    public static final String EMPTY_VALUE = "";
}
