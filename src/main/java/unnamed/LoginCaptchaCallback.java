/*
 * Final step of the phone login chain. It receives the captcha check result that
 * PhoneLoginGetCodeCallback requested. It reports failure as code 2; on success it starts the
 * cloud login with the stored parameter and result callback.
 */
package unnamed;

import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.loginsaas.impl.LoginSaasVidManager;
import com.tencent.weworklocal.foundation.callback.ILoginAuthErrorCallback;

/**
 * 登录参数校验接口回调
 */
public class LoginCaptchaCallback implements ILoginAuthErrorCallback {

    public final PhoneLoginGetCodeCallback outer;

    public LoginCaptchaCallback(PhoneLoginGetCodeCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(int ret, String errmsg, LocalJNI.LoginAuthError loginAuthError) {
        Logger7.log(4, "LoginSaasManager", "doLoginCheckCaptcha, " + ret + ", " + errmsg);
        // A null result callback makes a failed check silent.
        if (ret != 0) {
            if (outer.resultCallback != null) {
                outer.resultCallback.onResult(2, "loginSaas fail");
            }
            return;
        }
        LoginSaasVidManager.INSTANCE.loginSaas(outer.loginParm, outer.resultCallback);
    }
};
