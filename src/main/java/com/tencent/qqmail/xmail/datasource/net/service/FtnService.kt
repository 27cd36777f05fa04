/*
 * Exposes seven POST endpoints under the "ftn/" path as Observable calls. Each public method turns
 * its request model into a RequestBody with toRequestBody and calls the FtnApi method of the same
 * name. It then hands the resulting Observable of ResponseBase to requestWithRetry along with
 * three lambdas: an empty one, a success reporter and a failure reporter. The caller gets back an
 * Observable of the bare response type. The Retrofit proxy behind all seven calls is built once,
 * on first use, through serviceLazy.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.ftn.CreateReq
import com.tencent.qqmail.xmail.datasource.net.model.ftn.CreateRsp
import com.tencent.qqmail.xmail.datasource.net.model.ftn.DelReq
import com.tencent.qqmail.xmail.datasource.net.model.ftn.DelRsp
import com.tencent.qqmail.xmail.datasource.net.model.ftn.FileinfoReq
import com.tencent.qqmail.xmail.datasource.net.model.ftn.FileinfoRsp
import com.tencent.qqmail.xmail.datasource.net.model.ftn.ListReq
import com.tencent.qqmail.xmail.datasource.net.model.ftn.ListRsp
import com.tencent.qqmail.xmail.datasource.net.model.ftn.RenewReq
import com.tencent.qqmail.xmail.datasource.net.model.ftn.RenewRsp
import com.tencent.qqmail.xmail.datasource.net.model.ftn.TransferReq
import com.tencent.qqmail.xmail.datasource.net.model.ftn.TransferRsp
import com.tencent.qqmail.xmail.datasource.net.model.ftn.UserinfoReq
import com.tencent.qqmail.xmail.datasource.net.model.ftn.UserinfoRsp

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import io.reactivex.Observable
import unnamed.RequestReporter
import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig
import unnamed.requestWithRetry

/**
 * The config goes straight to RetrofitServiceBase, which supplies createService and so decides the
 * base URL and client used by every endpoint below.
 */
class FtnService(serviceConfig: ServiceConfig): RetrofitServiceBase(serviceConfig) {
    /**
     * Retrofit interface in which every method sends the same "cookie-type: app-sid" header and
     * resolves its path against the base URL; a new endpoint needs both annotations plus a wrapper
     * method below.
     */
    interface FtnApi {
        @Headers("cookie-type: app-sid")
        @POST("ftn/app_renew")
        fun appRenew(@Body body: RequestBody): Observable<ResponseBase<RenewRsp>>

        @Headers("cookie-type: app-sid")
        @POST("ftn/app_del")
        fun appDel(@Body body: RequestBody): Observable<ResponseBase<DelRsp>>

        @Headers("cookie-type: app-sid")
        @POST("ftn/app_create")
        fun appCreate(@Body body: RequestBody): Observable<ResponseBase<CreateRsp>>

        @Headers("cookie-type: app-sid")
        @POST("ftn/app_fileinfo")
        fun appFileinfo(@Body body: RequestBody): Observable<ResponseBase<FileinfoRsp>>

        @Headers("cookie-type: app-sid")
        @POST("ftn/app_list")
        fun appList(@Body body: RequestBody): Observable<ResponseBase<ListRsp>>

        @Headers("cookie-type: app-sid")
        @POST("ftn/app_userinfo")
        fun appUserinfo(@Body body: RequestBody): Observable<ResponseBase<UserinfoRsp>>

        @Headers("cookie-type: app-sid")
        @POST("ftn/app_transfer")
        fun appTransfer(@Body body: RequestBody): Observable<ResponseBase<TransferRsp>>
    }

    /**
     * Kotlin's default lazy mode is synchronized, so createService runs once even when several
     * threads make their first call at the same moment.
     */
    val serviceLazy: Lazy<FtnApi> = lazy {
        createService(FtnApi::class.java)
    }

    /**
     * Every wrapper reads the proxy through here, so the first call of any endpoint is the one
     * that builds it.
     */
    val service: FtnApi get() = serviceLazy.value

    /**
     * Sets the pattern all seven wrappers share: the first lambda is empty, and the success and
     * failure reporters each receive 0.
     */
    fun appRenew(renewReq: RenewReq): Observable<RenewRsp> {
        return service.appRenew(renewReq.toRequestBody()).requestWithRetry(
            { },
            { RequestReporter.reportAppRenewSuccess(0) },
            { RequestReporter.reportAppRenewFailure(0) })
    }

    /**
     * Follows the appRenew pattern with the delete endpoint and its own reporter pair.
     */
    fun appDel(delReq: DelReq): Observable<DelRsp> {
        return service.appDel(delReq.toRequestBody()).requestWithRetry(
            { },
            { RequestReporter.reportAppDelSuccess(0) },
            { RequestReporter.reportAppDelFailure(0) })
    }

    /**
     * Follows the appRenew pattern with the create endpoint and its reporter pair.
     */
    fun appCreate(createReq: CreateReq): Observable<CreateRsp> {
        return service.appCreate(createReq.toRequestBody()).requestWithRetry(
            { },
            { RequestReporter.reportAppCreateSuccess(0) },
            { RequestReporter.reportAppCreateFailure(0) })
    }

    /**
     * Follows the appRenew pattern for file info, reporting through the Fileinfo reporters.
     */
    fun appFileinfo(fileinfoReq: FileinfoReq): Observable<FileinfoRsp> {
        return service.appFileinfo(fileinfoReq.toRequestBody()).requestWithRetry(
            { },
            { RequestReporter.reportAppFileinfoSuccess(0) },
            { RequestReporter.reportAppFileinfoFailure(0) })
    }

    /**
     * Follows the appRenew pattern for the list endpoint.
     */
    fun appList(listReq: ListReq): Observable<ListRsp> {
        return service.appList(listReq.toRequestBody()).requestWithRetry(
            { },
            { RequestReporter.reportAppListSuccess(0) },
            { RequestReporter.reportAppListFailure(0) })
    }

    /**
     * Follows the appRenew pattern for user info.
     */
    fun appUserinfo(userinfoReq: UserinfoReq): Observable<UserinfoRsp> {
        return service.appUserinfo(userinfoReq.toRequestBody()).requestWithRetry(
            { },
            { RequestReporter.reportAppUserinfoSuccess(0) },
            { RequestReporter.reportAppUserinfoFailure(0) })
    }

    /**
     * Follows the appRenew pattern for transfer, the last of the seven endpoints.
     */
    fun appTransfer(transferReq: TransferReq): Observable<TransferRsp> {
        return service.appTransfer(transferReq.toRequestBody()).requestWithRetry(
            { },
            { RequestReporter.reportAppTransferSuccess(0) },
            { RequestReporter.reportAppTransferFailure(0) })
    }
}
