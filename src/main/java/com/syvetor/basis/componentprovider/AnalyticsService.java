package com.syvetor.basis.componentprovider;

import org.json.JSONObject;

import unnamed.SensorsTracker;

/**
 * The analytics service that forwarded SDK events go to: the Sensors tracker.
 */
public class AnalyticsService {

    /**
     * Passes the name and params on unchanged; nothing is filtered here.
     */
    public void trackEvent(String eventName, JSONObject params) {
        SensorsTracker.trackEvent(eventName, params);
    }
}
