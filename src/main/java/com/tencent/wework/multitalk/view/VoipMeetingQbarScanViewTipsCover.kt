/*
 * Shows a tips cover on the scan view once IBox reports the given qrcodeType as scanned, and hides
 * it otherwise. Lifecycle callbacks subscribe to the meeting-event topic on resume and unsubscribe
 * on pause and destroy. Visibility is recomputed on resume and whenever a matching event arrives.
 */
package com.tencent.wework.multitalk.view

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.androidbox.api.IBox
import unnamed.TPFEventListener
import unnamed.ThreadUtil
import unnamed.ViewIds

class VoipMeetingQbarScanViewTipsCover(val qrcodeType: Int, val rootView: View?) : TPFEventListener, LifecycleObserver {

    fun findTipsView(): View? {
        // Returns null when rootView is null or lacks the view, and then refreshVisibility does
        // nothing.
        return rootView?.findViewById(ViewIds.scanTipsCover)
    }

    val isScanned: Boolean
        get() {
            return IBox.get().isScanned(qrcodeType)
        }

    fun refreshVisibility() {
        // This is the reverse of the floating container's hint. Here the cover appears only after
        // a scan.
        if (this.isScanned) {
            findTipsView()?.visibility = View.VISIBLE
        } else {
            findTipsView()?.visibility = View.GONE
        }
    }

    /**
     * 更新事件监听
     */

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        WwUtil.getEventCenter().subscribe(this, *arrayOf("topic_meeting_event"))
        // Recomputes immediately because events sent during the pause were missed.
        refreshVisibility()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        WwUtil.getEventCenter().unsubscribe(this, *arrayOf("topic_meeting_event"))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        WwUtil.getEventCenter().unsubscribe(this, *arrayOf("topic_meeting_event"))
    }

    /**
     * TPFEventListener 回调
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        // 会议事件 7、8、9 时在主线程刷新
        if ("topic_meeting_event" == topic &&
            (msgCode == 7
                    || msgCode == 8
                    || msgCode == 9)
        ) {
            // View visibility is changed only on the main thread, whichever thread delivered the
            // event.
            ThreadUtil.runOnMainThread {
                refreshVisibility()
            }
        }
    }
}
