/*
 * Declares the link between a meeting SDK and its host: callbacks for meeting info, received
 * content, scene, status, errors and readiness, and commands to start, join or leave a meeting and
 * switch audio, mute, sharing, video and recording.
 */
package unnamed

import com.tencent.wemeet.tmsdk.data.JoinParams
import com.tencent.wemeet.tmsdk.data.QuickMeetingParams
import com.tencent.wemeet.tmsdk.data.UrlContent

interface MeetingSdkListener {
    fun setCallback(callback: ResultListener2?)
    fun onNotify(version: String)
    fun onMeetingInfo(meetingId: Long, meetingNo: String, isMyHost: Boolean, meetingExtInfo: String)
    fun onContentReceived(result: ByteArray, resultType: String, urlContent: UrlContent)
    fun onSceneChanged(scene: String)
    fun onStatusChanged(status: Int)
    fun onError(msg: String)
    fun onReady()
    fun quickStart(params: QuickMeetingParams?)
    fun joinMeeting(params: JoinParams?)
    fun leaveMeeting()
    fun setAudioEnabled(isMuting: Boolean)
    fun setMuted(isMute: Boolean)
    fun setSharing(isSharing: Boolean)
    fun setVideoEnabled(isRunning: Boolean)
    fun setRecording(isRecording: Boolean)
}
