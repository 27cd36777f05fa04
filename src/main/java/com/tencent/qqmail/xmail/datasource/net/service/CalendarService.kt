/*
 * Exposes the single calendar/org_request POST endpoint as orgRequest, which turns an
 * OrgRequestReq into a RequestBody, issues the call through a lazily created Retrofit proxy, and
 * passes the Observable to requestWithRetry with an empty callback followed by success and error
 * reporters that each pass 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.calendar.OrgRequestReq
import com.tencent.qqmail.xmail.datasource.net.model.calendar.OrgRequestRsp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.AccountStatusReporter
import io.reactivex.Observable
import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig
import unnamed.requestWithRetry

class CalendarService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {
    interface CalendarApi {
        @Headers("cookie-type: app-sid")
        @POST("calendar/org_request")
        fun orgRequest(@Body body: RequestBody): Observable<ResponseBase<OrgRequestRsp>>
    }

    val service = lazy { createService(CalendarApi::class.java) }
    /**
     * The first read creates the proxy and later reads reuse it.
     */
    val api
        get() = service.value

    fun orgRequest(orgRequestReq: OrgRequestReq): Observable<OrgRequestRsp> =
        requestWithRetry(
            api.orgRequest(orgRequestReq.toRequestBody()),
            { },
            { AccountStatusReporter.reportOrgRequestSuccess(0) },
            { AccountStatusReporter.reportOrgRequestError(0) })
}
