/*
 * Static helpers behind a JavaScript bridge: each one takes a JSON argument from the page, reads
 * fields by decoded key names, performs a device or app action, and answers either as a returned
 * string or through a dsbridge CompletionHandler. Network, package and vibrator queries go through
 * system services, while downloads and updates are built as an UpdateInfo plus an UpdateBuilder
 * and handed to TaskDispatcher. The class keeps no state, so a caller of showLoadingDialog must
 * keep the returned dialog and pass it back for reuse and dismissal. Where a JSONException is
 * caught, it is printed and the partly filled result is still returned or completed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class JsBridgeUtils {

    /**
     * Returns null when the service lookup yields no ConnectivityManager, and otherwise whatever
     * the manager reports as active, which Android itself reports as null when there is no active
     * network.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * Queries network type 9 directly rather than the active network, so ethernet counts as up
     * even when another network is the default. CONNECTING is accepted as well as CONNECTED, so a
     * link that is still coming up already returns true.
     */
    public static boolean isEthernetConnected() {
        NetworkInfo networkInfo;
        ConnectivityManager connMgr = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 9 is ConnectivityManager.TYPE_ETHERNET
        if (connMgr == null || (networkInfo = connMgr.getNetworkInfo(9)) == null) {
            return false;
        }
        NetworkInfo.State state = networkInfo.getState();
        if (state == null) {
            return false;
        }
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
    }

    /**
     * Returns false for a null argument or a missing or empty url field. Otherwise the answer
     * comes entirely from AppUtils3.checkPermission, applied to the application and that url.
     */
    public static boolean isUrlReachableOnEthernet(JSONObject data) {
        if (data == null) {
            return false;
        }
        String url = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return AppUtils3.checkPermission(AppUtils3.getApplication(), url);
    }

    /**
     * Serializes the user service's current user info with fastjson and returns the JSON text.
     */
    public static String getUserInfoJson() {
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserService().getUserInfo());
    }

    /**
     * Builds a one-field JSON object whose value labels the connection. The order matters: a
     * disconnected device gives an empty string, ethernet is checked before the active network so
     * a wired link wins, then Wi-Fi, then mobile by subtype, and any other type gets its own
     * label. If the device is connected but the active network is null or unavailable, the label
     * assigned on the first line is kept.
     */
    public static String getNetworkType() {
        String networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetworkUtils.isConnected()) {
            if (isEthernetConnected()) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo activeNetwork = getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isAvailable()) {
                    // Type 1 is ConnectivityManager.TYPE_WIFI, and type 0 below is TYPE_MOBILE.
                    if (activeNetwork.getType() == 1) {
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (activeNetwork.getType() == 0) {
                        // Subtypes are TelephonyManager network-type codes grouped under four
                        // labels. For example, LTE (13) and IWLAN (18) share one label, while NR
                        // (20) has its own.
                        switch (activeNetwork.getSubtype()) {
                            // The GPRS, EDGE, CDMA, 1xRTT, IDEN and GSM codes share the first
                            // label.
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            // The UMTS, EVDO revision, HSPA family, EHRPD and TD-SCDMA codes share
                            // the second label.
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 13:
                            case 18:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 20:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            // Unknown codes fall back to the subtype name: a case-insensitive
                            // match against any of three decoded names gives one label, and every
                            // other name gives another.
                            default:
                                String subtypeName = activeNetwork.getSubtypeName();
                                if (subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    break;
                                } else {
                                    networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    break;
                                }
                        }
                    } else {
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            // A disconnected device reports an empty value, not a label.
            networkType = "";
        }
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }

    /**
     * Starts a download of the url field and reports its status to the page. onStart and
     * onProgress send intermediate updates through setProgressData, while onComplete and onFailed
     * give the final answer through complete. Each callback sends a numeric status: 0 on start, 1
     * with progress, 2 on completion and -1 on failure. The title defaults to the url, and key
     * selects the SubDirDiskCache subdirectory. An empty url returns without ever calling the
     * handler.
     */
    public static void downloadFile(JSONObject data, final CompletionHandler<String> mWVJBHandler) {
        final String url = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        final String title = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        String key = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(url)) {
            UpdateInfo updateInfo = new UpdateInfo();
            updateInfo.setForced(false);
            updateInfo.setUpdateUrl(url);
            updateInfo.setUpdateTitle(title);
            UpdateBuilder builder = UpdateBuilder.createDefault();
            builder.setCacheDir(new SubDirDiskCache(key));
            builder.setSlot(new ApkArchiveChecker());
            builder.setNetwork(new DownloadCallbackWrapper(new UpdateDownloadCallback() {
                @Override
                public void onStart() {
                    JSONObject progressData = new JSONObject();
                    try {
                        progressData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mWVJBHandler.setProgressData(progressData.toString());
                }

                @Override
                public void onProgress(long current, long total) {
                    String percentStr;
                    JSONObject progressData = new JSONObject();
                    // Worked example: 512 of 2048 bytes gives 0.25, which is formatted from 25.0
                    // plus a suffix. Any ratio above 1.0, including the infinite one from a total
                    // of 0 with bytes received, is replaced by a fixed decoded string.
                    double percent = ((double) current) / ((double) total);
                    if (percent > 1.0d) {
                        percentStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        percentStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(100.0d * percent)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    try {
                        progressData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), current);
                        progressData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), total);
                        progressData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), percentStr);
                        progressData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mWVJBHandler.setProgressData(progressData.toString());
                }

                @Override
                public void onComplete(File file) {
                    JSONObject progressData = new JSONObject();
                    try {
                        progressData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mWVJBHandler.complete(progressData.toString());
                }

                @Override
                public void onFailed(Throwable t) {
                    JSONObject progressData = new JSONObject();
                    try {
                        progressData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mWVJBHandler.complete(progressData.toString());
                }
            }));
            TaskDispatcher.getInstance().launchWithContext(updateInfo, builder);
        }
    }

    /**
     * A null argument or an empty msg field is ignored silently. The toast is posted to the main
     * thread, so this can be called from a bridge thread, and it uses the application context
     * rather than an activity.
     */
    public static void showToast(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        String msg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final String finalMsg = msg;
        HandlerUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                AppToastUtils.createToast(AppUtils3.getApplication(), finalMsg, 0).show();
            }
        });
    }

    /**
     * Reuses the passed dialog if there is one. Otherwise it builds one on the activity behind
     * context, falling back to the tracked top activity; with no activity at all, it returns null
     * and shows nothing. Options are applied only when jsonObject is non-null: an image url
     * (default empty) and cancelable (default false). The caller must keep the returned dialog for
     * later reuse and for dismissLoadingDialog.
     */
    public static LoadingV2Dialog showLoadingDialog(Context context, LoadingV2Dialog dialog, JSONObject jsonObject) {
        if (dialog == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityStackTracker.getInstance().getTopActivity();
            }
            if (activity != null) {
                dialog = new LoadingV2Dialog(activity);
            }
        }
        if (dialog != null) {
            if (jsonObject != null) {
                String url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                boolean cancelable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                dialog.setImageUrl(url);
                dialog.setCancelable(cancelable);
            }
            dialog.show();
        }
        return dialog;
    }

    /**
     * Accepts null, so it can safely follow a showLoadingDialog call that found no activity.
     */
    public static void dismissLoadingDialog(LoadingV2Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The duration comes from an int field, defaults to 500 ms and is widened to long. Devices
     * without a vibrator are skipped instead of being told to vibrate.
     */
    public static void vibrate(JSONObject jsonObject) {
        long milliseconds = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppUtils3.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }

    /**
     * Adds the current time to data under a decoded key, which changes the caller's object. It
     * then encodes the JSON text's bytes with ByteCodec mode 3 and Base64 flag 2 (NO_WRAP, so
     * there are no line breaks). getBytes() uses the platform default charset. On any exception
     * the plain JSON text is returned, and it may already include the timestamp.
     */
    public static String encodeWithTimestamp(JSONObject data) {
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] bytesArray = data.toString().getBytes();
            byte[] encode = ByteCodec.encode(bytesArray, 3);
            return new String(Base64.encode(encode, 2), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return data.toString();
        }
    }

    /**
     * Delegates to MmkvAdResponseStore.loadResponse and returns its string unchanged.
     */
    public static String callBridgeMethod(JSONObject jsonObject) {
        return MmkvAdResponseStore.loadResponse(jsonObject);
    }

    /**
     * Returns whatever MmkvAdResponseStore.saveResponse returns for the same object.
     */
    public static boolean hasBridgeResult(JSONObject jsonObject) {
        return MmkvAdResponseStore.saveResponse(jsonObject);
    }

    /**
     * Delegates to MmkvAdResponseStore.removeResponse; nothing is reported back to the page.
     */
    public static void clearBridgeResult(JSONObject jsonObject) {
        MmkvAdResponseStore.removeResponse(jsonObject);
    }

    /**
     * Does nothing for a null argument or an empty path. The path is parsed as a Uri for ARouter.
     * When the callback flag is true, navigation gets a null context and the caller's NavCallback;
     * otherwise it navigates without a callback. Routing exceptions are printed rather than
     * rethrown, so the page receives no error.
     */
    public static void navigateByRouter(JSONObject jsonObject, NavCallback navCallback) {
        if (jsonObject == null) {
            return;
        }
        String path = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean withCallback = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            Postcard postcard = ARouter.getInstance().build(Uri.parse(path));
            if (withCallback) {
                postcard.navigation(null, navCallback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Completes the bridge call with an empty JSON object ("{}") once the action provider fires
     * onActive. If onActive never runs, the handler is never completed.
     */
    public static void invokeComponentAction(Context context, final CompletionHandler<String> handler) {
        ComponentManager.Companion.getInstance().getActionProvider().runAction(context, new ActiveRunnable() {
            @Override
            public void onActive() {
                JSONObject object = new JSONObject();
                handler.complete(object.toString());
            }
        });
    }

    /**
     * Starts an app update from the page's JSON. The version name defaults to the current time in
     * milliseconds as a string, so the title is never empty. A forced update keeps the builder's
     * default network, while a non-forced one uses NotificationDownloadCreator. Both kinds use
     * CacheDirProvider, NotificationInstallCreator and ApkArchiveChecker. A missing url is passed
     * on as an empty string.
     */
    public static void installUpdate(JSONObject json) {
        boolean forceInstall = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String downloadUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String versionName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        UpdateInfo info = new UpdateInfo();
        info.setForced(forceInstall);
        info.setUpdateUrl(downloadUrl);
        info.setUpdateTitle(versionName);
        UpdateBuilder builder = UpdateBuilder.createDefault();
        builder.setCacheDir(new CacheDirProvider());
        if (!forceInstall) {
            builder.setNetwork(new NotificationDownloadCreator());
        }
        builder.setProvider(new NotificationInstallCreator());
        builder.setSlot(new ApkArchiveChecker());
        TaskDispatcher.getInstance().launchWithContext(info, builder);
    }

    /**
     * Completes every time with one boolean under a decoded key, true when PackageUtils reports
     * the package as installed. A missing package field is looked up as an empty name.
     */
    public static void checkPackageInstalled(Context context, JSONObject json, CompletionHandler<String> completionHandler) {
        String packageName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject responseValue = new JSONObject();
        try {
            if (PackageUtils.isPackageInstalled(context, packageName)) {
                responseValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                responseValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        completionHandler.complete(responseValue.toString());
    }

    /**
     * Answers with the subset of entries whose downloaded file exists and passes
     * PackageUtils.isArchiveValid. If the array field is missing, it returns without completing.
     * The scan runs on BackgroundExecutor, and for each entry it lists the cache directory for
     * key. The title and key defaults match those in downloadFile. Any exception, such as a
     * non-object element, drops the whole reply.
     */
    public static void filterInstalledFiles(JSONObject json, final CompletionHandler<String> completionHandler) {
        JSONArray assetArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (assetArray == null) {
            return;
        }
        final int size = assetArray.length();
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray filterAssets = new JSONArray();
                    for (int i = 0; i < size; i++) {
                        JSONObject itemObj = assetArray.getJSONObject(i);
                        String url = itemObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        String title = itemObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                        String key = itemObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        File dir = SubDirDiskCache.resolveCacheDir(key);
                        File[] files = dir.listFiles();
                        if (files != null) {
                            for (File item : files) {
                                // The expected file name comes from
                                // SubDirDiskCache.fileKeyFor(title), and a directory with that
                                // name is skipped.
                                if (item.getName().equals(SubDirDiskCache.fileKeyFor(title)) && !item.isDirectory()) {
                                    String destDirDPath = item.getAbsolutePath();
                                    if (PackageUtils.isArchiveValid(AppUtils3.getApplication(), destDirDPath)) {
                                        filterAssets.put(itemObj);
                                    }
                                    // Breaking after the first name match means a same-named file
                                    // that fails validation ends the search for this entry.
                                    break;
                                }
                            }
                        }
                    }
                    JSONObject object2 = new JSONObject();
                    object2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filterAssets);
                    completionHandler.complete(object2.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes the second element of the cutout size array (index 1, used as a height) and converts
     * it with AppDensityUtils.toScale.
     */
    public static double getScale(Activity activity) {
        int cutoutHeight = CutoutHelper.getCutoutSize(activity)[1];
        return AppDensityUtils.toScale(cutoutHeight);
    }
}
