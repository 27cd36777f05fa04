/*
 * Continues handleWechatUser after the SaaS login check, and holds the callback, code string and
 * context that ScanContactCallback reads later. A failed login reports 1 to the callback if one is
 * set; a successful login looks the code up by weixin code.
 */
package unnamed;

import android.content.Context;

import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;

public class WechatUserLoginCallback implements SaasLoginCallback {
    public final ICommonCallback callback;
    public final String qrStr;
    public final Context context;

    public WechatUserLoginCallback(ICommonCallback callback, String qrStr, Context context) {
        this.callback = callback;
        this.qrStr = qrStr;
        this.context = context;
    }

    @Override
    public void onLoginResult(int result, int errCode, String errMsg, LoginSaasParm loginParams) {
        if (result != 0) {
            Logger7.v("ScanHelper", "handleWechatUser not login saas return");
            ICommonCallback iCommonCallback = this.callback;
            if (iCommonCallback != null) {
                iCommonCallback.call(1, 0L, 0L, null);
                return;
            }
            return;
        }

        ContactService.getService().ScanContactByWXCode(this.qrStr, new ScanContactCallback(this));
    }

    @Override
    public void handleLoginParam(LoginSaasParm paramSecretLogin, SaasLoginCallback saasCallback) {
        // Passes the login parameters to the shared helper, with this object as the requesting
        // callback.
        SaasLoginCallbackHelper.handleLoginParam(this, paramSecretLogin, saasCallback);
    }
}
