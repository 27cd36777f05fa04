/*
 * Builds the outgoing-call screen. bindView binds the background, mute, hang-up and speaker
 * controls. If the current session carries video, it shows the local video view, sets the layout
 * view model to type 2 and binds it there; otherwise it hides that view. It then binds the
 * remaining title bar, buttons and texts. After a local-video switch event, the local video view
 * is hidden if the session no longer carries video.
 */
package com.tencent.wework.multitalk.controller.normal;

import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.multitalk.controller.VoipCallFragment;
import com.tencent.wework.multitalk.data.VoipEvent;

import unnamed.CallSessionManager;
import unnamed.LayoutIds2;
import unnamed.ScreenMaskUtil;
import unnamed.VoipUI;
import unnamed.ViewIds17;
import unnamed.ViewUtil;

public class VoipOutCallFragment extends VoipCallFragment {
    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(LayoutIds2.voip_out_call_fragment, null);
    }

    @Override
    public void bindView() {
        VoipUI ui = getVoipActivity().getVoipUI();
        ScreenMaskUtil.bind(mRootView, ui.outCallBackground, ViewIds17.background_view);
        ScreenMaskUtil.bind(mRootView, ui.muteButton, ViewIds17.mute_button);
        ScreenMaskUtil.bind(mRootView, ui.hangUpButton, ViewIds17.hang_up_button);
        ScreenMaskUtil.bind(mRootView, ui.speakerButton, ViewIds17.speaker_button);

        // Type 2 is set before the view model is bound, and only when the session has video.
        if (CallSessionManager.getCurrentSession().hasVideoFlag()) {
          ViewUtil.setVisible(mRootView.findViewById(ViewIds17.local_video_view));
          ui.layoutViewModel.setLayoutType(2, false);
          ScreenMaskUtil.bind(mRootView, ui.layoutViewModel, ViewIds17.local_video_view);
        } else {
          ViewUtil.setGone(mRootView.findViewById(ViewIds17.local_video_view));
        }
      // These bindings run whether or not the session has video.
      ScreenMaskUtil.bind(mRootView, ui.titleBar, ViewIds17.title_bar);
      ScreenMaskUtil.bind(mRootView, ui.cameraButton, ViewIds17.camera_button);
      ScreenMaskUtil.bind(mRootView, ui.switchCameraButton, ViewIds17.switch_camera_button);
      ScreenMaskUtil.bind(mRootView, ui.addMemberButton, ViewIds17.add_member_button);
      ScreenMaskUtil.bind(mRootView, ui.minimizeButton, ViewIds17.minimize_button);
      ScreenMaskUtil.bind(mRootView, ui.beautyButton, ViewIds17.beauty_button);
      ScreenMaskUtil.bind(mRootView, ui.shareScreenButton, ViewIds17.share_screen_button);
      ScreenMaskUtil.bind(mRootView, ui.shareDocButton, ViewIds17.share_doc_button);
      ScreenMaskUtil.bind(mRootView, ui.statusText, ViewIds17.status_text);
      ScreenMaskUtil.bind(mRootView, ui.avatarView, ViewIds17.avatar_view);
      ScreenMaskUtil.bind(mRootView, ui.nameText, ViewIds17.name_text);

    }

    @Override
    public void onVoipEvent(VoipEvent event) {
        super.onVoipEvent(event);

        // The superclass handles every event first, and only the local-video switch is checked
        // here.
        if (VoipEvent.ACTION_LOCAL_VIDEO_SWITCH == event) {
            // 打开或关闭摄像头操作
            if (!CallSessionManager.getCurrentSession().hasVideoFlag()) {
              ViewUtil.setGone(mRootView.findViewById(ViewIds17.local_video_view));
            }
        }
    }
}
