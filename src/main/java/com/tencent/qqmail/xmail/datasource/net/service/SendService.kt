/*
 * Sends mail through a Retrofit POST and returns an Observable of the unwrapped SendmailRsp.
 * sendMail turns the request into a RequestBody that reports progress to the given listener, then
 * hands the call to requestWithRetry together with three reporter objects. The second and third of
 * those objects report sendmail success and failure.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ProcessListener
import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.send.SendmailReq
import com.tencent.qqmail.xmail.datasource.net.model.send.SendmailRsp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable
import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig
import unnamed.requestWithRetry

class SendService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {

    /**
     * The Retrofit proxy is built on first access and then reused by every later call.
     */
    val serviceLazy = lazy { createService(SendApi::class.java) }

    interface SendApi {
        @Headers("cookie-type: app-sid")
        @POST("send/app_sendmail")
        fun sendAppMail(
            @Body request: RequestBody,
            @Query("language") language: String
        ): Observable<ResponseBase<SendmailRsp>>
    }

    /**
     * The language argument is sent as a query parameter, and processListener receives upload
     * progress from the request body.
     */
    fun sendMail(request: SendmailReq, processListener: ProcessListener, language: String): Observable<SendmailRsp> {
        return service.sendAppMail(request.toRequestBody(processListener), language)
            .requestWithRetry(
                SendServiceAppSendmail1,
                SendServiceAppSendmail2,
                SendServiceAppSendmail3
            )
    }

    /**
     * This getter reads serviceLazy, so the first sendMail call triggers createService.
     */
    val service: SendApi
        get() = serviceLazy.value
}
