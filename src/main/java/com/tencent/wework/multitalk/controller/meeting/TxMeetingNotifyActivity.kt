/*
 * Hosts a Flutter engine for one meeting appointment, which callers pass in as serialized bytes on
 * route 10033. Once the engine exists, initChannel registers the meeting channel and the system
 * API on its binary messenger. From onCreate to onDestroy, the activity observes the
 * TX_MEETING_NOTIFY topic. A matching event reports a ring action through the same meeting channel
 * object, then closes the screen.
 */
package com.tencent.wework.multitalk.controller.meeting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.flutter.SystemApiImpl
import com.tencent.wework.flutter.model.proto.lib_base_channels.SystemApiServer
import com.tencent.wework.flutter.controller.SuperFlutterFragmentActivity
import com.tencent.wework.flutter.model.proto.m_meeting.MeetingChannels
import com.tencent.wework.foundation.model.pb.WwPvmerge
import io.flutter.embedding.engine.dart.DartExecutor
import unnamed.AnimationRes
import unnamed.MeetingChannelImpl
import unnamed.MeetingChannelRegistrar

class TxMeetingNotifyActivity : SuperFlutterFragmentActivity() {

    companion object {
        private const val TAG = "TxMeetingNotifyActivity"
        /**
         * Only builds the intent and leaves starting it to the caller; a null activity falls back
         * to WwUtil.uiContext.
         */
        fun createIntent(activity: Activity?, meetingAppoint: WwPvmerge.OpenAppMeetingAppoint) : Intent {
            val ctx = activity ?: WwUtil.uiContext
            val builder = SuperFlutterFragmentActivity.build(TxMeetingNotifyActivity::class.java)
            builder.setRoute(10033)
            builder.setRouterBytes(MessageNano.toByteArray(meetingAppoint))
            return builder.buildIntent(ctx)
        }
        /**
         * Does the same setup as createIntent, then starts the activity itself with the resolved
         * context.
         */
        fun launch(activity: Activity?, meetingAppoint: WwPvmerge.OpenAppMeetingAppoint) {
            val ctx = activity ?: WwUtil.uiContext
            val builder = SuperFlutterFragmentActivity.build(TxMeetingNotifyActivity::class.java)
            builder.setRoute(10033)
            builder.setRouterBytes(MessageNano.toByteArray(meetingAppoint))
            val intent = builder.buildIntent(ctx)
            WwUtil.startActivitySafely(ctx, intent)
        }
    }

    private val platformApi = lazy { SystemApiImpl() }
    /**
     * The Dart side and onTPFEvent share this one instance, so the rejection goes through the
     * channel that Flutter is connected to.
     */
    private val meetingChannelImpl = MeetingChannelImpl(this)

    /**
     * The same array is used to add and to remove the observer, which keeps the two calls paired.
     */
    private val TOPICS = arrayOf("TX_MEETING_NOTIFY")

    override fun finish() {
        super.finish()
        // This runs after super.finish so that the exit animation replaces the default closing
        // transition.
        this.overridePendingTransition(AnimationRes.stay_anim, AnimationRes.exit_anim)
    }

    override fun initChannel(dartExecutor: DartExecutor) {
        super.initChannel(dartExecutor)

        MeetingChannelRegistrar.setUp(dartExecutor.binaryMessenger, meetingChannelImpl)
        // platform api
        SystemApiServer.SystemApi.Register.setup(dartExecutor.binaryMessenger, platformApi)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate so that the entry animation is used when the screen
        // opens.
        this.overridePendingTransition(AnimationRes.enter_anim, AnimationRes.stay_anim)
        super.onCreate(savedInstanceState)
        WwUtil.getTpfService().addObserver(this, *TOPICS)

        adjustSystemStatusBar(true, Color.BLACK, true)
        window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getTpfService().removeObserver(TOPICS, this)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        // Other topics and other codes are ignored, as is any payload that is not an appointment,
        // including null.
        if (topic != "TX_MEETING_NOTIFY" || msgCode != 101 || obj !is WwPvmerge.OpenAppMeetingAppoint) {
            return
        }
        //通知拒绝加入会议
        val req = MeetingChannels.TxMeetingRingActionReq().also {
            it.rejectReason = 1L
            it.meetingAppoint = MessageNano.toByteArray(obj)
        }
        // The report is sent before finish, while the activity is still alive.
        meetingChannelImpl.reportOpenMeetingRingAction(req)
        finish()
    }

    override fun getEngineName(): String {
        return "TxMeetingNotify"
    }
}
