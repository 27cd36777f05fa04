/*
 * Wraps the server's appconfig HTTP endpoints as RxJava Observables that emit only the response
 * payload. The nested Retrofit interface declares each endpoint as a POST that takes a raw
 * RequestBody and returns the ResponseBase envelope. The outer class builds that interface lazily
 * through createService from RetrofitServiceBase. Each public wrapper serializes its Req with
 * toRequestBody and calls the matching interface method. It then passes the resulting Observable
 * to requestWithRetry with a lambda that unwraps ResponseBase.data and two lambdas that name that
 * endpoint's expected and unexpected AccountStatusReporter counters.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.BlackwhitelistReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.BlackwhitelistRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CheckpendingtipsReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CheckpendingtipsRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CheckupgradeReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CheckupgradeRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CommonconfigReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CommonconfigRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.GetsysbooklistReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.GetsysbooklistRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.PushconfighandleReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.PushconfighandleRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QueryconfigupdateReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QueryconfigupdateRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QuerydomainconfigReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QuerydomainconfigRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QueryemailtypeReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QueryemailtypeRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.SetsysbookstatusReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.SetsysbookstatusRsp
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.UsersettingReq
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.UsersettingRsp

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
 * serviceConfig goes straight to RetrofitServiceBase, and the only other state is the lazily
 * created API proxy, so one instance can serve every wrapper below.
 */
class AppconfigService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {
    /**
     * The Retrofit proxy is created on the first read of api, not at construction; Kotlin's
     * default lazy mode is synchronized, so concurrent first callers share one instance.
     */
    private val service by lazy { createService(AppconfigApi::class.java) }

    /**
     * Each method's path is appconfig/ plus its own name, and every method takes a pre-built
     * RequestBody rather than a model object. Nine of the eleven endpoints carry the cookie-type
     * app-sid header; commonconfig and querydomainconfig carry app-commkey instead.
     */
    interface AppconfigApi {

        @Headers("cookie-type: app-sid")
        @POST("appconfig/blackwhitelist")
        fun blackwhitelist(
            @Body body: RequestBody
        ): Observable<ResponseBase<BlackwhitelistRsp>>

        @Headers("cookie-type: app-sid")
        @POST("appconfig/checkpendingtips")
        fun checkpendingtips(
            @Body body: RequestBody
        ): Observable<ResponseBase<CheckpendingtipsRsp>>

        @Headers("cookie-type: app-sid")
        @POST("appconfig/checkupgrade")
        fun checkupgrade(
            @Body body: RequestBody
        ): Observable<ResponseBase<CheckupgradeRsp>>

        /**
         * One of the two app-commkey endpoints; the header value is its only difference from the
         * app-sid endpoints around it.
         */
        @Headers("cookie-type: app-commkey")
        @POST("appconfig/commonconfig")
        fun commonconfig(
            @Body body: RequestBody
        ): Observable<ResponseBase<CommonconfigRsp>>

        @Headers("cookie-type: app-sid")
        @POST("appconfig/getsysbooklist")
        fun getsysbooklist(
            @Body body: RequestBody
        ): Observable<ResponseBase<GetsysbooklistRsp>>

        @Headers("cookie-type: app-sid")
        @POST("appconfig/pushconfighandle")
        fun pushconfighandle(
            @Body body: RequestBody
        ): Observable<ResponseBase<PushconfighandleRsp>>

        @Headers("cookie-type: app-sid")
        @POST("appconfig/queryconfigupdate")
        fun queryconfigupdate(
            @Body body: RequestBody
        ): Observable<ResponseBase<QueryconfigupdateRsp>>

        /**
         * The second app-commkey endpoint; keep its header in step with the querydomainconfig
         * wrapper's expectations if it is changed.
         */
        @Headers("cookie-type: app-commkey")
        @POST("appconfig/querydomainconfig")
        fun querydomainconfig(
            @Body body: RequestBody
        ): Observable<ResponseBase<QuerydomainconfigRsp>>

        @Headers("cookie-type: app-sid")
        @POST("appconfig/queryemailtype")
        fun queryemailtype(
            @Body body: RequestBody
        ): Observable<ResponseBase<QueryemailtypeRsp>>

        @Headers("cookie-type: app-sid")
        @POST("appconfig/setsysbookstatus")
        fun setsysbookstatus(
            @Body body: RequestBody
        ): Observable<ResponseBase<SetsysbookstatusRsp>>

        @Headers("cookie-type: app-sid")
        @POST("appconfig/usersetting")
        fun usersetting(
            @Body body: RequestBody
        ): Observable<ResponseBase<UsersettingRsp>>
    }

    /**
     * Public so callers can reach the raw endpoints and their ResponseBase envelopes directly;
     * reading it is what triggers the lazy creation above.
     */
    val api: AppconfigApi
        get() = service

    /**
     * All eleven wrappers follow the same steps. The request is serialized and the interface
     * method is called at once. The ResponseBase is reduced to its data field, and the counter
     * names are supplied as lambdas, so they are produced only when requestWithRetry invokes them.
     * Each wrapper passes 0 to its counter functions.
     */
    fun blackwhitelist(req: BlackwhitelistReq): Observable<BlackwhitelistRsp> {
        return requestWithRetry(
            api.blackwhitelist(req.toRequestBody()),
            { it.data },
            expectedCounterName = { AccountStatusReporter.blackwhitelistExpected(0) },
            unexpectedCounterName = { AccountStatusReporter.blackwhitelistUnexpected(0) }
        )
    }
    /**
     * Same steps as blackwhitelist, reporting through the checkpendingtips counter pair.
     */
    fun checkpendingtips(req: CheckpendingtipsReq): Observable<CheckpendingtipsRsp> {
        return requestWithRetry(
            api.checkpendingtips(req.toRequestBody()),
            { it.data },
            expectedCounterName = { AccountStatusReporter.checkpendingtipsExpected(0) },
            unexpectedCounterName = { AccountStatusReporter.checkpendingtipsUnexpected(0) }
        )
    }
    /**
     * Same steps, with the checkupgrade counter pair.
     */
    fun checkupgrade(req: CheckupgradeReq): Observable<CheckupgradeRsp> {
        return requestWithRetry(
            api.checkupgrade(req.toRequestBody()),
            { it.data },
            expectedCounterName = { AccountStatusReporter.checkupgradeExpected(0) },
            unexpectedCounterName = { AccountStatusReporter.checkupgradeUnexpected(0) }
        )
    }
    /**
     * Follows the shared steps, but its interface method sends the app-commkey header rather than
     * app-sid.
     */
    fun commonconfig(req: CommonconfigReq): Observable<CommonconfigRsp> {
        return requestWithRetry(
            api.commonconfig(req.toRequestBody()),
            { it.data },
            expectedCounterName = { AccountStatusReporter.commonconfigExpected(0) },
            unexpectedCounterName = { AccountStatusReporter.commonconfigUnexpected(0) }
        )
    }
    /**
     * Same steps, with the getsysbooklist counter pair; setsysbookstatus below is its write-side
     * neighbour with its own counters.
     */
    fun getsysbooklist(req: GetsysbooklistReq): Observable<GetsysbooklistRsp> {
        return requestWithRetry(
            api.getsysbooklist(req.toRequestBody()),
            { it.data },
            expectedCounterName = { AccountStatusReporter.getsysbooklistExpected(0) },
            unexpectedCounterName = { AccountStatusReporter.getsysbooklistUnexpected(0) }
        )
    }
    /**
     * Same steps, with the pushconfighandle counter pair.
     */
    fun pushconfighandle(req: PushconfighandleReq): Observable<PushconfighandleRsp> {
        return requestWithRetry(
            api.pushconfighandle(req.toRequestBody()),
            { it.data },
            expectedCounterName = { AccountStatusReporter.pushconfighandleExpected(0) },
            unexpectedCounterName = { AccountStatusReporter.pushconfighandleUnexpected(0) }
        )
    }
    /**
     * Same steps, with the queryconfigupdate counter pair.
     */
    fun queryconfigupdate(req: QueryconfigupdateReq): Observable<QueryconfigupdateRsp> {
        return requestWithRetry(
            api.queryconfigupdate(req.toRequestBody()),
            { it.data },
            expectedCounterName = { AccountStatusReporter.queryconfigupdateExpected(0) },
            unexpectedCounterName = { AccountStatusReporter.queryconfigupdateUnexpected(0) }
        )
    }
    /**
     * The second app-commkey wrapper; otherwise identical to the others, reporting through the
     * querydomainconfig counters.
     */
    fun querydomainconfig(req: QuerydomainconfigReq): Observable<QuerydomainconfigRsp> {
        return requestWithRetry(
            api.querydomainconfig(req.toRequestBody()),
            { it.data },
            expectedCounterName = { AccountStatusReporter.querydomainconfigExpected(0) },
            unexpectedCounterName = { AccountStatusReporter.querydomainconfigUnexpected(0) }
        )
    }
    /**
     * Same steps, with the queryemailtype counter pair.
     */
    fun queryemailtype(req: QueryemailtypeReq): Observable<QueryemailtypeRsp> {
        return requestWithRetry(
            api.queryemailtype(req.toRequestBody()),
            { it.data },
            expectedCounterName = { AccountStatusReporter.queryemailtypeExpected(0) },
            unexpectedCounterName = { AccountStatusReporter.queryemailtypeUnexpected(0) }
        )
    }
    /**
     * Same steps, with the setsysbookstatus counter pair.
     */
    fun setsysbookstatus(req: SetsysbookstatusReq): Observable<SetsysbookstatusRsp> {
        return requestWithRetry(
            api.setsysbookstatus(req.toRequestBody()),
            { it.data },
            expectedCounterName = { AccountStatusReporter.setsysbookstatusExpected(0) },
            unexpectedCounterName = { AccountStatusReporter.setsysbookstatusUnexpected(0) }
        )
    }
    /**
     * Last wrapper. A new endpoint needs three matching pieces: an interface method with the right
     * cookie-type header, a wrapper like this one, and its own Expected/Unexpected counter pair.
     * Reusing another endpoint's counters would file its statistics under that endpoint.
     */
    fun usersetting(req: UsersettingReq): Observable<UsersettingRsp> {
        return requestWithRetry(
            api.usersetting(req.toRequestBody()),
            { it.data },
            expectedCounterName = { AccountStatusReporter.usersettingExpected(0) },
            unexpectedCounterName = { AccountStatusReporter.usersettingUnexpected(0) }
        )
    }

}
