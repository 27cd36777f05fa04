/*
 * Handles the reply to the profile update started by UserEmailSaveCallback. It refreshes the mail
 * status and hides the progress indicator. On success it either finishes the edit screen or hands
 * off to AppDetailCallback; on failure it shows a titled toast.
 */
package com.tencent.wework.setting.controller;

import android.content.Intent;
import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback;

import unnamed.FeatureFlags;
import unnamed.Logger;
import unnamed.MailManager;
import unnamed.OpenApiManager;
import unnamed.ResString;
import unnamed.ToastUtil;

public class MailChangeCallback implements ICommonResultWithMessageCallback {

    public final UserEmailSaveCallback emailSaveCallback;
    /**
     * Type passed through from the email-save reply; when it is 1, the feature flag below has no
     * effect.
     */
    public final int type;

    public MailChangeCallback(UserEmailSaveCallback callback, int type) {
        emailSaveCallback = callback;
        this.type = type;
    }

    @Override
    public void onResult(int i, String s) {
        MailManager.getInstance().fetchMailStatus();
        UserInfoEditActivity.callDismissProgress(emailSaveCallback.activity);
        Logger.v("UserInfoEditActivity", "handleMailChange ModifyUserInfo()->onResult():",
                i, emailSaveCallback.checkFlag);
        if (i == 0) {
            UserInfoEditActivity.callDismissProgress(emailSaveCallback.activity);
            // The screen finishes at once when the saved email is empty, when type is not 1 and
            // the feature flag is off, or when mode is 1 with checkFlag set; only otherwise is app
            // 10004's detail fetched.
            if (TextUtils.isEmpty(UserInfoEditActivity.getEmailValue(emailSaveCallback.activity))
                    || (type != 1 && !FeatureFlags.enabled)
                    || (emailSaveCallback.mode == 1 && emailSaveCallback.checkFlag)) {
                Intent intent = new Intent();
                emailSaveCallback.activity.setResult(1, intent);
                emailSaveCallback.activity.finish();
            } else {
                OpenApiManager.getInstance().getOneCorpAppDetail(10004L,
                        new AppDetailCallback(this));
            }
        } else {
            Logger.error("UserInfoEditActivity", "setUserEmail err code " + i);
            // Code 102 gets its own title and duration 3; every other non-zero code shares the
            // generic title with duration 1.
            if (i == 102) {
                ToastUtil.showToastWithTitle(s,
                        WwUtil.getString(ResString.modifyEmailError102Title), 3);
            } else {
                ToastUtil.showToastWithTitle(s,
                        WwUtil.getString(ResString.modifyEmailErrorTitle), 1);
            }
        }
    }
}
