/*
 * Builds analytics event payloads and sends them through SensorsTracker. Each report method passes
 * a description and a numeric type (open 1, click 2, error 3, state 4, code 5, details 6) to
 * buildEvent, then hands the JSONObject and a decoded event name to SensorsTracker.trackEvent.
 * Open, click and error reports are each gated by their own AtomicBoolean. State, details and code
 * reports send on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

/**
 * 线程安全的埋点工具：
 * - reportOpen()、reportClick(...)、reportError(...) 各只上报一次
 */
object EventReporter {


    /**
     * Each flag is switched from false to true by compareAndSet, and nothing here resets it, so
     * its report fires at most once per process.
     */
    private val sentOpen = AtomicBoolean(false)
    private val sentClick = AtomicBoolean(false)
    private val sentError = AtomicBoolean(false)

    private val sentOther = AtomicBoolean(false)

    /**
     * Returns props even if a put throws JSONException; keys added before the failure stay, and
     * later ones are skipped.
     */
    private fun buildEvent(desc: String, type: Int): JSONObject {
        val props = JSONObject()
        try {
            props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), desc)
            props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), LaunchStageReporter.isEnabled())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return props
    }


    /**
     * The description is the code followed by a decoded separator and one of two decoded suffixes
     * chosen by invoked.
     */
    fun reportState(code: Int, invoked: Boolean) {
        val props = buildEvent("" + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (if (invoked) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())), 4)
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
    }

    /**
     * 只上报一次。
     */
    fun reportError(desc: String) {
        // Only one thread can win the false-to-true switch, so concurrent first calls still send a
        // single event.
        if (sentError.compareAndSet(false, true)) {
            val props = buildEvent(desc, 3)
            SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
        }
    }


    fun reportDetails(
        code: Int,
        isSign: Boolean,
        isDebuggable: Boolean,
        isInstalled: Boolean,
    ) {
        // The description is the code, a decoded separator, then the three flags joined by
        // underscores. For example, 7, true, false, true gives 7, separator, true_false_true.
        val details = buildEvent( code.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isSign + "_" + isDebuggable + "_" + isInstalled,6)
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), details)

    }

    /**
     * 只上报一次。
     */
    fun reportClick(desc: String) {
        if (sentClick.compareAndSet(false, true)) {
            val props = buildEvent(desc, 2)
            SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
        }
    }


    fun reportOpen() {
        // The description comes from a decoded string rather than a caller argument.
        if (sentOpen.compareAndSet(false, true))
            SensorsTracker.trackEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                buildEvent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1
                )
            )
    }


    /**
     * The description is a decoded prefix with the code appended.
     */
    fun reportCode(code: Int) {
        SensorsTracker.trackEvent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            buildEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code,
                5
            )
        )
    }

}
