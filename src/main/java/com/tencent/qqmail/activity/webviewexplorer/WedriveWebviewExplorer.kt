/*
 * Closes the web viewer, then clears the web cache if the viewer's account is found and is an IMAP
 * account.
 */
package com.tencent.qqmail.activity.webviewexplorer

import unnamed.AccountManager
import unnamed.WebUtil

class WedriveWebviewExplorer : WebViewExplorer() {
    override fun finish() {
        super.finish()
        val account = AccountManager.shareInstance().accountList.getAccountById(mAccountId)
        if (account != null && account.isImapAccount) {
            WebUtil.clearCache()
        }
    }

    companion object
}
