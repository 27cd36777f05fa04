/*
 * Sends report requests to info/report through a Retrofit proxy that is built lazily, choosing
 * between two API methods that differ only in their cookie-type header. report uses the app-sid
 * variant and reportWithNoSession uses the app-commkey variant. Both build the body from ReportReq
 * the same way, map the envelope to its data and call the same AccountStatusReporter callbacks. As
 * a result, failures and retry successes from either path are reported identically.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.info.ReportReq
import com.tencent.qqmail.xmail.datasource.net.model.info.ReportRsp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.AccountStatusReporter
import io.reactivex.Observable
import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig
import unnamed.requestWithRetry

class InfoService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {
    interface InfoApi {

        @Headers("cookie-type: app-sid")
        @POST("info/report")
        fun reportWithSid(@Body body: RequestBody): Observable<ResponseBase<ReportRsp>>

        /**
         * Same path and return type as reportWithSid; only the cookie-type header value differs.
         */
        @Headers("cookie-type: app-commkey")
        @POST("info/report")
        fun reportWithCommkey(@Body body: RequestBody): Observable<ResponseBase<ReportRsp>>
    }

    private val service: Lazy<InfoApi> = lazy { createService(InfoApi::class.java) }

    fun report(reportReq: ReportReq) =
        getService().reportWithSid(reportReq.toRequestBody()).requestWithRetry({ it.data },
            onRequestError = { AccountStatusReporter.onReportRequestError(0) },
            onRetrySuccess = { AccountStatusReporter.onReportRetrySuccess(0) })

    /**
     * The declared Observable<ReportRsp> return type shows that requestWithRetry yields the type
     * produced by the { it.data } mapper.
     */
    fun reportWithNoSession(reportReq: ReportReq): Observable<ReportRsp> =
        getService().reportWithCommkey(reportReq.toRequestBody()).requestWithRetry({ it.data },
            onRequestError = { AccountStatusReporter.onReportRequestError(0) },
            onRetrySuccess = { AccountStatusReporter.onReportRetrySuccess(0) })

    fun getService() = service.value
}
