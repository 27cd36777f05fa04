/*
 * Before an activity finishes, checks whether QMActivityManager counts it as the only one open. If
 * so, it first opens a mail screen, so the app does not close to nothing.
 */
package com.tencent.qqmail.activity

import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.fragment.base.MailFragmentActivity
import com.tencent.qqmail.utilities.log.QMLog
import unnamed.AccountManager
import unnamed.QMActivityManager

open class BaseBackHomeActivity : QMBaseActivity() {
    override fun finish() {
        // 最后一个页面关闭时回到首页
        if (QMActivityManager.shareInstance().activityCount() == 1) {
            AccountManager.shareInstance().apply {
                QMLog.log(
                    4,
                    "BaseBackHomeActivity",
                    "on last activity finish, go home page, account: ${accountList.size()}"
                )
                // With exactly one account, that account's mailbox opens directly. Zero or several
                // accounts open the home screen. `!!` throws if the single account has no
                // defaultMailAccount.
                if (accountList.size() == 1) {
                    startActivity(MailFragmentActivity.getAccountIntent(accountList.defaultMailAccount!!.id))
                } else {
                    startActivity(MailFragmentActivity.getHomeIntent())
                }
            }
        }
        // Runs in every case, after any new activity has been started.
        super.finish()
    }
}
