/*
 * Shows the function-settings menu with two rows, reminder settings and reset, and opens the
 * matching screen for each. Each row has its own red-point key in ConfigManager2: a click marks
 * that key clicked and refreshRedPoint then redraws both dots. onPause marks the whole
 * "rp.setting.function" group read, using the keys in mSettingCanShowRedItem. initItemView looks
 * up both rows before refreshRedPoint uses them, so it must run before any click.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;

import unnamed.ConfigManager2;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.StringRes7;
import unnamed.ViewUtil;

/**
 * 功能设置Activity
 */
public class SettingAppActivity extends SuperActivity implements
		TopBarView.OnButtonClickListener, View.OnClickListener {

	private static final String TAG = "SettingAppActivity";

    // 顶部Topbar
	private TopBarView mTopBarView = null;
	private CommonItemView mSettingRemind = null;
	private CommonItemView mSettingReset = null;
	/**
	 * initData hands these keys to the inherited mSuperSettingCanShowRedItem, which onPause passes
	 * to markRedRead.
	 */
	public String[] mSettingCanShowRedItem = {
			"rp.setting.function.remind",
			"rp.setting.function.relax",
	};

	@Override
	public void bindView() {
		mTopBarView = (TopBarView) findViewById(IdRes5.top_bar_view);
	}

	public final void doBackClicked() {
        finish();
    }

	@Override
	public void initData(Context context, AttributeSet attrs) {
		super.initData(context, attrs);

		mSuperSettingCanShowRedItem = mSettingCanShowRedItem;
	}

	public final void initItemView() {
	    mSettingRemind = (CommonItemView) findViewById(IdRes5.setting_remind_item);
        mSettingReset = (CommonItemView)findViewById(IdRes5.setting_reset_item);
        // Click listeners are attached inside the container for just the two row ids, and onClick
        // tells the rows apart by view id.
        ViewUtil.setOnClickListeners(findViewById(IdRes5.setting_item_container), this,
                IdRes5.setting_remind_item,
                IdRes5.setting_reset_item);
        refreshRedPoint();
	}

	@Override
	public View initLayout(LayoutInflater inflater) {
		setContentView(LayoutRes6.setting_app_layout);
		return null;
	}

	public final void initTopBarView() {
		mTopBarView.setButton(1,
				DrawableRes6.top_bar_back, 0);

		mTopBarView.setButton(2, 0,
				StringRes7.setting_app_title);

		mTopBarView.setOnButtonClickedListener(this);
	}

	@Override
	public void initView() {
		initTopBarView();
		initItemView();
	}

	@Override
	public void onClick(View v) {
	    int id = v.getId();
	    if (id == IdRes5.setting_remind_item) {
	        ConfigManager2.get().setItemRedClicked(
	                "rp.setting.function.remind");
	        
	        // The value 16 is passed unchanged to RemindSetingActivity.start.
	        RemindSetingActivity.start(
	                this, 
	                16);
	    } else if (id == IdRes5.setting_reset_item) {
	        ConfigManager2.get().setItemRedClicked(
	                "rp.setting.function.relax");
	        
	        Intent reset = new Intent(this, SettingResetActivity.class);
	        startActivity(reset);
	    }
	    
	    // Refreshing after either click hides the dot just marked clicked.
	    refreshRedPoint();
	}

	@Override
	public void onPause() {
		super.onPause();
		ConfigManager2.get().markRedRead(
		        "rp.setting.function",
		        mSuperSettingCanShowRedItem);
	}

	@Override
	public void onTopBarViewButtonClicked(View topBarView, int which) {
		switch (which) {
		case 1:
			doBackClicked();
			break;
		default:
			break;

		}
	}

	@Override
	public void refreshRedPoint() {
	    mSettingRemind.setRedPointVisible(
                ConfigManager2.get().isShowItemRed(
                        "rp.setting.function.remind"));
	    mSettingReset.setRedPointVisible(
                ConfigManager2.get().isShowItemRed(
                        "rp.setting.function.relax"));
	}
}
