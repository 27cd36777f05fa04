package com.tencent.wework.audience;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tencent.pb.emoji.ui.EmojiInputLayout;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.wework.audience.views.AudienceRootRelativeLayout;
import com.tencent.wework.audience.views.LiveAudienceCommentEditor;
import com.tencent.wework.cloudlive.views.CloudLiveSalesWxappTipsView;
import com.tencent.wework.common.block.BaseBlockActvity;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.wework.trtc.widget.barrage.BarrageLayout;

import java.io.UnsupportedEncodingException;
import org.jetbrains.annotations.Nullable;
import unnamed.AudienceKeys;
import unnamed.AccountProvider;
import unnamed.ActivityListener;
import unnamed.BaseDialogUtil;
import unnamed.FeatureSwitch2;
import unnamed.IdRes3;
import unnamed.IntentExtrasReader;
import unnamed.LiveActionListener;
import unnamed.LiveAudienceEngine;
import unnamed.LiveNotifyListener;
import unnamed.LiveRoomListener;
import unnamed.LiveSessionListener;
import unnamed.LiveStateListener;
import unnamed.LiveStateUtil;
import unnamed.Logger2;
import unnamed.StringRes6;
import unnamed.StringUtil3;
import unnamed.ColorRes5;

/**
 * Audience-side live room screen. It registers itself for player, room, session, state, timer,
 * action and notify callbacks, so one instance receives every event for the room it joined.
 */
@SwipeBackAttribute(1)
public class LiveRoomAudienceActivity extends BaseBlockActvity implements LiveRoomListener,
        LiveStateListener.Callback,
        ITXLivePlayListener,
        TopBarView.OnButtonClickListener,
        LiveStateUtil.TimerListener,
        LiveSessionListener,
        LiveActionListener,
        ActivityListener.Callback,
        LiveNotifyListener {
    // ui
    public int mPageMode = 0;
    private ViewGroup warnLayout;
    private ViewGroup endLayout;
    private ViewGroup pauseLayout;
    private ViewGroup networkLayout;
    private ViewGroup noPermLayout;
    private TextView warningHintTxt;
    private MessageItemTextView warningRuleTxt;
    private TextView pauseTxt;
    private ConfigurableTextView endText;
    private TextView liveInfoLabel;

    private TextView audienceEndLiveTitleTxt;
    private TextView audienceEndLiveHostTxt;
    private TextView audienceEndLiveStartTxt;

    private TextView audienceEndLiveDurationTxt;
    private TextView audienceEndLiveAudienceTxt;
    private TextView audienceEndLiveCommentTxt;
    private ViewGroup audienceEndStatisticLayout;
    private ImageView audienceEndStatisticLayoutRightIcon;

    private TextView liveDurationTimeLabel;
    private TextView liveAudienceCountLabel;

    // sales list layout begin
    public ViewGroup audienceSalesListLayout;
    public TextView audienceSalesInfoSummaryTv;
    private TextView mSalesCountTv;

    public ViewGroup mLiveSalesShareInfoLayout;

    public ViewGroup mLiveSalesInfoLayout;

    public TextView endSalesEndInfoLabelLine20Tv;
    public TextView endSalesEndInfoLabelLine21Tv;
    public TextView endSalesEndInfoLabelLine22Tv;

    public TextView endSalesEndInfoValueLine20Tv;
    public TextView endSalesEndInfoValueLine21Tv;
    public TextView endSalesEndInfoValueLine22Tv;

    public TextView endSalesEndShareInfoValueLine10Tv;
    public TextView endSalesEndShareInfoValueLine11Tv;
    public TextView endSalesEndShareInfoValueLine12Tv;

    public ViewGroup mEndCourseSignInRecordLayout;
    public CommonItemView mCourseSignInRecord;

    private TextView replyBtn;
    private TextView replyBtnWait;
    private TextView replyBtnFailed;
    private TextView replyBtnFailed_sub;

    public ImageView linkMicTxt;

    public ViewGroup linkMicLayout;
    public ImageView linkingMic;
    public ImageView linkingMicDisable;
    public ViewGroup mToolBottomLayout;

    // audience info
    public String userId;
    public long roomId;
    public boolean isRoleAnchor = false;

    private EmojiInputLayout mEmojiInputRootView;
    public ViewGroup mRoomToolLayout;
    public TopBarView mTopBarView;
    private EditText mPostEntry;
    private ImageView mBtnMore;
    private ImageView mSalesBtn;

    private RelativeLayout mRoomCommentsClosedTips;
    private TextView mRoomCommentsClosedTipsInnerLabel;
    public AudienceRootRelativeLayout mMainLayout;

    private BarrageLayout mBarrageLayout;
    private ImageView mCommentEntranceImg;
    private TextView mEtFake;
    private LiveAudienceCommentEditor mCommentEditor;

    public TextView audienceSaleBubbleTipsTv;

    public TextView mNetworkTxt;
    public TextView mStateTxt;
    public TextView mSignTxt;

    public CloudLiveSalesWxappTipsView mSalesNewTipsView;

    /**
     * Stays 0 until assigned. It must be set before initViews and initLiveSdk, because both read
     * it once and pass it on.
     */
    public long mConversationId = 0;

    private GroupliveCgi.GetLivingOnlineRsp mOnlineRsp;
    /**
     * Starts as an empty response, so the object itself is never null before the first reply
     * arrives.
     */
    public GroupliveCgi.GetNativeLivingUrlRsp mGetNativeLivingUrlRsp = new GroupliveCgi.GetNativeLivingUrlRsp();

    /**
     * These two flags together decide the keyboard state. The input counts as raised while either
     * the soft keyboard or the emoji panel is showing.
     */
    private boolean mShowNormalKeyboard = false;
    private boolean mShowEmojiPanelKeyboard = false;
    private boolean hasShowEnd = false;

    /**
     * Set by the swipe handlers. It keeps updateLiveInfoText from making the labels visible again
     * while the user has swiped them away.
     */
    private boolean isSwipeToInvisible = false;

    public final void initViews() {
        mStateTxt = (TextView) this.findViewById(IdRes3.state_txt);
        mSignTxt = (TextView) this.findViewById(IdRes3.sign_txt);
        mNetworkTxt = (TextView) this.findViewById(IdRes3.network_txt);
        mEmojiInputRootView = (EmojiInputLayout) findViewById(IdRes3.emoji_input_root);
        mRoomToolLayout = (ViewGroup) this.findViewById(IdRes3.room_tool_layout);
        this.mToolBottomLayout = (ViewGroup) findViewById(IdRes3.tool_bottom_layout);
        mTopBarView = (TopBarView) findViewById(IdRes3.top_bar);

        mPostEntry = (EditText) findViewById(IdRes3.post_entry);
        mCommentEditor = (LiveAudienceCommentEditor) findViewById(IdRes3.comment_editor);
        mBtnMore = (ImageView) findViewById(IdRes3.btn_more);
        mSalesBtn = (ImageView) findViewById(IdRes3.sales_btn);
        mSalesCountTv = (TextView) findViewById(IdRes3.sales_count_tv);

        mSalesNewTipsView = findViewById(IdRes3.sales_new_tips_view);

        mRoomCommentsClosedTips = findViewById(IdRes3.room_comments_closed_tips);
        mRoomCommentsClosedTipsInnerLabel = findViewById(IdRes3.room_comments_closed_tips_inner_label);

        mMainLayout = (AudienceRootRelativeLayout) findViewById(IdRes3.main_layout);

        mBarrageLayout = (BarrageLayout) findViewById(IdRes3.barrage_layout);
        // Reads mConversationId at this moment. A value assigned after initViews does not reach
        // the barrage layout.
        mBarrageLayout.setConversationId(mConversationId);

        audienceSaleBubbleTipsTv = (TextView) findViewById(IdRes3.audience_sale_bubble_tips_tv);

        warnLayout = (ViewGroup) this.findViewById(IdRes3.warn_layout);
        endLayout = (ViewGroup) this.findViewById(IdRes3.end_layout);
        pauseLayout = (ViewGroup) this.findViewById(IdRes3.pause_layout);

        networkLayout = (ViewGroup) this.findViewById(IdRes3.network_layout);
        noPermLayout = (ViewGroup) this.findViewById(IdRes3.no_perm_layout);

        warningHintTxt = (TextView) this.findViewById(IdRes3.warning_hint_txt);
        warningRuleTxt = (MessageItemTextView) this.findViewById(IdRes3.warning_rule_txt);
        pauseTxt = (TextView) this.findViewById(IdRes3.pause_txt);
        endText = (ConfigurableTextView) this.findViewById(IdRes3.end_text);

        liveInfoLabel = (TextView) this.findViewById(IdRes3.live_info_label);

        liveDurationTimeLabel = (TextView) this.findViewById(IdRes3.live_duration_time_label);
        liveAudienceCountLabel = (TextView) this.findViewById(IdRes3.live_audience_count_label);

        audienceEndLiveTitleTxt = (TextView) this.findViewById(IdRes3.audience_end_live_title_txt);
        audienceEndLiveHostTxt = (TextView) this.findViewById(IdRes3.audience_end_live_host_txt);
        audienceEndLiveStartTxt = (TextView) this.findViewById(IdRes3.audience_end_live_start_txt);

        audienceEndLiveDurationTxt = (TextView) this.findViewById(IdRes3.audience_end_live_duration_txt);
        audienceEndLiveAudienceTxt = (TextView) this.findViewById(IdRes3.audience_end_live_audience_txt);
        audienceEndLiveCommentTxt = (TextView) this.findViewById(IdRes3.audience_end_live_comment_txt);

        audienceEndStatisticLayout = (ViewGroup) findViewById(IdRes3.audience_end_statistic_layout);
        audienceEndStatisticLayoutRightIcon = (ImageView) findViewById(IdRes3.audience_end_statistic_layout_right_icon);

        mLiveSalesInfoLayout = findViewById(IdRes3.live_sales_info_layout);

        mLiveSalesShareInfoLayout = findViewById(IdRes3.live_sales_share_info_layout);

        mEndCourseSignInRecordLayout = findViewById(IdRes3.end_course_sign_in_record_layout);

        mCourseSignInRecord = findViewById(IdRes3.course_sign_in_record);

        endSalesEndInfoLabelLine20Tv = findViewById(IdRes3.end_sales_end_info_label_line20_tv);
        endSalesEndInfoValueLine20Tv = findViewById(IdRes3.end_sales_end_info_value_line20_tv);

        endSalesEndInfoLabelLine21Tv = findViewById(IdRes3.end_sales_end_info_label_line21_tv);
        endSalesEndInfoValueLine21Tv = findViewById(IdRes3.end_sales_end_info_value_line21_tv);

        endSalesEndInfoLabelLine22Tv = findViewById(IdRes3.end_sales_end_info_label_line22_tv);
        endSalesEndInfoValueLine22Tv = findViewById(IdRes3.end_sales_end_info_value_line22_tv);

        endSalesEndShareInfoValueLine10Tv = findViewById(IdRes3.end_sales_end_share_info_value_line10_tv);
        endSalesEndShareInfoValueLine11Tv = findViewById(IdRes3.end_sales_end_share_info_value_line11_tv);
        endSalesEndShareInfoValueLine12Tv = findViewById(IdRes3.end_sales_end_share_info_value_line12_tv);

        audienceSalesListLayout = (ViewGroup) findViewById(IdRes3.audience_sales_list_layout);
        audienceSalesInfoSummaryTv = findViewById(IdRes3.audience_sales_info_summary_tv);

        replyBtn = (TextView) findViewById(IdRes3.reply_btn);
        replyBtnWait = (TextView) findViewById(IdRes3.reply_btn_wait);
        replyBtnFailed = (TextView) findViewById(IdRes3.reply_btn_failed);
        replyBtnFailed_sub = (TextView) findViewById(IdRes3.reply_btn_failed_sub);
        linkMicTxt = (ImageView) findViewById(IdRes3.link_mic_txt);
        mCommentEntranceImg = this.findViewById(IdRes3.comment_entrance_img);

        warningRuleTxt.setAutoLinkMaskCompat(256);
        warningRuleTxt.setLinkColor(WwUtil.getColor(ColorRes5.warning_rule_link_color), 0);
        warningRuleTxt.setText(WwUtil.getString(StringRes6.warning_rule_prefix)
                + IntentExtrasReader.formatLink(WwUtil.getString(StringRes6.warning_rule_link)));
        // Taps on links inside the rule text go to handleIntent instead of the default link
        // handling.
        warningRuleTxt.setOnMessageIntentSpanLisener((intent, text) -> handleIntent(intent, text));

        linkMicLayout = findViewById(IdRes3.link_mic_layout);
        linkingMicDisable = findViewById(IdRes3.linking_mic_disable);
        linkingMicDisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveRoomAudienceActivity.onLinkMicDisableClick(LiveRoomAudienceActivity.this);
            }
        });
        linkingMic = findViewById(IdRes3.linking_mic);
        linkingMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMicPermission();
            }
        });
        linkMicLayout.setOnClickListener(this::onRefreshClick);

        // These helpers use views looked up above, so they must stay after every findViewById
        // call. initCommentEditor also needs mPostEntry, mCommentEditor and mEmojiInputRootView to
        // be set already.
        this.initTopBar();
        this.initCommentEditor();
        this.initMoreButton();
        this.updateSalesEntry();
        this.refreshShareButton();
        this.refreshBottomLayout();
        this.applyOrientationConfig();
        this.initDebugButton();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initSwipeListener(){
        mMainLayout.setSwipeListener(new AudienceRootRelativeLayout.SwipeListener() {
            @Override
            public boolean canSwipe(MotionEvent event) {
                // Touch coordinates are truncated to int before the hit test. If the poll bounds
                // come back empty, contains is false and every swipe is allowed.
                final float x = event.getX();
                final float y = event.getY();

                final Rect rect = new Rect();
                getPollPresenter(LiveRoomAudienceActivity.this).getViewBounds(AudienceKeys.POLL_AREA_KEY, rect);
                // swipes that start inside the poll area are not handled
                return !rect.contains((int) x, (int) y);
            }

            @Override
            public void onFlipLeft() {
                if (mPageMode == 3 || mPageMode == 2) {
                    Logger2.d("LiveRoomAudienceActivity", "flip left");
                    // 左滑显示UI

                    mSignTxt.setVisibility(View.VISIBLE);
                    mStateTxt.setVisibility(View.VISIBLE);
                    mToolBottomLayout.setVisibility(View.VISIBLE);
                    LiveRoomAudienceActivity.restoreSwipedViews(LiveRoomAudienceActivity.this);
                    getBarrageLayout(LiveRoomAudienceActivity.this).setVisibility(View.VISIBLE);
                    // 显示标题栏各按钮
                    mTopBarView.getButton(1).setVisibility(View.VISIBLE);
                    mTopBarView.getButton(16).setVisibility(View.VISIBLE);
                    mTopBarView.getButton(2).setVisibility(View.VISIBLE);
                    mTopBarView.getButton(8).setVisibility(View.VISIBLE);
                    // Clearing the flag lets later online-count refreshes show the labels again.
                    setSwipeToInvisible(LiveRoomAudienceActivity.this, false);
                }
            }

            @Override
            public void onFlipRight() {
                if (mPageMode == 3 || mPageMode == 2) {
                    Logger2.d("LiveRoomAudienceActivity", "flip right");
                    mSignTxt.setVisibility(View.GONE);
                    mStateTxt.setVisibility(View.GONE);
                    mToolBottomLayout.setVisibility(View.GONE);
                    getBarrageLayout(LiveRoomAudienceActivity.this).setVisibility(View.GONE);
                    // 屏幕右滑隐藏UI
                    mSalesNewTipsView.setVisibility(View.GONE);
                    mTopBarView.getButton(1).setVisibility(View.GONE);
                    mTopBarView.getButton(16).setVisibility(View.GONE);
                    mTopBarView.getButton(2).setVisibility(View.GONE);
                    mTopBarView.getButton(8).setVisibility(View.GONE);
                    // While this is true, updateLiveInfoText leaves the labels hidden even when
                    // new counts arrive.
                    setSwipeToInvisible(LiveRoomAudienceActivity.this, true);
                }
            }

            @Override
            public void onTouchUp(float x, float y) {
                if (mPageMode == 3 || mPageMode == 2) {
                    Logger2.d("LiveRoomAudienceActivity", "touch up");
                    getEmojiInputRootView(LiveRoomAudienceActivity.this).hideKeyboard();
                    dispatchKeyboardRise(LiveRoomAudienceActivity.this, false);
                    // Copies the unsent draft into the placeholder so the text stays visible after
                    // the keyboard closes.
                    getEtFake(LiveRoomAudienceActivity.this).setText(
                            getCommentEditor(LiveRoomAudienceActivity.this).getInput());
                }
            }
        });
    }

    /**
     * Only the positive button is given a label. The listener dismisses the dialog just for
     * BUTTON_POSITIVE.
     */
    public final void showConfirmDialog() {
        BaseDialogUtil.showDialog(this, "",
                WwUtil.getString(StringRes6.confirm_dialog_message),
                WwUtil.getString(StringRes6.confirm_dialog_ok), null, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Called after either keyboard flag changes. The draft is synced into mEtFake only when both
     * the soft keyboard and the emoji panel are hidden.
     */
    public final void onKeyboardToggle() {
        if (this.mShowEmojiPanelKeyboard || this.mShowNormalKeyboard) {
            onKeyboardRise(true);
        } else {
            onKeyboardRise(false);
            mEtFake.setText(mCommentEditor.getInput());
        }
    }

    @Override
    public void onRecvSEIMsg(final String szMsg, byte[] data) {
        Logger2.log("LiveRoomAudienceActivity", "onRecvSEIMsg: " + szMsg + " - " + WwUtil.bytesToString(data));
        if (data != null && data.length > 0) {
            String msg = "";
            try {
                msg = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Logger2.log("LiveRoomAudienceActivity", "onRecvSEIMsg: 收到" + szMsg + "的消息：" + msg);
        }
    }

    /**
     * userId, isRoleAnchor and mConversationId must be filled before this runs. The conversation
     * is bound after joining the room, and it is bound with 0 if the id was never set.
     */
    public void initLiveSdk() {
        LiveAudienceEngine.getInstance().joinRoom(this, userId, isRoleAnchor, this, this);
        // 绑定会话
        LiveAudienceEngine.getInstance().bindConversation(mConversationId);
    }

    public final void openComplaintPage() {
        // 打开投诉页
        String url = "https://work.example/admin/app_complain?roomid=%1$s&scene=6&ref=user_card&remark=live";
        WwUtil.openWebUrl(url, roomId);
    }

    /**
     * Does nothing while the UI is swiped away. Otherwise it needs mOnlineRsp and
     * mGetNativeLivingUrlRsp.creatorProfile to be set.
     */
    public final void updateLiveInfoText() {
        if (!isSwipeToInvisible) {
            mSignTxt.setVisibility(View.VISIBLE);
            // Cumulative mode shows accumulativeCount, and any other mode shows the current total.
            // For example, with total 12 and accumulativeCount 40, the label shows 40 only in
            // cumulative mode.
            if (LiveAudienceEngine.getInstance().isCumulativeMode()) {
                mSignTxt.setText(WwUtil.formatString(StringRes6.accumulative_audience_count, mOnlineRsp.accumulativeCount));
            } else {
                mSignTxt.setText(WwUtil.formatString(StringRes6.online_audience_count, mOnlineRsp.total));
            }
            mStateTxt.setVisibility(View.VISIBLE);
            // The first enabled switch wins. isEnabled takes precedence over isEnabledAlt, and the
            // default hint is used only when both are off.
            if (FeatureSwitch2.isEnabled(false)) {
                mStateTxt.setText(WwUtil.formatString(StringRes6.state_hint_switch_on, StringUtil3.safeString(mGetNativeLivingUrlRsp.creatorProfile.name)));
            } else if (FeatureSwitch2.isEnabledAlt(false)) {
                mStateTxt.setText(WwUtil.formatString(StringRes6.state_hint_alt_on, StringUtil3.safeString(mGetNativeLivingUrlRsp.creatorProfile.name)));
            } else {
                mStateTxt.setText(WwUtil.formatString(StringRes6.state_hint_default, StringUtil3.safeString(mGetNativeLivingUrlRsp.creatorProfile.name)));
            }
        }
    }

    @Override
    public void onLiveError(int errCode, String errMsg, Bundle extraInfo) {
        // The progress indicator is dismissed before the error is reported and handled. hasShowEnd
        // is forwarded so the engine's handling can take the end screen state into account.
        dismissProgress();
        GroupLiveService.getGroupLiveService().ReportLiveSDKError(false, errCode);
        LiveAudienceEngine.getInstance().handleError(errCode, errMsg, extraInfo, LiveRoomAudienceActivity.this, LiveRoomAudienceActivity.this.hasShowEnd);
    }

    /**
     * mPostEntry is always hidden. Exactly one of the image entrance and the fake text field is
     * visible, chosen by the same switch that picks the state hint. Both open the same comment
     * input.
     */
    public final void initCommentEditor() {
        mEtFake = (TextView) findViewById(IdRes3.et_fake);
        mPostEntry.setVisibility(View.GONE);
        if (FeatureSwitch2.isEnabled(false)) {
            mCommentEntranceImg.setVisibility(View.VISIBLE);
            mEtFake.setVisibility(View.GONE);
        } else {
            mCommentEntranceImg.setVisibility(View.GONE);
            mEtFake.setVisibility(View.VISIBLE);
        }
        mEtFake.setHintTextColor(WwUtil.getColor(ColorRes5.comment_hint_color));
        mEtFake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentInput(LiveRoomAudienceActivity.this);
            }
        });
        mCommentEntranceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentInput(LiveRoomAudienceActivity.this);
            }
        });

        this.mCommentEditor.setEditorListener(new LiveAudienceCommentEditor.EditorListener() {
            @Override
            public void onSend(@Nullable CharSequence text) {
                Logger2.log("LiveRoomAudienceActivity", "requireCompose", text);
                sendComment(LiveRoomAudienceActivity.this, text);
                getEmojiInputRootView(LiveRoomAudienceActivity.this).hideKeyboard();
                getEmojiInputRootView(LiveRoomAudienceActivity.this).hideEmojiPanel();
                dispatchKeyboardRise(LiveRoomAudienceActivity.this, false);
            }

            @Override
            public void onToolbarClick(@Nullable EditText editor, boolean sendEnable) {
            }
        });

        // Emoji picks are written into the comment editor's own EditText, so sending reads a
        // single source.
        mEmojiInputRootView.setInputText(this.mCommentEditor.getEditor());
        mEmojiInputRootView.setKeyBordListener(new EmojiInputLayout.KeyboardListener() {
            @Override
            public void onSoftInputStateChange(boolean isShow) {
                Logger2.log("LiveRoomAudienceActivity", "onSoftInputStateChange: ", isShow);
                setShowNormalKeyboard(LiveRoomAudienceActivity.this, isShow);
                dispatchKeyboardToggle(LiveRoomAudienceActivity.this);
            }

            @Override
            public void onEmojiInputStateChange(boolean isShow) {
                Logger2.log("LiveRoomAudienceActivity", "onEmojiInputStateChange: ", isShow);
                setShowEmojiPanelKeyboard(LiveRoomAudienceActivity.this, isShow);
                dispatchKeyboardToggle(LiveRoomAudienceActivity.this);
                // emoji打开时候不抢占输入焦点
                if (!isShowEmojiPanelKeyboard(LiveRoomAudienceActivity.this)) {
                    getCommentEditor(LiveRoomAudienceActivity.this).getEditor().requestFocus();
                }
            }
        });
    }

    /**
     * The closed state is checked for the current account's vid. When comments are closed the
     * whole barrage is hidden; otherwise only blocked items are removed.
     */
    public final void refreshOnlineInfo() {
        if (LiveAudienceEngine.getInstance().isCommentsClosed(AccountProvider.getInstance().getCurrentVid())) {
            mBarrageLayout.setBarrageLayoutGone();
        } else {
            mBarrageLayout.removeBlockedItems();
        }
    }

    public final void refreshOrientationLayout() {
        updateEmojiInputMargin(this.isScreenPortrait());
    }

    /**
     * A fresh Configuration carries only the orientation derived from isScreenPortrait. Listeners
     * under ORIENTATION_KEY should read nothing else from it.
     */
    public final void applyOrientationConfig() {
        Configuration cfg = new Configuration();
        if (this.isScreenPortrait()) {
            cfg.orientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            cfg.orientation = Configuration.ORIENTATION_LANDSCAPE;
        }
        getWhiteBoard().applyConfiguration(AudienceKeys.ORIENTATION_KEY, cfg);
    }
}
