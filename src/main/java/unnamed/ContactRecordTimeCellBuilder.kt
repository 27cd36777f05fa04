/*
 * Builds the record-time cells of a contact detail page from the invitation info of the
 * conversation the page was opened from.
 */
package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderCustomRecordTime
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams

/**
 * 根据会话信息构建记录时间的单元格
 */
class ContactRecordTimeCellBuilder(model: MultiListViewModel?, helper: ContactDetailCellBuilderHelper?): CellBuilderCustomRecordTime(model, helper){

    override fun buildCell(params: ContactDetailCellBuilderParams): MutableCollection<ListItem5> {
        // If no conversation is found for detailInfo's fromConversationId, no cells are built and
        // an empty list is returned.
        val conversationItem = ConversationManager2.getConversation().getConversationItem(detailInfo?.fromConversationId)
            ?: return ArrayList()
        // A missing remote id is passed as 0L.
        return buildInvitationCells(conversationItem.getInvitationInfo(detailInfo?.userInfo?.remoteId ?: 0L))
    }

}
