/*
 * Group variant of the external contact detail screen. It widens info visibility for
 * customer-group cases and builds an ExternalGroupContactDetailAdapter seeded with the dept path
 * and subtitle. It remaps user attributes for Weixin ids and builds the own-profile display name
 * and subtitle from nickname and real name.
 */
package com.tencent.wework.contact.controller;

import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ExternalContactDetailHost;
import unnamed.StringUtils3;
import unnamed.ContactDetailAdapter;
import unnamed.ExternalGroupContactDetailAdapter;
import unnamed.ConversationManager2;

public class ExternalGroupContactDetailActivity extends ExternalContactDetailActivity implements ExternalContactDetailHost {
    private static final String TAG = "ExternalGroupContactDetailActivity";

    @Override
    public boolean isInfoVisible() {
        // Base-visible info stays visible. Otherwise info shows only for a contact not yet added
        // for SaaS whose params ask for the ban-join-customer-group or white-list switch.
        if (!super.isInfoVisible()) {
            if (!ContactService.getService().IsContactAddedForSaas(this.mUserInfo.user.getRemoteId())) {
                ContactDetailActivity_Params contactDetailActivity_Params = this.mParams;
                if (contactDetailActivity_Params.isNeedToDisplayBanJoinCustomerGroup || contactDetailActivity_Params.isNeedToDisplayWhiteListSwitch) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public ContactDetailAdapter createDetailAdapter() {
        // Always a fresh group adapter. The dept path and subtitle are computed once here and are
        // not refreshed by this method afterwards.
        ExternalGroupContactDetailAdapter adapter = new ExternalGroupContactDetailAdapter(this, hasWaterMask());
        adapter.setDeptPath(getDeptPath());
        adapter.setSubtitle(getSubtitle());
        return adapter;
    }

    // Weixin users carry their own contact attribute mapping
    public final int transformAttribute(int i) {
        // Ids that are not Weixin xids return the attribute unchanged.
        if (BaseUser.isWeixinXidUser(this.mUserId)) {
            return ExternalWechatContactTransformContactAttributeDetailActivity.transformContactAttribute(i);
        }
        return i;
    }

    @Override
    public int getUserAttribute() {
        // Every attribute read through this method is remapped for Weixin users.
        return transformAttribute(super.getUserAttribute());
    }

    @Override
    public String getEncodedDisplayName() {
        String str;
        // For the own profile, an available nickname selects the English name, and otherwise the
        // real name is used, or empty when info is missing. Other users start empty, and any empty
        // result falls back to the base name.
        if (ConversationManager2.get().isSelf(this.mUserId)) {
            UserInfo userInfo = this.mUserInfo;
            if (userInfo == null || userInfo.user == null || !this.mUserInfo.user.isNickAvailable()) {
                UserInfo userInfo2 = this.mUserInfo;
                if (userInfo2 != null) {
                    str = userInfo2.getUserRealName();
                } else {
                    str = "";
                }
            } else {
                str = this.mUserInfo.user.getEnglishName();
            }
        } else {
            str = "";
        }
        if (TextUtils.isEmpty(str)) {
            str = super.getEncodedDisplayName();
        }
        return StringUtils3.toStringSafe(str);
    }

    @Override
    public String getSubtitle() {
        // Same rule as the parent: the base subtitle for other users or missing info, the wrapped
        // real name when a non-blank nickname exists, and the raw real name otherwise.
        if (!ConversationManager2.get().isSelf(this.mUserId) || this.mUserInfo == null) {
            return super.getSubtitle();
        }
        if (this.mUserInfo.user.isNickAvailable() && !this.mUserInfo.user.isNickNameBlank()) {
            return WwUtil.wrapRealName(this.mUserInfo.user.getRealName());
        }
        return this.mUserInfo.user.getRealName();
    }
}
