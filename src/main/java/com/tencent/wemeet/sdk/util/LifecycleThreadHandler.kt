/*
 * Owns a background HandlerThread and a Handler on its looper. Both are created at construction
 * and torn down when the owner reaches ON_DESTROY.
 */
package com.tencent.wemeet.sdk.util

import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class LifecycleThreadHandler(private val owner: LifecycleOwner, callback: Handler.Callback? = null) :
    LifecycleObserver {

    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null

    init {
        owner.lifecycle.addObserver(this)
        handlerThread = HandlerThread("LifecycleHandlerThread").also { it.start() }
        // The thread is started on the line above first because its looper exists only once the
        // thread runs.
        handler = handlerThread?.looper?.run { Handler(this, callback) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        owner.lifecycle.removeObserver(this)
        // Pending work is removed first, and then the looper is told to quit, so nothing queued
        // still runs.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        handlerThread?.quitSafely()
        handlerThread = null
    }
}
