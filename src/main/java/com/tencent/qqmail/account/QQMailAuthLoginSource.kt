/*
 * Exchanges a login key for auth data through the "mailapp_auth_plugin" action and emits the
 * parsed body. Success needs a parsed envelope, an app_code of 0 and a non-null body. Otherwise
 * the subscriber gets a QMCGIError with the server's code, or -1 when parsing failed. Each path
 * ends with onComplete, and network errors are forwarded as they arrive.
 */
package com.tencent.qqmail.account

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.tencent.qqmail.account.model.QQMailAuthData
import com.tencent.qqmail.account.model.QQMailAuthLoginReq
import com.tencent.qqmail.utilities.BaseResponse
import com.tencent.qqmail.utilities.GsonUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import java.lang.reflect.Type
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks

class QQMailAuthLoginSource(private val loginName: String, private val loginKey: String) : EmitterSource<QQMailAuthData> {
    override fun subscribe(emitter: Emitter<QQMailAuthData>) {
        val callbacks = NetworkCallbacks().apply {
            onSuccess = NetworkCallbacks.SuccessCallback { _, response ->
                QMLog.log(Log.INFO, "VidCgiManager", "qqmailAuthLogin ${response.responseString}")
                val responseString = response.responseString
                val baseResponse: BaseResponse<QQMailAuthData>? = try {
                    val type: Type = object : TypeToken<BaseResponse<QQMailAuthData>>() {}.type
                    GsonUtil.gson.fromJson(responseString, type)
                } catch (e: Exception) {
                    QMLog.logThrowable(Log.ERROR, "GsonUtil", "fromJsonResponse error ", e)
                    null
                }
                // A reply with app_code 0 but no body still fails, with QMCGIError(0), because the
                // code is taken from the envelope.
                if (baseResponse != null && baseResponse.app_code == 0
                    && baseResponse.body != null) {
                    val data = baseResponse.body!!
                    // An empty or missing alias is filled with the login name given to the
                    // constructor, so subscribers see a non-empty alias whenever loginName is
                    // non-empty.
                    if (data.actual_login_alias.isNullOrEmpty()) {
                        data.actual_login_alias = loginName
                    }
                    emitter.onNext(data)
                } else {
                    emitter.onError(QMCGIError(baseResponse?.app_code ?: -1))
                }
                emitter.onComplete()
            }
            onError = NetworkCallbacks.ErrorCallback { _, _, e ->
                emitter.onError(e)
                emitter.onComplete()
            }
        }
        // Only loginKey goes into the request; loginName is used just for the alias fallback
        // above.
        val req = QQMailAuthLoginReq(loginKey)
        VidCgiManager.instance.sendCgi("external_mail",
            "action=mailapp_auth_plugin&t=external_mail.json&f=xhtml&error=app", req, callbacks)
    }
}
