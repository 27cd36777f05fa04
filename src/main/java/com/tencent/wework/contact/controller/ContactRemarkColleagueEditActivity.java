/*
 * Opens the remark editor for a colleague and replaces its save step with one request that stores
 * the remark name and the description together. The launcher hands the user over through the base
 * class's static cache and an intent extra. It sets no friend-type or WeChat flags, so the base
 * screen keeps its defaults and takes the cached user.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.model.ContactManager;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.UserRemarkUpdater;

public class ContactRemarkColleagueEditActivity extends ContactRemarkEditActivity
{
    public static Intent obtainIntent(Context context) {
        return new Intent(context, ContactRemarkColleagueEditActivity.class);
    }

    public static void startColleagueEditForResult(Context context, User user, int reqCode) {
        Intent intent = ContactRemarkColleagueEditActivity.obtainIntent(context);
        ContactRemarkEditActivity.setCacheUser(user);
        intent.putExtra("extra_key_user", user);
        WwUtil.startActivityForResult(context, reqCode, intent);
    }

    /**
     * Reports every outcome to cb: 0 after the local remark update on success, otherwise the raw
     * status. The remark comes from getRemarkInput, so a remark equal to the real name is sent as
     * "".
     */
    @Override
    public void saveAll(final ISuccessCallback cb) {
        final String saveDescriptionSucc = this.getDescriptionInput();
        final String saveRemarkNameSucc = this.getRemarkInput();
        ContactManager.setRemarkName(mUser, saveRemarkNameSucc, saveDescriptionSucc, new ICommonStringCallback() {
            @Override
            public void onResult(int status, String attr) {
                if (status == 0) {
                    UserRemarkUpdater.updateUserRemark(saveRemarkNameSucc, ContactRemarkColleagueEditActivity.this.mUser);
                    if (cb != null) {
                        cb.onResult(0);
                    }
                } else {
                    if (cb != null) {
                        cb.onResult(status);
                    }
                }
            }
        });
    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }
}
