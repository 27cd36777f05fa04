/*
 * Fetches transfer sync information as a singleton emitter source. Each subscribe creates its own
 * callbacks and request, so no state is shared between subscriptions. The request is an empty
 * CommonReq sent to the transfer_sync_info action through VidCgiManager. The success handler
 * parses the reply as BaseResponse<MxAccountData> and emits the body only when app_code is 0 and a
 * body is present. Otherwise it emits QMCGIError, and both handlers finish with onComplete.
 */
package com.tencent.qqmail.account

import com.google.gson.reflect.TypeToken
import com.tencent.qqmail.account.model.CommonReq
import com.tencent.qqmail.account.model.MxAccountData
import com.tencent.qqmail.utilities.BaseResponse
import com.tencent.qqmail.utilities.GsonUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks

object TransferSyncInfoSource : EmitterSource<Any> {

    override fun subscribe(emitter: Emitter<Any>) {
        val oz = NetworkCallbacks()
        oz.setOnSuccess(object : NetworkCallbacks.SuccessCallback {
            override fun run(request: QMNetworkRequest?, response: QMNetworkResponse) {
                QMLog.log(4, "VidCgiManager", "checkAccountInfo success ")

                var typedResponse: BaseResponse<MxAccountData>?
                val responseText = response.responseString
                // A parse failure is logged and becomes null, so it falls into the error branch.
                typedResponse = try {
                    val type = object : TypeToken<BaseResponse<MxAccountData>>() {}.type
                    GsonUtil.gson.fromJson<Any>(responseText, type) as BaseResponse<MxAccountData>?
                } catch (e: Exception) {
                    QMLog.logThrowable(6, "GsonUtil", "fromJsonResponse error ", e)
                    null
                }

                // All three conditions are required. A reply with app_code 0 but no body is still
                // an error, QMCGIError(0).
                if (typedResponse != null && typedResponse.app_code == 0 && typedResponse.body != null) {
                    val body: MxAccountData = typedResponse.body!!
                    emitter.onNext(body)
                } else {
                    // An unparsable reply has no app_code, so -1 is used.
                    emitter.onError(QMCGIError(typedResponse?.app_code ?: -1))
                }
                // Completion is signalled after either branch, so it runs after onNext and after
                // onError alike.
                emitter.onComplete()
            }
        })
        oz.setOnError(object : NetworkCallbacks.ErrorCallback {
            override fun run(request: QMNetworkRequest?, response: QMNetworkResponse?, e: QMNetworkError?) {
                // The network error is logged and forwarded as is.
                QMLog.log(4, "VidCgiManager", "checkAccountInfo error $e")
                emitter.onError(e!!)
                emitter.onComplete()
            }
        })

        // The request carries no fields of its own.
        val req = CommonReq()
        VidCgiManager.instance.sendCgi(
            "external_mail",
            "action=transfer_sync_info&t=external_mail.json&f=xhtml&error=app",
            req,
            oz
        )
    }
}
