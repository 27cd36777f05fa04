/*
 * Wraps a MeetingInfoDetailActivity_Param in a data class, so equality and copying go through that
 * param.
 */
package unnamed

import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param

data class MeetingInfoDetailRepoV2Req(val params: MeetingInfoDetailActivity_Param) {
  init {
    val meetingId = params.meetingId
    if (!params.subMeetingId.isNullOrEmpty()) {
      val subMeetingId: String = params.subMeetingId
    }
  }
}
