/*
 * Loads notification send records one page at a time. requestData and loadMoreData both go through
 * launchRequest, which builds the request from the pager, waits for the callback-based service
 * call through fetchRecordList, wraps the reply and preloads its tasks before calling succeed. Any
 * failure in building, fetching or preloading is reported as failed(-1, ""). For loadMoreData, the
 * page key is written into the pager object itself before the request is sent.
 */
package com.tencent.wework.edutrain.notification.repo

import com.tencent.wework.edutrain.notification.model.NotificationSendRecordResponse
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import unnamed.NotificationListPager
import unnamed.DataRepository
import unnamed.StringUtils3
import unnamed.ToastUtil2

class EduTrainNotificationSendRecordRepository :
    DataRepository<NotificationListPager, NotificationSendRecordResponse>() {

    private val scope = MainScope() + CoroutineName("EduTrainNotificationSendRecordRepository")

    override fun requestData(
        param: NotificationListPager,
        callback: (NotificationSendRecordResponse) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        launchRequest(param, callback, errorCallback)
    }

    override fun loadMoreData(
        param: NotificationListPager?,
        pageKey: Any?,
        callback: (NotificationSendRecordResponse) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // With a null pager no request is sent and neither callback fires.
        param?.apply {
            // A null pageKey or one that is not a ByteArray becomes an empty array.
            nextKey = pageKey as? ByteArray ?: ByteArray(0)
            launchRequest(this, callback, errorCallback)
        }
    }

    private fun launchRequest(
        params: NotificationListPager,
        succeed: (NotificationSendRecordResponse) -> Unit,
        failed: (Int, Any) -> Unit
    ) {
        scope.launch {
            try {
                val req = params.buildRequest()
                val rsp = fetchRecordList(req)
                val data = NotificationSendRecordResponse(rsp)
                data.preload()
                succeed(data)
            } catch (e: Exception) {
                // Service errors arrive here as the RuntimeException from fetchRecordList, so
                // callers only ever see -1 with an empty message.
                failed(-1, "")
            }
        }
    }

    private suspend fun fetchRecordList(req: WwCustomer.GetNotificationListReq): WwCustomer.GetNotificationListRsp =
        suspendCoroutine { cont ->
            CustomerServiceToolService.getService()
                .GetTemplateNotiSendList(
                    req,
                    object : CustomerServiceToolService.IGetTemplateNotiSendList {
                        override fun onResult(code: Int, msg: String?, rsp: WwCustomer.GetNotificationListRsp?) {
                            // The call counts as a success only when the code is 0 and a response
                            // is present; otherwise any non-empty message is shown as a toast and
                            // the coroutine resumes with an exception.
                            if (code == 0 && rsp != null) {
                                cont.resume(rsp)
                            } else {
                                if (!StringUtils3.isEmpty(msg)) {
                                    ToastUtil2.showToast(msg)
                                }
                                cont.resumeWithException(RuntimeException())
                            }
                        }

                    })
        }
}
