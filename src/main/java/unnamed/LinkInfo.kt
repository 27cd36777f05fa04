package unnamed

/**
 * 链接信息
 */
interface LinkInfo {
    /**
     * 链接的 url
     */
    fun getUrl(): String?

    /**
     * 链接标题
     */
    fun getTitle(): String?

    /**
     * 原始的 url，可能为空
     */
    fun getOriginalUrl(): String?
}
