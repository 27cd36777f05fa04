package unnamed

/**
 * 客户朋友屏蔽列表请求数据
 *
 */
data class CustomerBlackListReq(
    // 是否需要强制刷新列表
    val forceRefreshData:Boolean,
)
