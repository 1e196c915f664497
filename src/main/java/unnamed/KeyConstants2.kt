/*
 * Exposes three decoded string constants as static Java fields, built once when the companion is
 * first loaded.
 */
package unnamed

class KeyConstants2 {
    companion object {
        @JvmField
        val primaryKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val secondaryKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val tertiaryKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
