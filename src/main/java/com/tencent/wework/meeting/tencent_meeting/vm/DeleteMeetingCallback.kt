/*
 * Success handler for a meeting deletion promise. It dispatches an event, schedules a conversation
 * refresh one second later, and then finishes the hosting screen.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.app.Activity
import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import org.jdeferred.DoneCallback
import unnamed.Logger
import unnamed.TPFEventConstants
import unnamed.ThreadUtil

class DeleteMeetingCallback(val context: Context) : DoneCallback<TencentMeetingProtocol.DeleteTmMeetingResp> {
  override fun onDone(resp: TencentMeetingProtocol.DeleteTmMeetingResp) {
    onDeleteSuccess(resp)
  }

  /**
   * The context must be an Activity, because the cast at the end throws otherwise.
   */
  fun onDeleteSuccess(resp: TencentMeetingProtocol.DeleteTmMeetingResp) {
    WwUtil.getEventDispatcher().dispatch(TPFEventConstants.className, TPFEventConstants.typeThree, 0, 0, null)
    // A failure while posting the refresh is only logged, so the activity is still finished.
    try {
      // 删除成功后，通知会话内容刷新
      ThreadUtil.postDelayed(RefreshConversationTask, 1000)
    } catch (e: Exception) {
      Logger.error("MeetingInfoDetailViewModelV2", "deleteMeeting", e)
    }
    (context as Activity).finish()
  }
}
