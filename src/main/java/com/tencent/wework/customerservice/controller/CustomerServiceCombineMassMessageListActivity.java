/*
 * Lists combined mass messages by reusing CustomerServiceGroupSendListBaseActivity and overriding
 * its hooks for filter type, title, tab visibility and loading on create. When the current user is
 * neither an enterprise admin nor holds owner right 64, nothing is loaded and an inflated empty
 * view replaces the list and the tab switch.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.customerservice.model.CustomerManageDefine;
import com.tencent.wework.login.api.IAccount;

import unnamed.DrawableRes7;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.IdRes6;
import unnamed.StringRes8;
import unnamed.ViewUtil;

public class CustomerServiceCombineMassMessageListActivity extends CustomerServiceGroupSendListBaseActivity {
    /**
     * Stores param under "extra_key_param", so the opened activity receives it with its intent.
     */
    public static Intent obtainIntentWithParam(Context context, Parcelable param) {
        Intent i = new Intent();
        i.setClass(context, CustomerServiceCombineMassMessageListActivity.class);
        i.putExtra("extra_key_param", param);
        return i;
    }

    @Override
    public int getFilterType() {
        return 2;
    }

    @Override
    public void openCorpDetail(@NonNull CustomerManageDefine.GroupSendListCommonItem item) {
        super.openCorpDetail(item);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        getTopBar().setDefaultStyle(StringRes8.combineMassMessageListTitle);
    }

    // Without admin rights or the owner right, only the empty view is shown.
    @Override
    public boolean shouldLoadOnCreate() {
        if (MK.service(IAccount.class).isCurrentUserEnterpriseAdmin() || EnterpriseCustomerManageEngine.hasOwnerRight(64)) {
            return true;
        }
        // The empty view is made visible before the list and the tab switch are hidden; false is
        // returned only on this path.
        ViewUtil.setVisibleOrGone(initEmptyView(), true);
        ViewUtil.setVisibleOrGone(this.mRecyclerView, false);
        ViewUtil.setVisibleOrGone(this.mSwitchTab, false);
        return false;
    }

    /**
     * Looks up the stub, picks its layout, inflates it at once and only then sets the image, the
     * text and the action text and hides the sub text, so these setters act on views that already
     * exist. The stub is kept in mEmptyView and returned so the caller can toggle its visibility.
     */
    public final EmptyViewStub initEmptyView() {
        this.mEmptyView = (EmptyViewStub) findViewById(IdRes6.emptyView);
        this.mEmptyView.trySetLayoutResource(EmptyViewStub.EIGHTH_LAYOUT_RES);
        this.mEmptyView.inflateNow();
        this.mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes7.emptyStateImage);
        this.mEmptyView.setTextById(EmptyViewStub.TEXT_VIEW_ID, WwUtil.getString(StringRes8.combineMassMessageEmptyText));
        this.mEmptyView.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, false);
        this.mEmptyView.setTextById(EmptyViewStub.ACTION_VIEW_ID, WwUtil.getString(StringRes8.combineMassMessageEmptyAction));
        return this.mEmptyView;
    }

    @Override
    public String logTag() {
        return "CustomerServiceCombineMassMessageListActivity";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean shouldShowTabs() {
        // Tabs are requested unconditionally, though shouldLoadOnCreate hides mSwitchTab for users
        // without the needed rights.
        return true;
    }
}
