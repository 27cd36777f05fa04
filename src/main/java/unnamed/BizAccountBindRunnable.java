/*
 * Finishes a business-account login that has already returned ret 0. With forceBind it hands the
 * account to LoginManager.addAccount. Otherwise checkBindWeWorkAccount runs first, and on the main
 * thread its result leads either to a bind-error result or to initNewAccount before the caller's
 * onLogin. Both error paths overwrite the same shared LoginResult.
 */
package unnamed;

import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.wework.common.utils.WwUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BizAccountBindRunnable implements Runnable {

    public final BizAccountLoginCallback host;
    public final LoginResult loginResult;

    public BizAccountBindRunnable(BizAccountLoginCallback host, LoginResult loginResult) {
        this.host = host;
        this.loginResult = loginResult;
    }

    @Override
    public void run() {
        // The forced path skips the cleanup and bind check; addAccount may re-enable an IMAP main
        // account and passes swipe true to initNewAccount, unlike the false passed below.
        if (host.forceBind) {
            LoginManager.addAccount(host.account, host.loginCallback, loginResult);
        } else {
            // The stream's error branch catches failures from the account cleanup or from the
            // email-bind call; results are observed on the main thread.
            LoginManager.getInstance().checkBindWeWorkAccount(host.account).observeOn(AndroidSchedulers.mainThread()).subscribe((Boolean result) -> {
                bindBizAccount(loginResult, host.loginCallback, host.account, result);
            }, (Throwable throwable) -> {
                QMLog.logThrowable(6, "LoginManager", "verifyBizAccount bind error", throwable);
                ThreadUtil2.post(() -> {
                    // Replaces the login's ret 0 with 10001 and a localized tip, so the caller
                    // sees a failed bind.
                    loginResult.ret = 10001;
                    loginResult.tips = WwUtil.appContext.getString(StringResourceIds.bindErrorTip);
                    host.loginCallback.onLogin(loginResult);
                });
            });
        }
    }

    private void bindBizAccount(LoginResult loginResult, LoginCallback callback, AccountFragment account, Boolean result) throws Exception {
        if (!result) {
            QMLog.log(6, "LoginManager", "verifyBizAccount bind error");
            ThreadUtil2.post(() -> {
                loginResult.ret = 10001;
                loginResult.tips = WwUtil.appContext.getString(StringResourceIds.bindErrorTip);
                callback.onLogin(loginResult);
            });
        } else {
            QMLog.log(4, "LoginManager", "verifyBizAccount success, email: " + account.getEmail());
            // Swipe false means setupAccount always makes an account that isNotConfigured the
            // corp's default.
            LoginManager.getInstance().initNewAccount(account, 0, false,
                    false, new Runnable() {
                        @Override
                        public void run() {
                            ThreadUtil2.post(() -> {
                                callback.onLogin(loginResult);
                                // The login timer stops only after the caller has been told.
                                TimeCostHelper.INSTANCE.stopTimer("app_login_time");
                            });
                        }
                    });
        }
    }
}
