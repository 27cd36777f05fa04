/*
 * Meeting page for a shared document or screen. refreshDocView reads the share controller's state
 * and shows either the document GL view or a lazily created GLSingleVideoView. It attaches the
 * matching helper as a VoipUI listener and detaches the other, and it records each mode's entry
 * once per router switch count in static counters. When the host is in landscape, the page uses a
 * fullscreen layout, layout type 6 and panels that move the top bar out of view. Meeting events
 * arrive from the event bus once onResume registers for them. They are forwarded to eventHub, a
 * ToastManager whose toast listener, added in the constructor, refreshes the video-switch button
 * and the local video item.
 */
package com.tencent.wework.multitalk.controller.meeting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.controller.base.BaseShareDocFragment;
import com.tencent.wework.statistics.SS;
import com.tencent.xcast.GLSingleVideoView;

import opengl.OpenGlView;

import unnamed.CallSessionManager;
import unnamed.LandscapeFragment;
import unnamed.LayoutIds2;
import unnamed.Logger3;
import unnamed.LocalVideoItem;
import unnamed.MeetingFragmentRouter;
import unnamed.ResourceIds30;
import unnamed.ScreenMaskUtil;
import unnamed.ShareDocHelper;
import unnamed.ShareVideoHelper;
import unnamed.ThreadUtil;
import unnamed.ToastManager;
import unnamed.ToastMessage;
import unnamed.VoipSdkStub;
import unnamed.VoipUI;
import unnamed.ViewIds17;
import unnamed.ViewUtil;

public class MeetingShareDocFragment extends BaseShareDocFragment implements LandscapeFragment {

    /**
     * Feeds the document GL view (glView); built in initExtraViews on the current session, as is
     * shareVideoHelper.
     */
    public ShareDocHelper shareDocHelper;
    public ShareVideoHelper shareVideoHelper;
    /**
     * Null until the first refreshDocView that sees both kinds of sharing. It is then created once
     * and added to video_container at full size.
     */
    @Nullable public GLSingleVideoView glVideoView;
    /**
     * Static, so every instance shares it: the last MeetingFragmentRouter.switchCount for which
     * the screen-share join was reported. It starts at 0.
     */
    public static int screenShareReported;
    public static int docShareReported;
    /**
     * Looked up in bindShareViews. It is null before then, and updateShareViewVisibility returns
     * early in that case.
     */
    public View videoSwitchView;
    public View shareDocView;
    /**
     * Used for both register and unregister on the event bus. onTPFEvent tests the same topic
     * string.
     */
    public static final String[] meetingEventTopics = new String[] {"topic_meeting_event"};

    /**
     * Field initializers, including eventHub and localVideoItem declared further down, run before
     * this body, so both are already set here.
     */
    public MeetingShareDocFragment() {
        eventHub.getToastMessage().addListener(new ToastMessage.Listener() {
            @Override
            public void onShown() {
                refreshState();
            }

            @Override
            public void onActive() {
                refreshState();
            }

            public final void refreshState() {
                // In portrait, while the switch view is not showing, its visibility is recomputed.
                // The local video item is refreshed in every case.
                if (!isLandscapeMode() && !ViewUtil.isVisible(videoSwitchView)) {
                    updateShareViewVisibility();
                }
                localVideoItem.refresh();
            }
        });
    }

    /**
     * In host fullscreen the target footer Y is set to minus the top bar's measured height before
     * the base animation runs. The same animator is returned.
     */
    @Override
    public PanelAnimator animateHide(PanelAnimator a, long duration) {
        if (isHostFullscreen()) {
            a.targetFooterY = -topBar.getMeasuredHeight();
        }
        super.animateHide(a, duration);
        return a;
    }

    /**
     * In host fullscreen the target goes back to 0 before the base animation runs.
     */
    @Override
    public PanelAnimator animateShow(PanelAnimator a, long duration) {
        if (isHostFullscreen()) {
            a.targetFooterY = 0;
        }
        super.animateShow(a, duration);
        return a;
    }

    /** Whether the call screen shows in landscape (false once the page has left its activity). */
    public boolean isLandscapeMode() {
        VoipCallActivity activity = getVoipActivity();
        return activity != null && activity.isLandscape();
    }

    /**
     * The host's page in landscape: the document fills the screen, the panels slide over it and
     * the members' tiles go to the list beside it (layout type 6).
     */
    public boolean isHostFullscreen() {
        return getShareController().isHost() && isLandscapeMode();
    }

    /**
     * Turns the page to landscape (true) or back to portrait, after delayMillis (0: now); where
     * tells what asked for it, for the log.
     */
    public void switchVideoShare(final boolean landscape, long delayMillis, final String where) {
        // A delayed run looks the activity up again when it fires, and it does nothing if the page
        // has left the activity by then.
        Runnable switcher = new Runnable() {
            @Override
            public void run() {
                VoipCallActivity activity = getVoipActivity();
                if (activity == null) {
                    return;
                }
                Logger3.info("MeetingShareDocFragment", "switchVideoShare", landscape, where);
                if (landscape) {
                    activity.requestLandscape();
                } else {
                    activity.disableSensorRotation();
                }
            }
        };
        if (delayMillis > 0) {
            ThreadUtil.postDelayed(switcher, delayMillis);
        } else {
            switcher.run();
        }
    }

    @Override
    public void initFooterViews() {
        // Index 0 holds the normal icon and index 1 the active one.
        toggleIconRes[0] = ResourceIds30.toggle_icon_normal;
        toggleIconRes[1] = ResourceIds30.toggle_icon_active;
    }

    @Override
    public long getAutoHideDelay() {
        // Panels hide automatically after 3 seconds.
        return 3000L;
    }

    @Override
    public void hideCtrlPanelInstantly() {
        super.hideCtrlPanelInstantly();
        // After the base hides the panels, host fullscreen also moves the top bar up by its own
        // height, out of view.
        if (isHostFullscreen()) {
            topBar.setTranslationY(-topBar.getMeasuredHeight());
        }
    }

    @Override
    public void bindPageState(VoipUI uiController) {
        // The base binding runs only outside host fullscreen or when there is no layout model.
        // Host fullscreen passes true to updateLayoutState and skips the base binding.
        if (uiController.layoutModel == null || (!isHostFullscreen())) {
            updateLayoutState(false);
            super.bindPageState(uiController);
        } else {
            updateLayoutState(true);
            uiController.layoutModel.setLayoutType(6, false);
        }
    }

    @Override
    public void updateTitleVisibility() {
        super.updateTitleVisibility();
        updateShareViewVisibility();
    }

    @Override
    public void initExtraViews() {
        // One listener serves both helpers and flips the orientation at once.
        View.OnClickListener listener =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchVideoShare(!isLandscapeMode(), 0L, "touch.video-switch-0s");
                    }
                };
        shareDocHelper =
                new ShareDocHelper(
                        CallSessionManager.getCurrentSession());
        shareDocHelper.setOnClickListener(listener);
        glView = (OpenGlView) mRootView.findViewById(ViewIds17.gl_view);

        shareVideoHelper =
                new ShareVideoHelper(
                        CallSessionManager.getCurrentSession());
        shareVideoHelper.setOnClickListener(listener);
    }

    @Override
    public void refreshDocView() {
        if (getVoipActivity() == null) {
            return;
        }
        VoipUI uiController = getVoipActivity().getVoipUI();
        // The video path needs doc and video sharing together. With only one of them, or neither,
        // the glView path is used.
        boolean screenShareActive =
                getShareController().isDocSharing() && getShareController().isVideoSharing();

        if (screenShareActive) {
            ViewUtil.setGone(glView);
            uiController.removeVoipListener(shareDocHelper);
            if (glVideoView == null) {
                ViewGroup videoContainer = (ViewGroup) mRootView.findViewById(ViewIds17.video_container);
                glVideoView =
                        new GLSingleVideoView(videoContainer.getContext());
                videoContainer.addView(
                        glVideoView,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // With the doc-share flag, the video view is shown and fed by shareVideoHelper, and
            // the expand button is hidden. Without it, the video view is hidden, its helper is
            // detached and the expand button is shown.
            if (hasDocShareFlag()) {
                reportVideoShareJoin();
                glVideoView.setVisibility(View.VISIBLE);
                shareVideoHelper.attachView(glVideoView);
                uiController.addVoipListener(shareVideoHelper);
                ViewUtil.setVisibleOrGone(expandButton, false);
            } else {
                reportDocShareJoin();
                ViewUtil.setGone(glVideoView);
                uiController.removeVoipListener(shareVideoHelper);
                ViewUtil.setVisibleOrGone(expandButton, true);
            }
        } else {
            // Outside screen share, the video view and its helper are always taken down first.
            // glView then follows isShareDocActive in the same show-or-hide pattern.
            ViewUtil.setGone(glVideoView);
            uiController.removeVoipListener(shareVideoHelper);
            if (shareDocHelper.isShareDocActive()) {
                reportVideoShareJoin();
                glView.setVisibility(View.VISIBLE);
                shareDocHelper.attachView(glView);
                uiController.addVoipListener(shareDocHelper);
                ViewUtil.setVisibleOrGone(expandButton, false);
            } else {
                reportDocShareJoin();
                ViewUtil.setGone(glView);
                uiController.removeVoipListener(shareDocHelper);

                ViewUtil.setVisibleOrGone(expandButton, true);
            }
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        bindShareViews();
    }

    /**
     * Unbinds the screen share view and activates the meeting video item. The item shows when not
     * fullscreen except in host fullscreen. The share toggle is enabled only when that item
     * exists.
     */
    public final void bindShareViews() {
        VoipUI uiController = getVoipActivity().getVoipUI();

        if (uiController.screenShareView != null) {
            uiController.screenShareView.bind(null);
        }
        if (uiController.meetingVideoItem != null) {
            uiController.meetingVideoItem.setActive(true);
            uiController.meetingVideoItem.setVisibleWhenNotFullscreen(!isHostFullscreen());
            uiController.shareToggle.setEnabled(true);
            ScreenMaskUtil.bind(mRootView, uiController.meetingVideoItem, ViewIds17.meeting_video_item);
        }
        if (localVideoItem != null) {
            ScreenMaskUtil.bind(mRootView, localVideoItem, ViewIds17.local_video_item);
        }

        videoSwitchView = mRootView.findViewById(ViewIds17.video_switch);
        shareDocView = mRootView.findViewById(ViewIds17.share_doc_view);
    }

    public final void reportDocShareJoin() {
        // Reports at most once per switch count value across all instances. Example: with
        // switchCount 3 and docShareReported 2, it logs, counts, sends the meeting id and sets the
        // counter to 3. Further calls while switchCount stays 3 do nothing, and a switchCount of 0
        // never reports.
        if (docShareReported < MeetingFragmentRouter.switchCount) {
            Logger3.info(
                    "MeetingShareDocFragment",
                    "reportShareDoc:",
                    docShareReported,
                    MeetingFragmentRouter.switchCount);
            docShareReported = MeetingFragmentRouter.switchCount;
            SS.reportCounter(79505634, "meeting_docshare_join", 1);
            SS.eventSink.report(
                    "meeting_docdemon_mode_enter", String.valueOf(getShareController().getMeetingId()));
        }
    }

    public final void reportVideoShareJoin() {
        // Same once-per-switch-count rule as reportDocShareJoin, with its own counter and
        // screen-share names.
        if (screenShareReported < MeetingFragmentRouter.switchCount) {
            Logger3.info(
                    "MeetingShareDocFragment", "reportShareVideo", screenShareReported, MeetingFragmentRouter.switchCount);
            screenShareReported = MeetingFragmentRouter.switchCount;
            SS.reportCounter(79505634, "meeting_screenshare_join", 1);
            SS.eventSink.report(
                    "meeting_screendemon_mode_enter", String.valueOf(getShareController().getMeetingId()));
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(
                isHostFullscreen() ? LayoutIds2.meeting_share_doc_fullscreen : LayoutIds2.meeting_share_doc, null);
    }

    public final void updateShareViewVisibility() {
        if (bottomBar == null || videoSwitchView == null) {
            return;
        }
        // Shows the switch view unless the bottom bar is visible and shifted down by no more than
        // half its measured height. Example: with height 200, translationY 0 passes 0 <= 100 and
        // hides it, while 150 shows it. The half uses integer division, so a height of 201 gives
        // 100.
        if (bottomBar.getVisibility() != View.VISIBLE) {
            videoSwitchView.setVisibility(View.VISIBLE);
        } else if (bottomBar.getTranslationY() <= bottomBar.getMeasuredHeight() / 2) {
            videoSwitchView.setVisibility(View.GONE);
        } else {
            videoSwitchView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both helpers are removed so VoipUI keeps neither as a listener. onDetach repeats the
        // event bus unregistration.
        VoipUI uiController = getVoipActivity().getVoipUI();
        if (uiController != null) {
            uiController.removeVoipListener(shareVideoHelper);
            uiController.removeVoipListener(shareDocHelper);
        }
        WwUtil.getEventBus().unregister(this, meetingEventTopics);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        WwUtil.getEventBus().unregister(this, meetingEventTopics);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers on every resume. onPause only calls the base.
        WwUtil.getEventBus().register(this, meetingEventTopics);
        // Two static VoipSdkStub flags can each ask for landscape once. The first counts only with
        // the doc-share flag set, and the second is checked when the first does not fire. Each
        // flag is cleared before the task is posted. The task requests landscape only if the
        // activity is still there and not already in landscape.
        if (VoipSdkStub.isDebugEnabled && hasDocShareFlag()) {
            VoipSdkStub.isDebugEnabled = false;
            Logger3.info("MeetingShareDocFragment", "onResume autoChangeOnShareVideo");
            ThreadUtil.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            VoipCallActivity activity = getVoipActivity();
                            if (activity != null && !activity.isLandscape()) {
                                Logger3.info("MeetingShareDocFragment", "onResume autoChangeOnShareVideo requestLandscape");
                                activity.requestLandscape();
                            }
                        }
                    });
        } else if (VoipSdkStub.pendingFlag) {
            VoipSdkStub.pendingFlag = false;
            Logger3.info("MeetingShareDocFragment", "onResume landscapeOnPause");
            ThreadUtil.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            VoipCallActivity activity = getVoipActivity();
                            if (activity != null && !activity.isLandscape()) {
                                Logger3.info("MeetingShareDocFragment", "onResume landscapeOnPause requestLandscape");
                                activity.requestLandscape();
                            }
                        }
                    });
        }
    }

    @Override
    public void onTPFEvent(String topic, int type, int arg1, int arg2, Object object) {
        super.onTPFEvent(topic, type, arg1, arg2, object);
        // A type 13 event with a Boolean payload shows shareDocView only when the payload is true
        // and the page is in host fullscreen, and hides it otherwise.
        if ("topic_meeting_event".equals(topic)
                && type == 13
                && object instanceof Boolean) {
            boolean isHost = (Boolean) object;
            if (isHost && isHostFullscreen()) {
                shareDocView.setVisibility(View.VISIBLE);
            } else {
                shareDocView.setVisibility(View.GONE);
            }
        }
        // Every meeting-topic event, type 13 included, is passed on to eventHub.
        if ("topic_meeting_event".equals(topic)) {
            eventHub.onTopicEvent(topic, type, arg1, arg2, object);
        }
    }

    public ToastManager eventHub = new ToastManager();
    /**
     * Built with the session current when the page is constructed.
     */
    public LocalVideoItem localVideoItem =
            new LocalVideoItem(CallSessionManager.getCurrentSession(), true);

    @Nullable
    @Override
    public View getToolbarView() {
        // Binds the toolbar controllers into mRootView, hides the top title and action areas, and
        // shows share_toolbar, which is returned.
        VoipUI uiController = getVoipActivity().getVoipUI();
        ScreenMaskUtil.bind(mRootView, uiController.titleBar, ViewIds17.title_bar);
        ScreenMaskUtil.bind(mRootView, uiController.statusView, ViewIds17.status_view);
        ScreenMaskUtil.bind(mRootView, uiController.chatView, ViewIds17.chat_view);
        ScreenMaskUtil.bind(mRootView, uiController.cameraButton, ViewIds17.camera_button);
        ScreenMaskUtil.bind(mRootView, uiController.floatButton, ViewIds17.float_button);
        ScreenMaskUtil.bind(mRootView, uiController.addMemberButton, ViewIds17.add_member_button);
        ScreenMaskUtil.bind(mRootView, uiController.inviteButton, ViewIds17.invite_button);
        ViewUtil.setGone(mRootView.findViewById(ViewIds17.top_title_area));
        ViewUtil.setGone(mRootView.findViewById(ViewIds17.top_action_area));
        ViewUtil.setVisible(mRootView.findViewById(ViewIds17.share_toolbar));
        ScreenMaskUtil.bind(mRootView, uiController.inviteGuideView, ViewIds17.invite_guide);
        ScreenMaskUtil.bind(mRootView, uiController.pageButton, ViewIds17.page_button);
        ScreenMaskUtil.bind(mRootView, uiController.meetingToolbar, ViewIds17.meeting_toolbar);
        ScreenMaskUtil.bind(mRootView, uiController.shareToggle, ViewIds17.share_toggle);
        return mRootView.findViewById(ViewIds17.share_toolbar);
    }
}
