package unnamed

class KeyConstants2 {
    companion object {
        @JvmField
        val primaryKey: String = Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf())
        @JvmField
        val secondaryKey: String = Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf())
        @JvmField
        val tertiaryKey: String = Ii1l1iIi1.iIiil1(byteArrayOf(), byteArrayOf())
    }
}
