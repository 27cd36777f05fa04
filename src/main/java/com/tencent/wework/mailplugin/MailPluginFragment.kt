/*
 * Keeps one business child fragment inside the mail plugin tab and chooses it from the state of
 * the default mail account. Four watchers and the resume and unhide callbacks all lead into
 * refreshFragment. That method loads the login user, then either polls corporate initialisation
 * every 3000 ms or asks resolveFragmentForAccount for a target and swaps the child when the
 * target's class differs. createFragment picks the first child. The instance shares three pieces
 * of state: the pending poll runnable, a one-shot account-list-changed flag and a once-only tab
 * report flag. Watchers are bound in onCreate and unbound in onDestroy, which also cancels any
 * pending poll.
 */
package com.tencent.wework.mailplugin

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.tencent.qqmail.account.fragment.CorpInitLoadingMailFragment
import com.tencent.qqmail.account.fragment.FolderLoadingFragment
import com.tencent.qqmail.account.fragment.LoginAccountFragment
import com.tencent.qqmail.account.fragment.MailNotSupportFragment
import com.tencent.qqmail.account.fragment.ProtocolFragment
import com.tencent.qqmail.account.model.AccountType
import com.tencent.qqmail.fragment.base.BaseFragment
import com.tencent.qqmail.fragment.base.MailPluginBaseFragment
import com.tencent.qqmail.fragment.base.MailTabActivity
import com.tencent.qqmail.maillist.fragment.AccountSettingFragment
import com.tencent.qqmail.maillist.fragment.MailListFragment
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.mail.watcher.AccountListChangeWatcher
import com.tencent.qqmail.model.mail.watcher.AccountStateWatcher
import com.tencent.qqmail.model.mail.watcher.DefaultMailWatcher
import com.tencent.qqmail.model.mail.watcher.MailPluginFragmentWatcher
import com.tencent.qqmail.protocol.MailUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WWOssSetting
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkUtils
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.mail.api.IMail
import com.tencent.wework.foundation.api.logic.IProfile
import com.tencent.wework.foundation.api.model.IUser
import com.tencent.wework.launch.api.ILaunch
import com.tencent.wework.login.api.UserInfo
import moai.core.watcher.Watchers
import unnamed.Account
import unnamed.AccountManager
import unnamed.AccountProvider
import unnamed.BusinessAccount
import unnamed.DialogUtils
import unnamed.EnterpriseMgrProvider
import unnamed.LoginCallback
import unnamed.LoginResult
import unnamed.LoginUIHelper
import unnamed.MailLogReporter
import unnamed.MailPluginDefaultInfo
import unnamed.MailPluginManager
import unnamed.OldPluginHelper
import unnamed.OssStatHelper
import unnamed.ShakeDetector
import unnamed.StringUtil
import unnamed.ThreadUtil
import unnamed.TipStore

/**
 * 邮件插件入口 Fragment，根据默认邮箱账号状态切换展示的子页面。
 */
class MailPluginFragment : MailPluginBaseFragment() {

    /**
     * Non-null while a corp-init poll is scheduled or running. refreshFragment returns early when
     * this is set, so at most one poll chain exists at a time. It is cleared when polling stops or
     * in onDestroy.
     */
    private var pendingCorpInitCheck: Runnable? = null
    /**
     * One-shot flag set by accountListChangeWatcher and read by resolveFragmentForAccount. It is
     * reset only when that method reaches its second branch. If the empty-default-mail branch is
     * taken first, the flag stays set for a later refresh.
     */
    private var accountListChanged = false
    /**
     * Cleared by the first onResume callback that actually fires. The tab-click report in onResume
     * therefore happens once per fragment instance, while onHiddenChanged reports on every unhide.
     */
    private var needTabReport = true

    /**
     * Description: 默认邮箱变化后，重新主动解析当前该展示的业务页面，避免外壳仍保留旧 child fragment。
     */
    private val defaultMailWatcher: DefaultMailWatcher = object : DefaultMailWatcher {
        // Both the old and the new default mail are only logged. The refresh re-reads all state
        // itself, so these values do not steer anything.
        override fun onDefaultMailChanged(oldDefaultMail: String?, newDefaultMail: String?) {
            QMLog.f(
                "MailPluginFragment",
                " onDefaultMailChanged $oldDefaultMail $newDefaultMail"
            )
            // refreshFragment can replace child fragments, so it is posted to the main thread
            // whatever thread delivers the notification.
            ThreadUtil.runOnMainThread {
                refreshFragment()
            }
        }
    }

    private val accountListChangeWatcher: AccountListChangeWatcher =
        object : AccountListChangeWatcher {
            // Only a change for the vid at index 0 counts. When nowRefresh is false, only the flag
            // is set, and the reroute waits for the next refresh from any trigger, such as
            // onResume.
            override fun onChange(vid: Long, nowRefresh: Boolean) {
                QMLog.log(Log.INFO, "MailPluginFragment", "accountListChangeWatcher: $vid")
                if (vid == AccountManager.shareInstance().getVid(0)) {
                    setAccountListChanged(true)
                    if (nowRefresh) {
                        ThreadUtil.runOnMainThread {
                            refreshFragment()
                        }
                    }
                }
            }
        }

    private val accountStateWatcher: com.tencent.qqmail.model.mail.watcher.AccountStateWatcher =
        object : com.tencent.qqmail.model.mail.watcher.AccountStateWatcher {
            // accountId is not filtered. A state change of any account causes a full refresh.
            override fun onStateChange(accountId: Int, state: Int, tips: String?) {
                QMLog.log(
                    Log.INFO, "MailPluginFragment",
                    "account state change, accountId: $accountId" + ", state: $state, tips: $tips"
                )
                ThreadUtil.runOnMainThread {
                    this@MailPluginFragment.refreshFragment()
                }
            }
        }

    private val mailPluginFragmentWatcher: MailPluginFragmentWatcher =
        object : MailPluginFragmentWatcher {
            // Refreshes with no callback, so nothing runs after resolution.
            override fun onCheck() {
                ThreadUtil.runOnMainThread { this@MailPluginFragment.refreshFragment(null) }
            }
        }

    /**
     * Only showing (hidden == false) with an attached activity sets the colour. Hiding leaves the
     * status bar as it is.
     */
    private fun applyStatusBarStyle(hidden: Boolean) {
        if (!hidden && activity != null) {
            WwUtil.setStatusBarColor(
                activity?.window,
                WwUtil.getColor(R.color.mail_status_bar)
            )
        }
    }

    /**
     * Repairs a default mail account id that matches no account by switching it to the main
     * account. The id is left unchanged when getMainAccountId() is 0. Example: default 5, accounts
     * {3, 7}, main 3 gives a new default of 3. Default 7 is kept.
     */
    private fun restoreDefaultAccountId() {
        val defaultMailAccountID =
            QMSettingManager.sharedInstance().defaultMailAccountID
        val accountList = AccountManager.shareInstance().accountList
        var isDefaultInAccountIdList = false
        for (account in accountList) {
            if (defaultMailAccountID == account.getId()) {
                isDefaultInAccountIdList = true
            }
        }
        if (!isDefaultInAccountIdList && accountList.getMainAccountId() != 0) {
            QMLog.log(
                Log.INFO, "MailPluginFragment",
                "find InValid accountid $defaultMailAccountID,restore to ${accountList.getMainAccountId()}"
            )
            AccountManager.shareInstance().setDefaultAccountId(accountList.getMainAccountId())
        }
    }

    private fun logMailStatus() {
        QMLog.log(Log.INFO, "MailPluginFragment", printMailStatusInfo())
    }

    /**
     * Polls until corporate initialisation is over. Each run reloads user info without forcing a
     * refresh. If auto-login is possible, it stops polling, logs in and refreshes with the given
     * callback. If initialisation is still running, it reposts itself 3000 ms later. Otherwise it
     * just clears the field.
     */
    private fun scheduleCorpInitCheck(callback: FragmentCallback?) {
        val runnable: Runnable = object : Runnable {
            override fun run() {
                AccountProvider.get()
                    .getLoginUserInfoNoforceRefreshV2(
                        object : UserInfo.UserInfoLoadCallback {
                            override fun onUserInfoLoaded(
                                iUser: IUser?,
                                userInfo: UserInfo?
                            ) {
                                if (MailUtil.canAutoLogin()) {
                                    // The field is cleared before logging in, so the
                                    // refreshFragment call after login is not stopped by the
                                    // pending-poll check.
                                    pendingCorpInitCheck = null
                                    QMLog.log(
                                        Log.INFO,
                                        "MailPluginFragment",
                                        "refreshFragment check runnable autoLogin true"
                                    )
                                    MailPluginManager
                                        .autoLogin(object : LoginCallback {
                                            override fun onLogin(result: LoginResult?) {
                                                QMLog.log(
                                                    Log.INFO, "MailPluginFragment",
                                                    "refreshFragment autoLogin loginResult = ${result?.code} ${result?.msg}"
                                                )
                                                // Runs whatever the login result code is.
                                                // resolveFragmentForAccount then picks the page from
                                                // the resulting login state.
                                                refreshFragment(callback)
                                            }
                                        })
                                } else if (MailUtil.isCorpInitialising()) {
                                    QMLog.log(
                                        Log.INFO, "MailPluginFragment",
                                        "refreshFragment check runnable again"
                                    )
                                    // The repost goes through the field rather than this runnable.
                                    // Once onDestroy nulls the field, the chain ends at its next
                                    // run.
                                    pendingCorpInitCheck?.let { ThreadUtil.runOnMainThreadDelayed(it, 3000L) }
                                } else {
                                    pendingCorpInitCheck = null
                                }
                            }
                        }, true
                    )
            }
        }
        // The field must be assigned before the first post, because the runnable reposts itself
        // through pendingCorpInitCheck, and only while it is set.
        pendingCorpInitCheck = runnable
        // The first check waits the same 3000 ms as each later repost.
        ThreadUtil.runOnMainThreadDelayed(pendingCorpInitCheck!!, 3000L)
    }

    /**
     * 创建邮箱账号校验后的默认落地页：FolderLoadingFragment。
     */
    private fun createFolderLoadingFragment(): FolderLoadingFragment {
        val defaultMailAccountID =
            QMSettingManager.sharedInstance().defaultMailAccountID
        val folderLoadingFragment =
            FolderLoadingFragment(defaultMailAccountID)
        val arguments = Bundle()
        // Only children built by this helper carry this argument. The FolderLoadingFragment
        // instances constructed directly from an account id below get no arguments.
        arguments.putBoolean("first_inbox_all", true)
        folderLoadingFragment.setArguments(arguments)
        return folderLoadingFragment
    }

    /**
     * 根据当前账号状态与 fragment 类型，决定 refreshFragment 应展示哪个业务 Fragment。
     * 入口：[refreshFragment] 在拿到当前 child fragment 后调用。
     * 出口：返回目标 fragment；其类型与当前 fragment 不同时，由外层调用 replaceFragment。
     * 判定顺序：默认邮箱为空且禁止修改 > 账号列表变化 > 默认邮箱未登录 > 主账号状态。
     *
     * @param fragment 当前外壳上挂着的 child fragment
     * @return BaseFragment? 目标 fragment；当前 fragment 已合适时返回传入的 fragment
     * */
    fun resolveFragmentForAccount(
        fragment: BaseFragment?
    ): BaseFragment? {
        // main is read before the default id is repaired. restoreDefaultAccountId changes only the
        // default id, so main stays valid.
        val accountList = AccountManager.shareInstance().accountList
        val main = accountList.getMainAccount()
        restoreDefaultAccountId()
        QMLog.log(
            Log.INFO,
            "MailPluginFragment",
            " main account ${main?.getEmail()}" + " id ${main?.getId()}"
        )
        // Computed once, after the repair, so every branch below sees the repaired default.
        val isLogined = MailUtil.isDefaultMailLogin()
        if (StringUtil.isEmpty(MailUtil.getDefaultMail()) && MailUtil.shouldInterruptMailModify()
        ) {
            // Already on the right page: the empty body falls through to the keep-current checks
            // at the end.
            if (fragment is MailNotSupportFragment) {
            } else {
                QMLog.log(
                    Log.INFO,
                    "MailPluginFragment",
                    "email is invalid, go to MailNotSupportFragment"
                )
                return MailNotSupportFragment()
            }
        } else if (accountListChanged) {
            // Consumed before use, so one account-list change causes a single reroute.
            accountListChanged = false
            if (isLogined) {
                QMLog.log(
                    Log.INFO,
                    "MailPluginFragment",
                    "accountListChange change ,need to go FolderLoadingFragment"
                )
                // Returned even when a FolderLoadingFragment is already showing. refreshFragment
                // replaces only on a class change, so in that case nothing is swapped.
                return createFolderLoadingFragment()
            } else {
                if (fragment is LoginAccountFragment) {
                } else {
                    QMLog.log(
                        Log.INFO,
                        "MailPluginFragment",
                        "accountListChange change, go to LoginAccountFragment " + MailUtil.getDefaultMail()
                    )
                    return createLoginAccountFragment()
                }
            }
        } else if (!isLogined) {
            // A protocol page for account id 0 is returned at once and skips the trailing account
            // checks, which would otherwise reject it whenever the default id is not 0.
            if (fragment is com.tencent.qqmail.account.fragment.ProtocolFragment && fragment.accountId == 0) {
                QMLog.log(
                    Log.INFO, "MailPluginFragment",
                    "in ProtocolFragment,no account " + MailUtil.getDefaultMail()
                )
                return fragment
            }
            if (fragment is LoginAccountFragment) {
            } else {
                QMLog.log(
                    Log.INFO,
                    "MailPluginFragment",
                    "email config isChange, go to LoginAccountFragment " + MailUtil.getDefaultMail()
                )
                return createLoginAccountFragment()
            }
        } else if (main != null) {
            val al = AccountManager.shareInstance().accountList
            var sub: Account? = null
            // sub is the first account in the multi-main list whose id differs from main's. It
            // stays null when main is the only one.
            for (acc in al.getMultiMainAccountList()) {
                if (acc.getId() != main.getId()) {
                    sub = acc
                    break
                }
            }
            // When main.getInvalid() returns -11, this shows an error, deletes the account at vid
            // 0 and goes to a plain LoginAccountFragment, without the reset argument that
            // createLoginAccountFragment adds. If a login page is already shown, control falls
            // through to the trailing checks.
            if (main.getInvalid() == -11) {
                QMLog.log(
                    Log.INFO, "MailPluginFragment",
                    "email is delete,go to LoginAccountFragment"
                )
                LoginUIHelper.showLoginError(
                    activity, "",
                    String.format(
                        getString(R.string.mailplugin_mail_account_deleted_detail),
                        main.getEmail()
                    )
                )
                AccountManager.shareInstance().deleteAccount(
                    AccountManager.shareInstance().getVid(0)
                )
                if (fragment !is LoginAccountFragment) {
                    return LoginAccountFragment()
                }
            } else if ((((fragment == null || fragment is CorpInitLoadingMailFragment) ||
                        fragment is LoginAccountFragment) || fragment is MailNotSupportFragment) &&
                main.getInvalid() == 0
            ) {
                val accountList1 = AccountManager.shareInstance().accountList
                val UpdateMainAccount =
                    accountList1.getDefaultMailAccount()
                // The !! makes this branch throw a NullPointerException when the account list has
                // no default mail account.
                UpdateMainAccount!!.getId()
                QMLog.log(
                    Log.INFO, "MailPluginFragment",
                    "email is login, go to FolderLoadingFragment"
                )
                return createFolderLoadingFragment()
            } else if (main.isInvalidCredentials()) {
                // Already on a login or not-supported page: control falls through, so the current
                // page is kept unless the trailing checks reject it.
                if ((fragment !is LoginAccountFragment) &&
                    (fragment !is MailNotSupportFragment)
                ) {
                    QMLog.log(
                        Log.INFO, "MailPluginFragment",
                        ("email is forbidden or delete, go to MailNotSupportFragment, " +
                                "status: " + main.getInvalid())
                    )
                    return MailNotSupportFragment()
                }
            } else if (
                sub != null &&
                sub.isInvalidCredentials() &&
                fragment is MailListFragment &&
                fragment.isEditMode()
            ) {
                val defaultMailAccountID =
                    QMSettingManager.sharedInstance().defaultMailAccountID
                if (defaultMailAccountID != main.getId()) {
                    QMSettingManager.sharedInstance()
                        .setDefaultMailAccountID(main.getCorpId(), main.getId())
                }
                QMLog.log(
                    Log.INFO, "MailPluginFragment",
                    ("second account is forbid," +
                            "${sub.getEmail()}" + " ${sub.getInvalid()}")
                )
                return FolderLoadingFragment(main.getId())
            } else {
                // The cover page check is skipped while a protocol page is showing, so that page
                // is not replaced under the user.
                if (OldPluginHelper.shouldShowCoverPage(0) &&
                    (fragment !is com.tencent.qqmail.account.fragment.ProtocolFragment)
                ) {
                    QMLog.log(
                        Log.INFO, "MailPluginFragment",
                        "need to go FolderLoadingFragment ,maybe in AgentProtocolGuideFragment "
                    )
                    return FolderLoadingFragment(
                        QMSettingManager.sharedInstance()
                            .defaultMailAccountID
                    )
                }
            }
        }
        // The trailing checks keep the current fragment unless it shows an account that no longer
        // fits. Any break falls through to a FolderLoadingFragment for the default id. Example: an
        // AccountSettingFragment for account 7 while the default is 9 breaks, returns
        // FolderLoadingFragment(9), and refreshFragment swaps it in because the class differs.
        val hasMail = fragment is MailListFragment
        do {
            // For a mail list, only the login state of its account is checked. Unlike the protocol
            // and settings pages, it is not compared with the default id.
            if (hasMail && !MailUtil.isLoginAccount((fragment as MailListFragment).accountId)) {
                break
            }
            if ((fragment is com.tencent.qqmail.account.fragment.ProtocolFragment) &&
                fragment.accountId != QMSettingManager.sharedInstance()
                    .defaultMailAccountID
            ) {
                break
            }
            if (fragment is AccountSettingFragment) {
                if (fragment.accountId != QMSettingManager.sharedInstance()
                        .defaultMailAccountID
                ) {
                    break
                }
            }
            // Even a valid mail list is sent to folder loading while
            // OldPluginHelper.shouldShowCoverPage(0) holds.
            if (hasMail &&
                OldPluginHelper.shouldShowCoverPage(0)
            ) {
                QMLog.log(
                    Log.INFO, "MailPluginFragment",
                    "need to go FolderLoadingFragment2 ,maybe in AgentProtocolGuideFragment "
                )
                return FolderLoadingFragment(
                    QMSettingManager.sharedInstance()
                        .defaultMailAccountID
                )
            }
            return fragment
        } while (false)
        QMLog.log(
            Log.INFO, "MailPluginFragment",
            "need to go FolderLoadingFragment ,maybe account change "
        )
        // Reached only through a break above.
        return FolderLoadingFragment(
            QMSettingManager.sharedInstance()
                .defaultMailAccountID
        )
    }

    /**
     * Builds the exmail login page with the reset-default-email flag. The only other login pages
     * in this class, in createFragment and the -11 branch, are built without it.
     */
    private fun createLoginAccountFragment(): BaseFragment {
        val loginAccountFragment = LoginAccountFragment(
            com.tencent.qqmail.account.model.AccountType.exmail
        )
        val arguments = Bundle()
        arguments.putBoolean("arg_reset_default_email", true)
        loginAccountFragment.setArguments(arguments)
        return loginAccountFragment
    }

    /**
     * Gathers the default-mail and corp-mail flags into one multi-line string for logging.
     * trimIndent strips the shared indentation, and every call re-queries all sources.
     */
    private fun printMailStatusInfo(): String {
        val defaultAlias = MailUtil.getDefaultMail()
        val defaultMailLogined = MailUtil.isDefaultMailLogin()
        val defaultCorpMail = unnamed.MailConfigProvider.get().GetCorpDefaultMail()
        val isCancel = IMail.get().isCorpMailCanceled()
        val isCorpAvailabel = IMail.get().isCorpMailAvailabel()
        val isCorpMail = IMail.get().isCorpMail()
        val isMailValid = IMail.get().isMailValid()
        val isMailDisableEdit = MailUtil.shouldInterruptMailModify()
        val interruptMailModify = EnterpriseMgrProvider.get()
            .shouldInterruptMailModify()
        val profile = IProfile.get()
        return "mailStatusInfo: ${
            """
            defaultAlias: $defaultAlias,
            defaultMailLogined: $defaultMailLogined
            defaultCorpMail:$defaultCorpMail,
            isCancel:$isCancel,
            isCorpAvailabel:$isCorpAvailabel,
            isCorpMail:$isCorpMail,
            isMailValid:$isMailValid,
            isMailDisableEdit: $isMailDisableEdit
            shouldInterruptMailModify:$interruptMailModify
            bizuin: ${profile.userInfo.bizuin}
        """.trimIndent()
        }"
    }

    /**
     * Central re-resolution point. During a shake, nothing happens and the callback is never
     * called. Otherwise, once user info is loaded, it starts polling while corporate
     * initialisation blocks auto-login on a connected network. In every other case it resolves a
     * target and swaps the child when the classes differ.
     */
    fun refreshFragment(callback: FragmentCallback? = null) {
        // 抖动期间跳过刷新
        if (ShakeDetector.isShakeWithin1000ms(hashCode())) {
            QMLog.log(
                Log.INFO, "MailPluginFragment",
                "refreshFragment in shake"
            )
            return
        }
        QMLog.log(Log.INFO, "MailPluginFragment", "refreshFragment")
        AccountProvider.get().getLoginUserInfoV2(
            object : UserInfo.UserInfoLoadCallback {
                override fun onUserInfoLoaded(iUser: IUser?, userInfo: UserInfo?) {
                    QMLog.log(Log.INFO, "MailPluginFragment", "refreshLoginUser")

                    if (QMNetworkUtils.isNetworkConnected() && MailUtil.isCorpInitialising()
                        && (!MailUtil.canAutoLogin())
                    ) {
                        QMLog.log(
                            Log.INFO, "MailPluginFragment",
                            "refreshFragment createCorpInitCheckRunnable"
                        )
                        // A poll is already pending, so this call's callback is dropped. The
                        // pending poll keeps the callback from the call that scheduled it.
                        val handler = pendingCorpInitCheck
                        if (handler != null) {
                            return
                        }
                        scheduleCorpInitCheck(callback)
                    } else {
                        QMLog.log(Log.INFO, "MailPluginFragment", "refreshFragment MailUtil.isCorpInitialising = false")
                        logMailStatus()
                        val currentChild = getCurrentChildFragment()
                        // Without a current child, or when resolution returns null, nothing is
                        // replaced and the callback is not called.
                        if (currentChild != null) {
                            val resolvedFragment =
                                resolveFragmentForAccount(currentChild)
                            if (resolvedFragment != null) {
                                if (resolvedFragment.javaClass !=
                                    currentChild.javaClass
                                ) {
                                    QMLog.log(
                                        android.util.Log.INFO,
                                        "MailPluginFragment",
                                        "replace new fragment"
                                    )
                                    currentChild.replaceFragment(
                                        resolvedFragment
                                    )
                                }
                                if (callback != null) {
                                    // The callback receives the child that was current before any
                                    // replacement, not resolvedFragment.
                                    callback.onFragmentReady(currentChild)
                                }
                            }
                        }
                    }
                }
            },
            true
        )
    }

    /**
     * Lets the list watcher arm the one-shot reroute in resolveFragmentForAccount.
     */
    fun setAccountListChanged(accountListChanged: Boolean) {
        this.accountListChanged = accountListChanged
    }

    /**
     * Picks the first child. The corp-init loading page is shown when the network is up, the
     * default mail is not logged in, initialisation is running and auto-login is impossible.
     * Otherwise the default id is repaired, and the folders load if a main account exists, or else
     * a plain exmail login page is shown.
     */
    override fun createFragment(): BaseFragment {
        QMLog.log(Log.INFO, "MailPluginFragment", "initializeFragment $this")
        if (QMNetworkUtils.isNetworkConnected() && !MailUtil.isDefaultMailLogin() &&
            MailUtil.isCorpInitialising() && (!MailUtil.canAutoLogin())
        ) {
            return CorpInitLoadingMailFragment()
        }
        logMailStatus()
        restoreDefaultAccountId()
        val accountList = AccountManager.shareInstance().accountList
        return if (accountList.getMainAccount() != null) {
            createFolderLoadingFragment()
        } else {
            LoginAccountFragment(
                com.tencent.qqmail.account.model.AccountType.exmail
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom enter animation applies only inside MailTabActivity.
        if (activity is com.tencent.qqmail.fragment.base.MailTabActivity) {
            overrideEnterAnim(R.anim.mail_plugin_enter)
        }
        applyStatusBarStyle(false)
        MailUtil.refreshEmailEditable()
        // Starts loading login user info early, with no callback. Later refreshes load it again
        // through their own callbacks.
        AccountProvider.get().getLoginUserInfoV2(null, true)
        // Each of the four binds here is paired with an unbind in onDestroy. Without that, the
        // watchers would keep calling refreshFragment on a destroyed fragment.
        Watchers.bind(accountStateWatcher, true)
        Watchers.bind(this.mailPluginFragmentWatcher, true)
        Watchers.bind(accountListChangeWatcher, true)
        Watchers.bind(defaultMailWatcher, true)
        MailLogReporter.reportMainAccountClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a queued poll. Nulling the field also stops a run that is already in flight from
        // reposting itself.
        ThreadUtil.removeCallbacks(pendingCorpInitCheck)
        pendingCorpInitCheck = null
        Watchers.bind(accountStateWatcher, false)
        Watchers.bind(this.mailPluginFragmentWatcher, false)
        Watchers.bind(accountListChangeWatcher, false)
        Watchers.bind(defaultMailWatcher, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        applyStatusBarStyle(hidden)
        // Hiding only calls hasContentView. The status bar style is left alone.
        if (hidden) {
            hasContentView()
        } else {
            refreshFragment(object : FragmentCallback {
                override fun onFragmentReady(fragment: Fragment?) {
                    val defaultMailAccountID =
                        QMSettingManager.sharedInstance()
                            .defaultMailAccountID
                    // The background sync is skipped while the child is a login page. fragment is
                    // the child from before any replacement made by this refresh.
                    if (!(fragment is LoginAccountFragment)) {
                        QMLog.log(
                            Log.INFO, "MailPluginFragment",
                            "onHiddenChanged " + hidden + ", sync account id: "
                                    + defaultMailAccountID
                        )
                        ThreadUtil.runInBackground(HiddenChangeAction.INSTANCE)
                    }
                    val account =
                        AccountManager.shareInstance().accountList
                            .getAccountById(defaultMailAccountID)
                    if (account != null) {
                        if (account is BusinessAccount) {
                            OssStatHelper.reportItemDefault(
                                WWOssSetting.Bussinessmailbox_bussiness_tabclick.name
                            )
                        } else {
                            OssStatHelper.reportItemDefault(
                                WWOssSetting.Bussinessmailbox_member_tabclick.name
                            )
                        }
                    }
                }
            })
        }
        QMLog.log(Log.INFO, "MailPluginFragment", "onHiddenChanged " + hidden)
    }

    /**
     * Inside MailTabActivity, pausing counts as being hidden, so the same hide path and log run.
     */
    override fun onPause() {
        super.onPause()
        if (activity is com.tencent.qqmail.fragment.base.MailTabActivity) {
            onHiddenChanged(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Captured before the refresh. The tab report and the tip below use this id even if
        // resolution later repairs or resets the default.
        val defaultAccountId =
            QMSettingManager.sharedInstance().defaultMailAccountID
        // Unread counts are cleared only when the plugin is the current tab and at least one
        // account exists.
        if (ILaunch.get().isMailPluginTab()) {
            if (AccountManager.shareInstance().accountList.hasAccount()) {
                QMLog.log(
                    Log.INFO, "MailPluginFragment",
                    " clear unread count when mail plugin fragment on resume"
                )
                MailPluginUnreadHelper.clearUnreadCount()
            }
        }
        refreshFragment(object : FragmentCallback {
            override fun onFragmentReady(fragment: Fragment?) {
                // needTabReport is cleared only here. If no callback fires (shake, polling, no
                // child), the report is tried again on the next resume.
                if (needTabReport) {
                    needTabReport = false
                    val account = AccountManager.shareInstance().accountList
                        .getAccountById(defaultAccountId)
                    if (account != null) {
                        if (account is BusinessAccount) {
                            OssStatHelper.reportItemDefault(
                                WWOssSetting.Bussinessmailbox_bussiness_tabclick.name
                            )
                        } else {
                            OssStatHelper.reportItemDefault(
                                WWOssSetting.Bussinessmailbox_member_tabclick.name
                            )
                        }
                    }
                }
            }
        })
        val tipStr = TipStore.getTip(defaultAccountId)
        if (tipStr.length > 0) {
            // The tip is removed before the alert is shown, so each stored tip is shown once.
            TipStore.removeTip(defaultAccountId)
            DialogUtils.showAlert(requireActivity(), "", tipStr)
        }
    }

    override fun onStop() {
        super.onStop()
        logMailStatus()
    }

    override fun showFragment() {
        super.showFragment()
        // Reports the same main-account click as onCreate, this time each time the fragment is
        // shown.
        MailLogReporter.reportMainAccountClick()
    }

    /**
     * Used by onResume and onHiddenChanged to act once the child for this refresh is settled. It
     * is called only on the non-polling path.
     */
    interface FragmentCallback {
        /**
         * Description: 刷新完成后回调当前 child fragment。
         */
        fun onFragmentReady(fragment: Fragment?)
    }
}
