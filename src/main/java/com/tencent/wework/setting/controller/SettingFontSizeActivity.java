/*
 * Hosts the font size settings screen as a fragment. bindView gets the fragment from ChatManager,
 * initLayout inflates and sets the container layout, and initView shows the fragment with this
 * activity's intent. bindView must run before initView, because mCurrentFragment is null until
 * then.
 */
package com.tencent.wework.setting.controller;

import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;

import unnamed.ChatManager;
import unnamed.LayoutRes3;

public class SettingFontSizeActivity extends SuperActivity {
    private SuperFragment mCurrentFragment = null;

    @Override
    public void bindView() {
        super.bindView();
        this.mCurrentFragment = ChatManager.getInstance().initSettingFontSizeFragment();
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(LayoutRes3.setting_font_size_activity, null);
        this.setContentView(view);
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        this.changeToFragment(this.mCurrentFragment, this.getIntent());
    }
}
