/*
 * Singleton SaasLoginCallback: it routes a login result to ConversationListFragment's handler, and
 * it delegates login to SaasLoginCallbackHelper, handing over this instance together with the
 * caller's callback.
 */
package unnamed;

import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.msg.controller.ConversationListFragment;

public final class LoginSaasLauncher implements SaasLoginCallback {
    public static final LoginSaasLauncher INSTANCE = new LoginSaasLauncher();

    @Override
    public final void openConversationList(int isShowGotoCorp, int showSmsTips, String cid, LoginSaasParm parm) {
        ConversationListFragment.handleLoginSaasResult(isShowGotoCorp, showSmsTips, cid, parm);
    }

    @Override
    public void login(LoginSaasParm loginSaasParm, SaasLoginCallback saasLoginCallback) {
        SaasLoginCallbackHelper.login(this, loginSaasParm, saasLoginCallback);
    }
}
