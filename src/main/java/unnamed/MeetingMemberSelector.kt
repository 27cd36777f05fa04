/*
 * Opens the contact picker so the user can choose meeting attendees, and hands the chosen users
 * back to the caller. Most start methods follow the same path: fill a CommonChooseParams and a
 * ContactItemChooseDataProvider_Params, pick the picker's index source from a conversation id,
 * turn excludeUsers into custom items, get an intent from ContactNavigator and start it. Each
 * start method wraps the caller's MemberSelectCallback in MemberSelectResultHandler. When the
 * picker completes, that handler builds SelectedUserInfo entries, may convert their vids through
 * VidConverter, calls the callback, and finishes the picker if the callback returns false.
 * selectedConversationId is shared state that only the local-meeting picker reads, so set it
 * before calling startLocalMeetingMemberSelect.
 */
package unnamed

import com.tencent.wework.contact.choose.ContactChooseItemData

import android.app.Activity
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.utils.VidConverter

/**
 * A singleton, so selectedConversationId is one value shared by every caller for the life of the
 * process.
 */
object MeetingMemberSelector {
    /** The object, under the name Java callers (MeetingApiImpl) reach it by. */
    @JvmField
    val instance: MeetingMemberSelector = this


    @JvmField
    var selectedConversationId = 0L

    /**
     * Call this before startLocalMeetingMemberSelect. The value stays until it is overwritten.
     */
    fun setSelectedConversationId(conversationId: Long) {
        selectedConversationId = conversationId
    }

    /**
     * skipConversion true hands users to the callback as picked. False first runs them through
     * VidConverter.convertVidToSaasForUsers. skipSelf true drops the signed-in account's own user
     * from the result. Only the local-meeting picker passes true for either flag; every other
     * launcher passes false for both.
     */
    fun createSelectCallback(skipConversion: Boolean, skipSelf: Boolean, callback: MemberSelectCallback?): CommonChooseCallback<ContactChooseItemData> {
        return MemberSelectResultHandler(callback, skipSelf, skipConversion)
    }

    /**
     * Formats member_select_max_limit_txt with the number given. The group-meeting picker passes
     * its already reduced limit, so the text shows the pickable count rather than the raw limit.
     */
    fun getMaxLimitExceededWording(maxLimit: Int): String {
        return WwUtil.getString(R.string.member_select_max_limit_txt, maxLimit)
    }

    /**
     * Builds the same resource string as getMaxLimitExceededWording. The two in-meeting pickers
     * use this one.
     */
    fun getMaxLimitExceededText(maxLimit: Int): String {
        return WwUtil.getString(R.string.member_select_max_limit_txt, maxLimit)
    }

    fun getMemberSelectLimit(): Int {
        return 9
    }

    /**
     * Returns the plugin's attend-size limit. When MeetingPluginService.getService() is null it
     * returns 100. The value is logged before returning.
     */
    @Deprecated("已废弃，请使用CheckTxhyCanBookOrAdd方法的member_limit")
    fun getQuickMeetingMaxMemberSize(): Int {
        val service = MeetingPluginService.getService()
        val limit = service?.GetAttendSizeLimit() ?: 100
        Logger3.log("TencentMeetingMemberSelectHelper", "getQuickMeetingMaxMemberSize", limit)
        return limit
    }

    /**
     * Same as getQuickMeetingMaxMemberSize but for the in-meeting limit, also defaulting to 100
     * when no service is available.
     */
    @Deprecated("已废弃，请使用CheckTxhyCanBookOrAdd方法的member_limit（需传入meeting_id）")
    fun getInMeetingMaxMemberSize(): Int {
        val service = MeetingPluginService.getService()
        val limit = service?.GetInMeetingAttendSizeLimit() ?: 100
        Logger3.log("TencentMeetingMemberSelectHelper", "getInMeetingMaxMemberSize", limit)
        return limit
    }

    /**
     * Group-meeting picker. Its limit comes from the deprecated quick-meeting size, not from a
     * server response.
     */
    @Deprecated("灰度开关控制接口调用，选人上限仍使用的旧配置")
    fun startGroupMeetingMemberSelect(
        activity: Activity,
        conversationId: Long,
        excludeUsers: List<User>?,
        selectedVids: LongArray?,
        callback: MemberSelectCallback?,
    ) {
        // With the fallback of 100, mMaxLimit becomes 99 below, and the over-limit text also shows
        // 99.
        val maxLimit = getQuickMeetingMaxMemberSize()
        val chooseParams = CommonChooseParams().apply {
            title = WwUtil.getString(R.string.member_select_title)
            isMultiSelectMode = true
            isShowAllSelectBtn = true
            isConfirmBtnAlwaysEnabled = true
            mIsSupportSearch = true
            // One fewer than the limit can be picked. For example, a configured size of 100 allows
            // 99 selections.
            mMaxLimit = maxLimit - 1
            selectCountExceedLimitWording = getMaxLimitExceededWording(mMaxLimit)
            isSelectDepartmentChildren = 1
            mPageEnterAnimation = 1
            confirmBtnTextNormal = R.string.group_meeting_confirm_btn
            confirmBtnTextWithCount = R.string.group_meeting_confirm_btn_with_count
            multiSelectViewState = 1
        }
        val itemParams = ContactItemChooseDataProvider_Params().apply {
            this.chooseParams = chooseParams
            showSubDepartments = true
            showRedList = true
            showOnlyMembers = true
            allowMultiSelect = true
            showRecentContacts = true
            hideSelf = true
            showOutContacts = true
            selectLimit = 20
            sortMode = 2
            pageCount = 5
            // Pre-selected vids become a set. A null array leaves selectedUserIds null.
            selectedUserIds = selectedVids?.toSet()
            showEmptyDepartments = false
            showIndexBar = false
            showCheckAll = true
            // A starting value only; the branch below always replaces it.
            indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
            this.conversationId = conversationId
        }
        Logger3.log("TencentMeetingMemberSelectHelper", "startGroupMeetingMemberSelectActivity", conversationId)
        // Chooses the index source. If the id is 0 or below, recent contacts are used. If the id
        // is positive but no conversation is found, the group/star/recent index stays. For type 1,
        // the group hint is added and the index drops to recent contacts when
        // hasValidMember_filterCustomerAndRobot returns false. For type 0, it drops to recent
        // contacts when isFirstMemberForbiden returns true. Any other type keeps the group index.
        if (conversationId > 0) {
            itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
            val conv = ConversationManager2.get().getConversationItem(conversationId)
            if (conv != null) {
                Logger3.log("TencentMeetingMemberSelectHelper", "startGroupMeetingMemberSelectActivity", conversationId, conv.debugDescription(), conv.isExternal)
                if (conv.conversationType == 1) {
                    itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
                    itemParams.hintText = WwUtil.getString(R.string.member_select_group_hint)
                    if (!ConversationManager2.get().hasValidMember_filterCustomerAndRobot(conv)) {
                        itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                    }
                } else if (conv.conversationType == 0) {
                    itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
                    if (ConversationManager2.get().isFirstMemberForbiden(conv)) {
                        itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                    }
                }
            }
        } else {
            itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
        }
        // Each excluded User is first wrapped as an IContactItem with initContactItem(1, user,
        // false), then converted to a ContactChooseItemData, keeping the input order. A null list
        // still assigns an empty list to customItems.
        val customItems = ArrayList<ContactChooseItemData>()
        if (excludeUsers != null) {
            val contactItems = ArrayList<IContactItem>(excludeUsers.size)
            for (user in excludeUsers) {
                contactItems.add(ContactNavigator.get().initContactItem(1, user, false))
            }
            for (contactItem in contactItems) {
                val chooseItem = ContactNavigator.get().initContactChooseItemData(contactItem)
                customItems.add(chooseItem)
            }
        }
        itemParams.customItems = customItems
        // The handler built here converts vids before calling back and keeps the signed-in user in
        // the result.
        val intent = ContactNavigator.get().obtainIntent_OtherContactItemChooseDataProvider(
            activity,
            chooseParams,
            itemParams,
            createSelectCallback(skipConversion = false, skipSelf = false, callback),
        )
        WwUtil.startActivity(activity, intent)
    }

    /**
     * In-meeting picker. The server's memberLimit minus the already selected vids gives the number
     * still pickable, and conversationId decides which of the two launchers below runs.
     */
    fun startInMeetingMemberSelect(
        activity: Activity,
        inMeetingCanBookOrAddRsp: TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp,
        excludeUsers: List<User>?,
        selectedVids: LongArray?,
        conversationId: Long,
        callback: MemberSelectCallback?,
    ) {
        val maxLimit = inMeetingCanBookOrAddRsp.memberLimit
        // With a memberLimit of 50, four selected vids leave 46 and a null array leaves 49. An
        // empty array leaves the full 50. No lower bound is applied, so 60 vids against 50 passes
        // -10 on.
        val selectableCount = if (selectedVids != null) {
            maxLimit - selectedVids.size
        } else {
            maxLimit - 1
        }
        Logger3.log(
            "TencentMeetingMemberSelectHelper",
            "startInMeetingMemberSelectActivity",
            selectedVids?.size,
            "inMeetingAttendSizeLimit",
            maxLimit,
            "availableInMeetingSize",
            selectableCount,
            "convId",
            conversationId,
        )
        // Only a positive id reaches the group launcher. tipsShowSelectBottomBar is passed through
        // unchanged to either launcher.
        if (conversationId > 0) {
            startInMeetingMemberSelectForGroup(
                activity,
                excludeUsers,
                selectedVids,
                conversationId,
                selectableCount,
                inMeetingCanBookOrAddRsp.tipsShowSelectBottomBar,
                callback,
            )
        } else {
            startInMeetingMemberSelectNoConversation(
                activity,
                excludeUsers,
                selectedVids,
                selectableCount,
                inMeetingCanBookOrAddRsp.tipsShowSelectBottomBar,
                callback,
            )
        }
    }

    /**
     * maxLimit here is already the remaining count, not the meeting limit. The confirm button is
     * not forced on, and the index is fixed to recent contacts with no conversation lookup.
     */
    fun startInMeetingMemberSelectNoConversation(
        activity: Activity,
        excludeUsers: List<User>?,
        selectedVids: LongArray?,
        maxLimit: Int,
        bottomBarInfo: ByteArray,
        callback: MemberSelectCallback?,
    ) {
        val chooseParams = CommonChooseParams().apply {
            title = WwUtil.getString(R.string.member_select_title)
            isMultiSelectMode = true
            isShowAllSelectBtn = true
            isConfirmBtnAlwaysEnabled = false
            mMaxLimit = maxLimit
            selectCountExceedLimitWording = getMaxLimitExceededText(maxLimit)
            isSelectDepartmentChildren = 1
            mPageEnterAnimation = 1
            mIsSupportSearch = true
            confirmBtnTextNormal = R.string.confirm_btn
            confirmBtnTextWithCount = R.string.confirm_btn_with_count
        }
        val itemParams = ContactItemChooseDataProvider_Params().apply {
            this.chooseParams = chooseParams
            showSubDepartments = true
            showRedList = true
            showOnlyMembers = true
            allowMultiSelect = true
            showRecentContacts = true
            hideSelf = true
            showOutContacts = true
            selectLimit = 20
            sortMode = 2
            indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
            pageCount = 5
            selectedUserIds = selectedVids?.toSet()
        }
        val customItems = ArrayList<ContactChooseItemData>()
        if (excludeUsers != null) {
            val contactItems = ArrayList<IContactItem>(excludeUsers.size)
            for (user in excludeUsers) {
                contactItems.add(ContactNavigator.get().initContactItem(1, user, false))
            }
            for (contactItem in contactItems) {
                val chooseItem = ContactNavigator.get().initContactChooseItemData(contactItem)
                customItems.add(chooseItem)
            }
        }
        itemParams.customItems = customItems
        val intent = ContactNavigator.get().obtainIntent_OtherContactItemChooseDataProvider(
            activity,
            chooseParams,
            itemParams,
            createSelectCallback(skipConversion = false, skipSelf = false, callback),
        )
        WwUtil.startActivity(activity, intent)
    }

    /**
     * maxLimit is the remaining pickable count, used as-is. Because this method is public, it
     * checks conversationId again. Unlike the group-meeting picker, type 0 conversations here get
     * the group hint and use the same hasValidMember_filterCustomerAndRobot fallback as type 1.
     */
    fun startInMeetingMemberSelectForGroup(
        activity: Activity,
        excludeUsers: List<User>?,
        selectedVids: LongArray?,
        conversationId: Long,
        maxLimit: Int,
        bottomBarInfo: ByteArray,
        callback: MemberSelectCallback?,
    ) {
        val chooseParams = CommonChooseParams().apply {
            title = WwUtil.getString(R.string.member_select_title)
            isMultiSelectMode = true
            isShowAllSelectBtn = true
            isConfirmBtnAlwaysEnabled = true
            mMaxLimit = maxLimit
            selectCountExceedLimitWording = getMaxLimitExceededText(mMaxLimit)
            isSelectDepartmentChildren = 1
            mPageEnterAnimation = 1
            mIsSupportSearch = true
            multiSelectViewState = 1
            confirmBtnTextNormal = R.string.confirm_btn
            confirmBtnTextWithCount = R.string.confirm_btn_with_count
        }
        val itemParams = ContactItemChooseDataProvider_Params().apply {
            this.chooseParams = chooseParams
            showSubDepartments = true
            showRedList = true
            showOnlyMembers = true
            allowMultiSelect = true
            showRecentContacts = true
            hideSelf = true
            showOutContacts = true
            selectLimit = 20
            showEmptyDepartments = false
            showIndexBar = false
            showCheckAll = true
            this.conversationId = conversationId
            sortMode = 2
            indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
            pageCount = 5
            selectedUserIds = selectedVids?.toSet()
        }
        // With a positive id and no conversation found, the group/star/recent index stays. Types
        // other than 0 and 1 also keep it.
        if (conversationId > 0) {
            itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
            val conv = ConversationManager2.get().getConversationItem(conversationId)
            if (conv != null) {
                Logger3.log("TencentMeetingMemberSelectHelper", "startInMeetingMemberSelectActivityForGroupConversation", conversationId, conv.debugDescription(), conv.isExternal)
                if (conv.conversationType == 1) {
                    itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
                    itemParams.hintText = WwUtil.getString(R.string.member_select_group_hint)
                    if (!ConversationManager2.get().hasValidMember_filterCustomerAndRobot(conv)) {
                        itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                    }
                } else if (conv.conversationType == 0) {
                    itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
                    itemParams.hintText = WwUtil.getString(R.string.member_select_group_hint)
                    if (!ConversationManager2.get().hasValidMember_filterCustomerAndRobot(conv)) {
                        itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                    }
                }
            }
        } else {
            itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
        }
        // Excluded users become custom items in the same two passes as the other launchers, and a
        // null list becomes an empty one.
        val customItems = ArrayList<ContactChooseItemData>()
        if (excludeUsers != null) {
            val contactItems = ArrayList<IContactItem>(excludeUsers.size)
            for (user in excludeUsers) {
                contactItems.add(ContactNavigator.get().initContactItem(1, user, false))
            }
            for (contactItem in contactItems) {
                val chooseItem = ContactNavigator.get().initContactChooseItemData(contactItem)
                customItems.add(chooseItem)
            }
        }
        itemParams.customItems = customItems
        val intent = ContactNavigator.get().obtainIntent_OtherContactItemChooseDataProvider(
            activity,
            chooseParams,
            itemParams,
            createSelectCallback(skipConversion = false, skipSelf = false, callback),
        )
        WwUtil.startActivity(activity, intent)
    }

    /**
     * Forwards extraLimit as the total limit, with isCreateGroupMeeting false, so the signed-in
     * user is not dropped from the result.
     */
    fun startLocalMeetingMemberSelectSimple(
        activity: Activity,
        excludeUsers: List<User>?,
        selectedVids: LongArray?,
        extraLimit: Int,
        callback: MemberSelectCallback?,
    ) {
        startLocalMeetingMemberSelect(activity, false, excludeUsers, selectedVids, extraLimit, callback)
    }

    /**
     * Local-meeting picker. Unlike the in-meeting pickers, it lists non-members too
     * (showOnlyMembers false). It takes its conversation from selectedConversationId, not from a
     * parameter, and it skips vid conversion.
     */
    fun startLocalMeetingMemberSelect(
        activity: Activity,
        isCreateGroupMeeting: Boolean,
        excludeUsers: List<User>?,
        selectedVids: LongArray?,
        maxLimit: Int,
        callback: MemberSelectCallback?,
    ) {
        // Same arithmetic as the in-meeting picker: for example, a limit of 10 with three selected
        // vids allows 7 more, and with null vids allows 9.
        val selectableCount = if (selectedVids != null) {
            maxLimit - selectedVids.size
        } else {
            maxLimit - 1
        }
        Logger3.log(
            "TencentMeetingMemberSelectHelper",
            "startLocalMeetingMemberSelectActivity",
            selectedVids?.size,
            selectableCount,
        )
        val chooseParams = CommonChooseParams().apply {
            title = WwUtil.getString(R.string.member_select_title)
            isMultiSelectMode = true
            isShowAllSelectBtn = true
            isConfirmBtnAlwaysEnabled = false
            mMaxLimit = selectableCount
            // Uses the remaining count directly, so the over-limit message and mMaxLimit always
            // agree.
            selectCountExceedLimitWording = WwUtil.getString(R.string.member_select_max_limit_txt, selectableCount)
            isSelectDepartmentChildren = 1
            mPageEnterAnimation = 1
            mIsSupportSearch = true
            confirmBtnTextNormal = R.string.confirm_btn
            confirmBtnTextWithCount = R.string.confirm_btn_with_count
        }
        val itemParams = ContactItemChooseDataProvider_Params().apply {
            this.chooseParams = chooseParams
            showSubDepartments = true
            showRedList = true
            showOnlyMembers = false
            allowMultiSelect = true
            showRecentContacts = true
            hideSelf = true
            showOutContacts = true
            selectLimit = 20
            showIndexBar = false
            showCheckAll = true
            sortMode = 32
            pageCount = 5
            selectedUserIds = selectedVids?.toSet()
        }
        val customItems = ArrayList<ContactChooseItemData>()
        if (excludeUsers != null) {
            val contactItems = ArrayList<IContactItem>(excludeUsers.size)
            for (user in excludeUsers) {
                contactItems.add(ContactNavigator.get().initContactItem(1, user, false))
            }
            for (contactItem in contactItems) {
                val chooseItem = ContactNavigator.get().initContactChooseItemData(contactItem)
                customItems.add(chooseItem)
            }
        }
        itemParams.customItems = customItems
        // The shared id is stored on the params even when it is 0.
        itemParams.conversationId = selectedConversationId
        // Picks the group/star/recent index for any positive id; type 1 also gets the group hint.
        // This picker has no member-validity fallback to recent contacts.
        if (selectedConversationId > 0) {
            itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
            val conv = ConversationManager2.get().getConversationItem(selectedConversationId)
            if (conv != null) {
                Logger3.log(
                    "TencentMeetingMemberSelectHelper",
                    "startLocalMeetingMemberSelectActivity",
                    selectedConversationId,
                    conv.debugDescription(),
                    conv.isExternal,
                )
                if (conv.conversationType == 1) {
                    itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
                    itemParams.hintText = WwUtil.getString(R.string.member_select_group_hint)
                } else if (conv.conversationType == 0) {
                    itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
                }
            }
        } else {
            itemParams.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
        }
        val intent = ContactNavigator.get().obtainIntent_OtherContactItemChooseDataProvider(
            activity,
            chooseParams,
            itemParams,
            createSelectCallback(skipConversion = true, skipSelf = isCreateGroupMeeting, callback),
        )
        WwUtil.startActivity(activity, intent)
    }

    /**
     * Single-choice picker. It has no limit, no custom items and no recent contacts, and it builds
     * the intent with obtainIntent_ContactItemChooseDataProvider instead of the Other variant used
     * elsewhere.
     */
    fun startSingleContactSelect(
        activity: Activity,
        excludeVids: LongArray?,
        callback: MemberSelectCallback?,
    ) {
        val chooseParams = CommonChooseParams().apply {
            title = WwUtil.getString(R.string.member_select_title)
            isMultiSelectMode = false
            isShowAllSelectBtn = false
            isConfirmBtnAlwaysEnabled = false
            mIsSupportSearch = true
            confirmBtnTextNormal = R.string.confirm_btn
            confirmBtnTextWithCount = R.string.confirm_btn_with_count
            mPageEnterAnimation = 1
        }
        val itemParams = ContactItemChooseDataProvider_Params().apply {
            this.chooseParams = chooseParams
            showSubDepartments = true
            showRedList = true
            showOnlyMembers = false
            allowMultiSelect = false
            showRecentContacts = false
            hideSelf = true
            sortMode = 32
            indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
            // excludeVids are passed in as selectedUserIds; a null array leaves that field null.
            selectedUserIds = excludeVids?.toSet()
        }
        val intent = ContactNavigator.get().obtainIntent_ContactItemChooseDataProvider(
            activity,
            chooseParams,
            itemParams,
            createSelectCallback(skipConversion = false, skipSelf = false, callback),
        )
        WwUtil.startActivity(activity, intent)
    }

    interface MemberSelectCallback {
        /**
         * 用户点击确认选择了一些成员后回调
         * @return true 调用方是否自定义进一步的操作；false 在此处finsish当前的activity
         * @param context 当前activity的实例
         * @param selectedUsers 用户选择结果
         */
        fun onSelectionConfirmed(context: Activity?, selectedUsers: ArrayList<SelectedUserInfo>): Boolean
    }

    /**
     * A selection callback that takes the picker activity with the result and closes it itself.
     */
    interface CallBack : MemberSelectCallback {
        /**
         * Receives the same list the handler built, which is never null even though the parameter
         * allows it.
         */
        fun onOk(activity: Activity?, selectedVidList: ArrayList<SelectedUserInfo>?)

        /**
         * Always reports the selection as handled, so the handler never finishes the picker for
         * implementers of this interface.
         */
        override fun onSelectionConfirmed(context: Activity?, selectedUsers: ArrayList<SelectedUserInfo>): Boolean {
            onOk(context, selectedUsers)
            return true
        }
    }

    /**
     * Bridges the picker's callback interface to MemberSelectCallback. All result handling happens
     * in onChooseComplete; the other two overrides do nothing with the items they receive.
     */
    private class MemberSelectResultHandler(
        private val callback: MemberSelectCallback?,
        private val skipSelf: Boolean,
        private val skipConversion: Boolean,
    ) : CommonChooseCallback<ContactChooseItemData> {
        /**
         * Returns false for every item without inspecting it or the lists.
         */
        override fun onItemSelect(
            context: Activity?,
            item: ContactChooseItemData?,
            forceSelect: Boolean,
            selectedItems: MutableList<ContactChooseItemData>?,
            unselectedItems: MutableList<ContactChooseItemData>?,
        ): Boolean = false

        override fun onChooseComplete(
            context: Activity?,
            cancelled: Boolean,
            confirmed: Boolean,
            selectedItems: MutableList<ContactChooseItemData>?,
        ): Boolean {
            // A cancelled picker, or a missing callback, returns false without calling anything.
            // The confirmed flag is not consulted.
            if (cancelled || callback == null) {
                return false
            }
            // A null or empty selection gives the callback a fresh empty list. The handler then
            // returns false and does not finish the activity, whatever the callback returns.
            if (WwUtil.isEmpty(selectedItems)) {
                callback.onSelectionConfirmed(context, ArrayList())
                return false
            }
            val contactItemList = ArrayList<IContactItem>()
            // Built in the order of selectedItems; only entries whose data is an IContactItem are
            // added.
            var selectedUserList = ArrayList<SelectedUserInfo>()
            if (selectedItems != null) {
                for (item in selectedItems) {
                    val contactItem = item.data as? IContactItem
                    if (contactItem != null && contactItem.type == 1) {
                        contactItemList.add(contactItem)
                    }
                }
            }
            if (selectedItems != null) {
                for (item in selectedItems) {
                    // Entries whose data is not a contact item, such as other row kinds, are
                    // skipped entirely.
                    if (item.data !is IContactItem) {
                        continue
                    }
                    val contactItem = item.data as IContactItem
                    val user = contactItem.user
                    val vid = user.remoteId
                    val account = AccountProvider.get()
                    // The signed-in user is dropped only when skipSelf is set; otherwise it stays
                    // in the list like any other contact.
                    if (vid == account.currentVid && skipSelf) {
                        continue
                    }
                    val parentDepartment = contactItem.parentDepartment
                    // groupId is 0 when the parent department, its info or its extras are missing.
                    // convId is 0 unless extraData is a ConversationID. The last SelectedUserInfo
                    // argument is always 0.
                    val groupId = parentDepartment?.info?.extras?.groupId ?: 0L
                    val conversationId = contactItem.extraData as? ConversationID
                    val convId = conversationId?.remoteId ?: 0L
                    Logger3.log(
                        "TencentMeetingMemberSelectHelper",
                        "updateSelectData",
                        "vid",
                        user.remoteId,
                        "convRemoteId",
                        convId,
                    )
                    selectedUserList.add(SelectedUserInfo(user, user.remoteId, convId, groupId, 0L))
                }
            }
            // Without conversion, the callback runs before onChooseComplete returns. A false
            // result finishes the picker, but only when the activity is still alive.
            if (skipConversion) {
                val handled = callback.onSelectionConfirmed(context, selectedUserList)
                if (!handled && context != null && !context.isDestroyed) {
                    context.finish()
                }
            } else {
                // Conversion path: collect the users into an array and index the entries by
                // remoteId. With duplicates, the later entry wins the map slot. For example, two
                // entries for vid 7 leave the second in the map.
                val users = ArrayList<User?>(selectedUserList.size)
                for (selected in selectedUserList) {
                    users.add(selected.user)
                }
                val userArray = users.toTypedArray() as Array<User>
                val indexedSelected = LinkedHashMap<Long, SelectedUserInfo>()
                for (selected in selectedUserList) {
                    indexedSelected[selected.user!!.remoteId] = selected
                }
                VidConverter.convertVidToSaasForUsers(
                    userArray,
                    object : Callback1<Array<User>?> {
                        // A converted user replaces an entry's user only when its remoteId equals
                        // the key the entry was indexed under; unmatched results are ignored.
                        override fun onResult(users: Array<User>?) {
                            // A null result changes nothing, but the callback is still called with
                            // the unconverted users.
                            if (users != null) {
                                for (converted in users) {
                                    val selected = indexedSelected[converted.remoteId]
                                    if (selected != null) {
                                        selected.user = converted
                                    }
                                }
                            }
                            // Copies converted users to entries that lost the map slot. In the vid
                            // 7 example, the first entry still holds remoteId 7, finds the second
                            // entry's converted user and takes it. Entries already converted look
                            // up their new remoteId, miss, and keep their own user.
                            for (selected in selectedUserList) {
                                val refreshed = indexedSelected[selected.user!!.remoteId]?.user
                                    ?: selected.user
                                selected.user = refreshed
                            }
                            // Runs whenever VidConverter delivers its result, which may be after
                            // onChooseComplete has already returned. The finish rule matches the
                            // no-conversion path.
                            val handled = callback.onSelectionConfirmed(context, selectedUserList)
                            if (!handled && context != null && !context.isDestroyed) {
                                context.finish()
                            }
                        }
                    },
                )
            }
            // Returns true on both paths, including before conversion has finished and the
            // callback has run.
            return true
        }

        /**
         * Does nothing, and the ChooseResultListener it receives is never called.
         */
        override fun onItemChoose(
            item: ContactChooseItemData?,
            addedItems: MutableList<ContactChooseItemData>?,
            removedItems: MutableList<ContactChooseItemData>?,
            extra: Int,
            resultListener: ChooseResultListener<ContactChooseItemData>?,
        ) = Unit
    }
}
