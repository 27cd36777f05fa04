/*
 * Serves the detail view of a single notification task: requestData takes the task from the given
 * holder, preloads it, and passes a new holder with that task to callback. There is no paging, so
 * loadMoreData does nothing.
 */
package com.tencent.wework.edutrain.notification.repo

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import unnamed.NotificationTaskHolder
import unnamed.NotificationTaskHolder2
import unnamed.DataRepository

class EduTrainNotificationSendRecordDetailRepository:DataRepository<NotificationTaskHolder, NotificationTaskHolder2>(){

    private val scope = MainScope() + CoroutineName("EduTrainNotificationSendRecordDetailRepository")


    override fun requestData(
        param: NotificationTaskHolder,
        callback: (NotificationTaskHolder2) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // MainScope runs on the main dispatcher, so callback runs there only after the suspending
        // preload completes; an exception from preload does not reach errorCallback.
        scope.launch {
            val response = NotificationTaskHolder2(param.getTask())
            response.task.preload()
            callback(response)
        }
    }

    override fun loadMoreData(
        param: NotificationTaskHolder?,
        pageKey: Any?,
        callback: (NotificationTaskHolder2) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        //nothing
    }



}
