/*
 * Runs a JS API call after two optional gating steps, first fetching session info for the page and
 * then checking a call-frequency limit, before handing off to the subclass's execute. run takes a
 * direct path when the page is in H5 or neither step is wanted; otherwise it launches on the main
 * dispatcher and awaits each step in turn, stopping when a step yields false. Each step wraps an
 * OpenApiService request in suspendCoroutine and resumes it from jdeferred done or fail callbacks,
 * which also report refusals through notifyFail. The session step writes corp ids onto the page,
 * and the frequency request then reads them.
 */
package com.tencent.wework.common.web.api

import android.os.Bundle
import com.tencent.weworklocal.foundation.logic.OpenApiService
import com.tencent.wework.common.utils.safeAwait
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.WwOpenapi
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import unnamed.ActivityHost
import unnamed.ChatToolType
import unnamed.JsApiBase
import unnamed.JsApiContext

abstract class FusionJsInterface(handler: ActivityHost?, name: String?) : JsApiBase(handler, name) {


    companion object {
        suspend fun getSessionInfoSuspend(
            fji: FusionJsInterface,
            scope: CoroutineScope,
            handler: JsApiContext?,
            callbackId: String?,
            paramsData: Bundle?
        ) = fji.loadSessionInfo(scope, handler, callbackId, paramsData)

        suspend fun checkFreqSuspend(
            fji: FusionJsInterface,
            scope: CoroutineScope,
            handler: JsApiContext?,
            callbackId: String?,
            paramsData: Bundle?
        ) = fji.checkApiFreq(scope, handler, callbackId, paramsData)
    }

    /**
     * Subclasses return true to require the session-info step before execute.
     */
    open fun needAsyncPrepare() = false

    /** The page this API answers; JsApiBase takes every api for a JsWebHandler. */
    private val page: JsWebHandler
        get() = api as JsWebHandler

    abstract fun execute(handler: JsApiContext?, callbackId: String?, paramsData: Bundle?)

    override fun run(host: ActivityHost?, callbackId: String?, paramsData: Bundle?) {
        val handler = host as? JsApiContext
        // In H5 both steps are skipped even when a subclass asks for them, and execute runs at
        // once on the caller's thread.
        if (page.isInH5 || (!needAsyncPrepare() && !needCheckJSAPIFreq())) {
            execute(handler, callbackId, paramsData)
            return
        }
        // The Main dispatcher keeps execute on the main thread on this path too.
        GlobalScope.launch(Dispatchers.Main) {
            if (needAsyncPrepare()) {
                val uriTask = async {
                    getSessionInfoSuspend(this@FusionJsInterface, this, handler, callbackId, paramsData)
                }
                // A false result means a callback has already sent notifyFail, so execute is
                // skipped without any further report.
                val uriRet = uriTask.safeAwait(false)
                if (!uriRet) {
                    return@launch
                }
            }
            if (!needCheckJSAPIFreq()) {
                execute(handler, callbackId, paramsData)
                return@launch
            }
            val freqTask = async {
                checkFreqSuspend(this@FusionJsInterface, this, handler, callbackId, paramsData)
            }
            // Only the specific error code handled in FreqCheckFailCallback yields false here;
            // other failures still let execute run.
            val ret = freqTask.safeAwait(false)
            if (!ret) return@launch
            execute(handler, callbackId, paramsData)
        }
    }

    private suspend fun loadSessionInfo(
        scope: CoroutineScope,
        handler: JsApiContext?,
        callbackId: String?,
        paramsData: Bundle?
    ) = suspendCoroutine<Boolean> { coroutine ->
        val req = WwOpenapi.GetXCXSessionInfoReq().apply {
            isExperience = page.isExperienceMode
            // The entry is set after createContext returns, so any entry an override fills in is
            // replaced.
            context = createContext().apply {
                entry = getEntry()
            }
        }
        // The coroutine resumes only when one of these callbacks fires; until then run's coroutine
        // stays suspended.
        OpenApiService.getService()
            .GetXCXSessionInfo(req, (api as JsWebHandler).name, (api as JsWebHandler).appId)
            .done(
                SessionInfoDoneCallback(coroutine, this, callbackId)
            ).fail(
                SessionInfoFailCallback<CgiError>(coroutine, this, callbackId)
            )
    }

    /**
     * Open so subclasses can supply a pre-filled context for the session request.
     */
    open fun createContext() = WwOpenapi.Context()

    /* 获取fusion的入口类型 */
    fun getEntry() = if (page.isInH5) {
        // loadSessionInfo only runs when the page is not in H5, so within this class it always
        // gets currentType.
        ChatToolType.normal
    } else {
        ChatToolType.currentType
    }

    class SessionInfoDoneCallback<D>(
        private val continuation: Continuation<Boolean>, private val fji: FusionJsInterface, private val callbackId: String?
    ) : DoneCallback<D> {

        /**
         * Expects an Array<Long?> with at least four entries: corp id, corp app id, the
         * select-enterprise-contact field and the value behind setIs3rd.
         */
        override fun onDone(o: D) = onSessionInfo(o as Array<Long?>)

        private fun onSessionInfo(ls: Array<Long?>) {
            // Example: [0, 0, 5, 1] reports "no session" and resumes false. A null in slot 0 or 1
            // is not equal to 0L, so it passes and is then stored as 0.
            if (0L == ls[0] && 0L == ls[1]) {
                fji.notifyFail(callbackId, "no session")
                continuation.safeResume(false)
                return
            }
            (fji.page).apply {
                bind_corpid = ls[0] ?: 0L
                setcorpappid(ls[1] ?: 0L)
                setSelectEnterpriseContactField(ls[2] ?: 0L)
            }
            (fji.api as? JsWebHandler)?.setIs3rd((ls[3] ?: 0L) > 0L)
            continuation.safeResume(true)
        }

    }

    class SessionInfoFailCallback<F>(
        private val continuation: Continuation<Boolean>, private val fji: FusionJsInterface, private val callbackId: String?
    ) : FailCallback<F> {

        /**
         * Expects a CgiError; its errmsg is passed to the page as the failure message.
         */
        override fun onFail(o: F) = onSessionError(o as CgiError)

        private fun onSessionError(e: CgiError) {
            fji.notifyFail(callbackId, e.errmsg)
            continuation.safeResume(false)
        }
    }


    private suspend fun checkApiFreq(
        scope: CoroutineScope,
        handler: JsApiContext?,
        callbackId: String?,
        paramsData: Bundle?
    ) = suspendCoroutine<Boolean> { coroutine ->
        val req = WwOpenapi.CheckJsAPIFreqReq().also {
            // A null appId or name is sent as an empty byte array.
            it.miniprogramAppid = ((api as JsWebHandler).appId ?: "").toByteArray()
            it.jsapi = ((api as JsWebHandler).name ?: "").toByteArray()
            // These hold the ids set by the session step when it ran, or whatever the page already
            // held.
            it.bindCorpid = api.bind_corpid
            it.corpappid = api.getcorpappid()
        }
        OpenApiService.getService()
            .CheckJSAPIFreq(false, req)
            .done(FreqCheckDoneCallback(coroutine))
            .fail(FreqCheckFailCallback(coroutine, this, req, callbackId))
    }

    /**
     * Any successful response allows the call; the response is not read.
     */
    class FreqCheckDoneCallback<D>(private val continuation: Continuation<Boolean>) : DoneCallback<D> {
        override fun onDone(o: D) = onFreqDone(o as WwOpenapi.CheckJsAPIFreqRsp?)

        private fun onFreqDone(rsp: WwOpenapi.CheckJsAPIFreqRsp?) {
            continuation.safeResume(true)
        }
    }

    class FreqCheckFailCallback<F>(
        private val continuation: Continuation<Boolean>,
        private val fji: FusionJsInterface,
        req: WwOpenapi.CheckJsAPIFreqReq,
        private val callbackId: String?
    ) : FailCallback<F> {
        override fun onFail(o: F) = onFreqChecked(o as Int?)

        private fun onFreqChecked(code: Int?) {
            // Example: code 45009 reports "api freq out of limit" and resumes false. A null code
            // or any other code, such as 500, resumes true.
            if (code == null || 45009L != code.toLong()) {
                continuation.safeResume(true)
                return
            }


            fji.notifyFail(callbackId, "api freq out of limit")


            continuation.safeResume(false)
        }
    }
}
