/*
 * Builds timing messages that measure the milliseconds between successive log calls and number
 * each call after the first.
 */
package unnamed

object TimingLogger {
    @JvmField
    val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var counter = 1
    private var lastTime = 0L

    fun log(s: String) {
        val currentTimeMillis = System.currentTimeMillis()
        // The first call only sets the start time. Each later call adds one to the counter, so the
        // second call is numbered 2.
        if (lastTime == 0L) {
            lastTime = currentTimeMillis
            val message = s + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            counter++
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + counter + "," + s +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (currentTimeMillis - lastTime)
        }
        lastTime = currentTimeMillis
    }
}
