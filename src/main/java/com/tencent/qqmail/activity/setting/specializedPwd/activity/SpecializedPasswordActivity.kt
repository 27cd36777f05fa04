/*
 * Shows a mail account's address and its incoming and outgoing server settings, and lets the user
 * request a new dedicated password. An Intent built by createIntent carries the account id and a
 * connection-info object. onCreate builds a vertical container inside the base view, inflates the
 * page into it and looks up the account. It then calls fillServerInfo, which shows or hides the
 * IMAP, POP, SMTP and EAS rows based on that object. Copy buttons put raw values on the clipboard
 * and confirm with a toast, and showPwdDialog shows a freshly requested password in a dialog whose
 * positive button copies it.
 */
package com.tencent.qqmail.activity.setting.specializedPwd.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.qqmail.activity.setting.specializedPwd.model.SpecializedPasswordConnectInfo
import com.tencent.qqmail.fragment.base.BaseFragmentActivity
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import unnamed.Account
import unnamed.AccountManager
import unnamed.BaseDialogUtil
import unnamed.ColorRes
import unnamed.DimenRes
import unnamed.Environment2
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.QMActivityManager
import unnamed.SchedulerProvider
import unnamed.StringResourceIds
import unnamed.ToastUtil2
import unnamed.br
import unnamed.buildSpannable
import unnamed.formatNow
import unnamed.highlight
import unnamed.plain

/**
 * 专用密码管理activity 负责UI展示
 *
 */
class SpecializedPasswordActivity : BaseFragmentActivity() {

    /**
     * Read from the intent in onCreate and stays 0 when the extra is missing; the same value goes
     * to the password request and to the record screen.
     */
    private var accountId: Int = 0
    private lateinit var pageContainer: LinearLayout
    private lateinit var baseView: QMBaseView
    private lateinit var listView: View
    /**
     * Looked up from accountId in onCreate; its email fills the address subtitle that the address
     * copy button later reads back.
     */
    private var account: Account? = null

    companion object {
        private const val TAG = "SpecializedPasswordActivity"
        private const val ARG_ACCOUNT_ID = "ARG_ACCOUNT_ID"
        private const val ARG_CONNECTION_INFO = "ARG_CONNECTION_INFO"
        /**
         * Packs both extras that onCreate and fillServerInfo expect; fillServerInfo reads the info
         * back with getSerializableExtra and checks its type before using it.
         */
        fun createIntent(context: Context, accountID: Int, info: SpecializedPasswordConnectInfo): Intent {
            val intent = Intent(context, SpecializedPasswordActivity::class.java)
            intent.putExtra(ARG_ACCOUNT_ID, accountID)
            intent.putExtra(ARG_CONNECTION_INFO, info)
            return intent
        }
    }

    override fun getRootViewId(): Int {
        return IdRes.specialized_password_page
    }

    /**
     * Delegates to the shared activity manager rather than keeping its own counter.
     */
    override fun getActivityIndex(): Int {
        return QMActivityManager.shareInstance().getActivityIndex()
    }

    /**
     * Finishes directly instead of calling super.onBackPressed.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Order matters: the container must exist before inflation, and listView and accountId must be
     * set before fillServerInfo and the button listeners that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseView = initBaseView(this)
        baseView.setBackgroundColor(WwUtil.getColor(ColorRes.page_background))

        pageContainer = LinearLayout(this)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The top margin is the sum of two dimension resources, so the page starts below both
        // offsets.
        layoutParams.setMargins(0, this.resources.getDimensionPixelSize(DimenRes.page_margin_top) + this.resources.getDimensionPixelSize(DimenRes.page_margin_top_extra), 0, 0)
        pageContainer.layoutParams = layoutParams
        pageContainer.orientation = LinearLayout.VERTICAL
        pageContainer.setBackgroundColor(WwUtil.getColor(ColorRes.page_background))
        baseView.addView(pageContainer)

        // inflate with a non-null root attaches the layout to pageContainer and returns
        // pageContainer, so listView is the container and lookups on it search the inflated
        // children.
        listView = layoutInflater.inflate(LayoutIds.specialized_password_activity_layout, pageContainer)
        accountId = intent.getIntExtra(ARG_ACCOUNT_ID,0)
        account = AccountManager.shareInstance().accountList.getAccountById(accountId)
        initTopBar()
        // Must run after listView is assigned, because fillServerInfo registers its copy listeners
        // on listView.
        fillServerInfo(listView)

        listView.findViewById<TextView>(IdRes.tv_item_subtitle).setText(account!!.email)

        listView.findViewById<View>(IdRes.address_copy_button).setOnClickListener {
            QMLog.info(TAG, "addressCopyButton clicked ");
            // Copies the subtitle text as displayed rather than reading the account again.
            val addressStr = listView.findViewById<TextView>(IdRes.tv_item_subtitle).text.toString()
            Environment2.copyToClipboard(addressStr)
            ToastUtil2.showToast(WwUtil.getString(StringResourceIds.copy_success))
        }

        listView.findViewById<View>(IdRes.get_pwd_button).setOnClickListener{
            QMLog.info(TAG, "getPwdButton clicked ");
            showPwdDialog()
        }

        listView.findViewById<View>(IdRes.get_pwd_record_button).setOnClickListener {
            QMLog.info(TAG, "getPwdRecordButton clicked ");
            val intent = SpecializedPasswordRecordActivity.createIntent(this, accountId)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Builds each server row as a label plus address, with a second SSL line when the matching
     * flag is true, and hides rows whose address is null or blank. Visibility is set through the
     * activity's findViewById, while texts are set through myView.
     */
    fun fillServerInfo(myView: View) {
        val connectInfo = this.intent.getSerializableExtra(ARG_CONNECTION_INFO)

        if (connectInfo != null && connectInfo is SpecializedPasswordConnectInfo) {
            // The receive cell hides only when both IMAP and POP are blank; for example, IMAP set
            // and POP blank keeps the cell visible, shows the IMAP row and hides the POP row.
            if(connectInfo.imapAddress.isNullOrBlank() &&  connectInfo.popAddress.isNullOrBlank()) {
                findViewById<LinearLayout>(IdRes.receive_server_cell).visibility = View.GONE
            }else {
                findViewById<LinearLayout>(IdRes.receive_server_cell).visibility = View.VISIBLE
            }
            // The spacer between the two receive rows appears only when both IMAP and POP
            // addresses are present.
            if (!connectInfo.imapAddress.isNullOrBlank() && !connectInfo.popAddress.isNullOrBlank()) {
                findViewById<View>(IdRes.server_info_space).visibility = View.VISIBLE
            }else {
                findViewById<View>(IdRes.server_info_space).visibility = View.GONE
            }


            if(connectInfo.imapAddress.isNullOrBlank()) {
                findViewById<LinearLayout>(IdRes.imap_server_info).visibility = View.GONE
            }else {
                findViewById<LinearLayout>(IdRes.imap_server_info).visibility = View.VISIBLE
                val receiveTxt = StringBuilder()
                receiveTxt.append(WwUtil.getString(StringResourceIds.imap_server_label))
                receiveTxt.append(connectInfo.imapAddress)
                // The flag is compared with true, so a null flag is treated like false and no port
                // line is added.
                if (connectInfo.isImapUseSSL == true) {
                    val sslPortString = WwUtil.getString(StringResourceIds.server_ssl_hint)
                    // The hint string is a format pattern filled with the port; with imapPort 993,
                    // the row reads label plus address, a newline, then the hint with 993
                    // substituted.
                    val sslPortTxt = String.format(sslPortString, connectInfo.imapPort)
                    receiveTxt.append("\n").append(sslPortTxt)
                }
                myView.findViewById<TextView>(IdRes.receipt_server).text = receiveTxt.toString()
            }

            if(connectInfo.popAddress.isNullOrBlank()) {
                findViewById<LinearLayout>(IdRes.pop_server_info).visibility = View.GONE
            }else {
                findViewById<LinearLayout>(IdRes.pop_server_info).visibility = View.VISIBLE
                val popTxt = StringBuilder()
                popTxt.append(WwUtil.getString(StringResourceIds.pop_server_label))
                popTxt.append(connectInfo.popAddress)
                if (connectInfo.isPopUseSSL == true) {
                    val sslPortString = WwUtil.getString(StringResourceIds.server_ssl_hint)
                    val sslPortTxt = String.format(sslPortString, connectInfo.popPort)
                    popTxt.append("\n").append(sslPortTxt)
                }
                myView.findViewById<TextView>(IdRes.pop_receipt_server).text = popTxt.toString()
            }

            if(connectInfo.smtpAddress.isNullOrBlank()) {
                findViewById<LinearLayout>(IdRes.smtp_cell).visibility = View.GONE
            }else {
                findViewById<LinearLayout>(IdRes.smtp_cell).visibility = View.VISIBLE
                val smtpTxt = StringBuilder()
                smtpTxt.append(WwUtil.getString(StringResourceIds.smtp_server_label))
                smtpTxt.append(connectInfo.smtpAddress)
                if (connectInfo.isSmtpUseSSL == true) {
                    val sslPortString = WwUtil.getString(StringResourceIds.server_ssl_hint)
                    val sslPortTxt = String.format(sslPortString, connectInfo.smtpPort)
                    smtpTxt.append("\n").append(sslPortTxt)
                }
                myView.findViewById<TextView>(IdRes.send_server).text = smtpTxt.toString()
            }

            if(connectInfo.easAddress.isNullOrBlank()) {
                findViewById<LinearLayout>(IdRes.eas_server_cell).visibility = View.GONE
            }else {
                findViewById<LinearLayout>(IdRes.eas_server_cell).visibility = View.VISIBLE
                val easTxt = StringBuilder()
                easTxt.append(WwUtil.getString(StringResourceIds.eas_server_label))
                easTxt.append(connectInfo.easAddress)
                // Unlike the other rows, EAS has no SSL flag check: the port line is always added,
                // using the fixed value 443.
                val sslPortString = WwUtil.getString(StringResourceIds.server_ssl_hint)
                val sslPortTxt = String.format(sslPortString, 443)
                easTxt.append("\n").append(sslPortTxt)

                myView.findViewById<TextView>(IdRes.eas_server).text = easTxt.toString()
            }

            listView.findViewById<View>(IdRes.receive_copy_button).setOnClickListener{
                QMLog.info(TAG, "receiveCopyButton clicked ");
                Environment2.copyToClipboard(connectInfo.imapAddress)//直接复制原始服务器地址，不带端口
                ToastUtil2.showToast(WwUtil.getString(StringResourceIds.copy_success))
            }

            // Like the IMAP button, this copies only the address and never the port line shown
            // beneath it.
            listView.findViewById<View>(IdRes.pop_receive_copy_button).setOnClickListener{
                QMLog.info(TAG, "pop receiveCopyButton clicked ");
                Environment2.copyToClipboard(connectInfo.popAddress)
                ToastUtil2.showToast(WwUtil.getString(StringResourceIds.copy_success))
            }

            listView.findViewById<View>(IdRes.eas_receive_copy_button).setOnClickListener{
                QMLog.info(TAG, "eas receiveCopyButton clicked ");
                Environment2.copyToClipboard(connectInfo.easAddress)
                ToastUtil2.showToast(WwUtil.getString(StringResourceIds.copy_success))
            }

            listView.findViewById<View>(IdRes.send_copy_button).setOnClickListener{
                QMLog.info(TAG, "sendCopyButton clicked ");
                Environment2.copyToClipboard(connectInfo.smtpAddress)
                ToastUtil2.showToast(WwUtil.getString(StringResourceIds.copy_success))
            }

        }else {
            // No views are touched on this path, so every row keeps the visibility set in the
            // layout.
            QMLog.info(TAG, " null connection info or wrong class");
        }
    }
    /**
     * Requests a new dedicated password for accountId and shows it in a confirm dialog. A failure
     * only writes a log line, so the user sees nothing.
     */
    fun showPwdDialog() {
        // The name is the current time as formatted by formatNow, followed by the localized
        // password name.
        val pwdName = formatNow() + WwUtil.getString(StringResourceIds.specialized_password_name)
        // Delivery moves to the main thread because the handler builds a dialog and shows a toast.
        // An error signal is only logged.
        val disposable = QMMailManager.sharedInstance().getNewSpecializedPassword(this.accountId, pwdName)
                .observeOn(SchedulerProvider.main())
                .subscribe({
                    QMLog.info(TAG, "showPwdDialog: get new specialized password")
                    // The dialog body is the highlighted explanation, two line breaks, then the
                    // returned password as plain text.
                    val stringBuilder = buildSpannable {
                        highlight {
                            WwUtil.getString(StringResourceIds.specialized_dialog_content)
                        }
                        br(2)
                        plain {
                            it.pwd
                        }
                    }

                    // Only the positive button acts; it copies the same password shown in the
                    // body. Other buttons and cancelling do nothing beyond closing the dialog.
                    BaseDialogUtil.showConfirmDialog(this, WwUtil.getString(StringResourceIds.specialized_password_name), stringBuilder, WwUtil.getString(StringResourceIds.copy_password), WwUtil.getString(StringResourceIds.cancel),
                            DialogInterface.OnClickListener { dialog, which ->
                                when (which) {
                                    DialogInterface.BUTTON_POSITIVE -> {
                                        QMLog.info(TAG, " copy pwd clicked");
                                        Environment2.copyToClipboard(it.pwd)
                                        ToastUtil2.showToast(WwUtil.getString(StringResourceIds.copy_success))
                                    }
                                }
                            }, DialogInterface.OnCancelListener { })
                }, { e ->
                    QMLog.info(TAG, "showPwdDialog: get new specialized password failed: $e")
                })

        // The subscription is handed to the base activity's addDisposableTask instead of being
        // kept in a field.
        addDisposableTask(disposable)
    }

    fun initTopBar() {
        getTopBar().setButton(80, -1, "")
    }

    /**
     * Returns true for every event without inspecting it.
     */
    override fun onDragBack(event: MotionEvent): Boolean {
        return true
    }

}
