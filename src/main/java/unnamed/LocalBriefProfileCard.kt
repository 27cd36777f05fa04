/*
 * Adjusts the local brief profile card built by the parent class. It takes the parent's params and
 * resets them when the user is a Weixin xid user. When the conversation reports the detail's user
 * as self, it also replaces the name, updates the profile and sets titlePhotoMargin to 32.
 */
package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderBriefProfileCardForLocal
import com.tencent.wework.msg.api.IConversation

class LocalBriefProfileCard(model: MultiListViewModel?, cellHelper: ContactDetailCellBuilderHelper?) :
    CellBuilderBriefProfileCardForLocal(model, cellHelper) {
    override fun buildProfileData(): ContactProfileCardParams {
        val profileParams: ContactProfileCardParams = super.buildProfileData()
        fillProfileCard(profileParams)
        val conversation: IConversation = ConversationManager2.getConversation()
        if (conversation.isSelf(detailInfo?.userInfo?.user)) {
            // If any link in the detailInfo chain is null, the name becomes an empty string.
            profileParams.name = detailInfo?.userInfo?.user?.getExternalDisplayName("", false) ?: ""
            updateContactProfile(profileParams)
            profileParams.titlePhotoMargin = 32
        }
        return profileParams
    }

    fun fillProfileCard(profileParams: ContactProfileCardParams) {
        val userInfo = detailInfo?.userInfo
        // Nothing happens when detailInfo or its userInfo is null.
        if (userInfo != null && userInfo.isWeixinXidUser) {
            super.resetProfileData(profileParams)
        }
    }
}
