/*
 * Adapts the external WeChat contact detail screen for the group-app scene by overriding the base
 * view model's hooks. buildCellDataList runs a fixed sequence of cell builders against the shared
 * dataState, and list order is display order. Which blocks run depends on whether the user is a
 * special remote user, on isContactDisabled(), and on the current conversation. applySceneFilter
 * clears display flags on dataState.dataSource, using the same conversation and friend test that
 * buildCellDataList uses for the footer. The settings menu launches the external settings activity
 * with flags derived from the entry params and from per-user checks.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.wework.common.list.datalist.celldata.FsSpaceCellData
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.controller.ContactDetailSettingActivity
import com.tencent.wework.contact.controller.ExternalWechatContactDetailSettingActivity
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderAddResource
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderInvitorInfo
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.msg.api.IConversation
import com.tencent.weworklocal.foundation.logic.ContactService
import com.tencent.weworklocal.foundation.model.User
import java.lang.ref.WeakReference
import unnamed.BaseDialogUtil
import unnamed.BaseItemData
import unnamed.BriefProfileCardCellBuilder
import unnamed.CellItem
import unnamed.ContactDetailEventHandler
import unnamed.ContactRecordTimeCellBuilder
import unnamed.ContactRemarkCellBuilder
import unnamed.CorpEmailCellBuilder
import unnamed.CustomCellBuilder
import unnamed.CustomerTagCellBuilder
import unnamed.DepartmentCellBuilder
import unnamed.EmailCellBuilder
import unnamed.EnterpriseMgrProvider
import unnamed.ExternalInfoCellBuilder
import unnamed.FriendAddStrings
import unnamed.FriendCheckFooterView
import unnamed.ILinkFeedsCellBuilder
import unnamed.Logger7
import unnamed.MobileCellBuilder
import unnamed.MomentsCellBuilder
import unnamed.PhoneCellBuilder
import unnamed.RealNameCellBuilder
import unnamed.ResIds6
import unnamed.StringRes13
import unnamed.SuperiorCellBuilder
import unnamed.ToastUtil2
import unnamed.ViewConfigData
import unnamed.configure
import unnamed.setNoDivider
import unnamed.update

/**
 * 在群小程序场景下，外部人员微信联系人详情
 */
class GroupAppExternalWechatContactDetailViewModelV0 : ExternalWechatContactDetailViewModelV0(), ContactDetailEventHandler {

    /**
     * Log tag used only by the error path of buildCellDataList.
     */
    private val tag = "ExternalWechatContactDetailViewModelV1"

    private var currentUser: User? = null

    /**
     * Widens the base test so that the logged-in user, as judged by IConversation.isSelf, also
     * counts; with null info only the base result applies.
     */
    override fun isExternalCorpUser(info: UserInfo?): Boolean {
        return super.isExternalCorpUser(info) || (info != null && IConversation.get().isSelf(info.mUser))
    }

    override fun showSettingsMenu(view: View?) {
        // Nothing is launched when dataState, userInfo or its mUser is missing.
        val state = dataState ?: return
        state.userInfo?.mUser?.let { user ->
            val param = ContactDetailSettingActivity.Param().apply {
                // Shown when the params ask for it (missing params count as false) or when any of
                // the three user checks holds.
                isNeedToDisplayBanJoinCustomerGroup = (state.mParams?.isNeedToDisplayBanJoinCustomerGroup
                        ?: false) || isSelfCustomerServerContact(user) || isEducationWeixinUser(user) || isInBlackListForCustomerServer(user)
                // Uses the same three user checks as the ban-join flag, so the two flags differ
                // only through their params values.
                isNeedToDisplayWhiteListSwitch = (state.mParams?.isNeedToDisplayWhiteListSwitch
                        ?: false) || isSelfCustomerServerContact(user) || isEducationWeixinUser(user) || isInBlackListForCustomerServer(user)
                fillLimitMobile(this)
                // Entry type 100 maps to complaint source 1; every other entry type maps to 2.
                if (state.entryType() != 100) {
                    mComplaintSource = 2
                } else {
                    mComplaintSource = 1
                }
            }
            // Uses request code 4; the onActivityResult below reacts only to code 1, so this
            // result is left to the superclass.
            ExternalWechatContactDetailSettingActivity.startActivityForResult2(WwUtil.getCurrentActivity(),
                    state.deptId,
                    user,
                    settingDataHolder,
                    4,
                    state.userSceneType,
                    param)
        }
    }

    /**
     * Each builder's output is null-filtered before it is appended. A throwable from any step
     * stops the sequence, and the cells added so far are still returned.
     */
    override fun buildCellDataList(): MutableList<CellItem> {
        val cellList = mutableListOf<CellItem>()
        try {

            val briefProfileCardCellBuilder = BriefProfileCardCellBuilder(this, dataState)
            val briefProfileCardCellDataList = briefProfileCardCellBuilder.buildCells(ContactDetailCellBuilderParams(0))
            cellList.addAll(briefProfileCardCellDataList.filterNotNull())

            val user = dataState?.userInfo?.mUser
            val isSpecialRemoteUser = isSpecialRemoteUser(user)
            // A missing deptId falls back to 0L, and the value returned by setDeptIdForInfo is
            // passed straight to clearSearchKeyword.
            dataState?.clearSearchKeyword(setDeptIdForInfo(dataState?.userInfo, dataState?.deptId
                    ?: 0L))

            // Special remote users get no remark cells, though the brief profile card above is
            // still built for them.
            if (!isSpecialRemoteUser) {

                val contactRemarkCellBuilder = ContactRemarkCellBuilder(this, dataState)
                cellList.addAll(contactRemarkCellBuilder.buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())

            }

            // Tags through department are built only when isContactDisabled() returns true;
            // otherwise the list goes from remark straight to record time.
            if (dataState?.isContactDisabled() == true) {

                val customerTagCellBuilder = CustomerTagCellBuilder(this, dataState)
                val customerTagCellDataList = customerTagCellBuilder.buildCells(ContactDetailCellBuilderParams(0))
                cellList.addAll(customerTagCellDataList.filterNotNull())

                val momentsCellBuilder = MomentsCellBuilder(this, dataState)
                val momentsCellDataList = momentsCellBuilder.buildCells(ContactDetailCellBuilderParams(0))
                cellList.addAll(momentsCellDataList.filterNotNull())

                val iLinkFeedsCellBuilder = ILinkFeedsCellBuilder(this, dataState)
                val ilinkCellDataList = iLinkFeedsCellBuilder.buildCells(ContactDetailCellBuilderParams(0))
                cellList.addAll(ilinkCellDataList.filterNotNull())

                val realNameCellBuilder = RealNameCellBuilder(this, dataState)
                val realNameCellDataList = realNameCellBuilder.buildCells(ContactDetailCellBuilderParams(0))
                cellList.addAll(realNameCellDataList.filterNotNull())

                val mobileCellBuilder = MobileCellBuilder(this, dataState)
                val mobileCellDataList = mobileCellBuilder.buildCells(ContactDetailCellBuilderParams(0))
                cellList.addAll(mobileCellDataList.filterNotNull())

                val phoneCellBuilder = PhoneCellBuilder(this, dataState)
                val phoneCellDataList = phoneCellBuilder.buildCells(ContactDetailCellBuilderParams(0))
                cellList.addAll(phoneCellDataList.filterNotNull())

                val emailCellBuilder = EmailCellBuilder(this, dataState)
                val emailCellDataList = emailCellBuilder.buildCells(ContactDetailCellBuilderParams(0))
                cellList.addAll(emailCellDataList.filterNotNull())

                val corpEmailCellBuilder = CorpEmailCellBuilder(this, dataState)
                val corpEmailCellDataList = corpEmailCellBuilder.buildCells(ContactDetailCellBuilderParams(0))
                cellList.addAll(corpEmailCellDataList.filterNotNull())

                val customCellBuilder = CustomCellBuilder(this, dataState)
                val customerCellDataList = customCellBuilder.buildCells(ContactDetailCellBuilderParams(0))
                cellList.addAll(customerCellDataList.filterNotNull())

                val superiorCellBuilder = SuperiorCellBuilder(this, dataState)
                val superiorCellDataList = superiorCellBuilder.buildCells(ContactDetailCellBuilderParams(0))
                cellList.addAll(superiorCellDataList.filterNotNull())

                val externalInfoCellBuilder = ExternalInfoCellBuilder(this, dataState)
                val externalInfoCellDataList = externalInfoCellBuilder.buildCells(ContactDetailCellBuilderParams(0))
                cellList.addAll(externalInfoCellDataList.filterNotNull())

                val departmentCellBuilder = DepartmentCellBuilder(this, dataState)
                val departmentCellDataList = departmentCellBuilder.buildCells(ContactDetailCellBuilderParams(0))
                cellList.addAll(departmentCellDataList.filterNotNull())

            }

            // Record time and add-resource cells are appended whenever execution reaches this
            // point, whatever the branches above chose.
            val contactRecordTimeCellBuilder = ContactRecordTimeCellBuilder(this, dataState)
            val contactRecordTimeCellDataList = contactRecordTimeCellBuilder.buildCells(ContactDetailCellBuilderParams(0))
            cellList.addAll(contactRecordTimeCellDataList.filterNotNull())


            val cellBuilderAddResource = CellBuilderAddResource(this, dataState)
            val addResourceCellDataList = cellBuilderAddResource.buildCells(ContactDetailCellBuilderParams(0))
            cellList.addAll(addResourceCellDataList.filterNotNull())

            // A missing conversationId is looked up as 0L. The footer is added when no
            // conversation is found, when it is internal, or when the user is a friend, which is
            // the complement of the test that clears showFooter in applySceneFilter. userInfo!! is
            // evaluated only when the first two tests fail, and a null there throws into the catch
            // below.
            val conversationId = IConversation.get().getConversationItem(dataState?.mParams?.conversationId ?: 0L)
            if (conversationId == null || conversationId.isInternalGroup() || EnterpriseMgrProvider.get().isFriend(userInfo!!.mUser)) {
                val friendCheckFooterView = FriendCheckFooterView(this, dataState)
                cellList.addAll(friendCheckFooterView.buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
            }

            val invitorCellBuilder = CellBuilderInvitorInfo(this, dataState)
            val invitorCellDataList = invitorCellBuilder.buildCells(ContactDetailCellBuilderParams(0))

            // Only the first invitor cell is used. It is hidden, a 20dp space cell is placed
            // before it, and it is shown again from a runnable posted on the spacer's view. The
            // weak reference keeps that runnable from holding the cell, so nothing happens if the
            // cell is already gone. The early return skips the trailing spacer below.
            invitorCellDataList.firstOrNull()?.let { iua ->
                val refSelf = WeakReference(iua)
                // 先隐藏邀请人信息，待占位视图布局后再显示
                iua.contentView.setVisibility(View.GONE)

                val data = FsSpaceCellData(dpToPx(20), false)
                data.contentView.configure {
                    post {
                        refSelf.get()?.contentView?.update {
                            refSelf.get()?.contentView?.setVisibility(View.VISIBLE)
                        }
                    }
                }
                cellList.add(data) //占位高度

                cellList.add(iua)
                return cellList
            }

            // Used when no invitor cell was produced: a 20dp spacer with no divider ends the list.
            val data = ViewCellData(ViewConfigData<View>(null, dpToPx(20)))//占位高度
            setNoDivider(data)
            cellList.add(data)

        } catch (throwable: Throwable) {
            // Only the throwable's message is logged, and the partial list is returned below.
            Logger7.error(tag, "getContactDetailCellDataList err", throwable.message)
        }
        return cellList
    }

    override fun onTopBarExtra(view: TopBarView?) {
        super.onTopBarExtra(view)
        // Runs after the base top bar setup, so this button setting on slot 2 overrides whatever
        // the base put there.
        view?.setButton(2,
                0, WwUtil.getString(StringRes13.talk_title_btn_text))
    }

    /**
     * The base handling runs first. Request 1 with result 3 then shows a dialog for friend-add
     * types 101 and 103; any other type, including a null friendAddType, falls through to the
     * common toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity) {
        super.onActivityResult(requestCode, resultCode, data, activity)
        if (requestCode == 1) {
            if (resultCode == 3) {
                if (dataState?.friendAddType != null
                        && 101 == dataState?.friendAddType?.mType) {
                    BaseDialogUtil.showSimpleMessageDialog(WwUtil.getCurrentActivity(), WwUtil.getString(FriendAddStrings.friend_add_type_101_title), null,
                            WwUtil.getString(FriendAddStrings.known), null)
                } else if (dataState?.friendAddType != null
                        && 103 == dataState?.friendAddType?.mType) {
                    BaseDialogUtil.showSimpleMessageDialog(WwUtil.getCurrentActivity(), WwUtil.getString(FriendAddStrings.friend_add_type_103_title), null,
                            WwUtil.getString(FriendAddStrings.known), null)
                } else {
                    ToastUtil2.show(WwUtil.getString(FriendAddStrings.friend_add_common_title), ResIds6.DEFAULT_ICON)
                }
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
    }

    override fun onViewDisposed() {
        super.onViewDisposed()
        // Resets currentUser to the base class's empty user when the view is disposed.
        currentUser = ExternalWechatContactDetailViewModelV0.emptyUser()
    }

    override fun canAddMoreInfo(): Boolean {
        // Turns off adding more info in this scene, whatever the user or state.
        return false
    }

    /**
     * Base filtering runs first, and these flags are only ever cleared on top of it. Without
     * dataState or userInfo the base result stands.
     */
    override fun applySceneFilter(item: BaseItemData?) {
        super.applySceneFilter(item)
        val dataState = dataState ?: return
        val userInfo = dataState.userInfo ?: return
        val dataSource = dataState.dataSource
        // When viewing one's own card, every profile section flag listed below is cleared, while
        // invitor, cross-deploy and footer flags are left to the next test.
        if (userInfo.isCurrentUser) {
            dataSource.showBasicInfo = false
            dataSource.showRemark = false
            dataSource.showTag = false
            dataSource.showMoments = false
            dataSource.showPhone = false
            dataSource.showEmail = false
            dataSource.showCorpInfo = false
            dataSource.showHeader = false
            dataSource.showLink = false
            dataSource.showDepartment = false
        }

        val curConversation = IConversation.get().getConversationItem(dataState.mParams?.conversationId
                ?: 0L)
        // A non-friend seen from an external group loses invitor, cross-deploy and footer
        // sections; a null conversation leaves these flags as they were.
        if (curConversation != null && !curConversation.isInternalGroup() && !EnterpriseMgrProvider.get().isFriend(userInfo.mUser)) {
            dataSource.showInvitor = false
            dataSource.showCrossDeploy = false
            dataSource.showFooter = false
        }
    }

    /**
     * In this scene, chat-rights refresh, display-flag adjustment and relation checks all report
     * false regardless of their arguments.
     */
    override fun refreshChatRights(info: UserInfo?): Boolean {
        return false
    }
    override fun adjustDisplayFlag(info: UserInfo?, visible: Int, forceRights: Boolean): Boolean {
        return false
    }

    override fun hasValidRelation(): Boolean {
        return false
    }

    override fun canShowMoreButton(): Boolean {
        // Allowed when the base allows it, or when the contact is not yet added by remoteId and
        // the params request either the ban-join or the whitelist display. userInfo!! is reached
        // only when the base returns false.
        return super.canShowMoreButton() ||
                (!ContactService.getService().IsContactAdded(userInfo!!.mUser.remoteId) &&
                        (dataState?.mParams?.isNeedToDisplayBanJoinCustomerGroup == true ||
                                dataState?.mParams?.isNeedToDisplayWhiteListSwitch == true))
    }

}
