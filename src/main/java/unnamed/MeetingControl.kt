/*
 * Declares the controls for a meeting session. These cover the listener, extra info and cookies,
 * mute state, recalling and inviting members, and leaving. They also cover setters for room,
 * password, id, code and url, state queries, and a combined state update. Members from
 * setSelectedUsers onward have default bodies, so implementers need only the abstract ones. Each
 * default does nothing except setPath, which forwards to setMeetingCode.
 */
package unnamed

import com.tencent.wemeet.tmsdk.data.CookieInfo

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
    fun setMeetingCode(meetingCode: String)
    fun setUrl(url: String)
    fun resetState()
    fun isInMeeting(): Boolean
    fun isJoiningMeeting(): Boolean
    fun isMeetingLocked(): Boolean
    fun updateMeetingState(isInMeeting: Boolean, status: String, meetingId: String, errCode: String)

    // The in-meeting service's own names for the members above (InMeetingServiceImpl answers each
    // through them; nothing by default), and setMeetingCode under the proxy's name, setPath.
    fun setSelectedUsers(jsonString: String) {}
    fun onWeworkProcessForgroundActivityChanged(i: Int) {}
    fun onJumpToShareDoc(docUrl: Pair<String, String>) {}
    fun onTakPhoto(path: String) {}
    fun setPath(path: String) = setMeetingCode(path)
    fun onGetMeetingDocRedirectUrlAndCookieInfo(url: String, version: String, cookieInfo: ArrayList<CookieInfo>) {}
    fun onGetTmApproximateMatchWxUserList(jsonString: String) {}
    fun onMeetingJsCallNativeSucc(params: String) {}
    fun onMeetingJsCallNativeFail(params: String) {}
    fun onWeworkProcessEnterBackground() {}
    fun onDocSelectedForMeetingShare(success: Boolean, errMsg: String, docUrlPrefix: String, docCode: String) {}
    fun enableMeetingShareDoc(enable: Boolean, show: Boolean) {}
}
