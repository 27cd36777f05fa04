/*
 * Bundles a paged service room response from WwCrmRoom with a list of local conversations and the
 * isLocalConversation flag; toString prints all three.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.model.Conversation

data class EnterpriseCustomerGroupResp(
    val isLocalConversation: Boolean,
    val grpConvResp: WwCrmRoom.GetServiceRoomByPageRsp,
    val localConversation: ArrayList<Conversation>
) {
    override fun toString(): String =
        "EnterpriseCustomerGrpResp(isLocalConversation=$isLocalConversation, grpConvResp=$grpConvResp, localConversation=$localConversation)"
}
