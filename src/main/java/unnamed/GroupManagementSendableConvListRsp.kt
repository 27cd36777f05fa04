/*
 * Wraps a list of conversation items; toString prints a different class name.
 */
package unnamed

data class GroupManagementSendableConvListRsp(
    val conversationList: List<ConversationItem2>,
) {
    override fun toString(): String {
        return "GroupManagementMySendableConvListRsp(conversationList=$conversationList)"
    }
}
