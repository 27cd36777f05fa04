/*
 * Bottom sheet that starts a SaaS login, with close, authorized-login, phone-login and extra
 * buttons. The callback, parm and context fields are dereferenced by the button handlers and must
 * be set before the dialog is used. Both login paths first register a LoginSaasBroadcastReceiver
 * with the callback and parm.type, so the later result comes back by broadcast; closing reports
 * code 3 to the callback directly. Subclasses change onCloseClick and onExtraAction.
 */
package com.tencent.wework.loginsaas.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.moai.platform.osslog.OSSLOG_CloudServiceLogin;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BottomDialog;
import com.tencent.wework.loginsaas.api.LoginSaasParm;

import unnamed.LoginSaasIds;
import unnamed.LoginSaasManager2;
import unnamed.SaasLoginCallback;

public class LoginSaasDialog extends BottomDialog implements View.OnClickListener {
    public SaasLoginCallback callback;
    public LoginSaasParm parm;
    public Context context;

    protected LoginSaasDialog() {
        super(null);
    }

    public final void registerReceiver(Context context, SaasLoginCallback saasLoginCallback, int i) {
        LoginSaasBroadcastReceiver.registerReceiver(context, saasLoginCallback, i);
    }

    public void onCloseClick() {
        SaasLoginCallback saasLoginCallback = this.callback;
        if (saasLoginCallback != null) {
            LoginSaasParm loginSaasParm = this.parm;
            // Code 3 with the message "close" is the same code the phone screen sends when left
            // unfinished; parm must be non-null whenever a callback is set.
            saasLoginCallback.onResult(3, loginSaasParm.type, "close", loginSaasParm);
        }
        dismiss();
    }

    public final void startPhoneLogin() {
        // Registering before the activity starts means the receiver already exists when the phone
        // screen broadcasts its result.
        registerReceiver(this.context, this.callback, this.parm.type);
        Intent intent = new Intent(WwUtil.appContext, LoginSaasByPhoneActivity.class);
        intent.putExtra("login_parm", this.parm);
        this.context.startActivity(intent);
        dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back is treated like the close button, so the callback also hears about this dismissal.
        onCloseClick();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == LoginSaasIds.CLOSE_BUTTON) {
            onCloseClick();
        } else if (id == LoginSaasIds.AUTH_LOGIN_BUTTON) {
            startAuthLogin();
        } else if (id == LoginSaasIds.PHONE_LOGIN_BUTTON) {
            startPhoneLogin();
        } else if (id == LoginSaasIds.EXTRA_BUTTON) {
            // Only type 3 runs onExtraAction; every other type treats the extra button as phone
            // login.
            if (this.parm.type != 3) {
                startPhoneLogin();
            } else {
                onExtraAction();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Touching outside does not dismiss, so the dialog closes through its buttons or back,
        // which report to the callback.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Empty in this class, so the extra button does nothing here for type 3.
     */
    public void onExtraAction() {
    }

    public final void reportShown() {
        int i = this.parm.type;
        // Type 2 has its own shown metric, type 3 reports none, and every other type reports the
        // general one.
        if (i != 2) {
            if (i != 3) {
                OSSLOG_CloudServiceLogin.INSTANCE.loginDialogShown().report();
                return;
            }
            return;
        }
        OSSLOG_CloudServiceLogin.INSTANCE.loginDialogShownForType2().report();
    }

    @Override
    public void show() {
        super.show();
        reportShown();
    }

    public final void startAuthLogin() {
        // Same register-first order as startPhoneLogin, so the manager's later broadcast reaches
        // the callback.
        registerReceiver(this.context, this.callback, this.parm.type);
        LoginSaasManager2.getInstance().startLoginSaas(this.context, this.parm);
        dismiss();
    }
}
