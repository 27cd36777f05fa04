/*
 * Logs the whole weekly-notice reply, then emits whether body.has_weekly equals the string "1" and
 * completes; parse failures become a generic onError.
 */
package com.tencent.qqmail.account

import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.NetworkCallbacks

class WeeklyNoticeSuccessCallback(private val emitter: Emitter<Any?>) : NetworkCallbacks.SuccessCallback {
    override fun run(req: QMNetworkRequest?, resp: QMNetworkResponse) {
        try {
            QMLog.log(Log.INFO, "VidCgiManager", "getWeeklyNotice ${resp.e()}")
            val json = JSON.parseObject(resp.e())
            // fastjson reads "has_weekly":1 as an Integer, so the String cast throws and ends in
            // onError; a missing body or key emits false.
            val body = json.get("body") as JSONObject?
            val hasWeekly = body?.get("has_weekly") as String? == "1"
            emitter.onNext(hasWeekly)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(Throwable("parse json failed"))
        }
    }
}
