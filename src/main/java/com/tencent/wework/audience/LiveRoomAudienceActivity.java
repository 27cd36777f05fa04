package com.tencent.wework.audience;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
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
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.observer.IGroupLiveServiceObserver;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.wework.multitalk.data.VoipLifecycle;
import com.tencent.wework.trtc.widget.barrage.BarrageLayout;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import unnamed.ActivityListener;
import unnamed.AnimRes;
import unnamed.BaseDialogUtil;
import unnamed.BigVideoStatusInfo;
import unnamed.BlockEventBus;
import unnamed.ColorCompat;
import unnamed.ColorRes5;
import unnamed.DialogListItem;
import unnamed.FeatureSwitch2;
import unnamed.LinkMicApplyPopup;
import unnamed.LiveAudienceEngine;
import unnamed.LiveActionListener;
import unnamed.LiveEventType;
import unnamed.LiveNotifyListener;
import unnamed.LiveRoomListener;
import unnamed.LiveSessionListener;
import unnamed.LiveStateListener;
import unnamed.LiveStateUtil;
import unnamed.Logger2;
import unnamed.SendOptions;
import unnamed.StringRes6;
import unnamed.StringUtil3;
import unnamed.ToastUtil2;

@SwipeBackAttribute(1)
public class LiveRoomAudienceActivity extends BaseBlockActvity implements LiveRoomListener,
        LiveStateListener.Callback,
        ITXLivePlayListener,
        TopBarView.OnButtonClickListener,
        LiveStateUtil.SignInStateListener,
        LiveSessionListener,
        LiveActionListener,
        ActivityListener.Callback,
        LiveNotifyListener {
    public static final float FLIP_DISTANCE = 40;
    public static final String KEY_CONVESATION_ID = "key_convesation_id";
    public static final String KEY_CONVESATION_TYPE = "key_convesation_type";
    private static final String TAG = "LiveRoomAudienceActivity";
    public static final String KEY_ROOM_ID = "room_id";

    public static final int PAGE_MODE_NORMAL = 0;
    public static final int PAGE_MODE_WARN = 1;
    public static final int PAGE_MODE_RESUME = 2;
    public static final int PAGE_MODE_AUDIENCE = 3;
    public static final int PAGE_MODE_END = 4;
    public static final int PAGE_MODE_NEW = 5;
    public static final int PAGE_MODE_PAUSE = 6;
    public static final int PAGE_MODE_NOT_OPEN = 7;
    public TopBarView mTopBarView;
    public AudienceRootRelativeLayout mMainLayout;
    public long roomId;
    public String roomName = "";
    private GroupliveCgi.GetLivingOnlineRsp mOnlineRsp;
    public TextView mSignTxt;
    public String sdkUserId;
    public String userId;
    private ViewGroup endLayout;
    public TextView mStateTxt;
    public TextView mNetworkTxt;
    public ViewGroup mToolBottomLayout;

    public LinkMicApplyPopup applyDialog;
    public ViewGroup audienceSalesListLayout;
    public TextView audienceSalesInfoSummaryTv;
    public TextView audienceSaleBubbleTipsTv;
    private TextView mEtFake;
    private int mCurrentSysUiConfig;
    private ImageView mBtnMore;
    private BarrageLayout mBarrageLayout;
    public ViewGroup mRoomToolLayout;
    private ImageView mSalesBtn;
    private TextView mSalesCountTv;
    public CommonItemView mCourseSignInRecord;
    public ViewGroup mEndCourseSignInRecordLayout;
    private EmojiInputLayout mEmojiInputRootView;
    private ConfigurableTextView endText;
    public ViewGroup linkMicLayout;
    public ImageView linkingMic;
    public ImageView linkingMicDisable;
    public ImageView linkMicTxt;
    public boolean firstScreenPortrait = true;
    /**
     * The topics this activity subscribes to by name. The finish topic is routed to onFinishTopic.
     */
    private static final String[] TOPICS = {
            "event_topic_enter_backgroud", "event_topic_cloud_live_online_info_changed", "EVENT_TOPIC_FINISH"
    };
    private boolean isMainUserNetworkDisconnect;
    private boolean isMyNetworkDisconnect;
    private boolean isNeedHandleCDNNetwork;
    private LiveAudienceCommentEditor mCommentEditor;
    private MessageItemTextView warningRuleTxt;
    private RelativeLayout mRoomCommentsClosedTips;
    private TextView mRoomCommentsClosedTipsInnerLabel;
    private EditText mPostEntry;
    private ViewGroup pauseLayout;
    private ImageView mCommentEntranceImg;
    private ViewGroup networkLayout;
    private TextView replyBtnFailed;
    private TextView replyBtnFailed_sub;
    private TextView replyBtnWait;
    private ViewGroup warnLayout;
    private TextView replyBtn;
    private TextView pauseTxt;
    private int mOrientation;
    /**
     * Held weakly so this activity never keeps the link-mic operation screen from being collected.
     */
    private WeakReference<Activity> linkMicOpActivity = null;
    public CloudLiveSalesWxappTipsView mSalesNewTipsView;
    private boolean shouldJustFinish = false;
    private TextView warningHintTxt;
    public LinkMicApplyPopup optionDialog;
    private ViewGroup noPermLayout;
    /**
     * Page mode is one of the PAGE_MODE_* values 0 to 7 and starts at PAGE_MODE_NORMAL.
     */
    public int mPageMode = PAGE_MODE_NORMAL;
    private ImageView audienceEndStatisticLayoutRightIcon;
    private ViewGroup audienceEndStatisticLayout;
    private TextView audienceEndLiveAudienceTxt;
    private TextView audienceEndLiveCommentTxt;
    private TextView audienceEndLiveDurationTxt;
    private TextView audienceEndLiveHostTxt;
    private TextView audienceEndLiveStartTxt;
    private TextView audienceEndLiveTitleTxt;
    public ViewGroup mLiveSalesInfoLayout;
    public ViewGroup mLiveSalesShareInfoLayout;
    public TextView endSalesEndInfoLabelLine20Tv;
    public TextView endSalesEndInfoLabelLine21Tv;
    public TextView endSalesEndInfoLabelLine22Tv;
    public TextView endSalesEndInfoValueLine20Tv;
    public TextView endSalesEndInfoValueLine21Tv;
    public TextView endSalesEndInfoValueLine22Tv;
    public TextView endSalesEndShareInfoValueLine10Tv;
    public TextView endSalesEndShareInfoValueLine11Tv;
    public TextView endSalesEndShareInfoValueLine12Tv;
    private TextView liveAudienceCountLabel;
    private TextView liveDurationTimeLabel;
    private TextView liveInfoLabel;
    public GroupliveCgi.LivingConfig livingConfig;
    private ActivityListener switchUtils;

    private static final String COMPLAINT_URL_FORMAT = "https://complain.example/admin/complain?roomid=%1$s&scene=6&ref=wx_user_card&remark=live";

    public interface LinkMessageCallback {
        LinkMessageProto.LinkMessage getLinkMessage();

        void onCancel();

        void onFail();

        void onSuccess();
    }

    private static final int ORIENTATION_0 = 0;
    private static final int ORIENTATION_90 = 90;
    private static final int ORIENTATION_180 = 180;
    /**
     * The 270-degree orientation is stored as -90, so comparisons against it must use -90, not
     * 270.
     */
    private static final int ORIENTATION_270 = -90;
    private boolean isNeedSwitchCdn = false;
    private boolean isFloatMode = false;
    private BroadcastReceiver mLockScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen events are ignored unless a link-mic session is active, so plain viewing is
            // not interrupted by locking the screen.
            if (!LiveAudienceEngine.getInstance().isLinkMicActive()) {
                return;
            }
            String action = intent.getAction();
            Logger2.info(LiveRoomAudienceActivity.TAG, "mLockScreenReceiver onEvent:  - " + action);
            // Screen on posts RESUME to the gift presenter; screen off leaves the live room.
            if (TextUtils.equals(action, Intent.ACTION_SCREEN_ON)) {
                // 亮屏
                getGiftPresenter(LiveRoomAudienceActivity.this).post(
                        LiveEventType.RESUME);
            } else if (TextUtils.equals(action, Intent.ACTION_SCREEN_OFF)) {
                // 锁屏
                leaveLiveRoom();
            }
        }
    };

    private VoipLifecycle voipLifecycle = new VoipLifecycle() {
        @Override
        public void onStateChanged(Event event) {
            // The base class handling and the log run for every event, including those ignored by
            // the link-mic guard below.
            super.onStateChanged(event);
            Logger2.info(TAG, "voipLifecycle onEvent:  - " + event.name());
            // Like the lock-screen receiver, this acts only while link mic is active.
            if (!LiveAudienceEngine.getInstance().isLinkMicActive()) {
                return;
            }
            if (event == Event.ON_STOP) {
                // 进入后台
                getAudiencePresenter(LiveRoomAudienceActivity.this).post(
                        LiveEventType.RESUME);
            } else if (event == Event.ON_START) {
                // 回到前台
                leaveLiveRoom();
            }
        }
    };

    private int linkMicNum = 0;
    private int lastMicDelay = 5;

    private boolean isSwipeToInvisible = false;
    private boolean isDisplayMyView = true;
    public long mConversationId = 0;
    public int mConversationType = 0;

    public boolean isRoleAnchor = false;
    public LiveStateUtil mLiveTimer = new LiveStateUtil();

    private boolean isFirstCommentRequest = true;
    private boolean mShowNormalKeyboard = false;
    private boolean mShowEmojiPanelKeyboard = false;

    private List<String> mLocalAddedComments = new ArrayList<String>();
    private boolean hasShowEnd = false;

    /**
     * Starts as an empty response rather than null, so fields read before the server answers are
     * accessed on a real object.
     */
    public GroupliveCgi.GetNativeLivingUrlRsp mGetNativeLivingUrlRsp = new GroupliveCgi.GetNativeLivingUrlRsp();

    private boolean isMicEnable = true;
    private boolean isHasBeenInvited = false;
    private boolean isForbiddenComments = false;

    // Result of reporting the mic status; on success the engine state is updated and the UI synced
    private void onReportMicStatusRsp(boolean open, boolean init, int errCode, String errMsg, GroupliveCgi.ReportMICStatusRsp response) {
        Logger2.info(TAG, "judgeRefreshMic: ", errCode, errMsg, response);
        if (errCode == 0) {
            LiveAudienceEngine.getInstance().setMicOn(open);
            LiveAudienceEngine.getInstance().setCameraOn(init);
            syncMicCameraState();
        }
    }

    private boolean shouldOnMicWhenSwitch2Trtc = false;

    /**
     * The Integer is unboxed on assignment, so a null count throws here.
     */
    private void onLinkMicNumChanged(Integer i) {
        linkMicNum = i;
        refreshBottomLayout();
    }

    private IGroupLiveServiceObserver liveServiceObserver = new IGroupLiveServiceObserver() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void OnGroupLiveMicPush(byte[] bytes) {
            // The raw payload is logged as hex before parsing, so a push that fails to parse still
            // leaves a trace.
            Logger2.info(TAG, "OnGroupLiveMicPush" + WwUtil.toHexString(bytes));

            // Any parse or handling exception is logged and swallowed here, so a malformed push
            // never escapes the observer. It also skips the two trailing log lines.
            try {
                GroupliveCgi.MICPushMessage tmp = GroupliveCgi.MICPushMessage.parseFrom(bytes);
                Logger2.info(TAG, "OnGroupLiveMicPush: " + tmp.pushType + " - " + sdkUserId);
                // Push types are dispatched by value. Types 2 and 3 act only when the pushed
                // sdkUserid equals this viewer's sdkUserId. Types 6 and 7 always post, and types 5
                // and above 8 fall through to handleLinkMicMenuAction.
                if (tmp.pushType == 1) {
                    setHasBeenInvited(LiveRoomAudienceActivity.this, true);
                    applyMicState(LiveRoomAudienceActivity.this, false);
                } else if (tmp.pushType == 2) {
                    // equals is called on the normalised pushed id, not on sdkUserId, so a null
                    // sdkUserId just fails the match instead of throwing.
                    if (StringUtil3.nonNullString(tmp.sdkUserid).equals(sdkUserId) && !FeatureSwitch2.isMicFeatureEnabled(false)) {
                        applyMicState(LiveRoomAudienceActivity.this, true);
                    }
                } else if (tmp.pushType == 3) {
                    if (StringUtil3.nonNullString(tmp.sdkUserid).equals(sdkUserId)) {
                        // Order matters here: refresh the mic user, stop the link mic, then clear
                        // the engine's micState and micAllowed, and only then show the toast.
                        LiveRoomAudienceActivity activity = LiveRoomAudienceActivity.this;
                        updateSdkUserId(activity, activity.sdkUserId);
                        stopLinkMic(LiveRoomAudienceActivity.this);
                        LiveAudienceEngine.getInstance().micState = 0;
                        LiveAudienceEngine.getInstance().micAllowed = false;
                        ToastUtil2.show(WwUtil.getFormatString(StringRes6.MIC_OWNER_FMT, StringUtil3.nonNullString(mGetNativeLivingUrlRsp.creatorProfile.name)), 0);
                    }
                } else if (tmp.pushType == 4) {
                    // When banned, the rule text is made INVISIBLE rather than GONE, so it keeps
                    // its layout space.
                    if (FeatureSwitch2.isMicBanned(false)) {
                        showMicHint(LiveRoomAudienceActivity.this, FeatureSwitch2.isMicEnabledByAdmin(false) ? WwUtil.getString(StringRes6.MIC_ENABLED_TIP) : WwUtil.getString(StringRes6.MIC_DISABLED_TIP));
                        getWarningRuleTxt(LiveRoomAudienceActivity.this).setVisibility(View.INVISIBLE);
                    } else {
                        showMicWarning(LiveRoomAudienceActivity.this, "", WwUtil.getString(StringRes6.MIC_CLOSE_HINT));
                        showMicHint(LiveRoomAudienceActivity.this, WwUtil.getString(StringRes6.MIC_SHOWN_HINT));
                        // setCompoundDrawableTintList exists only from API 23 (M), hence this
                        // check alongside the RequiresApi annotation on the method.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getWarningHintTxt(LiveRoomAudienceActivity.this).setCompoundDrawableTintList(ColorCompat.getColorStateList(WwUtil.appContext, ColorRes5.ICON_TINT));
                        }
                        getWarningRuleTxt(LiveRoomAudienceActivity.this).setText(WwUtil.getString(StringRes6.MIC_STATUS_TEXT));
                    }
                } else if (tmp.pushType == 6) {
                    // The log is guarded against a null micBigVideoInfo, but the post below is
                    // not, so the presenter can receive null info.
                    if (tmp.micBigVideoInfo != null)
                        Logger2.info(TAG, "###  OnGroupLiveMicPush: GroupliveCgi.BroadCaster_Invite_MicBigVideo ", StringUtil3.nonNullString(tmp.micBigVideoInfo.sdkUserid));
                    // 邀请连麦观众大画面显示
                    getPlayerPresenter(LiveRoomAudienceActivity.this).postWithData(LiveEventType.BIG_VIDEO, new BigVideoStatusInfo(tmp.micBigVideoInfo, 0));
                } else if (tmp.pushType == 7) {

                    // Same as type 6: only the log is null-guarded; MIC_BIG_VIDEO_SET is posted
                    // even when micBigVideoInfo is null.
                    if (tmp.micBigVideoInfo != null)
                        Logger2.info(TAG, "###  OnGroupLiveMicPush: GroupliveCgi.BroadCaster_Set_MicBigVideo ", StringUtil3.nonNullString(tmp.micBigVideoInfo.sdkUserid));
                    // 连麦大画面变更
                    getMicPresenter(LiveRoomAudienceActivity.this).postWithData(LiveEventType.MIC_BIG_VIDEO_SET, tmp.micBigVideoInfo);
                } else if (tmp.pushType == 8) {
                    // Sign-in data is posted only when present; a type-8 push without signinInfo
                    // is dropped.
                    if (tmp.signinInfo != null) {
                        getBarragePresenter(LiveRoomAudienceActivity.this).postWithData(LiveEventType.SIGN_IN, tmp.signinInfo);
                    }

                } else {
                    // 其它
                    handleLinkMicMenuAction(tmp.pushType);
                }
                Logger2.info(TAG, "receive push data ", tmp);
                Logger2.info(TAG, "sdkUserId ", sdkUserId);
            } catch (Exception e) {
                Logger2.error(TAG, e);
            }
        }

        @Override
        public void OnLiveBarConfigMayChange() {
        }

        @Override
        public void OnLiveStudentOnlineDataChange(byte[] bytes) {

        }
    };

    private boolean isFirstStat = true;

    /**
     * Bound to the main looper, so these handlers may touch views whatever thread posted the
     * message. Unknown what codes are ignored.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    refreshLiveStatus(LiveRoomAudienceActivity.this);
                    break;
                case 102:
                    // Code 102 refreshes the link-mic UI only while comments are allowed and the
                    // room has not been swiped invisible.
                    if (!getForbiddenComments(LiveRoomAudienceActivity.this) && !getSwipeToInvisible(LiveRoomAudienceActivity.this))
                        refreshLinkMicUi(LiveRoomAudienceActivity.this);
                    break;
                case 103:
                    requestCommentList();
                    break;
                case 104:
                    // Guards against the bubble view not being bound yet. GONE is applied only in
                    // onAnimationEnd, so the fade-out stays visible until it completes.
                    if (audienceSaleBubbleTipsTv != null) {
                        Animation disappearAnimation = AnimationUtils.loadAnimation(LiveRoomAudienceActivity.this, AnimRes.FADE_OUT);
                        disappearAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                audienceSaleBubbleTipsTv.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        audienceSaleBubbleTipsTv.startAnimation(disappearAnimation);
                    }
                    break;
                case 105:
                    pollMicStatus(LiveRoomAudienceActivity.this);
                    break;

                default:
                    break;
            }
        }
    };

    private int lastDelay = 5;

    private long currentShowCommodityId = 0;
    private long mCommentStartSeq = 0;
    private boolean isCommentRequesting = false;

    /**
     * These static setters return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static boolean setDisplayMyView(LiveRoomAudienceActivity activity, boolean isDisplayMyView) {
        activity.isDisplayMyView = isDisplayMyView;
        return isDisplayMyView;
    }

    public static TextView getWarningHintTxt(LiveRoomAudienceActivity activity) {
        return activity.warningHintTxt;
    }

    /**
     * Only the positive button acts, but every button dismisses the dialog. An already-joined
     * viewer toggles with the current mic state; otherwise a closed mic is reported with init
     * true.
     */
    private void onMicDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (LiveAudienceEngine.getInstance().hasJoinedMic()) {
                toggleMic(LiveAudienceEngine.getInstance().isMicOn(), true);
            } else {
                reportMicStatus(false, true);
            }
        }
        dialog.dismiss();
    }

    public static void accessRefreshRoomState(LiveRoomAudienceActivity activity) {
        activity.refreshRoomState();
    }

    /**
     * The reference is stored as given, so holding it does not keep the link-mic activity alive.
     */
    public static WeakReference setLinkMicOpActivity(LiveRoomAudienceActivity activity, WeakReference linkMicOpActivity) {
        activity.linkMicOpActivity = linkMicOpActivity;
        return linkMicOpActivity;
    }

    /**
     * The feature switch picks the action: when it is enabled the click hangs up, otherwise it
     * requests to join.
     */
    private void onLinkMicClick(View view) {
        if (FeatureSwitch2.isMicFeatureEnabled(false)) {
            hangUpMic();
        } else {
            requestLinkMic();
        }
    }

    public static void accessToggleMic(LiveRoomAudienceActivity activity, boolean open, boolean init) {
        activity.toggleMic(open, init);
    }

    public static void accessReportMicStatus(LiveRoomAudienceActivity activity, boolean open, boolean init) {
        activity.reportMicStatus(open, init);
    }

    // Debug menu: forwards the chosen live mode to the event bus
    private void onLiveModeSelected(DialogListItem item) {
        getBlockEventBus().postWithData(LiveEventType.LIVE_MODE_CHANGED, item.id);
    }

    public static void accessSetupWithContext(LiveRoomAudienceActivity activity, Context context) {
        activity.setupWithContext(context);
    }

    public static void accessUpdateMicStatus(LiveRoomAudienceActivity activity, GroupliveCgi.GetMICStatusRsp rsp) {
        activity.updateMicStatus(rsp);
    }

    /**
     * The list order differs from the ids. The entries carry ids 1, 2, 3 and then 0, and the id,
     * not the position, is what gets posted as the live mode.
     */
    private void onLiveModeClick(View view) {
        List<DialogListItem> list = new ArrayList<>();
        list.add(new DialogListItem("\u5c4f\u5e55\u5206\u4eab\u6a21\u5f0f", 1, 0));
        list.add(new DialogListItem("PPT\u6a21\u5f0f", 2, 0));
        list.add(new DialogListItem("PPT\u7b49\u5f85\u6a21\u5f0f", 3, 0));
        list.add(new DialogListItem("\u666e\u901a\u6a21\u5f0f", 0, 0));
        BaseDialogUtil.showListDialog(this, null, list, item -> onLiveModeSelected(item));
    }

    public static int getLastMicDelay(LiveRoomAudienceActivity activity) {
        return activity.lastMicDelay;
    }

    public static int setLastMicDelay(LiveRoomAudienceActivity activity, int lastMicDelay) {
        activity.lastMicDelay = lastMicDelay;
        return lastMicDelay;
    }

    /**
     * Both arguments are ignored and the topic is always reported as handled.
     */
    private boolean onFinishTopic(Intent intent, String topic) {
        onRoomFinish();
        return true;
    }

    public static BlockEventBus getEventBus(LiveRoomAudienceActivity activity) {
        return activity.getBlockEventBus();
    }

    /**
     * Despite its name, this only refreshes the mic user with the given id; it does not assign
     * sdkUserId.
     */
    public static void updateSdkUserId(LiveRoomAudienceActivity activity, String sdkUserId) {
        activity.refreshMicUser(sdkUserId);
    }

    private void onMoreClick(View view) {
        showMoreOptions();
    }

    public static TextView getAudienceEndLiveHostTxt(LiveRoomAudienceActivity activity) {
        return activity.audienceEndLiveHostTxt;
    }

    public static void accessApplyLivingConfig(LiveRoomAudienceActivity activity, GroupliveCgi.LivingConfig config) {
        activity.applyLivingConfig(config);
    }

    public static void accessSendLinkMessage(LiveRoomAudienceActivity activity, IContactItem[] items, LinkMessageCallback callback, SendOptions options, int type) {
        activity.sendLinkMessage(items, callback, options, type);
    }

    public static void refreshLiveStatus(LiveRoomAudienceActivity activity) {
        activity.updateLiveStatus();
    }

    private void onMoreEvent(Object data) {
        showMoreOptions();
    }

    public static boolean getForbiddenComments(LiveRoomAudienceActivity activity) {
        return activity.isForbiddenComments;
    }

    public static boolean setForbiddenComments(LiveRoomAudienceActivity activity, boolean isForbiddenComments) {
        activity.isForbiddenComments = isForbiddenComments;
        return isForbiddenComments;
    }

    public static void refreshLinkMicUi(LiveRoomAudienceActivity activity) {
        activity.updateLinkMicUi();
    }

    public static void pollMicStatus(LiveRoomAudienceActivity activity) {
        activity.requestMicStatus();
    }

    public static BlockEventBus obtainEventBus(LiveRoomAudienceActivity activity) {
        return activity.getBlockEventBus();
    }
}
