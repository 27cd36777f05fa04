/*
 * Exposes two POST endpoints under xmspamcheck, safe jump and report URL jump, through a Retrofit
 * interface built lazily by the base class's createService. Each public method serializes its
 * request with toRequestBody and posts it through the shared proxy. It then chains
 * requestWithRetry with an empty first callback and two more that report that endpoint's success
 * or failure to AccountStatusReporter.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.xmspamcheck.ReportReq
import com.tencent.qqmail.xmail.datasource.net.model.xmspamcheck.ReportResp
import com.tencent.qqmail.xmail.datasource.net.model.xmspamcheck.SafejumpReq
import com.tencent.qqmail.xmail.datasource.net.model.xmspamcheck.SafejumpResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.AccountStatusReporter
import io.reactivex.Observable
import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig
import unnamed.requestWithRetry

class XmspamcheckService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {

    /**
     * Built on the first read of service and shared by both endpoint methods.
     */
    val serviceLazy = lazy { createService(XmspamcheckApi::class.java) }
    val service: XmspamcheckApi get() = serviceLazy.value

    /**
     * Both endpoints send the cookie-type: app-sid header and wrap replies in ResponseBase.
     */
    interface XmspamcheckApi {
        @Headers("cookie-type: app-sid")
        @POST("xmspamcheck/xmsafejump")
        fun postSafejump(@Body body: RequestBody): Observable<ResponseBase<SafejumpResp>>

        @Headers("cookie-type: app-sid")
        @POST("xmspamcheck/xmreporturljump")
        fun postReportUrlJump(@Body body: RequestBody): Observable<ResponseBase<ReportResp>>
    }

    /**
     * The return type shows that requestWithRetry turns ResponseBase<SafejumpResp> into a plain
     * SafejumpResp.
     */
    fun safeJump(safejumpReq: SafejumpReq): Observable<SafejumpResp> =
        service.postSafejump(safejumpReq.toRequestBody())
            .requestWithRetry(
                { },
                { AccountStatusReporter.reportXmspamcheckXmsafejumpSuccess(0) },
                { AccountStatusReporter.reportXmspamcheckXmsafejumpFail(0) }
            )

    fun reportUrlJump(reportReq: ReportReq): Observable<ReportResp> =
        service.postReportUrlJump(reportReq.toRequestBody())
            .requestWithRetry(
                { },
                { AccountStatusReporter.reportXmspamcheckXmreporturljumpSuccess(0) },
                { AccountStatusReporter.reportXmspamcheckXmreporturljumpFail(0) }
            )
}
