/*
 * Starts main-thread coroutines bound to a view through a tag that holds the latest Job, so each
 * new launch replaces the one before it.
 */
package com.tencent.wemeet.uikit.util

import android.view.View
import com.tencent.wemeet.uikit.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object UiKitCoroutineUtil {

    /**
     * 在主线程中执行协程，并在view中缓存这个Job，下次view再次子调用launch时会先将上次的任务取消
     */
    @JvmStatic
    fun launch(view: View, block: suspend CoroutineScope.() -> Unit) {
        val tag = view.getTag(R.id.wm_uikit_coroutine_job)

        // The tag may hold anything or nothing. Only a Job is cancelled, and one that has already
        // finished is left as it is.
        if (tag is Job) {
            val lastJob = tag as Job

            if (lastJob.isActive) {
                lastJob.cancel()
            }
        }
        // Each call builds a fresh MainScope, and the Job saved in the tag is the handle the next
        // call uses to cancel it.
        view.setTag(R.id.wm_uikit_coroutine_job, MainScope().launch(block = block))
    }

}
