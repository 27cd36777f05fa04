/*
 * Wraps five address endpoints (add, delete, list, modify, VIP) as Rx calls. Each public method
 * turns its request model into a body with toRequestBody, posts it through the Retrofit-built
 * AddrApi, and passes the resulting Observable of a ResponseBase envelope to requestWithRetry.
 * Alongside it go a mapper that extracts the data, one success-reporting callback and one
 * failure-reporting callback. The AddrApi proxy is built once, on first use, and shared by every
 * call.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddraddReq
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddraddRsp
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddrdelReq
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddrdelRsp
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddrlistReq
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddrlistRsp
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddrmodifyReq
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddrmodifyRsp
import com.tencent.qqmail.xmail.datasource.net.model.addr.VipAddrReq
import com.tencent.qqmail.xmail.datasource.net.model.addr.VipAddrRsp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.AccountStatusReporter
import io.reactivex.Observable
import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig
import unnamed.requestWithRetry

/**
 * The ServiceConfig goes straight to RetrofitServiceBase, which supplies createService.
 */
class AddrService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {

    /**
     * Built on first access rather than at construction, and the lazy delegate's default
     * synchronization makes concurrent first calls share one proxy.
     */
    val service by lazy { createService(AddrApi::class.java) }

    //添加地址
    fun appAddradd(addraddReq: AddraddReq): Observable<AddraddRsp> {
        // The lambda order matters: the first unwraps ResponseBase to its data, the second reports
        // success and the third reports failure to AccountStatusReporter, each passing 0.
        return service.postAddAddr(addraddReq.toRequestBody()).requestWithRetry(
            { it.data },
            { AccountStatusReporter.reportAddraddSuccess(0) },
            { AccountStatusReporter.reportAddraddFail(0) }
        )
    }

    //删除地址
    fun appAddrdel(addrdelReq: AddrdelReq): Observable<AddrdelRsp> {
        return service.postDeleteAddr(addrdelReq.toRequestBody()).requestWithRetry(
            { it.data },
            { AccountStatusReporter.reportAddrdelSuccess(0) },
            { AccountStatusReporter.reportAddrdelFail(0) }
        )
    }

    //地址列表
    fun appAddrlist(addrlistReq: AddrlistReq): Observable<AddrlistRsp> {
        // Same shape as the add call with list-specific reporters, so a change to the ResponseBase
        // envelope means updating every mapper here.
        return service.postListAddr(addrlistReq.toRequestBody()).requestWithRetry(
            { it.data },
            { AccountStatusReporter.reportAddrlistSuccess(0) },
            { AccountStatusReporter.reportAddrlistFail(0) }
        )
    }

    //修改地址
    fun appAddrmodify(addrmodifyReq: AddrmodifyReq): Observable<AddrmodifyRsp> {
        return service.postModifyAddr(addrmodifyReq.toRequestBody()).requestWithRetry(
            { it.data },
            { AccountStatusReporter.reportAddrmodifySuccess(0) },
            { AccountStatusReporter.reportAddrmodifyFail(0) }
        )
    }

    //vip地址
    fun appVipaddr(vipAddrReq: VipAddrReq): Observable<VipAddrRsp> {
        return service.postVipAddr(vipAddrReq.toRequestBody()).requestWithRetry(
            { it.data },
            { AccountStatusReporter.reportVipaddrSuccess(0) },
            { AccountStatusReporter.reportVipaddrFail(0) }
        )
    }

    /**
     * Every endpoint is a POST with a raw RequestBody and sends the header cookie-type: app-sid.
     * The paths are relative to the service's configured base URL, and each call returns the
     * undecoded ResponseBase envelope.
     */
    interface AddrApi {

        //添加地址
        @Headers("cookie-type: app-sid")
        @POST("addr/app_addradd")
        fun postAddAddr(@Body body: RequestBody):Observable<ResponseBase<AddraddRsp>>

        //删除地址
        @Headers("cookie-type: app-sid")
        @POST("addr/app_addrdel")
        fun postDeleteAddr(@Body body: RequestBody):Observable<ResponseBase<AddrdelRsp>>

        //地址列表
        @Headers("cookie-type: app-sid")
        @POST("addr/app_addrlist")
        fun postListAddr(@Body body: RequestBody):Observable<ResponseBase<AddrlistRsp>>

        //修改地址
        @Headers("cookie-type: app-sid")
        @POST("addr/app_addrmodify")
        fun postModifyAddr(@Body body: RequestBody):Observable<ResponseBase<AddrmodifyRsp>>

        //VIP地址
        @Headers("cookie-type: app-sid")
        @POST("addr/app_vipaddr")
        fun postVipAddr(@Body body: RequestBody):Observable<ResponseBase<VipAddrRsp>>

    }

}
