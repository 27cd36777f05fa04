/*
 * Sends login requests to the single endpoint login/app_login in three forms that differ only in
 * the cookie-type header and, for the password form, a language query parameter. Each public
 * method serializes the LoginReq, calls the lazily created LoginApi proxy and unwraps the
 * ResponseBase through requestWithRetry. Every form reports to the same app-login success and
 * failure methods of AccountStatusReporter, so those reports do not tell the forms apart.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginReq
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginRsp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.AccountStatusReporter
import unnamed.LocaleUtils
import io.reactivex.Observable
import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig
import unnamed.requestWithRetry

class LoginService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {

    /**
     * All three methods POST the same path, so the cookie-type header value is what separates the
     * check, commkey and password requests, along with the language query on appLoginPwd.
     */
    interface LoginApi {

        @Headers("cookie-type: app-commkey-check")
        @POST("login/app_login")
        fun appLoginCheck(@Body body: RequestBody): Observable<ResponseBase<LoginRsp>>

        @Headers("cookie-type: app-commkey")
        @POST("login/app_login")
        fun appLoginCommkey(@Body body: RequestBody): Observable<ResponseBase<LoginRsp>>

        @Headers("cookie-type: app-pwd")
        @POST("login/app_login")
        fun appLoginPwd(@Body body: RequestBody, @Query("language") language: String): Observable<ResponseBase<LoginRsp>>

    }

    /**
     * Created on first use by createService, giving one proxy per LoginService instance.
     */
    val service: LoginApi by lazy { createService(LoginApi::class.java) }

    /**
     * Uses the app-commkey-check header form; the reply is the same LoginRsp type a full login
     * returns.
     */
    fun accountCheckUnRegister(loginReq: LoginReq): Observable<LoginRsp> {
        return service
            .appLoginCheck(loginReq.toRequestBody())
            .requestWithRetry(
                { },
                { AccountStatusReporter.reportAppLoginSuccess(0) },
                { AccountStatusReporter.reportAppLoginFailure(0) }
            )
    }

    /**
     * Same request and response types as accountCheckUnRegister, but sent with the app-commkey
     * header.
     */
    fun accountRegister(loginReq: LoginReq): Observable<LoginRsp> {
        return service
            .appLoginCommkey(loginReq.toRequestBody())
            .requestWithRetry(
                { },
                { AccountStatusReporter.reportAppLoginSuccess(0) },
                { AccountStatusReporter.reportAppLoginFailure(0) }
            )
    }

    /** The app login in simplified Chinese, the language the login pages ask in. */
    fun login(loginReq: LoginReq): Observable<LoginRsp> =
        appLogin(loginReq, LocaleUtils.simplifiedChinese.toString())

    /**
     * The language string goes unchanged into the language query parameter; login passes the
     * simplified Chinese locale here, and callers needing another language call this method
     * directly.
     */
    fun appLogin(loginReq: LoginReq, language: String): Observable<LoginRsp> {
        return service
            .appLoginPwd(loginReq.toRequestBody(), language)
            .requestWithRetry(
                { },
                { AccountStatusReporter.reportAppLoginSuccess(0) },
                { AccountStatusReporter.reportAppLoginFailure(0) }
            )
    }

}
