/*
 * Receives the token dialog's outcome for a TokenVerifyTask. Cancelling reports a login error with
 * code 25 to the task's callback. Otherwise the token is checked against the task's name by the
 * current profile's login service, and TokenCheckCallback handles the reply.
 */
package com.tencent.wework.enterprisemgr.model;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomInputDialog;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.weworklocal.foundation.logic.Application;

import unnamed.DialogUtil;

/**
 * 输入token回调
 */
public class TokenInputListener implements CustomInputDialog.OnInputFinishListener {

    public final TokenVerifyTask task;

    public TokenInputListener(TokenVerifyTask task) {

        this.task = task;
    }

    @Override
    public boolean onInputFinish(boolean isCancel, String token) {
        if (isCancel) {
            EnterpriseService.handleLoginError(task.context, 25,
                    0, 0, "", task.callback, task.needBackToList, null, "");
            return true;
        }

        // This progress dialog is dismissed by TokenCheckCallback.onLogin once the check answers.
        DialogUtil.showProgress(task.context, WwUtil.getString(R.string.logining));

        Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getServiceManager().GetLoginService().CheckToken(task.name, token, new TokenCheckCallback(this, token));
        return true;
    }
}
