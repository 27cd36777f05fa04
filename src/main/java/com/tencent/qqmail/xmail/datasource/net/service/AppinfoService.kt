/*
 * Wraps the appinfo HTTP endpoints as RxJava calls that report their outcome. A nested Retrofit
 * interface declares one POST per endpoint, and a lazily created implementation of it is reached
 * through service. Each public method serializes its request model with toRequestBody and gets the
 * endpoint's Observable. It then hands that Observable to requestWithRetry along with three
 * lambdas: an empty one, a success callback and an error callback, each callback calling the
 * matching AccountStatusReporter method with 0. Callers get back an Observable of the response
 * model, not of ResponseBase.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import com.tencent.moai.template.model.ResponseBase
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.CheckLangReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.CheckLangRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.EmailNicknameSetReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.EmailNicknameSetRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.EmailNicknameSyncReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.EmailNicknameSyncRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.EmailPhotoSetReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.EmailPhotoSetRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.GetBirthFriendReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.GetBirthFriendRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.PhotoRecognitionReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.PhotoRecognitionRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.RejectAdmailReportReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.RejectAdmailReportRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.TranslationReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.TranslationRsp
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.UpdateTokenReq
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.UpdateTokenRsp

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
 * The ServiceConfig goes straight to RetrofitServiceBase, which supplies the createService used to
 * build the API implementation.
 */
class AppinfoService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {

    /**
     * Retrofit contract: every method POSTs a ready-made RequestBody to a path relative to the
     * base URL and sends the cookie-type: app-sid header. Each response is parsed as a
     * ResponseBase wrapping that endpoint's response model. A new endpoint added here also needs a
     * wrapper method below, or nothing outside calls it.
     */
    interface AppinfoApi {
        @POST("appinfo/checklang")
        @Headers("cookie-type: app-sid")
        fun checkLangCall(
            @Body request: RequestBody
        ): Observable<ResponseBase<CheckLangRsp>>
        
        @POST("appinfo/email_nickname_set")
        @Headers("cookie-type: app-sid")
        fun emailNicknameSetCall(
            @Body request: RequestBody
        ): Observable<ResponseBase<EmailNicknameSetRsp>>
        
        @POST("appinfo/email_nickname_sync")
        @Headers("cookie-type: app-sid")
        fun emailNicknameSyncCall(
            @Body request: RequestBody
        ): Observable<ResponseBase<EmailNicknameSyncRsp>>
        
        @POST("appinfo/email_photo_set")
        @Headers("cookie-type: app-sid")
        fun emailPhotoSetCall(
            @Body request: RequestBody
        ): Observable<ResponseBase<EmailPhotoSetRsp>>
        
        /**
         * The path and the wrapper method say birthfriend_list, while the request and response
         * models are named GetBirthFriend.
         */
        @POST("appinfo/get_birthfriend_list")
        @Headers("cookie-type: app-sid")
        fun getBirthfriendListCall(
            @Body request: RequestBody
        ): Observable<ResponseBase<GetBirthFriendRsp>>
        
        @POST("appinfo/photo_recognition")
        @Headers("cookie-type: app-sid")
        fun photoRecognitionCall(
            @Body request: RequestBody
        ): Observable<ResponseBase<PhotoRecognitionRsp>>
        
        @POST("appinfo/reject_admail_report")
        @Headers("cookie-type: app-sid")
        fun rejectAdmailReportCall(
            @Body request: RequestBody
        ): Observable<ResponseBase<RejectAdmailReportRsp>>
        
        @POST("appinfo/translation")
        @Headers("cookie-type: app-sid")
        fun translationCall(
            @Body request: RequestBody
        ): Observable<ResponseBase<TranslationRsp>>
        
        @POST("appinfo/update_token")
        @Headers("cookie-type: app-sid")
        fun updateTokenCall(
            @Body request: RequestBody
        ): Observable<ResponseBase<UpdateTokenRsp>>
        
    }

    /**
     * Public Lazy holding the Retrofit implementation. Kotlin's default lazy is synchronized, so
     * createService runs at most once, on first access, even when first calls happen concurrently.
     */
    val serviceLazy = lazy { createService(AppinfoApi::class.java) }
    
    /**
     * The Observable is built before requestWithRetry is called, so the request body is serialized
     * here and now. With Retrofit's RxJava adapter, the network call itself waits until someone
     * subscribes. Of the three lambdas, the first is empty, the second calls the success reporter
     * and the third calls the error reporter.
     */
    fun checklang(checkLangReq: CheckLangReq): Observable<CheckLangRsp> {
        return requestWithRetry(
            service.checkLangCall(checkLangReq.toRequestBody()),
            {},
            { AccountStatusReporter.reportChecklangSuccess(0) },
            { AccountStatusReporter.reportChecklangError(0) }
        )
    }
    
    /**
     * Same shape as checklang; only the endpoint call and the pair of reporter methods differ.
     */
    fun emailNicknameSet(emailNicknameSetReq: EmailNicknameSetReq): Observable<EmailNicknameSetRsp> {
        return requestWithRetry(
            service.emailNicknameSetCall(emailNicknameSetReq.toRequestBody()),
            {},
            { AccountStatusReporter.reportEmailNicknameSetSuccess(0) },
            { AccountStatusReporter.reportEmailNicknameSetError(0) }
        )
    }
    
    /**
     * The sync variant pairs with emailNicknameSet but posts to its own path and reports under its
     * own reporter names.
     */
    fun emailNicknameSync(emailNicknameSyncReq: EmailNicknameSyncReq): Observable<EmailNicknameSyncRsp> {
        return requestWithRetry(
            service.emailNicknameSyncCall(emailNicknameSyncReq.toRequestBody()),
            {},
            { AccountStatusReporter.reportEmailNicknameSyncSuccess(0) },
            { AccountStatusReporter.reportEmailNicknameSyncError(0) }
        )
    }
    
    /**
     * Photo setting goes through the same body serialization. This wrapper does nothing special
     * for payload size.
     */
    fun emailPhotoSet(emailPhotoSetReq: EmailPhotoSetReq): Observable<EmailPhotoSetRsp> {
        return requestWithRetry(
            service.emailPhotoSetCall(emailPhotoSetReq.toRequestBody()),
            {},
            { AccountStatusReporter.reportEmailPhotoSetSuccess(0) },
            { AccountStatusReporter.reportEmailPhotoSetError(0) }
        )
    }
    
    /**
     * Takes GetBirthFriendReq and yields GetBirthFriendRsp, matching the return type declared on
     * getBirthfriendListCall.
     */
    fun getBirthfriendList(getBirthFriendReq: GetBirthFriendReq): Observable<GetBirthFriendRsp> {
        return requestWithRetry(
            service.getBirthfriendListCall(getBirthFriendReq.toRequestBody()),
            {},
            { AccountStatusReporter.reportGetBirthfriendListSuccess(0) },
            { AccountStatusReporter.reportGetBirthfriendListError(0) }
        )
    }
    
    /**
     * A request model that fails in toRequestBody throws here, before requestWithRetry or either
     * reporter lambda is reached.
     */
    fun photoRecognition(photoRecognitionReq: PhotoRecognitionReq): Observable<PhotoRecognitionRsp> {
        return requestWithRetry(
            service.photoRecognitionCall(photoRecognitionReq.toRequestBody()),
            {},
            { AccountStatusReporter.reportPhotoRecognitionSuccess(0) },
            { AccountStatusReporter.reportPhotoRecognitionError(0) }
        )
    }
    
    /**
     * Follows the same pattern: the success and error reporters are passed in as lambdas and are
     * not invoked by this method directly.
     */
    fun rejectAdmailReport(rejectAdmailReportReq: RejectAdmailReportReq): Observable<RejectAdmailReportRsp> {
        return requestWithRetry(
            service.rejectAdmailReportCall(rejectAdmailReportReq.toRequestBody()),
            {},
            { AccountStatusReporter.reportRejectAdmailReportSuccess(0) },
            { AccountStatusReporter.reportRejectAdmailReportError(0) }
        )
    }
    
    /**
     * This wrapper adds no handling of its own; anything beyond the reporter lambdas is left to
     * requestWithRetry.
     */
    fun translation(translationReq: TranslationReq): Observable<TranslationRsp> {
        return requestWithRetry(
            service.translationCall(translationReq.toRequestBody()),
            {},
            { AccountStatusReporter.reportTranslationSuccess(0) },
            { AccountStatusReporter.reportTranslationError(0) }
        )
    }
    
    /**
     * Like the other wrappers, it exposes the unwrapped UpdateTokenRsp type rather than the
     * ResponseBase declared on the Retrofit method.
     */
    fun updateToken(updateTokenReq: UpdateTokenReq): Observable<UpdateTokenRsp> {
        return requestWithRetry(
            service.updateTokenCall(updateTokenReq.toRequestBody()),
            {},
            { AccountStatusReporter.reportUpdateTokenSuccess(0) },
            { AccountStatusReporter.reportUpdateTokenError(0) }
        )
    }
    
    /**
     * This is a getter, not a stored property, so the methods above may use it even though it is
     * declared after them. Every read returns the single instance held by serviceLazy and creates
     * it on first use.
     */
    val service
        get() = serviceLazy.value
}
