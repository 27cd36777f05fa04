/*
 * Runnable that passes the given, possibly null, activity info to
 * UIController.instance.showActivity when it runs.
 */
package com.tencent.wework.apm.ui

import unnamed.ActivityInfo as ActivityInfo2

internal class BlockInfoReporter(private val activityInfo: ActivityInfo2?) : Runnable {
    override fun run() {
        UIController.instance.showActivity(activityInfo)
    }
}
