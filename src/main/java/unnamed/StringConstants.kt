/*
 * Groups string constants and integer codes into nested holders. Each string is produced by its
 * own StringDecoder.decode call when its holder's companion object first initialises. The outer
 * companion, Texts and IntCodes load independently, so using one does not run the others' decode
 * calls.
 */
package unnamed

class StringConstants {

    companion object {
        @JvmField
        val DEFAULT_VALUE = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * The JVM runs the companion's initialisers in declaration order when any TEXT_ field is first
     * read. All 31 decode calls therefore run at that moment, from TEXT_01 through TEXT_31. If one
     * of them throws, the first access fails with ExceptionInInitializerError, and every later
     * access to Texts fails as well.
     */
    class Texts {

        companion object {
            /**
             * Every TEXT_ entry follows this same pattern: a separate pair of byte arrays, decoded
             * once and then shared as an immutable String for the life of the class.
             */
            @JvmField
            val TEXT_01 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_02 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_03 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_04 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_05 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_06 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_07 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_08 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_09 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_10 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_11 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_12 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_13 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_14 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_15 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_16 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_17 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_18 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_19 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_20 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_21 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_22 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_23 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_24 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_25 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_26 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_27 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_28 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_29 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val TEXT_30 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            /**
             * Adding an entry means adding another decode call to this companion. That call also
             * runs during the shared first-access initialisation.
             */
            @JvmField
            val TEXT_31 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }
    }

    /**
     * Unlike the decoded strings, these are compile-time constants. The Kotlin compiler inlines
     * them into callers, so changing a value needs the callers to be recompiled as well.
     */
    class IntCodes {

        companion object {
            /**
             * Declaration order has no effect here. Code that compares these states relies only on
             * the numeric values 1 and 2.
             */
            const val STATE_TWO = 2
            const val STATE_ONE = 1
        }
    }
}
