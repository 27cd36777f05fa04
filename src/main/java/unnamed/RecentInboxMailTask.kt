/*
 * Looks up the main account's most recent inbox mail, then posts the outcome to the callback
 * through ThreadUtil2. The callback gets code 0 with the remote id, subject and sender nick, or -1
 * with three empty strings when no mail is found.
 */
package unnamed

import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.qmdomain.Mail
import kotlin.jvm.internal.Ref

internal class RecentInboxMailTask(private val callback: RecentMailCallback?) : Runnable {
    override fun run() {
        val mail = Ref.ObjectRef<Mail>()
        // With no main account, id 0 is queried.
        mail.element = QMMailManager.sharedInstance().getRecentInboxMail(AccountManager2.shareInstance().accountList
            .mainAccount?.id?:0)
        ThreadUtil2.post(object : Runnable {
            override fun run() {
                if (mail.element != null) {
                    // A null callback makes both branches do nothing.
                    callback?.onRecentMail(0, mail.element!!.information.remoteId,mail.element!!.information.subject,mail.element!!.information.from.nick)
                } else {
                    callback?.onRecentMail(-1, "","","")
                }
            }
        })
    }
}
