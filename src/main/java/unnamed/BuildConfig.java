package unnamed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.scwang.smartrefresh.horizontal";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
