/*
 * Setting screen variant for external-apply contacts. It builds on the base createIntent,
 * retargets the intent to this class, and adds the scene type and param extras. After the base
 * updateItem it hides the recommend, VIP, delete, edit, add-to-phone and star items.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ViewUtil;

public class ExternalApplyContactDetailSettingActivity extends ContactDetailSettingActivity {
    public static void startActivityForResult2(Context context, long j, User user, ContactDetailSettingActivity.DataHolder dataHolder, int i, UserSceneType userSceneType, ContactDetailSettingActivity.Param param) {
        Intent createIntent = ContactDetailSettingActivity.createIntent(context, j, user, dataHolder);
        // setClass keeps every extra the base createIntent put in but launches this subclass
        // instead.
        createIntent.setClass(context, ExternalApplyContactDetailSettingActivity.class);
        createIntent.putExtra("extra_key_user_scene_type", userSceneType);
        createIntent.putExtra("extra_key_param", param);
        // The result returns to the caller under request code i.
        WwUtil.startActivityForResult(context, i, createIntent);
    }

    @Override
    public void updateItem() {
        // The base runs first, so the hiding below overrides whatever visibility it chose for
        // these items.
        super.updateItem();
        ViewUtil.setVisibleOrGone(this.mRecommendToContactItem, false);
        ViewUtil.setVisibleOrGone(this.mRecommendToWechatItem, false);
        ViewUtil.setVisibleOrGone(this.mSetVipItem, false);
        ViewUtil.setVisibleOrGone(this.mDeleteItem, false);
        ViewUtil.setGone(this.mEditItem);
        ViewUtil.setGone(this.mAddToPhoneItem);
        ViewUtil.setVisibleOrGone(this.mSetStarItem, false);
    }
}
