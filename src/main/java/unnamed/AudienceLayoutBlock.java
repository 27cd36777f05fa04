/*
 * Drives the audience-side video layout of a live room. onViewBound subscribes to data-bus
 * channels; onLayoutReady then takes the view as the layout manager and registers for live
 * notifications, and from there each event is routed to layout updates and engine calls. Big-video
 * switching is guarded by a sequence number. Server pushes and server-accepted requests both pass
 * through switch2BigVideo, which tracks the highest sequence seen, retunes encoding while
 * publishing and swaps big and small streams. Handlers dereference layoutManager, so events are
 * expected only after onLayoutReady has run.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.protobuf.nano.MessageNano;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.wework.audience.LiveRoomAudienceActivity;
import com.tencent.wework.audience.views.CustomizeCloudVideoView;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.Gap;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.trtc.widget.videolayout.TRTCVideoLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AudienceLayoutBlock extends BaseViewWrapper implements LiveNotifyListener {

    /**
     * Local camera view from createSelfView, set by setupLocalViewState and turnOnMic;
     * onRefreshPreview passes null here until one of those has run.
     */
    public TXCloudVideoView videoView;
    /**
     * Assigned in onLayoutReady from getView(); every handler below reads it.
     */
    public TRTCVideoLayoutManager layoutManager;

    public AudienceLayoutBlock(@NotNull View parentView) {
        super(parentView);
    }

    /**
     * Highest big-video sequence accepted by switch2BigVideo; starting at -1 lets a first sequence
     * of 0 through, and forced switches leave it unchanged.
     */
    public long bigVideoSeq = -1L;
    /**
     * Last parameters applied by setEncodeParam, kept so identical ones are not applied again.
     */
    public GroupliveCgi.LiveTRTCEncodeParam encodeParam;

    @Override
    public void onViewBound() {
        super.onViewBound();
        // Typed channels deliver a payload, here a Rect that fillLinkMicRect fills in place; the
        // getObservable subscriptions below only signal, and their handlers ignore the value.
        getDataBus()
                .channel(ConstKeys.LINK_MIC_RECT, Rect.class)
                .observe(this::fillLinkMicRect);

        getDataBus()
                .channel(ConstKeys.MIC_BIG_VIDEO, GroupliveCgi.MicBigVideoInfo.class)
                .observe(this::onBigVideoInfo);
        getDataBus()
                .channel(ConstKeys.BIG_VIDEO_STATUS, BigVideoStatusInfo.class)
                .observe(this::onBigVideoStatus);
        getDataBus()
                .channel(ConstKeys.CONFIGURATION_CHANGED, Configuration.class)
                .observe(this::onOrientationChanged);

        getDataBus()
                .channel(ConstKeys.USER_EXIT, String.class)
                .observe(this::onUserLeave);
        getDataBus()
                .channel(ConstKeys.MIC_TURNED_OFF, String.class)
                .observe(this::onUserVideoClosed);

        getDataBus()
                .channel(ConstKeys.USER_VIDEO_AVAILABLE, AudioStateEvent.class)
                .observe(this::onUserVideoAvailable);
        getDataBus()
                .channel(ConstKeys.USER_AUDIO_AVAILABLE, AudioStateEvent.class)
                .observe(this::onUserAudioAvailable);

        getDataBus()
                .channel(ConstKeys.USER_VOICE_VOLUME, VolumeModel.class)
                .observe(this::onVolumeInfos);
        getDataBus()
                .channel(ConstKeys.AUDIO_VOLUME_EVALUATION, Boolean.class)
                .observe(this::onAudioVolumeChange);

        getDataBus()
                .channel(ConstKeys.VIDEO_CHANGE, VideoChangeModel.class)
                .observe(this::handleVideoChange);

        getDataBus()
                .channel(ConstKeys.NETWORK_QUALITY, NetworkQualityModel.class)
                .observe(this::handleQualityChange);

        getDataBus()
                .getObservable(ConstKeys.PREPARE_TURN_ON_MIC)
                .observe(this::onPrepareTurnOnMic);

        getDataBus()
                .getObservable(ConstKeys.SETUP_LOCAL_VIEW)
                .observe(this::onSetupLocalView);

        getDataBus()
                .getObservable(ConstKeys.REFRESH_PREVIEW)
                .observe(this::onRefreshPreview);

        getDataBus()
                .getObservable(ConstKeys.REFRESH_AUDIO_LAYOUT)
                .observe(this::onRefreshLayout);

        getDataBus()
                .channel(ConstKeys.LIVING_URL_RSP, GroupliveCgi.GetNativeLivingUrlRsp.class)
                .observe(this::onLivingUrlRsp);

        getDataBus()
                .channel(ConstKeys.LIVE_INFO_LOADED, GroupliveCgi.GetNativeLivingUrlRsp.class)
                .observe(rsp -> {
                    if (rsp != null && rsp.statinfo != null && rsp.statinfo.livingStatus == 3){
                    }
                });

        getDataBus()
                .channel(ConstKeys.LIVING_ONLINE_RSP, GroupliveCgi.GetLivingOnlineRsp.class)
                .observe(this::onLivingOnlineUpdate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onLayoutReady so onLiveNotify is no longer called on a
        // destroyed block.
        LiveAudienceEngine.getInstance().removeNotifyListener(this);
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();

        LiveAudienceEngine.getInstance().addNotifyListener(this);

        // The bound view must be a TRTCVideoLayoutManager; the cast throws otherwise.
        layoutManager = (TRTCVideoLayoutManager) getView();
        layoutManager.setLivingId(LiveAudienceEngine.getInstance().getLivingId());
        // An existing share user is placed in the big slot from the start.
        LiveVideoEngine.ShareUser shareUser = LiveAudienceEngine.getInstance().getShareRemoteUser();

        if (shareUser != null) {
            layoutManager.setCurrentBigUserId(shareUser.userId);
        }

        layoutManager.setIVideoLayoutListener(
                new CustomizeCloudVideoView.VideoLayoutListener() {
                    @Override
                    public void onVideoClick(@Nullable GroupliveCgi.MICMember micMember, @Nullable String userId, int type) {
                        super.onVideoClick(micMember, userId, type);
                        // Only a click on the viewer's own linked tile, matched by account vid, is
                        // forwarded as SELF_VIDEO_CLICK; other tiles get only the default
                        // handling.
                        if (micMember != null && micMember.id == AccountProvider.getInstance().getVid()) {
                            AudienceLayoutBlock.this.getDataBus().post(ConstKeys.SELF_VIDEO_CLICK);
                        }
                    }

                    @Override
                    public void onMoreClick(@androidx.annotation.Nullable GroupliveCgi.MICMember micMember, @androidx.annotation.Nullable CustomizeCloudVideoView customizeCloudVideoView) {
                        // Every more-click opens the off-mic confirmation; the member and view
                        // arguments are not consulted.
                        BaseDialogUtil.showIconDialogWithCancel(AudienceLayoutBlock.this.getActivity(), null,
                                null, WwUtil.getString(StringRes6.off_mic_dialog_message), 32767,
                                WwUtil.getString(StringRes6.off_mic_dialog_ok), WwUtil.getString(StringRes6.off_mic_dialog_cancel), false,
                                (dialog, which) -> {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        // 点击确定后请求下麦
                                        AudienceLayoutBlock.this.requestOffMic();
                                    }
                                    // Dismissed for either button, so cancel just closes the
                                    // dialog.
                                    dialog.dismiss();
                                }
                        );
                    }
                });

        // Link-mic count changes are republished on LINK_MIC_NUM for other blocks.
        layoutManager.setOnLinkMicNumChangeListener(this::onLinkMicNumChange);
    }

    /**
     * Fills the caller's Rect in place with the link-mic container's visible screen bounds; the
     * Rect stays untouched when there is no container.
     */
    private void fillLinkMicRect(Rect rect) {
        if (layoutManager.getLinkMicContainer() != null) {
            layoutManager.getLinkMicContainer().getGlobalVisibleRect(rect);
        }
    }

    /**
     * Puts the response's vid into the big slot; a null response or null info changes nothing.
     */
    private void onLivingUrlRsp(GroupliveCgi.GetNativeLivingUrlRsp rsp) {
        if (rsp != null && rsp.info != null) {
            Logger2.log("TrtcAudienceLayoutBlock", "initListeners: ",ConstKeys.LIVING_URL_RSP, rsp.info.vid);
            layoutManager.setCurrentBigUserId(String.valueOf(rsp.info.vid));
        }
    }

    /**
     * Caches the response for onLiveNotify, pushes its watchers to the layout, and hides the whole
     * layout when livingStatus is 3.
     */
    private void onLivingOnlineUpdate(GroupliveCgi.GetLivingOnlineRsp rsp) {
        livingOnlineRsp = rsp;
        // 更新手机端的布局信息
        layoutManager.updateWatchers(rsp.watchers, rsp.demoType);

        // A DEMO_TYPE value on the bus takes precedence for the demo-mode check, but isPPT still
        // reads the response; with bus value 1 and response demoType 2, demo mode is checked with
        // 1 while isPPT is true.
        Object pptType = getDataBus().getObservable(ConstKeys.DEMO_TYPE).getValue();
        Logger2.log("TrtcAudienceLayoutBlock", "initListeners: handlePPT ", pptType);

        if (layoutManager.isDemoMode(pptType != null ? (int) pptType : rsp.demoType)) {
            // PPT演示
            boolean isPPT = rsp.demoType == 2 || rsp.demoType == 3;
            // Without a share user there is no stream to switch yet, so the call is skipped.
            LiveVideoEngine.ShareUser shareUser = LiveAudienceEngine.getInstance().getShareRemoteUser();
            if (shareUser != null) {
                LiveAudienceEngine.getInstance().setSmallStream(shareUser.userId, isPPT);
            }
        }

        // Any status other than 3 shows the layout again, so a later response restores visibility.
        if (rsp.livingStatus == 3) {
            layoutManager.setVisibility(View.GONE);
        } else {
            layoutManager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Server-pushed info goes through the sequence check and is never forced.
     */
    private void onBigVideoInfo(GroupliveCgi.MicBigVideoInfo micBigVideoInfo) {
        switch2BigVideo(micBigVideoInfo, false);
    }

    /**
     * Status events are only acknowledged here; the actual switch waits for a successful server
     * reply in onAcceptMicBigVideoRsp.
     */
    private void onBigVideoStatus(BigVideoStatusInfo info) {
        postAckBigVideo(info.getBigVideoInfo(), info.getStatus());
    }

    /**
     * Updates the portrait flag first, then passes the raw orientation value on.
     */
    private void onOrientationChanged(Configuration config) {
        layoutManager.setPortrait(config.orientation == Configuration.ORIENTATION_PORTRAIT);
        layoutManager.onOrientationChanged(config.orientation);
    }

    /**
     * A leaving user also gives up the big slot, whereas onUserVideoClosed only recycles the
     * tiles.
     */
    private void onUserLeave(String userId) {
        resetUserVideo(userId);
    }

    private void onUserVideoClosed(String userId) {
        removeUserViews(userId);
    }

    private void onUserVideoAvailable(AudioStateEvent event) {
        updateUserVideo(event.getUserId(), event.isAvailable());
    }

    private void onUserAudioAvailable(AudioStateEvent event) {
        updateUserAudio(event.getUserId(), event.isAvailable());
    }

    /**
     * Only the per-user entries reach the layout.
     */
    private void onVolumeInfos(VolumeModel volumeModel) {
        updateVolumes(volumeModel.getUserVolumes(), volumeModel.getTotalVolume());
    }

    /**
     * Posts nothing when the data bus is unavailable.
     */
    private void onLinkMicNumChange(int linkMicNum) {
        if (getDataBus() != null) {
            getDataBus().post(ConstKeys.LINK_MIC_NUM, linkMicNum);
        }
    }

    /*********************************************
     *  释放插麦大画面
     *********************************************/
    public void restoreBigVideo(String userId) {
        // Returns the big video to the share user, but only when the given user currently holds
        // it. Without a share user the sdk user id is left empty.
        if (!TextUtils.equals(userId, layoutManager.getCurrentBigUserId())) {
            return;
        }

        // Its sequence is never set here; the forced switch bypasses the sequence check and does
        // not store it.
        GroupliveCgi.MicBigVideoInfo bigVideoInfo = new GroupliveCgi.MicBigVideoInfo();
        LiveVideoEngine.ShareUser shareUser = LiveAudienceEngine.getInstance().getShareRemoteUser();
        if (shareUser != null) {
            bigVideoInfo.sdkUserid = StringUtil3.stringToBytes(shareUser.userId);
        }

        switch2BigVideo(bigVideoInfo, true);
    }

    /**
     * Attaches or detaches one stream of a remote user. For the current user, stream 0 always gets
     * a freshly allocated tile, while any other type goes into the share-screen view and records
     * that user as share user. Other users reuse an existing tile or get a new one. Mode and audio
     * flags are then refreshed from the engine. On unavailability only stream 2 of the current
     * user clears the share user and hides the share screen.
     */
    public final void onVideoChange(String userId, int streamType, boolean available, boolean hasVideo) {
        boolean isBigUser = LiveAudienceEngine.getInstance().isCurrentUser(userId);

        if (available) {
            TXCloudVideoView view = layoutManager.findCloudVideoView(userId, streamType);

            if (isBigUser) {
                if (streamType == 0) {
                    // by now, bigUser camera video should be displayed on video layout
                    view = layoutManager.allocCloudVideoView(userId, streamType, false);
                } else {
                    view = layoutManager.getShareScreenView().getCloudVideoView();
                    layoutManager.showShareScreen(true);
                    LiveAudienceEngine.getInstance().setShareRemoteUser(new LiveVideoEngine.ShareUser(userId, "", streamType));
                }
            } else {
                if (view == null) {
                    view = layoutManager.allocCloudVideoView(userId, streamType, false);
                }
            }

            if (view != null) {
                LiveAudienceEngine.getInstance().setRemoteView(userId, streamType, view);
            }
            // Only stream 0 changes the tile mode; the current user with video on gets
            // MODE_MAIN_VIDEO, another user with video off gets MODE_LINKED_PHOTO.
            if (streamType == 0) {
                layoutManager.updateVideoMode(userId, getVideoMode(userId, LiveAudienceEngine.getInstance().isUserMediaOn(userId, true)));
            }
            layoutManager.updateAudioAvailable(userId, LiveAudienceEngine.getInstance().isUserMediaOn(userId, false));
        } else {
            LiveAudienceEngine.getInstance().stopRemoteView(userId, streamType);

            if (streamType == 2 && isBigUser) {
                LiveAudienceEngine.getInstance().setShareRemoteUser(null);
                layoutManager.showShareScreen(false);
            }
        }

        Logger2.log("TrtcAudienceLayoutBlock", "onVideoChange: ", getSdkUserId());
    }

    /**
     * Reads the flag from the cached URL response; without a response or info the result is false,
     * which makes postAckBigVideo and switch2BigVideo return early.
     */
    public final boolean hasBigVideoAbility() {
        GroupliveCgi.GetNativeLivingUrlRsp rsp = LiveAudienceEngine.getInstance().getLivingUrlRsp();

        if (rsp != null && rsp.info != null) {
            boolean ability = FeatureSwitch2.isBigVideoEnabled(rsp.info.abilityFlag);

            Logger2.log("TrtcAudienceLayoutBlock", "hasBigVideoAbility: ", rsp.info.abilityFlag, ability);

            return ability;
        }

        return false;
    }

    /**
     * Sends the big-video acceptance unless the feature is off or status is 2. Bitrate and aspect
     * ratio come from the audience big-video config when present; otherwise an empty parameter
     * message is sent.
     */
    public final void postAckBigVideo(GroupliveCgi.MicBigVideoInfo bigVideoInfo, int status) {
        if (!hasBigVideoAbility()) {
            return;
        }

        if (status == 2) {
            return;
        }

        Logger2.log("TrtcAudienceLayoutBlock", "postAckBigVideo: status ", status);

        GroupliveCgi.MicBigVideoEncodeParam micParams = new GroupliveCgi.MicBigVideoEncodeParam();
        GroupliveCgi.GetNativeLivingUrlRsp rsp = LiveAudienceEngine.getInstance().getLivingUrlRsp();

        if (rsp != null && rsp.androidTrtcEncodeConf != null && rsp.androidTrtcEncodeConf.audienceBigVideoParam != null) {
            GroupliveCgi.LiveTRTCEncodeParam audienceBigVideoParam = rsp.androidTrtcEncodeConf.audienceBigVideoParam;
            micParams.videoBitrate = audienceBigVideoParam.videoBitrate;
            int videoResolution = audienceBigVideoParam.videoResolution;
            // The ratio is inverted when the first screen was not portrait; a ratio of 0.5 becomes
            // 2.0.
            float videoAspectRatio = LiveParamUtil.INSTANCE.getVideoScaleForResolution(videoResolution);

            if (!isPortrait()) {
                videoAspectRatio = 1f / videoAspectRatio;
            }

            micParams.videoAspectRatio = videoAspectRatio;

            Logger2.log("TrtcAudienceLayoutBlock", "postAckBigVideo: AcceptMicBigVideo ", videoAspectRatio, isPortrait());
        }

        GroupliveCgi.AcceptMicBigVideoReq req = new GroupliveCgi.AcceptMicBigVideoReq();
        req.bigVideoEncodeParam = micParams;
        req.livingId = LiveAudienceEngine.getInstance().getLivingId();
        req.sdkUserid = StringUtil3.stringToBytes(LiveAudienceEngine.getInstance().getSelfId());
        // The captured bigVideoInfo is applied only after the server replies, in
        // onAcceptMicBigVideoRsp.
        GroupLiveService.getGroupLiveService().AcceptMicBigVideo(req, (i, s, acceptMicBigVideoRsp) -> onAcceptMicBigVideoRsp(micParams, bigVideoInfo, i, s, acceptMicBigVideoRsp));
    }

    private void onAcceptMicBigVideoRsp(GroupliveCgi.MicBigVideoEncodeParam micParams, GroupliveCgi.MicBigVideoInfo bigVideoInfo, int i, String s, GroupliveCgi.AcceptMicBigVideoRsp acceptMicBigVideoRsp) {
        Logger2.log("TrtcAudienceLayoutBlock", "postAckBigVideo: AcceptMicBigVideo： ", i, s, acceptMicBigVideoRsp, micParams.videoAspectRatio);

        // Only code 0 switches, and through the sequence check, so an info accepted after a newer
        // one is still ignored.
        if (i == 0) {
            switch2BigVideo(bigVideoInfo, false);
        }
    }

    /**
     * Uses the activity's first-screen orientation rather than the current configuration; any
     * other host activity counts as portrait.
     */
    public final boolean isPortrait() {
        if (getActivity() instanceof LiveRoomAudienceActivity) {
            return ((LiveRoomAudienceActivity) getActivity()).firstScreenPortrait;
        }

        return true;
    }

    /**
     * 获取预览布局中本地流对应的 TXCloudVideoView
     */
    public TXCloudVideoView createSelfView() {
        // The own tile is keyed by the sdk user id with stream type 0; a tile that already exists
        // is reused.
        String userId = getSdkUserId();

        TXCloudVideoView view = layoutManager.findCloudVideoView(userId, 0);
        if (view == null) {
            view = layoutManager.allocCloudVideoView(userId, 0, false);
        }

        // 给预览窗口添加点击事件
        RelativeLayout previewLayout = layoutManager.findCustomVideoView(userId, 0);
        if (previewLayout != null) {
            previewLayout.setOnClickListener(
                    view1 -> onPreviewClicked(view1));
        }

        // Applies link-mic mode and the mic icon to the tile just found or created.
        refreshAudioLayout();

        return view;
    }

    private void onPreviewClicked(View view) {
        getDataBus().post(ConstKeys.SELF_VIDEO_CLICK);
    }

    /**
     * Recycles the type 0 and type 2 tiles of the user without touching the big slot.
     */
    public final void removeUserViews(String userId) {
        layoutManager.recycleVideoView(userId, 0);
        layoutManager.recycleVideoView(userId, 2);
    }

    /**
     * Mode follows only whether the mic is allowed (linked video vs linked photo), and icon
     * visibility follows whether the mic is on; allowed but muted gives video mode with the icon
     * visibility set to false.
     */
    public void refreshAudioLayout() {
        boolean isLinkMic = LiveAudienceEngine.getInstance().micAllowed;
        boolean micStatus = LiveAudienceEngine.getInstance().isMicOn();
        String userId = getSdkUserId();
        int mode = isLinkMic
                ? CustomizeCloudVideoView.Companion.getMODE_LINKED_VIDEO() : CustomizeCloudVideoView.Companion.getMODE_LINKED_PHOTO();

        layoutManager.updateVideoMode(userId, mode);
        // 设置麦克风（非）静音标志图标
        CustomizeCloudVideoView videoView = layoutManager.findCustomVideoView(userId, 0);
        if (videoView != null) {
            videoView.setAudioVisibility(micStatus);
        }
    }

    /**
     * Converts the parameters for the current orientation and hands them to the engine. Null is
     * ignored, and parameters whose serialized bytes hash the same as the last applied ones are
     * skipped, so switching back and forth to one config does not reapply it.
     */
    public final void setEncodeParam(GroupliveCgi.LiveTRTCEncodeParam encodeParam, boolean forceChange) {
        if (encodeParam == null) return;
        if (this.encodeParam != null &&
                Arrays.hashCode(MessageNano.toByteArray(this.encodeParam)) == Arrays.hashCode(MessageNano.toByteArray(encodeParam))){
            return;
        }

        Logger2.log("TrtcAudienceLayoutBlock","setEncodeParam: ", encodeParam, forceChange);

        this.encodeParam = encodeParam;

        TRTCCloudDef.TRTCVideoEncParam videoEncParam = LiveParamUtil.INSTANCE
                .convertToTrtcParamWithDefault(encodeParam, false, isPortrait());

        LiveAudienceEngine.getInstance().setImportantParams(videoEncParam);
    }

    /**
     * Moves the big slot to the user in bigVideoInfo. A non-forced call proceeds only when its
     * sequence exceeds bigVideoSeq and then stores it: with bigVideoSeq 5, seq 4 or 5 is dropped
     * and seq 6 is applied. Forced calls always proceed and leave bigVideoSeq alone. While
     * publishing, a named user selects the big-video encoding and an empty one the audience
     * encoding; an empty user then falls back to the share user.
     */
    public final void switch2BigVideo(GroupliveCgi.MicBigVideoInfo bigVideoInfo, boolean isForce) {
        Logger2.log("TrtcAudienceLayoutBlock","switch2BigVideo");
        if (bigVideoInfo == null) {
            return;
        }
        if (!hasBigVideoAbility()) {
            return;
        }

        long seq = bigVideoInfo.micBigVideoSeq;

        Logger2.log("TrtcAudienceLayoutBlock", "switch2BigVideo: ", seq, bigVideoSeq, StringUtil3.bytesToString(bigVideoInfo.sdkUserid));

        if (seq > bigVideoSeq || isForce) {
            if (!isForce) {
                bigVideoSeq = seq;
            }

            String destUserId = StringUtil3.bytesToString(bigVideoInfo.sdkUserid);
            GroupliveCgi.LiveTRTCEncodeConf encodeConf = LiveAudienceEngine.getInstance().getEncodeConf();

            if (LiveAudienceEngine.getInstance().isPublishing() && encodeConf != null) {
                if (TextUtils.isEmpty(destUserId)) { // 当大画面为空时，重置编码参数为上麦参数
                    setEncodeParam(encodeConf.audienceParam, true);
                } else { // 大画面切为插麦用户，改变编码参数为大画面参数
                    setEncodeParam(encodeConf.audienceBigVideoParam, false);
                }
            }

            if (TextUtils.isEmpty(destUserId)) { // 插麦大画面为空，用分享者的大画面
                LiveVideoEngine.ShareUser shareUser = LiveAudienceEngine.getInstance().getShareRemoteUser();

                if (shareUser != null) {
                    destUserId = String.valueOf(shareUser.userId);
                    Logger2.log("TrtcAudienceLayoutBlock", "switch2BigVideo: TextUtils.isEmpty(destUserId)", destUserId);
                }
            }

            // Streams are swapped only on a real change: the new big user gets the big stream, the
            // previous one the small stream.
            if (!TextUtils.isEmpty(destUserId) && !TextUtils.equals(destUserId, layoutManager.getCurrentBigUserId())) {
                LiveAudienceEngine.getInstance().setSmallStream(destUserId, false);
                LiveAudienceEngine.getInstance().setSmallStream(layoutManager.getCurrentBigUserId(), true);
            }

            // Called even when the id is unchanged or empty.
            layoutManager.showBigVideo(destUserId, false, false);
        }
    }

    /**
     * Last online response, set in onLivingOnlineUpdate and reused by onLiveNotify for its
     * watchers and demoType.
     */
    public GroupliveCgi.GetLivingOnlineRsp livingOnlineRsp;

    /**
     * Asks the server to take the viewer off the mic, sending the URL response's sigId as the sdk
     * user id when a response exists.
     */
    public final void requestOffMic() {
        GroupliveCgi.AskMICReq req = new GroupliveCgi.AskMICReq();
        req.livingId = LiveAudienceEngine.getInstance().getLivingId();
        req.op = 7; // OFF_MIC

        GroupliveCgi.GetNativeLivingUrlRsp nativeRsp = LiveAudienceEngine.getInstance().getLivingUrlRsp();

        if (nativeRsp != null) {
            req.sdkUserid = nativeRsp.sigId;
        }

        GroupLiveService.getGroupLiveService().AskMIC(
                req,
                new GroupLiveService.IAskMICRspCallback() {
                    @Override
                    public void onResult(int retCode, int askRetCode, String errMsg, GroupliveCgi.AskMICRsp askMICRsp) {
                        Logger2.log("TrtcAudienceLayoutBlock", "offMic", "AskMIC(OFF_MIC)->onResult:", retCode, askRetCode, errMsg, askMICRsp);
                        // On success the engine's mic status comes from the response and a pending
                        // request is cleared; TURN_OFF_MIC is posted only when a URL response
                        // existed.
                        if (0 == retCode) {
                            LiveAudienceEngine.getInstance().micStatus = askMICRsp.micStatus;
                            LiveAudienceEngine.getInstance().micRequested = false;

                            if (nativeRsp != null){
                                AudienceLayoutBlock.this.getDataBus().post(ConstKeys.TURN_OFF_MIC, AudienceLayoutBlock.this.getSdkUserId());
                            }
                        } else if (-9000 == retCode) {
                            LiveAudienceEngine.getInstance().micStatus = 0;
                            ToastUtil2.showText(errMsg, Toast.LENGTH_SHORT);
                        } else {
                            if (StringUtils3.isBlankString(errMsg)) {
                                ToastUtil2.showTextRes(StringRes6.off_mic_failed, Toast.LENGTH_SHORT);
                            } else {
                                ToastUtil2.showText(errMsg, Toast.LENGTH_SHORT);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Starts or stops the per-tile volume display according to the AUDIO_VOLUME_EVALUATION flag.
     */
    public final void onAudioVolumeChange(boolean enable) {
        Logger2.log("TrtcAudienceLayoutBlock", "onAudioVolumeEvaluationChange: "+enable);
        if (enable) {
            layoutManager.startVolumeEvaluation();
        } else {
            layoutManager.stopVolumeEvaluation();
        }
    }

    /**
     * Runs the availability path for stream 0 and marks that stream as playing; reached from both
     * audio and video availability.
     */
    public final void onUserVideoStart(String userId) {
        onVideoChange(userId, 0, true, true);
        LiveAudienceEngine.getInstance().markStreamPlaying(userId, 0, true);
    }

    //**********************************************************
    //************* 通过TRTC的通知更新的host&co-host视频布局 ***************
    //**********************************************************

    /**
     * 更新网络质量显示
     *
     * @param localQ 上行网络质量
     * @param remoteQ 下行网络质量
     */
    public final void updateQuality(TRTCCloudDef.TRTCQuality localQ, ArrayList<TRTCCloudDef.TRTCQuality> remoteQ) {
        // 用户网络质量显示
        layoutManager.updateNetworkQuality(localQ.userId, localQ.quality);
        // localQ is read before the loop, so it must be non-null; an empty remote list updates
        // only the local entry.
        for (TRTCCloudDef.TRTCQuality quality : remoteQ) {
            layoutManager.updateNetworkQuality(quality.userId, quality.quality);
        }
    }

    /**
     * Signal-only channel: the payload is ignored.
     */
    private void onPrepareTurnOnMic(Object ignore) {
        turnOnMic();
    }

    private void onSetupLocalView(Object ignore) {
        setupLocalViewState();
    }

    /**
     * Restarts preview on the last created videoView.
     */
    private void onRefreshPreview(Object ignore) {
        LiveAudienceEngine.getInstance().startPreview(getActivity(), videoView);
    }

    private void onRefreshLayout(Object ignore) {
        refreshAudioLayout();
    }

    /**
     * Stops local video first, then recreates the own tile and starts preview on it with the
     * current link-mic and mic flags.
     */
    public final void setupLocalViewState() {
        LiveAudienceEngine.getInstance().stopLocalVideo();
        boolean isLinkMic = LiveAudienceEngine.getInstance().micAllowed;
        boolean micStatus = LiveAudienceEngine.getInstance().isMicOn();
        videoView = createSelfView();
        LiveAudienceEngine.getInstance().startLocalPreview(getActivity(), videoView, isLinkMic, micStatus);
    }

    /**
     * The engine state is recorded before the layout changes; available audio also runs the
     * video-start path, so an audio-only user still gets a tile.
     */
    public final void updateUserAudio(String userId, boolean available) {
        Logger2.log("TrtcAudienceLayoutBlock", "onUserAudioAvailable: " + userId + " - " + available);

        LiveAudienceEngine.getInstance().updateUserMediaState(userId, available, false);
        if (available) {
            onUserVideoStart(userId);
        }
        layoutManager.updateAudioAvailable(userId, available);
    }

    /**
     * With mic neither allowed nor on, the mic is turned on and the state reread before the engine
     * is prepared; allowed but off stays off.
     */
    public final void turnOnMic() {
        videoView = createSelfView();
        boolean isLinkMic = LiveAudienceEngine.getInstance().micAllowed;
        boolean micStatus = LiveAudienceEngine.getInstance().isMicOn();

        // 如果旁听者没有成为连麦主播
        if (!micStatus && !isLinkMic) {
            LiveAudienceEngine.getInstance().setMicOn(true);
            micStatus = LiveAudienceEngine.getInstance().isMicOn();
        }

        Logger2.log("TrtcAudienceLayoutBlock", "prepareForTurnOnMic", isLinkMic, micStatus);
        LiveAudienceEngine.getInstance().prepareTurnOnMic(getActivity(), videoView, true, isLinkMic, micStatus);
    }

    /**
     * Unlike removeUserViews, first gives the big slot back if this user holds it.
     */
    public final void resetUserVideo(String userId) {
        restoreBigVideo(userId);

        layoutManager.recycleVideoView(userId, 0);
        layoutManager.recycleVideoView(userId, 2);
    }

    /**
     * Main modes for the current user, linked modes for anyone else; state picks video over photo.
     */
    public final int getVideoMode(String userId, boolean state) {
        if (!LiveAudienceEngine.getInstance().isCurrentUser(userId)) {
            return state ? CustomizeCloudVideoView.Companion.getMODE_LINKED_VIDEO() : CustomizeCloudVideoView.Companion.getMODE_LINKED_PHOTO();
        }
        return state ? CustomizeCloudVideoView.Companion.getMODE_MAIN_VIDEO() : CustomizeCloudVideoView.Companion.getMODE_MAIN_PHOTO();
    }

    /**
     * Updates engine state and remote users, starts stream 0 when available, then sets the tile
     * mode. For the current user it also flags share video availability and asks for the small
     * stream while the share screen is shown, the big stream otherwise.
     */
    public void updateUserVideo(String userId, boolean available) {
        LiveAudienceEngine.getInstance().updateUserMediaState(userId, available, true);
        LiveAudienceEngine.getInstance().updateRemoteUsers(userId, 0, available);

        if (available) {
            onUserVideoStart(userId);
        }

        CustomizeCloudVideoView videoView = layoutManager.findCustomVideoView(userId, 0);

        if (videoView != null) {
            videoView.setMode(getVideoMode(userId, !!available));

            if (LiveAudienceEngine.getInstance().isCurrentUser(userId)) {
                layoutManager.setShareVideoAvailable(available);
                if (layoutManager.isShareScreenShown()) {
                    LiveAudienceEngine.getInstance().setSmallStream(userId, true);
                } else {
                    LiveAudienceEngine.getInstance().setSmallStream(userId, false);
                }
            }
        }

        Logger2.log("TrtcAudienceLayoutBlock", "onUserVideoAvailable: " + userId + " - " + available);
    }

    private void handleVideoChange(VideoChangeModel model) {
        onVideoChange(model.getUserId(), model.getStreamType(), model.getAvailable(), model.getHasVideo());
    }

    private void handleQualityChange(NetworkQualityModel model) {
        updateQuality(model.getLocalQuality(), model.getRemoteQuality());
    }

    /**
     * Decodes the sdk id from the URL response's sigId, or returns an empty string without a
     * response.
     */
    public final String getSdkUserId() {
        GroupliveCgi.GetNativeLivingUrlRsp nativeRsp = LiveAudienceEngine.getInstance().getLivingUrlRsp();
        String userId = nativeRsp != null ? StringUtil3.bytesToString(nativeRsp.sigId) : "";
        Logger2.log("TrtcAudienceLayoutBlock", "getSdkUserId: ", userId);
        return userId;
    }

    public final void updateVolumes(ArrayList<TRTCCloudDef.TRTCVolumeInfo> infos, int total) {
        // Null or empty lists change nothing.
        if (WwUtil.isEmpty(infos)) {
            return;
        }

        for (int i = 0; i < infos.size(); i++) {
            layoutManager.updateVolume(infos.get(i).userId, infos.get(i).volume);
        }
    }

    /**
     * Merges the notification into the cached response's watchers and refreshes the layout;
     * nothing changes without a cached response or when no watchers come back.
     */
    @Override
    public void onLiveNotify(Gap.LiveNotifyMessage message) {
        if (livingOnlineRsp == null) {
            return;
        }

        GroupliveCgi.Watcher[] watchers = LiveCommonHelper.INSTANCE.getWatchers(livingOnlineRsp, message);
        if (watchers == null) {
            return;
        }

        layoutManager.updateWatchers(watchers, livingOnlineRsp.demoType);
    }
}
