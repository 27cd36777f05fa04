/*
 * Asks the server to log out the given account through the "external_mail" CGI and reports the
 * result through an Emitter. The raw reply is logged and its JSON envelope parsed with Gson. An
 * app_code of 0 is emitted as the value. Any other code, or -1 when the reply cannot be parsed,
 * reaches the subscriber as a QMCGIError carrying that code. Transport errors are forwarded
 * unchanged, and every path ends with onComplete.
 */
package com.tencent.qqmail.account

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.tencent.qqmail.account.model.ProtocolAccountLogoutReq
import com.tencent.qqmail.utilities.BaseResponse
import com.tencent.qqmail.utilities.GsonUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import java.lang.reflect.Type
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks

class ProtocolAccountLogoutSource(private val account: String) : EmitterSource<Int> {
    override fun subscribe(sub: Emitter<Int>) {
        val callbacks = NetworkCallbacks().apply {
            onSuccess = NetworkCallbacks.SuccessCallback { _, response ->
                QMLog.log(Log.INFO, "VidCgiManager", "protocolAccountLogout ${response.responseString}")
                val responseString = response.responseString
                val baseResponse: BaseResponse<Any>? = try {
                    val type: Type = object : TypeToken<BaseResponse<Any>>() {}.type
                    GsonUtil.gson.fromJson(responseString, type)
                } catch (e: Exception) {
                    QMLog.logThrowable(Log.ERROR, "GsonUtil", "fromJsonResponse error ", e)
                    null
                }
                // For example, a reply with app_code -391 yields QMCGIError(-391), while an empty
                // or malformed body yields QMCGIError(-1).
                val code = baseResponse?.app_code ?: -1
                if (code == 0) {
                    sub.onNext(code)
                    sub.onComplete()
                } else {
                    sub.onError(QMCGIError(code))
                    sub.onComplete()
                }
            }
            onError = NetworkCallbacks.ErrorCallback { _, _, e ->
                sub.onError(e)
                sub.onComplete()
            }
        }
        val req = ProtocolAccountLogoutReq(account)
        VidCgiManager.instance.sendCgi("external_mail",
            "action=logout&t=external_mail.json&f=xhtml&error=app", req, callbacks)
    }
}
