/*
 * Handles the corporate management reply: it maps body to CorpManageInfo, stores the body text as
 * the account's cached config, then emits Pair(false, info) and completes.
 */
package com.tencent.qqmail.account

import android.util.Log
import android.util.Pair
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.qqmail.account.model.CorpManageInfo
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.Emitter
import unnamed.NetworkCallbacks

class CorpManageSuccessCallback(private val accountId: Long, private val emitter: Emitter<Any?>) : NetworkCallbacks.SuccessCallback {
    override fun run(req: QMNetworkRequest?, resp: QMNetworkResponse) {
        try {
            val json = JSON.parseObject(resp.e())
            val body = json.get("body") as JSONObject?
            try {
                // With no body, Gson returns null for the null string and an empty string is
                // cached, which the isBlank check in CorpManageInfoSource then skips.
                val corpManageInfo = Gson().fromJson(body?.toJSONString(), CorpManageInfo::class.java)
                QMSettingManager.sharedInstance().setSuperAdminManageConfig(body?.toJSONString() ?: "", accountId)
                emitter.onNext(Pair(false, corpManageInfo))
            } catch (e1: JsonSyntaxException) {
                QMLog.log(Log.INFO, "VidCgiManager", " get getManageCorpInfo parse failed ${e1.toString()}")
            } finally {
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // Text that fastjson cannot parse ends here, and the emitter receives a generic
            // Throwable without the original cause.
            emitter.onError(Throwable("parse json failed"))
        }

    }
}
