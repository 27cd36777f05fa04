/*
 * Shows the details of one mail account, chosen by the account id in the launching intent, as a
 * column of table views placed below the top bar. onCreate builds the account table first, then
 * the logout or other-accounts area, and asks for the specialized-password row asynchronously.
 * onResume refreshes the default-sender row and the proxy-account row every time the screen comes
 * back, mixing cached data with network results posted to the main thread. Which rows exist
 * depends on the account kind: BusinessAccountFragment, agent-protocol and cloud-protocol accounts
 * get fewer rows. Logout always goes through showLogoutDialog, then logoutAccount, which clears
 * per-corp settings, removes the account and finishes.
 */
package com.tencent.qqmail.activity.setting.security

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.account.activity.LoginAgentProtocolActivity
import com.tencent.qqmail.account.activity.ProxyAccountActivity
import com.tencent.qqmail.activity.setting.SettingQmDefaultAliasActivity
import com.tencent.qqmail.activity.setting.specializedPwd.activity.SpecializedPasswordActivity
import com.tencent.qqmail.activity.setting.specializedPwd.model.SpecializedPasswordConnectInfo
import com.tencent.qqmail.fragment.base.BaseFragmentActivity
import com.tencent.qqmail.model.mail.QMComposeDataManager
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.QMProxyAccountManager
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.qmdomain.ComposeData
import com.tencent.qqmail.protocol.MailUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WWOssSetting
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.qqmail.utilities.uitableview.UITableItemView
import com.tencent.qqmail.utilities.uitableview.UITableView
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomListDialog
import unnamed.Account
import unnamed.AccountManager
import unnamed.BaseDialogUtil
import unnamed.BusinessAccountFragment
import unnamed.ColorIds
import unnamed.DialogItemType
import unnamed.DialogListItem
import unnamed.DimenIds
import unnamed.DisplayUtil2 as DisplayUtil
import io.reactivex.disposables.Disposable
import unnamed.DrawableIds
import unnamed.FeatureConfig
import unnamed.LoginManager
import unnamed.OssStatHelper
import unnamed.QMActivityManager
import unnamed.ReportHelper
import unnamed.ShakeDetector
import unnamed.Callback6
import unnamed.StringResourceIds
import unnamed.ThreadUtil
import unnamed.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import unnamed.ViewIds
import unnamed.WebNavigator

class AccountInfoActivity : BaseFragmentActivity() {
    private lateinit var baseView: QMBaseView
    /**
     * Comes from ARG_ACCOUNTID in onCreate and stays 0 when the extra is absent; every manager
     * lookup below is keyed by this value.
     */
    private var accountId: Int = 0
    /**
     * Looked up once in onCreate and never refreshed; refreshDefaultSendEmail instead reads a
     * fresh account each time. Several methods apply !! to it, so it must be non-null unless it is
     * a BusinessAccountFragment.
     */
    private var account: Account? = null

    /**
     * Vertical container for every table on the page; tables appear in the order they are added.
     */
    private lateinit var pageContainer: LinearLayout
    private lateinit var accountTableView: UITableView
    /**
     * Assigned in initAccountTable, which onCreate runs before any onResume refresh touches this
     * row.
     */
    private lateinit var defaultSendEmailItemView: UITableItemView
    /**
     * Assigned only when initDeviceManagementItem adds the row; that method is its only user, so
     * leaving it uninitialised for other account kinds is harmless.
     */
    private lateinit var deviceManagementItemView: UITableItemView
    private var domainManagerItemView: UITableItemView? = null

    /**
     * Stays null when initLogoutView chooses no button, and then nothing is added to the page.
     */
    private var logoutTableView: UITableView? = null
    private var otherAccountTableView: UITableView? = null

    private var specializedPasswordTableView: UITableView? = null
    private var specializedPasswordItemView: UITableItemView? = null

    /**
     * Null whenever the proxy row is absent; initAccountTable or updateProxyItem create it, and
     * updateProxyItem removes it again when the manager says it should not show.
     */
    private var proxyItem: UITableItemView? = null

    private var authCodeItemView: UITableItemView? = null

    public override fun getResourceId(): Int {
        return ViewIds.account_info
    }

    public override fun getPageDepth(): Int {
        return QMActivityManager.shareInstance().getActivityCount()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 0, and an unknown id makes getAccountById's result the
        // account value, which the !! uses below then depend on.
        accountId = getIntent().getIntExtra(ARG_ACCOUNTID, 0)
        account = AccountManager.shareInstance().getAccountList().getAccountById(accountId)

        baseView = initBaseView(this)
        baseView.setBackgroundColor(WwUtil.getColor(ColorIds.page_background))
        pageContainer = LinearLayout(this)

        val lp: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The top margin is top bar height plus top bar margin, so the content starts just under
        // the top bar; with 48px and 8px the container starts 56px down.
        lp.setMargins(
            0,
            (pageContainer.getResources().getDimensionPixelSize(DimenIds.top_bar_height)
                    + pageContainer.getResources().getDimensionPixelSize(DimenIds.top_bar_margin)),
            0,
            0
        )
        pageContainer.setLayoutParams(lp)

        pageContainer.setOrientation(LinearLayout.VERTICAL)
        pageContainer.setBackgroundColor(WwUtil.getColor(ColorIds.page_background))
        baseView.addView(pageContainer)
        // Order matters for layout: the account table is added before the logout area. The
        // specialized-password table arrives through observeOn(mainThread), so it is appended
        // after onCreate has returned and lands below the views added here.
        this.initTopBar()
        this.initAccountTable()
        this.initSpecializedPasswordItem()
        this.initLogoutView()
        ReportHelper.reportAccountInfo(accountId)
    }

    public override fun onResume() {
        super.onResume()
        // Both refreshes run on every resume, so returning from the alias or proxy screens picks
        // up changed values.
        this.refreshDefaultSendEmail()
        this.refreshProxyAccountInfo()
    }

    /**
     * Picks one of three paths. A cloud-protocol account shows its default sender with no arrow
     * and no click. Otherwise cached compose data with a non-empty defaultName is shown at once
     * and then refreshed from the network. With no usable cache the row is hidden until the
     * network load returns data.
     */
    fun refreshDefaultSendEmail() {
        val curAccount: Account? = AccountManager.shareInstance().getAccountList().getAccountById(accountId)
        if (curAccount != null && curAccount.isCloudProtocol()) {
            this.defaultSendEmailItemView.setDetail(curAccount.getDefaultSender())
            this.layoutDetailView(this.defaultSendEmailItemView)
            // forceUpdate true removes the arrow and click handler, because cloud accounts have no
            // alias screen here.
            this.updateDefaultSendEmailItem(null, true)
        } else {
            var data: ComposeData? = QMComposeDataManager.sharedInstance().getComposeData(accountId)
            if ((data != null) && !TextUtils.isEmpty(data!!.defaultName)) {
                this.defaultSendEmailItemView.setDetail(data!!.defaultName)
                this.layoutDetailView(this.defaultSendEmailItemView)
                this.updateDefaultSendEmailItem(data)
                QMComposeDataManager.sharedInstance().loadComposeDataThroughNetwork(accountId, object : Callback6 {
                    public override fun callback(o: Any?) {
                        // The network callback may fire after the screen is gone, so it stops
                        // before touching views.
                        if (this@AccountInfoActivity.isDestroyed()) {
                            return
                        }
                        // Re-reads the compose data cache instead of using the callback argument,
                        // assuming the load has refreshed that cache; the reassigned local is what
                        // the posted Runnable reads.
                        data = QMComposeDataManager.sharedInstance().getComposeData(accountId)
                        if (data != null) {
                            // The callback thread is not guaranteed to be the main thread, so view
                            // updates are posted there.
                            this@AccountInfoActivity.postOnMainThread(Runnable({
                                this@AccountInfoActivity.defaultSendEmailItemView.setDetail(data!!.defaultName)
                                this@AccountInfoActivity.layoutDetailView(this@AccountInfoActivity.defaultSendEmailItemView)
                                this@AccountInfoActivity.updateDefaultSendEmailItem(data)
                            }))
                        }
                    }
                }, null)
            } else {
                // Hidden until the network returns compose data, so an empty sender row never
                // shows.
                this.defaultSendEmailItemView.setVisibility(View.GONE)
                QMComposeDataManager.sharedInstance().loadComposeDataThroughNetwork(accountId, object : Callback6 {
                    public override fun callback(o: Any?) {
                        if (this@AccountInfoActivity.isDestroyed()) {
                            return
                        }
                        data = QMComposeDataManager.sharedInstance().getComposeData(accountId)
                        if (data != null) {
                            this@AccountInfoActivity.postOnMainThread(Runnable({
                                // The row becomes visible again once any non-null compose data
                                // arrives.
                                this@AccountInfoActivity.defaultSendEmailItemView.setVisibility(View.VISIBLE)
                                this@AccountInfoActivity.defaultSendEmailItemView.setDetail(data!!.defaultName)
                                this@AccountInfoActivity.layoutDetailView(this@AccountInfoActivity.defaultSendEmailItemView)
                                this@AccountInfoActivity.updateDefaultSendEmailItem(data)
                            }))
                        }
                    }
                }, null)
            }
        }
    }

    /**
     * Shows a static row when forceUpdate is set or there is exactly one sender item, since there
     * is nothing to choose. Otherwise, including null data, null items or an empty list, an arrow
     * and a click to the alias screen appear. For example, three sender items give an arrow; one
     * gives none.
     */
    fun updateDefaultSendEmailItem(data: ComposeData?, forceUpdate: Boolean = false) {
        val items = if (data == null) null else data.items
        if (forceUpdate || ((items != null) && (items.size == 1))) {
            defaultSendEmailItemView.hideArrow()
            defaultSendEmailItemView.setOnClickListener(null)
        } else {
            defaultSendEmailItemView.showArrow()
            defaultSendEmailItemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    OssStatHelper.reportItemDefault(WeWorkOssDefine.setting_Defaultsenderaddress_show.name)
                    val intent: Intent = SettingQmDefaultAliasActivity.createIntent(accountId)
                    this@AccountInfoActivity.startActivity(intent)
                }
            })
        }
        // Needed after swapping the arrow and listener so the row redraws with its new state.
        this.defaultSendEmailItemView.refreshLayout()
    }

    /**
     * Business accounts never show a proxy row, so no update is requested for them.
     */
    fun refreshProxyAccountInfo() {
        if (account is BusinessAccountFragment) {
            return
        }
        QMProxyAccountManager.sharedInstance()
            .updateProxyAccountInfo(accountId, object : QMProxyAccountManager.IProxyAccountCallback {
                override fun onUpdateProxyAccountInfoCompleted(isUpdated: Boolean) {
                    // The row is rebuilt only when the manager reports a change; otherwise the row
                    // built earlier stays as is.
                    if (isUpdated) {
                        ThreadUtil.runOnMainThread(Runnable({ updateProxyItem() }))
                    }
                }
            })
    }

    fun updateProxyItem() {
        // run is inline, so each return inside it leaves updateProxyItem itself, not just the
        // block. Agent- and cloud-protocol accounts and business accounts never get a proxy row; a
        // null account throws at the !!.
        run {
            val account1 = account
            if (account1 is BusinessAccountFragment) {
                return
            }
            if (account1!!.isAgentProtocol()) {
                return
            }
            if (account1.isCloudProtocol()) {
                return
            }
        }

        // This method runs from an asynchronous callback, so a destroyed activity must not have
        // its views changed.
        if (isDestroyed()) {
            return
        }

        // When the row should no longer show, it is removed and committed, and the field is
        // cleared so a later call can add it again.
        if (!QMProxyAccountManager.sharedInstance().shouldShowProxyAccount()) {
            if (proxyItem != null) {
                accountTableView.removeItem(proxyItem)
                accountTableView.commit()
                proxyItem = null
            }
            return
        }

        if (proxyItem == null) {
            // A row created here is appended to the end of the account table, after the
            // device-management row.
            proxyItem = accountTableView.addItemByResId(StringResourceIds.proxy_account)
        }

        proxyItem?.setTitle(getString(StringResourceIds.proxy_account))
        proxyItem?.setLayoutParams(
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
        val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        proxyItem?.getTitlePanel()?.setLayoutParams(lp)

        val qmProxyAccountManager = QMProxyAccountManager.sharedInstance()
        // proxyAccount is captured at this moment by the click listener below, so the listener
        // opens the proxy screen with this value until the row is rebuilt.
        val proxyAccount = qmProxyAccountManager.proxyAccount
        if (proxyAccount != null) {
            proxyItem?.setDetail(proxyAccount.alias)
            // The error icon appears only when a bound proxy account exists and the settings
            // report a POP mail failure for this account.
            if (QMSettingManager.sharedInstance().isPopMailFailure(accountId)) {
                proxyItem?.showStatusIcon(DrawableIds.icon_error)
            } else {
                proxyItem?.hideStatusIcon()
            }
            proxyItem?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    OssStatHelper.reportItemDefault(WeWorkOssDefine.collection_yes.name)
                    val intent: Intent = ProxyAccountActivity.createIntent(accountId, proxyAccount)
                    // Started for a result; onActivityResult does not look at the request code,
                    // only at RESULT_OK.
                    this@AccountInfoActivity.startActivityForResult(intent, AccountInfoActivity.REQUEST_CODE_PROXY_ACCOUNT)
                }
            })
        } else {
            proxyItem?.hideStatusIcon()
            proxyItem?.setDetail(getString(StringResourceIds.proxy_account_not_bound))
            proxyItem?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    OssStatHelper.reportItemDefault(WeWorkOssDefine.collection_no.name)
                    // With no bound proxy account, a tap opens the add-proxy web page whose URL
                    // the manager supplies at tap time.
                    val url = QMProxyAccountManager.sharedInstance().proxyAddUrl
                    WebNavigator.getInstance()
                        .startWebActivityForCommon(getActivity(), "", url, -1)
                }
            })
        }
        this.layoutDetailView(proxyItem)
        proxyItem!!.setBackgroundColor(
            WwUtil.getColor(ColorIds.item_background)
        )
        // The table only shows added or changed rows after commit.
        accountTableView.commit()
    }

    fun initTopBar() {
        val topBar = getTopBar()

        topBar.setButton(
            80,
            -1,
            StringResourceIds.top_bar_button
        )
        // Falls back to an empty title when the account lookup failed.
        val titleStr = account?.getEmail() ?: ""
        topBar.setButton(
            112,
            -1, titleStr
        )
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request that ends with RESULT_OK removes authCodeItemView from the account table and
        // commits the table.
        if (resultCode == RESULT_OK) {
            accountTableView.removeItem(authCodeItemView)
            accountTableView.commit()
        }
    }

    public override fun onBackPressed() {
        // Finishes directly rather than calling the superclass handler.
        finish()
    }

    /**
     * Lets a long detail text wrap up to five end-aligned lines. Weight 1 gives the detail the
     * width the title leaves, with 13dp above and below. A null item is ignored, so a proxyItem
     * that does not exist can be passed safely.
     */
    fun layoutDetailView(item: UITableItemView?) {
        if (item == null) {
            return
        }
        item.getDetailView()?.setSingleLine(false)
        item.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
        item.getDetailView()?.setMaxLines(5)
        val detailLayoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
            )
        detailLayoutParams.setMargins(0, WwUtil.dp2px(13.0f), 0, WwUtil.dp2px(13.0f))
        item.getDetailView()?.setLayoutParams(detailLayoutParams)
    }

    fun initAccountTable() {
        val accountList = AccountManager.shareInstance().getAccountList()
        accountTableView = UITableView(this)
        // The "current account" caption only makes sense when several accounts can be listed, so
        // it is set only in multi-account mode.
        if (accountList.isMultiAccountEnabled()) {
            accountTableView.setCaption(StringResourceIds.current_account_caption)
            accountTableView.getCaptionView().setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                WwUtil.getResources().getDimensionPixelSize(DimenIds.caption_text_size).toFloat()
            )
        }

        // Rows appear in this order: default sender, then the optional proxy row, then the
        // domain-manager step, then the optional device-management row.
        defaultSendEmailItemView = accountTableView.addItem(
            WwUtil.getString(StringResourceIds.setting_mail_address)
        )

        defaultSendEmailItemView.setLayoutParams(
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )


        val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        defaultSendEmailItemView.getTitlePanel().setLayoutParams(lp)
        defaultSendEmailItemView.setBackgroundColor(
            WwUtil.getColor(ColorIds.item_background)
        )
        // Long-pressing the sender row offers a one-item dialog whose only action copies the shown
        // address.
        defaultSendEmailItemView.setOnLongClickListener(object : View.OnLongClickListener {
            public override fun onLongClick(v: View): Boolean {
                val dialogList: ArrayList<DialogListItem> = ArrayList<DialogListItem>()
                dialogList.add(
                    DialogListItem(
                        WwUtil.getString(StringResourceIds.copy),
                        DialogItemType.COPY
                    )
                )
                BaseDialogUtil.showListDialog(
                    this@AccountInfoActivity,
                    null,
                    dialogList,
                    object : CustomListDialog.ListItemClickListener {
                        public override fun onListItemClick(item: DialogListItem) {
                            if (item.type == DialogItemType.COPY) {
                                val detailView: TextView = defaultSendEmailItemView.getDetailView()
                                val textStr: String = detailView.getText().toString()
                                // strip invisible format characters before copying
                                WwUtil.copyToClipboard("copy", textStr.replace("[\\p{Cf}]".toRegex(), ""))

                                ToastUtil.show(
                                    WwUtil.getString(StringResourceIds.copied_toast),
                                    1
                                )
                            }
                        }
                    })
                // Returning true consumes the long press, so the row's click handler does not also
                // fire.
                return true
            }
        })

        val account1: Account? = this.account
        // The proxy row is created here only for ordinary accounts with the proxy feature on;
        // updateProxyItem later decides, from the manager, whether it stays. The account must be
        // non-null to reach the protocol checks.
        if ((account1 !is BusinessAccountFragment) && !account1!!.isAgentProtocol() && !account1.isCloudProtocol() &&
            FeatureConfig.isProxyAccountEnabled()
        ) {
            proxyItem = accountTableView.addItemByResId(StringResourceIds.proxy_account)
        }
        initDomainManagerItem()
        initDeviceManagementItem()

        // One commit after all rows are added, then the table is attached to the page.
        accountTableView.commit()
        pageContainer.addView(accountTableView)
    }

    fun initDeviceManagementItem() {
        val account1 = account
        // Device management is offered only for accounts that are neither business, agent-protocol
        // nor cloud-protocol; other kinds get a log line and no row.
        if (!((account1 is BusinessAccountFragment) || account1!!.isAgentProtocol() || account1.isCloudProtocol())) {
            deviceManagementItemView = accountTableView.addItem(
                WwUtil.getString(StringResourceIds.access_source_record)
            )
            deviceManagementItemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    OssStatHelper.reportItemDefault(WWOssSetting.setup_devicemanagement.name)
                    // Opens the security manager screen for the same account id.
                    val intent: Intent = SecurityManagerActivity.createIntent(this@AccountInfoActivity, accountId)
                    this@AccountInfoActivity.startActivity(intent)
                }
            })
        } else {
            QMLog.log(4, "AccountSettingFragment", " hide device info")
        }
    }

    fun initDomainManagerItem() {
        val account1: Account? = this.account
        // Uses the same account-kind exclusion as the device-management row.
        if ((account1 is BusinessAccountFragment) || account1!!.isAgentProtocol() || account1.isCloudProtocol()) {
            return
        }

        val spDomain: SharedPreferences = WwUtil.appContext.getSharedPreferences(
            "user_info", Context.MODE_PRIVATE
        )
        if (spDomain.contains("domainSettingUrl")) {
        }
    }

    /**
     * Picks the bottom area. Business accounts get nothing. In multi-account mode, one main
     * account or fewer gives an agent-protocol entry tip, and more gives the other-accounts table.
     * Otherwise agent- or cloud-protocol accounts get a logout button, and a probational address
     * gets the agent-protocol button when the guide type is positive.
     */
    fun initLogoutView() {
        if (account is BusinessAccountFragment) {
            return
        }

        if (AccountManager.shareInstance().getAccountList().isMultiAccountEnabled()) {
            if (AccountManager.shareInstance().getAccountList().getMultiMainAccountList().size <= 1) {
                logoutTableView = UITableView(this)
                val logoutItemView = UITableItemView(this)
                logoutItemView.hideTitle()
                logoutItemView.setH5Tip(
                    WwUtil.getString(StringResourceIds.agent_protocol_entry),
                    "",
                    View.OnClickListener { v ->
                        if (ShakeDetector.isFastClick(v.hashCode())) {
                            return@OnClickListener
                        }
                        startActivity(
                            LoginAgentProtocolActivity.newIntent(
                                this@AccountInfoActivity, accountId,
                                3
                            )
                        )
                    })
                val param: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Uses 8dp above and 12dp below the tip text; the row's title and arrow are
                // hidden, so only the tip shows.
                param.setMargins(0, WwUtil.dip2px(this, 8), 0, WwUtil.dip2px(this, 12))
                logoutItemView.getH5TipTextView().setLayoutParams(param)
                logoutItemView.hideArrow()
                logoutTableView?.addItemView(logoutItemView)
                logoutTableView?.commit()
                if (logoutTableView != null) {
                    pageContainer.addView(logoutTableView)
                }
            } else {
                initOtherAccountTable()
            }
        } else {
            if (!account!!.isAgentProtocol() && !account!!.isCloudProtocol()) {
                if (MailUtil.isProbationalMail(account!!.getEmail())) {
                    // The guide type is read for the account at index 0 of the manager, not for
                    // this screen's account.
                    if (QMSettingManager.sharedInstance()
                            .getAgentProtocolGuideType(AccountManager.shareInstance().getAccountAt(0)) > 0
                    ) {
                        logoutTableView = UITableView(this)
                        val startBtn =
                            DisplayUtil.createButton(
                                this,
                                StringResourceIds.agent_protocol_entry
                            )
                        startBtn.setOnClickListener({ v ->
                            if (ShakeDetector.isFastClick(v.hashCode())) {
                                return@setOnClickListener
                            }
                            startActivity(
                                LoginAgentProtocolActivity.newIntent(
                                    this@AccountInfoActivity, accountId,
                                    3
                                )
                            )
                        })
                        logoutTableView?.addView(startBtn)
                    }
                }
            } else {
                // Agent- and cloud-protocol accounts reach this branch and are the only
                // single-account kinds that get a logout button.
                logoutTableView = UITableView(this)
                val btnLogout = DisplayUtil.createLogoutButton(
                    this,
                    StringResourceIds.logout
                )
                btnLogout.setOnClickListener(View.OnClickListener { v ->
                    if (ShakeDetector.isFastClick(v.hashCode())) {
                        return@OnClickListener
                    }
                    // Logout always asks for confirmation first; showLogoutDialog calls
                    // logoutAccount only for the logout item.
                    showLogoutDialog(account!!)
                })
                logoutTableView?.addView(btnLogout)
            }
            if (logoutTableView != null) {
                pageContainer.addView(logoutTableView)
            }
        }
    }

    /**
     * Lists every main account except the one shown, matched by id, and a tap asks to log that
     * other account out. For example, three main accounts including this one give two rows.
     */
    fun initOtherAccountTable() {
        otherAccountTableView = UITableView(this)
        otherAccountTableView!!.setCaption(StringResourceIds.other_accounts_caption)
        otherAccountTableView!!.getCaptionView().setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            WwUtil.getResources().getDimensionPixelSize(DimenIds.caption_text_size).toFloat()
        )
        val mainAccounts =
            AccountManager.shareInstance().getAccountList()
                .getMultiMainAccountList()
        for (i in mainAccounts.indices) {
            val account = mainAccounts[i]
            // Compares against the screen's account, which must be non-null here; the loop
            // variable shadows the field of the same name.
            if (account.getId() != this@AccountInfoActivity.account!!.getId()) {
                val accountItemView = otherAccountTableView!!.addItem(
                    WwUtil.getString(StringResourceIds.setting_mail_address)
                )
                accountItemView.setDetail(account.getEmail())
                accountItemView.setOnClickListener(View.OnClickListener { v -> showLogoutDialog(account) })
            }
        }
        otherAccountTableView!!.commit()
        pageContainer.addView(otherAccountTableView)
    }

    /**
     * 特权密码item
     */
    fun initSpecializedPasswordItem() {

        // The pair's first value says whether the row should exist, and the second is the connect
        // info handed to the specialized password screen.
        val disposable: Disposable = QMMailManager.sharedInstance()
            .getSpecializedPasswordConnectInfo(accountId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<Pair<Boolean, SpecializedPasswordConnectInfo>> {
                    public override fun accept(connectInfo: Pair<Boolean, SpecializedPasswordConnectInfo>) {
                        // Compared with true because the flag is a boxed Boolean; false or null
                        // leaves the page without this table.
                        if (connectInfo.first == true) {
                            val info = connectInfo.second
                            specializedPasswordTableView = UITableView(
                                this@AccountInfoActivity
                            )
                            specializedPasswordItemView = specializedPasswordTableView?.addItem(
                                WwUtil.getString(StringResourceIds.specialized_password)
                            )
                            specializedPasswordItemView?.setBackgroundColor(
                                WwUtil.getColor(
                                    ColorIds.item_background
                                )
                            )
                            specializedPasswordItemView?.setOnClickListener(View.OnClickListener {
                                QMLog.logInfo(
                                    TAG,
                                    " specializedPasswordItemView clicked "
                                )
                                val intent: Intent = SpecializedPasswordActivity.createIntent(
                                    this@AccountInfoActivity,
                                    accountId,
                                    info
                                )
                                startActivity(intent)
                            })


                            specializedPasswordTableView?.commit()
                            // Appended to the end of the page whenever the result arrives.
                            pageContainer.addView(specializedPasswordTableView)
                        }
                    }
                },
                Consumer<Throwable> { e ->
                    QMLog.logThrowable(6, TAG, "specializedPasswordItemView clicked error", e)
                }
            )
        // The subscription is registered with the activity's disposable tasks.
        addDisposableTask(disposable)
    }

    /**
     * Shows a loading tip, then calls the logout request. On success it resets five per-corp
     * settings, turns off multi-account support if it was on, removes the account and finishes. On
     * failure it shows an error tip and the account stays.
     */
    fun logoutAccount(curAccount: Account) {
        QMLog.log(4, "AccountInfoActivity", "logoutAccount")

        getTips().showLoading(
            StringResourceIds.logging_out
        )
        val disposable = QMMailManager.sharedInstance()
            .logout(curAccount)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<JSONObject> {
                    public override fun accept(json: JSONObject) {
                        // These settings are keyed by the corp id, so they must be reset while the
                        // account object is still at hand, before removeAccount.
                        QMSettingManager.sharedInstance()
                            .setUseWeCom(curAccount.getCorpId(), false)
                        QMSettingManager.sharedInstance()
                            .setForbidSilentLoginOldPugin(curAccount.getCorpId(), true)
                        QMSettingManager.sharedInstance()
                            .setShowPcSyncEmailTips(curAccount.getCorpId(), false)
                        QMSettingManager.sharedInstance()
                            .setApproveProtocolLicense(curAccount.getCorpId(), false)
                        QMSettingManager.sharedInstance()
                            .setNeedSyncPcStatus(curAccount.getCorpId(), false)
                        getTips().hide()
                        // The multi-account flag is cleared through LoginManager and reported only
                        // when it was set for this corp.
                        if (QMSettingManager.sharedInstance()
                                .getMultiAccountSupport(curAccount.getCorpId())
                        ) {
                            LoginManager.getInstance()
                                .setMultiAccountSupport(curAccount.getCorpId(), false)
                            OssStatHelper.reportItemValue(
                                WeWorkOssDefine.double_accounts_delete_other_account.name,
                                curAccount.getEmail()
                            )
                        }
                        // For a cloud-protocol account that is not configured, abs lines is set to
                        // 1 for its account id before removal.
                        if (curAccount.isNotConfigured() && curAccount.isCloudProtocol()) {
                            QMSettingManager.sharedInstance()
                                .setAbsLines(curAccount.getId(), 1)
                        }
                        AccountManager.shareInstance()
                            .removeAccount(curAccount.getCorpId(), false)
                        // Finishing is the last step, after the account is gone from the manager.
                        finish()
                    }
                },
                object : Consumer<Throwable> {
                    public override fun accept(throwable: Throwable) {
                        getTips().showError(
                            StringResourceIds.logout_error
                        )
                    }
                })
        // The logout subscription is registered through addToDisposeTasks.
        addToDisposeTasks(disposable)
    }

    fun showLogoutDialog(account: Account) {
        // The title wording depends on whether multi-account mode is on; the dialog itself is the
        // same.
        val logoutDialogTitle: String?
        if (AccountManager.shareInstance().getAccountList().isMultiAccountEnabled()) {
            logoutDialogTitle = WwUtil.getString(
                StringResourceIds.logout_dialog_title_multi_account
            )
        } else {
            logoutDialogTitle = WwUtil.getString(
                StringResourceIds.logout_dialog_title
            )
        }
        val logoutDialog = QMBottomDialog.Builder(this)
        logoutDialog.setTitle(logoutDialogTitle, false)
        logoutDialog.addItem(
            getString(StringResourceIds.logout),
            ColorIds.logout_text
        )
        logoutDialog.setOnItemClickListener(object : QMBottomDialog.Builder.OnItemClickListener {
            // Every item dismisses the dialog, but only the item whose tag equals the logout
            // string starts the logout.
            override fun onItemClick(dialog: QMBottomDialog, view: View, which: Int, tag: String) {
                dialog.dismiss()
                if (tag == getString(StringResourceIds.logout)) {
                    logoutAccount(account)
                }
            }
        })
        logoutDialog.build().show()
    }

    public override fun onDragBack(event: MotionEvent): Boolean {
        return true
    }

    companion object {
        private const val TAG = "AccountInfoActivity"
        private const val ARG_ACCOUNTID = "ARG_ACCOUNTID"

        private const val REQUEST_CODE_EDIT_EMAIL = 1
        private const val REQUEST_CODE_PROXY_ACCOUNT = 2

        /**
         * This is the only place that sets ARG_ACCOUNTID; the id it stores picks which account the
         * screen shows.
         */
        fun createIntent(context: Context, accountId: Int): Intent {
            val intent: Intent = Intent(context, AccountInfoActivity::class.java)
            intent.putExtra(ARG_ACCOUNTID, accountId)
            return intent
        }
    }
}
