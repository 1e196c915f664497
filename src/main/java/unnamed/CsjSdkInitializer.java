/*
 * Initializes the Pangle SDK, with callers that arrive during an init queued until the result
 * comes. start claims the initializing flag with compareAndSet; the winner reads the app id,
 * builds a TTAdConfig with an AdCustomController, calls TTAdSdk.init and then TTAdSdk.start, and
 * both result callbacks go through notifyInitResult. That method clears the flag and answers the
 * direct callback and every queued one. attach asks once for missing runtime permissions, and
 * logStatus pushes a two-key policy setting into the SDK config.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

// 【关键注释】Pangle SDK 初始化器，负责 SDK 初始化与权限申请
public class CsjSdkInitializer extends AdNetworkAdapter {

    // 【关键注释】静态内部类实现 TTCustomController，向 SDK 提供设备信息
    public static final class AdCustomController extends TTCustomController {

        /**
         * Holds the application context rather than the given one, so the controller does not keep
         * an activity alive.
         */
        public Context appContext;

        public AdCustomController(Context context) {
            this.appContext = context.getApplicationContext();
        }

        // 【关键注释】获取设备 OAID
        @Override
        public String getDevOaid() {
            long startTime = System.currentTimeMillis();
            // The OAID is read from the app's key-value store through getPort.
            String oaid = AppBootstrap.getKeyValueStore().getPort();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940598443L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }

        // 【关键注释】获取设备 IMEI
        @Override
        public String getDevImei() {
            long startTime = System.currentTimeMillis();
            String imei = DeviceInfoUtils.getImei(this.appContext);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940598443L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940598443L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The SDK is told it may not use phone state.
            return false;
        }

        @Override
        public boolean alist() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940598443L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Callbacks from start calls made while an init is in flight; guarded by synchronizing on the
     * set itself and cleared after each result.
     */
    public final Set<ResultCallback> pendingCallbacks = new HashSet<ResultCallback>();
    /**
     * True from the moment a start call claims it until notifyInitResult clears it.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);

    // 【关键注释】将开关值写入 SDK 自定义配置并更新
    @Override
    public void logStatus(boolean value) {
        long startTime = System.currentTimeMillis();
        JSONArray customizeConfig = new JSONArray();
        try {
            JSONObject policySetting = new JSONObject();
            policySetting.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The boolean picks one of two encoded strings as the value of the second key.
            policySetting.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    value ? StringDecoder.decode(new byte[]{28}, new byte[]{}) : StringDecoder.decode(new byte[]{29}, new byte[]{}));
            customizeConfig.put(policySetting);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String config = customizeConfig.toString();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(config).build());
        LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598444L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void start(
            final Context context,
            final SdkInitConfig appConfig,
            final ResultCallback callback
    ) {
        long startTime = System.currentTimeMillis();
        // 【关键注释】并发保护，如果正在初始化中，则排队等待
        if (!initializing.compareAndSet(false, true)) {
            if (callback != null) {
                // If no init has succeeded yet, the callback waits for the running one; if the
                // adapter is already active, it is answered with success at once. A null callback
                // is neither queued nor answered.
                if (!isActive()) {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    LogUtil.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    callback.onResult(true, null);
                    LogUtil.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940598444L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 【关键注释】获取运行时配置中的 Pangle App ID
        String appIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The query is used first; when it is empty, the first entry stored under appIdKey is
        // used. For example, query "" and values ["a","b"] give "a".
        String appId = appConfig.getQuery();
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = appConfig.getValues(appIdKey);
            if (appIds != null && appIds.size() > 0)
                appId = appIds.get(0);
        }

        // 【关键注释】必须提供合法的 AppId
        if (TextUtils.isEmpty(appId)) {
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyInitResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940598444L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 【关键注释】配置 TTAdConfig，包括 App ID、应用名称、调试模式及 UI 主题
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(appConfig.getFileName())
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true)
                .debug(appConfig.isDebugEnabled())
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G, TTAdConstant.NETWORK_STATE_4G, TTAdConstant.NETWORK_STATE_2G)
                .supportMultiProcess(true);

        // 【关键注释】注入自定义控制器，提供设备信息
        builder.customController(new AdCustomController(context));

        // init must come before start; the result arrives only through the start callbacks.
        TTAdSdk.init(context, builder.build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            // 【关键注释】SDK 初始化成功回调，激活对象状态
            @Override
            public void success() {
                long callbackStart = System.currentTimeMillis();
                // activate runs before the callbacks, so isActive is already true while they run.
                activate();
                LogUtil.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyInitResult(true, null, callback);

                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1708940598434L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 【关键注释】SDK 初始化失败回调，返回格式化后的错误详情
            @Override
            public void fail(int errCode, String errMsg) {
                long callbackStart = System.currentTimeMillis();
                // The error text is formatted from the SDK's code and message using Locale.CHINA.
                String error = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), errCode, errMsg);
                LogUtil.error(null, error);
                notifyInitResult(false, error, callback);

                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1708940598434L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598444L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(Context context, SdkInitConfig appConfig) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugLong(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A start with no callback: its result reaches only the callers queued meanwhile.
        start(context, appConfig, null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598444L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 【关键注释】处理初始化结果的状态分发
    public final void notifyInitResult(boolean success, String message, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before any callback runs, so a callback that calls start begins a
        // new init instead of queueing behind the finished one.
        initializing.set(false);
        if (callback != null) {
            callback.onResult(success, message);
        }

        // Every queued callback gets the same success flag and message, and then the set is
        // emptied. Because it is a HashSet, a callback queued twice is answered once, and the
        // order is unspecified.
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (ResultCallback cb : pendingCallbacks) {
                    cb.onResult(success, message);
                }
                pendingCallbacks.clear();
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598444L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attach(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.attach(activity);
        // Requests happen only on API 23 and above while enabled is set; enabled is cleared after
        // every attach, so later attaches skip the request unless something sets it again.
        if (Build.VERSION.SDK_INT >= 23 && this.enabled) {
            List<String> permissionList = new ArrayList<String>();

            // A result other than 0 (PERMISSION_GRANTED) puts that permission on the request list.
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // With all four granted, no request is made.
            if (permissionList.size() > 0) {
                String[] permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);
                // The user's answer comes back to the activity's onRequestPermissionsResult under
                // request code 1025.
                activity.requestPermissions(permissions, 1025);
            }
        }
        this.enabled = false;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598444L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBusy() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598444L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public String getText() {
        long startTime = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598444L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public boolean canHandle(int taskType) {
        long startTime = System.currentTimeMillis();
        // Only task types 2 and 5 are handled; for example, 3 gives false.
        boolean result = taskType == 2 || taskType == 5 ? true : false;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598444L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canRetry(int resultCode) {
        long startTime = System.currentTimeMillis();
        // Only result codes 2, 4, 6, 8 and 12 allow a retry; for example, 10 gives false.
        boolean result = resultCode == 2 || resultCode == 4 || resultCode == 6 || resultCode == 8 || resultCode == 12 ? true : false;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708940598444L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
