/*
 * Helpers for a meeting detail screen. Predicates over a meeting record decide whether the current
 * account is the creator, the adapter or an invitee, and the menu builder combines them with
 * MenuOptions into dropdown items. Other helpers send requests to MeetingPluginService,
 * CalendarService, EnterpriseProvider and ChatPermissionChecker, passing small done and fail
 * callback objects, and show confirm, list and single-choice dialogs. fetchMeetingDetail and
 * checkCanBookOrAdd wrap these callback services in suspendCoroutine and resume with null when the
 * service is missing. doAddMember chains them: it awaits checkCanBookOrAdd on the main dispatcher,
 * then feeds memberLimit into startMemberSelect.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.google.common.primitives.Longs
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.choosecontact.api.ChatPermissionItemData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.dropdown.DropdownMenu
import com.tencent.wework.foundation.logic.CalendarService
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import com.tencent.wework.meeting.api.SchemeMeeting_Param
import com.tencent.wework.meeting.tencent_meeting.vm.MeetingInfoDetailViewModelV2
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User
import conv_proto.ConvProto
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AccountProvider
import unnamed.AppConfig
import unnamed.BaseDialogUtil
import unnamed.ChatPermissionChecker
import unnamed.ConfigManager2
import unnamed.ConversationManager2
import unnamed.DialogListItem
import unnamed.DrawableRes12
import unnamed.EnterpriseProvider
import unnamed.FriendsProvider
import unnamed.Logger3
import unnamed.Logger7
import unnamed.MeetingPluginHelper
import unnamed.MeetingRecordDetail
import unnamed.MessageImageCache
import unnamed.MessageManager
import unnamed.PackageReporter
import unnamed.ResultCallback5
import unnamed.SaasLoginManager
import unnamed.StringRes12
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import unnamed.UserSelectParam
import unnamed.toUnsignedStringOrFallback
import unnamed.translate
import com.tencent.wework.meeting.tencent_meeting.util.DismissDialogListener as WebinarInformDialogListener
import com.tencent.wework.meeting.tencent_meeting.util.AddMemberCallback as MeetingOperationAdapter
import com.tencent.wework.meeting.tencent_meeting.util.JoinRoomResultHandler as JoinRoomCallback
import com.tencent.wework.meeting.tencent_meeting.util.CheckTxhyCallback as CanBookOrAddDoneCallback

/**
 * Stateless singleton: every member either reads its arguments or queries global providers, so
 * calls can come from any screen in any order.
 */
object MeetingDetailUtil {

    /**
     * Tag passed to every Logger3 and Logger7 call in this object.
     */
    private const val TAG = "MeetingDetailUtil"

    /** The object itself, under the name that Kotlin and Java callers read it by. */
    @JvmField
    val instance: MeetingDetailUtil = this

    /**
     * Builds a single KeyItem and asks the plugin service for the detail with auth. Null ids
     * become 0 and "", so the request is still sent with empty keys. The click statistic is
     * reported before the service check, so it is counted even when getService() returns null and
     * nothing else happens.
     */
    fun jumpWeMeetAppFromMail(context: Context?, meetingId: Long?, scheduleId: String?) {
        Logger3.info(
                TAG,
                "jumpWeMeetAppBySchemaFromMail",
                meetingId ?: 0L, scheduleId ?: ""
        )
        SS.report(
            79506198, "nmeeting_webinar_mail_join_click", 1
        )
        MeetingPluginService.getService()?.run {
            GetMeetingDetailWithAuth(TencentMeetingProtocol.KeyItem().also {
                it.tmmeetingId = meetingId ?: 0
                it.scheduleId = scheduleId ?: ""
                // Fixed scene value, unlike fetchMeetingDetail, which takes the scene from
                // param.queryScene.
                it.scene = 5
            })?.done(MeetingRecordItemCallback(context))?.fail(JumpSchemaFailCallback)
        }
    }

    /**
     * True only when all three hold: at least one member, a non-empty name and a non-zero
     * creatorId.
     */
    private fun isValidGroupConversation(
        conversation: Conversation
    ): Boolean {
        return conversation.members.isNotEmpty()
                && conversation.info.name.isNotEmpty()
                && conversation.info.creatorId != 0L
    }

    /**
     * Only records created by an app user can have an adapter. A null item, a non-app creator or a
     * missing adapterInfo all give false. Otherwise the adapter's userid is compared with the
     * account's currentVid.
     */
    fun isCurrentUserAdapter(
            item: TencentMeetingProtocol.TmMeetingRecordItem?
    ): Boolean {
        if (!isCreatedByAppUser(item)) {
            return false
        }
        val adapterInfo = item?.adapterInfo ?: return false
        return adapterInfo.userid == AccountProvider.get().currentVid
    }

    /**
     * Null item gives false. Otherwise the answer is whatever BaseUser.isAppUser says about
     * creatorVid.
     */
    fun isCreatedByAppUser(
            item: TencentMeetingProtocol.TmMeetingRecordItem?
    ): Boolean {
        if (item != null) {
            return BaseUser.isAppUser(item.creatorVid)
        }
        return false
    }

    /**
     * For app-created records, only the adapter check counts: the vid and saasVid comparisons
     * below are never reached, even if creatorVid equals one of them. For other records, a match
     * with either the account's vid or its saasVid is enough. Null item gives false.
     */
    fun isCreatedByCurrentUser(
            item: TencentMeetingProtocol.TmMeetingRecordItem?
    ): Boolean {
        if (isCreatedByAppUser(item)) {
            return isCurrentUserAdapter(item)
        }
        if (item != null && item.creatorVid == AccountProvider.get().vid) {
            return true
        }
        return item != null && item.creatorVid == AccountProvider.get().saasVid
    }

    /**
     * Linear scan over the members for a matching userRemoteId. A null conversation, or one with
     * no members, gives false.
     */
    fun isConversationMember(userRemoteId: Long, conversation: Conversation?): Boolean {
        conversation ?: return false
        return conversation.members.find {
            it.userRemoteId == userRemoteId
        } != null
    }

    /**
     * Returns exactly MeetingPluginHelper.isBinaryMeeting. canCancelMeeting applies the same check
     * to hide the cancel item.
     */
    fun isMeetingOver(item: TencentMeetingProtocol.TmMeetingRecordItem?): Boolean {
        return MeetingPluginHelper.instance.isBinaryMeeting(item)
    }

    /**
     * A null param shows nothing. A null context falls back to the current activity. Any throwable
     * raised while building or showing the dialog is caught and only logged, so the caller never
     * sees it.
     */
    fun jumpAppBySchema(
            context: Context?,
            param: SchemeMeeting_Param?
    ) {
        try {
            param?.run {
                BaseDialogUtil.showConfirmDialog(
                        context ?: WwUtil.getCurrentActivity(),
                        WwUtil.getString(StringRes12.jump_meeting_dialog_title),
                        null,
                        WwUtil.getString(StringRes12.jump_meeting_dialog_confirm),
                        WwUtil.getString(StringRes12.dialog_cancel),
                        SchemeJumpClickListener(param, context, this)
                )
            }
        } catch (e: Throwable) {
            Logger3.error(TAG, "jumpAppBySchema failed, t:$e")
        }
    }

    /**
     * Same confirm dialog as jumpAppBySchema, but it takes a raw URL string and is not wrapped in
     * try/catch. Meeting ids default to 0 when callers omit them.
     */
    fun jumpToMeeting(
            context: Context?,
            redirectUrl: String?,
            meetingId: Long = 0,
            subMeetingId: Long = 0
    ) {
        BaseDialogUtil.showConfirmDialog(
                context ?: WwUtil.getCurrentActivity(),
                WwUtil.getString(StringRes12.jump_meeting_dialog_title),
                null,
                WwUtil.getString(StringRes12.jump_meeting_dialog_confirm),
                WwUtil.getString(StringRes12.dialog_cancel),
                SchemeStringJumpListener(redirectUrl, meetingId, subMeetingId)
        )
    }

    /**
     * Null, empty or whitespace-only content falls back to the generic error string. Both branches
     * use the same duration argument 0.
     */
    fun showToast(content: String?) {
        if (content.isNullOrBlank()) {
            ToastUtil2.show(WwUtil.getString(StringRes12.default_error_toast), 0)
        } else {
            ToastUtil2.show(content, 0)
        }
    }

    /**
     * Offers two copy choices in a bottom list. CopyRecordClickListener receives the record, and
     * the rest of the handling happens there.
     */
    fun showCopyLinkDialog(
            context: Context?,
            item: TencentMeetingProtocol.TmMeetingRecordItem?
    ) {
        val btnTextList = listOf(
                WwUtil.getString(StringRes12.header_copy_meeting_link),
                WwUtil.getString(StringRes12.header_copy_full_link)
        )
        BaseDialogUtil.showStringBottomListDialog(
                context, btnTextList, true, 1, CopyRecordClickListener(item),
                null
        )
    }

    /**
     * The already-invited ids are passed as a fixed selection, and the picker limit is what
     * remains. For example, a memberLimit of 300 with 12 invitees allows 288 more picks. The
     * subtraction is not clamped, so a set larger than maxCount passes a negative limit through.
     */
    internal fun startMemberSelect(
            activity: Activity?,
            set: HashSet<Long>,
            maxCount: Int,
            detail: MeetingRecordDetail,
            canBookRsp: TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp?,
            callback: MeetingOperationCallback?
    ) {
        // One callback instance serves both branches. It keeps the fixed set and the detail so
        // that the result can be merged with the existing invitees.
        val contactCallback = ContactChooseCallback(set, detail, callback)
        val remainCount = maxCount - set.size
        // App-created meetings use a separate picker entry point. Both branches build an identical
        // UserSelectParam.
        if (BaseUser.isAppUser(detail.record.creatorVid)) {
            EnterpriseProvider.get().startMemberSelectActivityForAPICreatedMeetingDetail(
                    activity ?: WwUtil.getCurrentActivity(),
                    UserSelectParam(
                            fixSelectedIdSet = set,
                            maxLimit = remainCount
                    ).also {
                        // The bottom-bar tip from the can-book response is converted from bytes to
                        // text. A null response gives whatever toUtf8String returns for null.
                        it.subtitle = toUtf8String(canBookRsp?.tipsShowSelectBottomBar)
                    },
                    contactCallback
            )
        } else {
            EnterpriseProvider.get().startMemberSelectActivityForMeetingDetail(
                    activity ?: WwUtil.getCurrentActivity(),
                    UserSelectParam(
                            fixSelectedIdSet = set,
                            maxLimit = remainCount
                    ).also {
                        it.subtitle = toUtf8String(canBookRsp?.tipsShowSelectBottomBar)
                    },
                    contactCallback
            )
        }
    }

    /**
     * True when at least one user is an outside friend. An empty list gives false.
     */
    fun hasOutsideFriend(userList: List<User>): Boolean {
        return userList.any { item ->
            item.isOutFriend
        }
    }


    /**
     * An empty subject and a missing detail, record or subject all produce the "none" string. Only
     * a non-empty subject goes through translate(). For example, subject "" hits the first branch,
     * while a null record reaches the elvis fallback.
     */
    fun getMeetingSubject(detail: MeetingRecordDetail?): String {
        if (detail?.record?.subject?.isEmpty() == true) {
            return WwUtil.getString(StringRes12.meeting_info_meeting_none)
        }
        return detail?.record?.subject?.translate()
                ?: WwUtil.getString(StringRes12.meeting_info_meeting_none)
    }

    /**
     * Receives the outcome of a modify request. doAddMember accepts it directly, and addMember
     * adapts a ResultCallback into it.
     */
    interface MeetingOperationCallback {
        fun onModifyResult(
                errCode: Int,
                errMsg: String?,
                rsp: TencentMeetingProtocol.ModifyTxhyMeetingRsp?
        )
    }

    /**
     * True only when the meeting app package is installed and the Android schema string is
     * non-blank. checkAndReport runs before the schema is inspected, so the installation report
     * happens even for a null schema. Any exception is logged and gives false.
     */
    fun canJumpWithSchema(schema: TencentMeetingProtocol.JumpTxhySchema?): Boolean {
        try {
            Logger3.info(
                TAG,
                "canJumpTencentMeetingApp", schema?.andriodShchema ?: ""
            )
            val isWemeetInstalled: Boolean = PackageReporter.checkAndReport(
                "com.tencent.wemeet.app"
            )

            // isNullOrBlank().not() treats null, "" and spaces alike as unusable.
            if (isWemeetInstalled && schema?.andriodShchema.isNullOrBlank().not()) {
                return true
            }
        } catch (e: Exception) {
            Logger3.error(TAG, "canJumpTecentMeeting", e)
        }

        return false
    }

    /**
     * Same rule as canJumpWithSchema, applied to the record's jumpTxhySchema. A null item returns
     * false before any package check. Otherwise && short-circuits, so the schema is read only if
     * the package check passes.
     */
    fun canJumpWithMeetingItem(meetingItem: TencentMeetingProtocol.TmMeetingRecordItem?): Boolean {
        return try {
            if (meetingItem != null) {
                Logger3.info(
                    TAG,
                    "canJumpTencentMeetingApp",
                    "jumpTxhySchema", meetingItem.jumpTxhySchema == null,
                    "andriodShchema", meetingItem.jumpTxhySchema?.andriodShchema ?: ""
                )
                PackageReporter.checkAndReport("com.tencent.wemeet.app")
                        && meetingItem.jumpTxhySchema?.andriodShchema.isNullOrBlank().not()
            } else {
                Logger3.info(TAG, "canJumpTecentMeeting", "meetingItem is null!")
                false
            }
        } catch (e: Exception) {
            Logger3.error(TAG, "canJumpTecentMeeting", e)
            false
        }
    }

    /**
     * Sends modify command 9 carrying only the media auth type and its ids. Null ids and shareId
     * become 0 and "". When the service is unavailable, the method returns silently and the
     * callback is never invoked.
     */
    fun modifyMediaAuthType(
            meetingId: Long?,
            subMeetingId: String?,
            mediaAuthType: Int,
            shareId: String?,
            callback: ResultCallback?
    ) {
        val service = MeetingPluginService.getService() ?: return
        val req = TencentMeetingProtocol.ModifyTxhyMeetingReq()
        req.cmd = 9
        req.meetingid = (meetingId ?: 0)
        req.subMeetingId = (subMeetingId ?: "")
        req.mediaAuthType = mediaAuthType
        req.shareId = (shareId ?: "")
        service.ModifyMeetingWithCmd(req)
                ?.done(ModifyMeetingCallback(callback))
                ?.fail(ChangeMediaAuthFailCallback(callback))
    }

    /**
     * Splits users into local users, which are keyed by remoteId in insertion order and listed for
     * the permission check, and SaaS-only users. Users that are neither are dropped. The
     * permission callback chosen afterwards continues the chat creation with these collections.
     */
    internal fun createGroupChat(
            activity: Activity?,
            users: List<User>,
            detail: MeetingRecordDetail,
            callback: ResultCallback?
    ) {
        // The object is declared as a List but created as an ArrayList, so the cast inside the
        // loop holds.
        val chatsList: List<ChatPermissionItemData> = ArrayList()
        val appUserMap: MutableMap<Long, User> = LinkedHashMap()
        val saasUserList: MutableList<User> = ArrayList()
        users.forEach { item ->
            if (item.isLocalUser) {
                // A repeated remoteId overwrites the map entry, but chatsList still gets one entry
                // per occurrence.
                appUserMap[item.remoteId] = item
                (chatsList as ArrayList).add(
                        ChatPermissionItemData(item.remoteId, item.name)
                )
            } else if (item.isOnlySaasUser) {
                saasUserList.add(item)
            }
        }

        // While the SaaS login is only half complete, friendship with SaaS users cannot be
        // checked. The flow triggers authorization and stops here without invoking callback.
        if (saasUserList.isNotEmpty() && SaasLoginManager.get().isSaasHalfLogin) {
            Logger7.log(TAG, "有外部人但还是半登录，无法判断好友关系，先做授权")
            SaasLoginManager.get().checkSaasLoginWithSence(
                    WwUtil.context,
                    1000,
                    EmptyLoginSaasListener
            )
            return
        }

        // Only SaaS users that FriendsProvider reports as outside friends are kept as chat
        // candidates. The rest are excluded from the group.
        val canChatSaasUsers: MutableList<User> = saasUserList.filter { item ->
            FriendsProvider.get().isOutFriend(item.saasVid)
        }.toMutableList()
        Logger3.log(
            TAG,
            "createGroupChat local users size=${chatsList.size}, saas users size=${saasUserList.size}, canChatSaasUsers=${canChatSaasUsers.size}"
        )

        // With no SaaS candidates, only local users go through the permission check. Otherwise a
        // different callback also carries the SaaS users, and a different scene value is passed (8
        // versus 20).
        if (canChatSaasUsers.isEmpty()) {
            ChatPermissionChecker.get().askForChatPermission(
                chatsList,
                ChatPermissionCallback(
                    chatsList,
                    appUserMap,
                    activity,
                    detail,
                    callback
                ),
                8
            )
        } else {
            ChatPermissionChecker.get().askForChatPermission(
                chatsList,
                GroupChatPermissionCallback(
                    chatsList,
                    appUserMap,
                    canChatSaasUsers,
                    activity,
                    detail,
                    callback
                ),
                20
            )
        }
    }

    /**
     * Sends modify command 1 for the record's current sub-meeting. A null detail or record is
     * logged and ignored. A missing service returns silently. resultCallback is handed only to the
     * done callback, while failures go to ShowErrorCallback.
     */
    fun createMeetingSummary(
            detail: MeetingRecordDetail?,
            resultCallback: (item: TencentMeetingProtocol.TmMeetingRecordItem) -> Unit
    ) {
        val record = detail?.record
        if (detail == null || record == null) {
            Logger3.info(TAG, "createMeetingSummary NPE")
            return
        }
        val service = MeetingPluginService.getService() ?: return
        val req = TencentMeetingProtocol.ModifyTxhyMeetingReq()
        req.cmd = 1
        req.meetingid = (record.meetingId)
        req.subMeetingId = (record.currentSubMeetingId)
        service.ModifyMeetingWithCmd(req)
                ?.done(ModifyMeetingCallback2(resultCallback))
            ?.fail(ShowErrorCallback)
    }

    private fun isNotificationPortalShown(opt: MenuOptions): Boolean {
        return opt.isShowNotificationPortal
    }

    /**
     * Returns an empty list when meetingItem is the exact emptyItem instance, compared by
     * reference, so an equal but separate empty record still gets evaluated. Items are added in a
     * fixed order: cancel, then either edit or edit-attendee, then notification portal, then
     * schedule entry. For example, take a non-app, non-quick, unstarted record with state 0 whose
     * creatorVid equals the account's vid and currentVid. It yields cancel and edit-attendee,
     * because canShowEditAction returns false for a creator before the meeting ends.
     */
    fun buildMenuItems(options: MenuOptions): List<DropdownMenu.ItemData> {
        val meetingItem = options.meetingItem
        if (meetingItem === MenuOptions.emptyItem) {
            return arrayListOf()
        }

        // The last ItemData argument differs per entry (2, 3, 4, 1, 6). Click handling elsewhere
        // tells the items apart by it.
        val menuItems = arrayListOf<DropdownMenu.ItemData>()
        if (canCancelMeeting(options)) {
            menuItems.add(
                DropdownMenu.ItemData(0, WwUtil.getString(StringRes12.menu_cancel_meeting), 2)
            )
        }
        // Edit and edit-attendee are mutually exclusive. Edit-attendee is checked only when the
        // full edit action is not shown.
        if (canShowEditAction(options)) {
            menuItems.add(
                DropdownMenu.ItemData(0, WwUtil.getString(StringRes12.menu_edit_meeting), 3)
            )
        } else if (canEditMeeting(options)) {
            menuItems.add(
                DropdownMenu.ItemData(0, WwUtil.getString(StringRes12.menu_edit_attendee), 4)
            )
        }

        if (isNotificationPortalShown(options)) {
            menuItems.add(
                DropdownMenu.ItemData(0, WwUtil.getString(StringRes12.menu_notification_portal), 1)
            )
        }
        if (canShowScheduleEntry(options)) {
            menuItems.add(
                DropdownMenu.ItemData(0, WwUtil.getString(StringRes12.menu_schedule_entry), 6)
            )
        }
        return menuItems
    }


    /**
     * 判断是否能编辑会议
     */
    private fun canEditMeeting(
            opt: MenuOptions
    ): Boolean {
        // 快速会议没有编辑入口
        if (opt.isQuickMeeting) {
            return false
        }
        val meetingItem = opt.meetingItem
        // An adapter may edit in any state. Only the quick-meeting check above can stop it.
        if (isCurrentUserAdapter(meetingItem)) {
            return true
        }
        // A creator may edit only while the raw state is 0 or the view model reports the meeting
        // as not started.
        if (isCreatedByCurrentUser(meetingItem)
                && (meetingItem.meetingState == 0
                        || opt.meetingStatusType == MeetingInfoDetailViewModelV2.MeetingStatusType.MEETING_UNSTART_TYPE)
        ) {
            return true
        }
        return false
    }

    /**
     * Uses currentVid for both the invite list and the creator comparison, unlike
     * isCreatedByCurrentUser, which uses vid and saasVid. A null invite list falls through to the
     * creator comparison.
     */
    private fun isInvitedOrCreator(opt: MenuOptions): Boolean {
        val currentVid = AccountProvider.get().currentVid
        if (opt.meetingItem.inviteList?.any { attendee -> attendee.vid == currentVid } == true) {
            return true
        }
        return currentVid == opt.meetingItem.creatorVid
    }

    /**
     * Checks run in order and the first match decides. A deleted or quick meeting gives false. The
     * schedule type and the C-link source give true even for users who are not invited. Otherwise
     * the user must be invited or the creator, and a creator sees edit only after the meeting has
     * ended or been cancelled.
     */
    private fun canShowEditAction(opt: MenuOptions): Boolean {
        if (opt.isDeleted) {
            return false
        }

        if (opt.isQuickMeeting) {
            return false
        }

        val meetingItem = opt.meetingItem
        if (opt.meetingStatusType == MeetingInfoDetailViewModelV2.MeetingStatusType.MEETING_FROM_SCHEDULE_TYPE) {
            return true
        }
        if (opt.isFromTencentMeetingCLink) {
            return !opt.isDeleted
        }

        if (!isInvitedOrCreator(opt)) {
            // 不是创建者也不是受邀者，不显示编辑
            return false
        }

        val isCreator = isCreatedByCurrentUser(meetingItem)
        if (isCreator) {
            // 创建者只在会议已结束或已取消时显示"编辑"
            when (meetingItem.meetingState) {
                // Either raw state 1 or 6, or one of the status types below, is enough for the
                // creator.
                1, 6 -> {
                    return true
                }
            }
            when (opt.meetingStatusType) {
                MeetingInfoDetailViewModelV2.MeetingStatusType.MEETING_CANCELED_TYPE,
                MeetingInfoDetailViewModelV2.MeetingStatusType.MEETING_ENDED_TYPE
                -> return true
                else -> {}
            }
            return false
        }
        // Reached only for invitees who are not the creator; they always see the edit action.
        return true
    }

    /**
     * Quick meetings and records for which isBinaryMeeting is true never offer cancel. Otherwise
     * only the creator can cancel, and only while the meeting has not started by either measure.
     */
    private fun canCancelMeeting(opt: MenuOptions): Boolean {
        if (opt.isQuickMeeting) {
            return false
        }
        if (MeetingPluginHelper.instance.isBinaryMeeting(opt.meetingItem)) {
            return false
        }
        return isCreatedByCurrentUser(opt.meetingItem)
                && (opt.meetingStatusType == MeetingInfoDetailViewModelV2.MeetingStatusType.MEETING_UNSTART_TYPE
                        || opt.meetingItem.meetingState == 0)
    }

    /**
     * All five conditions must hold: app switch 10084 is on, the meeting is neither quick nor from
     * a C-link, it has a scheduleId, and the user is invited or the creator.
     */
    private fun canShowScheduleEntry(opt: MenuOptions): Boolean {
        return AppConfig.get().isAppOpen(10084)
                && !opt.isQuickMeeting && !opt.isFromTencentMeetingCLink
                && opt.meetingItem.scheduleId.isNotEmpty()
                && MeetingDetailUtil.isInvitedOrCreator(opt)
    }

    /**
     * 是否需要展示分享按钮
     */
    fun isShareButtonEnabled(): Boolean {
        // When the SaaS option is true, it hides the share button regardless of ConfigManager2.
        if (AppConfig.get().getSaasConfigOptionBooleanValue("is_not_jump_to_refactoried_meeting_detail_share_button")) {
            return false
        }
        return ConfigManager2.shareButtonEnabled
    }

    /**
     * Types 1 to 4 map to the same four labels the pickers show. Any other value, including 0,
     * gives "". isValidRightType accepts exactly the types that get a label.
     */
    fun getRecordRightText(type: Int): String {
        return when (type) {
            1 -> WwUtil.getString(StringRes12.record_right_apply)
            2 -> WwUtil.getString(StringRes12.record_right_apply_attender)
            3 -> WwUtil.getString(StringRes12.record_right_apply_compony)
            4 -> WwUtil.getString(StringRes12.record_right_apply_anyone)
            else -> ""
        }
    }

    /**
     * Minutes are padded only when there is an hour part. For example, 3725 gives 1 hour, 2
     * minutes and 5 seconds, so "1:02:05", while 125 gives "2:05". If formatting throws, the raw
     * second count is returned as text.
     */
    fun secondsToTimeString(duration: Int): String {
        try {
            val hours = duration / 3600
            val minutes = (duration % 3600) / 60
            val seconds = (duration % 60).padNumber(2)
            return if (hours > 0) {
                "$hours:${minutes.padNumber(2)}:$seconds"
            } else {
                "$minutes:$seconds"
            }
        } catch (e: Exception) {
            Logger3.error(TAG, "secondToTime", e)
            return duration.toString()
        }
    }

    /**
     * Same four values that getRecordRightText and the pickers use.
     */
    fun isValidRightType(type: Int): Boolean {
        return type == 1 || type == 2 || type == 3 || type == 4
    }

    /**
     * Zero-pads to fixLength digits with String.format and the default locale; for example, 5 with
     * length 2 becomes "05".
     */
    private fun Int.padNumber(fixLength: Int): String {
        return String.format("%0${fixLength}d", this)
    }

    /**
     * 加载背景图
     */
    fun loadBackgroundImage(backgroundUrl: String?, defaultRes: Int, intoView: ImageView?) {
        // A null, empty or blank URL goes straight to the default resource. Otherwise the cache is
        // asked for the drawable. A non-null result is applied at once; for a null result the
        // default is set, and ImageBackgroundCallback holds the same view for the load. A null
        // view makes every branch a no-op.
        if (backgroundUrl != null && backgroundUrl.isNotBlank()) {
            val backgroundDrawable = MessageImageCache.getInstance()
                    .loadDrawableWithBytes(
                            backgroundUrl,
                            3,
                            null,
                            ImageBackgroundCallback(intoView)
                    )
            if (backgroundDrawable != null) {
                intoView?.setBackground(backgroundDrawable)
            } else {
                intoView?.setBackground(
                        WwUtil.getDrawable(defaultRes)
                )
            }
        } else {
            intoView?.setBackground(
                    WwUtil.getDrawable(defaultRes)
            )
        }
    }

    /**
     * Offers the four record-right types. oldType preselects the current value. The positional
     * flags and icon are fixed, and RecordRightSelectListener forwards the choice to callback.
     */
    fun showRecordRightPicker(
            activity: Activity?,
            oldType: Int,
            callback: ResultCallback5?
    ) {
        val typeList = arrayListOf(
                DialogListItem(
                    WwUtil.getString(StringRes12.record_right_apply),
                    1
                ),
                DialogListItem(
                    WwUtil.getString(StringRes12.record_right_apply_attender),
                    2
                ),
                DialogListItem(
                    WwUtil.getString(StringRes12.record_right_apply_compony),
                    3
                ),
                DialogListItem(
                    WwUtil.getString(StringRes12.record_right_apply_anyone),
                    4
                )
        )
        BaseDialogUtil.showSingleChoiceDialog(
                activity,
                typeList,
                false,
                oldType,
                DrawableRes12.record_right_dialog_icon,
                1,
                WwUtil.getString(StringRes12.record_right_picker_title),
                1,
                "",
                1,
                false,
                RecordRightSelectListener(callback)
        )
    }

    /**
     * Convenience overload: the same picker with no extra option.
     */
    fun showMediaAuthTypePicker(
            activity: Activity?,
            oldType: Int,
            meetingId: Long?,
            subMeetingId: String?,
            shareId: String?,
            callback: ResultCallback5?
    ) {
        showMediaAuthTypePicker(activity, oldType, meetingId, subMeetingId, shareId, null, callback)
    }

    /**
     * Lists the same four types as showRecordRightPicker. MediaAuthTypeSelectListener receives the
     * meeting ids and shareId, the same inputs modifyMediaAuthType takes, together with callback.
     */
    fun showMediaAuthTypePicker(
            activity: Activity?,
            oldType: Int,
            meetingId: Long?,
            subMeetingId: String?,
            shareId: String?,
            customOption: String?,
            callback: ResultCallback5?
    ) {
        val typeList = arrayListOf(
                DialogListItem(
                    WwUtil.getString(StringRes12.record_right_apply),
                    1
                ),
                DialogListItem(
                    WwUtil.getString(StringRes12.record_right_apply_attender),
                    2
                ),
                DialogListItem(
                    WwUtil.getString(StringRes12.record_right_apply_compony),
                    3
                ),
                DialogListItem(
                    WwUtil.getString(StringRes12.record_right_apply_anyone),
                    4
                )
        )
        // 额外选项的类型为 0
        if (customOption != null && customOption.isNotBlank()) {
            // Added only for a non-blank label, so the list has either four or five entries.
            typeList.add(DialogListItem(customOption, 0))
        }
        BaseDialogUtil.showSingleChoiceDialog(
                activity,
                typeList,
                false,
                oldType,
                DrawableRes12.record_right_dialog_icon,
                1,
                WwUtil.getString(StringRes12.record_right_picker_title),
                1,
                "",
                1,
                false,
                MediaAuthTypeSelectListener(meetingId, subMeetingId, shareId, callback)
        )
    }

    /**
     * Plain error code and message result, used by the chat, conversation and member flows.
     */
    interface ResultCallback {
        fun onResult(errorCode: Int, errorMsg: String?)
    }

    /**
     * 会议详情右上角菜单的判断参数
     */
    data class MenuOptions(
            val meetingItem: TencentMeetingProtocol.TmMeetingRecordItem,
            val meetingStatusType: MeetingInfoDetailViewModelV2.MeetingStatusType,
            val isQuickMeeting: Boolean,
            val isFromTencentMeetingCLink: Boolean,
            val fromWhere: Int,
            val isDeleted: Boolean,
            val isShowNotificationPortal: Boolean
    ) {
        /**
         * Sentinel record: callers that have no real record pass this exact instance to get an
         * empty menu from buildMenuItems.
         */
        companion object {
            val emptyItem = TencentMeetingProtocol.TmMeetingRecordItem()
        }
    }

    /**
     * Requires non-null detail and record, because the !! throws otherwise. The meeting code and
     * URL are UTF-8 encoded, and the serialized MeetingCardParam is embedded in the request as
     * bytes.
     */
    private fun joinRoomFromSchedule(activity: Activity?, detail: MeetingRecordDetail?, callback: ResultCallback?) {
        val meetingId: Long = detail?.record?.meetingId!!
        val req = CalendarCgi.JoinRoomFromScheduleReq()
        req.meetingid = meetingId
        req.source = 1
        val param = WwMessage.MeetingCardParam()
        param.meetingid = meetingId
        param.meetingCode = (detail?.record?.meetingCode ?: "").toByteArray(Charsets.UTF_8)
        param.creatorSource = detail?.record?.creatorSource ?: 0
        param.meetingUrl = (detail?.record?.accessUrl ?: "").toByteArray(Charsets.UTF_8)
        req.meetingParam = MessageNano.toByteArray(param)
        CalendarService.getService().JoinRoomFromSchedule(req, JoinRoomCallback(activity, callback))
    }

    /**
     * Attaches a serialized meeting card to the room extension info, typed 2, and names the chat
     * with getMeetingSubject. A null code or URL becomes empty bytes, and toByteArray() encodes as
     * UTF-8.
     */
    internal fun startGroupChatByUsers(activity: Activity?, users: Array<User>, detail: MeetingRecordDetail, isMixChat: Boolean, callback: ResultCallback?) {
        Logger3.info(TAG, "doStartGroupChatByUsers", "startActivityByUser_MessageListActivity")
        val message_extinfo = ConvProto.RoomExtInfo()
        message_extinfo.meetingParam = MessageNano.toByteArray(WwMessage.MeetingCardParam().also {
            it.meetingid = detail.record.meetingId
            it.meetingCode = detail.record.meetingCode?.toByteArray() ?: "".toByteArray()
            it.creatorSource = detail.record.creatorSource
            it.meetingUrl = detail.record.accessUrl?.toByteArray() ?: "".toByteArray()
        })
        message_extinfo.type = 2
        MessageManager.get().startActivityByUserWithCalendarOrMeeting_MessageListActivity(
                activity,
                users,
                getMeetingSubject(detail),
                "",
                message_extinfo,
                true,
                MeetingGroupChatCallback(users, detail, isMixChat, callback),
                1
        )
    }

    /**
     * Adapts a ResultCallback into the MeetingOperationCallback that doAddMember expects.
     */
    fun addMember(activity: Activity?, detail: MeetingRecordDetail?, callback: ResultCallback?) {
        doAddMember(activity, detail, MeetingOperationAdapter(callback, activity))
    }

    /**
     * The click statistic is reported first, even for a null detail, and then carries "". A
     * conversion exception is swallowed and also leaves "".
     */
    fun doAddMember(activity: Activity?, detail: MeetingRecordDetail?, callback: MeetingOperationCallback?) {
        var meetingIdStr = ""
        try {
            meetingIdStr = detail?.record?.let { it.meetingId.toUnsignedStringOrFallback() } ?: ""
        } catch (e: Exception) {
        }
        SS.reportWithValue(79506198, "nmeeting_detail_add_click", meetingIdStr, 1)
        val record = detail?.record
        if (detail == null || record == null) {
            Logger3.error(TAG, "doAddMember", "response is null!")
            return
        }
        // Existing invitees become the fixed selection. Non-positive vids are skipped, and
        // duplicates collapse in the set.
        val set = HashSet<Long>()
        detail.record.inviteList?.forEach {
            if (it.vid > 0) {
                set.add(it.vid)
            }
        }
        // Runs on the main dispatcher because the picker is started from the continuation. A null
        // can-book response, for example from a missing service, ends the flow with no picker and
        // no callback.
        GlobalScope.launch(Dispatchers.Main) {
            checkCanBookOrAdd(detail.record.meetingId)?.run meetingBookRsp@{
                startMemberSelect(
                        activity,
                        set,
                        this@meetingBookRsp.memberLimit,
                        detail,
                        this@meetingBookRsp,
                        callback
                )
            }
        }
    }

    /**
     * Routing priority: a local room id is tried first, and it only opens when its corp matches
     * the account's corpId, otherwise a toast is shown. Next a SaaS room id goes through the SaaS
     * login check. Failing both, the invitee users are fetched. A null detail or record does
     * nothing.
     */
    fun jumpToConversation(activity: Activity?, detail: MeetingRecordDetail?, callback: ResultCallback?) {
        val item = detail?.record
        if (detail != null && item != null) {
            if (item.localRoomid != 0L) {
                Logger3.log(TAG, "doJumpConversation go to local, localRoomid=${item.localRoomid}, corpid=${item.localCorpid}")
                when (item.localCorpid) {
                    AccountProvider.get().corpId -> {
                        fetchConversationAndJump(activity, detail, callback, item, false)
                    }
                    else -> showToast(WwUtil.getString(StringRes12.conversation_other_corp_toast))
                }
            } else if (item.roomId != 0L) {
                Logger3.log(TAG, "doJumpConversation go to saas, roomid=${item.roomId}")
                SaasLoginManager.get().checkSaasLoginWithSence(
                        activity,
                        1000,
                        LoginSaasCallback(item, activity, detail, callback)
                )
            } else {
                when {
                    item.inviteList?.isNotEmpty() == true -> {
                        // Invite entries that are null contribute vid 0. The Guava Longs.toArray
                        // call turns the list into the primitive array the user manager takes.
                        UserManagerProvider.getUserManager().getUserByIdWithScene(Longs.toArray(ArrayList<Long>().run {
                            item.inviteList?.forEach {
                                add(it?.vid ?: 0)
                            }
                            this
                        }), 999, 0L, GetUsersCallback(activity, detail, callback))
                    }
                    else -> {
                        Logger3.log(TAG, "doJumpConversation", "inviteList is null or empty!")
                        ToastUtil2.show(WwUtil.getString(StringRes12.default_error_toast), 0)
                    }
                }
            }
        }
    }

    /**
     * useRoomId selects roomId or localRoomid for the conversation key and is also passed to the
     * callback. The conversation type is fixed at 1.
     */
    fun fetchConversationAndJump(activity: Activity?, response: MeetingRecordDetail, callback: ResultCallback?, it: TencentMeetingProtocol.TmMeetingRecordItem, useRoomId: Boolean) {
        ConversationManager2.get().fetchConversationByKey(useRoomId, ConversationID(1, if (useRoomId) it.roomId else it.localRoomid), ConversationCreateCallback(activity, useRoomId, response, callback))
    }

    /**
     * With the plugin service, a jump token is requested and the URL is passed to the callback.
     * Without it, the URL opens in a plain ACTION_VIEW intent, and a null URL is parsed as "".
     */
    fun jumpToMeetingApp(url: String?) {
        Logger3.info(TAG, "doJumpMeetingApp", url ?: "")
        val service = MeetingPluginService.getService()
        if (service != null) {
            service.GetJumpTxhyToken(JumpMeetingAppCallback(url))
        } else {
            WwUtil.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url ?: "")))
        }
    }

    /**
     * Wraps the batch detail call as a suspend function with a single KeyItem. Null optional
     * strings become "", while meetingUrl and tabmsgRoomid are copied as they are. When the
     * service is missing, the elvis resumes with null at once. Otherwise the continuation, the
     * param and onError are handed to the done and fail callbacks.
     */
    suspend fun fetchMeetingDetail(
            param: MeetingInfoDetailActivity_Param,
            onError: ((Int) -> Unit)? = null
    ): TencentMeetingProtocol.TmMeetingRecordItem? = suspendCoroutine { continuation ->
        val req = TencentMeetingProtocol.BatchGetTxhyMeetingDetailReq()
        req.list = arrayOf(TencentMeetingProtocol.KeyItem().also {
            it.tmmeetingId = param.meetingId
            it.subMeetingId = param.subMeetingId ?: ""
            it.meetingUrl = param.meetingUrl
            it.creatorSource = param.creatorSource
            it.authMeetingUrl = param.authMeetingUrl ?: ""
            it.scheduleId = param.scheduleId ?: ""
            it.scene = param.queryScene
            it.tabmsgRoomid = param.tabmsgRoomid
            it.authMeetingCode = param.authMeetingCode ?: ""
            it.docId = param.docId ?: ""
            it.shareKey = param.shareKey ?: ""
        })
        MeetingPluginService.getService()?.BatchFetchGetTxhyMeetingDetail(req)
                ?.done(MeetingDetailDoneCallback(continuation))
                ?.fail(MeetingDetailFailCallback(continuation, param, onError))
                ?: continuation.resume(null)
    }

    /**
     * Same suspend pattern for the can-book check. A missing service makes run yield null, so the
     * continuation resumes with null.
     */
    internal suspend fun checkCanBookOrAdd(
            meetingId: Long
    ): TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp? = suspendCoroutine { continuation ->
        MeetingPluginService.getService()?.run {
            val req = TencentMeetingProtocol.CheckTxhyCanBookOrAddReq()
            req.meetingId = meetingId
            CheckTxhyCanBookOrAdd(req)
                    ?.done(CanBookOrAddDoneCallback(continuation))
                    ?.fail(CanBookOrAddFailCallback(continuation))
        } ?: continuation.resume(null)
    }

    /**
     * If the app can be opened from the record's schema, the jump dialog is shown. Otherwise an
     * informational dialog appears with only a confirm button, since its cancel text is empty.
     * Each branch reports its own show statistic first.
     */
    fun showWebinarJoinDialog(context: Context?, item: TencentMeetingProtocol.TmMeetingRecordItem?) {
        if (canJumpWithMeetingItem(item)) {
            SS.report(79506198, "nmeeting_webinar_jump_show", 1)
            BaseDialogUtil.showConfirmDialog(
                context ?: WwUtil.getCurrentActivity(),
                WwUtil.getString(StringRes12.webinar_jump_title),
                null,
                WwUtil.getString(StringRes12.webinar_jump_confirm),
                WwUtil.getString(StringRes12.dialog_cancel),
                WebinarJumpClickListener(item)
            )
        } else {
            SS.report(79506198, "nmeeting_webinar_inform_show", 1)
            BaseDialogUtil.showConfirmDialog(
                context ?: WwUtil.getCurrentActivity(),
                WwUtil.getString(StringRes12.webinar_inform_title),
                null,
                WwUtil.getString(StringRes12.dialog_ok),
                "",
                WebinarInformDialogListener
            )
        }

    }
}
