/*
 * Hosts the customer service menu screen. initLayout inflates the layout, bindView finds the top
 * bar and menu items and registers the fragment as their click listener, and initView sets up the
 * top bar and shows the personal group-send entry only when mass send is enabled. onClick
 * dispatches by view id to one opener per entry, and each opener reports a statistic and starts
 * its target. The back button in slot 1 finishes the page.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param;
import com.tencent.wework.customerservice.views.CustomerMenuItemView;
import com.tencent.wework.statistics.SS;

import unnamed.BaseStringUtil;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.DimenRes7;
import unnamed.DrawableRes7;
import unnamed.IdRes6;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.ViewUtil;

public abstract class CustomerServiceFragment extends CustomerServiceSuperFragment implements TopBarView.OnButtonClickListener, View.OnClickListener {
    public TopBarView topBar;
    public View contactStaffEntry;
    public CustomerMenuItemView fastReplyItem;
    public CustomerMenuItemView privyGroupSendItem;
    public CustomerMenuItemView behaviorAnalysisItem;
    public CustomerMenuItemView extraMenuItem;

    public final void finishPage() {
        finish();
    }

    /**
     * Passes a fresh param, which launch turns into type 2 before the activity starts.
     */
    public final void openPrivyGroupSend() {
        SS.reportCount(SS.EmCountReportItem.ENTER_PRIVY_GM, 1);
        CustomerServiceCreateGroupSendMsgActivity_Param customerServiceCreateGroupSendMsgActivity_Param = new CustomerServiceCreateGroupSendMsgActivity_Param();
        CustomerServiceCreatePersonalGroupSendMsgActivity.launch(getContext(), customerServiceCreateGroupSendMsgActivity_Param);
    }

    public final void openContactStaffPlugin() {
        SS.reportKv(79505334, "customer_service_contactme", 1);
        Intent intent = new Intent(getActivity(), CustomerServiceContactStaffPluginActivity.class);
        startActivity(intent);
    }

    public final void openFastReply() {
        SS.reportCount(SS.EmCountReportItem.FASTREPLY_CLICK, 1);
        Intent createIntent = PersonQuickReplyActivity.createIntent(getActivity(), new QuickReplyActivity.QuickReplyParams(false));
        WwUtil.startActivity(getActivity(), createIntent);
    }

    /**
     * Skips both the report and the launch when getActivity returns null, that is, when the
     * fragment is not attached.
     */
    public final void openBehaviorAnalysis() {
        if (getActivity() != null) {
            SS.reportCount(SS.EmCountReportItem.BEHAVIOR_STATISTICS_ENTRANCE, 1);
            CustomerServiceBehaviorDataAnalysisActivity.launch(getActivity());
        }
    }

    /**
     * Depends on mRootView set by initLayout, so it has to run after the layout is inflated. The
     * extra menu item gets its title but no click listener.
     */
    @Override
    public void bindView() {
        super.bindView();
        this.topBar = (TopBarView) this.mRootView.findViewById(IdRes6.top_bar);
        setTopBar(this.topBar);
        this.contactStaffEntry = this.mRootView.findViewById(IdRes6.contact_staff_entry);
        this.contactStaffEntry.setOnClickListener(this);
        this.fastReplyItem = (CustomerMenuItemView) this.mRootView.findViewById(IdRes6.fast_reply_item);
        this.fastReplyItem.setOnClickListener(this);
        this.privyGroupSendItem = (CustomerMenuItemView) this.mRootView.findViewById(IdRes6.privy_group_send_item);
        this.privyGroupSendItem.setOnClickListener(this);
        this.behaviorAnalysisItem = (CustomerMenuItemView) this.mRootView.findViewById(IdRes6.behavior_analysis_item);
        this.behaviorAnalysisItem.setOnClickListener(this);
        this.behaviorAnalysisItem.setTileText(BaseStringUtil.getString(StringRes8.behavior_analysis_title));
        this.extraMenuItem = (CustomerMenuItemView) this.mRootView.findViewById(IdRes6.extra_menu_item);
        this.extraMenuItem.setTileText(BaseStringUtil.getString(StringRes8.customer_menu_extra_title));
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        this.mRootView = layoutInflater.inflate(ResourceIds13.customer_service_fragment, null);
        return this.mRootView;
    }

    /**
     * Slot 1 gets the back icon and slot 2 a text label. The fragment listens for both, but
     * onTopBarViewButtonClicked acts only on slot 1.
     */
    public final void initTopBar() {
        this.topBar.setButton(1, DrawableRes7.topbar_back_icon, 0);
        this.topBar.setButton(2, 0, StringRes8.customer_service_topbar_right);
        this.topBar.setOnButtonClickedListener(this);
    }

    /**
     * initTopBar has to follow bindView, because topBar is assigned there. The extra left margin
     * on the fast-reply item is applied only when setVisibleOrGone returns true.
     */
    @Override
    public void initView() {
        initTopBar();
        if (ViewUtil.setVisibleOrGone(this.privyGroupSendItem, EnterpriseCustomerManageEngine.isMassSendEnabled())) {
            this.fastReplyItem.setBottomLeftMargin(WwUtil.getDimensionPixelSize(DimenRes7.menu_item_margin_left));
        }
    }

    /**
     * Ids with no branch here are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == IdRes6.contact_staff_entry) {
            openContactStaffPlugin();
        } else if (id == IdRes6.fast_reply_item) {
            openFastReply();
        } else if (id == IdRes6.privy_group_send_item) {
            openPrivyGroupSend();
        } else if (id == IdRes6.behavior_analysis_item) {
            openBehaviorAnalysis();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int i) {
        if (i == 1) {
            finishPage();
        }
    }
}
