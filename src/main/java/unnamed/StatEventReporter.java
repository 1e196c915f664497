/*
 * Collects analytics events from app code, builds their JSON parameters and routes most of them
 * through report(), which either holds them in an in-memory queue or hands them to
 * ServerRequester.saveRecord, depending on PrivacyPolicyManager.isPrivacyAgreed(). Queued events
 * stay in memory until flush2(false) replays them through report() and then flushes
 * FilteredEventLogger. Ad lifecycle calls skip report() and are forwarded unchanged to
 * ReportManager, reportInstall goes straight to the module registered for ApplicationContextKey,
 * and trackUrl uploads a built URL directly. A single process-wide instance holds the application
 * context, and a static one-shot tag can be attached to the next reportWithTag call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.yao.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatEventReporter {

    /**
     * Created lazily by getInstance; the context passed on the first call is the one kept, and
     * later contexts are ignored.
     */
    private static StatEventReporter instance;
    private Context appContext;
    private ServerRequester localStore;
    /**
     * Stays null until the first enqueue, so every reader checks for null before touching it.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Static, so it is shared by all callers; it is consumed and reset to null by the next
     * reportWithTag that finds it non-empty.
     */
    private static volatile String pendingTag;

    /**
     * One queued event; params may be null, since reportLaunch and reportMap pass null through to
     * report().
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject params;
        public PendingEvent(String name, JSONObject data) {
            eventName = name;
            params = data;
        }
    }

    private StatEventReporter(Context context) {
        // Keeping the application context rather than the caller's avoids holding an activity in
        // this long-lived singleton.
        appContext = context.getApplicationContext();
        localStore = ServerRequester.getInstance(appContext);
    }

    public static void setPendingTag(String tag) {
        pendingTag = tag;
    }

    private void enqueue(String eventName, JSONObject params) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, params));
    }

    /**
     * Compares the calendar year and day-of-year in the device's default time zone, so a timestamp
     * from 23:59 yesterday is false even if it is one minute old, while 00:01 today is true.
     */
    private boolean isSameDay(long timestamp) {
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTimeInMillis(timestamp);
        Calendar today = Calendar.getInstance();
        return tempCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && tempCalendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Parses jsonString, finds or creates a nested object under one key, stores key1 and key2 as
     * values under two more keys, and returns the reserialized text; any failure, such as
     * unparseable input, returns jsonString unchanged.
     */
    public static String putNestedFields(String jsonString, String key1, String key2) {
        try {
            JSONObject root = new JSONObject(jsonString);
            JSONObject nested = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Creating and attaching the nested object when absent means existing nested fields
            // are kept and only the two entries are added or overwritten.
            if (nested == null) {
                nested = new JSONObject();
                root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nested);
            }
            nested.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key1);
            nested.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key2);
            return root.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return jsonString;
        }
    }

    /**
     * Checks raw against three strings in order and returns the first matching network; a null or
     * unmatched raw falls through to ADN.other, since String.equals(null) is false.
     */
    private UROIAdEnum.ADN resolveAdNetwork(String raw) {
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(raw)) return UROIAdEnum.ADN.bytedance_pangle;
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(raw)) return UROIAdEnum.ADN.gdt;
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(raw)) return UROIAdEnum.ADN.baidu;
        return UROIAdEnum.ADN.other;
    }

    public static StatEventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (StatEventReporter.class) {
                if (instance == null) instance = new StatEventReporter(context);
            }
        }
        return instance;
    }

    public void reportLaunch() {
        report(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public void reportInstall() {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This event bypasses report(), so it is neither queued nor saved through localStore; it
        // is still sent even if one of the puts above failed.
        ModuleRegistry.getRegistered(ApplicationContextKey.class)
                .reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Only a false argument does anything: each queued event is passed back through report() in
     * the order it was queued, the queue is cleared, and FilteredEventLogger is flushed; true
     * returns without effect.
     */
    public void flush2(boolean force) {
        if (!force) {
            if (pendingEvents != null) {
                for (PendingEvent event : pendingEvents) {
                    report(event.eventName, event.params);
                }
                pendingEvents.clear();
            }
            FilteredEventLogger.getInstance(appContext).flush();
        }
    }

    public void reportEvent(String reportTag, String stage, String objId) {
        // A null or empty stage drops the event entirely, while an empty objId or reportTag only
        // leaves out that field.
        if (TextUtils.isEmpty(stage)) return;
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stage);
            if (!TextUtils.isEmpty(objId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), objId);
            }
            if (!TextUtils.isEmpty(reportTag)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportTag);
            }
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportEventName(String eventName) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportKeyValue(String key, String value) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Called outside the try, so the event is reported even if one of the puts threw.
        report(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    public void reportNamed(String eventName, JSONObject params) {
        try {
            // A caller-supplied params object is modified in place by the put below, so the caller
            // sees the added field.
            if (params == null) params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * result is stored as a number; detail is added only when non-empty.
     */
    public void reportStatus(int result, String adType, String adid, String detail) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adid);
            if (!TextUtils.isEmpty(detail)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            }
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportSingle(String value) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ad calls from here on are passed unchanged to ReportManager and do not go through report()
     * or its queue.
     */
    public void reportAdImpression(String adType, String adid, String action, int result, @Nullable Map<String, Object> extra) {
        ReportManager.getInstance(appContext).reportThree(adType, adid, action, result, extra);
    }

    public void touch() {}

    public void syncDeviceInfo() {
        // Builds a fresh filter from EventFilterFactory.collect() on each call and replaces the
        // logger's filter with it.
        FilteredEventLogger.getInstance(appContext).setFilter(new EventFilterFactory().collect());
    }

    public void reportAdLoad(AdPositionId ns, String source, String adId, int slot, @Nullable Map<String, Object> positions, Map<String, Object> extra) {
        ReportManager.getInstance(appContext).reportWithExtras(ns, source, adId, slot, positions, extra);
    }

    public void reportAdSlot(int metric, String position, String sessionKey, String adId, String podId) {
        ReportManager.getInstance(appContext).sendRequest(metric, position, sessionKey, adId, podId);
    }

    public void reportMap(String eventName, Map<?, ?> map) {
        try {
            // A null map reports with null params; the broad catch also covers failures converting
            // the map to JSON.
            report(eventName, map == null ? null : new JSONObject(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportAdClick(AdPositionId ns, String source, String adId, int slot, @Nullable Map<String, Object> positions) {
        ReportManager.getInstance(appContext).reportZero(ns, source, adId, slot, positions);
    }

    public void reportWithTag(String eventName) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // The tag is attached to only one event: it is cleared right after being added, so the
            // next call sends without it unless setPendingTag runs again.
            if (!TextUtils.isEmpty(pendingTag)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingTag);
                pendingTag = null;
            }
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            // The same params object is passed both to report() and to ServiceLocator.onEvent.
            ServiceLocator.getInstance().onEvent(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // While reporting is deferred, events are queued until flush2(false) is called.
    public void report(String eventName, JSONObject params) {
        // When isPrivacyAgreed() returns true the event joins pendingEvents; otherwise it is
        // handed straight to localStore.saveRecord and never queued.
        if (PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            enqueue(eventName, params);
        } else {
            localStore.saveRecord(eventName, params);
        }
    }

    public void reportTimedValue(String eventName, long value) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // The value is stored as a long, not converted to a string.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAdDetailed(int adType, AdPositionId ns, String name, String adid, long tradeCode, Map<String, Object> extra) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ns.getValue());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adid);
            // The city is read from the registered UserDataApi on each call; with no user info the
            // city is null, and org.json's put with a null value leaves that key out.
            UserInfo info = ModuleRegistry.getRegistered(UserDataApi.class).getUserInfo();
            String city = info != null ? info.getCurrentCity() : null;
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
            // A tradeCode of zero or below is treated as absent and its key is omitted.
            if (tradeCode > 0) params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tradeCode);
            // Extra entries are written after the fixed fields, so an extra key with the same name
            // overwrites the value set above.
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportJson(String json, JSONObject params) {
        try {
            if (params == null) params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackUrl(String baseUrl, long timestamp) {
        // An empty URL or a non-positive timestamp is logged and ignored before any date check.
        if (TextUtils.isEmpty(baseUrl) || timestamp <= 0) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Only timestamps from the current calendar day are accepted; see isSameDay.
        if (!isSameDay(timestamp)) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This query parameter holds the time of this call, not the timestamp argument, which is
        // used only for the checks above.
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        String finalUrl = builder.build().toString();
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
        // The URL goes straight to localStore.uploadPayload, bypassing report() and its
        // privacy-dependent queueing.
        localStore.uploadPayload(finalUrl);
    }

    public void reportWithSink(String eventName, String outputPath) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // outputPath is optional; an empty value sends the event with the name field alone.
            if (!TextUtils.isEmpty(outputPath)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), outputPath);
            }
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            ServiceLocator.getInstance().onEvent(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAdFull(AdPositionId ns, String source, String adId, int slot, @Nullable Map<String, Object> positions, Map<String, Object> extra) {
        ReportManager.getInstance(appContext).reportZeroWithExtras(ns, source, adId, slot, positions, extra);
    }

    public void reportAdPlain(AdPositionId ns, String source, String adId, int slot, @Nullable Map<String, Object> positions) {
        ReportManager.getInstance(appContext).reportOne(ns, source, adId, slot, positions);
    }
}
