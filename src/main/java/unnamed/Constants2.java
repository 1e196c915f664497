/*
 * Constants shared across the package: an empty string, a -1 invalid-id marker and build
 * description values.
 */
package unnamed;

/**
 * Common constant collection
 */
public final class Constants2 {

    /**
     * The package name of the product.
     */
    @Deprecated
    public static final String DEPRECATED_PACKAGE_NAME = "com.liulishuo.filedownloader";

    /**
     * Aliases the deprecated constant, so both names hold one value.
     */
    public static final String PACKAGE_NAME = DEPRECATED_PACKAGE_NAME;
    public static final String EMPTY = "";
    public final static int INVALID_ID = -1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
