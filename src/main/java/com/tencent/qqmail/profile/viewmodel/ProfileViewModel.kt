/*
 * Keeps a list of per-account display entries (icon path, display name, icon file time) and a
 * selected account, from which `profileInfo` is derived through the repository. `loadData` builds
 * the entries from the account manager, selects the default mail account, then issues network
 * refreshes for every account's icon and nickname. Refresh results come back through the two
 * watcher objects or a compose-data callback. These edit the entries in place and re-post the same
 * list so observers are notified. Callers pair `startWatching` with `unbindWatchers` to add and
 * remove the watchers from `QMWatcherCenter`.
 */
package com.tencent.qqmail.profile.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.qqmail.activity.contacts2.model.ProfileInfo
import com.tencent.qqmail.model.mail.QMComposeDataManager
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.mail.watcher.QMWatcherCenter
import com.tencent.qqmail.model.mail.watcher.SyncNickWatcher
import com.tencent.qqmail.model.mail.watcher.SyncPhotoWatcher
import com.tencent.qqmail.model.protocol.XMailPrivateProtocolManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.PhotoSyncContentReq
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.AccountManager
import unnamed.AccountUIInfo
import unnamed.Account
import unnamed.FileUtil
import unnamed.ProfileInfoRepository2
import unnamed.ContactUtil

class ProfileViewModel(
    context: Context
) : ViewModel() {

    val profileRepository = ProfileInfoRepository2()
    val accountUIList = MutableLiveData<List<AccountUIInfo>>()
    val selectedAccount = MutableLiveData<Account>()

    /**
     * Each new `selectedAccount` value swaps the source to the repository's LiveData for that
     * account, so the profile info follows the selection.
     */
    val profileInfo: LiveData<ProfileInfo> = Transformations.switchMap(selectedAccount) { account ->
        profileRepository.getProfileInfo(account)
    }

    private val nickWatcher: SyncNickWatcher = object : SyncNickWatcher {
        override fun onError(accountId: Int, email: String) {
            QMLog.log(Log.ERROR, "ProfileViewModel", "sync nick err : $email")
        }

        override fun onSuccess(accountId: Int, nickname: String) {
            // Returns early if `loadData` has not filled the list yet, so a nickname that arrives
            // first is dropped.
            val list = accountUIList.value ?: return
            var updated = false
            for (info in list) {
                // Entries are matched by account id, and only a changed nickname counts, so an
                // unchanged name does not re-emit.
                if (info.account.id == accountId && nickname != info.name) {
                    info.name = nickname
                    updated = true
                }
            }
            if (updated) {
                // The same list instance is set again, because its entries were changed in place;
                // setValue still notifies observers and is only valid on the main thread.
                accountUIList.value = list
            }
        }
    }

    private val photoWatcher: SyncPhotoWatcher = object : SyncPhotoWatcher {
        override fun onSuccess(emails: List<String>) {
            val list = accountUIList.value ?: return
            var updated = false
            for (info in list) {
                val account = info.account
                // Entries are matched by email, so every entry whose email is in the synced batch
                // gets its icon path re-read.
                if (emails.contains(account.email)) {
                    val accountIcon = QMSettingManager.sharedInstance().getAccountIcon(
                        account.email, PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_LOW.value
                    )
                    info.url = accountIcon
                    // If the icon file is missing, the previous `urlLastTime` is kept rather than
                    // reset.
                    if (FileUtil.fileExists(accountIcon)) {
                        info.urlLastTime = File(accountIcon).lastModified()
                    }
                    updated = true
                }
            }
            if (updated) {
                accountUIList.value = list
            }
        }

        override fun onError(error: QMNetworkError) {
            QMLog.log(Log.INFO, "ProfileActivity", "syncPhotoWatcher error ")
        }
    }

    fun loadData() {
        viewModelScope.launch {
            val accountManager = AccountManager.shareInstance()
            val accountList = accountManager.accountList
            val list = mutableListOf<AccountUIInfo>()
            for (account in accountList) {
                val nick = ContactUtil.getDisplayName(account)
                val accountIcon = QMSettingManager.sharedInstance()
                    .getAccountIcon(account.email, PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_LOW.value)
                // Stays 0 when no icon file exists on disk yet.
                var urlLastTime = 0L
                if (FileUtil.fileExists(accountIcon)) {
                    urlLastTime = File(accountIcon).lastModified()
                }
                list.add(AccountUIInfo(account, accountIcon, nick, urlLastTime))
            }
            accountUIList.value = list
            // Setting the selection here triggers the `profileInfo` switchMap for the default
            // account.
            selectedAccount.value = accountList.defaultMailAccount
            // Refresh icons and nicknames from the network for every account
            async {
                for (info in list) {
                    XMailPrivateProtocolManager.loadEmailIcon(info.account.email)
                    // Accounts on a supported protocol get their name refreshed by the
                    // compose-data callback; others go through `syncEmailNickname`, whose result
                    // reaches `nickWatcher`.
                    if (info.account.isSupportedProtocol()) {
                        QMComposeDataManager.sharedInstance()
                            .loadComposeDataThroughNetwork(
                                info.account.id,
                                {
                                    // Re-reads the display name after compose data loads and
                                    // re-posts the shared list only if it changed.
                                    val name = info.name
                                    val displayName = ContactUtil.getDisplayName(info.account)
                                    if (name != displayName) {
                                        info.name = displayName
                                        accountUIList.value = list
                                    }
                                },
                                { }
                            )
                    } else {
                        XMailPrivateProtocolManager.syncEmailNickname(info.account.id, info.account.email)
                    }
                }
            }
        }
    }

    fun unbindWatchers() {
        QMWatcherCenter.bindSyncPhotoWatcher(photoWatcher, false)
        QMWatcherCenter.bindSyncNickWatcher(nickWatcher, false)
    }

    fun startWatching() {
        // Loads before binding, so the watchers have entries to update once results start
        // arriving.
        loadData()
        QMWatcherCenter.bindSyncPhotoWatcher(photoWatcher, true)
        QMWatcherCenter.bindSyncNickWatcher(nickWatcher, true)
    }
}
