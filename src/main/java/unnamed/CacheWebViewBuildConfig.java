package unnamed;

/**
 * Fixed values of a release build. DEBUG_ENABLED is false, so code gated on it does not run.
 */
public final class CacheWebViewBuildConfig {


    /**
     * Whether the build type is debuggable
     */
    public static final boolean DEBUG_ENABLED = false;
    /**
     * The package name
     */
    public static final String PACKAGE_NAME = "ren.yale.android.cachewebviewlib";
    /**
     * The build type
     */
    public static final String BUILD_TYPE = "release";
    /**
     * The version code
     */
    public static final int VERSION_CODE = 1;
    /**
     * The version name
     */
    public static final String VERSION_NAME = "0.1";
    /**
     * Flavor name
     */
    public static final String FLAVOR_NAME = "";
}
