/*
 * Wraps six POST endpoints behind typed methods that take request models and return Observables of
 * response models. Each public method turns its request into a RequestBody, calls the matching
 * AppAttachApi method on a lazily created Retrofit proxy, and hands the resulting Observable to
 * requestWithRetry together with three callbacks. The last two callbacks report success or error
 * to AccountStatusReporter, each passing 0, and the first is empty in every method. The proxy is
 * built once per instance, on the first call that reads api.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.CreateReq
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.CreateRsp
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.MailMgrReq
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.MailMgrRsp
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.SetCollectReq
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.SetCollectRsp
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.SyncAllReq
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.SyncAllRsp
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.SyncCollectReq
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.SyncCollectRsp
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.Upload2FtnReq
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.Upload2FtnRsp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.AccountStatusReporter
import io.reactivex.Observable
import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig
import unnamed.requestWithRetry

class AppAttachService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {
    /**
     * Every endpoint posts a raw RequestBody, sends the header cookie-type: app-sid and returns
     * its response wrapped in ResponseBase; appCreate alone uses the attach/ path prefix rather
     * than app_attach/.
     */
    interface AppAttachApi {
        @Headers("cookie-type: app-sid")
        @POST("attach/app_create")
        fun appCreate(@Body body: RequestBody): Observable<ResponseBase<CreateRsp>>

        @Headers("cookie-type: app-sid")
        @POST("app_attach/mailmgr")
        fun mailMgr(@Body body: RequestBody): Observable<ResponseBase<MailMgrRsp>>

        @Headers("cookie-type: app-sid")
        @POST("app_attach/sync_collect")
        fun syncCollect(@Body body: RequestBody): Observable<ResponseBase<SyncCollectRsp>>

        @Headers("cookie-type: app-sid")
        @POST("app_attach/sync_all")
        fun syncAll(@Body body: RequestBody): Observable<ResponseBase<SyncAllRsp>>

        @Headers("cookie-type: app-sid")
        @POST("app_attach/set_collect")
        fun setCollect(@Body body: RequestBody): Observable<ResponseBase<SetCollectRsp>>

        @Headers("cookie-type: app-sid")
        @POST("app_attach/save_to_ftn")
        fun saveToFtn(@Body body: RequestBody): Observable<ResponseBase<Upload2FtnRsp>>
    }

    /**
     * Kotlin lazy defers createService until first use and by default synchronizes, so concurrent
     * first calls share one proxy.
     */
    val service = lazy { createService(AppAttachApi::class.java) }
    /**
     * Reading api forces the lazy value; each public method reads it when called and builds its
     * Observable at that moment.
     */
    val api get() = service.value

    /**
     * The result type is Observable<CreateRsp> while the API returns
     * Observable<ResponseBase<CreateRsp>>, so requestWithRetry performs the unwrapping; the five
     * methods below repeat this shape, differing only in endpoint and reporter pair.
     */
    fun appCreate(createReq: CreateReq): Observable<CreateRsp> = requestWithRetry(
            api.appCreate(createReq.toRequestBody()),
            { },
            { AccountStatusReporter.reportAppCreateSuccess(0) },
            { AccountStatusReporter.reportAppCreateError(0) })

    /**
     * The Kotlin name mailmgr is lowercase while the API method it calls is mailMgr, so callers
     * must use the lowercase form.
     */
    fun mailmgr(mailMgrReq: MailMgrReq): Observable<MailMgrRsp> = requestWithRetry(
            api.mailMgr(mailMgrReq.toRequestBody()),
            { },
            { AccountStatusReporter.reportMailMgrSuccess(0) },
            { AccountStatusReporter.reportMailMgrError(0) })

    /**
     * An Upload2FtnReq is posted to save_to_ftn, and its reporters are reportSaveToFtnSuccess and
     * reportSaveToFtnError.
     */
    fun saveToFtn(upload2FtnReq: Upload2FtnReq): Observable<Upload2FtnRsp> =
            requestWithRetry(
                    api.saveToFtn(upload2FtnReq.toRequestBody()),
                    { },
                    { AccountStatusReporter.reportSaveToFtnSuccess(0) },
                    { AccountStatusReporter.reportSaveToFtnError(0) })

    fun setCollect(setCollectReq: SetCollectReq): Observable<SetCollectRsp> =
            requestWithRetry(
                    api.setCollect(setCollectReq.toRequestBody()),
                    { },
                    { AccountStatusReporter.reportSetCollectSuccess(0) },
                    { AccountStatusReporter.reportSetCollectError(0) })

    fun syncAll(syncAllReq: SyncAllReq): Observable<SyncAllRsp> = requestWithRetry(
            api.syncAll(syncAllReq.toRequestBody()),
            { },
            { AccountStatusReporter.reportSyncAllSuccess(0) },
            { AccountStatusReporter.reportSyncAllError(0) })

    fun syncCollect(syncCollectReq: SyncCollectReq): Observable<SyncCollectRsp> =
            requestWithRetry(
                    api.syncCollect(syncCollectReq.toRequestBody()),
                    { },
                    { AccountStatusReporter.reportSyncCollectSuccess(0) },
                    { AccountStatusReporter.reportSyncCollectError(0) })
}
