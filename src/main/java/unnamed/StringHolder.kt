/*
 * Holds one label string, decoded from two byte arrays when the object first loads.
 */
package unnamed

object StringHolder {
    /**
     * Java callers read this as a static field, with no getter.
     */
    @JvmField
    val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
