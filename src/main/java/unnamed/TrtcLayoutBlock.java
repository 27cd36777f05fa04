/*
 * Binds a video layout view to live-stream events and the shared video engine, and decides which
 * user fills the big video slot. When the layout is ready, the block casts its view to the layout
 * manager, registers as an engine notify listener and installs the tile click listener. When the
 * view is bound, it subscribes to data-bus channels and forwards each payload to the layout
 * manager or the engine. Server mic-member vectors and local switch results both end in
 * handleBigVideo, which picks the big user and resets encode parameters and aspect ratio. Most
 * handlers use layoutManager, which only onLayoutReady assigns.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.nano.MessageNano;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.wework.audience.views.CustomizeCloudVideoView;
import com.tencent.wework.cloudlive.AudienceModel;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.Gap;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.trtc.LinkMicWindow;
import com.tencent.wework.trtc.miccontrolop.GeneralLiveAudienceOperationActivity;
import com.tencent.wework.trtc.viewmodel.LinkMicViewModel;
import com.tencent.wework.trtc.widget.videolayout.TRTCVideoLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TrtcLayoutBlock extends BaseViewWrapper implements LiveNotifyListener {
    /**
     * Last encode parameters pushed to the engine; setEncodeParam compares new parameters against
     * it so identical ones are not sent again.
     */
    public GroupliveCgi.LiveTRTCEncodeParam encodeParam;

    /**
     * View handed to the engine for preview or big video; setBigVideoUser and switchBigVideo
     * replace it, and it starts out null.
     */
    public TXCloudVideoView bigVideoView = null;
    /**
     * Assigned in onLayoutReady by casting the bound view; null before that.
     */
    public TRTCVideoLayoutManager layoutManager;
    /**
     * Set from the member's sdk user id when a lock or release request succeeds, then passed
     * straight to updateBigVideoUser; handleBigVideo also logs it.
     */
    public String bigUserId = "";
    // Shown when a requested big-video switch is not confirmed in time
    public Runnable restoreBigVideoTask = new Runnable() {
        @Override
        public void run() {
            ToastUtil2.show(WwUtil.appContext, "\u5207\u6362\u5931\u8d25", 0);
        }
    };
    /**
     * Highest mic-vector sequence accepted from the server; starting at -1 lets the first vector
     * with any non-negative seq through. Local updates from updateBigVideoUser never advance it.
     */
    public long lastMicSeq = -1L;
    /**
     * Latest online-watchers response; onLiveNotify needs it before it can work out watchers, and
     * does nothing while it is null.
     */
    public GroupliveCgi.GetLivingOnlineRsp livingOnlineRsp;

    public TrtcLayoutBlock(int viewId) {
        super(viewId);
    }

    private void applyVideoState(LoadingVideoModel model) {
        this.onVideoStateChanged(model.getUserId(), model.getStreamType(), model.getMicStatus());
    }

    private void applyAudioState(AudioStateEvent event) {
        this.onUserAudioAvailable(event.getUserId(), event.isAvailable());
    }

    /**
     * Keeps the response for later notify messages and pushes its watchers to the layout at once.
     */
    private void applyLivingOnline(GroupliveCgi.GetLivingOnlineRsp rsp) {
        Logger2.log("TrtcLayoutBlock", "initListeners: ", ConstKeys.LIVING_ONLINE);
        this.livingOnlineRsp = rsp;
        this.layoutManager.updateWatchers(rsp.watchers, 0);
    }

    private void applyVideoAvailable(AudioStateEvent event) {
        this.onUserVideoAvailable(event.getUserId(), event.isAvailable());
    }

    private void onQualityUpdate(NetworkQualityModel model) {
        this.updateQualities(model.getLocalQuality(), model.getRemoteQuality());
    }

    private void onVolumeUpdate(VolumeModel model) {
        this.onUserVoiceVolume(model.getUserVolumes());
    }

    /**
     * The payload is ignored; each ready signal starts the engine preview into whatever
     * bigVideoView holds at that moment, including its initial null.
     */
    private void onVideoViewReady(Object obj) {
        LiveVideoEngine.getInstance().startPreview(this.getContext(), this.bigVideoView);
    }

    private void applyMicList(GroupliveCgi.GetMICListRsp rsp) {
        this.layoutManager.updateMicList(rsp);
    }

    private void onBigVideoChange(VideoChangeModel model) {
        this.onVideoChange(model.getUserId(), model.getStreamType(), model.getAvailable(), model.isRemove());
    }

    /**
     * Server-driven path: the sequence check applies, and the show flag is false.
     */
    private void handleMicVec(GroupliveCgi.MICMemberVec vec) {
        this.handleBigVideo(vec, false, false);
    }

    private void onMicMember(GroupliveCgi.MICMember member) {
        this.postSwitchMic2Big(member);
    }

    /**
     * Callback for releaseMic in postSwitchMic2Big. On result 0 the member becomes bigUserId and
     * is applied locally through updateBigVideoUser; other results only show non-empty tips as a
     * toast. Unlike onSwitchBigMicResult it arms no timeout.
     */
    private void onCancelBigMicResult(GroupliveCgi.MICMember member, int result, int opType, String tips, GroupliveCgi.ControlMICRsp rsp) {
        Logger2.log("TrtcLayoutBlock", "cancelMicBigMic - onResult: ", result, tips, rsp);
        if (result == 0) {
            this.bigUserId = StringUtil3.bytesToString(member.sdkUserid);
            this.updateBigVideoUser(this.bigUserId, false);
        } else if (!TextUtils.isEmpty(tips)) {
            ToastUtil2.showMessage(tips, 0);
        }
    }

    /**
     * Callback for lockMic. On success the member is applied locally, then restoreBigVideoTask is
     * re-armed to run after rsp.wait milliseconds; removing it first keeps a single pending toast.
     * handleBigVideo cancels the task when a vector marks a member with status 1 or marks no one,
     * so the toast shows unless such a vector arrives first.
     */
    private void onSwitchBigMicResult(GroupliveCgi.MICMember member, int result, int opType, String tips, GroupliveCgi.ControlMICRsp rsp) {
        Logger2.log("TrtcLayoutBlock", "switchBigMic - onResult: ", result, tips, rsp);
        if (result == 0) {
            this.bigUserId = StringUtil3.bytesToString(member.sdkUserid);
            this.updateBigVideoUser(this.bigUserId, false);
            ThreadUtil.mainHandler.removeCallbacks(this.restoreBigVideoTask);
            ThreadUtil.mainHandler.postDelayed(this.restoreBigVideoTask, (long)rsp.wait);
        } else if (!TextUtils.isEmpty(tips)) {
            ToastUtil2.showMessage(tips, 0);
        }
    }

    /**
     * When the user whose status changed holds the big slot, the slot goes back to the engine's
     * current user with show set; other users are ignored.
     */
    public void refreshBigUser(String userId, boolean force) {
        if (TextUtils.equals(userId, this.layoutManager.getCurrentBigUserId())) {
            this.updateBigVideoUser(LiveVideoEngine.getInstance().getCurrentUser().userId, true);
        }
    }

    /**
     * Closing a member: small photo and small video tiles first have their stream 0 view stopped
     * through onVideoChange with available false. The member is then removed from the link-mic
     * window and a cancel request goes out with no callback. Null members return after logging.
     */
    public final void onCloseClick(GroupliveCgi.MICMember member, int mode) {
        Logger2.log("TrtcLayoutBlock", "onClickClose: " + (member == null));
        if (member == null) {
            return;
        }
        String userId = StringUtil3.bytesToString(member.sdkUserid);
        Logger2.log("TrtcLayoutBlock", "onClickClose: userId  " + userId);
        CustomizeCloudVideoView.Companion companion = CustomizeCloudVideoView.Companion;
        if (mode == companion.getMODE_SMALL_PHOTO() || mode == companion.getMODE_SMALL_VIDEO()) {
            this.onVideoChange(userId, 0, false, true);
        }
        LinkMicWindow.Companion.removeMicMember(member.id);
        LinkMicViewModel.getInstance(this.getActivity()).cancelMic(member, LiveVideoEngine.getInstance().getLivingId(), null);
    }

    @Override
    public void onViewBound() {
        // Each subscription maps one channel to one handler; VIDEO_VIEW_READY is the only untyped
        // observable.
        super.onViewBound();
        this.getDataBus().channel(ConstKeys.VIDEO_STATE, LoadingVideoModel.class).observe(model -> this.applyVideoState(model));
        this.getDataBus().channel(ConstKeys.USER_STATUS, String.class).observe(uid -> this.onUserStatusChanged(uid));
        this.getDataBus().channel(ConstKeys.USER_AUDIO_AVAILABLE, AudioStateEvent.class).observe(state -> this.applyAudioState(state));
        this.getDataBus().channel(ConstKeys.AUDIO_VOLUME_EVALUATION, Boolean.class).observe(enable -> this.setAudioVolumeEvaluation(enable));
        this.getDataBus().channel(ConstKeys.USER_VIDEO_AVAILABLE, AudioStateEvent.class).observe(state -> this.applyVideoAvailable(state));
        this.getDataBus().channel(ConstKeys.NETWORK_QUALITY, NetworkQualityModel.class).observe(model -> this.onQualityUpdate(model));
        this.getDataBus().channel(ConstKeys.USER_VOICE_VOLUME, VolumeModel.class).observe(model -> this.onVolumeUpdate(model));
        this.getDataBus().channel(ConstKeys.LIVING_ID, Long.class).observe(id -> this.onLivingIdChanged(id));
        this.getDataBus().getObservable(ConstKeys.VIDEO_VIEW_READY).observe(obj -> this.onVideoViewReady(obj));
        this.getDataBus().channel(ConstKeys.BIG_VIDEO_USER, String.class).observe(userid -> this.setBigVideoUser(userid));
        this.getDataBus().channel(ConstKeys.SWITCH_BIG_VIDEO, String.class).observe(userid -> this.switchBigVideo(userid));
        this.getDataBus().channel(ConstKeys.MIC_LIST, GroupliveCgi.GetMICListRsp.class).observe(rsp -> this.applyMicList(rsp));
        this.getDataBus().channel(ConstKeys.VIDEO_CHANGE, VideoChangeModel.class).observe(model -> this.onBigVideoChange(model));
        this.getDataBus().channel(ConstKeys.MIC_MEMBER_VEC, GroupliveCgi.MICMemberVec.class).observe(vec -> handleMicVec(vec));
        this.getDataBus().channel(ConstKeys.SWITCH_MIC_TO_BIG, GroupliveCgi.MICMember.class).observe(member -> onMicMember(member));
        this.getDataBus().channel(ConstKeys.LIVING_ONLINE, GroupliveCgi.GetLivingOnlineRsp.class).observe(rsp -> applyLivingOnline(rsp));
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener added in onLayoutReady so notify messages stop reaching this
        // block.
        super.onDestroy();
        LiveVideoEngine.getInstance().removeNotifyListener(this);
    }

    public final void setAudioVolumeEvaluation(boolean enable) {
        Logger2.log("TrtcLayoutBlock", "onAudioVolumeEvaluationChange: " + enable);
        if (enable) {
            this.layoutManager.startVolumeEvaluation();
        } else {
            this.layoutManager.stopVolumeEvaluation();
        }

    }

    /**
     * The Long payload from LIVING_ID is unboxed into id. The layout always receives it, but a
     * full refresh runs only when the anchor-ops switch is on.
     */
    public final void onLivingIdChanged(long id) {
        this.layoutManager.setLivingId(id);
        if (FeatureSwitch2.isAnchorOpsEnabled(true)) {
            this.layoutManager.refreshLayout(true);
        }

    }

    /**
     * The local quality is applied first, then each remote entry by user id; an empty remote list
     * updates only the local tile.
     */
    public void updateQualities(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQualityList) {
        this.layoutManager.updateNetworkQuality(localQuality.userId, localQuality.quality);
        for (TRTCCloudDef.TRTCQuality quality : remoteQualityList) {
            this.layoutManager.updateNetworkQuality(quality.userId, quality.quality);
        }

    }

    /**
     * The audio flag goes to the tile and to the engine's media-state record (false selects
     * audio). The layout refresh comes after both updates, so it sees the new state.
     */
    public final void onUserAudioAvailable(String userId, boolean available) {
        Logger2.log("TrtcLayoutBlock", "onUserAudioAvailable: " + userId + " - " + available);
        this.layoutManager.updateAudioAvailable(userId, available);
        LiveVideoEngine.getInstance().updateUserMediaState(userId, available, false);
        this.layoutManager.refreshLayout(false);
    }

    /**
     * Hands back the big slot if this user held it, then recycles the user's views for stream
     * types 0 and 2.
     */
    public final void onUserStatusChanged(String userId) {
        this.refreshBigUser(userId, true);
        this.layoutManager.recycleVideoView(userId, 0);
        this.layoutManager.recycleVideoView(userId, 2);
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        // Registers for live notify messages; onDestroy removes this registration.
        LiveVideoEngine.getInstance().addNotifyListener(this);
        this.layoutManager = (TRTCVideoLayoutManager)this.getView();
        // The conversation id is set on the layout before the tile listener is attached.
        this.layoutManager.setConversationId(LiveVideoEngine.getInstance().getConversationRemoteId());
        this.layoutManager.setIVideoLayoutListener(new CustomizeCloudVideoView.VideoLayoutListener() {

            @Override
            public void onMoreClick(@Nullable GroupliveCgi.MICMember micMember, @Nullable CustomizeCloudVideoView customizeCloudVideoView) {
                if (micMember != null && customizeCloudVideoView != null) {
                    // Asks for confirmation, with the tile's display name in the message, and
                    // passes the button result to confirmCloseMic. If either argument is null, the
                    // case is only logged.
                    BaseDialogUtil.showDialog(TrtcLayoutBlock.this.getContext(), null, null, WwUtil.formatString(StringRes6.closeMicMessage, new Object[]{customizeCloudVideoView.getDisplayName()}), 32767, WwUtil.getString(StringRes6.positiveButton), WwUtil.getString(StringRes6.negativeButton), false, (dialog, which) -> this.confirmCloseMic(micMember, customizeCloudVideoView, dialog, which));
                } else {
                    Logger2.log("TrtcLayoutBlock", "setIVideoLayoutListener initViews: ", micMember == null, customizeCloudVideoView == null);
                }

            }

            private void confirmCloseMic(GroupliveCgi.MICMember member, CustomizeCloudVideoView customView, DialogInterface dialog, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE, so only the positive button closes the
                // mic; any button dismisses the dialog.
                if (-1 == which) {
                    TrtcLayoutBlock.this.onCloseClick(member, customView.getMode());
                }

                dialog.dismiss();
            }

            @Override
            public void onVideoClick(@Nullable GroupliveCgi.MICMember micMember, @Nullable String userId, int mode) {
                if (userId == null) {
                    Logger2.log("TrtcLayoutBlock", "setIVideoLayoutListener initViews: ", micMember == null, Boolean.valueOf(true));
                    return;
                }

                // Tapping the tile that already holds the big slot does nothing.
                if (TextUtils.equals(layoutManager.getCurrentBigUserId(), userId)) {
                    return;
                }

                GroupliveCgi.MICMember member = micMember;
                // A tile with no mic member gets a member built from the tapped user id, the
                // current account's vid and its login name.
                if (micMember == null) {
                    member = new GroupliveCgi.MICMember();
                    member.sdkUserid = StringUtil3.stringToBytes(userId);
                    member.id = AccountProvider.getCurrentAccount().getVid();
                    Common.UserInfo info = new Common.UserInfo();
                    info.name = StringUtil3.stringToBytes(AccountProvider.getCurrentAccount().getLoginUserName());
                    member.profile = info;
                }

                GroupliveCgi.LivingConfig livingConfig = LiveVideoEngine.getInstance().getLivingConfig();
                // Nothing happens unless the living config grants mic control; the anchor-ops
                // switch then chooses the ops sheet over the audience menu.
                if (livingConfig != null && FeatureSwitch2.hasMicControlAbility(livingConfig.abilityFlag)) {
                    if (FeatureSwitch2.isAnchorOpsEnabled(true)) {
                        TrtcLayoutBlock.this.openAudienceDetail(member);
                    } else {
                        TrtcLayoutBlock.this.showAudienceMenu(member, mode);
                    }
                }
            }
        });
    }

    public final void onUserVideoAvailable(String userId, boolean available) {
        Logger2.log("TrtcLayoutBlock", "onUserVideoAvailable: " + userId + " - " + available);

        // Only remote users get a stream 0 tile mode change (full when available, partial
        // otherwise) and an update to the engine's remote-user table.
        if (!LiveVideoEngine.getInstance().isSelf(userId)) {
            CustomizeCloudVideoView customView = this.layoutManager.findCustomVideoView(userId, 0);
            if (customView != null) {
                if (available) {
                    customView.setMode(CustomizeCloudVideoView.Companion.getMODE_LIVE_VIDEO_FULL());
                } else {
                    customView.setMode(CustomizeCloudVideoView.Companion.getMODE_LIVE_VIDEO_PARTIAL());
                }
            }

            LiveVideoEngine.getInstance().updateRemoteUsers(userId, 0, available);
        }

        // The media-state record (true selects video) and the layout refresh apply to the local
        // user as well.
        LiveVideoEngine.getInstance().updateUserMediaState(userId, available, true);
        this.layoutManager.refreshLayout(false);
    }

    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumeList) {
        // An empty or null list is logged and nothing is updated; otherwise each entry's volume
        // goes to its user's tile.
        if (WwUtil.isListEmpty(userVolumeList)) {
            Logger2.log("TrtcLayoutBlock", "onUserVoiceVolume: null");
        } else {
            for(int i = 0; i < userVolumeList.size(); ++i) {
                this.layoutManager.updateVolume(userVolumeList.get(i).userId, userVolumeList.get(i).volume);
            }

        }
    }

    public final void onVideoChange(String userId, int streamType, boolean available, boolean remove) {
        Logger2.log("TrtcLayoutBlock", "onVideoChange: " + userId, streamType, remove, available);
        // When available, an existing view for the stream is reused or a new one is allocated, and
        // it is bound as the engine's remote view only if one was obtained.
        if (available) {
            TXCloudVideoView view = this.layoutManager.findCloudVideoView(userId, streamType);
            if (view == null) {
                view = this.layoutManager.allocCloudVideoView(userId, streamType, true);
            }

            if (view != null) {
                LiveVideoEngine.getInstance().setRemoteView(userId, streamType, view);
            }

            // For stream 0 the tile is full only if the engine reports the user's video on; for
            // example, a user whose video is off shows partial mode.
            if (streamType == 0) {
                CustomizeCloudVideoView.Companion companion = CustomizeCloudVideoView.Companion;

                int mode = companion.getMODE_LIVE_VIDEO_FULL();
                if (!LiveVideoEngine.getInstance().isUserMediaOn(userId, true)) {
                    mode = companion.getMODE_LIVE_VIDEO_PARTIAL();
                }

                this.layoutManager.updateVideoMode(userId, mode);
            }

            // Audio availability is reapplied from the engine's record on every available update.
            this.layoutManager.updateAudioAvailable(userId, LiveVideoEngine.getInstance().isUserMediaOn(userId, false));
        } else {
            // When not available, only the engine's remote view for that stream is stopped; the
            // tile and its view stay allocated.
            LiveVideoEngine.getInstance().stopRemoteView(userId, streamType);
        }

    }

    public final void postSwitchMic2Big(GroupliveCgi.MICMember member) {
        Logger2.log("TrtcLayoutBlock", "postSwitchMic2Big: ", member);
        if (member == null) {
            return;
        }

        // The anchor's own member is released rather than locked; any other member is locked into
        // the big slot. The results arrive in onCancelBigMicResult and onSwitchBigMicResult
        // respectively.
        if (TextUtils.equals(StringUtil3.bytesToString(member.sdkUserid), LiveVideoEngine.getInstance().getAnchorUserId())) {
            LinkMicViewModel.getInstance(this.getActivity()).releaseMic(member, LiveVideoEngine.getInstance().getLivingId(), (result, opType, tips, rsp) -> onCancelBigMicResult(member, result, opType, tips, rsp));
        } else {
            LinkMicViewModel.getInstance(this.getActivity()).lockMic(member, LiveVideoEngine.getInstance().getLivingId(), (result, opType, tips, rsp) -> onSwitchBigMicResult(member, result, opType, tips, rsp));
        }
    }

    public final void setEncodeParam(@Nullable GroupliveCgi.LiveTRTCEncodeParam param, boolean remote) {
        // Null params are ignored. Params are sent when none are stored or when the hashes of
        // their serialized bytes differ; for example, pushing the same anchorParam twice from
        // handleBigVideo reaches the engine once.
        if (param != null) {
            if (this.encodeParam == null || Arrays.hashCode(MessageNano.toByteArray(this.encodeParam)) != Arrays.hashCode(MessageNano.toByteArray(param))) {
                Logger2.log("TrtcLayoutBlock", "setEncodeParam: ", param, remote);
                this.encodeParam = param;
                LiveVideoEngine.getInstance().setImportantParams(LiveParamUtil.INSTANCE.convertToTrtcParam(param, true));
            }
        }
    }

    public final void onVideoStateChanged(String userId, int type, int micStatus) {
        // Makes sure a view exists for this user and type before looking up its custom tile.
        if (this.layoutManager.findCloudVideoView(userId, type) == null) {
            this.layoutManager.allocCloudVideoView(userId, type, true);
        }

        CustomizeCloudVideoView customView = this.layoutManager.findCustomVideoView(userId, type);
        if (customView != null) {
            // micStatus 4 gives small video mode; any other status gives small photo mode.
            if (micStatus == 4) {
                customView.setMode(CustomizeCloudVideoView.Companion.getMODE_SMALL_VIDEO());
            } else {
                customView.setMode(CustomizeCloudVideoView.Companion.getMODE_SMALL_PHOTO());
            }
        }

    }

    public final void showAudienceMenu(GroupliveCgi.MICMember member, int mode) {
        if (member == null) {
            return;
        }

        String userName = "";
        if (member.profile != null && member.profile.name != null) {
            userName = StringUtil3.bytesToString(member.profile.name);
        }

        // Only the anchor's own member or a member with micStatus 5 gets a menu; other members
        // return after logging.
        boolean isMyself = TextUtils.equals(StringUtil3.bytesToString(member.sdkUserid), LiveVideoEngine.getInstance().getAnchorUserId());
        if (!isMyself && member.micStatus != 5) {
            Logger2.log("TrtcLayoutBlock", "postSwitchMic2Big: canceled ", member.micStatus);
            return;
        }

        if (member != null && member.profile != null) {
            AudienceModel audienceModel = new AudienceModel(MessageNano.toByteArray(member.profile), String.valueOf(member.id), member.id, member.type);
            int[] menus;
            // Menu item 4 is always offered; item 10 is added unless member.id, read as a string,
            // is the engine's own user.
            if (LiveVideoEngine.getInstance().isSelf(String.valueOf(member.id))) {
                menus = new int[]{4};
            } else {
                menus = new int[]{4, 10};
            }

            WwUtil.startActivity(GeneralLiveAudienceOperationActivity.newIntent(this.getActivity(), menus, audienceModel, new ActivityOperationHandler() {
                @Override
                public void onSelected(@NotNull Activity activity, int opType) {
                    // Selection 4 switches the member to big and 10 closes their mic, each
                    // finishing the menu activity; other values leave it open.
                    if (opType != 4) {
                        if (opType == 10) {
                            TrtcLayoutBlock.this.onCloseClick(member, mode);
                            activity.finish();
                        }
                    } else {
                        TrtcLayoutBlock.this.postSwitchMic2Big(member);
                        activity.finish();
                    }
                }
            }));
        }
    }

    public final void openAudienceDetail(GroupliveCgi.MICMember member) {
        // The model uses the serialized profile and the sdk user id as its string id, while the
        // menu path uses member.id. The launcher callback only logs the chosen type.
        AudienceModel model = new AudienceModel(MessageNano.toByteArray(member.profile), StringUtil3.bytesToString(member.sdkUserid), member.id, member.type);
        LiveAnchorOpHelper.INSTANCE.showAudienceOps(this.getActivity(), model, new FragmentLauncher() {
            @Override
            public void launch(FragmentActivity activity, int type) {
                Logger2.log("TrtcLayoutBlock", "onFinished: opType ", type);
            }
        });
    }

    public void setBigVideoAspectRatio(String userId, float ratio) {
        // Stores the ratio for the user and applies it at once; handleBigVideo passes -1 for the
        // current user when no member is forced into the big slot.
        LiveVideoEngine.getInstance().setVideoAspectRatio(userId, ratio);
        LiveVideoEngine.getInstance().applyVideoAspectRatio();
    }

    public final void switchBigVideo(String userId) {
        // Unlike setBigVideoUser, this allocates without looking up first and starts big video
        // instead of a preview.
        this.bigVideoView = this.layoutManager.allocCloudVideoView(userId, 0, true);
        this.layoutManager.setCurrentBigUserId(userId);
        LiveVideoEngine.getInstance().currentBigUserId = userId;
        LiveVideoEngine.getInstance().startBigVideo(this.getContext(), this.bigVideoView);
    }

    public final void setBigVideoUser(String userId) {
        // The living id is refreshed first. An existing stream 0 view is reused, otherwise one is
        // allocated, and both the layout and the engine record the big user before the preview
        // starts.
        this.layoutManager.setLivingId(LiveVideoEngine.getInstance().getLivingId());
        this.bigVideoView = this.layoutManager.findCloudVideoView(userId, 0);
        if (this.bigVideoView == null) {
            this.bigVideoView = this.layoutManager.allocCloudVideoView(userId, 0, true);
        }

        this.layoutManager.setCurrentBigUserId(userId);
        LiveVideoEngine.getInstance().currentBigUserId = userId;
        LiveVideoEngine.getInstance().startPreview(this.getContext(), this.bigVideoView);
    }

    public final void updateBigVideoUser(String userId, boolean show) {
        // Builds a one-member vector so local choices go through handleBigVideo with the sequence
        // check skipped. The engine's current user gets status 0 and others status 1. For example,
        // releasing to the anchor while the anchor is the current user gives status 0, so no uid
        // is marked and the layout falls back to the anchor.
        boolean isHost = TextUtils.equals(userId, LiveVideoEngine.getInstance().getCurrentUser().userId);
        GroupliveCgi.MICMemberVec vec = new GroupliveCgi.MICMemberVec();
        vec.micList = new GroupliveCgi.MICMember[1];
        GroupliveCgi.MICMember micMember = new GroupliveCgi.MICMember();
        micMember.sdkUserid = StringUtil3.stringToBytes(userId);
        micMember.micBigVideoStatus = isHost ? 0 : 1;
        vec.micList[0] = micMember;
        this.handleBigVideo(vec, true, show);
    }

    public final void handleBigVideo(GroupliveCgi.MICMemberVec micVec, boolean ignoreCheck, boolean show) {
        // Null or empty vectors are ignored. A server vector (ignoreCheck false) passes only if
        // its seq exceeds lastMicSeq: with lastMicSeq 7, a seq 7 vector is dropped and a seq 8
        // vector is applied and stored.
        if (micVec != null) {
            if (!WwUtil.isArrayEmpty(micVec.micList)) {
                long nextSeq = micVec.seq;
                Logger2.log("TrtcLayoutBlock", "handleBigVideo: ", nextSeq, this.lastMicSeq, ignoreCheck);
                // Outdated sequences are dropped unless the update is local
                if (ignoreCheck || nextSeq > this.lastMicSeq) {
                    if (!ignoreCheck) {
                        this.lastMicSeq = nextSeq;
                    }

                    GroupliveCgi.LiveTRTCEncodeConf encodeConf = LiveVideoEngine.getInstance().getEncodeConf();
                    String forcePlayUid = "";
                    String cancelPlayUid = "";

                    // When several members share a status, the last one in the list wins for that
                    // status.
                    for (GroupliveCgi.MICMember micMember : micVec.micList) {
                        String uid = StringUtil3.bytesToString(micMember.sdkUserid);
                        Logger2.log("TrtcLayoutBlock", "handleBigVideo: list id: ", this.bigUserId, uid, micMember.micBigVideoStatus);
                        // Status 1 cancels the pending failure toast and marks that uid. Status 2
                        // applies the anchor's small-video encode params and the member's aspect
                        // ratio, then marks the uid as forced.
                        if (micMember.micBigVideoStatus == 1) {
                            Logger2.log("TrtcLayoutBlock", "handleBigVideo - startSnapBigVideoAnimation: ", uid);
                            ThreadUtil.mainHandler.removeCallbacks(this.restoreBigVideoTask);
                            cancelPlayUid = uid;
                        } else if (micMember.micBigVideoStatus == 2) {
                            if (encodeConf != null && encodeConf.anchorSmallVideoParam != null) {
                                this.setEncodeParam(encodeConf.anchorSmallVideoParam, true);
                            }

                            if (micMember.micBigVideoEncodeParam != null) {
                                this.setBigVideoAspectRatio(uid, micMember.micBigVideoEncodeParam.videoAspectRatio);
                            }
                            forcePlayUid = uid;
                        }
                    }

                    // Choosing the big user: with nothing marked, the anchor is shown and the
                    // toast is cancelled; with only a forced uid, that uid is shown; any status 1
                    // uid wins over a forced one.
                    if (TextUtils.isEmpty(forcePlayUid) && TextUtils.isEmpty(cancelPlayUid)) {
                        Logger2.log("TrtcLayoutBlock", "handleBigVideo: shouldAnchorBigVideoUI: ");
                        this.layoutManager.showBigVideo(LiveVideoEngine.getInstance().getAnchorUserId(), true, show);
                        ThreadUtil.mainHandler.removeCallbacks(this.restoreBigVideoTask);
                    } else if (TextUtils.isEmpty(cancelPlayUid)) {
                        this.layoutManager.showBigVideo(forcePlayUid, true, show);
                    } else {
                        this.layoutManager.showBigVideo(cancelPlayUid, true, show);
                    }

                    // With no forced member, the anchor encode params and a -1 aspect ratio for
                    // the current user are restored, even when a status 1 uid was marked.
                    if (TextUtils.isEmpty(forcePlayUid)) {
                        if (encodeConf != null && encodeConf.anchorParam != null) {
                            this.setEncodeParam(encodeConf.anchorParam, false);
                        }

                        this.setBigVideoAspectRatio(LiveVideoEngine.getInstance().getCurrentUser().userId, -1.0F);
                    }

                }
            }
        }
    }

    @Override
    public void onLiveNotify(Gap.LiveNotifyMessage message) {
        // Ignored until a living-online response has arrived. The helper works out watchers from
        // that response and the message, and a null result leaves the layout's watchers unchanged.
        if (this.livingOnlineRsp == null) {
            return;
        }
        GroupliveCgi.Watcher[] watchers = LiveCommonHelper.INSTANCE.getWatchers(this.livingOnlineRsp, message);
        if (watchers == null) {
            return;
        }
        this.layoutManager.updateWatchers(watchers, 0);
    }
}
