/*
 * Wraps four group-mail POST endpoints behind a Retrofit proxy that is built lazily. Each public
 * method turns its request model into a RequestBody and calls the matching GroupmailApi method. It
 * then hands the resulting Observable to requestWithRetry with three things: a mapper that pulls
 * data out of the ResponseBase envelope, and two callbacks that report a request error or a
 * successful retry to AccountStatusReporter. The proxy is created on the first getService call and
 * every method reuses it after that.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ProcessListener
import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.GroupListReq
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.GroupListRsp
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.GroupMgrReq
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.GroupMgrRsp
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.ReadMailReq
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.ReadMailRsp
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.SendMailReq
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.SendMailRsp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.AccountStatusReporter
import io.reactivex.Observable
import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig
import unnamed.requestWithRetry

class GroupmailService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {
    /**
     * Retrofit interface in which every endpoint sends the same cookie-type: app-sid header and
     * returns the response still wrapped in ResponseBase, so anyone calling these raw methods must
     * unwrap data themselves.
     */
    interface GroupmailApi {

        @Headers("cookie-type: app-sid")
        @POST("groupmail/grouplist")
        fun grouplist(@Body body: RequestBody): Observable<ResponseBase<GroupListRsp>>

        @Headers("cookie-type: app-sid")
        @POST("groupmail/readmail")
        fun readmail(@Body body: RequestBody): Observable<ResponseBase<ReadMailRsp>>

        @Headers("cookie-type: app-sid")
        @POST("groupmail/groupmgr")
        fun groupmgr(@Body body: RequestBody): Observable<ResponseBase<GroupMgrRsp>>

        @Headers("cookie-type: app-sid")
        @POST("groupmail/sendmail")
        fun sendmail(@Body body: RequestBody): Observable<ResponseBase<SendMailRsp>>
    }

    /**
     * Kotlin's default lazy is synchronized, so createService runs at most once even if several
     * threads reach getService first.
     */
    private val service: Lazy<GroupmailApi> = lazy { createService(GroupmailApi::class.java) }

    fun grouplist(groupListReq: GroupListReq) =
        getService().grouplist(groupListReq.toRequestBody()).requestWithRetry({ it.data },
            onRequestError = { AccountStatusReporter.onGrouplistRequestError(0) },
            onRetrySuccess = { AccountStatusReporter.onGrouplistRetrySuccess(0) })

    fun groupmgr(groupMgrReq: GroupMgrReq) =
        getService().groupmgr(groupMgrReq.toRequestBody()).requestWithRetry({ it.data },
            onRequestError = { AccountStatusReporter.onGroupmgrRequestError(0) },
            onRetrySuccess = { AccountStatusReporter.onGroupmgrRetrySuccess(0) })

    fun readmail(readMailReq: ReadMailReq) =
        getService().readmail(readMailReq.toRequestBody()).requestWithRetry({ it.data },
            onRequestError = { AccountStatusReporter.onReadmailRequestError(0) },
            onRetrySuccess = { AccountStatusReporter.onReadmailRetrySuccess(0) })

    /**
     * Unlike the other three methods, this one passes the ProcessListener into toRequestBody
     * rather than to the Retrofit call, so whatever the listener receives comes from building the
     * body, not from the returned Observable.
     */
    fun sendmail(sendMailReq: SendMailReq, processListener: ProcessListener) =
        getService().sendmail(sendMailReq.toRequestBody(processListener)).requestWithRetry({ it.data },
            onRequestError = { AccountStatusReporter.onSendmailRequestError(0) },
            onRetrySuccess = { AccountStatusReporter.onSendmailRetrySuccess(0) })

    /**
     * Public, so callers can reach the raw GroupmailApi without the retry and reporting wrapper
     * the methods above add.
     */
    fun getService() = service.value
}
