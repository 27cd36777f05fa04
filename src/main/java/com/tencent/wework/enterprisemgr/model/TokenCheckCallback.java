/*
 * Handles the login service's reply to a token check started by TokenInputListener. The activity,
 * name, result callback and back-to-list flag all come from the listener's TokenVerifyTask, and
 * the progress dialog shown before the check is dismissed first in every case.
 */
package com.tencent.wework.enterprisemgr.model;

import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.weworklocal.foundation.callback.ILoginCallback;

import unnamed.DialogUtil;
import unnamed.Logger7;
import unnamed.ToastUtil2;

/**
 * Token校验回调
 */
public class TokenCheckCallback implements ILoginCallback {
    public final TokenInputListener listener;
    public final String token;

    public TokenCheckCallback(TokenInputListener listener, String token) {
        this.listener = listener;
        this.token = token;
    }

    @Override
    public void onLogin(int result, int subCode, int uin) {

        DialogUtil.dismissProgress(listener.task.context);

        Logger7.d("EnterpriseService", "checkToken:", listener.task.name, result, subCode, uin);

        // 0 reports a statistic and delegates success; 11 toasts and restarts the token flow
        // through doProfileCheckToken with the same task values; any other result goes to the
        // shared login-error handling.
        if (result == 0) {
            StatisticsUtil.report("first_enter_enterprise");

            EnterpriseService.handleLoginSuccess(result, subCode, listener.task.callback, null);

        } else if (result == 11) {
            ToastUtil2.showTextToast(WwUtil.getString(R.string.login_token_verify_failed));
            EnterpriseService.doProfileCheckToken(listener.task.context, listener.task.name, listener.task.callback, listener.task.needBackToList);

        } else {
            // 统一处理登录失败
            EnterpriseService.handleLoginError(listener.task.context, result, subCode, uin, "", listener.task.callback, listener.task.needBackToList, null, "");
        }


    }
}
