/*
 * Answers an SDK's host-side queries (config values, identifiers, readiness flags) and forwards
 * its reports, mostly by reading AppBootstrap's config, its key-value store, the cached ad config
 * from AdConfigCacheManager, the privacy manager and device helpers on each call. The class
 * declares no fields of its own; init only passes the Application to the superclass. Many getters
 * dereference AppBootstrap.getConfig() without a null check, so the config must be loaded before
 * they are called, while getUserId and getRemoteConfig return null instead. Most methods time
 * themselves and print the elapsed milliseconds only when a fixed threshold is exceeded.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import com.blankj.utilcode.util.AppUtils;

import org.json.JSONObject;

public class SdkConfigProvider extends AbstractWxHandler implements ApplicationContextKey {

    /**
     * Builds one string from a decoded leading piece, then each element appended through
     * StringBuilder.append(Object) and followed by another decoded piece, then a decoded trailing
     * piece. A null or empty list yields only the leading and trailing pieces. The per-item piece
     * follows every element, including the last. Only fetchLogList calls it, and only to build a
     * log line.
     */
    private String joinItems(List<?> list) {
        // Start time for the elapsed-time check that this and most other methods repeat around
        // their real work.
        long startMs = System.currentTimeMillis();
        StringBuilder result = new StringBuilder();
        result.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                result.append(item).append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        result.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        long d = System.currentTimeMillis() - startMs;
        // Prints the elapsed milliseconds to standard output only when they exceed this fixed
        // constant; otherwise the measurement is discarded and has no effect on the return value.
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return result.toString();
    }

    /**
     * Returns the filterEventList of the cached ad config, or null when nothing is cached, so
     * callers must handle a null list. A debug line is logged in both cases.
     */
    @Override
    public List<String> fetchLogList() {
        long startMs = System.currentTimeMillis();
        List<String> logList = null;
        GlobalAdConfig localAdConfig = AdConfigCacheManager.loadAdSourceStats();
        if (localAdConfig == null) {
            LogUtil.debugLong(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            logList = localAdConfig.filterEventList;
            LogUtil.debugLong(null, StringDecoder.decode(new byte[]{},new byte[]{}) + joinItems(logList));
        }
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return logList;
    }

    /**
     * True when AppBootstrap has no config. Callers can check it before calling the getters that
     * dereference getConfig() directly and would otherwise throw NullPointerException.
     */
    @Override
    public boolean isConfigMissing() {
        long startMs = System.currentTimeMillis();
        boolean v = AppBootstrap.getConfig() == null;
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * Readiness is whatever AppBootstrap.isInteractable() reports at call time; nothing is cached.
     */
    @Override
    public boolean isReady() {
        long startMs = System.currentTimeMillis();
        boolean v = AppBootstrap.isInteractable();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * Throws NullPointerException if the config has not been loaded.
     */
    @Override
    public int getRetryCount() {
        long startMs = System.currentTimeMillis();
        int v = AppBootstrap.getConfig().getRetryCount();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    @Override
    public Class<? extends EventSink> getServiceClass() {
        long startMs = System.currentTimeMillis();
        Class<? extends EventSink> v = AppBootstrap.getConfig().getServiceClass();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * Reads AppBootstrap.isDebugEnabled(), not a config field, so it needs no loaded config.
     */
    @Override
    public boolean isAutoStart() {
        long startMs = System.currentTimeMillis();
        boolean v = AppBootstrap.isDebugEnabled();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    @Override
    public boolean isTracking() {
        long startMs = System.currentTimeMillis();
        boolean v = AppBootstrap.getConfig().isTracking();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * Builds a fresh JSON object through AppBootstrap.buildUserJson() on every call.
     */
    @Override
    public JSONObject getExtraJson() {
        long startMs = System.currentTimeMillis();
        JSONObject v = AppBootstrap.buildUserJson();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    @Override
    public String getAppKey() {
        long startMs = System.currentTimeMillis();
        String v = AppBootstrap.getAppKey();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    @Override
    public String getChannel() {
        long startMs = System.currentTimeMillis();
        String v = AppBootstrap.getConfig().getChannel();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * The value comes from AppBootstrap.getChannel(Application), a different call from the
     * getConfig().getChannel() used by getChannel() above.
     */
    @Override
    public String getDeviceId() {
        long startMs = System.currentTimeMillis();
        String v = AppBootstrap.getChannel(AppBootstrap.getApplication());
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * Fixed code 30014; getSdkVersionName returns this same number as the string "30014".
     */
    @Override
    public int getSDKVersionCode() {
        long startMs = System.currentTimeMillis();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return 30014;
    }

    /**
     * Null-safe: returns null instead of throwing when no config is loaded.
     */
    @Override
    public String getUserId() {
        long startMs = System.currentTimeMillis();
        String v = null;
        if (AppBootstrap.getConfig() != null) {
            v = AppBootstrap.getConfig().getUserId();
        }
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * Must run before any use that depends on the Application stored by the superclass.
     */
    @Override
    public void init(Application context) {
        long startMs = System.currentTimeMillis();
        super.setApplication(context);
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Unlike most methods here, this one and the next two are untimed and have no null guard on
     * the config.
     */
    @Override
    public String getAppId() {
        return AppBootstrap.getConfig().getResolvedAppId();
    }

    /**
     * Answers the secret request with the config's web key.
     */
    @Override
    public String getAppSecret() {
        return AppBootstrap.getConfig().getWebKey();
    }

    @Override
    public String getCustomUrl() {
        return AppBootstrap.getConfig().getCustomUrl();
    }

    @Override
    public String getCountryCode() {
        long startMs = System.currentTimeMillis();
        String v = AppBootstrap.getCountryCode();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * Always returns an empty string and consults nothing.
     */
    @Override
    public String getFallbackId() {
        long startMs = System.currentTimeMillis();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return "";
    }

    @Override
    public String getSessionKey() {
        long startMs = System.currentTimeMillis();
        String v = AppBootstrap.getConfig().getSessionKey();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * Stores nothing itself; the context and message go straight to
     * PushMessageHandler.handleMessage.
     */
    @Override
    public void saveValue(Context context, String msg) {
        long startMs = System.currentTimeMillis();
        PushMessageHandler.handleMessage(context, msg);
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Forwards the event name and payload unchanged to AdStatReporter.sendObject.
     */
    @Override
    public void reportEvent(String s, JSONObject jsonObject) {
        long startMs = System.currentTimeMillis();
        AdStatReporter.sendObject(s, jsonObject);
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    @Override
    public boolean isDebug() {
        long startMs = System.currentTimeMillis();
        boolean v = AppBootstrap.isDebug();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * The debug override is tried first and the installed package's version code is the fallback.
     * The Application context is fetched up front because only the fallback path uses it.
     */
    @Override
    public int getVersionCode() {
        long startMs = System.currentTimeMillis();
        Context context = AppBootstrap.getApplication();
        // isDebug() is this class's own method, so the override path follows
        // AppBootstrap.isDebug().
        if (isDebug()) {
            String versionCode = ReflectHelper.getStringValue();
            // The string is parsed twice: once for the positive test and again for the result. For
            // example, "12" returns 12, while "0" or a negative value falls through to the package
            // version code. A non-numeric string throws NumberFormatException, which is not caught
            // here.
            if (versionCode != null && Integer.parseInt(versionCode) > 0) {
                int code = Integer.parseInt(versionCode);
                long d = System.currentTimeMillis() - startMs;
                if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
                return code;
            }
        }

        // Version code of this app's own package, looked up by package name.
        int v = AppUtils4.getVersionCode(context, context.getPackageName());
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * Returns AppBootstrap.isInitializing(), so it reports whether initialization is in progress.
     */
    @Override
    public boolean isInitialized() {
        long startMs = System.currentTimeMillis();
        boolean v = AppBootstrap.isInitializing();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * Decodes the same fixed byte arrays on every call; nothing is cached.
     */
    @Override
    public String getConstantKey() {
        long startMs = System.currentTimeMillis();
        String v = StringDecoder.decode(new byte[]{},new byte[]{});
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * The value returned is the app version string from AppBootstrap.
     */
    @Override
    public String getSecret() {
        long startMs = System.currentTimeMillis();
        String v = AppBootstrap.getAppVersion();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * This method and getServerUrl and getSignature read the user, port and scheme entries of the
     * same AppBootstrap key-value store.
     */
    @Override
    public String getToken() {
        long startMs = System.currentTimeMillis();
        String v = AppBootstrap.getKeyValueStore().getUser();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * Returns AppBootstrap's privacy state as an int, unchanged.
     */
    @Override
    public int getSdkLevel() {
        long startMs = System.currentTimeMillis();
        int v = AppBootstrap.getPrivacyState();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    @Override
    public String getServerUrl() {
        long startMs = System.currentTimeMillis();
        String v = AppBootstrap.getKeyValueStore().getPort();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * Network readiness here means only that the privacy policy was agreed, as reported by
     * PrivacyPolicyManager's singleton.
     */
    @Override
    public boolean isNetworkReady() {
        long startMs = System.currentTimeMillis();
        boolean v = PrivacyPolicyManager.getInstance().isPrivacyAgreed();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    @Override
    public String getSignature() {
        long startMs = System.currentTimeMillis();
        String v = AppBootstrap.getKeyValueStore().getScheme();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * Turns a JSON payload into an ErrorResponse and uploads it. The error type is a decoded
     * constant, and two payload fields are read with optString, which yields an empty string for a
     * missing key rather than throwing. A null jsonObject throws NullPointerException.
     */
    @Override
    public void submitReport(JSONObject jsonObject) {
        long startMs = System.currentTimeMillis();
        ErrorResponse errorObject = new ErrorResponse();
        errorObject.errorType = StringDecoder.decode(new byte[]{},new byte[]{});
        String l = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        String message = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        errorObject.resultInfo = l;
        errorObject.errorSrc = message;
        // Upload happens only after all three fields are filled; AdStatReporter receives the
        // populated bean.
        AdStatReporter.uploadBean(errorObject);
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    @Override
    public String getTrackingId() {
        long startMs = System.currentTimeMillis();
        // The tracking id is the user agent string supplied by AppBootstrap.
        String v = AppBootstrap.getUserAgent();
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * Reads the cached ad config again, like fetchLogList. Logging and the decision are separate
     * steps: the log records what was seen, and the later test sets the result.
     */
    @Override
    public boolean isSdkActive() {
        long startMs = System.currentTimeMillis();
        boolean uploadMark = true;
        GlobalAdConfig adConfig = AdConfigCacheManager.loadAdSourceStats();
        if (adConfig == null) {
            LogUtil.debugLong(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            // Chooses one of two decoded labels for the log line only; the label does not affect
            // the result.
            String markStr = adConfig.uploadMarkStatus == 1 ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{});
            LogUtil.debugLong(null, StringDecoder.decode(new byte[]{},new byte[]{}) + markStr);
        }
        // Only an upload mark status of exactly 1 keeps the result true. For example, a status of
        // 0 or 2, or no cached config, gives false.
        if (adConfig == null || adConfig.uploadMarkStatus != 1) {
            uploadMark = false;
        }
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return uploadMark;
    }

    /**
     * Null-safe in the same way as getUserId: returns null when no config is loaded.
     */
    @Override
    public String getRemoteConfig() {
        long startMs = System.currentTimeMillis();
        String v = null;
        if (AppBootstrap.getConfig() != null) {
            v = AppBootstrap.getConfig().getRemoteConfig();
        }
        long d = System.currentTimeMillis() - startMs;
        if (d > 1708940598170L) { System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return v;
    }

    /**
     * This method and getActivityChannel are untimed and need a loaded config; getActivityChannel
     * returns the config's category.
     */
    @Override
    public int getMode() {
        return AppBootstrap.getConfig().getMode();
    }

    @Override
    public String getActivityChannel() {
        return AppBootstrap.getConfig().getCategory();
    }

    @Override
    public String getSdkVersionName() {
        return String.valueOf(getSDKVersionCode());
    }

    /**
     * Constant platform string, independent of any config.
     */
    @Override
    public String getPlatform() {
        return "android";
    }

    @Override
    public String getMac() {
        return DeviceInfo.getMacAddress();
    }

    /**
     * Uses the imported utility's AppUtils.getAppName(); getVersionCode uses AppUtils4 for its
     * lookup.
     */
    @Override
    public String getAppName() {
        return AppUtils.getAppName();
    }

    /**
     * Network type comes from DeviceInfo, using the context returned by getContext().
     */
    @Override
    public String getNetworkType() {
        return DeviceInfo.getNetworkType(getContext());
    }
}
