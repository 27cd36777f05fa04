/*
 * Reads on a background thread whether protocol mail notifications are muted for an account, then
 * hands the answer to a listener on the main thread. notifyMails waits for that answer and stops
 * if the account is muted. Otherwise it loads the mails for the given remote ids and posts a
 * notification on the main thread for each mail stamped after sinceTimeStamp. The title is a
 * string resource and the text is the sender name and subject joined by a colon.
 */
package unnamed

import androidx.annotation.MainThread
import com.tencent.qqmail.model.mail.NewMailTimeStampHelper
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.thread.ThreadsKt
import com.tencent.qqmail.utilities.worker.ProtocolMailPollingWorker
import com.tencent.wework.common.utils.WwUtil

class ProtocolMailNotifier {
    companion object {

        @MainThread
        @JvmStatic
        fun pollMail(account: Account, listener: ProtocolMailPollingWorker.ResultCallback?) {
            // Only the setting lookup and its log run off the main thread; the listener is always
            // called back on the main thread.
            ThreadsKt.runInBackground {
                val isMute = QMSettingManager.sharedInstance()
                    .isMuteProtocolMailNotification(account.id)
                QMLog.log(
                    4,
                    "AccountSettingFragment",
                    "protocol mail isMuteProtocolMailNotification $isMute"
                )
                ThreadUtil.runOnMainThread {
                    listener?.onResult(isMute)
                }
            }

        }

        fun notifyMails(remoteIds: Array<String>?, account: Account, sinceTimeStamp: Long) {
            QMLog.log(4, "ProtocolMailPollingWorker", " notify mails ")
            // Nothing is loaded or shown until the mute check finishes, and a muted account drops
            // the whole batch.
            pollMail(account, object : ProtocolMailPollingWorker.ResultCallback {
                override fun onResult(isMute: Boolean) {
                    if (isMute) {
                        QMLog.log(4, "ProtocolMailPollingWorker", " notify mails but mute ")
                        return
                    }
                    // This query runs on the main thread, because pollMail delivers onResult
                    // there.
                    val mails = QMMailManager.sharedInstance()
                        .getMailByRemoteIds(account.id, remoteIds)
                    QMLog.log(4, "ProtocolMailPollingWorker", " notify mails $mails")
                    for (mail in mails) {
                        val mailTimeStamp =
                            NewMailTimeStampHelper.normalizeTimeStamp(mail.information.date.time)
                        // The comparison is strict, so a mail stamped exactly at sinceTimeStamp is
                        // not notified.
                        val canNotify = mailTimeStamp > sinceTimeStamp
                        QMLog.log(
                            4,
                            "ProtocolMailPollingWorker",
                            " notify mail " + canNotify + " mailTimeStamp " + mailTimeStamp + " local time stamp " + account.lastTokenTime
                        )
                        if (canNotify) {
                            ThreadUtil.runOnMainThread {
                                notifyNewMail(mail)
                            }
                        }
                    }
                }
            })
        }

        @MainThread
        private fun notifyNewMail(mail: Mail) {
            // Falls back to the "from" nick when the sender nick is missing
            val senderName = mail.information.sender.nick.let {
                // A nick made only of whitespace also counts as missing.
                if (it == null || it.isBlank() == true)
                    mail.information.from.nick
                else it
            }
            val subject = mail.information.subject
            QMLog.log(
                4,
                "ProtocolMailPollingWorker",
                " notify new mail " + mail.information.id + " senderName " + senderName +
                " subject " + subject
            )
            MailPluginNotificationHelper.showNotification(
                WwUtil.getString(AppStrings.mailplugin_tb_mail), "$senderName:$subject", mail
            )
        }
    }
}
