/*
 * Builds an admin page that shows weekly user statistics, the corp's domain setup state and a
 * switch for notifying all members, filled from network results delivered on the main thread.
 * initDataSource reads the account id and red-point flag from the intent and sends a read report.
 * refreshData fetches corp manage info and passes it through the render methods, with
 * reportDomainStatistics last because it reads the visibility they set. Loaded domains fill
 * domains and are shown as rows in a bottom dialog whose checkboxes fill domainsToNotify, and
 * setNoticeAll sends either that selection or the whole list.
 */
package com.tencent.qqmail.activity.setting

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.tencent.mailplugin.qmui.alpha.QMUIAlphaButton
import com.tencent.qqmail.BaseActivityEx
import com.tencent.qqmail.account.VidCgiManager
import com.tencent.qqmail.account.fragment.WeworkMailConfigHelper
import com.tencent.qqmail.account.fragment.WeworkMailConfigHelper.WeworkMailConfigCallback
import com.tencent.qqmail.account.model.CorpManageInfo
import com.tencent.qqmail.account.model.DomainConfigInfo
import com.tencent.qqmail.account.model.NoticeDomain
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonListCheckBox
import com.tencent.wework.common.views.CommonSwitchView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.mailplugin.MailPluginManageMailConversationHelper
import unnamed.Account
import unnamed.AccountManager2
import io.reactivex.functions.Action
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ColorRes18
import unnamed.ConfigManager2
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import unnamed.IdRes12
import unnamed.LayoutIds15
import unnamed.LocaleUtil2
import unnamed.OssStatHelper
import unnamed.StringResourceIds
import unnamed.ThreadSchedulers
import com.tencent.wework.common.web.JsWebLauncher

/**
 * Subscriptions are registered through addToDisposeTasks, and the config helper's web callbacks
 * are registered in onCreate and unregistered in onDestroy, so these two lifecycle methods must
 * stay paired.
 */
class ManagerWeekReportActivity : BaseActivityEx() {

    /**
     * Assigned in initUI; because it is lateinit, reading it before initUI runs throws.
     */
    private lateinit var mSettingView: QMBaseView
    private var weworkMailConfigHelper: WeworkMailConfigHelper = WeworkMailConfigHelper()
    private var accountId = 0
    private var account : Account? = null
    /**
     * Millisecond time checked by renderDomainState, which skips domain rendering while less than
     * three minutes have passed since it; at -1 the gap is the whole current epoch time, so
     * rendering goes ahead.
     */
    private var webSyncTimeStamp : Long = -1

    /**
     * All domains from the last successful getNoticeDomains call, replaced as a whole on each
     * load; dialog rows are built from it, and turning notifications off sends every entry.
     */
    private val domains : MutableList<NoticeDomain> = mutableListOf()
    private var noticeSwitch : CommonSwitchView? = null
    /**
     * Built once on first use by showNoticeDomainDialog and reused afterwards, so its rows are
     * rebuilt rather than a new dialog created.
     */
    private var noticeDomainDialog : QMBottomDialog? = null
    /**
     * Dialog content, inflated together with the dialog the first time it is built.
     */
    private var reportView : LinearLayout? = null
    /**
     * Read from the launch intent; selects the highlighted or plain date container in init and the
     * data_highlight or data_normal events in reportDomainStatistics.
     */
    private var withRedPoint = false

    /**
     * Domains the user has checked in the dialog; reset on each dialog build with the first domain
     * preselected, and cleared after setNoticeAll(true) copies it.
     */
    private val domainsToNotify : MutableList<NoticeDomain>  = mutableListOf()

    companion object {
        const val TAG = "ManagerWeekReportActivity"
        private const val ARG_ACCOUNT_ID = "arg_settingaccount_accountId"
        private const val ARG_WITH_RED_POINT = "arg_with_red_point"

        const val FAKE_ATTRACT_MANAGE = "open_manage_setting"

        @JvmStatic
        fun createIntent(accountId: Int, withRedPoint: Boolean): Intent {
            val intent = Intent(WwUtil.context, ManagerWeekReportActivity::class.java)
            intent.putExtra(ARG_ACCOUNT_ID, accountId)
            intent.putExtra(ARG_WITH_RED_POINT, withRedPoint)
            return intent
        }
    }

    override fun onRelease() {

    }

    @SuppressLint("CheckResult")
    override fun initDataSource() {
        accountId = intent.getIntExtra(ARG_ACCOUNT_ID, 0)
        account = AccountManager2.`get`().accountList.getAccountById(accountId)
        withRedPoint = intent.getBooleanExtra(ARG_WITH_RED_POINT,false)
        QMLog.log(4,"MailListFragment", " PromoteRedPoint change clear tab red point for enter week report")
        MailPluginManageMailConversationHelper.instance.clearPromoteRedPoint()
        // Work runs on the background scheduler and results arrive on the main thread; registering
        // the subscription lets the base class dispose it with the page.
        addToDisposeTasks(VidCgiManager.instance.reportTransferStatus().
        subscribeOn(ThreadSchedulers.background()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(ReadWeeklySucceedConsumer, ReadWeeklyFailedConsumer))
    }

    override fun initUI() {
        // Content goes into the scroll body with its padding removed, so the layout's own margins
        // decide the spacing.
        mSettingView  = initScrollView(this)
        mSettingView.scrollBodyView.setPadding(0, 0, 0, 0)
        mSettingView.setBackgroundColor(WwUtil.getColor(ColorRes18.setting_background))
        val topBar = topBar
        topBar.setButton(80, 0, WwUtil.getString(StringResourceIds.top_bar_button_text))
        val content =layoutInflater.inflate(LayoutIds15.manager_week_report_content,null)
        mSettingView.addContentView(content)

        val moreAbilityButton = content.findViewById<LinearLayout>(IdRes12.more_manage_ability_view)
        // Records the click event, then opens ManagerMoreAbilityActivity.
        moreAbilityButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_MoreFunction_click.name)
                val intent = ManagerMoreAbilityActivity.newIntent()
                startActivity(intent)
            }
        })

        val noticeDomainButton = content.findViewById<QMUIAlphaButton>(IdRes12.open_notice_button)
        // The dialog opens at once with the domains already held, and the returned disposable
        // makes dismissing it cancel the load; when the load succeeds, loadDomainList refills
        // domains and calls showNoticeDomainDialog again, which rebuilds the rows in the same
        // dialog.
        noticeDomainButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_AllNotification_banner_click.name)
                showNoticeDomainDialog(loadDomainList(true))
            }
        })

        noticeSwitch = content.findViewById(IdRes12.notice_all_switch)
        noticeSwitch?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_AllNotification_click.name)
                // When the switch reads as checked, a tap turns notifications off for every loaded
                // domain with no dialog; otherwise the user must first pick domains in the dialog.
                if ((view as CommonSwitchView).isChecked) {
                    setNoticeAll(false)
                } else {
                    showNoticeDomainDialog(loadDomainList(true))
                }
            }
        })
    }

    override fun render() {

    }

    /**
     * The pair's first value only reaches the log; the second is handed to each renderer, and a
     * null pair gives all of them null. Errors are only logged, so the page keeps whatever it
     * showed before.
     */
    override fun refreshData() {
        QMLog.log(4, TAG," refresh data ");
        super.refreshData()
        addToDisposeTasks(VidCgiManager.instance.getCorpManageInfo().
                subscribeOn(ThreadSchedulers.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Pair<Boolean, CorpManageInfo>?> {
                    override fun accept(p: Pair<Boolean, CorpManageInfo>?) {
                        val isCache = p?.first
                        val corpManageInfo = p?.second
                        QMLog.log(4, TAG, " get manage corp info " + corpManageInfo + " isCache " + isCache)
                        renderDateRange(corpManageInfo)
                        renderHeadCount(corpManageInfo)
                        renderDomainState(corpManageInfo)
                        renderNoticeSwitch(corpManageInfo)
                        // Must stay after the render calls, since it reports show events from the
                        // visibility they just set.
                        reportDomainStatistics(corpManageInfo)
                    }
                }, GetDomainListErrorConsumer))
    }

    /**
     * Returns the disposable after also registering it, so the page's teardown and a dialog
     * dismiss can both cancel it. doAfterTerminate hides the tip on success and on error alike.
     */
    private fun loadDomainList(isShow : Boolean) : Disposable {
        val disposable = VidCgiManager.instance.getNoticeDomains().
                subscribeOn(ThreadSchedulers.background())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(object : Action {
                    override fun run() {
                        tips.hide()
                    }
                })
                .subscribe(object : Consumer<List<NoticeDomain?>?> {
                    override fun accept(t: List<NoticeDomain?>?) {
                        QMLog.log(4, TAG, " get domain list " + t)
                        domains.clear()
                        // The old entries are dropped first so repeated loads never duplicate
                        // rows.
                        domains.addAll(t as List<NoticeDomain>)
                        // isShow false is the onCreate preload, which only fills domains for a
                        // later dialog.
                        if (isShow) {
                            showNoticeDomainDialog(null)
                        }
                    }
                }, GetDomainFailedConsumer)
        addToDisposeTasks(disposable)
        return disposable
    }

    /**
     * When user_statistic or time_range is missing, the date views keep their previous text.
     */
    private fun renderDateRange(corpManageInfo: CorpManageInfo?) {
        if(corpManageInfo != null) {
            corpManageInfo.user_statistic?.time_range?.let { init(it) }
        }
    }

    /**
     * Every container is hidden first so types absent from the response stay hidden. Each detail
     * item's type 1 to 5 picks a container, number and title view; other types make all three
     * lookups null and the safe calls skip them. Example: items of type 2 and 9 show only the
     * new-login container.
     */
    private fun renderHeadCount(corpManageInfo: CorpManageInfo?) {
            findViewById<LinearLayout>(IdRes12.head_count_label_container).visibility = View.GONE
            findViewById<LinearLayout>(IdRes12.new_login_head_count_container).visibility = View.GONE
            findViewById<LinearLayout>(IdRes12.read_head_count_container).visibility = View.GONE
            findViewById<LinearLayout>(IdRes12.compose_head_count_container).visibility = View.GONE
            findViewById<LinearLayout>(IdRes12.use_head_count_container).visibility = View.GONE
            var infoList = corpManageInfo?.user_statistic?.detail_info
            infoList?.forEach {
                val layout : LinearLayout? = when(it.type) {
                    1 -> {
                        findViewById(IdRes12.head_count_label_container)
                    }
                    2 -> {
                        findViewById(IdRes12.new_login_head_count_container)
                    }
                    3 -> {
                        findViewById(IdRes12.read_head_count_container)
                    }
                    4 -> {
                        findViewById(IdRes12.compose_head_count_container)
                    }
                    5 -> {
                        findViewById(IdRes12.use_head_count_container)
                    }
                    else -> {
                        null
                    }
                }

                val count : ConfigurableTextView? = when(it.type) {
                    1 -> {
                        findViewById(IdRes12.head_count_number)
                    }
                    2 -> {
                        findViewById(IdRes12.new_login_head_count_number)
                    }
                    3 -> {
                        findViewById(IdRes12.read_head_count_number)
                    }
                    4 -> {
                        findViewById(IdRes12.compose_head_count_number)
                    }
                    5 -> {
                        findViewById(IdRes12.use_head_count_number)
                    }
                    else -> {
                        null
                    }
                }

                val title : ConfigurableTextView? = when(it.type) {
                    1 -> {
                        findViewById(IdRes12.head_count_title)
                    }
                    2 -> {
                        findViewById(IdRes12.new_login_head_count_title)
                    }
                    3 -> {
                        findViewById(IdRes12.read_head_count_title)
                    }
                    4 -> {
                        findViewById(IdRes12.compose_head_count_title)
                    }
                    5 -> {
                        findViewById(IdRes12.use_head_count_title)
                    }
                    else -> {
                        null
                    }
                }
                layout?.visibility = View.VISIBLE
                count?.setText(it.cnt)
                // zh_HK picks the zh_TW text, en picks English, and every other language falls
                // back to zh_CN; a null title is shown as empty text.
                val titleText = when (LocaleUtil2.getLanguage()) {
                    "zh_HK" -> it.zh_TW
                    "en" -> it.en
                    else -> it.zh_CN
                }

                title?.setText(titleText ?: "")

            }
    }

    /**
     * Used for corps without their own domain. With a verified domain and a send_step other than
     * 0, the state view is shown; a send_step of 0 shows the entrance that starts the config flow;
     * without a verified domain both views are hidden.
     */
    private fun renderDomainEntrance(corpInfo: DomainConfigInfo?) {

        findViewById<LinearLayout>(IdRes12.notify_member_view).visibility = View.VISIBLE

        if (corpInfo != null && corpInfo.b_has_verify_domain == "true") {
            // Example: send_step null goes to renderStateView with step 1, and a null status
            // becomes "0".
            if (corpInfo.send_step == null || corpInfo?.send_step != 0) {
                QMLog.log(4, TAG, " show config domain state " + corpInfo.send_step)
                renderStateView(corpInfo.send_step ?: 1, corpInfo.verify_domain ?: "", corpInfo.step.toString(), corpInfo.verifying_domain ?: "", corpInfo.verifying_domain_status ?: "0")
            } else {
                QMLog.log(4, TAG, " show config domain entrance for send step == 0")
                findViewById<LinearLayout>(IdRes12.corp_domain_view).visibility = View.GONE
                findViewById<LinearLayout>(IdRes12.begin_use_primary_mail_view).visibility = View.VISIBLE
                findViewById<LinearLayout>(IdRes12.begin_use_primary_mail_view).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_SetDomain_click.name)
                        weworkMailConfigHelper.configWeworkMail(this@ManagerWeekReportActivity, object : WeworkMailConfigCallback {})
                    }
                })
            }
        } else {
            QMLog.log(4, TAG, " hide config domain entrance ")
            findViewById<LinearLayout>(IdRes12.corp_domain_view).visibility = View.GONE
            findViewById<LinearLayout>(IdRes12.begin_use_primary_mail_view).visibility = View.GONE
        }
    }

    private fun renderNoticeSwitch(corpInfo: CorpManageInfo?) {
        // The banner stays visible unless history_open_notice_all is exactly "1", which includes a
        // null corpInfo.
        findViewById<FrameLayout>(IdRes12.notice_member_bar).visibility = if (corpInfo?.history_open_notice_all != "1") View.VISIBLE else View.GONE
        // Without a switch value the switch and button keep their current state; "1" means on,
        // which checks the switch and disables the button with the opened text.
        if (corpInfo?.notice_all_switch != null ) {
            findViewById<CommonSwitchView>(IdRes12.notice_all_switch).setChecked(corpInfo?.notice_all_switch == "1",false)
            if (corpInfo?.notice_all_switch == "1") {
                findViewById<Button>(IdRes12.open_notice_button).setText(WwUtil.getString(StringResourceIds.notice_opened))
                findViewById<QMUIAlphaButton>(IdRes12.open_notice_button).isEnabled = false
            } else {
                findViewById<Button>(IdRes12.open_notice_button).setText(WwUtil.getString(StringResourceIds.open_notice))
                findViewById<QMUIAlphaButton>(IdRes12.open_notice_button).isEnabled = true
            }
        }
    }

    private fun renderDomainState(corpInfo: CorpManageInfo?) {
        // 3 * 60 * 1000 is 180000 ms, three minutes; a return here also skips the own-domain check
        // below.
        if ( (System.currentTimeMillis() - webSyncTimeStamp) < 3 * 60 * 1000) {
            QMLog.log(4, TAG, " do not render state view")
            return
        }

        val domainConfigInfo = corpInfo?.corp_info
        if (corpInfo == null || domainConfigInfo == null) {
            return
        }


        QMLog.log(4, TAG, " domain config info " + domainConfigInfo + " ")

        // Only the exact string "true" counts as having an own domain; null or any other value
        // goes to the entrance flow.
        if (domainConfigInfo.b_has_self_domain == "true") {
            renderSelfDomain(domainConfigInfo)
        } else {
            renderDomainEntrance(domainConfigInfo)
        }
    }


    /**
     * Writes mailTime into whichever of the two date containers withRedPoint selects and hides the
     * other; a null mailTime leaves the shown date empty.
     */
    fun init(mailTime: String?) {
        if (withRedPoint) {
            val newFunc = findViewById<LinearLayout>(IdRes12.highlight_date_text_container)
            newFunc.visibility = View.VISIBLE
            val tvNewSignDes = findViewById<ConfigurableTextView>(IdRes12.highlight_date_text)
            tvNewSignDes.text = mailTime
            val oldFunc = findViewById<LinearLayout>(IdRes12.date_text_container)
            oldFunc.visibility = View.GONE
        } else {
            val newFunc = findViewById<LinearLayout>(IdRes12.highlight_date_text_container)
            newFunc.visibility = View.GONE
            val oldFunc = findViewById<LinearLayout>(IdRes12.date_text_container)
            oldFunc.visibility = View.VISIBLE

            val tvNewSignDes = findViewById<ConfigurableTextView>(IdRes12.date_text)
            tvNewSignDes.text = mailTime
        }

    }

    /**
     * Hides the member-notify view and the setup entrance, then shows the domain name with the
     * arrow hidden.
     */
    private fun renderSelfDomain(corpInfo: DomainConfigInfo) {
        findViewById<LinearLayout>(IdRes12.notify_member_view).visibility = View.GONE

        QMLog.log(4, TAG, " show domain ")
        findViewById<LinearLayout>(IdRes12.begin_use_primary_mail_view).visibility = View.GONE
        findViewById<LinearLayout>(IdRes12.corp_domain_view).visibility = View.VISIBLE
        findViewById<LinearLayout>(IdRes12.corp_domain_view).findViewById<ImageView>(IdRes12.arrow).visibility = View.GONE
        findViewById<LinearLayout>(IdRes12.corp_domain_view).findViewById<ConfigurableTextView>(IdRes12.corp_domain_info_label).text = corpInfo.self_domain ?: ""

        // When the show_advanced_func option is off, both pro entries are hidden whatever the VIP
        // state.
        if (!ConfigManager2.getInstance().getConfigOptionBooleanValue("show_advanced_func")) {
            QMLog.log(4, TAG, " show_advanced_func is no ")
            findViewById<LinearLayout>(IdRes12.use_pro_email_view).visibility = View.GONE
            findViewById<LinearLayout>(IdRes12.manage_pro_ability_view).visibility = View.GONE
        } else if (corpInfo.is_vip_corp() == "true") {
            QMLog.log(4, TAG, " show vip ability ")
            findViewById<LinearLayout>(IdRes12.use_pro_email_view).visibility = View.GONE
            findViewById<LinearLayout>(IdRes12.manage_pro_ability_view).visibility = View.VISIBLE
            findViewById<LinearLayout>(IdRes12.manage_pro_ability_view).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_Managevip_click.name)
                    // The link is read on click from the corpInfo captured at render time, so a
                    // later refresh installs a new listener with new data.
                    val manageUrl = corpInfo.manage_func_link

                    QMLog.log(4, TAG, "open manage pro url " + manageUrl)
                    JsWebLauncher.startWebActivityForCommonWithAlwaysHold(this@ManagerWeekReportActivity, "", manageUrl, true, false, -1);
                }
            })
        } else {
            QMLog.log(4, TAG, " show upgrade vip ability ")
            findViewById<LinearLayout>(IdRes12.use_pro_email_view).visibility = View.VISIBLE
            findViewById<LinearLayout>(IdRes12.manage_pro_ability_view).visibility = View.GONE
            findViewById<LinearLayout>(IdRes12.use_pro_email_view).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_Upgradevip_click.name)
                    val manageUrl = corpInfo.more_func_link
                    QMLog.log(4, TAG, "open use pro url " + manageUrl)
                    JsWebLauncher.startWebActivityForCommonWithAlwaysHold(this@ManagerWeekReportActivity, "", manageUrl, true, false, -1);
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        QMLog.log(4, TAG, " onActivityResult requestCode: " + requestCode + ", resultCode " + resultCode)
        // Only request code 726 is handled; it calls onWebViewExited on the config helper.
        if (requestCode == 726) {
            weworkMailConfigHelper.onWebViewExited()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy; the domain preload runs with isShow false
        // so the dialog has rows when opened.
        weworkMailConfigHelper.registerWebCallbacks()
        loadDomainList(false)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume as well as from onActivityResult, so the helper hears about the
        // return on either path.
        weworkMailConfigHelper.onWebViewExited()
    }

    override fun onDestroy() {
        super.onDestroy()
        weworkMailConfigHelper.unregisterWebCallbacks()
    }

    override fun onDragBack(ev: MotionEvent): Boolean {
        // Always returns true without reading the event.
        return true
    }

    /**
     * Shows corp_domain_view with the text from getStateText(step) and replaces its click listener
     * on each call, so a click opens the URL built from the latest values.
     */
    fun renderStateView(step : Int, verifyDomain: String, certificationStep: String, verifyingDomain: String, verifyingDomainStatus: String) {
        QMLog.log(4, TAG," render state view with state " + step + " domain " + verifyDomain + " step " + certificationStep + " verifyingDomain " + verifyingDomain + " verifyingStatus " + verifyingDomainStatus);
        findViewById<LinearLayout>(IdRes12.begin_use_primary_mail_view).visibility = View.GONE
        findViewById<LinearLayout>(IdRes12.corp_domain_view).visibility = View.VISIBLE
        val stateText = WeworkMailConfigHelper.getStateText(step)
        findViewById<LinearLayout>(IdRes12.corp_domain_view).findViewById<ConfigurableTextView>(IdRes12.corp_domain_info_label).text = stateText
        val url = WeworkMailConfigHelper.buildDomainUrl(step, verifyDomain, certificationStep, verifyingDomain, verifyingDomainStatus)
        findViewById<LinearLayout>(IdRes12.corp_domain_view).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                QMLog.log(4, TAG, "open domain state url " + url)
                weworkMailConfigHelper.configWeworkMailWithUrl(this@ManagerWeekReportActivity, url, object : WeworkMailConfigCallback {

                })
            }
        })
    }

    /**
     * The dialog and its confirm button are set up once; the title, rows, selection and list
     * height are rebuilt on every call from the current domains.
     */
    fun showNoticeDomainDialog(disposable:Disposable?) {
        if (noticeDomainDialog == null) {
            val builder = QMBottomDialog.Builder(activity)
            if (reportView == null) {
                reportView =  this.layoutInflater.inflate(LayoutIds15.notice_domain_dialog,null) as LinearLayout
                builder.setContentView(reportView)
            }

            val button = reportView?.findViewById<Button>(IdRes12.notice_confirm_button)

            button?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The event reported depends on whether any domains were loaded; the request
                    // then sends only the checked domains.
                    if (domains.isEmpty()) {
                        OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_AllNotification_again_notx_click.name)
                    } else {
                        OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_AllNotification_again_withtx_click.name)
                    }
                    setNoticeAll(true)
                    noticeDomainDialog?.dismiss()
                }
            })
            noticeDomainDialog = builder?.build()
        }
        // The dismiss listener is replaced only for a non-null disposable, so a later call with
        // null keeps the earlier listener.
        if (disposable != null) {
            noticeDomainDialog?.setOnDismissListener(object :DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    disposable.dispose()
                }
            })
        }

        reportView?.findViewById<ConfigurableTextView>(IdRes12.notice_dialog_title)?.setText(if (domains.isEmpty()) WwUtil.getString(StringResourceIds.notice_dialog_title_without_domain) else WwUtil.getString(
            StringResourceIds.notice_dialog_title_with_domain))

        val scrollView = reportView?.findViewById<ScrollView>(IdRes12.notice_domain_scroll_view)
        val list = reportView?.findViewById<LinearLayout>(IdRes12.notice_domain_list)
        if (domains.isEmpty()) {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_AllNotification_again_notx_show.name)
        } else {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_AllNotification_again_withtx_show.name)
        }

        // Clearing both keeps repeated calls from stacking rows or keeping stale choices; the
        // first row is then checked, so a non-empty list always starts with one domain selected.
        list?.removeAllViews()
        domainsToNotify.clear()

        domains?.forEachIndexed { index, item ->
            val domainItem =  layoutInflater.inflate(LayoutIds15.notice_domain_item,null)
            domainItem.findViewById<ConfigurableTextView>(IdRes12.corp_name_label).setText(item.corpname ?: "")
            domainItem.findViewById<ConfigurableTextView>(IdRes12.domain_label).setText(item.domain ?: "")
            var check =  domainItem.findViewById<CommonListCheckBox>(IdRes12.domain_check_box)
            if (index == 0) {
                check.isChecked = true
                domainsToNotify.add(item)
            }
            domainItem.tag = index
            check.setOnClickListener(NoticeDomainCheckClickListener(check, item,this@ManagerWeekReportActivity,list))
            list?.addView(domainItem)

            // A 20 dp spacer goes between rows but not after the last one.
            if (index < domains.size - 1) {
                var divider = View(this@ManagerWeekReportActivity)
                list?.addView(divider, LinearLayout.LayoutParams(-1, WwUtil.dp2px(20)))
            }
        }


        // Each row counts 75 dp and each gap 20 dp, capped at 300 dp. Example: 3 domains give 225
        // + 40 = 265 dp; 5 give 455 and are capped at 300; 0 give -20, which the max raises to 0.
        val height = Math.max(0,Math.min(domains.size * WwUtil.dp2px(75) + (domains.size - 1) * WwUtil.dp2px(20),WwUtil.dp2px(300)))
        val layoutParams = LinearLayout.LayoutParams(-1, height)
        scrollView?.layoutParams = layoutParams

        // Showing only when hidden lets the second call, after the load finishes, just refresh the
        // rows of an open dialog.
        if (noticeDomainDialog?.isShowing == false) {
            noticeDomainDialog?.show()
        }
    }

    /**
     * Opening sends the checked domains and clears the selection; closing sends every loaded
     * domain. Entries with a null domain are left out of the request.
     */
    fun setNoticeAll(isOpen : Boolean) {
        val list : MutableList<String> = mutableListOf()

        if (isOpen) {
            domainsToNotify.forEach {
                it.domain?.run {
                    list.add(this)
                }
            }
            domainsToNotify.clear()
        } else {
            domains.forEach {
                it.domain?.run {
                    list.add(this)
                }
            }
        }

        if (isOpen) {
            tips.showLoading(WwUtil.getString(StringResourceIds.notice_opening))
        } else {
            tips.showLoading(WwUtil.getString(StringResourceIds.notice_closing))
        }
        addToDisposeTasks(VidCgiManager.instance.checkDomainStatus(isOpen,list)
            .subscribeOn(ThreadSchedulers.background())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Boolean> {
                override fun accept(t: Boolean?) {
                    QMLog.log(4,TAG, " open notice succeed")
                    tips.hide()
                    if (isOpen) {
                        tips.showSuccess(WwUtil.getString(StringResourceIds.notice_open_succeed))
                    } else {
                        tips.showSuccess(WwUtil.getString(StringResourceIds.notice_close_succeed))
                    }
                    // The switch is set only after the request succeeds, so on failure it keeps
                    // its previous state.
                    noticeSwitch?.setChecked(isOpen,false)
                    val noticeAllLayout = findViewById<FrameLayout>(IdRes12.notice_member_bar)
                    // The banner button is updated only while the banner is visible, matching
                    // renderNoticeSwitch.
                    if (noticeAllLayout.visibility == View.VISIBLE) {
                        if (isOpen) {
                            findViewById<Button>(IdRes12.open_notice_button)?.setText(WwUtil.getString(StringResourceIds.notice_opened))
                            findViewById<QMUIAlphaButton>(IdRes12.open_notice_button).isEnabled = false
                        } else {
                            findViewById<Button>(IdRes12.open_notice_button)?.setText(WwUtil.getString(StringResourceIds.open_notice))
                            findViewById<QMUIAlphaButton>(IdRes12.open_notice_button).isEnabled = true
                        }
                    }
                }
            }, Consumer {
                // Failure hides the loading tip, logs and shows the error tip; the switch and
                // button are left as they were.
                tips.hide()
                QMLog.log(4,TAG, " open notice failed " + it)
                tips.showError(WwUtil.getString(StringResourceIds.notice_open_failed))
            }))
    }

    /**
     * Sends one event for the domain kind (own paid, own free, or no own domain), one for the
     * red-point or normal state plus kind, one overall event, then one per visible section. A null
     * corpManageInfo counts as no own domain.
     */
    fun reportDomainStatistics(corpManageInfo: CorpManageInfo?) {
        val corpManageInfo = corpManageInfo

        val hasSelfDomain = corpManageInfo?.corp_info?.b_has_self_domain

        if (hasSelfDomain == "true") {
            val is_vip_corp = corpManageInfo?.corp_info?.is_vip_corp()
            if (is_vip_corp == "true") {
                OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_OwnDomain_Paid.name)
            } else {
                OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_OwnDomain_Free.name)
            }
        } else {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_wecom.name)
        }

        if (withRedPoint) {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_data_highlight.name)

            if (hasSelfDomain == "true") {
                OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_data_highlight_OwnDomain.name)
            } else {
                OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_data_highlight_wecom.name)
            }

        } else {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_data_normal.name)

            if (hasSelfDomain == "true") {
                OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_data_normal_OwnDomain.name)
            } else {
                OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_data_normal_wecom.name)
            }

        }

        OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_all.name)

        val noticeAllLayout = findViewById<FrameLayout>(IdRes12.notice_member_bar)

        if (noticeAllLayout.visibility == View.VISIBLE) {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_AllNotification_banner_show.name)
        }

        val transferLayout = findViewById<LinearLayout>(IdRes12.notify_member_view)
        if (transferLayout.visibility == View.VISIBLE) {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_AllNotification_show.name)
        }

        val configLayout = findViewById<LinearLayout>(IdRes12.begin_use_primary_mail_view)
        if (configLayout.visibility == View.VISIBLE) {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_SetDomain_show.name)
        }

        val manageLayout= findViewById<LinearLayout>(IdRes12.manage_pro_ability_view)
        if (manageLayout.visibility == View.VISIBLE) {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_Managevip_show.name)
        }

        val upgradeLayout= findViewById<LinearLayout>(IdRes12.use_pro_email_view)
        if (upgradeLayout.visibility == View.VISIBLE) {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_Upgradevip_show.name)
        }

        val moreLayout= findViewById<LinearLayout>(IdRes12.more_manage_ability_view)
        if (moreLayout.visibility == View.VISIBLE) {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_MoreManage_show.name)
            OssStatHelper.reportItemDefault(WeWorkOssDefine.MailTab_ManageBizmailPage_MoreFunction_show.name)
        }

    }

    /**
     * Keeps domainsToNotify in step with one dialog row; check gives the current state, and the
     * clicked view is that same box, since the listener is set on it.
     */
    private class NoticeDomainCheckClickListener(private val check : CommonListCheckBox, private val item : NoticeDomain, private val activity : ManagerWeekReportActivity,private val layout : LinearLayout?) : View.OnClickListener {


        override fun onClick(view: View?) {
            // the last selected domain cannot be unchecked
            if (check.isChecked && activity.domainsToNotify.size < 2) {
                // Example: with two domains checked, unchecking one leaves a single entry, and a
                // later tap on that last checked box returns here, so the list never becomes
                // empty.
                return
            } else {
                val ch = view as CommonListCheckBox
                ch.isChecked = !check.isChecked
                if (ch.isChecked) {
                    activity.domainsToNotify.add(item)
                } else {
                    activity.domainsToNotify.remove(item)
                }
            }
        }
    }

    /**
     * Declared as objects, these consumers hold no reference to the activity; each only logs the
     * error.
     */
    private object GetDomainListErrorConsumer : Consumer<Throwable> {
        private fun logGetDomainListError(throwable: Throwable) {
            QMLog.log(4, TAG, " get domain list error " + throwable)
        }
        override fun accept(t: Throwable) {
            logGetDomainListError(t)
        }

    }

    private object GetDomainFailedConsumer : Consumer<Throwable> {
        private fun logGetDomainFailed(throwable: Throwable) {
            QMLog.log(4, TAG, " get domain failed " + throwable)
        }

        override fun accept(t: Throwable) {
            logGetDomainFailed(t)
        }
    }

    /**
     * Logs the same message whatever value arrives, including null.
     */
    private object ReadWeeklySucceedConsumer : Consumer<Boolean> {
        override fun accept(t: Boolean?) {
            logSetReadSucceed(t)
        }

        private fun logSetReadSucceed(success: Boolean?) {
            QMLog.log(4, TAG, " set read weekly succeed ")
        }
    }

    private object ReadWeeklyFailedConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logSetReadFailed(t)
        }

        private fun logSetReadFailed(e: Throwable) {
            QMLog.log(4, TAG, " set read failed " + e)
        }

    }

}
