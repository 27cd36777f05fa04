/*
 * Network error callback for an email icon load. It first reports the error to every
 * SyncPhotoWatcher, then calls onLoadError on each callback in the supplied list, in list order.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.model.mail.watcher.SyncPhotoWatcher
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import moai.core.watcher.Watchers
import unnamed.NetworkCallbacks

internal class EmailIconLoadErrorCallback(private val tmpLoadEmailIconCallbackList: ArrayList<XMailPrivateProtocolManager.LoadEmailIconCallback>) : NetworkCallbacks.ErrorCallback {
    override fun run(request: QMNetworkRequest?, response: QMNetworkResponse?, error: QMNetworkError?) {
        // Watchers are told before the individual callbacks; the error argument is nullable and is
        // forwarded as received.
        Watchers.of(SyncPhotoWatcher::class.java).onError(error)
        for (loadEmailIconCallback in tmpLoadEmailIconCallbackList) {
            loadEmailIconCallback.onLoadError()
        }
    }
}
