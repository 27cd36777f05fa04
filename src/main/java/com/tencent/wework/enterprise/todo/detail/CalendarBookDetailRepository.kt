/*
 * Wraps the calendar service's callback-based calls (modify, remove, manager delete, fetch detail
 * list) for a calendar book screen, turning all but modify into suspend functions through
 * suspendCoroutine and small callback classes that resume the waiting coroutine with an ApiResult.
 * requestCalendarBook fetches the details for one calendar id and, when the response has data,
 * keeps a separate copy in cachedDetails, which getCachedDetails hands back. Until a request fills
 * it, or setCachedDetails replaces it, the cache holds code -1 with no data.
 */
package com.tencent.wework.enterprise.todo.detail

import com.tencent.wework.foundation.model.pb.CalendarCgi.CalendarDetail
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetCalendarDetailListReq
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetCalendarDetailListRsp
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.logic.CalendarService

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.google.protobuf.nano.MessageNano

import unnamed.ApiResult
import unnamed.Logger
import unnamed.toUtf8Bytes
import unnamed.toUtf8String

class CalendarBookDetailRepository {
    /** Sends the edited book; the callback gets the book as the server keeps it, or null. */
    fun updateCalendar(detail: CalendarDetail, callback: com.tencent.wework.foundation.logic.CalendarService.ICalendarCallback3) {
        CalendarService.getService().ModifyCalendar(detail, callback)
    }

    /**
     * Suspends until RemoveCalendarCallback resumes the coroutine; the data is always true, so
     * callers must judge success from the code.
     */
    suspend fun removeCalendar(detail: CalendarDetail): ApiResult<Boolean> = suspendCoroutine {
        CalendarService.getService().RemoveCalendar(detail, RemoveCalendarCallback(it, detail))
    }

    /**
     * Starts as code -1, an empty message and null data; only setCachedDetails replaces it.
     */
    private var cachedDetails: ApiResult<GetCalendarDetailListRsp?> =
        ApiResult(-1, "")

    fun getCachedDetails(): ApiResult<GetCalendarDetailListRsp?> {
        return cachedDetails
    }

    suspend fun managerDeleteCalendar(detail: CalendarDetail): ApiResult<Boolean> =
        suspendCoroutine {
            CalendarService.getService()
                .ManagerDeleteCalendar(detail, ManagerDeleteCalendarCallback(it, detail))
        }

    //获取专门的共享日历 专用日历 需要把id传递回去
    suspend fun requestCalendarBook(calId: String): ApiResult<GetCalendarDetailListRsp?> {
        // The request carries exactly one id, encoded as UTF-8 bytes.
        val req = GetCalendarDetailListReq().apply {
            this.calId = arrayOf(calId.toUtf8Bytes())
        }

        val res = getCalendarDetailList(req)
        Logger.info(
            "CalendarBookDetailRepository",
            "requestCalendarBook",
            calId,
            res.code,
            res.data?.details?.size
        )
        // A null response body is reported as code -1 with the server message, whatever code came
        // back, and the cache is left unchanged.
        if (res.data == null) {
            return ApiResult(-1, res.message, res.data)
        }

        val finalRsp = ApiResult<GetCalendarDetailListRsp?>(res.code, res.message, res.data)
        // Serializing to bytes and parsing back on the IO dispatcher builds a new message, so
        // changes to the returned response do not reach the cache; if the copy fails it is only
        // logged and the fresh result is still returned.
        return withContext(Dispatchers.IO) {
            try {
                setCachedDetails(
                    ApiResult(
                        finalRsp.code,
                        finalRsp.message,
                        GetCalendarDetailListRsp.parseFrom(MessageNano.toByteArray(finalRsp.data))
                    )
                )
            } catch (e: Exception) {
                Logger.error("CalendarBookDetailRepository", "requestCalendarBook", "cache", e)
            }
            finalRsp
        }
    }

    /**
     * Public, so callers can overwrite the cache without a request.
     */
    fun setCachedDetails(data: ApiResult<GetCalendarDetailListRsp?>) {
        cachedDetails = data
    }

    suspend fun getCalendarDetailList(req: GetCalendarDetailListReq): ApiResult<GetCalendarDetailListRsp?> =
        suspendCoroutine {
            CalendarService.getService()
                .GetCalendarDetailList(req, GetCalendarDetailListCallback(it))
        }

    class RemoveCalendarCallback(
        private val continuation: Continuation<ApiResult<Boolean>>,
        private val detail: CalendarDetail
    ) : ISuccessCallback {
        override fun onResult(code: Int) {
            Logger.info("CalendarBookDetailRepository", "deleteCalendar", detail.calId.toUtf8String(), code)
            // Passes the service code through; the message is empty and the data fixed at true.
            continuation.resume(ApiResult(code, "", true))
        }
    }

    class ManagerDeleteCalendarCallback(
        private val continuation: Continuation<ApiResult<Boolean>>,
        private val detail: CalendarDetail
    ) : CalendarService.ManagerDeleteCalendarCallback {
        override fun onResult(code: Int) {
            Logger.info("CalendarBookDetailRepository", "managerDeleteCalendar", detail.calId.toUtf8String(), code)
            // Same shape as the remove callback: code passed through, empty message, data always
            // true.
            continuation.resume(ApiResult(code, "", true))
        }
    }

    class GetCalendarDetailListCallback(
        private val continuation: Continuation<ApiResult<GetCalendarDetailListRsp?>>,
    ) : CalendarService.GetCalendarDetailListCallback {
        override fun onResult(code: Int, msg: String, rsp: GetCalendarDetailListRsp) {
            // The response is passed as given; requestCalendarBook is the caller that checks it
            // for null.
            continuation.resume(ApiResult(code, msg, rsp))
        }
    }
}
