/*
 * Routes network errors from the forced email-photo load to the registered SyncPhotoWatcher,
 * passing the error through unchanged and ignoring request and response.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.model.mail.watcher.SyncPhotoWatcher
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse

import moai.core.watcher.Watchers

import unnamed.NetworkCallbacks

object ForceLoadEmailPhotoErrorCallback : NetworkCallbacks.ErrorCallback {
    override fun run(request: QMNetworkRequest?, response: QMNetworkResponse?, err: QMNetworkError?) {
        Watchers.get(SyncPhotoWatcher::class.java).onError(err)
    }
}
