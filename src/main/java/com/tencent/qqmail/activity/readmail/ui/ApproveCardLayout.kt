/*
 * Renders an approval card for a mail. bindData stores the account id and host fragment, then
 * either hides the card when the mail has no approval event or fills in the status title and the
 * ongoing and done approver rows and wires the two buttons. The status depends on matching the
 * event's transactors against the account's compose-data aliases. Those aliases may first need a
 * network load, and its callback re-runs both update methods. Agreeing sends a composed approval
 * mail. On success the matching transactor is set to status 1, the event is saved and the card is
 * refreshed on the main thread; on failure an error tip is shown.
 */
package com.tencent.qqmail.activity.readmail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.model.MailManagerDelegate
import com.tencent.qqmail.model.mail.QMComposeDataManager
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.qmdomain.QMApprovalContact
import com.tencent.qqmail.model.qmdomain.QMApprovalEvent
import com.tencent.qqmail.model.sendmail.SendMailHelper
import com.tencent.qqmail.model.uidomain.ComposeMailUI
import com.tencent.qqmail.model.uidomain.MailUI
import com.tencent.qqmail.qmui.dialog.QMUIDialog
import com.tencent.qqmail.qmui.dialog.QMUIDialogAction
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.qqmail.view.pressedview.PressedTextView
import unnamed.Account
import unnamed.AccountManager
import unnamed.Callback6
import unnamed.IdRes12
import unnamed.LayoutIds15
import unnamed.MailSettings
import unnamed.StringResourceIds
import unnamed.ThreadUtil
import unnamed.TranslateIntents

/**
 * 审批相关内容卡片布局
 *
 */
class ApproveCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by bindData and 0 until then. It keys the account lookup, the compose data, the
     * agree-dialog setting and saving the event, including from the nested callback classes.
     */
    private var accountId: Int = 0
    /**
     * This is lateinit, so showing a tip before bindData would throw. The only paths that use it
     * start from listeners or callbacks created after bindData assigns it.
     */
    private lateinit var qmBaseFragment: QMBaseFragment

    init {
        // Inflates the card layout into this FrameLayout, so every findViewById below looks up
        // children of that layout.
        inflate(context, LayoutIds15.card_approve_layout, this)
    }

    /**
     * Builds the intent from the mail and starts it with the view's context. launchApproveEdit
     * does the same with the edit intent.
     */
    private fun launchApproveView(mailUI: MailUI) {
        val intent = TranslateIntents.createApproveViewIntent(getContext(), mailUI)
        getContext().startActivity(intent)
    }

    private fun launchApproveEdit(mailUI: MailUI) {
        val intent = TranslateIntents.createApproveEditIntent(getContext(), mailUI)
        getContext().startActivity(intent)
    }

    /**
     * Sends the approval. It shows a loading tip, builds the approval compose mail from the mail's
     * local id and hands it to sendMail with a delegate whose success and error callbacks end the
     * flow. The account lookup uses !!, so it throws if accountId matches no account.
     */
    private fun agree(mail: MailUI) {
        QMLog.log(
            4,
            "ApproveCardLayout",
            "doAgree remoteid=" + mail.information.remoteId +
                " mailid=" + mail.information.id
        )
        qmBaseFragment.getTips().showLoading("")
        val account = AccountManager.shareInstance().getAccountList().getAccountById(accountId)!!
        val composeMailUI =
            SendMailHelper.getComposeMailAprrove(mail.information.id)

        val delegate = MailManagerDelegate()
        // SendCallback keeps this layout, the mail and the account so that, when sending succeeds,
        // it can mark the matching transactor and refresh the card.
        delegate.setOnSuccess(SendCallback(this, mail, account))
        delegate.setOnError(object : MailManagerDelegate.MailErrorCallback {
            override fun run(error: Any?) {
                QMLog.log(
                    4,
                    "ApproveCardLayout",
                    "doAgree onError remoteid=" + mail.information.remoteId +
                        " error=" + error
                )
                // Tips are shown through runOnMainThread, so this error callback may be delivered
                // on any thread.
                ThreadUtil.runOnMainThread(Runnable {
                    if (error is QMNetworkError) {
                        // Only a QMNetworkError with code -10003 shows the approve_completed
                        // message, still through showError. Every other code, and any error that
                        // is not a QMNetworkError, shows approve_failed.
                        if (error.code != -10003) {
                            qmBaseFragment.getTips().showError(StringResourceIds.approve_failed)
                        } else {
                            qmBaseFragment.getTips().showError(StringResourceIds.approve_completed)
                        }
                    } else {
                        qmBaseFragment.getTips().showError(StringResourceIds.approve_failed)
                    }
                })
            }
        })
        // Calls the content getter on the compose mail before it is sent; any effect comes from
        // that getter alone.
        readContent(composeMailUI)
        QMMailManager.sharedInstance().sendMail(account, composeMailUI, false, null, delegate)
    }

    private fun readContent(mail: ComposeMailUI) {
        // 仅读取邮件内容，不使用结果
        mail.content
    }

    private fun hasApprovalEvent(mail: MailUI): Boolean {
        return mail.information.approvalEvent != null
    }

    /**
     * Returns the first transactor, in list order, whose alias equals the alias of any
     * compose-data item for the account. When no compose data is cached yet, it starts a network
     * load and returns null at once. ComposeDataCallback later reruns the status and list updates,
     * so this lookup runs again.
     */
    private fun findCurrentApprover(
        approver: List<QMApprovalContact>,
        event: QMApprovalEvent
    ): QMApprovalContact? {
        val composeData = QMComposeDataManager.sharedInstance().getComposeData(accountId)
        if (composeData == null) {
            QMComposeDataManager.sharedInstance()
                .loadComposeDataThroughNetwork(
                    accountId,
                    ComposeDataCallback(this, event),
                    null
                )
            // A null result here makes updateEventStatus show the approving title with the
            // operation layout hidden until the load callback arrives.
            return null
        }
        for (contact in approver) {
            for (senderData in composeData.items) {
                if (contact.alias == senderData.alias) {
                    return contact
                }
            }
        }
        return null
    }

    /**
     * Splits transactors by status: 0 and 2 go to the ongoing list, 1 and 3 go to the done list,
     * and any other status, such as 4, appears in neither. An empty list hides its whole row.
     */
    private fun updateApproverLists(approver: List<QMApprovalContact>) {
        val ongoingList = ArrayList<QMApprovalContact>()
        for (contact in approver) {
            if (contact.getStatus() == 0 || contact.getStatus() == 2) {
                ongoingList.add(contact)
            }
        }
        val doneList = ArrayList<QMApprovalContact>()
        for (contact in approver) {
            if (contact.getStatus() == 1 || contact.getStatus() == 3) {
                doneList.add(contact)
            }
        }
        if (ongoingList.isEmpty()) {
            findViewById<LinearLayout>(IdRes12.approve_ongoing_layout).visibility = GONE
        } else {
            findViewById<LinearLayout>(IdRes12.approve_ongoing_layout).visibility = VISIBLE
            // For example, ongoing names A, B and C give the text "A, B, C" and an end ellipsis
            // string built from approve_number with the count 3.
            val ongoingApproverText: String = ongoingList.map {
                it.getName()
            }.let {
                it.joinToString(", ")
            }
            // Ellipsis is re-enabled and the count suffix set before the new text is assigned; the
            // done row below repeats the same order.
            findViewById<SelfEllipseTextview>(IdRes12.approve_ongoing_content_textview).reenableEllipsis()
            findViewById<SelfEllipseTextview>(IdRes12.approve_ongoing_content_textview).endEliipse =
                getContext().getString(
                    StringResourceIds.approve_number,
                    ongoingList.size
                )
            findViewById<SelfEllipseTextview>(IdRes12.approve_ongoing_content_textview).text =
                ongoingApproverText
        }
        if (doneList.isEmpty()) {
            findViewById<LinearLayout>(IdRes12.approve_done_layout).visibility = GONE
        } else {
            findViewById<LinearLayout>(IdRes12.approve_done_layout).visibility = VISIBLE
            val doneApproverText: String = doneList.map {
                it.getName()
            }.let {
                it.joinToString(", ")
            }
            findViewById<SelfEllipseTextview>(IdRes12.approve_done_content_textview).reenableEllipsis()
            findViewById<SelfEllipseTextview>(IdRes12.approve_done_content_textview).endEliipse = getContext().getString(StringResourceIds.approve_number, doneList.size)
            findViewById<SelfEllipseTextview>(IdRes12.approve_done_content_textview).text =
                doneApproverText
        }
    }

    /**
     * Chooses the status title and whether the operation layout and its line are shown. Event
     * status 1 returns early with the reached title and both hidden. Otherwise it needs an account
     * for accountId (!! throws if there is none), and when transactorLst is null it leaves every
     * view as it was.
     */
    private fun updateEventStatus(event: QMApprovalEvent) {
        if (event.status == 1) {
            findViewById<TextView>(IdRes12.approve_status_title_textview).setText(StringResourceIds.reached_approve_status)
            findViewById<ConstraintLayout>(IdRes12.approve_opration_layout).visibility = GONE
            findViewById<View>(IdRes12.approve_line).visibility = GONE
            return
        }
        val account =
            AccountManager.shareInstance().getAccountList().getAccountById(accountId)!!
        val transactorLst = event.transactorLst
        if (transactorLst != null) {
            // When there is no matching approver, including while compose data is still loading,
            // the approving title is shown and the operation layout stays hidden.
            val currentApprover = findCurrentApprover(transactorLst, event)
            if (currentApprover == null) {
                findViewById<ConstraintLayout>(IdRes12.approve_opration_layout).visibility = GONE
                findViewById<View>(IdRes12.approve_line).visibility = GONE
                findViewById<TextView>(IdRes12.approve_status_title_textview).setText(StringResourceIds.approving_status)
                return
            }
            // Only a current approver whose status is not 1, 3 or 4 gets the operation layout and
            // line shown, with need_user_approve; for example, status 0 or 2 reaches the else
            // branch. Statuses 1 and 3 show approving and 4 shows approved_rejected, all with the
            // layout hidden.
            when (currentApprover.getStatus()) {
                1 -> {
                    findViewById<TextView>(IdRes12.approve_status_title_textview).setText(StringResourceIds.approving_status)
                    findViewById<ConstraintLayout>(IdRes12.approve_opration_layout).visibility = GONE
                    findViewById<View>(IdRes12.approve_line).visibility = GONE
                }

                3 -> {
                    findViewById<TextView>(IdRes12.approve_status_title_textview).setText(StringResourceIds.approving_status)
                    findViewById<ConstraintLayout>(IdRes12.approve_opration_layout).visibility = GONE
                    findViewById<View>(IdRes12.approve_line).visibility = GONE
                }

                4 -> {
                    findViewById<TextView>(IdRes12.approve_status_title_textview).setText(StringResourceIds.approved_rejected)
                    findViewById<ConstraintLayout>(IdRes12.approve_opration_layout).visibility = GONE
                    findViewById<View>(IdRes12.approve_line).visibility = GONE
                }

                else -> {
                    findViewById<ConstraintLayout>(IdRes12.approve_opration_layout).visibility = VISIBLE
                    findViewById<View>(IdRes12.approve_line).visibility = VISIBLE
                    findViewById<TextView>(IdRes12.approve_status_title_textview).setText(StringResourceIds.need_user_approve)
                }
            }
        }
    }

    /**
     * The click handler compares the tag with the same two resource strings used as item labels. A
     * tag that matches neither only closes the dialog.
     */
    private fun showActionDialog(mailUI: MailUI) {
        val builder = QMBottomDialog.ListBuilder(getContext())
        builder.addItem(getContext().getString(StringResourceIds.call_approve))
        builder.addItem(getContext().getString(StringResourceIds.edit_approve))
        builder.setOnItemClickListener(object : QMBottomDialog.ListBuilder.OnItemClickListener {
            override fun onItemClick(dialog: QMBottomDialog, itemView: View, position: Int, tag: String) {
                dialog.dismiss()
                if (tag == getContext().getString(StringResourceIds.call_approve)) {
                    launchApproveView(mailUI)
                } else if (tag == getContext().getString(StringResourceIds.edit_approve)) {
                    launchApproveEdit(mailUI)
                }
            }
        })
        builder.build().show()
    }

    /**
     * Asks for confirmation only while the per-account show-agree setting is true. Confirming
     * dismisses the dialog, calls agree and then turns the setting off, so later agrees on that
     * account skip the dialog. Cancelling only dismisses and leaves the setting on.
     */
    private fun confirmAgree(mailUI: MailUI) {
        val showAgreeDialog = MailSettings.getShowAgreeDialog(this.accountId)
        if (showAgreeDialog) {
            val builder = QMUIDialog.MessageBuilder(getContext())
            builder.setTitle(StringResourceIds.confirm_approve_title)
            builder.addAction(
                StringResourceIds.cancel,
                object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog, index: Int) {
                        dialog.dismiss()
                    }
                }
            )
            builder.addAction(
                StringResourceIds.confirm_approve,
                object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog, index: Int) {
                        dialog.dismiss()
                        agree(mailUI)
                        MailSettings.setShowAgreeDialog(
                            accountId,
                            false
                        )
                    }

                })
            builder.show()
        } else {
            agree(mailUI)
        }
    }

    /**
     * Must run before the buttons can act, because it stores the account id and fragment that the
     * other methods read. The status is updated before the lists, and the listeners are set again
     * on each call, capturing this mail.
     */
    fun bindData(mail: MailUI, accountId: Int, qmBaseFragment: QMBaseFragment) {
        this.accountId = accountId
        this.qmBaseFragment = qmBaseFragment
        if (hasApprovalEvent(mail)) {
            visibility = VISIBLE
            val approvalEvent = mail.information.approvalEvent
            /** 更新状态 */
            updateEventStatus(approvalEvent)

            /** 更新审批人 */
            val transactorLst = mail.information.approvalEvent.transactorLst
            // Rows are refreshed only when the event has a transactor list; otherwise they keep
            // their previous content.
            if (transactorLst != null) {
                updateApproverLists(transactorLst)
            }

            /** 弹出操作选项（预览或者修改） */
            findViewById<PressedTextView>(IdRes12.approve_call_view_or_edit_button).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        showActionDialog(mail)
                    }
                })

            /** 同意 */
            findViewById<PressedTextView>(IdRes12.approve_agree_button).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        confirmAgree(mail)
                    }
                })
        } else {
            // Without an approval event the card is hidden and no listeners are set on this call.
            visibility = GONE
        }
    }

    /**
     * Success handler for the approval send. It picks the first transactor whose alias equals the
     * account email, whose name equals the account name, or whose alias is in the compose data's
     * filterAliasSet, and sets it to status 1, which the list split counts as done. The event is
     * then saved for the account and the card is refreshed on the main thread.
     */
    class SendCallback(
        private val layout: ApproveCardLayout,
        private val mail: MailUI,
        private val account: Account
    ) : MailManagerDelegate.DataCallback {
        override fun run(data: Any?, extra: Any?) {
            QMLog.log(
                4,
                "ApproveCardLayout",
                "doAgree onSuccess remoteid=" + mail.information.remoteId
            )

            val composeData =
                QMComposeDataManager.sharedInstance().getComposeData(layout.accountId)
            val ownerAliasSets = composeData.filterAliasSet
            val contact =
                mail.information.approvalEvent.transactorLst.firstOrNull {
                    it.getAlias() == account.getEmail()
                            || it.getName() == account.getName()
                            || ownerAliasSets.contains(it.getAlias())
                }
            // If no transactor matches, nothing is changed, but the event is still saved and the
            // card refreshed. For example, a matched transactor at status 0 moves from the ongoing
            // row to the done row.
            contact?.setStatus(1)

            // 保存修改后的审批状态
            QMMailManager.sharedInstance().saveApproveEvent(
                layout.accountId,
                mail.information.approvalEvent
            )

            // 刷新
            ThreadUtil.runOnMainThread(RefreshRunnable(this))
        }

        /**
         * Reruns both card updates from the changed event and shows the success tip. If the
         * contact set to status 1 is also the current approver, the status update now hides the
         * operation layout.
         */
        private class RefreshRunnable(layout: SendCallback) : Runnable {
            private val callback: SendCallback = layout

            override fun run() {
                // 刷新卡片状态
                callback.layout.updateEventStatus(callback.mail.information.approvalEvent)
                callback.layout.updateApproverLists(callback.mail.information.approvalEvent.transactorLst)
                callback.layout.qmBaseFragment.getTips().showSuccess(StringResourceIds.approve_completed)
            }
        }
    }

    /**
     * Callback passed to the compose-data network load. The loaded data argument is ignored, and
     * the event captured at call time is re-rendered through ThreadUtil.post.
     */
    class ComposeDataCallback(
        private val layout: ApproveCardLayout,
        private val event: QMApprovalEvent
    ) : Callback6 {
        override fun callback(data: Any?) {
            ThreadUtil.post(ComposeDataRefreshRunnable(this))
        }

        private class ComposeDataRefreshRunnable(private val callback: ComposeDataCallback) :
            Runnable {
            /**
             * updateEventStatus calls findCurrentApprover again, which reads the compose data
             * afresh from QMComposeDataManager.
             */
            override fun run() {
                callback.layout.updateEventStatus(callback.event)
                callback.layout.updateApproverLists(callback.event.transactorLst)
            }
        }
    }
}
