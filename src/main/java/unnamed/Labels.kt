/*
 * Holds one label string, decoded once when the companion object initialises.
 */
package unnamed

class Labels {

    companion object {
        @JvmField
        val LABEL_TEXT = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
