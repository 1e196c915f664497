/*
 * Builds four URL strings once, when the object first initialises, and the getters return them
 * unchanged. Three of them prepend ServerRequestParams.getStoredId, chosen by
 * AppDebugConfig.isDebug() at that moment. A later change to debug mode or to the stored value is
 * therefore not reflected.
 */
package unnamed

object UrlConfig {
    private val STATISTICS_URL = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val CONFIG_URL = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val LOG_URL = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val UPLOAD_URL = ServerRequestParams.getStoredId(AppDebugConfig.isDebug()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    
    fun getStatisticsUrl(): String = STATISTICS_URL
    fun getConfigUrl(): String = CONFIG_URL
    fun getLogUrl(): String = LOG_URL
    fun getUploadUrl(): String = UPLOAD_URL
}
