/*
 * Adds a mass-message menu entry to the customer-service tools page that CustomerServiceFragment
 * builds. The entry is visible only when mass sending is enabled and the user is an enterprise
 * admin or a rule group owner. refreshView recomputes this on init and whenever an
 * "enterprise_customer_update" event with key 105 arrives. The observer registered in initView is
 * removed in onRelease, and tapping the entry opens the enterprise mass-message list.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.customerservice.views.CustomerMenuItemView;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;

import unnamed.DimenRes7;
import unnamed.IdRes6;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.ViewUtil;

public class CustomerServiceNewFragment extends CustomerServiceFragment {
    public static final String[] TOPICS = new String[]{"enterprise_customer_update"};
    public CustomerMenuItemView massMessageItem;

    @Override
    public void bindView() {
        super.bindView();
        // Relies on mRootView having been set up by the base bindView, which runs first.
        massMessageItem = mRootView.findViewById(IdRes6.mass_message_item);
        massMessageItem.setOnClickListener(this);
    }

    public final void openMassMessageEntry(){
        // Counts each entry into the corp mass-message list before opening it.
        SS.reportCount(SS.EmCountReportItem.ENTER_CORP_GM, 1);
        // The corp-wide mass-message list (filter type 0), opened with a fresh param as the create
        // screen opens it.
        final Intent intent = CustomerServiceEnterpriseMassMessageListActivity.buildIntent(getContext(), new CustomerServiceGroupSendListBaseActivity.Param());
        WwUtil.startActivity(this, intent);
    }

    @Override
    public void initView() {
        super.initView();

        // refreshView runs before the observer is added, which sets the initial visibility.
        refreshView();

        WwUtil.getEventCenter().addObserver(this, TOPICS);
        // The same admin-or-owner test decides behaviorAnalysisItem's visibility; the mass-message
        // item's bottom-left margin is set only when setVisibleOrGone returns true.
        if (ViewUtil.setVisibleOrGone(behaviorAnalysisItem,
                EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3() || MK.service(IAccount.class).isCurrentUserEnterpriseAdmin())){
            massMessageItem.setBottomLeftMargin(WwUtil.getDimensionPixelSize(DimenRes7.menu_item_bottom_left_margin));
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Handles only the mass-message item; every other view goes to the base handler.
        if(viewId == IdRes6.mass_message_item){
            openMassMessageEntry();
        }else{
            super.onClick(v);
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        WwUtil.getEventCenter().removeObserverForTopics(TOPICS, this);
    }

    @Override
    public void onTPFEvent(String notifyKey, int airKey, int paramInt2, int paramInt3, Object paramObject) {
        super.onTPFEvent(notifyKey, airKey, paramInt2, paramInt3, paramObject);
        if (TextUtils.equals(notifyKey, "enterprise_customer_update")){
            switch (airKey){
                // Key 105 re-evaluates whether the mass-message item is shown.
                case 105:
                    refreshView();
                    break;
            }
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();
        boolean isManager = MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()
                        || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3();
        ViewUtil.setVisibleOrGone(massMessageItem,
                EnterpriseCustomerManageEngine.isMassSendEnabled() && isManager);
    }
}
