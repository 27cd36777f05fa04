/*
 * Click listener that checks the SaaS login for a conversation list fragment and, if the check
 * succeeds, opens the meeting home screen. A click starts the check with the fragment's context
 * and scene code 200; the callback hands the result to the static onSaasLoginResult. Only the
 * error code decides the outcome: 0 opens the meeting home activity, and any other value is logged
 * as an error.
 */
package com.tencent.wework.msg.controller;

import android.view.View;

import com.tencent.wework.loginsaas.api.LoginSaasParm;

import unnamed.MeetingManager;
import unnamed.SaasLoginManager;
import unnamed.SaasLoginCallback;
import unnamed.Logger;

public class SaasLoginClickListener implements View.OnClickListener {

    public final ConversationListFragment fragment;

    public SaasLoginClickListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    public static void onSaasLoginResult(int errCode, int extraCode, String errMsg, LoginSaasParm loginSaasParm) {
        if (errCode != 0) {
            Logger.error("ConversationListFragment", "Login Saas error :", errCode);
        } else {
            MeetingManager.getInstance().startMeetingHomeActivity();
        }
    }

    @Override
    public void onClick(View v) {
        // Because the fragment's context is read at click time, the fragment must still be
        // attached when the click arrives.
        SaasLoginManager.getInstance().checkSaasLoginWithSence(fragment.getContext(), 200, new SaasLoginCallback() {
            @Override
            public void onResult(int code, int subCode, String message, LoginSaasParm parm) {
                onSaasLoginResult(code, subCode, message, parm);
            }
        });

    }
}
