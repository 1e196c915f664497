/*
 * Static helpers for Android screen geometry, unit conversion, fullscreen window flags, system
 * settings checks, locale, connectivity, package and storage queries. Size queries start in
 * computeScreenSize, which takes DisplayMetrics and then replaces the values with reflective and
 * real-size results when those calls succeed. getDisplayWidth and getDisplayHeight then subtract
 * cutout or notch sizes, depending on orientation, DeviceRomDetector checks and API level.
 * Navigation-bar height comes from a dimension resource, with a real-minus-metrics height
 * fallback. Shared state is limited to density, read once at class load, and cachedTablet, filled
 * on the first isTablet call and reused afterwards.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {
    private static final String unusedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Settings keys are decoded once at class load and then read by isSecureFlagSet,
     * isNavigationBarEnabled, isGlobalNavBarEnabled and isGlobalFlagSet.
     */
    private static final String secureFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureNavKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalNavKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once from Resources.getSystem() when the class loads, so dpToPxFloat and pxToDpFloat
     * need no Context. The Context-taking converters read density fresh instead.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Null means isTablet has not run yet; after the first call it holds that answer for every
     * later call.
     */
    private static Boolean cachedTablet = null;

    /**
     * Flags 0 request no extra package details; NameNotFoundException is the not-installed case
     * and maps to false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    public static int[] getScreenSize(Context context) {
        return computeScreenSize(context);
    }

    /**
     * Starts from the Context's metrics height. On devices matched by DeviceRomDetector with the
     * global flag set, it adds the navigation-bar resource height, e.g. 2280 + 126 = 2406; if that
     * resource is missing, the -1 sentinel is added instead.
     */
    public static int getScreenHeight(Context context) {
        int height = getDisplayMetrics2(context).heightPixels;
        if (DeviceRomDetector.isManufacturerMatch() && isGlobalFlagSet(context)) {
            height = height + getNavigationBarHeight(context);
        }
        return height;
    }

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest int, e.g. 300 px at
     * density 2.75 gives 109.09 + 0.5 → 109.
     */
    public static int pxToDp(Context context, int pxValue) {
        return (int) ((pxValue / getDensity(context)) + 0.5);
    }

    // Starts from the display metrics and overrides them with reflective and real-size values where available.
    private static int[] computeScreenSize(Context context) {
        // Index 0 holds width and index 1 holds height, which is the order getScreenSize callers
        // index into.
        int[] dimensions = new int[2];

        // The service is cast to WindowManager, so a service of any other type would throw
        // ClassCastException here.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dvm = new DisplayMetrics();
        display.getMetrics(dvm);

        int width = dvm.widthPixels;
        int height = dvm.heightPixels;

        // Both reflective no-arg getters are in one try, so if the second fails, width keeps the
        // reflective value while height keeps the metrics value.
        try {
            width = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
            height = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
        } catch (Exception e) {
        }

        // Width and height are overwritten only when both getRealSize and the reflective call
        // taking the same Point succeed; any exception keeps the earlier values.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point realSize = new Point();
                display.getRealSize(realSize);
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception ignored) {
            }
        }
        dimensions[0] = width;
        dimensions[1] = height;
        return dimensions;
    }

    /**
     * Returns -1 rather than 0 when the identifier lookup finds nothing, which lets
     * getNavBarHeight tell a missing resource from a real zero height.
     */
    private static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return -1;
    }

    /**
     * API level 21 is Lollipop.
     */
    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Whether the activity has a cutout decides which width adjustment getDisplayWidth applies.
     */
    public static int getDisplayWidthForActivity(Activity activity) {
        return getDisplayWidth(activity, CutoutHelper.hasCutout(activity));
    }

    /**
     * Below API 11 a menu key is assumed, for API 11 to 13 none is assumed, and from API 14
     * ViewConfiguration is asked.
     */
    public static boolean hasHardwareMenuKey(Context context) {
        int osVersion = Build.VERSION.SDK_INT;
        if (osVersion < 11)
            return true;
        if (osVersion >= 14)
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        else
            return false;
    }

    /**
     * Loads a class by name, calls its static no-arg getter with invoke(null), then calls a
     * declared no-arg boolean method on the returned instance. setAccessible allows non-public
     * members. Any exception is printed and false is returned, so hasNavigationBarSupport treats a
     * failed lookup as no support.
     */
    private static boolean readReflectiveFlag() {
        boolean flag = false;
        try {
            Class<?> windowManagerGlobal = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getInstanceMethod = windowManagerGlobal.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstanceMethod.setAccessible(true);
            Object windowManagerGlobalInstance = getInstanceMethod.invoke(null);
            Method hasNavigationBarMethod = windowManagerGlobalInstance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            hasNavigationBarMethod.setAccessible(true);

            flag = (Boolean) hasNavigationBarMethod.invoke(windowManagerGlobalInstance);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * An absent setting defaults to 0 and yields true; any nonzero value yields false, the
     * opposite sense of isSecureFlagSet.
     */
    public static boolean isNavigationBarEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureNavKey, 0) == 0;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    /**
     * On API 24+ the first entry of the LocaleList is used; older releases read the single locale
     * field. An empty country leaves the separator at the end.
     */
    public static String getLocaleString(Context context) {
        Configuration configuration = context.getResources().getConfiguration();

        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                locale.getCountry();
    }

    /**
     * Only one branch can apply. With a cutout, landscape plus brandContainsKeywordsB plus a
     * disabled navigation bar subtracts CutoutHelper.getCutoutSize()[1]. Without a cutout,
     * landscape plus brandContainsKeywordD below API 26 subtracts twice the notch height, e.g.
     * 2340 − 2×80 = 2180.
     */
    public static int getDisplayWidth(Context context, boolean includesDepthCutout) {
        int totalWidth = getScreenSize(context)[0];
        int orientation = context.getResources().getConfiguration().orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (includesDepthCutout) {
            if (isLandscape && DeviceRomDetector.brandContainsKeywordsB() && !isNavigationBarEnabled(context)) {
                totalWidth -= CutoutHelper.getCutoutSize(context)[1];
            }
        } else {
            if (
                            isLandscape && DeviceRomDetector.brandContainsKeywordD() && Build.VERSION.SDK_INT < 26)
                totalWidth -= StatusBarHelper.getNotchHeight(context) * 2;
        }
        return totalWidth;
    }

    /**
     * An absent setting defaults to 0, so only an explicit nonzero value counts as set.
     */
    public static boolean isGlobalFlagSet(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalFlagKey, 0) != 0;
    }

    /**
     * Devices reporting a hardware menu or back key get 0. Otherwise a found resource height is
     * used, including 0. Only the -1 sentinel falls back to real height minus metrics height, e.g.
     * 2400 − 2256 = 144.
     */
    public static int getNavBarHeight(Context context) {
        if (!hasNoHardwareKeys(context)) {
            return 0;
        }
        int navBarHeight = getNavigationBarHeight(context);
        if (navBarHeight >= 0) {
            return navBarHeight;
        }
        int realHeight = getScreenSize(context)[1];
        return realHeight - getScreenHeight(context);
    }

    /**
     * True only when neither a permanent menu key nor a back key is reported.
     */
    public static boolean hasNoHardwareKeys(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * equals is called on the decoded string, so a null storage state yields false instead of
     * throwing.
     */
    public static boolean isExternalStorageMounted() {
        String state = StringDecoder.decode(new byte[]{}, new byte[]{});
        return state.equals(Environment.getExternalStorageState());
    }

    /**
     * A non-Activity context has no window to inspect and counts as not fullscreen. For an
     * Activity, the mask test needs the FLAG_FULLSCREEN bit itself, not just any flag.
     */
    public static boolean isNotFullscreenWindow(Context context) {
        return !(context instanceof Activity)
                || (((Activity) context).getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Clears both flags that enterFullscreen adds.
     */
    public static void exitFullscreen(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Uses the class-level system density: 10 dp at 2.625 gives 26.25 + 0.5 → 26.
     */
    public static int dpToPxFloat(int dpValue) {
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Returns 0 when the theme does not define actionBarSize. Otherwise the packed dimension is
     * converted with this Context's metrics.
     */
    public static int getActionBarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return 0;
        }
        return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
    }

    public static int getViewDisplayWidth(View view) {
        return getDisplayWidth(view.getContext(), CutoutHelper.hasCutoutForView(view));
    }

    /**
     * Raw resource metrics, with none of the reflective or real-size overrides that
     * computeScreenSize applies.
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Only checks that an active NetworkInfo exists, not whether it reports connected; null means
     * no active network and gives false.
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null;
    }

    public static int getDisplayHeightForActivity(Activity activity) {
        return getDisplayHeight(activity, CutoutHelper.hasCutout(activity));
    }

    /**
     * Computed on the first call from two hasSystemFeature checks, true if either feature exists.
     * Later calls return the cached value whatever Context they pass.
     */
    public static final boolean isTablet(Context context) {
        if (cachedTablet == null) {
            PackageManager packageManager = context.getPackageManager();
            boolean checkSmallScreen = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean checkLargeScreen = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedTablet = checkSmallScreen || checkLargeScreen;
        }
        return cachedTablet;
    }

    /**
     * Matched devices look the dimension up by name, while all others reflectively instantiate a
     * class and parse a public field's toString as a resource id. A missing resource, a
     * non-positive id or any exception gives 0.
     */
    public static int getStatusBarHeight(Context context) {
        if (DeviceRomDetector.isManufacturerMatch()) {
            int resourceId = context.getResources()
                    .getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            // Reads the dimension resource id through reflection.
            try {
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int dimenId = Integer.parseInt(field.get(obj).toString());
                if (dimenId > 0) {
                    return context.getResources().getDimensionPixelSize(dimenId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Settings.Global exists from API 17. An absent value defaults to 0 and gives true.
     */
    @TargetApi(17)
    public static boolean isGlobalNavBarEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalNavKey, 0) == 0;
    }

    /**
     * An absent setting defaults to 0, so only a nonzero value returns true.
     */
    public static boolean isSecureFlagSet(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureFlagKey, 0) != 0;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Chooses the locale the same way as getLocaleString and compares its country
     * case-insensitively with the decoded code.
     */
    public static boolean isSpecificCountry(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale currentLocale;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            currentLocale = configuration.getLocales().get(0);
        } else {
            currentLocale = configuration.locale;
        }
        String country = currentLocale.getCountry();
        return country.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int getViewDisplayHeight(View view) {
        return getDisplayHeight(view.getContext(), CutoutHelper.hasCutoutForView(view));
    }

    /**
     * The reflective check must pass first. After that, brandContainsKeywordsA devices defer to
     * the secure flag and all others report support.
     */
    public static boolean hasNavigationBarSupport(Context context) {
        boolean flag = false;

        if (!readReflectiveFlag()) {
            return false;
        }

        if (
                        DeviceRomDetector.brandContainsKeywordsA()) {
            flag = isSecureFlagSet(context);
        } else
            flag = true;
        return flag;
    }

    /**
     * scaledDensity includes the user's font scale: 42 px at 3.0 gives 14 + 0.5 → 14.
     */
    public static int pxToSp(Context context, int pxValue) {
        return (int) ((pxValue / getScaledDensity(context)) + 0.5);
    }

    public static int spToPx(Context context, int spValue) {
        return (int) (getScaledDensity(context) * spValue + 0.5);
    }

    /**
     * Equality against the mask requires the FLAG_FULLSCREEN bit itself to be set.
     */
    public static boolean isFullscreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static void enterFullscreen(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Uses the class-level system density: 100 px at 2.625 gives 38.1 + 0.5 → 38.
     */
    public static int pxToDpFloat(float pxValue) {
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * Reads computeScreenSize directly. Height changes only without a cutout, in portrait, on
     * brandContainsKeywordD devices below API 26, where twice the notch height is subtracted.
     */
    private static int getDisplayHeight(Context context, boolean includesDepthCutout) {
        int totalHeight = computeScreenSize(context)[1];
        int orientation = context.getResources().getConfiguration().orientation;
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;

        if (!includesDepthCutout) {
            if (
                            isPortrait && DeviceRomDetector.brandContainsKeywordD() && Build.VERSION.SDK_INT < 26)
                totalHeight -= StatusBarHelper.getNotchHeight(context) * 2;
        }
        return totalHeight;
    }

    /**
     * Unlike density, this value follows the user's font-size setting, so the sp conversions use
     * it.
     */
    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Same half-up rounding as pxToDp: 16 dp at 2.75 gives 44 + 0.5 → 44.
     */
    public static int dpToPx(Context context, int dpValue) {
        return (int) (getDensity(context) * dpValue + 0.5);
    }

}
