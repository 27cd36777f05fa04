/*
 * Hosts the desktop meeting call screen, which can finish itself once the meeting it shows has
 * ended. A CLOUD_MEETING_TOPIC payload of meeting ids goes to checkMeetingStatus, which checks an
 * idle call on one of those meetings through PvMergeService and finishes it unless the status is
 * 1. Meeting-event actions 7, 8 and 9 go to the toast manager and refresh the scan panel on the
 * main thread. Back leaves the screen only when the UI should be hidden or the call is idle, and
 * key presses go first to the remote control.
 */
package com.tencent.wework.multitalk.controller.desktop

import android.os.Bundle
import android.view.KeyEvent
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.ICommonPbDataCallback
import com.tencent.wework.foundation.logic.PvMergeService
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.multitalk.controller.VoipCallActivity
import java.util.Arrays
import unnamed.AbstractVoipSdkApi
import unnamed.CallSessionManager
import unnamed.CtrlPanelScanView
import unnamed.Logger3
import unnamed.MeetingControl2
import unnamed.RemoteControlFactory
import unnamed.ThreadUtil

class MeetingDesktopActivity : VoipCallActivity() {
    /**
     * Created in onCreate and may stay null, so every use checks it first.
     */
    private var remoteControl: MeetingControl2? = null

    /** The view models the meeting's topic events refresh: the scan panel of the meeting's session. */
    class TopicDelegate(session: AbstractVoipSdkApi) {
        val scanView: CtrlPanelScanView = CtrlPanelScanView(session)
    }

    /**
     * Lazy, so the session is taken from CallSessionManager on first access, inside the
     * main-thread runnable of the meeting-event handler.
     */
    val topicDelegate: TopicDelegate by lazy { TopicDelegate(CallSessionManager.getCurrentSession()) }
    public override fun registerTopicListener() {
        super.registerTopicListener()
        // Added to the parent's topics so onTPFEvent receives CLOUD_MEETING_TOPIC;
        // unregisterTopicListener removes the same topic.
        WwUtil.getEventBus().register(this, *arrayOf("CLOUD_MEETING_TOPIC"))
    }

    public override fun unregisterTopicListener() {
        super.unregisterTopicListener()
        WwUtil.getEventBus().unregister(this, *arrayOf("CLOUD_MEETING_TOPIC"))
    }

    override fun onTPFEvent(topic: String?, action: Int, errCode: Int, seq: Int, data: Any?) {
        super.onTPFEvent(topic, action, errCode, seq, data)
        when (topic) {
            "CLOUD_MEETING_TOPIC" -> {
                if (data == null) return
                // A payload that is not a LongArray becomes null, and checkMeetingStatus then
                // ignores it.
                checkMeetingStatus(data as? LongArray)
            }
            "topic_meeting_event" -> {
                when (action) {
                    // The parent still gets every action; these three also post the toast and the
                    // scan-panel refresh together to the main thread.
                    7, 8, 9 -> {
                        ThreadUtil.runOnMainThread(object : Runnable {
                            override fun run() {
                                toastManager.onEvent(topic, action, errCode, seq, data)
                                val scanView: CtrlPanelScanView? = topicDelegate.scanView
                                scanView?.notifyRefresh()
                            }
                        })
                    }
                }
            }
        }
    }

    fun checkMeetingStatus(meetingIds: LongArray?) {
        if (meetingIds == null) return
        // Example: ids [12, 34] with meetingId 34 pass, but with meetingId 56 the event is
        // ignored. voipSdkApi must be non-null here, or the !! throws.
        if (!meetingIds.contains(voipSdkApi!!.meetingId)) return
        // A call that is not idle returns here, so this path never closes a meeting that is in
        // progress.
        if (!voipSdkApi!!.isVoipIdle()) return
        val meetingInfo: VoipConference.MeetingAppoint? = voipSdkApi!!.meetingAppoint
        if (meetingInfo == null) {
            Logger3.E(TAG, "checkMeetingStatus finish, no meeting")
            finishMeeting()
            return
        }
        Logger3.E(TAG, "checkMeetingStatus meetingIds=" + Arrays.toString(meetingIds).toString() + ", meetingId=" + meetingInfo.meetingId + ", providerType=" + meetingInfo.providerType)
        PvMergeService.getInstance().getMeetingAppointInfo(meetingInfo.meetingId, meetingInfo.providerType, object : ICommonPbDataCallback {
            override fun onResult(errorCode: Int, result: String?, data: ByteArray?) {
                try {
                    // Status 1 keeps the screen open and any other status finishes it. A nonzero
                    // errorCode only logs and leaves the screen open.
                    if (errorCode == 0) {
                        val rsp = VoipConference.StartMeetingAppointRsp.parseFrom(data)
                        Logger3.E(TAG, "checkMeetingStatus getMeetingAppointInfo errorCode=" + errorCode + ", status=" + rsp.appoint.status)
                        when (rsp.appoint.status) {
                            1 -> {
                            }
                            else -> {
                                finishMeeting()
                            }
                        }
                    } else {
                        Logger3.E(TAG, "checkMeetingStatus getMeetingAppointInfo errorCode=" + errorCode)
                    }
                } catch (t: Throwable) {
                    Logger3.E(TAG, "checkMeetingStatus getMeetingAppointInfo error", t)
                    try {
                        finishMeeting()
                    } catch (t2: Throwable) {
                    }
                }
            }
        })
    }

    fun getRemoteControl(): MeetingControl2? {
        return remoteControl
    }

    public override fun onBackClick() {
        if (voipSdkApi != null) {
            // Normal back handling runs only when the meeting UI should be hidden or the call is
            // idle. In every other case, including a null voipSdkApi, the task moves to the back
            // and the activity stays alive.
            if (voipSdkApi!!.shouldHideMeetingUi()) {
                super.onBackClick()
                return
            } else if (voipSdkApi!!.isVoipIdle()) {
                super.onBackClick()
                return
            }
        }
        Logger3.E(TAG, "onBackClick moveTaskToBack")
        moveTaskToBack(true)
    }

    /**
     * Same rule as onBackClick, applied to the system back key.
     */
    override fun onBackPressed() {
        if (voipSdkApi != null) {
            if (voipSdkApi!!.shouldHideMeetingUi()) {
                super.onBackPressed()
                return
            } else if (voipSdkApi!!.isVoipIdle()) {
                super.onBackPressed()
                return
            }
        }
        Logger3.E(TAG, "onBackPressed moveTaskToBack")
        moveTaskToBack(true)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        remoteControl = RemoteControlFactory().createRemoteControl(this)
        if (remoteControl != null) {
            remoteControl!!.onDestroyView()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (remoteControl != null) {
            remoteControl!!.onRefresh()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Logger3.h(TAG, "keyCode=", keyCode)
        var isIntercept = false
        if (remoteControl != null) {
            isIntercept = remoteControl!!.handleCommand(keyCode)
        }
        Logger3.h(TAG, "onKeyDown isIntercept=", isIntercept)
        // A key the remote control handles never reaches the parent, and with no remote control
        // every key goes to the parent.
        return isIntercept || super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val TAG = "MeetingDesktopActivity"
    }


}
