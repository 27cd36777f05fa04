/*
 * Shortcuts that build a handler tied to the receiver's lifecycle: one on a given looper, by
 * default the main one, or one on its own thread.
 */
package com.tencent.wemeet.sdk.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.lifecycleHandler(
    looper: Looper = Looper.getMainLooper(),
    callback: Handler.Callback? = null
): LifecycleHandler {
    return LifecycleHandler(this, looper, callback)
}

fun LifecycleOwner.lifecycleHandlerThread(callback: Handler.Callback? = null): LifecycleThreadHandler {
    return LifecycleThreadHandler(this, callback)
}
