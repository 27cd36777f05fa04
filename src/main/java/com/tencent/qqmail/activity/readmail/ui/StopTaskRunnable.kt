/*
 * Aborts whichever download task the shared Ref box holds at run time, the same as
 * AbortTaskRunnable.
 */
package com.tencent.qqmail.activity.readmail.ui

import kotlin.jvm.internal.Ref
import unnamed.BigAttachDownloadTask

internal class StopTaskRunnable (ref: Ref.ObjectRef<BigAttachDownloadTask>): Runnable {
    private  val ref:Ref.ObjectRef<BigAttachDownloadTask> = ref
    override fun run() {
        ref.element.abort()

    }

}
