/*
 * Lets Java callers hand a Runnable to a GlobalScope coroutine without waiting for it to run.
 * Dispatchers.IO is used for background work and Dispatchers.Main for the main thread, and the
 * coroutine is not tied to any caller's lifecycle.
 */
package com.tencent.android.support.util

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object JavaCoroutine {
    @JvmStatic
    fun runOnBackground(runnable: Runnable) {
        GlobalScope.launch(Dispatchers.IO) {
            runnable.run()
        }
    }

    @JvmStatic
    fun runOnBackground(runnable: Runnable, name: String) {
        GlobalScope.launch(Dispatchers.IO + CoroutineName(name)) {
            runnable.run()
        }
    }

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {

        GlobalScope.launch(Dispatchers.Main) {
            runnable.run()
        }
    }
}
