/*
 * Drives mail spam actions: a bottom dialog offering report-only or reject, plus unmarking mails
 * as not spam. Report-only marks the mail as spam and, for a known account whose
 * isSupportedProtocol is false, also sends a spam report. Reject rejects the mail and, with
 * multi-account on, blacklists the sender in the other supported-protocol accounts. Unmarking
 * whitelists the senders in the current account when its isSupportedProtocol is false. Name-list
 * requests are observed on the main thread and their outcome is only logged.
 */
package unnamed

import android.content.Context
import android.view.View
import com.tencent.qqmail.activity.namelist.NameListContact
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.model.qmdomain.QMFolder
import com.tencent.qqmail.model.uidomain.MailOperate
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.qqmail.xmail.datasource.net.model.webmgr.ReportSpamType
import com.tencent.wework.common.utils.WwConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.apache.commons.lang3.StringUtils
import java.util.ArrayList

object SpamHelper {

    /**
     * 举报即删除，全部转化为移动到垃圾箱后触发
     */
    private fun reportSpamOnly(
            accountId: Int,
            mail: Mail,
            folder: QMFolder,
            operate: MailOperate
    ) {
        // The spam mark always happens first. The extra server report follows only for a known
        // account whose isSupportedProtocol is false, and an unknown accountId gives a null
        // account that skips it.
        operate.spamMail(folder.id, mail.information.id)
        val account = AccountManager.shareInstance().accountList.getAccountById(accountId)
        if (account != null && !account.isSupportedProtocol) {
            QMMailManager.sharedInstance().spamReport(ReportSpamType.KREPORTMAIL.value, mail)
        }
    }

    /** Reporting a mail as spam is offered while the corp's mail spam check is on (its corp switch). */
    fun enableChineseCheck(): Boolean = WwConfig.corpSwitch("mail_spam_check_enabled")

    /**
     * 判断 mail 是不是群邮件
     */
    fun isGroupMail2(mail: Mail?): Boolean {
        // A mail counts as group mail if its status flags it or its information carries a
        // non-empty groupId. A null mail, or a mail with both status and information null, gives
        // false.
        return  mail != null && ((mail.status != null && mail.status.isGroupMail())
                || (mail.information != null && !StringUtils.isEmpty(mail.information.groupId)))
    }

    /**
     * 举报垃圾邮件操作
     */
    fun showSpamDialog(context: Context, accountId: Int, mailData: Mail, folder: QMFolder, mailOperate: MailOperate) {
        // Each opening records a report stat. The reject label switches to group-mail wording when
        // isGroupMail2 is true.
        OssStatHelper.reportItemDefault(WeWorkOssDefine.report.name)
        val reportOnlyText = context.resources.getString(MailStrings.mail_spam_report_only)
        val rejectText = if (isGroupMail2(mailData)) {
            context.resources.getString(MailStrings.mail_spam_groupmail_reject)
        } else {
            context.resources.getString(MailStrings.mail_spam_report_reject)
        }

        QMBottomDialog.Builder(context)
                .setTitle(MailStrings.mail_spam_title)
                .addItem(reportOnlyText, reportOnlyText)
                .addItem(rejectText, rejectText)
                .setOnItemClickListener(object : QMBottomDialog.Builder.OnItemClickListener {
                    override fun onItemClick(dialog: QMBottomDialog, view: View?, position: Int, tag: String?) {
                        // Items are matched by tag, and each tag is its label text. If both labels
                        // were equal the report-only branch would always win, and a tap matching
                        // neither label only dismisses the dialog.
                        if (reportOnlyText == tag) {
                            OssStatHelper.reportItemDefault(WeWorkOssDefine.report_only.name)
                            reportSpamOnly(accountId, mailData, folder, mailOperate)
                        } else if (rejectText == tag) {
                            OssStatHelper.reportItemDefault(WeWorkOssDefine.report_addblacklist.name)
                            mailOperate.rejectMail(mailData.information.accountId,
                                    mailData.information.folderId,
                                    longArrayOf(mailData.information.id), true, false)

                            //Add mail from addr to blacklist for other account user enabled
                            val accountInfo = AccountManager.shareInstance().accountList.getAccountById(accountId)
                            // Blacklisting elsewhere needs a sender address, a current account
                            // that is not a BusinessAccountFragment and multi-account enabled. A
                            // null accountInfo also passes the type check.
                            val shouldAddBlackList =
                                    mailData.information.from != null
                                            && mailData.information.from.address != null
                                            && accountInfo !is BusinessAccountFragment
                                            && AccountManager.shareInstance().accountList.isMultiAccountEnabled
                            if (shouldAddBlackList) {
                                val accounts = AccountManager.shareInstance().accountList.multiMainAccountList
                                for (account in accounts) {
                                    // Skips the current account and any account whose
                                    // isSupportedProtocol is false, then sends one request per
                                    // remaining account with the sender as a one-element array.
                                    if (account.id != accountId && account.isSupportedProtocol) {
                                        NameListManager.getInstance()
                                                .addNameList(account.id, NameListContact.NameListContactType.BLACK.ordinal,
                                                        arrayOf(mailData.information.from.address), false)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(AddNameListSuccessConsumer, AddNameListErrorConsumer)
                                    }
                                }
                            }
                        }
                        // Dismisses after either branch, including when neither tag matched.
                        dialog.dismiss()
                    }
                })
                .build()
                .show()
    }

    /**
     * This consumer is shared by every blacklist and whitelist request and only logs. A failure
     * does not undo the reject.
     */
    private object AddNameListErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            QMLog.error("SpamHelper", "rejectMail addNameList failed = $t")
        }
    }

    /**
     * Shared success logger for both blacklist and whitelist requests; the Boolean it receives is
     * not inspected.
     */
    private object AddNameListSuccessConsumer : Consumer<Boolean> {
        override fun accept(t: Boolean?) {
            QMLog.info("SpamHelper", "rejectMail addNameList success")
        }
    }

    fun unmarkSpamMails(accountId: Int, mailIds: LongArray, folder: QMFolder, operate: MailOperate) {
        // Unspamming always happens first. Whitelisting follows only for a known account whose
        // isSupportedProtocol is false, the same condition as the spam report and the opposite of
        // the per-account blacklist rule.
        operate.unspamMail(folder.id, mailIds)
        //Add mail from addr to whitelist for other account user enabled
        val account = AccountManager.shareInstance().accountList.getAccountById(accountId)
        val shouldAddWhiteList = (account != null && !account.isSupportedProtocol)
        if (shouldAddWhiteList) {
            // Addresses keep the order in which getMailFromMailIds returns the mails and are not
            // de-duplicated, so two mails from one sender put the address twice into a single
            // request.
            val mails = QMMailManager.sharedInstance().getMailFromMailIds(mailIds)
            val addrList = ArrayList<String>()
            for (mail in mails) {
                addrList.add(mail.information.from.address)
            }
            NameListManager.getInstance().addNameList(accountId,
                    NameListContact.NameListContactType.WHITE.ordinal, addrList.toTypedArray(), true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AddNameListSuccessConsumer, AddNameListErrorConsumer)

        }
    }

    fun unmarkSpamMail(accountId: Int, mailData: Mail, qmFolder: QMFolder, mailOperate: MailOperate) {
        // Wraps the one id in a one-element array so the single-mail and batch paths share the
        // same logic.
        val mailIds = listOf(mailData.information.id).toLongArray()
        unmarkSpamMails(accountId, mailIds, qmFolder, mailOperate)
    }

}
