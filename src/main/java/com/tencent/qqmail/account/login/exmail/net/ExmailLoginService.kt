/*
 * Builds one Retrofit client that posts form-encoded login fields to a fixed base URL and returns
 * the parsed ExmailLoginResponse as an RxJava Observable. login passes its arguments to the
 * generated ExmailLoginApi proxy, then request() moves subscription onto the network scheduler and
 * sends any error through NetworkErrorCheck. Gson is created lazily, once, with IntegerTypeAdapter
 * registered for Int, and the OkHttp client comes from OKHttpClientFactory. Property initializers
 * run top to bottom when the object is first used, so gsonLazy must stay above loginApi.
 */
package com.tencent.qqmail.account.login.exmail.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.qqmail.account.login.exmail.net.model.ExmailLoginResponse
import com.tencent.qqmail.utilities.qmnetwork.OKHttpClientFactory
import com.tencent.qqmail.xmail.datasource.net.exception.handler.NetworkErrorCheck
import com.tencent.wework.common.utils.WwUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.IntegerTypeAdapter
import unnamed.ThreadSchedulers
import io.reactivex.Observable

object ExmailLoginService{

    /**
     * Read once, when the object is first initialized, and not refreshed afterwards.
     */
    val deviceModel: String = WwUtil.getModel()

    val deviceId = WwUtil.getDeviceId()

    private val gsonLazy = lazy {
        GsonBuilder()
            .registerTypeAdapter(
                Int::class.java, IntegerTypeAdapter()
            ).create()
    }

    /**
     * Built eagerly during object initialization, so getGson() and getOkHttpClient() run at first
     * access of the object.
     */
    private val loginApi: ExmailLoginApi = Retrofit.Builder()
            .baseUrl("https://i.exmail.qq.com/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(getGson()))
            .client(getOkHttpClient())
            .build()
            .create(ExmailLoginApi::class.java)

    interface ExmailLoginApi {
        // Retrofit leaves out @Field parameters whose value is null, so a null bizuin or bizMail
        // is absent from the form body.
        @FormUrlEncoded
        @POST("cgi-bin/login")
        fun login(
            @Field("bizuin") bizuin: String?,
            @Field("emailsig") emailsig: String,
            @Field("st") st: String,
            @Field("bid") bid: String,
            @Field("biz_mail") bizMail: String?
        ): Observable<ExmailLoginResponse>
    }

    fun login(
        bizuin: String?,
        emailSig: String,
        st: String,
        bid: String,
        bizMail: String?): Observable<ExmailLoginResponse> {
        val request: Observable<ExmailLoginResponse> = loginApi.login(
            bizuin = bizuin, emailsig = emailSig, st = st, bid = bid, bizMail = bizMail
        )
        // The Observable is cold: the POST is sent only on subscription, on the network scheduler,
        // and errors reach NetworkErrorCheck.
        return request.request()//网络接口
    }

    fun getOkHttpClient(): OkHttpClient {
        return OKHttpClientFactory.exmailLoginClient
    }

    fun getGson():Gson{
        return gsonLazy.value
    }

    /**
     * Declared inside the object, so this extension is only callable where ExmailLoginService
     * members are in scope.
     */
    fun <T> Observable<T>.request(): Observable<T> {
        return subscribeOn(ThreadSchedulers.network())
            .onErrorResumeNext(NetworkErrorCheck())
    }



}
