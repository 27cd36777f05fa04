/*
 * Immutable request holding a search key, room filter keywords and a corporate-card flag.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

data class GroupManagementMySendableConvListReq(
    val searchKey: String,
    val keywordList: WwCrmRoom.CRMRoomFilterKeywordList,
    val isCorpCard: Boolean, // 是否是企业卡片
)
