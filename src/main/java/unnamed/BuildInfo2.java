/*
 * Compile-time constants marking a non-debug release build, plus a shared empty string.
 */
package unnamed;

public final class BuildInfo2 {
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String EMPTY = "";
}
