/*
 * Builds the settings screen for one mail account as a vertical stack of table sections inside a
 * scroll view: account rows (address, signature, capacity), notification rows, folder-display rows
 * and a black-list row. The account id travels in the fragment arguments. initDataSource resolves
 * it to an Account and a MailViewModel, and initUI then reads that account to decide which rows
 * exist, adding sections in a fixed order. refreshData starts asynchronous loads. The
 * conversation-mode fetch rebuilds the folder section, and profile LiveData updates the signature
 * detail. onResume requests capacity until one result is cached, and Rx results are observed on
 * the main thread and registered through addSubscription.
 */
package com.tencent.qqmail.maillist.fragment

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tencent.qqmail.activity.contacts2.model.ProfileInfo
import com.tencent.qqmail.activity.mutemanager.SettingMuteManagerActivity
import com.tencent.qqmail.activity.namelist.NameListActivity
import com.tencent.qqmail.activity.setting.security.AccountInfoActivity
import com.tencent.qqmail.activity.setting.security.SignFragmentActivity
import com.tencent.qqmail.activity.setting.security.notification.NotifyManagerActivity
import com.tencent.qqmail.fragment.base.MailFragment
import com.tencent.qqmail.fragment.base.MailTabActivity
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.qqmail.maillist.bean.MailCapacityData
import com.tencent.qqmail.model.mail.QMConversationSettingManager
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.protocol.MailUtil
import com.tencent.qqmail.qmui.dialog.QMUIDialog
import com.tencent.qqmail.qmui.dialog.QMUIDialogAction
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WWOssSetting
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.ui.InfoDetailBottomDialog
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.qqmail.utilities.uitableview.UITableItemView
import com.tencent.qqmail.utilities.uitableview.UITableView
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.mailplugin.model.MailTabResidentUnreadHelper
import unnamed.Account
import unnamed.AccountManager2
import unnamed.BusinessAccountFragment
import unnamed.ColorRes18
import unnamed.CommonlyUsedFolderManager
import unnamed.DimenRes13
import unnamed.Environment2
import unnamed.IdRes12
import unnamed.LayoutIds15
import unnamed.MailViewModel
import unnamed.OssStatHelper
import unnamed.ProfileInfoRepository
import unnamed.ResourceIds25
import unnamed.StringResourceIds
import unnamed.ThreadSchedulers
import unnamed.ThreadUtil2
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers

class AccountSettingFragment : MailFragment {
    private val accountIdKey = "accountId"
    /**
     * Copied from the arguments in initDataSource. It is the id used to resolve the account, while
     * click handlers read the accountId getter, which reads the same argument.
     */
    private var currentAccountId = 0
    /**
     * Null when no account matches the id. Every row builder reads `isCloudProtocol` through a
     * safe call, so a null account gets only the rows that don't depend on it.
     */
    private var account: Account? = null
    private lateinit var backgroundView: ScrollView
    private lateinit var containerView: LinearLayout

    private lateinit var accountTableView: UITableView
    private lateinit var accountItem: UITableItemView

    private var signItemView: UITableItemView? = null
    private var capacityItemView: UITableItemView? = null
    /**
     * Caches the first capacity result. fetchMailCapacity skips the query once this is set, and
     * onCapacityTipsClick shows placeholder text while it is null.
     */
    private var capacityData: MailCapacityData? = null

    private lateinit var notificationTableView: UITableView
    private lateinit var notificationManagerItemView: UITableItemView
    private var muteItemView: UITableItemView? = null

    private var folderTableView: UITableView? = null
    private var conversationSwitchItemView: UITableItemView? = null
    private var commonlyUsedItemView: UITableItemView? = null
    private var mailLinesItemView: UITableItemView? = null


    private lateinit var blackListTableView: UITableView
    private lateinit var blackListItemView: UITableItemView

    private lateinit var profileInfoRepository: ProfileInfoRepository

    private var profileInfo: ProfileInfo? = null

    /**
     * Built directly by the factory's create, so each initDataSource call makes a fresh instance
     * that is not kept in this fragment's ViewModelStore.
     */
    lateinit var accountSettingViewModel: MailViewModel

    val accountId: Int
        get() = arguments?.getInt(accountIdKey, 0) ?: 0

    constructor() : this(0)

    /**
     * The id is stored in the arguments, which accountId and initDataSource read back. The no-arg
     * constructor stores 0.
     */
    constructor(accountId: Int) : super(false) {
        val args = Bundle()
        args.putInt(accountIdKey, accountId)
        arguments = args
    }

    override fun initDataSource() {
        // The `!!` relies on the constructors always setting arguments. A fragment re-created
        // without them would throw here.
        val args = arguments!!
        currentAccountId = args.getInt(accountIdKey, 0)
        QMLog.logFormat(4, TAG, " init data source %d", currentAccountId)
        account = AccountManager2.shareInstance().accountList.getAccountById(currentAccountId)

        accountSettingViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(WwUtil.appContext as Application)
            .create(MailViewModel::class.java)
        // The view model gets the same Account object, which may be null. showMailLinesDialog
        // later routes the chosen line count through it.
        accountSettingViewModel.mail = account
    }

    override fun reportPageShow() {
        OssStatHelper.reportItemByClass(WWOssSetting::class.java, WWOssSetting.Setting_page_show.name)
    }

    override fun updateTopBar(i: Int) {
        // The number 80 and -1 are passed through as they stand. initTopBar also sets button 80,
        // with the account-setting title.
        topBar.setButton(80, -1, WwUtil.getString(StringResourceIds.setting_topbar_title))
    }

    override fun initUI(
        view: View?,
        animator: QMBaseFragment.ViewHolder?,
        savedInstanceState: Bundle?
    ) {
        // Order matters: the sections read `account`, so initDataSource must have run.
        // buildFolderItems inserts its table at index 2, so the account and notification tables
        // must already be in the container.
        initTopBar()
        view?.setBackgroundColor(WwUtil.getColor(ColorRes18.page_background))
        // The cast requires a non-null QMBaseView. A null view fails here before any section is
        // built.
        initContainerView(view as QMBaseView)
        buildAccountItem()
        buildNotificationItem()
        buildFolderItems()
        buildBlackListItem()
    }

    override fun createBaseView(animator: QMBaseFragment.ViewHolder?): QMBaseView? {
        // Registers the super-created view as the base view, so the getBaseView calls below tint
        // and return that same view.
        super.createBaseView(animator).also { setBaseView(it) }
        getBaseView()?.setBackgroundColor(WwUtil.getColor(ColorRes18.base_view_background))
        return getBaseView() as QMBaseView?
    }

    /**
     * Both loads are asynchronous and update rows when they finish. The 0 is returned at once,
     * without waiting for them.
     */
    override fun refreshData(): Int {
        QMLog.log(4, TAG, " refresh data")

        loadConversationMode()
        loadProfileInfo()

        return 0
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        QMLog.log(
            4, TAG, "requestCode:" + requestCode
                    + ", resultCode:" + resultCode
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MailUtil.refreshEmailEditable()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a capacity query that failed, leaving capacityData null, is
        // retried the next time the screen comes back.
        fetchMailCapacity()
    }

    private fun initTopBar() {
        topBar.setButton(
            1,
            ResourceIds25.icon_topbar_back,
            0
        )
        topBar.setButton(80, -1, StringResourceIds.account_setting_title)
    }

    private fun buildAccountItem() {
        accountTableView = UITableView(context)
        // The detail view is set to wrap up to 5 lines, capped at 400dp wide, with 13dp margins on
        // left, top and bottom. Long addresses therefore wrap instead of being cut off.
        accountItem = accountTableView.addItem(account?.email)

        accountItem.setTitle(WwUtil.getString(StringResourceIds.account_title))
        accountItem.setDetail(account?.email)
        accountItem.detailView.setSingleLine(false)
        accountItem.detailView.maxLines = 5
        // -2 and -1 are Android's WRAP_CONTENT and MATCH_PARENT. Weight 1.0 lets the detail take
        // the width left after the title panel.
        var detailLayoutParam = LinearLayout.LayoutParams(-2, -2, 1.0f)
        detailLayoutParam.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        detailLayoutParam.setMargins(
            WwUtil.dp2px(13.0f),
            WwUtil.dp2px(13.0f),
            0,
            WwUtil.dp2px(13.0f)
        )
        accountItem.detailView.setLayoutParams(detailLayoutParam)
        accountItem.layoutParams = LinearLayout.LayoutParams(-1, -2)
        accountItem.titlePanel.layoutParams = LinearLayout.LayoutParams(-2, -1)
        accountItem.detailView.maxWidth = WwUtil.dp2px(400.0f)


        accountItem.tailImage
        accountItem.setBackgroundColor(WwUtil.getColor(ColorRes18.item_background))

        accountItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@AccountSettingFragment.startActivity(
                    AccountInfoActivity.createIntent(
                        requireContext(),
                        this@AccountSettingFragment.accountId
                    )
                )
            }
        })

        // `== false` excludes a null account as well as cloud-protocol ones. For example, a null
        // account gives `null == false`, which is false, so no signature row is added.
        if (account?.isCloudProtocol == false) {
            signItemView = accountTableView.addItem(account?.email)
            signItemView?.let {
                it.setTitle(WwUtil.getString(StringResourceIds.sign_title))
                // Shows the default signature text until ProfileInfoObserver supplies the real
                // sign type.
                updateSignDetail(0)
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        this@AccountSettingFragment.startActivity(
                            SignFragmentActivity.createIntent(this@AccountSettingFragment.accountId)
                        )
                    }
                })
                it.setBackgroundColor(WwUtil.getColor(ColorRes18.item_background))
            }
        }

            if(canShowCapacity()){
            // The row starts without detail text. updateCapacity fills it in when the query
            // returns.
            capacityItemView = accountTableView.addItem(StringResourceIds.mail_capacity_title)
            capacityItemView!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@AccountSettingFragment.onCapacityTipsClick()
                }
            })
            capacityItemView!!.showArrow()
        }

        // Commit runs after every conditional row is added, so the table is laid out once with its
        // final set of rows.
        accountTableView.commit()
        containerView.addView(accountTableView)
    }

    private fun buildNotificationItem() {

        notificationTableView = UITableView(context)
        notificationManagerItemView = notificationTableView.addItem(StringResourceIds.notification_manager)
        notificationManagerItemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@AccountSettingFragment.startActivity(
                    NotifyManagerActivity.createIntent(
                        this@AccountSettingFragment.requireContext(),
                        this@AccountSettingFragment.accountId
                    )
                )
            }
        })
        // Must run before commit so the mute row, when present, is part of the committed table.
        buildMuteItem()
        notificationTableView.commit()
        containerView.addView(notificationTableView)
    }

    private fun buildMuteItem() {
        // A null account gets no mute row.
        if (account?.isCloudProtocol != false) {
            return
        }
        // Only non-null, non-cloud-protocol accounts reach this point.
        muteItemView = notificationTableView.addItem(WwUtil.getString(StringResourceIds.mute_manager))
        muteItemView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@AccountSettingFragment.startActivity(
                    SettingMuteManagerActivity.createIntent(
                        this@AccountSettingFragment.requireContext(),
                        this@AccountSettingFragment.accountId
                    )
                )
                OssStatHelper.reportItemByClass(
                    WWOssSetting::class.java,
                    WWOssSetting.Setting_page_noreminder_click.name
                )
            }
        })
        muteItemView?.setBackgroundColor(WwUtil.getColor(ColorRes18.item_background))
    }

    private fun buildFolderItems() {
        // Also called from the conversation-mode fetch callback, which may arrive after the
        // fragment is gone. The isAlive check stops it from touching views then.
        if (!isAlive()) {
            return
        }

        // Created only on the first successful call. Later calls reuse the table and add only rows
        // that are still null, so repeated rebuilds don't duplicate rows.
        if (folderTableView == null) {
            folderTableView = UITableView(context)
            // placed after the account and notification tables
            containerView.addView(folderTableView, 2)
        }

        if (mailLinesItemView == null) {
            mailLinesItemView = folderTableView?.addItem(WwUtil.getString(StringResourceIds.mail_abstract_lines_title))
            mailLinesItemView?.let {
                it.setBackgroundColor(WwUtil.getColor(ColorRes18.item_background))
                // Shows the stored line count through the same format string the dialog uses as
                // keys, so both show identical text for the same count.
                it.setDetail(
                    WwUtil.formatString(
                        StringResourceIds.mail_abstract_lines,
                        QMSettingManager.sharedInstance().getAbsLines(accountId)
                    )
                )
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        this@AccountSettingFragment.showMailLinesDialog()
                    }
                })
            }
        }

        if (commonlyUsedItemView == null) {
            // The exposure event is reported only when the row is first created, not on each
            // rebuild.
            OssStatHelper.reportItemDefault(WeWorkOssDefine.topfolder_switch_expose.name)
            commonlyUsedItemView = folderTableView?.addItem(WwUtil.getString(StringResourceIds.commonly_used_folder))
            commonlyUsedItemView!!.setBackgroundColor(WwUtil.getColor(ColorRes18.item_background))
            // This local shadows the `account` field, so the lookup here does not change the
            // fragment's account.
            var account:Account? = AccountManager2.shareInstance().accountList.getAccountById(currentAccountId)
            // cloud-protocol accounts use the default account's setting
            if(account != null && account.isCloudProtocol)
            {
                  account = AccountManager2.shareInstance().accountList.getDefaultAccount()
            }

            // Example: current id 5 is a cloud-protocol account and the default account has id 3,
            // so acctId becomes 3. If the lookup finds nothing, acctId stays 5.
            var acctId = currentAccountId
            if(account != null)
            {
                acctId = account.id
            }

            commonlyUsedItemView!!.setChecked(
                CommonlyUsedFolderManager.sharedInstance().isOpen(acctId)
            )
            commonlyUsedItemView!!.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    val item = v as UITableItemView
                    // Requests the opposite of the current state. The switch only changes in
                    // CommonlyUsedSwitchSuccessCallback, so a failed request leaves it as it was.
                    onCommonlyUsedFolderToggled(!item.isChecked(), item, acctId)
                }
            })
        }

        // Re-evaluated on every call. If the manager no longer allows conversation mode, an
        // existing row is removed and its field cleared, so a later call can create it again.
        if (!QMConversationSettingManager.sharedInstance().shouldShowConversationMode(currentAccountId)) {
            conversationSwitchItemView?.let {
                folderTableView?.removeView(it)
                conversationSwitchItemView = null
            }
        } else {
            // Outside integrated mode the row is never created, and the null-safe calls below then
            // do nothing.
            if (conversationSwitchItemView == null && Environment2.isIntegratedMode()) {
                val title = StringResourceIds.conversation_mode

                conversationSwitchItemView =
                    UITableItemView(context, WwUtil.getString(title))
                conversationSwitchItemView!!.contentDescription = WwUtil.getString(title)
                conversationSwitchItemView?.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            val view = v as UITableItemView
                            QMLog.logFormat(4, TAG, "conversationSwitchItemView checked %b", view.isChecked())
                            // Sends the negated state. The success handler sets the switch to the
                            // Boolean the manager returns rather than to the requested value.
                            val subscription =
                                QMConversationSettingManager.sharedInstance()
                                    .modifyConversationMode(accountId, !view.isChecked())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        { b: Boolean ->
                                            conversationSwitchItemView?.setChecked(b)
                                            // The confirmation dialog is skipped when the activity
                                            // is finishing or destroyed. The switch update and
                                            // unread refresh still happen.
                                            if (activity?.isFinishing == false && activity?.isDestroyed == false) {
                                                val builder =
                                                    QMUIDialog.Builder(activity)
                                                builder.setTitle(WwUtil.getString(StringResourceIds.conversation_mode_changed_title))
                                                builder.setMessage(WwUtil.getString(StringResourceIds.conversation_mode_changed_message))
                                                builder.addAction(
                                                    WwUtil.getString(StringResourceIds.dialog_confirm),
                                                    DismissDialogAction
                                                )
                                                builder.create().show()
                                            }
                                            // Schedules the unread refresh for the account 1000 ms
                                            // after the mode change succeeds.
                                            ThreadUtil2.runOnMainThreadDelayed(Runnable {
                                                MailTabResidentUnreadHelper.refreshUnread(
                                                    accountId
                                                )
                                            }, 1000L)
                                        },
                                        ConversationModeErrorHandler
                                    )
                            addSubscription(subscription)
                        }
                    })
                // Uses insertItem with index 1, where the mail-lines row was the first item added,
                // so the switch sits just after it.
                folderTableView?.insertItem(conversationSwitchItemView, 1)
            }
            // Runs on each call, so a rebuild after loadConversationMode shows the fetched state.
            conversationSwitchItemView?.setChecked(QMConversationSettingManager.sharedInstance()
                .isConversationModeOn(currentAccountId))
            conversationSwitchItemView?.setBackgroundColor(WwUtil.getColor(ColorRes18.item_background))
        }

        folderTableView?.commit()

    }

    private fun initContainerView(view: QMBaseView?) {
        backgroundView = ScrollView(context)
        backgroundView.setBackgroundColor(WwUtil.getColor(ColorRes18.page_background))

        containerView = LinearLayout(activity)
        containerView.orientation = LinearLayout.VERTICAL
        containerView.isFocusable = true
        containerView.isFocusableInTouchMode = true

        var params = FrameLayout.LayoutParams(-1, -1, Gravity.TOP)

        // Pushes the scroll view below the top bar. Example: a 120px bar plus an 8px margin plus a
        // 63px status bar gives a 191px top margin when the status-bar case applies.
        var topMargin = resources.getDimensionPixelSize(DimenRes13.topbar_height) +
                resources.getDimensionPixelSize(DimenRes13.topbar_margin)
        // The status bar height is added only outside MailTabActivity, and only in integrated
        // mode.
        if (activity !is MailTabActivity && Environment2.isIntegratedMode()) {
            topMargin += WwUtil.getStatusBarHeight()
        }

        params.setMargins(
            0,
            topMargin,
            0,
            0
        )
        view?.addView(backgroundView, params)

        backgroundView.addView(containerView)
    }


    private fun buildBlackListItem() {
        // A null account, like a cloud-protocol account, gets no black-list
        // table.
        if (account?.isCloudProtocol != false) {
            return
        }

        // In the early-return case the two lateinit black-list fields are never set, so only code
        // after that check may touch them.
        blackListTableView = UITableView(context)
        blackListItemView = blackListTableView.addItem(StringResourceIds.black_list_title)

        blackListItemView.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                OssStatHelper.reportItemDefault(WeWorkOssDefine.setup_blacklist.name)
                startActivity(
                    NameListActivity.createIntent(
                        requireContext(),
                        accountId
                    )
                )
            }
        })

        blackListTableView.commit()
        containerView.addView(blackListTableView)
    }

    private fun canShowCapacity(): Boolean {
        // True only for a non-null account that uses neither the cloud nor the agent protocol,
        // while integrated mode is off. The same check decides whether the capacity row exists.
        return if (account == null) false else !account!!.isCloudProtocol && !account!!.isAgentProtocol && !Environment2.isIntegratedMode()
    }

    private fun fetchMailCapacity() {
        if (!canShowCapacity()) {
            return
        }

        // Once a result is cached, later resumes make no more queries for this fragment instance.
        if (capacityData != null) {
            return
        }

        val subscription = QMMailManager.sharedInstance().queryMailCapacity(
            accountId
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: MailCapacityData ->
                updateCapacity(
                    data
                )
            }, RefreshCapacityErrorHandler)
        addSubscription(subscription)
    }

    private fun updateCapacity(data: MailCapacityData) {
        QMLog.log(4, TAG, "updateCapacity $data")
        // Cached even when there is no row, so the tips dialog can still show the real capacity.
        capacityData = data;
        if (capacityItemView != null) {
            // Formats used size and total capacity into the row, then commits the table so it
            // re-lays out with the new detail.
            capacityItemView!!.setDetail(
                WwUtil.formatString(
                    StringResourceIds.capacity_usage,
                    data.usedsize,
                    data.cap
                )
            )
            accountTableView.commit()
        }
    }

    private fun loadConversationMode() {
        QMConversationSettingManager.sharedInstance()
            .fetchConversationMode(
                currentAccountId,
                object : QMConversationSettingManager.IFetchConversationModeCallback {
                    override fun onFetchConversationModeCompleted(success: Boolean) {
                        // The callback may arrive off the main thread, so the rebuild is posted to
                        // the main thread. The success flag is ignored, and the folder section is
                        // rebuilt either way.
                        ThreadUtil2.runOnMainThread { onConversationModeFetched() }
                    }
                })
    }

    private fun onCommonlyUsedFolderToggled(checked: Boolean, view: UITableItemView,accountId: Int) {
        switchCommonlyUsedFolder(checked, view,accountId)
    }

    private fun switchCommonlyUsedFolder(
        checked: Boolean,
        view: UITableItemView,
        accountId: Int
    ) {
        QMLog.log(4, TAG, " switchCommonlyUsedFolder $checked account id $accountId")
        // The setting change runs on the background scheduler and its result is delivered on the
        // main thread, where the callback touches the view.
        val subscription = QMMailManager.sharedInstance()
            .setCommonlyUsedFolderOpen(accountId, checked)
            .subscribeOn(ThreadSchedulers.backgroundScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CommonlyUsedSwitchSuccessCallback(
                    checked,
                    view,
                    accountId
                ), CommonlyUsedSwitchErrorHandler
            )
        addSubscription(subscription)
    }

    private fun showMailLinesDialog() {
        val builder = QMBottomDialog.Builder(context, true)
        // Maps each shown option title back to its line count, because the item listener receives
        // only the title text.
        val map = ArrayMap<String, Int>()
        val absLines = QMSettingManager.sharedInstance().getAbsLines(accountId)

        builder.setTitle(StringResourceIds.mail_abstract_lines_dialog_title)
        // The dialog is not cancelable, so it closes only through an item click.
        builder.setCancelable(false)
        // Offers 1 and 2 lines. Example: a stored value of 2 checks index 1. A stored value
        // outside 1..2 leaves no option checked.
        for (i in 1..2) {
            val key = WwUtil.formatString(
                StringResourceIds.mail_abstract_lines,
                i
            )
            map[key] = i
            builder.addItem(key)
            if (absLines == i) {
                builder.setCheckedIndex(i - 1)
            }
        }

        builder.setOnItemClickListener(object : QMBottomDialog.Builder.OnItemClickListener {
            override fun onItemClick(dialog: QMBottomDialog, view: View, id: Int, title: String) {
                dialog.dismiss()
                // Titles not in the map are ignored. A matched choice updates the row text at once
                // and passes the count to the view model.
                if (map.containsKey(title)) {
                    val lines = map[title] as Int
                    mailLinesItemView?.setDetail(title)
                    accountSettingViewModel.updateAbsLine(lines)
                }
            }

        })

        builder.build().show()
    }

    private fun onCapacityTipsClick() {

        OssStatHelper.reportItemDefault("MailTab_mailsetting_VolumeInfo")

        val dialog =
            InfoDetailBottomDialog(requireActivity())
        val contentView =
            LayoutInflater.from(requireActivity()).inflate(LayoutIds15.capacity_tips, null, false)
        contentView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (capacityData != null) {
            val capacityTextView: ConfigurableTextView = contentView.findViewById(IdRes12.tips_content_1)
            // Business accounts get their own capacity wording. Either way, the text shows the
            // cached total capacity.
            if (AccountManager2.shareInstance().accountList.getAccountById(accountId) is BusinessAccountFragment) {
                capacityTextView.text =
                    WwUtil.formatString(StringResourceIds.capacity_tips_business, capacityData!!.cap)
            } else {
                capacityTextView.text =
                    WwUtil.formatString(StringResourceIds.capacity_tips, capacityData!!.cap)
            }

            val ftnTextView: ConfigurableTextView = contentView.findViewById(IdRes12.tips_content_2)
            ftnTextView.text =
                WwUtil.formatString(StringResourceIds.ftn_capacity_tips, capacityData!!.ftnCapacity)
        } else {
            // Before any capacity result has arrived, both tips show the literal "*GB" in place of
            // a size.
            val capacityTextView: ConfigurableTextView = contentView.findViewById(IdRes12.tips_content_1)
            capacityTextView.setText(WwUtil.formatString(StringResourceIds.capacity_tips, "*GB"))
            val ftnTextView: ConfigurableTextView = contentView.findViewById(IdRes12.tips_content_2)
            ftnTextView.setText(WwUtil.formatString(StringResourceIds.ftn_capacity_tips, "*GB"))
        }

        dialog.setContentView(contentView)
        // Always allows the dialog to be dragged.
        dialog.dragCondition = { true }
        dialog.show()
    }

    private fun onConversationModeFetched() {
        // Reuses buildFolderItems, which only creates missing rows and refreshes the
        // conversation-mode switch.
        buildFolderItems()
    }

    private fun updateSignDetail(signType: Int) {

        // Sign type 1 and 2 have their own strings. Any other value, including the 0 used before
        // the profile loads, shows the default text.
        var str:String =  when (signType) {
            1 -> WwUtil.getString(StringResourceIds.sign_type_1)
            2 -> WwUtil.getString(StringResourceIds.sign_type_2)
            else -> WwUtil.getString(StringResourceIds.sign_type_default)
        }

        signItemView?.let {
            it.setDetail(str)
        }
    }

    private fun loadProfileInfo() {

        // With a null account no observer is attached, and the signature row (which also needs an
        // account) keeps its default text.
        account?.let { account ->
            profileInfoRepository = ProfileInfoRepository(account)
            // Each refreshData call makes a new repository and attaches another observer tied to
            // this fragment's lifecycle.
            profileInfoRepository.getProfileLiveData(account.email)
                .observe(this, ProfileInfoObserver(account, this@AccountSettingFragment))
        }
    }

    /**
     * A nested class, not inner, so the switch view, requested state and resolved account id are
     * passed in explicitly.
     */
    class CommonlyUsedSwitchSuccessCallback(private val checked: Boolean, private val view: UITableItemView,private val accountId: Int) :
        Consumer<Boolean?> {
        /**
         * The emitted Boolean is not checked. Any success applies the requested state to the view
         * and the manager and reports an open or close event.
         */
        override fun accept(b: Boolean?) {
            QMLog.log(4, TAG, "switchCommonlyUsedFolder succeed $checked")
            view.setChecked(checked)
            if (checked) {
                OssStatHelper.reportItemDefault(WeWorkOssDefine.topfolder_switch_open.name)
            } else {
                OssStatHelper.reportItemDefault(WeWorkOssDefine.topfolder_switch_close.name)
            }
            // Stores the state under the resolved account id, the same id the row's initial
            // checked state was read from.
            CommonlyUsedFolderManager.sharedInstance().setOpen(checked, accountId)
        }
    }

    object CommonlyUsedSwitchErrorHandler :
        Consumer<Throwable?> {
        override fun accept(e: Throwable?) {
            // Only logs. The switch keeps its previous state because no view is touched here.
            QMLog.log(4, TAG, "switchCommonlyUsedFolder failed $e")
        }
    }

    object ConversationModeErrorHandler :
        Consumer<Throwable?> {
        override fun accept(e: Throwable?) {
            // Only logs. The conversation switch keeps its previous checked state.
            QMLog.log(6, TAG, "modifyConversationMode error $e")
        }
    }

    /**
     * A single shared listener, used as the confirm action of the conversation-mode dialog.
     */
    object DismissDialogAction : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    object RefreshCapacityErrorHandler :
        Consumer<Throwable?> {
        override fun accept(e: Throwable?) {
            // Only logs. capacityData stays null, so the next onResume tries again.
            QMLog.log(
                4, TAG, "refreshCapacity error $e"
            )
        }
    }


    class ProfileInfoObserver(private val account:Account, private val fragment:AccountSettingFragment) : Observer<ProfileInfo?> {
        override fun onChanged(profileInfo: ProfileInfo?) {
            // When no profile is available, one is built from the account's id, name and email, so
            // the signature row is still updated.
            var info : ProfileInfo? = profileInfo
            if (info == null) {
                info = ProfileInfo(
                    account.id,
                    account.name,
                    account.email
                )
            }

            fragment.profileInfo = info
            // Falls back to sign type 0, which updateSignDetail shows as the default text.
            fragment.onSignStatusChanged(fragment.profileInfo?.getSignType() ?: 0)
            // Re-lays out the signature row after its detail text changes. When there is no
            // signature row, nothing happens.
            fragment.signItemView?.refreshLayout()
        }
    }

    private fun onSignStatusChanged(signType: Int) {
        updateSignDetail(signType)
    }

    companion object {
        /**
         * Shared by the fragment and its nested callback objects for log tagging.
         */
        const val TAG = "AccountSettingFragment"
    }
}
