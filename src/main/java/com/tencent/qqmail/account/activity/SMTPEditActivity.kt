/*
 * Builds a screen where the user reviews an account's SMTP sending settings and logs in with them
 * directly. onCreate reads the account id, email and any earlier HostInfo from the launching
 * intent. It then adds a read-only email row, a sender server table and two buttons to one scroll
 * body, in that order. Text watchers on the server and password fields decide whether the use-now
 * button is enabled, and a delegated SSL property keeps the SSL switch and the port text in step.
 * Pressing the button gathers the fields into a HostInfo for AgentProtocolViewModel and shows
 * loading, success or error tips on the main thread.
 */
package com.tencent.qqmail.account.activity

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.tencent.mailplugin.qmui.layout.QMUIButton
import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.account.model.HostInfo
import com.tencent.qqmail.account.viewmodel.AgentProtocolViewModel
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.login.QMLoginError
import com.tencent.qqmail.utilities.uitableview.UITableFormItemView
import com.tencent.qqmail.utilities.uitableview.UITableItemView
import com.tencent.qqmail.utilities.uitableview.UITableView
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import unnamed.AccountManager2
import unnamed.ActivityStackManager2
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ColorRes18
import unnamed.CommonUtils
import unnamed.ResourceIds25
import unnamed.StringResourceIds

class SMTPEditActivity : QMBaseActivity() {
    companion object {
        private const val ARG_EMAIL = "ARG_EMAIL"
        private const val ARG_ACCOUNT_ID = "ARG_ACCOUNT_ID"
        private const val ARG_SEND_INFO = "ARG_SEND_INFO"
        /**
         * Puts the account id, email and HostInfo under the same keys that initData reads back;
         * sendInfo is read back with getParcelableExtra.
         */
        fun createIntent(accountId: Int, email: String?, sendInfo: HostInfo?): Intent {
            return createBaseIntent().apply {
                putExtra(ARG_ACCOUNT_ID, accountId)
                putExtra(ARG_EMAIL, email)
                putExtra(ARG_SEND_INFO, sendInfo)
            }
        }

        /**
         * Targets this activity with the application context from WwUtil, so callers need no
         * context of their own.
         */
        private fun createBaseIntent() = Intent(WwUtil.appContext, SMTPEditActivity::class.java)

        const val TAG = "SMTPEditActivity"
    }

    private var baseView: QMBaseView? = null
    private var accountId = 0
    private var email: String? = null
    private var sendInfo: HostInfo? = null
    private var container: LinearLayout? = null
    private var accountInfoTableView: UITableView? = null

    /**
     * One shared params object gives every form row a 50dp height; the same instance is assigned
     * to each row.
     */
    private val itemLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        WwUtil.dip2px(50.0f)
    )

    private var emailAddressItem: UITableFormItemView? = null
    private var emailEditText: EditText? = null

    private var isFromPwdInvalid = false

    private var senderServerTableView: UITableView? = null
    private var senderServerItemView: UITableFormItemView? = null
    private var senderServerEditText: EditText? = null
    private var senderAccountItemView: UITableFormItemView? = null
    private var senderAccountEditText: EditText? = null
    private var senderPasswordItemView: UITableFormItemView? = null
    private var senderPasswordEditText: EditText? = null
    private var senderPortItemView: UITableFormItemView? = null
    private var senderPortEditText: EditText? = null
    private var senderSSLItemView: UITableItemView? = null

    private var useNowButton: QMUIButton? = null
    private lateinit var contactAdminButton: QMUIButton

    /**
     * The password starts masked; only the eye-icon handler in setupSenderServerTable flips this
     * flag.
     */
    private var isSenderPasswordHide = true
    /**
     * Every read and write goes through SenderSslObservableProperty, so each assignment also
     * updates the SSL switch and overwrites the port text with 465 or 25.
     */
    private var isSenderSSLOpen: Boolean by SenderSslObservableProperty(false, this)

    /**
     * Lazy, so the view model is created on first login and captures accountId after initData has
     * set it, not the default 0 it has during construction.
     */
    private val agentProtocolViewModel by lazy { AgentProtocolViewModel(WwUtil.appContext as Application, accountId) }

    /**
     * Missing extras fall back to accountId 0, a null email and a null sendInfo; fillSendInfo
     * treats a null sendInfo as having no earlier settings.
     */
    fun initData() {
        accountId = intent.getIntExtra(ARG_ACCOUNT_ID, 0)
        email = intent.getStringExtra(ARG_EMAIL)
        sendInfo = intent.getParcelableExtra(ARG_SEND_INFO)
    }

    fun initTopBar() {
        topBar.setButton(80, -1, getString(StringResourceIds.topbar_button_text))
    }

    /**
     * The order matters: views are appended to the scroll body in call order, so the buttons land
     * below the tables. fillSendInfo also needs the port and SSL views that setupSenderServerTable
     * creates.
     */
    fun initView() {
        setupBaseView()
        initTopBar()
        setupAccountInfoTable()
        setupSenderServerTable()
        fillSendInfo()
        setupButtons()
    }

    private val emailText: String
        get() = emailEditText?.text.toString().replace(" ", "")

    private val passwordText: String
        get() = senderPasswordEditText?.text.toString()

    /**
     * Rebuilt from the current field text on every read. An empty port gives 0 and "465" gives
     * 465; ssl is 1 when the switch is on and 0 otherwise; mailtype is always 2.
     */
    private val sendHostInfo: HostInfo
        get() {
            return HostInfo().apply {
                host = senderServerEditText?.text.toString()
                port = senderPortEditText?.text.toString().let {
                    if (it.isNotEmpty()) it.toInt() else 0
                }
                ssl = if (isSenderSSLOpen) 1 else 0
                mailtype = 2
            }
        }

    /**
     * container is the scroll body that every later table and button is added to. If initBaseView
     * returns null, container stays null and the later addView calls do nothing.
     */
    private fun setupBaseView() {
        baseView = initBaseView(this)?.apply {
            setBackgroundColor(WwUtil.getColor(ColorRes18.mailapp_gallery_vc_background))
            initScrollView()
            container = getScrollBodyView()
        }
    }

    @SuppressLint("CheckResult")
    private fun setupButtons() {
        useNowButton = QMUIButton(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                WwUtil.dip2px(46.0f)
            ).apply {
                gravity = Gravity.CENTER
                setMargins(
                    WwUtil.dip2px(24.0f), WwUtil.dip2px(56.0f),
                    WwUtil.dip2px(24.0f), WwUtil.dip2px(20.0f)
                )
            }
            background = WwUtil.getDrawable(ResourceIds25.use_now_button_background)
            text = WwUtil.getString(StringResourceIds.use_now)
            setTextColor(WwUtil.getColor(ColorRes18.white))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f)
            // Reads email, password and host info at click time, so the latest edits are used.
            setOnClickListener {
                QMLog.log(4, TAG, " use now button clicked ")
                this@SMTPEditActivity.loginDirectly(
                    emailText, passwordText, sendHostInfo
                )
            }
            // The button starts disabled; only updateUseNowButton enables it, driven by the server
            // and password text watchers.
            isEnabled = false
            container?.addView(this)
        }

        contactAdminButton = QMUIButton(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                WwUtil.dip2px(46.0f)
            ).apply {
                setMargins(
                    WwUtil.dip2px(24.0f), WwUtil.dip2px(0.0f),
                    WwUtil.dip2px(24.0f), WwUtil.dip2px(56.0f)
                )
            }
            setBackgroundColor(WwUtil.getColor(ColorRes18.wework_primary_text_color_enterprise))
            text = WwUtil.getString(StringResourceIds.contact_admin)
            setTextColor(WwUtil.getColor(ColorRes18.white_placeholder))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f)
            setOnClickListener {
                // The domain comes from the space-stripped email through
                // CommonUtils.getSuffixAfterAt and is placed in a wxwork scheme link handled by
                // ActivityStackManager2.
                val domain = CommonUtils.getSuffixAfterAt(emailText)
                ActivityStackManager2.getInstance().handleSchemeJumpTo(
                    this@SMTPEditActivity,
                    "wxwork://jump?target=notifyAdminModifyMailInfo&domain=$domain"
                )
            }
            container?.addView(this)
            // Hidden when isFromPwdInvalid is true, shown otherwise.
            visibility = if (isFromPwdInvalid) View.GONE else View.VISIBLE
        }
    }

    @SuppressLint("CheckResult")
    private fun loginDirectly(email: String, password: String, sendInfo: HostInfo?) {
        QMLog.log(4, TAG, " login directly ")
        hideKeyBoard()
        getTips().showLoading(StringResourceIds.smtp_login_loading)
        // Results are observed on the main thread because both callbacks change tips and the
        // success path finishes the activity.
        agentProtocolViewModel.directSMTPLogin(email, password, sendInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    QMLog.log(
                        4, TAG,
                        " login smtp succeed $email send info ${sendInfo?.host}" +
                                " domain ${sendInfo?.domain}"
                    )
                    getTips().hide()
                    getTips().showSuccess(StringResourceIds.smtp_login_success)
                    // After a successful login the screen closes and control returns to the
                    // previous activity.
                    finish()
                },
                {
                    // A QMLoginError supplies its own login message; any other error falls back to
                    // its localized message.
                    val msg = if (it is QMLoginError)
                        it.loginErrorMsg
                    else
                        it.localizedMessage
                    QMLog.log(4, TAG, " login directly failed $msg")
                    // A null or empty message is replaced by the generic failure string, so the
                    // error tip always shows some text.
                    val errDesc = if (msg.isNullOrEmpty()) {
                        WwUtil.getString(StringResourceIds.smtp_login_failed)
                    } else {
                        msg
                    }
                    getTips().hide()
                    getTips().showError(errDesc)
                }
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
    }

    private fun setupAccountInfoTable() {
        QMLog.log(4, TAG, "init main table ")
        accountInfoTableView = UITableView(this).apply {
            // The email row shows the intent's email in a disabled field, so the user cannot edit
            // the address used for login.
            emailAddressItem = addFormItem(StringResourceIds.email_address)?.apply {
                layoutParams = itemLayoutParams
            }
            emailEditText = emailAddressItem?.addEditText(
                StringResourceIds.input_hint, 32
            )?.apply {
                setBackgroundColor(WwUtil.getColor(ColorRes18.wework_primary_text_color_enterprise))
                isEnabled = false
                setTextColor(WwUtil.getColor(ColorRes18.white_light_blue_tint))
                setText(email)
            }
            setBackgroundColor(WwUtil.getColor(ColorRes18.wework_background_gray))
            // Item backgrounds are set after commit by walking itemList, overriding the table's
            // gray background for each row.
            commit()
            itemList?.forEach {
                it.setBackgroundColor(WwUtil.getColor(ColorRes18.wework_common_item_background))
            }
            container?.addView(this)
        }
    }

    private fun setupSenderServerTable() {
        // Builds the table only on the first call; later calls just make it visible again.
        if (senderServerTableView == null) {
            senderServerTableView = UITableView(this).apply {
                // The table is added to the container before its rows are created, which places it
                // right below the account table.
                container?.addView(this)
                senderServerItemView = addFormItem(StringResourceIds.smtp_server)?.apply {
                    layoutParams = itemLayoutParams
                }
                senderServerEditText = senderServerItemView?.addEditText(
                    StringResourceIds.smtp_server_hint, 16
                )?.apply {
                    setBackgroundColor(WwUtil.getColor(ColorRes18.wework_primary_text_color_enterprise))
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Any change to the server text re-checks whether the use-now button
                            // may be enabled.
                            this@SMTPEditActivity.updateUseNowButton()
                        }
                    })
                }

                senderAccountItemView = addFormItem(StringResourceIds.smtp_account)?.apply {
                    layoutParams = itemLayoutParams
                }
                senderAccountEditText = senderAccountItemView?.addEditText(
                    StringResourceIds.smtp_account_hint,
                    32
                ).apply {
                    this?.setBackgroundColor(WwUtil.getColor(ColorRes18.wework_primary_text_color_enterprise))
                }
                // This account and profile check matches the one in updateUseNowButton, so the
                // button rules agree with whether a password row exists.
                val account = AccountManager2.shareInstance().accountList.getAccountById(accountId)
                val profile = account?.profileObject
                // 企业oauth 强制smtp没有密码这一项
                if (account == null || profile == null || !profile.isOauth) {
                    // The password row is built only when the account or profile is missing or the
                    // profile is not OAuth; otherwise senderPasswordEditText stays null.
                    senderPasswordItemView = addFormItem(StringResourceIds.smtp_password)?.apply {
                        layoutParams = itemLayoutParams
                    }
                    senderPasswordEditText = senderPasswordItemView?.addEditText(
                        StringResourceIds.input_hint, 128
                    ).apply {
                        this?.setBackgroundColor(WwUtil.getColor(ColorRes18.wework_primary_text_color_enterprise))
                    }
                    // Each tap flips the masked state, then switches the input type, the
                    // transformation method and the icon together so they always agree.
                    senderPasswordItemView?.setPasswordItem(View.OnClickListener { v ->
                        isSenderPasswordHide = !isSenderPasswordHide
                        senderPasswordEditText?.inputType = if (isSenderPasswordHide) {
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        } else {
                            InputType.TYPE_CLASS_TEXT
                        }
                        senderPasswordEditText?.transformationMethod = if (isSenderPasswordHide) {
                            PasswordTransformationMethod.getInstance()
                        } else {
                            HideReturnsTransformationMethod.getInstance()
                        }
                        if (isSenderPasswordHide) {
                            v.setBackgroundResource(ResourceIds25.password_hidden)
                        } else {
                            v.setBackgroundResource(ResourceIds25.password_visible)
                        }
                    })
                    senderPasswordEditText?.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Password edits also re-check the button, since a blank password
                            // keeps it disabled for accounts that are not OAuth.
                            this@SMTPEditActivity.updateUseNowButton()
                        }
                    })
                }

                senderPortItemView = addFormItem(StringResourceIds.smtp_port)?.apply {
                    layoutParams = itemLayoutParams
                }
                // The port field has no text watcher, so editing the port never changes whether
                // the button is enabled.
                senderPortEditText = senderPortItemView?.addEditText(
                    StringResourceIds.input_hint, 2
                ).apply {
                    this?.setBackgroundColor(WwUtil.getColor(ColorRes18.wework_primary_text_color_enterprise))
                }

                // The switch starts from the current isSenderSSLOpen value, which is still false
                // because fillSendInfo runs later. A tap flips the property, and the delegate then
                // resets the port to 465 or 25.
                senderSSLItemView = addItem(StringResourceIds.smtp_ssl)?.apply {
                    layoutParams = itemLayoutParams
                    setChecked(isSenderSSLOpen)
                    setOnClickListener {
                        isSenderSSLOpen = !isSenderSSLOpen
                    }
                }
                setCaption(StringResourceIds.smtp_server_caption)
                commit()
                itemList?.forEach {
                    it.setBackgroundColor(WwUtil.getColor(ColorRes18.wework_common_item_background))
                }
            }
        }
        senderServerTableView?.visibility = View.VISIBLE
    }

    /**
     * SSL must be assigned before the port text, because the delegate overwrites the port. For
     * ssl=0 and port 587, the delegate first writes 25 and then 587 replaces it. With no sendInfo,
     * SSL is turned on and the port is set to 465. The account field is always prefilled with the
     * intent's email.
     */
    private fun fillSendInfo() {
        sendInfo?.let {
            isSenderSSLOpen = it.ssl == 1
            var currentPort = it.port.toString()
            if (currentPort.isBlank()) {
                currentPort = if (isSenderSSLOpen) {
                    "465"
                } else {
                    "25"
                }
            }
            senderPortEditText?.setText(currentPort)
        } ?: apply {
            isSenderSSLOpen = true
            senderPortEditText?.setText("465")
        }
        senderAccountEditText?.setText(email)
    }

    /**
     * The account is looked up again on each call, so the password rule follows the account's
     * current profile. For example, an OAuth account with server text "smtp.x.com" enables the
     * button without a password. A non-OAuth account with the same server and a blank password
     * leaves it disabled.
     */
    private fun updateUseNowButton() {
        val account = AccountManager2.shareInstance().accountList.getAccountById(accountId)
        val profile = account?.profileObject
        val isPasswordFilled = account != null && profile != null && profile.isOauth ||
                senderPasswordEditText?.text?.isNotBlank() == true
        val isServerFilled = senderServerEditText?.text?.isNotBlank() == true
        useNowButton?.isEnabled = isPasswordFilled && isServerFilled
    }

    // Keeps the SSL switch and the default port in step with the SSL setting
    private class SenderSslObservableProperty(
        initialValue: Boolean,
        val activity: SMTPEditActivity
    ) : ObservableProperty<Boolean>(initialValue) {
        /**
         * ObservableProperty calls this on every assignment, even when the value does not change.
         * Setting true when it is already true still writes 465 and discards any custom port. The
         * calls are null-safe, so a change before the views exist has no effect.
         */
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean,
            newValue: Boolean
        ) {
            val currentView = activity.senderSSLItemView
            currentView?.setChecked(newValue)
            val newPort = if (newValue) "465" else "25"
            activity.senderPortEditText?.setText(newPort)
        }
    }
}
