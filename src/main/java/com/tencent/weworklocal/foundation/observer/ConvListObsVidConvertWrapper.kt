/*
 * Converts vids in a batch of added conversations on a main-thread coroutine, then passes the
 * conversations that remain to the callback. For a non-null batch the caller returns at once. A
 * 15-second watchdog only logs if conversion runs long, and conversations with null info are
 * dropped before the callback.
 */
package com.tencent.weworklocal.foundation.observer

import com.tencent.wework.foundation.model.Conversation
import com.tencent.weworklocal.foundation.utils.VidConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.Logger
import unnamed.ThreadUtil

private const val TAG = "ConvListObsVidConvertWrapper"

fun convertVidOnAddConversations(convs: Array<Conversation>?, callback: IConvertVidConversationsCallback) {
    // 判断是否为空
    if (convs != null) {
        launch {
            val task = Runnable {
                Logger.warn(
                    TAG,
                    "[converSaasData]onAddConversations convertVid do not callback after 15 seconds!!!"
                )
            }
            // The warning fires only if conversion takes longer than 15000 ms, because it is
            // removed as soon as the converter returns.
            ThreadUtil.postDelayed(task, 15000)
            Logger.info(TAG, "[converSaasData]onAddConversations start")
            val startTime = System.currentTimeMillis()
            // 确保在VidConverter执行完毕后再执行此行代码之后的操作
            VidConverter.convertVidToLocalForConversations(convs)
            val cost = System.currentTimeMillis() - startTime
            ThreadUtil.removeCallbacks(task)
            Logger.info(TAG, "[converSaasData]onAddConversations cost time", cost)
            // 过滤掉info为null的会话后再回调
            convs.filter {
                // apply returns the Boolean unchanged, so the predicate also logs each dropped
                // entry; for 5 conversations with 2 null infos, the callback gets 3.
                return@filter (it.info != null).apply {
                    if (!this) {
                        Logger.warn("[converSaasData]onAddConversations it.info == null")
                    }
                }
            }.toTypedArray().also {
                Logger.info(
                    TAG,
                    "[converSaasData]onAddConversations convs size=${convs.size}, filtered size=${it.size}"
                )
                callback.onResult(it)
            }
        }
    } else {
        // A null batch goes straight to the callback on the caller's thread, with no coroutine and
        // no filtering.
        callback.onResult(convs)
    }
}

/**
 * Runs the block on Dispatchers.Main through GlobalScope, so it is bound to no lifecycle.
 */
fun launch(block: suspend CoroutineScope.() -> Unit) {
    GlobalScope.launch(Dispatchers.Main, block = block)
}
