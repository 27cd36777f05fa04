/*
 * Runs a live-stream timer from owner-model events. Once the view is bound, LIVE_TIMER_START
 * starts the timer and LIVE_TIMER_STOP stops it, with this block as the listener. Destroying the
 * activity attached in bindView also stops it. When the timer reports a stop through
 * TimerListener, the block posts LIVE_TIMER_STOPPED back to the model.
 */
package com.tencent.wework.trtc.anchor.block

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.tencent.wework.common.views.ViewLifecycleCallback
import unnamed.ConstKeys
import unnamed.LiveStateUtil
import unnamed.ViewBlock

internal class LiveTimerBlock : ViewBlock(), LiveStateUtil.TimerListener {

    private var timer: LiveStateUtil = LiveStateUtil()

    private val lifecycleCallback = object : ViewLifecycleCallback() {
        override fun shouldSkipLifecycle(): Boolean {
            return false
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            super.onActivityCreated(activity, savedInstanceState)
        }

        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            super.onActivityDestroyed(activity)
            // Stops the timer on activity destruction even when no LIVE_TIMER_STOP event was
            // observed.
            timer.stop(this@LiveTimerBlock)
        }
    }

    override fun onViewBound() {
        super.onViewBound()
        ownerModel?.getObservable(ConstKeys.LIVE_TIMER_START)?.observe(Observer {
            timer.start(this@LiveTimerBlock, true)
        })
        ownerModel?.getObservable(ConstKeys.LIVE_TIMER_STOP)?.observe(Observer {
            timer.stop(this@LiveTimerBlock)
        })
    }

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        lifecycleCallback.attach(rootView)
    }

    override fun notifyTimerStop() {
        // The timer calls this through TimerListener; if there is no owner model, nothing is
        // posted.
        ownerModel?.post(ConstKeys.LIVE_TIMER_STOPPED)
    }
}
