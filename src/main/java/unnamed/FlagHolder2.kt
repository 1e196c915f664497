/*
 * Passes the stored flag to a callback only when it is set, and otherwise does nothing.
 */
package unnamed

object FlagHolder2 {
    var pendingValue: Boolean? = null

    fun whenAvailable(function: (Boolean) -> Unit) {
        val value = pendingValue
        if (value != null) {
            function.invoke(value)
        }
    }
}
