/*
 * Loads the corporate management info for the account from getAccountId(0), and may emit twice. A
 * cached copy is emitted here as Pair(true, info). A server copy is later emitted as Pair(false,
 * info) by CorpManageSuccessCallback, which also rewrites the cache this object reads.
 */
package com.tencent.qqmail.account

import android.util.Log
import android.util.Pair
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.qqmail.account.model.CommonReq
import com.tencent.qqmail.account.model.CorpManageInfo
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog
import unnamed.AccountManager2
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks

object CorpManageInfoSource : EmitterSource<Any?> {
    override fun subscribe(emitter: Emitter<Any?>) {
        val accountId = AccountManager2.getInstance().getAccountId(0)
        val configCache = QMSettingManager.sharedInstance().getSuperAdminManagerConfig(accountId)
        // Emit the cached config first, then refresh it from the server
        if (!configCache.isBlank()) {
            QMLog.log(Log.INFO, "VidCgiManager", " get getManageCorpInfo in cache $configCache")
            try {
                // A cached string that fails to parse is only logged; the server request below
                // still goes out, so the subscriber then sees only the fresh value.
                val corpManageInfo = Gson().fromJson(configCache, CorpManageInfo::class.java)

                emitter.onNext(Pair(true, corpManageInfo))
            } catch (e: JsonSyntaxException) {
                QMLog.log(Log.INFO, "VidCgiManager", " get getManageCorpInfo in cache parse failed ${e.toString()}")
            }
        }

        // The callbacks are attached after the cached onNext above, so a cached value reaches the
        // subscriber before anything the server reply produces.
        val wrapper = NetworkCallbacks()
        wrapper.onSuccess = CorpManageSuccessCallback(accountId, emitter)
        wrapper.onError = CorpManageErrorCallback(emitter)
        val reqData = CommonReq()
        VidCgiManager.sendCgi("external_mail", "action=get_manage_corp_email&t=external_mail.json&f=xhtml&error=app", reqData, wrapper)
    }

}
