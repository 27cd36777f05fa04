/*
 * Reports a user action on a set of mails to the server, off the calling thread, and returns
 * nothing to the caller. reportMailAction wraps MailActionEmitter in an Observable on worker
 * threads. The emitter finds the mails, turns each into a MailAction record and sends one CGI
 * request for the account's group. The network callbacks feed the reply back into the stream as a
 * single 0 or an error, and the two consumers at the end only receive it.
 */
package unnamed

import io.reactivex.functions.Consumer
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import com.tencent.qqmail.account.helper.MailAction
import com.tencent.qqmail.account.helper.MailActionReq
import com.tencent.qqmail.model.MailManagerDefines
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.model.qmdomain.MailContact
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMCancelError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse

object MailActionReporter {

    /**
     * 上报邮件 操作
     *
     * @param account 邮箱账号
     * @param mailRemoteIds 邮件remoteId列表
     * @param action 操作类型
     * @param fromFolderName 发生action时, 邮件的文件夹
     * @param toFolderName 目标文件夹
     * @param mails 邮件实体, 仅在操作为delete且不为空时使用, 否则通过mailRemoteIds获取邮件
     */
    fun reportMailAction(
        account: Account,
        mailRemoteIds: List<String>,
        action: String,
        fromFolderName: String?,
        toFolderName: String?,
        mails: List<Mail>?
    ) {
        // The Disposable from subscribe is not kept, so the caller can neither cancel nor wait for
        // the report.
        Observable.create(
            MailActionEmitter(
                account,
                action,
                mails,
                mailRemoteIds,
                fromFolderName,
                toFolderName
            )
        )
            .subscribeOn(ThreadSchedulers.worker())
            .observeOn(ThreadSchedulers.worker())
            .subscribe(SuccessConsumer, ErrorConsumer)
    }

    private class MailActionEmitter(
        private val account: Account,
        private val action: String,
        private val mails: List<Mail>?,
        private val mailRemoteIds: List<String>,
        private val fromFolderName: String?,
        private val toFolderName: String?
    ) : ObservableOnSubscribe<Any> {
        /**
         * Runs when subscribed. The stream ends only when a network callback fires, or at once if
         * the account has no parent group.
         */
        override fun subscribe(emitter: ObservableEmitter<Any>) {
            val group = account.parent
            // Without a group there is no id to send to, so the stream fails with a QMCancelError
            // and no request is made.
            if (group == null) {
                emitter.onError(QMCancelError(false))
                emitter.onComplete()
                return
            }
            val callbacks =
                NetworkCallbacks()
            callbacks.setOnSuccess(ReportSuccessCallback(emitter))
            callbacks.setOnError(ReportErrorCallback(emitter))
            val mailActionReq =
                MailActionReq()
            mailActionReq.alias = account.email
            val mailActions: ArrayList<MailAction> = ArrayList<MailAction>()
            val reportMails: MutableList<Mail> = ArrayList<Mail>()

            run {
                // The passed mails are used only for the literal action "delete" with a non-empty
                // list. Every other case, including delete with null or empty mails, looks the
                // mails up by remote id instead.
                if (action == "delete" && !mails.isNullOrEmpty()) {
                    reportMails.addAll(mails)
                } else {
                    // Remote ids with no local mail are skipped, so the report can hold fewer
                    // entries than ids. If none resolve, the request is still sent with an empty
                    // list.
                    mailRemoteIds.forEach {
                        val mail = QMMailManager.sharedInstance()
                            .getFillMailByRemoteId(account.id, it)
                        if (mail != null) {
                            QMMailManager.sharedInstance().fillMailExtra(mail, false)
                            reportMails.add(mail)
                        }
                    }
                }
            }

            reportMails.forEach {
                mailActions.add(
                    MailAction(mail_action = action).apply {
                        subject = it.information.subject
                        this.mail_action = action

                        this.mail_status = if (it.status.isUnread) {
                            "unread"
                        } else {
                            "read"
                        }
                        // Converts the mail date from milliseconds to whole seconds, e.g.
                        // 1,700,000,000,123 ms becomes 1,700,000,000.
                        utc = (it.information.date.time / 1000).toInt()
                        this.fromFolderName = this@MailActionEmitter.fromFolderName
                        this.toFolderName = this@MailActionEmitter.toFolderName
                        val receivers: List<MailContact> = it.information.realReceiveList
                        val receiverAddresses: ArrayList<String> = ArrayList()
                        for (recipient in receivers) {
                            receiverAddresses.add(recipient.address)
                        }
                        // Duplicate addresses are dropped and the rest sorted, e.g. [b@x, a@x,
                        // b@x] becomes [a@x, b@x].
                        this.to_alias = receiverAddresses.distinct().sorted()
                        // A mail with no loaded content is hashed as an empty body.
                        this.md5 = StringUtil2.md5(
                            it.content?.body
                                ?: ""
                        )
                    }
                )
            }
            mailActionReq.mailActionList = mailActions
            // Sent to the group's id; a fixed query suffix is appended after the serialized
            // request fields.
            CgiRequestSender.send(
                group.id,
                MailManagerDefines.CGI_MGR,
                (mailActionReq.toRequest() + "&ef=js&t=mobile_mgr.json&mailaction=report_email_opt"),
                callbacks
            )
        }
    }

    /**
     * Turns a successful reply into one onNext(0) followed by completion; the response itself is
     * not read.
     */
    private class ReportSuccessCallback(private val source: ObservableEmitter<Any>) :
        NetworkCallbacks.SuccessCallback {
        override fun run(
            request: QMNetworkRequest,
            response: QMNetworkResponse
        ) {
            source.onNext(0)
            source.onComplete()
        }
    }

    private class ReportErrorCallback(private val emitter: ObservableEmitter<Any>) :
        NetworkCallbacks.ErrorCallback {
        override fun run(
            request: QMNetworkRequest,
            response: QMNetworkResponse,
            error: QMNetworkError
        ) {
            // Logs the network error before passing it down the stream to ErrorConsumer.
            QMLog.log(4 , "VidCgiManager", "reportMailAction error $error")

            emitter.onError(error)
            emitter.onComplete()
        }
    }

    private object SuccessConsumer : Consumer<Any> {
        override fun accept(o: Any) {
            onSuccess(o as Int?)
        }

        private fun onSuccess(integer: Int?) {
        }
    }

    /**
     * Receives both the missing-group QMCancelError and network errors and only logs them; nothing
     * is retried.
     */
    private object ErrorConsumer : Consumer<Any> {
        override fun accept(o: Any) {
            logError(o as Throwable)
        }

        private fun logError(throwable: Throwable) {
            QMLog.log(4 ,  "MxBizHelper", "reportMailAction error $throwable")
        }
    }
}
