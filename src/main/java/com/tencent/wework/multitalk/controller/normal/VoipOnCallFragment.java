/*
 * Drives the screen for a call in progress. bindView binds the VoipUI components to their views,
 * resets the layout view model to type 0, caches the top and bottom panels, and hands the local
 * video view and both panels to a TouchDelegateHelper. A layout-type listener is registered in
 * onResume and cleared in onPause. It restyles the panel backgrounds and enables the touch helper
 * only for layout type 3. onResume also calls it once with the current type, so the panels match
 * that type before any change arrives. When the root is a TouchDelegateRelativeLayout, an
 * interceptor forwards touch-down and up/cancel events to the helper and never consumes them.
 */
package com.tencent.wework.multitalk.controller.normal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.wework.common.views.TouchDelegateRelativeLayout;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.controller.VoipCallFragment;
import com.tencent.wework.multitalk.viewmodel.VoipLayoutViewModel;

import unnamed.CallSessionManager;
import unnamed.LayoutIds2;
import unnamed.Logger3;
import unnamed.ResourceIds30;
import unnamed.ScreenMaskUtil;
import unnamed.TouchDelegateHelper;
import unnamed.VoipUI;
import unnamed.ViewIds17;

public class VoipOnCallFragment extends VoipCallFragment {
    /**
     * Both panels stay null until bindView looks them up, and the listener skips any panel that is
     * still null.
     */
    public View topPanel = null;
    public View bottomPanel = null;
    /**
     * Shared state: the layout listener switches it on or off, and the touch interceptor feeds it
     * touch downs and ups.
     */
    public final TouchDelegateHelper touchController = new TouchDelegateHelper();
    public VoipLayoutViewModel.LayoutTypeListener layoutListener = new VoipLayoutViewModel.LayoutTypeListener() {
        @Override
        public void onLayoutTypeChanged(int layoutType) {
            if (topPanel != null) {
                // The top panel's background depends on the session's transparency flag, not on
                // the layout type passed in.
                if (CallSessionManager.getCurrentSession().isTopPanelTransparent()) {
                    topPanel.setBackgroundDrawable(null);
                } else {
                    topPanel.setBackgroundResource(ResourceIds30.top_panel_bg);
                }
            }
            if (bottomPanel != null) {
                // Only type 3 gives the bottom panel a background. For example, type 0 or 2 clears
                // it.
                if (layoutType != 3) {
                    bottomPanel.setBackgroundDrawable(null);
                } else {
                    // 显示底部背景
                    bottomPanel.setBackgroundResource(ResourceIds30.bottom_panel_bg);
                }
            }
            // 自由流动模式下,开启触摸拦截,控制组件的显示
            if (layoutType == 3) {
                touchController.setEnabled(true);
            } else {
                // Leaving type 3 both disables the helper and calls reset on it, while entering
                // type 3 only enables it.
                touchController.setEnabled(false);
                touchController.reset();
            }
            // The refresh is best-effort. A missing activity or VoipUI returns early, and any
            // exception is logged rather than thrown back to the code that reported the layout
            // change.
            try {
	            final VoipCallActivity activity = getVoipActivity();
	            if (activity == null) {
	                return;
	            }
	            final VoipUI ui = activity.getVoipUI();
	            if (ui == null) {
	                return;
	            }
	            if (ui.viewRefresher != null) {
	            	ui.viewRefresher.refresh();
	            }
            } catch (Exception e) {
            	Logger3.error("VoipOnCallFragment", "onLayoutTypeChanged err:", e);
            }
        }
    };

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(LayoutIds2.voip_on_call_fragment, null);
    }

    @Override
    public void bindView() {
        VoipUI ui = getVoipActivity().getVoipUI();
        ScreenMaskUtil.bind(mRootView, ui.muteButton, ViewIds17.mute_button);
        ScreenMaskUtil.bind(mRootView, ui.hangUpButton, ViewIds17.hang_up_button);
        ScreenMaskUtil.bind(mRootView, ui.speakerButton, ViewIds17.speaker_button);
        
        if (ui.layoutViewModel != null) {
        	// Each time the view is bound, the layout is put back to type 0 with false as the
        	// second argument, and only when a view model exists.
        	ui.layoutViewModel.setLayoutType(0, false);
        }
        ScreenMaskUtil.bind(mRootView, ui.layoutViewModel, ViewIds17.local_video_view);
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
        ScreenMaskUtil.bind(mRootView, ui.networkTip, ViewIds17.network_tip);

        // The mute-remind listener and the view refresher are both bound against the background
        // view id.
        ScreenMaskUtil.bind(mRootView, ui.muteRemindListener, ViewIds17.background_view);
        ScreenMaskUtil.bind(mRootView, ui.viewRefresher, ViewIds17.background_view);

        // The panels are cached here so the layout listener can restyle them later.
        topPanel = mRootView.findViewById(ViewIds17.top_panel);
        bottomPanel = mRootView.findViewById(ViewIds17.bottom_panel);

        // The helper receives the local video view as its target and the ids of both panels inside
        // the root.
        touchController.setTargetView(mRootView.findViewById(ViewIds17.local_video_view));
        touchController.bindPanels(mRootView,ViewIds17.top_panel,ViewIds17.bottom_panel);

        // 注册触摸拦截接口
        if (mRootView instanceof TouchDelegateRelativeLayout) {
            TouchDelegateRelativeLayout touchDelegateRelativeLayout = (TouchDelegateRelativeLayout) mRootView;
            // All three callbacks return false, so the layout's own touch handling continues and
            // the interceptor only observes events.
            touchDelegateRelativeLayout.setTouchDelegate(new TouchDelegateRelativeLayout.TouchInterceptor() {
                @Override
                public boolean onInterceptTouchEvent(MotionEvent event) {
                    return false;
                }

                @Override
                public boolean dispatchTouchEvent(MotionEvent ev) {
                    // On the first event dispatched while the helper is disabled, the interceptor
                    // unregisters itself and lets the event pass.
                    if (!touchController.isEnabled()) {
                        // 注销触摸拦截
                        ((TouchDelegateRelativeLayout)mRootView).removeTouchInterceptor(this);
                        return false;
                    }
                    // Masking strips the pointer-index bits, so pointer-down, pointer-up and move
                    // events fall through to default untouched.
                    switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN: {
                            touchController.onTouchDown();
                            break;
                        }
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL: {
                            touchController.onTouchUp();
                            break;
                        }
                        default:
                            break;
                    }
                    return false;
                }

                @Override
                public boolean onTouchEvent(MotionEvent ev) {
                    return false;
                }
            });
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the base class has created the activity-level state.
        onNetworkChanged(false);
        // Option 1010 works as a once-only flag. When the session has video and 1010 is still
        // false, it is set and the session's current layout config is re-applied. Later creations
        // find 1010 already true and skip this step.
        CallSessionManager.getCurrentSession().setSessionOption(1004, false);
        if (CallSessionManager.getCurrentSession().hasVideoFlag() &&
                !(CallSessionManager.getCurrentSession().getSessionOption(1010, false))) {
            CallSessionManager.getCurrentSession().setSessionOption(1010, true);
            CallSessionManager.getCurrentSession().applyLayoutConfig(CallSessionManager.getCurrentSession().getLayoutConfig());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the listener on pause stops layout changes from restyling panels or toggling
        // the touch helper while the fragment is in the background.
        getVoipActivity().getVoipUI().layoutViewModel.setLayoutTypeListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        getVoipActivity().getVoipUI().layoutViewModel.setLayoutTypeListener(layoutListener);
        // Replays the current layout type so the panels and touch helper match it straight away,
        // without waiting for the next change.
        layoutListener.onLayoutTypeChanged(getVoipActivity().getVoipUI().layoutViewModel.getLayoutType());
    }



}
