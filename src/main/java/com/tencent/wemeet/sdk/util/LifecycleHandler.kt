/*
 * A Handler tied to a lifecycle owner. It registers itself as an observer on construction. On
 * ON_DESTROY it unregisters and removes every pending callback and message, so none run after the
 * owner is destroyed.
 */
package com.tencent.wemeet.sdk.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class LifecycleHandler(
    private val owner: LifecycleOwner,
    looper: Looper = Looper.getMainLooper(),
    callback: Handler.Callback? = null
) :
    Handler(looper, callback), LifecycleObserver {

    init {
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        owner.lifecycle.removeObserver(this)
        removeCallbacksAndMessages(null)
    }
}
