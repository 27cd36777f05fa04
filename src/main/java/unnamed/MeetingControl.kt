package unnamed

import com.tencent.wemeet.tmsdk.data.CookieInfo

/**
 * Meeting identity (room, id, code, password, url) is pushed through separate setters; resetState
 * clears per-meeting state.
 */
interface MeetingControl {

    fun setListener(listener: TextEventListener?)

    fun addExtraInfo(info: Pair<String, String>)
    fun setCookies(url: String, domain: String, cookies: ArrayList<CookieInfo>)

    fun setMuteState(muteState: Boolean, isInit: Boolean)
    fun reCallMember(userIndex: Long): Int
    fun doInviteMember()

    fun leaveMeeting(endMeeting: Boolean)

    fun setRoomId(roomId: String)
    fun setMeetingStatus(status: Int)
    fun setPassword(password: String)
    fun setMeetingId(meetingId: String)
    fun setPath(path: String)
    fun setUrl(url: String)
    fun resetState()
    fun isInMeeting(): Boolean
    fun isJoiningMeeting(): Boolean
    fun isMeetingLocked(): Boolean
    /**
     * Status and errCode arrive as strings, unlike setMeetingStatus, which takes an Int.
     */
    fun updateMeetingState(isInMeeting: Boolean, status: String, meetingId: String, errCode: String)
}
