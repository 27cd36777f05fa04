/*
 * Builds the incoming-call screen. bindView first checks whether the current session carries
 * video. If it does, the local video view is shown, the layout view model is set to type 2 and
 * then bound to that view; otherwise the view is hidden. It then binds the remaining VoipUI
 * components to their view ids. After a member-change event, the local video view is hidden once
 * the talking session has become multi-talk.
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

public class VoipInCallFragment extends VoipCallFragment {
    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(LayoutIds2.voip_in_call_fragment, null);
    }

    @Override
    public void bindView() {
      VoipUI ui = this.getVoipActivity().getVoipUI();
        if (CallSessionManager.getCurrentSession().hasVideoFlag()) {
          ViewUtil.setVisible(mRootView.findViewById(ViewIds17.local_video_view));
          // Type 2 is set before the view model is bound to the local video view, and only on the
          // video path.
          ui.layoutViewModel.setLayoutType(2, false);
          ScreenMaskUtil.bind(mRootView, ui.layoutViewModel, ViewIds17.local_video_view);
        } else {
          ViewUtil.setGone(mRootView.findViewById(ViewIds17.local_video_view));
        }

      // These bindings run on both the video and the voice-only path.
      ScreenMaskUtil.bind(mRootView, ui.inCallBackground, ViewIds17.background_view);
      ScreenMaskUtil.bind(mRootView, ui.answerButton, ViewIds17.answer_button);
      ScreenMaskUtil.bind(mRootView, ui.statusText, ViewIds17.in_call_status_text);
      ScreenMaskUtil.bind(mRootView, ui.declineButton, ViewIds17.decline_button);
      ScreenMaskUtil.bind(mRootView, ui.avatarView, ViewIds17.avatar_view);
      ScreenMaskUtil.bind(mRootView, ui.nameText, ViewIds17.name_text);
    }

    @Override
    public void onVoipEvent(VoipEvent event) {
        super.onVoipEvent(event);

        // Only member-change events are handled here; the superclass sees every event first.
        if (VoipEvent.STATE_MEMBER_CHANGE == event) {
            if (CallSessionManager.getCurrentSession().isTalking()) {
                // 从 2 人会话转为多人会话，去除本地视频画面
                if (CallSessionManager.getCurrentSession().isMultiTalkType()) {
                  ViewUtil.setGone(mRootView.findViewById(ViewIds17.local_video_view));
                }
            }
        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
