/*
 * Last step of the scan-code login chain. On failure it reports code 2 if a result callback
 * exists. On success it marks the parameter with authType 2 and runs the cloud login with it.
 */
package unnamed;

import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.loginsaas.impl.LoginSaasVidManager;
import com.tencent.weworklocal.foundation.callback.ILoginAuthErrorCallback;

/**
 * 扫码接口回调
 */
public class WxCodeLoginCallback implements ILoginAuthErrorCallback {

    public final WxCodeGetCodeCallback outer;

    public WxCodeLoginCallback(WxCodeGetCodeCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(int ret, String errmsg, LocalJNI.LoginAuthError loginAuthError) {
        Logger7.log(4, "LoginSaasManager", "doWxCodeLogin, " + ret + ", " + errmsg);
        if (ret != 0) {
            if (outer.resultCallback != null) {
                outer.resultCallback.onResult(2, "loginSaas fail");
            }
            return;
        }
        // Set on the shared parameter object before loginSaas reads it.
        outer.loginParm.authType = 2;
        LoginSaasVidManager.INSTANCE.loginSaas(outer.loginParm, outer.resultCallback);
    }
};
