/*
 * Adapts one ad network SDK to the AdNetworkAdapter contract. load resolves an app id from the
 * SdkInitConfig, and only when one is found does it configure GlobalSetting, initialise GDTAdSdk
 * and call activate(). attach hooks into an Activity and, on API 23 and above, asks for any of
 * three runtime permissions not yet granted. canHandle and canRetry decide, by integer priority,
 * which requests this adapter takes and which it may retry, while logStatus forwards the user's
 * privacy consent to the SDK. The appId field is shared state written by load and read by
 * getAppId, and each method times itself and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class AdSdkHandler extends AdNetworkAdapter {

    // SDK 初始化使用的 appId
    private String appId;

    /**
     * 申请权限 - SDK 6.0以上判断权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestRequiredPermissions(Activity activity) {
        final long _startTime = System.currentTimeMillis();
        // Only permissions still missing are collected: each branch checks one permission and adds
        // that same permission when it is not granted, so a user who has already granted all three
        // sees no dialog.
        List<String> permissionList = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{},
                new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{},
                new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{},
                new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // With nothing missing the request is skipped entirely. 1024 is the request code the
        // Activity's permission result callback receives, so any handler there has to compare
        // against the same value.
        if (permissionList.size() > 0) {
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            activity.requestPermissions(permissions, 1024);
        }
        final long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1708940597718L) {
            System.out.println(_endTime - _startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void logStatus(boolean status) {
        final long _startTime = System.currentTimeMillis();
        // The flag goes straight to the SDK on every call, so a later call with false overrides an
        // earlier true; the log line after it is labelled with getText().
        GlobalSetting.setAgreePrivacyStrategy(status);
        LogUtil.warn(null, getText() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + status);
        final long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1708940597718L) {
            System.out.println(_endTime - _startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public String getText() {
        final long _startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        final long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1708940597718L) {
            System.out.println(_endTime - _startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canHandle(int priority) {
        final long _startTime = System.currentTimeMillis();
        // Priorities 6 and 12 are accepted and every other value is refused. For example, 12 is
        // handled but canRetry(12) is false, so only 6 can get a second attempt.
        boolean result = (priority == 6 ||
                priority == 12);
        final long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1708940597718L) {
            System.out.println(_endTime - _startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canRetry(int priority) {
        final long _startTime = System.currentTimeMillis();
        // Narrower than canHandle: a retry is allowed for priority 6 only.
        boolean result = (priority == 6);
        final long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1708940597718L) {
            System.out.println(_endTime - _startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public String getError() {
        final long _startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        final long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1708940597718L) {
            System.out.println(_endTime - _startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public void load(Context context, SdkInitConfig profile) {
        final long _startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The default app id wins. The profile's value list is consulted only when that id is null
        // or empty, and then only its first entry is used, so any extra entries are ignored.
        appId = profile.getDefaultAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> keyList = profile.getValues(key);
            if (keyList != null && keyList.size() > 0) {
                appId = keyList.get(0);
            }
        }
        // Without an app id the SDK is never initialised and activate() is never called; only an
        // error is logged.
        if (!TextUtils.isEmpty(appId)) {
            // Install-status collection is switched off before GDTAdSdk.init, multi-process mode
            // is enabled after it, and activate() runs last.
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            GDTAdSdk.init(context, appId);
            MultiProcessFlag.setMultiProcess(true);
            activate();
            final long _endTime = System.currentTimeMillis();
            if (_endTime - _startTime > 1708940597717L) {
                System.out.println(_endTime - _startTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            LogUtil.error(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            final long _endTime = System.currentTimeMillis();
            if (_endTime - _startTime > 1708940597717L) {
                System.out.println(_endTime - _startTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Logs the current id with the getText() label on every call and returns it unchanged, which
     * is null if load has not run yet.
     */
    public String getAppId() {
        final long _startTime = System.currentTimeMillis();
        LogUtil.info(null, getText() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + appId);
        final long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1708940597718L) {
            System.out.println(_endTime - _startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return appId;
    }

    @Override
    public void attach(Activity activity) {
        final long _startTime = System.currentTimeMillis();
        // The base attach runs first. The permission step is limited to API 23 and above because
        // Activity.checkSelfPermission and requestPermissions exist only from that level.
        super.attach(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// SDK 23及以上需要申请权限
            requestRequiredPermissions(activity);
        }
        final long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1708940597718L) {
            System.out.println(_endTime - _startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        final long _startTime = System.currentTimeMillis();
        // A fixed value that does not depend on the priorities accepted by canHandle.
        int result = 30002;
        final long _endTime = System.currentTimeMillis();
        if (_endTime - _startTime > 1708940597718L) {
            System.out.println(_endTime - _startTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
