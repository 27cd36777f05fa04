/*
 * Middle step of the scan-code login chain. It keeps the country code, scan code and parameter
 * from loginSaasWithWxcode. After the code fetch succeeds, it hands the fetched auth code to
 * doWxCodeLogin, and WxCodeLoginCallback handles that result.
 */
package unnamed;

import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.weworklocal.foundation.callback.ICloudServiceLoginGetCodeCallback;

/**
 * 扫码登录接口回调
 */
public class WxCodeGetCodeCallback implements ICloudServiceLoginGetCodeCallback {
    public final String countryCode;
    public final String wxCode;
    public final LoginSaasParm loginParm;
    public final LoginResultCallback resultCallback;

    public WxCodeGetCodeCallback(LoginSaasManager2 manager, LoginResultCallback resultCallback,
                          String countryCode, String wxCode, LoginSaasParm loginParm) {
        this.resultCallback = resultCallback;
        this.countryCode = countryCode;
        this.wxCode = wxCode;
        this.loginParm = loginParm;
    }

    @Override
    public void onResult(int ret, String errmsg, String authCode) {
        // A failed fetch reports code 2 and stops. resultCallback is used without a null check, so
        // it must be non-null.
        if (ret != 0) {
            Logger7.log(4, "LoginSaasManager", "CloudServiceLoginGetCode fail code = " + ret + "errmsg " + errmsg);
            resultCallback.onResult(2, "CloudServiceLoginGetCode fail");
            return;
        }
        AccountProvider.get().doWxCodeLogin(countryCode, wxCode, false, authCode, new WxCodeLoginCallback(this));
    }
}
