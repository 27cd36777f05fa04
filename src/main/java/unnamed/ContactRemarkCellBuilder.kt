/*
 * Builds the remark cells for a contact detail page and routes their clicks to the remark editors.
 * buildCellList takes one of two branches based on detailInfo.dataSource. The first tags its cell
 * with item type 107, and the second, for colleagues, uses 119. Each branch adds an add-remark
 * prompt when the remark is blank, or a two-line remark cell otherwise, and can also add a
 * user-info cell. onItemClicked maps the two item types to openRemarkEdit and
 * openColleagueRemarkEdit, which launch editors for a result.
 */
package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.controller.ContactRemarkColleagueEditActivity
import com.tencent.wework.contact.controller.ContactRemarkEditActivity
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderBase
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams
import com.tencent.wework.contact.model.ContactManager
import com.tencent.wework.login.api.UserInfo

open class ContactRemarkCellBuilder(model: MultiListViewModel?, helper: ContactDetailCellBuilderHelper?): ContactDetailCellBuilderBase(model, helper) {
    override fun onItemClicked(detailListData: DetailListData) {

        // 107 opens the remark editor, 119 the colleague remark editor
        when (detailListData.itemType) {
            107 -> openRemarkEdit()
            119 -> openColleagueRemarkEdit()
            else -> {}
        }

    }

    /**
     * Delegates to the open buildCellList so subclasses can override cell building.
     */
    override fun buildCells(params: ContactDetailCellBuilderParams): Collection<ListItem5> = buildCellList(params)

    open fun buildCellList(params: ContactDetailCellBuilderParams): MutableCollection<ListItem5> {
        val cellList: MutableList<ListItem5> = ArrayList()

        // A local snapshot of the inherited property lets the null check smart-cast.
        val detailInfo = detailInfo
        if (detailInfo == null) return cellList
        // One config object is shared by every cell; its dataListData is replaced before each
        // buildCellByType call.
        val parentDetailData = ContactDetailConfigData("group_cell")
        val userInfo = detailInfo.userInfo ?: return cellList
        val user = userInfo.mUser ?: return cellList

        // The first branch needs remark mode, a user who is neither a circle-corp nor a group-corp
        // friend, and either remarks enabled or the friend already added.
        if (detailInfo.dataSource.isContactModeForRemark && !user.isCircleCorpFriend && !user.isGroupCorpFriend && (detailInfo.dataSource.isRemarkEnabled || detailInfo.dataSource.isFriendAdded)) {
            val remark = UserInfo.getRemarks(user)
            val remarkName = ContactManager.getRemarkName(user.info)
            // A blank remark yields the add-remark prompt, with title and content shown and
            // isShowEmpty set.
            if (StringUtils.isBlankString(remark)) {
                val listData = DetailListData(
                    WwUtil.getString(StringRes.ADD_REMARK),
                    null,
                    false, true
                )
                listData.isShowTitle = true
                listData.isShowContent = true
                listData.isEnabled = true
                listData.viewType = 9
                listData.itemType = 107
                listData.isClickable = false
                // Phone list, remark name and company remark are copied only when user.info is
                // non-null.
                if (user.info != null) {
                    listData.phoneList = ContactManager.getRemarkPhoneList(user.info)
                    listData.remarkName = ContactManager.getRemarkName(user.info)
                    listData.companyRemark = UserInfo.getCompanyRemark(user)
                }
                listData.isShowEmpty = true
                parentDetailData.dataListData = listData
                buildCellByType(parentDetailData)?.let { cellList.add(it) }
                if (detailInfo.dataSource.showMoments && detailInfo.dataSource.showLink) {
                    buildUserInfoCell()?.let { cellList.add(it) }
                }
            } else if (remark.isNotEmpty()) {
                val listData = DetailListData(
                    WwUtil.getString(StringRes.REMARK),
                    remark, false, true
                )
                listData.isShowTitle = false
                listData.isShowContent = false
                listData.isEnabled = true
                listData.maxLines = 2
                listData.viewType = 9
                listData.itemType = 107
                listData.isClickable = false
                listData.isShowDivider = false
                if (user.info != null) {
                    listData.phoneList = ContactManager.getRemarkPhoneList(user.info)
                    listData.remarkName = ContactManager.getRemarkName(user.info)
                    listData.companyRemark = UserInfo.getCompanyRemark(user)
                }
                // This is true only when both remark and remarkName are blank; the remark is
                // non-blank here, so the value is false.
                listData.isShowEmpty =
                    !(!StringUtils.isBlankString(remark) || !StringUtils.isBlankString(remarkName))
                parentDetailData.dataListData = listData
                buildCellByType(parentDetailData)?.let { cellList.add(it) }
                if (detailInfo.dataSource.showMoments && detailInfo.dataSource.showLink) {
                    buildUserInfoCell()?.let { cellList.add(it) }
                }
            }
        } else if (detailInfo.dataSource.isContactModeForRemark) {

            //not same corp  not support
            if ((!ConversationManager2.get().isSameCorp(userInfo.mUser) || userInfo.isCurrentUser()) && !userInfo.mUser.isGroupCorpFriend) {
                return cellList
            }
            // When the version check fails, no cells are built and the list stays empty.
            if (VersionCheck.isVersion210FeatureSupported()) {
                val remark = UserInfo.getRemarks(userInfo.mUser)
                if (StringUtils.isBlankString(remark)) {
                    val listData = DetailListData(
                        WwUtil.getString(StringRes.ADD_REMARK),
                        null,
                        false, true
                    )
                    listData.isShowTitle = true
                    listData.isShowContent = true
                    listData.isEnabled = true
                    listData.viewType = 9
                    listData.itemType = 119
                    listData.isClickable = false
                    listData.isShowEmpty = true
                    parentDetailData.dataListData = listData
                    buildCellByType(parentDetailData)?.let { cellList.add(it) }
                } else {
                    val listData = DetailListData(
                        WwUtil.getString(StringRes.REMARK),
                        remark, false, true
                    )
                    listData.isShowTitle = false
                    listData.isShowContent = false
                    listData.isEnabled = true
                    listData.maxLines = 2
                    listData.viewType = 9
                    listData.itemType = 119
                    listData.isClickable = false
                    listData.isShowDivider = false
                    // This evaluates to false, because this branch only runs for a non-blank
                    // remark.
                    listData.isShowEmpty = StringUtils.isBlankString(remark)
                    parentDetailData.dataListData = listData
                    buildCellByType(parentDetailData)?.let { cellList.add(it) }
                }
                // Unlike the first branch, the user-info cell is added here regardless of
                // showMoments and showLink.
                buildUserInfoCell()?.let { cellList.add(it) }
            }
        }
        return cellList
    }

    fun openRemarkEdit() {
        val detailInfo = detailInfo ?: return
        val userInfo = detailInfo.userInfo ?: return
        val user = userInfo.mUser ?: return
        // canAddFriend is passed to the editor and also feeds canOpenChat.
        val canAddFriend = canAddFriend(detailInfo.searchType, detailInfo.mSearchMode, detailInfo.friendAddType)
        val intent =
            ContactRemarkEditActivity.createIntent(
                WwUtil.getTopActivity(), user, detailInfo.friendComeType, canAddFriend, false,
                canOpenChat(userInfo, detailInfo.mFromPage, canAddFriend) && !canShowUserInfo(userInfo),
                    userInfo.mobile, false,
                false
            )
        // Both editors are started with request code 3.
        WwUtil.startActivityForResult(
            WwUtil.getTopActivity(),
            3, intent
        )
    }

    fun openColleagueRemarkEdit() {
        // Unlike openRemarkEdit, this does not return early; a broken detailInfo chain passes a
        // null user.
        ContactRemarkColleagueEditActivity.startColleagueEditForResult((WwUtil.getTopActivity()),detailInfo?.userInfo?.mUser, 3);
    }
}
