/*
 * Wraps four POST endpoints under the list/ path behind one Retrofit interface and exposes each as
 * an RxJava Observable of the bare response model. Each public method serializes its request model
 * with toRequestBody and calls the matching ListApi method through the lazily created service
 * proxy. It then passes the result through requestWithRetry with three lambdas: an empty one, one
 * that calls an AccountStatusReporter success method and one that calls a failure method. The
 * methods share only the proxy and need no particular call order.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.list.MaillistReq
import com.tencent.qqmail.xmail.datasource.net.model.list.MaillistRsp
import com.tencent.qqmail.xmail.datasource.net.model.list.QueryrecvdataReq
import com.tencent.qqmail.xmail.datasource.net.model.list.QueryrecvdataRsp
import com.tencent.qqmail.xmail.datasource.net.model.list.SearchReq
import com.tencent.qqmail.xmail.datasource.net.model.list.SearchRsp
import com.tencent.qqmail.xmail.datasource.net.model.list.SelfhelplistReq
import com.tencent.qqmail.xmail.datasource.net.model.list.SelfhelplistRsp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.AccountStatusReporter
import io.reactivex.Observable
import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig
import unnamed.requestWithRetry

class ListService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {

    /**
     * Retrofit interface whose methods map one-to-one to the public wrappers below; every call
     * sends the given body as a POST with the same cookie-type header value and yields the
     * ResponseBase wrapper, not the bare model.
     */
    interface ListApi {

        @Headers("cookie-type: app-sid")
        @POST("list/app_queryrecvdata")
        fun appQueryrecvdata(@Body body: RequestBody): Observable<ResponseBase<QueryrecvdataRsp>>

        @Headers("cookie-type: app-sid")
        @POST("list/app_search")
        fun appSearch(@Body body: RequestBody): Observable<ResponseBase<SearchRsp>>

        @Headers("cookie-type: app-sid")
        @POST("list/app_selfhelplist")
        fun appSelfhelplist(@Body body: RequestBody): Observable<ResponseBase<SelfhelplistRsp>>

        @Headers("cookie-type: app-sid")
        @POST("list/app_maillist")
        fun appMaillist(@Body body: RequestBody): Observable<ResponseBase<MaillistRsp>>

    }

    /**
     * Built on first access through createService from the base class, so no proxy exists until a
     * request is made; Kotlin's default lazy is synchronized, so concurrent first calls still
     * share one instance.
     */
    val service: ListApi by lazy { createService(ListApi::class.java) }

    /**
     * The four wrappers differ only in request type, endpoint and reporter pair, so a new endpoint
     * follows this same shape with its own success and failure reporter methods.
     */
    fun appQueryrecvdata(queryrecvdataReq: QueryrecvdataReq): Observable<QueryrecvdataRsp> {
        // requestWithRetry turns Observable<ResponseBase<QueryrecvdataRsp>> into
        // Observable<QueryrecvdataRsp>; the first lambda is empty and both reporters receive the
        // constant 0.
        return service
            .appQueryrecvdata(queryrecvdataReq.toRequestBody())
            .requestWithRetry(
                { },
                { AccountStatusReporter.reportAppQueryrecvdataSuccess(0) },
                { AccountStatusReporter.reportAppQueryrecvdataFailure(0) }
            )
    }

    /**
     * Same flow as appQueryrecvdata, posting to list/app_search and reporting through the search
     * success and failure methods.
     */
    fun appSearch(searchReq: SearchReq): Observable<SearchRsp> {
        return service
            .appSearch(searchReq.toRequestBody())
            .requestWithRetry(
                { },
                { AccountStatusReporter.reportAppSearchSuccess(0) },
                { AccountStatusReporter.reportAppSearchFailure(0) }
            )
    }

    /**
     * Same flow for list/app_selfhelplist with its own reporter pair.
     */
    fun appSelfhelplist(selfhelplistReq: SelfhelplistReq): Observable<SelfhelplistRsp> {
        return service
            .appSelfhelplist(selfhelplistReq.toRequestBody())
            .requestWithRetry(
                { },
                { AccountStatusReporter.reportAppSelfhelplistSuccess(0) },
                { AccountStatusReporter.reportAppSelfhelplistFailure(0) }
            )
    }

    /**
     * Same flow for list/app_maillist; its reporter methods also receive the constant 0.
     */
    fun appMaillist(maillistReq: MaillistReq): Observable<MaillistRsp> {
        return service
            .appMaillist(maillistReq.toRequestBody())
            .requestWithRetry(
                { },
                { AccountStatusReporter.reportAppMaillistSuccess(0) },
                { AccountStatusReporter.reportAppMaillistFailure(0) }
            )
    }

}
