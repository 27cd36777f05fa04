/*
 * Implements MeetingControl by forwarding each call as a numbered command through a ServiceProxy
 * built with id 4, the same id its InMeetingMessageHandler is registered under in
 * SDKMessageCenter. Setters and actions send their command without waiting for a reply. Meeting
 * and joining status are read from MeetingStateStore rather than sent as commands, and only
 * isMeetingLocked waits for an answer through callSync.
 */
package unnamed

import com.tencent.wemeet.tmsdk.data.CookieInfo
import com.tencent.wemeet.tmsdk.ipc.ServiceProxy
import com.tencent.wemeet.tmsdk.ipc.SyncCallException
import com.tencent.wemeet.tmsdk.messagecenter.InMeetingMessageHandler
import com.tencent.wemeet.tmsdk.messagecenter.SDKMessageCenter

class InMeetingServiceProxy : ServiceProxy(4), MeetingControl {

    private val messageHandler = InMeetingMessageHandler()

    /**
     * Registration happens once per instance at construction, before any command can be sent.
     */
    init {
        SDKMessageCenter.registerHandler(4, messageHandler)
    }

    override fun setMeetingId(jsonString: String) {
        sendCommandWithArg1(5, jsonString)
    }

    override fun setMeetingStatus(i: Int) {
        sendCommandWithArg1(21, i)
    }

    override fun addExtraInfo(docUrl: Pair<String, String>) {
        sendCommandWithArg1(10, docUrl)
    }

    /**
     * A meeting code is sent exactly as a path, using the same command 9.
     */
    override fun setMeetingCode(meetingCode: String) = setPath(meetingCode)

    override fun setPath(path: String) {
        sendCommandWithArg1(9, path)
    }

    override fun setCookies(url: String, version: String, cookieInfo: ArrayList<CookieInfo>) {
        sendCommandWithArg3(27, url, version, cookieInfo)
    }

    override fun setRoomId(jsonString: String) {
        sendCommandWithArg1(16, jsonString)
    }

    override fun updateMeetingState(
        isSuccess: Boolean,
        errMsg: String,
        docUrlPrefix: String,
        docCode: String
    ) {
        sendCommandWithArg4(
            26,
            isSuccess,
            errMsg,
            docUrlPrefix,
            docCode
        )
    }

    /**
     * The callback is assigned to the handler before command 4 goes out.
     */
    override fun setListener(hu: TextEventListener?) {
        messageHandler.callback = hu
        sendCommand(4)
    }

    override fun doInviteMember() {
        sendCommand(23)
    }

    override fun isInMeeting(): Boolean {
        return MeetingStateStore.isInMeeting()
    }

    override fun isJoiningMeeting(): Boolean {
        return MeetingStateStore.isJoiningMeeting()
    }

    /**
     * Any SyncCallException is reported as not locked, so a failed call cannot be told apart from
     * an unlocked meeting.
     */
    override fun isMeetingLocked(): Boolean {
        return try {
            callSync(24) as Boolean
        } catch (e: SyncCallException) {
            false
        }
    }

    override fun resetState() {
        sendCommand(22)
    }

    override fun leaveMeeting(endMeeting: Boolean) {
        sendCommandWithArg1(1, endMeeting)
    }

    override fun setPassword(params: String) {
        sendCommandWithArg1(14, params)
    }

    /**
     * The result is always 0, and the command's outcome is not read back.
     */
    override fun reCallMember(userIndex: Long): Int {
        sendCommandWithArg1(
            25,
            userIndex
        )
        return 0;
    }

    override fun setMuteState(isMirrorMute: Boolean, isAudioMute: Boolean) {
        sendCommandWithArg2(28, isMirrorMute, isAudioMute)
    }

    override fun setUrl(params: String) {
        sendCommandWithArg1(15, params)
    }
}
