/*
 * Exposes four POST endpoints under the setting/ path as typed RxJava Observables. Each public
 * method turns its request model into a RequestBody and sends it through the SettingApi proxy. It
 * then pipes the call through requestWithRetry with an endpoint object and two MailSyncLogger
 * callbacks, each passing 0. The proxy is built once, on first use of service, by the
 * createService method inherited from RetrofitServiceBase. The base class gets the ServiceConfig
 * passed to the constructor. No other state is kept between calls.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.setting.AddAcctReq
import com.tencent.qqmail.xmail.datasource.net.model.setting.AddAcctRsp
import com.tencent.qqmail.xmail.datasource.net.model.setting.DelAcctReq
import com.tencent.qqmail.xmail.datasource.net.model.setting.DelAcctRsp
import com.tencent.qqmail.xmail.datasource.net.model.setting.FilterReq
import com.tencent.qqmail.xmail.datasource.net.model.setting.FilterRsp
import com.tencent.qqmail.xmail.datasource.net.model.setting.SettingReq
import com.tencent.qqmail.xmail.datasource.net.model.setting.SettingRsp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.MailSyncLogger
import io.reactivex.Observable
import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig
import unnamed.requestWithRetry

class SettingService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {
    /**
     * Retrofit interface: each method POSTs the given RequestBody to its relative path and returns
     * the wrapped ResponseBase. The Headers annotation adds cookie-type: app-sid to every one of
     * these requests.
     */
    interface SettingApi {
        @Headers("cookie-type: app-sid")
        @POST("setting/app_setting")
        fun setting(@Body body: RequestBody): Observable<ResponseBase<SettingRsp>>

        @Headers("cookie-type: app-sid")
        @POST("setting/app_add_acct")
        fun addAcct(@Body body: RequestBody): Observable<ResponseBase<AddAcctRsp>>

        @Headers("cookie-type: app-sid")
        @POST("setting/app_filter")
        fun filter(@Body body: RequestBody): Observable<ResponseBase<FilterRsp>>

        @Headers("cookie-type: app-sid")
        @POST("setting/app_del_acct")
        fun delAcct(@Body body: RequestBody): Observable<ResponseBase<DelAcctRsp>>
    }

    /**
     * Built on first access and reused afterwards; Kotlin's lazy synchronizes that first build by
     * default, so concurrent callers get one shared proxy.
     */
    val service: SettingApi by lazy { createService(SettingApi::class.java) }

    /**
     * requestWithRetry turns Observable<ResponseBase<T>> into Observable<T>. It gets a
     * per-endpoint object plus two logging lambdas, each passing 0.
     */
    fun setting(settingReq: SettingReq): Observable<SettingRsp> {
        return service.setting(settingReq.toRequestBody())
            .requestWithRetry(SettingServiceAppSetting1, { MailSyncLogger.logAppSetting2(0) }, { MailSyncLogger.logAppSetting3(0) })
    }

    /**
     * Same pattern as setting; only the endpoint method, response type, endpoint object and logger
     * pair differ.
     */
    fun addAcct(addAcctReq: AddAcctReq): Observable<AddAcctRsp> {
        return service.addAcct(addAcctReq.toRequestBody())
            .requestWithRetry(SettingServiceAppAddAcct1, { MailSyncLogger.logAppAddAcct2(0) }, { MailSyncLogger.logAppAddAcct3(0) })
    }

    fun filter(filterReq: FilterReq): Observable<FilterRsp> {
        return service.filter(filterReq.toRequestBody())
            .requestWithRetry(SettingServiceAppFilter1, { MailSyncLogger.logAppFilter2(0) }, { MailSyncLogger.logAppFilter3(0) })
    }

    fun delAcct(delAcctReq: DelAcctReq): Observable<DelAcctRsp> {
        return service.delAcct(delAcctReq.toRequestBody())
            .requestWithRetry(SettingServiceAppDelAcct1, { MailSyncLogger.logAppDelAcct2(0) }, { MailSyncLogger.logAppDelAcct3(0) })
    }
}
