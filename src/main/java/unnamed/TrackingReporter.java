package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The statistics' data of the ad last loaded: what the network loaders read from the SDK's ad object
 * (app, advertiser, description, report extras, callback parameters), kept under its name until the next
 * ad replaces it.
 */
public final class TrackingReporter {

    private static final Map<String, String> VALUES = new LinkedHashMap<>();

    private TrackingReporter() {
    }

    private static synchronized void put(String key, String value) {
        VALUES.put(key, value);
    }

    public static void setLoaderClassName(String name) {
        put("loaderClassName", name);
    }

    public static void setAppName(String appName) {
        put("appName", appName);
    }

    public static void setPackageName(String packageName) {
        put("packageName", packageName);
    }

    public static void setCorporationName(String corporationName) {
        put("corporationName", corporationName);
    }

    public static void setAdDescription(String description) {
        put("adDescription", description);
    }

    public static void setFirstReportExtra(String extra) {
        put("reportExtra1", extra);
    }

    public static void setSecondReportExtra(String extra) {
        put("reportExtra2", extra);
    }

    public static void setThirdReportExtra(String extra) {
        put("reportExtra3", extra);
    }

    public static void setFourthReportExtra(String extra) {
        put("reportExtra4", extra);
    }

    public static void setFifthReportExtra(String extra) {
        put("reportExtra5", extra);
    }

    /** The network's report extra as one text. */
    public static void reportExtra(String extra) {
        put("reportExtra", extra);
    }

    public static void setPrimaryCallbackParam(String param) {
        put("callbackParam1", param);
    }

    public static void setSecondaryCallbackParam(String param) {
        put("callbackParam2", param);
    }
}
