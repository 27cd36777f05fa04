/*
 * Pairs a paged deduplication request with a page type and an ignoreCacheData flag.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CrmRoomCgi

data class EnterpriseCustomerGroupDeDuplicationRecordListReq(
    val request: CrmRoomCgi.GetDeduplicationDataByPageReq,
    val pageType: Int,
    val ignoreCacheData: Boolean,
)
