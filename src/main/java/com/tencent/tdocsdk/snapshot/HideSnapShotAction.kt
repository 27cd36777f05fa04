/*
 * Runs the callback first, then releases the snapshot handle unless an activity was given and is
 * already finishing.
 */
package com.tencent.tdocsdk.snapshot

import android.app.Activity
import unnamed.SnapshotHandle

class HideSnapShotAction(
    private val callback: () -> Unit,
    private val activity: Activity?,
    private val snapshot: SnapshotHandle<*>?,
) : () -> Unit {
    override fun invoke() {
        callback.invoke()
        // Activity 未结束时才释放快照
        if (activity == null || !activity.isFinishing) {
            snapshot?.release()
        }
    }
}
