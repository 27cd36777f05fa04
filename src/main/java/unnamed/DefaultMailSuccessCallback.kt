/*
 * Applies a successful corp mail info fetch. It clears the account's running flag, then stores the
 * default mail, corp id, system sender and encrypt-upload setting in QMSettingManager and reloads
 * MailPluginDefaultInfo. If the default mail changed, it tells DefaultMailWatcher. Finally it
 * hands the new address to every callback waiting on the current account and clears that list.
 */
package unnamed

import android.util.Log
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.mail.watcher.DefaultMailWatcher
import com.tencent.qqmail.utilities.log.QMLog
import moai.core.watcher.Watchers

internal class DefaultMailSuccessCallback<T>(
    private val accountId: Long
                                            ) : ResultConsumer<CorpMailInfo> {
    override fun accept(info: CorpMailInfo?) {
        QMLog.log(Log.INFO, "MailPluginManager", " get corpMailInfo succeed $info")
        RequestRunningFilter.resetRunningState(accountId.toInt(), "fetchDefaultMail")
        // The old value is read before any write so the change can be detected below.
        val oldDefaultMail = QMSettingManager.sharedInstance().getDefaultMail(accountId)
        // Blank fields are not written, so earlier stored values stay; corpId is written even when
        // it is null or blank.
        if (!info!!.defaultMail.isNullOrBlank()) {
            QMSettingManager.sharedInstance().setDefaultMail(accountId, info.defaultMail)
        }
        QMSettingManager.sharedInstance().setOpenCorpId(accountId, info.corpId)
        if (!info.sysmailSender.isNullOrBlank()) {
            QMSettingManager.sharedInstance().setSystemEmailAddr(accountId, info.sysmailSender)
        }
        if (!info.encryptUpload.isNullOrBlank()) {
            QMSettingManager.sharedInstance()
                .setOpenEncryptUpload(accountId, info.encryptUpload)
        }
        MailPluginDefaultInfo.loadDefaultInfo()
        // The comparison uses info.defaultMail as received, so a stored address followed by a
        // blank new one still fires the watcher, even though the blank value was not saved.
        if (oldDefaultMail != info.defaultMail) {
            Watchers.l(DefaultMailWatcher::class.java)
                .onDefaultMailChanged(oldDefaultMail, info.defaultMail)
        }
        with(MailPluginManager2.instance.callbacksByAccount) {
            val curId = AccountManager2.shareInstance().currentAccountKey
            val cbList = get(curId)
            cbList?.forEach {
                it.onValueChanged(info.defaultMail)
            }
            cbList?.clear()
        }
    }
}
