/*
 * Lets Java callers run a Runnable on the IO dispatcher in GlobalScope, with no lifecycle or
 * caller able to cancel it.
 */
package com.tencent.wework.common.utils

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
}
