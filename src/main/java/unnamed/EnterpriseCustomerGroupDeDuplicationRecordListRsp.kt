/*
 * Holds one paged deduplication response from CrmRoomCgi, which may be null.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CrmRoomCgi

data class EnterpriseCustomerGroupDeDuplicationRecordListRsp(
    val response: CrmRoomCgi.GetDeduplicationDataByPageRsp?, // 响应数据或者分页数据
)
