/*
 * Exposes five strings, each decoded once when the object is first initialized; @JvmField makes
 * each a plain static field for Java callers.
 */
package unnamed

object KeyConstants {
    @JvmField
    val stringKeyOne = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val stringKeyTwo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val stringKeyThree = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val stringKeyFour = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val stringKeyFive = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
