/*
 * Data holder protected by @Keep, whose toString joins decoded text pieces with name, age and a
 * closing parenthesis.
 */
package com.syvetor.answer.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class AnswerTestBean(val name: String = "", val age: Int = 0) {

    override fun toString(): String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) + name + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) + age + ")"
}
