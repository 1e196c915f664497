/*
 * Holds four keys, decoded once on first access. @JvmField exposes them to Java as static fields
 * without getters.
 */
package unnamed

object UrlKeys {
    @JvmField
    val KEY_A = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val KEY_B = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val KEY_C = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val KEY_D = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
