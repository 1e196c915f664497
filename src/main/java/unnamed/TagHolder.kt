/*
 * Holds one decoded string; without @JvmField, Java reads it through a companion getter.
 */
package unnamed

class TagHolder {
    companion object {
        val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
