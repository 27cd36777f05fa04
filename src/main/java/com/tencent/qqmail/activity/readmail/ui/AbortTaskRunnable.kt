/*
 * Aborts the big-attachment download task held in a shared Ref box, reading the box only when run,
 * so it acts on whatever task was stored last.
 */
package com.tencent.qqmail.activity.readmail.ui

import kotlin.jvm.internal.Ref
import unnamed.BigAttachDownloadTask

internal class AbortTaskRunnable (ref: Ref.ObjectRef<BigAttachDownloadTask>): Runnable {
    private  val ref: Ref.ObjectRef<BigAttachDownloadTask> = ref
    override fun run() {
        ref.element.abort()
    }

}
