/*
 * Turns a network reply into an RxJava emission by parsing the JSON envelope with Gson. An
 * app_code of 0 is emitted as the value 0. Anything else, including a body that cannot be parsed,
 * becomes QMCGIError(-1), and onComplete is called in both cases.
 */
package com.tencent.qqmail.account

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.tencent.qqmail.utilities.BaseResponse
import com.tencent.qqmail.utilities.GsonUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import java.lang.reflect.Type
import io.reactivex.Emitter
import unnamed.QMNetworkCallbacks

class EnterTabReportSuccessCallback(private val emitter: Emitter<Any>) :
    QMNetworkCallbacks.NetworkSuccessCallback {
    override fun run(request: QMNetworkRequest?, response: QMNetworkResponse?) {
        // The response must be non-null; a null throws before parsing starts.
        val responseString = response!!.responseString
        val baseResponse: BaseResponse<Any>? = try {
            val type: Type = object : TypeToken<BaseResponse<Any>>() {}.type
            GsonUtil.gson.fromJson(responseString, type)
        } catch (e: Exception) {
            QMLog.logThrowable(Log.ERROR, "GsonUtil", "fromJsonResponse error ", e)
            null
        }
        val code = baseResponse?.app_code ?: -1
        if (code == 0) {
            emitter.onNext(code)
        } else {
            // The server's code is not passed on, so every failure reports -1.
            emitter.onError(QMCGIError(-1))
        }
        emitter.onComplete()
    }
}
