/*
 * Runs after the profile save succeeds and decides how the email change ends. It looks up the
 * detail of one corporate app, and if that app is open it asks the edit screen to show the
 * email-change dialog. Otherwise it ends the edit screen with result code 1.
 */
package com.tencent.wework.setting.controller;

import android.content.Intent;

import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.setting.api.AppItemData;

import unnamed.OpenApiManager;
import unnamed.WSNewCorpAppDetailCallback;

public class AppDetailCallback implements WSNewCorpAppDetailCallback {

    public final MailChangeCallback mailChangeCallback;

    public AppDetailCallback(MailChangeCallback changeCallback) {
        mailChangeCallback = changeCallback;
    }

    @Override
    public void onResult(int res, WwOpenapi.WSNewCorpAppDetail detail) {
        // A null detail, or one that yields no item data, takes the else branch and finishes the
        // screen.
        final AppItemData appItemData = detail != null
                ? OpenApiManager.getInstance().getAppItemDataFromDetail(detail)
                : null;
        if (appItemData != null && appItemData.isOpen) {
            UserInfoEditActivity.callShowEmailChangeDialog(
                    mailChangeCallback.emailSaveCallback.activity,
                    mailChangeCallback.emailSaveCallback.checkFlag,
                    mailChangeCallback.emailSaveCallback.email,
                    mailChangeCallback.type);
        } else {
            Intent intent = new Intent();
            mailChangeCallback.emailSaveCallback.activity.setResult(1, intent);
            mailChangeCallback.emailSaveCallback.activity.finish();
        }
    }
}
