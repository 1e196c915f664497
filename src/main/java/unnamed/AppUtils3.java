/*
 * Static helpers that start Android intents (a share chooser, this app's settings page, opening a
 * file), show alert dialogs for permission prompts, read installed packages and device
 * identifiers, and keep a persistent generated identifier. Most entry points get the Application
 * through getApplication and use it as the context, so they can run without an Activity. Every
 * permission query goes through checkPermission, where a stored MediaStoreSettings value can
 * override the system result on devices flagged by DeviceUtils. The positive button of
 * showAlertDialog leads back into openAppSettings.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppUtils3 {

    private AppUtils3() {
    }

    /**
     * Puts content and subject into the intent as extras, wraps it in a chooser with no title, and
     * starts that chooser from the Application context rather than from an Activity.
     */
    public static void shareText(String subject, String content) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
        intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), content);
        intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), subject);
        intent.setType(StringDecoder.decode(new byte[] {}, new byte[] {}));
        Intent finalIntent = Intent.createChooser(intent, null);
        getApplication().startActivity(finalIntent);
    }

    public static void openAppSettings() {

        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The data URI is a fixed prefix followed by this app's package name, so the page opened
        // is specific to the running app.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {}) + context.getPackageName()));
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the Application
        // context, which has no task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Maps package name to label for each installed package whose FLAG_SYSTEM bit is clear. A null
     * context yields an empty map, never null.
     */
    public static Map<String, String> getUserAppLabels(Context context) {
        Map<String, String> nonSystemAppMap = new HashMap<>();
        if(context!= null) {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packages =  packageManager.getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                // The AND with FLAG_SYSTEM gives either 0 or the flag bit, so "<= 0" keeps only
                // packages whose system bit is clear.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    String packageName = packageInfo.packageName;
                    CharSequence appName =  packageManager.getApplicationLabel(packages.get(i).applicationInfo);
                    // getApplicationLabel falls back to the package name when there is no label,
                    // so such packages are left out and only entries with a distinct name are
                    // kept.
                    if (!appName.equals(packageName)) {
                        nonSystemAppMap.put(packageName, String.valueOf(appName));
                    }
                }
            }
        }
        return nonSystemAppMap;
    }

    /**
     * The positive button resumes the pending request with again(true) and the negative button
     * with again(false). The dialog keeps the default cancelable setting, so closing it with back
     * press calls neither.
     */
    public static void showPermissionRationale(Activity activity, String msg, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(activity).setTitle(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .setMessage(msg)
                .setPositiveButton(StringDecoder.decode(new byte[] {}, new byte[] {}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                        // Each click is reported to SensorsData with the dialog and the button
                        // index, after the request callback has run.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[] {}, new byte[] {}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();
    }

    /**
     * Looks up the Application through AppContextProvider's singleton on every call; nothing is
     * cached in this class.
     */
    public static Application getApplication() {
        return AppContextProvider.getInstance().getContextInfo().getApplication();
    }

    /**
     * A variant of showAlertDialog that never finishes the caller: neither button closes the
     * calling Activity.
     */
    public static void showMessage(Context context, String message) {
        showAlertDialog(context, message, false);
    }

    public static boolean isPermissionGrantedApp() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean isPermissionGrantedWithContext(Context context) {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Appends five random decimal digits to the current epoch milliseconds. For example,
     * 1700000000000 followed by the digits 4, 0, 7, 1, 9 gives "170000000000040719", which is 18
     * characters.
     */
    private static String generateId() {
        StringBuilder uniqueId = new StringBuilder();
        uniqueId.append(System.currentTimeMillis());
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            uniqueId.append(random.nextInt(10));
        }
        return uniqueId.toString();
    }

    /**
     * Returns a two-slot array: slot 0 from DeviceConfig.getDeviceId and slot 1 from
     * DeviceConfig.getMac. With a null context both slots stay null. If getDeviceId throws, the
     * catch skips getMac, so slot 1 also stays null.
     */
    public static String[] getDeviceIds(Context context) {
        String[] ids = new String[2];
        if(context != null) {
            try {
                //DeviceID 为友盟ID,MAC 为网卡Mac地址
                ids[0] = DeviceConfig.getDeviceId(context);
                ids[1] = DeviceConfig.getMac(context);

            }catch (Exception e) {
            }
        }
        return ids;
    }

    /**
     * Builds a NEW_TASK intent for the file at path, lets FileUriHelper attach the file's URI with
     * a fixed string argument and false, then launches it through
     * PackageUtils.startActivitySafely.
     */
    public static void openFile (final String path, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File targetFile = new File(path);
        FileUriHelper.attachFileUri(context, intent, StringDecoder.decode(new byte[] {}, new byte[] {}), targetFile, false);
        PackageUtils.startActivitySafely(context, intent);
    }


    public static boolean isPermissionGrantedCompat() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Both buttons dismiss the dialog and, when finishActivity is true, finish the Activity
     * resolved from context. Only the positive button then opens this app's settings page.
     */
    public static void showAlertDialog(final Context context, String message, final boolean finishActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[] {}, new byte[] {}));
        builder.setMessage(message);

        builder.setNegativeButton(StringDecoder.decode(new byte[] {}, new byte[] {}), new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if(finishActivity) {
                    // The lookup may return null, and that is checked before finish is called.
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if(activity != null)
                        activity.finish();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        builder.setPositiveButton(StringDecoder.decode(new byte[] {}, new byte[] {}), new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if(finishActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if(activity != null)
                        activity.finish();
                }
                // Runs after the Activity may have been finished. openAppSettings uses the
                // Application context with NEW_TASK, so it does not need that Activity.
                AppUtils3.openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        // Without this, a back press could close the dialog without either handler running, which
        // would skip the finish and settings steps.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * On devices where DeviceUtils.isSpecialDevice is true, each of four specific permissions maps
     * to its own MediaStoreSettings entry. A stored value equal to one marker string forces true,
     * and a value equal to another marker forces false. Any other case falls through to
     * ContextCompat.checkSelfPermission.
     */
    public static boolean checkPermission(Context context, String permission) {
        if(DeviceUtils.isSpecialDevice()) {
            // On these devices a stored setting may decide the result before the regular check
            String modeName;
            if (permission.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                modeName = MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (permission.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                modeName = MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (permission.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                modeName = MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (permission.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                modeName = MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                // Permissions outside the four recognised ones get an empty mode name instead of a
                // stored value.
                modeName = "";
            }
            if(StringDecoder.decode(new byte[] {}, new byte[] {}).equals(modeName)) {
                return true;
            }
            // A stored value that matches neither marker decides nothing; control continues to the
            // platform check below.
            if(StringDecoder.decode(new byte[] {}, new byte[] {}).equals(modeName)) {
                return false;
            }
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPermissionGrantedAlt() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Reads the identifier from user prefs. If it is missing or empty, a new one is generated,
     * stored under the same key and applied, so later calls return that value.
     */
    public static String getOrCreateUniqueId() {
        PrefsStore COMMONPREFUtils = PrefsStore.getUserPrefs(getApplication());
        String uniqueId = COMMONPREFUtils.getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
        if(TextUtils.isEmpty(uniqueId)) {
            uniqueId = generateId();
            COMMONPREFUtils.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), uniqueId);
            COMMONPREFUtils.apply();
        }
        return uniqueId;
    }

}
