/*
 * Builds the settings for a contact chooser used to pick attendees or members for calendar events
 * and meetings, opens it, and passes the result to CalendarCreateFragment.ChooseCallback. Each
 * entry point fills a CommonChooseParams with the title, limits and buttons, and a
 * ContactItemChooseDataProvider_Params with the list to index first, red-list ids and paging. It
 * picks the index list from the conversation in the request, then hands both objects to
 * ContactNavigator with a callback adapter. The meeting variants first suspend on
 * MeetingPluginService to learn the member limit and write it into the request object, so that
 * lookup must finish before the chooser reads the parameters. A separate path reports attendee
 * sources that are not already attendees as serialized AttendeeReportMsg records.
 */
package com.tencent.wework.enterprise.todo.calendarcreate.helpers

import android.app.Activity
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.enterprise.todo.controller.CalendarCreateFragment
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.logic.Profile
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.utils.VidConverter
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.GlobalScope
import unnamed.AttendeeReportMsg
import unnamed.ChooseResultListener
import unnamed.ChooseUserParam
import unnamed.CommonChooseCallback
import unnamed.ConfigManager
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.ContactNavigator
import unnamed.ConversationManager
import unnamed.Logger
import unnamed.R
import unnamed.ReportUtils
import unnamed.UserSelectParam
import unnamed.VoipManager
import unnamed.launchMain

class CalEventSelUserHelper {

    companion object {

        /**
         * Log tag passed to every Logger call in this helper.
         */
        private val TAG = "CalEventSelUserHelper"

        /**
         * Opens the attendee chooser. Unlike startSelectMembers, it does not show subtitle as
         * bottom-bar tips and does not preselect fixSelectedIdSet. Its over-limit wording uses the
         * attendee resource rather than the member one.
         */
        @JvmStatic
        fun selectUsers(
            activity: Activity,
            userSelectParam: UserSelectParam,
            callback: CalendarCreateFragment.ChooseCallback
        ) {
            // Both parameter objects are created fresh on each call, so nothing set here carries
            // over into a later chooser.
            val chooseParams = CommonChooseParams()
            chooseParams.mMaxLimit = userSelectParam.maxLimit
            val title = userSelectParam.title
            // A non-empty title from the caller replaces the generated over-limit wording.
            // Otherwise the wording comes from WwUtil.u1, called with a resource id and maxLimit,
            // so a maxLimit of 50 is passed through as the number 50.
            if (title.isEmpty()) {
                chooseParams.selectCountExceedLimitWording =
                    WwUtil.u1(R.string.attendee_count_exceed_limit, userSelectParam.maxLimit)
            } else {
                chooseParams.selectCountExceedLimitWording = title
            }
            chooseParams.isMultiSelectMode = true
            chooseParams.title = WwUtil.t1(R.string.select_attendee_title)
            // multiSelectViewState 1, isSelectDepartmentChildren 1 and mPageEnterAnimation 1 are
            // fixed values. The same values are used by every chooser built here except
            // buildParamsWithLimit and buildVoipMemberParams, which leave them unset.
            chooseParams.multiSelectViewState = 1
            chooseParams.isConfirmBtnAlwaysEnabled = true
            chooseParams.isSelectDepartmentChildren = 1
            chooseParams.mIsSupportSearch = true
            chooseParams.confirmBtnTextNormal = R.string.confirm
            chooseParams.confirmBtnTextWithCount = R.string.confirm_with_count
            chooseParams.isShowAllSelectBtn = true
            chooseParams.mPageEnterAnimation = 1

            // dataProviderExtraParams
            val extraParams = ContactItemChooseDataProvider_Params()
            // The same CommonChooseParams instance is attached to the provider params and is also
            // passed on its own to obtainIntent below.
            extraParams.chooseParams = chooseParams
            extraParams.showCheckAll = true
            // The list to index first is chosen from the conversation. RecentContact is the
            // default, and it stays when selectedId is 0 or negative, when no conversation is
            // found, or when the conversation type is neither 0 nor 1. For example, selectedId 0
            // goes straight to the else branch and yields RecentContact.
            if (userSelectParam.selectedId > 0) {
                extraParams.indexDataType =
                    ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                val conversationItem = ConversationManager.get()
                    .getConversationItem(userSelectParam.selectedId)
                if (conversationItem != null) {
                    // Type 1 switches to the group-member index with the group hint and A–Z
                    // auto-scroll. It falls back to RecentContact when
                    // hasValidMember_filterCustomerAndRobot returns false, so the group-member
                    // list is used only when that check passes.
                    if (conversationItem.conversationType == 1) {
                        extraParams.indexDataType =
                            ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
                        extraParams.hintText = WwUtil.t1(R.string.group_member_hint)
                        chooseParams.autoScrollToAzSection = WwUtil.t1(R.string.auto_scroll_section)
                        if (!ConversationManager.get().hasValidMember_filterCustomerAndRobot(
                                conversationItem
                            )
                        ) {
                            extraParams.indexDataType =
                                ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                        }
                    } else if (conversationItem.conversationType == 0) {
                        // Type 0 uses the same group-member index, but with the single-chat hint.
                        // It falls back to RecentContact when isFirstMemberCustomerAndRobot
                        // returns true.
                        extraParams.hintText = WwUtil.t1(R.string.single_chat_member_hint)
                        extraParams.indexDataType =
                            ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
                        chooseParams.autoScrollToAzSection = WwUtil.t1(R.string.auto_scroll_section)
                        if (ConversationManager.get()
                                .isFirstMemberCustomerAndRobot(conversationItem)
                        ) {
                            extraParams.indexDataType =
                                ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                        }
                    }
                }
            } else {
                extraParams.indexDataType =
                    ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
            }
            // allowMultiSelect on the provider is set only for the RecentContact index. The
            // group-member index leaves it at the provider params' default.
            if (extraParams.indexDataType == ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal) {
                extraParams.allowMultiSelect = true
            }
            // sortMode is a fixed value shared with startSelectMembers. buildChooseParams uses a
            // different value for meeting pages, and startOtherUserSelect leaves it unset.
            extraParams.sortMode = 32
            extraParams.showIndexBar = false
            extraParams.showSubDepartments = true
            extraParams.showRedList = true
            // A request that is not multi-select gets selectLimit 20. Multi-select requests leave
            // selectLimit at its default.
            if (!userSelectParam.isMultiSelect) {
                extraParams.selectLimit = 20
            }
            // conversationId is written even when selectedId is 0 or negative, so the provider
            // receives the raw value.
            extraParams.conversationId = userSelectParam.selectedId
            extraParams.hideSelf = true
            // Users already selected become the red list as a set of remote ids, so duplicate ids
            // collapse. A null selectedUsers leaves redListUserIds untouched.
            userSelectParam.selectedUsers?.let {
                val redListUserIds = HashSet<Long?>()
                for (user in it) {
                    redListUserIds.add(user.remoteId)
                }
                extraParams.redListUserIds = redListUserIds
            }
            // createChooseCallback wraps the caller's callback so that only a completed choice,
            // with its non-null items, reaches it. The resulting intent is then passed to
            // WwUtil.w3 together with the activity.
            val intent = ContactNavigator.get()
                .obtainIntent_ContactItemChooseDataProvider(
                    activity,
                    chooseParams,
                    extraParams,
                    createChooseCallback(callback)
                )
            WwUtil.w3(activity, intent)
        }

        /**
         * Meeting variant of selectMembers. It fetches the bookable member limit for the meeting
         * id held in limitCount, and stores the remaining capacity and the bottom-bar tips in
         * userSelectParam. It then opens the same chooser as selectMembers. The method returns at
         * once; the work runs in a coroutine started by launchMain on GlobalScope.
         */
        @JvmStatic
        fun startMemberSelectForApiMeeting(
            activity: Activity, userSelectParam: UserSelectParam,
            callback: CalendarCreateFragment.ChooseCallback
        ) {
            GlobalScope.launchMain {
                try {
                    // limitCount is sent as the meeting id of the check. The coroutine suspends
                    // until checkMeetingCanBook resumes with a response or an exception.
                    val rsp = checkMeetingCanBook(userSelectParam.limitCount)
                    // One slot is taken off the reported member limit, and then the size of the
                    // fixed preselected set is subtracted. For memberLimit 300 and a fixed set of
                    // 4 ids, maxLimit becomes 299 - 4 = 295. A null fixed set counts as 0.
                    val meetingScheduleMemberSizeLimit: Int = rsp.memberLimit - 1
                    val selectedIdSet = userSelectParam.fixSelectedIdSet
                    val limitDes = meetingScheduleMemberSizeLimit - (selectedIdSet?.size ?: 0)
                    userSelectParam.maxLimit = limitDes
                    // A non-zero meeting id takes its tips from the check response. With 0, the
                    // tips come from the cached meeting settings instead.
                    if (userSelectParam.limitCount != 0L) {
                        userSelectParam.subtitle = rsp.tipsShowSelectBottomBar.toUtf8String()
                    } else {
                        //获取预约的会议配置信息
                        val meetingOrder =
                            MeetingPluginService.getService()?.GetCachedTmMeetingSettings(
                                false,
                                null
                            )
                        // The ?. chain turns a missing service or missing settings into null tips,
                        // which the isNotBlank check below treats as absent. In that case the
                        // caller's own subtitle is kept.
                        val bottomBarTitleTips =
                            meetingOrder?.tipsShowSelectBottomBar?.toUtf8String()
                        Logger.info(
                            TAG,
                            "startMemberSelectActivityForAPICreatedMeeting bottomBarTitleTips",
                            bottomBarTitleTips
                        )
                        if (bottomBarTitleTips?.isNotBlank() == true) {
                            Logger.info(
                                TAG,
                                "startSelectOtherUser bottomBarTitleTips",
                                bottomBarTitleTips
                            )
                            userSelectParam.subtitle = bottomBarTitleTips
                        }
                    }
                    Logger.info(
                        TAG,
                        "startMemberSelectActivityForAPICreatedMeeting",
                        "meetingScheduleMemberSizeLimit",
                        limitDes,
                        selectedIdSet?.size ?: 0
                    )
                } catch (e: Exception) {
                    // Any exception is only logged, including a missing service or a failed
                    // request from checkMeetingCanBook. Fields written before the failure keep
                    // their new values, and the rest keep the caller's values.
                    Logger.error(TAG, "startSelectOtherUser Error", e)
                }
                // This call sits after the try/catch for two reasons. The chooser still opens when
                // the limit lookup fails, and startSelectMembers then reads the updated maxLimit
                // and subtitle.
                startSelectMembers(activity, userSelectParam, callback)
            }
        }

        /**
         * Opens the member chooser directly, using whatever maxLimit and subtitle the caller has
         * already put in userSelectParam.
         */
        @JvmStatic
        fun selectMembers(
            activity: Activity,
            userSelectParam: UserSelectParam,
            callback: CalendarCreateFragment.ChooseCallback
        ) {
            startSelectMembers(activity, userSelectParam, callback)
        }

        /**
         * Shared builder for both member entry points. It repeats selectUsers' index selection and
         * flags, but uses the member over-limit wording, shows subtitle as bottom-bar tips, and
         * preselects fixSelectedIdSet. The index rule appears in each builder in this class, so a
         * change to it has to be made in every copy to keep the choosers consistent.
         */
        private fun startSelectMembers(
            activity: Activity,
            userSelectParam: UserSelectParam,
            callback: CalendarCreateFragment.ChooseCallback
        ) {
            val chooseParams = CommonChooseParams()
            chooseParams.mMaxLimit = userSelectParam.maxLimit
            val title = userSelectParam.title
            if (title.isEmpty()) {
                chooseParams.selectCountExceedLimitWording =
                    WwUtil.u1(R.string.member_count_exceed_limit, userSelectParam.maxLimit)
            } else {
                chooseParams.selectCountExceedLimitWording = title
            }
            chooseParams.isMultiSelectMode = true
            chooseParams.title = WwUtil.t1(R.string.select_attendee_title)
            chooseParams.multiSelectViewState = 1
            chooseParams.isConfirmBtnAlwaysEnabled = true
            chooseParams.isSelectDepartmentChildren = 1
            chooseParams.mIsSupportSearch = true
            chooseParams.confirmBtnTextNormal = R.string.confirm
            chooseParams.confirmBtnTextWithCount = R.string.confirm_with_count
            chooseParams.isShowAllSelectBtn = true
            chooseParams.mPageEnterAnimation = 1
            // On the meeting path, startMemberSelectForApiMeeting fills subtitle before this line
            // runs. On other paths it holds whatever the caller set.
            chooseParams.bottomBarTitleTips = userSelectParam.subtitle

            // dataProviderExtraParams
            val extraParams = ContactItemChooseDataProvider_Params()
            extraParams.chooseParams = chooseParams
            extraParams.showCheckAll = true
            if (userSelectParam.selectedId > 0) {
                extraParams.indexDataType =
                    ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                val conversationItem = ConversationManager.get()
                    .getConversationItem(userSelectParam.selectedId)
                if (conversationItem != null) {
                    if (conversationItem.conversationType == 1) {
                        extraParams.indexDataType =
                            ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
                        extraParams.hintText = WwUtil.t1(R.string.group_member_hint)
                        chooseParams.autoScrollToAzSection = WwUtil.t1(R.string.auto_scroll_section)
                        if (!ConversationManager.get().hasValidMember_filterCustomerAndRobot(
                                conversationItem
                            )
                        ) {
                            extraParams.indexDataType =
                                ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                        }
                    } else if (conversationItem.conversationType == 0) {
                        extraParams.hintText = WwUtil.t1(R.string.single_chat_member_hint)
                        extraParams.indexDataType =
                            ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
                        chooseParams.autoScrollToAzSection = WwUtil.t1(R.string.auto_scroll_section)
                        if (ConversationManager.get()
                                .isFirstMemberCustomerAndRobot(conversationItem)
                        ) {
                            extraParams.indexDataType =
                                ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                        }
                    }
                }
            } else {
                extraParams.indexDataType =
                    ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
            }
            if (extraParams.indexDataType == ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal) {
                extraParams.allowMultiSelect = true
            }
            extraParams.sortMode = 32
            extraParams.showIndexBar = false
            extraParams.showSubDepartments = true
            extraParams.showRedList = true
            if (!userSelectParam.isMultiSelect) {
                extraParams.selectLimit = 20
            }
            extraParams.conversationId = userSelectParam.selectedId
            extraParams.hideSelf = true
            // fixSelectedIdSet is passed through as selectedUserIds.
            // startMemberSelectForApiMeeting subtracts the same set's size from the limit, so the
            // preselected ids count against the remaining capacity.
            userSelectParam.fixSelectedIdSet?.let {
                extraParams.selectedUserIds = it
            }
            userSelectParam.selectedUsers?.let {
                val redListUserIds = HashSet<Long?>()
                for (user in it) {
                    redListUserIds.add(user.remoteId)
                }
                extraParams.redListUserIds = redListUserIds
            }
            val intent = ContactNavigator.get()
                .obtainIntent_ContactItemChooseDataProvider(
                    activity,
                    chooseParams,
                    extraParams,
                    createChooseCallback(callback)
                )
            WwUtil.w3(activity, intent)
        }

        fun selectOtherUsers(
            activity: Activity,
            userSelectParam: UserSelectParam,
            callback: CalendarCreateFragment.ChooseCallback
        ) {
            startOtherUserSelect(activity, userSelectParam, callback)
        }


        /**
         * Builds the chooser that also reaches beyond the current group. The over-limit wording
         * always comes from the member resource and ignores title, pageCount is 5, and sortMode is
         * left unset. Members only, recent contacts and outside contacts are shown, and the intent
         * comes from the Other provider variant.
         */
        private fun startOtherUserSelect(
            activity: Activity, userSelectParam: UserSelectParam,
            callback: CalendarCreateFragment.ChooseCallback
        ) {
            val chooseParams = CommonChooseParams()
            chooseParams.mMaxLimit = userSelectParam.maxLimit
            chooseParams.selectCountExceedLimitWording =
                WwUtil.u1(R.string.member_count_exceed_limit, userSelectParam.maxLimit)
            chooseParams.isMultiSelectMode = true
            chooseParams.title = WwUtil.t1(R.string.select_attendee_title)
            chooseParams.multiSelectViewState = 1
            chooseParams.isConfirmBtnAlwaysEnabled = true
            chooseParams.isSelectDepartmentChildren = 1
            chooseParams.mIsSupportSearch = true
            chooseParams.confirmBtnTextNormal = R.string.confirm
            chooseParams.confirmBtnTextWithCount = R.string.confirm_with_count
            chooseParams.isShowAllSelectBtn = true
            chooseParams.mPageEnterAnimation = 1
            chooseParams.bottomBarTitleTips = userSelectParam.subtitle

            // dataProviderExtraParams
            val extraParams = ContactItemChooseDataProvider_Params()
            // pageCount 5 is the same value buildChooseParams uses for meeting pages. The attendee
            // and member choosers above leave it unset.
            extraParams.pageCount = 5
            extraParams.chooseParams = chooseParams
            extraParams.showCheckAll = true
            if (userSelectParam.selectedId > 0) {
                extraParams.indexDataType =
                    ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                val conversationItem = ConversationManager.get()
                    .getConversationItem(userSelectParam.selectedId)
                if (conversationItem != null) {
                    if (conversationItem.conversationType == 1) {
                        extraParams.indexDataType =
                            ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
                        extraParams.hintText = WwUtil.t1(R.string.group_member_hint)
                        chooseParams.autoScrollToAzSection = WwUtil.t1(R.string.auto_scroll_section)
                        if (!ConversationManager.get().hasValidMember_filterCustomerAndRobot(
                                conversationItem
                            )
                        ) {
                            extraParams.indexDataType =
                                ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                        }
                    } else if (conversationItem.conversationType == 0) {
                        extraParams.hintText = WwUtil.t1(R.string.single_chat_member_hint)
                        extraParams.indexDataType =
                            ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
                        chooseParams.autoScrollToAzSection = WwUtil.t1(R.string.auto_scroll_section)
                        if (ConversationManager.get()
                                .isFirstMemberCustomerAndRobot(conversationItem)
                        ) {
                            extraParams.indexDataType =
                                ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                        }
                    }
                }
            } else {
                extraParams.indexDataType =
                    ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
            }
            if (extraParams.indexDataType == ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal) {
                extraParams.allowMultiSelect = true
            }
            extraParams.showIndexBar = false
            extraParams.showSubDepartments = true
            extraParams.showRedList = true
            extraParams.showOnlyMembers = true
            extraParams.showRecentContacts = true
            extraParams.showOutContacts = true
            if (!userSelectParam.isMultiSelect) {
                extraParams.selectLimit = 20
            }
            extraParams.conversationId = userSelectParam.selectedId
            extraParams.hideSelf = true
            userSelectParam.fixSelectedIdSet?.let {
                extraParams.selectedUserIds = it
            }
            userSelectParam.selectedUsers?.let {
                val redListUserIds = HashSet<Long?>()
                for (user in it) {
                    redListUserIds.add(user.remoteId)
                }
                extraParams.redListUserIds = redListUserIds
            }
            // Uses obtainIntent_OtherContactItemChooseDataProvider, but the result still goes
            // through createChooseCallback. It does not get the vid conversion that
            // startContactChooser performs.
            val intent = ContactNavigator.get()
                .obtainIntent_OtherContactItemChooseDataProvider(
                    activity,
                    chooseParams,
                    extraParams,
                    createChooseCallback(callback)
                )
            WwUtil.w3(activity, intent)
        }

        /** 获取可以邀请的最大成员数 */
        @JvmStatic
        fun getMaxAttendCount(): Int {
            // The system info value is read first. A positive value wins and is reduced by one, so
            // 500 gives 499.
            val sizeLimit: Int =
                Profile.getInstance()
                    .GetSystemInfoIntValueByKey("schedule_attend_size_limit")
            Logger.info(TAG, "getMaxAttendCount: ", sizeLimit)
            if (sizeLimit > 0) return sizeLimit - 1
            // With no positive system value, the fallback depends only on the configuration flag:
            // 299 when tencentMeetingEnable() is true, otherwise 999.
            return if (ConfigManager.get().tencentMeetingEnable()) {
                299
            } else {
                999
            }
        }

        /** 获取会议最大人数 */
        private suspend fun getMaxMemberSize(): Int = suspendCoroutine { cont ->
            val promise = MeetingPluginService.getService()?.CheckTxhyCanBookOrAdd(
                TencentMeetingProtocol.CheckTxhyCanBookOrAddReq()
            )
            // promise is null both when the service is missing and when the call returns nothing.
            // In either case the coroutine resumes with an exception rather than staying
            // suspended.
            if (promise == null) {
                cont.resumeWithException(
                    java.lang.RuntimeException("getInMeetingMaxMemberSize no request")
                )
                return@suspendCoroutine
            }
            // On success only memberLimit is returned, through safeResume. A failure is cast to
            // CgiError and becomes a RuntimeException whose message holds the error's string form.
            // If the promise never settles, the caller stays suspended.
            promise.done { data ->
                val rsp = data as TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp
                Logger.info(
                    TAG,
                    "getMeetingScheduleMaxMemberSize", rsp.bCanBook
                )
                cont.safeResume(rsp.memberLimit)
            }?.fail { error ->
                val errMsg = error as CgiError
                cont.resumeWithException(
                    java.lang.RuntimeException(
                        "getInMeetingMaxMemberSize ErrMsg:  $errMsg"
                    )
                )
            }
        }

        /**
         * Suspends until the meeting plugin service answers the check for meetingId, then returns
         * the whole response so callers can read memberLimit and tipsShowSelectBottomBar. A
         * missing service, a missing promise or a failed request each resume with a
         * RuntimeException, which startMemberSelectForApiMeeting catches and logs.
         */
        suspend fun checkMeetingCanBook(meetingId: Long): TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp =
            suspendCoroutine { cont ->
                Logger.info(TAG, "checkMeetingScheduleTxhyCanBookOrAdd", meetingId)
                // The service is checked up front, so a missing service resumes with its own
                // message before any request is built.
                if (MeetingPluginService.getService() == null) {
                    cont.resumeWithException(
                        java.lang.RuntimeException("checkMeetingScheduleTxhyCanBookOrAdd no service")
                    )
                    return@suspendCoroutine
                }
                // The service is fetched again here. The request has only meetingId set before it
                // is sent.
                MeetingPluginService.getService()?.let { service ->
                    val req = TencentMeetingProtocol.CheckTxhyCanBookOrAddReq()
                    req.meetingId = meetingId
                    val promise = service.CheckTxhyCanBookOrAdd(req)
                    // A service that returns no promise fails the call with a separate message,
                    // and the let block is left.
                    if (promise == null) {
                        cont.resumeWithException(
                            java.lang.RuntimeException("checkMeetingScheduleTxhyCanBookOrAdd no request")
                        )
                        return@let
                    }
                    // On success the response is logged, including its tips decoded with
                    // toUtf8String, and handed back whole through safeResume.
                    promise?.done { data ->
                        val rsp = data as TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp
                        Logger.info(
                            TAG,
                            "checkMeetingScheduleTxhyCanBookOrAdd",
                            rsp.bCanBook,
                            rsp.memberLimit,
                            rsp.tipsShowSelectBottomBar.toUtf8String()
                        )
                        cont.safeResume(rsp)
                    }?.fail { error ->
                        val errMsg = error as CgiError
                        cont.resumeWithException(
                            java.lang.RuntimeException(
                                "checkMeetingScheduleTxhyCanBookOrAdd ErrMsg:  $errMsg"
                            )
                        )
                    }
                }

            }

        /** [CalendarCgi.AttendeeSourceList] 去重后上报
         * @param arrayOfAttendees 这些 [CalendarCgi.Attendees] 将被忽略
         * @param userList 用于按 [CalendarCgi.AttendeeSource.vid] 查找对应的 [User]
         * */
        @JvmStatic
        fun collectAndReportAttendees(
            attendeeSourceList: CalendarCgi.AttendeeSourceList?,
            scheduleDetail: CalendarCgi.ScheduleDetail?,
            arrayOfAttendees: Array<CalendarCgi.Attendees>?,
            userList: List<User>?
        ) {
            // Vids of attendees already in the schedule are collected first. A source is skipped
            // when its vid appears in that list; with a null array, no source is skipped for this
            // reason.
            val arrayOfAttendeesId = arrayOfAttendees?.mapTo(ArrayList()) { it.vid }
            attendeeSourceList?.source?.forEach { attendeeSource ->
                if (arrayOfAttendeesId == null || !arrayOfAttendeesId.contains(attendeeSource.vid)) {
                    // A zero vid is never reported, and only sources with sourceType 9 pass. For
                    // attendee vids [11, 12] and sources (12, type 9), (13, type 9) and (14, type
                    // 2), only 13 is reported.
                    if (attendeeSource.vid != 0L) {
                        if (attendeeSource != null && attendeeSource.sourceType == 9) {
                            // The matching User is the first entry in userList whose remoteId
                            // equals the vid. It is null when the list is null or has no match.
                            val user = userList?.firstOrNull { it.remoteId == attendeeSource.vid }
                            reportAttendeeSource(scheduleDetail, attendeeSource, user)
                        }
                    }
                }
            }
        }

        /** [CalendarCgi.AttendeeSource] 逐个上报 */
        private fun reportAttendeeSource(
            scheduleDetail: CalendarCgi.ScheduleDetail?,
            attendeeSource: CalendarCgi.AttendeeSource,
            user: User?
        ) {
            // Builds one record per source, and each call reports separately, so n matching
            // sources produce n reports.
            val shadowMemberReportMsg = AttendeeReportMsg()
            shadowMemberReportMsg.actionType = 5
            // scheduleId is written only when scheduleDetail is present; otherwise it keeps the
            // message default.
            scheduleDetail?.scheduleId?.let {
                shadowMemberReportMsg.scheduleId = it
            }
            shadowMemberReportMsg.scene = 4
            // The vid is sent as the UTF-8 bytes of its decimal text, so vid 12345 becomes the
            // five bytes of "12345".
            shadowMemberReportMsg.vidBytes = (attendeeSource.vid.toString()).toByteArray()
            shadowMemberReportMsg.corpId = attendeeSource.corpid
            // userType is 2 for vids that BaseUser.isWeixinXidUser accepts and 1 for all other
            // vids.
            if (BaseUser.isWeixinXidUser(attendeeSource.vid)) {
                shadowMemberReportMsg.userType = 2
            } else {
                shadowMemberReportMsg.userType = 1
            }
            // The message is serialized with MessageNano.toByteArray and passed to
            // ReportUtils.report under a fixed report id.
            ReportUtils.report(80001525, MessageNano.toByteArray(shadowMemberReportMsg))
        }

        /**
         * Adapter from the chooser's callback to ChooseCallback, used by selectUsers,
         * startSelectMembers and startOtherUserSelect. Of its three methods, only onChooseComplete
         * forwards anything.
         */
        private fun createChooseCallback(
            callback: CalendarCreateFragment.ChooseCallback
        ) = object : CommonChooseCallback<ContactChooseItemData> {
            override fun onChooseComplete(
                activity: Activity?,
                selectState: Boolean,
                isNewSelect: Boolean,
                items: MutableList<ContactChooseItemData?>?
            ): Boolean {
                // When selectState is true, the caller's callback is skipped and false is
                // returned.
                if (selectState) {
                    return false
                }
                val selectResult: MutableList<ContactChooseItemData> =
                    ArrayList<ContactChooseItemData>()
                // Null entries are dropped, so the caller always gets a non-null list. The list is
                // empty when items is null or holds only nulls.
                items?.forEach { itemData ->
                    itemData?.let {
                        selectResult.add(itemData)
                    }
                }
                // Returns whatever onSelected returns, so the caller decides the boolean handed
                // back to the chooser. The adapters in startContactChooser and
                // startContactChooserWithParam return false instead.
                return callback.onSelected(activity, selectResult)
            }

            // Per-item events are not used: onItemSelect returns false, and onItemChoose below
            // does nothing.
            override fun onItemSelect(
                activity: Activity?,
                itemData: ContactChooseItemData?,
                selectState: Boolean,
                selectItems: MutableList<ContactChooseItemData>?,
                unSelectItems: MutableList<ContactChooseItemData>?
            ): Boolean {
                return false
            }

            // Left empty, so the ChooseResultListener passed in is not invoked here.
            override fun onItemChoose(
                itemData: ContactChooseItemData?,
                currPageDataList: List<ContactChooseItemData>,
                currSelectedList: List<ContactChooseItemData>,
                selectResult: Int,
                callback: ChooseResultListener<ContactChooseItemData>
            ) {
            }

        }

        /**
         * 简单封装，生成返回ChooseUserParam
         */
        @JvmStatic
        fun buildParamsWithLimit(
            needMaxLimit: Int, conversationId: Long, userList: List<User?>?,
            maxLimit: Int, limitHint: String,
        ): ChooseUserParam {
            // Sets fewer chooser fields than buildChooseParams. There is no page enter animation,
            // no multiSelectViewState and no always-enabled confirm button.
            val chooseParams = CommonChooseParams()
            chooseParams.isMultiSelectMode = true
            chooseParams.title = WwUtil.t1(R.string.select_member_title)
            chooseParams.mIsSupportSearch = true
            chooseParams.confirmBtnTextNormal = R.string.confirm
            chooseParams.confirmBtnTextWithCount = R.string.confirm_with_count
            chooseParams.isShowAllSelectBtn = true

            // needMaxLimit acts as a switch. When it is 0, maxLimit and limitHint are ignored, and
            // mMaxLimit and the wording keep their defaults.
            if (needMaxLimit != 0) {
                chooseParams.mMaxLimit = maxLimit
                chooseParams.selectCountExceedLimitWording = limitHint
            }

            //dataProviderExtraParams
            val extraParams = ContactItemChooseDataProvider_Params()
            extraParams.chooseParams = chooseParams
            extraParams.conversationId = conversationId
            extraParams.showCheckAll = true
            // The group-member index is used without looking up the conversation, and multi-select
            // is always on.
            extraParams.indexDataType =
                ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
            extraParams.allowMultiSelect = true
            extraParams.showIndexBar = false
            // Null users are skipped, and the remaining remote ids form the red list as a set.
            if (userList != null) {
                val userIdList = HashSet<Long>()
                for (user in userList) {
                    if (user != null) {
                        userIdList.add(user.remoteId)
                    }
                }
                extraParams.redListUserIds = userIdList
            }
            return ChooseUserParam(extraParams, chooseParams)
        }

        /**
         * 简单封装，生成返回ChooseUserParam
         */
        @JvmStatic
        fun buildVoipMemberParams(
            conversationId: Long,
            maxLimit: Int,
            userList: List<User?>?
        ): ChooseUserParam {
            // Member chooser whose limit comes from VoipManager rather than from the caller.
            val chooseParams: CommonChooseParams = CommonChooseParams()
            chooseParams.isMultiSelectMode = true
            chooseParams.title = WwUtil.t1(R.string.select_member_title)
            chooseParams.mIsSupportSearch = true
            chooseParams.confirmBtnTextNormal = R.string.confirm
            chooseParams.confirmBtnTextWithCount = R.string.confirm_with_count

            // maxLimit acts only as a switch: any non-zero value turns the limit on, but the limit
            // itself is getVoipMeetingMaxMembers() minus one. A maximum of 9 gives mMaxLimit 8,
            // and the wording is built with 8.
            if (maxLimit != 0) {
                chooseParams.mMaxLimit = VoipManager.get().getVoipMeetingMaxMembers() - 1
                chooseParams.selectCountExceedLimitWording =
                    WwUtil.u1(R.string.member_count_exceed_limit, chooseParams.mMaxLimit)
            }

            //dataProviderExtraParams
            val extraParams: ContactItemChooseDataProvider_Params =
                ContactItemChooseDataProvider_Params()
            extraParams.conversationId = conversationId
            extraParams.chooseParams = chooseParams
            extraParams.showOnlyMembers = true
            extraParams.showCheckAll = true
            extraParams.showSubDepartments = true
            extraParams.hideSelf = true
            extraParams.showOutContacts = true

            extraParams.showRecentContacts = true
            extraParams.allowMultiSelect = true

            extraParams.indexDataType =
                ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
            extraParams.hintText = WwUtil.t1(R.string.group_member_hint)

            extraParams.showIndexBar = false
            extraParams.hideSelf = true
            // pageCount 3 is the same value buildChooseParams uses when the page is not a meeting
            // page.
            extraParams.pageCount = 3
            // Null users are skipped, and the remaining remote ids form the red list.
            userList?.let {
                val userIdList: HashSet<Long?> = HashSet<Long?>()
                for (user in it) {
                    user?.let { userIdList.add(it.remoteId) }
                }
                extraParams.redListUserIds = userIdList
            }
            return ChooseUserParam(extraParams, chooseParams)
        }

        /**
         * 简单封装，生成返回ChooseUserParam
         */
        @JvmStatic
        fun buildChooseParams(
            conversationId: Long,
            userList: List<User>?,
            maxLimit: Int,
            limitHint: String,
            isMultiSelect: Boolean = false,
            isMeetingPageType: Boolean = false,
        ): ChooseUserParam {
            // General builder whose result can be passed to startContactChooserWithParam or
            // launchOtherUserSelectWithParam. maxLimit and limitHint are applied as given, with no
            // on/off switch as in buildParamsWithLimit.
            val chooseParams: CommonChooseParams = CommonChooseParams()
            chooseParams.mMaxLimit = maxLimit
            chooseParams.selectCountExceedLimitWording = limitHint
            chooseParams.isMultiSelectMode = true
            chooseParams.title = WwUtil.t1(R.string.select_attendee_title)
            chooseParams.multiSelectViewState = 1
            //确定按钮是否一直可用
            chooseParams.isConfirmBtnAlwaysEnabled = true
            chooseParams.isSelectDepartmentChildren = 1
            chooseParams.mIsSupportSearch = true
            chooseParams.confirmBtnTextNormal = R.string.confirm
            chooseParams.confirmBtnTextWithCount = R.string.confirm_with_count
            chooseParams.isShowAllSelectBtn = true
            chooseParams.mPageEnterAnimation = 1

            //dataProviderExtraParams
            val extraParams = ContactItemChooseDataProvider_Params()
            extraParams.chooseParams = chooseParams
            // The meeting-page flag sets pageCount 5 and sortMode 1026; otherwise pageCount is 3
            // and sortMode keeps its default. The same flag is stored in ChooseUserParam and
            // decides whether launchOtherUserSelectWithParam looks up the meeting limit.
            if (isMeetingPageType) {
                extraParams.pageCount = 5
                extraParams.sortMode = 1026
            } else {
                extraParams.pageCount = 3
            }

            extraParams.showCheckAll = true
            // Same index decision as the select methods above, keyed on conversationId, but
            // without the A–Z auto-scroll section.
            if (conversationId > 0) {
                extraParams.indexDataType =
                    ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                val conversationItem = ConversationManager.get()
                    .getConversationItem(conversationId)
                if (conversationItem != null) {
                    if (conversationItem.conversationType == 1) {
                        extraParams.indexDataType =
                            ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
                        extraParams.hintText = WwUtil.t1(R.string.group_member_hint)
                        if (!ConversationManager.get()
                                .hasValidMember_filterCustomerAndRobot(conversationItem)
                        ) {
                            extraParams.indexDataType =
                                ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                        }
                    } else if (conversationItem.conversationType == 0) {
                        extraParams.hintText = WwUtil.t1(R.string.single_chat_member_hint)
                        extraParams.indexDataType =
                            ContactItemChooseDataProvider_Params.IndexDataType.GroupMemberAndStarAndRencent.ordinal
                        if (ConversationManager.get()
                                .isFirstMemberCustomerAndRobot(conversationItem)
                        ) {
                            extraParams.indexDataType =
                                ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
                        }
                    }
                }
            } else {
                extraParams.indexDataType =
                    ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
            }
            if (extraParams.indexDataType == ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal) {
                extraParams.allowMultiSelect = true
            }
            extraParams.showIndexBar = false
            extraParams.showSubDepartments = true

            extraParams.showRedList = true
            extraParams.showOnlyMembers = true

            extraParams.showRecentContacts = true
            extraParams.showOutContacts = true
            // isMultiSelect defaults to false, so callers that omit it get selectLimit 20.
            if (!isMultiSelect) {
                extraParams.selectLimit = 20
            }
            extraParams.conversationId = conversationId
            extraParams.hideSelf = true
            if (userList != null) {
                val userIdList = HashSet<Long?>()
                for (user in userList) {
                    userIdList.add(user.remoteId)
                }
                extraParams.redListUserIds = userIdList
            }
            return ChooseUserParam(extraParams, chooseParams, isMeetingPageType)
        }

        /**
         * 联系人选择跳转
         */
        private fun startContactChooser(
            activity: Activity?,
            userSelectParam: ChooseUserParam,
            callback: CalendarCreateFragment.ChooseCallback
        ) {
            // Builds the intent from the Other provider variant. The result reaches the callback
            // only after the chosen users' vids have been converted.
            val intent = ContactNavigator.get()
                .obtainIntent_OtherContactItemChooseDataProvider(
                    activity,
                    userSelectParam.chooseParam,
                    userSelectParam.dataProviderParam,
                    object : CommonChooseCallback<ContactChooseItemData> {
                        override fun onChooseComplete(
                            activity: Activity,
                            selectState: Boolean,
                            isNewSelect: Boolean,
                            items: MutableList<ContactChooseItemData?>
                        ): Boolean {
                            // When selectState is true, nothing is forwarded and false is
                            // returned.
                            if (selectState) {
                                return false
                            }
                            val selectResult: MutableList<ContactChooseItemData> =
                                ArrayList<ContactChooseItemData>()
                            items.forEach { itemData ->
                                itemData?.let {
                                    selectResult.add(itemData)
                                }
                            }

                            // Only items whose contactItem is an IContactItem supply users to the
                            // conversion. Other items still appear in the selectResult given to
                            // the callback.
                            val contactChooseList = items.filter {
                                it?.contactItem is IContactItem
                            }.map {
                                (it?.contactItem as IContactItem).user
                            }.toTypedArray()

                            // onSelected runs inside the completion lambda of
                            // convertVidToSaasForUsers, so it happens only once the conversion
                            // calls back. Its boolean result is not used.
                            VidConverter.convertVidToSaasForUsers(contactChooseList) {
                                callback.onSelected(activity, selectResult)

                            }
                            // false is returned whatever was selected and whatever the conversion
                            // does.
                            return false
                        }

                        override fun onItemSelect(
                            activity: Activity?,
                            itemData: ContactChooseItemData?,
                            selectState: Boolean,
                            selectItems: MutableList<ContactChooseItemData>?,
                            unSelectItems: MutableList<ContactChooseItemData>?
                        ): Boolean {
                            return false
                        }

                        override fun onItemChoose(
                            itemData: ContactChooseItemData?,
                            currPageDataList: List<ContactChooseItemData>,
                            currSelectedList: List<ContactChooseItemData>,
                            selectResult: Int,
                            callback: ChooseResultListener<ContactChooseItemData>
                        ) {
                        }
                    })
            WwUtil.startActivity(intent)
        }

        /**
         * 联系人选择跳转
         */
        @JvmStatic
        fun startContactChooserWithParam(
            activity: Activity?,
            param: ChooseUserParam,
            callback: CalendarCreateFragment.ChooseCallback
        ) {
            // Public counterpart of startContactChooser. It uses the plain provider intent with no
            // vid conversion, calls onSelected directly and ignores its result.
            val intent = ContactNavigator.get()
                .obtainIntent_ContactItemChooseDataProvider(
                    activity,
                    param.chooseParam,
                    param.dataProviderParam,
                    object : CommonChooseCallback<ContactChooseItemData> {
                        override fun onChooseComplete(
                            activity: Activity,
                            selectState: Boolean,
                            isNewSelect: Boolean,
                            items: MutableList<ContactChooseItemData?>
                        ): Boolean {
                            if (selectState) {
                                return false
                            }
                            val selectResult: MutableList<ContactChooseItemData> =
                                ArrayList<ContactChooseItemData>()
                            items.forEach { itemData ->
                                itemData?.let {
                                    selectResult.add(itemData)
                                }
                            }
                            callback.onSelected(activity, selectResult)
                            return false
                        }

                        override fun onItemSelect(
                            activity: Activity?,
                            itemData: ContactChooseItemData?,
                            selectState: Boolean,
                            selectItems: MutableList<ContactChooseItemData>?,
                            unSelectItems: MutableList<ContactChooseItemData>?
                        ): Boolean {
                            return false
                        }

                        override fun onItemChoose(
                            itemData: ContactChooseItemData?,
                            currPageDataList: List<ContactChooseItemData>,
                            currSelectedList: List<ContactChooseItemData>,
                            selectResult: Int,
                            callback: ChooseResultListener<ContactChooseItemData>
                        ) {
                        }
                    })
            WwUtil.startActivity(intent)
        }

        // 会议场景下先查询会议人数上限，再打开联系人选择页
        @JvmStatic
        fun launchOtherUserSelectWithParam(
            activity: Activity?,
            param: ChooseUserParam, callback: CalendarCreateFragment.ChooseCallback
        ) {
            // Runs in a coroutine started by launchMain on GlobalScope, so the meeting limit
            // lookup can suspend. The method returns before the chooser opens.
            GlobalScope.launchMain {
                // Parameters not built as a meeting page go straight to the chooser with the limit
                // they already carry.
                if (!param.isMeetingPageType) {
                    startContactChooser(activity, param, callback)
                    return@launchMain
                }

                try {
                    // One slot is taken off the reported member limit: memberLimit 300 gives
                    // mMaxLimit 299, and the wording is built with 299. This replaces the maxLimit
                    // and limitHint given to buildChooseParams.
                    val limitSize = getMaxMemberSize() - 1
                    param.chooseParam.mMaxLimit = limitSize
                    param.chooseParam.selectCountExceedLimitWording =
                        WwUtil.u1(R.string.member_count_exceed_limit, limitSize)
                    Logger.info(
                        TAG,
                        "startSelectOtherUser", "meetingScheduleMemberSizeLimit", limitSize
                    )
                } catch (e: Exception) {
                    // A failed lookup is only logged, and the chooser then opens with the limit
                    // and wording already in param.
                    Logger.error(TAG, "startSelectOtherUser Error", e)
                }
                // Runs after the try/catch whether or not the lookup succeeded, so the meeting
                // path opens the chooser exactly once.
                startContactChooser(activity, param, callback)
            }
        }
    }
}
