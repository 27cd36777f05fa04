/*
 * Reports progress by passing the manager's requestCounter and successCounter values, plus this
 * action's finish flag, to the manager's callback.
 */
package com.tencent.wework.setting.controller

import unnamed.CacheManager

class CallUpdateUiAction(
    private val cacheManager: CacheManager,
    private val finish: Boolean,
) {

    fun run() {

        val completeCount = cacheManager.requestCounter.get()
        val totalSize = cacheManager.successCounter.get()

        cacheManager.callback.invoke(completeCount, totalSize, finish)
    }

}
