/*
 * Handles a finished cancel-meeting request by sending a TPFEventConstants event through the event
 * center, then finishing the screen given as context.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.app.Activity
import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import org.jdeferred.DoneCallback
import unnamed.TPFEventConstants

class CancelMeetingCallback<D>(private val context: Context?) : DoneCallback<D> {
  fun handleCancelResp(resp: TencentMeetingProtocol.CancleTmMeetingResp) {
    WwUtil.getEventCenter().sendEvent(TPFEventConstants.className, TPFEventConstants.typeThree, 0, 0, null)
    (context as Activity).finish()
  }

  /**
   * The result is cast without a check, so D must really be CancleTmMeetingResp, and the context
   * must be a non-null Activity.
   */
  override fun onDone(data: D) {
    handleCancelResp(data as TencentMeetingProtocol.CancleTmMeetingResp)
  }
}
