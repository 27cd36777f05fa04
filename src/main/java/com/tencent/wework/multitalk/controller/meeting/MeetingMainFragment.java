/*
 * Main meeting page of the call screen. It inflates a multi-talk or regular layout, then binds the
 * shared VoipUI controllers (buttons, member list, title, chat, invite views) into its view tree
 * through ScreenMaskUtil. From onResume to onStop it is a listener on the session's notification
 * helper, and it shows the call duration when the call state allows. The session comes from the
 * activity's SDK API, falling back to CallSessionManager's current session.
 */
package com.tencent.wework.multitalk.controller.meeting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.views.CoverLayout;
import com.tencent.wework.multitalk.controller.VoipCallFragment;
import com.tencent.wework.multitalk.viewmodel.recycle.LayoutStyle;

import unnamed.AbstractVoipSdkApi;
import unnamed.BitFlags;
import unnamed.CallSessionManager;
import unnamed.LayoutIds2;
import unnamed.MeetingStateNotifier;
import unnamed.ScreenMaskUtil;
import unnamed.VoipUI;
import unnamed.VoipUtil;
import unnamed.ViewIds17;

public class MeetingMainFragment extends VoipCallFragment
    implements MeetingStateNotifier.MeetingStateListener {
  /**
   * Stays null if the layout has no info_text view; refreshInfoText then does nothing.
   */
  @Nullable public TextView infoText;
  /**
   * May be null; each use checks it.
   */
  @Nullable public TextView hintText;

  @Override
  public void bindView() {
    VoipUI uiController = getVoipActivity().getVoipUI();
    ScreenMaskUtil.bind(mRootView, uiController.muteButton, ViewIds17.mute_button);
    ScreenMaskUtil.bind(mRootView, uiController.cameraButton, ViewIds17.camera_button);
    ScreenMaskUtil.bind(mRootView, uiController.speakerButton, ViewIds17.speaker_button);
    ScreenMaskUtil.bind(mRootView, uiController.hangupButton, ViewIds17.hangup_button);
    ScreenMaskUtil.bind(mRootView, uiController.switchCameraButton, ViewIds17.switch_camera_button);
    uiController.memberListHolder.setStyle(LayoutStyle.MEETING);
    ScreenMaskUtil.bind(mRootView, uiController.memberListHolder, ViewIds17.member_list);
    ScreenMaskUtil.bind(mRootView, uiController.titleBar, ViewIds17.title_bar);
    ScreenMaskUtil.bind(mRootView, uiController.statusView, ViewIds17.status_view);
    ScreenMaskUtil.bind(mRootView, uiController.floatButton, ViewIds17.float_button);
    ScreenMaskUtil.bind(mRootView, uiController.addMemberButton, ViewIds17.add_member_button);
    ScreenMaskUtil.bind(mRootView, uiController.inviteButton, ViewIds17.invite_button);
    ScreenMaskUtil.bind(mRootView, uiController.shareButton, ViewIds17.share_button);
    ScreenMaskUtil.bind(mRootView, uiController.tipView, ViewIds17.tip_view);
    // The meeting video item may be absent. When present it is made inactive here, while the share
    // page makes it active.
    if (uiController.meetingVideoItem != null) {
      uiController.meetingVideoItem.setActive(false);
      ScreenMaskUtil.bind(mRootView, uiController.meetingVideoItem, ViewIds17.meeting_video_item);
    }
    if (uiController.layoutModel != null) {
      uiController.layoutModel.setForceScreenShare(false);
    }
    // Multi-talk sessions get layout type 4; updateLayoutState applies it again on each resume.
    if (getMeetingState().isMultiTalk()) {
      if (uiController.layoutModel != null) {
        uiController.layoutModel.setLayoutType(4, false);
      }
    }
    infoText = (TextView) mRootView.findViewById(ViewIds17.info_text);
    hintText = (TextView) mRootView.findViewById(ViewIds17.hint_text);
    ScreenMaskUtil.bind(mRootView, uiController.chatView, ViewIds17.chat_view);
    ScreenMaskUtil.bind(mRootView, uiController.inviteBar, ViewIds17.invite_bar);
    ScreenMaskUtil.bind(mRootView, uiController.hintView, ViewIds17.hint_view);
    ScreenMaskUtil.bind(mRootView, uiController.recordButton, ViewIds17.record_button);
    ScreenMaskUtil.bind(mRootView, uiController.lockButton, ViewIds17.lock_button);
    ScreenMaskUtil.bind(mRootView, uiController.inviteGuideModel, ViewIds17.invite_guide);
    ScreenMaskUtil.bind(mRootView, uiController.inviteGuideView, ViewIds17.invite_guide);
  }

  /**
   * Inflates without a parent. Both layouts hold a member_list RecyclerView, which gets a
   * CoverLayout attached.
   */
  @Override
  public View initLayout(LayoutInflater inflater) {
    View mainView =
        inflater.inflate(
            getMeetingState().isMultiTalk()
                ? LayoutIds2.meeting_main_multitalk
                : LayoutIds2.meeting_main,
            null);

    RecyclerView recyclerView = (RecyclerView) mainView.findViewById(ViewIds17.member_list);
    CoverLayout.attach(recyclerView);
    return mainView;
  }

  /**
   * Adds this page as a listener, asks the helper to refresh, then redraws the info text. A
   * NullPointerException, such as from a null session or helper, is swallowed, so the remaining
   * steps are skipped and onResume carries on.
   */
  public final void registerCallbacks() {
    try {
      getMeetingState().getNotificationHelper().addListener(this, true);
      getMeetingState().getNotificationHelper().refresh();
      refreshInfoText();
    } catch (NullPointerException ignored) {
    }
  }

  /**
   * Uses the attached activity's SDK API when there is one, otherwise CallSessionManager's current
   * session.
   */
  @NonNull
  public final AbstractVoipSdkApi getMeetingState() {
    AbstractVoipSdkApi figureState =
        getVoipActivity() != null ? getVoipActivity().getSdkApi() : null;
    if (figureState == null) {
      figureState = CallSessionManager.getCurrentSession();
    }
    return figureState;
  }

  /**
   * Any Throwable, such as from a missing activity or layout model, is swallowed, leaving the
   * layout as it was.
   */
  public final void updateLayoutState() {
    try {
      AbstractVoipSdkApi callState = getMeetingState();
      VoipUI uiController = getVoipActivity().getVoipUI();
      if (callState.isMultiTalk()) {
        uiController.layoutModel.setLayoutType(4, false);
      }
      uiController.memberListHolder.refresh();
    } catch (Throwable ignored) {
    }
  }

  /**
   * Called from onStop to undo registerCallbacks; a NullPointerException is swallowed the same
   * way.
   */
  public final void unregisterCallbacks() {
    try {
      getMeetingState().getNotificationHelper().removeListener(this);
    } catch (NullPointerException ignored) {
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    registerCallbacks();
    updateLayoutState();
  }

  @Override
  public void onStop() {
    super.onStop();
    unregisterCallbacks();
  }

  /**
   * Shows the hint and the formatted duration only when the session does not hide info and
   * BitFlags.hasFlag finds 8 in the call flags. Otherwise it hides the hint and empties the text.
   */
  @Override
  public void refreshInfoText() {
    if (infoText != null) {
      AbstractVoipSdkApi state = getMeetingState();
      int flags = state.getCallFlags();
      if (!state.isInfoHidden() && BitFlags.hasFlag(flags, 8)) {
        if (hintText != null) {
          hintText.setVisibility(View.VISIBLE);
        }
        infoText.setText(
            VoipUtil.formatDuration(state.getCallDuration()));
      } else {
        if (hintText != null) {
          hintText.setVisibility(View.GONE);
        }
        infoText.setText("");
      }
    }
  }
}
