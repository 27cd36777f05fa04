/*
 * Education variant of the live room: it switches the video engine into edu mode, shows which
 * parties the class goes to, reports class start counts and keeps the bottom bar's preview mode in
 * step with the live state and the party selection. selectedPartyIds comes from the party_ids
 * extra or from loadSelectedPartyIds. Both the start report and switchToNormalRoomMode branch on
 * it.
 */
package com.tencent.wework.trtc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.statistics.SS;

import unnamed.ConfigFactory;
import unnamed.IdRes3;
import unnamed.LiveVideoEngine;
import unnamed.Logger2;
import unnamed.StringRes6;
import unnamed.StringUtil3;

public class WorkAppEduLiveRoomActivity extends LiveRoomNewActivity {
	private static final String TAG = "WorkAppEduLiveRoomActivity";
	private RelativeLayout livePartysEtLayout;
	private TextView livePartysEt;

	@Override
	public void onLiveStarted() {
		super.onLiveStarted();
		resetBottomBar();
	}

	@Override
	public void onLivingRoomCreated2(long roomId, GroupliveCgi.LivingConfig param) {
		super.onLivingRoomCreated2(roomId, param);
		SS.reportCount(79505712, "click_class_begin", 1);
		Logger2.debug(TAG, "selectedPartyIds ", selectedPartyIds);
		// Reports the number of chosen parties under the choose event, so 3 parties report 3. No
		// selection counts once as a quick class.
		if (selectedPartyIds != null && selectedPartyIds.length > 0) {
			SS.reportCount(79505712, "choose_class_live_begin",
					selectedPartyIds.length);
		} else {
			SS.reportCount(79505712, "quick_class_live", 1);
		}
	}

	@Override
	public void onLiveResumed() {
		super.onLiveResumed();
		resetBottomBar();
	}

	/**
	 * Leaves preview mode each time the live starts or resumes.
	 */
	private void resetBottomBar() {
		mBottomBar.setPreviewMode(false);
		refreshBottomLayout();
	}

	@Override
	public void switchToNormalRoomMode() {
		super.switchToNormalRoomMode();
		// Preview mode is on only for a non-null but empty selection. A null array turns it off,
		// the same as a non-empty one.
		if (selectedPartyIds != null && selectedPartyIds.length == 0) {
			mBottomBar.setPreviewMode(true);
		} else {
			mBottomBar.setPreviewMode(false);
		}
		refreshBottomLayout();

	}

	@Override
	public void onLiveStopped() {
		super.onLiveStopped();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Edu mode is set before super.onCreate so the base setup runs with it, and set again
		// after that setup.
		LiveVideoEngine.getInstance().setEduMode(true);
		super.onCreate(savedInstanceState);
		LiveVideoEngine.getInstance().setEduMode(true);
		livingBackupTxt.setText(WwUtil.getString(StringRes6.living_backup_tip));
		livePartysEt = findViewById(IdRes3.live_partys_et);
		livePartysEtLayout = findViewById(IdRes3.live_partys_et_layout);
		mBottomBar.setGuideShareClick(view -> chooseParties(view));
		mBottomBar.setInviteClick(view -> chooseInviteParties(view));
		selectedPartyIds = getIntent().getLongArrayExtra("party_ids");
		// When the config holds a stored selection, loadSelectedPartyIds runs after the extra has
		// been read. Otherwise the label shows the all-parties text only when no party was passed,
		// and the layout is made visible in every branch.
		if (!ConfigFactory.getInstance().getCommonConfig().getString("KEY_IS_CLOUD_LIVE_SELECTED_PARTYIDS")
				.isEmpty()) {
			loadSelectedPartyIds();
			livePartysEtLayout.setVisibility(View.VISIBLE);
		} else {
			if (selectedPartyIds != null && selectedPartyIds.length > 0) {
				livePartysEtLayout.setVisibility(View.VISIBLE);
			} else {
				livePartysEtLayout.setVisibility(View.VISIBLE);
				livePartysEt.setText(WwUtil.getString(StringRes6.live_partys_all));
			}
		}
		livePartysEtLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 暂时不可以点击
			}

		});
		overridePendingTransition(0, 0);
	}

	@Override
	public void initViews() {
		super.initViews();
		updateRoomNameHint();// 设置默认的标题
		// An emptied name restores the default hint. The trimmed text is passed to
		// warnIfNameTooLong with a limit of 20 on every change.
		mRoomNameEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (StringUtil3.isEmpty(s.toString())) {
					updateRoomNameHint();
				}
				warnIfNameTooLong(s.toString().trim(), 20);
			}
		});
		mStartLiveTv.setText(StringRes6.start_live);
	}

	/**
	 * Both bottom bar entry points open the same selector with the current living id and the
	 * current selection.
	 */
	private void chooseParties(final View v) {
		openPartySelector(LiveVideoEngine.getInstance().getLivingId(), selectedPartyIds);
	}

	private void chooseInviteParties(final View v) {
		openPartySelector(LiveVideoEngine.getInstance().getLivingId(), selectedPartyIds);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void createLiving() {
		super.createLiving();
	}
}
