/*
 * Lists past enterprise mass-send records using the shared group-send list base, with filter type
 * 0 and no tabs. Tapping an item copies its data into a detail param and opens the enterprise
 * detail screen. Other screens start it through createIntent, which carries the param under
 * "extra_key_param".
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.tencent.wework.customerservice.model.CustomerManageDefine;
import com.tencent.wework.customerservice.model.GroupManagementGroupSendDetail_Param;

import unnamed.StringRes8;

public class GroupManagementEnterpriseMassMessageListActivity extends GroupManagementGroupSendListBaseActivity {
    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        getTopBar().setDefaultStyle(StringRes8.mass_message_list_title);
    }

    @Override
    public void openCorpDetail(@NonNull CustomerManageDefine.GroupSendListCommonItem item) {
        GroupManagementGroupSendDetail_Param param = new GroupManagementGroupSendDetail_Param();
        // Only the item's data is passed on. The detail screen rebuilds its view from this param.
        param.setData(item.getData());
        GroupManagementEnterpriseGroupSendDetailActivity.start(this, param);
    }

    @Override
    public int getFilterType() {
        // Filter type 0 is what the base class passes to the engine for both cached and paged
        // fetches.
        return 0;
    }

    @Override
    public boolean shouldShowTabs() {
        return false;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
    }

    @Override
    public String logTag() {
        return "CustomerServiceEnterpriseMassMessageListActivity";
    }

    public static Intent createIntent(Context context, Parcelable param) {
        Intent itn = new Intent();
        itn.setClass(context, GroupManagementEnterpriseMassMessageListActivity.class);
        // Stored under the same "extra_key_param" key the list base is expected to read. The send
        // screen starts it with an empty base Param.
        itn.putExtra("extra_key_param", param);
        return itn;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
