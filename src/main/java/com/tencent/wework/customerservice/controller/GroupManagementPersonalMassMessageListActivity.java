/*
 * Lists earlier personal group mass messages by configuring the shared group-send list base
 * through overrides: tabs on, filter type 1, its own log tag and title, and the tab switch hidden.
 * Tapping an item copies its data into a detail param and opens the personal send-detail screen.
 * Callers build the launch intent with createIntent, which stores the param under
 * "extra_key_param".
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.tencent.wework.customerservice.model.CustomerManageDefine;
import com.tencent.wework.customerservice.model.GroupManagementGroupSendDetail_Param;

import unnamed.StringRes8;
import unnamed.ViewUtil;

public class GroupManagementPersonalMassMessageListActivity extends GroupManagementGroupSendListBaseActivity {

    public static Intent createIntent(Context context, Parcelable param) {
        Intent intent = new Intent();
        intent.setClass(context, GroupManagementPersonalMassMessageListActivity.class);
        intent.putExtra("extra_key_param", param);
        return intent;
    }

    @Override
    public String logTag() {
        return "CustomerServicePersonalMassMessageListActivity";
    }

    @Override
    public boolean shouldShowTabs() {
        return true;
    }

    @Override
    public int getFilterType() {
        return 1;
    }

    @Override
    public void openCorpDetail(@NonNull CustomerManageDefine.GroupSendListCommonItem item) {
        GroupManagementGroupSendDetail_Param param = new GroupManagementGroupSendDetail_Param();
        param.setData(item.getData());
        GroupManagementPersonalGroupSendDetailActivity.start(this, param);
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        getTopBar().setDefaultStyle(StringRes8.personalMassMessageListTitle);
    }

    @Override
    public void initView() {
        super.initView();
        // This runs after super.initView, so it acts on the switch tab as the base left it.
        ViewUtil.setVisibleOrGone(mSwitchTab, false);
    }

}
