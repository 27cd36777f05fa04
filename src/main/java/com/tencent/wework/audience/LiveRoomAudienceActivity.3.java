package com.tencent.wework.audience;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.wework.audience.views.LiveAudienceCommentEditor;
import com.tencent.wework.common.block.BaseBlockActvity;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.callback.IFuLiDataCallback;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.weworklocal.foundation.callback.IUploadImageCallback;

import java.io.UnsupportedEncodingException;
import unnamed.LiveRoomListener;
import unnamed.Logger2;
import unnamed.BaseDialogUtil;
import unnamed.ColorRes5;
import unnamed.ViewUtil;
import unnamed.DrawableRes5;
import unnamed.LiveStateUtil;
import unnamed.LocaleUtil2;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.StringRes6;
import unnamed.ActivityListener;
import unnamed.FeatureSwitch2;
import unnamed.LiveCommonHelper;
import unnamed.ToastUtil2;
import unnamed.LiveNotifyListener;
import unnamed.LiveSessionListener;
import unnamed.AccountProvider;
import unnamed.LiveActionListener;
import unnamed.LiveEventKeys;
import unnamed.LiveAudienceEngine;
import unnamed.TrtcConfig;
import unnamed.LiveStateListener;

@SwipeBackAttribute(1)
public class LiveRoomAudienceActivity extends BaseBlockActvity implements LiveRoomListener,
        LiveStateListener.Callback,
        ITXLivePlayListener,
        TopBarView.OnButtonClickListener, LiveStateUtil.TimerListener, LiveSessionListener, LiveActionListener, ActivityListener.Callback, LiveNotifyListener {

    public TopBarView mTopBarView;

    /**
     * Draws the share image over the decoded default background and saves it under the app
     * directory. It then hands the saved path to the callback.
     */
    public void prepareShareImage(String photoUrl, IUploadImageCallback callback, int defaultBgResId) {
        Bitmap defaultBg = BitmapFactory.decodeResource(WwUtil.getResources(), defaultBgResId);
        int canvasHeight = LiveCommonHelper.INSTANCE.getStatusTextRes(false);
        Bitmap shareImage = drawShareImage(defaultBg, this.roomName, photoUrl, canvasHeight);
        // The file name comes from the URL's hashCode, so the same URL always reuses the same file
        // and overwrites it. A null or empty URL always gives suffix 0, for example base dir +
        // "wx_living_share_img0". A negative hash puts a minus sign in the name, for example
        // "wx_living_share_img-123".
        int urlHash = !TextUtils.isEmpty(photoUrl) ? photoUrl.hashCode() : 0;
        String imgPath = FileUtil.getBaseAppDir() + "wx_living_share_img" + urlHash;
        FileUtil.saveBitmap(shareImage, imgPath);
        // The result code is always 0, and the callback runs on this thread before the method
        // returns.
        callback.onResult(0, imgPath);
    }

    public final void requestMicOff() {
        // When linking is off, the method returns with no request and no toast.
        if (!LiveAudienceEngine.getInstance().linkMicEnabled) {
            return;
        }

        GroupliveCgi.AskMICReq askMICReq = new GroupliveCgi.AskMICReq();
        askMICReq.livingId = this.roomId;
        askMICReq.op = 7;
        // The id comes from the native URL response. Until that response is filled in, this is the
        // default of a freshly built object.
        askMICReq.sdkUserid = mGetNativeLivingUrlRsp.sigId;

        GroupLiveService.getGroupLiveService().AskMIC(askMICReq, new GroupLiveService.IAskMICRspCallback() {
            @Override
            public void onResult(int faceCode, int livingCode, String errMsg, GroupliveCgi.AskMICRsp rsp) {
                Logger2.i("LiveRoomAudienceActivity", "AskMIC(OFF_MIC)->onResult:", faceCode, livingCode, errMsg, rsp);
                // Only success copies the server mic status and clears linkMicEnabled, so later
                // calls return at the top without a request. Code -9000 resets micStatus locally
                // but keeps linking enabled, and it shows errMsg even when blank. Other codes fall
                // back to a local string when errMsg is blank.
                if (faceCode == 0) {
                    // 请求成功
                    LiveAudienceEngine.getInstance().micStatus = rsp.micStatus;
                    LiveAudienceEngine.getInstance().linkMicEnabled = false;
                } else if (faceCode == -9000) {
                    LiveAudienceEngine.getInstance().micStatus = 0;
                    ToastUtil2.showToast(errMsg, 0);
                } else {
                    if (StringUtils3.isBlankString(errMsg)) {
                        ToastUtil2.showToastRes(StringRes6.live_mic_off_failed, 0);
                    } else {
                        ToastUtil2.showToast(errMsg, 0);
                    }
                }
            }
        });
    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] data) {
        Logger2.i("LiveRoomAudienceActivity", "onRecvCustomCmdMsg: " + userId + " - " + cmdId + " -  - " + seq + " - " + WwUtil.formatBytes(data));
        // Null or empty payloads are only logged above and never decoded.
        if (data != null && data.length > 0) {
            String message = "";
            try {
                // UTF-8 support is guaranteed by the Java platform, so the catch is practically
                // unreachable. If it were reached, message would stay as initialised.
                message = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Logger2.i("LiveRoomAudienceActivity", "onRecvCustomCmdMsg: 收到" + userId + "的消息：" + message);
        }
    }

    @Override
    public void onDisConnectOtherRoom(int errCode, String errMsg) {
        Logger2.i("LiveRoomAudienceActivity", "onDisConnectOtherRoom: " + errCode + " - " + errMsg);
        // The PK config is reset on every disconnect, whatever errCode is.
        TrtcConfig.getInstance().getPkConfig().reset();
    }

    /**
     * 拼装评论对象
     */
    public final GroupliveCgi.LivingComment buildLivingComment(String text) {
        GroupliveCgi.LivingComment myLiving = new GroupliveCgi.LivingComment();
        myLiving.userId = AccountProvider.getAccount().getVid();
        myLiving.comment = StringUtils3.toUtf8BytesOrNull(text);
        myLiving.name = StringUtils3.toUtf8BytesOrNull(AccountProvider.getAccount().getLoginUserName());
        myLiving.userType = 1;
        // The seq is one past the engine's last seq for this user, for example 41 gives 42. It is
        // not written back, so two builds before the engine updates get the same seq.
        myLiving.seq = LiveAudienceEngine.getInstance().getCommentSeq(myLiving.userId) + 1;
        return myLiving;
    }

    /**
     * 发送评论
     *
     * @param text 评论内容
     */
    public final void sendComment(CharSequence text) {

        // Null and blank text return before any request, so the callback never fires for them.
        if (text == null) {
            return;
        }
        String comment = text.toString();
        if (StringUtils3.isBlankString(comment)) {
            return;
        }

        IFuLiDataCallback callback = new IFuLiDataCallback() {
            @Override
            public void onResult(int faceCode, int skeyResCode, long vid, String errMsg) {
                Logger2.i("LiveRoomAudienceActivity", "SendComment", faceCode, skeyResCode, errMsg);
                // Only skeyResCode -3 blocks with a dialog and skips the local echo. Every other
                // outcome adds the comment locally and shows it in the barrage, even when faceCode
                // is non-zero. In that case the error toast follows the echo.
                if (skeyResCode == -3) {
                    if (StringUtils3.isBlankString(errMsg)) {
                        errMsg = WwUtil.getString(StringRes6.live_comment_send_failed);
                    }
                    BaseDialogUtil.showSimpleMessageDialog(LiveRoomAudienceActivity.this, errMsg, null, WwUtil.getString(StringRes6.live_comment_failed_confirm), null);
                } else {
                    LiveRoomAudienceActivity.getLocalAddedComments(LiveRoomAudienceActivity.this).add(comment);
                    // With two or fewer comments displayed, the barrage is replaced by just this
                    // comment and the first-comment flag is cleared. Otherwise the comment is
                    // appended.
                    if (LiveRoomAudienceActivity.getBarrageLayout(LiveRoomAudienceActivity.this).getDisplayBarrageCount() <= 2) {
                        LiveRoomAudienceActivity.setFirstCommentRequest(LiveRoomAudienceActivity.this, false);
                        LiveRoomAudienceActivity.getBarrageLayout(LiveRoomAudienceActivity.this)
                                .setCommentData(new GroupliveCgi.LivingComment[]{LiveRoomAudienceActivity.findLivingComment(LiveRoomAudienceActivity.this, comment)});
                    } else {
                        LiveRoomAudienceActivity.getBarrageLayout(LiveRoomAudienceActivity.this)
                                .appendCommentData(new GroupliveCgi.LivingComment[]{LiveRoomAudienceActivity.findLivingComment(LiveRoomAudienceActivity.this, comment)});
                    }
                    LiveRoomAudienceActivity.getBarrageLayout(LiveRoomAudienceActivity.this).setScrollToLast();
                    if (faceCode != 0) {
                        // 如果发送失败
                        ToastUtil2.showToast(errMsg, 1);
                    }
                }

            }
        };

        GroupLiveService.getGroupLiveService().SendComment(roomId, comment, callback, 0L);
    }

    public WeAppMessageProto.WeAppMessage buildWeAppMessage(
            String cardBackground,
            long commodityId) {

        WeAppMessageProto.WeAppMessage weAppMessage = new WeAppMessageProto.WeAppMessage();
        weAppMessage.username = "YOUR_WEAPP_USERNAME@app";
        weAppMessage.appid = "YOUR_WEAPP_APP_ID";
        weAppMessage.pagepath = "/pages/watch/index?livingid=" + LiveAudienceEngine.getInstance().getLivingId();
        weAppMessage.weappIconUrl = "http://img.example/weapp_icon.png";
        weAppMessage.title = getRoomTitle();
        weAppMessage.desc = getShareDescription(commodityId);
        weAppMessage.appName = WwUtil.getString(StringRes6.live_weapp_app_name);

        // An empty background uses the default card, and the English locale swaps in its own
        // variant.
        if (TextUtils.isEmpty(cardBackground)) {
            weAppMessage.thumbUrl = "https://cdn.example/images/live_message_card_image.png";
            if (LocaleUtil2.isEnglish()) {
                weAppMessage.thumbUrl = "https://cdn.example/images/live_message_card_image_en.png";
            }
        } else {
            weAppMessage.thumbUrl = cardBackground;
        }

        // This check runs after the background choice, so link-mic or edu mode overrides any
        // caller-supplied cardBackground.
        if (FeatureSwitch2.isLinkMicEnabled(false) || FeatureSwitch2.isEduMode(false)) {
            weAppMessage.thumbUrl = "https://cdn.example/images/gl_edu_linkCard_ch.e5b5a8b455.png";
            if (LocaleUtil2.isEnglish()) {
                weAppMessage.thumbUrl = "https://cdn.example/images/gl_edu_linkCard_en.9d25c2ebb6.png";
            }
        }
        return weAppMessage;
    }

    public String userId;
    public long roomId;

    public int mPageMode = 0;

    public String roomName = "";

    public ViewGroup mRoomToolLayout;

    public ImageView linkingMic;
    public ImageView linkingMicDisable;

    public ImageView linkMicTxt;

    public void updateLinkMicIcons() {
        // When the switch is off, the existing images stay as they are.
        if (FeatureSwitch2.isLinkMicEnabled(false)) {
            linkingMic.setImageResource(DrawableRes5.link_mic_edu_icon);
            linkingMicDisable.setImageResource(DrawableRes5.link_mic_edu_icon);
            linkMicTxt.setImageResource(DrawableRes5.link_mic_edu_icon);
        }
    }

    public long mConversationId = 0L;
    public int mConversationType = 0;


    private LiveAudienceCommentEditor mCommentEditor;
    private boolean mShowNormalKeyboard = false;
    private boolean mShowEmojiPanelKeyboard = false;

    private boolean hasShowEnd = false;

    public GroupliveCgi.GetNativeLivingUrlRsp mGetNativeLivingUrlRsp = new GroupliveCgi.GetNativeLivingUrlRsp();

    private long currentShowCommodityId = 0L;

    public final void checkAndShowRoomToolLayout2() {

        Logger2.i("LiveRoomAudienceActivity", "checkAndShowRoomToolLayout()", mPageMode, mShowNormalKeyboard, mShowEmojiPanelKeyboard);

        // The tool layout is shown only in page modes 2 and 3 with no keyboard or emoji panel up.
        // An editor that is VISIBLE or INVISIBLE also blocks it. This method only ever shows the
        // layout and never hides it.
        if ((mPageMode == 3 || mPageMode == 2)) {
            if (!mShowNormalKeyboard && !mShowEmojiPanelKeyboard && mCommentEditor.getVisibility() == View.GONE) {
                ViewUtil.setVisible(mRoomToolLayout);

                updateSalesEntry();
                refreshInputHints();

                mTopBarView.setBackgroundColor(WwUtil.getColor(ColorRes5.top_bar_bg));
            }
        }

    }

    public final void setViewBackground(boolean active, View view) {
        if (active) {
            view.setBackground(WwUtil.getDrawable(DrawableRes5.view_bg_selected));
        } else {
            view.setBackground(WwUtil.getDrawable(DrawableRes5.view_bg_normal));
        }
    }


    public final void checkLivingOnlineInfo2() {
        Logger2.d("LiveRoomAudienceActivity", "checkLivingOnlineInfo()", LiveAudienceEngine.getInstance().getLivingId());

        GroupliveCgi.GetLivingOnlineReq getLivingOnlineReq = new GroupliveCgi.GetLivingOnlineReq();
        getLivingOnlineReq.corpid = AccountProvider.getAccount().getCorpId();
        getLivingOnlineReq.id = AccountProvider.getAccount().getVid();
        getLivingOnlineReq.livingid = LiveAudienceEngine.getInstance().getLivingId();
        getLivingOnlineReq.livingStatus = 1;
        getLivingOnlineReq.isWatcher = true;


        GroupLiveService.getGroupLiveService().GetLivingOnline(getLivingOnlineReq, new GroupLiveService.IGetLiveOnlineRspCallback() {
            @Override
            public void onResult(int faceCode, String errMsg, GroupliveCgi.GetLivingOnlineRsp getLivingOnlineRsp) {
                Logger2.d("LiveRoomAudienceActivity", "checkLivingOnlineInfo()->GetLivingOnline()->onResult:", faceCode, errMsg, getLivingOnlineRsp != null);

                if (faceCode == 0) {
                    // 拉取成功
                    if (getLivingOnlineRsp != null) {
                        Logger2.d("LiveRoomAudienceActivity", "checkLivingOnlineInfo()->GetLivingOnline()->onResult:",
                                getLivingOnlineRsp.delaysec, getLivingOnlineRsp.total,
                                getLivingOnlineRsp.selfForbidComment, getLivingOnlineRsp.selfKickOff,
                                WwUtil.sizeOf(getLivingOnlineRsp.watchers), getLivingOnlineRsp.maxSeq,
                                getLivingOnlineRsp.livingStatus, getLivingOnlineRsp.currentShowCommodityId);

                        // 直播间状态信息
                        LiveRoomAudienceActivity.getLiveSessionHelper(LiveRoomAudienceActivity.this).postEvent(LiveEventKeys.ONLINE_RSP, getLivingOnlineRsp);

                        // This compares the previously stored response with the new one, so it
                        // must run before setOnlineRsp below. If the store moved earlier, both
                        // sides would be the same object and the toast could never fire.
                        if (LiveRoomAudienceActivity.getOnlineRsp(LiveRoomAudienceActivity.this) != null) {
                            // The toast only appears when commenting changes from forbidden to
                            // allowed. The first response, when nothing is stored yet, never shows
                            // a toast.
                            if (LiveRoomAudienceActivity.getOnlineRsp(LiveRoomAudienceActivity.this).selfForbidComment != getLivingOnlineRsp.selfForbidComment) {
                                int toast = StringRes6.live_comment_enabled_tip;
                                if (getLivingOnlineRsp.selfForbidComment) {
                                    toast = 0;
                                }
                                if (!getLivingOnlineRsp.selfForbidComment) {
                                    // 仅在恢复评论时提示
                                    ToastUtil2.showToastRes(toast);
                                }
                            }
                        }

                        // These events post micBigVideoInfo and signinInfo from the response
                        // stored by the previous poll, not from getLivingOnlineRsp. Moving
                        // setOnlineRsp above this block would change which data listeners receive.
                        if (LiveRoomAudienceActivity.getOnlineRsp(LiveRoomAudienceActivity.this) != null) {
                            if (LiveRoomAudienceActivity.getOnlineRsp(LiveRoomAudienceActivity.this).micBigVideoInfo != null) {
                                Logger2.i("LiveRoomAudienceActivity", "### GetLivingOnline: SWITCH_TO_BIG_VIDEO ",
                                        StringUtil3.safeString(LiveRoomAudienceActivity.getOnlineRsp(LiveRoomAudienceActivity.this).micBigVideoInfo.sdkUserid));
                            }
                            LiveRoomAudienceActivity.getLivePresenter(LiveRoomAudienceActivity.this)
                                    .postEvent(LiveEventKeys.MIC_BIG_VIDEO, LiveRoomAudienceActivity.getOnlineRsp(LiveRoomAudienceActivity.this).micBigVideoInfo);
                            LiveRoomAudienceActivity.getChatPresenter(LiveRoomAudienceActivity.this)
                                    .postEvent(LiveEventKeys.SIGNIN_INFO, LiveRoomAudienceActivity.getOnlineRsp(LiveRoomAudienceActivity.this).signinInfo);
                        }

                        // From here on, every getOnlineRsp call in this callback returns the new
                        // response.
                        LiveRoomAudienceActivity.setOnlineRsp(LiveRoomAudienceActivity.this, getLivingOnlineRsp);

                        LiveAudienceEngine.getInstance().updateOnlineRsp(getLivingOnlineRsp);

                        // Statuses 4 through 8 all show the end page with the server text. They
                        // skip the polling, comment fetch and status branches below.
                        if (getLivingOnlineRsp.livingStatus == 4
                                || getLivingOnlineRsp.livingStatus == 5
                                || getLivingOnlineRsp.livingStatus == 6
                                || getLivingOnlineRsp.livingStatus == 7
                                || getLivingOnlineRsp.livingStatus == 8) {
                            LiveRoomAudienceActivity.showLivingEnd(LiveRoomAudienceActivity.this,
                                    StringUtils3.bytesToString(getLivingOnlineRsp.livingStatusText));
                        } else {

                            // Page mode 1 cancels the pending poll and returns. It skips the
                            // comment fetch and every status branch that follows.
                            if (mPageMode == 1) {
                                mHandler.removeMessages(100);
                                return;
                            } else if (getLivingOnlineRsp.livingStatus == 1) {

                                // The poll interval is delaysec seconds, for example delaysec 5
                                // gives 5000 ms. Removing message 100 before sending keeps at most
                                // one poll pending.
                                LiveRoomAudienceActivity.setLastDelay(LiveRoomAudienceActivity.this,
                                        LiveRoomAudienceActivity.getOnlineRsp(LiveRoomAudienceActivity.this).delaysec);
                                mHandler.removeMessages(100);
                                mHandler.sendEmptyMessageDelayed(100,
                                        LiveRoomAudienceActivity.getOnlineRsp(LiveRoomAudienceActivity.this).delaysec * 1000);
                                // Entering mode 3 lets checkAndShowRoomToolLayout2 show the tool
                                // layout.
                                mPageMode = 3;

                                LiveRoomAudienceActivity.refreshLivingView(LiveRoomAudienceActivity.this);
                                LiveRoomAudienceActivity.getPauseLayout(LiveRoomAudienceActivity.this).setVisibility(View.GONE);
                                LiveRoomAudienceActivity.getNoPermLayout(LiveRoomAudienceActivity.this).setVisibility(View.GONE);

                                LiveRoomAudienceActivity.refreshRoomToolLayout(LiveRoomAudienceActivity.this);

                                LiveRoomAudienceActivity.setCurrentShowCommodityId(LiveRoomAudienceActivity.this,
                                        getLivingOnlineRsp.currentShowCommodityId);
                                LiveRoomAudienceActivity.refreshCommodityView(LiveRoomAudienceActivity.this);

                                // 检测当前用户是否被全局禁言以及单独禁言
                                if (LiveRoomAudienceActivity.getOnlineRsp(LiveRoomAudienceActivity.this).forbiddenComment) {
                                    Logger2.i("LiveRoomAudienceActivity", "forbiddenComment true");
                                    LiveRoomAudienceActivity.setForbiddenComments(LiveRoomAudienceActivity.this, true);
                                    LiveRoomAudienceActivity.getBarrageLayout(LiveRoomAudienceActivity.this).setBarrageLayoutGone();
                                    LiveRoomAudienceActivity.getEtFake(LiveRoomAudienceActivity.this).setVisibility(View.GONE);
                                    LiveRoomAudienceActivity.getCommentEntranceImg(LiveRoomAudienceActivity.this).setVisibility(View.GONE);
                                    LiveRoomAudienceActivity.getRoomCommentsClosedTipsInnerLabel(LiveRoomAudienceActivity.this)
                                            .setText(StringRes6.live_comments_closed);
                                    LiveRoomAudienceActivity.getRoomCommentsClosedTips(LiveRoomAudienceActivity.this).setVisibility(View.VISIBLE);
                                    LiveRoomAudienceActivity.getRoomCommentsClosedTips(LiveRoomAudienceActivity.this).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            BaseDialogUtil.showMessageDialog(LiveRoomAudienceActivity.this, "",
                                                    WwUtil.getString(StringRes6.live_comments_closed_detail),
                                                    WwUtil.getString(StringRes6.live_comments_closed_confirm),
                                                    null, (dialog, which) -> {
                                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                        }
                                    });
                                } else if (LiveRoomAudienceActivity.getOnlineRsp(LiveRoomAudienceActivity.this).selfForbidComment) {
                                    Logger2.i("LiveRoomAudienceActivity", "selfForbidComment true");
                                    LiveRoomAudienceActivity.getEtFake(LiveRoomAudienceActivity.this).setVisibility(View.GONE);
                                    LiveRoomAudienceActivity.getCommentEntranceImg(LiveRoomAudienceActivity.this).setVisibility(View.GONE);
                                    LiveRoomAudienceActivity.getRoomCommentsClosedTipsInnerLabel(LiveRoomAudienceActivity.this)
                                            .setText(StringRes6.live_self_comment_forbidden);
                                    LiveRoomAudienceActivity.getRoomCommentsClosedTips(LiveRoomAudienceActivity.this).setVisibility(View.VISIBLE);
                                    LiveRoomAudienceActivity.getRoomCommentsClosedTips(LiveRoomAudienceActivity.this).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LiveRoomAudienceActivity.showCommentTipDialog(LiveRoomAudienceActivity.this, "",
                                                    WwUtil.getString(StringRes6.live_self_comment_forbidden_detail));
                                        }
                                    });
                                } else {
                                    Logger2.i("LiveRoomAudienceActivity", "forbiddenComment false");
                                    if (FeatureSwitch2.isCommentEntranceEnabled(false)) {
                                        LiveRoomAudienceActivity.getCommentEntranceImg(LiveRoomAudienceActivity.this).setVisibility(View.VISIBLE);
                                        LiveRoomAudienceActivity.getEtFake(LiveRoomAudienceActivity.this).setVisibility(View.GONE);
                                    } else {
                                        LiveRoomAudienceActivity.getCommentEntranceImg(LiveRoomAudienceActivity.this).setVisibility(View.GONE);
                                        LiveRoomAudienceActivity.getEtFake(LiveRoomAudienceActivity.this).setVisibility(View.VISIBLE);
                                    }

                                    LiveRoomAudienceActivity.getRoomCommentsClosedTips(LiveRoomAudienceActivity.this).setVisibility(View.GONE);

                                    // The barrage only reappears if the user has not swiped it
                                    // away.
                                    if (!LiveRoomAudienceActivity.getSwipeToInvisible(LiveRoomAudienceActivity.this)) {
                                        LiveRoomAudienceActivity.getBarrageLayout(LiveRoomAudienceActivity.this).setVisibility(View.VISIBLE);
                                    }

                                    // The flag is cleared before the system comment is added, so
                                    // the next poll with the same state does not add it again.
                                    if (LiveRoomAudienceActivity.isForbiddenComments(LiveRoomAudienceActivity.this)) {
                                        LiveRoomAudienceActivity.setForbiddenComments(LiveRoomAudienceActivity.this, false);
                                        LiveRoomAudienceActivity.getBarrageLayout(LiveRoomAudienceActivity.this)
                                                .addSystemComment(StringUtil3.safeString(mGetNativeLivingUrlRsp.creatorProfile.name),
                                                        WwUtil.getString(StringRes6.live_comments_reopened));
                                    }
                                }
                            }

                            // This runs for every status that is not an end status outside mode 1,
                            // including 2, 3 and 999. It fetches comments 200 ms later only when
                            // the server has newer comments and no request is in flight.
                            if (LiveRoomAudienceActivity.getOnlineRsp(LiveRoomAudienceActivity.this).maxSeq
                                    > LiveRoomAudienceActivity.getCommentStartSeq(LiveRoomAudienceActivity.this)
                                    && !LiveRoomAudienceActivity.getCommentRequesting(LiveRoomAudienceActivity.this)) {
                                mHandler.sendEmptyMessageDelayed(102, 200L);
                            }

                            // Status 3 keeps polling at the server delay. Status 2 stops polling
                            // and reloads the live info. Status 999 stops polling after the
                            // no-permission page. Any other status leaves a pending poll
                            // untouched.
                            if (getLivingOnlineRsp.livingStatus == 3) {
                                showPauseLayout();

                                mHandler.removeMessages(100);
                                mHandler.sendEmptyMessageDelayed(100,
                                        LiveRoomAudienceActivity.getOnlineRsp(LiveRoomAudienceActivity.this).delaysec * 1000);
                            } else if (getLivingOnlineRsp.livingStatus == 2) {
                                mHandler.removeMessages(100);
                                LiveRoomAudienceActivity.getPauseLayout(LiveRoomAudienceActivity.this).setVisibility(View.GONE);
                                LiveRoomAudienceActivity.getNoPermLayout(LiveRoomAudienceActivity.this).setVisibility(View.GONE);
                                loadLiveInfo();
                            } else if (getLivingOnlineRsp.livingStatus == 999) {
                                showNoPermissionPage();
                                mHandler.removeMessages(100);
                            }
                        }

                    } else {
                        // A null response is handled the same as a failed request, and neither
                        // case schedules another poll.
                        LiveRoomAudienceActivity.refreshPermissionView(LiveRoomAudienceActivity.this);
                    }
                } else {
                    // 拉取失败
                    LiveRoomAudienceActivity.refreshPermissionView(LiveRoomAudienceActivity.this);
                }
            }
        });
    }

    public void initPreLaunch() {
        Intent intent = getIntent();
        userId = String.valueOf(AccountProvider.getAccount().getVid());
        // The extra keys must match the sender's spelling exactly. Missing extras default to 0,
        // and those zeros are pushed into the engine below.
        mConversationId = intent.getLongExtra("key_convesation_id", 0L);
        mConversationType = intent.getIntExtra("key_convesation_type", 0);
        roomId = getIntent().getLongExtra("room_id", 0L);

        LiveAudienceEngine.getInstance().setRoomId(roomId);
        LiveAudienceEngine.getInstance().setConversationId(mConversationId);
    }

    @Override
    public void onLiveEnd(String title, String message, String confirmText, boolean finishOnConfirm) {
        // An empty or null confirmText falls back to the local leave string.
        String leaveText = TextUtils.isEmpty(confirmText) ? WwUtil.getString(StringRes6.live_end_leave) : confirmText;
        // 已经弹过全局弹框，就不需要弹直播结束框
        if (hasShowEnd) {
            return;
        }
        BaseDialogUtil.showIconDialogWithCancel(this, null, title, message, 0b111111111111111, leaveText, null, false, (dialog, which) -> {
            onExitDialogClick(finishOnConfirm, dialog, which);});
    }

}
