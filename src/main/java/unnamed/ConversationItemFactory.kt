/*
 * Adjusts the contact detail rows that ContactDetailAdapter builds, based on which user is shown
 * and in which conversation.
 */
package unnamed

import android.content.Context

import com.tencent.wework.login.api.UserInfo

class ConversationItemFactory(context: Context, isBackgroundTransparent: Boolean) :
    ContactDetailAdapter(context, isBackgroundTransparent) {
    var conversationId = 0L

    /** The department path of the user shown, as the page worked it out (getDeptPath). */
    var deptPath = ""

    /**
     * Starts from the base flags and turns off the profile rows when the shown user is the current
     * user. It then hides the friend, chat and tag-add actions when conversationId names a
     * non-single chat and the user is not a friend. A null info is never treated as the current
     * user, and its null user goes to the friend check.
     */
    override fun buildItemData(info: UserInfo?, index: Int, flag: Boolean): ContactDetailAdapter.ItemFlags {
        val ret  = super.buildItemData(info, index, flag)
        if (info?.isCurrentUser == true) {
            ret.showMobile = false
            ret.showAddress = false
            ret.showAlias = false
            ret.showDepartment = false
            ret.isUnitRow = false
            ret.showCustomAttrs = false
            ret.isTitleOnly = false
            ret.showTags = false
            ret.hasLabelGroup = false
            ret.showSuperiors = false
        }
        val conversation = ConversationManager.getInstance().getConversationItem(conversationId)
        if (conversation != null && !conversation.isSingleChat && !EnterpriseMgrProvider.getInstance()
                .isFriend(info?.user)
        ) {
            ret.showFriendAction = false
            ret.showChatAction = false
            ret.showTagAdd = false
        }
        return ret
    }

}
