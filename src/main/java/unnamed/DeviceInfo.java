/*
 * Static helpers that read facts about the app and device from a Context: package version, screen
 * size and class, active network and its type, SIM operator and country, line number, device and
 * Android IDs, and local IP and MAC. Two pieces of state are shared: an SDK-held id, written once
 * through setCachedId and read through get and getCachedId, and a memoized tablet check.
 * getMacAddress relies on getLocalIpAddress to pick the interface. Most helpers catch failures and
 * return a default ("", 0, false or null) instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {

	/**
	 * Evaluated once when the class loads: true when SDK_INT is 19 or higher.
	 */
	public final static boolean hasKitKat = Build.VERSION.SDK_INT >= 19;

	/**
	 * Written only by setCachedId while it is still null or empty. Nothing in this class clears
	 * it, so the first non-empty id stays for the life of the process.
	 */
	private static String cachedId;

	/** The device's id as the SDK keeps it, "" while it has none. */
	public static String get() {
		// The Application from AppUtils3 is only passed along; getCachedId ignores its argument,
		// so the result depends on cachedId alone.
		return getCachedId(AppUtils3.getApplication());
	}

	public static String getCachedId(final Context ctx) {
		// Null and empty both map to "", so callers never receive null.
		return TextUtils.isEmpty(cachedId) ? "" : cachedId;
	}

	private static boolean isLargeScreen(final Context context) {
		final Configuration config = context.getResources().getConfiguration();
		// Keeps only the screen-size bits. LARGE and XLARGE pass the >= test, so a NORMAL-size
		// phone returns false.
		final int layout = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static int getVersionCode(final Context ctx) {
		// Stays 0 if the package lookup throws; the exception is printed and swallowed.
		int versionCode = 0;
		try {
			versionCode =
					ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static boolean isNetworkConnected(final Context context) {
		// False for a null context, a null service, no active network, or a network that isn't
		// connected. Only NoSuchFieldError is caught, so other exceptions reach the caller.
		boolean flag = false;
		if (context != null) {
			try {
				final ConnectivityManager connectivity = (ConnectivityManager) context
						.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (connectivity != null) {
					final NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
					if (networkinfo != null) {
						flag = networkinfo.isConnected();
					}
				}
			} catch (final NoSuchFieldError e) {
				e.printStackTrace();
			}
		}
		return flag;
	}

	public static String getVersionName(final Context ctx) {
		// Stays "" when the package lookup throws.
		String versionName = "";
		try {
			versionName =
					ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Together with resultCached, memoizes isTablet: the first call computes from its context, and
	 * later calls return this stored value whatever context they pass.
	 */
	private static boolean cachedResult = false;
	private static boolean resultCached = false;

	public static boolean isTablet(final Context context) {
		if (resultCached) {
			return cachedResult;
		}
		resultCached = true;
		cachedResult = isLargeScreen(context);
		return cachedResult;
	}

	public static String getDeviceId2(final Context context) {
		// No null check and no catch, so a null service or any exception from getDeviceId reaches
		// the caller.
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		return tm.getDeviceId();
	}

	public static int getScreenWidth(final Context context) {
		// Current width in pixels from the resources' display metrics, so it follows the
		// orientation at the time of the call.
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 获取当前手机的网络
	 */
	public static String getNetworkType(final Context c) {
		// Returns "" when there is no active network or on any exception. Otherwise it picks one
		// label for Wi-Fi, another for non-Wi-Fi, non-mobile types, and for mobile networks a
		// label chosen by subtype bucket.
		String nettype = "";
		try {
			final ConnectivityManager cm = (ConnectivityManager) c.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			final NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni == null) {
				return "";
			}
			if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
				nettype = StringDecoder.decode(new byte[]{}, new byte[]{});
			} else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
				// Mobile subtypes fall into three listed buckets: 1xRTT/EDGE/GPRS/CDMA/IDEN, the
				// EVDO/HSPA/UMTS family, and LTE. Any unlisted subtype takes the default label.
				switch (ni.getSubtype()) {
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					nettype = StringDecoder.decode(new byte[]{}, new byte[]{});
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
				case TelephonyManager.NETWORK_TYPE_UMTS:
					nettype = StringDecoder.decode(new byte[]{}, new byte[]{});
					break;
				case TelephonyManager.NETWORK_TYPE_LTE:
					nettype = StringDecoder.decode(new byte[]{}, new byte[]{});
					break;
				default:
					nettype = StringDecoder.decode(new byte[]{}, new byte[]{});
					break;
				}

			} else {
				nettype = StringDecoder.decode(new byte[]{}, new byte[]{});
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return nettype;
	}

	public static String getSimOperator2(final Context ctx) {
		// This default is what comes back if ctx is null or the lookup throws; any Throwable is
		// swallowed silently.
		String networkOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
		if (ctx != null) {
			try {
				final TelephonyManager manager =
						(TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

				networkOperator = manager.getSimOperator();
			} catch (final Throwable e) {
			}
		}
		return networkOperator;
	}

	/**
	 * Uses the default display's metrics. For example, a width of 1080 and a height of 1920 yield
	 * "1080", a separator string, then "1920".
	 */
	public static String getScreenResolution(final Context context) {
		final DisplayMetrics dm = new DisplayMetrics();
		final Display display =
				((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
						.getDefaultDisplay();
		display.getMetrics(dm);
		final int width = dm.widthPixels;
		final int height = dm.heightPixels;
		return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
	}

	/**
	 * Finds the interface that owns the address chosen by getLocalIpAddress. Any exception returns
	 * null, including a null address or an interface with no hardware address.
	 */
	public static String getMacAddress() {
		try {
			final byte[] AddBy =
					NetworkInterface.getByInetAddress(getLocalIpAddress()).getHardwareAddress();
			final StringBuffer AddStr = new StringBuffer();

			for (int i = 0; i < AddBy.length; i++) {
				if (i != 0) {
					AddStr.append(':');
				}
				// Masking with 255 turns the signed byte into 0–255 before hex conversion, and
				// single digits get a leading '0'. For example, bytes 0x0A and 0xF3 become "0A:F3"
				// after joining and upper-casing.
				final String str = Integer.toHexString(AddBy[i] & 255);
				AddStr.append(str.length() == 1 ? '0' + str : str);
			}
			return AddStr.toString().toUpperCase();
		} catch (final Exception e) {
			return null;
		}
	}

	/**
	 * Prefers the SIM's country ISO code, formatted together with the default locale's language.
	 * When the SIM gives null or "", or the lookup throws, it falls back to the locale's own
	 * country. Both parts are lower-cased first, so language "en" with SIM ISO "US" passes "en"
	 * and "us" to the format pattern.
	 */
	public static String getLocaleString(final Context ctx) {
		final Locale locale = Locale.getDefault();
		String nationCode = null;
		try {
			final TelephonyManager m =
					(TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

			if (m != null) {
				nationCode = m.getSimCountryIso();
				if (nationCode != null && !nationCode.equals("")) {
					nationCode =
							String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
									locale.getLanguage().toLowerCase(), nationCode.toLowerCase());

				}
			}
		} catch (final Throwable e) {
		}

		if (nationCode == null || nationCode.equals("")) {
			nationCode =
					String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
							locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
		}

		return nationCode == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : nationCode;
	}

	/**
	 * True only for a connected active network whose type is 1, the value of
	 * ConnectivityManager.TYPE_WIFI.
	 */
	public static boolean isWifiConnected(final Context context) {
		boolean flag = false;
		if (context != null) {
			try {
				final ConnectivityManager connectivity = (ConnectivityManager) context
						.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (connectivity != null) {
					final NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
					flag = networkinfo != null && networkinfo.isConnected()
							&& networkinfo.getType() == 1;
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		return flag;
	}

	/**
	 * Walks the interfaces in enumeration order and returns the first non-loopback address whose
	 * host string doesn't contain the decoded substring. It returns null if none qualifies or if
	 * listing the interfaces throws SocketException.
	 */
	public static InetAddress getLocalIpAddress() {
		InetAddress inetAddress = null;
		try {
			final Enumeration<NetworkInterface> en =
					NetworkInterface.getNetworkInterfaces();
			while (en.hasMoreElements()) {
				final NetworkInterface nif =
						en.nextElement();
				final Enumeration<InetAddress> inet = nif.getInetAddresses();
				while (inet.hasMoreElements()) {
					inetAddress = inet.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& inetAddress.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
						break;
					} else {
						// Resetting to null is what lets the outer loop tell "found" from
						// "exhausted": only a qualifying address survives the inner loop and
						// triggers the outer break.
						inetAddress = null;
					}
				}

				if (inetAddress != null) {
					break;
				}
			}
		} catch (final SocketException ex) {
			ex.printStackTrace();
		}
		return inetAddress;
	}

	public static void setCachedId(final String id) {
		// First non-empty id wins; later calls are ignored once cachedId holds one.
		if (TextUtils.isEmpty(cachedId)) {
			cachedId = id;
		}
	}

	/**
	 * 获取SIM卡国家码
	 */

	public static String getSimCountryCode(final Context context) {

		// Falls back to the default locale's country, lower-cased, when the SIM gives null or ""
		// or the lookup throws. That fallback is "" if the locale has no country.
		String nationCode = null;

		try {
			final TelephonyManager m =
					(TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

			if (m != null) {
				nationCode = m.getSimCountryIso();
			}
		} catch (final Throwable e) {
		}

		if (nationCode == null || nationCode.equals("")) {
			nationCode = Locale.getDefault().getCountry().toLowerCase();
		}
		return nationCode;
	}

	public static String getPhoneNumber(final Context context) {
		// "" for a null context; otherwise whatever getLine1Number returns, with no null check on
		// the service and no catch.
		String phoneNumber = "";
		if (context != null) {
			final TelephonyManager tm =
					(TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			phoneNumber = tm.getLine1Number();
		}
		return phoneNumber;
	}

	public static String getAndroidId(final Context context) {
		// Null for a null context; otherwise the Settings.Secure value stored under the decoded
		// key name.
		String androidId = null;
		if (context != null) {
			androidId = Settings.Secure.getString(context.getContentResolver(),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return androidId;
	}
}
