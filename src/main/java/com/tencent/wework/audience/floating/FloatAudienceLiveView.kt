/*
 * Runs the floating live window for a viewer, on top of FloatLiveView, and delegates all media and
 * mic state to the LiveAudienceEngine singleton. The group-live observer is registered when the
 * view inflates and removed when it detaches. While registered, mic push messages can end the
 * viewer's mic session or mark the live as ended. onLiveStart polls the server for mic status, and
 * checkLivingOnline polls for live status; each reschedules itself through mHandler messages 103
 * and 1001. Remote streams are split by index: the current user's stream 0 goes to videoLayout and
 * stream 2 goes to shareVideoView.
 */
package com.tencent.wework.audience.floating

import android.content.Context
import android.os.Bundle
import android.view.View
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.foundation.observer.IGroupLiveServiceObserver
import com.tencent.wework.trtc.widget.floating.FloatLiveView
import unnamed.AccountProvider
import unnamed.FloatLiveWindowManager
import unnamed.IdRes3
import unnamed.LiveAudienceEngine
import unnamed.LiveVideoEngine
import unnamed.Logger2
import unnamed.Logger3
import unnamed.StringRes6
import unnamed.StringUtil3

class FloatAudienceLiveView(context: Context?, roomId: Long, userId: String) : FloatLiveView(context, roomId, userId), ITXLivePlayListener {
    /**
     * Set only in inflateLayout and used only through safe calls, so before inflation the
     * visibility changes are skipped and setRemoteView receives null.
     */
    private var shareVideoView: TXCloudVideoView? = null

    val TAG = "FloatAudienceLiveView"

    /**
     * Each inflateView adds this observer and each onDetachedFromWindow removes it, so pushes are
     * handled only between those two calls.
     */
    private val groupLiveObserver = object: IGroupLiveServiceObserver {
        override fun OnGroupLiveMicPush(bytes: ByteArray?) {
            Logger3.info(TAG, "OnGroupLiveMicPush" + WwUtil.bytesToString(bytes))
            try {
                // Malformed or null bytes make parseFrom throw, and the catch below only logs the
                // error, so a bad push changes no state.
                val pushMessage = GroupliveCgi.MICPushMessage.parseFrom(bytes)
                val userId = engine.getSelfId()
                Logger3.info(TAG, "OnGroupLiveMicPush: ${pushMessage.pushType} - $userId")
                when(pushMessage.pushType) {
                    3 -> {
                        // Only a push whose sdkUserid equals this viewer's own id acts; the same
                        // push type for another user is logged and ignored.
                        if (StringUtil3.fromBytes(pushMessage.sdkUserid) == userId) {
                            // 用户别下麦
                            LiveAudienceEngine.getInstance().micStatus = 0
                            leaveRoom()
                        }
                    }
                    // This branch stays in the room: it stops the stream, shows the ended text and
                    // cancels message 1001, so the online-status poll stops.
                    4 -> {
                        // 直播结束
                        LiveAudienceEngine.getInstance().setEnded(true)
                        engine.stopStream()
                        liveTimeTv.text = WwUtil.getString(StringRes6.live_ended)
                        mHandler.removeMessages(1001)
                    }
                }
                Logger3.info(TAG, "receive push data ", pushMessage)
            } catch (e: Exception) {
                Logger2.error(TAG, e)
            }
        }

        override fun OnLiveStudentOnlineDataChange(bytes: ByteArray?) {
        }

        override fun OnLiveBarConfigMayChange() {
        }
    }

    /**
     * Seconds between mic-status checks. A positive delaysec from the server replaces it and
     * persists: if the server returns 10 and later 0, checks keep running every 10 seconds.
     */
    private var micCheckDelaySec = 5

    /**
     * Always the singleton, so engine and LiveAudienceEngine.getInstance() refer to the same
     * object throughout this class.
     */
    override val engine: LiveVideoEngine
        get() = LiveAudienceEngine.getInstance()

    override fun isActive(): Boolean {
        return LiveAudienceEngine.getInstance().isOnMic()
    }

    /**
     * Only the current user's camera stream, index 0, is bound to or unbound from videoLayout; any
     * other user's stream is handled only by the superclass.
     */
    override fun onUserVideoAvailable(userId: String?, available: Boolean) {
        super.onUserVideoAvailable(userId, available)

        if (LiveAudienceEngine.getInstance().isCurrentUser(userId)) {
            if (available) {
                LiveAudienceEngine.getInstance().setRemoteView(userId, 0, videoLayout)
            } else {
                LiveAudienceEngine.getInstance().stopRemoteView(userId, 0)
            }
        }
    }

    /**
     * Acts only for the current user's sub stream, index 2. When no current user exists it returns
     * before touching shareVideoView.
     */
    override fun onUserSubStreamAvailable(userId: String?, available: Boolean) {
        super.onUserSubStreamAvailable(userId, available)
        val engine = LiveAudienceEngine.getInstance()
        val currentUser = engine.getCurrentUser() ?: return
        if (currentUser.userId != userId) {
            return
        }
        if (available) {
            shareVideoView?.visibility = View.VISIBLE
            // The share user is recorded before binding so restartPreview can rebind the same
            // stream later. On removal the order is reversed: unbind first, then clear.
            LiveAudienceEngine.getInstance().setShareRemoteUser(LiveVideoEngine.ShareUser(userId, 2))
            LiveAudienceEngine.getInstance().setRemoteView(userId, 2, shareVideoView)
        } else {
            shareVideoView?.visibility = View.GONE
            LiveAudienceEngine.getInstance().stopRemoteView(userId, 2)
            LiveAudienceEngine.getInstance().setShareRemoteUser(null)
        }

    }

    override fun inflateLayout(): View {
        val rootLayout =  super.inflateLayout()
        // Must run after super.inflateLayout, because the view is looked up in the root that call
        // returns.
        shareVideoView = rootLayout.findViewById(IdRes3.share_video_view)
        return rootLayout
    }

    /**
     * A viewer has no local camera preview, so none is offered to the superclass.
     */
    override fun getLocalPreviewView(): TXCloudVideoView? {
        return null
    }

    override fun inflateView() {
        super.inflateView()
        GroupLiveService.getGroupLiveService().addObserver(groupLiveObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        GroupLiveService.getGroupLiveService().removeObserver(groupLiveObserver)
    }

    /**
     * Does not call super; it dismisses the floating window and destroys the engine, which ends
     * playback for this view.
     */
    override fun onLiveStop() {
        FloatLiveWindowManager.getInstance().dismissView()
        engine.destroy()
    }

    /**
     * After the superclass starts, asks the server whether this viewer is still on mic. Nothing is
     * requested when the living id is zero or negative.
     */
    override fun onLiveStart() {
        super.onLiveStart()

        val getMicStatusReq = GroupliveCgi.GetMICStatusReq()
        if (engine.getLivingId() <= 0) {
            return
        }
        getMicStatusReq.livingId = engine.getLivingId()
        getMicStatusReq.sdkUserid = StringUtil3.toBytes(engine.getSelfId())
        GroupLiveService.getGroupLiveService().GetMICStatus(
            getMicStatusReq,
            object : GroupLiveService.IGetMICStatusRspCallback {
                override fun onResult(
                    errCode: Int,
                    serverCode: Int,
                    errMsg: String?,
                    rsp: GroupliveCgi.GetMICStatusRsp?
                ) {
                    Logger2.debug(
                        TAG, "GetMICStatus ",
                        "errCode ", errCode,
                        "serverCode ", serverCode,
                        "micStatus ", rsp?.micStatus ?: ""
                    )
                    if (errCode == 0 && rsp != null) {
                        // Any mic status other than 5 resets the engine's mic status to 0 and
                        // leaves the room.
                        if (5 != rsp.micStatus) {
                            Logger2.debug(TAG, "checkMicStatus, off mic: ", rsp.micStatus)
                            LiveAudienceEngine.getInstance().micStatus = 0
                            leaveRoom()
                        }
                        // 设置下一次请求时间
                        val delaysec = rsp.delaysec
                        if (delaysec > 0) {
                            micCheckDelaySec = delaysec
                        }
                        // Removing the message before posting keeps at most one pending 103. With
                        // delaysec 10, it is posted 10 × 1000 = 10000 ms later.
                        mHandler.removeMessages(103)
                        mHandler.sendEmptyMessageDelayed(
                            103,
                            micCheckDelaySec.toLong() * 1000
                        )
                    } else {
                        // On an error or a missing response, the last known delay is reused, so
                        // polling continues at the previous rate.
                        mHandler.removeMessages(103)
                        mHandler.sendEmptyMessageDelayed(
                            103,
                            micCheckDelaySec.toLong() * 1000
                        )
                    }
                }
            }
        )
    }

    /**
     * Callers set micStatus before calling this. Clearing micAllowed also changes the status text
     * that checkLivingOnline shows for status 1.
     */
    private fun leaveRoom() {
        LiveAudienceEngine.getInstance().micAllowed = false
        mHandler.removeMessages(103)
        engine.exitRoom()
    }

    /**
     * Rebinds video after the window is re-shown. While on mic, the superclass preview restarts
     * first.
     */
    override fun restartPreview() {
        if (LiveAudienceEngine.getInstance().isOnMic()) {
            super.restartPreview()
        }

        if (LiveAudienceEngine.getInstance().isMediaFilePlaying()) {
            // 媒体文件播放的情况
            LiveAudienceEngine.getInstance().playMediaFile(engine.getLivingId(), null, videoLayout, this)
        } else {
            val currentUser = LiveAudienceEngine.getInstance().getCurrentUser()
            val shareRemoteUser = LiveAudienceEngine.getInstance().getShareRemoteUser()
            Logger3.info(TAG, "resumeVideo " + currentUser + "  shareRemoteUser：" + shareRemoteUser?.userId)
            // The share view is shown only when a share user was recorded by
            // onUserSubStreamAvailable; otherwise it is hidden.
            if (shareRemoteUser != null) {
                shareVideoView?.visibility = View.VISIBLE
                LiveAudienceEngine.getInstance().setRemoteView(shareRemoteUser.userId, shareRemoteUser.streamIndex, shareVideoView)
            } else {
                shareVideoView?.visibility = View.GONE
            }
            if (currentUser != null) {
                LiveAudienceEngine.getInstance().setRemoteView(currentUser.userId, currentUser.streamIndex, videoLayout)
            }
            // Restarts the mic-status poll, because leaveRoom or a detach may have cancelled
            // message 103.
            if (LiveAudienceEngine.getInstance().isOnMic()) {
                onLiveStart()
            }
        }
    }

    /**
     * Asks the server for the live's state as a watcher and updates the status text, the video
     * frame and the next poll from the result.
     */
    override fun checkLivingOnline() {
        Logger3.debug(TAG, "checkLivingOnlineInfo()", engine.getLivingId())
        val req = GroupliveCgi.GetLivingOnlineReq()
        req.corpid = AccountProvider.get().corpId
        req.id = AccountProvider.get().vid
        req.livingid = engine.getLivingId()
        req.livingStatus = liveStatus
        req.isWatcher = true
        GroupLiveService.getGroupLiveService().GetLivingOnline(req,
        object : GroupLiveService.IGetLiveOnlineRspCallback {
            override fun onResult(
                errCode: Int,
                errMsg: String?,
                rsp: GroupliveCgi.GetLivingOnlineRsp?
            ) {
                Logger3.debug(
                    TAG,
                    "checkLivingOnlineInfo()->GetLivingOnline()->onResult:",
                    errCode, errMsg, rsp != null
                )
                // A result that arrives after the view has detached schedules nothing.
                if (!isAttachedToWindow) {
                    return
                }
                if (errCode == 0) {
                    if (rsp != null) {
                        Logger3.debug(
                            TAG,
                            "checkLivingOnlineInfo()->GetLivingOnline()->onResult:",
                            rsp.delaysec, rsp.total, WwUtil.sizeOf(rsp.watchers), rsp.maxSeq, rsp.livingStatus
                        )
                        // 4, 5, 6, 7, 8 值都是不在直播了，直接关闭直播
                        when (rsp.livingStatus) {
                            // These statuses close the window through onLiveStop and schedule no
                            // further check.
                            4, 5, 6, 7, 8 -> {
                                onLiveStop()
                                return
                            }
                            1, 3 -> {
                                // Statuses 1 and 3 keep polling at the server's interval: with
                                // delaysec 15, message 1001 is posted 15000 ms later.
                                lastDelay = rsp.delaysec
                                mHandler.removeMessages(1001)
                                mHandler.sendEmptyMessageDelayed(
                                    1001,
                                    (rsp.delaysec * 1000).toLong()
                                )
                                when (rsp.livingStatus) {
                                    1 -> {
                                        if (LiveAudienceEngine.getInstance().micAllowed) {
                                            liveTimeTv.text = WwUtil.getString(StringRes6.live_on_mic)
                                        } else {
                                            // When the viewer is not allowed on mic, the current
                                            // speaker's display name is shown instead, or an empty
                                            // name when there is no current user.
                                            liveTimeTv.text = WwUtil.formatString(StringRes6.live_speaker, LiveAudienceEngine.getInstance().getCurrentUser()?.displayName ?: "")
                                        }
                                        videoFrameLayout.visibility = View.VISIBLE
                                    }
                                    3 -> {
                                        liveTimeTv.text = WwUtil.getString(StringRes6.live_paused)
                                        videoFrameLayout.visibility = View.GONE
                                    }
                                }
                            }
                            // Cancels the poll and shows the stopped text, but keeps the window
                            // and the stream.
                            2 -> {
                                mHandler.removeMessages(1001)
                                liveTimeTv.text = WwUtil.getString(StringRes6.live_stopped)
                            }
                            // Handles the ended state like push type 4 in the observer.
                            999 -> {
                                // 直播结束
                                LiveAudienceEngine.getInstance().setEnded(true)
                                engine.stopStream()
                                liveTimeTv.text = WwUtil.getString(StringRes6.live_ended)
                                mHandler.removeMessages(1001)
                            }
                        }
                    } else {
                        // 未处理情况
                        scheduleOnlineCheck()
                    }
                } else {
                    // A non-zero error code is retried through scheduleOnlineCheck. A status
                    // matching no branch above schedules nothing, so polling stops.
                    scheduleOnlineCheck()
                }
            }
        })
    }

    /**
     * Play events from media-file playback are only logged.
     */
    override fun onPlayEvent(p0: Int, p1: Bundle?) {
        Logger3.info(TAG, "p0 $p0 p1: $p1")
    }

    override fun onNetStatus(p0: Bundle?) {

    }

    override fun startLocalPreview() {
    }
}
