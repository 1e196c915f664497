/*
 * Decides whether this device belongs to test group A, B or C, using one shared lazy singleton.
 * Each group field holds a delimited list of values, and a device is in a group when its check
 * digit matches one of those values.
 */
package com.syvetor.answer.util

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.VerificationCodeUtil

class UserGroupTestManager private constructor() {
    companion object {
        val instance by lazy { UserGroupTestManager() }
    }

    var testGroupA: String? = null
    var testGroupB: String? = null
    var testGroupC: String? = null


    fun isTestGroupA(): Boolean {
        return isInGroup(testGroupA)
    }

    fun isTestGroupB(): Boolean {
        return isInGroup(testGroupB)
    }

    fun isTestGroupC(): Boolean {
        return isInGroup(testGroupC)
    }

    /**
     * Returns false for null or empty input. Otherwise it splits the list on the decoded delimiter
     * pattern, drops trailing empty pieces and compares each piece with the digit's string form.
     * Any exception, such as a bad pattern, also gives false.
     */
    fun isInGroup(array: String?): Boolean {
        if (array == null || TextUtils.isEmpty(array)) {
            return false
        }

        val deviceDigit = VerificationCodeUtil.getDeviceCheckDigit().toString()
        return try {
            array.split(Regex(StringDecoder.decode(byteArrayOf(),byteArrayOf()))).dropLastWhile { it.isEmpty() }.any { it == deviceDigit }
        } catch (e: Exception) {
            false
        }
    }
}
