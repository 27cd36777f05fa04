package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi

/**
 * 获取分客到群的请求bean
 */
data class GroupDistributedListReq(
    val request: CustomerCgi.GetOnjobSucceedServiceRecordReq
)
