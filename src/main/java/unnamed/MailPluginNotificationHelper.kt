/*
 * Logs a mail's identifiers, then builds an intent that opens the mail and passes it to
 * ConversationManager2 as a message notification stamped with the current time.
 */
package unnamed

import com.tencent.qqmail.activity.readmail.ReadMailActivity
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil

public class MailPluginNotificationHelper {
    public companion object {
        @JvmStatic
        public fun showNotification(
            title: String,
            subject: String,
            mail: Mail
        ) {
            // Missing mail information prints as "null" in this log line.
            val stringBuilder = StringBuilder()
            stringBuilder.append(" notify id ")
            stringBuilder.append(mail.information?.id)
            stringBuilder.append(" title ")
            stringBuilder.append(title)
            stringBuilder.append(" subject ")
            stringBuilder.append(subject)
            stringBuilder.append(" remoteId ")
            stringBuilder.append(mail.information?.remoteId)
            QMLog.log(4, "MailPluginNotificationHelper", stringBuilder.toString())
            // Each field falls back to an empty string or zero when information or the sender is
            // null. A mail without information therefore still yields an intent, with zero
            // account, folder and mail ids.
            val sendNick = mail.information?.from?.nick ?: ""
            val address = mail.information?.from?.address ?: ""
            val accountId = mail.information?.accountId ?: 0
            val context = WwUtil.APPLICATION_CONTEXT
            val folderId = mail.information?.folderId ?: 0
            val mailId = mail.information?.id ?: 0L
            val remoteId = mail.information?.remoteId ?: ""
            val intent = ReadMailActivity.createPushIntent(
                context,
                accountId,
                folderId,
                mailId,
                remoteId,
                subject,
                sendNick,
                address,
                true,
                false,
                false,
                false
            )
            // The mail id is passed again and falls back to 0, like mailId above.
            ConversationManager2.get().showMessageNotifation(
                intent,
                title,
                subject,
                "",
                null,
                System.currentTimeMillis(),
                R.drawable.mail_notification_icon,
                mail.information?.id ?: 0L,
                false,
                false
            )
        }
    }
}
