/*
 * Reads device, network, telephony, display and package facts from Android system services and
 * returns them as plain values. Several getters memoize in static fields (IMEI, MAC address,
 * secure-settings ID, location, first-install time, tablet flag), but each uses its own test for
 * "already known": non-null, greater than zero, or a separate checked flag. getDeviceId chains
 * through the ApplicationContextKey fetched from ModuleRegistry, getIdByKey, IdProvider and
 * finally getSecureSettingsId. getUserAgent and getCachedSystemProperty return null until the task
 * scheduled by initUserAgent has stored values. Each method records a start time and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Utilitas untuk mengambil informasi perangkat, jaringan, dan aplikasi.
 */
public class DeviceInfoUtils {
    /**
     * Computed once at class load from the running platform's API level; true on Android 4.4 (API
     * 19) and above.
     */
    public static final boolean isApi19Plus = Build.VERSION.SDK_INT >= 19;
    /**
     * Cache for getImei; null means "not looked up yet" and makes the next call query
     * TelephonyManager again, while an empty string is returned as-is on every later call.
     */
    private static String imei = null;
    /**
     * Cache for getMacAddress; only a non-null result is stored, so an empty string from the
     * network-interface path is kept but a null from the Wi-Fi path is retried.
     */
    private static String macAddress = null;
    /**
     * Filled only through setUserAgent, normally by the task that initUserAgent schedules; stays
     * null until that task finishes.
     */
    private static String userAgent;
    /**
     * Holds the System.getProperty value read by the initUserAgent task; initUserAgent treats a
     * non-null value here as "already loaded".
     */
    private static String cachedSystemProperty;
    /**
     * Shared cache for getSecureSettingsId and getDeviceId; once non-null it is returned without
     * consulting network readiness or Settings.Secure again.
     */
    private static String secureSettingsId;
    /**
     * Two-element array {longitude, latitude} from the most accurate provider fix; once set it is
     * returned on every later call, so it never refreshes within the process.
     */
    private static double[] lastLocation;
    /**
     * Zero means "not loaded"; a failed lookup leaves it at zero, so getFirstInstallTime retries
     * on the next call.
     */
    private static long firstInstallTime;
    /**
     * Set once initUserAgent has scheduled its loader and never cleared here, so at most one
     * loader is scheduled per process.
     */
    private static boolean userAgentLoading;

    /**
     * Set before isTabletScreen runs, so isTablet is computed at most once per process.
     */
    private static boolean tabletChecked;
    private static boolean isTablet;

    /**
     * Memeriksa apakah aplikasi memiliki izin App Ops.
     *
     * @param context Android Context
     * @return true jika Izin aplikasi op diberikan, lain false.
     */
    public static boolean hasAppOpsPermission(Context context) {
        // Result of the App Ops check; assigned only inside the try, so every exception path
        // returns false instead.
        boolean retval;
        // This start-time and threshold-print pattern repeats in each method and does not change
        // any return value.
        long start = System.currentTimeMillis();
        // AppOpsManager exists only from API 19; older devices skip the check and are treated as
        // granted.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                // Mode 0 is AppOpsManager.MODE_ALLOWED, so ignored, errored or default modes all
                // yield false.
                retval = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName) == 0;
            } catch (Exception e) {
                e.printStackTrace();
                if (System.currentTimeMillis() - start > 1708940598345L) {
                    System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A missing package (NameNotFoundException) or a failed cast of the system service
                // lands here and reports the permission as not granted.
                return false;
            }

            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return retval;
        } else {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Pre-API-19 platforms have no per-op permission model, so true is returned
            // unconditionally.
            return true;
        }
    }

    public static int getScreenWidth(Context context) {
        long start = System.currentTimeMillis();
        // Filled in place by getMetrics; widthPixels is the width of the area available to the app
        // on the default display, which can be smaller than the physical panel.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getDefaultDisplay()
                .getMetrics(dm);
        int width = dm.widthPixels;
        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return width;
    }

    /**
     * Ambil IMSI (subscriber ID) dari SIM.
     *
     * @param context Android Context
     * @return IMSI, atau nilai cadangan jika tidak dapat dibaca
     */
    public static String getImsi(Context context) {
        long start = System.currentTimeMillis();
        // Gates on the app's targetSdkVersion rather than the device API level, so an app
        // targeting 29 or higher always receives the fallback, even on older devices.
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // Returned without a null check, so a device without a readable SIM can make this
            // method return null rather than the fallback.
            String subscriberId = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSubscriberId();
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return subscriberId;
        }

        // Reached both for apps targeting API 29+ and when the phone-state permission is not
        // granted; both cases share this fallback value.
        String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return fallback;
    }

    public static boolean isWifiConnected(Context context) {
        long start = System.currentTimeMillis();

        try {
            // A null context or a missing ConnectivityManager falls through to false instead of
            // throwing.
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // Type 1 is ConnectivityManager.TYPE_WIFI; a connected mobile or Ethernet
                    // network therefore returns false here.
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == 1) {
                        if (System.currentTimeMillis() - start > 1708940598345L) {
                            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Dapatkan jenis jaringan aktif.
     *
     * @param context Android Context
     * @return jenis jaringan saat ini, atau string kosong jika tidak ada jaringan
     */
    public static String getNetworkType(Context context) {
        long start = System.currentTimeMillis();
        // Starts empty so that an exception before any assignment still yields an empty string.
        String netType = "";

        try {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            // No active network returns "" immediately, which callers can treat as offline.
            if (networkInfo == null) {
                if (System.currentTimeMillis() - start > 1708940598345L) {
                    System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return "";
            }

            // Type 1 is TYPE_WIFI and type 0 is TYPE_MOBILE; any other type, such as Ethernet or
            // VPN, takes the final else branch.
            if (networkInfo.getType() == 1) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == 0) {
                // Subtypes are TelephonyManager NETWORK_TYPE_* codes; for example subtype 13 (LTE)
                // takes its own branch, while 1 and 2 (GPRS, EDGE) share one.
                switch (networkInfo.getSubtype()) {
                    case 1:
                    case 2:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        // Subtypes not listed above, including 0 (unknown), 16 and codes above 17,
                        // get this default label.
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            // Any exception is swallowed; netType keeps whatever value it had, usually the empty
            // string.
            ;
        }

        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return netType;
    }

    @SuppressLint({"HardwareIds"})
    public static String getImei(Context context) {
        long start = System.currentTimeMillis();

        // Any non-null cached value short-circuits, including an empty string stored on API 29+.
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }

            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return imei;
        } else {
            String imeiValue = null;
            // The network-readiness flag on this registered object gates whether the hardware ID
            // may be read at all.
            ApplicationContextKey applicationContextKey = ModuleRegistry.getRegistered(ApplicationContextKey.class);
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 29 ordinary apps cannot read the IMEI, so an empty string is cached and
            // every later call returns it without retrying.
            if (sdkInt >= 29) {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                imeiValue = "";
            } else if (applicationContextKey.isNetworkReady()
                    && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getImei exists from API 26; older levels use the older getDeviceId.
                imeiValue = sdkInt >= 26 ? telephonyManager.getImei() : telephonyManager.getDeviceId();
                if (imeiValue == null) {
                    imei = "";
                    LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imeiValue);
                }
            } else {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Stores whatever was obtained; if permission or readiness was missing, imeiValue is
            // still null, so the next call tries again.
            imei = imeiValue;
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return imeiValue;
        }
    }

    /**
     * Reads an integer Settings.Secure entry with default 0, so a missing entry counts as
     * disabled; any Throwable also yields false.
     */
    public static boolean isSecureSettingEnabled(Context context) {
        long start = System.currentTimeMillis();

        int settingValue;
        try {
            settingValue = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable e) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return settingValue != 0;
    }

    /**
     * Used by getMacAddress on API 24 and above; returns the hardware address of the interface
     * whose name matches case-insensitively, or "" when none matches or its address is
     * unavailable.
     */
    private static String getMacFromNetworkInterface() {
        long start = System.currentTimeMillis();

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface anInterface;
            // Tanpa hasMoreElements: setelah habis, nextElement melempar exception dan hasilnya string kosong
            do {
                anInterface = interfaces.nextElement();
                if (anInterface == null) {
                    if (System.currentTimeMillis() - start > 1708940598345L) {
                        System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return "";
                }
            } while (!anInterface.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));

            byte[] macBytes = anInterface.getHardwareAddress();
            // Interfaces without a hardware address, or whose address the platform withholds, give
            // null and produce an empty result.
            if (macBytes == null) {
                if (System.currentTimeMillis() - start > 1708940598345L) {
                    System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return "";
            }

            StringBuilder res = new StringBuilder();
            for (byte macSegment : macBytes) {
                // Each byte is formatted separately through the decoded format string and
                // appended, so a six-byte address produces six formatted segments.
                res.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), macSegment));
            }

            if (!TextUtils.isEmpty(res)) {
                // Removes the single trailing character after the last segment; it is skipped when
                // no bytes were appended, so an empty array cannot cause an index error.
                res.deleteCharAt(res.length() - 1);
            }

            String mac = res.toString();
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return mac;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Reached when any step throws, including running out of interfaces as noted above.
        return "";
    }

    /**
     * Schedules a one-time load of the WebView user agent and a system property through
     * HandlerUtils.execute; callers read the results later through getUserAgent and
     * getCachedSystemProperty.
     */
    public static void initUserAgent(final Context context) {
        long start = System.currentTimeMillis();
        // A second call after scheduling returns at once, even if the scheduled task has not
        // finished.
        if (userAgentLoading) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Skips scheduling when either value is already present, so a value set earlier through
        // setUserAgent or setCachedSystemProperty prevents a reload.
        if (userAgent == null && cachedSystemProperty == null) {
            HandlerUtils.execute(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();

                    // Property first, then user agent: if WebSettings.getDefaultUserAgent throws,
                    // the property is still stored and the user agent stays null.
                    try {
                        DeviceInfoUtils.setCachedSystemProperty(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        DeviceInfoUtils.setUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    if (System.currentTimeMillis() - start > 1708940598345L) {
                        System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
            // Set after execute is called, so calls made between scheduling and this assignment
            // could schedule another loader.
            userAgentLoading = true;
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Stores the value and returns it unchanged, so the call can be used inline; a null argument
     * clears the cache.
     */
    public static String setUserAgent(String ua) {
        long start = System.currentTimeMillis();
        userAgent = ua;
        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ua;
    }

    /**
     * Same logic as isSecureSettingEnabled, applied to a different Settings.Secure key: a missing
     * entry or any Throwable yields false, and any non-zero value yields true.
     */
    public static boolean isSecureSettingFlagSet(Context context) {
        long start = System.currentTimeMillis();

        int settingValue;
        try {
            settingValue = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable e) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return settingValue != 0;
    }

    public static long getFirstInstallTime(Context context) {
        long start = System.currentTimeMillis();
        // Only a positive timestamp counts as cached; a zero from a failed lookup is not cached.
        if (firstInstallTime > 0L) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return firstInstallTime;
        } else {
            // This local shadows the static field of the same name, so the class-qualified write
            // below is what fills the cache.
            long firstInstallTime = 0L;
            PackageManager pm = context.getPackageManager();

            try {
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                firstInstallTime = packageInfo.firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            DeviceInfoUtils.firstInstallTime = firstInstallTime;
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return firstInstallTime;
        }
    }

    /**
     * Tries the settings-backed lookup first and falls back to the system-backed one with the same
     * key; empty or null results from both give "", never null.
     */
    public static String getIdByKey(Context context, String key) {
        long start = System.currentTimeMillis();
        String symIdKey = IdProvider.getIdFromSettings(context, key);
        if (TextUtils.isEmpty(symIdKey)) {
            String systemId = IdProvider.getIdFromSystem(context, key);
            if (TextUtils.isEmpty(systemId)) {
                if (System.currentTimeMillis() - start > 1708940598345L) {
                    System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return "";
            } else {
                if (System.currentTimeMillis() - start > 1708940598345L) {
                    System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return systemId;
            }
        } else {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return symIdKey;
        }
    }

    public static int getCpuCount() {
        long start = System.currentTimeMillis();
        // Reports the processors available to the VM now, which can change at runtime, so the
        // value is not cached.
        int cpuCount = Runtime.getRuntime().availableProcessors();
        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return cpuCount;
    }

    public static int getScreenHeight(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getDefaultDisplay()
                .getMetrics(dm);
        int height = dm.heightPixels;
        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return height;
    }

    /**
     * Delegates to PhoneUtils; any Throwable is treated as a ready SIM, so failures err toward
     * true.
     */
    public static boolean isSimReady() {
        long start = System.currentTimeMillis();

        try {
            boolean ready = PhoneUtils.isSimCardReady();
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ready;
        } catch (Throwable e) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
    }

    /**
     * Caches the large-screen result for the life of the process; if isTabletScreen throws after
     * the flag is set, later calls return the default false.
     */
    public static boolean isTabletDevice(Context context) {
        long start = System.currentTimeMillis();
        if (tabletChecked) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return isTablet;
        }
        tabletChecked = true;
        isTablet = isTabletScreen(context);
        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isTablet;
    }

    public static boolean isNetworkConnected(Context context) {
        long start = System.currentTimeMillis();

        try {
            // Returns true for any connected active network, whatever its type; a null context or
            // missing service yields false.
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        if (System.currentTimeMillis() - start > 1708940598345L) {
                            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Stores and returns the value unchanged; a null argument lets initUserAgent schedule a new
     * load if userAgent is also null.
     */
    public static String setCachedSystemProperty(String value) {
        long start = System.currentTimeMillis();
        cachedSystemProperty = value;
        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static int getVersionCode(Context context) {
        long start = System.currentTimeMillis();
        // Stays 0 when the package lookup fails, so callers cannot tell a failure from a real
        // version code of 0.
        int versionCode = 0;

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return versionCode;
    }

    /**
     * Resolves an ID in priority order: the registered non-empty fallback ID, then (in debug mode
     * only) the keyed ID and the property ID, then the cached or freshly read secure-settings ID.
     */
    public static String getDeviceId(Context context) {
        long start = System.currentTimeMillis();
        ApplicationContextKey applicationContextKey = ModuleRegistry.getRegistered(ApplicationContextKey.class);
        String defaultId;
        if (applicationContextKey != null) {
            String customId = applicationContextKey.getFallbackId();
            if (!TextUtils.isEmpty(customId)) {
                if (System.currentTimeMillis() - start > 1708940598345L) {
                    System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return customId;
            }
        }

        // In debug mode, a constant key first goes through getIdByKey (settings, then system) and
        // then through the property lookup; the first non-empty result wins.
        if (applicationContextKey != null && applicationContextKey.isDebug()) {
            defaultId = getIdByKey(context, applicationContextKey.getConstantKey());
            if (!TextUtils.isEmpty(defaultId)) {
                if (System.currentTimeMillis() - start > 1708940598345L) {
                    System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return defaultId;
            }

            defaultId = IdProvider.getIdFromProperty(context, applicationContextKey.getConstantKey());
            if (!TextUtils.isEmpty(defaultId)) {
                if (System.currentTimeMillis() - start > 1708940598345L) {
                    System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return defaultId;
            }
        }

        // Reached in release builds or when the debug lookups are empty; a previously cached
        // secure-settings ID is preferred over a fresh read.
        String cachedId = secureSettingsId;
        if (cachedId != null) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cachedId;
        } else if (!applicationContextKey.isNetworkReady()) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        } else {
            // getSecureSettingsId also writes the cache itself, so this non-empty check adds no
            // extra filtering.
            String id = getSecureSettingsId(context);
            if (!TextUtils.isEmpty(id)) {
                secureSettingsId = id;
            }

            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return id;
        }
    }

    /**
     * Kembalikan nilai yang disimpan oleh {@link #setCachedSystemProperty(String)}.
     */
    public static String getCachedSystemProperty() {
        long start = System.currentTimeMillis();
        String value = cachedSystemProperty;
        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Baca ID dari Settings.Secure dan simpan di cache.
     *
     * @param context Android Context
     * @return ID, string kosong jika dinonaktifkan, atau null jika context null
     */
    public static String getSecureSettingsId(Context context) {
        long start = System.currentTimeMillis();
        // Any non-null value, including an empty string, is served from cache.
        if (secureSettingsId != null) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return secureSettingsId;
        } else if (!ModuleRegistry.getRegistered(ApplicationContextKey.class).isNetworkReady()) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        } else {
            String id = null;
            if (context != null) {
                // The read value is cached even when it is null or empty, so a null cache still
                // allows a retry but an empty one does not.
                id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                secureSettingsId = id;
            }

            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return id;
        }
    }

    public static boolean isManufacturerMatch() {
        long start = System.currentTimeMillis();
        // A null Build.MANUFACTURER is replaced with a decoded default before comparing; otherwise
        // surrounding whitespace is trimmed.
        String manufacturer = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
        // Calling equalsIgnoreCase on the decoded constant rather than on the device value means
        // the comparison is case-insensitive and cannot throw on null.
        boolean matched = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return matched;
    }

    public static String getMacAddress(Context context) {
        long start = System.currentTimeMillis();
        // Any non-null cached value, including "", is returned without querying again.
        if (macAddress != null) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return macAddress;
        } else {
            String value = null;
            int sdkInt = Build.VERSION.SDK_INT;
            boolean isMarshmallow = sdkInt >= 23;
            boolean isNougat = sdkInt >= 24;
            // Picks a source by API level: below 23 the Wi-Fi manager, exactly 23 a shell command,
            // 24 and above the network interfaces; for example API 23 goes to getMacFromShell.
            if (!isMarshmallow) {
                value = getWifiMacAddress(context);
            } else if (!isNougat) {
                value = getMacFromShell();
            } else {
                value = getMacFromNetworkInterface();
            }

            // Only non-null results are cached; the Wi-Fi path can return null when no connection
            // info exists, so that case is retried.
            if (value != null) {
                macAddress = value;
                if (System.currentTimeMillis() - start > 1708940598345L) {
                    System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return value;
            } else {
                if (System.currentTimeMillis() - start > 1708940598345L) {
                    System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return value;
            }
        }
    }

    /**
     * Returns null until the initUserAgent task has stored a value.
     */
    public static String getUserAgent() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return userAgent;
    }

    /**
     * @return {longitude, latitude} dari lokasi terakhir yang paling akurat, atau null
     */
    public static double[] getLastKnownLocation(Context context) {
        long start = System.currentTimeMillis();
        // A found location is reused for all later calls, so movement after the first fix is not
        // reflected.
        if (lastLocation != null) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return lastLocation;
        } else if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else if (!isLocationEnabled(context)) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Location bestLocation = null;
            // Passing true limits the list to enabled providers, so disabled ones are never
            // queried.
            List<String> providers = locationManager.getProviders(true);
            Iterator<String> providerIterator = providers.iterator();

            while (providerIterator.hasNext()) {
                String provider = providerIterator.next();
                Location l = locationManager.getLastKnownLocation(provider);
                // Accuracy is a radius in metres, so smaller is better; with fixes of 20 m and 5 m
                // the 5 m fix wins, and providers with no last fix are skipped.
                if (l != null && (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy())) {
                    bestLocation = l;
                }
            }

            if (bestLocation != null) {
                // Longitude comes first, then latitude, which is the reverse of the usual lat/long
                // order.
                lastLocation = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
                if (System.currentTimeMillis() - start > 1708940598345L) {
                    System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return lastLocation;
            } else {
                if (System.currentTimeMillis() - start > 1708940598345L) {
                    System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }
        }
    }

    public static String getSimOperator4(Context context) {
        long start = System.currentTimeMillis();
        // Starts from a decoded default that is returned when the context is null or the lookup
        // throws.
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            if (context != null) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getSimOperator returns the MCC+MNC digits of the SIM, and may return an empty
                // string when no SIM is present; that empty value replaces the default.
                operator = telephonyManager.getSimOperator();
            }
        } catch (Throwable e) {
            ;
        }

        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return operator;
    }

    /**
     * Same trimming and case-insensitive comparison as isManufacturerMatch, against a different
     * decoded constant.
     */
    public static boolean isManufacturerMatchAlt() {
        long start = System.currentTimeMillis();
        String str = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str);
        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private static String getWifiMacAddress(Context context) {
        long start = System.currentTimeMillis();
        // A null context returns "" rather than null, so getMacAddress caches it as the final
        // answer.
        if (context == null) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        } else {
            // The application context is used so that the Wi-Fi service lookup does not hold on to
            // an activity context.
            WifiManager wifiman = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            WifiInfo wifiInfo = null;
            try {
                wifiInfo = wifiman.getConnectionInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (wifiInfo == null) {
                if (System.currentTimeMillis() - start > 1708940598345L) {
                    System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Returning null here, not "", leaves getMacAddress's cache empty so the next call
                // tries again.
                return null;
            } else {
                String mac = wifiInfo.getMacAddress();
                if (!TextUtils.isEmpty(mac)) {
                    // Uppercased with a fixed locale so the hex letters do not depend on the
                    // device's language settings.
                    mac = mac.toUpperCase(Locale.ENGLISH);
                }

                if (System.currentTimeMillis() - start > 1708940598345L) {
                    System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return mac;
            }
        }
    }

    /**
     * Returns true when either of the two named providers is enabled; both being off means no
     * location lookup.
     */
    private static boolean isLocationEnabled(Context context) {
        long start = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean res1 = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean res2 = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = res1 || res2;
        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }

    public static String getCountryCode(Context context) {
        long start = System.currentTimeMillis();
        // The default locale supplies the language in both branches and the country only when the
        // SIM gives none.
        Locale locale = Locale.getDefault();
        String country = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                country = telephonyManager.getSimCountryIso();
                // When the SIM reports a country ISO, it is combined with the locale's language
                // through the decoded format, both lowercased.
                if (country != null && !country.equals("")) {
                    country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), country.toLowerCase()});
                }
            }
        } catch (Throwable e) {
            ;
        }

        // Falls back to the locale's own country when the SIM country is null, empty or
        // unavailable because of an exception.
        if (country == null || country.equals("")) {
            country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()});
        }

        if (country == null) {
            country = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return country;
    }

    /**
     * Membalik flag jika karakter terakhir dari ID aplikasi bernilai genap.
     */
    public static boolean applyAppSignatureParity(boolean flag) {
        long start = System.currentTimeMillis();
        Application application = ModuleRegistry.getRegistered(ApplicationContextKey.class).getApplication();
        String deviceId = application == null ? "" : DeviceInfoHelper.getDeviceId(application);
        // An application without a device ID, or an empty ID, returns false whatever flag was
        // passed in.
        if (TextUtils.isEmpty(deviceId)) {
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            // Only the character's numeric code is tested; for example '7' (55) is odd and returns
            // flag unchanged, while '4' (52) or 'b' (98) is even and returns the inverse.
            char lastChar = deviceId.charAt(deviceId.length() - 1);
            boolean result = lastChar % 2 == 1 ? flag : !flag;
            LogUtil.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis() - start > 1708940598345L) {
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    private static boolean isTabletScreen(Context context) {
        long start = System.currentTimeMillis();
        // Masking with 15 (SCREENLAYOUT_SIZE_MASK) keeps the size class; 3 is large and 4 is
        // xlarge, so both count, while normal (2) does not.
        boolean large = (context.getResources().getConfiguration().screenLayout & 15) >= 3;
        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return large;
    }

    /**
     * Equivalent to applyAppSignatureParity(true): true only when the device ID is non-empty and
     * its last character code is odd.
     */
    public static boolean isPackageSignatureValid() {
        long start = System.currentTimeMillis();
        boolean res = applyAppSignatureParity(true);
        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    public static String getSimCountryCode(Context context) {
        long start = System.currentTimeMillis();
        String code = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                // May return an empty string when no SIM is present, which triggers the locale
                // fallback below.
                code = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable e) {
            ;
        }

        // The fallback is the default locale's country lowercased, which can itself be "" for a
        // locale without a region, so the result is never null but may be empty.
        if (code == null || code.equals("")) {
            code = Locale.getDefault().getCountry().toLowerCase();
        }

        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return code;
    }

    /**
     * Used by getMacAddress on API 23 only; runs a shell command and returns the first output line
     * trimmed, or null if there is no output or an IOException occurs.
     */
    private static String getMacFromShell() {
        long start = System.currentTimeMillis();
        String mac = null;

        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader reader = new InputStreamReader(process.getInputStream());
            LineNumberReader lineNumberReader = new LineNumberReader(reader);
            String line = "";

            // Stops at the first non-null line; a command with no output leaves mac null.
            while (line != null) {
                line = lineNumberReader.readLine();
                if (line != null) {
                    mac = line.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return mac;
    }

    public static String getScreenResolution(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getDefaultDisplay()
                .getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // Width and height are joined with a decoded separator; for example 1080 and 2340 become
        // 1080, separator, 2340, as reported by getMetrics.
        String resolution = w + StringDecoder.decode(new byte[]{}, new byte[]{}) + h;
        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resolution;
    }

    public static String getVersionName(Context context) {
        long start = System.currentTimeMillis();

        String v;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            v = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed package lookup returns "", while a successful lookup passes versionName
            // through unchanged, even if it is null.
            v = "";
        }

        if (System.currentTimeMillis() - start > 1708940598345L) {
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
    }
}
