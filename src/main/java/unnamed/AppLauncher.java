/*
 * Static helpers that start Android activities from a Context and report success as a boolean
 * instead of throwing. openUrl and openDeepLink build an intent with a decoded action and
 * FLAG_ACTIVITY_NEW_TASK, then hand it to startIntent, which catches any exception from
 * startActivity and returns false. openAppStore chains these: it first tries a fixed decoded
 * address and falls back to openDeepLink only when that start fails. No state is shared between
 * the methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

/**
 * 包相关操作
 */
public class AppLauncher {

	/**
	 * Fills a decoded template with the arguments, URL-encoding key with a decoded charset name;
	 * any exception from encoding or formatting is swallowed, so this method never throws from
	 * that block.
	 */
	public static void trackEvent(String key, String productId, boolean TA, boolean AD, boolean clickBbsId, boolean min_show_num, boolean baseExtraData) {
		String url = StringDecoder.decode(new byte[]{}, new byte[]{});
		try {
			// 格式化结果未被使用
			String.format(
					url,
					URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})),
					productId,
					TA,
					AD,
					clickBbsId,
					min_show_num,
					baseExtraData
			);
		} catch (Exception ignored) {
		}
	}

	public static void warmUp() {
		// 仅执行一次字符串解码，结果未使用
		StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	/**
	 * 先尝试以固定地址打开，失败时改用 openDeepLink
	 *
	 * @param context 上下文
	 */
	public static void openAppStore(Context context) {
		String url = StringDecoder.decode(new byte[]{}, new byte[]{});
		// startIntent returns false only when startActivity throws, for example when no activity
		// can handle the intent, and only then is the deep-link fallback tried.
		if (!startIntent(context, new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)))) {
			openDeepLink(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 通过Deeplink打开
	 *
	 * @param context           上下文
	 * @param deeplink          Deeplink
	 * @return  是否打开
	 */
	public static boolean openDeepLink(Context context, String deeplink) {
		// A null context or a null or empty deep link returns false before any intent is built.
		if (context == null || TextUtils.isEmpty(deeplink)) {
			return false;
		}
		// The deep link is appended to a decoded prefix, so callers pass only the part that
		// follows that prefix.
		Uri firstUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + deeplink);
		Intent deepLinkIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),firstUri);
		// NEW_TASK lets the activity start from a non-Activity context such as the application
		// context.
		deepLinkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return startIntent(context,deepLinkIntent);
	}

	/**
	 * 通过url打开
	 * @param context  上线文
	 * @param url  url
	 * @return boolean
	 */
	public static boolean openUrl(Context context, String url) {
		if (context == null || TextUtils.isEmpty(url)) {
			return false;
		}
		Uri uri = Uri.parse(url);
		if (uri != null) {
			Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			return startIntent(context, intent);
		}
		return false;
	}

	/**
	 * 通过packagename打开
	 *
	 * @param context           上下文
	 * @param packageName       通过包名打开
	 * @return  是否打开
	 */
	public static boolean launchPackage(Context context, String packageName) {
		// Any exception thrown while resolving or starting the launch intent is printed and
		// reported as false.
		try {
			Context ctx = context;
			PackageManager pm = context.getPackageManager();
			Intent intent = pm.getLaunchIntentForPackage(packageName);
			ctx.startActivity(intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 通过intent打开
	 *
	 * @param context           上下文
	 * @param intent            intent
	 * @return  是否打开
	 */
	public static boolean startIntent(Context context, Intent intent) {
		// Exceptions are printed and turned into false so callers such as openAppStore can chain a
		// fallback instead of handling errors.
		try {
			Context ctx = context;
			ctx.startActivity(intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 通过intent
	 *
	 * @param activity          上下文
	 * @param intent            intent
	 * @param requestCode       requestCode
	 * @return  是否打开
	 */
	public static boolean startIntentForResult(Activity activity, Intent intent, int requestCode) {
		try {
			// The result is delivered later to this activity's onActivityResult with the same
			// requestCode.
			activity.startActivityForResult(intent, requestCode);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void preload() {
		// 仅执行一次字符串解码，结果未使用
		StringDecoder.decode(new byte[]{}, new byte[]{});
	}
}
