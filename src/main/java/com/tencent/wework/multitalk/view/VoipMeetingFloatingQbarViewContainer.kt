/*
 * Keeps a floating QR-code image and its hint view in step with the scan state that IBox reports
 * for one qrcodeType. A lifecycle owner drives it. On resume it subscribes to the meeting-event
 * topic and redraws. On pause and on destroy it unsubscribes. Matching events that arrive while it
 * is subscribed trigger a redraw on the main thread.
 */
package com.tencent.wework.multitalk.view

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.androidbox.api.IBox
import unnamed.TPFEventListener
import unnamed.ThreadUtil
import unnamed.ViewIds

class VoipMeetingFloatingQbarViewContainer(val qrcodeType: Int, val rootView: View?, val controlPanel: View? = null) :
    TPFEventListener, LifecycleObserver {

    fun findTipsView(): View? {
        // Returns null when rootView is null or has no view with that id, so every caller uses
        // safe calls.
        return rootView?.findViewById(ViewIds.floatingQbarTips)
    }

    fun findQrcodeImageView(): ImageView? {
        return rootView?.findViewById(ViewIds.qrcodeImage)
    }

    val isScanned: Boolean
        get() {
            return IBox.get().isScanned(qrcodeType)
        }

    fun isControlPanelShown(): Boolean {
        if (controlPanel == null) {
            return false
        }
        // The panel counts as shown only when it is not GONE and sits at translationX 0. A panel
        // slid sideways does not count, while an INVISIBLE panel at 0 still does.
        return controlPanel.visibility != View.GONE && controlPanel.translationX == 0f
    }

    val isFailSafeMode: Boolean
        get() {
            return IBox.get().isScanFailSafeMode(qrcodeType)
        }

    fun refreshView() {
        findQrcodeImageView()?.let { imageView ->
            val qrcodeBitmap = IBox.get().createAndroidBoxQRCodeBitmap(3)
            // A null bitmap leaves whatever image was set before in place.
            if (qrcodeBitmap != null) {
                imageView.setImageBitmap(qrcodeBitmap)
            }
        }

        // 更新提示显隐
        if (this.isScanned || isControlPanelShown()) {
            // The hint is hidden when the code is already scanned or the control panel covers the
            // area. Otherwise it appears only in fail-safe mode.
            findTipsView()?.visibility = View.GONE
        } else {
            findTipsView()?.visibility = if (this.isFailSafeMode) View.VISIBLE else View.GONE
        }
    }

    /**
     * 更新事件监听
     */

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        WwUtil.getEventCenter().subscribe(this, *arrayOf("topic_meeting_event"))
        // Redraws at once because events sent while paused were not received, so the scan state
        // may have changed in the meantime.
        refreshView()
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
            // Posts the redraw to the main thread, since Android views may only be touched there
            // and the callback thread is not assumed to be it.
            ThreadUtil.runOnMainThread {
                refreshView()
            }
        }
    }
}
