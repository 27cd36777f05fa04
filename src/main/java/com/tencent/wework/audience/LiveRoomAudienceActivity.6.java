package com.tencent.wework.audience;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.wework.cloudlive.views.CloudLiveSalesWxappTipsView;
import com.tencent.wework.common.block.BaseBlockActvity;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.wework.trtc.miccontrolop.GeneralLiveAudienceSpeechingActivity;
import com.tencent.wework.trtc.miccontrolop.SmallClassAudienceOperationActivity;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.model.User;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import unnamed.LiveRoomListener;
import unnamed.ConversationItem2;
import unnamed.Logger2;
import unnamed.BaseDialogUtil;
import unnamed.PermissionHelper;
import unnamed.ShareImageUploadCallback;
import unnamed.ColorRes5;
import unnamed.LiveParamUtil;
import unnamed.UserManagerProvider;
import unnamed.DrawableRes5;
import unnamed.LiveStateUtil;
import unnamed.LocaleUtil2;
import unnamed.StringUtils3;
import unnamed.HardwareDeviceHelper;
import unnamed.DefaultBase;
import unnamed.LayoutRes5;
import unnamed.StringRes6;
import unnamed.ActivityListener;
import unnamed.EnterpriseMgrProvider;
import unnamed.ThreadUtil;
import unnamed.AppConfig;
import unnamed.FeatureSwitch2;
import unnamed.FloatLiveWindowManager;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.LiveCategoryText;
import unnamed.MsgItemFactory;
import unnamed.LiveNotifyListener;
import unnamed.LiveVideoEngine;
import unnamed.LiveSessionListener;
import unnamed.AccountProvider;
import unnamed.LiveRoomAudienceBlock;
import unnamed.WhiteBoardKeys;
import unnamed.LiveActionListener;
import unnamed.CalendarNotificationCallback;
import unnamed.LiveAudienceEngine;
import unnamed.SendOptions;
import unnamed.LiveStateListener;
import unnamed.ConversationManager2;

@SwipeBackAttribute(1)
public class LiveRoomAudienceActivity extends BaseBlockActvity implements LiveRoomListener, LiveStateListener.Listener, ITXLivePlayListener, TopBarView.OnButtonClickListener, LiveStateUtil.StateCallback, LiveSessionListener, LiveActionListener, ActivityListener.Callback, LiveNotifyListener {
    public ViewGroup       mRoomToolLayout;
    public CloudLiveSalesWxappTipsView mSalesNewTipsView;
    public TopBarView      mTopBarView;
    public long            roomId;
    public String          sdkUserId;
    public boolean         firstScreenPortrait   = true;
    public int             mPageMode             = 0;

    private boolean                         isFloatMode           = false;
    private ViewGroup                       noPermLayout;
    private ViewGroup                       pauseLayout;
    private TextView                        warningHintTxt;
    private MessageItemTextView             warningRuleTxt;
    private ViewGroup                       warnLayout;
    public GroupliveCgi.GetNativeLivingUrlRsp mGetNativeLivingUrlRsp = new GroupliveCgi.GetNativeLivingUrlRsp();
    private ViewGroup                       networkLayout;
    private TextView                        pauseTxt;
    private boolean                         isMyNetworkDisconnect;
    public  long                            mConversationId       = 0;

    private List<String> mLocalAddedComments      = new ArrayList<>();


    public interface LinkMessageCallback
    {
        LinkMessageProto.LinkMessage getLinkMessage();

        void onSuccess();

        void onFail();

        void onCancel();
    }

    /**
     * Sends a link card to the picked contacts. The callback result is settled in the finally
     * block: onSuccess if anything was sent or a cancel was hit, otherwise onFail. A null contact
     * array only gets onFail and builds no message.
     */
    public final void forwardToContacts(IContactItem[] aConversations, LinkMessageCallback aCallback, SendOptions aSendOption)
    {
        if (aConversations == null) {
            if (aCallback != null) {
                aCallback.onFail();
            }
            return;
        }

        boolean tIsBreak = false;
        try {
            // With no callback, the card is built with an empty thumb URL and conversation id -1.
            // A null message returns early, so the finally block reports onFail.
            LinkMessageProto.LinkMessage tLinkMessage = aCallback != null ? aCallback.getLinkMessage() : this.buildLinkMessage("", -1);
            if (tLinkMessage == null) {
                return;
            }

            IMsgItem tMsgItem = MsgItemFactory.create();
            tMsgItem.setContentType(13);
            tMsgItem.setLinkMessages(tLinkMessage);

            List<User> tUserList = new ArrayList<>();
            // The break statements below only leave the switch, so every contact is still visited.
            // Single users are collected and sent in one batch after the loop. Each type-3
            // conversation starts its own image upload. Other types are skipped.
            for (IContactItem tConversation : aConversations) {
                int tItemType = tConversation.getType();
                switch (tItemType) {
                case 1:
                    tUserList.add(tConversation.getUser());
                    break;
                case 3:
                    // When the self-exit check hits, the callback gets onCancel. The finally block
                    // then also calls onSuccess, because tIsBreak is already set.
                    if (MessageManager.getInstance().checkSelfExit(this, tConversation.getItemId())) {
                        tIsBreak = true;
                        if (aCallback != null) {
                            aCallback.onCancel();
                        }
                        return;
                    }

                    long tRemoteId = getConversationRemoteId(tConversation.getItemId());
                    // Sending to this conversation is left to ShareImageUploadCallback once the
                    // image is ready. Setting tIsBreak here reports success before that send has
                    // finished.
                    prepareShareImage(getShareDescription(tRemoteId),
                        new ShareImageUploadCallback(this, tRemoteId, tMsgItem, tConversation, aSendOption),
                        HardwareDeviceHelper.isSupported(LiveAudienceEngine.getInstance().getLivingConfig())
                            ? DrawableRes5.share_card_sales : DrawableRes5.share_card_default);
                    tIsBreak = true;
                    break;
                default:
                    break;
                }
            }

            if (!WwUtil.isEmpty(tUserList)) {
                MessageManager.getInstance().forwardMessage(this, tUserList.toArray(new User[tUserList.size()]), tMsgItem, aSendOption, null);
                showShareSuccessToast();
                tIsBreak = true;
            }
        } finally {
            // 已发送或已取消时回调成功，否则回调失败
            if (aCallback != null) {
                if (tIsBreak) {
                    aCallback.onSuccess();
                } else {
                    aCallback.onFail();
                }
            }
        }
    }

    /**
     * Drops the server echo of comments this user already added locally. Each local entry hides
     * only one matching echo and is removed when used. For example, two local "hi" entries and
     * three own "hi" echoes leave one "hi" in the result. Null or empty input is returned as is.
     */
    public final GroupliveCgi.LivingComment[] filterLocalComments(GroupliveCgi.LivingComment[] aComment)
    {
        if (aComment == null || aComment.length == 0) {
            return aComment;
        } else {
            List<GroupliveCgi.LivingComment> tLomments = new ArrayList<>();
            long vid = AccountProvider.getInstance().getVid();
            for (GroupliveCgi.LivingComment tComment : aComment) {
                String tCommentContent = StringUtils3.bytesToString(tComment.comment);
                // Comments from other users always pass, even when their text matches a local
                // entry.
                if (tComment.userId != vid || !mLocalAddedComments.contains(tCommentContent)) {
                    tLomments.add(tComment);
                } else {
                    mLocalAddedComments.remove(tCommentContent);
                }
            }
            return tLomments.toArray(new GroupliveCgi.LivingComment[0]);
        }
    }

    /**
     * Both remote streams are stopped before the floating window takes over playback. The activity
     * is finished before shareToChat runs, which is posted 500 ms later on the main handler.
     */
    public void showFloatWindow2()
    {
        LiveVideoEngine.AnchorInfo t1 = LiveAudienceEngine.getInstance().getHostUser();
        if (t1 != null) {
            LiveAudienceEngine.getInstance().stopPlayback(t1.userId, t1.deviceId);
        }

        LiveVideoEngine.AnchorInfo t2 = LiveAudienceEngine.getInstance().getCoHostUser();
        if (t2 != null) {
            LiveAudienceEngine.getInstance().stopPlayback(t2.userId, t2.deviceId);
        }

        Logger2.info("LiveRoomAudienceActivity", "doShowFloatWindow: ");
        FloatLiveWindowManager.Companion.getInstance().showView(LiveAudienceEngine.getInstance().getLivingId(),
            sdkUserId, false);
        // Set before finish() so that teardown can tell a switch to the floating window from a
        // normal exit.
        isFloatMode = true;
        finish();
        ThreadUtil.mainHandler.postDelayed(LiveRoomAudienceActivity.this::shareToChat, 500);
    }

    /**
     * The argument is not read here. Without a host, the description is formatted with an empty
     * name.
     */
    public String getShareDescription(long aConversationId)
    {
        String tShareName = LiveAudienceEngine.getInstance().getHostUser() != null ?
            LiveAudienceEngine.getInstance().getHostUser().nickName : "";
        return WwUtil.getFormatString(StringRes6.share_description, tShareName);
    }

    public void requestMicPermission()
    {
        // A true return means no prompt is needed and the link-mic click is handled at once.
        // Otherwise the callback runs later with the user's answer.
        if (PermissionHelper.requestPermission(this, new PermissionHelper.PermissionCallback2() {
            @Override
            public void call(boolean granted)
            {
                if (granted) {
                    onMicPermissionGranted(LiveRoomAudienceActivity.this);
                } else {
                    showTipDialog(WwUtil.getString(StringRes6.mic_permission_title), WwUtil.getString(StringRes6.mic_permission_message),
                       WwUtil.getString(StringRes6.dialog_confirm), false);
                }
            }
        })) {
            handleLinkMicClick();
        }
    }

    public final void turnOnMic()
    {
        // The orientation is captured before the encode params are built, so the stream matches
        // the screen at the moment the mic is turned on.
        firstScreenPortrait = isPortrait();
        Logger2.info("LiveRoomAudienceActivity", "doTurnOnMic: " + firstScreenPortrait);
        GroupliveCgi.LiveTRTCEncodeConf t1 = LiveAudienceEngine.getInstance().getEncodeConf();
        if (t1 != null) {
            LiveAudienceEngine.getInstance().setEncodeParam(LiveParamUtil.Companion.convertToTrtcParamWithDefault(t1.audienceParam, false,
                firstScreenPortrait));
        }

        // The pending apply entry is cleared before polling starts, so the poll sees the new state
        // and not the old request.
        getWhiteBoard().remove(WhiteBoardKeys.linkMicApply);
        pollMicStatus();
    }

    public void showPauseLayout()
    {
        mPageMode = 6;
        mTopBarView.setBackgroundColor(WwUtil.getColor(ColorRes5.live_room_top_bar_bg));
        mRoomToolLayout.setVisibility(View.GONE);
        mSalesNewTipsView.setVisibility(View.GONE);
        pauseLayout.setVisibility(View.VISIBLE);

        if (FeatureSwitch2.isCategoryTextEnabled(false)) {
            pauseTxt.setText(LiveCategoryText.getText(false, StringRes6.live_paused));
        }
        dismissLinkMicDialogs();
    }

    public void showNetworkLayout()
    {
        mPageMode = 4;
        mTopBarView.setButton(1, 0, 0);
        mTopBarView.setBackgroundColor(WwUtil.getColor(ColorRes5.live_room_top_bar_bg));
        mRoomToolLayout.setVisibility(View.GONE);
        mSalesNewTipsView.setVisibility(View.GONE);
        networkLayout.setVisibility(View.VISIBLE);
    }

    public final String getPauseHintText()
    {
        if (FeatureSwitch2.isCategoryTextEnabled(false)) {
            return LiveCategoryText.getText(false, StringRes6.pause_hint_category);
        } else {
            return WwUtil.getString(StringRes6.pause_hint);
        }
    }

    /**
     * Removing first collapses calls made within 200 ms into a single message 100.
     */
    public void postDelayedUpdate()
    {
        mHandler.removeMessages(100);
        mHandler.sendEmptyMessageDelayed(100, 200);
    }

    public final void requestMic(boolean aOpenMic, boolean aOpenCamera)
    {
        requestMic(aOpenMic, aOpenCamera, false);
    }

    public final void requestMic(boolean aOpenMic, boolean aOpenCamera, boolean aFromRoomEntry)
    {
        // Nothing is requested when the small-class switch is off. The result is handled in
        // onSmallClassAskOpenMic with the open flags given here.
        if (!FeatureSwitch2.isSmallClassEnabled(false)) {
            return;
        }
        GroupliveCgi.AskMICReq req = new GroupliveCgi.AskMICReq();
        req.livingId = roomId;
        req.op = 1;
        req.sdkUserid = mGetNativeLivingUrlRsp.sigId;
        req.scene = 1;
        GroupLiveService.getGroupLiveService().AskMIC(req,
            (result, aReason, errmsg, rsp) -> onSmallClassAskOpenMic(aOpenMic, aOpenCamera, result, aReason, errmsg, rsp));
    }

    /**
     * 加入CDN观看页之后
     *
     * @param aLivingId
     */
    public void enterCdnRoom(long aLivingId)
    {
        Logger2.info("LiveRoomAudienceActivity", "enterCdnRoom: ", aLivingId);
        // This hint toast appears only in dev builds that are not release builds.
        if (!AppConfig.isReleaseBuild && AppConfig.isDevBuild) {
            ToastUtil2.showToast(WwUtil.getString(StringRes6.cdn_room_hint), 0);
        }

        showProgress("", 0, 6000);

        // The URL response and host activity are put on the white board before the delayed update
        // runs, so that update can read them.
        getWhiteBoard().put(WhiteBoardKeys.livingUrlRsp, mGetNativeLivingUrlRsp);
        getWhiteBoard().put(WhiteBoardKeys.hostActivity, this);

        postDelayedUpdate();
        // The mic is asked for on entry only when the room is not live.
        if (!isLiving()) {
            requestMic(true, true, true);
        }
    }

    public void enterTrtcRoom(long aLivingId)
    {
        showProgress("", 0, 6000);
        Logger2.info("LiveRoomAudienceActivity", "enterTrtcRoom: ", aLivingId);
        LiveAudienceEngine.getInstance().joinTrtcRoom(aLivingId, mGetNativeLivingUrlRsp);
        checkAndShowRoomToolLayout2();
        getWhiteBoard().put(WhiteBoardKeys.livingUrlRsp, mGetNativeLivingUrlRsp);
        if (!isLiving()) {
            requestMic(true, true, true);
        }
    }

    public void initLiveRoom()
    {
        // The activity is bound and the room id set before loadLiveInfo, which runs under this
        // room.
        LiveAudienceEngine.getInstance().bindActivity(this, null);
        LiveAudienceEngine.getInstance().setRoomId(roomId);
        loadLiveInfo();
    }

    @Override
    public void onMicStateChanged(boolean aIsEnable)
    {
        getWhiteBoard().put(WhiteBoardKeys.micEnabled, aIsEnable);
    }

    public final void showSmallClassOptionDialog()
    {
        // The first entry offers "open mic" (1) while the mic is closed, otherwise "close mic"
        // (0). The second entry offers "open video" (3) while video is closed, otherwise "close
        // video" (2).
        int[] tOpeParams = {
            !LiveAudienceEngine.getInstance().isMicOpened() ? 1 : 0,
            !LiveAudienceEngine.getInstance().isVideoOpened() ? 3 : 2
        };

        WwUtil.startActivity(SmallClassAudienceOperationActivity.createIntent(this, tOpeParams,
            new CalendarNotificationCallback() {
                @Override
                public void onNoArgs(@NotNull Activity activity)
                {
                    super.onNoArgs(activity);
                    setLinkMicOpActivity(LiveRoomAudienceActivity.this, new WeakReference<>(activity));
                }

                @Override
                public void onSelected(@NotNull Activity aActivity, int aItemId)
                {
                    boolean tIsMicOpened = LiveAudienceEngine.getInstance().isMicOpened();
                    boolean tIsVideoOpened = LiveAudienceEngine.getInstance().isVideoOpened();
                    switch (aItemId) {
                    case 0:
                        applyMicState(LiveRoomAudienceActivity.this, false, tIsVideoOpened);
                        break;
                    case 1:
                        // If neither mic nor video is on yet, the request goes through
                        // applyNetworkState instead of applyMicState, asking for only the mic.
                        if (tIsMicOpened || tIsVideoOpened) {
                            applyMicState(LiveRoomAudienceActivity.this, true, tIsVideoOpened);
                        } else {
                            applyNetworkState(LiveRoomAudienceActivity.this, true, false);
                        }
                        break;
                    case 2:
                        applyMicState(LiveRoomAudienceActivity.this, tIsMicOpened, false);
                        break;
                    case 3:
                        // As above, but asking for only the camera.
                        if (tIsMicOpened || tIsVideoOpened) {
                            applyMicState(LiveRoomAudienceActivity.this, tIsMicOpened, true);
                        } else {
                            applyNetworkState(LiveRoomAudienceActivity.this, false, true);
                        }
                        break;
                    }
                }
            }
        ));
    }

    public final void showNewOptionMicDialog()
    {
        int[] tOpeParams = {
            !LiveAudienceEngine.getInstance().isMicOpened() ? 1 : 0, LiveAudienceEngine.getInstance().isVideoOpened() ? 2 : 3,
            10
        };
        WwUtil.startActivity(GeneralLiveAudienceSpeechingActivity.createIntent(this, tOpeParams, new CalendarNotificationCallback() {
            @Override
            public void onNoArgs(@NotNull Activity activity)
            {
                setLinkMicOpActivity(LiveRoomAudienceActivity.this, new WeakReference<>(activity));
            }

            @Override
            public void onSelected(@NotNull Activity aActivity, int aItemId)
            {
                Logger2.info("LiveRoomAudienceActivity", "showNewOptionMicDialog_itemId=" + aItemId);
                switch (aItemId) {
                case 0:
                case 1:
                    // The stored flag is synced to the engine first and then flipped, so the
                    // applied mic state is always the opposite of the engine's current one.
                    setMicEnable(LiveRoomAudienceActivity.this, LiveAudienceEngine.getInstance().isMicOpened());
                    setMicEnable(LiveRoomAudienceActivity.this, !getMicEnable(LiveRoomAudienceActivity.this));
                    applyMicState(LiveRoomAudienceActivity.this, getMicEnable(LiveRoomAudienceActivity.this), LiveAudienceEngine.getInstance().isVideoOpened());
                    break;
                case 2:
                case 3:
                    // Same sync-then-flip as the mic item, applied to the local video view.
                    setDisplayMyView(LiveRoomAudienceActivity.this, LiveAudienceEngine.getInstance().isVideoOpened());
                    setDisplayMyView(LiveRoomAudienceActivity.this, !isDisplayMyView(LiveRoomAudienceActivity.this));
                    applyMicState(LiveRoomAudienceActivity.this, LiveAudienceEngine.getInstance().isMicOpened(),
                        isDisplayMyView(LiveRoomAudienceActivity.this));
                    break;
                case 10:
                    GroupliveCgi.AskMICReq req = new GroupliveCgi.AskMICReq();
                    req.livingId = roomId;
                    req.op = 7;
                    req.sdkUserid = mGetNativeLivingUrlRsp.sigId;
                    GroupLiveService.getGroupLiveService().AskMIC(req,
                        new GroupLiveService.IAskMICRspCallback() {
                            @Override
                            public void onResult(int result, int aReason, String errmsg, GroupliveCgi.AskMICRsp rsp)
                            {
                                Logger2.info("LiveRoomAudienceActivity", "AskMIC(OFF_MIC)->onResult:", result, aReason, errmsg, rsp);
                                if (result == 0) {
                                    LiveAudienceEngine.getInstance().micStatus = rsp.micStatus;
                                    LiveAudienceEngine.getInstance().isMicRequested = false;
                                    updateSdkUserId(LiveRoomAudienceActivity.this, sdkUserId);
                                } else {
                                    // On -9000 the mic status is reset to 0 and the server message
                                    // is shown as is. Other failures fall back to a fixed text
                                    // when errmsg is blank.
                                    if (result == -9000) {
                                        LiveAudienceEngine.getInstance().micStatus = 0;
                                        ToastUtil2.showToast(errmsg, 0);
                                    } else {
                                        if (StringUtils3.isBlankString(errmsg)) {
                                            ToastUtil2.showToastById(StringRes6.ask_mic_failed, 0);
                                        } else {
                                            ToastUtil2.showToast(errmsg, 0);
                                        }
                                    }
                                }
                            }
                        });
                    // The option page closes right after the request is sent, without waiting for
                    // the result.
                    aActivity.finish();
                    break;
                }
            }
        }
        ));
    }

    public final void fetchSalesProductInfos2()
    {
        // Returns when there is no living info or it is not a supported sales room.
        if (mGetNativeLivingUrlRsp == null || mGetNativeLivingUrlRsp.info == null ||
            !HardwareDeviceHelper.isSupported(mGetNativeLivingUrlRsp.info)) {
            return;
        }
        final long livingId = mGetNativeLivingUrlRsp.info.livingId;
        final int infoType = mGetNativeLivingUrlRsp.info.salesMetaInfo.infoType;
        GroupliveCgi.LivingSalesInfoInfo salesInfo = LiveAudienceEngine.getInstance().getSalesInfo();
        // 当前房间已经有cache了
        if (salesInfo != null && salesInfo.infoType > 0) {
            return;
        }
        LiveAudienceEngine.getInstance().fetchSalesProductInfos(livingId, infoType, true, new ICommonStringCallback() {
            @Override
            public void onResult(int result, String aMsg)
            {
                Logger2.info("LiveRoomAudienceActivity", "fetchSalesProductInfos()->onResult:", livingId, result, aMsg);
                if (result == 0) {
                    // 请求成功
                    onSalesProductInfosFetched(LiveRoomAudienceActivity.this);
                }
            }
        });
    }

    @Override
    public void onNetworkReconnected()
    {
        isMyNetworkDisconnect = false;
    }

    public void showNoPermissionPage()
    {
        // Any error while choosing or showing the dialog is logged and swallowed, so the teardown
        // below always runs. This includes a host id that does not parse as a long.
        try {
            if (FeatureSwitch2.isSmallClassEnabled(false)) {
                String aContent = WwUtil.getString(StringRes6.no_permission_small_class);
                String aSubContent = WwUtil.getString(StringRes6.dialog_confirm);
                BaseDialogUtil.showMessageDialog(LiveRoomAudienceActivity.this,
                    "", aContent, aSubContent, null);
            } else if (!isLiveActive()) {
                UserManagerProvider.getUserManager().getUserByIdWithScene(Long.parseLong(LiveAudienceEngine.getInstance().getHostUser().userId),
                    4, 0L, new IGetUserCallback() {
                        @Override
                        public void onResult(int aResult, User aUser)
                        {
                            // The other-company dialog appears only when the lookup succeeds and
                            // the host's corp differs from the current one.
                            if (aResult == 0 && aUser != null &&
                                aUser.getCorpId() != EnterpriseMgrProvider.getInstance().getCurrentCorpId()) {
                                String aContent = WwUtil.getString(StringRes6.no_permission_other_corp);
                                BaseDialogUtil.showMessageDialog(LiveRoomAudienceActivity.this,
                                    "", aContent, WwUtil.getString(StringRes6.dialog_confirm), null);
                            }
                        }
                    });
            }
        } catch (Exception ex) {
            Logger2.error("LiveRoomAudienceActivity", ex);
        }

        // The mic is released and the room left before the page switches to the no-permission
        // layout.
        requestMicOff();
        releaseRoomResources();
        mPageMode = 7;
        mTopBarView.setButton(1, 0, 0);
        mTopBarView.setBackgroundColor(WwUtil.getColor(ColorRes5.live_room_top_bar_bg));
        mRoomToolLayout.setVisibility(View.GONE);
        mSalesNewTipsView.setVisibility(View.GONE);
        noPermLayout.setVisibility(View.VISIBLE);
        dismissLinkMicDialogs();
    }

    public final void releaseRoomResources()
    {
        dismissProgress();
        // A kept room only has its engine state cleared. It is not left, and liveRoomState stays
        // on the white board.
        if (LiveAudienceEngine.getInstance().isRoomKept()) {
            LiveAudienceEngine.getInstance().clearState();
            return;
        }
        getWhiteBoard().remove(WhiteBoardKeys.liveRoomState);
        leaveLiveRoom();
        LiveAudienceEngine.getInstance().clearState();
    }

    public long getConversationRemoteId(long aConversationId)
    {
        ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItem(aConversationId);
        if (conversationItem != null) {
            return conversationItem.getRemoteId();
        }
        // Falls back to this page's own conversation id when the conversation is not found
        // locally.
        return mConversationId;
    }

    @Override
    @NotNull
    public DefaultBase getBlock()
    {
        return new LiveRoomAudienceBlock(0);
    }

    @Override
    public int getLayoutId()
    {
        int layoutId = LayoutRes5.activity_live_room_audience;
        return layoutId;
    }

    public final void showWarning(String aErrMsg)
    {
        showWarningPage(aErrMsg, true);
    }

    public final void showWarningPage(String aErrMsg, boolean isRuleTxtVisible)
    {
        mPageMode = 1;
        mTopBarView.setButton(1, 0, 0);
        // A blank server message is replaced by the default hint.
        warningHintTxt.setText(StringUtils3.isBlankString(aErrMsg) ? WwUtil.getString(StringRes6.default_warning_hint)
            : aErrMsg);
        releaseRoomResources();
        if (isRuleTxtVisible) {
            warningRuleTxt.setVisibility(View.VISIBLE);
        } else {
            warningRuleTxt.setVisibility(View.GONE);
        }
        mRoomToolLayout.setVisibility(View.GONE);
        mSalesNewTipsView.setVisibility(View.GONE);
        warnLayout.setVisibility(View.VISIBLE);

    }

    /**
     * The rule line is always made visible. A non-empty rule replaces its text; an empty one keeps
     * the old text.
     */
    public final void showWarningWithRule(String errmsg, String rule)
    {
        showWarningPage(errmsg, true);
        if (!TextUtils.isEmpty(rule)) {
            warningRuleTxt.setVisibility(View.VISIBLE);
            warningRuleTxt.setText(rule);
        }

    }

    @Override
    public void onShowTip(String aTitle, String aMsg)
    {
        showTipDialog(aTitle, aMsg, null, true);
    }

    @Override
    public void onFinish2()
    {
        finish();
    }

    public final void showConfirmDialog(String aTitle, String aContent)
    {
        // The second button label is empty and the click listener does nothing, so the dialog only
        // closes.
        BaseDialogUtil.showTwoButtonDialog(this, aTitle, aContent, WwUtil.getString(StringRes6.dialog_confirm), "",
            new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which)
                {
                }
            });
    }

    /**
     * Any exception while building, including a missing living config, returns null.
     * forwardToContacts treats null as nothing sent.
     */
    public LinkMessageProto.LinkMessage buildLinkMessage(String shareThumbUrl, long conversationRemoteID)
    {
        try {
            LinkMessageProto.LinkMessage linkMessage = new LinkMessageProto.LinkMessage();
            // getBytes uses the platform default charset.
            linkMessage.title = getRoomTitle().getBytes();
            linkMessage.linkUrl = getLiveRoomLink().getBytes();
            linkMessage.description = getShareDescription(conversationRemoteID).getBytes();
            linkMessage.imageUrl = StringUtils3.stringToBytes("https://cdn.example/images/grouplive_3x.png");
            if (LiveAudienceEngine.getInstance().getLivingConfig().liveType == 1) {
                WwRichmessage.SubscribeLiveMessage tSubscribeLiveMessage = new WwRichmessage.SubscribeLiveMessage();
                if (LocaleUtil2.isEnglish()) {
                    tSubscribeLiveMessage.thumbUrl = "https://cdn.example/images/live_message_card_image_en.png";
                } else {
                    tSubscribeLiveMessage.thumbUrl = "https://cdn.example/images/live_message_card_image.png";
                }
            } else if (AppConfig.isDevBuild || LiveAudienceEngine.getInstance().getLivingConfig().cardShareType == 1) {
                buildWeAppMessage(shareThumbUrl, conversationRemoteID);
            }
            return linkMessage;
        } catch (Exception ex) {
            Logger2.warn("LiveRoomAudienceActivity", "getCurrentPageLinkMessage err", ex);
        }
        return null;
    }

    public final String getRoomTitle()
    {
        String tUserName = ConversationManager2.getInstance().getUserName(AccountProvider.getInstance().getVid(),
            mConversationId, true);
        // Without a living config the title is empty, even when a user name is known.
        if (LiveAudienceEngine.getInstance().getLivingConfig() != null) {
            String tTheme = StringUtils3.bytesToDisplayString(LiveAudienceEngine.getInstance().getLivingConfig().theme);
            return tUserName + WwUtil.getFormatString(StringRes6.share_title_theme, tTheme);
        }
        return "";
    }

}
