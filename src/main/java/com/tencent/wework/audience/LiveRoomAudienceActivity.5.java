package com.tencent.wework.audience;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.wework.cloudlive.views.CloudLiveSalesWxappTipsView;
import com.tencent.wework.common.block.BaseBlockActvity;
import com.tencent.wework.common.controller.DialogActivityUtil;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.trtc.utils.LiveCheckUtil;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.model.User;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import unnamed.ActivityListener;
import unnamed.AccountProvider;
import unnamed.ColorRes5;
import unnamed.DialogUtil2;
import unnamed.DrawableRes5;
import unnamed.DateUtil3;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureSwitch2;
import unnamed.HardwareDeviceHelper;
import unnamed.LiveAppointmentUtil;
import unnamed.LiveAudienceEngine;
import unnamed.LiveActionListener;
import unnamed.LiveCategoryText;
import unnamed.LiveNotifyListener;
import unnamed.LiveRoomListener;
import unnamed.LiveSessionListener;
import unnamed.LiveStateListener;
import unnamed.LiveStateUtil;
import unnamed.Logger2;
import unnamed.MessageManager;
import unnamed.MsgItemFactory;
import unnamed.NumberFormatter;
import unnamed.QyDiskProvider;
import unnamed.SendOptions;
import unnamed.StringRes6;
import unnamed.StringUtil3;
import unnamed.ButtonDrawables;
import unnamed.UserManagerProvider;

@SwipeBackAttribute(1)
public class LiveRoomAudienceActivity extends BaseBlockActvity implements LiveRoomListener,
        LiveStateListener.Callback, ITXLivePlayListener,
        TopBarView.OnButtonClickListener,
        LiveStateUtil.TimerListener, LiveSessionListener, LiveActionListener, ActivityListener.Observer, LiveNotifyListener {

    /**
     * 观看直播的房间号
     */
    public long roomId;

    public String sdkUserId;

    /**
     * 当前页面模式,默认为直播
     */
    public int mPageMode = 0;

    private TextView liveInfoLabel;
    private TextView liveDurationTimeLabel;
    private TextView liveAudienceCountLabel;
    private TextView audienceEndLiveTitleTxt;
    private TextView audienceEndLiveStartTxt;
    private TextView audienceEndLiveDurationTxt;
    private TextView audienceEndLiveAudienceTxt;
    private TextView audienceEndLiveCommentTxt;
    private ImageView audienceEndStatisticLayoutRightIcon;
    private ViewGroup audienceEndStatisticLayout;
    public TextView audienceSalesInfoSummaryTv;
    public ViewGroup audienceSalesListLayout;

    //直播间销售数据统计
    public ViewGroup mLiveSalesInfoLayout;
    public TextView endSalesEndInfoLabelLine20Tv;
    public TextView endSalesEndInfoValueLine20Tv;
    public TextView endSalesEndInfoLabelLine21Tv;
    public TextView endSalesEndInfoValueLine21Tv;
    public TextView endSalesEndInfoLabelLine22Tv;
    public TextView endSalesEndInfoValueLine22Tv;

    //直播间拉新统计
    public ViewGroup mLiveSalesShareInfoLayout;
    public TextView endSalesEndShareInfoValueLine10Tv;
    public TextView endSalesEndShareInfoValueLine11Tv;
    public TextView endSalesEndShareInfoValueLine12Tv;

    public TopBarView mTopBarView;

    public CloudLiveSalesWxappTipsView mSalesNewTipsView;

    //直播结束页面
    private ViewGroup endLayout;
    private ConfigurableTextView endText;
    private TextView replyBtn;
    private TextView replyBtnWait;
    private TextView replyBtnFailed;
    private TextView replyBtnFailed_sub;
    /**
     * Set by showEndPage before any teardown.
     */
    private boolean hasShowEnd = false;

    public ViewGroup mRoomToolLayout;

    /**
     * native view 直播间 拉流结果
     */
    public GroupliveCgi.GetNativeLivingUrlRsp mGetNativeLivingUrlRsp = new GroupliveCgi.GetNativeLivingUrlRsp();

    /**
     * Switches the activity to the end-of-live page (mode 4). It clears the top-bar buttons, locks
     * portrait, turns the mic off and releases the room before filling the end layout from
     * mGetNativeLivingUrlRsp. The info and statinfo sections are filled independently, and either
     * is skipped when null. Link-mic dialogs are dismissed in every case.
     */
    public void showEndPage() {
        hasShowEnd = true;
        mPageMode = 4;
        mTopBarView.setButton(1, 0, 0);
        mTopBarView.setButton(16, 0, 0);
        mTopBarView.setButton(2, 0, 0);
        mTopBarView.setBackgroundColor(WwUtil.getColor(ColorRes5.live_end_top_bar_bg));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The mic is turned off while the room is still held; releaseRoomResources follows.
        turnOffMic(sdkUserId);

        releaseRoomResources();//销毁房间
        refreshOrientationLayout();

        mRoomToolLayout.setVisibility(View.GONE);
        mSalesNewTipsView.setVisibility(View.GONE);

        endLayout.setVisibility(View.VISIBLE);

        if (mGetNativeLivingUrlRsp != null && mGetNativeLivingUrlRsp.info != null) {
            audienceEndLiveTitleTxt.setText(StringUtil3.bytesToString(mGetNativeLivingUrlRsp.info.theme));

            // 判断分类控制文案显示
            if (FeatureSwitch2.isCourseLive(false)) {
                endText.setText(WwUtil.getString(StringRes6.live_end_text_course));
                liveInfoLabel.setText(WwUtil.getString(StringRes6.live_info_label_course));
                liveDurationTimeLabel.setText(LiveCategoryText.durationLabel(false, StringRes6.live_duration_label));
                liveAudienceCountLabel.setText(LiveCategoryText.audienceLabel(false, StringRes6.live_audience_count_label));
            } else if (FeatureSwitch2.isTrainingLive(false)) {
                endText.setText(WwUtil.getString(StringRes6.live_end_text_training));
                liveInfoLabel.setText(WwUtil.getString(StringRes6.live_info_label_training));
                liveDurationTimeLabel.setText(LiveCategoryText.durationLabel(false, StringRes6.live_duration_label));
                liveAudienceCountLabel.setText(LiveCategoryText.audienceLabel(false, StringRes6.live_audience_count_label));
            }

            // The callback may arrive after this method returns. It checks the category switch
            // again and prefixes the display name with a space.
            UserManagerProvider.getUserManager().getUserByIdWithScene(mGetNativeLivingUrlRsp.info.vid, 4, 0L, new IGetUserCallback() {
                @Override
                public void onResult(int errCode, User user) {
                    if (FeatureSwitch2.isCourseLive(false)) {
                        getAudienceEndLiveHostTxt(LiveRoomAudienceActivity.this).setText(WwUtil.getFormattedString(StringRes6.live_host_course, " " + user.getDisplayName()));
                    } else if (FeatureSwitch2.isTrainingLive(false)) {
                        getAudienceEndLiveHostTxt(LiveRoomAudienceActivity.this).setText(WwUtil.getFormattedString(StringRes6.live_host_training, " " + user.getDisplayName()));
                    } else {
                        getAudienceEndLiveHostTxt(LiveRoomAudienceActivity.this).setText(WwUtil.getFormattedString(StringRes6.live_host_default, " " + user.getDisplayName()));
                    }
                }
            });

            // A playable replay needs saveReplay 1 and a non-empty address. saveReplay 1 with no
            // address shows waiting text chosen by liveCategory: 0, 3, or any other value.
            if (mGetNativeLivingUrlRsp.info.saveReplay == 1 && mGetNativeLivingUrlRsp.replayAddr != null && mGetNativeLivingUrlRsp.replayAddr.length != 0) {
                if (FeatureSwitch2.isCourseLive(false)) {
                    replyBtn.setText(WwUtil.getString(StringRes6.replay_btn_course));
                } else if (FeatureSwitch2.isTrainingLive(false)) {
                    replyBtn.setText(WwUtil.getString(StringRes6.replay_btn_training));
                } else {
                    replyBtn.setText(WwUtil.getString(StringRes6.replay_btn_default));
                }
                Drawable sweepCircleDrawable = ButtonDrawables.INSTANCE.createDefaultTintedResourceDrawable(this, DrawableRes5.replay_btn_bg);
                replyBtn.setBackground(sweepCircleDrawable);
                replyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JsWebLauncher.LaunchOptions publicLaunchOptions = new JsWebLauncher.LaunchOptions();
                        // The room id is passed to the replay page only when the current account
                        // is the host.
                        if (mGetNativeLivingUrlRsp.info.vid == AccountProvider.get().getCurrentVid()) {
                            publicLaunchOptions.liveRoomId = String.valueOf(roomId);
                        }
                        publicLaunchOptions.showTitle = false;
                        publicLaunchOptions.url = StringUtil3.bytesToString(mGetNativeLivingUrlRsp.replayAddr);
                        publicLaunchOptions.fullScreen = true;
                        Intent myIntent = JsWebLauncher.buildIntent(LiveRoomAudienceActivity.this, publicLaunchOptions);
                        WwUtil.startActivitySafely(LiveRoomAudienceActivity.this, myIntent);
                    }
                });
            } else if (mGetNativeLivingUrlRsp.info.saveReplay == 1) {
                // 回放等待中
                if (mGetNativeLivingUrlRsp.replayAddr == null || mGetNativeLivingUrlRsp.replayAddr.length == 0) {
                    replyBtn.setVisibility(View.GONE);
                    replyBtnWait.setVisibility(View.VISIBLE);
                    if (mGetNativeLivingUrlRsp.info.liveCategory == 0) {
                        replyBtnWait.setText(WwUtil.getString(StringRes6.replay_wait_default));
                    } else if (mGetNativeLivingUrlRsp.info.liveCategory == 3) {
                        replyBtnWait.setText(WwUtil.getString(StringRes6.replay_wait_blended));
                    } else {
                        replyBtnWait.setText(WwUtil.getString(StringRes6.replay_wait_other));
                    }
                } else {
                    replyBtn.setVisibility(View.GONE);
                }
            } else {
                replyBtn.setVisibility(View.GONE);
            }

            //回放失败
            if (mGetNativeLivingUrlRsp.replayStatus == 11) {
                replyBtn.setVisibility(View.GONE);
                replyBtnWait.setVisibility(View.GONE);
                replyBtnFailed.setVisibility(View.VISIBLE);
                replyBtnFailed_sub.setVisibility(View.VISIBLE);
                // Locale.US keeps the decimal point a dot so parseDouble can read the string back.
                // A default locale that uses a decimal comma would make parsing throw. For
                // example, 5,242,880 bytes gives "5.00" and then 5.0.
                Double replaySizeMB = Double.parseDouble(String.format(Locale.US, "%.2f",
                        mGetNativeLivingUrlRsp.replaySize / 1.0 / 1024.0 / 1024.0));// 字节转换为MB，保留两位小数
                // Only the host gets the size line with an admin note. An admin sees the hint
                // text; anyone else gets a tappable line that opens a contact-admin message. Other
                // viewers see only the size line.
                if (mGetNativeLivingUrlRsp.info.vid == AccountProvider.get().getCurrentVid()) {
                    SS.reportCount(79505701, "live_result_with_playbackfail_anchorclick", 1);
                    replyBtnFailed.setText(WwUtil.getFormattedString(StringRes6.replay_failed_size, replaySizeMB));

                    if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
                        replyBtnFailed_sub.setText(QyDiskProvider.get().ReplaceNameWithAdministrator(WwUtil.getString(StringRes6.replay_failed_admin_hint)));
                        replyBtnFailed_sub.setTextColor(WwUtil.getColor(ColorRes5.admin_hint_text_color));
                    } else {
                        replyBtnFailed_sub.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtil2.showMessage(LiveRoomAudienceActivity.this,
                                        QyDiskProvider.get().ReplaceNameWithAdministrator(WwUtil.getString(StringRes6.replay_failed_contact_admin)));
                                SS.reportCount(79505701, "live_contact_dilatation_click", 1);
                            }
                        });
                    }
                } else {
                    replyBtnFailed_sub.setVisibility(View.GONE);
                    replyBtnFailed.setText(WwUtil.getFormattedString(StringRes6.replay_failed_size, replaySizeMB));
                }
            }
        }

        if (mGetNativeLivingUrlRsp != null && mGetNativeLivingUrlRsp.statinfo != null) {
            audienceEndLiveDurationTxt.setText(DateUtil3.formatDuration(mGetNativeLivingUrlRsp.statinfo.liveEnd - mGetNativeLivingUrlRsp.statinfo.liveStart));
            StringBuilder builder = new StringBuilder();
            // liveStart and liveEnd are passed in seconds and scaled to milliseconds. The 1000L
            // multiplier keeps the product in long arithmetic; 1,700,000,000 times 1000 would
            // exceed Integer.MAX_VALUE. The end time shows only hours and minutes.
            String starTime = DateUtil3.formatTime("MM月dd日 EEE HH:mm", mGetNativeLivingUrlRsp.statinfo.liveStart * 1000L);
            String endTime = DateUtil3.formatTime("HH:mm", mGetNativeLivingUrlRsp.statinfo.liveEnd * 1000L);
            audienceEndLiveStartTxt.setText(builder.append(starTime).append(" - ").append(endTime).toString());
            final GroupliveCgi.LivingConfig livingConfig = mGetNativeLivingUrlRsp.info;

            setupCourseSignInRecord();//课堂签到

            // Sales lives show the accumulated audience; other lives show the peak online count.
            if (HardwareDeviceHelper.isSalesLive(livingConfig)) {
                audienceEndLiveAudienceTxt.setText(WwUtil.getFormattedString(StringRes6.end_accumulative_audience, mGetNativeLivingUrlRsp.statinfo.accumulativeCount));
            } else {
                audienceEndLiveAudienceTxt.setText(WwUtil.getFormattedString(StringRes6.end_max_online_audience, String.valueOf(mGetNativeLivingUrlRsp.statinfo.maxOnlinenums)));
            }
            audienceEndLiveCommentTxt.setText(WwUtil.getFormattedString(StringRes6.end_comment_count, mGetNativeLivingUrlRsp.commentCount));

            // 主播本人可查看统计详情
            GroupliveCgi.LivingConfig currentInfo = mGetNativeLivingUrlRsp.info;
            // Only the host can open the detailed stats and sees the sales figures. Other viewers
            // of a sales live get the commodity summary and list instead.
            if (currentInfo != null && currentInfo.vid == AccountProvider.get().getCurrentVid()) {
                audienceEndStatisticLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLivingInfoClick(v);
                    }
                });
                audienceEndStatisticLayoutRightIcon.setVisibility(View.VISIBLE);

                //销售直播间
                if (HardwareDeviceHelper.isSalesLive(livingConfig) && mGetNativeLivingUrlRsp.statinfo.salesStatisticsInfo != null) {
                    // infoType 1 shows payment amount, payment count and payers. Any other type
                    // shows app-click figures and blanks the third row.
                    if (livingConfig.salesMetaInfo.infoType == 1) {
                        endSalesEndInfoLabelLine20Tv.setText(StringRes6.sales_pay_amount_label);
                        endSalesEndInfoValueLine20Tv.setText(WwUtil.getFormattedString(StringRes6.sales_pay_amount_value,
                                NumberFormatter.formatAmount((float) mGetNativeLivingUrlRsp.statinfo.salesStatisticsInfo.payAmount / 100)));

                        endSalesEndInfoLabelLine21Tv.setText(StringRes6.sales_pay_count_label);
                        endSalesEndInfoValueLine21Tv.setText(WwUtil.getFormattedString(StringRes6.sales_pay_count_value,
                                mGetNativeLivingUrlRsp.statinfo.salesStatisticsInfo.payCnt));

                        endSalesEndInfoLabelLine22Tv.setText(StringRes6.sales_pay_member_label);
                        endSalesEndInfoValueLine22Tv.setText(WwUtil.getFormattedString(StringRes6.people_count_value,
                                mGetNativeLivingUrlRsp.statinfo.salesStatisticsInfo.payMemCnt));
                    } else {
                        endSalesEndInfoLabelLine20Tv.setText(StringRes6.sales_app_click_label);
                        endSalesEndInfoValueLine20Tv.setText(WwUtil.getFormattedString(StringRes6.count_value,
                                mGetNativeLivingUrlRsp.statinfo.salesStatisticsInfo.appClickCnt));

                        endSalesEndInfoLabelLine21Tv.setText(StringRes6.sales_app_click_member_label);
                        endSalesEndInfoValueLine21Tv.setText(WwUtil.getFormattedString(StringRes6.people_count_value,
                                mGetNativeLivingUrlRsp.statinfo.salesStatisticsInfo.appClickMemCnt));

                        endSalesEndInfoLabelLine22Tv.setText("");
                        endSalesEndInfoValueLine22Tv.setText("");
                    }
                    mLiveSalesInfoLayout.setVisibility(View.VISIBLE);
                    mLiveSalesInfoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SS.reportWithArgs(79505701, "glive_goods_detail_click", livingConfig.livingId, "1");
                            LiveAppointmentUtil.instance.jumpToLiveSalesStat(LiveRoomAudienceActivity.this, LiveAudienceEngine.getInstance().getLivingInfo());
                        }
                    });
                } else {
                    mLiveSalesInfoLayout.setVisibility(View.GONE);
                }

                if (HardwareDeviceHelper.isSalesLive(livingConfig)
                        && mGetNativeLivingUrlRsp.statinfo.salesStatisticsInfo != null) {
                    endSalesEndShareInfoValueLine10Tv.setText(WwUtil.getFormattedString(StringRes6.people_count_value,
                            mGetNativeLivingUrlRsp.statinfo.salesStatisticsInfo.inviteShareMemCnt));
                    endSalesEndShareInfoValueLine11Tv.setText(WwUtil.getFormattedString(StringRes6.people_count_value,
                            mGetNativeLivingUrlRsp.statinfo.salesStatisticsInfo.sharedMemCnt));
                    endSalesEndShareInfoValueLine12Tv.setText(WwUtil.getFormattedString(StringRes6.count_value,
                            mGetNativeLivingUrlRsp.statinfo.salesStatisticsInfo.watchCntFromInvite));

                    mLiveSalesShareInfoLayout.setVisibility(View.VISIBLE);
                    mLiveSalesShareInfoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LiveAppointmentUtil.jumpToLiveInvitePage(LiveRoomAudienceActivity.this,
                                    LiveAudienceEngine.getInstance().getLivingInfo());
                        }
                    });
                }
            } else {
                if (HardwareDeviceHelper.isSalesLive(livingConfig)) {
                    mLiveSalesInfoLayout.setVisibility(View.GONE);

                    audienceSalesInfoSummaryTv.setText(WwUtil.getFormattedString(StringRes6.sales_commodity_summary,
                            livingConfig.salesMetaInfo.commodityCount));
                    audienceSalesListLayout.setVisibility(View.VISIBLE);
                    audienceSalesListLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            applyLivingConfig(LiveRoomAudienceActivity.this, livingConfig);
                        }
                    });
                }
            }
        }

        dismissLinkMicDialogs();
    }

    // 逐个转发链接消息，至少一次成功即回调成功
    public final void forwardLinkToContacts(IContactItem[] items, LinkMessageCallback callback, SendOptions sendOptions) {
        // Forwards one link message to each contact of type 1, with one forwardMessage call per
        // user. Null items, a null link message, no type-1 contacts, or no successful forward all
        // end in onFail. If forwardMessage throws, the callback still fires from finally before
        // the exception propagates.
        if (items == null) {
            if (callback != null) {
                callback.onFail();
            }
            return;
        }
        boolean ok = false;
        try {
            LinkMessageProto.LinkMessage linkMessage;
            if (callback != null) {
                linkMessage = callback.getLinkMessage();
            } else {
                // Without a callback a default message is built, and the send result goes nowhere.
                linkMessage = buildLinkMessage("", -1L);
            }
            if (linkMessage == null) {
                // Returning here still runs the finally block, so a non-null callback gets onFail
                // because nothing was sent.
                return;
            }

            final IMsgItem msg = MsgItemFactory.create();
            msg.setContentType(13);
            msg.setLinkMessages(linkMessage);

            final List<User> users = new ArrayList<>();
            for (IContactItem item : items) {
                if (item.getType() == 1) {
                    users.add(item.getUser());
                }
            }
            if (!WwUtil.isEmpty(users)) {
                for (User user : users) {
                    User[] forUser = {user};
                    final boolean success = MessageManager.get().forwardMessage(LiveRoomAudienceActivity.this, forUser, msg, sendOptions, null);
                    // forwardMessage runs before the OR, so every user is still sent to after one
                    // success. ok becomes true if any single forward succeeds.
                    ok = ok || success;
                }
                // The toast appears once whenever at least one type-1 contact was selected,
                // whether or not any forward succeeded.
                showShareSuccessToast();
            }
        } finally {
            if (callback != null) {
                if (ok) {
                    callback.onSuccess();
                } else {
                    callback.onFail();
                }
            }
        }
    }

    public final void showFloatWindow() {
        Logger2.log("LiveRoomAudienceActivity", "showFloatWindow: ", mPageMode);
        // Mode 1 never shows a floating window.
        if (mPageMode == 1) {
            return;
        }
        // The flag is set before the dialog activity starts, so a second call made while the check
        // runs does not start another one. When the check is already running, or live can start,
        // the window is shown directly.
        if (!LiveCheckUtil.canStartLive(this) && !LiveCheckUtil.liveCheckRunning) {
            LiveCheckUtil.liveCheckRunning = true;
            DialogActivityUtil.startWithCallback(new DialogActivityUtil.DialogShowCallback() {
                @Override
                public void onDialogShow(SuperActivity superActivity) {
                    LiveCheckUtil.prepareLiveCheck(superActivity);
                }
            });
        } else {
            showFloatWindow2();
        }
    }

    /**
     * Supplies the message to forward and receives the outcome. forwardLinkToContacts calls
     * exactly one of onSuccess or onFail on a non-null callback and never calls onCancel. A null
     * message counts as failure.
     */
    public interface LinkMessageCallback {
        void onSuccess();

        void onFail();

        void onCancel();

        LinkMessageProto.LinkMessage getLinkMessage();
    }
}
