/*
 * Shows a loading screen until the inbox folder can be found locally, then replaces itself with a
 * mail list or an agent protocol guide. It does this for one account, or for every multi-main
 * account in combined-inbox mode. initDataSource fixes which account ids are watched, and
 * refreshData may log the main account in before calling checkFolder. checkFolder either starts a
 * background sync or navigates away. The sync watcher calls refreshData again on the main thread
 * when a sync for a watched account ends or fails, so checkFolder repeats until folders appear or
 * the retry limit is reached.
 */
package com.tencent.qqmail.account.fragment

import com.tencent.wework.launch.WwMainActivity
import android.os.Bundle
import android.util.Log
import android.view.View

import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.fragment.base.BaseFragment
import com.tencent.qqmail.fragment.base.MailFragment
import com.tencent.qqmail.fragment.base.MailTabActivity
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.maillist.fragment.MailListFragment
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.mail.watcher.SyncWatcher
import com.tencent.qqmail.protocol.MailUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.view.QMBaseView
import com.tencent.qqmail.view.QMContentLoadingView
import com.tencent.wework.foundation.model.pb.MailConfig

import moai.core.watcher.Watchers

import unnamed.AccountFragment
import unnamed.AccountManager
import unnamed.IntMapCache
import unnamed.BizLoginCallback
import unnamed.LoginResult
import unnamed.OldPluginHelper
import unnamed.OssStatHelper
import unnamed.ResourceIds25
import unnamed.StringResourceIds
import unnamed.ThreadUtil2

/**
 * accountId 0 means unset, in which case it can be restored from saved arguments; fromToggle
 * enables the main-account ticket check in refreshData.
 */
class FolderLoadingFragment @JvmOverloads constructor(accountId: Int = 0, private val fromToggle: Boolean = false) : MailFragment(false) {

    var accountId = accountId
        private set

    /**
     * Upper bound on automatic syncs started while inbox folders are missing; past it, checkFolder
     * shows the failure tip with a manual retry instead.
     */
    private val MAX_INIT_SYNC_COUNT : Int = 5
    /**
     * Shared between checkFolder on the main thread and the background sync task that increments
     * it; checkFolder resets it to 0 once every inbox id is found.
     */
    private var initSyncCount : Int = 0;

    private lateinit var contentLoadingView : QMContentLoadingView
    /**
     * Combined-inbox mode flag, set only in initDataSource and read by checkFolder and syncMail.
     */
    private var inboxAll = false
    /**
     * Account ids whose sync events trigger refreshData: just accountId normally, every multi-main
     * account id in combined mode.
     */
    val accountIdList = arrayListOf<Int>();

    private val syncWatcher = object : SyncWatcher {
        override fun onError(aid: Int, error: QMNetworkError) {
            QMLog.log(
                Log.ERROR,
                TAG,
                "syncWatcher error, id: $aid"
            )
            // Events for other accounts are ignored; a failed sync still re-runs the check, so
            // checkFolder either retries or shows the failure tip.
            if (this@FolderLoadingFragment.accountIdList.contains(aid)) {
                runOnMainThread(Runnable { refreshData() })
            }
        }

        override fun onSuccess(aid: Int) {
            QMLog.log(
                Log.INFO,
                TAG,
                "syncWatcher success, id: $aid"
            )

        }

        override fun onSyncEnd(aid: Int, update: Boolean) {
            QMLog.log(Log.INFO, TAG, "syncWatcher end, id:$aid")

            if (this@FolderLoadingFragment.accountIdList.contains(aid)
            ) {
                // refreshData touches views and may navigate, so it is posted to the main thread.
                runOnMainThread(Runnable { refreshData() })
                QMLog.log(Log.INFO, TAG, "syncWatcher end")
            }
        }

        override fun onSyncBegin(aid: Int, update: Boolean) {
        }
    }

    override fun onRestoreSavedArguments(savedArguments: Bundle) {
        super.onRestoreSavedArguments(savedArguments)
        // A non-zero id passed to the constructor takes precedence over the saved one.
        if (accountId == 0) {
            accountId = savedArguments.getInt(ACCOUNT_ID_KEY)
        }
    }

    override fun refreshData(): Int {
        //主账号没有ticket时，先登录，登录回调后再检查文件夹
        if (fromToggle && MailUtil.getLoginVersion() == 1) {
            QMLog.log(Log.INFO, TAG, "toggle account to check ticket")
            val accountList = AccountManager.shareInstance().accountList
            val mainAccount = accountList.getMainAccount()
            // Only a main account that is an AccountFragment with a null or empty ticket is logged
            // in here; in every other case the folder check runs at once.
            if (mainAccount != null && (mainAccount.getTicket().isNullOrEmpty()) && mainAccount is AccountFragment) {
                QMLog.log(Log.INFO, TAG, "mainAccount ${mainAccount.getId()} has no ticket")
                mainAccount.login(object : BizLoginCallback {
                    override fun loginSuccess() {
                    }

                    override fun loginFail() {
                    }

                    override fun onLoginCallBack(loginResult3: LoginResult?) {
                        QMLog.log(Log.INFO, TAG, "onLoginCallBack checkFolder")
                        // Only this callback drives the folder check; loginSuccess and loginFail
                        // do nothing.
                        runOnMainThread(Runnable { checkFolder() })
                    }
                })
                // 0 signals that no navigation happened yet; checkFolder runs later from the login
                // callback.
                return 0;
            }
        }
        QMLog.log(Log.INFO, TAG, "only check folder")
        return checkFolder();
    }

    override fun getStyle(): BaseFragment.Style? {
        return defaultStyle
    }

    override fun createBaseView(params: QMBaseFragment.ViewHolder?): QMBaseView {
        val createView = super.createBaseView(params)
        // This view hosts both the loading state and the failure tip that checkFolder shows, so it
        // must exist before checkFolder runs.
        this.contentLoadingView = createView.addListEmptyView()
        this.contentLoadingView.showLoading(true)
        return createView
    }

    override fun initDataSource() {
        super.initDataSource()
        val isFirstInboxAll = arguments?.getBoolean("first_inbox_all",  false) ?: false
        val mainAccounts = AccountManager.shareInstance().accountList.multiMainAccountList
        val signalAccount = mainAccounts
                .find { account -> account.isInvalidCredentials }
        // Combined mode needs the first_inbox_all argument, at least two multi-main accounts and
        // none with invalid credentials; e.g. two valid accounts turn it on, while three accounts
        // with one invalid keep single-account mode.
        if (isFirstInboxAll && mainAccounts.size >= 2 && signalAccount == null) {
            inboxAll = true
        }
        if (inboxAll) {
            val accountList = AccountManager.shareInstance().accountList
            for (account in accountList.multiMainAccountList) {
                accountIdList.add(account.getId())
            }
        } else {
            accountIdList.add(accountId)
        }
    }

    override fun onBindEvent(toBind: Boolean) {
        Watchers.c(syncWatcher, toBind)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        (activity as? WwMainActivity)?.setBottomTabVisible(false)
        this.topBar.showLoadingView()
        this.topBar.getButton(1)?.setVisibility(View.GONE)
        if (activity is MailTabActivity) {
            this.topBar.setButton(1, ResourceIds25.topBarButton, 0)
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // A zero id is not saved, so restoring reads getInt's default of 0 and keeps the
        // fragment's own value.
        if (accountId != 0) {
            bundle.putInt(ACCOUNT_ID_KEY, accountId)
        }
    }

    private val defaultStyle: BaseFragment.Style
        get() = QMBaseFragment.DEFAULT_STYLE

    /**
     * Returns 1 after replacing this fragment and 0 while waiting for a sync or showing the tip.
     * Example: in combined mode with three accounts where one inbox id is missing, the map holds 2
     * entries and 2 < 3. A sync then starts if fewer than five have been counted; otherwise the
     * tip appears.
     */
    private fun checkFolder(): Int {
        QMLog.log(Log.INFO, TAG, "checkFolder $accountId")

        val size = if (inboxAll) AccountManager.shareInstance().accountList.multiMainAccountList.size else 1
        val hashMap = HashMap<Int, Int>()

        if (inboxAll) {
            val accountList = AccountManager.shareInstance().accountList
            for (account in accountList.multiMainAccountList) {
                val tempInboxId = getInboxFolderId(account.getId())
                if (tempInboxId > 0) {
                    hashMap[account.getId()] = tempInboxId
                }
            }
        } else {
            val inboxFolderId = getInboxFolderId(accountId)
            if (inboxFolderId > 0) {
                hashMap[accountId] = inboxFolderId
            }
        }
        if (hashMap.size < size && this.initSyncCount < MAX_INIT_SYNC_COUNT) {
            QMLog.log(Log.WARN, TAG, "no folders and reload, initSyncCount = " + this.initSyncCount)
            syncMail()
            return 0
        } else if (hashMap.size < size) {
            QMLog.log(Log.WARN, TAG, "no folders retry MAX_INIT_SYNC_COUNT")
            this.topBar.hideLoadingView()
            // Tapping starts another sync without resetting the counter, so each later check that
            // still misses folders comes straight back to this tip.
            this.contentLoadingView.showTips(StringResourceIds.loadFolderFailed,
                    View.OnClickListener { syncMail() })
            return 0
        }
        // When folders were present on the first check, one sync still runs to refresh mail; after
        // syncs that made the folders appear, no extra sync is started.
        if (this.initSyncCount == 0) {
            syncMail()
        }
        this.initSyncCount = 0

        // Both 1 and 0 from the guide state open the guide; only -1 goes on to the mail list.
        if (getAgentProtocolGuideState() >= 0) {
            replaceFragment(this, AgentProtocolGuideFragment(accountId, ""))
        } else if (inboxAll) {
            QMLog.log(Log.INFO, TAG, "goTo inboxall MailListFragment:$accountId")
            val folder = QMFolderManager.sharedInstance().findFolder(-1, false)
            // Folder id -1 is looked up as the combined inbox; if it is not found, this account's
            // inbox id is used, or 0 when the map has no entry for accountId.
            replaceFragment(this, MailListFragment(accountId, if (folder != null) folder.id else hashMap[accountId]?:0))
        } else {
            QMLog.log(Log.INFO, TAG, "goTo MailListFragment:$accountId")
            replaceFragment(this, MailListFragment(accountId, hashMap[accountId]?:0))
        }
        return 1
    }

    private fun getInboxFolderId(id: Int): Int {
        // A cached non-zero id skips the folder manager lookup; either way the id is returned only
        // when a folder for it exists, otherwise 0, which checkFolder treats as missing.
        var folderId = IntMapCache.getValue(id)
        if (folderId == 0) {
            folderId = QMFolderManager.sharedInstance().getInboxFolderId(id)
        }
        val folder = QMFolderManager.sharedInstance().getFolder(folderId)
        return if (folderId != 0 && folder != null) folderId else 0
    }

    // 1：进入引导页，0：试用邮箱进入引导页，-1：不进入
    private fun getAgentProtocolGuideState(): Int {
        val useWeCom = QMSettingManager.sharedInstance().getUseWeCom(AccountManager.shareInstance().getAccount(accountId))
        if (useWeCom) {
            QMLog.log(Log.INFO, TAG, "isInAgentProtocolGuide usewecom $accountId")
            return -1
        }
        val oldPluginHelper = OldPluginHelper
        // The report runs on every call that passes the WeCom check, before the silent-login and
        // cover-page checks.
        reportOldMail(OldPluginHelper.getProtocolInfo())

        // Silent login wins over the cover page when both would apply.
        if (oldPluginHelper.checkSilentLogin(accountId)) {
            return 1
        }
        return if (oldPluginHelper.shouldShowCoverPage(accountId)) {
            QMLog.log(Log.INFO, TAG, "isInAgentProtocolGuide true for isProbationalMail")
            0
        } else {
            -1
        }
    }

    private fun reportOldMail(protocolInfo: MailConfig.MailConfigInfo) {
        // Reported at most once per account, because the flag set at the end blocks later calls
        // even when no branch matched.
        if (QMSettingManager.sharedInstance().isForbidReportOldMail(accountId)) {
            return
        }
        val isGmail = OldPluginHelper.isGmailAccount(protocolInfo.emailAddress)
        // Checks run in order: a missing address first, then type 1 as IMAP and types 3 or 4 as
        // POP for non-Gmail addresses, then any Gmail address; a non-Gmail address of another type
        // reports nothing.
        if (protocolInfo.emailAddress.isNullOrEmpty()) {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.Blacklist_MailCollection_BottomUp_OldMail_None.name)
        } else if (protocolInfo.type == 1 && !isGmail) {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.Blacklist_MailCollection_BottomUp_OldMail_IMAP.name)
        } else if ((protocolInfo.type == 3 || protocolInfo.type == 4) && !isGmail) {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.Blacklist_MailCollection_BottomUp_OldMail_POP.name)
        } else if (isGmail) {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.Blacklist_MailCollection_BottomUp_OldMail_PersonalMail.name)
        }
        QMSettingManager.sharedInstance().setForbidReportOldMail(accountId, true)
    }

    private fun syncMail() {
        ThreadUtil2.runInBackground(Runnable {
            if (inboxAll) {
                QMMailManager.sharedInstance().syncAll()
            } else {
                QMMailManager.sharedInstance().sync(accountId)
            }
            // The count rises only after sync or syncAll returns on the background thread.
            initSyncCount++
        })
    }

    companion object {
        private val TAG: String = FolderLoadingFragment::class.java.simpleName
        val ACCOUNT_ID_KEY: String = "accountid"
    }
}
