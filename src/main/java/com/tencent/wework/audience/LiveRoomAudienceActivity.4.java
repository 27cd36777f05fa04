package com.tencent.wework.audience;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.wework.common.block.BaseBlockActvity;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.statistics.SS;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import unnamed.LiveRoomListener;
import unnamed.Logger2;
import unnamed.LinkMicApplyPopup;
import unnamed.DrawableRes5;
import unnamed.LiveStateUtil;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.StringRes6;
import unnamed.ActivityListener;
import unnamed.ThreadUtil;
import unnamed.FeatureSwitch2;
import unnamed.ToastUtil2;
import unnamed.LiveCategoryText;
import unnamed.LiveNotifyListener;
import unnamed.BigVideoStatusInfo;
import unnamed.LiveSessionListener;
import unnamed.LiveActionListener;
import unnamed.LiveRoomEvent;
import unnamed.LiveAudienceEngine;
import unnamed.SendOptions;
import unnamed.NetworkQualityModel;
import unnamed.LiveStateListener;

@SwipeBackAttribute(1)
public class LiveRoomAudienceActivity extends BaseBlockActvity implements LiveRoomListener, LiveStateListener.StateCallback, ITXLivePlayListener, TopBarView.OnButtonClickListener, LiveStateUtil.TimerListener, LiveSessionListener, LiveActionListener, ActivityListener.Callback, LiveNotifyListener {

    /**
     * This reports the outcome of sending a link message and supplies the message to send.
     */
    public interface LinkMessageCallback {
        void onSuccess();

        void onFail();

        void onCancel();

        LinkMessageProto.LinkMessage getLinkMessage();
    }

    /**
     * A weak reference lets the op activity be collected. It is finished only while it is still
     * reachable.
     */
    private WeakReference<Activity> linkMicOpActivity = null;
    public long roomId;
    public String sdkUserId;
    public LinkMicApplyPopup applyDialog;
    public LinkMicApplyPopup optionDialog;
    public int mPageMode = 0;
    /**
     * This starts as an empty response object, so sigId can be read before a real response is
     * stored.
     */
    public GroupliveCgi.GetNativeLivingUrlRsp mGetNativeLivingUrlRsp = new GroupliveCgi.GetNativeLivingUrlRsp();
    public ViewGroup linkMicLayout;
    public ImageView linkingMic;

    /**
     * Both default to true. The dialog toggles change them, and the engine receives them only
     * after a successful confirm.
     */
    private boolean isDisplayMyView = true;
    private boolean isMicEnable = true;

    private ActivityListener switchUtils;

    /**
     * This sends one mic-status request, updates the mic icon and local state from the reply, and
     * schedules the next poll whatever the result.
     */
    public void pollMicStatus() {
        GroupliveCgi.GetMICStatusReq mReq = new GroupliveCgi.GetMICStatusReq();
        long livingId = LiveAudienceEngine.getInstance().getLivingId();
        // With no living id the method returns before any request, so nothing reschedules message
        // 103 and polling stops until this is called again.
        if (livingId <= 0) {
            return;
        }
        mReq.livingId = livingId;
        mReq.sdkUserid = StringUtil3.safeString(LiveAudienceEngine.getInstance().getSdkUserId());

        GroupLiveService.getGroupLiveService().GetMICStatus(mReq, new GroupLiveService.IGetMICStatusRspCallback() {
            @Override
            public void onResult(int errCode, int serverCode, String errMsg, GroupliveCgi.GetMICStatusRsp response) {
                // A null response logs an empty mic status instead of dereferencing it.
                Logger2.log("LiveRoomAudienceActivity", "GetMICStatus ", "errCode ", errCode, "serverCode ", serverCode,
                        "micStatus ", response != null ? response.micStatus : "");
                if (errCode == 0 && response != null) {

                    int micStatus = response.micStatus;
                    // 5: still on the mic
                    if (5 != micStatus) {
                        Logger2.log("LiveRoomAudienceActivity", "checkMicStatus, off mic: ", micStatus);
                        LiveAudienceEngine.getInstance().micStatus = 0;
                        LiveRoomAudienceActivity.updateSdkUserId(LiveRoomAudienceActivity.this, sdkUserId);
                    }

                    LiveRoomAudienceActivity.handleMicStatusRsp(LiveRoomAudienceActivity.this, response);
                    if (LiveAudienceEngine.getInstance().isOnMic()) {
                        if (FeatureSwitch2.isClassroomMode(false)) {
                            linkingMic.setImageResource(DrawableRes5.linking_mic_classroom);
                        } else {
                            linkingMic.setImageDrawable(WwUtil.getDrawable(DrawableRes5.linking_mic_on));
                        }
                    } else {
                        linkingMic.setImageDrawable(WwUtil.getDrawable(DrawableRes5.linking_mic_off));
                    }

                    int delaysec = response.delaysec;
                    // Only a positive delaysec replaces the stored interval, so a zero or negative
                    // value keeps the previous polling rate.
                    if (delaysec > 0) {
                        LiveRoomAudienceActivity.setLastMicDelay(LiveRoomAudienceActivity.this, delaysec);
                    }
                    Logger2.log("LiveRoomAudienceActivity", "onResult: response.micBigVideoStatus ", response.micBigVideoStatus);
                    // The big-video event needs both a non-null info and status 1. Any other
                    // status posts nothing here.
                    if (response.micBigVideoInfo != null && response.micBigVideoStatus == 1) {
                        Logger2.log("LiveRoomAudienceActivity", "### onResult: GetMICStatus POST_ACK_BIG_VIDEO ");
                        LiveRoomAudienceActivity.getLiveSessionManager(LiveRoomAudienceActivity.this).postEvent(LiveRoomEvent.BIG_VIDEO_STATUS,
                                new BigVideoStatusInfo(response.micBigVideoInfo, response.micBigVideoStatus));
                    }

                    // 103: next poll of the mic status
                    mHandler.removeMessages(103);
                    // The poll reschedules itself. Removing message 103 first keeps at most one
                    // poll pending even if results overlap. The stored delay is in seconds, so a
                    // stored 3 gives a 3000 ms wait.
                    mHandler.sendEmptyMessageDelayed(103, LiveRoomAudienceActivity.getLastMicDelay(LiveRoomAudienceActivity.this) * 1000);
                } else {
                    // 如果返回错误码，始终继续请求
                    mHandler.removeMessages(103);
                    mHandler.sendEmptyMessageDelayed(103, LiveRoomAudienceActivity.getLastMicDelay(LiveRoomAudienceActivity.this) * 1000);
                }
            }
        });
    }

    public final void updateScreenOrientation() {
        Logger2.log("LiveRoomAudienceActivity", "setScreenOrientation anchorPlatform", LiveAudienceEngine.getInstance().getLiveInfo().anchorPlatform);
        // Page mode 4 keeps its current orientation, and no CONFIGURATION_CHANGED event is posted
        // for it.
        if (mPageMode == 4) {
            return;
        }
        // these anchor platforms are shown in landscape
        boolean isLandscape = LiveAudienceEngine.getInstance().getLiveInfo().anchorPlatform == 65537
                || LiveAudienceEngine.getInstance().getLiveInfo().anchorPlatform == 65538;

        // This Configuration only carries the orientation to whiteboard listeners. It is not
        // applied to the activity.
        Configuration newConfig = new Configuration();

        if (isLandscape) {
            // The toggle runs only when the screen is still portrait, and it runs before landscape
            // is requested.
            if (isScreenPortrait()) {
                switchUtils.toggle();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);    // 强制切换为横屏
            refreshShareButton();
            refreshBottomLayout();
            newConfig.orientation = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            // Other platforms keep the current orientation, so the event reports whatever the
            // screen already shows.
            if (isScreenPortrait()) {
                newConfig.orientation = Configuration.ORIENTATION_PORTRAIT;
            } else {
                newConfig.orientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        }
        getWhiteBoard().postEvent(LiveRoomEvent.CONFIGURATION_CHANGED, newConfig);
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {

        // Listeners get the quality data before the hint is updated from the same values.
        getWhiteBoard().postEvent(LiveRoomEvent.NETWORK_QUALITY, new NetworkQualityModel(localQuality, remoteQuality));

        updateNetworkHint(localQuality, remoteQuality);
    }

    public final void dismissLinkMicDialogs() {
        if (applyDialog != null) {
            applyDialog.dismiss();
        }
        if (optionDialog != null) {
            optionDialog.dismiss();
        }
        // Dialogs and the op activity are each closed only when present, so this can be called
        // with none of them open.
        if (linkMicOpActivity != null && linkMicOpActivity.get() != null) {
            linkMicOpActivity.get().finish();
        }
    }

    @Override
    public void onMuteLocalVideo(boolean mute) {
        Logger2.log("LiveRoomAudienceActivity", "onMuteLocalVideo: " + mute);
    }

    /**
     * 显示取消/确定上麦dialog
     */
    public final void showApplyMicDialog(boolean isInvite) {
        String tips;
        String title;
        String topic;

        if (isInvite) {
            if (FeatureSwitch2.isCustomNameMode(false)) {
                topic = LiveCategoryText.formatText(false, StringRes6.invite_mic_topic_custom);
                tips = WwUtil.getString(StringRes6.apply_mic_tips);
                title = WwUtil.getString(StringRes6.apply_mic_title);
            } else {
                topic = WwUtil.getString(StringRes6.accept_invite_mic);
                tips = WwUtil.getString(StringRes6.apply_mic_tips);
                title = WwUtil.getString(StringRes6.link_mic_title);
            }

        } else {
            if (FeatureSwitch2.isCustomNameMode(false)) {
                tips =  WwUtil.getString(StringRes6.apply_mic_tips);
                topic = LiveCategoryText.formatText(false, StringRes6.apply_mic_topic_custom);
                title = WwUtil.getString(StringRes6.apply_mic_title);
            } else {
                tips = WwUtil.getString(StringRes6.apply_mic_tips);
                topic = WwUtil.getString(StringRes6.apply_mic_topic);
                title = WwUtil.getString(StringRes6.apply_mic_title);
            }
        }


        // Each call creates a new dialog and stores it in applyDialog, and dismissLinkMicDialogs
        // acts on that field.
        applyDialog = new LinkMicApplyPopup(this);
        // Both the invite and the apply branches use the accept_invite_mic label for the confirm
        // button.
        applyDialog.init(title, tips, WwUtil.getString(StringRes6.accept_invite_mic), new ApplyMicListener(this, isInvite));
        applyDialog.setCancelableOutside(false);
        applyDialog.getIconView().setVisibility(View.GONE);
        applyDialog.getTitleView().setVisibility(View.VISIBLE);
        applyDialog.getTitleView().setText(topic);
        applyDialog.getTitleView().setCompoundDrawables(null, null, null, null);
        applyDialog.getDescView().setVisibility(View.GONE);
        applyDialog.getCameraOptionView().setVisibility(View.VISIBLE);
        applyDialog.getMicOptionView().setVisibility(View.GONE);

        // The switch views start from the current field values, so a reopened dialog shows the
        // last camera and mic choices.
        setViewBackground(isDisplayMyView, applyDialog.getCameraSwitchView());
        setViewBackground(isMicEnable, applyDialog.getMicSwitchView());
        applyDialog.getCameraOptionView().setOnClickListener(this::onToggleMyViewClick);
        applyDialog.getMicOptionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This flips the stored flag first, then redraws the mic switch from the new
                // value.
                LiveRoomAudienceActivity.setMicEnable(LiveRoomAudienceActivity.this, !LiveRoomAudienceActivity.getMicEnable(LiveRoomAudienceActivity.this));
                LiveRoomAudienceActivity.refreshMicView(LiveRoomAudienceActivity.this, LiveRoomAudienceActivity.getMicEnable(LiveRoomAudienceActivity.this), applyDialog.getMicSwitchView());
            }
        });

        if (FeatureSwitch2.isClassroomMode(false)) {
            applyDialog.getHintView().setText(WwUtil.getString(StringRes6.apply_mic_hint_classroom));
        }

        // Screen mode 1 is used in portrait and mode 2 otherwise.
        if (isScreenPortrait()) {
            applyDialog.setScreenMode(1);
        } else {
            applyDialog.setScreenMode(2);
        }
        applyDialog.show();

        // give up the invitation if the dialog is still showing after 20 s
        ThreadUtil.runOnMainThread(() -> {
            Logger2.log("LiveRoomAudienceActivity", "run:   ThreadUtils.runOnMainThread");
            // This reads the applyDialog field when the timer fires, so it checks whichever dialog
            // the field holds at that time. A dialog already closed by confirm or cancel sends no
            // refusal.
            if (applyDialog.isShowing()) {
                applyDialog.dismiss();
                ToastUtil2.toastRes(StringRes6.apply_mic_timeout, Toast.LENGTH_SHORT);

                GroupliveCgi.AskMICReq mReq = new GroupliveCgi.AskMICReq();
                mReq.livingId = roomId;
                mReq.op = 4;
                mReq.sdkUserid = mGetNativeLivingUrlRsp.sigId;
                GroupLiveService.getGroupLiveService().AskMIC(mReq, new GroupLiveService.IAskMICRspCallback() {
                    @Override
                    public void onResult(int errCode, int serverCode, String errMsg, GroupliveCgi.AskMICRsp response) {
                        Logger2.log("LiveRoomAudienceActivity", "AskMIC(REFUSE_INVITE_MIC)->onResult:", errCode, serverCode, errMsg, response);
                        // Zero adopts the server's mic status. -9000 clears the local status and
                        // shows the server text. Any other code shows the server text, or the
                        // generic network error when that text is blank.
                        if (errCode == 0) {
                            LiveAudienceEngine.getInstance().micStatus = response.micStatus;
                        } else if (errCode == -9000) {
                            LiveAudienceEngine.getInstance().micStatus = 0;
                            ToastUtil2.toast(errMsg, Toast.LENGTH_SHORT);
                        } else {
                            if (StringUtils3.isBlankString(errMsg)) {
                                ToastUtil2.toastRes(StringRes6.network_error, Toast.LENGTH_SHORT);
                            } else {
                                ToastUtil2.toast(errMsg, Toast.LENGTH_SHORT);
                            }
                        }
                    }
                });
            }
        }, 20 * 1000);
    }

    /**
     * 取消/确定上麦
     */
    public final void confirmMicInvite(LinkMicApplyPopup dialog, boolean isApply) {
        GroupliveCgi.AskMICReq mReq = new GroupliveCgi.AskMICReq();
        mReq.livingId = roomId;
        // An apply sends op 5, and any other case sends op 3.
        if (isApply) {
            mReq.op = 5;
        } else {
            mReq.op = 3;
        }
        mReq.sdkUserid = mGetNativeLivingUrlRsp.sigId;
        GroupLiveService.getGroupLiveService().AskMIC(mReq, new GroupLiveService.IAskMICRspCallback() {
            @Override
            public void onResult(int errCode, int serverCode, String errMsg, GroupliveCgi.AskMICRsp response) {
                Logger2.log("LiveRoomAudienceActivity", "AskMIC(CONFIRM_MIC/ACCEPT_INVITE_MIC)->onResult:", errCode, serverCode, errMsg, response);
                // On success the child views are released before dismissing. On failure the dialog
                // is only dismissed, so it never stays open once a response arrives.
                if (errCode == 0) {
                    LiveAudienceEngine.getInstance().micStatus = response.micStatus;
                    dialog.releaseChildView();
                    dialog.dismiss();
                    LiveAudienceEngine.getInstance().micConfirmed = true;
                    linkMicLayout.setVisibility(View.GONE);
                    linkingMic.setVisibility(View.VISIBLE);
                    //上麦开启
                    Logger2.log("LiveRoomAudienceActivity", "onResult: " + LiveRoomAudienceActivity.getDisplayMyView(LiveRoomAudienceActivity.this));
                    // The camera and mic choices from the dialog reach the engine only on a
                    // successful confirm, and they are set before refreshLinkMicStatus runs.
                    LiveAudienceEngine.getInstance().setDisplayMyView(LiveRoomAudienceActivity.getDisplayMyView(LiveRoomAudienceActivity.this));
                    LiveAudienceEngine.getInstance().setMicEnable(LiveRoomAudienceActivity.getMicEnable(LiveRoomAudienceActivity.this));
                    LiveRoomAudienceActivity.refreshLinkMicStatus(LiveRoomAudienceActivity.this);
                } else if (errCode == -9000) {
                    LiveAudienceEngine.getInstance().micStatus = 0;
                    ToastUtil2.toast(errMsg, Toast.LENGTH_SHORT);
                    dialog.dismiss();
                } else {
                    if (StringUtils3.isBlankString(errMsg)) {
                        ToastUtil2.toastRes(StringRes6.network_error, Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil2.toast(errMsg, Toast.LENGTH_SHORT);
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 显示上麦dialog
     */
    public final void showAskMicDialog() {
        applyDialog = new LinkMicApplyPopup(this);
        // Tips text priority is classroom mode, then special mode, then the default tips.
        applyDialog.init(WwUtil.getString(StringRes6.link_mic_title),
                FeatureSwitch2.isClassroomMode(false) ? WwUtil.getString(StringRes6.ask_mic_tips_classroom) : WwUtil.getString(FeatureSwitch2.isSpecialMode(false) ? StringRes6.ask_mic_tips_special : StringRes6.ask_mic_tips),
                WwUtil.getString(StringRes6.ask_mic_confirm), new LinkMicApplyPopup.Action2() {
            @Override
            public void onCancel(LinkMicApplyPopup linkMicApplyPopup) {
                // Cancel and close release child views before dismissing, while the confirm path
                // only dismisses once a result arrives.
                linkMicApplyPopup.releaseChildView();

                linkMicApplyPopup.dismiss();
            }

            @Override
            public void onConfirm(LinkMicApplyPopup linkMicApplyPopup) {
                GroupliveCgi.AskMICReq mReq = new GroupliveCgi.AskMICReq();
                mReq.livingId = roomId;
                // Op 1 is the request sent when the viewer confirms asking for the mic.
                mReq.op = 1;
                mReq.sdkUserid = mGetNativeLivingUrlRsp.sigId;
                GroupLiveService.getGroupLiveService().AskMIC(mReq, new GroupLiveService.IAskMICRspCallback() {
                    @Override
                    public void onResult(int errCode, int serverCode, String errMsg, GroupliveCgi.AskMICRsp response) {
                        Logger2.log("LiveRoomAudienceActivity", "AskMIC()->onResult:", errCode, serverCode, errMsg, response);
                        if (errCode == 0) {
                            LiveAudienceEngine.getInstance().micStatus = response.micStatus;
                            linkMicApplyPopup.dismiss();
                            ToastUtil2.toastSuccess(WwUtil.getString(StringRes6.ask_mic_sent));
                        } else if (errCode == -9000) {
                            LiveAudienceEngine.getInstance().micStatus = 0;
                            ToastUtil2.toast(errMsg, Toast.LENGTH_SHORT);
                            linkMicApplyPopup.dismiss();
                        } else {
                            if (StringUtils3.isBlankString(errMsg)) {
                                ToastUtil2.toastRes(StringRes6.network_error, Toast.LENGTH_SHORT);
                            } else {
                                ToastUtil2.toast(errMsg, Toast.LENGTH_SHORT);
                            }
                            linkMicApplyPopup.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onClose(LinkMicApplyPopup linkMicApplyPopup) {
                linkMicApplyPopup.releaseChildView();
                linkMicApplyPopup.dismiss();
            }
        });
        applyDialog.getIconView().setVisibility(View.GONE);
        applyDialog.getTitleView().setVisibility(View.VISIBLE);
        // Classroom and training modes share the custom title and a description filled with the
        // category name twice. Special mode and the default each have fixed strings.
        if (FeatureSwitch2.isClassroomMode(false) || FeatureSwitch2.isTrainingMode(false)) {
            applyDialog.getTitleView().setText(LiveCategoryText.formatText(false, StringRes6.ask_mic_title_custom));
            applyDialog.getDescView().setText(WwUtil.formatString(StringRes6.ask_mic_desc, LiveCategoryText.getCategoryName(false), LiveCategoryText.getCategoryName(false)));
        } else {
            if (FeatureSwitch2.isSpecialMode(false)) {
                applyDialog.getTitleView().setText(WwUtil.getString(StringRes6.ask_mic_tips_special));
                applyDialog.getDescView().setText(WwUtil.getString(StringRes6.ask_mic_desc));
            } else {
                applyDialog.getTitleView().setText(WwUtil.getString(StringRes6.ask_mic_title));
                applyDialog.getDescView().setText(WwUtil.getString(StringRes6.ask_mic_desc_default));
            }
        }

        applyDialog.getDescView().setVisibility(View.VISIBLE);

        applyDialog.getTitleView().setCompoundDrawables(null, null, null, null);

        if (isScreenPortrait()) {
            applyDialog.setScreenMode(1);
        } else {
            applyDialog.setScreenMode(2);
        }
        applyDialog.show();
    }

    public final void dispatchContactSelection(IContactItem[] items, LinkMessageCallback linkMessageCallback, SendOptions sendOptions, int shareType) {
        // Share types 0 and -1 forward to contacts directly. Every other value uses link
        // forwarding.
        if (shareType == 0 || shareType == -1) {
            forwardToContacts(items, linkMessageCallback, sendOptions);
        } else {
            forwardLinkToContacts(items, linkMessageCallback, sendOptions);
        }
        // The report is sent after dispatch whatever the forwarding outcome, and only when
        // reporting is enabled.
        if (LiveAudienceEngine.getInstance().isReportEnabled()) {
            SS.report(79505701, "glive_viewer_sendgroup", LiveAudienceEngine.getInstance().getLivingId(), "1");
        }
    }
}
