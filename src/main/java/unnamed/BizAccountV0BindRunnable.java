/*
 * Second half of a V0 business-account login, parallel to BizAccountBindRunnable. A forced bind
 * goes straight to LoginManager.addAccount. Otherwise checkBindWeWorkAccount first deletes
 * conflicting accounts of the same corp and updates the server-side email binding. The Boolean it
 * emits then decides between an error result and initNewAccount.
 */
package unnamed;

import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.wework.common.utils.WwUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BizAccountV0BindRunnable implements Runnable {

    public final BizAccountV0LoginCallback host;
    public final LoginResult loginResult;

    public BizAccountV0BindRunnable(BizAccountV0LoginCallback host, LoginResult loginResult) {
        this.host = host;
        this.loginResult = loginResult;
    }

    @Override
    public void run() {
        // Here forceBind is a primitive, read straight from the V0 callback.
        if (host.forceBind) {
            LoginManager.addAccount(host.account, host.loginCallback, loginResult);
        } else {
            LoginManager.getInstance().checkBindWeWorkAccount(host.account)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe((Boolean result) -> {
                        bindBizAccountV0(loginResult, host.loginCallback, host.account, result);
                    }, (Throwable throwable) -> {
                        QMLog.logThrowable(6, "LoginManager", "verifyBizAccountV0 bind error", throwable);
                        ThreadUtil2.post(() -> {
                            // Replaces the login's ret 0 with 10001 and a localized tip, so the
                            // caller learns the bind failed.
                            loginResult.ret = 10001;
                            loginResult.tips = WwUtil.appContext.getString(StringResourceIds.bindErrorTip);
                            host.loginCallback.onLogin(loginResult);
                        });
                    });
        }
    }

    private void bindBizAccountV0(LoginResult loginResult, LoginCallback callback, AccountFragment account, Boolean result) throws Exception {
        // A false result reports the same 10001 failure as the stream error above, but logs
        // without a throwable.
        if (!result) {
            QMLog.log(6, "LoginManager", "verifyBizAccountV0 bind error");
            ThreadUtil2.post(() -> {
                loginResult.ret = 10001;
                loginResult.tips = WwUtil.appContext.getString(StringResourceIds.bindErrorTip);
                callback.onLogin(loginResult);
            });
        } else {
            QMLog.log(4, "LoginManager", "verifyBizAccountV0 success, email: " + account.getEmail());
            // Passes accountServerFlag 0, addFlag false (so flag64 ends false) and swipe false;
            // onLogin is reached only through the runnable handed to setupAccount.
            LoginManager.getInstance().initNewAccount(account, 0, false,
                    false, new Runnable() {
                        @Override
                        public void run() {
                            ThreadUtil2.post(() -> {
                                callback.onLogin(loginResult);
                                TimeCostHelper.INSTANCE.stopTimer("app_login_time");
                            });
                        }
                    });
        }
    }
}
