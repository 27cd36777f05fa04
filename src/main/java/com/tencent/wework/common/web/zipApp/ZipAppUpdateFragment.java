/*
 * Shows a download progress screen for an offline app item passed in the fragment arguments, with
 * a top bar, percentage text, a loading icon and an error icon. initData reads the item, title and
 * failure flag, then either shows the error state or subscribes a listener to
 * EVENT_TOPIC_ZIPAPP_DOWNLOAD and starts a timer. The listener sets realProgress and completed
 * from events whose fileId matches the item. The timer raises the shown fakeProgress by one per
 * tick toward realProgress, and at 100 after completion asks ZipAppUpdateWebActivity to open the
 * app page. Tapping the error icon restarts the timer and the download; onDestroyView cancels the
 * timer and unsubscribes.
 */
package com.tencent.wework.common.web.zipApp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.setting.api.AppItemData;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.SharedItemManager;
import unnamed.StringUtil;
import unnamed.ColorRes;
import unnamed.TpfEventListener;
import unnamed.ImageSizeRes;
import unnamed.PopupViewIdRes;
import unnamed.HomeSchoolLayouts;
import unnamed.HomeSchoolResIds;
import unnamed.Logger;

public class ZipAppUpdateFragment extends SuperFragment implements TopBarView.OnButtonClickListener, View.OnClickListener {
	public static String TAG = "ZipAppUpdateWebFragment";
	public static String topBarTitleKey = "ZIPAPP_UPDATE_TOPBAR_TITLE";
	public static String downloadFailedKey = "ZIPAPP_UPDATE_DOWNLOAD_FAILED";

	public Timer progressTimer = null;
	public TextView progressText;
	public ImageView loadingIcon;
	public ImageView errorIcon;

	/**
	 * realProgress is a 0–100 percentage taken from download events. fakeProgress is the value the
	 * text shows, and it is held at 99 until completed is set.
	 */
	public long realProgress = 0;
	public long fakeProgress = 0;

	public boolean completed = false;
	/**
	 * Timer period in milliseconds, so climbing from 0 to 100 takes at least about 2 seconds (100
	 * ticks × 20 ms).
	 */
	public long progressPeriod = 20;

	public String title;

	public boolean downloadFailed = false;

	public AppItemData item = null;

	public TpfEventListener downloadListener = null;

	@Override
	public void bindView() {
		super.bindView();

		progressText = (TextView) mRootView.findViewById(PopupViewIdRes.zipapp_update_progress_text);
		setTopBar((TopBarView) mRootView.findViewById(PopupViewIdRes.zipapp_update_topbar));
		loadingIcon = (ImageView) mRootView.findViewById(PopupViewIdRes.zipapp_update_loading_icon);
		errorIcon = (ImageView) mRootView.findViewById(PopupViewIdRes.zipapp_update_error_icon);
	}

	@Override
	public View initLayout(LayoutInflater layoutInflater) {
		mRootView = layoutInflater.inflate(HomeSchoolLayouts.activity_zipapp_update_progress, null);

		return mRootView;
	}

	@Override
	public void initData(Context context, AttributeSet attrs) {
		Logger.info(TAG, "ZipAppUpdateWebFragment initData");
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			item = (AppItemData) bundle.get("AppItemData");
			title = bundle.getString(topBarTitleKey);
			downloadFailed = bundle.getBoolean(downloadFailedKey);

			// With a blank title, only a back button (type 1, handled in
			// onTopBarViewButtonClicked) is shown on the s_c background. Otherwise the title is
			// shown and the status bar is recoloured.
			if (StringUtil.isEmptyOrBlank(title)) {
				getTopBar().setButton(1, ImageSizeRes.btn_back_light, 0);
				getTopBar().setBackgroundColor(WwUtil.getColor(ColorRes.s_c));
			} else {
				getTopBar().setButton(80, 0, title);

				// 状态栏要兼容, 界面跟着title走
				if (getActivity() instanceof SuperActivity) {
					((SuperActivity) getActivity()).adjustSystemStatusBar(false, WwUtil.getColor(ColorRes.new_status_bar_bg));
				}
			}
		}

		// Missing arguments, a missing item or a reported failure end in the error state without
		// subscribing. downloadListener then stays null until the error icon is tapped.
		if (bundle == null || item == null || downloadFailed) {
			Logger.error(TAG, "bundle is null ? ", bundle == null, " item is null ? ", item == null, downloadFailed);

			progressText.setText(HomeSchoolResIds.zipapp_update_progress_error);
			loadingIcon.setVisibility(View.GONE);
			errorIcon.setVisibility(View.VISIBLE);
			return;
		}

		realProgress = 0;
		fakeProgress = 0;
		createDownloadListener();
		// useFake is true only when offlineAppSize is 0. In that case the bar advances every tick
		// whether or not events arrive.
		startProgressTimer(item.offlineAppSize != 0 ? false : true);
		WwUtil.getEventCenter().subscribe(downloadListener, new String[] { "EVENT_TOPIC_ZIPAPP_DOWNLOAD" });
	}

	@Override
	public void initView() {
		super.initView();
		getTopBar().setOnButtonClickedListener(this);

		errorIcon.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == PopupViewIdRes.zipapp_update_error_icon) { // 加载失败
			if (item == null) {
				Logger.info(TAG, "errorIcon onClick, item is null, cannot reload");
				progressText.setText(HomeSchoolResIds.zipapp_update_progress_error);
				loadingIcon.setVisibility(View.GONE);
				errorIcon.setVisibility(View.VISIBLE);
				return;
			}

			Logger.info(TAG, "errorIcon onClick, reload zipapp");
			realProgress = 0;
			fakeProgress = 0;
			// The listener is created and subscribed only if absent, so a retry reuses an existing
			// subscription instead of adding a second one.
			if (downloadListener == null) {
				createDownloadListener();
				WwUtil.getEventCenter().subscribe(downloadListener, new String[] { "EVENT_TOPIC_ZIPAPP_DOWNLOAD" });
			}
			loadingIcon.setVisibility(View.VISIBLE);
			errorIcon.setVisibility(View.GONE);
			startProgressTimer(item.offlineAppSize != 0 ? false : true);
			// The download restarts through the host activity when it is ZipAppUpdateWebActivity,
			// or directly through ZipAppManager when the host is the main activity. Any other host
			// restarts the timer with no download.
			if (getActivity() instanceof ZipAppUpdateWebActivity) {
				((ZipAppUpdateWebActivity) getActivity()).downloadOfflineApp(item);
			} else if (SharedItemManager.getInstance().instanceofWwMainActivity(getActivity())) {
				ZipAppManager.INSTANCE.downloadOfflineApp(item);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Cancelling stops further ticks, so the timer thread no longer writes to the destroyed
		// views.
		if (progressTimer != null) {
			progressTimer.cancel();
		}

		if (downloadListener != null) {
			WwUtil.getEventCenter().unsubscribe(new String[] { "EVENT_TOPIC_ZIPAPP_DOWNLOAD" }, downloadListener);
		}
	}

	@Override
	public void onTopBarViewButtonClicked(View v, int buttonType) {
		switch (buttonType) {
		case 1:
			Logger.info(TAG, "back button clicked");
			finish();
			break;
		}
	}

	public final void createDownloadListener() {
		downloadListener = new TpfEventListener() {
			@Override
			public void onTPFEvent(String topic, int err, int arg1, int arg2, Object obj) {
				Logger.info(TAG, "onTPFEvent topic : ", topic, " msgCode : ", err, " obj == null ? ", obj == null);
				// Events from other topics, or without a Bundle payload, are ignored.
				if (!topic.equals("EVENT_TOPIC_ZIPAPP_DOWNLOAD") || !(obj instanceof Bundle)) {
					Logger.info(TAG, "onTPFEvent topic or obj data error");
					return;
				}

				Bundle bundle1 = (Bundle) obj;
				String fileId = bundle1.getString("fileId");
				// Events for other files are dropped, so only this item's own download moves
				// realProgress.
				if (item == null || fileId == null || !fileId.equals(item.offlineAppFileid)) {
					Logger.error(TAG, "onTPFEvent fileId : ", fileId == null ? "null" : fileId, " item.offlineAppFileid : ",
							item == null ? "item null" : item.offlineAppFileid);
					return;
				}

				switch (err) {
				case 0:
					// finished is cast to long before multiplying by 100, which avoids int
					// overflow and gives a whole percentage after division. For example, 3000 of
					// 12000 gives 300000 / 12000 = 25. A total of 0 or less leaves realProgress
					// unchanged.
					long finished = (long) bundle1.getInt("finished") * 100;
					long total = bundle1.getLong("total");

					if (total > 0) {
						realProgress = finished / total;
					}
					break;
				case 1:
					int errorCode = bundle1.getInt("errorCode");
					// An errorCode of 0 marks success and lets the timer run on to 100. Any other
					// code cancels the timer and shows the failure state on the UI thread while
					// completed stays false.
					if (errorCode == 0) {
						realProgress = 100;
						completed = true;
					} else {
						Logger.error(TAG, "downloadOfflineApp error : ", errorCode, " fileId : ", fileId);
						progressTimer.cancel();
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								progressText.setText(HomeSchoolResIds.zipapp_update_progress_failed);
								loadingIcon.setVisibility(View.GONE);
								errorIcon.setVisibility(View.VISIBLE);
							}
						});
					}
					break;
				}
			}

		};
	}

	// Moves the shown progress one step per tick towards the real progress; with useFake it keeps moving regardless
	public final void startProgressTimer(boolean useFake) {
		// Shows 0 at once, because the first tick redraws only if fakeProgress can advance, which
		// it can't while realProgress is 0 and useFake is false.
		progressText.setText(
				WwUtil.getString(HomeSchoolResIds.zipapp_update_progress_text, 0));

		progressTimer = new Timer();
		progressTimer.schedule(new TimerTask() {
			private void updateProgressText() {
				String progress = WwUtil
						.getString(HomeSchoolResIds.zipapp_update_progress_text, fakeProgress);
				progressText.setText(progress);
			}

			@Override
			public void run() {
				// Trace with completed set: fakeProgress goes from 99 to 100, the timer is
				// cancelled, the text shows 100 and pullUpZipAppPage runs on that final tick.
				// Without completed, 100 is set back to 99 each tick, so the bar waits at 99.
				if (fakeProgress < realProgress || useFake) {
					fakeProgress++;

					Logger.debug(TAG, "progressTimer realProgress=" + realProgress + ", fakeProgres=" + fakeProgress
							+ ", isCompleted=" + completed);

					if (fakeProgress > 99) {
						if (completed) {
							progressTimer.cancel();
						} else {
							fakeProgress = 99;
						}
					}

					Activity activity = getActivity();
					if (activity != null) {
						// TimerTask.run executes on the Timer's own background thread, so the text
						// is updated through runOnUiThread.
						getActivity().runOnUiThread(() -> {
							updateProgressText();
						});

						// fakeProgress reaches 100 only on the tick that also cancels the timer,
						// so this fires at most once per timer.
						if (completed && fakeProgress == 100 && getActivity() instanceof ZipAppUpdateWebActivity) {
							((ZipAppUpdateWebActivity) getActivity()).pullUpZipAppPage();
						}
					}
				}
			}
		}, 0, progressPeriod);
	}
}
