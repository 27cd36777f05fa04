/*
 * Builds contact detail cells by delegating to the parent remark cell builder, but only when the
 * detail carries user info for someone other than the current conversation's self user; otherwise
 * no cells are produced.
 */
package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams

class ContactDetailCellBuilder(model: MultiListViewModel?, cellBuilderHelper: ContactDetailCellBuilderHelper?) :
    ContactRemarkCellBuilder(model, cellBuilderHelper) {

    override fun buildCellList(params: ContactDetailCellBuilderParams): MutableCollection<ListItem5> {
        // 仅当用户信息存在且不是自己时才构建
        if (detailInfo?.userInfo != null) {
            if (!ConversationManager2.currentConversation()
                    .isSelf(detailInfo?.userInfo?.user)
            ) {
                return super.buildCellList(params)
            }
        }
        // A new empty mutable list on each call, so callers may add to it.
        return arrayListOf()
    }

}
