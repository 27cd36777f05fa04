/*
 * Shows a static tip page about third-party authorisation, with a back button and a title in the
 * top bar. The page is built from its layout in initLayout; bindView finds the top bar, initView
 * configures it, and a back tap finishes the activity.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;

import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.StringRes7;

public class SettingThirdPartAuthTipActivity extends SuperActivity implements TopBarView.OnButtonClickListener {

    private TopBarView mTopBarView;

    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(IdRes5.topbar);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The page's views come from setContentView here. Returning null means no separate
        // inflated view is handed back.
        setContentView(LayoutRes6.activity_setting_third_part_auth_tip);
        return null;
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
    }

    @Override
    public void initView() {
        // Button 1 is the back arrow and button 2 the title; only action 1 is handled below.
        mTopBarView.setButton(1, DrawableRes6.topbar_back_bk, 0);
        mTopBarView.setButton(2, 0, WwUtil.getString(StringRes7.wework_third_part_auth));
        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int action) {
        switch (action) {
            case 1:
                finish();
                break;
            default:
                break;
        }
    }
}
