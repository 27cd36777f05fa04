/*
 * General live room variant. Its bottom bar offers a WeChat share button and an invite button, and
 * the invite button is visible only while living. It leaves preview mode on start, on resume, when
 * the invite request returns RESULT_OK, and from the live permission request's callback. Invites
 * open CloudLiveInviteActivity under REQUEST_CODE_INVITE.
 */
package com.tencent.wework.trtc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.statistics.SS;

import unnamed.AccountProvider;
import unnamed.HardwareDeviceHelper;
import unnamed.LiveAppointmentUtil;
import unnamed.LiveVideoEngine;
import unnamed.StringUtil3;

public class WorkAppLiveRoomActivity extends LiveRoomNewActivity {

	@Override
	public void onLiveStarted() {
		super.onLiveStarted();
		resetBottomBar();
	}

	@Override
	public void onLiveResumed() {
		super.onLiveResumed();
		resetBottomBar();
	}
	private final static int REQUEST_CODE_INVITE = 101;

	/**
	 * Stores the login user id as its decimal string, together with the auth type and live
	 * category under their keys.
	 */
	public static Intent createStartIntent(Context context, int authType, int liveCategory) {
		Intent intent = new Intent(context, WorkAppLiveRoomActivity.class);
		intent.putExtra("user_id", String.valueOf(AccountProvider.getService().getLoginUserId()));
		intent.putExtra("key_auth_type", authType);
		intent.putExtra("key_live_category", liveCategory);
		return intent;
	}

	@Override
	public void switchToNormalRoomMode() {
		super.switchToNormalRoomMode();
		// Switching to the normal room always enters preview mode. The living state and the invite
		// visibility both follow the engine's isLiving.
		mBottomBar.setPreviewMode(true);
		mBottomBar.setLivingState(LiveVideoEngine.getInstance().isLiving());
		mBottomBar.setInviteVisible(LiveVideoEngine.getInstance().isLiving());
		refreshBottomLayout();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode,resultCode,data);
		if (requestCode == REQUEST_CODE_INVITE && resultCode == RESULT_OK) {
			resetBottomBar();
		}
	}

	@Override
	public void createLiving() {
		super.createLiving();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The invite button starts out visible only if the engine is already living.
		mBottomBar.setInviteVisible(LiveVideoEngine.getInstance().isLiving());
		mBottomBar.setGuideShareClick(view -> onInviteClick(view));
		mBottomBar.setWechatGuideShareClick(view -> onWechatShareClick(view));
	}

	private void resetBottomBar() {
		mBottomBar.setPreviewMode(false);
		refreshBottomLayout();
	}

	private void refreshAfterPermission(){
		resetBottomBar();
	}

	/**
	 * While living, opens the invite screen with the cover URL from the subscribe info and the
	 * start time divided by 1000, so 90000 becomes 90. The URL is empty when the detail or its
	 * subscribe info is absent. When not living, it requests the live permission instead, and the
	 * callback refreshes the bottom bar.
	 */
	private void onInviteClick(View view) {
		if (LiveVideoEngine.getInstance().isLiving()) {
			GroupliveCgi.GetLivingDetailRsp detail = LiveVideoEngine.getInstance().getDetailRsp();
			String image = "";
			if (detail != null && detail.subscribeInfo != null) {
				image = StringUtil3.nullToEmpty(detail.subscribeInfo.liveCoverUrl);
			}
			SS.reportString(79505836, "streamer_click_invite_ing", LiveVideoEngine.getInstance().getLivingId(),
					"1");
			WwUtil.startActivityForResult(this, REQUEST_CODE_INVITE,
					CloudLiveInviteActivity.buildIntent(this, LiveVideoEngine.getInstance().getLivingConfig(), LiveVideoEngine.getInstance().getStartTime()
							/ 1000, LiveAppointmentUtil.getRspEndTime(detail), image));
		} else {
			HardwareDeviceHelper.requestLivePermission(this, LiveVideoEngine.getInstance().getLivingId(),
					getLiveType(), () -> refreshAfterPermission());
		}
	}

	private void onWechatShareClick(View view) {

		showShareCode();
	}
}
