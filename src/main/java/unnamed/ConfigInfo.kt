/*
 * Mutable holder of configuration values; enabled defaults to true and count to 1.
 */
package unnamed

class ConfigInfo {
    var enabled: Boolean = true // 是否启用
    var count: Int = 1 // 次数
    var title: String = ""
    var subtitle: String? =""
    var url: String? = ""
    var summary: String? = ""
    var message: String? = ""
}
