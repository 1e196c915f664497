/*
 * Holds fixed build settings: debug off and a numeric version code as compile-time constants, plus
 * package name, build type and version name decoded once when the class initializes.
 */
package unnamed;

public final class AppConstants6 {

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 30001;

    public static final String PACKAGE_NAME;

    public static final String BUILD_TYPE;

    public static final String VERSION_NAME;

    static {
        PACKAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        BUILD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
