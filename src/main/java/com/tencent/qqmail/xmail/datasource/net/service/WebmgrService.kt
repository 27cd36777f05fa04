/*
 * Wraps one POST endpoint, mgr/spamreport, in a Retrofit interface built lazily through the base
 * class's createService. spamreport serializes the request, posts it, and chains requestWithRetry
 * with callbacks that report success or failure to AccountStatusReporter.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.webmgr.SpamreportReq
import com.tencent.qqmail.xmail.datasource.net.model.webmgr.SpamreportRsp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.AccountStatusReporter
import io.reactivex.Observable
import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig
import unnamed.requestWithRetry

class WebmgrService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {

    /**
     * Built on the first read of service, then reused by every call.
     */
    val serviceLazy = lazy { createService(SpamreportApi::class.java) }
    val service: SpamreportApi get() = serviceLazy.value

    interface SpamreportApi {
        @Headers("cookie-type: app-sid")
        @POST("mgr/spamreport")
        fun postSpamreport(@Body body: RequestBody): Observable<ResponseBase<SpamreportRsp>>
    }

    /**
     * The first callback is empty; the other two pass 0 to the matching reporter.
     */
    fun spamreport(spamreportReq: SpamreportReq): Observable<SpamreportRsp> =
        service.postSpamreport(spamreportReq.toRequestBody())
            .requestWithRetry(
                { },
                { AccountStatusReporter.reportWebmgrSpamreportSuccess(0) },
                { AccountStatusReporter.reportWebmgrSpamreportFail(0) }
            )
}
