/*
 * Holds two decoded strings, computed at class initialization and exposed to Java as static
 * fields.
 */
package unnamed

class KeyHolder {
    companion object {
        @JvmField
        val firstKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val secondKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
