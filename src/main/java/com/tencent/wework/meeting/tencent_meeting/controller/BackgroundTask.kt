/*
 * Runnable whose run only dismisses the progress shown through ProgressDelegate.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import unnamed.ProgressDelegate

object BackgroundTask : Runnable {
    override fun run() {
        ProgressDelegate.dismissProgress()
    }
}
