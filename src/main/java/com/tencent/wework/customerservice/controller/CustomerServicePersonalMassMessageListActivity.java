/*
 * Lists the current user's personal mass messages by reusing the group-send list base activity
 * with filter type 1 and its own title. createIntent passes the parameter under "extra_key_param".
 * Opening a detail adds a debug log and a count report after the base behaviour, and initView
 * hides mSwitchTab once the base setup is done.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.customerservice.model.CustomerManageDefine;
import com.tencent.wework.statistics.SS;

import unnamed.Logger2;
import unnamed.ViewUtil;
import unnamed.StringRes8;

public class CustomerServicePersonalMassMessageListActivity extends CustomerServiceGroupSendListBaseActivity {

    public static Intent createIntent(Context context, Parcelable param){
        Intent intent = new Intent();
        intent.setClass(context, CustomerServicePersonalMassMessageListActivity.class);
        intent.putExtra("extra_key_param", param);
        return intent;
    }

    // 子类指定群发列表的过滤类型
    @Override
    public int getFilterType() {
        // Filter type 1 selects this personal list; the corp-wide list is opened elsewhere with
        // its own type.
        return 1;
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
    public void openCorpDetail(@NonNull CustomerManageDefine.GroupSendListCommonItem item) {
        super.openCorpDetail(item);
        Logger2.debug(CommonActivity.TAG, "goGroupSendDetailPage key" ,item.getKey());
        // Reported after the base detail handling has run.
        SS.reportCount(SS.EmCountReportItem.SEND_LIST_PRIVY_GM_DETAIL, 1);
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        getTopBar().setDefaultStyle(StringRes8.personal_mass_message_list_title);
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after the base initView, so the switch tab ends up hidden here whatever
        // shouldShowTabs led the base to set up.
        ViewUtil.setVisibleOrGone(mSwitchTab, false);
    }
}
