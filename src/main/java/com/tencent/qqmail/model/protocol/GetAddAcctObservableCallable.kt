/*
 * Builds, when called, the observable that adds the account with the given id, so the account
 * lookup happens at subscription time. XMail accounts wrap the add in requestWithAutoRefreshAll,
 * and other accounts are added directly. The exception is qq.com addresses without protocol
 * support, which are refused with false.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.utilities.log.QMLog

import java.util.concurrent.Callable

import unnamed.AccountManager
import io.reactivex.ObservableSource
import io.reactivex.Observable
import unnamed.VidAccountManager
import unnamed.XMailAccount

class GetAddAcctObservableCallable(private val id: Int): Callable<ObservableSource<out Boolean>> {
    override fun call(): ObservableSource<out Boolean> {
        return AccountManager.shareInstance().getAccountList().getAccountById(id).let { account ->
            if (account != null) {
                QMLog.log(4, "XMailPrivateProtocolManager", "start addAccount ${account.email}")
                (if (account is XMailAccount) {
                    account
                        .requestWithAutoRefreshAll {
                            QMLog.log(4, "XMailPrivateProtocolManager", "before addAccount ${account.email}")
                            VidAccountManager.vidNetDataSource.addAccount(account)
                        }
                } else {
                    // The safe call with == true treats a null email as not qq.com, so such an
                    // account goes on to addAccount.
                    if (account.email?.endsWith(suffix = "@qq.com") == true &&
                        !account.isSupportedProtocol) {
                        // 不支持此协议不允许添加
                        QMLog.log(6, "XMailPrivateProtocolManager", "add illegal account $account")
                        Observable.just(false)
                    } else {
                        VidAccountManager.vidNetDataSource.addAccount(account)
                    }
                })
            } else {
                // An id with no matching account counts as success and emits true.
                Observable.just(true)
            }
        }
    }
}
