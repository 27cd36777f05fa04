/*
 * Receives the result of UrlAuthHelper.requestCst for a version-1 password login and turns it into
 * the account being logged in. A null result becomes an empty string, the use is reported, and
 * LoginManager creates a protocol account from the owner's startTime, the account id at index 0,
 * the typed address and the password held in tempAddress.
 */
package com.tencent.qqmail.account.fragment;

import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.wework.foundation.api.callback.ICommonResultCallback;

import unnamed.AccountManager2;
import unnamed.LoginManager;
import unnamed.ReportManager;

public class PasswordBizVerifyCallback implements ICommonResultCallback {
    public final PasswordLoginTask task;
    public final int loginVersion;

    public PasswordBizVerifyCallback(PasswordLoginTask task, int i) {
        this.task = task;
        this.loginVersion = i;
    }

    @Override
    public void onResult(int i, String str) {
        String str2 = "";
        if (str != null) {
            str2 = str;
        }
        QMLog.log(4, "LoginAccountFragment", "pwd verifyBizAccount:" + this.task.account);
        ReportManager.reportUseNewLogin(this.task.account);
        long accountId = AccountManager2.getInstance().getAccountIdAt(0);
        this.task.owner.currentAccount = LoginManager.getInstance().createProtocolAccount(this.task.owner.startTime, accountId, this.task.account, this.task.owner.tempAddress, str2, this.loginVersion);
    }
}
