/*
 * Debug helpers that put diagnostic text on the clipboard, confirm with a toast and log it.
 * buildDebugInfo gathers settings, the current time, build tags and main-account ids into a
 * multi-line string that the other copy methods reuse. isTestMode follows AppConfig's debug and
 * internal-build flags, not the testMode field.
 */
package unnamed

import android.widget.Toast

import com.google.gson.Gson
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.ISettingManager

import kotlin.jvm.JvmStatic

object TestHelper {

    @JvmStatic
    var testMode = false

    @JvmStatic
    val isTestMode: Boolean
        get() = AppConfig.isDebugEnabled || AppConfig.isInternalBuild

    val systemInfo = BaseOssClient.userAgentTag

    @JvmStatic
    fun isTestEnvironment(): Boolean {
        return isTestMode
    }

    /** Copies the ids of [mail] (account, folder, local and remote id) for a bug report. */
    @JvmStatic
    fun copyTestInfo(mail: Mail) {
        // Unlike the overload below, this version copies even outside test mode and uses WwUtil's
        // clipboard with a "testInfo" label.
        val info = mail.information
        val content = "accountId: ${info.accountId}, folderId: ${info.folderId}, mailId: ${info.id}, remoteId: ${info.remoteId}"
        WwUtil.copyToClipboard("testInfo", content)
        ToastUtil2.showToast(R.string.copy_success, Toast.LENGTH_SHORT)
        QMLog.log(4, "TestHelper", "copyTestInfo $content")
    }

    @JvmStatic
    fun copyDebugInfo() {
        val content = buildDebugInfo()
        Environment2.copyToClipboard(content)
        ToastUtil2.showToast(R.string.copy_success, Toast.LENGTH_SHORT)
        QMLog.log(4, "TestHelper", "copyDebugInfo $content")
    }

    /**
     * Does nothing unless isTestMode is true. Otherwise it serializes testInfo with Gson, where
     * null becomes "null", and places the result on a line after the debug info.
     */
    fun copyTestInfo(testInfo: Any?) {
        if (!isTestMode) {
            return
        }
        val res = Gson().toJson(testInfo)
        val content = "${buildDebugInfo()}\n$res"
        Environment2.copyToClipboard(content)
        ToastUtil2.showToast(R.string.copy_success, Toast.LENGTH_SHORT)
        QMLog.log(4, "TestHelper", "copyTestInfo $content")
    }

    fun buildDebugInfo(): String {
        val freego = QMSettingManager.sharedInstance().exmailFreego
        val mainAccount = AccountManager.shareInstance().accountList.mainAccount
        // trimIndent strips the shared leading indentation and the blank first and last lines. A
        // missing main account prints null for its id, email and uin.
        return """
            freego:$freego
            WWDocker:${ISettingManager.get().currentDockerId}
            h5freego:${QMSettingManager.sharedInstance().h5Freego}
            time:${DateFormatter.formatTime(System.currentTimeMillis())}
            pipeline:3.0.4_mailplugin
            buildNum:2
            system:$systemInfo
            corpid:${AccountManager.getCorpId()}
            vid:${AccountManager.shareInstance().getVid(0)}
            accountid:${mainAccount?.id}
            email:${mainAccount?.email}
            uin:${mainAccount?.uin}
        """.trimIndent()
    }

}
