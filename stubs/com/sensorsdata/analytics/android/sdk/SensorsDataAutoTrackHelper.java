/*
 * Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android:SensorsAnalyticsSDK),
 * which no public registry serves: the hooks the app calls after a click or a page load.
 * A click is recorded as "$AppClick" when the start options ask for click tracking.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        if (view == null) {
            return;
        }
        trackClick(view.getClass().getName(), view.getId());
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        if (dialog == null) {
            return;
        }
        trackClick(dialog.getClass().getName(), which);
    }

    /** Page loads: the page's bridge is set up by SensorsDataAPI.showUpWebView, nothing to add here. */
    public static void loadUrl2(WebView webView, String url) {
    }

    public static void postUrl2(WebView webView, String url, byte[] postData) {
    }

    private static void trackClick(String elementType, int elementId) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if ((api.autoTrackEventType() & SensorsDataAPI.AUTO_TRACK_CLICK) == 0) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_type", elementType);
            properties.put("$element_id", elementId);
            api.track("$AppClick", properties);
        } catch (JSONException ignored) {
        }
    }
}
