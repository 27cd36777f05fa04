/*
 * Shows a fixed screen: a titled top bar for the distributable customer list and an empty-state
 * view with a no-permission icon and tip. bindView finds the stub, and initView then configures
 * it, so bindView must run first.
 */
package com.tencent.wework.customerservice.controller;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.views.EmptyViewStub;

import unnamed.BaseStringUtil;
import unnamed.DrawableRes7;
import unnamed.IdRes6;
import unnamed.ResourceIds13;
import unnamed.StringRes8;

public class EnterpriseDistributableCustomerListWithouPermissionActivity extends CommonActivity {
    private EmptyViewStub mEmptyViewStub;

    @Override
    public int baseContentLayout() {
        return ResourceIds13.activity_distributable_customer_list_without_permission;
    }

    @Override
    public void bindView() {
        super.bindView();
        mEmptyViewStub = findViewById(IdRes6.empty_view_stub);
    }

    @Override
    public void initView() {
        super.initView();

        getTopBar().setDefaultStyle(BaseStringUtil.getString(StringRes8.distributable_customer_list_title));

        // The layout resource has to be chosen before inflateNow; the image and text calls then
        // target views inside that inflated layout.
        mEmptyViewStub.trySetLayoutResource(EmptyViewStub.SEVENTH_LAYOUT_RES);
        mEmptyViewStub.inflateNow();
        mEmptyViewStub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes7.icon_empty_no_permission);
        mEmptyViewStub.setTextResById(EmptyViewStub.BUTTON_TEXT_VIEW_ID, StringRes8.distributable_customer_no_permission_tip);
    }

    @Override
    public String logTag() {
        return "EnterpriseDistributableCustomerListWithouPermissionActivity";
    }

}
