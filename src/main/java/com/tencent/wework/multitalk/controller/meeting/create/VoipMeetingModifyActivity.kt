/*
 * Subclasses VoipMeetingCreateActivity without changing behaviour. Its companion only holds intent
 * extra key strings, and the two public flag keys are the only ones reachable outside this class.
 */
package com.tencent.wework.multitalk.controller.meeting.create

class VoipMeetingModifyActivity : VoipMeetingCreateActivity() {

    companion object {
        private const val TYPE_NAME = "MeetingType"
        private const val CONVERSATION_ID = "conversation_id"
        private const val ATTENDANCE_VID_LIST = "attendance_vid_list"
        private const val MEETING_INFO_BY_INTENT = "modify_meetingInfo"
        private const val MEETING_START_TIME = "meeting_start_time"
        private const val MEETING_END_TIME = "meeting_end_time"
        const val EXTRA_KEY_IS_FROM_CONVERSATION_LIST = "extra_key_is_from_conversation_list"
        const val EXTRA_KEY_IS_CREATED_JUMP_DETAIL = "extra_key_is_created_jump_detail"
    }
}
