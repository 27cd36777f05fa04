/*
 * Implements ILoginSaas by forwarding almost every call to LoginSaasManager2, LoginSaasHelper,
 * LoginSaasHelper2, LoginSaasChooser or ExternalContactHelper. The only logic computed here is the
 * getSence methods, which map two flags (one for the meeting variant) to fixed scene numbers.
 * Those numbers are then given to checkSaasLoginWithSence, which passes them to the local login
 * chooser. Call order and shared state depend on the delegates.
 */
package com.tencent.wework.loginsaas.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.loginsaas.api.ILoginSaas;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.weworklocal.foundation.callback.IConversationListCallback;

import unnamed.ExternalContactHelper;
import unnamed.LoginResultCallback;
import unnamed.LoginSaasChooser;
import unnamed.LoginSaasHelper;
import unnamed.LoginSaasHelper2;
import unnamed.LoginSaasManager2;
import unnamed.SaasLoginCallback;
import unnamed.CommonTipsDialogCallback;

public class LoginSaasImpl implements ILoginSaas {
    @Override
    public void allowPcLogin(LoginSaasParm loginSaasParm, SaasLoginCallback saasLoginCallback) {
        LoginSaasHelper.allowPcLogin(loginSaasParm, saasLoginCallback);
    }

    @Override
    public void autoLoginSaas(SaasLoginCallback saasLoginCallback) {
        LoginSaasManager2.getInstance().autoLoginSaas(saasLoginCallback);
    }

    @Override
    public void checkLoginIfNeed(Activity activity, Intent intent) {
        LoginSaasHelper2.openConversationFromIntent(activity, intent);
    }

    @Override
    public void checkSaasLoginWithSence(Context context, int i, SaasLoginCallback saasLoginCallback) {
        // The scene number, e.g. one returned by a getSence method below, is passed unchanged to
        // the manager's local login chooser.
        LoginSaasManager2.getInstance().showLocalLoginChooser(context, i, saasLoginCallback);
    }

    @Override
    public int getSenceForAcceptVoipOrMeeting(boolean z, boolean z2) {
        // z selects the 2xx/1xx group and z2 the short form: (true,true) gives 201, (true,false)
        // 1201, (false,true) 103, (false,false) 1103.
        if (z) {
            return z2 ? 201 : 1201;
        }
        return z2 ? 103 : 1103;
    }

    @Override
    public int getSenceForClickAddVoipOrMeeting(boolean z, boolean z2) {
        // Here z2 picks the group and z the short form: (true,true) gives 204, (false,true) 104,
        // (true,false) 1204, (false,false) 1104.
        if (z2) {
            return z ? 204 : 104;
        }
        return z ? 1204 : 1104;
    }

    @Override
    public int getSenceForCreateVoip(boolean z, boolean z2) {
        // z true gives the 110x pair, 1102 when z2 is true and 1101 otherwise; z false gives 101
        // when z2 is true and 102 otherwise.
        if (z) {
            return z2 ? 1102 : 1101;
        }
        return z2 ? 101 : 102;
    }

    @Override
    public int getSenceForSaasLoginInMeeting(boolean z) {
        // true gives 206, false gives 1206.
        return z ? 206 : 1206;
    }

    @Override
    public boolean isLoginSameUser() {
        return LoginSaasHelper2.isSameUserAsProfile();
    }

    @Override
    public boolean isSaasHalfLogin() {
        return LoginSaasHelper2.isSaasLoginEnabled();
    }

    @Override
    public boolean isSaasLogin() {
        return LoginSaasHelper2.isSaasLogin();
    }

    @Override
    public boolean isSaasRealLogin() {
        return LoginSaasHelper2.isNonSaasLogin();
    }

    @Override
    public void loadExternalContactDataAsync(LoginResultCallback loginResultCallback, LoginSaasParm loginSaasParm) {
        ExternalContactHelper.loadExternalContactData(loginResultCallback, loginSaasParm);
    }

    @Override
    public void notifyLoginSaasSuc(LoginSaasParm loginSaasParm) {
        LoginSaasManager2.getInstance().notifyLoginSuccess(loginSaasParm);
    }

    @Override
    public void recoveryLoginSaas() {
        LoginSaasManager2.getInstance().recoveryLoginSaas();
    }

    @Override
    public void showAuthPCDialog(Context context, WwRichmessage.CloudServicePCLoginTips cloudServicePCLoginTips, SaasLoginCallback saasLoginCallback) {
        LoginSaasHelper.showAuthPcDialog(context, cloudServicePCLoginTips, saasLoginCallback);
    }

    @Override
    public void showSaasLoginChooseDialog(Context context, CommonTipsDialogCallback tipsDialogCallback) {
        LoginSaasChooser.getInstance().show(context, tipsDialogCallback);
    }

    @Override
    public void updateExteranlFolder(IConversationListCallback iConversationListCallback) {
        ExternalContactHelper.updateExternalFolder(iConversationListCallback);
    }

    /**
     * This overload takes a tips message and opens the cloud-service tips dialog rather than the
     * local chooser used by the scene-number version.
     */
    @Override
    public void checkSaasLoginWithSence(Context context, WwRichmessage.CloudServiceOpenTips cloudServiceOpenTips, boolean z, SaasLoginCallback saasLoginCallback) {
        LoginSaasManager2.getInstance().showCloudServiceTipsDialog(context, cloudServiceOpenTips, z, saasLoginCallback);
    }
}
