/*
 * Wraps one notification-list response and gives lazy, once-computed views of its paging key, end
 * flag, tasks and tips, with empty fallbacks for null fields; preload then prepares each wrapped
 * task before the page is handed on.
 */
package com.tencent.wework.edutrain.notification.model

import com.tencent.wework.foundation.model.pb.WwCustomer

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class NotificationSendRecordResponse(
    val data: WwCustomer.GetNotificationListRsp

) {

    val pageBuffer by lazy {
        // A null key becomes an empty array, so callers always get a non-null key.
        data.nextKey ?: ByteArray(0)
    }

    val dataEnd by lazy {
        !data.hasMore
    }

    fun isDataEnd() = dataEnd

    val taskList by lazy {
        data.tasks?.map {
            NotificationTask(it)
        } ?: emptyList()
    }

    val dataTips by lazy {
        data.tips ?: ByteArray(0)
    }

    // Preloads every task concurrently and waits until all of them are done
    suspend fun preload() {
        // coroutineScope returns only after every child finishes, and one failing task cancels the
        // rest and rethrows.
        coroutineScope {
            taskList.map {
                async {
                    it.preload()
                }
            }.awaitAll()
        }
    }

}
