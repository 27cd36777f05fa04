/*
 * Shows a shared document with an optional video overlay. initExtraViews creates the
 * VideoSwitchController for the current session and finds the GL view, and refreshDocView relies
 * on both. refreshDocView asks the controller whether video should be visible. If so, it shows and
 * attaches the GL view, registers the controller with VoipUI and hides the expand button;
 * otherwise it does the reverse. getToolbarView binds the hang-up button and sets the toolbar
 * views' visibility, but returns null.
 */
package com.tencent.wework.multitalk.controller.normal;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.wework.multitalk.controller.base.BaseShareDocFragment;

import opengl.OpenGlView;

import unnamed.CallSessionManager;
import unnamed.LayoutIds2;
import unnamed.ResourceIds30;
import unnamed.ScreenMaskUtil;
import unnamed.VideoSwitchController;
import unnamed.VoipUI;
import unnamed.ViewIds17;
import unnamed.ViewUtil;

public class VoipShareDocFragment extends BaseShareDocFragment {

    @Override
    public void initFooterViews() {
        // Both toggle states use the same icon, so toggling leaves the icon unchanged.
        toggleIconRes[0] = toggleIconRes[1] = ResourceIds30.share_doc_toggle_icon;
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(LayoutIds2.voip_share_doc_fragment, null);
    }

    @Override
    public void refreshDocView() {
        // Returns without changes when no activity is attached, since the VoipUI comes from the
        // activity.
        if (getVoipActivity() == null) {
            return;
        }
        VoipUI ui = getVoipActivity().getVoipUI();
        // Visibility of the GL view and the expand button is always opposite: the expand button
        // shows only while video is hidden.
        if (voipListener.isVideoVisible()) { // 显示视频
            glView.setVisibility(View.VISIBLE);
            voipListener.attachView(glView);
            ui.addVoipListener(voipListener);
            ViewUtil.setVisibleOrGone(expandButton, false);
        } else { // 不显示
              ViewUtil.setGone(glView);
            ui.removeVoipListener(voipListener);
            ViewUtil.setVisibleOrGone(expandButton, true);
        }
    }

    @Nullable
    @Override
    public View getToolbarView() {
        VoipUI ui = getVoipActivity().getVoipUI();
        ScreenMaskUtil.bind(mRootView, ui.hangUpButton, ViewIds17.hang_up_button);
        ViewUtil.setVisible(mRootView.findViewById(ViewIds17.title_bar));
        ViewUtil.setVisible(mRootView.findViewById(ViewIds17.toolbar_layout));
        ViewUtil.setGone(mRootView.findViewById(ViewIds17.cover_layout));

        // All toolbar setup happens inside the root view, so no separate view is returned.
        return null;
    }

    @Override
    public void initExtraViews() {
        View.OnClickListener videoClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the video flips the control panel's visibility, passing 0 and a tag
                // string naming the source.
                setCtrlPanelVisible(!isCtrlPanelVisible(), 0, "touch.video-switch-0s");
            }
        };

        // A new controller replaces any previous one each time this runs, bound to whichever
        // session is current at that moment.
        voipListener = new VideoSwitchController(CallSessionManager.getCurrentSession());
        voipListener.setOnClickListener(videoClickListener);
        glView = (OpenGlView) mRootView.findViewById(ViewIds17.video_gl_view);
    }
}
