/*
 * Lets the user pick one of three enterprise message receive types, shown as tickable rows. A tap
 * on a row stores that row's type through OpenApiManager: 3, 2 or 1, chosen by the row's view id.
 * refreshView then reads the stored type back and ticks the matching row, so the screen shows what
 * OpenApiManager reports rather than what was tapped. Views are looked up in bindView and wired in
 * initView, which ends with the first refresh.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;

import unnamed.ViewUtil;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.StringRes7;
import unnamed.OpenApiManager;

public class EnterpriseMessageReceiveTypeFragment extends SuperFragment implements View.OnClickListener, TopBarView.OnButtonClickListener {
    public TopBarView topBarView;
    public CommonItemView typeThreeItem;
    public CommonItemView typeTwoItem;
    public CommonItemView typeOneItem;

    @Override
    public void bindView() {
        super.bindView();
        // initView uses all four fields without null checks, so the inflated layout must contain
        // each of these ids.
        this.topBarView = (TopBarView) ViewUtil.findViewByIdOrNull(getRootView(), IdRes5.N7);
        this.typeThreeItem = (CommonItemView) ViewUtil.findViewByIdOrNull(getRootView(), IdRes5.a2);
        this.typeTwoItem = (CommonItemView) ViewUtil.findViewByIdOrNull(getRootView(), IdRes5.c2);
        this.typeOneItem = (CommonItemView) ViewUtil.findViewByIdOrNull(getRootView(), IdRes5.b2);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(LayoutRes6.c0, null);
    }

    @Override
    public void initView() {
        super.initView();
        this.topBarView.setDefaultStyle(StringRes7.b3);
        this.topBarView.setOnButtonClickedListener(this);
        this.typeThreeItem.setOnClickListener(this);
        this.typeTwoItem.setOnClickListener(this);
        this.typeOneItem.setOnClickListener(this);
        refreshView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // typeThreeItem stores 3, typeTwoItem stores 2 and typeOneItem stores 1. Any other clicked
        // view stores nothing but still triggers a refresh.
        if (id == IdRes5.a2) {
            OpenApiManager.getInstance().setEnterpriseMessageReceiveType(3);
        } else if (id == IdRes5.c2) {
            OpenApiManager.getInstance().setEnterpriseMessageReceiveType(2);
        } else if (id == IdRes5.b2) {
            OpenApiManager.getInstance().setEnterpriseMessageReceiveType(1);
        }
        refreshView();
    }

    @Override
    public void onTopBarViewButtonClicked(View button, int code) {
        // Only code 1 closes the screen.
        if (code == 1) {
            finish();
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();
        boolean typeOneItemTick = false;
        boolean typeTwoItemTick = false;
        // Exactly one row is ticked for types 1 to 3, and any other stored value leaves all three
        // unticked. Example: type 2 ticks typeTwoItem and clears the other two.
        int type = OpenApiManager.getInstance().getEnterpriseMessageReceiveType();
        boolean typeThreeItemTick = false;
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    typeThreeItemTick = true;
                }
            } else {
                typeTwoItemTick = true;
            }
        } else {
            typeOneItemTick = true;
        }
        // All three rows are set on every refresh, so an earlier tick is cleared when the type
        // changes.
        this.typeThreeItem.setTicked(typeThreeItemTick);
        this.typeTwoItem.setTicked(typeTwoItemTick);
        this.typeOneItem.setTicked(typeOneItemTick);
    }
}
