/*
 * Callback contract for changes to individual mails, such as sending, deleting, flag or star
 * changes and moving or copying into a folder, plus per-account count and mail updates.
 */
package unnamed

import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.model.qmdomain.QMFolder

interface MailOperationListener {
    fun onMailSent(mail: Mail)

    fun onMailDeleted(mail: Mail)

    fun onMailFlagChanged(mail: Mail, bool: Boolean)

    fun onMailStarChanged(mail: Mail, bool: Boolean)

    fun onMailMoved(bool: Boolean, mail: Mail, folder: QMFolder)

    fun onMailCopied(mail: Mail, folder: QMFolder)

    fun onMailCountChanged(accountId: Int)

    fun onMailUpdated(accountId: Int, mail: Mail)
}
