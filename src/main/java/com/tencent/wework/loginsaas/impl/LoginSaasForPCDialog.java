/*
 * Login dialog variant for a PC sign-in request: closing rejects the PC login and the extra action
 * allows it, both through LoginSaasHelper with the parm and callback, then dismisses.
 */
package com.tencent.wework.loginsaas.impl;

import unnamed.LoginSaasHelper;
import unnamed.Logger7;

public class LoginSaasForPCDialog extends LoginSaasDialog {
    public static final String TAG = LoginSaasForPCDialog.class.getSimpleName();

    @Override
    public void onCloseClick() {
        Logger7.log(TAG, "[CloudServicePCLoginTips] pcLogin closeBtnClick");
        // Unlike the base class, no code 3 is sent to the callback here; the helper gets the
        // callback instead.
        LoginSaasHelper.rejectPcLogin(this.parm, this.callback);
        dismiss();
    }

    @Override
    public void onExtraAction() {
        Logger7.log(TAG, "[CloudServicePCLoginTips] pcLogin");
        LoginSaasHelper.allowPcLogin(this.parm, this.callback);
        dismiss();
    }
}
