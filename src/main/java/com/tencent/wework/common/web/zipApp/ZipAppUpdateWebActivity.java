/*
 * Hosts ZipAppUpdateFragment, passing the launching intent's extras as its arguments. In onCreate
 * it starts the offline app download when the intent carries an AppItemData. When the fragment
 * calls pullUpZipAppPage, it opens the app as a widget through MultiWindows and finishes itself.
 */
package com.tencent.wework.common.web.zipApp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.web.multiWindows.MultiWindows;
import com.tencent.wework.setting.api.AppItemData;

import unnamed.WidgetStarter;
import unnamed.HomeSchoolLayouts;
import unnamed.Logger;

public class ZipAppUpdateWebActivity extends SuperActivity {
	private static String TAG = "ZipAppUpdateWebActivity";

	private ZipAppUpdateFragment mFragment;
	private FragmentActivity mActivity = null;
	private AppItemData mItem = null;
	private MultiWindows.WindowExtra mWindowExtra = null;

	@Override
	public void initData(Context context, AttributeSet attrs) {
		super.initData(context, attrs);

		mActivity = this;
		mFragment = new ZipAppUpdateFragment();
		// The fragment reads the same AppItemData, title and failure keys from these extras.
		if (getIntent() != null) {
			mFragment.setArguments(getIntent().getExtras());
		}
	}

	@Override
	public View initLayout(LayoutInflater layoutInflater) {
		setContentView(HomeSchoolLayouts.activity_zipapp_update_parent);
		return super.initLayout(layoutInflater);
	}

	@Override
	public void initView() {
		changeToFragment(mFragment, this.getIntent());
		super.initView();
	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		Logger.info(TAG, "ZipAppUpdateWebActivity onCreate");
		// WindowExtra is read only when an item is present. With no item, mWindowExtra stays null
		// and no download starts.
		mItem = getIntent().getParcelableExtra("AppItemData");
		if (mItem != null) {
			mWindowExtra = getIntent().getParcelableExtra("WindowExtra");
			downloadOfflineApp(mItem);
		} else {
			Logger.error(TAG, "item is null, cannot download offlineApp");
		}
	}

	public void downloadOfflineApp(AppItemData item) {
		Logger.info(TAG, "downloadOfflineApp, agentId : ", item.appOpenId, item.appName);
		ZipAppManager.INSTANCE.downloadOfflineApp(item);
	}

	public void pullUpZipAppPage() {
		Logger.info(TAG, "pullUpZipAppPage ready");

		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// When getShowAppBar() is empty, the extra is replaced by one that ZipAppManager
				// builds from the app id and the same URL.
				if (mWindowExtra.getShowAppBar().isEmpty()) {
					mWindowExtra = ZipAppManager.INSTANCE.getWindowExtra(String.valueOf(mItem.appOpenId),
							mWindowExtra.getUrl());
				}
				// The result callback ignores its result. The activity finishes right after
				// starting the widget, so the progress screen closes once the app page opens.
				MultiWindows.INSTANCE.startWidget(String.valueOf(mItem.appOpenId), mWindowExtra, mActivity,
						new WidgetStarter.ResultCallback() {
							@Override
							public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
							}
						});
				finish();
			}
		});
	}
}
