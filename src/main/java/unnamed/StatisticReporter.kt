/*
 * Sends a status value to StatisticNetModel only when it exceeds the last status that was reported
 * successfully. That high-water mark is kept in memory and in the default MMKV store.
 * reportStatistics reads the mark through getLastReportedId and passes success and error callbacks
 * to the network model. Only the success callback advances the mark, through saveLastReportedId.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object StatisticReporter {

    @JvmField
    val KEY_PREFIX = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val KEY_LAST_REPORTED = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    // -5 means the value has not been read from MMKV yet
    private var lastReportedId = -5

    const val STATUS_FAILED = -1
    const val STATUS_EMPTY = -2
    const val STATUS_NO_NETWORK = -3
    const val STATUS_TIMEOUT = -4

    private fun onReportError(status: Int, e: VolleyError) {
        val s = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + status
    }

    /**
     * The value -5 is both the "not loaded" marker and MMKV's default. If nothing is stored, or
     * defaultMMKV returns null, the field stays -5 and MMKV is queried again on the next call.
     */
    private fun getLastReportedId(): Int {
        if (lastReportedId == -5) {
            val kv = MMKV.defaultMMKV()
            lastReportedId = if (kv != null) kv.getInt(KEY_LAST_REPORTED, -5) else -5
        }
        return lastReportedId
    }

    private fun onReportSuccess(status: Int, obj: JSONObject) {
        val s = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + status
        saveLastReportedId(status)
    }

    /**
     * Memory is updated before storage, so the mark still holds for this process even when no MMKV
     * instance is available.
     */
    private fun saveLastReportedId(id: Int) {
        this.lastReportedId = id
        val kv = MMKV.defaultMMKV()
        kv?.putInt(KEY_LAST_REPORTED, id)
        
        val s = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + id
    }

    /**
     * Example: with the mark at 3, a status of 3 returns early and a status of 4 is sent. After 4
     * succeeds, any later 4 is skipped. From a fresh state, -4 is sent because -4 > -5.
     */
    fun reportStatistics(status: Int) {

        val s = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + status + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + getLastReportedId()

        // Only values above the last reported one are sent
        if (status <= getLastReportedId()) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            return
        }
        // An exception thrown synchronously by report is caught here and leaves the mark
        // unchanged. An error callback also leaves it unchanged, so the same status is tried again
        // on the next call.
        try {
            StatisticNetModel.getInstance().report(
                status,
                { obj -> onReportSuccess(status, obj) },
                { e -> onReportError(status, e) }
            )
        } catch (e: Exception) {
            e.stackTrace
            val s1 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + e
        }
    }
}
