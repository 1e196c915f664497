/*
 * Wraps the Sensors Analytics SDK. initSensorsData picks a server URL, starts the SDK and
 * registers super properties that go with later events, then reports profile data and an install
 * event. Profile JSON from reportAppInfo and reportProfileOnce passes through pushProfile, which
 * stamps a current-time field and sends it as set-once or as an overwrite. trackEvent and
 * showWebView forward to the shared SDK instance.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {

    private static boolean isSpecialChannel() {
        String channel = HostAppConstants.errorMessage;
        return channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The builder channel prefers the app provider's channel and falls back to the APK's stored
     * channel when that is null or empty; provider "" and APK "x" gives "x" for both channel
     * fields. The first group is sent set-once, so the first recorded values stay, while the
     * second group overwrites on every call. Each group has its own try, so a JSON failure in one
     * does not stop the other.
     */
    public static void reportAppInfo(Context context) {
        ComponentManager componentManager = ComponentManager.Companion.getInstance();
        String spi = componentManager.getAppProvider().getAppChannel();
        String apkChannel = ChannelStore.getChannel(context);
        String builderChannel = TextUtils.isEmpty(spi) ? apkChannel : spi;

        try {
            JSONObject infoObj = new JSONObject();
            infoObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HostAppConstants.errorMessage);
            infoObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HostAppConstants.downloadValue);
            infoObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apkChannel);
            infoObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), builderChannel);
            infoObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HostAppConstants.appVersionCode);
            pushProfile(infoObj, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject logObj = new JSONObject();
            logObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageUtils.getVersionCode(context, context.getPackageName()));
            logObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceFeatureChecker.isEnabled());
            pushProfile(logObj, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void initSensorsData(Application application) {
        String sensorsUrl;
        // The stored id, chosen by debug mode, is compared with a constant to pick one of two
        // decoded server URLs.
        if (!HostAppConstants.adHideLabel.equals(ServerRequestParams.getStoredId(AppDebugConfig.isDebug()))) {
            sensorsUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            sensorsUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        SAConfigOptions configOptions = new SAConfigOptions(sensorsUrl);
        // SDK logging follows the debug flag.
        configOptions.setAutoTrackEventType(3).enableLog(AppDebugConfig.isDebug());
        // This option must be set before startWithConfigOptions below, which receives the finished
        // options.
        if (!DataCollectPolicy.getInstance().isDataCollectAllowed()) {
            configOptions.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(application, configOptions);
        // Registration uses the instance started on the line above; any failure is ignored, so
        // profile reporting and install tracking still run.
        try {
            JSONObject superProperties = new JSONObject();
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HostAppConstants.errorMessage);
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelStore.getChannel(application));
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageUtils.getVersionCode(application, application.getPackageName()));
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HostAppConstants.appVersionCode);
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (Exception ignored) {
        }
        reportAppInfo(application);
        trackAppInstall();
    }

    /**
     * The event goes to the shared instance that initSensorsData starts.
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        if (AppDebugConfig.isDebug()) {
            try {
                JSONObject debugObj = new JSONObject();
                debugObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                debugObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                // 结果未使用
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(debugObj.toString());
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Wraps one value under a decoded key and sends it set-once, so only the first reported value
     * stays on the profile.
     */
    public static void reportProfileOnce(String value) {
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            pushProfile(profile, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null profile is ignored. The time field is put into the caller's own object, so the passed
     * JSONObject is changed. once selects profileSetOnce, which keeps existing values, over
     * profileSet, which replaces them.
     */
    public static void pushProfile(JSONObject profile, boolean once) {
        if (profile == null) {
            return;
        }
        try {
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ProfileDateUtils.formatCurrentTime());
            if (once) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profile);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(profile);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackAppInstall() {
        // Called last in initSensorsData, after super properties and profile data are in place.
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showWebView(WebView webView) {
        // A null WebView is skipped.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    public static void noOp() {
    }

}
