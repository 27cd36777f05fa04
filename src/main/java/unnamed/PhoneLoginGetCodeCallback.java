/*
 * Middle step of the phone login chain. It holds the credentials and parameter captured by
 * loginSaasWithPhone. Once the code fetch answers, it passes the fetched code as the auth code to
 * the captcha check, and LoginCaptchaCallback handles that result.
 */
package unnamed;

import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.weworklocal.foundation.callback.ICloudServiceLoginGetCodeCallback;

/**
 * 登录认证手机号接口回调
 */
public class PhoneLoginGetCodeCallback implements ICloudServiceLoginGetCodeCallback {
    public final String countryCode;
    public final String phone;
    public final String smsCode;
    /**
     * Passed through unchanged to doLoginCheckCaptcha.
     */
    public final long needOpenCloudService;
    public final LoginSaasParm loginParm;
    public final LoginResultCallback resultCallback;

    public PhoneLoginGetCodeCallback(LoginSaasManager2 manager, LoginResultCallback resultCallback,
                              String countryCode, String phone, String smsCode, long needOpenCloudService, LoginSaasParm loginParm) {
        this.resultCallback = resultCallback;
        this.countryCode = countryCode;
        this.phone = phone;
        this.smsCode = smsCode;
        this.needOpenCloudService = needOpenCloudService;
        this.loginParm = loginParm;
    }

    @Override
    public void onResult(int ret, String errmsg, String authCode) {
        // A failed code fetch reports code 2 and stops. resultCallback is called here without a
        // null check, so callers must pass a non-null one.
        if (ret != 0) {
            Logger7.log(4, "LoginSaasManager", "CloudServiceLoginGetCode fail code = " + ret + "errmsg " + errmsg);
            resultCallback.onResult(2, "CloudServiceLoginGetCode fail");
            return;
        }
        AccountProvider.get().doLoginCheckCaptcha(countryCode, phone, smsCode, false, authCode, needOpenCloudService, new LoginCaptchaCallback(this));
    }
}
