/*
 * Exposes three management POST endpoints under mgr/ (device, folder and mail) as RxJava
 * Observables. Each public method converts its request model to a RequestBody, calls the matching
 * MgrApi method on a shared Retrofit proxy, and passes the ResponseBase-wrapped result through
 * requestWithRetry, which yields the bare response type. The proxy is created on the first
 * getService call and reused after that.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.NewdevicemgrReq
import com.tencent.qqmail.xmail.datasource.net.model.NewdevicemgrRsp
import com.tencent.qqmail.xmail.datasource.net.model.mgr.FoldermgrReq
import com.tencent.qqmail.xmail.datasource.net.model.mgr.FoldermgrRsp
import com.tencent.qqmail.xmail.datasource.net.model.mgr.MailmgrReq
import com.tencent.qqmail.xmail.datasource.net.model.mgr.MailmgrRsp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.AccountStatusReporter
import io.reactivex.Observable
import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig
import unnamed.requestWithRetry

class MgrService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {
    @JvmField
    val service: Lazy<MgrApi> = lazy {
        createService(MgrApi::class.java)
    }

    /**
     * Reading the value here triggers the one-time creation of the proxy.
     */
    fun getService(): MgrApi {
        return service.value
    }

    // The first lambda supplies a default response value, the other two report the outcome.
    fun appDeviceMgr(newdevicemgrReq: NewdevicemgrReq): Observable<NewdevicemgrRsp> {
        // The endpoint path lives only in the @POST annotation on postAppDeviceMgr, so renaming
        // an endpoint means changing that one place; the same holds for the two methods below.
        return getService().postAppDeviceMgr(newdevicemgrReq.toRequestBody()).requestWithRetry(
            { NewdevicemgrRsp() },
            { AccountStatusReporter.reportAppDeviceMgrSuccess(0) },
            { AccountStatusReporter.reportAppDeviceMgrFailure(0) }
        )
    }

    /**
     * Follows the same pattern as appDeviceMgr, with folder-specific types and reporter calls.
     */
    fun appFoldermgr(foldermgrReq: FoldermgrReq): Observable<FoldermgrRsp> {
        return getService().postAppFoldermgr(foldermgrReq.toRequestBody()).requestWithRetry(
            { FoldermgrRsp() },
            { AccountStatusReporter.reportAppFoldermgrSuccess(0) },
            { AccountStatusReporter.reportAppFoldermgrFailure(0) }
        )
    }

    /**
     * Follows the same pattern again, with mail-specific types and reporter calls.
     */
    fun appMailmgr(mailmgrReq: MailmgrReq): Observable<MailmgrRsp> {
        return getService().postAppMailmgr(mailmgrReq.toRequestBody()).requestWithRetry(
            { MailmgrRsp() },
            { AccountStatusReporter.reportAppMailmgrSuccess(0) },
            { AccountStatusReporter.reportAppMailmgrFailure(0) }
        )
    }

    /**
     * Each call returns a ResponseBase around the typed response, and the wrapper methods above
     * unwrap it.
     */
    interface MgrApi {
        /**
         * All three endpoints send this same static header, so any change to it must be made on
         * each one.
         */
        @Headers("cookie-type: app-sid")
        @POST("mgr/app_mailmgr")
        fun postAppMailmgr(
            @Body body: RequestBody
        ): Observable<ResponseBase<MailmgrRsp>>

        @Headers("cookie-type: app-sid")
        @POST("mgr/app_foldermgr")
        fun postAppFoldermgr(
            @Body body: RequestBody
        ): Observable<ResponseBase<FoldermgrRsp>>

        @Headers("cookie-type: app-sid")
        @POST("mgr/app_device_mgr")
        fun postAppDeviceMgr(
            @Body body: RequestBody
        ): Observable<ResponseBase<NewdevicemgrRsp>>

    }
}
