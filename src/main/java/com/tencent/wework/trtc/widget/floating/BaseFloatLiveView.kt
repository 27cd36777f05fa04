/*
 * Hosts a live-streaming floating window: it relays room and session callbacks to the shared
 * LiveVideoEngine, plays each remote user's main stream, and turns local preview on and off as
 * VoIP lifecycle and screen events arrive. inflateView registers the VoIP lifecycle listener, the
 * sign-in state listener, the engine listener and the screen receiver, and onDetachedFromWindow
 * unregisters each of them. The lifecycle and screen handlers act only while isActive() returns
 * true, and the base class returns false. Room errors show a toast and ask the weakly held
 * listener to close. Live stop marks the live ended, dismisses the floating window and exits the
 * room.
 */
package com.tencent.wework.trtc.widget.floating

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.Toast
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCStatistics
import com.tencent.wework.common.views.floating.FloatingViewGroup
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.multitalk.data.VoipLifecycle
import java.lang.ref.WeakReference
import unnamed.FloatLiveWindowManager
import unnamed.LiveActionListener
import unnamed.LiveRoomListener
import unnamed.LiveSessionListener
import unnamed.LiveStateUtil
import unnamed.LiveVideoEngine
import unnamed.Logger3
import unnamed.ToastUtil2

private const val TAG = "FloatLiveView"

abstract class BaseFloatLiveView(context: Context?) : FloatingViewGroup(context),
    LiveActionListener, LiveStateUtil.SignInStateListener, LiveRoomListener, LiveSessionListener {
    /**
     * Held weakly so the view does not keep its listener alive; if the reference is null or
     * already cleared, onTap and onClose are silently dropped.
     */
    var mWefListener: WeakReference<FloatLiveView.Listener2>? = null

    lateinit var videoLayout: TXCloudVideoView
    lateinit var videoFrameLayout: FrameLayout
    /**
     * Sent as livingStatus in the online-check request; the VoIP lifecycle handler sets it to 1 on
     * ON_STOP and 3 on ON_START.
     */
    var liveStatus = 1

    /**
     * Passes null tips to showErrorTips, which goes through onRoomError and so also ends in the
     * listener's onClose.
     */
    override fun onSimError(msg: String) {
        showErrorTips(null, msg)
    }


    /**
     * Each registration made here is undone in onDetachedFromWindow, so a view that is inflated
     * and later detached leaves no engine, state or receiver registration behind.
     */
    override fun inflateView() {
        voipLifecycleListener.register()
        stateHelper.addListener(this, true)
        engine.setListener(context, null, this)
        engine.onCreate(context, this)
        engine.registerScreenReceiver(context, screenReceiver)
    }

    /**
     * Undoes the registrations from inflateView, in the same order.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        voipLifecycleListener.unregister()
        stateHelper.removeListener(this)
        engine.onDestroy(context, this)
        engine.unregisterScreenReceiver(context, screenReceiver)
    }

    abstract fun getLocalPreviewView(): TXCloudVideoView?

    override fun onEnterRoom(result: Long) {
    }


    override fun onExitRoom(reason: Int) {

    }

    override fun onConnectionLost() {
    }

    /**
     * The engine does the reporting and is handed this view along with the error.
     */
    override fun onError(errorCode: Int, errMsg: String?, extraInfo: Bundle?) {
        engine.reportError(errorCode,errMsg,extraInfo,this)
    }

    override fun onSubStopComplete() {

    }


    override fun onSubStartComplete(errorCode: Int, errorMsg: String?) {
    }

    /**
     * Only tips is used; msg, extraInfo and isRecvMsg are ignored. After the long toast, the
     * listener is asked to close.
     */
    override fun onRoomError(
        tips: String?,
        msg: String,
        extraInfo: String?,
        isRecvMsg: Boolean
    ) {
        ToastUtil2.show(tips, Toast.LENGTH_LONG)
        mWefListener?.get()?.onClose()
    }

    /**
     * Binds the joining user's main stream, marks it available, then has the engine refresh its
     * remote views.
     */
    override fun onUserEnter(userId: String?) {
        playUserStream(userId)
        engine.refreshRemoteViews()
    }

    /**
     * Stops the leaving user's main-stream view and marks it unavailable before the refresh, so
     * the refresh sees the user's stream as gone.
     */
    override fun onUserExit(userId: String?, reason: Int) {
        engine.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
        engine.onRemoteVideoChanged(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, false)
        engine.refreshRemoteViews()
    }

    override fun onRenderViewFirstFrame(userId: String?, streamType: Int, width: Int, height: Int) {
    }

    override fun onRecvCustomCmdMsg(userId: String?, cmdId: Int, seq: Int, message: ByteArray?) {
    }

    override fun onRecvSEIMsg(userId: String?, data: ByteArray?) {
    }

    override fun onNetworkQuality(
        localQuality: TRTCCloudDef.TRTCQuality?,
        remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?
    ) {
    }

    override fun onStatistics(statistics: TRTCStatistics?) {
    }

    override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
    }

    override fun onAudioRouteChanged(newRoute: Int, oldRoute: Int) {
    }

    override fun onConnectOtherRoom(userId: String?, errCode: Int, errMsg: String?) {
    }

    /**
     * Only reported to the engine; nothing for the sub stream is rendered here.
     */
    override fun onUserSubStreamAvailable(userId: String?, available: Boolean) {
        engine.onRemoteVideoChanged(userId,TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB,available)
    }

    /**
     * Media state is updated with true as the third argument, while the audio callback passes
     * false. When video becomes unavailable, nothing is stopped here; only the engine's records
     * change.
     */
    override fun onUserVideoAvailable(userId: String?, available: Boolean) {
        engine.updateUserMediaState(userId,available,true)

        engine.updateRemoteUsers(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,available)
        if (available) {
            playUserStream(userId)
            engine.markStreamPlaying(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, true)
        }

    }

    /**
     * Audio also binds the main-stream view. Here the state update comes after playback, the
     * reverse of the video callback's order.
     */
    override fun onUserAudioAvailable(userId: String?, available: Boolean) {

        if (available) {
            playUserStream(userId)
            engine.markStreamPlaying(userId, 0, false)
        }
        engine.updateUserMediaState(userId,available,false)
    }


    /**
     * Binds the user's main stream with a null view argument, then reports that stream to the
     * engine as available.
     */
    private fun playUserStream(userId: String?) {
        engine.setRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, null)
        engine.onRemoteVideoChanged(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, true)
    }

    /**
     * The end-of-live request goes out before the window is dismissed and the room is exited; its
     * result only reaches LivingInfoCallback's log line.
     */
    override fun onLiveStop() {
        GroupLiveService.getGroupLiveService().MarkEndAndGetLiveStat(engine.getLivingId(), LivingInfoCallback)
        FloatLiveWindowManager.getInstance().dismissView()
        engine.exitRoom()
    }


    /**
     * Always forwards with isRecvMsg true, although onRoomError ignores that flag.
     */
    override fun showErrorTips(tips: String?, msg: String) {
        onRoomError(tips, msg, null, true)
    }

    /**
     * Looks up the singleton on every access; subclasses may override it to supply another engine.
     */
    open val engine: LiveVideoEngine
        get() = LiveVideoEngine.getInstance()

    private val stateHelper: LiveStateUtil = LiveStateUtil()

    private val voipLifecycleListener: VoipLifecycle =
        object : VoipLifecycle() {
            override fun onStateChanged(event: VoipLifecycle.Event) {
                super.onStateChanged(event)
                // Gated on isActive(), so with the base false nothing past this line runs unless a
                // subclass overrides it.
                if (!isActive()) {
                    return
                }
                Logger3.log(TAG, "voipLifecycle onEvent:  - ${event.name}")
                // ON_STOP restores status 1 and resumes local preview; ON_START sets status 3 and
                // releases it. Any other event is only logged.
                if (event == VoipLifecycle.Event.ON_STOP) {
                    liveStatus = 1
                    startLocalPreview()
                } else if (event == VoipLifecycle.Event.ON_START) {
                    liveStatus = 3
                    stopLocalPreview()
                }
            }
        }

    private val screenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isActive()) {
                return
            }
            val action = intent.action
            Logger3.log(TAG, "mLockScreenReceiver onEvent: ", " - ", action)
            // Screen on resumes local preview and screen off stops it; other actions are ignored.
            if (TextUtils.equals(action, Intent.ACTION_SCREEN_ON)) {
                startLocalPreview()
            } else if (TextUtils.equals(action, Intent.ACTION_SCREEN_OFF)) {
                stopLocalPreview()
            }
        }
    }

    /**
     * Gates both the VoIP lifecycle handler and the screen receiver.
     */
    open fun isActive(): Boolean {
        return false
    }

    /**
     * Renders into whatever view the subclass returns, which may be null.
     */
    open fun startLocalPreview() {
        engine.startPreview(context, getLocalPreviewView())
    }

    open fun stopLocalPreview() {
        engine.stopLocalVideo()
    }
}
