package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

/**
 * An object that provides methods for recording and retrieving usage statistics.
 */
object UsageStats {

    // ID of the MMKV store.
    private val storeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Key for storing the UsageRecord object in the MMKV store.
    private val recordKey = StringDecoder.decode(byteArrayOf(), byteArrayOf());

    // Key for storing the boolean flag in the MMKV store.
    private val flagKey = StringDecoder.decode(byteArrayOf(), byteArrayOf());

    /**
     * Save a UsageRecord object to the MMKV store.
     *
     * @param record the UsageRecord object to be saved
     */
    private fun save(record: UsageRecord) {
        val kv = MMKV.mmkvWithID(storeId) ?: return
        kv.encode(this.recordKey, JSON.toJSONString(record))
    }

    /**
     * Retrieves the value of the flag from MMKV storage.
     *
     * @return The value of the flag. Returns false if MMKV storage is not available.
     */
    fun isFlagEnabled(): Boolean {
        val kv = MMKV.mmkvWithID(storeId) ?: return false
        return kv.decodeBool(this.flagKey, false)
    }

    /**
     * Loads a [UsageRecord] object from the MMKV storage with the given [recordKey].
     * If the [UsageRecord] object is not stored in MMKV or cannot be parsed, returns null.
     *
     * @return A [UsageRecord] object if it is found in MMKV, null otherwise.
     */
    fun load(): UsageRecord? {
        val kv = MMKV.mmkvWithID(storeId) ?: return null
        try {
            val json = kv.decodeString(this.recordKey, "")
            return if (!TextUtils.isEmpty(json)) JSON.parseObject(
                json,
                UsageRecord::class.java
            ) else null
        } catch (ex: Exception) {
            return null
        }
    }

    /**
     * Records a new usage event and updates the usage statistics.
     */
    fun recordUsage() {

        // Load the current usage statistics from storage
        val stats = load() ?: UsageRecord()

        // Update the total and daily usage counts
        var daily = stats.dailyCount
        val total = stats.totalCount

        // Check if the current usage is for a new day
        val lastUsage = stats.lastTime
        if (DateUtils.isToday(lastUsage)) {
            daily += 1
        } else {
            daily = 1
        }
        stats.dailyCount = daily
        stats.totalCount = total + 1

        // Update the last usage time
        stats.lastTime = System.currentTimeMillis()

        // Save the updated usage statistics to storage
        save(stats)
    }

    /**
     * Sets the value of the flag to the given boolean [flag] and saves it to MMKV storage.
     *
     * @param flag The new value of the flag. true to enable the flag, false to disable it.
     */
    fun setFlag(flag: Boolean) {
        val kv = MMKV.mmkvWithID(storeId) ?: return
        kv.encode(this.flagKey, flag)
    }
}
