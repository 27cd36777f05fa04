package unnamed

/**
 * 请求mylist请求
 */
data class MomentMyListReq(val hasAuth: Boolean, val loadCache: Boolean = false)
