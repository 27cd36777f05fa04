package com.tencent.wework.audience;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.tencent.pb.emoji.ui.EmojiInputLayout;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;
import com.tencent.wework.audience.views.LiveAudienceCommentEditor;
import com.tencent.wework.common.block.BaseBlockActvity;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.trtc.miccontrolop.LiveMoreOperationActivity;
import com.tencent.wework.trtc.widget.barrage.BarrageLayout;
import java.util.ArrayList;

import unnamed.ActivityListener;
import unnamed.AppConfig;
import unnamed.AudienceSetup;
import unnamed.AudioStateEvent;
import unnamed.BaseDialogUtil;
import unnamed.ColorRes5;
import unnamed.ContactSelectCallback3;
import unnamed.ContactSelectRouter;
import unnamed.DimenRes;
import unnamed.DrawableRes5;
import unnamed.FloatLiveWindowManager;
import unnamed.HardwareDeviceHelper;
import unnamed.LiveAppointmentUtil;
import unnamed.LiveAudienceEngine;
import unnamed.LiveCategoryText;
import unnamed.LiveCategoryUtil;
import unnamed.LiveRoomEvents;
import unnamed.LiveTimer;
import unnamed.LiveVideoEngine;
import unnamed.Logger2;
import unnamed.NetworkQualityListener;
import unnamed.RoomConnectionListener;
import unnamed.SendOptions;
import unnamed.StringRes6;
import unnamed.StringUtils3;
import unnamed.TrtcRoomListener;
import unnamed.UserStreamListener;
import unnamed.ViewIdRes;
import unnamed.ViewUtil;
import unnamed.WhiteBoardKeys;

@SwipeBackAttribute(1)
public class LiveRoomAudienceActivity extends BaseBlockActvity implements TrtcRoomListener,
        LiveRoomEvents.Listener, ITXLivePlayListener,
        TopBarView.OnButtonClickListener, LiveTimer.Listener, UserStreamListener, NetworkQualityListener,
        ActivityListener.OrientationListener, RoomConnectionListener {

    /**
     * These names must match the checks in onTPFEvent. They are subscribed in onCreate and
     * unsubscribed in onDestroy.
     */
    private static final String[] TOPICS = new String[]{"event_topic_enter_backgroud", "event_topic_cloud_live_online_info_changed", "EVENT_TOPIC_FINISH"};
    public long roomId;
    public int mPageMode = 0;

    public boolean isRoleAnchor = false;
    private boolean shouldJustFinish = false;

    public TopBarView mTopBarView;
    public TextView mNetworkTxt;

    private BarrageLayout mBarrageLayout;
    private LiveAudienceCommentEditor mCommentEditor;
    public CommonItemView mCourseSignInRecord;
    private EmojiInputLayout mEmojiInputRootView;
    public ViewGroup mEndCourseSignInRecordLayout;
    public ViewGroup mRoomToolLayout;
    private ImageView mSalesBtn;
    private TextView mSalesCountTv;

    public LiveTimer mLiveTimer = new LiveTimer();
    public GroupliveCgi.GetNativeLivingUrlRsp mGetNativeLivingUrlRsp = new GroupliveCgi.GetNativeLivingUrlRsp();

    private boolean isNeedSwitchCdn = false;
    private boolean isNeedHandleCDNNetwork;
    private ActivityListener switchUtils;
    private boolean isFloatMode = false;
    private boolean isHasBeenInvited = false;

    private boolean isMainUserNetworkDisconnect;
    private boolean isMyNetworkDisconnect;
    public String sdkUserId;
    private boolean isFirstStat = true;

    public interface LinkMessageCallback {
        void onSuccess();

        void onFail();

        void onCancel();

        LinkMessageProto.LinkMessage getLinkMessage();
    }

    /**
     * 分享直播到联系人及其他地方
     */
    public void forwardToContacts(final String extraIntro, LinkMessageCallback callback) {

        // Without a link the share fails at once. When the live is not active, no selector opens
        // and the callback is not called.
        final String linkUrl = getLiveRoomLink();
        if (TextUtils.isEmpty(linkUrl)) {
            if (callback != null) {
                callback.onFail();
            }
            return;
        }

        // The text is the share prefix followed by the extra intro, or by the room title (a null
        // title gives empty text) when no intro is given.
        final CharSequence text1 = TextUtils.concat(WwUtil.getString(StringRes6.shareLivePrefix), TextUtils.isEmpty(extraIntro) ? StringUtils3.nonNullSequence(getRoomTitle()) : extraIntro);

        if (isLiveActive()) {
            ContactSelectRouter.get().openSelectForMsgForward(this, 1, 0L, 0L, "", "",
                    text1, new ContactSelectCallback3() {
                        @Override
                        public boolean onContactsSelected(Activity activity, IContactItem[] selectedModels, int flag) {
                            // With a callback, an empty selection reports onCancel and returns
                            // false.
                            if (null == selectedModels || selectedModels.length <= 0) {
                                if (callback != null) {
                                    callback.onCancel();
                                    return false;
                                }
                            }

                            SendOptions sendOptions = new SendOptions(messageContent);

                            showContactSelector(LiveRoomAudienceActivity.this, selectedModels, callback, sendOptions, flag);
                            return true;
                        }

                        @Override
                        public void onCallback(Activity activity, Object... params) {
                            super.onCallback(activity, params);
                            // A result with fewer than two params counts as cancelled.
                            if (params == null || params.length < 2) {
                                if (callback != null) {
                                    callback.onCancel();
                                }
                            }
                        }
                    }, 0, null);
        }
    }

    public final void updateEmojiInputMargin(boolean isFullScreenMode) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mEmojiInputRootView.getLayoutParams();

        // Full screen and page mode 4 use the full width, so the side margins drop to zero.
        if (isFullScreenMode || mPageMode == 4) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes.emojiInputMargin);
            layoutParams.rightMargin = WwUtil.getDimensionPixelSize(DimenRes.emojiInputMargin);
        }

        mEmojiInputRootView.setLayoutParams(layoutParams);

    }

    public final void initDebugButton() {

        Button debugInstantChoice = (Button) findViewById(ViewIdRes.debugButton);

        if (AppConfig.debugMode) {
            debugInstantChoice.setVisibility(View.VISIBLE);
        } else {
            debugInstantChoice.setVisibility(View.GONE);
        }

        debugInstantChoice.setOnClickListener(view -> showPageModePicker(view));
    }

    public void shareLiveRoom() {
        forwardToContacts("", null);
    }

    /**
     * 更新网络异常提示状态
     */
    public final void updateNetworkHint(TRTCCloudDef.TRTCQuality trtcQuality,
                                        ArrayList<TRTCCloudDef.TRTCQuality> userQualityList) {

        // quality >= 4 counts as a poor network
        try {
            // The viewer's own poor network outranks the anchor's, so the anchor check runs only
            // when the self check fails.
            if ((trtcQuality.quality >= 4 && TextUtils.equals(trtcQuality.userId, sdkUserId)) || isMyNetworkDisconnect) {
                mNetworkTxt.setText(StringRes6.selfNetworkPoor);
                mNetworkTxt.setVisibility(View.VISIBLE);
            } else {
                mNetworkTxt.setVisibility(View.GONE);
                // Each entry overwrites the hint, so the last entry decides what shows. An empty
                // list leaves the hint hidden.
                for (TRTCCloudDef.TRTCQuality item : userQualityList) {
                    if ((item.quality >= 4 && TextUtils.equals(item.userId, LiveAudienceEngine.getInstance().getShareUser().userId)) || isMainUserNetworkDisconnect) {
                        mNetworkTxt.setText(StringRes6.anchorNetworkPoor);
                        mNetworkTxt.setVisibility(View.VISIBLE);
                    } else {
                        mNetworkTxt.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error("LiveRoomAudienceActivity", e);
            mNetworkTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStatistics(TRTCStatistics trtcStatistics) {
        // With no share user the id is empty, so only entries with an empty user id can match.
        String userId = LiveAudienceEngine.getInstance().getShareUser() != null ? LiveAudienceEngine.getInstance().getShareUser().userId : "";
        if (trtcStatistics == null) {
            return;
        }

        // The flag drops after the first entry of the first non-empty report, so the first
        // statistics never count as a disconnect. An empty remote list leaves the flag set.
        for (int i = 0; i < trtcStatistics.remoteArray.size(); i++) {
            if (userId.equals(trtcStatistics.remoteArray.get(i).userId)) {
                // A zero frame rate or zero bitrate from the main sharer is taken as that user
                // losing network. Any other report from the sharer clears the flag.
                if ((trtcStatistics.remoteArray.get(i).frameRate == 0 || trtcStatistics.remoteArray.get(i).videoBitrate == 0)
                        && !isFirstStat) {
                    // 说明主画面 userId 出现断网
                    isMainUserNetworkDisconnect = true;
                } else {
                    isMainUserNetworkDisconnect = false;
                }
            }
            isFirstStat = false;
        }
    }

    public final boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public final void onKeyboardRise(boolean isRising) {
        Logger2.info("LiveRoomAudienceActivity", "#####onKeyBoardRise: ", isRising);

        // While the keyboard is up the comment editor replaces the room tools. Other blocks learn
        // of the change through the white board.
        if (isRising) {
            ViewUtil.setVisible(mCommentEditor);
            ViewUtil.setGone(mRoomToolLayout);
        } else {
            ViewUtil.setGone(mCommentEditor);
            checkAndShowRoomToolLayout2();
        }

        getWhiteBoard().post(WhiteBoardKeys.KEYBOARD_RISE, isRising);
    }

    public final void updateSalesEntry() {
        GroupliveCgi.LivingConfig config = LiveAudienceEngine.getInstance().getLivingConfig();
        if (HardwareDeviceHelper.hasSalesEntry(config)) {

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBarrageLayout.getLayoutParams();
            // The barrage is held 130dp from the right edge so the sales button has room beside
            // it.
            params.rightMargin = WwUtil.dip2px(130.0F);
            mBarrageLayout.setLayoutParams(params);

            mSalesBtn.setVisibility(View.VISIBLE);
            long count = 0;

            // Only info types 1 and 2 carry a commodity count; for any other type the count stays
            // 0 and the badge is hidden.
            if (config.salesMetaInfo.infoType == 1) {
                count = config.salesMetaInfo.commodityCount;
            } else if (config.salesMetaInfo.infoType == 2) {
                count = config.salesMetaInfo.commodityCount;
            }

            if (count > 0) {
                mSalesCountTv.setText("" + count);
                mSalesCountTv.setVisibility(View.VISIBLE);
            } else {
                mSalesCountTv.setVisibility(View.GONE);
            }

            mSalesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    applyLivingConfig(LiveRoomAudienceActivity.this, LiveAudienceEngine.getInstance().getLivingConfig());
                }
            });

        } else {
            mSalesBtn.setVisibility(View.GONE);
            mSalesCountTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        adjustForOrientation(newConfig);
        adjustLayoutForConfig(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                break;
        }
    }

    @Override
    public void onConnectionLost() {
        // Once set, the self network hint shows whatever quality is reported.
        isMyNetworkDisconnect = true;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // This and the two setup calls below run before super.onCreate.
        FloatLiveWindowManager.Companion.getInstance().dismissView();

        AudienceSetup.init();

        initPreLaunch();

        super.onCreate(savedInstanceState);

        // The page mode is fixed to 3 here, after super.onCreate has run.
        mPageMode = 3;
        isRoleAnchor = false;

        // The orientation listener registered here, and the room, topic, receiver and service
        // listeners below, are removed again in onDestroy.
        switchUtils = ActivityListener.getInstance(getApplicationContext());
        switchUtils.setOrientationListener(this);

        initLiveSdk();
        initViews();
        initData3();

        LiveAudienceEngine.getInstance().addRoomListener(this, this);
        WwUtil.getTopicCenter().subscribe(this, TOPICS);

        LiveAudienceEngine.getInstance().registerLockScreenReceiver(LiveRoomAudienceActivity.this, mLockScreenReceiver);

        LiveAudienceEngine.getInstance().bindActivity(this);

        voipLifecycle.b();

        Logger2.info("LiveRoomAudienceActivity", "GetLiveInfo livingId ", roomId);

        initSwipeListener();
        GroupLiveService.getGroupLiveService().addObserver(liveServiceObserver);


        getWhiteBoard().observe(WhiteBoardKeys.TURN_OFF_MIC, String.class).subscribe(this::turnOffMic);
        getWhiteBoard().observeEvent(WhiteBoardKeys.REFRESH).subscribe(this::onRefreshEvent);
        getWhiteBoard().observe(WhiteBoardKeys.LINK_MIC_NUM, Integer.class).subscribe(this::onLinkMicNumChanged);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mLiveTimer.removeListener(this);

        // Float mode keeps the engine alive, because the floating window goes on using it after
        // this screen is gone.
        if (!isFloatMode) {
            LiveAudienceEngine.getInstance().release();
        }

        // The room is quit only when this viewer is on mic, in mic status 1 or has been invited,
        // unless the status is already 7 or playback moved to the float window.
        if (LiveAudienceEngine.getInstance().isOnMic || LiveAudienceEngine.getInstance().micStatus == 1 || isHasBeenInvited) {
            if (LiveAudienceEngine.getInstance().micStatus != 7 && !isFloatMode) {
                quitLiveRoom();
            }
        }

        switchUtils.setOrientationListener(null);

        LiveAudienceEngine.getInstance().removeRoomListener(this, this);
        WwUtil.getTopicCenter().unsubscribe(this, TOPICS);

        LiveAudienceEngine.getInstance().unregisterLockScreenReceiver(LiveRoomAudienceActivity.this, mLockScreenReceiver);

        GroupLiveService.getGroupLiveService().removeObserver(liveServiceObserver);

        LiveAudienceEngine.getInstance().unbindActivity(this);
        voipLifecycle.d();
    }

    @Override
    public void onExitRoom(int reason) {
        // Only a viewer who is not the anchor clears the pending CDN switch when leaving the room.
        if (isNeedSwitchCdn) {
            if (!isRoleAnchor) {
                isNeedSwitchCdn = false;
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onOrientationChange(int screenOrientation) {
        Logger2.info("LiveRoomAudienceActivity", "onOrientationChange", screenOrientation);

        // Sensor rotation is applied only when system auto-rotate is on and the page is not in
        // mode 4. Angles other than 0, 90 and -90 are ignored.
        if (isAutoRotateEnabled(this) && mPageMode != 4) {
            if (screenOrientation == 0) {
                mTopBarView.setButton(16, DrawableRes5.iconEnterFullScreen, 0);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (screenOrientation == 90) {
                mTopBarView.setButton(16, DrawableRes5.iconExitFullScreen, 0);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (screenOrientation == -90) {
                mTopBarView.setButton(16, DrawableRes5.iconExitFullScreen, 0);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The engine's paused flag follows this screen's pause and resume.
        LiveAudienceEngine.getInstance().isPaused = true;
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        Logger2.info("LiveRoomAudienceActivity", "onPlayEvent: " + event);
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN/* 成功播放 */) {
            dismissProgress();
            Logger2.info("LiveRoomAudienceActivity", "onPlayEvent: 播放成功：" + event);
            // This flag is set only after playback has begun once, so buffering during the first
            // load shows no hint and later stalls do.
            isNeedHandleCDNNetwork = true;

            mNetworkTxt.setVisibility(View.GONE);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING/* 缓冲 */) {
            Logger2.info("LiveRoomAudienceActivity", "onPlayEvent: PLAY_EVT_PLAY_LOADING：" + event);
            if (isNeedHandleCDNNetwork) {
                mNetworkTxt.setText(StringRes6.playBuffering);
                mNetworkTxt.setVisibility(View.VISIBLE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_GET_MESSAGE) {
            if (bundle != null) {
                String duration = "";
                // The message payload is only decoded as UTF-8 and logged; a null, empty or
                // undecodable payload logs an empty string.
                byte[] bytes = bundle.getByteArray(TXLiveConstants.EVT_GET_MSG);
                if (bytes != null && bytes.length > 0) {
                    try {
                        duration = new String(bytes, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Logger2.info("LiveRoomAudienceActivity", "onPlayEvent: " + duration);
            }
        } else if ((event < 0)) {
            dismissProgress();
            BaseDialogUtil.showDialog(this, "", WwUtil.getString(StringRes6.playFailed), WwUtil.getString(StringRes6.dialogPositive), "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int pos) {
                    if (pos == DialogInterface.BUTTON_POSITIVE) {
                        finish();
                    }
                }

            });
            Logger2.info("LiveRoomAudienceActivity", "onPlayEvent: 播放失败：" + event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LiveAudienceEngine.getInstance().isPaused = false;

    }

    @Override
    public void onStart() {
        super.onStart();

        // Orientation tracking runs only between onStart and onStop.
        switchUtils.start(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        switchUtils.stop();
    }

    @Override
    public void onTPFEvent(String eventName, int eventType, int code, int errorCode, Object object) {
        super.onTPFEvent(eventName, eventType, code, errorCode, object);
        Logger2.info("LiveRoomAudienceActivity", "onTPFEvent()", eventName, eventType, code, errorCode);

        if (TextUtils.equals(eventName, "event_topic_enter_backgroud")) {
            // A screen that should just finish never opens the float window when the app goes to
            // the background.
            if (shouldJustFinish) return;
            // Only page modes 0, 2 and 3 switch to the float window on background.
            if (mPageMode == 0
                    || mPageMode == 2
                    || mPageMode == 3
            ) {
                Logger2.info("LiveRoomAudienceActivity", "onTPFEvent: doShowFloatWindow", mPageMode);

                showFloatWindow2();
            }
        } else if (TextUtils.equals(eventName, "event_topic_cloud_live_online_info_changed")) {
            if (eventType == 1) {
                refreshOnlineInfo();
            }
        } else if (TextUtils.equals(eventName, "EVENT_TOPIC_FINISH")) {
            // Both the current and the pending share user's remote views are stopped, since either
            // may hold a view bound to this screen.
            LiveVideoEngine.ShareUser shareUser = LiveAudienceEngine.getInstance().getShareUser();
            if (shareUser != null) {
                LiveAudienceEngine.getInstance().stopRemoteView(shareUser.userId, shareUser.streamType);
            }

            LiveVideoEngine.ShareUser pendingShareUser = LiveAudienceEngine.getInstance().getPendingShareUser();
            if (pendingShareUser != null) {
                LiveAudienceEngine.getInstance().stopRemoteView(pendingShareUser.userId, pendingShareUser.streamType);
            }

            Logger2.info("LiveRoomAudienceActivity", "EVENT_TOPIC_FINISH");

            // Setting this before finish() makes onDestroy skip both releasing the engine and
            // quitting the room, so playback can carry on outside this screen.
            isFloatMode = true;
            finish();
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int id) {
        switch (id) {
            // Button 16 toggles orientation, 8 leaves the room and 1 opens the float window. A
            // failure to open the float window leaves the screen as it is.
            case 16:
                switchUtils.toggleOrientation();
                break;
            case 8:
                try {
                    // The off-mic request (op 7) is sent only while this viewer holds or is
                    // waiting for the mic. The screen closes right after, without waiting for the
                    // reply or for a thrown error.
                    if ((LiveAudienceEngine.getInstance().isOnMic || LiveAudienceEngine.getInstance().micStatus == 1 || isHasBeenInvited)
                            && LiveAudienceEngine.getInstance().micStatus != 7) {
                        GroupliveCgi.AskMICReq askMICReq = new GroupliveCgi.AskMICReq();
                        askMICReq.livingId = roomId;
                        askMICReq.op = 7;
                        askMICReq.sdkUserid = mGetNativeLivingUrlRsp.sigId;
                        GroupLiveService.getGroupLiveService().AskMIC(askMICReq, new GroupLiveService.IAskMICRspCallback() {
                            @Override
                            public void onResult(int i, int j, String errMsg, GroupliveCgi.AskMICRsp rsp) {
                                Logger2.info("LiveRoomAudienceActivity", "AskMIC(OFF_MIC)->onResult:", i, j, errMsg, rsp);
                                // Only a zero result updates the mic status; any other result
                                // leaves the engine's status as it was.
                                if (i == 0) {
                                    LiveAudienceEngine.getInstance().micStatus = rsp.micStatus;
                                }
                            }
                        });
                    }

                } catch (Throwable throwable) {

                }
                finish();
                break;
            case 1:
                try {
                    showFloatWindow();
                } catch (Throwable throwable) {

                }
                break;
        }
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean isOpenMic) {
        getWhiteBoard().post(WhiteBoardKeys.USER_AUDIO_AVAILABLE, new AudioStateEvent(userId, isOpenMic));
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean isAvailable) {
        Logger2.info("LiveRoomAudienceActivity", "onUserSubStreamAvailable: " + userId + " - " + isAvailable);
        postUserStateEvent(userId, 2, isAvailable);

        LiveAudienceEngine.getInstance().updateUserStream(userId, 2, isAvailable);
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean isAvailable) {
        getWhiteBoard().post(WhiteBoardKeys.USER_VIDEO_AVAILABLE, new AudioStateEvent(userId, isAvailable));
    }

    /**
     * Living status 3 means the room is live; a missing response or statinfo counts as not live.
     */
    public final boolean isLiving() {
        return mGetNativeLivingUrlRsp != null && mGetNativeLivingUrlRsp.statinfo != null &&
                mGetNativeLivingUrlRsp.statinfo.livingStatus == 3;
    }

    public final void showMoreMenu() {
        ArrayList menuItemIds = new ArrayList<Integer>();

        menuItemIds.add(Integer.valueOf(StringRes6.moreOperationFirst));
        menuItemIds.add(Integer.valueOf(StringRes6.moreOperationSecond));
        WwUtil.startActivity(this, LiveMoreOperationActivity.createIntent(this, menuItemIds, (activity, params) -> handleMenuAction(activity, params)));

    }

    public final void setupCourseSignInRecord() {
        GroupliveCgi.LivingConfig livingConfig = mGetNativeLivingUrlRsp.info;

        // Nothing is set up without a living config. With one, statinfo is read without a null
        // check.
        if (livingConfig == null) {
            return;
        }

        if (LiveCategoryUtil.isCourse(livingConfig.liveCategory)) {
            // Above one sign-in, the title shows the count. Otherwise it is formatted with an
            // empty count and cut to its first six characters.
            if (mGetNativeLivingUrlRsp.statinfo.publishSigninCnt > 1) {
                mCourseSignInRecord.setTitle(WwUtil.formatString(StringRes6.courseSignInRecordTitle, LiveCategoryText.getName(false), mGetNativeLivingUrlRsp.statinfo.publishSigninCnt));
            } else {
                String titleStr = WwUtil.formatString(StringRes6.courseSignInRecordTitle, LiveCategoryText.getName(false), "");
                mCourseSignInRecord.setTitle(titleStr.subSequence(0, 6));
            }
            mCourseSignInRecord.setTitleColor(Color.WHITE);
            mCourseSignInRecord.setRightIconDrawable(WwUtil.getDrawable(DrawableRes5.iconArrowRight));
            mCourseSignInRecord.setBackgroundColor(WwUtil.getColor(ColorRes5.signInRecordBackground));

            // The record entry shows only when there has been at least one sign-in.
            if (mGetNativeLivingUrlRsp.statinfo.publishSigninCnt != 0) {
                mEndCourseSignInRecordLayout.setVisibility(View.VISIBLE);
                mCourseSignInRecord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LiveAppointmentUtil.jumpToLiveSignInDetail(LiveRoomAudienceActivity.this, mGetNativeLivingUrlRsp.info.livingId);
                    }
                });
            } else {
                mEndCourseSignInRecordLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        Logger2.debug("LiveRoomAudienceActivity", "onFirstVideoFrame: userId = " + userId + " streamType = " + streamType + " width = " + width + " height = " + height);
    }
}
