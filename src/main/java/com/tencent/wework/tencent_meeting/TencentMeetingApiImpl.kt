/*
 * Adapts the ITencentMeeting interface onto the meeting SDK (TMSDK) and the TMAccount helper. The
 * methods that open screens or join meetings first wait on getLoginScope, which chains
 * TMAccount.whenInitReady into loginByCode, and act only in its done branch; failures go to
 * onLoginFail, which may post a dialog. Two DonePipe converters recast the account's MessageNano
 * result to the caller's type, and two small listener classes bridge SDK callbacks to the app's
 * callback types. The class holds no fields, but setEnterMeetingCallback and getTmSdkInfo park
 * listeners in state owned by the SDK or ResultCallbackRegistry. The remaining methods forward to
 * SDK accessors.
 */
package com.tencent.wework.tencent_meeting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.protobuf.nano.MessageNano
import com.tencent.mmkv.MMKV
import com.tencent.wemeet.sdk.kv.ITMKVDelegate
import com.tencent.wemeet.sdk.util.TMKV
import com.tencent.wemeet.tmsdk.TMSDK
import com.tencent.wemeet.tmsdk.data.JoinParams
import com.tencent.wemeet.tmsdk.data.QuickMeetingParams
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.meeting.tencent_meeting.controller.MeetingHomeListFragment
import com.tencent.wework.meeting.tencent_meeting.util.MeetingOpenApiService
import com.tencent.wework.tencent_meeting.api.ITencentMeeting
import com.tencent.wework.tencent_meeting.api.TencentMeetingParam
import java.io.File
import org.jdeferred.DonePipe
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import unnamed.APIResult
import unnamed.DialogUtil
import unnamed.EnterMeetingCallback
import unnamed.FileListCallback
import unnamed.FileListCallback2
import unnamed.Logger3
import unnamed.MeetingStringRes
import unnamed.ResultListener2
import unnamed.ThreadUtil
import unnamed.ResultCallbackRegistry
import unnamed.toUnsignedStringOrFallback

class TencentMeetingApiImpl : ITencentMeeting {
    companion object {
        private const val TAG = "TencentMeetingApiImpl"
    }

    /**
     * Registered by setEnterMeetingCallback. onComplete forwards the result and then unregisters
     * itself, so a later join reports nothing unless setEnterMeetingCallback runs again. onFailure
     * does nothing, so the wrapped callback hears only completions.
     */
    private class JoinMeetingListener(val callback: EnterMeetingCallback?) : ResultListener2 {
        override fun onComplete(code: Int, msg: String, meetingCode: String) {
            Logger3.log(TAG, "onJoineMeeting: $code  msg:$msg  code:$meetingCode")
            // The callback is called before the listener is cleared, so the callback can register
            // a fresh listener without it being wiped by the next line.
            callback?.onJoinMeeting(code, msg, meetingCode)
            // 只回调一次
            TMSDK.g().setJoinMeetingListener(null)
        }

        override fun onProgress(code: Int, progress: Int, msg: String) {
            TODO("Not yet implemented")
        }

        override fun onFailure(code: Int, msg: String) {
        }

    }

    /**
     * Lets GetCollectLogFilesForLocal hand the SDK a FileListCallback while the caller supplies a
     * FileListCallback2. A null callback turns file selection into a no-op.
     */
    private class LocalFileListAdapter(val callback: FileListCallback2?) : FileListCallback {
        override fun onFilesSelected(fileList: List<File>) {
            callback?.onFilesSelected(fileList)
        }
    }

    /**
     * T is erased, so the cast is only checked against MessageNano. A null result resolves as
     * null, and a message of some other subtype is not caught here; it fails later where the
     * caller uses it as T.
     */
    private class LoginResultConverter<T : MessageNano> : DonePipe<MessageNano?, T?, CgiError, Void> {
        @Suppress("UNCHECKED_CAST")
        override fun pipeDone(result: MessageNano?): Promise<T?, CgiError, Void> {
            return APIResult<T?>().resolve(result as? T)
        }
    }

    /**
     * Each call runs loginByCode again once init is ready. The returned promise resolves with the
     * login result and rejects if either init or login fails.
     */
    private fun getLoginScope(): Promise<MessageNano, CgiError, Void> {
        return TMAccount.whenInitReady().then {
            TMAccount.loginByCode("loginScope")
        }
    }

    /**
     * The dialog is anchored to whatever activity WwUtil reports when the posted block runs, not
     * to the context argument. With no current activity nothing is shown. Exceptions while showing
     * are logged and swallowed. Errors with other errtype or errcode values are only logged.
     */
    private fun onLoginFail(context: Context?, cgiError: CgiError?, scene: String) {
        // 如果是-1024，需要弹框提示
        Logger3.debug(TAG, "onLoginFail", scene, cgiError)
        if (cgiError != null && cgiError.errtype == 1) {
            Logger3.debug(TAG, "launch fail CgiError", cgiError.errcode, cgiError.errmsg)
            if (cgiError.errcode == -1024) {
                ThreadUtil.post {
                    try {
                        val activity: Activity? = WwUtil.getCurrentActivity()
                        if (activity != null) {
                            DialogUtil.showDialog(
                                activity, cgiError.errmsg, // 内容
                                null, // 回调
                                WwUtil.getString(MeetingStringRes.dialogButtonText), ""
                            )
                        }
                    } catch (e: Throwable) {
                        Logger3.error(TAG, "launch fail Exception", e)
                    }
                }
            }
        }
    }

    /**
     * Waits only for init, with no login step, then passes the init result through
     * PreloadResultConverter. The outer cast drops the nullable T? that the converter produces.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : MessageNano> preloadSDK(): Promise<T, CgiError, Void> {
        return TMAccount.whenInitReady().then(PreloadResultConverter<T>()) as Promise<T, CgiError, Void>
    }

    /**
     * Opens the MMKV store by the fixed ID "TMKV" in multi-process mode, so values are shared
     * between the app's processes.
     */
    override fun TMKV(): MMKV = MMKV.mmkvWithID("TMKV", MMKV.MULTI_PROCESS_MODE)

    override fun TMKVDelegate(): ITMKVDelegate {
        return TMKV.getKvDelegate()
    }

    override fun onMainApplicationEnterBackground() {
        Logger3.info(TAG, "onMainApplicationEnterBackground")
        TMSDK.d().k()
    }

    /**
     * The context must not be null, or the !! throws a NullPointerException before anything opens.
     * isAppoint and users do not affect what happens.
     */
    override fun StartMeeting(context: Context?, isAppoint: Boolean, users: List<String>?): Boolean {
        MeetingHomeListFragment.Companion.startMeetingHome(context!!)
        return true
    }

    /**
     * The returned promise follows the login, not the screen. It is resolved with null as soon as
     * the login scope is done, before any screen opens. On failure it is rejected with the same
     * CgiError after onLoginFail has run.
     */
    override fun launch(
        context: Context?,
        target: ITencentMeeting.LaunchActivity?,
        param: Bundle?
    ): Promise<Intent, CgiError, Void> {
        var deferredObject = DeferredObject<Intent, CgiError, Void>()
        Logger3.info(TAG, "launch $target")
        getLoginScope().done {
            Logger3.info(TAG, "launch done $target")
            deferredObject.resolve(null)
            // A null target still resolves the promise above; it only skips opening a screen.
            if (target == null) {
                return@done
            }
            when (target) {
                ITencentMeeting.LaunchActivity.MEETING_MAIN -> {
                    MeetingOpenApiService.startTencentMeetingHome()
                }
                ITencentMeeting.LaunchActivity.QUICK_MEETING -> {
                    // A missing bundle or key yields 0 and false, so a plain quick start runs with
                    // both options off.
                    val showFreeMark = param?.getInt("show_free_mark", 0) ?: 0
                    val enableInternalMeeting =
                        param?.getBoolean("enable_internal_meeting", false) ?: false
                    val builder = QuickMeetingParams.QuickMeetingParamsBuilder()
                    builder.setShowFreeMark(showFreeMark)
                    builder.setEnableInternalMeeting(enableInternalMeeting)
                    val params = builder.build()
                    TMSDK.g().quickStart(params)
                }
                ITencentMeeting.LaunchActivity.MY_CLOUD_RECORD -> {
                    val https = "https://meeting.tencent.com/wework/cloud-record/screen-record-list?hide_more_btn=true"
                    // The built-in url is used only when no bundle was given; a caller's bundle is
                    // passed unchanged, even if it lacks "url".
                    var bundle = param
                    if (bundle == null) {
                        bundle = Bundle()
                        bundle.putString("url", https)
                    }
                    TMSDK.X(ITencentMeeting.LaunchActivity.SCHEME_WEWORK_WEBVIEW.scheme, bundle)
                }
                else -> {
                    // Every other target is opened through its own scheme, with param passed
                    // as-is, possibly null.
                    TMSDK.X(target.scheme, param)
                }
            }
        }.fail {
            onLoginFail(context, it, "launch $target")
            Logger3.info(TAG, "launch fail $target $it")
            deferredObject.reject(it)
        }
        return deferredObject
    }

    override fun launch(
        context: Context?,
        target: ITencentMeeting.LaunchActivity?
    ): Promise<Intent, CgiError, Void> {
        // Passing null makes QUICK_MEETING use its defaults and MY_CLOUD_RECORD use its built-in
        // url.
        return launch(context, target, null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : MessageNano> Login(): Promise<T, CgiError, Void> {
        // Unlike getLoginScope, this calls loginByCode without first waiting on whenInitReady.
        return TMAccount.loginByCode("Login").then(LoginResultConverter<T>()) as Promise<T, CgiError, Void>
    }

    override fun Logout(): Boolean {
        Logger3.info(TAG, "Logout")
        TMAccount.logout()
        return true
    }

    override fun OpenMeetingWithCode(code: String?): Boolean {
        // Returns true at once; the login it starts finishes later, and a failure has no handler
        // here.
        getLoginScope().done {
            // only makes sure the login scope is ready
        }
        return true
    }

    override fun OpenMeetingWithUrl(url: String?): Boolean {
        getLoginScope().done {
            // only makes sure the login scope is ready
        }
        return true
    }

    override fun IsInMeeting(): Boolean {
        // The && chain short-circuits, so a() and d() are reached only after isInitialized returns
        // true.
        return TMSDK.isInitialized() && TMSDK.a().N() && TMSDK.d().isInMeeting()
    }

    override fun getBuildID(): String {
        return "90342679"
    }

    override fun getTMSDKVersion(): String {
        return "com.tencent.wemeet:tm-android-sdk:3.10.0.145.wwmp.release.3.10.0"
    }

    override fun setEnterMeetingCallback(callback: EnterMeetingCallback?) {
        // Each call replaces any earlier listener. The listener clears itself after its first
        // completion.
        TMSDK.g().setJoinMeetingListener(JoinMeetingListener(callback))
    }

    override fun isLogin(): Boolean {
        return TMSDK.a().N()
    }

    override fun GetCollectLogFiles(startTime: Long, endTime: Long, callback: FileListCallback?): Boolean {
        // Returns true right away; the files arrive later through the callback.
        TMSDK.B(startTime, endTime, callback)
        return true
    }

    override fun GetCollectLogFilesForLocal(startTime: Long, endTime: Long, callback: FileListCallback2?): Boolean {
        TMSDK.B(startTime, endTime, LocalFileListAdapter(callback))
        return true
    }

    override fun crashTest() {
        TMSDK.crashTest()
    }

    override fun crashTestNative() {
        TMSDK.crashTestNative()
    }

    private class PreloadResultConverter<T : MessageNano> : DonePipe<MessageNano?, T?, CgiError, Void> {
        @Suppress("UNCHECKED_CAST")
        override fun pipeDone(result: MessageNano?): Promise<T?, CgiError, Void> {
            return APIResult<T?>().resolve(result as? T)
        }
    }

    /**
     * The join result reaches the app only through a listener set earlier with
     * setEnterMeetingCallback. A login failure goes to onLoginFail, and no join is attempted.
     */
    override fun enterMeeting(
        context: Context?,
        param: TencentMeetingParam
    ) {

        Logger3.log(TAG, "enterMeeting  , meeting_code = ${param.meetingCode}")
        getLoginScope().done {

            val builder = JoinParams.Builder(param.meetingCode)
            builder.withFromScene(param.fromScene)
            builder.withConvId(param.convID.toString())
            builder.withMeetingId(param.meetingId.toUnsignedStringOrFallback())
            builder.withFromGroupChat(param.fromGroupChat)
            builder.withShowFreeMark(param.showFreeMark)
            TMSDK.g().joinMeeting(builder.build())
        }?.fail {
            onLoginFail(context, it, "enterMeeting")
        }
        }

    /**
     * A null listener is only logged. When not in a meeting the listener gets onResult(-1, null)
     * at once. Otherwise it is stored in the shared ResultCallbackRegistry slot before TMSDK.H()
     * runs, and a second call overwrites that slot, so only the latest listener stays registered.
     */
    override fun getTmSdkInfo(listener: ResultCallbackRegistry.ResultListener?) {
        listener?.let {
            if (IsInMeeting()) {
                Logger3.debug(TAG, "getTmSdkInfo do getSdkInfo!")
                ResultCallbackRegistry.listener = listener
                TMSDK.H()
            } else {
                Logger3.debug(TAG, "getTmSdkInfo tm meeting is not in meeting!")
                it.onResult(-1, null)
            } } ?: run { Logger3.debug(TAG, "getTmSdkInfo callback is null ") }
    }

    override fun isJoiningMeeting(): Boolean {
       return  TMSDK.d().isJoiningMeeting()
    }

    override fun leaveMeeting(endMeeting: Boolean) {
        TMSDK.d().leaveMeeting(endMeeting)
    }

    override fun switchCurrentMeeting2Minized() {
        TMSDK.i().E(103, null)
    }

    override fun doInviteMember() {
        TMSDK.d().doInviteMember()
    }

    override fun reCallMember(userIndex: Long):Int {
        // Returns the SDK's int unchanged.
        return TMSDK.d().reCallMember(userIndex)
    }

    override fun isMeetingLocked(): Boolean {
        return TMSDK.d().isMeetingLocked()
    }

    override fun setLookAt(lookAt: Int) {
        TMSDK.a().setLookAt(lookAt)
    }

    /**
     * Synchronous counterpart of getTmSdkInfo: it returns TMSDK.e() directly, with none of that
     * method's null-listener or in-meeting checks.
     */
    override fun getTmSdkInfoSync(): Bundle {
        return TMSDK.e()
    }

}
