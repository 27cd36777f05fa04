/*
 * Fetches a domain configuration through the "external_mail" CGI, parses the JSON envelope with
 * Gson, caches the body for the current account in shared preferences, and emits it to the
 * subscriber. Each subscribe call sends a new request. The subscriber gets either onNext or
 * onError, and onComplete follows in both cases.
 */
package com.tencent.qqmail.account

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.tencent.qqmail.account.model.AgentConfigData
import com.tencent.qqmail.account.model.AgentConfigReq
import com.tencent.qqmail.utilities.BaseResponse
import com.tencent.qqmail.utilities.GsonUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import java.lang.reflect.Type
import unnamed.AccountManager2
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks
import unnamed.SpManager

object AgentConfigSource : EmitterSource<AgentConfigData> {
    override fun subscribe(sub: Emitter<AgentConfigData>) {
        val callbacks = NetworkCallbacks().apply {
            onSuccess = NetworkCallbacks.SuccessCallback { _, response ->
                val responseString = response.responseString
                // A parse failure is logged and becomes null, so it goes to the error branch below
                // instead of throwing out of the callback.
                val baseResponse: BaseResponse<AgentConfigData>? = try {
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                    // the body as AgentConfigData rather than a raw map.
                    val type: Type = object : TypeToken<BaseResponse<AgentConfigData>>() {}.type
                    GsonUtil.gson.fromJson(responseString, type)
                } catch (e: Exception) {
                    QMLog.logThrowable(Log.ERROR, "GsonUtil", "fromJsonResponse error ", e)
                    null
                }
                if (baseResponse != null && baseResponse.body != null) {
                    val data = baseResponse.body!!
                    // The key is "config_and_tip_" plus the current account id, so account 12
                    // gives "config_and_tip_12". The value is the parsed body serialized back to
                    // JSON.
                    SpManager.getPrefs("sp_agent_config").edit()
                        .putString("config_and_tip_" + AccountManager2.getInstance().getCurrentAccountId(0),
                            GsonUtil.toJson(data))
                        .apply()
                    sub.onNext(data)
                    sub.onComplete()
                } else {
                    // 错误码随便发一个-1
                    sub.onError(QMCGIError(-1))
                    sub.onComplete()
                }
            }
            onError = NetworkCallbacks.ErrorCallback { _, _, e ->
                sub.onError(e)
                sub.onComplete()
            }
        }
        val req = AgentConfigReq(0)
        VidCgiManager.instance.sendCgi("external_mail",
            "action=get_domain_config&t=external_mail.json&f=xhtml&error=app", req, callbacks)
    }
}
