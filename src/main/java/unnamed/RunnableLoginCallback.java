/*
 * Adapts a Runnable to SaasLoginCallback: on login completion the runnable and every result value
 * go to ContactNodeManager.dispatch, and delegated logins go to SaasLoginCallbackHelper with this
 * instance.
 */
package unnamed;

import com.tencent.wework.loginsaas.api.LoginSaasParm;

public final class RunnableLoginCallback implements SaasLoginCallback
{
    public final Runnable callback;
    
    public RunnableLoginCallback(final Runnable runnable) {
        this.callback = runnable;
    }
    
    @Override
    public final void onLoginFinished(final int result, final int errorCode, final String errorMessage, final LoginSaasParm loginSaasParm) {
        ContactNodeManager.dispatch(this.callback, result, errorCode, errorMessage, loginSaasParm);
    }
    
    @Override
    public void delegateLogin(final LoginSaasParm loginSaasParm, final SaasLoginCallback saasLoginCallback) {
        SaasLoginCallbackHelper.delegateLogin(this, loginSaasParm, saasLoginCallback);
    }
}
