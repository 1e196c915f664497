/*
 * Compile-time build constants for the library package; being static final, they are inlined into
 * any code that reads them.
 */
package unnamed;

public final class SmartRefreshConstants {
  public static final String LIBRARY_PACKAGE = "com.scwang.smartrefresh.layout";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String is_release = "";
}
