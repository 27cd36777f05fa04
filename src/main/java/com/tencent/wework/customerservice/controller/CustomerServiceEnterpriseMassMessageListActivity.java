/*
 * Shows the enterprise mass message list using the shared group-send list screen. It sets filter
 * type 0, hides the tabs and titles the top bar. It also reports a counter each time a corp detail
 * is opened. buildIntent targets this activity and stores the given Parcelable under
 * "extra_key_param".
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.tencent.wework.customerservice.model.CustomerManageDefine;
import com.tencent.wework.statistics.SS;

import unnamed.StringRes8;

public class CustomerServiceEnterpriseMassMessageListActivity extends CustomerServiceGroupSendListBaseActivity {
    public static Intent buildIntent(Context context, Parcelable parcelable) {
        Intent intent = new Intent();
        intent.setClass(context, CustomerServiceEnterpriseMassMessageListActivity.class);
        // The parcelable is stored as given, with no null check.
        intent.putExtra("extra_key_param", parcelable);
        return intent;
    }

    @Override
    public int getFilterType() {
        return 0;
    }

    /**
     * The base class opens the detail first, and the counter is reported only after that call
     * returns.
     */
    @Override
    public void openCorpDetail(@NonNull CustomerManageDefine.GroupSendListCommonItem groupSendListCommonItem) {
        super.openCorpDetail(groupSendListCommonItem);
        SS.reportCount(SS.EmCountReportItem.SEND_LIST_COPR_GM_DETAIL, 1);
    }

    @Override
    public String logTag() {
        return "CustomerServiceEnterpriseMassMessageListActivity";
    }

    @Override
    public boolean shouldShowTabs() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        getTopBar().setDefaultStyle(StringRes8.enterprise_mass_message_list_title);
    }

    @Override
    public void initView() {
        super.initView();
    }
}
