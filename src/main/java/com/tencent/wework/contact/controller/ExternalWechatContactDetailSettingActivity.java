/*
 * Opens and adjusts the contact settings page for an external WeChat contact.
 * startActivityForResult2 reuses the parent's intent builder and points it at this class with a
 * scene type and display parameters. updateItem first lets the parent lay out its rows, then
 * overrides visibility so most management rows appear only when the user is an added contact.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ViewUtil;

public class ExternalWechatContactDetailSettingActivity extends ContactDetailSettingActivity {
    private final static String TAG = "ExternalWechatContactDetailSettingActivity";

    public static void startActivityForResult2(final Context context, final long deptId,
                                               final User user, final DataHolder dataHolder, final int requestCode,
                                               final UserSceneType userSceneType, final Param param) {
        // createIntent fills the shared extras. setClass then replaces the target so this subclass
        // opens with the same extras.
        final Intent intent = createIntent(context, deptId, user, dataHolder);
        intent.setClass(context, ExternalWechatContactDetailSettingActivity.class);
        intent.putExtra("extra_key_user_scene_type", userSceneType);
        intent.putExtra("extra_key_param", param);

        WwUtil.startActivityForResult(context, requestCode, intent);
    }

    @Override
    public void updateItem() {
        super.updateItem();
        // Most rows below depend on this one check of whether the user is already an added
        // contact.
        final boolean bExt = UserInfo.isUserContactAdded(mUser);
        // Recommend is shown only for an added contact when confirm-to-customer is not available.
        ViewUtil.setVisibleOrGone(mRecommendToContactItem, bExt && !isConfirmToCustomerAvailable());
        ViewUtil.setVisibleOrGone(mDescriptionItem, true);
        ViewUtil.setVisibleOrGone(mSetVipItem, bExt);
        ViewUtil.setVisibleOrGone(mVipInfoItem, bExt);
        ViewUtil.setVisibleOrGone(mDeleteItem, bExt);
        ViewUtil.setVisibleOrGone(mSetStarItem, bExt);
        // Edit and add-to-phone rows are always hidden here, whatever the parent set.
        ViewUtil.setGone(mEditItem);

        ViewUtil.setGone(mAddToPhoneItem);

        // Blacklist visibility follows the global config alone, not the contact state.
        ViewUtil.setVisibleOrGone(mBlackListItem, WwUtil.sConfig.isBlackListEnabled());
    }
}
