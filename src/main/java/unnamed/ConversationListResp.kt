/*
 * Wraps a conversation item list, and toString labels it with another type name.
 */
package unnamed

data class ConversationListResp(val conversationList: List<ConversationItem2>) {
    override fun toString(): String =
        "GroupManagementEnterpriseGroupSendDetailGroupListRsp(conversationList=$conversationList)"
}
