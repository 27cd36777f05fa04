/*
 * Provides the meeting action on a conversation. isEnabled and canShowMeetingEntry decide whether
 * the entry appears, and bindView picks its icon and title. A tap goes to performAction, which
 * reports statistics, stops for blocked conversations, checks message permission, and then opens
 * showMeetingMenu. The menu either starts a meeting now (startMeeting) or invites to one
 * (inviteToMeeting, then createGroupMeeting). When the new-meeting gray mode is open, the menu is
 * skipped and startMeeting runs directly. The local conversation id is captured once at
 * construction and defaults to 0 when the item is null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.meeting.api.CreateMeetingActivity_Param
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.KTConversationEngine
import com.tencent.wework.statistics.SS

public class MeetingHandler(conversationItem: ConversationItem?) :
    ConversationActionHolder.ConversationAction(conversationItem) {
    /**
     * Fixed at construction. canShowMeetingEntry re-reads conversationItem?.localId instead of
     * using this field.
     */
    private final val conversationLocalId: Long
    private final val tag: String

    init {
        this.conversationLocalId = (conversationItem?.localId ?: 0L)
        this.tag = "MeetingHandler"
    }

    /**
     * The checks run in order, and the first match decides. Meeting-unsupported and robot
     * conversations return false. Without gray mode, the result is isConvTencentMeeting. With gray
     * mode, the item is re-fetched, and the entry needs: not flagged, invite not hidden, meetings
     * enabled, and, for non-personal corps, app 10085 available.
     */
    public fun canShowMeetingEntry(): Boolean {
        val conversation: ConversationItem? = this.conversationItem
        val conversationLocalId: Long = conversation?.localId ?: 0L
        if (KTConversationEngine.helper.isMeetingUnsupported(conversationLocalId) ||
            ConversationEngine.getInstance().isRobotConversation(conversationLocalId)
        ) {
            return false
        }
        // Without gray mode, the remaining checks are skipped entirely.
        if (!ActivityStackManager2.get().isNewMeetingModeGrayOpen()) {
            return VoipManager.get().isConvTencentMeeting(this.conversationItem?.localId ?: 0L)
        }
        val meetingConversation =
            ConversationManager2.get().getConversationItem(this.conversationItem?.localId ?: 0L)
        // The re-fetched item may be null, in which case id 0 is checked.
        if (ConversationEngine.getInstance().isConversationFlagged2(meetingConversation?.localId ?: 0L)) {
            return false
        }
        // Uses != true, so a null re-fetched item counts as not hidden and can still pass.
        if (meetingConversation?.isMeetingInviteHidden() != true && ConfigManager2.get().meetingEnabled()) {
            // Personal-mode corps skip the app availability check. Other corps return false when
            // app 10085 is unavailable.
            if (!EnterpriseMgrProvider.get().isCurrentPersonalModeCorp() &&
                !OpenApiManager.get().isAppAvailable(10085)
            ) {
                Logger3.log(this.tag, "isConvTencentMeeting isAppAvailable false")
                return false
            }
            return true
        }
        Logger3.log(this.tag, "isConvTencentMeeting isMeetingInviteShow false")
        return false
    }

    /**
     * Stops silently when isConversationAvailable returns false; it receives the "invite
     * unavailable" string to use in that case. Otherwise it reports the click and opens the
     * create-meeting screen.
     */
    public fun inviteToMeeting(ctx: Context) {
        when (
            ConversationEngine.isConversationAvailable(
                ctx,
                this.conversationLocalId,
                WwUtil.getString(ResourceIds11.meeting_invite_unavailable),
            )
        ) {
            true -> {}
            else -> {
                return
            }
        }

        SS.reportConversation(
            79505324,
            "invite_click",
            this.conversationItem?.remoteId ?: 0L,
            "1",
        )
        this.createGroupMeeting(ctx)
    }

    /**
     * With tencentMeetingEnable on, it builds a PendingCallbackHolder and hands it to
     * MeetingManager. Otherwise it shows a type-choose dialog, which requires ctx to be an
     * Activity for the casts below.
     */
    public fun startMeeting(ctx: Context, isShowMeetingTypeChooseDialog: Boolean) {
        when (ConfigManager2.get().tencentMeetingEnable()) {
            true -> {
                SS.launchReporter.report("meeting_quick_lauch")
                val meetingCallbacks: PendingCallbackHolder = PendingCallbackHolder()
                // Null conversationItem makes quick meeting disabled.
                meetingCallbacks.options.enabled = this.conversationItem?.isQuickMeetingEnabled() ?: false

                meetingCallbacks.options.name = "handleOpenMeetingImmediately"

                meetingCallbacks.options.visible = true

                // The menu path passes true and the gray-mode direct path passes false.
                meetingCallbacks.options.cached = isShowMeetingTypeChooseDialog
                // Branches are tested in order, and only the first match applies. A single chat
                // sets a URL but no success callback. A conversation matching none of the three
                // leaves requestUrl and successCallback unset.
                when {
                    this.conversationItem?.isExternalGroup() == true -> {
                        SS.reportCount(
                            79506198,
                            "wgroup_meeting_bar_click",
                            "",
                            1,
                        )
                        // External groups get QuickLaunchCallback, and internal groups get
                        // BarLaunchCallback below; both are shared companion instances.
                        meetingCallbacks.requestUrl = "nmeeting_quick_lauch_group_fjl_wb"

                        meetingCallbacks.successCallback = MeetingHandler.QuickLaunchCallback
                    }
                    this.conversationItem?.isInternalGroup() == true -> {
                        SS.reportCount(
                            79506198,
                            "ngroup_meeting_bar_click",
                            "",
                            1,
                        )
                        meetingCallbacks.requestUrl = "nmeeting_quick_lauch_group_fjl_nb"

                        meetingCallbacks.successCallback = MeetingHandler.BarLaunchCallback
                    }
                    this.conversationItem?.isSingleChat() == true -> {
                        meetingCallbacks.requestUrl = "nmeeting_quick_lauch_single_fjl"
                    }
                }
                // The holder and the captured local id are passed along with true as the last
                // argument.
                MeetingManager.get()
                    .startMeetingForGroupConversation(
                        ctx,
                        this.conversationLocalId,
                        meetingCallbacks,
                        true,
                    )
            }
            else ->
                VoipManager.get()
                    .showMeetingTypeChooseDialog(
                        ctx as Activity,
                        object : MeetingTypeChooseCallback {
                            // Starts the meeting with audio or video as chosen, using the captured
                            // id and 1 as the final argument.
                            public override fun onMeetingTypeChosen(isStartAudio: Boolean) {
                                VoipManager.get()
                                    .startMeetingNowForGroup(
                                        ctx as Activity,
                                        isStartAudio,
                                        this@MeetingHandler.conversationLocalId,
                                        1,
                                    )
                            }
                        },
                    )
        }
    }

    /**
     * Personal-mode corps get an extra click report. A null conversation then does nothing more.
     * Otherwise a parameter object with the conversation type, local id, remote id and fromType 0
     * opens the group create-meeting activity.
     */
    public fun createGroupMeeting(ctx: Context) {
        when (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
            true -> SS.clickReporter.report("personal_group_meetinginvite_click")
            else -> {}
        }
        val conversation: ConversationItem? = this.conversationItem
        when (conversation) {
            null -> {}

            else -> {
                val param: CreateMeetingActivity_Param = CreateMeetingActivity_Param()
                param.conversationType = conversation.getConversationType()

                param.conversationId = this.conversationLocalId

                param.conversationRemoteId = conversation.getRemoteId()

                param.fromType = 0

                WwUtil.startActivity(
                    ctx,
                    EnterpriseProvider.get().obtainIntent_GroupCreateMeetingActivity(param, ctx),
                )
            }
        }
    }

    /**
     * Statistics are reported before the blocked check, so even a blocked conversation records the
     * tap. Only when it is not blocked does the permission check run with rule 18, and its result
     * chooses a dialog or the meeting menu.
     */
    public override fun performAction(ctx: Context) {
        val conversation: ConversationItem? = this.conversationItem
        // The same event is reported with "1" for internal groups and "0" for anything else,
        // including a null conversation.
        when (conversation != null && conversation.isInternalGroup()) {
            true -> {
                Logger3.log(this.tag, "MsgAttachmentMeetingHandler do sscommit 1")
                SS.reportConversation(
                    79506004,
                    "omeeting_groupchat_inde_own_click",
                    this.conversationItem?.remoteId ?: 0L,
                    "1",
                )
            }
            else -> {
                Logger3.log(this.tag, "MsgAttachmentMeetingHandler do sscommit 0")
                SS.reportConversation(
                    79506004,
                    "omeeting_groupchat_inde_own_click",
                    this.conversationItem?.remoteId ?: 0L,
                    "0",
                )
            }
        }
        // This extra report is sent only when Tencent Meeting is enabled and a conversation
        // exists.
        when (ConfigManager2.get().tencentMeetingEnable() && this.conversationItem != null) {
            true ->
                SS.reportValue(
                    79506103,
                    "click_chat_newmeeting",
                    MessageManager.get().checkConversationItemType(this.conversationItem),
                )
            else -> {}
        }

        // A blocked conversation ends the action here.
        when (MessageManager2.isConversationBlocked(ctx, this.conversationLocalId)) {
            true -> return
            else -> {}
        }
        ChatPermissionChecker.get()
            .checkLocalMessageRule(
                this.conversationLocalId,
                18,
                object : ChatRightCheckCallback {
                    public override fun onResult(right: Int) {
                        // Right 1 shows the apply dialog, and right 2 shows the deny dialog. Any
                        // other value proceeds to the meeting menu.
                        when (right) {
                            1 ->
                                ChatPermissionChecker.get()
                                    .showMessageApplyDialogByCid(ctx, this@MeetingHandler.conversationLocalId)
                            2 ->
                                ChatPermissionChecker.get()
                                    .showMessageDenyDialogByCid(ctx, this@MeetingHandler.conversationLocalId)
                            else -> this@MeetingHandler.showMeetingMenu(ctx)
                        }
                    }
                },
            )
    }

    /**
     * All five conditions must hold. The && chain stops at the first false, so later checks,
     * including canShowMeetingEntry, do not run when Tencent Meeting is disabled.
     */
    public override fun isEnabled(): Boolean {
        return ConfigManager2.get().tencentMeetingEnable() &&
            this.canShowMeetingEntry() &&
            EnterpriseProvider.get().shouldShowWeMeetInTencent() &&
            !MeetingEntryConfig.instance.isEntryHidden() &&
            !MeetingManager.get().shouldHidenMeetingEntrance()
    }

    /**
     * A null host is ignored. Gray mode picks the new-meeting icon and title. Otherwise the icon
     * depends on tencentMeetingEnable, and the title is the generic meeting title.
     */
    public override fun bindView(host: ActionViewBinder.ViewHolderHost?) {
        when (host) {
            null -> {}

            else -> {
                host.setIcon(
                    when (ActivityStackManager2.get().isNewMeetingModeGrayOpen()) {
                        true -> DrawableRes2.icon_new_meeting
                        else ->
                            when (ConfigManager2.get().tencentMeetingEnable()) {
                                true -> DrawableRes2.icon_tencent_meeting
                                else -> DrawableRes2.icon_meeting
                            }
                    }
                )

                host.setTitle(
                    when (ActivityStackManager2.get().isNewMeetingModeGrayOpen()) {
                        true -> WwUtil.getString(ResourceIds11.new_meeting_title)
                        else -> WwUtil.getString(ResourceIds11.meeting_title)
                    }
                )
            }
        }
    }

    /**
     * In gray mode, startMeeting runs immediately with false and no menu is shown. Otherwise a
     * two-item bottom list offers start-now and invite.
     */
    public fun showMeetingMenu(ctx: Context) {
        when (ActivityStackManager2.get().isNewMeetingModeGrayOpen()) {
            true -> {
                this.startMeeting(ctx, false)
                return
            }
            else -> {}
        }
        // The clicked flag is stored before the dialog appears, so it is set even if the user
        // cancels.
        ConfigFactory.getInstance()
            .getCommonConfig()
            .putBoolean("key_chat_plus_meeting_has_clicked", true)
        // The item ids are chosen so that 1 means start now and 0 means invite; the click listener
        // below switches on them.
        val datas: MutableList<DialogListItem> =
            mutableListOf(
                DialogListItem(WwUtil.getString(ResourceIds11.start_meeting_now), 1),
                DialogListItem(WwUtil.getString(ResourceIds11.invite_meeting), 0),
            )
        // Only external groups get a title; every other case passes an empty string.
        val title: String =
            when (this.conversationItem?.isExternalGroup() == true) {
                true -> WwUtil.getString(ResourceIds11.external_group_meeting_title)
                else -> ""
            }
        BaseDialogUtil.showBottomListDialogWithTitle(
            ctx,
            datas,
            1,
            false,
            title,
            1,
            object : CustomListDialog.ListItemClickListener {
                public override fun onListItemClick(item: DialogListItem) {
                    // Id 0 invites, and id 1 starts with true. Any other id dismisses all dialogs.
                    when (item.id) {
                        0 -> this@MeetingHandler.inviteToMeeting(ctx)
                        1 -> this@MeetingHandler.startMeeting(ctx, true)
                        else -> BaseDialogUtil.dismissAllDialogs()
                    }
                }
            },
        )
    }

    /**
     * Shared success callbacks for external (Quick) and internal (Bar) group quick launches; both
     * report a launch event and a count and ignore errorCode.
     */
    public companion object {
        private final val BarLaunchCallback: ISuccessCallback
        private final val QuickLaunchCallback: ISuccessCallback

        init {
            QuickLaunchCallback =
                object : ISuccessCallback {
                    public override fun onResult(errorCode: Int) {
                        SS.launchReporter.report("wgroup_meeting_quick_launch")
                        SS.reportCount(
                            79506198,
                            "wgroup_meeting_bar_launch",
                            "",
                            1,
                        )
                    }
                }

            BarLaunchCallback =
                object : ISuccessCallback {
                    public override fun onResult(errorCode: Int) {
                        SS.launchReporter.report("ngroup_meeting_quick_launch")
                        SS.reportCount(
                            79506198,
                            "ngroup_meeting_bar_launch",
                            "",
                            1,
                        )
                    }
                }
        }
    }
}
