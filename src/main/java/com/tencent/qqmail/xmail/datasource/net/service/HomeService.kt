/*
 * Exposes the single home/app_mobilesyn endpoint through a Retrofit proxy that is built lazily.
 * appMobilesyn turns a MobilesynReq into a RequestBody and posts it with the app-sid cookie-type
 * header. It then passes the Observable to requestWithRetry with a mapper to ResponseBase.data and
 * two callbacks that report errors and retry successes to AccountStatusReporter.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.home.MobilesynReq
import com.tencent.qqmail.xmail.datasource.net.model.home.MobilesynRsp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.AccountStatusReporter
import io.reactivex.Observable
import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig
import unnamed.requestWithRetry

class HomeService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {
    interface HomeApi {

        @Headers("cookie-type: app-sid")
        @POST("home/app_mobilesyn")
        fun appMobilesyn(@Body body: RequestBody): Observable<ResponseBase<MobilesynRsp>>
    }

    /**
     * Built on the first getService call and reused for every later request.
     */
    private val service: Lazy<HomeApi> = lazy { createService(HomeApi::class.java) }

    fun appMobilesyn(mobilesynReq: MobilesynReq) =
        getService().appMobilesyn(mobilesynReq.toRequestBody()).requestWithRetry({ it.data },
            onRequestError = { AccountStatusReporter.onAppMobilesynRequestError(0) },
            onRetrySuccess = { AccountStatusReporter.onAppMobilesynRetrySuccess(0) })

    fun getService() = service.value
}
