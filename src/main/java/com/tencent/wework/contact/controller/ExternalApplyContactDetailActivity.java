/*
 * Detail screen for an external contact that is opened with a friend-add type and a
 * Weixin-recommendation flag. It hides the contact's info only for SaaS-only users who are neither
 * friends nor other contacts and whose contact attribute is 3 or 1. Its "more" action opens one of
 * two setting screens. Its list uses ExternalApplyContactDetailAdapter.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.view.View;

import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ContactItemFactory;
import unnamed.ContactDetailAdapter;
import unnamed.ExternalApplyContactDetailAdapter;
import unnamed.Logger2;

public class ExternalApplyContactDetailActivity extends ContactDetailActivity {
    private static final String TAG = "ExternalApplyContactDetailActivity";

    /**
     * Wraps i in a FriendAddType, passes i2 and userSceneType through unchanged, and records z as
     * isFromWechatRecommemdation, so the screen that opens is this class.
     */
    public static void startWithWechatRecommend(Context context, User user, int i, int i2, boolean z, UserSceneType userSceneType) {
        ContactDetailActivity_Params contactDetailActivity_Params = new ContactDetailActivity_Params();
        contactDetailActivity_Params.isFromWechatRecommemdation = z;
        startWithFriendAddTypeAndClass(context, user, new FriendAddType(i), i2, ExternalApplyContactDetailActivity.class, userSceneType, contactDetailActivity_Params);
    }

    @Override
    public boolean isInfoVisible() {
        UserInfo userInfo = this.mUserInfo;
        // Info stays visible when the user info or user is missing, when the user is not
        // SaaS-only, or when ContactItemFactory reports a friend or other contact.
        if (userInfo == null || userInfo.user == null || !this.mUserInfo.user.isOnlySaasUser() || ContactItemFactory.get().isFriendOrOtherContact(this.mUserInfo.user)) {
            return true;
        }
        int i = this.mUserContactAttribute;
        // Only the remaining case reaches the attribute check. For example, attribute 100 gives
        // true and attribute 3 gives false.
        return (i == 3 || i == 1) ? false : true;
    }

    @Override
    public void doMore(View view) {
        ContactDetailSettingActivity.Param param = new ContactDetailSettingActivity.Param();
        // The limit-mobile setting goes into param before either branch, so both setting screens
        // receive it.
        applyLimitMobileParam(param);
        // Added remote contacts and circle-corp users get the generic setting screen with request
        // code 4, and no complaint source is set.
        if (UserInfo.isRemoteContactAdded(this.mUserId) || isCircleCorpUser()) {
            ContactDetailSettingActivity.startActivityForResult2(this, this.mDeptId, this.mUserInfo.user, this.mDataHolder, 4, this.mUserSceneType, param);
            return;
        }
        // Attribute 100 gives complaint source 1 and every other value gives 2, before the
        // external-apply setting screen opens with the same request code 4.
        if (this.mUserContactAttribute != 100) {
            param.mComplaintSource = 2;
        } else {
            param.mComplaintSource = 1;
        }
        ExternalApplyContactDetailSettingActivity.startActivityForResult2(this, this.mDeptId, this.mUserInfo.user, this.mDataHolder, 4, this.mUserSceneType, param);
    }

    @Override
    public void initView() {
        super.initView();
        Logger2.log("ExternalApplyContactDetailActivity", "initView");
    }

    @Override
    public ContactDetailAdapter createDetailAdapter() {
        return new ExternalApplyContactDetailAdapter(this, hasWaterMask());
    }
}
