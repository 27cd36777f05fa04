/*
 * Sends read-mail and read-status requests through Retrofit and returns each one as an RxJava
 * Observable. Each public call turns its request model into a body with toRequestBody and posts it
 * through the ReadApi proxy. It then passes the ResponseBase-wrapped stream to requestWithRetry,
 * together with a factory for an empty response and callbacks that report success or failure. The
 * proxy is built on the first read of api.value, and later calls reuse it.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.read.ReadmailReq
import com.tencent.qqmail.xmail.datasource.net.model.read.ReadmailRsp
import com.tencent.qqmail.xmail.datasource.net.model.read.ReadstatusReq
import com.tencent.qqmail.xmail.datasource.net.model.read.ReadstatusRsp

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import unnamed.AccountStatusReporter
import io.reactivex.Observable
import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig
import unnamed.requestWithRetry

class ReadService(serviceConfig: ServiceConfig) : RetrofitServiceBase(
    serviceConfig
) {
    /**
     * Kotlin lazy is synchronized by default, so createService runs only once even if several
     * threads read api.value at the same time.
     */
    @JvmField
    val api: Lazy<ReadApi> = lazy { createService(ReadApi::class.java) }

    /**
     * The first lambda builds a new empty ReadmailRsp for requestWithRetry. The other two pass 0
     * to the readmail reporters.
     */
    fun readMail(readmailReq: ReadmailReq): Observable<ReadmailRsp> =
        api.value.postReadMail(readmailReq.toRequestBody())
            .requestWithRetry(
                { ReadmailRsp() },
                { AccountStatusReporter.reportAppReadmailSuccess(0) },
                { AccountStatusReporter.reportAppReadmailFailure(0) }
            )

    fun readStatus(readstatusReq: ReadstatusReq): Observable<ReadstatusRsp> =
        api.value.postReadStatus(readstatusReq.toRequestBody())
            .requestWithRetry(
                { ReadstatusRsp() },
                { AccountStatusReporter.reportAppReadstatusSuccess(0) },
                { AccountStatusReporter.reportAppReadstatusFailure(0) }
            )

    /**
     * Returns the same proxy as api.value and builds it if it does not exist yet.
     */
    fun service(): ReadApi = api.value

    interface ReadApi {
        /**
         * Both endpoints post to paths relative to the service base URL and send a cookie-type
         * header set to app-sid.
         */
        @Headers("cookie-type: app-sid")
        @POST("read/app_readmail")
        fun postReadMail(@Body body: RequestBody): Observable<ResponseBase<ReadmailRsp>>

        @Headers("cookie-type: app-sid")
        @POST("read/app_readstatus")
        fun postReadStatus(@Body body: RequestBody): Observable<ResponseBase<ReadstatusRsp>>
    }
}
