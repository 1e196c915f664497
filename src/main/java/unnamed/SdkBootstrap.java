/*
 * Sets up the Baidu mobile ads SDK and the MIIT OAID helper for the app. load requires an app id,
 * then gives WebView a per-process data directory on Android P and later. It initialises Baidu ads
 * only in processes whose name starts with the package name and starts OAID retrieval, whose
 * result is logged by onOaidObtained. attach applies the ads SDK's permission settings on Android
 * M and later while the inherited enabled flag is set, then clears that flag. getText, canHandle
 * and canRetry answer fixed values, and every string the class uses comes from StringDecoder.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class SdkBootstrap extends AdNetworkAdapter {

    /**
     * Preference key marking that the app-list setting has already been switched on.
     */
    private static final String appListFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sdkIdentifier = StringDecoder.decode(new byte[]{}, new byte[]{});

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long t0 = System.currentTimeMillis();
        if (activity.checkSelfPermission(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }

        if (activity.checkSelfPermission(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }

        // The two checks are joined with or, so either permission missing is enough to switch on
        // the location setting.
        if (activity.checkSelfPermission(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ) != PackageManager.PERMISSION_GRANTED ||
                activity.checkSelfPermission(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        SharedPrefsStore store = new SharedPrefsStore(
                activity,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The first run finds the default false and stores true, so the app-list setting is
        // switched on once for these stored preferences, not on every attach.
        boolean flag = store.getBooleanOr(appListFlagKey, false);
        if (!flag) {
            store.setBoolean(appListFlagKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708940598374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds the current process by matching Process.myPid against the running app processes;
     * returns null for a null context or when no entry matches.
     */
    private String getProcessName(Context context) {
        long t0 = System.currentTimeMillis();
        if (context == null) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1708940598374L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
            if (p.pid == Process.myPid()) {
                String v = p.processName;
                long cost = System.currentTimeMillis() - t0;
                if (cost > 1708940598374L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return v;
            }
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708940598374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Receives the MdidSdkHelper result; the boolean is not used, and a null supplier skips the
     * log.
     */
    private static void onOaidObtained(boolean b, IdSupplier idSupplier) {
        long t0 = System.currentTimeMillis();
        if (idSupplier != null) {
            String oaid = idSupplier.getOAID();
            LogUtil.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708940598374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The app name comes from config.getFileName and the app id from getResolvedAppId; the SDK is
     * built with the application context rather than the context passed in.
     */
    private void initBaiduAds(Context context, SdkInitConfig config) {
        long t0 = System.currentTimeMillis();
        new BDAdConfig.Builder()
                .setAppName(config.getFileName())
                .setAppsid(config.getResolvedAppId())
                .build(context.getApplicationContext())
                .init();
        // Device-id reading is switched on after init whatever the permission state.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708940598374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(Context context, SdkInitConfig config) {
        long t0 = System.currentTimeMillis();
        // A null or empty app id logs an error and returns before any setup, OAID retrieval
        // included.
        if (TextUtils.isEmpty(config.getResolvedAppId())) {
            LogUtil.error(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1708940598374L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // web view split process name
        String processName = AppUtils4.getProcessName(context);
        // On P and later, WebView data directories cannot be shared between processes, so each
        // process other than the default one gets a suffix of its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!context.getPackageName().equals(processName)) {// 判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Ads init and activate run only in processes named after the package, such as the package
        // name itself or "package:remote"; other processes skip them but still start OAID
        // retrieval below.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            this.initBaiduAds(context, config);
            activate();
        }

        // The return code of InitSdk is only logged, and any Throwable from the OAID SDK,
        // including a class-loading error, is printed instead of leaving load.
        try {
            int init = MdidSdkHelper.InitSdk(AppBootstrap.getApplication(), true,
                    (b, idSupplier) -> {
                        onOaidObtained(b, idSupplier);
                    });
            LogUtil.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + init);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708940598374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attach(Activity activity) {
        long t0 = System.currentTimeMillis();
        super.attach(activity);
        // Because enabled is cleared after every attach, the permission settings are applied only
        // on the first attach after the flag was last set true.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        enabled = false;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708940598374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getText() {
        long t0 = System.currentTimeMillis();
        // Returns the decoded identifier constant.
        String v = sdkIdentifier;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708940598374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public boolean canHandle(int retryCount) {
        long t0 = System.currentTimeMillis();
        // Exactly 5 and 6 are accepted; every other value returns false.
        boolean v = retryCount == 6 || retryCount == 5;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708940598374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public boolean canRetry(int requestType) {
        long t0 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708940598374L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, whatever requestType.
        return true;
    }
}
