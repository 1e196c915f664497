/*
 * Turns ad statistics into log lines. toJson makes a JSONObject from the record, and each public
 * method picks an event name and adds its own key/value pairs. report then writes "event json"
 * through LogUtil.debugLong under logTag. No state is kept between calls. applyPositionLimits only
 * fills a record, so it must run before that record is passed to a report method.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Reports the ad code's statistics: each record (a session record or another bean) becomes one JSON
 * event with the fields the call adds, and goes to the SDK's log.
 */
public final class AdStatReporter {

    public static final String logTag = "AdStat";

    private AdStatReporter() {
    }

    /** A fresh id for a request, a session or a bid. */
    public static String getDeviceId() {
        // Each call returns a new random UUID string, so the value is not stable across calls.
        return UUID.randomUUID().toString();
    }

    private static JSONObject toJson(Object bean) {
        // A JSONObject is used as is, not copied, so the pairs that report adds land in the
        // caller's own object.
        if (bean instanceof JSONObject) {
            return (JSONObject) bean;
        }
        try {
            // Other beans go through fastjson to text and back through org.json, so the event
            // holds only what fastjson serializes; null gives an empty object.
            return bean == null ? new JSONObject() : new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void report(String event, JSONObject data, Object... keyValues) {
        try {
            // Reads keyValues as key, value pairs and drops an odd last element. For example,
            // three items give i = 0 only, since 2 + 1 < 3 fails.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                // put replaces a record field of the same name, such as status. With a null value
                // org.json removes the key, so a null message leaves no message field.
                data.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // The try covers the whole loop, so a failing put skips the remaining pairs, but the
            // line below still logs what was added.
            LogUtil.logException(logTag, e);
        }
        LogUtil.debugLong(logTag, event + " " + data);
    }

    public static void uploadInfo(Object record) {
        report("ad_position", toJson(record));
    }

    public static void uploadBean(Object bean) {
        report("ad_bean", toJson(bean));
    }

    public static void uploadRecord(Object record) {
        report("ad_record", toJson(record));
    }

    public static void uploadEvent(Object record, int stage) {
        report("ad_event", toJson(record), "stage", stage);
    }

    public static void reportEmpty(Object record) {
        report("ad_empty", toJson(record));
    }

    public static void reportDetails(Object record) {
        report("ad_details", toJson(record));
    }

    public static void reportWithStatus(Object record, int status) {
        report("ad_status", toJson(record), "status", status);
    }

    public static void reportFailure(Object record, int code, String message) {
        report("ad_failure", toJson(record), "code", code, "message", message);
    }

    public static void reportDetailedEvent(Object record, Object status, int code, String message) {
        report("ad_detail", toJson(record), "status", toJson(status), "code", code, "message", message);
    }

    public static void reportEvent(Object record, String label, int type, String sourceId) {
        report("ad_loader", toJson(record), "label", label, "type", type, "sourceId", sourceId);
    }

    public static void reportEvent(Object record, boolean win, long priceCents) {
        report("ad_bid", toJson(record), "win", win, "price", priceCents);
    }

    public static void sendSessionReport(Object record) {
        report("ad_session", toJson(record));
    }

    public static void sendEventReport(Object record) {
        report("ad_session_event", toJson(record));
    }

    public static void sendReport(Object record) {
        report("ad_session_report", toJson(record));
    }

    public static void sendBasicReport2(Object record) {
        report("ad_basic", toJson(record));
    }

    public static void sendFullReport(Object record, long start, long end, long duration) {
        report("ad_show", toJson(record), "start", start, "end", end, "duration", duration);
    }

    public static void sendObject(String event, JSONObject data) {
        report(event, data == null ? new JSONObject() : data);
    }

    public static void reportPair(String positionId, String placementId) {
        report("ad_pair", new JSONObject(), "positionId", positionId, "placementId", placementId);
    }

    public static void reportIntAndString(int code, String message) {
        report("ad_log", new JSONObject(), "code", code, "message", message);
    }

    public static void reportKeyValues(String scheme, String action, String user, String param) {
        report("ad_action", new JSONObject(), "scheme", scheme, "action", action, "user", user, "param", param);
    }

    /** Puts the position config's limits into the record before it is reported. */
    public static void applyPositionLimits(AdStatRecord record, com.yao.guang.adcore.ad.data.PositionConfigBean config) {
        // A null config or record throws NullPointerException before anything is reported.
        record.setLimit(config.getEcpmLimit());
        record.setEcpmThreshold(config.getBidEcpmLimit());
    }
}
