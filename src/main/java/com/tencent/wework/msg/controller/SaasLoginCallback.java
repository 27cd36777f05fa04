/*
 * Handles the result of the SaaS login check made before a VoIP call. A nonzero code is logged and
 * ends the flow. Code 0 shows the VoIP select dialog for the fragment and group flag held by
 * voipSelectCallback, using the list item listener given here. checkSaasLogin delegates to
 * SaasLoginCallbackHelper with this object as its first argument.
 */
package com.tencent.wework.msg.controller;

import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.loginsaas.api.LoginSaasParm;

import unnamed.SaasLoginCallbackHelper;
import unnamed.Logger;
import unnamed.SaasLoginResultCallback;

public class SaasLoginCallback implements SaasLoginResultCallback {
    public final VoipSelectCallback voipSelectCallback;
    public final CustomListDialog.ListItemClickListener listItemClickListener;
    public SaasLoginCallback(VoipSelectCallback voipSelectCallback, CustomListDialog.ListItemClickListener listItemClickListener) {
        this.voipSelectCallback = voipSelectCallback;
        this.listItemClickListener = listItemClickListener;
    }

    @Override
    public void onLoginResult(int code, int Msg, String message, LoginSaasParm saasParm) {
        if (code != 0) {
            Logger.v("MessageListFragment", "onSelectVoip ", "checkSaasLoginWithSence code: ", code, " msg: ", message);
            return;
        }
        MessageListFragment.showVoipSelectDialog(voipSelectCallback.fragment, voipSelectCallback.groupSelect, listItemClickListener);
    }

    @Override
    public void checkSaasLogin(LoginSaasParm loginSaasParm, SaasLoginResultCallback saasLoginCallback) {
        SaasLoginCallbackHelper.checkSaasLogin(this, loginSaasParm, saasLoginCallback);
    }
}
