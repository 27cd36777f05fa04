/*
 * When run, starts the big-attachment download task captured at construction.
 */
package com.tencent.qqmail.activity.readmail.ui

import unnamed.BigAttachDownloadTask

internal class StartTaskRunnable(task:BigAttachDownloadTask) : Runnable {
    private var task:BigAttachDownloadTask = task
    override fun run() {
        task.start()
    }
}
