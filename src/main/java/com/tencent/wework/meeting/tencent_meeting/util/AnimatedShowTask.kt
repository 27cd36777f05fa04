/*
 * Posted onto the view after show adds it: starts the slide-in animator, then has the window's
 * main-looper handler run DelayedShowTask after showTime milliseconds.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.animation.ValueAnimator
import android.content.Context
import android.view.View

class AnimatedShowTask(
    val window: FloatWindow,
    private val animator: ValueAnimator,
    val view: View,
    val context: Context,
    val duration: Long,
    private val showTime: Long,
) : Runnable {

    override fun run() {
        animator.start()
        window.getHandler().postDelayed(DelayedShowTask(this), showTime)
    }
}
