/*
 * Holds a process-wide coroutine scope that launch starts coroutines in and that cancel tears down
 * and replaces with a fresh scope.
 */
package com.tencent.weworklocal.foundation.logic

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.Logger

object GlobalScopeForLocal {

    const val TAG = "GlobalScopeForLocal"

    /**
     * The root is a plain Job with no dispatcher, so coroutines run on Dispatchers.Default unless
     * context supplies one. An uncaught failure in one child cancels the root and all its
     * siblings.
     */
    var coroutineScope: CoroutineScope = CoroutineScope(Job())

    @JvmStatic
    fun cancel() {
        Logger.log(TAG, "cancel")
        coroutineScope.cancel("manual cancel!")
        // The replacement must come after cancelling, because a cancelled scope would cancel every
        // later launch immediately.
        coroutineScope = CoroutineScope(Job())
    }

    @JvmStatic
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = coroutineScope.launch(context = context, start = start, block = block)
}
