package unnamed

class StringKeys {
    companion object {
        @JvmField
        val primaryKey: String = Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf())
        @JvmField
        val secondaryKey: String = Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf())
    }
}
