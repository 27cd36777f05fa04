/*
 * Network success callback for an email icon load. It first reports the final email list to every
 * SyncPhotoWatcher, then calls onLoadSuccess with that same list on each callback in the supplied
 * list, in order.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.model.mail.watcher.SyncPhotoWatcher
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import moai.core.watcher.Watchers
import unnamed.NetworkCallbacks

internal class EmailIconLoadSuccessCallback(private val finalEmailList: ArrayList<String>, private val tmpLoadEmailIconCallbackList: ArrayList<XMailPrivateProtocolManager.LoadEmailIconCallback>) : NetworkCallbacks.SuccessCallback {
    override fun run(request: QMNetworkRequest?, response: QMNetworkResponse?) {
        // Watchers are notified even when the callback list is empty.
        Watchers.of(SyncPhotoWatcher::class.java).onSuccess(finalEmailList)
        for (loadEmailIconCallback in tmpLoadEmailIconCallbackList) {
            loadEmailIconCallback.onLoadSuccess(finalEmailList)
        }
    }
}
