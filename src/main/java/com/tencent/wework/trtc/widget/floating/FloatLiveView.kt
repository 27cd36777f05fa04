/*
 * Concrete floating live window: it inflates the layout, restarts local preview and polls the
 * server to check whether the live is still online. A main-looper Handler drives the polling: the
 * first check runs 200 ms after inflation. Each result either schedules the next check, ends the
 * live through onLiveStop, or stops polling. Taps reach the weakly held listener after a 50 ms
 * debounce. Detaching clears every pending handler message, so polling stops with the view.
 */
package com.tencent.wework.trtc.widget.floating

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.login.api.IAccount
import java.lang.ref.WeakReference
import kotlin.math.abs
import unnamed.FeatureSwitch2
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.Logger3
import unnamed.StringRes6

private const val TAG = "FloatLiveView"
/**
 * Handler message code for one online check; only one is kept queued, because every reschedule
 * removes the pending one first.
 */
private const val WHAT_CHECK_LIVING_ONLINE = 1001

open class FloatLiveView(
    context: Context?,
    roomId: Long = -1,
    userId: String = ""
) :
    BaseFloatLiveView(context), View.OnClickListener {

    interface Listener2 {
        fun onTap()

        fun onClose()
    }

    /**
     * Interval in seconds between online checks; the server's delaysec replaces it when it reports
     * status 1 or 3.
     */
    var lastDelay = 5 // 离线检测延时

    private var lastClickTime = 0L
    lateinit var liveTimeTv: TextView

    init {
        // Places the floating window 80 dp from its origin on the y axis when it is created.
        mWmLayoutParams.y = WwUtil.dip2px(80f)
    }

    lateinit var mHandler: Handler

    /**
     * The superclass registrations run first; the handler is created last, and the first online
     * check is posted 200 ms later.
     */
    override fun inflateView() {
        super.inflateView()
        inflateLayout()
        restartPreview()
        setOnClickListener(this)
        mHandler =
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    when (msg.what) {
                        // Message 103 calls the onLiveStart hook, which does nothing in this
                        // class.
                        103 -> onLiveStart()
                        WHAT_CHECK_LIVING_ONLINE -> checkLivingOnline()
                    }
                }
            }
        mHandler.sendEmptyMessageDelayed(WHAT_CHECK_LIVING_ONLINE, 200L)
    }

    open fun inflateLayout(): View {
        val rootView = LayoutInflater.from(context)
            .inflate(LayoutRes5.float_live_view_layout, this, true)
        videoLayout = rootView.findViewById(IdRes3.floating_video_layout)
        liveTimeTv = rootView.findViewById(IdRes3.float_live_time_tv)
        videoFrameLayout = rootView.findViewById(IdRes3.videoFrameLayout)
        return rootView
    }

    /**
     * Stopping local video first means startLocalPreview begins from a stopped state even if a
     * preview was already running.
     */
    open fun restartPreview() {
        engine.stopLocalVideo()
        startLocalPreview()
    }

    open fun onLiveStart() {

    }


    override fun getLocalPreviewView(): TXCloudVideoView? {
        return videoLayout
    }


    /**
     * lastClickTime is updated even for ignored taps. For example, with taps at 1000, 1030 and
     * 1100 ms, the second tap is dropped (30 ms gap) and the third passes (70 ms). abs also
     * filters a clock that moved backwards by less than 50 ms.
     */
    override fun onClick(v: View?) {
        val cTime = System.currentTimeMillis()
        val dTime = cTime - lastClickTime
        lastClickTime = cTime
        Logger3.log(TAG, "dTime: ", dTime)
        if (abs(dTime) < 50L) {
            //过滤掉短时间内重复请求
            return
        }
        mWefListener?.get()?.onTap()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // mHandler is lateinit, so detaching before inflateView ran throws when it is read; the
        // catch logs that case instead of crashing.
        try {
            mHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            Logger3.log(TAG, "onDetachedFromWindow: " + e.message)
        }
        Logger3.log(TAG, "onDetachedFromWindow:", )
    }


    fun setFloatVideoLayoutListener(listener: Listener2?) {
        // Passing null clears the listener, so later taps and closes are dropped.
        mWefListener = if (listener == null) null else WeakReference(listener)
    }

    /**
     * The pending check is removed before the new one is posted, so checks never pile up. For
     * example, lastDelay 5 posts the next check in 5000 ms; the Long multiplier keeps the product
     * in Long.
     */
    open fun scheduleOnlineCheck() {
        mHandler.removeMessages(WHAT_CHECK_LIVING_ONLINE)
        mHandler.sendEmptyMessageDelayed(WHAT_CHECK_LIVING_ONLINE, lastDelay * 1000L)
    }

    /**
     * The feature switch picks which time string to show, keyed on the live category; a missing
     * config checks category 0.
     */
    override fun refreshLiveTime() {
        val config: GroupliveCgi.LivingConfig? = engine.getLivingConfig()
        if (FeatureSwitch2.isEnabled(config?.liveCategory ?: 0)) {
            liveTimeTv.text = WwUtil.getString(StringRes6.trtc_tips_time, engine.getLiveTimeString())
        } else {
            liveTimeTv.text = WwUtil.getString(StringRes6.live_tips_time, engine.getLiveTimeString())
        }
    }


    /**
     * The request identifies the current account and live, reports the view's liveStatus, and
     * marks the caller as not a watcher.
     */
    open fun checkLivingOnline() {
        Logger3.trace(TAG, "checkLivingOnlineInfo()", engine.getLivingId())

        val req = GroupliveCgi.GetLivingOnlineReq()
        req.corpid = IAccount.get().corpId
        req.id = IAccount.get().vid
        req.livingid = engine.getLivingId()
        req.livingStatus = liveStatus
        req.isWatcher = false
        GroupLiveService.getGroupLiveService().GetLivingOnline(req,
            object : GroupLiveService.IGetLiveOnlineRspCallback {
                override fun onResult(
                    s: Int,
                    method: String?,
                    p2: GroupliveCgi.GetLivingOnlineRsp?
                ) {
                    Logger3.trace(
                        TAG,
                        "checkLivingOnlineInfo()->GetLivingOnline()->onResult:",
                        s,
                        method,
                        p2 != null
                    )
                    // A failure or an empty response retries after lastDelay. Status 1 or 3 adopts
                    // the server's delay. Status 4 to 8 ends the live with no further check. Any
                    // other status schedules nothing, so polling stops. A result that arrives
                    // after the view has detached schedules nothing either.
                    if (!isAttachedToWindow) {
                        return
                    }
                    if (s == 0) {
                        if (p2 == null) {
                            scheduleOnlineCheck()
                        } else {
                            Logger3.trace(
                                TAG,
                                "checkLivingOnlineInfo()->GetLivingOnline()->onResult:",
                                p2.delaysec,
                                p2.total,
                                WwUtil.toLogString(p2.watchers),
                                p2.maxSeq, p2.livingStatus
                            )
                            when (p2.livingStatus) {
                                4, 5, 6, 7, 8 -> {
                                    onLiveStop()
                                }

                                1, 3 -> {
                                    // Storing delaysec means later failures also retry at the
                                    // server's pace. For example, delaysec 10 schedules the next
                                    // check in 10000 ms, and a later failure retries after 10 s
                                    // instead of 5.
                                    lastDelay = p2.delaysec
                                    mHandler.removeMessages(WHAT_CHECK_LIVING_ONLINE)
                                    mHandler.sendEmptyMessageDelayed(
                                        WHAT_CHECK_LIVING_ONLINE,
                                        p2.delaysec * 1000L
                                    )
                                }
                            }
                        }
                    } else {
                        scheduleOnlineCheck()
                    }
                }
            })
    }


}
