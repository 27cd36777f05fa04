package unnamed

/**
 * 请求列表接口
 */
data class MomentsEnterpriseListReq(val seq: String = "", val limit: Int = 20)
