/*
 * Request input: admin flag plus optional last group message list data.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCustomer

data class MassMessageAssistantReq(
    val isAdmin: Boolean,
    val lastMsgListData: WwCustomer.GroupMsgListData?
)
