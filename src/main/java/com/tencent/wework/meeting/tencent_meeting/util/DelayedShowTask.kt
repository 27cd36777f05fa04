/*
 * Dismisses the window once showTime has passed, unless a tap or fling already set its shown flag
 * first.
 */
package com.tencent.wework.meeting.tencent_meeting.util

class DelayedShowTask(private val task: AnimatedShowTask) : Runnable {
    override fun run() {
        val floatWindowView = task.view
        if (task.window.isShown()) {
            return
        }
        task.window.setShown(true)
        FloatWindow.dismissWindow(task.window, floatWindowView, task.context, task.duration)
    }
}
