/*
 * The footer for the WeChat friend detail page. It hides the top section once detail info with
 * user info is loaded, and it sends friend-add verification to FriendsProvider with values from
 * the detail helper.
 */
package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderFooterView
import com.tencent.weworklocal.foundation.model.User

/**
 * 微信好友详情页底部View
 */
class WechatFriendFooterView(model: MultiListViewModel?, helper: ContactDetailCellBuilderHelper?) : CellBuilderFooterView(model, helper) {
    public override fun configListFooterEnabled(contactFooterData: ContactFooterData) {
        // The parent runs first, so the isTopVisible override below wins. When detailInfo or its
        // userInfo is null, the parent's setting stays.
        super.configListFooterEnabled(contactFooterData)
        // Copied to a local so the null check smart-casts.
        val contactDetailHelper = detailInfo
        if ((contactDetailHelper != null) && (contactDetailHelper.userInfo != null)) {
            contactFooterData.isTopVisible = false
        }
    }

    override fun navigateFriendAddVerify(targetUserInfo: User?) {
        val contactDetailHelper = detailInfo
        // Nothing happens when detailInfo is null. The recommend source is sent as 2 when
        // fromWechatRecommend is set, and 0 otherwise.
        if (contactDetailHelper != null) {
            FriendsProvider.getInstance().startWechatFriendAddVerifyActivity(WwUtil.getContext(), null, targetUserInfo,
                    contactDetailHelper.friendAddType, contactDetailHelper.searchType, 1, if (contactDetailHelper.fromWechatRecommend) 2 else 0, contactDetailHelper.fromConversationId,
                    1, contactDetailHelper.operateExtraParam)
        }
    }
}
