/*
 * Runnable queued by LoginAccountFragment.doLogin that starts a password login for one address.
 * Login version 1 hands off to PasswordBizVerifyCallback through requestCst; any other version
 * creates a mail account directly.
 */
package com.tencent.qqmail.account.fragment;

import com.tencent.qqmail.account.model.AccountType;
import com.tencent.qqmail.protocol.MailUtil;
import com.tencent.qqmail.utilities.log.QMLog;

import unnamed.LoginManager;
import unnamed.UrlAuthHelper;

public class PasswordLoginTask implements Runnable {

    public final LoginAccountFragment owner;
    public final String account;

    public PasswordLoginTask(LoginAccountFragment fragment, String str) {
        this.owner = fragment;
        this.account = str;
    }

    @Override
    public void run() {
        int loginVersion = MailUtil.getLoginVersion();
        if (loginVersion == 1) {
            UrlAuthHelper.requestCst(new PasswordBizVerifyCallback(this, loginVersion), 5L);
            return;
        }
        QMLog.log(4, "LoginAccountFragment", "pwd verifyQQMailAccount:" + this.account);
        // The exmail check and "not verifying" are passed as flags, and the result becomes the
        // fragment's currentAccount.
        this.owner.currentAccount = LoginManager.getInstance().createMailAccount(this.owner.startTime, this.account, this.owner.tempAddress, this.owner.accountType == AccountType.exmail, !this.owner.isVerifyMode);
    }
}
