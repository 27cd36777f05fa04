package com.tencent.wework.audience;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.wecomponent.MK;
import com.tencent.wework.cloudlive.views.CloudLiveSalesWxappTipsView;
import com.tencent.wework.common.block.BaseBlockActvity;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.Externalpay;
import com.tencent.wework.foundation.model.pb.Gap;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.ProductAlbum;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.trtc.CloudLiveSalesListActivity;
import com.tencent.wework.trtc.TRTCShareActivity;
import com.tencent.wework.trtc.sdkadapter.feature.PkConfig;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import java.util.ArrayList;
import java.util.List;
import unnamed.LiveRoomListener;
import unnamed.VideoChangeModel;
import unnamed.Logger2;
import unnamed.BaseDialogUtil;
import unnamed.LinkMicApplyPopup;
import unnamed.VolumeModel;
import unnamed.LiveParamUtil;
import unnamed.ViewUtil;
import unnamed.DrawableRes5;
import unnamed.LiveStateUtil;
import unnamed.StringUtils3;
import unnamed.HardwareDeviceHelper;
import unnamed.StringUtil3;
import unnamed.StringRes6;
import unnamed.ActivityListener;
import unnamed.DialogListItem;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureSwitch2;
import unnamed.ToastUtil2;
import unnamed.LiveNotifyListener;
import unnamed.LiveSessionListener;
import unnamed.LiveActionListener;
import unnamed.LiveBoardKeys;
import unnamed.LiveAudienceEngine;
import unnamed.TrtcConfig;
import unnamed.DateUtil3;
import unnamed.SendOptions;
import unnamed.ProductAlbumNavigator;
import unnamed.LiveStateListener;

@SwipeBackAttribute(1)
public class LiveRoomAudienceActivity extends BaseBlockActvity implements LiveRoomListener, LiveStateListener.Callback, ITXLivePlayListener,
        TopBarView.OnButtonClickListener, LiveStateUtil.TimerListener,
        LiveSessionListener, LiveActionListener, ActivityListener.OrientationListener, LiveNotifyListener {
    public boolean firstScreenPortrait = true;
    public int mPageMode = 0;
    public String roomName = "";
    public boolean isRoleAnchor = false;
    public long roomId;
    /**
     * This starts as an empty response, so its nested fields (info, statinfo, creatorProfile) may
     * be null until a real one is assigned.
     */
    public GroupliveCgi.GetNativeLivingUrlRsp mGetNativeLivingUrlRsp = new GroupliveCgi.GetNativeLivingUrlRsp();
    public ViewGroup linkMicLayout;
    public LinkMicApplyPopup applyDialog;
    public LinkMicApplyPopup optionDialog;
    public String sdkUserId;
    public TopBarView mTopBarView;
    public CloudLiveSalesWxappTipsView mSalesNewTipsView;
    private ActivityListener switchUtils;
    // For sales tips
    private boolean isSwipeToInvisible = false;
    /**
     * A value of 0 or less means no commodity is being shown, and updateSalesTips then hides the
     * tips.
     */
    private long currentShowCommodityId = 0;

    /**
     * This builds share parameters from the enter-room response and the engine's living config,
     * then opens the share page. It needs creatorProfile and info to be filled in.
     */
    public void shareLiveRoom2() {
        String uidName = StringUtil3.fromBytes(mGetNativeLivingUrlRsp.creatorProfile.name);
        String corpName = EnterpriseMgrProvider.getInstance().getCorpName(mGetNativeLivingUrlRsp.creatorProfile.corpid);
        String groupName = MK.service(IAccount.class).getCurrentEnterpriseEntity().getName();
        String theme = StringUtil3.fromBytes(mGetNativeLivingUrlRsp.info.theme);
        Logger2.log("LiveRoomAudienceActivity", "corp name ", corpName);

        String startTime;
        // Without stat info, the current time is used as the start time.
        if (mGetNativeLivingUrlRsp.statinfo != null) {
            startTime = DateUtil3.format(WwUtil.getString(StringRes6.dateFormat),
                    mGetNativeLivingUrlRsp.statinfo.liveStart * 1000L);
        } else {
            startTime = DateUtil3.format(WwUtil.getString(StringRes6.dateFormat),
                    System.currentTimeMillis());
        }

        // Fall back to the creator's corp name when the current enterprise has no name
        if (StringUtils3.isEmpty(groupName)) {
            groupName = corpName;
        }

        if (LiveAudienceEngine.getInstance().isViewerCodeEnabled()) {
            // The viewer-code event is reported only when the viewer code is enabled.
            SS.e(79505701, "glive_viewer_seecode", roomId, "1");
        }

        TRTCShareActivity.Params params = new TRTCShareActivity.Params(uidName, groupName,
                theme, startTime, LiveAudienceEngine.getInstance().getLivingConfig().livingId);
        params.mCreatorId = LiveAudienceEngine.getInstance().getLivingConfig().vid;
        Intent shareIntent = TRTCShareActivity.createShareIntent(this, params);
        WwUtil.startActivity(shareIntent);
    }

    public final void refreshShareButton() {
        boolean isScreenPortrait = isScreenPortrait();
        updateShareButton(isScreenPortrait);
    }

    public final boolean isScreenPortrait() {
        boolean isScreenPortrait = false;
        boolean autoRotate = LiveRoomAudienceActivity.isAutoRotateEnabled(this);
        // With auto-rotate on, the tracked orientation is used. Otherwise a screen is portrait
        // only when it is strictly taller than wide, so a square screen counts as landscape.
        if (autoRotate) {
            isScreenPortrait = switchUtils.isPortrait();
        } else {
            if (WwUtil.getScreenHeight() > WwUtil.getScreenWidth()) {
                isScreenPortrait = true;
            }
        }
        Logger2.log("LiveRoomAudienceActivity", "isScreenPortrait: ", autoRotate, isScreenPortrait);
        return isScreenPortrait;
    }

    /**
     * This opens the sales list for a living config that has sales meta info. With a null config
     * or null meta info, nothing happens.
     */
    public final void openSalesList(final GroupliveCgi.LivingConfig config) {
        if (config == null || config.salesMetaInfo == null) {
            return;
        }
        final long livingId = config.livingId;
        GroupliveCgi.LivingSalesInfoInfo data = LiveAudienceEngine.getInstance().getSalesInfo();
        // A missing result or an infoType of 0 or less means sales info is not loaded yet. It is
        // fetched first, and the list opens only from the callback.
        if (data == null || data.infoType <= 0) {
            LiveAudienceEngine.getInstance().requestSalesInfo(livingId, config.salesMetaInfo.infoType, true, new ICommonStringCallback() {
                @Override
                public void onResult(int errCode, String errMsg) {
                    // On any error code the sales list is never opened, and no message is shown.
                    if (errCode != 0) {
                        return;
                    }
                    // The callback reads sales info from the engine again, because the local data
                    // was null or not loaded when the request was sent.
                    final GroupliveCgi.LivingSalesInfoInfo data_cb = LiveAudienceEngine.getInstance().getSalesInfo();
                    CloudLiveSalesListActivity.Param param = new CloudLiveSalesListActivity.Param();
                    param.setLivingId(livingId);
                    param.setData(data_cb);
                    param.setUserType(1);
                    param.setLivingProgress(HardwareDeviceHelper.getLivingProgress(config));
                    Intent intent = CloudLiveSalesListActivity.createIntent(LiveRoomAudienceActivity.this, param);
                    startActivity(intent);
                }
            });
        } else {
            CloudLiveSalesListActivity.Param param = new CloudLiveSalesListActivity.Param();
            param.setLivingId(livingId);
            param.setData(data);
            param.setUserType(1);
            param.setLivingProgress(HardwareDeviceHelper.getLivingProgress(config));

            Intent intent = CloudLiveSalesListActivity.createIntent(this, param);
            startActivity(intent);
        }
    }

    public final void updateShareButton(boolean isPortrait) {
        // In page mode 4 the share button is left untouched.
        if (mPageMode == 4) {
            return;
        }
        if (isPortrait) {
            mTopBarView.setButton(16, DrawableRes5.shareIconPortrait, 0);
        } else {
            mTopBarView.setButton(16, DrawableRes5.shareIconLandscape, 0);
        }
    }

    /**
     * This reports the mic and camera state to the server, or only updates it locally when the
     * report switch is off.
     */
    public final void reportMicStatus(final boolean isMicOpen, final boolean isCameraOpen) {
        if (!FeatureSwitch2.isMicReportEnabled(false)) {
            // 本地状态更新, 本地消息广播, 接下来 将没有与服务器的数据交互
            LiveAudienceEngine.getInstance().setCameraOpen(isCameraOpen);
            LiveAudienceEngine.getInstance().setMicOpen(isMicOpen);
            syncMicCameraState();
            return;
        }
        // When either the mic or the camera stays open, the server is told the new status. The
        // engine state is updated in onReportMicStatusRsp, not here.
        if (isCameraOpen || isMicOpen) {
            // Status values: 2 = open, 1 = closed
            final int micStatus = isMicOpen ? 2 : 1;
            final int cameraStatus = isCameraOpen ? 2 : 1;
            final GroupliveCgi.ReportMICStatusReq req = new GroupliveCgi.ReportMICStatusReq();
            req.livingId = LiveAudienceEngine.getInstance().getLivingId();
            req.sdkUserid = StringUtil3.toBytes(LiveAudienceEngine.getInstance().getSdkUserId());
            req.micStatus = micStatus;
            req.cameraStatus = cameraStatus;
            GroupLiveService.getGroupLiveService().ReportMicVideoStatus(req, (errCode, errStr, rsp) -> onReportMicStatusRsp(isCameraOpen, isMicOpen, errCode, errStr, rsp));
        } else {
            // When both are closed, this drops the mic, clears the engine flags, asks the server
            // to leave, and then broadcasts the result. syncMicCameraState comes last so listeners
            // see the cleared flags.
            turnOffMic(LiveAudienceEngine.getInstance().getSdkUserId());
            LiveAudienceEngine.getInstance().setCameraOpen(false);
            LiveAudienceEngine.getInstance().setMicOpen(false);
            quitLiveRoom();
            syncMicCameraState();
        }
    }

    @Override
    public boolean isEnableAdjustNavigationBar() {
        return false;
    }

    public void postUserStateEvent(String userId, int state, boolean isScreen) {
        // A null user id posts no event.
        if (userId != null) {
            getWhiteBoard().putValue(LiveBoardKeys.USER_STATE, new VideoChangeModel(userId, state, isScreen, true));
        }
    }

    @Override
    public void onNetStatus(Bundle param) {
    }

    @Override
    public void onMicStatusChanged() {
    }

    /**
     * This shows, fills or hides the sales tips view for the current commodity. It does nothing
     * while the view is null.
     */
    public final void updateSalesTips() {
        int salesInfoState = LiveAudienceEngine.getInstance().getSalesInfoState();
        final GroupliveCgi.LivingConfig mLivingConfig = LiveAudienceEngine.getInstance().getLivingConfig();
        Logger2.log("LiveRoomAudienceActivity", "onSalesNewTipsStateChanged()",
                isSwipeToInvisible, salesInfoState, currentShowCommodityId);
        if (mSalesNewTipsView == null) {
            return;
        }
        // A commodity id of 0 or less means no product is being shown. A swipe-away hides the tips
        // until the flag is cleared, whatever the sales state is.
        if (currentShowCommodityId <= 0 || isSwipeToInvisible) {
            mSalesNewTipsView.setVisibility(View.GONE);
            return;
        }

        // Only sales info type 1 (album with pay project) and type 2 (mini-program page) fill the
        // tips view. Every other type hides it.
        if (HardwareDeviceHelper.hasSalesInfo(mLivingConfig)) {
            switch (mLivingConfig.salesMetaInfo.infoType) {
                case 1: {
                    GroupliveCgi.LivingSalesInfoInfo info
                            = LiveAudienceEngine.getInstance().getSalesInfo();
                    final ProductAlbum.ProductPictureAlbumDetail albumDetail =
                            HardwareDeviceHelper.findAlbumDetail(currentShowCommodityId, info);
                    Externalpay.SpPayProjectInfo projectInfo =
                            HardwareDeviceHelper.findPayProject(currentShowCommodityId, info);
                    if (projectInfo != null) {
                        // The amount is divided by 100 and shown with two decimals, so an amount
                        // of 1999 becomes "¥19.99" and 5 becomes "¥0.05".
                        mSalesNewTipsView.setProductPrice("¥" + String.format("%.2f", projectInfo.amount / 100f));
                        mSalesNewTipsView.setProductDesc(StringUtils3.getString(projectInfo.comment.words));
                    }

                    mSalesNewTipsView.setHasDetail(albumDetail != null);
                    if (albumDetail != null) {
                        if (albumDetail.item != null &&
                                WwUtil.getSize(albumDetail.item.files) > 0) {
                            mSalesNewTipsView.showPhotoLayout();
                            mSalesNewTipsView.setProductItemDesc(StringUtils3.getString(albumDetail.item.decription));
                            // Anchors get no pay button, because they are not buyers.
                            mSalesNewTipsView.setPayBtnShow(!isRoleAnchor);
                            mSalesNewTipsView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ProductAlbumNavigator.showAlbumDetail(LiveRoomAudienceActivity.this, albumDetail);
                                }
                            });
                        }
                    } else {
                        // The click listener is cleared so a tap cannot open an album from an
                        // earlier commodity.
                        mSalesNewTipsView.setOnClickListener(null);
                    }
                    mSalesNewTipsView.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    GroupliveCgi.LivingSalesInfoInfo info = LiveAudienceEngine.getInstance().getSalesInfo();
                    final GroupliveCgi.WxaAppInfo wxaAppInfo = HardwareDeviceHelper.findWxaAppInfo(currentShowCommodityId, info);
                    if (wxaAppInfo != null) {
                        mSalesNewTipsView.showProductLayout();
                        mSalesNewTipsView.setDesc(StringUtils3.getString(wxaAppInfo.pageName));
                        mSalesNewTipsView.setVisibility(View.VISIBLE);
                        mSalesNewTipsView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SS.e(79505701, "glive_viewer_clickmall", mLivingConfig.livingId, "1");

                                ProductAlbumNavigator.showFolderItem(LiveRoomAudienceActivity.this, wxaAppInfo);
                            }
                        });
                    }
                    break;
                }
                default: {
                    mSalesNewTipsView.setVisibility(View.GONE);
                    break;
                }
            }
        } else {
            mSalesNewTipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLiveNotify(Gap.LiveNotifyMessage msg) {
        // Only notify type 1 is handled, and its data is parsed as sign-in info. If parsing fails,
        // the error is printed and nothing is posted to the board.
        if (msg.notifyType == 1) {
            GroupliveCgi.LiveSignInInfo changeInfoInfo = null;
            try {
                changeInfoInfo = GroupliveCgi.LiveSignInInfo.parseFrom(msg.data);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
            if (changeInfoInfo != null) {
                getWhiteBoard().putValue(LiveBoardKeys.SIGN_IN_INFO, changeInfoInfo);
            }
        }
    }

    @Override
    public void onConnectOtherRoom(String requestId, int returnCode, String reasonContent) {
        Logger2.log("LiveRoomAudienceActivity", "onConnectOtherRoom: " + requestId + " - " + returnCode + " - " + reasonContent);
        PkConfig pkConfig = TrtcConfig.getInstance().getPkConfig();
        // The PK state is reset before the new connected flag is written, so a failed connection
        // never keeps an earlier connected state.
        resetPkState();
        if (returnCode == 0) {
            pkConfig.setConnected(true);
            Toast.makeText(this, "跨房连麦成功", Toast.LENGTH_LONG).show();
        } else {
            pkConfig.setConnected(false);
            Toast.makeText(this, "跨房连麦失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onUserExit(String s, int i) {
        Logger2.log("LiveRoomAudienceActivity", "onUserExit: " + s + " - " + i);
        // The order matters here. Listeners get state 0 for the user first, then the engine
        // updates and drops the user, and only after that is the exit posted. The exit key is
        // therefore seen after the user is gone from the engine.
        postUserStateEvent(s, 0, false);
        LiveAudienceEngine.getInstance().updateUserState(s, 0, false);
        LiveAudienceEngine.getInstance().removeUser(s);
        getWhiteBoard().putValue(LiveBoardKeys.USER_EXIT, s);
    }

    /**
     * This pushes the engine's mic and camera flags to listeners through the board, then polls the
     * mic status.
     */
    public void syncMicCameraState() {
        boolean isMicOpen = LiveAudienceEngine.getInstance().isMicOpen();
        boolean isCameraOpen = LiveAudienceEngine.getInstance().isCameraOpen();
        LiveAudienceEngine.getInstance().updateMicCameraState(isMicOpen, isCameraOpen);
        getWhiteBoard().notifyChanged(LiveBoardKeys.MIC_CAMERA_STATE);
        pollMicStatus();
    }

    public final void resetPkState() {
    }

    public void forwardMessageItem(final long dstConversationId, final IMsgItem imsg, IContactItem contactItem, SendOptions opts, int repeatCount, String topSummary) {
        forwardMessageWithLink(dstConversationId, imsg, contactItem, opts, repeatCount, topSummary);
    }

    @Override
    public void showTip(String info) {
        // The tip is passed with a null first argument.
        onShowTip(null, info);
    }

    public final void showShareSuccessToast() {
        Logger2.log("LiveRoomAudienceActivity", "onShare2ChatSuccess: ");
        ToastUtil2.show(StringRes6.shareSuccess);
    }

    public final void showLinkMicMenu() {
        List<DialogListItem> items = new ArrayList<>();
        items.add(new DialogListItem(WwUtil.getString(StringRes6.linkMic), StringRes6.linkMic, 0));
        items.add(new DialogListItem(WwUtil.getString(StringRes6.leaveRoom), StringRes6.leaveRoom, 0));
        items.add(new DialogListItem(WwUtil.getString(StringRes6.cancel), StringRes6.cancel, 0));
        // The selected item is handed to dispatchLiveEvent, and each item's string resource
        // doubles as its id.
        BaseDialogUtil.showMenu(this, null, items, LiveRoomAudienceActivity.this::dispatchLiveEvent);
    }

    public final void quitLiveRoom() {
        // This asks the server to take this viewer off the mic, using roomId and the SDK id from
        // the enter-room response.
        GroupliveCgi.AskMICReq req = new GroupliveCgi.AskMICReq();
        req.livingId = roomId;
        req.op = 7;
        req.sdkUserid = mGetNativeLivingUrlRsp.sigId;
        GroupLiveService.getGroupLiveService().AskMIC(req, new GroupLiveService.IAskMICRspCallback() {
            @Override
            public void onResult(int errorCode, int ikey, String errorMessage, GroupliveCgi.AskMICRsp rsp) {
                Logger2.log("LiveRoomAudienceActivity", "onDestroy AskMIC(OFF_MIC)->onResult:", errorCode, ikey, errorMessage, rsp);
                if (errorCode == 0) {
                    // The engine mic status changes only when the request succeeds. On failure it
                    // keeps its old value.
                    LiveAudienceEngine.getInstance().micStatus = rsp.micStatus;
                }
            }
        });
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumeInfos, int n) {
        // 通过事件总线 更新各人的音量波纹值
        getWhiteBoard().putValue(LiveBoardKeys.VOLUME_INFO,
                new VolumeModel(volumeInfos, n));
    }

    /**
     * This applies the enter-room response to the title, the link-mic layout, the encode settings
     * and the SDK user id. It stops after the tool layout check if the response or its info is
     * null.
     */
    public final void applyEnterRoomInfo() {
        // The tool layout is checked even when the enter-room response is missing.
        checkAndShowRoomToolLayout2();

        if (mGetNativeLivingUrlRsp == null || mGetNativeLivingUrlRsp.info == null) {
            return;
        }
        roomName = StringUtils3.getString(mGetNativeLivingUrlRsp.info.theme);
        refreshInputHints();
        updateLinkMicIcons();
        mTopBarView.setButton(2,
                0, roomName);
        boolean hasLinkMicAbility = FeatureSwitch2.hasLinkMicAbility(mGetNativeLivingUrlRsp.info.abilityFlag);
        if (hasLinkMicAbility) {
            ViewUtil.setVisibleOrGone(linkMicLayout, true);
        } else {
            ViewUtil.setVisibleOrGone(linkMicLayout, false);
        }
        // The encode config and TRTC params are set only when the response carries an Android
        // encode config.
        if (mGetNativeLivingUrlRsp.androidTrtcEncodeConf != null) {
            LiveAudienceEngine.getInstance().setEncodeConf(mGetNativeLivingUrlRsp.androidTrtcEncodeConf);
            LiveAudienceEngine.getInstance().setTrtcParam(
                    LiveParamUtil.INSTANCE.convertToTrtcParamWithDefault(
                            mGetNativeLivingUrlRsp.androidTrtcEncodeConf.audienceParam,
                            false, firstScreenPortrait
                    )
            );
        }

        // The SDK user id comes from sigId, and the engine gets it before bind and before the
        // delayed message 105 is queued.
        sdkUserId = StringUtil3.fromBytes(mGetNativeLivingUrlRsp.sigId);
        LiveAudienceEngine.getInstance().setSdkUserId(sdkUserId);
        HardwareDeviceHelper.bind(this);
        // Any pending 105 is removed first, so repeated calls leave exactly one message, due 200
        // ms after the last call.
        mHandler.removeMessages(105);
        mHandler.sendEmptyMessageDelayed(105, 200L);
        Logger2.log("LiveRoomAudienceActivity", "doEnterRoom: " + sdkUserId);
    }

    // adjust pop layout
    public final void adjustLayoutForConfig(Configuration configuration) {
        // A dialog that was never created is skipped.
        if (applyDialog != null) {
            applyDialog.setFullWidth(configuration.orientation);
        }
        if (optionDialog != null) {
            optionDialog.setFullWidth(configuration.orientation);
        }
    }

    /**
     * This is the callback for link messages, covering success, failure and cancel, plus the
     * message to send.
     */
    public interface LinkMessageCallback {
        void onSuccess();

        void onFail();

        void onCancel();

        LinkMessageProto.LinkMessage getLinkMessage();
    }
}
