package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

/**
 * Wraps a WwCrmRoom room-rule white-list request as CrmRequestData.
 */
class CrmRoomRuleWhiteListRequest(val request: WwCrmRoom.GetCrmCorpRoomRuleWhiteListReq) : CrmRequestData
