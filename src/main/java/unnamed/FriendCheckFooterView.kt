/*
 * Builds the footer cells for a contact detail page, except on one-to-one chats.
 */
package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderFooterView
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams

class FriendCheckFooterView(model: MultiListViewModel?, helper: ContactDetailCellBuilderHelper?) : CellBuilderFooterView(model, helper) {

    /**
     * Looks up the conversation by id, using 0 when the id is missing. For a found non-group
     * conversation whose user is not a friend, it returns an empty list. All other cases,
     * including a missing conversation, use the base cells.
     */
    override fun buildCells(params: ContactDetailCellBuilderParams): MutableCollection<ListItem5> {
        val conversation = ConversationManager2.get().getConversationItem(detailInfo?.mParams?.conversationId
                ?: 0L)
        if (conversation != null && !conversation.isGroupConversation()) {
            if (!EnterpriseMgrProvider.get().isFriend(detailInfo?.userInfo?.user)) {
                return ArrayList()
            }
        }
        return super.buildCells(params)
    }
}
