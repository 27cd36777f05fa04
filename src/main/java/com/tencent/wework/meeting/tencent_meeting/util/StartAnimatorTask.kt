/*
 * Posted by dismiss to start the slide-out animator on the view's queue.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.animation.ValueAnimator

class StartAnimatorTask(private val animator: ValueAnimator) : Runnable {
    override fun run() {
        this.animator.start()
    }
}
