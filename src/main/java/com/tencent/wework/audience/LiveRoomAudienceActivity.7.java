package com.tencent.wework.audience;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.tencent.pb.emoji.ui.EmojiInputLayout;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.wework.audience.views.AudienceRootRelativeLayout;
import com.tencent.wework.common.block.BaseBlockActvity;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.trtc.viewmodel.LiveSignInViewModel;
import unnamed.LiveRoomListener;
import unnamed.Logger2;
import unnamed.BaseDialogUtil;
import unnamed.PermissionHelper;
import unnamed.ColorRes5;
import unnamed.DimenRes;
import unnamed.ViewUtil;
import unnamed.DrawableRes5;
import unnamed.LiveStateUtil;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.StringRes6;
import unnamed.ActivityListener;
import unnamed.WebNavigator;
import unnamed.ThreadUtil;
import unnamed.FeatureSwitch2;
import unnamed.ToastUtil2;
import unnamed.LiveCategoryText;
import unnamed.ColorCompat;
import unnamed.LiveNotifyListener;
import unnamed.LiveVideoEngine;
import unnamed.LiveSessionListener;
import unnamed.LiveActionListener;
import unnamed.LiveEvent;
import unnamed.LiveAudienceEngine;
import unnamed.LiveStateListener;

/**
 * Audience-side live room screen. It loads live info for roomId, enters CDN or TRTC playback and
 * handles mic linking with the host.
 */
@SwipeBackAttribute(1)
public class LiveRoomAudienceActivity extends BaseBlockActvity implements LiveRoomListener, LiveStateListener.StateCallback, ITXLivePlayListener, TopBarView.OnButtonClickListener, LiveStateUtil.TimerListener, LiveSessionListener, LiveActionListener, ActivityListener.Observer, LiveNotifyListener {
    public ViewGroup linkMicLayout;
    public ImageView linkingMic;
    private ImageView mBtnMore;
    private EmojiInputLayout mEmojiInputRootView;
    public AudienceRootRelativeLayout mMainLayout;
    private GroupliveCgi.GetLivingOnlineRsp mOnlineRsp;
    public ViewGroup mToolBottomLayout;
    public TopBarView mTopBarView;
    public long roomId;
    private boolean shouldJustFinish = false;
    public LiveStateUtil mLiveTimer = new LiveStateUtil();
    public GroupliveCgi.GetNativeLivingUrlRsp mGetNativeLivingUrlRsp = new GroupliveCgi.GetNativeLivingUrlRsp();
    private boolean shouldOnMicWhenSwitch2Trtc = false;
    private int linkMicNum = 0;
    private int lastDelay = 5;

    // Result callback for a link-mic message request.
    public interface LinkMessageCallback {
        LinkMessageProto.LinkMessage getLinkMessage();

        void onCancel();

        void onFail();

        void onSuccess();
    }

    /**
     * Never returns null: it gives an empty string when there is no living config or no share URL.
     */
    public final String getLiveRoomLink() {
        if (LiveAudienceEngine.getInstance().getLivingConfig() != null) {
            return StringUtils3.nullToEmpty(LiveAudienceEngine.getInstance().getLivingConfig().shareUrl);
        }
        return "";
    }

    public void leaveLiveRoom() {
        LiveAudienceEngine.getInstance().leaveRoom();
    }

    public void loadLiveInfo() {
        // Without a network connection no request is sent and only the network layout is shown.
        if (!NetworkUtil.isNetworkConnected()) {
            showNetworkLayout();
        } else {
            GroupLiveService.getGroupLiveService().GetLiveInfo(this.roomId, new GroupLiveService.IGetNativeLivingUrlRspCallback() {
                @Override
                public void onResult(int errorCode, String errorMsg, GroupliveCgi.GetNativeLivingUrlRsp getNativeLivingUrlRsp) {
                    Logger2.log("LiveRoomAudienceActivity", "GetLiveInfo errorCode ", errorCode, getNativeLivingUrlRsp);
                    // The living config is stored whenever a response arrives, even when errorCode
                    // is non-zero, so later readers may see config from a failed load.
                    if (getNativeLivingUrlRsp != null) {
                        LiveAudienceEngine.getInstance().setLivingConfig(getNativeLivingUrlRsp.info);
                    }
                    if (errorCode == 0 && getNativeLivingUrlRsp != null) {
                        LiveRoomAudienceActivity.getInvitePresenter(LiveRoomAudienceActivity.this).putData(LiveEvent.LIVE_INFO_LOADED, getNativeLivingUrlRsp);
                        if (getNativeLivingUrlRsp.info != null) {
                            LiveAudienceEngine.getInstance().setShareUser(new LiveVideoEngine.ShareUser(String.valueOf(getNativeLivingUrlRsp.info.vid), StringUtil3.fromBytes(getNativeLivingUrlRsp.creatorProfile.name), 0));
                        }
                        LiveRoomAudienceActivity.this.mGetNativeLivingUrlRsp = getNativeLivingUrlRsp;
                        LiveAudienceEngine engine = LiveAudienceEngine.getInstance();
                        LiveRoomAudienceActivity liveRoomAudienceActivity = LiveRoomAudienceActivity.this;
                        engine.setLivingUrlRsp(liveRoomAudienceActivity.mGetNativeLivingUrlRsp);
                        if (getNativeLivingUrlRsp.readSignin != null && getNativeLivingUrlRsp.readSignin.taskId != 0) {
                            LiveSignInViewModel.obtain(LiveRoomAudienceActivity.this).saveSignInTaskId(getNativeLivingUrlRsp.readSignin.taskId);
                        }
                        // The order of these branches matters: an ended room with livingStatus 2
                        // shows the end page first, and a live room uses CDN only when useCdnFlv
                        // is set and cdnFlvUrl is non-empty, falling back to TRTC when info is
                        // present.
                        if (getNativeLivingUrlRsp.isend && getNativeLivingUrlRsp.statinfo != null && getNativeLivingUrlRsp.statinfo.livingStatus == 2) {
                            LiveRoomAudienceActivity.this.showEndPage();
                            GroupLiveService.getGroupLiveService().ReportLiveStartResult(false, 0L, 0L, 2L);
                        } else if (!getNativeLivingUrlRsp.isend && getNativeLivingUrlRsp.useCdnFlv && !WwUtil.isEmpty(getNativeLivingUrlRsp.cdnFlvUrl)) {
                            LiveRoomAudienceActivity.prepareEnterRoom(LiveRoomAudienceActivity.this);
                            LiveRoomAudienceActivity liveRoomAudienceActivity2 = LiveRoomAudienceActivity.this;
                            liveRoomAudienceActivity2.enterCdnRoom(liveRoomAudienceActivity2.roomId);
                        } else if (!getNativeLivingUrlRsp.isend && getNativeLivingUrlRsp.info != null) {
                            LiveRoomAudienceActivity.prepareEnterRoom(LiveRoomAudienceActivity.this);
                            LiveRoomAudienceActivity liveRoomAudienceActivity3 = LiveRoomAudienceActivity.this;
                            liveRoomAudienceActivity3.enterTrtcRoom(liveRoomAudienceActivity3.roomId);
                        } else if (getNativeLivingUrlRsp.statinfo != null && getNativeLivingUrlRsp.statinfo.livingStatus == 3) {
                            LiveRoomAudienceActivity.this.showPauseLayout();
                        } else if (getNativeLivingUrlRsp.statinfo != null && getNativeLivingUrlRsp.statinfo.livingStatus == 999) {
                            LiveRoomAudienceActivity.this.showNoPermissionPage();
                        } else {
                            LiveRoomAudienceActivity.showWarningHint(LiveRoomAudienceActivity.this, errorMsg);
                        }
                        // Runs after every branch of a successful load, including the end, pause
                        // and no-permission pages.
                        LiveRoomAudienceActivity.onLiveInfoLoaded(LiveRoomAudienceActivity.this);
                    } else if (errorCode == 10001) {
                        // For 10001, a server message goes into an alert dialog; with no message,
                        // the no-permission page is shown.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            LiveRoomAudienceActivity.showAlertDialog(LiveRoomAudienceActivity.this, WwUtil.getString(StringRes6.liveCannotWatch), errorMsg);
                        } else {
                            LiveRoomAudienceActivity.this.showNoPermissionPage();
                        }
                    } else if (errorCode == 100007) {
                        // 100007 and 100006 are handled the same way: a generic hint with the rule
                        // text hidden.
                        LiveRoomAudienceActivity.showWarningHint(LiveRoomAudienceActivity.this, WwUtil.getString(StringRes6.liveUnavailableHint));
                        LiveRoomAudienceActivity.getWarningRuleTxt(LiveRoomAudienceActivity.this).setVisibility(8);
                    } else if (errorCode == 100006) {
                        LiveRoomAudienceActivity.showWarningHint(LiveRoomAudienceActivity.this, WwUtil.getString(StringRes6.liveUnavailableHint));
                        LiveRoomAudienceActivity.getWarningRuleTxt(LiveRoomAudienceActivity.this).setVisibility(8);
                    } else if (errorCode == 100008) {
                        // In small-class mode, an empty message is replaced with the small-class
                        // text; a blank one still falls back to the cannot-watch string.
                        if (StringUtils3.isEmpty(errorMsg) && FeatureSwitch2.isSmallClass(false)) {
                            errorMsg = LiveCategoryText.getText(false, StringRes6.smallClassNoPermission);
                        }
                        LiveRoomAudienceActivity.showWarningHint(LiveRoomAudienceActivity.this, StringUtils3.isBlank(errorMsg) ? WwUtil.getString(StringRes6.liveCannotWatch) : errorMsg);
                        // setCompoundDrawableTintList exists only from API 23.
                        if (Build.VERSION.SDK_INT >= 23) {
                            LiveRoomAudienceActivity.getWarningHintTxt(LiveRoomAudienceActivity.this).setCompoundDrawableTintList(ColorCompat.getColorStateList(WwUtil.appContext, ColorRes5.warningHintTint));
                        }
                        LiveRoomAudienceActivity.getWarningRuleTxt(LiveRoomAudienceActivity.this).setText(WwUtil.getString(StringRes6.liveWarningRule));
                    } else if (!StringUtils3.isBlank(errorMsg)) {
                        // Any other code with a non-blank message shows a load-fail tip whose last
                        // argument is false in small-class mode. With no message, the network
                        // layout is shown.
                        LiveRoomAudienceActivity.showLoadFailTip(LiveRoomAudienceActivity.this, WwUtil.toDisplayText(errorMsg), !FeatureSwitch2.isSmallClass(false));
                    } else {
                        LiveRoomAudienceActivity.this.showNetworkLayout();
                    }
                }
            }, 0L);
            // Logged once the request is queued, before its callback runs.
            Logger2.log("LiveRoomAudienceActivity", "GetLiveInfo livingId ", this.roomId);
        }
    }

    public final void switchToTrtcPlay() {
        Logger2.log("LiveRoomAudienceActivity", "switch2TrtcPlay: ");
        showProgress("", 0, 6000);
        getWhiteBoard().notifyEvent(LiveEvent.SWITCH_TO_TRTC);
    }

    @Override
    public void onEnterRoom(long result) {
        dismissProgress();
        Logger2.log("LiveRoomAudienceActivity", "onEnterRoom", result);
        LiveAudienceEngine.getInstance().setEnteringRoom(false);
        GroupLiveService.getGroupLiveService().EnterLiveRoom(this.roomId, new ICommonStringCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg) {
                Logger2.log("LiveRoomAudienceActivity", "EnterLiveRoom errorCode ", errorCode);
            }
        });
        LiveAudienceEngine.getInstance().onRoomEntered();
        this.mLiveTimer.start(this, true);
        // A non-negative result is the time spent entering the room, a negative one an error code.
        if (result >= 0) {
            postDelayedUpdate();
            Logger2.log("LiveRoomAudienceActivity", "onEnterRoom cost: " + result);
            GroupLiveService.getGroupLiveService().ReportLiveStartResult(false, 0L, 0L, 0L);
        } else {
            GroupLiveService.getGroupLiveService().ReportLiveStartResult(false, 0L, result, 0L);
            Logger2.log("LiveRoomAudienceActivity", "onEnterRoom error: " + result);
            if (result == -3308) {
                showErrorTip(WwUtil.getString(StringRes6.enterRoomErrorCode3308));
            } else if (result == -3316 || result == -3317 || result == -3318 || result == -3319 || result == -3320) {
                showErrorTip(WwUtil.getString(StringRes6.enterRoomErrorCode3316));
            } else if (result == -100013) {
                showErrorTip(WwUtil.getString(StringRes6.enterRoomErrorCode100013));
            } else {
                showErrorTip(WwUtil.getString(StringRes6.enterRoomErrorDefault));
            }
        }
    }

    public void openLiveProtocol() {
        WebNavigator.getInstance().startWebActivityForCommon(this, "", "https://portal.example/admin/liveroom/v2/proto?ref=xcx", 0);
    }

    public final void adjustForOrientation(Configuration configuration) {
        // The status bar is hidden in landscape and shown otherwise, only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            if (configuration.orientation == 2) {
                ViewUtil.showStatusBar(this, false);
            } else {
                ViewUtil.showStatusBar(this, true);
            }
        }
        // Orientation 1 is portrait and 2 is landscape. An undefined orientation counts as not
        // portrait here.
        boolean portrait = configuration.orientation == 1;
        updateShareButton(portrait);
        updateToolBottomMargin(portrait);
        LiveAudienceEngine.getInstance().setOrientationChanged(true);
        getWhiteBoard().putData(LiveEvent.CONFIGURATION_CHANGED, configuration);
        LiveVideoEngine.ShareUser shareUser = LiveAudienceEngine.getInstance().getShareUser();
        // Without a share user, the video is not refreshed after the orientation change.
        if (shareUser != null) {
            LiveAudienceEngine.getInstance().refreshUserVideo(shareUser.userId, false);
        }
    }

    public final void openSystemSettings(Context context) {
        Intent intent = new Intent("android.settings.SETTINGS");
        // Starting the activity only when it resolves avoids ActivityNotFoundException on devices
        // without a settings screen.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public final void syncMicControlStatus(GroupliveCgi.GetMICStatusRsp getMICStatusRsp) {
        GroupliveCgi.GetNativeLivingUrlRsp livingUrlRsp = LiveAudienceEngine.getInstance().getLivingUrlRsp();
        if (livingUrlRsp == null || livingUrlRsp.info == null || !FeatureSwitch2.hasMicControlAbility(livingUrlRsp.info.abilityFlag)) {
            return;
        }
        boolean micOn = LiveAudienceEngine.getInstance().isMicOn();
        int cameraStatus = 2;
        // Status values are 2 for on and 1 for off, for both mic and camera.
        int micStatus = micOn ? 2 : 1;
        if (!LiveAudienceEngine.getInstance().isCameraOn()) {
            cameraStatus = 1;
        }
        // A report is sent only when both the mic and the camera status differ from the server's;
        // a match on either one returns early.
        if (getMICStatusRsp.micControlStatus == micStatus || getMICStatusRsp.cameraControlStatus == cameraStatus) {
            return;
        }
        GroupliveCgi.ReportMICStatusReq reportMICStatusReq = new GroupliveCgi.ReportMICStatusReq();
        reportMICStatusReq.livingId = LiveAudienceEngine.getInstance().getLivingId();
        reportMICStatusReq.sdkUserid = StringUtil3.toBytes(LiveAudienceEngine.getInstance().getSdkUserId());
        reportMICStatusReq.cameraStatus = cameraStatus;
        reportMICStatusReq.micStatus = micStatus;
        GroupLiveService.getGroupLiveService().ReportMicVideoStatus(reportMICStatusReq,
                (errorCode, errorMsg, reportMICStatusRsp) -> Logger2.log("LiveRoomAudienceActivity", "syncMicControlStatus: ", errorCode, errorMsg, reportMICStatusRsp));
    }

    @Override
    public void onAudioEffectFinished(int effectId, int code) {
        Logger2.log("LiveRoomAudienceActivity", "onAudioEffectFinished: " + effectId + " - " + code);
        Toast.makeText(this, "effect id = " + effectId + " 播放结束 code = " + code, 0).show();
    }

    public final void openCommentInput() {
        GroupliveCgi.GetLivingOnlineRsp getLivingOnlineRsp = this.mOnlineRsp;
        // A user banned from commenting gets a dialog and the input never opens.
        if (getLivingOnlineRsp != null && getLivingOnlineRsp.selfForbidComment) {
            showConfirmDialog("", WwUtil.getString(StringRes6.commentForbidden));
            return;
        }
        onKeyboardRise(true);
        this.mEmojiInputRootView.showInput();
        // Clicking and focusing the editor waits 500 ms after showInput.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveRoomAudienceActivity.getCommentEditor(LiveRoomAudienceActivity.this).getEditor().performClick();
                LiveRoomAudienceActivity.getCommentEditor(LiveRoomAudienceActivity.this).getEditor().requestFocus();
            }
        }, 500L);
    }

    public final void turnOffMic(String str) {
        Logger2.log("LiveRoomAudienceActivity", "turnOffMic: ", str);
        // In CDN play no mic is linked, so only the pending turn-on flag is cleared. In TRTC play
        // the link is stopped and queued message 103 is dropped.
        if (LiveAudienceEngine.getInstance().isCdnPlay()) {
            this.shouldOnMicWhenSwitch2Trtc = false;
        } else {
            LiveAudienceEngine.getInstance().stopLinkMic(this, null, false, false);
            postUserStateEvent(str, 0, false);
            this.mHandler.removeMessages(103);
        }
        // In both cases the link-mic button becomes visible (0) and the linking indicator is
        // hidden (8).
        this.linkMicLayout.setVisibility(0);
        this.linkingMic.setVisibility(8);
        getWhiteBoard().putData(LiveEvent.MIC_TURNED_OFF, str);
    }

    public final void handleLinkMicClick() {
        if (FeatureSwitch2.isSmallClass(false)) {
            showSmallClassOptionDialog();
            return;
        }
        if (LiveAudienceEngine.getInstance().micRequested) {
            showNewOptionMicDialog();
        } else {
            showAskMicDialog();
        }
    }

    public final void startLinkMic() {
        // A CDN stream has to switch to TRTC playback before the mic can be turned on.
        if (LiveAudienceEngine.getInstance().isCdnPlay()) {
            switchToTrtcPlay();
            turnOnMic();
            this.shouldOnMicWhenSwitch2Trtc = true;
            return;
        }
        ThreadUtil.post(() -> onCommentBarRefresh());
    }

    @Override
    public void finish() {
        // The flag is set before super.finish() so that later lifecycle code can see the activity
        // was closed by finish().
        this.shouldJustFinish = true;
        super.finish();
    }

    public void handleLinkMicMenuAction(int action) {
        // The ability flag is read only in small-class mode, because the && stops on the first
        // false.
        boolean z = FeatureSwitch2.isSmallClass(false) && FeatureSwitch2.hasMicControlAbility(this.mGetNativeLivingUrlRsp.info.abilityFlag);
        if (z) {
            switch (action) {
                case 9:
                    ToastUtil2.show(WwUtil.getString(StringRes6.micClosedByHost), 0);
                    reportMicStatus(false, LiveAudienceEngine.getInstance().isCameraOn());
                    break;
                case 10:
                    if (LiveAudienceEngine.getInstance().canOpenMicDirectly()) {
                        reportMicStatus(true, LiveAudienceEngine.getInstance().isCameraOn());
                        LiveAudienceEngine.getInstance().setMicOn(true);
                        syncMicCameraState();
                        break;
                    } else {
                        BaseDialogUtil.showDialog(this, null, null, WwUtil.getString(StringRes6.hostInviteOpenMic), 32767, WwUtil.getString(StringRes6.dialogConfirm), WwUtil.getString(StringRes6.dialogRefuse), false, (dialogInterface, i2) -> LiveRoomAudienceActivity.this.onConfirmDialogClick(dialogInterface, i2));
                        break;
                    }
                case 11:
                    ToastUtil2.show(WwUtil.getString(StringRes6.cameraClosedByHost), 0);
                    reportMicStatus(LiveAudienceEngine.getInstance().isMicOn(), false);
                    break;
                case 12:
                    BaseDialogUtil.showDialog(this, null, null, WwUtil.getString(StringRes6.hostInviteOpenCamera), 32767, WwUtil.getString(StringRes6.dialogConfirm), WwUtil.getString(StringRes6.dialogRefuse), false, (dialogInterface, i2) -> LiveRoomAudienceActivity.this.onDialogConfirmClick(dialogInterface, i2));
                    break;
            }
        }
        // The pending mic action is always reset to -1, even when it is not handled because
        // small-class mode or mic control ability is off.
        LiveAudienceEngine.getInstance().setPendingMicAction(-1);
    }

    public final void requestLinkMic(boolean micOn, boolean cameraOn) {
        LiveAudienceEngine.getInstance().setCameraOn(cameraOn);
        LiveAudienceEngine.getInstance().setMicOn(micOn);
        // The mic and camera choices and the request flag are stored before the permission check,
        // so they are set whether or not permission is granted.
        LiveAudienceEngine.getInstance().micRequested = true;
        // When the check returns true, linking starts at once; otherwise the callback decides
        // later.
        if (PermissionHelper.checkPermissions(this, new PermissionHelper.PermissionCallback() {
            private void onSettingsDialogClick(DialogInterface dialogInterface, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button opens the
                // settings page. The dialog is dismissed either way.
                if (which == -1) {
                    openSettingsPage(LiveRoomAudienceActivity.this, LiveRoomAudienceActivity.this);
                }
                dialogInterface.dismiss();
            }

            @Override
            public void call(boolean granted) {
                if (granted) {
                    refreshLinkMicStatus(LiveRoomAudienceActivity.this);
                } else {
                    BaseDialogUtil.showDialog(LiveRoomAudienceActivity.this, null, WwUtil.getString(StringRes6.permissionDialogTitle), WwUtil.getString(StringRes6.permissionDialogMessage), 32767, WwUtil.getString(StringRes6.permissionGoSettings), WwUtil.getString(StringRes6.permissionCancel), false, (dialogInterface, which) -> onSettingsDialogClick(dialogInterface, which));
                }
            }
        })) {
            startLinkMic();
        }
    }

    public final boolean isLiveActive() {
        // Unlike getLiveRoomLink, there is no null check here, so the living config must already
        // be set.
        return LiveAudienceEngine.getInstance().getLivingConfig().notopen == 0;
    }

    public final void refreshBottomLayout() {
        updateToolBottomMargin(isScreenPortrait());
    }

    public final void initMoreButton() {
        this.mBtnMore.setImageResource(DrawableRes5.moreButtonIcon);
        this.mBtnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveRoomAudienceActivity.this.onLinkMicClick(view);
            }
        });
    }

    public final void scheduleDelayedMessage() {
        // Any queued message 100 is removed first so only one stays pending; the delay is in
        // seconds, so a lastDelay of 5 gives 5000 ms.
        this.mHandler.removeMessages(100);
        this.mHandler.sendEmptyMessageDelayed(100, this.lastDelay * 1000);
    }

    public final void updateToolBottomMargin(boolean portrait) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mToolBottomLayout.getLayoutParams();
        // In landscape the link-mic area takes the right side of the bottom tool bar.
        if (!portrait && this.linkMicNum > 0) {
            layoutParams.rightMargin = WwUtil.getDimensionPixelSize(DimenRes.linkMicAreaWidth) + WwUtil.getDimensionPixelSize(DimenRes.linkMicAreaMarginStart) + WwUtil.getDimensionPixelSize(DimenRes.linkMicAreaMarginEnd);
        } else {
            layoutParams.rightMargin = 0;
        }
        this.mToolBottomLayout.setLayoutParams(layoutParams);
        refreshOrientationLayout();
    }

    public void initTopBar() {
        this.mTopBarView.setOnButtonClickedListener(this);
        this.mTopBarView.setTitleColor(WwUtil.getColor(ColorRes5.topBarTitle));
        this.mTopBarView.setLeftButtonBackground(DrawableRes5.topBarButtonBackground);
        this.mTopBarView.setRightButtonBackground(DrawableRes5.topBarButtonBackground);
        this.mTopBarView.setBackgroundColor(WwUtil.getColor(ColorRes5.topBarBackground));
        this.mTopBarView.setButton(1, DrawableRes5.topBarLeftIcon, 0);
        this.mTopBarView.setButton(16, DrawableRes5.topBarExtraIcon, 0);
        this.mTopBarView.setButton(8, DrawableRes5.topBarRightIcon, 0);
        adjustSystemStatusBar(Boolean.FALSE, this.mMainLayout, Integer.valueOf(WwUtil.getColor(ColorRes5.topBarBackground)), null);
    }

}
