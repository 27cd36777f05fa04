/*
 * Starts a quick meeting from a group conversation and enters it. It first returns early, with a
 * "starting" toast where shown, if a meeting is exclusive, a meeting card is still sending, or
 * enterMeetingFlag shows a start in progress. The old mode loads the conversation's invite list
 * and creates a meeting with it; for external groups it also passes a push-at-all id. The new mode
 * sets enterMeetingFlag and creates an instant meeting with no invitees. After creation it reports
 * statistics, calls the success callback with 0, sets the scene and conversation id, and enters
 * the meeting. Errors are logged, and two ServiceException codes get a dialog or the advanced
 * function check. StartGroupConversationMeetingBlock runs the whole flow as a suspend block.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.meeting.tencent_meeting.model.ServiceException
import com.tencent.wework.statistics.SS
import com.tencent.wework.tencent_meeting.api.TencentMeetingParam
import unnamed.BaseDialogUtil
import com.tencent.wework.launch.api.ILaunch
import unnamed.Logger
import unnamed.toUnsignedStringOrFallback
import unnamed.ToastUtil
import unnamed.MeetingAdvancedLimitParam
import unnamed.MessageManager
import unnamed.StartMeetingParamInternal
import unnamed.StringRes
import unnamed.ConversationManager
import com.tencent.weworklocal.foundation.model.Conversation
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

private suspend fun TencentMeetingPluginApi.startMeetingForGroupConversationInternal(
        conversationId: Long,
        topContext: Context,
        startMeetingParam: StartMeetingParamInternal?) {
  try {
    if (checkMeetingExclusive(null, 0L)) {
      return
    }


    if (MessageManager.get().isTencentMeetingCardSendingStatus) {
      ToastUtil.show(WwUtil.getString(StringRes.meetingStartingTip))
      return
    }

    // 已经在快速开会的流程中点击重复快速开会
    if (enterMeetingFlag.get()) {
      ToastUtil.show(WwUtil.getString(StringRes.meetingStartingTip))
      return
    }

    Logger.info("TencentMeetingHelper",
        "startMeetingForGroupConversation", conversationId, MeetingOpenApiService.isOpenApiEnabled(),
        stateSummary(), configSummary())
    // The mode is read once here for choosing the path; the scene at the end reads the flag again.
    var isNewMode = ILaunch.get().isNewMeetingModeGrayOpen()
    var draftJson = when (isNewMode) {
      true -> ArrayList()
      false -> loadInviteList(conversationId)
    }

    var conv = ConversationManager.get().getConversationItem(conversationId)
    var remoteId =
        conv?.remoteId ?: 0L
    var convIdPushAtAll = 0L


    var isExtraneous =
        ConversationManager.get().isExternalGroup(conversationId)
    // Only external groups compute a push-at-all id, from the invite list; in the new mode that
    // list is empty.
    if (isExtraneous) {
      convIdPushAtAll =
          getRemoteIdIfAllMembersSelected(conversationId, draftJson)
    }
    // A missing conversation returns silently, with no toast or callback.
    if (conv == null) {
      return
    }


    var isInstantMeetingInMeeting =
        isNewMode
    var param: TencentMeetingParam? = null
    if (isInstantMeetingInMeeting) {
      // The flag is set before the create call, so a repeated tap during creation hits the check
      // above and gets the starting tip.
      enterMeetingFlag.set(true)
      var conv =
          conv.conversation
      var presetType =
          startMeetingParam?.presetType ?: 0
      param = try {
        createInstantMeeting(conv, presetType)
      } catch (e: Exception) {
        // Clearing the flag before rethrowing keeps a failed create from blocking every later
        // quick meeting; the rethrow lets the outer catch handle ServiceException.
        enterMeetingFlag.set(false)
        throw e
      }
    } else {
      param = createMeeting(draftJson, remoteId, convIdPushAtAll, null)
    }
    // param is smart-cast to non-null here, since both branches assign a non-null result.
    SS.instance.report("meeting_conv_quick_lauch", 1, param.meetingCode)
    // Success is reported with 0 before the meeting is entered, so the callback fires even if
    // entering later fails.
    startMeetingParam?.successCallback?.onResult(0)
    if (ILaunch.get().isNewMeetingModeGrayOpen()) {
      param.fromScene = "minimize_inmeeting_page"
    }
    param.convID =
        conversationId
    Logger.info("TencentMeetingHelper",
      "enterGroupCreateMeeting",
      "meetingCode", param.meetingCode,
      "meetingId", param.meetingId,
      "convId", conversationId,
      "convIdPushAtAll", convIdPushAtAll,
      "fromWhere", param.fromScene
    )
    SS.instance.report("nmeeting_create_ginstant_r_khd", 1, param.meetingId.toUnsignedStringOrFallback())
    SS.instance.report("nmeeting_create_all_r_khd", 1, param.meetingId.toUnsignedStringOrFallback())
    if (startMeetingParam?.reportKey != null) {
      // The value is the remote id, an underscore, then the unsigned meeting id, e.g. remote id 42
      // and meeting id 7 give "42_7".
      SS.instance.report(startMeetingParam.reportKey!!, 1, "${remoteId}_" + param.meetingId.toUnsignedStringOrFallback())

    }
    param.dialogScene = 2
    enterMeeting(topContext, param, 2000, true)


  } catch (e: Exception) {
    Logger.error("TencentMeetingHelper", "startMeetingForGroupConversation", "Request Fail", e)
    // Only ServiceException is looked at further; any other error is just the log line above.
    when (e) {
      is ServiceException -> {
        Logger.error("TencentMeetingHelper", "startMeetingForGroupConversation", "Request Fail", e.errorCode, e.errorMsg)
        // An empty or blank message for this code shows no dialog.
        if (e.errorCode == -66000036) {
          if (!e.errorMsg.isNullOrBlank()) { // 非空值
            BaseDialogUtil.showDialog(topContext, e.errorMsg!!, null,
                getStringRes(StringRes.dialogConfirmText), "")
          }
        } else if (e.errorCode == -80135000) {
          var param = MeetingAdvancedLimitParam().apply {
            context = topContext
            checkType = 1
            fromScene = MeetingAdvancedFuncCheckManager.FromScene.QUICK_MEETING_CONVERSATION.scene
            // A null startMeetingParam makes this false, since null == 1 is false.
            isMultiVoiceMeeting = startMeetingParam?.presetType == 1
          }
          MeetingAdvancedFuncCheckManager.isMeetingJoinAllowed(param)
        }
      }
    }
  }

}

/**
 * The coroutine block TencentMeetingPluginApi launches to start a group conversation's meeting,
 * as StartGroupConversationMeetingLocalBlock does for the local mode.
 */
class StartGroupConversationMeetingBlock(
    private val conversationId: Long,
    private val context: Context,
    private val pch: StartMeetingParamInternal?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the flow runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        TencentMeetingPluginApi.startMeetingForGroupConversationInternal(conversationId, context, pch)
    }
}

/**
 * The new mode's instant meeting of a group: created from the conversation (its remote id) with no
 * members picked beforehand, since the new mode invites them from inside the meeting (it never
 * loads the invite list). The create request has no slot for the preset kind; the caller reads it
 * itself (presetType 1, a multi-voice meeting, for the advanced function check), so here it is
 * only logged with the request.
 */
private suspend fun TencentMeetingPluginApi.createInstantMeeting(
    conversation: Conversation?,
    presetType: Int
): TencentMeetingParam {
  // A missing conversation or info gives remote id 0, and the meeting is still created with it.
  val remoteId = conversation?.info?.remoteId ?: 0L
  Logger.info("TencentMeetingHelper", "createInstantMeeting", "convRemoteId", remoteId, "presetType", presetType)
  // Unlike the old-mode call, the push-at-all id is always 0L here and the invite list always
  // empty.
  return createMeeting(ArrayList(), remoteId, 0L, null)
}
