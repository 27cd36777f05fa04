/*
 * Relays a SaaS login result from the screen that finished the login back to the callback that
 * started it, over a local broadcast with a single fixed action. registerReceiver wraps a callback
 * and a type in a new receiver and registers it, and sendLoginResult packs the error code, login
 * parameters, message and action type into an intent with that action. onReceive hands these
 * values to the callback and then unregisters itself, so a registered receiver handles one result.
 * After delivery it saves the current app language into the config, uploads the profile settings
 * and, on error code 0 only, reports a success metric for phone or other login.
 */
package com.tencent.wework.loginsaas.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.moai.platform.osslog.OSSLOG_CloudServiceLogin;
import com.tencent.wework.foundation.logic.Application;
import com.tencent.wework.loginsaas.api.LoginSaasParm;

import unnamed.ActivityStackManager2;
import unnamed.ConfigManager2;
import unnamed.Logger7;
import unnamed.LocalBroadcastHelper;
import unnamed.SaasLoginCallback;

public class LoginSaasBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = LoginSaasBroadcastReceiver.class.getSimpleName();
    public SaasLoginCallback callback;
    /**
     * Only written to the log; the type given to the callback comes from the parcelled parameters,
     * not from this field.
     */
    public int type;

    public LoginSaasBroadcastReceiver(SaasLoginCallback saasLoginCallback, int i) {
        this.callback = saasLoginCallback;
        this.type = i;
    }

    /**
     * Every call creates and registers a separate receiver instance, so it must run before the
     * matching sendLoginResult for that result to reach the callback.
     */
    public static void registerReceiver(Context context, SaasLoginCallback saasLoginCallback, int i) {
        Logger7.log(TAG, "[CloudServiceOpenTips] regLoginSaasBroadcastReceiver,type", Integer.valueOf(i), "callback", saasLoginCallback);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tencent.weworklocal.LOGIN_SAAS_BROADCAST_ACTION");
        LoginSaasBroadcastReceiver loginSaasBroadcastReceiver = new LoginSaasBroadcastReceiver(saasLoginCallback, i);
        LocalBroadcastHelper.getManager(context).register(loginSaasBroadcastReceiver, intentFilter);
    }

    /**
     * Here i becomes "error_code" (0 is treated as success in onReceive) and i2 becomes
     * "action_type" (0 is counted as a phone login, any other value as another action).
     */
    public static void sendLoginResult(Context context, int i, LoginSaasParm loginSaasParm, String str, int i2) {
        Intent intent = new Intent();
        intent.setAction("com.tencent.weworklocal.LOGIN_SAAS_BROADCAST_ACTION");
        intent.putExtra("error_code", i);
        intent.putExtra("login_parm", loginSaasParm);
        intent.putExtra("msg", str);
        intent.putExtra("action_type", i2);
        LocalBroadcastHelper.getManager(context).send(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Ignores intents without the login action, so the shared receiver code acts only on
        // results sent by sendLoginResult.
        if (action == null || !action.equals("com.tencent.weworklocal.LOGIN_SAAS_BROADCAST_ACTION")) {
            return;
        }
        Logger7.log(TAG, "[CloudServiceOpenTips] LoginSaasBroadcastReceiver onReceiver,type", Integer.valueOf(this.type), "callback", this.callback);
        int intExtra = intent.getIntExtra("error_code", 0);
        String stringExtra = intent.getStringExtra("msg");
        LoginSaasParm loginSaasParm = (LoginSaasParm) intent.getParcelableExtra("login_parm");
        // Falls back to type 1 when the intent carries no parameters; otherwise the parcelled
        // parameter's type is used, e.g. a parm with type 3 yields 3.
        int i = 1;
        if (loginSaasParm != null) {
            i = loginSaasParm.type;
        }
        SaasLoginCallback saasLoginCallback = this.callback;
        if (saasLoginCallback != null) {
            saasLoginCallback.onResult(intExtra, i, stringExtra, loginSaasParm);
        }
        // Unregistering right after delivery makes the receiver one-shot, so a later result cannot
        // reach this callback twice.
        LocalBroadcastHelper.getManager(context).unregister(this);
        ConfigManager2.getInstance().setSaasAppLanguage(ActivityStackManager2.getInstance().getAppLanguageValue());
        Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().UploadToServer();
        int intExtra2 = intent.getIntExtra("action_type", 0);
        // Metrics are reported only for error code 0; failures and closes (for example code 3)
        // stop here after the settings upload.
        if (intExtra != 0) {
            return;
        }
        if (intExtra2 == 0) {
            OSSLOG_CloudServiceLogin.INSTANCE.loginSuccessByPhone().report();
        } else {
            OSSLOG_CloudServiceLogin.INSTANCE.loginSuccessByOtherAction().report();
        }
    }
}
