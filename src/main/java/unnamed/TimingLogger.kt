package unnamed

object TimingLogger {
    @JvmField
    val logTag: String = Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf())
    private var counter = 1
    private var lastTime = 0L

    fun log(s: String) {
        val currentTimeMillis = System.currentTimeMillis()
        if (lastTime == 0L) {
            lastTime = currentTimeMillis
            val message = s + Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf())
        } else {
            counter++
            val message = Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()) + counter + "," + s +
                Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf()) + (currentTimeMillis - lastTime)
        }
        lastTime = currentTimeMillis
    }
}
