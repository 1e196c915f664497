package com.syvetor.basis.statistics

import org.json.JSONObject
import unnamed.AdComponent
import unnamed.SensorsTracker

/**
 * Sensors events of the host's ads (reported when an ad of the page closes): the ad's source,
 * source id, eCPM and kind, and for [trackAdWithKey] the page's key of the ad.
 */
class SensorsMustangAD private constructor() {

    companion object INSTANCE {
        /**
         * Built on the first getInstance call; lazy's default mode makes that thread-safe.
         */
        private val holder by lazy { SensorsMustangAD() }

        fun getInstance(): SensorsMustangAD = holder
    }

    fun trackAd(ad: AdComponent?) {
        SensorsTracker.trackEvent(EVENT_AD, adProperties(ad))
    }

    fun trackAdEvent(ad: AdComponent?) {
        SensorsTracker.trackEvent(EVENT_AD_EVENT, adProperties(ad))
    }

    fun trackAdWithKey(ad: AdComponent?, key: String?) {
        SensorsTracker.trackEvent(EVENT_AD_KEY, adProperties(ad).put("ad_key", key))
    }

    private fun adProperties(ad: AdComponent?): JSONObject {
        val properties = JSONObject()
        // With no ad or no ad info the event still goes out with empty properties; trackAdWithKey
        // adds only ad_key.
        val info = ad?.adInfo ?: return properties
        // JSONObject.put with a null value removes the key, so a null source, id or type is left
        // out rather than sent as null.
        return properties.put("ad_source", info.sourceName)
            .put("ad_source_id", info.sourceId)
            .put("ad_ecpm", info.ecpm)
            .put("ad_type", info.sourceType?.type)
    }
}

private const val EVENT_AD = "mustang_ad"
private const val EVENT_AD_EVENT = "mustang_ad_event"
private const val EVENT_AD_KEY = "mustang_ad_key"
