/*
 * Holds the details of one web resource request. Being a data class, it compares by all seven
 * fields.
 */
package unnamed

data class ResourceRequestInfo(
    val url: String,
    val refer: String,           // 来源页面
    val webViewId: Int,
    val resourceType: String,
    val requestTime: Long,      // 请求时间戳
    val method: String,
    val isMainFrame: Boolean,
) {
    /**
     * The url is left out of this string, so a log line built from it cannot reveal the requested
     * address.
     */
    override fun toString(): String {
        return "refer: $refer, webview: $webViewId, resourceType: $resourceType, requestTime: $requestTime, " +
            "method: $method, isMainFrame: $isMainFrame"
    }
}
