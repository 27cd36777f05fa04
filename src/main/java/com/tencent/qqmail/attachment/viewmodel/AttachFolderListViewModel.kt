/*
 * Tracks, in LiveData for observers, the set of account ids whose attachment folder is locked. The
 * set is built lazily on first access from accounts that have a supported protocol and a stored
 * lock status. setAccountLocked then edits that same set in place and passes it to m only when
 * membership actually changes.
 */
package com.tencent.qqmail.attachment.viewmodel

import com.tencent.qqmail.search.m
import unnamed.p
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.tencent.qqmail.attachment.model.LockInfo
import com.tencent.qqmail.model.mail.QMSettingManager
import unnamed.AccountManager

/**
 * 附件文件夹列表的 ViewModel
 */
class AttachFolderListViewModel(application: Application) : AndroidViewModel(application) {

    private val lockLiveData: Lazy<MutableLiveData<HashSet<Int>>> = lazy {
        MutableLiveData<HashSet<Int>>().apply {
            HashSet<Int>().also {
                p(it)
                for (lockInfo in getLockInfoList()) {
                    it.add(lockInfo.accountId)
                }
            }
        }
    }

    fun getLockLiveData(): MutableLiveData<HashSet<Int>> = lockLiveData.value

    /**
     * Adding an id already in the set, or removing one that is absent, leaves the set untouched
     * and makes no call to m.
     */
    fun setAccountLocked(accountId: Int, locked: Boolean) {
        val value = getLockLiveData().value!!
        if (locked) {
            if (!value.contains(accountId)) {
                value.add(accountId)
                getLockLiveData().m(value)
            }
        } else {
            if (value.contains(accountId)) {
                value.remove(accountId)
                getLockLiveData().m(value)
            }
        }
    }

    /**
     * Each LockInfo carries the account id, 0 and the email. Accounts with an unsupported protocol
     * are skipped even if a lock status is stored.
     */
    fun getLockInfoList(): ArrayList<LockInfo> {
        val lockInfoList = ArrayList<LockInfo>()
        val accountList = AccountManager.shareInstance().accountList
        for (account in accountList) {
            if (account.isSupportedProtocol) {
                if (QMSettingManager.sharedInstance().getAttachFolderLockStatus(account.id)) {
                    lockInfoList.add(LockInfo(account.id, 0, account.email))
                }
            }
        }
        return lockInfoList
    }

}
