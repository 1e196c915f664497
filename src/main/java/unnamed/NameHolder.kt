/*
 * Holds one decoded string, exposed to Java as a static field.
 */
package unnamed

class NameHolder {
    companion object {
        @JvmField
        val key: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
