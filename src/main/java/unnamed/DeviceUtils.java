/*
 * Gathers device, network, locale, screen and telephony details through static helpers on a
 * Context. Strings such as service, resource, class and format names come from StringDecoder on
 * each call. Two static caches, the device id and the reflected dimension, are filled on the first
 * successful lookup and returned from then on. A failed lookup leaves them unset, so later calls
 * retry. Most telephony and network lookups swallow exceptions and fall back to an empty string, a
 * locale value, false or null, while helpers such as copyToClipboard, getDeviceId and the screen
 * methods catch nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtils {

    /**
     * Codes returned by getDeviceType, which picks among 1, 2 and 3.
     */
    public final static int DEVICE_KIND_1 = 1;
    public final static int DEVICE_KIND_2 = 2;
    public final static int DEVICE_KIND_3 = 3;
    public final static int DEVICE_KIND_4 = 4;
    public final static int DEVICE_KIND_5 = 5;
    public final static int DEVICE_KIND_6 = 6;

    /**
     * Stays null until getDeviceId stores a value after a permitted lookup, so a denied permission
     * is retried on the next call.
     */
    private static String cachedDeviceId; // 缓存device id
    /**
     * -1 marks the value as not resolved yet, and getReflectedDimension keeps retrying while it
     * stays -1.
     */
    private static int cachedReflectedDimension = -1; // 缓存反射得到的尺寸
    private static String cachedValue = "";

    /**
     * get resource dimension.
     */
    public static int getResourceDimension(Context context) {
        // Stays 0 when the decoded identifier is not found, so callers get 0 pixels rather than an
        // exception from getDimensionPixelSize.
        int result = 0;
        if (context.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            // Same lookup as the check above; getIdentifier returns 0 for a missing resource,
            // which is why the existence test compares against 0.
            int resourceId = context.getResources().getIdentifier(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String getSimOperator3(Context context) {
        // Returned unchanged when context is null or the lookup throws; otherwise getSimOperator's
        // result replaces it, whatever that result is.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = telephonyManager.getSimOperator();
            } catch (Throwable e) {
                // ignore
            }
        }
        return result;
    }

    /**
     * get clipboard text.
     *
     * @return CharSequence
     */
    public static CharSequence getClipboardText(Context context) {
        // Null is returned when the service lookup or getText throws.
        CharSequence clipboardText = null;
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            clipboardText = clipboard.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clipboardText;
    }

    public static String getNetworkType(Context context) {
        // Remains empty when there is no active network or any lookup throws, so an empty result
        // means unknown rather than a type.
        String netType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return netType;  // 返回空字串
            }
            // Wi-Fi, mobile and every other transport each map to their own decoded label, and
            // mobile is further split by subtype.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into three buckets: the EDGE/GPRS/CDMA group, the
                // UMTS/EVDO/HSPA group, and everything else through default, so an unlisted
                // subtype gets the default label.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case 11:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * 动态权限申请
     */
    public static void requestPermission(Activity activity) {
        // Runtime permission checks exist only from Android M, so older versions and a null
        // activity skip the request.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                    StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                // 0 is the request code for permission.
                String[] perms = {
                };
                // Request code 0 is what the activity receives back in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, perms, 0);
            }
        }
    }

    public static String getAppChannel(Context context) {
        // The channel comes from the app provider registered with ComponentManager; the context
        // argument is not consulted.
        return ComponentManager.Companion.getInstance().getAppProvider().getAppChannel();
    }

    public static int getReflectedDimension(Context context) {
        // Returns the cached pixel size without repeating reflection once a lookup has succeeded.
        if (cachedReflectedDimension != -1) {
            return cachedReflectedDimension;
        }
        try {
            // 反射读取资源 id 后取尺寸
            final Class<?> clazz = Class.forName(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The field is read from an instance, so the class needs an accessible no-argument
            // constructor. The field value is parsed as a resource id: a value whose toString is
            // "17" becomes id 17 and is then converted to pixels.
            final Object object = clazz.newInstance();
            final int height = Integer.parseInt(clazz
                    .getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(object)
                    .toString());
            // Written only on success; any failure in loading, instantiating, reading or parsing
            // leaves -1, and that -1 is returned.
            cachedReflectedDimension = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedReflectedDimension;
    }

    /**
     * 获取设备类型
     */
    public static int getDeviceType() {
        // The manufacturer match is tested first, so a device that also matches the brand keywords
        // still yields DEVICE_KIND_2. No match gives DEVICE_KIND_1.
        if (DeviceRomDetector.isManufacturerMatch()) {
            return DEVICE_KIND_2;
        } else if (DeviceRomDetector.brandContainsKeywordsB()) {
            return DEVICE_KIND_3;
        } else {
            return DEVICE_KIND_1;
        }
    }

    /**
     * 将 view 的高度设为反射得到的尺寸
     */
    public static void setViewHeightToReflectedDimension(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Can be -1 when reflection fails, and -1 is the value LayoutParams use for
            // MATCH_PARENT.
            int dimension = getReflectedDimension(context);
            // A view with no layout params yet is left unchanged.
            if (layoutParams != null) {
                layoutParams.height = dimension;
                // Setting the params again requests a new layout, which changing the height field
                // alone would not do.
                view.setLayoutParams(layoutParams);
            }
        }
    }

    public static String getCountryCode(Context context) {
        // The default locale supplies the language in both branches and the country only in the
        // fallback.
        Locale locale = Locale.getDefault();
        String result = null;
        try {
            TelephonyManager telephonyManager = (
                    TelephonyManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                // Both parts are lowercased and joined through the decoded format string, so a SIM
                // country of "US" contributes "us".
                result = telephonyManager.getSimCountryIso();
                if ((result != null) && (!result.equals(""))) {
                    result = String.format(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            locale.getLanguage().toLowerCase(), result.toLowerCase());
                }
            }
        } catch (Throwable e) {
            // ignore
        }
        // Reached when the telephony service is missing, throws, or reports an empty SIM country.
        // The locale's own country then replaces the SIM value.
        if ((result == null) || (result.equals(""))) {
            result = String
                    .format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            locale.getLanguage().toLowerCase(),
                            locale.getCountry().toLowerCase());
        }
        if (result == null) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return result;
    }

    public static void copyToClipboard(Context context, String content) {
        final ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Nothing is caught here, so a missing service or a failing setText reaches the caller.
        clipboardManager.setText(content);
    }

    public static String getTimeZoneName() {
        // false excludes daylight saving from the short name, and the name is rendered in the
        // default locale.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public static String getTimeZoneId() {
        // The region id of the default zone, which does not depend on locale.
        return TimeZone.getDefault().getID();
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getDefaultDisplay().getMetrics(displayMetrics);
        // Joins width and height with a decoded separator in that order. For example, 1080 and
        // 2340 pixels give "1080", the separator, then "2340"; rotating the screen swaps the two
        // numbers.
        return displayMetrics.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayMetrics.heightPixels;
    }

    /**
     * 检测手机是否有网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isConnected = false;
        if (context != null) {
            // Only NoSuchFieldError is caught, so any other exception from the service or
            // NetworkInfo reaches the caller.
            try {
                ConnectivityManager conn = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (conn != null) {
                    NetworkInfo info = conn.getActiveNetworkInfo();
                    // An active network that is not yet connected counts as unavailable.
                    if (info != null && info.isConnected()) {
                        isConnected = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return isConnected;
    }

    /**
     * Loads a class and a static method taking two Strings, both by decoded name, and calls it
     * with argument and fallback. Any exception returns fallback, and a null from the method is
     * passed through as is.
     */
    private static String invokeReflectedGetter(String argument, String fallback) {
        try {
            Class clazz = Class.forName(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Class[]{String.class, String.class});
            // The class object is passed as the receiver, which reflection ignores for a static
            // method.
            return (String) method.invoke(clazz, new Object[]{argument, fallback});
        } catch (Exception e) {
        }
        return fallback;
    }

    public static int getScreenWidth(Context context) {
        // The raw width in pixels of the default display, taken with no exception handling.
        return ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay()
                .getWidth();
    }

    public static boolean isSpecialDevice() {
        // Short-circuit OR over seven checks, so evaluation stops at the first match and the later
        // checks are skipped.
        return DeviceRomDetector.brandContainsKeywordC()
                || DeviceRomDetector.brandContainsKeywordsA()
                || DeviceRomDetector.isBoardMatch()
                || DeviceRomDetector.brandContainsKeywordsB()
                || DeviceRomDetector.isModelMatchB()
                || DeviceRomDetector.isModelMatchA()
                || DeviceRomDetector.isManufacturerMatch();
    }

    public static boolean isWifiConnected(Context context) {
        try {
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // True only if an active network exists, is connected and has the Wi-Fi type;
                    // a connected mobile network returns false.
                    return (networkInfo != null)
                            && (networkInfo.isConnected())
                            && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取设备id
     * Android 10 及以上或 AppPrefs 标志为真时返回空字符串, 否则返回缓存或新获取的 id
     */
    public static String getDeviceId(Context context) {
        // These early returns leave cachedDeviceId untouched, so both the version and the AppPrefs
        // flag are checked again on every call.
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }
        if (AppPrefs.getInstance().isStoredFlag()) {
            return "";
        }
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }
        // Nothing is caught here: a null context or a throwing getDeviceId reaches the caller.
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing service or a denied permission leaves the cache null and returns null, which
        // is different from the empty string of the early returns.
        if (tm != null
                && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            cachedDeviceId = tm.getDeviceId();
        }
        return cachedDeviceId;
    }

    public static String getSimCountryCode(Context context) {
        String result = null;
        try {
            TelephonyManager telephonyManager = (
                    TelephonyManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                // A null ISO makes toLowerCase throw, the catch swallows it, and the locale
                // country is used instead.
                result = telephonyManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable e) {
            // ignore
        }
        if ((result == null) || (result.equals(""))) {
            Locale locale = Locale.getDefault();
            result = locale.getCountry().toLowerCase();
        }
        return result;
    }

}
