/*
 * Hosts a form where the user types mail server settings by hand and then logs in with them.
 * onCreate first copies the intent extras into fields (initData) and then builds a scrolling body
 * of an account table, a receive table, a send table and action buttons (initView). The current
 * protocol decides what is visible: IMAP and POP show the receive and send tables, and every other
 * protocol hides them and adds EAS rows to the account table instead. Tapping the main button
 * validates the email, asks AgentProtocolViewModel which path to take, and continues in
 * agentLogin, msAuthLogin or loginDirectly, each of which reports statistics and shows an alert on
 * failure. Host info is rebuilt from the fields on every call, and isServerInfoChanged compares it
 * with what arrived in the intent.
 */
package com.tencent.qqmail.account.activity

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.mailplugin.qmui.layout.QMUIButton
import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.account.fragment.MSAuthLoginHelper
import com.tencent.qqmail.account.model.HostInfo
import com.tencent.qqmail.account.model.ServerInfo
import com.tencent.qqmail.account.viewmodel.AgentProtocolViewModel
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.BLMailColl_MailTab_
import com.tencent.qqmail.utilities.osslog.MailCollection_MailTab_
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.qmnetwork.login.QMLoginError
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.qqmail.utilities.uitableview.UITableFormItemView
import com.tencent.qqmail.utilities.uitableview.UITableItemView
import com.tencent.qqmail.utilities.uitableview.UITableView
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.model.IUser
import com.tencent.wework.login.api.IAccount
import unnamed.ActivityTracker
import unnamed.AdminListCallback
import unnamed.ColorResIds
import unnamed.CommonUtils
import unnamed.DrawableIds
import unnamed.FriendsProvider
import unnamed.LoginSessionTracker
import unnamed.LoginUIHelper
import unnamed.LoginResult2
import unnamed.MailLogReporter
import unnamed.MailReporter
import unnamed.OssStatHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ShakeDetector
import unnamed.StringResIds
import unnamed.StringUtil
import unnamed.StringUtils

/**
 * Lifecycle order matters here. onCreate registers the helper's web scheme before reading data and
 * building views, onDestroy unregisters it, and onResume re-applies row visibility and the
 * username focus each time the screen comes back.
 */
class ProtocolEditActivity : QMBaseActivity() {


    companion object {
        const val TAG = "ProtocolEditActivity"

        /**
         * Extra keys shared by createIntent and initData; a key changed on one side only makes
         * initData fall back to its defaults (0, null, false or -1).
         */
        private val ARG_ACCOUNT_ID = "ARG_ACCOUNT_ID"
        private val ARG_MAIL_TYPE = "ARG_MAIL_TYPE"
        private val ARG_EMAIL = "ARG_EMAIL"
        private val ARG_PASSWORD = "ARG_PASSWORD"
        private val ARG_RECV_INFO = "ARG_RECV_INFO"
        private val ARG_SEND_INFO = "ARG_SEND_INFO"
        private val ARG_FROM_OLD_PLUGIN = "ARG_FROM_OLD_PLUGIN"
        private val ARG_FROM = "ARG_FROM"
        private val ARG_INIT_SERVER_TYPE = "arg_server_type"
        private val ARG_USERNAME_HINT = "arg_username_hint"

        /**
         * Every intent for this screen starts here with an explicit component, so createIntent
         * only has to add extras.
         */
        fun createBaseIntent(): Intent {
            return Intent(WwUtil.context, ProtocolEditActivity::class.java)
        }

        /**
         * Builds the intent that initData reads back. accountId defaults to 0, and a 0 later stops
         * setupUseButtons from creating the third button.
         */
        fun createIntent(
            accountId: Int = 0,
            email: String?,
            password: String?,
            recvInfo: HostInfo?,
            sendInfo: HostInfo?,
            fromOldPlugin: Boolean,
            from: Int,
            initServerType: String?,
            usernameHint: String? = "",
        ): Intent {
            return createBaseIntent().apply {
                putExtra(ARG_ACCOUNT_ID, accountId)
                putExtra(ARG_EMAIL, email)
                // The mail type is taken from recvInfo rather than passed on its own; with no
                // recvInfo it is 0. initData turns it into the starting protocol through
                // ProtocolType.findByMailType.
                putExtra(ARG_MAIL_TYPE, recvInfo?.mailtype ?: 0)
                putExtra(ARG_PASSWORD, password)
                putExtra(ARG_RECV_INFO, recvInfo)
                putExtra(ARG_SEND_INFO, sendInfo)
                putExtra(ARG_FROM_OLD_PLUGIN, fromOldPlugin)
                putExtra(ARG_FROM, from)
                putExtra(ARG_INIT_SERVER_TYPE, initServerType)
                // The hint is stored only when it has text, so a null or "" hint leaves the extra
                // absent and initData reads it back as null.
                if (!usernameHint.isNullOrEmpty()) {
                    putExtra(ARG_USERNAME_HINT, usernameHint)
                }
            }
        }

    }

    /**
     * The fields from here down mirror the intent extras and are filled only by initData, so
     * anything that reads them must run after it.
     */
    private var accountId: Int = 0
    private var email: String? = null
    private var password: String? = null
    private var mailType: Int = 0
    private var recvInfo: HostInfo? = null
    private var sendInfo: HostInfo? = null
    private var fromOldPlugin: Boolean = false
    /**
     * -1 means no source was passed. A value of 2 sets isFromPwdInvalid, and
     * AgentProtocolViewModel.isSpecialLoginMode(from) picks the special-mode branches for button
     * text, send table visibility, reports and the admin link.
     */
    private var from: Int = -1

    /**
     * Passed as the first argument to every MailLogReporter call on this screen; initData keeps it
     * non-null by turning a missing extra into "".
     */
    private var initServerType = ""

    /**
     * Starts as "", but initData overwrites it with null when no hint extra exists. It is used as
     * the username hint and is compared against the hint in requestUserNameFocus.
     */
    private var userNameHintText: String? = ""

    /**
     * 来自旧插件时为1，否则为0
     */
    private var type: Int = 0
    /**
     * 是否从修改密码无效接口过来（from == 2），是的话屏蔽联系管理员按钮
     */
    private var isFromPwdInvalid = false

    /**
     * Lazy, so the model is built on first access with whatever accountId holds at that moment.
     * The first access is in initData, after accountId has been read from the intent; touching it
     * earlier would bind the model to 0.
     */
    private val agentProtocolViewModel by lazy {
        with(WwUtil.context as Application) {
            AgentProtocolViewModel(this, accountId)
        }
    }

    /**
     * The bottom dialog lists these in enum order, and its click index is used to look the chosen
     * value back up in this same array, so the two orders stay aligned.
     */
    private val supportedProtocols = ProtocolType.values()
    /**
     * One helper per activity. It is registered in onCreate, unregistered in onDestroy, told in
     * onResume that any login flow has ended, and it drives the OAuth step in msAuthLogin.
     */
    private val msLoginHelper = MSAuthLoginHelper()
    /**
     * Delegated to ProtocolTypeObserver, which receives this activity. It starts as IMAP until
     * initData assigns the protocol from the mail type, and each later assignment, including
     * setProtocolType from the dialog, goes through that delegate.
     */
    internal var currentProtocol by ProtocolTypeObserver(ProtocolType.IMAP, this@ProtocolEditActivity)

    private var topHintView: TextView? = null

    /**
     * container is the scroll body of baseView and receives every table and button. It stays null
     * until setupBaseView runs, and the addView calls on a null container do nothing.
     */
    private var baseView: QMBaseView? = null
    private var container: LinearLayout? = null

    private var emailEditText: EditText? = null
    private var easServerEditText: EditText? = null
    private var senderServerEditText: EditText? = null
    private var receiveServerEditText: EditText? = null

    private var easDomainEditText: EditText? = null
    private var easUserNameEditText: EditText? = null
    private var easPwdEditText: EditText? = null
    private var senderUserNameEditText: EditText? = null
    private var senderPasswordEditText: EditText? = null

    /**
     * The port and SSL views marked internal can be reached from other code in the same module,
     * not only from this class.
     */
    internal var senderPortEditText: EditText? = null
    private var receiveUserNameEditText: EditText? = null
    private var receivePasswordEditText: EditText? = null
    internal var receivePortEditText: EditText? = null

    /**
     * Stays null when the screen is opened with from == 2, because the protocol row is then never
     * added.
     */
    internal var protocolItem: UITableItemView? = null
    private var emailAddressItem: UITableFormItemView? = null
    internal var easSSLItem: UITableItemView? = null
    private var easServerItem: UITableFormItemView? = null
    private var easDomainItem: UITableFormItemView? = null
    private var easPwdItem: UITableFormItemView? = null
    private var senderServerItemView: UITableFormItemView? = null
    private var senderUserNameItemView: UITableFormItemView? = null
    private var senderPasswordItemView: UITableFormItemView? = null
    private var senderPortItemView: UITableFormItemView? = null
    internal var senderSSLItemView: UITableItemView? = null
    private var receiveUserNameItemView: UITableFormItemView? = null
    private var receivePasswordItemView: UITableFormItemView? = null
    private var receivePortItemView: UITableFormItemView? = null
    private var receiveServerItemView: UITableFormItemView? = null
    internal var receiveSSLItemView: UITableItemView? = null
    private var easUserNameItem: UITableFormItemView? = null
    /**
     * lateinit views. useWeworkAccountButton is assigned only when fromOldPlugin is true and
     * accountId is not 0; reading it in any other case throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var useNowButton: QMUIButton
    private lateinit var contactAdminButton: QMUIButton
    private lateinit var useWeworkAccountButton: QMUIButton

    private var accountInfoTableView: UITableView? = null
    private var receiveServerTableView: UITableView? = null
    private var senderServerTableView: UITableView? = null

    /**
     * A single LayoutParams instance of full width and 50dp height, shared by every row in all
     * three tables and by the EAS rows added later.
     */
    private val itemLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        WwUtil.dip2px(50F),
    )

    /**
     * Built lazily on the first tap of the protocol row. Picking an item hides the dialog and
     * applies the protocol at that index of supportedProtocols.
     */
    private val protocolBottomDialog: QMBottomDialog by lazy {
        QMBottomDialog.ListBuilder(activity, true).apply {
            setOnItemClickListener { dialog, _, i, _ ->
                dialog.hide()
                setProtocolType(supportedProtocols[i])
            }
            supportedProtocols.forEach {
                addItem(it.displayName)
            }
            // The checked index is computed once, when the dialog is first built, from the
            // protocol current at that moment.
            setCheckedIndex(supportedProtocols.indexOf(currentProtocol))
        }.build()
    }

    /**
     * The SSL flags go through observer delegates that receive this activity. EAS starts off,
     * while receive and send start on; buildEasView and buildImapPopView then set them from the
     * incoming host info.
     */
    private var isEasSSLOpen: Boolean by SslToggleObserver(false, this@ProtocolEditActivity)
    private var isReceiveSSLOpen: Boolean by SslPortObserver(true, this@ProtocolEditActivity)
    private var isSenderSSLOpen: Boolean by SmtpPortObserver(true, this@ProtocolEditActivity)
    /**
     * Each password field starts masked, so these flags start true. The eye toggle flips the
     * matching flag before it changes the input type, the transformation method and the icon.
     */
    private var isEasPasswordHide = true
    private var isReceivePasswordHide = true
    private var isSenderPasswordHide = true

    /**
     * Must run before initView, because the view builders read email, password, the host infos,
     * from and currentProtocol.
     */
    fun initData() {
        accountId = intent.getIntExtra(ARG_ACCOUNT_ID, 0)
        email = intent.getStringExtra(ARG_EMAIL)
        password = intent.getStringExtra(ARG_PASSWORD)
        mailType = intent.getIntExtra(ARG_MAIL_TYPE, 0)
        recvInfo = intent.getParcelableExtra(ARG_RECV_INFO)
        sendInfo = intent.getParcelableExtra(ARG_SEND_INFO)
        fromOldPlugin = intent.getBooleanExtra(ARG_FROM_OLD_PLUGIN, false)
        from = intent.getIntExtra(ARG_FROM, -1)
        // Only the exact value 2 counts; it hides the protocol row and the contact-admin button.
        isFromPwdInvalid = from == 2
        initServerType = intent.getStringExtra(ARG_INIT_SERVER_TYPE) ?: ""
        userNameHintText = intent.getStringExtra(ARG_USERNAME_HINT)

        // Assigned through the delegate. A mail type that matches no IMAP or POP value still leads
        // initView down the EAS branch, because that branch is the else case.
        currentProtocol = ProtocolType.findByMailType(mailType)
        // type is 1 for the old plugin and 0 otherwise; it picks the reporter in onResume and is
        // passed to LoginSessionTracker.
        type = if (fromOldPlugin) 1 else 0

        // First access to the lazy view model happens here, after accountId is set, and it
        // receives the login mode and source.
        agentProtocolViewModel.run {
            setLoginModeAndType(type, from)
        }

        QMLog.log(Log.INFO, TAG, " init data with protocol $currentProtocol")
    }

    /**
     * Sets one text button on the top bar from a string resource; the numeric arguments are passed
     * through to topBar.setButton unchanged.
     */
    fun initTopBar() {
        topBar.setButton(
            80,
            -1,
            WwUtil.getString(StringResIds.topBarButtonText)
        )
    }

    /**
     * The order is needed. The base view must exist before anything is added to container, the
     * three tables are stacked in the order they are created, and switchEditItem must run before
     * buildEasView because only showServerEditItem creates the EAS edit texts that buildEasView
     * fills.
     */
    fun initView() {
        setupBaseView()
        initTopBar()
        setupAccountInfoTable()
        setupReceiveServerTable()
        setupSenderServerTable()
        setupUseButtons()
        switchEditItem()
        // POP and IMAP prefill the receive and send tables, and every other protocol prefills the
        // EAS rows.
        when (currentProtocol) {
            ProtocolType.POP, ProtocolType.IMAP -> {
                buildImapPopView()
            }
            else -> {
                buildEasView()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMLog.log(Log.INFO, TAG, " ms login helper init $msLoginHelper")
        // Registered before initData and initView so the helper is ready before any login can
        // start.
        msLoginHelper.registerWebScheme()
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        QMLog.log(Log.INFO, TAG, " ms login helper destroy $msLoginHelper")
        msLoginHelper.unregisterWebScheme()
    }

    override fun onResume() {
        super.onResume()
        // Tells the helper that any browser login it started has ended once the screen is visible
        // again.
        msLoginHelper.notifyLoginExit()
        val email = getEmailText()
        // type 0 (not from the old plugin) logs through logEvent, and type 1 goes through
        // reportAction, each with its own event enum.
        if (type == 0) {
            MailLogReporter.logEvent(
                initServerType,
                MailCollection_MailTab_.UnKnown_CompleteServer.name,
                email,
            )
        } else {
            MailLogReporter.reportAction(
                initServerType,
                BLMailColl_MailTab_.UnKnown_CompleteServer.name,
                email,
            )
        }
        OssStatHelper.reportItemValue(
            WeWorkOssDefine.MailCollection_MailTab_CompleteServer_show.name,
            email
        )
        // The extra report is sent only in special login mode, decided by from.
        if (AgentProtocolViewModel.isSpecialLoginMode(from)) {
            OssStatHelper.reportItemValue(
                WeWorkOssDefine.Mail_otherdomain_history_bar_verify_to_server.name,
                email
            )
        }
        // Visibility is re-applied on every resume. The focus request runs after a delay, so the
        // username field is focused only once the rows have settled.
        switchEditItem()
        requestUserNameFocus()
    }

    /**
     * Reports a change when the screen is left with fields that differ from the intent; this
     * report can also fire from onLoginClicked.
     */
    override fun onStop() {
        super.onStop()
        val changed = isServerInfoChanged()
        if (changed) {
            OssStatHelper.reportItemValue(
                WeWorkOssDefine.MailCollection_MailTab_CompleteServer_change.name,
                getEmailText()
            )
        }
    }

    /**
     * initBaseView creates the page, and its scroll body becomes container, so every later addView
     * lands inside the scrolling area.
     */
    private fun setupBaseView() {
        baseView = initBaseView(this)
        baseView?.run {
            setBackgroundColor(WwUtil.getColor(ColorResIds.CS_white))
            initScrollBody()
            container = scrollBodyView
        }
    }

    /**
     * Builds the first table: the email row and, unless from == 2, the protocol row. The EAS rows
     * are appended to this same table later by showServerEditItem.
     */
    private fun setupAccountInfoTable() {
        QMLog.log(Log.INFO, TAG, "init main table ")
        accountInfoTableView = UITableView(this).apply {
            emailAddressItem = addFormItem(StringResIds.emailAddressLabel)?.apply {
                layoutParams = itemLayoutParams
                // Prefilled with the email from the intent, which may be null.
                emailEditText = addEditText(StringResIds.inputHint, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS).apply {
                    setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background))
                    setText(email)
                }
                // The email row is validated when it loses focus. It turns back to the normal
                // color on focus, and on blur it uses the warning color and sends an error report
                // when StringUtil.isEmail rejects the text.
                setEditOnFocusChangeListener {
                    if (it) {
                        emailEditText?.setTextColor(WwUtil.getColor(ColorResIds.t2))
                    } else {
                        val email = emailEditText?.text.toString() ?: ""
                        if (!StringUtil.isEmail(email)) {
                            emailEditText?.setTextColor(WwUtil.getColor(ColorResIds.t6))
                            OssStatHelper.reportItemValue(
                                WeWorkOssDefine.MailCollection_MailTab_CompleteServer_account_entry_wrong.name,
                                email
                            )
                        }
                    }
                }
            }
            // The protocol row is skipped entirely, so protocolItem stays null and the protocol
            // cannot be changed on this screen.
            if (isFromPwdInvalid) {
                // 从修改密码无效接口进入隐藏掉协议
            } else {
                protocolItem = addItem(WwUtil.getString(StringResIds.protocolLabel))?.apply {
                    layoutParams = itemLayoutParams
                    setDetail(currentProtocol.displayName, UITableItemView.DEFAULT_DETAIL_STYLE)
                    showArrow(true, 55)
                    detailView?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    setOnClickListener {
                        // The lazy dialog is created on the first of these clicks.
                        protocolBottomDialog.show()
                    }
                }
            }

            // commit builds the table's rows, and itemList is walked afterwards so each row gets
            // the white background after it exists.
            setBackgroundColor(WwUtil.getColor(ColorResIds.CB2))
            commit()
            itemList?.forEach {
                it.setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background_white))
            }
        }.also {
            // Added to container right after it is built, so it sits above the receive and send
            // tables.
            container?.addView(it)
        }
    }

    /**
     * The null check makes repeated calls only re-show the existing table instead of adding a
     * second copy. The table is added to container before its rows are filled.
     */
    private fun setupReceiveServerTable() {
        QMLog.log(Log.INFO, TAG, "show server table view")
        if (receiveServerTableView == null) {
            receiveServerTableView = UITableView(this).also {
                container?.addView(it)
            }.apply {
                receiveServerItemView = addFormItem(StringResIds.serverLabel)?.apply {
                    layoutParams = itemLayoutParams
                    receiveServerEditText = addEditText(StringResIds.serverHint, InputType.TYPE_TEXT_VARIATION_URI)
                        .apply {
                            setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background))
                        }
                }
                receiveUserNameItemView = addFormItem(StringResIds.userNameLabel)?.apply {
                    layoutParams = itemLayoutParams
                    receiveUserNameEditText = addEditText(StringResIds.optionalInputHint, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                        .apply {
                            setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background))
                        }
                    setEditOnFocusChangeListener {
                        if (!it) {
                            val receiveUsername = receiveUserNameEditText?.text.toString() ?: ""
                            val senderUsername = senderUserNameEditText?.text.toString() ?: ""
                            if (receiveUsername.isNotEmpty() && (senderUsername.isEmpty() || receiveUsername.startsWith(senderUsername))) {
                                senderUserNameEditText?.setText(receiveUsername)
                            }
                        }
                    }
                }
                receivePasswordItemView = addFormItem(StringResIds.passwordLabel)?.apply {
                    layoutParams = itemLayoutParams
                    receivePasswordEditText = addEditText(
                        StringResIds.inputHint,
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
                    ).apply {
                        setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background))
                    }
                    // Toggles the masking of the receive password. A hidden state uses a text
                    // password input type with PasswordTransformationMethod, and a visible state
                    // uses plain text with HideReturnsTransformationMethod; the icon view passed
                    // in is switched to match.
                    setPasswordItem {
                        isReceivePasswordHide = !isReceivePasswordHide
                        receivePasswordEditText?.inputType =
                            if (isReceivePasswordHide) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_CLASS_TEXT
                        receivePasswordEditText?.transformationMethod =
                            if (isReceivePasswordHide) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
                        if (isReceivePasswordHide) {
                            it.setBackgroundResource(DrawableIds.se_native_textview_hide_icon)
                        } else {
                            it.setBackgroundResource(DrawableIds.qmui_icon_password_visible)
                        }
                    }
                }
                receivePortItemView = addFormItem(StringResIds.portLabel)?.apply {
                    layoutParams = itemLayoutParams
                    receivePortEditText = addEditText(StringResIds.inputHint, InputType.TYPE_CLASS_NUMBER)
                        .apply {
                            setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background))
                        }
                }
                // The SSL row shows the current flag, and a click assigns the negated flag through
                // setReceiveSSLOpen, which goes through the delegate.
                receiveSSLItemView = addItemByRes(StringResIds.sslLabel)?.apply {
                    layoutParams = itemLayoutParams
                    setChecked(isReceiveSSLOpen)
                    setOnClickListener {
                        setReceiveSSLOpen(!isReceiveSSLOpen)
                    }
                }

                // commit runs after all five rows are added, and the background loop needs the
                // rows it creates.
                setCaption(StringResIds.receiveServerCaption)
                commit()
                itemList?.forEach {
                    it.setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background_white))
                }
            }
        }
        receiveServerTableView?.visibility = View.VISIBLE
    }

    /**
     * Mirrors the receive table for the outgoing server, except that the username has no
     * copy-on-blur rule; it is the target of the receive table's rule.
     */
    private fun setupSenderServerTable() {
        if (senderServerTableView == null) {
            senderServerTableView = UITableView(this).also {
                container?.addView(it)
            }.apply {
                senderServerItemView = addFormItem(StringResIds.serverLabel)?.apply {
                    layoutParams = itemLayoutParams
                    senderServerEditText = addEditText(StringResIds.serverHint, InputType.TYPE_TEXT_VARIATION_URI)
                        .apply {
                            setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background))
                        }
                }
                senderUserNameItemView = addFormItem(StringResIds.userNameLabel)?.apply {
                    layoutParams = itemLayoutParams
                    senderUserNameEditText = addEditText(StringResIds.optionalInputHint, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                        .apply {
                            setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background))
                        }
                }
                senderPasswordItemView = addFormItem(StringResIds.passwordLabel)?.apply {
                    layoutParams = itemLayoutParams
                    senderPasswordEditText = addEditText(
                        StringResIds.inputHint,
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
                    ).apply {
                        setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background))
                    }
                    // Same masking toggle as the receive password, driven by isSenderPasswordHide.
                    setPasswordItem {
                        isSenderPasswordHide = !isSenderPasswordHide
                        senderPasswordEditText?.inputType =
                            if (isSenderPasswordHide) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_CLASS_TEXT
                        senderPasswordEditText?.transformationMethod =
                            if (isSenderPasswordHide) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
                        if (isSenderPasswordHide) {
                            it.setBackgroundResource(DrawableIds.se_native_textview_hide_icon)
                        } else {
                            it.setBackgroundResource(DrawableIds.qmui_icon_password_visible)
                        }
                    }
                }
                senderPortItemView = addFormItem(StringResIds.portLabel)?.apply {
                    layoutParams = itemLayoutParams
                    senderPortEditText = addEditText(StringResIds.inputHint, InputType.TYPE_CLASS_NUMBER)
                        .apply {
                            setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background))
                        }
                }
                // A click assigns the negated flag through setSenderSSLOpen, so the delegate sees
                // every change.
                senderSSLItemView = addItemByRes(StringResIds.sslLabel)?.apply {
                    layoutParams = itemLayoutParams
                    setChecked(isSenderSSLOpen)
                    setOnClickListener {
                        setSenderSSLOpen(!isSenderSSLOpen)
                    }
                }
                setCaption(StringResIds.sendServerCaption)
                commit()
                itemList?.forEach {
                    it.setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background_white))
                }
            }
        }
        senderServerTableView?.visibility = View.VISIBLE
    }

    /**
     * Prefills the EAS rows from the intent. Each field is filled only while blank, so text the
     * user typed survives switching back to EAS. If showServerEditItem has not created the edit
     * texts yet, the safe calls skip them.
     */
    internal fun buildEasView() {
        QMLog.log(Log.INFO, TAG, "build eas view")

        easServerEditText?.run {
            if (text.isNullOrBlank()) {
                setText(recvInfo?.host ?: "")
            }
        }

        easDomainEditText?.run {
            if (text.isNullOrBlank()) {
                // A missing domain leaves the field empty instead of writing the text "null".
                setText(if (recvInfo?.domain != null) recvInfo?.domain.toString() else "")
            }
        }

        easPwdEditText?.run {
            if (text.isNullOrBlank()) {
                setText(password)
            }
        }

        // The username gets the hint only, never text, and the hint report is sent only when the
        // hint is non-empty.
        easUserNameEditText?.run {
            if (!userNameHintText.isNullOrEmpty()) {
                hint = userNameHintText
                OssStatHelper.reportItemDefault(WeWorkOssDefine.MailCollection_MailTab_login_special_username_hint.name)
            }
        }

        // 未返回配置时默认开启SSL
        setEasSSLOpen(if (recvInfo?.ssl != null) recvInfo?.ssl == 1 else true)
    }

    /**
     * Prefills the send and receive tables for IMAP or POP, touching only blank fields. Each SSL
     * flag is set before its port so that a missing port gets the default that matches the chosen
     * SSL state.
     */
    internal fun buildImapPopView() {
        QMLog.log(Log.INFO, TAG, "build imapPop view")

        senderServerEditText?.run {
            // A null send host becomes "", so the field stays empty and blank.
            if (text.isNullOrBlank()) {
                setText(sendInfo?.host ?: "")
            }
        }

        senderUserNameEditText?.run {
            if (!userNameHintText.isNullOrEmpty()) {
                hint = userNameHintText
                OssStatHelper.reportItemDefault(WeWorkOssDefine.MailCollection_MailTab_login_special_username_hint.name)
            }
        }

        senderPasswordEditText?.run {
            if (text.isNullOrBlank()) {
                setText(password)
            }
        }
        // 未返回配置时默认开启SSL
        setSenderSSLOpen(if (sendInfo?.ssl != null) sendInfo?.ssl == 1 else true)

        senderPortEditText?.run {
            if (text.isNullOrBlank()) {
                // Without a send port, 465 is used with SSL on and 25 with SSL off, the standard
                // SMTP ports. For example, sendInfo.ssl == 0 with no port gives "25".
                setText(if (sendInfo?.port == null) if (isSenderSSLOpen) "465" else "25" else sendInfo?.port.toString())
            }
        }

        receiveServerEditText?.run {
            if (text.isNullOrBlank()) {
                setText(recvInfo?.host ?: "")
            }
        }
        // Unlike the send username, no hint report is sent for the receive username.
        receiveUserNameEditText?.run {
            if (!userNameHintText.isNullOrEmpty()) {
                hint = userNameHintText
            }
        }
        receivePasswordEditText?.run {
            if (text.isNullOrBlank()) {
                setText(password)
            }
        }
        // A null ssl value means SSL on, 1 means on, and any other value means off.
        setReceiveSSLOpen(if (recvInfo?.ssl != null) recvInfo?.ssl == 1 else true)
        receivePortEditText?.run {
            if (text.isNullOrBlank()) {
                // The default receive port depends on protocol and SSL: POP uses 995 or 110, and
                // IMAP uses 993 or 143, the standard ports. For example, POP with recvInfo.ssl ==
                // 0 and no port gives "110"; a port from recvInfo is used as is.
                setText(
                    if (recvInfo?.port == null) {
                        if (currentProtocol == ProtocolType.POP) {
                            if (isReceiveSSLOpen) "995" else "110"
                        } else {
                            if (isReceiveSSLOpen) "993" else "143"
                        }
                    } else {
                        recvInfo?.port.toString()
                    }
                )
            }
        }
    }

    /**
     * Applies visibility for the current protocol. It runs from initView, from onResume, and
     * possibly from the protocol delegate when the protocol changes.
     */
    internal fun switchEditItem() {
        QMLog.log(Log.INFO, TAG, "switchEditItem")
        when (currentProtocol) {
            ProtocolType.POP, ProtocolType.IMAP -> {
                //隐藏eas专用配置项
                hideServerEditItem()
                //显示receive
                receiveServerTableView?.visibility = View.VISIBLE
                // 特殊模式下隐藏SMTP
                if (AgentProtocolViewModel.isSpecialLoginMode(from)) {
                    senderServerTableView?.visibility = View.GONE
                } else {
                    senderServerTableView?.visibility = View.VISIBLE
                }
            }
            else -> {
                //显示eas专用配置项
                showServerEditItem()
                //隐藏send receive
                receiveServerTableView?.visibility = View.GONE
                senderServerTableView?.visibility = View.GONE
            }
        }
    }

    /**
     * Removes the EAS rows from the account table, but the fields keep the row objects, so
     * showServerEditItem can add them back later with their typed text intact.
     */
    private fun hideServerEditItem() {
        QMLog.log(Log.INFO, TAG, "hideServerEditItem")
        accountInfoTableView?.removeItem(easServerItem)
        accountInfoTableView?.removeItem(easDomainItem)
        accountInfoTableView?.removeItem(easPwdItem)
        accountInfoTableView?.removeItem(easSSLItem)
        if (easUserNameItem != null) {
            accountInfoTableView?.removeItem(easUserNameItem)
        }
    }

    /**
     * Adds the EAS rows to the account table in a fixed order: server, domain, username, password,
     * SSL. Each row is created once; after that it is appended again only when the table's
     * itemList no longer contains it, and commit applies the result.
     */
    private fun showServerEditItem() {
        QMLog.log(Log.INFO, TAG, "showServerEditItem")
        if (easServerItem == null) {
            easServerItem = accountInfoTableView?.addFormItem(StringResIds.serverLabel)?.also {
                it.layoutParams = this.itemLayoutParams
            }
            easServerEditText = easServerItem?.addEditText(StringResIds.easServerHint, InputType.TYPE_TEXT_VARIATION_URI)?.apply {
                setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background))
            }
        } else {
            // When itemList is null the contains result is null, the let block does not run, and
            // the row is not added back.
            val mainTableContainItem = accountInfoTableView?.itemList?.contains(easServerItem)
            mainTableContainItem?.let {
                if (!it) accountInfoTableView?.addFormItemView(easServerItem)
            }
        }

        if (easDomainItem == null) {
            easDomainItem = accountInfoTableView?.addFormItem(StringResIds.domainLabel)?.also {
                it.layoutParams = this.itemLayoutParams
            }
            easDomainEditText = easDomainItem?.addEditText(StringResIds.optionalInputHint, InputType.TYPE_TEXT_VARIATION_URI)?.apply {
                setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background))
            }
        } else {
            val mainTableContainItem = accountInfoTableView?.itemList?.contains(easDomainItem)
            mainTableContainItem?.let {
                if (!it) accountInfoTableView?.addFormItemView(easDomainItem)
            }
        }

        if (easUserNameItem == null) {
            easUserNameItem = accountInfoTableView?.addFormItem(StringResIds.userNameLabel)?.also {
                it.layoutParams = this.itemLayoutParams
            }
            easUserNameEditText = easUserNameItem?.addEditText(StringResIds.optionalInputHint, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)?.apply {
                setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background))
            }
        } else {
            val mainTableContainItem = accountInfoTableView?.itemList?.contains(easUserNameItem)
            mainTableContainItem?.let {
                if (!it) accountInfoTableView?.addFormItemView(easUserNameItem)
            }
        }

        if (easPwdItem == null) {
            easPwdItem = accountInfoTableView?.addFormItem(StringResIds.passwordLabel)?.also {
                it.layoutParams = this.itemLayoutParams
            }
            // The password row is built with a hint resource of 0, unlike the other rows.
            easPwdEditText = easPwdItem?.addEditText(0, InputType.TYPE_TEXT_VARIATION_PASSWORD)?.apply {
                setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background))
            }
            // The same masking toggle as the IMAP and POP passwords, driven by isEasPasswordHide.
            easPwdItem?.setPasswordItem {
                isEasPasswordHide = !isEasPasswordHide
                easPwdEditText?.inputType =
                    if (isEasPasswordHide) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_CLASS_TEXT
                easPwdEditText?.transformationMethod =
                    if (isEasPasswordHide) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
                if (isEasPasswordHide) {
                    it.setBackgroundResource(DrawableIds.se_native_textview_hide_icon)
                } else {
                    it.setBackgroundResource(DrawableIds.qmui_icon_password_visible)
                }
            }
        } else {
            val mainTableContainItem = accountInfoTableView?.itemList?.contains(easPwdItem)
            mainTableContainItem?.let {
                if (!it) accountInfoTableView?.addFormItemView(easPwdItem)
            }
        }

        // The SSL row takes its initial check state from isEasSSLOpen at creation time. A click
        // assigns the negated flag through setEasSSLOpen, so the delegate sees every change.
        if (easSSLItem == null) {
            easSSLItem = accountInfoTableView?.addItem(WwUtil.getString(StringResIds.sslLabel))?.apply {
                layoutParams = this@ProtocolEditActivity.itemLayoutParams
                setChecked(isEasSSLOpen)
                setOnClickListener {
                    setEasSSLOpen(!isEasSSLOpen)
                }
            }
        } else {
            val mainTableContainItem = accountInfoTableView?.itemList?.contains(easSSLItem)
            mainTableContainItem?.let {
                if (!it) accountInfoTableView?.addItemView(easSSLItem)
            }
        }

        // One commit after all additions and re-additions applies them to the table together.
        accountInfoTableView?.commit()
    }

    /**
     * Adds up to three buttons below the tables. The main button starts login, the contact-admin
     * button opens the admin picker, and the third button exists only for the old plugin with a
     * real account id.
     */
    private fun setupUseButtons() {
        useNowButton = QMUIButton(this).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, WwUtil.dip2px(46F)).apply {
                gravity = Gravity.CENTER
                setMargins(WwUtil.dip2px(24F), WwUtil.dip2px(56F), WwUtil.dip2px(24F), WwUtil.dip2px(20F))
            }
            background = WwUtil.getDrawable(DrawableIds.useNowButtonBackground)
            // Special login mode uses its own submit label; otherwise the normal label is used.
            text = if (AgentProtocolViewModel.isSpecialLoginMode(from)) {
                WwUtil.getString(StringResIds.specialModeSubmitText)
            } else {
                WwUtil.getString(StringResIds.useNowText)
            }
            setTextColor(WwUtil.getColor(ColorResIds.Wx_background))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
            setOnClickListener {
                // The click is dropped when ShakeDetector.isFastClick, keyed by this view's hash
                // code, reports a rapid repeat, so one tap does not start two login requests.
                if (ShakeDetector.isFastClick(it.hashCode())) {
                    return@setOnClickListener
                }
                QMLog.log(Log.INFO, TAG, " use now button clicked ")
                onLoginClicked()
            }
        }.also {
            container?.addView(it)
        }

        contactAdminButton = QMUIButton(this).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, WwUtil.dip2px(46F)).apply {
                setMargins(WwUtil.dip2px(24F), WwUtil.dip2px(0F), WwUtil.dip2px(24F), WwUtil.dip2px(56F))
            }
            setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background))
            text = WwUtil.getString(StringResIds.contactAdminText)
            setTextColor(WwUtil.getColor(ColorResIds.Ws_stroke))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
            setOnClickListener {
                openAdminSelect()
            }
        }.also {
            container?.addView(it)
            // Hidden when the screen was opened with from == 2, following the rule stated on
            // isFromPwdInvalid.
            if (isFromPwdInvalid) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
        }

        // Without the old plugin, or with accountId 0, the method stops here and
        // useWeworkAccountButton stays uninitialized.
        if (!fromOldPlugin || accountId == 0) {
            return
        }
        useWeworkAccountButton = QMUIButton(this).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, WwUtil.dip2px(40F)).apply {
                setMargins(WwUtil.dip2px(24F), WwUtil.dip2px(20F), WwUtil.dip2px(24F), WwUtil.dip2px(46F))
            }
            setBackgroundColor(WwUtil.getColor(ColorResIds.CT_background))
            text = WwUtil.getString(StringResIds.useWeworkAccountText)
            setTextColor(WwUtil.getColor(ColorResIds.Ws_stroke))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            setOnClickListener {
                // Calls the view model's useWeCom and then closes only this screen.
                agentProtocolViewModel.useWeCom()
                finish()
            }
        }.also {
            container?.addView(it)
        }

    }

    /**
     * Validates the email, sends click reports, freezes the current field values, shows a loading
     * tip and starts a login session, then asks checkLoginWithHosts which path to take. The
     * loading tip stays up until a later step hides it or the login succeeds.
     */
    @SuppressLint("CheckResult")
    private fun onLoginClicked() {
        // An address rejected by StringUtil.isEmail stops here with an alert, before any report or
        // request is made.
        if (!StringUtil.isEmail(getEmailText())) {
            LoginUIHelper.showAlert(
                this,
                "",
                WwUtil.getString(StringResIds.invalidEmailMessage),
                WwUtil.getString(StringResIds.dialogConfirmText),
                null
            )
            return
        }

        hideKeyBoard()
        if (fromOldPlugin) {
            MailLogReporter.reportAction(
                initServerType,
                BLMailColl_MailTab_.CompleteServer_click.name,
                getEmailText(),
            )
        } else {
            MailLogReporter.logEvent(
                initServerType,
                MailCollection_MailTab_.CompleteServer_click.name,
                getEmailText(),
            )
        }
        // Both host infos are built once, so edits made while the request is running do not change
        // what this attempt sends.
        val receiveInfo = buildReceiveHostInfo()
        val sendInfo = buildSenderHostInfo()
        val email = getEmailText()
        val password = getPasswordText()

        QMLog.log(Log.INFO, TAG, " check login type ")

        OssStatHelper.reportItemValue(WeWorkOssDefine.MailCollection_MailTab_CompleteServer_click.name, email)
        getTips().showLoading(StringResIds.loadingData)
        LoginSessionTracker.onLoginStart(hashCode())

        val reportSessionId = email + "_" + System.currentTimeMillis()

        val isChanged = isServerInfoChanged()
        if (isChanged) {
            OssStatHelper.reportItemValue(
                WeWorkOssDefine.MailCollection_MailTab_CompleteServer_change.name, getEmailText()
            )
        }

        OssStatHelper.reportItemValue(
            WeWorkOssDefine.MailCollection_MailTab_CompleteServer_check.name,
            email
        )
        MailReporter.reportSimple(
            WeWorkOssDefine.MailCollection_MailTab_CompleteServer_check.name,
            email,
            reportSessionId,
        )

        // Results are observed on the main thread because both handlers touch views and show
        // dialogs. The success handler branches on recv_type and the error handler falls back to
        // loginDirectly.
        agentProtocolViewModel.checkLoginWithHosts(receiveInfo, sendInfo, email, password, fromOldPlugin, true)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    QMLog.log(Log.INFO, TAG, " check login type get response ")
                    // recv_type 1 leads to agentLogin; any other value leads to msAuthLogin or
                    // loginDirectly, depending on authType.
                    if (it.recv_type == 1) {
                        QMLog.log(Log.INFO, TAG, " check login type agent network then show protocol dialog ")
                        // Sorted with ServerInfoComparator so that the first entry is the one used
                        // for agentLogin below.
                        val serverInfoList = it.serverInfoList?.sortedWith(ServerInfoComparator())
                        // The list counts as known only with two or more entries. For example, one
                        // returned server is reported as unknown, and three are reported as known.
                        if (!serverInfoList.isNullOrEmpty()
                            && serverInfoList.size > 1
                        ) {
                            val tableName =
                                WeWorkOssDefine.MailCollection_MailTab_CompleteServer_check_Known.name

                            OssStatHelper.reportItemValue(
                                tableName,
                                email
                            )
                            MailReporter.reportSimple(
                                tableName,
                                email,
                                reportSessionId,
                            )

                            if (isServerInfoChanged()) {
                                val tableName2 =
                                    WeWorkOssDefine.MailCollection_MailTab_CompleteServer_change_Known.name
                                OssStatHelper.reportItemValue(
                                    tableName2, email
                                )
                                MailReporter.reportSimple(
                                    tableName2,
                                    email,
                                    reportSessionId,
                                )
                            }
                        } else {
                            val tableName =
                                WeWorkOssDefine.MailCollection_MailTab_CompleteServer_check_UnKnown.name
                            OssStatHelper.reportItemValue(
                                tableName,
                                email
                            )
                            MailReporter.reportSimple(
                                tableName,
                                email,
                                reportSessionId,
                            )

                            if (isServerInfoChanged()) {
                                val tableName2 =
                                    WeWorkOssDefine.MailCollection_MailTab_CompleteServer_change_UnKnown.name
                                OssStatHelper.reportItemValue(
                                    tableName2, email
                                )
                                MailReporter.reportSimple(
                                    tableName2,
                                    email,
                                    reportSessionId,
                                )
                            }
                        }
                        // The first sorted server's receive and send info is used; if the list is
                        // null or empty, or an entry lacks one side, the values built from the
                        // fields take its place.
                        val loginRecvInfo = serverInfoList?.firstOrNull()?.recv_info ?: receiveInfo
                        val loginSendInfo = serverInfoList?.firstOrNull()?.send_info ?: sendInfo
                        agentLogin(email, password, loginRecvInfo, loginSendInfo, it.server_type, reportSessionId)
                    } else {
                        QMLog.log(Log.INFO, TAG, " check login type then login directly ")
                        // authType 1 or 2 goes to the OAuth path with the returned redirect and
                        // auth URLs; null URLs are turned into "".
                        if (it.authType == 1 || it.authType == 2) {
                            // 微软账号
                            val redirectUrl: String = it.redirectUrl ?: ""
                            val authUrl: String = it.authUrl ?: ""
                            msAuthLogin(redirectUrl, authUrl, it.server_type, it.serverInfoList, it.authType.toString())
                        } else {
                            loginDirectly(
                                it.server_type, email, password, it.serverInfoList, false, null, null, null,
                                reportSessionId
                            )
                        }
                    }
                },
                {
                    // If the check request itself fails, login still goes ahead with an empty
                    // server type and no server list, so only the field values are tried.
                    QMLog.log(Log.INFO, TAG, " check login type verify failed $it")
                    loginDirectly("", email, password, null, false, null, null, null, reportSessionId)
                }
            )
    }

    /**
     * Sends the field values plus any server list to AgentProtocolViewModel.login. On success it
     * records the account as the default and finishes every tracked activity; on failure it
     * reports, hides the loading tip and picks an alert from the error type.
     */
    @SuppressLint("CheckResult")
    private fun loginDirectly(
        serverType: String?,
        email: String,
        password: String?,
        serverInfos: List<ServerInfo>?,
        isMsAuthLogin: Boolean,
        accessCode: String?,
        refreshCode: String?,
        tokenType: String?,
        reportSessionId: String
    ) {
        QMLog.log(Log.INFO, TAG, " login directly ")
        // 手动填写的配置排在最前
        val serverInfoList = mutableListOf<ServerInfo>(
            ServerInfo(0, "local_fill", buildReceiveHostInfo(), buildSenderHostInfo())
        )

        val defaultReceiveInfo = serverInfos?.firstOrNull()?.recv_info
        if (serverInfos != null) {
            serverInfoList.addAll(serverInfos)
        }

        val recvInfo = defaultReceiveInfo ?: buildReceiveHostInfo()

        // Same known/unknown rule as in onLoginClicked, so on that path these reports are sent a
        // second time for the same attempt.
        if (!serverInfos.isNullOrEmpty() && serverInfos.size > 1) {
            OssStatHelper.reportItemValue(
                WeWorkOssDefine.MailCollection_MailTab_CompleteServer_check_Known.name,
                email
            )

            if (isServerInfoChanged()) {
                OssStatHelper.reportItemValue(
                    WeWorkOssDefine.MailCollection_MailTab_CompleteServer_change_Known.name,
                    email
                )
            }
        } else {
            OssStatHelper.reportItemValue(
                WeWorkOssDefine.MailCollection_MailTab_CompleteServer_check_UnKnown.name,
                email
            )

            if (isServerInfoChanged()) {
                OssStatHelper.reportItemValue(
                    WeWorkOssDefine.MailCollection_MailTab_CompleteServer_change_UnKnown.name,
                    email
                )
            }
        }

        if (AgentProtocolViewModel.isSpecialLoginMode(from)) {
            OssStatHelper.reportItemValue(
                WeWorkOssDefine.Mail_otherdomain_history_bar_verify_to_server_submit.name,
                email
            )
        }
        // The two fixed Boolean arguments after serverType are passed as true and false on every
        // call from this screen. The OAuth tokens are null except when msAuthLogin is the caller.
        agentProtocolViewModel.login(
            email,
            password,
            serverInfoList,
            serverType,
            true,
            false,
            isMsAuthLogin,
            accessCode, refreshCode, tokenType, reportSessionId
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    QMLog.log(
                        Log.INFO,
                        TAG,
                        " login directly succeed $email  profile ${it.profile} "
                    )
                    LoginSessionTracker.onLoginSuccess(hashCode(), type)
                    getTips().showSuccess(StringResIds.loginSuccessTip)
                    // The returned account's corpId and id become the default mail account before
                    // all tracked activities are finished.
                    QMSettingManager.sharedInstance().setDefaultMailAccountID(it.corpId, it.id)
                    ActivityTracker.getInstance().finishAll()

                    OssStatHelper.reportItemValue(
                        WeWorkOssDefine.MailCollection_MailTab_CompleteServer_check_success.name,
                        email
                    )
                    if (AgentProtocolViewModel.isSpecialLoginMode(from)) {
                        OssStatHelper.reportItemValue(
                            WeWorkOssDefine.Mail_otherdomain_history_bar_verify_to_server_submit_success.name,
                            email
                        )
                    }
                },
                {
                    // Failures on this path are reported with the error type "other", while
                    // agentLogin reports "biz".
                    val tableName = WeWorkOssDefine.MailCollection_MailTab_Client_check_fail_all
                    val errType = "other"
                    OssStatHelper.reportItemValue(
                        tableName.name,
                        errType
                    )
                    MailReporter.reportEventFrom(
                        tableName.name,
                        email,
                        reportSessionId,
                        errType,
                        "",
                        ""
                    )
                    OssStatHelper.reportItemValue(
                        WeWorkOssDefine.MailCollection_MailTab_CompleteServer_check_fail.name,
                        email
                    )
                    if (AgentProtocolViewModel.isSpecialLoginMode(from)) {
                        OssStatHelper.reportItemValue(
                            WeWorkOssDefine.Mail_otherdomain_history_bar_verify_to_server_submit_fail.name,
                            email
                        )
                    }
                    QMLog.log(Log.INFO, TAG, " login directly failed $it")
                    getTips().hide()
                    LoginSessionTracker.onLoginFail(hashCode(), type)

                    // QMLoginError uses the account error message only when
                    // LoginResult2.isPasswordError matches its type; all other login errors get
                    // the generic verify-failed message.
                    if (it is QMLoginError) {
                        if (LoginResult2.isPasswordError(it.loginErrorType)) {
                            LoginUIHelper.showAlert(
                                this,
                                "",
                                WwUtil.getString(StringResIds.accountErrorMessage),
                                WwUtil.getString(StringResIds.get_error_confirm),
                                null
                            )
                        } else {
                            LoginUIHelper.showAlert(
                                this,
                                "",
                                WwUtil.getString(StringResIds.verifyFailedMessage),
                                WwUtil.getString(StringResIds.get_error_confirm),
                                null
                            )
                        }
                    } else if (it is QMCGIError) {
                        // -502 and -391 show errorMessage391, and -501 as well as every other code
                        // shows the verify-failed message.
                        when (it.appCode) {
                            -391, -502, -501 -> {
                                val title =
                                    if (it.appCode == -502 || it.appCode == -391) {
                                        WwUtil.getString(StringResIds.errorMessage391)
                                    } else {
                                        WwUtil.getString(StringResIds.verifyFailedMessage)
                                    }
                                LoginUIHelper.showAlert(
                                    activity,
                                    "",
                                    title,
                                    WwUtil.getString(StringResIds.get_error_confirm),
                                    null
                                )
                            }

                            else -> {
                                LoginUIHelper.showAlert(
                                    this,
                                    "",
                                    WwUtil.getString(StringResIds.verifyFailedMessage),
                                    WwUtil.getString(StringResIds.get_error_confirm),
                                    null
                                )
                            }
                        }
                    } else {
                        LoginUIHelper.showAlert(
                            this,
                            "",
                            WwUtil.getString(StringResIds.verifyFailedMessage),
                            WwUtil.getString(StringResIds.get_error_confirm),
                            null
                        )
                    }
                }
            )
    }

    /**
     * Tries the server login from exmailServerLogin with the chosen host infos. On success it
     * reports and finishes all tracked activities; listed CGI codes show specific alerts, and
     * other CGI codes fall back to loginDirectly.
     */
    @SuppressLint("CheckResult")
    private fun agentLogin(
        email: String,
        password: String?,
        receiveInfo: HostInfo?,
        sendInfo: HostInfo?,
        serverType: String?,
        reportSessionId: String
    ) {
        QMLog.log(Log.INFO, TAG, " agree and agent login ")
        agentProtocolViewModel.exmailServerLogin(
            email,
            password,
            receiveInfo,
            sendInfo
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    LoginSessionTracker.onLoginSuccess(hashCode(), type)
                    OssStatHelper.reportItemValue(
                        WeWorkOssDefine.MailCollection_MailTab_CompleteServer_check_success.name,
                        email
                    )
                    MailReporter.reportSimple(
                        WeWorkOssDefine.MailCollection_MailTab_CompleteServer_check_success.name,
                        email,
                        reportSessionId,
                    )
                    QMLog.log(Log.INFO, TAG, " agree and agent login succeed ")
                    getTips().showSuccess(StringResIds.loginSuccessTip)
                    ActivityTracker.getInstance().finishAll()
                },
                {
                    val tableName = WeWorkOssDefine.MailCollection_MailTab_Client_check_fail_all
                    val errType = "biz"
                    OssStatHelper.reportItemValue(
                        tableName.name,
                        errType
                    )
                    MailReporter.reportEventFrom(
                        tableName.name,
                        email,
                        reportSessionId,
                        errType,
                        "",
                        ""
                    )
                    OssStatHelper.reportItemValue(
                        WeWorkOssDefine.MailCollection_MailTab_CompleteServer_check_fail.name,
                        email
                    )
                    QMLog.log(Log.INFO, TAG, " agree and agent login cgi error $it")
                    if (it is QMCGIError) {
                        // The five grouped codes each get their own message and end the session as
                        // failed. -115 and -390 share the account error message, and -116 asks the
                        // user to re-authorize with the email filled into the text. Every other
                        // CGI code calls loginDirectly with one local_fill entry from the given
                        // infos; loginDirectly prepends its own local_fill entry from the fields,
                        // so the list holds two entries.
                        when (it.appCode) {
                            -394, -395, -391, -396, -398 -> {
                                getTips().hide()
                                when (it.appCode) {
                                    -398 -> {
                                        LoginUIHelper.showAlert(
                                            activity,
                                            "",
                                            WwUtil.getString(StringResIds.errorMessage398),
                                            WwUtil.getString(StringResIds.get_error_confirm),
                                            null
                                        )
                                    }
                                    -391 -> {
                                        LoginUIHelper.showAlert(
                                            activity,
                                            "",
                                            WwUtil.getString(StringResIds.errorMessage391),
                                            WwUtil.getString(StringResIds.get_error_confirm),
                                            null
                                        )
                                    }
                                    -394 -> {
                                        LoginUIHelper.showAlert(
                                            activity,
                                            "",
                                            WwUtil.getString(StringResIds.errorMessage394),
                                            WwUtil.getString(StringResIds.get_error_confirm),
                                            null
                                        )
                                    }
                                    -395 -> {
                                        LoginUIHelper.showAlert(
                                            activity,
                                            "",
                                            WwUtil.getString(StringResIds.errorMessage395),
                                            WwUtil.getString(StringResIds.get_error_confirm),
                                            null
                                        )
                                    }
                                    -396 -> {
                                        LoginUIHelper.showAlert(
                                            activity,
                                            "",
                                            WwUtil.getString(StringResIds.errorMessage396),
                                            WwUtil.getString(StringResIds.get_error_confirm),
                                            null
                                        )
                                    }
                                }
                                // Recorded after whichever alert was shown for the grouped codes.
                                LoginSessionTracker.onLoginFail(hashCode(), type)
                            }
                            -115, -390 -> {
                                getTips().hide()
                                LoginUIHelper.showAlert(
                                    this@ProtocolEditActivity,
                                    "",
                                    WwUtil.getString(StringResIds.accountErrorMessage),
                                    WwUtil.getString(StringResIds.get_error_confirm),
                                    null
                                )
                                LoginSessionTracker.onLoginFail(hashCode(), type)
                            }

                            -116 -> {
                                getTips().hide()
                                OssStatHelper.reportItemValue(
                                    WeWorkOssDefine.TxMail_PwdWrong_loginwrong.name,
                                    email
                                )
                                LoginUIHelper.showAlert(
                                    activity,
                                    WwUtil.getString(StringResIds.reauthTitle),
                                    String.format(WwUtil.getString(StringResIds.loginErrorReauthHint), email),
                                    WwUtil.getString(StringResIds.dialogConfirmText),
                                    null
                                )
                                LoginSessionTracker.onLoginFail(hashCode(), type)
                            }
                            else -> loginDirectly(
                                serverType,
                                email,
                                password,
                                mutableListOf(ServerInfo(0, "local_fill", receiveInfo, sendInfo)),
                                false,
                                null,
                                null,
                                null,
                                reportSessionId
                            )
                        }
                    } else {
                        // Any error that is not a QMCGIError ends the session as failed and shows
                        // the generic message without falling back to loginDirectly.
                        LoginSessionTracker.onLoginFail(hashCode(), type)
                        QMLog.log(Log.INFO, TAG, " agree and agent login verify failed ")
                        getTips().hide()
                        LoginUIHelper.showAlert(
                            this,
                            "",
                            WwUtil.getString(StringResIds.verifyFailedMessage),
                            WwUtil.getString(StringResIds.get_error_confirm),
                            null
                        )
                    }
                }
            )
    }

    /**
     * Gets an OAuth code through the helper and turns it into tokens and an email with
     * VidAuthMapper(authType), then logs in through loginDirectly with those tokens. Both
     * follow-up calls pass "" as the report session id.
     */
    @SuppressLint("CheckResult")
    private fun msAuthLogin(
        redirectUrl: String,
        authUrl: String,
        serverType: String?,
        serverInfos: List<ServerInfo>?,
        authType: String
    ) {
        QMLog.log(Log.INFO, TAG, " ms login helper login $msLoginHelper")
        msLoginHelper.getOAuthCode(redirectUrl, authUrl, this@ProtocolEditActivity)
            .flatMap(VidAuthMapper(authType))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val refreshCode = it.refreshToken
                    val accessCode = it.accessToken
                    val tokenType = it.tokenType
                    // The email returned with the tokens is used for the login instead of the text
                    // in the email field.
                    val loginEmail = it.email
                    QMLog.log(
                        Log.INFO,
                        "AgentProtocolGuideFragment",
                        "after login token type $tokenType login Email $loginEmail"
                    )
                    loginDirectly(
                        serverType,
                        loginEmail,
                        getPasswordText(),
                        serverInfos,
                        true,
                        accessCode,
                        refreshCode,
                        tokenType,
                        ""
                    )
                },
                {
                    getTips().hide()
                    QMLog.log(Log.INFO, "AgentProtocolGuideFragment", " login error $it")
                    // Only MSAuthInvalidEmailException falls back to a plain login with the typed
                    // email and password; any other error only hides the loading tip.
                    if (it is MSAuthLoginHelper.MSAuthInvalidEmailException) {
                        loginDirectly(serverType, getEmailText(), getPasswordText(), serverInfos, false, null, null, null, "")
                    }
                }
            )
    }

    /**
     * Opens the admin picker with a link that carries the email's domain. Special login mode
     * appends a history-transfer flag to the target link; otherwise the target link is URL-encoded
     * into the redirect parameter of an authorization link. A report is sent afterwards for each
     * case.
     */
    private fun openAdminSelect() {
        val oriEmail = getEmailText()
        // The domain is whatever CommonUtils.getSuffixAfterAt returns for the typed email with
        // spaces removed.
        val mailDomain = CommonUtils.getSuffixAfterAt(oriEmail)
        val bindInfo = AdminListCallback()
        val user: IUser? = IAccount.get().loginIUser
        // The icon is prepared and then cast to BitmapDrawable; a resource of any other drawable
        // type throws ClassCastException here.
        val drawable = WwUtil.getDrawable(DrawableIds.selectAdminIcon).run {
            WwUtil.prepareDrawable(this)
            this as BitmapDrawable
        }
        val targetUrl = "https://exmail.qq.com/qy_mng_logic/wemail/m/othermail?from=wemailmobile&is_admin=1&showtype=adminconfig&domain=$mailDomain"

        if (AgentProtocolViewModel.isSpecialLoginMode(from)) {
            val historyTransferUrl = "$targetUrl&transfer_history=1"
            bindInfo.title =
                WwUtil.formatString(StringResIds.selectAdminTitle, user)
            bindInfo.tips = WwUtil.formatString(StringResIds.selectAdminContent, user)
            WwUtil.getString(StringResIds.historyAdminName)
            bindInfo.url =
                historyTransferUrl
        } else {
            bindInfo.title = WwUtil.formatString(StringResIds.selectAdminTitle, user)
            bindInfo.tips = WwUtil.formatString(StringResIds.selectAdminContent, user)
            var fakeAdminName = WwUtil.formatString(StringResIds.fakeAdminNameFormat, StringUtils.toStringSafe(mailDomain))

            bindInfo.url = ("https://open.weixin.qq.com/connect/oauth2/authorize?appid=" + "YOUR_APP_ID" + "&redirect_uri=" + Uri.encode(
                targetUrl)
                    + "&response_type=code&scope=snsapi_base&state=STATE&connect_redirect=1" + "#wechat_redirect")
        }
        QMLog.log(Log.INFO, TAG, bindInfo.url)

        // The numeric 27 and the empty string are passed through unchanged; results go to a new
        // StatisticsResultCallback.
        FriendsProvider.get().openSelectAdminList(activity, 27, "", bindInfo, StatisticsResultCallback())
        if (fromOldPlugin) {
            MailLogReporter.reportAction(
                initServerType,
                BLMailColl_MailTab_.CompleteServer_connectboss.name,
                oriEmail,
            )
        } else {
            MailLogReporter.logEvent(
                initServerType,
                MailCollection_MailTab_.CompleteServer_connectboss.name,
                oriEmail,
            )
        }
        if (AgentProtocolViewModel.isSpecialLoginMode(from)) {
            OssStatHelper.reportItemValue(
                WeWorkOssDefine.Mail_otherdomain_history_bar_verify_to_boss.name,
                oriEmail
            )
        }
    }

    private fun getEmailText(): String = emailEditText?.text.toString().replace(" ", "")

    /**
     * For IMAP and POP the password is read from the receive table only; the send password field
     * is never read by this method.
     */
    private fun getPasswordText(): String = if (currentProtocol == ProtocolType.IMAP || currentProtocol == ProtocolType.POP) {
        receivePasswordEditText?.text.toString()
    } else {
        easPwdEditText?.text.toString()
    }

    /**
     * The mail type comes from the current protocol. IMAP and POP fill host, port, SSL and
     * username from the receive table, while EAS fills host, SSL, domain and username and leaves
     * the port unset.
     */
    private fun buildReceiveHostInfo(): HostInfo {
        val info = HostInfo()
        info.mailtype = currentProtocol.mailType
        if (currentProtocol == ProtocolType.IMAP || currentProtocol == ProtocolType.POP) {
            info.host = receiveServerEditText?.text.toString()
            val port = receivePortEditText?.text.toString()
            // An empty port becomes 0. Any other text goes through String.toInt, which throws
            // NumberFormatException for text outside the Int range.
            info.port = if (port.isEmpty()) 0 else port.toInt()
            info.ssl = if (isReceiveSSLOpen) 1 else 0
            info.username = receiveUserNameEditText?.text.toString()
        } else {
            info.host = easServerEditText?.text.toString()
            info.ssl = if (isEasSSLOpen) 1 else 0
            info.domain = easDomainEditText?.text.toString()
            info.username = easUserNameEditText?.text.toString()
        }
        return info
    }

    /**
     * Returns null for EAS, so the send side counts as empty there. For IMAP and POP the port
     * follows the same empty-means-0 rule as the receive side.
     */
    private fun buildSenderHostInfo(): HostInfo? {
        return if (currentProtocol == ProtocolType.IMAP || currentProtocol == ProtocolType.POP) {
            HostInfo().apply {
                host = senderServerEditText?.text.toString()
                val port = senderPortEditText?.text.toString()
                this.port = if (port.isEmpty()) 0 else port.toInt()
                ssl = if (isSenderSSLOpen) 1 else 0
                username = senderUserNameEditText?.text.toString()
                // The send info carries mail type 2 for both IMAP and POP.
                mailtype = 2
            }
        } else {
            null
        }
    }

    /**
     * 当前填写的邮箱或服务器配置是否与传入的不同
     */
    fun isServerInfoChanged(): Boolean {
        // The result is changed unless three things hold: the email still equals the intent email,
        // the receive side matches, and the send side matches. A side with intent info compares
        // with HostInfo's equality; without it, the receive side must have no host and a username
        // equal to the email, and the send side must be null or have no host.
        val recvInfo = buildReceiveHostInfo()
        val sendInfo = buildSenderHostInfo()
        val result = getEmailText() == email && (
                this.recvInfo?.let { it == recvInfo } ?: (recvInfo.host.isNullOrEmpty() && recvInfo.username == email) &&
                        this.sendInfo?.let { it == sendInfo } ?: sendInfo?.host.isNullOrEmpty()
                )
        return !result
    }

    /**
     * Open or close eas ssl.
     *
     * @param open the state is open.
     */
    @JvmName("applyEasSSLOpen") // the isEasSSLOpen property's setter has the JVM name setEasSSLOpen
    private fun setEasSSLOpen(open: Boolean) {
        // Writing the property runs the observer delegate, so every SSL change made on this screen
        // reaches it through these three functions.
        isEasSSLOpen = open
    }

    /**
     * Sets smtp ssl is open.
     *
     * @param open smtp ssl is open.
     */
    @JvmName("applySenderSSLOpen") // the isSenderSSLOpen property's setter has the JVM name setSenderSSLOpen
    private fun setSenderSSLOpen(open: Boolean) {
        isSenderSSLOpen = open
    }

    /**
     * Open or close receive ssl.
     *
     * @param open the state is open.
     */
    @JvmName("applyReceiveSSLOpen") // the isReceiveSSLOpen property's setter has the JVM name setReceiveSSLOpen
    private fun setReceiveSSLOpen(open: Boolean) {
        isReceiveSSLOpen = open
    }

    /**
     * Called from the protocol dialog; the assignment goes through ProtocolTypeObserver.
     */
    private fun setProtocolType(type: ProtocolType) {
        currentProtocol = type
    }

    /**
     * After a 500 ms delay on the main thread, focuses the username field of the current protocol,
     * but only when it is empty and its hint equals userNameHintText. With no hint extra,
     * userNameHintText is null and the field keeps its normal hint, so nothing is focused.
     */
    private fun requestUserNameFocus() {
        runOnMainThread({
            // Any protocol other than POP or IMAP uses the EAS username field, which is null until
            // showServerEditItem creates it.
            val targetView = if (currentProtocol != ProtocolType.POP && currentProtocol != ProtocolType.IMAP) easUserNameEditText else receiveUserNameEditText
            if (targetView != null) {
                if (targetView.text.isNullOrEmpty()) {
                    val hintText = targetView.hint.toString()
                    // The hint is set only in buildEasView or buildImapPopView, and only when
                    // userNameHintText is non-empty, so this match means the screen arrived with a
                    // username hint.
                    if (hintText == this.userNameHintText) {
                        targetView.requestFocus()
                    }
                }
            }
        }, 500L)
    }

}
