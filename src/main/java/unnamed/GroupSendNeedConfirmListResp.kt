/*
 * Bundles a list of group message data with a QueryGroupSendNeedConfirmListRsp message.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCustomer

data class GroupSendNeedConfirmListResp(val groupMsgDataList: ArrayList<WwCustomer.GroupMsgListData>, val lastNeedConfirmInfo: WwCustomer.QueryGroupSendNeedConfirmListRsp)
