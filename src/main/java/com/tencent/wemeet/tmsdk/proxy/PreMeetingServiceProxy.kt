/*
 * Sends meeting actions and status events to the remote side as numbered commands, using the id 3
 * that is shared by the ServiceProxy base and the PreMeetingMessageHandler registered in init.
 * Most methods forward their arguments unchanged. joinMeeting also raises a joining flag in
 * MeetingStateStore for a fixed window. quickStart supplies default parameters when none are
 * given. setCallback places the listener on the handler before it sends its command.
 */
package com.tencent.wemeet.tmsdk.proxy

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.tmsdk.data.JoinParams
import com.tencent.wemeet.tmsdk.data.QuickMeetingParams
import com.tencent.wemeet.tmsdk.data.UrlContent
import com.tencent.wemeet.tmsdk.ipc.ServiceProxy
import com.tencent.wemeet.tmsdk.messagecenter.PreMeetingMessageHandler
import com.tencent.wemeet.tmsdk.messagecenter.SDKMessageCenter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.MeetingSdkListener
import unnamed.MeetingStateStore
import unnamed.ResultListener2

class PreMeetingServiceProxy : ServiceProxy(3), MeetingSdkListener {
    val messageHandler = PreMeetingMessageHandler()

    init {
        SDKMessageCenter.registerHandler(3, messageHandler)
    }

    /**
     * The listener is stored on the shared handler first and command 4 is sent after it; a null
     * callback replaces any earlier one with null.
     */
    override fun setCallback(callback: ResultListener2?) {
        messageHandler.callback = callback
        sendCommand(4)
    }

    override fun joinMeeting(params: JoinParams?) {
        // Null params throw IllegalArgumentException before the flag changes or any command is
        // sent.
        if (params != null) {

            // 设置状态为进会前
            MeetingStateStore.setJoiningMeeting(true)

            // The flag is cleared after a fixed 5000 ms whatever happens to the join, and the
            // coroutine runs on GlobalScope, so it is not tied to this proxy's lifetime.
            GlobalScope.launch {
                // 设置状态为参会后
                delay(5000)
                MeetingStateStore.setJoiningMeeting(false)
            }

            // The flag is set before this command is sent, so it is already true while the join
            // request is in flight.
            sendCommandWithArg1(1, params)
        } else {
            throw IllegalArgumentException("join params cannot be null!")
        }
    }

    override fun leaveMeeting() {
        sendCommand(2)
    }

    override fun onStatusChanged(code: Int) {
        LogTag.DEFAULT
        sendCommandWithArg1(7, code)
    }

    override fun onError(url: String) {
        LogTag.DEFAULT
        sendCommandWithArg1(8, url)
    }

    override fun onReady() {
        sendCommand(3)
    }

    override fun setSharing(bool: Boolean) {
        sendCommandWithArg1(9, bool)
    }

    override fun setRecording(bool: Boolean) {
        LogTag.DEFAULT
        sendCommandWithArg1(10, bool)
    }

    override fun onNotify(value: String) {
        LogTag.DEFAULT
        sendCommandWithArg1(20, value)
    }

    /**
     * The raw bytes, the URL and the parsed content travel together as one command 5.
     */
    override fun onContentReceived(byteArray: ByteArray, url: String, urlContent: UrlContent) {
        LogTag.DEFAULT
        sendCommandWithArg3(5, byteArray, url, urlContent)
    }

    override fun quickStart(params: QuickMeetingParams?) {
        // A null value still sends command 16, with QuickMeetingParams built from the builder's
        // defaults alone.
        if (params != null) {
            sendCommandWithArg1(16, params)
        } else {
            sendCommandWithArg1(16, QuickMeetingParams.QuickMeetingParamsBuilder().build())
        }
    }

    override fun setMuted(bool: Boolean) {
        sendCommandWithArg1(17, bool)
    }

    override fun setVideoEnabled(bool: Boolean) {
        LogTag.DEFAULT
        sendCommandWithArg1(21, bool)
    }

    override fun setAudioEnabled(bool: Boolean) {
        LogTag.DEFAULT
        sendCommandWithArg1(22, bool)
    }

    override fun onSceneChanged(value: String) {
        LogTag.DEFAULT
        sendCommandWithArg1(23, value)
    }

    override fun onMeetingInfo(meetingId: Long, userAgent: String, needPassword: Boolean, dockerId: String) {
        sendCommandWithArg4(19, meetingId, userAgent, needPassword, dockerId)
    }
}
