package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * What the SDK asks of the host app: identity, environment and switches. The start registers
 * its implementation ({@link SdkConfigProvider}) with the {@link ModuleRegistry}.
 */
public interface ApplicationContextKey extends ApplicationHolder {

    /** Server environment: 0 test, 2 and 3 staging variants, anything else production. */
    int getMode();

    List<String> fetchLogList();

    boolean isConfigMissing();

    boolean isReady();

    int getRetryCount();

    /**
     * This returns a class, not an instance: the EventSink type to use.
     */
    Class<? extends EventSink> getServiceClass();

    boolean isAutoStart();

    boolean isTracking();

    JSONObject getExtraJson();

    String getAppKey();

    String getChannel();

    String getDeviceId();

    int getSDKVersionCode();

    String getUserId();

    void init(Application context);

    String getCountryCode();

    String getFallbackId();

    String getSessionKey();

    /** The app's id, secret and custom page address that the host configured (its SdkInitConfig). */
    String getAppId();

    String getAppSecret();

    String getCustomUrl();

    /**
     * This takes its own Context, apart from the held Application.
     */
    void saveValue(Context context, String msg);

    void reportEvent(String s, JSONObject jsonObject);

    boolean isDebug();

    int getVersionCode();

    boolean isInitialized();

    String getConstantKey();

    String getSecret();

    String getToken();

    int getSdkLevel();

    String getServerUrl();

    boolean isNetworkReady();

    String getSignature();

    void submitReport(JSONObject jsonObject);

    String getTrackingId();

    boolean isSdkActive();

    String getRemoteConfig();

    String getActivityChannel();

    String getSdkVersionName();

    String getPlatform();

    String getMac();

    String getAppName();

    String getNetworkType();
}
