/*
 * Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android:SensorsAnalyticsSDK),
 * which no public registry serves. Events and profile updates are kept in a local queue file
 * (files/sensorsdata/events, one JSON object a line) as the SDK keeps them before an upload;
 * nothing is sent: the analytics server is not rebuilt.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

public class SensorsDataAPI {
    static final int AUTO_TRACK_CLICK = 4;
    private static final String TAG = "SA.SensorsDataAPI";
    private static SensorsDataAPI instance;

    private final Context context;
    private final SAConfigOptions options;
    private final JSONObject superProperties = new JSONObject();
    private boolean dataCollectEnabled;
    private String distinctId;

    private SensorsDataAPI(Context context, SAConfigOptions options) {
        this.context = context;
        this.options = options;
        this.dataCollectEnabled = options != null && options.dataCollectEnabled;
    }

    public static synchronized void startWithConfigOptions(Context context, SAConfigOptions options) {
        instance = new SensorsDataAPI(context.getApplicationContext(), options);
    }

    /** Before the start, the calls go to an instance that keeps nothing. */
    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            return new SensorsDataAPI(null, null);
        }
        return instance;
    }

    int autoTrackEventType() {
        return options == null ? 0 : options.autoTrackEventType;
    }

    public void enableDataCollect() {
        dataCollectEnabled = options != null;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        synchronized (superProperties) {
            merge(properties, superProperties);
        }
    }

    /**
     * Only the super properties and the given ones are kept; the SDK also adds its preset
     * properties, such as the OS and app version.
     */
    public void track(String eventName, JSONObject properties) {
        JSONObject all = new JSONObject();
        synchronized (superProperties) {
            merge(superProperties, all);
        }
        if (properties != null) {
            merge(properties, all);
        }
        record("track", eventName, all);
    }

    public void trackInstallation(String eventName) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("com.sensorsdata.analytics.android.sdk", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("first_track_installation", true)) {
            return;
        }
        prefs.edit().putBoolean("first_track_installation", false).apply();
        track(eventName, null);
    }

    public void profileSet(JSONObject properties) {
        record("profile_set", null, properties);
    }

    public void profileSetOnce(JSONObject properties) {
        record("profile_set_once", null, properties);
    }

    /** Lets the page's own tracking calls reach this SDK. */
    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
        if (context == null || webView == null) {
            return;
        }
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void sensorsdata_track(String event) {
                try {
                    JSONObject json = new JSONObject(event);
                    track(json.optString("event"), json.optJSONObject("properties"));
                } catch (JSONException e) {
                    Log.w(TAG, "bad event from the page", e);
                }
            }
        }, "SensorsData_APP_JS_Bridge");
    }

    private synchronized void record(String type, String eventName, JSONObject properties) {
        if (context == null || !dataCollectEnabled) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("type", type);
            if (eventName != null) {
                event.put("event", eventName);
            }
            event.put("time", System.currentTimeMillis());
            event.put("distinct_id", distinctId);
            event.put("properties", properties == null ? new JSONObject() : properties);
            File dir = new File(context.getFilesDir(), "sensorsdata");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return;
            }
            try (FileWriter writer = new FileWriter(new File(dir, "events"), true)) {
                writer.write(event.toString());
                writer.write('\n');
            }
            if (options.logEnabled) {
                Log.i(TAG, event.toString());
            }
        } catch (JSONException | IOException e) {
            Log.w(TAG, "event not kept", e);
        }
    }

    private static void merge(JSONObject from, JSONObject to) {
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                to.put(key, from.get(key));
            }
        } catch (JSONException e) {
            Log.w(TAG, "property not merged", e);
        }
    }
}
