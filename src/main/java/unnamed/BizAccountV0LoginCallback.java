/*
 * Callback built by LoginManager.verifyBizAccountV0 and passed to loginWithCallback; on success it
 * posts a BizAccountV0BindRunnable holding itself and the result through ThreadUtil2.post.
 */
package unnamed;

import com.tencent.qqmail.utilities.log.QMLog;

public class BizAccountV0LoginCallback implements BizLoginCallback {

    public final boolean forceBind;
    public final AccountFragment account;
    public final LoginCallback loginCallback;

    public BizAccountV0LoginCallback(boolean forceBind, AccountFragment account, LoginCallback loginCallback) {
        this.forceBind = forceBind;
        this.account = account;
        this.loginCallback = loginCallback;
    }

    @Override
    public void onLoginCallBack(LoginResult loginResult) {
        QMLog.log(4, "LoginManager", "verifyBizAccountV0 onLoginCallBack, ret: " + loginResult.ret
                + ", tips: " + loginResult.tips);
        // A nonzero ret skips binding and reaches the caller directly, after an error log.
        if (loginResult.ret == 0) {
            ThreadUtil2.post(new BizAccountV0BindRunnable(this, loginResult));
        } else {
            QMLog.log(6, "LoginManager", "verifyBizAccountV0 loginError");
            loginCallback.onLogin(loginResult);
        }
    }

    @Override
    public void loginSuccess() {

    }

    @Override
    public void loginFail() {

    }
}
