/*
 * Opens a contact picker for adding meeting members and turns the picked contacts into
 * SelectedUserInfo2 records for a Callback. startSelect chooses between two pickers: in mode four
 * it opens the cooperation picker configured by buildChooseParams, and otherwise the standard
 * select screen configured by createSelectParams on top of buildSelectParams. Both result paths
 * end in updateSelectData. That method filters the picks through the red-list check, drops the
 * current account, publishes a member-added event, reports Weixin xid invites and shows a tip,
 * then calls the callback. A cancelled pick calls nothing, and an empty pick calls back with an
 * empty list.
 */
package unnamed

import com.tencent.wework.contact.choose.ContactChooseItemData

import android.app.Activity
import android.content.Context
import android.util.LongSparseArray
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.setting.api.ISetting
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User

object MeetingSelectHelper {
    /**
     * type picks the variant in createSelectParams: 1 gives the group-member-only screen, 3 keeps
     * the multi-select bar always visible, and other values give the general screen. It is also
     * passed on to the invite reports, where only 2 triggers the hwxid report.
     */
    fun startSelect(context: Context?, conversationId: Long, type: Int, selectedUserIds: LongArray?, callback: Callback?) {
        if (CallStateHolder.isModeFour()) {
            // Mode four ignores conversationId and type here; its result is later processed as
            // conversation 0 with type 4.
            startCooperationSelect(context, arrayListOf(), selectedUserIds, callback)
            return
        }
        val intent = ContactSelectRouter.get().obtainIntent(
            context, createSelectParams(conversationId, type, arrayListOf(), selectedUserIds),
            object : ContactSelectCallback2 {
                override fun onSelectReulst(activity: Activity, canceled: Boolean, contactItems: Array<IContactItem>) {
                    if (!canceled && callback != null) {
                        // An empty pick skips updateSelectData, so no event is published, nothing
                        // is reported and no tip is shown.
                        if (WwUtil.isArrayEmpty(contactItems)) {
                            callback.onSelected(arrayListOf())
                            return
                        }
                        updateSelectData(conversationId, type, selectedUserIds, contactItems, callback)
                    }
                }
            }
        )
        WwUtil.startActivity(context, intent)
    }

    private fun startCooperationSelect(context: Context?, users: List<User>?, selectedUserIds: LongArray?, callback: Callback?) {
        // Falls back to the top activity when context is not an Activity; if neither gives an
        // Activity, no picker opens and the callback never fires.
        val activity = context as? Activity ?: WwUtil.getTopActivity()
        if (activity is Activity) {
            val (commonChooseParams, dataProviderParams) = buildChooseParams(users, selectedUserIds)
            val intent = ContactNavigator.get().obtainIntent_B2BUpDownStreamCooperationSelectProvider(
                activity, commonChooseParams, dataProviderParams,
                object : CommonChooseCallback<ContactChooseItemData> {
                    override fun onItemSelect(activity: Activity?, item: ContactChooseItemData?, selected: Boolean, list: MutableList<ContactChooseItemData>?, selectedList: MutableList<ContactChooseItemData>?): Boolean {
                        return false
                    }

                    override fun onChooseComplete(activity: Activity?, canceled: Boolean, checked: Boolean, list: MutableList<ContactChooseItemData>?): Boolean {
                        if (!canceled && callback != null) {
                            if (WwUtil.isEmpty(list)) {
                                callback.onSelected(arrayListOf())
                                return false
                            }
                            val contactItems = arrayListOf<IContactItem>()
                            if (WwUtil.getSize(list) > 0) {
                                list?.forEach {
                                    // Unwraps each chosen entry's data into the contact items that
                                    // updateSelectData expects.
                                    contactItems.add(it?.getData() as IContactItem)
                                }
                            }
                            // Type 4 means reportHwxidInvite, which needs type 2, reports nothing
                            // for cooperation picks.
                            MeetingSelectHelper.updateSelectData(0, 4, selectedUserIds, contactItems.toTypedArray(), callback)
                        }
                        return false
                    }

                    override fun onItemChoose(item: ContactChooseItemData?, error: MutableList<ContactChooseItemData>?,
                                   freeze: MutableList<ContactChooseItemData>?, errorCode: Int, listener: ChooseResultListener<ContactChooseItemData>?) {
                    }
                }
            )
            WwUtil.startActivity(activity, intent)
        }
    }

    /**
     * Type 1 returns a group-member-only screen at scene 100 with no departments, organization,
     * external contacts or index tabs. Every other type returns the broader screen at scene 101,
     * whose index source depends on whether a conversation is given.
     */
    fun createSelectParams(conversationId: Long, type: Int, users: List<User>?, selectedUserIds: LongArray?): CommonSelectFragment_CommonSelectParams {
        if (type == 1) {
            // Group-member mode disallows external selection whatever the setting, and asks
            // buildSelectParams for no external contacts and a hidden multi-select bar.
            val allowSelectExternal = false
            val leaveConfModeEnabled = true
            val params = buildSelectParams(conversationId, users, true, VoipManager.get().getVoipMeetingMaxMembers(), false, true,
                selectedUserIds, allowSelectExternal, leaveConfModeEnabled)
            params.showDepartment = false
            params.confirmAlwaysEnabled = false
            params.onlyGroupMember = true
            params.showSelf = false
            params.showExternalContact = false
            params.scene = 100
            params.indexDataType = SelectFactoryConstant.IndexDataType.GroupMember.ordinal
            params.multiSelectMode = true
            params.hideIndexTabs = true
            params.showOrganization = false
            // Overrides the 64 that buildSelectParams set because allowSelectExternal is false, so
            // no contacts are hidden by flag.
            params.hideContactFlags = 0
            return params
        }
        var showSubDepartment = true
        val setting : ISetting = AppServiceProvider.get()
        // External selection follows the conference setting here, though buildSelectParams still
        // switches allowSelectExternal off during a call.
        val allowSelectExternal = !setting.isConferenceDisableExternalContacts()
        val leaveConfModeEnabled = true
        val params = buildSelectParams(conversationId, users, showSubDepartment, VoipManager.get().getVoipMeetingMaxMembers(), true, false,
            selectedUserIds, allowSelectExternal, leaveConfModeEnabled)
        params.showSelf = false
        params.showExternalGroup = true
        params.showDepartmentEntry = false
        params.confirmAlwaysEnabled = true
        params.showGroupEntry = true
        params.scene = 101
        // Resets the hide flags to 0, undoing the 0x440 that buildSelectParams sets when the
        // setting disables external selection while external contacts are shown.
        params.hideContactFlags = 0
        params.showTagEntry = false
        params.showOrganization = true
        // Type 3 replaces the invisible multi-select view state with an always-visible one.
        if (type == 3) {
            params.customMultiSelectViewState = true
            params.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal
        }
        // Conversation 0 means there is no chat context, so the index lists recent contacts.
        // Otherwise the index lists group members and takes a title for conversation types 1 and
        // 0; other types, or a conversation that is not found, leave the title unset.
        if (conversationId == 0L) {
            params.indexDataType = SelectFactoryConstant.IndexDataType.RecentContact.ordinal
        } else {
            params.indexDataType = SelectFactoryConstant.IndexDataType.GroupMember.ordinal
            ConversationManager2.get().getConversationItem(conversationId)?.let { item ->
                if (item.conversationType == 1) {
                    params.memberIndexTitle = WwUtil.getString(StringRes2.meeting_select_group_members)
                } else if (item.conversationType == 0) {
                    params.memberIndexTitle = WwUtil.getString(StringRes2.meeting_select_chat_members)
                }
            }
        }
        return params
    }

    /**
     * Fills the defaults that both variants share; createSelectParams then overrides individual
     * fields afterwards.
     */
    private fun buildSelectParams(conversationId: Long, users: List<User>?, showSubDepartment: Boolean, selectAllLimiter: Int,
                                  allowExternal: Boolean, showRedList: Boolean, selectedUserIds: LongArray?,
                                  allowSelectExternal: Boolean, leaveConfModeEnabled: Boolean): CommonSelectFragment_CommonSelectParams {
        val params = CommonSelectFragment_CommonSelectParams()
        params.maxSelectCount = 9999
        params.showSearch = true
        params.showDepartment = true
        params.showExternalContact = allowExternal
        params.showExternalContactInSearch = allowExternal
        params.allowSelectExternal = allowSelectExternal
        params.allowSearchExternal = allowSelectExternal
        params.showRecentContact = true
        params.recentContactCount = 20
        params.selectLimit = selectAllLimiter
        // The wording shows one less than the limit: a limit of 300 reads as 299.
        params.selectLimitExceedWording = WwUtil.formatString(StringRes2.meeting_select_exceed_limit, selectAllLimiter - 1)
        params.multiSelectMode = true
        params.title = WwUtil.getString(StringRes2.meeting_select_title)
        params.selectedIds = selectedUserIds
        // Hides the multi-select view, and the custom flag makes that state apply.
        if (showRedList) {
            params.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.Invisible.ordinal
            params.customMultiSelectViewState = true
        }
        params.confirmAlwaysEnabled = false
        // When external selection is off, flag 0x40 hides contacts. If external contacts are still
        // listed, 0x400 is added, giving 0x440.
        if (!allowSelectExternal) {
            params.hideContactFlags = 64
            if (allowExternal) {
                params.hideContactFlags = 0x40 or 0x400
            }
        }
        params.showCreateGroup = false
        params.conversationId = conversationId
        params.showSubDepartment = showSubDepartment
        params.showSelectedBar = true
        params.selectDepartmentChildren = true
        if (users != null) {
            // Preselected users are converted to contact items through the mapper; a null
            // conversion leaves preselectedItems unset.
            ContactNavigator.get().toArray_ContactItem(users, ContactItemMapper.USER_TO_ITEM)?.let {
                params.preselectedItems = it.toTypedArray()
            }
        }
        params.showSelectedBar = true
        // Runs last, so an active call turns allowSelectExternal off even when the setting allows
        // it, while allowSearchExternal and hideContactFlags keep their earlier values.
        if (VoipInjector.voipInterface.isInCall()) {
            params.allowSelectExternal = false
        }
        return params
    }

    /**
     * Builds the cooperation picker's parameters: users become red-list ids and selectedUserIds
     * become the preselected set.
     */
    private fun buildChooseParams(users: List<User>?, selectedUserIds: LongArray?): Pair<CommonChooseParams, ContactItemChooseDataProvider_Params> {
        val commonChooseParams = CommonChooseParams()
        val contactItemChooseDataProviderParams = ContactItemChooseDataProvider_Params()
        contactItemChooseDataProviderParams.showSubDepartments = true
        contactItemChooseDataProviderParams.showOutContacts = true
        val setting : ISetting = AppServiceProvider.get()
        // When the conference setting disables external contacts, recent contacts and
        // showOnlyMembers are both off and bit 0x40 is added to sortMode.
        contactItemChooseDataProviderParams.showRecentContacts = !setting.isConferenceDisableExternalContacts()
        contactItemChooseDataProviderParams.showOnlyMembers = contactItemChooseDataProviderParams.showRecentContacts
        if (!contactItemChooseDataProviderParams.showRecentContacts) {
            contactItemChooseDataProviderParams.sortMode =
                contactItemChooseDataProviderParams.sortMode or 0x40
        }
        contactItemChooseDataProviderParams.showRedList = true
        contactItemChooseDataProviderParams.indexDataType =
            ContactItemChooseDataProvider_Params.IndexDataType.MenuGuideAutoSkip.ordinal
        contactItemChooseDataProviderParams.selectedUserIds = selectedUserIds?.toSet()
        // startCooperationSelect passes an empty list, so this yields an empty set rather than
        // null.
        contactItemChooseDataProviderParams.redListUserIds = users?.map { it.remoteId }?.toSet()
        commonChooseParams.isShowAllSelectBtn = true

        commonChooseParams.mMaxLimit = VoipManager.get().getVoipMeetingMaxMembers()
        commonChooseParams.selectCountExceedLimitWording =
            WwUtil.formatString(StringRes2.meeting_select_exceed_limit, commonChooseParams.mMaxLimit - 1)
        commonChooseParams.isConfirmBtnAlwaysEnabled = false
        commonChooseParams.isMultiSelectMode = true
        commonChooseParams.isSelectDepartmentChildren = 1
        commonChooseParams.title = WwUtil.getString(StringRes2.meeting_select_title)
        return commonChooseParams to contactItemChooseDataProviderParams
    }

    private fun updateSelectData(conversationId: Long, type: Int, selectedUserIds: LongArray?, contactItems: Array<IContactItem>?,
                                 callback: Callback?) {
        // The red-list check gets the previously selected ids, or an empty list when there are
        // none, together with the new items; everything below uses only its result.
        val filterAndAlertIfInRedList = ContactNavigator.get().filterAndAlertIfInRedList(selectedUserIds?.toList() ?: arrayListOf(), contactItems)

        // Maps each filtered item by its user's remote id so that each converted User can find its
        // department and conversation. Items without a user are not mapped, and a repeated id
        // keeps the last item.
        val map = LongSparseArray<IContactItem>()
        val infoList = arrayListOf<SelectedUserInfo2>()
        filterAndAlertIfInRedList.forEach { item ->
            item.user?.remoteId?.let {
                map.put(it, item)
            }
        }

        val selectedUser = arrayListOf<User>()
        ContactNavigator.get().toArray_ContactItem(filterAndAlertIfInRedList, ContactItemMapper.CONTACT_ITEM_TO_USER)?.forEach { user ->
            if (user.remoteId != AccountProvider.get().currentVid) {
                val item = map.get(user.remoteId)
                // The department id is 0 when the item has no parent department group id.
                val departmentId = item?.parentDepartment?.info?.extras?.groupId ?: 0L
                var convRemoteId = 0L
                val extraData = item?.extraData
                // Only items whose extra data is a ConversationID carry a conversation remote id;
                // all others keep 0.
                if (extraData is ConversationID) {
                    convRemoteId = (extraData as ConversationID).remoteId
                    Logger3.log("MeetingSelectHelper", "updateSelectData", "vid", user.remoteId, "convRemoteId", (extraData as ConversationID).remoteId, "convId", conversationId)
                }
                infoList.add(SelectedUserInfo2(user, convRemoteId, departmentId))
                selectedUser.add(user)
            }
        }

        // Published on every non-empty pick, even when every contact was filtered out or was the
        // current account.
        WwUtil.getEventCenter().publish("topic_meeting_add_member", 0, 0, 0, null)
        reportWeixinInvite(conversationId, selectedUser)
        reportHwxidInvite(type, selectedUser)
        showWeixinInviteTip(selectedUser)

        callback?.onSelected(infoList)
    }

    /**
     * Splits Weixin xid users into those already in the conversation (wxq) and those not in it
     * (wxl), and reports each count tagged with the conversation's remote id. For example, three
     * xid users with one already a member report wxq 1 and wxl 2. Nothing is reported without a
     * conversation item.
     */
    private fun reportWeixinInvite(conversationId: Long, users: List<User?>?) {
        val wxRemoteIds = arrayListOf<Long>()
        val xidRemoteId = arrayListOf<Long>()
        val item = ConversationManager2.get().getConversationItem(conversationId)
        if (item != null && users != null) {
            users.forEach { user ->
                user?.remoteId?.let {
                    if (BaseUser.isWeixinXidUser(it) && item.containsMember(it)) {
                        wxRemoteIds.add(it)
                    } else if (BaseUser.isWeixinXidUser(it)) {
                        xidRemoteId.add(it)
                    }
                }
            }

            val tag = item.remoteId.toString()
            if (!WwUtil.isEmpty(wxRemoteIds)) {
                SS.reportCount(79505634, "meeting_invite_wxq", wxRemoteIds.size, tag)
            }
            if (!WwUtil.isEmpty(xidRemoteId)) {
                SS.reportCount(79505634, "meeting_invite_wxl", xidRemoteId.size, tag)
            }
        }
    }

    /**
     * Reports only for type 2, as one key event when at least one picked user is a Weixin xid
     * user.
     */
    private fun reportHwxidInvite(type: Int, users: List<User?>?) {
        if (type == 2 && users != null) {
            val wxRemote = arrayListOf<Long>()
            users.forEach { user ->
                user?.remoteId?.let {
                    if (BaseUser.isWeixinXidUser(it)) {
                        wxRemote.add(it)
                    }
                }
            }
            if (!WwUtil.isEmpty(wxRemote)) {
                SS.keyReporter.report("meeting_hwxid")
            }
        }
    }

    /**
     * Shows one tip toast for the whole batch when any picked user is a Weixin xid user.
     */
    private fun showWeixinInviteTip(users: List<User?>?) {
        if (users == null) {
            return
        }
        val wxRemote = arrayListOf<Long>()
        users.forEach { user ->
            user?.remoteId?.let {
                if (BaseUser.isWeixinXidUser(it)) {
                    wxRemote.add(it)
                }
            }
        }
        if (!WwUtil.isEmpty(wxRemote)) {
            ToastUtil2.show(WwUtil.getString(StringRes2.meeting_weixin_user_invite_tip), 1)
        }
    }

    /**
     * Receives the picked users after filtering, or an empty list when nothing was picked.
     */
    interface Callback {
        fun onSelected(selectInfos: ArrayList<SelectedUserInfo2>)
    }

}
