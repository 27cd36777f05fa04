/*
 * Runs the viewer's screen of a live room. It loads the room info from the group-live service,
 * enters either a CDN stream or a real-time room (enterTrtcRoom), and then keeps the online state,
 * the comment list and the mic status current through delayed messages on mHandler. Shared state
 * sits in the LiveAudienceEngine singleton and in mGetNativeLivingUrlRsp and mOnlineRsp, and most
 * changes reach the page's blocks as keys posted on the white board. Mic pushes arrive through
 * liveServiceObserver, while the viewer's own mic actions go out as AskMIC or ReportMicVideoStatus
 * calls. mPageMode switches between the live view and the warning, pause, no-network,
 * no-permission and end pages, each of which hides the tool layout and shows its own layout.
 * onCreate reads the intent before super.onCreate and starts the session before it finds the views
 * and loads the room; onDestroy undoes the registrations.
 */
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
import unnamed.ConstKeys;
import unnamed.Environment2;
import unnamed.ColorCompat;
import unnamed.ColorRes5;
import unnamed.DialogListItem;
import unnamed.FeatureSwitch2;
import unnamed.LinkMicApplyPopup;
import unnamed.LiveAudienceEngine;
import unnamed.LiveEventType;
import unnamed.LiveActionListener;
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.msg.api.IMsgItem;
import unnamed.HardwareDeviceHelper;
import unnamed.LiveAppointmentUtil;
import unnamed.MessageManager;
import unnamed.MessageIntentSpanListener;
import unnamed.StringUtils3;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.foundation.callback.IFuLiDataCallback;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.weworklocal.foundation.callback.IUploadImageCallback;
import java.io.UnsupportedEncodingException;
import unnamed.ViewUtil;
import unnamed.DrawableRes5;
import unnamed.LocaleUtil2;
import unnamed.LiveCommonHelper;
import unnamed.AccountProvider;
import unnamed.TrtcConfig;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.widget.Toast;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.wework.statistics.SS;
import unnamed.ThreadUtil;
import unnamed.LiveCategoryText;
import unnamed.NetworkQualityModel;
import android.graphics.drawable.Drawable;
import com.tencent.wework.common.controller.DialogActivityUtil;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.trtc.utils.LiveCheckUtil;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.model.User;
import java.util.Locale;
import unnamed.BaseDialogUtil;
import unnamed.StringRes3;
import unnamed.DateUtil3;
import unnamed.EnterpriseMgrProvider;
import unnamed.MsgItemFactory;
import unnamed.NumberFormatter;
import unnamed.QyDiskProvider;
import unnamed.ButtonDrawables;
import unnamed.UserManagerProvider;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.trtc.miccontrolop.GeneralLiveAudienceSpeechingActivity;
import com.tencent.wework.trtc.miccontrolop.SmallClassAudienceOperationActivity;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import org.jetbrains.annotations.NotNull;
import unnamed.ConversationItem2;
import unnamed.PermissionHelper;
import unnamed.LiveParamUtil;
import unnamed.DefaultBase;
import unnamed.LayoutRes5;
import unnamed.AppConfig;
import unnamed.FloatLiveWindowManager;
import unnamed.LiveVideoEngine;
import unnamed.LiveRoomAudienceBlock;
import unnamed.ActivityOperationHandler;
import unnamed.ConversationManager2;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.trtc.viewmodel.LiveSignInViewModel;
import unnamed.DimenRes;
import unnamed.WebNavigator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import org.jetbrains.annotations.Nullable;
import unnamed.IdRes3;
import unnamed.IntentExtrasReader;
import android.graphics.Color;
import android.widget.Button;
import android.widget.FrameLayout;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.trtc.TRTCStatistics;
import com.tencent.wework.trtc.miccontrolop.LiveMoreOperationActivity;
import unnamed.FloatHintManager;
import unnamed.AudioStateEvent;
import unnamed.ContactSelectCallback3;
import unnamed.ContactSelectRouter;
import unnamed.ViewIdRes;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.wecomponent.MK;
import com.tencent.wework.foundation.model.pb.Externalpay;
import com.tencent.wework.foundation.model.pb.Gap;
import com.tencent.wework.foundation.model.pb.ProductAlbum;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.trtc.CloudLiveSalesListActivity;
import com.tencent.wework.trtc.TRTCShareActivity;
import com.tencent.wework.trtc.sdkadapter.feature.PkConfig;
import unnamed.VideoChangeModel;
import unnamed.VolumeModel;
import unnamed.ProductAlbumNavigator;

/**
 * Receives callbacks from the live engine, the player (ITXLivePlayListener), the top bar, the
 * timer and the orientation helper. Nearly every event of the viewing session therefore lands on
 * this one activity, which turns it into a page-mode change or a white-board post for the block
 * that getBlock creates.
 */
@SwipeBackAttribute(1)
public class LiveRoomAudienceActivity extends BaseBlockActvity implements LiveRoomListener,
        LiveStateListener.Callback,
        ITXLivePlayListener,
        TopBarView.OnButtonClickListener,
        LiveStateUtil.SignInStateListener,
        LiveSessionListener,
        LiveActionListener,
        LiveNotifyListener, LiveStateUtil.TimerListener, LiveStateListener.StateCallback, ActivityListener.OrientationListener {
    public static final float FLIP_DISTANCE = 40;
    /**
     * Intent extra keys. initPreLaunch reads the extras through literal strings equal to these
     * values rather than through the constants, so changing a value here does not change what is
     * read.
     */
    public static final String KEY_CONVESATION_ID = "key_convesation_id";
    public static final String KEY_CONVESATION_TYPE = "key_convesation_type";
    private static final String TAG = "LiveRoomAudienceActivity";
    public static final String KEY_ROOM_ID = "room_id";

    /**
     * Page modes stored in mPageMode, which the code compares with bare numbers. 3 is set by
     * onCreate and by a poll that finds the room live, 1 by the warning page, 4 by the end page
     * and the no-network page, 6 by the pause page and 7 by the no-permission page. Swipes and the
     * tool layout react only in modes 2 and 3, and the background float window opens only in modes
     * 0, 2 and 3.
     */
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
    /**
     * Online-poll response from the previous round. checkLivingOnlineInfo2 compares it with the
     * new one to detect a lifted comment ban, then replaces it. It is null until the first
     * successful poll, and updateLiveInfoText runs only after that assignment.
     */
    private GroupliveCgi.GetLivingOnlineRsp mOnlineRsp;
    public TextView mSignTxt;
    /**
     * sdkUserId is the viewer's id in the real-time room, copied from sigId in applyEnterRoomInfo;
     * the push handlers compare pushed ids with it. userId is the account vid as text, set in
     * initPreLaunch and passed to startLiveSession.
     */
    public String sdkUserId;
    public String userId;
    private ViewGroup endLayout;
    public TextView mStateTxt;
    public TextView mNetworkTxt;
    public ViewGroup mToolBottomLayout;

    /**
     * applyDialog holds the latest invite, grant or ask popup. dismissLinkMicDialogs and
     * adjustLayoutForConfig act on whichever of applyDialog and optionDialog is non-null.
     */
    public LinkMicApplyPopup applyDialog;
    public ViewGroup audienceSalesListLayout;
    public TextView audienceSalesInfoSummaryTv;
    /**
     * Sales bubble that requestCommentList fills, shakes and shows, and that handler message 104
     * fades out.
     */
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
    /**
     * Orientation recorded by turnOnMic. Both turnOnMic and applyEnterRoomInfo pass it when
     * converting the audience encode parameters.
     */
    public boolean firstScreenPortrait = true;
    /**
     * Topics subscribed in onCreate and unsubscribed in onDestroy. onTPFEvent branches on these
     * exact strings, so the two must stay in step.
     */
    private static final String[] TOPICS = {
            "event_topic_enter_backgroud", "event_topic_cloud_live_online_info_changed", "EVENT_TOPIC_FINISH"
    };
    /**
     * Network flags read by updateNetworkHint. The main-user flag comes from onStatistics and the
     * own flag from onConnectionLost and onNetworkReconnected. The CDN flag turns on at the first
     * PLAY_EVT_PLAY_BEGIN, so buffering hints appear only after playback has started once.
     */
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
     * Weak reference to the open mic-operation screen, set from the option screens' onNoArgs.
     * dismissLinkMicDialogs can finish that screen through it without keeping it alive.
     */
    private WeakReference<Activity> linkMicOpActivity = null;
    public CloudLiveSalesWxappTipsView mSalesNewTipsView;
    /**
     * Set by finish(). The background topic then opens no float window for a page that is already
     * closing.
     */
    private boolean shouldJustFinish = false;
    private TextView warningHintTxt;
    public LinkMicApplyPopup optionDialog;
    private ViewGroup noPermLayout;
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
    /**
     * Orientation helper, bound in onCreate before initViews. initViews reaches isScreenPortrait,
     * which calls switchUtils.isPortrait() when auto-rotate is on, so the helper must already
     * exist.
     */
    private ActivityListener switchUtils;

    private static final String COMPLAINT_URL_FORMAT = "https://complain.example/admin/complain?roomid=%1$s&scene=6&ref=wx_user_card&remark=live";

    /**
     * The buttons of the invite / apply popup (showApplyMicDialog): confirming accepts the host's
     * invitation or confirms the granted request (confirmMicInvite); cancel and close drop it.
     */
    static final class ApplyMicListener implements LinkMicApplyPopup.Action2 {
        private final LiveRoomAudienceActivity activity;
        /**
         * Passed on inverted: onConfirmClick calls confirmMicInvite with !isInvite. A host
         * invitation (true) is therefore confirmed with op 3, and a granted request (false) with
         * op 5.
         */
        private final boolean isInvite;

        ApplyMicListener(LiveRoomAudienceActivity activity, boolean isInvite) {
            this.activity = activity;
            this.isInvite = isInvite;
        }

        @Override
        public void onCancelClick(@NotNull LinkMicApplyPopup popup) {
            // Cancel and the center button both release the popup's child views before dismissing
            // it, and neither sends anything to the server.
            popup.releaseChildView();
            popup.dismiss();
        }

        @Override
        public void onConfirmClick(@NotNull LinkMicApplyPopup popup) {
            activity.confirmMicInvite(popup, !isInvite);
        }

        @Override
        public void onCenterClick(@NotNull LinkMicApplyPopup popup) {
            popup.releaseChildView();
            popup.dismiss();
        }
    }

    /**
     * Supplies the link card and receives the outcome of a forward. When getLinkMessage returns
     * null, forwardToContacts and forwardLinkToContacts stop, and their finally blocks then report
     * onFail.
     */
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
     * Holds -90, the value onOrientationChange maps to SCREEN_ORIENTATION_LANDSCAPE.
     * onOrientationChange compares with the literals, not with these names.
     */
    private static final int ORIENTATION_270 = -90;
    /**
     * Cleared by onExitRoom when the page is not in the anchor role.
     */
    private boolean isNeedSwitchCdn = false;
    /**
     * Set just before finish() when the room is handed to the float window or when the finish
     * topic arrives. onDestroy then keeps the engine and sends no off-mic request, so the floating
     * player keeps the room.
     */
    private boolean isFloatMode = false;
    /**
     * Registered through the engine in onCreate and unregistered in onDestroy. It ignores screen
     * events unless the viewer is on the mic. Screen-on posts RESUME to the blocks, and screen-off
     * exits the room.
     */
    private BroadcastReceiver mLockScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!LiveAudienceEngine.getInstance().isOnMic()) {
                return;
            }
            String action = intent.getAction();
            Logger2.info(LiveRoomAudienceActivity.TAG, "mLockScreenReceiver onEvent:  - " + action);
            if (TextUtils.equals(action, Intent.ACTION_SCREEN_ON)) {
                // 亮屏
                LiveRoomAudienceActivity.this.getWhiteBoard().post(
                        LiveEventType.RESUME);
            } else if (TextUtils.equals(action, Intent.ACTION_SCREEN_OFF)) {
                // 锁屏
                leaveLiveRoom();
            }
        }
    };

    /**
     * Registered in onCreate and unregistered in onDestroy. Like the screen receiver, it does
     * nothing unless the viewer is on the mic; otherwise it maps ON_STOP to a RESUME post and
     * ON_START to leaving the room.
     */
    private VoipLifecycle voipLifecycle = new VoipLifecycle() {
        @Override
        public void onStateChanged(Event event) {
            super.onStateChanged(event);
            Logger2.info(TAG, "voipLifecycle onEvent:  - " + event.name());
            if (!LiveAudienceEngine.getInstance().isOnMic()) {
                return;
            }
            if (event == Event.ON_STOP) {
                // 进入后台
                LiveRoomAudienceActivity.this.getWhiteBoard().post(
                        LiveEventType.RESUME);
            } else if (event == Event.ON_START) {
                // 回到前台
                leaveLiveRoom();
            }
        }
    };

    /**
     * Number of linked mics, taken from the LINK_MIC_NUM channel. In landscape,
     * updateToolBottomMargin widens the bottom tools' right margin while this is above zero.
     */
    private int linkMicNum = 0;
    /**
     * Seconds between mic-status polls. It starts at 5 and takes any positive delaysec from
     * GetMICStatus; a zero or negative delaysec keeps the last value.
     */
    private int lastMicDelay = 5;

    /**
     * True after a right flip hides the overlay. While it is set, message 102 fetches no comments,
     * updateSalesTips hides the tips, and the online poll leaves the barrage and the info labels
     * hidden.
     */
    private boolean isSwipeToInvisible = false;
    /**
     * Camera choice of the invite popup. Its my-view button toggles it, and confirmMicInvite
     * applies it with setCameraOn. The new option screen rewrites it from the engine's camera
     * state.
     */
    private boolean isDisplayMyView = true;
    public long mConversationId = 0;
    /**
     * Conversation the room was opened from (0 when the extra is missing). It is also the fallback
     * in getConversationRemoteId and the conversation given to getUserName for the share title.
     */
    public int mConversationType = 0;

    public boolean isRoleAnchor = false;
    public LiveStateUtil mLiveTimer = new LiveStateUtil();

    private boolean isFirstCommentRequest = true;
    private boolean mShowNormalKeyboard = false;
    private boolean mShowEmojiPanelKeyboard = false;

    /**
     * Texts of comments this viewer sent and has already drawn in the barrage. filterLocalComments
     * drops one matching server copy per entry, so a sent comment is not drawn twice.
     */
    private List<String> mLocalAddedComments = new ArrayList<String>();
    /**
     * Set by showEndPage. The four-argument showConfirmDialog then shows nothing, and onError
     * passes the flag to the engine's error display.
     */
    private boolean hasShowEnd = false;

    /**
     * Room info response. It starts as an empty message and is replaced when GetLiveInfo succeeds.
     * Its sigId is the id sent in the AskMIC requests, and its info, statinfo and replay fields
     * drive the end page.
     */
    public GroupliveCgi.GetNativeLivingUrlRsp mGetNativeLivingUrlRsp = new GroupliveCgi.GetNativeLivingUrlRsp();

    /**
     * Mic choice of the invite popup, applied with setMicOn when an invitation is confirmed.
     * showApplyMicDialog hides the mic toggle, so in that popup the value stays as it was.
     */
    private boolean isMicEnable = true;
    /**
     * Set by push type 1. onDestroy and the top bar's close button treat an invited viewer like
     * one on the mic and send an off-mic request.
     */
    private boolean isHasBeenInvited = false;
    /**
     * Set while the whole room's comments are closed, and message 102 fetches nothing while it
     * holds. When a poll finds comments open again, the flag is cleared and a local notice with
     * the host's name is added to the barrage.
     */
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

    /**
     * Set by startLinkMic when the mic is turned on during CDN play, and cleared by turnOffMic
     * during CDN play.
     */
    private boolean shouldOnMicWhenSwitch2Trtc = false;

    /**
     * Observer of the LINK_MIC_NUM channel, registered in onCreate. It stores the count and
     * recomputes the bottom margin.
     */
    private void onLinkMicNumChanged(Integer i) {
        linkMicNum = i;
        refreshBottomLayout();
    }

    /**
     * Receives mic pushes from the group-live service as MICPushMessage bytes. Types 1 to 3 handle
     * the invitation, the grant and being taken off the mic. Type 4 changes the warning texts, 6
     * and 7 forward big-video info, and 8 forwards sign-in info. Any other type goes to
     * handleLinkMicMenuAction, which acts only for a small class with mic-control ability. Parse
     * errors and exceptions thrown by the handlers are logged and dropped.
     */
    private IGroupLiveServiceObserver liveServiceObserver = new IGroupLiveServiceObserver() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void OnGroupLiveMicPush(byte[] bytes) {
            Logger2.info(TAG, "OnGroupLiveMicPush" + StringUtils3.bytesToHex(bytes));

            try {
                // parseFrom throws on malformed bytes; the catch at the end logs the error and the
                // push is ignored.
                GroupliveCgi.MICPushMessage tmp = GroupliveCgi.MICPushMessage.parseFrom(bytes);
                Logger2.info(TAG, "OnGroupLiveMicPush: " + tmp.pushType + " - " + sdkUserId);
                // Host invitation: it is remembered, so leaving later sends an off-mic request,
                // and then the invite popup opens.
                if (tmp.pushType == 1) {
                    setHasBeenInvited(LiveRoomAudienceActivity.this, true);
                    applyMicState(LiveRoomAudienceActivity.this, false);
                } else if (tmp.pushType == 2) {
                    // Handles a grant only for this viewer and only while isMicFeatureEnabled is
                    // false. nonNullString keeps a null pushed id from throwing.
                    if (StringUtil3.nonNullString(tmp.sdkUserid).equals(sdkUserId) && !FeatureSwitch2.isMicFeatureEnabled(false)) {
                        applyMicState(LiveRoomAudienceActivity.this, true);
                    }
                } else if (tmp.pushType == 3) {
                    // This viewer is taken off the mic. turnOffMic resets the mic views, and
                    // requestMicOff asks the server, which it skips when the engine's
                    // linkMicEnabled is already false. The engine's mic fields are then cleared
                    // and a toast names the host.
                    if (StringUtil3.nonNullString(tmp.sdkUserid).equals(sdkUserId)) {
                        LiveRoomAudienceActivity activity = LiveRoomAudienceActivity.this;
                        updateSdkUserId(activity, activity.sdkUserId);
                        stopLinkMic(LiveRoomAudienceActivity.this);
                        LiveAudienceEngine.getInstance().micState = 0;
                        LiveAudienceEngine.getInstance().micAllowed = false;
                        ToastUtil2.show(WwUtil.getFormatString(StringRes6.MIC_OWNER_FMT, StringUtil3.nonNullString(mGetNativeLivingUrlRsp.creatorProfile.name)), 0);
                    }
                } else if (tmp.pushType == 4) {
                    // With isMicBanned, the hint reports whether the admin enabled the mic and the
                    // rule line is hidden. Otherwise showMicWarning enters the warning page (mode
                    // 1, room released), and the hint and rule texts are replaced.
                    if (FeatureSwitch2.isMicBanned(false)) {
                        showMicHint(LiveRoomAudienceActivity.this, FeatureSwitch2.isMicEnabledByAdmin(false) ? WwUtil.getString(StringRes6.MIC_ENABLED_TIP) : WwUtil.getString(StringRes6.MIC_DISABLED_TIP));
                        getWarningRuleTxt(LiveRoomAudienceActivity.this).setVisibility(View.INVISIBLE);
                    } else {
                        showMicWarning(LiveRoomAudienceActivity.this, "", WwUtil.getString(StringRes6.MIC_CLOSE_HINT));
                        showMicHint(LiveRoomAudienceActivity.this, WwUtil.getString(StringRes6.MIC_SHOWN_HINT));
                        // setCompoundDrawableTintList exists only from API 23, which is why the
                        // version is checked here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getWarningHintTxt(LiveRoomAudienceActivity.this).setCompoundDrawableTintList(ColorCompat.getColorStateList(WwUtil.appContext, ColorRes5.ICON_TINT));
                        }
                        getWarningRuleTxt(LiveRoomAudienceActivity.this).setText(WwUtil.getString(StringRes6.MIC_STATUS_TEXT));
                    }
                } else if (tmp.pushType == 6) {
                    // The big-video info is logged only when present, but it is posted wrapped
                    // with status 0 even when it is null.
                    if (tmp.micBigVideoInfo != null)
                        Logger2.info(TAG, "###  OnGroupLiveMicPush: GroupliveCgi.BroadCaster_Invite_MicBigVideo ", StringUtil3.nonNullString(tmp.micBigVideoInfo.sdkUserid));
                    // 邀请连麦观众大画面显示
                    LiveRoomAudienceActivity.this.getWhiteBoard().post(ConstKeys.BIG_VIDEO_STATUS, new BigVideoStatusInfo(tmp.micBigVideoInfo, 0));
                } else if (tmp.pushType == 7) {

                    // Posted as is, so a null micBigVideoInfo reaches MIC_BIG_VIDEO observers as
                    // null.
                    if (tmp.micBigVideoInfo != null)
                        Logger2.info(TAG, "###  OnGroupLiveMicPush: GroupliveCgi.BroadCaster_Set_MicBigVideo ", StringUtil3.nonNullString(tmp.micBigVideoInfo.sdkUserid));
                    // 连麦大画面变更
                    LiveRoomAudienceActivity.this.getWhiteBoard().post(ConstKeys.MIC_BIG_VIDEO, tmp.micBigVideoInfo);
                } else if (tmp.pushType == 8) {
                    // Sign-in info is posted only when the push carries it.
                    if (tmp.signinInfo != null) {
                        LiveRoomAudienceActivity.this.getWhiteBoard().post(ConstKeys.SIGN_IN_INFO, tmp.signinInfo);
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
     * Main-thread timer for the polling loops. Message 100 runs the online poll, 102 the comment
     * fetch, 103 and 105 the mic-status poll, and 104 fades out the sales bubble. The online and
     * mic loops remove their pending message before queueing the next one, and onDestroy clears
     * the whole queue.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The online poll decides by itself whether to queue the next message 100.
                case 100:
                    refreshLiveStatus(LiveRoomAudienceActivity.this);
                    break;
                case 102:
                    // Code 102 fetches the next comments only while comments are allowed and the
                    // room has not been swiped invisible.
                    if (!getForbiddenComments(LiveRoomAudienceActivity.this) && !getSwipeToInvisible(LiveRoomAudienceActivity.this))
                        requestCommentList();
                    break;
                // 103 is the repeating mic poll. 105 is the first poll, queued 200 ms after
                // applyEnterRoomInfo, and pollMicStatus then continues the loop as 103.
                case 103:
                    pollMicStatus(LiveRoomAudienceActivity.this);
                    break;
                case 104:
                    // The bubble stays visible during the fade and becomes GONE only in
                    // onAnimationEnd, so the fade can be seen.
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

    /**
     * Seconds between online polls. It starts at 5 and takes delaysec while the room is live;
     * scheduleDelayedMessage reuses it to retry after a failed poll.
     */
    private int lastDelay = 5;

    /**
     * Commodity on show, from the online poll. updateSalesTips hides the tips while it is zero or
     * below.
     */
    private long currentShowCommodityId = 0;
    /**
     * Comment cursor sent as startSeq. Each response moves it to maxTravelSeq, and the online poll
     * fetches again when the server's maxSeq is ahead of it.
     */
    private long mCommentStartSeq = 0;
    /**
     * Also read by the online poll, which queues no comment fetch while this is set.
     */
    private boolean isCommentRequesting = false;

    /**
     * The static accessors from here on let code holding an activity reference read or change
     * private state. Several forward to instance methods with other names, and the setters return
     * the value they stored.
     */
    public static boolean setDisplayMyView(LiveRoomAudienceActivity activity, boolean isDisplayMyView) {
        activity.isDisplayMyView = isDisplayMyView;
        return isDisplayMyView;
    }

    public static TextView getWarningHintTxt(LiveRoomAudienceActivity activity) {
        return activity.warningHintTxt;
    }

    /**
     * On the positive button, a viewer already on the mic re-requests the link with its current
     * mic flag and the camera on; any other viewer reports mic off and camera on. The dialog is
     * dismissed whichever button was pressed.
     */
    private void onMicDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (LiveAudienceEngine.getInstance().isOnMic()) {
                requestLinkMic(LiveAudienceEngine.getInstance().isMicOn(), true);
            } else {
                reportMicStatus(false, true);
            }
        }
        dialog.dismiss();
    }

    public static void accessRefreshRoomState(LiveRoomAudienceActivity activity) {
        activity.refreshRoomState();
    }

    /** Reads the room's state again from the server (the online poll). */
    private void refreshRoomState() {
        checkLivingOnlineInfo2();
    }

    public static MessageItemTextView getWarningRuleTxt(LiveRoomAudienceActivity activity) {
        return activity.warningRuleTxt;
    }

    public static boolean getSwipeToInvisible(LiveRoomAudienceActivity activity) {
        return activity.isSwipeToInvisible;
    }

    public static void setHasBeenInvited(LiveRoomAudienceActivity activity, boolean invited) {
        activity.isHasBeenInvited = invited;
    }

    /**
     * A mic push for the viewer: the host's invitation (granted false) or the grant of the
     * viewer's own request (granted true) opens the matching popup (showApplyMicDialog).
     */
    public static void applyMicState(LiveRoomAudienceActivity activity, boolean granted) {
        activity.showApplyMicDialog(!granted);
    }

    /** The viewer is taken off the mic (requestMicOff). */
    public static void stopLinkMic(LiveRoomAudienceActivity activity) {
        activity.requestMicOff();
    }

    /**
     * Sets only the hint text; the warning layout itself becomes visible through showWarningPage.
     */
    public static void showMicHint(LiveRoomAudienceActivity activity, String hint) {
        getWarningHintTxt(activity).setText(hint);
    }

    /**
     * Enters the warning page through showWarningWithRule, which releases the room, so a push that
     * reaches this leaves the live view.
     */
    public static void showMicWarning(LiveRoomAudienceActivity activity, String errmsg, String rule) {
        activity.showWarningWithRule(errmsg, rule);
    }

    public static WeakReference setLinkMicOpActivity(LiveRoomAudienceActivity activity, WeakReference linkMicOpActivity) {
        activity.linkMicOpActivity = linkMicOpActivity;
        return linkMicOpActivity;
    }

    /**
     * Click handler of the link-mic area and of the more button. With isMicFeatureEnabled it only
     * asks the server to take the viewer off the mic; otherwise handleLinkMicClick picks the popup
     * or the option screen.
     */
    private void onLinkMicClick(View view) {
        if (FeatureSwitch2.isMicFeatureEnabled(false)) {
            requestMicOff();
        } else {
            handleLinkMicClick();
        }
    }

    public static void accessToggleMic(LiveRoomAudienceActivity activity, boolean open, boolean init) {
        activity.requestLinkMic(open, init);
    }

    public static void accessReportMicStatus(LiveRoomAudienceActivity activity, boolean open, boolean init) {
        activity.reportMicStatus(open, init);
    }

    // Debug menu: forwards the chosen live mode to the event bus
    private void onLiveModeSelected(DialogListItem item) {
        getWhiteBoard().post(ConstKeys.LIVE_MODE_CHANGED, item.id);
    }

    public static void accessSetupWithContext(LiveRoomAudienceActivity activity, Context context) {
        activity.openSystemSettings(context);
    }

    public static void accessUpdateMicStatus(LiveRoomAudienceActivity activity, GroupliveCgi.GetMICStatusRsp rsp) {
        activity.syncMicControlStatus(rsp);
    }

    /**
     * Debug list opened by the debug button. Its four items carry the ids 1, 2, 3 and 0, and the
     * chosen id is posted as LIVE_MODE_CHANGED.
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
     * Finishes the page for the finish topic and reports the event as handled.
     */
    private boolean onFinishTopic(Intent intent, String topic) {
        finish();
        return true;
    }

    /**
     * Both this and obtainEventBus return the same white board that the rest of the page posts to.
     */
    public static BlockEventBus getEventBus(LiveRoomAudienceActivity activity) {
        return activity.getWhiteBoard();
    }

    /**
     * Despite its name, this only takes the user with the given id off the mic (turnOffMic); it
     * does not assign sdkUserId.
     */
    public static void updateSdkUserId(LiveRoomAudienceActivity activity, String sdkUserId) {
        activity.turnOffMic(sdkUserId);
    }

    private void onMoreClick(View view) {
        showMoreMenu();
    }

    public static TextView getAudienceEndLiveHostTxt(LiveRoomAudienceActivity activity) {
        return activity.audienceEndLiveHostTxt;
    }

    public static void accessApplyLivingConfig(LiveRoomAudienceActivity activity, GroupliveCgi.LivingConfig config) {
        activity.openSalesList(config);
    }

    public static void accessSendLinkMessage(LiveRoomAudienceActivity activity, IContactItem[] items, LinkMessageCallback callback, SendOptions options, int type) {
        activity.dispatchContactSelection(items, callback, options, type);
    }

    /**
     * Run by handler message 100. Each online poll ends by queueing the next one or by stopping,
     * depending on the status it receives.
     */
    public static void refreshLiveStatus(LiveRoomAudienceActivity activity) {
        activity.checkLivingOnlineInfo2();
    }

    private void onMoreEvent(Object data) {
        showMoreMenu();
    }

    public static boolean getForbiddenComments(LiveRoomAudienceActivity activity) {
        return activity.isForbiddenComments;
    }

    public static boolean setForbiddenComments(LiveRoomAudienceActivity activity, boolean isForbiddenComments) {
        activity.isForbiddenComments = isForbiddenComments;
        return isForbiddenComments;
    }

    public static void refreshLinkMicUi(LiveRoomAudienceActivity activity) {
        activity.updateLinkMicIcons();
    }

    /**
     * Run by handler messages 103 and 105.
     */
    public static void pollMicStatus(LiveRoomAudienceActivity activity) {
        activity.pollMicStatus();
    }

    public static BlockEventBus obtainEventBus(LiveRoomAudienceActivity activity) {
        return activity.getWhiteBoard();
    }

    /**
     * Result handler of the more-operation screen. items[0] must hold the chosen string-resource
     * id as an Integer, because it is cast to int. The menu activity is finished after the chosen
     * action has started, whatever was chosen.
     */
    private void handleMenuAction(Activity activity, Object[] items) {
        int buttonAction = (int) items[0];
        if (buttonAction == StringRes6.livingActionItem) {
            HardwareDeviceHelper.handleDeviceAction(this,
                                          LiveAudienceEngine.getInstance().getLivingId(),
                                          isLiveActive(),
                                          () -> {
                                          });
        } else if (buttonAction == StringRes6.sheetShareItem) {
            shareLiveRoom();
        } else if (buttonAction == StringRes6.complaintItem) {
            openComplaintPage();
        }
        activity.finish();
    }

    /**
     * Maps a list-dialog choice to an action by its title resource id; a null choice or an
     * unmatched id does nothing.
     */
    private void dispatchLiveEvent(DialogListItem dialogListItem) {
        if (dialogListItem == null) {
            return;
        }

        if (dialogListItem.titleResId == StringRes6.listShareItem) {
            shareLiveRoom();
        } else if (dialogListItem.titleResId == StringRes6.listSecondShareItem) {
            shareLiveRoom2();
        } else if (dialogListItem.titleResId == StringRes6.complaintItem) {
            openComplaintPage();
        }
    }

    /**
     * Registered on the invite popup only after applyDialog has been created, so applyDialog is
     * non-null when this runs.
     */
    private void onToggleMyViewClick(View view) {
        isDisplayMyView = !isDisplayMyView;
        setViewBackground(isDisplayMyView, this.applyDialog.getOpenMyIcon());
    }

    private void onLivingInfoClick(View view) {
        LiveAppointmentUtil.INSTANCE.jumpToLiveRoomH5(this, mGetNativeLivingUrlRsp.info.livingId);
    }

    /**
     * Reads ACCELEROMETER_ROTATION. A missing setting is logged and counts as off, and only the
     * value 1 counts as on.
     */
    public static boolean isAutoRotateEnabled(Context context) {
        int ret = 0;
        try {
            ret = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return ret == 1;
    }

    /**
     * Only the positive button acts. It finishes the page when the dialog was opened with
     * finishOnConfirm, and otherwise just closes the dialog.
     */
    private void onExitDialogClick(boolean _shouldFinished, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (_shouldFinished) {
                finish();
            } else {
                dialog.dismiss();
            }
        }
    }

    /**
     * Result of the small-class AskMIC sent by requestMic. The link starts only on success with
     * micStatus 5, the value pollMicStatus treats as still on the mic. The two flags reach
     * requestLinkMic in the order requestMic received them, mic first. A failure toasts errStr, or
     * stays silent when errStr is empty.
     */
    private void onSmallClassAskOpenMic(boolean isOpenCamera, boolean micEnabled, int code, int errorCode,
                                        String errStr, GroupliveCgi.AskMICRsp response) {
        Logger2.debug("LiveRoomAudienceActivity", "smallClassAskOpenMic: ", code, errorCode, errStr, response);
        if (code == 0) {
            if (response != null && response.micStatus == 5) {
                requestLinkMic(isOpenCamera, micEnabled);
            }
        } else if (!TextUtils.isEmpty(errStr)) {
            ToastUtil2.show(errStr, 0);
        }
    }

    /**
     * Posted by startLinkMic outside CDN play; it turns the mic on.
     */
    private void onCommentBarRefresh() {
        turnOnMic();
    }

    /**
     * Returns early until initCommentEditor has found mEtFake and the editor exists. When
     * HardwareDeviceHelper.isDeviceSupported accepts the live state, all four fields show the
     * comment hint; otherwise they show the pause hint. The fake field also gets the hint as its
     * text.
     */
    public void refreshInputHints() {
        if (mEtFake == null || mPostEntry == null || mCommentEditor == null) {
            return;
        }

        if (HardwareDeviceHelper.isDeviceSupported(LiveAudienceEngine.getInstance().getLiveState())) {
            mEtFake.setText(WwUtil.getString(StringRes6.commentInputHint));
            mEtFake.setHint(WwUtil.getString(StringRes6.commentInputHint));
            mPostEntry.setHint(WwUtil.getString(StringRes6.commentInputHint));
            mCommentEditor.getEditor().setHint(WwUtil.getString(StringRes6.commentInputHint));
        } else {
            mEtFake.setText(getPauseHintText());
            mEtFake.setHint(getPauseHintText());
            mPostEntry.setHint(getPauseHintText());
            mCommentEditor.getEditor().setHint(getPauseHintText());
        }
    }

    @Override
    public void onUserEnter(String fromRoomId) {
        Logger2.debug("LiveRoomAudienceActivity", "onUserEnter: " + fromRoomId);
    }

    /**
     * Draws the share card on a mutable ARGB_8888 copy, because a Canvas needs a mutable bitmap.
     * The column is inset 50 dp on each side and drawn from 15 dp. The message comes first at 45
     * dp from the top in 12 sp, the title 6 dp below it in 20 sp, and the resource image 8 dp
     * below the title. For a 600 px bitmap at density 2, marginLeft is 100 px and the column is
     * 600 - 200 = 400 px wide.
     */
    public Bitmap drawShareImage(Bitmap bitmap, String title, String message, int resImageResId) {
        Bitmap b = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas;
        int mBitmapWidth = b.getWidth();
        int mBitmapHeight = b.getHeight();
        int marginLeft = WwUtil.dip2px(50);
        int batarLeft = WwUtil.dip2px(15);
        int width = mBitmapWidth - marginLeft * 2;

        Logger2.debug("LiveRoomAudienceActivity", "bitmap: bw" + mBitmapWidth + "bh" + mBitmapHeight);

        int titleTop = WwUtil.dip2px(45);
        int desTop = WwUtil.dip2px(6);
        int bottomTop = WwUtil.dip2px(8);

        canvas = new Canvas(b);
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG
                                                    | TextPaint.DEV_KERN_TEXT_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setFakeBoldText(false);
        textPaint.setColor(WwUtil.getColor(ColorRes5.shareSubTextColor));
        textPaint.setTextSize(WwUtil.sp2px(12));
        // The canvas translations add up, so each block starts below the one before it.
        canvas.translate(batarLeft, titleTop);
        StaticLayout messageLayout = new StaticLayout(message, 0,
                                                    message.length(), textPaint, width,
                                                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0F, false,
                                                    TextUtils.TruncateAt.END, width);
        messageLayout.draw(canvas);
        int messageHeight = messageLayout.getHeight();

        textPaint.setTextSize(WwUtil.sp2px(20));
        textPaint.setColor(WwUtil.getColor(ColorRes5.shareTitleColor));
        canvas.translate(0, messageHeight + desTop);

        StaticLayout titleLayout = new StaticLayout(title, 0, title.length(),
                                                  textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F,
                                                  0F, false, TextUtils.TruncateAt.END, width);
        titleLayout.draw(canvas);
        int titleHeight = titleLayout.getHeight();

        canvas.translate(0, titleHeight + bottomTop);

        Bitmap ab = BitmapFactory.decodeResource(WwUtil.getResources(),
                                                 resImageResId);

        Rect src = new Rect(0, 0, ab.getWidth(), ab.getHeight());
        Rect dst = new Rect(0, 0, ab.getWidth(), ab.getHeight());
        // The resource image is drawn at its own pixel size, because src and dst are the same
        // rectangle.
        canvas.drawBitmap(ab, src, dst, textPaint);

        canvas.save();
        canvas.restore();
        return b;
    }

    /**
     * Pulls the comments after mCommentStartSeq and hands them to the barrage. While the barrage
     * shows two items or fewer, it replaces the content and scrolls to the end; otherwise it
     * appends. After a failed or empty response nothing is queued here; the next online poll
     * queues message 102 again when maxSeq is ahead of the cursor.
     */
    public final void requestCommentList() {

        long livingId = LiveAudienceEngine.getInstance().getLivingId();
        Logger2.info("LiveRoomAudienceActivity", "requestCommentList()",
                  livingId, mCommentStartSeq, isCommentRequesting);

        // Only one comment fetch runs at a time. The flag is cleared when a response arrives, so
        // calls made while one is in flight return here.
        if (isCommentRequesting) return;

        isCommentRequesting = true;

        GroupliveCgi.GetCommentListReq req = new GroupliveCgi.GetCommentListReq();
        req.startSeq = mCommentStartSeq;
        req.livingId = livingId;
        req.isVisitor = true;
        req.groupId = mGetNativeLivingUrlRsp.info.groupId;

        GroupLiveService.getGroupLiveService().GetComments(req, new GroupLiveService.IGetCommentListRspCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, GroupliveCgi.GetCommentListRsp rsp) {
                Logger2.info("LiveRoomAudienceActivity", "requestCommentList()->GetComments()->onResult:",
                          errorCode, errMsg, rsp == null ? "null" : WwUtil.getArrayLength(rsp.comments));
                if (errorCode != 0 || rsp == null) {
                    isCommentRequesting = false;
                    return;
                }

                // The cursor moves before the barrage update, so the next request starts after
                // this batch.
                mCommentStartSeq = rsp.maxTravelSeq;
                if (mBarrageLayout.getDisplayBarrageCount() <= 2) {
                    isFirstCommentRequest = false;
                    mBarrageLayout.setCommentData(filterLocalComments(rsp.comments));
                    mBarrageLayout.setScrollToLast();
                } else {
                    mBarrageLayout.onNewComments(filterLocalComments(rsp.comments));
                }

                // Sales bubble: the loop keeps the last comment of type 1, 2 or 3 whose seq is
                // above the last one shown. For seqs 8 (type 1), 9 (type 0) and 10 (type 2) after
                // a last shown seq of 7, the bubble shows comment 10 and the product flag is set.
                if (WwUtil.getArrayLength(rsp.comments) > 0 && LiveAudienceEngine.getInstance().isSalesEnabled()) {
                    GroupliveCgi.LivingComment topComment = null;
                    long localSeq = LiveAudienceEngine.getInstance().getLastCommentSeq();
                    boolean isHasProduct = false;
                    // 取比上次展示更新的最后一条类型为 1、2、3 的评论
                    for (GroupliveCgi.LivingComment c : rsp.comments) {
                        if (c.seq > localSeq
                                && (c.commentType == 3 || c.commentType == 2 || c.commentType == 1)) {
                            if (c.commentType == 3 || c.commentType == 2) {
                                isHasProduct = true;
                            }
                            topComment = c;
                        }
                    }
                    if (topComment != null) {
                        // Drops the pending hide of an earlier bubble, so the new one stays up for
                        // its full 2 s.
                        mHandler.removeMessages(104);
                        // Type 1 shows the buyer's name inside the buyer text; types 2 and 3 show
                        // the comment text itself.
                        if (topComment.commentType == 1) {
                            String name = StringUtils3.bytesToUtf8String(topComment.name);
                            try {
                                StringUtils3.truncateToGbkBytes(StringUtils3.bytesToUtf8String(topComment.name),
                                                                       10,
                                                                       StringRes6.ellipsis);
                            } catch (Exception e) {
                                name = StringUtils3.bytesToUtf8String(topComment.name);
                            }
                            audienceSaleBubbleTipsTv.setText(WwUtil.getFormatString(StringRes6.buyerBubbleText, name));
                        } else if (topComment.commentType == 2) {
                            audienceSaleBubbleTipsTv.setText(StringUtils3.bytesToUtf8String(topComment.comment));
                        } else if (topComment.commentType == 3) {
                            audienceSaleBubbleTipsTv.setText(StringUtils3.bytesToUtf8String(topComment.comment));
                        }
                        audienceSaleBubbleTipsTv.setVisibility(View.VISIBLE);
                        Animation shakeAnimation = AnimationUtils.loadAnimation(LiveRoomAudienceActivity.this, AnimRes.shake);
                        audienceSaleBubbleTipsTv.startAnimation(shakeAnimation);
                        // Storing the seq keeps the same comment from showing again in the next
                        // batch.
                        LiveAudienceEngine.getInstance().setLastCommentSeq(topComment.seq);
                        mHandler.sendEmptyMessageDelayed(104, 2 * 1000);
                        // Product comments (types 2 and 3) also publish the product-clicked topic.
                        if (isHasProduct) {
                            WwUtil.getEventCenter().publish("event_topic_sales_product_clicked",
                                                             0,
                                                             0,
                                                             0,
                                                             null);
                        }
                    }
                }
                // The flag is cleared while more pages are pending, and the next fetch is queued
                // 200 ms later.
                if (rsp.hasMore) {
                    // 还有更多评论, 稍后继续拉取
                    isCommentRequesting = false;
                    mHandler.sendEmptyMessageDelayed(102, 200);
                } else {
                    isCommentRequesting = false;
                }
            }
        });
    }

    /**
     * Used as the prepareShareImage callback for a conversation target. The saved image path
     * arrives as shareLinkMsg and becomes buildLinkMessage's shareThumbUrl. The success toast
     * appears before the forward is made.
     */
    private void forwardMessageWithLink(long selectedContactId, IMsgItem selectedMsg, IContactItem contactItem, SendOptions sendOptions, int selectAction, String shareLinkMsg) {
        selectedMsg.setLinkMessages(buildLinkMessage(shareLinkMsg, selectedContactId));
        showShareSuccessToast();
        MessageManager.getInstance().forwardMessage(this, contactItem.getItemId(), selectedMsg, -1L, sendOptions, null);
    }

    /**
     * Runs 500 ms after showFloatWindow2 and only dismisses the float hint.
     */
    private void shareToChat() {
        FloatHintManager.dismiss(this);
    }

    /**
     * Shared by the host's open-mic and open-camera dialogs. The positive button sends a
     * small-class AskMIC through requestMic with mic on and camera off.
     */
    private void onConfirmDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            requestMic(true, false);
        }
        dialog.dismiss();
    }

    /**
     * Decodes the default background, draws the card with the room name and the given text, and
     * saves it under the app dir with the text's hash in the file name. The same text therefore
     * overwrites the same file, and an empty text uses 0. The callback runs synchronously with
     * code 0 and the path.
     */
    public void prepareShareImage(String photoUrl, IUploadImageCallback callback, int defaultBgResId) {
        Bitmap defaultBg = BitmapFactory.decodeResource(WwUtil.getResources(), defaultBgResId);
        int canvasHeight = LiveCommonHelper.INSTANCE.getStatusTextRes(false);
        Bitmap shareImage = drawShareImage(defaultBg, this.roomName, photoUrl, canvasHeight);
        int urlHash = !TextUtils.isEmpty(photoUrl) ? photoUrl.hashCode() : 0;
        String imgPath = FileUtil.getBaseAppDir() + "wx_living_share_img" + urlHash;
        FileUtil.saveBitmap(shareImage, imgPath);
        callback.onResult(0, imgPath);
    }

    /**
     * Asks the server to take this viewer off the mic (op 7, logged as OFF_MIC), but only while
     * the engine's linkMicEnabled is set. Success stores micStatus and clears linkMicEnabled, so
     * later calls return early. -9000 resets micStatus to 0 and toasts the server text, and other
     * errors toast that text or a default. The mic views are left to turnOffMic.
     */
    public final void requestMicOff() {
        if (!LiveAudienceEngine.getInstance().linkMicEnabled) {
            return;
        }

        GroupliveCgi.AskMICReq askMICReq = new GroupliveCgi.AskMICReq();
        askMICReq.livingId = this.roomId;
        askMICReq.op = 7;
        askMICReq.sdkUserid = mGetNativeLivingUrlRsp.sigId;

        GroupLiveService.getGroupLiveService().AskMIC(askMICReq, new GroupLiveService.IAskMICRspCallback() {
            @Override
            public void onResult(int faceCode, int livingCode, String errMsg, GroupliveCgi.AskMICRsp rsp) {
                Logger2.i("LiveRoomAudienceActivity", "AskMIC(OFF_MIC)->onResult:", faceCode, livingCode, errMsg, rsp);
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

    /**
     * Only logs custom commands. UTF-8 is a charset that every Java platform supports, so the
     * caught exception does not occur in practice.
     */
    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] data) {
        Logger2.i("LiveRoomAudienceActivity", "onRecvCustomCmdMsg: " + userId + " - " + cmdId + " -  - " + seq + " - " + WwUtil.bytesToString(data));
        if (data != null && data.length > 0) {
            String message = "";
            try {
                message = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Logger2.i("LiveRoomAudienceActivity", "onRecvCustomCmdMsg: 收到" + userId + "的消息：" + message);
        }
    }

    /**
     * Leaving a cross-room connection resets the shared PkConfig.
     */
    @Override
    public void onDisConnectOtherRoom(int errCode, String errMsg) {
        Logger2.i("LiveRoomAudienceActivity", "onDisConnectOtherRoom: " + errCode + " - " + errMsg);
        TrtcConfig.getInstance().getPkConfig().reset();
    }

    /**
     * Builds the local copy of a sent comment for the barrage, with a seq one past the engine's
     * last comment seq (41 gives 42). The engine's counter itself is not changed.
     */
    public final GroupliveCgi.LivingComment buildLivingComment(String text) {
        GroupliveCgi.LivingComment myLiving = new GroupliveCgi.LivingComment();
        myLiving.userId = AccountProvider.getAccount().getVid();
        myLiving.comment = StringUtils3.toUtf8BytesOrNull(text);
        myLiving.name = StringUtils3.toUtf8BytesOrNull(AccountProvider.getAccount().getLoginUserName());
        myLiving.userType = 1;
        myLiving.seq = LiveAudienceEngine.getInstance().getLastCommentSeq() + 1;
        return myLiving;
    }

    /**
     * Sends a non-blank comment to the room. On skeyResCode -3, a dialog shows the server text or
     * a default and nothing is drawn. In every other case the comment is remembered in
     * mLocalAddedComments and drawn at once: it replaces the barrage content while two items or
     * fewer are shown, and is appended otherwise. A non-zero faceCode then also toasts errMsg.
     */
    public final void sendComment(CharSequence text) {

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
                if (skeyResCode == -3) {
                    if (StringUtils3.isBlankString(errMsg)) {
                        errMsg = WwUtil.getString(StringRes6.live_comment_send_failed);
                    }
                    BaseDialogUtil.showSimpleMessageDialog(LiveRoomAudienceActivity.this, errMsg, null, WwUtil.getString(StringRes6.live_comment_failed_confirm), null);
                } else {
                    LiveRoomAudienceActivity.this.mLocalAddedComments.add(comment);
                    if (LiveRoomAudienceActivity.this.mBarrageLayout.getDisplayBarrageCount() <= 2) {
                        LiveRoomAudienceActivity.this.isFirstCommentRequest = false;
                        LiveRoomAudienceActivity.this.mBarrageLayout
                                .setCommentData(new GroupliveCgi.LivingComment[]{buildLivingComment(comment)});
                    } else {
                        LiveRoomAudienceActivity.this.mBarrageLayout
                                .onNewComments(new GroupliveCgi.LivingComment[]{buildLivingComment(comment)});
                    }
                    LiveRoomAudienceActivity.this.mBarrageLayout.setScrollToLast();
                    if (faceCode != 0) {
                        // 如果发送失败
                        ToastUtil2.showToast(errMsg, 1);
                    }
                }

            }
        };

        GroupLiveService.getGroupLiveService().SendComment(roomId, comment, callback, 0L);
    }

    /**
     * Builds the mini-program card for a share. The thumbnail is cardBackground when given, or
     * else a default picked by language. The link-mic or edu switch then replaces whatever
     * thumbnail was set. commodityId reaches only getShareDescription.
     */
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

        if (TextUtils.isEmpty(cardBackground)) {
            weAppMessage.thumbUrl = "https://cdn.example/images/live_message_card_image.png";
            if (LocaleUtil2.isEnglish()) {
                weAppMessage.thumbUrl = "https://cdn.example/images/live_message_card_image_en.png";
            }
        } else {
            weAppMessage.thumbUrl = cardBackground;
        }

        if (FeatureSwitch2.isLinkMicEnabled(false) || FeatureSwitch2.isEduMode(false)) {
            weAppMessage.thumbUrl = "https://cdn.example/images/gl_edu_linkCard_ch.e5b5a8b455.png";
            if (LocaleUtil2.isEnglish()) {
                weAppMessage.thumbUrl = "https://cdn.example/images/gl_edu_linkCard_en.9d25c2ebb6.png";
            }
        }
        return weAppMessage;
    }

    /**
     * Only the link-mic switch changes the icons; otherwise the three views keep what the layout
     * gave them.
     */
    public void updateLinkMicIcons() {
        if (FeatureSwitch2.isLinkMicEnabled(false)) {
            linkingMic.setImageResource(DrawableRes5.link_mic_edu_icon);
            linkingMicDisable.setImageResource(DrawableRes5.link_mic_edu_icon);
            linkMicTxt.setImageResource(DrawableRes5.link_mic_edu_icon);
        }
    }

    /**
     * Shows the tool bar only in modes 3 or 2, and only when neither the keyboard nor the emoji
     * panel is up and the editor is GONE. It then refreshes the sales entry, the input hints and
     * the top-bar color. It is called after the keyboard drops, after each live poll and after
     * room entry.
     */
    public final void checkAndShowRoomToolLayout2() {

        Logger2.i("LiveRoomAudienceActivity", "checkAndShowRoomToolLayout()", mPageMode, mShowNormalKeyboard, mShowEmojiPanelKeyboard);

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

    /**
     * Online poll. A success posts the response to the blocks, stores it and branches on
     * livingStatus. Statuses 4 to 8 show the end page, and a warning page ends the loop. Status 1
     * keeps the room live and queues the next poll after delaysec, 3 shows the pause page and
     * keeps polling, 2 stops polling and reloads the room info, and 999 shows the no-permission
     * page. A failure or a null response retries after lastDelay.
     */
    public final void checkLivingOnlineInfo2() {
        Logger2.d("LiveRoomAudienceActivity", "checkLivingOnlineInfo()", LiveAudienceEngine.getInstance().getLivingId());

        GroupliveCgi.GetLivingOnlineReq getLivingOnlineReq = new GroupliveCgi.GetLivingOnlineReq();
        getLivingOnlineReq.corpid = AccountProvider.getAccount().getCorpId();
        getLivingOnlineReq.id = AccountProvider.getAccount().getVid();
        getLivingOnlineReq.livingid = LiveAudienceEngine.getInstance().getLivingId();
        // The request asks as a watcher with livingStatus 1, for the engine's living id and the
        // account's corp and vid.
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
                        LiveRoomAudienceActivity.this.getWhiteBoard().post(ConstKeys.LIVING_ONLINE_RSP, getLivingOnlineRsp);

                        // Toasts only when a previous poll exists and the viewer's own ban has
                        // changed, and only when the ban was lifted.
                        if (LiveRoomAudienceActivity.this.mOnlineRsp != null) {
                            if (LiveRoomAudienceActivity.this.mOnlineRsp.selfForbidComment != getLivingOnlineRsp.selfForbidComment) {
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

                        if (LiveRoomAudienceActivity.this.mOnlineRsp != null) {
                            if (LiveRoomAudienceActivity.this.mOnlineRsp.micBigVideoInfo != null) {
                                Logger2.i("LiveRoomAudienceActivity", "### GetLivingOnline: SWITCH_TO_BIG_VIDEO ",
                                        StringUtil3.safeString(LiveRoomAudienceActivity.this.mOnlineRsp.micBigVideoInfo.sdkUserid));
                            }
                            LiveRoomAudienceActivity.this.getWhiteBoard()
                                    .post(ConstKeys.MIC_BIG_VIDEO, LiveRoomAudienceActivity.this.mOnlineRsp.micBigVideoInfo);
                            LiveRoomAudienceActivity.this.getWhiteBoard()
                                    .post(ConstKeys.SIGN_IN_INFO, LiveRoomAudienceActivity.this.mOnlineRsp.signinInfo);
                        }

                        LiveRoomAudienceActivity.this.mOnlineRsp = getLivingOnlineRsp;

                        LiveAudienceEngine.getInstance().setOnlineRsp(getLivingOnlineRsp);

                        // No next poll is queued on this path, so polling ends once the end page
                        // shows.
                        if (getLivingOnlineRsp.livingStatus == 4
                                || getLivingOnlineRsp.livingStatus == 5
                                || getLivingOnlineRsp.livingStatus == 6
                                || getLivingOnlineRsp.livingStatus == 7
                                || getLivingOnlineRsp.livingStatus == 8) {
                            showLivingEnd(StringUtils3.bytesToString(getLivingOnlineRsp.livingStatusText));
                        } else {

                            // The warning page ends the loop: the pending poll is dropped, and the
                            // status handling and comment fetch below are skipped.
                            if (mPageMode == 1) {
                                mHandler.removeMessages(100);
                                return;
                            } else if (getLivingOnlineRsp.livingStatus == 1) {

                                // For a live room, delaysec sets both lastDelay and the next poll.
                                // With delaysec 5 the next poll runs in 5000 ms, and with 0 it is
                                // queued at once.
                                LiveRoomAudienceActivity.this.lastDelay = LiveRoomAudienceActivity.this.mOnlineRsp.delaysec;
                                mHandler.removeMessages(100);
                                mHandler.sendEmptyMessageDelayed(100,
                                        LiveRoomAudienceActivity.this.mOnlineRsp.delaysec * 1000);
                                mPageMode = 3;

                                updateLiveInfoText();
                                LiveRoomAudienceActivity.this.pauseLayout.setVisibility(View.GONE);
                                LiveRoomAudienceActivity.this.noPermLayout.setVisibility(View.GONE);

                                checkAndShowRoomToolLayout2();

                                LiveRoomAudienceActivity.this.currentShowCommodityId = getLivingOnlineRsp.currentShowCommodityId;
                                updateSalesTips();

                                // 检测当前用户是否被全局禁言以及单独禁言
                                if (LiveRoomAudienceActivity.this.mOnlineRsp.forbiddenComment) {
                                    // A room-wide closure hides the barrage and both comment
                                    // entries and shows a tappable tip. It also sets
                                    // isForbiddenComments, which stops the comment fetches.
                                    Logger2.i("LiveRoomAudienceActivity", "forbiddenComment true");
                                    LiveRoomAudienceActivity.setForbiddenComments(LiveRoomAudienceActivity.this, true);
                                    LiveRoomAudienceActivity.this.mBarrageLayout.setBarrageLayoutGone();
                                    LiveRoomAudienceActivity.this.mEtFake.setVisibility(View.GONE);
                                    LiveRoomAudienceActivity.this.mCommentEntranceImg.setVisibility(View.GONE);
                                    LiveRoomAudienceActivity.this.mRoomCommentsClosedTipsInnerLabel
                                            .setText(StringRes6.live_comments_closed);
                                    LiveRoomAudienceActivity.this.mRoomCommentsClosedTips.setVisibility(View.VISIBLE);
                                    LiveRoomAudienceActivity.this.mRoomCommentsClosedTips.setOnClickListener(new View.OnClickListener() {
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
                                } else if (LiveRoomAudienceActivity.this.mOnlineRsp.selfForbidComment) {
                                    // A ban on this viewer alone hides the two entries but keeps
                                    // the barrage and the fetches running.
                                    Logger2.i("LiveRoomAudienceActivity", "selfForbidComment true");
                                    LiveRoomAudienceActivity.this.mEtFake.setVisibility(View.GONE);
                                    LiveRoomAudienceActivity.this.mCommentEntranceImg.setVisibility(View.GONE);
                                    LiveRoomAudienceActivity.this.mRoomCommentsClosedTipsInnerLabel
                                            .setText(StringRes6.live_self_comment_forbidden);
                                    LiveRoomAudienceActivity.this.mRoomCommentsClosedTips.setVisibility(View.VISIBLE);
                                    LiveRoomAudienceActivity.this.mRoomCommentsClosedTips.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showConfirmDialog("",
                                                    WwUtil.getString(StringRes6.live_self_comment_forbidden_detail));
                                        }
                                    });
                                } else {
                                    // With comments open, the entry style follows
                                    // isCommentEntranceEnabled, the tip is hidden, and the barrage
                                    // comes back unless the overlay is swiped away.
                                    Logger2.i("LiveRoomAudienceActivity", "forbiddenComment false");
                                    if (FeatureSwitch2.isCommentEntranceEnabled(false)) {
                                        LiveRoomAudienceActivity.this.mCommentEntranceImg.setVisibility(View.VISIBLE);
                                        LiveRoomAudienceActivity.this.mEtFake.setVisibility(View.GONE);
                                    } else {
                                        LiveRoomAudienceActivity.this.mCommentEntranceImg.setVisibility(View.GONE);
                                        LiveRoomAudienceActivity.this.mEtFake.setVisibility(View.VISIBLE);
                                    }

                                    LiveRoomAudienceActivity.this.mRoomCommentsClosedTips.setVisibility(View.GONE);

                                    if (!LiveRoomAudienceActivity.this.isSwipeToInvisible) {
                                        LiveRoomAudienceActivity.this.mBarrageLayout.setVisibility(View.VISIBLE);
                                    }

                                    // Only a room-wide closure sets this flag, so the reopen
                                    // notice appears once per closure.
                                    if (LiveRoomAudienceActivity.this.isForbiddenComments) {
                                        LiveRoomAudienceActivity.setForbiddenComments(LiveRoomAudienceActivity.this, false);
                                        LiveRoomAudienceActivity.this.mBarrageLayout
                                                .postLocalComment(StringUtil3.safeString(mGetNativeLivingUrlRsp.creatorProfile.name),
                                                        WwUtil.getString(StringRes6.live_comments_reopened));
                                    }
                                }
                            }

                            // Runs for each status that did not end the page or return above. With
                            // maxSeq 120 and a cursor of 100, a fetch is queued in 200 ms; no
                            // fetch is queued while one is in flight.
                            if (LiveRoomAudienceActivity.this.mOnlineRsp.maxSeq
                                    > LiveRoomAudienceActivity.this.mCommentStartSeq
                                    && !LiveRoomAudienceActivity.this.isCommentRequesting) {
                                mHandler.sendEmptyMessageDelayed(102, 200L);
                            }

                            // A paused room keeps polling at delaysec, so the page can see the
                            // live resume.
                            if (getLivingOnlineRsp.livingStatus == 3) {
                                showPauseLayout();

                                mHandler.removeMessages(100);
                                mHandler.sendEmptyMessageDelayed(100,
                                        LiveRoomAudienceActivity.this.mOnlineRsp.delaysec * 1000);
                            } else if (getLivingOnlineRsp.livingStatus == 2) {
                                // Status 2 stops this loop and reloads the room info. loadLiveInfo
                                // decides what to show, and applyEnterRoomInfo queues the mic poll
                                // again.
                                mHandler.removeMessages(100);
                                LiveRoomAudienceActivity.this.pauseLayout.setVisibility(View.GONE);
                                LiveRoomAudienceActivity.this.noPermLayout.setVisibility(View.GONE);
                                loadLiveInfo();
                            } else if (getLivingOnlineRsp.livingStatus == 999) {
                                // Status 999 shows the no-permission page and ends the loop.
                                // Statuses other than 1, 2, 3 and 999 change nothing here and
                                // queue no next poll.
                                showNoPermissionPage();
                                mHandler.removeMessages(100);
                            }
                        }

                    } else {
                        // A null response is handled the same as a failed request: the poll is
                        // tried again after the last delay.
                        scheduleDelayedMessage();
                    }
                } else {
                    // 拉取失败
                    scheduleDelayedMessage();
                }
            }
        });
    }

    /**
     * Reads the room and conversation ids from the intent (0 when missing) and hands them to the
     * engine. onCreate runs this before super.onCreate, so roomId is set before the base class
     * starts.
     */
    public void initPreLaunch() {
        Intent intent = getIntent();
        userId = String.valueOf(AccountProvider.getAccount().getVid());
        mConversationId = intent.getLongExtra("key_convesation_id", 0L);
        mConversationType = intent.getIntExtra("key_convesation_type", 0);
        roomId = getIntent().getLongExtra("room_id", 0L);

        LiveAudienceEngine.getInstance().setRoomId(roomId);
        LiveAudienceEngine.getInstance().setConversationId(mConversationId);
    }

    /**
     * Override that shows a dialog with the given confirm text, or a default leave text. Its
     * positive button finishes the page when finishOnConfirm is set. Once the end page has
     * appeared, nothing is shown.
     */
    @Override
    public void showConfirmDialog(String title, String message, String confirmText, boolean finishOnConfirm) {
        String leaveText = TextUtils.isEmpty(confirmText) ? WwUtil.getString(StringRes6.live_end_leave) : confirmText;
        // 已经弹过全局弹框，就不需要弹直播结束框
        if (hasShowEnd) {
            return;
        }
        BaseDialogUtil.showIconDialogWithCancel(this, null, title, message, 0b111111111111111, leaveText, null, false, (dialog, which) -> {
            onExitDialogClick(finishOnConfirm, dialog, which);});
    }

    /**
     * Mic-status poll. Without a living id it returns and queues nothing. A micStatus other than 5
     * clears the engine's micStatus and runs turnOffMic. The icon follows isOnMic, and big-video
     * info is posted when its status is 1. The next poll is queued after lastMicDelay seconds
     * whether the call succeeded or not; removing 103 first keeps one pending poll even when
     * syncMicCameraState starts another.
     */
    public void pollMicStatus() {
        GroupliveCgi.GetMICStatusReq mReq = new GroupliveCgi.GetMICStatusReq();
        long livingId = LiveAudienceEngine.getInstance().getLivingId();
        if (livingId <= 0) {
            return;
        }
        mReq.livingId = livingId;
        mReq.sdkUserid = StringUtil3.toBytes(LiveAudienceEngine.getInstance().getSelfId());

        GroupLiveService.getGroupLiveService().GetMICStatus(mReq, new GroupLiveService.IGetMICStatusRspCallback() {
            @Override
            public void onResult(int errCode, int serverCode, String errMsg, GroupliveCgi.GetMICStatusRsp response) {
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

                    syncMicControlStatus(response);
                    if (LiveAudienceEngine.getInstance().isOnMic()) {
                        if (FeatureSwitch2.isClassroomMode(false)) {
                            linkingMic.setImageResource(DrawableRes5.linking_mic_classroom);
                        } else {
                            linkingMic.setImageDrawable(WwUtil.getDrawable(DrawableRes5.linking_mic_on));
                        }
                    } else {
                        linkingMic.setImageDrawable(WwUtil.getDrawable(DrawableRes5.linking_mic_off));
                    }

                    // With lastMicDelay 5 and a delaysec of 0 in the response, the next poll still
                    // runs in 5000 ms.
                    int delaysec = response.delaysec;
                    if (delaysec > 0) {
                        LiveRoomAudienceActivity.setLastMicDelay(LiveRoomAudienceActivity.this, delaysec);
                    }
                    Logger2.log("LiveRoomAudienceActivity", "onResult: response.micBigVideoStatus ", response.micBigVideoStatus);
                    if (response.micBigVideoInfo != null && response.micBigVideoStatus == 1) {
                        Logger2.log("LiveRoomAudienceActivity", "### onResult: GetMICStatus POST_ACK_BIG_VIDEO ");
                        LiveRoomAudienceActivity.this.getWhiteBoard().post(ConstKeys.BIG_VIDEO_STATUS,
                                new BigVideoStatusInfo(response.micBigVideoInfo, response.micBigVideoStatus));
                    }

                    // 103: next poll of the mic status
                    mHandler.removeMessages(103);
                    mHandler.sendEmptyMessageDelayed(103, LiveRoomAudienceActivity.getLastMicDelay(LiveRoomAudienceActivity.this) * 1000);
                } else {
                    // 如果返回错误码，始终继续请求
                    mHandler.removeMessages(103);
                    mHandler.sendEmptyMessageDelayed(103, LiveRoomAudienceActivity.getLastMicDelay(LiveRoomAudienceActivity.this) * 1000);
                }
            }
        });
    }

    /**
     * Skipped on the end page. For the two anchor platforms shown in landscape, the page is forced
     * to landscape, toggling the helper first when it reports portrait; otherwise the orientation
     * is only read. In both cases a new Configuration carrying just that orientation is posted to
     * the blocks.
     */
    public final void updateScreenOrientation() {
        Logger2.log("LiveRoomAudienceActivity", "setScreenOrientation anchorPlatform", LiveAudienceEngine.getInstance().getLivingConfig().anchorPlatform);
        if (mPageMode == 4) {
            return;
        }
        // these anchor platforms are shown in landscape
        boolean isLandscape = LiveAudienceEngine.getInstance().getLivingConfig().anchorPlatform == 65537
                || LiveAudienceEngine.getInstance().getLivingConfig().anchorPlatform == 65538;

        Configuration newConfig = new Configuration();

        if (isLandscape) {
            if (isScreenPortrait()) {
                switchUtils.toggle();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);    // 强制切换为横屏
            refreshShareButton();
            refreshBottomLayout();
            newConfig.orientation = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            if (isScreenPortrait()) {
                newConfig.orientation = Configuration.ORIENTATION_PORTRAIT;
            } else {
                newConfig.orientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        }
        getWhiteBoard().post(ConstKeys.CONFIGURATION_CHANGED, newConfig);
    }

    /**
     * Quality updates go to the blocks first and then drive the network hint.
     */
    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {

        getWhiteBoard().post(ConstKeys.NETWORK_QUALITY, new NetworkQualityModel(localQuality, remoteQuality));

        updateNetworkHint(localQuality, remoteQuality);
    }

    /**
     * Closes whichever of the two popups exist and finishes the mic-operation screen if it is
     * still alive. The pause, end and no-permission pages call this.
     */
    public final void dismissLinkMicDialogs() {
        if (applyDialog != null) {
            applyDialog.dismiss();
        }
        if (optionDialog != null) {
            optionDialog.dismiss();
        }
        if (linkMicOpActivity != null && linkMicOpActivity.get() != null) {
            linkMicOpActivity.get().finish();
        }
    }

    @Override
    public void onMuteLocalVideo(boolean mute) {
        Logger2.log("LiveRoomAudienceActivity", "onMuteLocalVideo: " + mute);
    }

    /**
     * Builds the popup for a host invitation (true) or for the grant of the viewer's own request
     * (false); only the title, tips and topic differ, chosen by custom-name mode. Confirm goes to
     * confirmMicInvite through ApplyMicListener. If the popup is still shown after 20 s, it is
     * closed, toasted as timed out and refused with op 4 (logged as REFUSE_INVITE_MIC). Confirming
     * or cancelling earlier dismisses it, so the timer then does nothing.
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


        applyDialog = new LinkMicApplyPopup(this);
        applyDialog.init(title, tips, WwUtil.getString(StringRes6.accept_invite_mic), new ApplyMicListener(this, isInvite));
        applyDialog.setTouchable(true);
        applyDialog.getIconView().setVisibility(View.GONE);
        applyDialog.getTextCenter().setVisibility(View.VISIBLE);
        applyDialog.getTextCenter().setText(topic);
        applyDialog.getTextCenter().setCompoundDrawables(null, null, null, null);
        applyDialog.getSubTextCenter().setVisibility(View.GONE);
        applyDialog.getCloseMyViewLayout().setVisibility(View.VISIBLE);
        // The mic toggle row is hidden, so in this popup only the my-view toggle can change a
        // choice.
        applyDialog.getCloseMyMicLayout().setVisibility(View.GONE);

        setViewBackground(isDisplayMyView, applyDialog.getOpenMyIcon());
        setViewBackground(isMicEnable, applyDialog.getOpenMicIcon());
        applyDialog.getCloseMyViewLayout().setOnClickListener(this::onToggleMyViewClick);
        applyDialog.getCloseMyMicLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveRoomAudienceActivity.this.isMicEnable = !LiveRoomAudienceActivity.this.isMicEnable;
                setViewBackground(LiveRoomAudienceActivity.this.isMicEnable, applyDialog.getOpenMicIcon());
            }
        });

        if (FeatureSwitch2.isClassroomMode(false)) {
            applyDialog.getItemView().setText(WwUtil.getString(StringRes6.apply_mic_hint_classroom));
        }

        // setFullWidth takes 1 for portrait and 2 for landscape. These are the same values as
        // Configuration.orientation, which adjustLayoutForConfig passes later.
        if (isScreenPortrait()) {
            applyDialog.setFullWidth(1);
        } else {
            applyDialog.setFullWidth(2);
        }
        applyDialog.show();

        // give up the invitation if the dialog is still showing after 20 s
        ThreadUtil.runOnMainThreadDelayed(() -> {
            Logger2.log("LiveRoomAudienceActivity", "run:   ThreadUtils.runOnMainThread");
            if (applyDialog.isShown()) {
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
     * Confirms with op 5 when isApply is true and op 3 otherwise. On success it stores micStatus,
     * sets micAllowed and swaps the apply area for the linking icon. It then writes the popup's
     * camera and mic choices to the engine, and turnOnMic starts the link. Every result dismisses
     * the popup, and -9000 also resets micStatus to 0.
     */
    public final void confirmMicInvite(LinkMicApplyPopup dialog, boolean isApply) {
        GroupliveCgi.AskMICReq mReq = new GroupliveCgi.AskMICReq();
        mReq.livingId = roomId;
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
                if (errCode == 0) {
                    LiveAudienceEngine.getInstance().micStatus = response.micStatus;
                    dialog.releaseChildView();
                    dialog.dismiss();
                    LiveAudienceEngine.getInstance().micAllowed = true;
                    linkMicLayout.setVisibility(View.GONE);
                    linkingMic.setVisibility(View.VISIBLE);
                    //上麦开启
                    Logger2.log("LiveRoomAudienceActivity", "onResult: " + LiveRoomAudienceActivity.this.isDisplayMyView);
                    LiveAudienceEngine.getInstance().setCameraOn(LiveRoomAudienceActivity.this.isDisplayMyView);
                    LiveAudienceEngine.getInstance().setMicOn(LiveRoomAudienceActivity.this.isMicEnable);
                    turnOnMic();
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
     * Popup through which the viewer asks to join the mic. Confirm sends AskMIC op 1. The popup
     * stays up until the response and is dismissed on every result, which shows a success toast,
     * resets micStatus on -9000, or shows an error toast. The texts follow classroom, training and
     * special modes, and the width follows the current orientation.
     */
    public final void showAskMicDialog() {
        applyDialog = new LinkMicApplyPopup(this);
        applyDialog.init(WwUtil.getString(StringRes6.link_mic_title),
                FeatureSwitch2.isClassroomMode(false) ? WwUtil.getString(StringRes6.ask_mic_tips_classroom) : WwUtil.getString(FeatureSwitch2.isSpecialMode(false) ? StringRes6.ask_mic_tips_special : StringRes6.ask_mic_tips),
                WwUtil.getString(StringRes6.ask_mic_confirm), new LinkMicApplyPopup.Action2() {
            @Override
            public void onCancelClick(LinkMicApplyPopup linkMicApplyPopup) {
                linkMicApplyPopup.releaseChildView();

                linkMicApplyPopup.dismiss();
            }

            @Override
            public void onConfirmClick(LinkMicApplyPopup linkMicApplyPopup) {
                GroupliveCgi.AskMICReq mReq = new GroupliveCgi.AskMICReq();
                mReq.livingId = roomId;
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
            public void onCenterClick(LinkMicApplyPopup linkMicApplyPopup) {
                linkMicApplyPopup.releaseChildView();
                linkMicApplyPopup.dismiss();
            }
        });
        applyDialog.getIconView().setVisibility(View.GONE);
        applyDialog.getTextCenter().setVisibility(View.VISIBLE);
        if (FeatureSwitch2.isClassroomMode(false) || FeatureSwitch2.isTrainingMode(false)) {
            applyDialog.getTextCenter().setText(LiveCategoryText.formatText(false, StringRes6.ask_mic_title_custom));
            applyDialog.getSubTextCenter().setText(WwUtil.formatString(StringRes6.ask_mic_desc, LiveCategoryText.getCategoryName(false), LiveCategoryText.getCategoryName(false)));
        } else {
            if (FeatureSwitch2.isSpecialMode(false)) {
                applyDialog.getTextCenter().setText(WwUtil.getString(StringRes6.ask_mic_tips_special));
                applyDialog.getSubTextCenter().setText(WwUtil.getString(StringRes6.ask_mic_desc));
            } else {
                applyDialog.getTextCenter().setText(WwUtil.getString(StringRes6.ask_mic_title));
                applyDialog.getSubTextCenter().setText(WwUtil.getString(StringRes6.ask_mic_desc_default));
            }
        }

        applyDialog.getSubTextCenter().setVisibility(View.VISIBLE);

        applyDialog.getTextCenter().setCompoundDrawables(null, null, null, null);

        if (isScreenPortrait()) {
            applyDialog.setFullWidth(1);
        } else {
            applyDialog.setFullWidth(2);
        }
        applyDialog.show();
    }

    /**
     * Types 0 and -1 go to forwardToContacts, which also handles conversations. Any other type
     * goes to forwardLinkToContacts, which sends to users only. The report runs whatever the
     * forward's outcome.
     */
    public final void dispatchContactSelection(IContactItem[] items, LinkMessageCallback linkMessageCallback, SendOptions sendOptions, int shareType) {
        if (shareType == 0 || shareType == -1) {
            forwardToContacts(items, linkMessageCallback, sendOptions);
        } else {
            forwardLinkToContacts(items, linkMessageCallback, sendOptions);
        }
        if (Environment2.isReportEnabled()) {
            SS.report(79505701, "glive_viewer_sendgroup", LiveAudienceEngine.getInstance().getLivingId(), "1");
        }
    }

    /**
     * End page. hasShowEnd and mode 4 are set first, so later dialog, share-button and orientation
     * calls see the page as ended. It then forces portrait, takes the viewer off the mic and
     * releases the room. Next it fills the end layout from mGetNativeLivingUrlRsp: host name,
     * replay state, duration, audience and comment counts, course sign-in, and either the sales
     * figures for the host or the sales list for viewers. The mic popups are closed last.
     */
    public void showEndPage() {
        hasShowEnd = true;
        mPageMode = 4;
        mTopBarView.setButton(1, 0, 0);
        mTopBarView.setButton(16, 0, 0);
        mTopBarView.setButton(2, 0, 0);
        mTopBarView.setBackgroundColor(WwUtil.getColor(ColorRes5.live_end_top_bar_bg));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // turnOffMic runs before releaseRoomResources exits the room.
        turnOffMic(sdkUserId);

        releaseRoomResources();//销毁房间
        // With mode 4 already set, the emoji input loses its side margins.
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

            // The host's name arrives asynchronously and fills the host line with the wording for
            // the live's category.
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

            // Replay ready: saveReplay is 1 and replayAddr is non-empty. The button opens the
            // replay page full screen, and adds the room id only when the viewer created the live.
            if (mGetNativeLivingUrlRsp.info.saveReplay == 1 && mGetNativeLivingUrlRsp.replayAddr != null && mGetNativeLivingUrlRsp.replayAddr.length != 0) {
                if (FeatureSwitch2.isCourseLive(false)) {
                    replyBtn.setText(WwUtil.getString(StringRes6.replay_btn_course));
                } else if (FeatureSwitch2.isTrainingLive(false)) {
                    replyBtn.setText(WwUtil.getString(StringRes6.replay_btn_training));
                } else {
                    replyBtn.setText(WwUtil.getString(StringRes6.replay_btn_default));
                }
                Drawable sweepCircleDrawable = ButtonDrawables.INSTANCE.createDrawable(this, DrawableRes5.replay_btn_bg);
                replyBtn.setBackground(sweepCircleDrawable);
                replyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JsWebLauncher.LaunchOptions publicLaunchOptions = new JsWebLauncher.LaunchOptions();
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
                    // The replay is saved but has no address yet, so the wait text is shown
                    // instead; liveCategory 0 and 3 each have their own wording.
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
                // replayStatus 11 hides both the replay and the wait views and shows the failure
                // texts instead, whatever was chosen above.
                replyBtn.setVisibility(View.GONE);
                replyBtnWait.setVisibility(View.GONE);
                replyBtnFailed.setVisibility(View.VISIBLE);
                replyBtnFailed_sub.setVisibility(View.VISIBLE);
                // Size in MB with two decimals: 5,242,880 bytes gives 5.00. Locale.US keeps the
                // decimal point a dot, which Double.parseDouble needs.
                Double replaySizeMB = Double.parseDouble(String.format(Locale.US, "%.2f",
                        mGetNativeLivingUrlRsp.replaySize / 1.0 / 1024.0 / 1024.0));// 字节转换为MB，保留两位小数
                // The creator sees the size text plus either an admin hint (as admin) or a
                // tappable contact-the-admin line. Other viewers see the size only.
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
                                BaseDialogUtil.showSimpleMessageDialog(LiveRoomAudienceActivity.this, null,
                                        QyDiskProvider.get().ReplaceNameWithAdministrator(WwUtil.getString(StringRes6.replay_failed_contact_admin)),
                                        WwUtil.getString(StringRes3.dialogOk), null);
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

        // liveStart and liveEnd are in seconds. Their difference is the duration, and each is
        // multiplied by 1000 for formatTime; a start of 1000 and an end of 4600 give 3600 seconds.
        if (mGetNativeLivingUrlRsp != null && mGetNativeLivingUrlRsp.statinfo != null) {
            audienceEndLiveDurationTxt.setText(DateUtil3.formatDuration(mGetNativeLivingUrlRsp.statinfo.liveEnd - mGetNativeLivingUrlRsp.statinfo.liveStart));
            StringBuilder builder = new StringBuilder();
            String starTime = DateUtil3.formatTime("MM月dd日 EEE HH:mm", mGetNativeLivingUrlRsp.statinfo.liveStart * 1000L);
            String endTime = DateUtil3.formatTime("HH:mm", mGetNativeLivingUrlRsp.statinfo.liveEnd * 1000L);
            audienceEndLiveStartTxt.setText(builder.append(starTime).append(" - ").append(endTime).toString());
            final GroupliveCgi.LivingConfig livingConfig = mGetNativeLivingUrlRsp.info;

            setupCourseSignInRecord();//课堂签到

            // Sales lives report the accumulated audience; other lives report the peak online
            // count.
            if (HardwareDeviceHelper.isSalesLive(livingConfig)) {
                audienceEndLiveAudienceTxt.setText(WwUtil.getFormattedString(StringRes6.end_accumulative_audience, mGetNativeLivingUrlRsp.statinfo.accumulativeCount));
            } else {
                audienceEndLiveAudienceTxt.setText(WwUtil.getFormattedString(StringRes6.end_max_online_audience, String.valueOf(mGetNativeLivingUrlRsp.statinfo.maxOnlinenums)));
            }
            audienceEndLiveCommentTxt.setText(WwUtil.getFormattedString(StringRes6.end_comment_count, mGetNativeLivingUrlRsp.commentCount));

            // 主播本人可查看统计详情
            GroupliveCgi.LivingConfig currentInfo = mGetNativeLivingUrlRsp.info;
            // Only the live's creator gets tappable statistics and the sales detail rows. Other
            // viewers of a sales live get the commodity list entry instead.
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
                    // For infoType 1 the rows show pay amount, pay count and payer count.
                    // payAmount is divided by 100, so 12345 shows as 123.45. Other types show
                    // click counts and blank the third row.
                    if (livingConfig.salesMetaInfo.infoType == 1) {
                        endSalesEndInfoLabelLine20Tv.setText(StringRes6.sales_pay_amount_label);
                        endSalesEndInfoValueLine20Tv.setText(WwUtil.getFormattedString(StringRes6.sales_pay_amount_value,
                                String.format("%.2f", (float) mGetNativeLivingUrlRsp.statinfo.salesStatisticsInfo.payAmount / 100)));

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
                            LiveAppointmentUtil.INSTANCE.jumpToLiveSalesStat(LiveRoomAudienceActivity.this, LiveAudienceEngine.getInstance().getLivingId());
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
                                    LiveAudienceEngine.getInstance().getLivingId());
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
                            openSalesList(livingConfig);
                        }
                    });
                }
            }
        }

        dismissLinkMicDialogs();
    }

    /**
     * Sends the link card to the selected users one at a time and skips items of other types. ok
     * becomes true if any single forward succeeds, so with three users where only the second
     * succeeds, onSuccess is reported. The success toast appears whenever at least one user was
     * selected. A null items array or a null link message reports onFail.
     */
    public final void forwardLinkToContacts(IContactItem[] items, LinkMessageCallback callback, SendOptions sendOptions) {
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
                linkMessage = buildLinkMessage("", -1L);
            }
            if (linkMessage == null) {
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
                    ok = ok || success;
                }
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

    /**
     * Refused in warning mode. When LiveCheckUtil says playback cannot start and no check is
     * running, the shared running flag is set and a dialog activity runs the check. Otherwise the
     * page hands over to the float window.
     */
    public final void showFloatWindow() {
        Logger2.log("LiveRoomAudienceActivity", "showFloatWindow: ", mPageMode);
        if (mPageMode == 1) {
            return;
        }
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
     * Collects users (type 1) for one batch forward and handles conversations (type 3) one at a
     * time. When checkSelfExit returns true for a conversation, onCancel is reported and the
     * method returns; the finally block then also reports onSuccess, because tIsBreak is already
     * set. For the other conversations, a share image is built first. Null items or a null link
     * message report onFail.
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
            LinkMessageProto.LinkMessage tLinkMessage = aCallback != null ? aCallback.getLinkMessage() : this.buildLinkMessage("", -1);
            if (tLinkMessage == null) {
                return;
            }

            IMsgItem tMsgItem = MsgItemFactory.create();
            tMsgItem.setContentType(13);
            tMsgItem.setLinkMessages(tLinkMessage);

            List<User> tUserList = new ArrayList<>();
            for (IContactItem tConversation : aConversations) {
                int tItemType = tConversation.getType();
                switch (tItemType) {
                case 1:
                    tUserList.add(tConversation.getUser());
                    break;
                case 3:
                    if (MessageManager.getInstance().checkSelfExit(this, tConversation.getItemId())) {
                        tIsBreak = true;
                        if (aCallback != null) {
                            aCallback.onCancel();
                        }
                        return;
                    }

                    long tRemoteId = getConversationRemoteId(tConversation.getItemId());
                    // Sending to this conversation is left to forwardMessageWithLink once the
                    // image is ready. Setting tIsBreak here reports success before that send has
                    // finished.
                    prepareShareImage(getShareDescription(tRemoteId),
                        (errCode, imgPath) -> forwardMessageWithLink(tRemoteId, tMsgItem, tConversation, aSendOption, errCode, imgPath),
                        HardwareDeviceHelper.isSupported(LiveAudienceEngine.getInstance().getLivingConfig())
                            ? DrawableRes5.share_card_sales : DrawableRes5.share_card_default);
                    tIsBreak = true;
                    break;
                default:
                    break;
                }
            }

            // The users go out in one call, followed by the toast, and the share counts as done.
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
     * Drops server copies of comments this viewer has already drawn locally. A comment is dropped
     * when its userId is the viewer's vid and its text is in mLocalAddedComments, and that one
     * entry is then removed. With one local "hi" and two own "hi" in a batch, the first is dropped
     * and the second kept. Null or empty input is returned unchanged.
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
     * Stops the remote views of the current and the shared user, opens the float window for this
     * living id and viewer id, and finishes. isFloatMode is set before finish, so onDestroy keeps
     * the engine. The float hint is dismissed 500 ms later.
     */
    public void showFloatWindow2()
    {
        LiveVideoEngine.ShareUser t1 = LiveAudienceEngine.getInstance().getCurrentUser();
        if (t1 != null) {
            LiveAudienceEngine.getInstance().stopRemoteView(t1.userId, t1.streamIndex);
        }

        LiveVideoEngine.ShareUser t2 = LiveAudienceEngine.getInstance().getShareRemoteUser();
        if (t2 != null) {
            LiveAudienceEngine.getInstance().stopRemoteView(t2.userId, t2.streamIndex);
        }

        Logger2.info("LiveRoomAudienceActivity", "doShowFloatWindow: ");
        FloatLiveWindowManager.Companion.getInstance().showView(LiveAudienceEngine.getInstance().getLivingId(),
            sdkUserId, false);
        isFloatMode = true;
        finish();
        ThreadUtil.mainHandler.postDelayed(LiveRoomAudienceActivity.this::shareToChat, 500);
    }

    /**
     * Built from the engine's current user's display name, or empty when there is no current user.
     */
    public String getShareDescription(long aConversationId)
    {
        String tShareName = LiveAudienceEngine.getInstance().getCurrentUser() != null ?
            LiveAudienceEngine.getInstance().getCurrentUser().displayName : "";
        return WwUtil.getFormatString(StringRes6.share_description, tShareName);
    }

    /**
     * When requestPermission returns true, handleLinkMicClick runs at once. A later callback turns
     * the mic on directly when permission is granted, or explains the refusal.
     */
    public void requestMicPermission()
    {
        if (PermissionHelper.requestPermission(this, new PermissionHelper.PermissionCallback2() {
            @Override
            public void call(boolean granted)
            {
                if (granted) {
                    turnOnMic();
                } else {
                    showConfirmDialog(WwUtil.getString(StringRes6.mic_permission_title), WwUtil.getString(StringRes6.mic_permission_message));
                }
            }
        })) {
            handleLinkMicClick();
        }
    }

    /**
     * Records the orientation, converts the audience encode parameters for it when an encode
     * config exists, removes the LINK_MIC_APPLY key from the board, and starts a mic-status poll.
     */
    public final void turnOnMic()
    {
        firstScreenPortrait = isPortrait();
        Logger2.info("LiveRoomAudienceActivity", "doTurnOnMic: " + firstScreenPortrait);
        GroupliveCgi.LiveTRTCEncodeConf t1 = LiveAudienceEngine.getInstance().getEncodeConf();
        if (t1 != null) {
            LiveAudienceEngine.getInstance().setImportantParams(LiveParamUtil.INSTANCE.convertToTrtcParamWithDefault(t1.audienceParam, false,
                firstScreenPortrait));
        }

        getWhiteBoard().remove(ConstKeys.LINK_MIC_APPLY);
        pollMicStatus();
    }

    /** The end page for a live the server reports ended; its status text, when given, replaces the end line. */
    public final void showLivingEnd(String statusText)
    {
        showEndPage();
        if (!StringUtils3.isBlankString(statusText)) {
            endText.setText(statusText);
        }
    }

    /**
     * Pause page, mode 6. Swipes and the tool layout do nothing in this mode, and the mic popups
     * are closed.
     */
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

    /**
     * No-network page. It uses mode 4 like the end page, so the share button and auto-rotation
     * stop updating.
     */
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
     * Queues the online poll in 200 ms, replacing any pending one; used after entering a room.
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

    /**
     * Small-class request to go on the mic (op 1, scene 1); outside a small class nothing is sent.
     * The result goes to onSmallClassAskOpenMic, which links only when the server answers with
     * status 5.
     */
    public final void requestMic(boolean aOpenMic, boolean aOpenCamera, boolean aFromRoomEntry)
    {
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
     * CDN entry. It shows progress, posts the room info and this activity to the blocks, polls the
     * online state in 200 ms, and asks for the mic unless isLiving holds.
     */
    public void enterCdnRoom(long aLivingId)
    {
        Logger2.info("LiveRoomAudienceActivity", "enterCdnRoom: ", aLivingId);
        if (!AppConfig.isReleaseBuild && AppConfig.isDevBuild) {
            ToastUtil2.showToast(WwUtil.getString(StringRes6.cdn_room_hint), 0);
        }

        showProgress("", 0, 6000);

        getWhiteBoard().post(ConstKeys.LIVING_URL_RSP, mGetNativeLivingUrlRsp);
        getWhiteBoard().post(ConstKeys.HOST_ACTIVITY, this);

        postDelayedUpdate();
        if (!isLiving()) {
            requestMic(true, true, true);
        }
    }

    /**
     * Real-time room entry: the engine enters with the room's config, and onEnterRoom or onError
     * later dismisses the progress.
     */
    public void enterTrtcRoom(long aLivingId)
    {
        showProgress("", 0, 6000);
        Logger2.info("LiveRoomAudienceActivity", "enterTrtcRoom: ", aLivingId);
        LiveAudienceEngine.getInstance().enterRoom(aLivingId, mGetNativeLivingUrlRsp.info, false);
        checkAndShowRoomToolLayout2();
        getWhiteBoard().post(ConstKeys.LIVING_URL_RSP, mGetNativeLivingUrlRsp);
        if (!isLiving()) {
            requestMic(true, true, true);
        }
    }

    /**
     * Sets up the engine for this page, hands it the room id and loads the room info, which then
     * chooses between CDN and real-time entry.
     */
    public void initLiveRoom()
    {
        LiveAudienceEngine.getInstance().onCreate(this, this);
        LiveAudienceEngine.getInstance().setRoomId(roomId);
        loadLiveInfo();
    }

    public void onMicStateChanged(boolean aIsEnable)
    {
        getWhiteBoard().post(ConstKeys.MIC_ENABLED, aIsEnable);
    }

    /**
     * Option screen for a small class. The ids passed are the ones the switch handles: 1 (open
     * mic) when the mic is off, else 0 (close mic); and 3 (open camera) when the camera is off,
     * else 2 (close camera). With the mic off and the camera on, the screen gets {1, 2}.
     */
    public final void showSmallClassOptionDialog()
    {
        int[] tOpeParams = {
            !LiveAudienceEngine.getInstance().isMicOn() ? 1 : 0,
            !LiveAudienceEngine.getInstance().isCameraOn() ? 3 : 2
        };

        WwUtil.startActivity(SmallClassAudienceOperationActivity.createIntent(this, tOpeParams,
            new ActivityOperationHandler() {
                @Override
                public void onNoArgs(@NotNull Activity activity)
                {
                    // Keeps the screen reachable for dismissLinkMicDialogs.
                    super.onNoArgs(activity);
                    setLinkMicOpActivity(LiveRoomAudienceActivity.this, new WeakReference<>(activity));
                }

                @Override
                public void onSelected(@NotNull Activity aActivity, int aItemId)
                {
                    boolean tIsMicOpened = LiveAudienceEngine.getInstance().isMicOn();
                    boolean tIsVideoOpened = LiveAudienceEngine.getInstance().isCameraOn();
                    switch (aItemId) {
                    case 0:
                        reportMicStatus(false, tIsVideoOpened);
                        break;
                    case 1:
                        // If neither mic nor video is on yet, the request goes through
                        // requestLinkMic instead of reportMicStatus, asking for only the mic.
                        if (tIsMicOpened || tIsVideoOpened) {
                            reportMicStatus(true, tIsVideoOpened);
                        } else {
                            requestLinkMic(true, false);
                        }
                        break;
                    case 2:
                        reportMicStatus(tIsMicOpened, false);
                        break;
                    case 3:
                        if (tIsMicOpened || tIsVideoOpened) {
                            reportMicStatus(tIsMicOpened, true);
                        } else {
                            requestLinkMic(false, true);
                        }
                        break;
                    }
                }
            }
        ));
    }

    /**
     * Option screen for a viewer who has a mic request. Cases 0 and 1 flip the mic and cases 2 and
     * 3 flip the camera, starting from the engine's state and reporting the result; with the mic
     * on, 0 or 1 reports mic off with the current camera. Case 10 sends op 7 to leave the mic,
     * clears micRequested on success and closes the screen.
     */
    public final void showNewOptionMicDialog()
    {
        int[] tOpeParams = {
            !LiveAudienceEngine.getInstance().isMicOn() ? 1 : 0, LiveAudienceEngine.getInstance().isCameraOn() ? 2 : 3,
            10
        };
        WwUtil.startActivity(GeneralLiveAudienceSpeechingActivity.newIntent(this, tOpeParams, new ActivityOperationHandler() {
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
                    LiveRoomAudienceActivity.this.isMicEnable = LiveAudienceEngine.getInstance().isMicOn();
                    LiveRoomAudienceActivity.this.isMicEnable = !LiveRoomAudienceActivity.this.isMicEnable;
                    reportMicStatus(LiveRoomAudienceActivity.this.isMicEnable, LiveAudienceEngine.getInstance().isCameraOn());
                    break;
                case 2:
                case 3:
                    setDisplayMyView(LiveRoomAudienceActivity.this, LiveAudienceEngine.getInstance().isCameraOn());
                    setDisplayMyView(LiveRoomAudienceActivity.this, !LiveRoomAudienceActivity.this.isDisplayMyView);
                    reportMicStatus(LiveAudienceEngine.getInstance().isMicOn(),
                        LiveRoomAudienceActivity.this.isDisplayMyView);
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
                                    LiveAudienceEngine.getInstance().micRequested = false;
                                    updateSdkUserId(LiveRoomAudienceActivity.this, sdkUserId);
                                } else {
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
                    aActivity.finish();
                    break;
                }
            }
        }
        ));
    }

    /**
     * Fetches sales product info only for supported lives that have no cached info (an infoType
     * above 0 counts as cached). Success refreshes the sales tips.
     */
    public final void fetchSalesProductInfos2()
    {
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
        LiveAudienceEngine.getInstance().requestLivingSalesProductInfo(livingId, infoType, true, new ICommonStringCallback() {
            @Override
            public void onResult(int result, String aMsg)
            {
                Logger2.info("LiveRoomAudienceActivity", "fetchSalesProductInfos()->onResult:", livingId, result, aMsg);
                if (result == 0) {
                    // 请求成功
                    updateSalesTips();
                }
            }
        });
    }

    public void onNetworkReconnected()
    {
        isMyNetworkDisconnect = false;
    }

    /**
     * No-permission page. The dialogs come first, and an exception there is only logged, so the
     * page still switches. A small class gets a fixed message; a live that has not opened looks up
     * the current user and explains only when that user belongs to another corp. Then the mic is
     * dropped, the room released, mode 7 set and the popups closed.
     */
    public void showNoPermissionPage()
    {
        try {
            if (FeatureSwitch2.isSmallClassEnabled(false)) {
                String aContent = WwUtil.getString(StringRes6.no_permission_small_class);
                String aSubContent = WwUtil.getString(StringRes6.dialog_confirm);
                BaseDialogUtil.showMessageDialog(LiveRoomAudienceActivity.this,
                    "", aContent, aSubContent, null);
            } else if (!isLiveActive()) {
                UserManagerProvider.getUserManager().getUserByIdWithScene(Long.parseLong(LiveAudienceEngine.getInstance().getCurrentUser().userId),
                    4, 0L, new IGetUserCallback() {
                        @Override
                        public void onResult(int aResult, User aUser)
                        {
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

    /**
     * Dismisses the progress and resets the engine. When the engine keeps the room, the room stays
     * entered; otherwise the LIVE_ROOM_STATE key is removed and the room is exited first.
     */
    public final void releaseRoomResources()
    {
        dismissProgress();
        if (LiveAudienceEngine.getInstance().isRoomKept()) {
            LiveAudienceEngine.getInstance().resetState();
            return;
        }
        getWhiteBoard().remove(ConstKeys.LIVE_ROOM_STATE);
        leaveLiveRoom();
        LiveAudienceEngine.getInstance().resetState();
    }

    /**
     * Remote id of a conversation, or mConversationId when the manager has no such item.
     */
    public long getConversationRemoteId(long aConversationId)
    {
        ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItem(aConversationId);
        if (conversationItem != null) {
            return conversationItem.getRemoteId();
        }
        return mConversationId;
    }

    /**
     * Returns a new block on each call.
     */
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

    /**
     * Warning page, mode 1. The next online poll stops at this mode, and showFloatWindow refuses
     * to run in it. A blank message shows the default hint; the room is released and the tools and
     * sales tips are hidden.
     */
    public final void showWarningPage(String aErrMsg, boolean isRuleTxtVisible)
    {
        mPageMode = 1;
        mTopBarView.setButton(1, 0, 0);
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
     * showWarningPage already shows the rule line; a non-empty rule only replaces its text.
     */
    public final void showWarningWithRule(String errmsg, String rule)
    {
        showWarningPage(errmsg, true);
        if (!TextUtils.isEmpty(rule)) {
            warningRuleTxt.setVisibility(View.VISIBLE);
            warningRuleTxt.setText(rule);
        }

    }

    /**
     * Goes to the two-argument dialog, which hasShowEnd does not block.
     */
    @Override
    public void showErrorDialog(String aTitle, String aMsg)
    {
        showConfirmDialog(aTitle, aMsg);
    }

    public void onFinish2()
    {
        finish();
    }

    /**
     * A dialog with one confirm text and an empty second button text; its click listener does
     * nothing.
     */
    public final void showConfirmDialog(String aTitle, String aContent)
    {
        BaseDialogUtil.showTwoButtonDialog(this, aTitle, aContent, WwUtil.getString(StringRes6.dialog_confirm), "",
            new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which)
                {
                }
            });
    }

    /**
     * Builds the link card from the room title, the share link and the description as bytes, plus
     * a fixed image. Any exception, such as one from a missing living config, is logged and gives
     * null, which the forwarders report as onFail.
     */
    public LinkMessageProto.LinkMessage buildLinkMessage(String shareThumbUrl, long conversationRemoteID)
    {
        try {
            LinkMessageProto.LinkMessage linkMessage = new LinkMessageProto.LinkMessage();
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

    /**
     * The viewer's name for the conversation, followed by the theme formatted with
     * share_title_theme; empty without a living config.
     */
    public final String getRoomTitle()
    {
        String tUserName = ConversationManager2.getInstance().getUserName(AccountProvider.getInstance().getVid(),
            mConversationId, true);
        if (LiveAudienceEngine.getInstance().getLivingConfig() != null) {
            String tTheme = StringUtils3.bytesToDisplayString(LiveAudienceEngine.getInstance().getLivingConfig().theme);
            return tUserName + WwUtil.getFormatString(StringRes6.share_title_theme, tTheme);
        }
        return "";
    }

    /**
     * Share URL of the living config, or empty when there is no config. forwardToContacts(String,
     * callback) gives up on an empty link.
     */
    public final String getLiveRoomLink() {
        if (LiveAudienceEngine.getInstance().getLivingConfig() != null) {
            return StringUtils3.nullToEmpty(LiveAudienceEngine.getInstance().getLivingConfig().shareUrl);
        }
        return "";
    }

    public void leaveLiveRoom() {
        LiveAudienceEngine.getInstance().exitRoom();
    }

    /**
     * Loads the room info, or shows the no-network page when there is no connection. The living
     * config is stored whenever a response arrives, even with an error. On success it stores the
     * response, makes the creator the current user, saves a sign-in task id and picks the entry
     * path; applyEnterRoomInfo runs after every success branch. Error codes 10001, 100006, 100007
     * and 100008 get their own pages. Any other error shows its message as a warning, or the
     * no-network page when there is no message.
     */
    public void loadLiveInfo() {
        if (!NetworkUtil.isNetworkConnected()) {
            showNetworkLayout();
        } else {
            GroupLiveService.getGroupLiveService().GetLiveInfo(this.roomId, new GroupLiveService.IGetNativeLivingUrlRspCallback() {
                @Override
                public void onResult(int errorCode, String errorMsg, GroupliveCgi.GetNativeLivingUrlRsp getNativeLivingUrlRsp) {
                    Logger2.log("LiveRoomAudienceActivity", "GetLiveInfo errorCode ", errorCode, getNativeLivingUrlRsp);
                    if (getNativeLivingUrlRsp != null) {
                        LiveAudienceEngine.getInstance().setLivingConfig(getNativeLivingUrlRsp.info);
                    }
                    if (errorCode == 0 && getNativeLivingUrlRsp != null) {
                        LiveRoomAudienceActivity.this.getWhiteBoard().post(ConstKeys.LIVE_INFO_LOADED, getNativeLivingUrlRsp);
                        if (getNativeLivingUrlRsp.info != null) {
                            LiveAudienceEngine.getInstance().setCurrentUser(new LiveVideoEngine.ShareUser(String.valueOf(getNativeLivingUrlRsp.info.vid), StringUtil3.fromBytes(getNativeLivingUrlRsp.creatorProfile.name), 0));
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
                        // is set and cdnFlvUrl is non-empty, falling back to the real-time room when info is
                        // present.
                        if (getNativeLivingUrlRsp.isend && getNativeLivingUrlRsp.statinfo != null && getNativeLivingUrlRsp.statinfo.livingStatus == 2) {
                            LiveRoomAudienceActivity.this.showEndPage();
                            GroupLiveService.getGroupLiveService().ReportLiveStartResult(false, 0L, 0L, 2L);
                        } else if (!getNativeLivingUrlRsp.isend && getNativeLivingUrlRsp.useCdnFlv && !WwUtil.isEmpty(getNativeLivingUrlRsp.cdnFlvUrl)) {
                            LiveAudienceEngine.getInstance().setEnteringRoom(true);
                            LiveRoomAudienceActivity liveRoomAudienceActivity2 = LiveRoomAudienceActivity.this;
                            liveRoomAudienceActivity2.enterCdnRoom(liveRoomAudienceActivity2.roomId);
                        } else if (!getNativeLivingUrlRsp.isend && getNativeLivingUrlRsp.info != null) {
                            LiveAudienceEngine.getInstance().setEnteringRoom(true);
                            LiveRoomAudienceActivity liveRoomAudienceActivity3 = LiveRoomAudienceActivity.this;
                            liveRoomAudienceActivity3.enterTrtcRoom(liveRoomAudienceActivity3.roomId);
                        } else if (getNativeLivingUrlRsp.statinfo != null && getNativeLivingUrlRsp.statinfo.livingStatus == 3) {
                            LiveRoomAudienceActivity.this.showPauseLayout();
                        } else if (getNativeLivingUrlRsp.statinfo != null && getNativeLivingUrlRsp.statinfo.livingStatus == 999) {
                            LiveRoomAudienceActivity.this.showNoPermissionPage();
                        } else {
                            showWarning(errorMsg);
                        }
                        applyEnterRoomInfo();
                    } else if (errorCode == 10001) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            showConfirmDialog(WwUtil.getString(StringRes6.liveCannotWatch), errorMsg);
                        } else {
                            LiveRoomAudienceActivity.this.showNoPermissionPage();
                        }
                    } else if (errorCode == 100007) {
                        showWarning(WwUtil.getString(StringRes6.liveUnavailableHint));
                        // 8 is View.GONE, so these codes show the warning without the rule line.
                        LiveRoomAudienceActivity.this.warningRuleTxt.setVisibility(8);
                    } else if (errorCode == 100006) {
                        showWarning(WwUtil.getString(StringRes6.liveUnavailableHint));
                        LiveRoomAudienceActivity.this.warningRuleTxt.setVisibility(8);
                    } else if (errorCode == 100008) {
                        // For a small class with no message, the category text is used; the rule
                        // text is replaced below.
                        if (StringUtils3.isEmpty(errorMsg) && FeatureSwitch2.isSmallClass(false)) {
                            errorMsg = LiveCategoryText.getText(false, StringRes6.smallClassNoPermission);
                        }
                        showWarning(StringUtils3.isBlank(errorMsg) ? WwUtil.getString(StringRes6.liveCannotWatch) : errorMsg);
                        if (Build.VERSION.SDK_INT >= 23) {
                            LiveRoomAudienceActivity.getWarningHintTxt(LiveRoomAudienceActivity.this).setCompoundDrawableTintList(ColorCompat.getColorStateList(WwUtil.appContext, ColorRes5.warningHintTint));
                        }
                        LiveRoomAudienceActivity.this.warningRuleTxt.setText(WwUtil.getString(StringRes6.liveWarningRule));
                    } else if (!StringUtils3.isBlank(errorMsg)) {
                        // The rule line shows except in a small class.
                        showWarningPage(WwUtil.toDisplayText(errorMsg), !FeatureSwitch2.isSmallClass(false));
                    } else {
                        LiveRoomAudienceActivity.this.showNetworkLayout();
                    }
                }
            });
            Logger2.log("LiveRoomAudienceActivity", "GetLiveInfo livingId ", this.roomId);
        }
    }

    /**
     * Posts SWITCH_TO_TRTC for the blocks to act on, behind a progress indicator.
     */
    public final void switchToTrtcPlay() {
        Logger2.log("LiveRoomAudienceActivity", "switch2TrtcPlay: ");
        showProgress("", 0, 6000);
        getWhiteBoard().post(ConstKeys.SWITCH_TO_TRTC);
    }

    /**
     * Called when room entry ends. Whatever the result, it clears the entering flag, tells the
     * server, notifies the engine and starts the timer. It then reports success or the error code
     * and shows a message for the known codes.
     */
    @Override
    public void onEnterRoom(long result) {
        dismissProgress();
        Logger2.log("LiveRoomAudienceActivity", "onEnterRoom", result);
        LiveAudienceEngine.getInstance().setEnteringRoom(false);
        GroupLiveService.getGroupLiveService().EnterLiveRoom(this.roomId, new com.tencent.wework.foundation.callback.ICommonStringCallback() {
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
            // The failure report carries the negative result as its third value.
            GroupLiveService.getGroupLiveService().ReportLiveStartResult(false, 0L, result, 0L);
            Logger2.log("LiveRoomAudienceActivity", "onEnterRoom error: " + result);
            // -3316 to -3320 share one message, and unknown codes get the default message.
            if (result == -3308) {
                showErrorMessage(WwUtil.getString(StringRes6.enterRoomErrorCode3308));
            } else if (result == -3316 || result == -3317 || result == -3318 || result == -3319 || result == -3320) {
                showErrorMessage(WwUtil.getString(StringRes6.enterRoomErrorCode3316));
            } else if (result == -100013) {
                showErrorMessage(WwUtil.getString(StringRes6.enterRoomErrorCode100013));
            } else {
                showErrorMessage(WwUtil.getString(StringRes6.enterRoomErrorDefault));
            }
        }
    }

    public void openLiveProtocol() {
        WebNavigator.getInstance().startWebActivityForCommon(this, "", "https://portal.example/admin/liveroom/v2/proto?ref=xcx", 0);
    }

    /**
     * From API 19, orientation 2 (landscape) hides the status bar and 1 (portrait) shows it. The
     * share icon and the bottom margin follow, the engine is told the orientation changed, and the
     * configuration is posted. Remote views are redrawn only when a current user exists.
     */
    public final void adjustForOrientation(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (configuration.orientation == 2) {
                ViewUtil.setActivityStatusBarVisible(this, false);
            } else {
                ViewUtil.setActivityStatusBarVisible(this, true);
            }
        }
        boolean portrait = configuration.orientation == 1;
        updateShareButton(portrait);
        updateToolBottomMargin(portrait);
        LiveAudienceEngine.getInstance().setOrientationChanged(true);
        getWhiteBoard().post(ConstKeys.CONFIGURATION_CHANGED, configuration);
        LiveVideoEngine.ShareUser shareUser = LiveAudienceEngine.getInstance().getCurrentUser();
        if (shareUser != null) {
            LiveAudienceEngine.getInstance().refreshRemoteViews();
        }
    }

    /**
     * resolveActivity guards against devices that have no settings screen, where startActivity
     * would throw.
     */
    public final void openSystemSettings(Context context) {
        Intent intent = new Intent("android.settings.SETTINGS");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Reports the local mic and camera state (2 on, 1 off), but only for rooms with mic-control
     * ability and only when the server's control status differs in both. With the mic on and the
     * camera off, the local values are 2 and 1: a server reply of 2 and 2 matches on the mic and
     * returns, while 1 and 2 differs in both and is reported. The result is only logged.
     */
    public final void syncMicControlStatus(GroupliveCgi.GetMICStatusRsp getMICStatusRsp) {
        GroupliveCgi.GetNativeLivingUrlRsp livingUrlRsp = LiveAudienceEngine.getInstance().getLivingUrlRsp();
        if (livingUrlRsp == null || livingUrlRsp.info == null || !FeatureSwitch2.hasMicControlAbility(livingUrlRsp.info.abilityFlag)) {
            return;
        }
        boolean micOn = LiveAudienceEngine.getInstance().isMicOn();
        int cameraStatus = 2;
        int micStatus = micOn ? 2 : 1;
        if (!LiveAudienceEngine.getInstance().isCameraOn()) {
            cameraStatus = 1;
        }
        if (getMICStatusRsp.micControlStatus == micStatus || getMICStatusRsp.cameraControlStatus == cameraStatus) {
            return;
        }
        GroupliveCgi.ReportMICStatusReq reportMICStatusReq = new GroupliveCgi.ReportMICStatusReq();
        reportMICStatusReq.livingId = LiveAudienceEngine.getInstance().getLivingId();
        reportMICStatusReq.sdkUserid = StringUtil3.toBytes(LiveAudienceEngine.getInstance().getSelfId());
        reportMICStatusReq.cameraStatus = cameraStatus;
        reportMICStatusReq.micStatus = micStatus;
        GroupLiveService.getGroupLiveService().ReportMicVideoStatus(reportMICStatusReq,
                (errorCode, errorMsg, reportMICStatusRsp) -> Logger2.log("LiveRoomAudienceActivity", "syncMicControlStatus: ", errorCode, errorMsg, reportMICStatusRsp));
    }

    /**
     * Shows a short toast (0 is LENGTH_SHORT) when a sound effect ends.
     */
    @Override
    public void onAudioEffectFinished(int effectId, int code) {
        Logger2.log("LiveRoomAudienceActivity", "onAudioEffectFinished: " + effectId + " - " + code);
        Toast.makeText(this, "effect id = " + effectId + " 播放结束 code = " + code, 0).show();
    }

    /**
     * A viewer who is banned alone gets a dialog instead of the editor. Otherwise the editor
     * replaces the tool bar, the input panel opens, and 500 ms later the editor is clicked and
     * focused.
     */
    public final void openCommentInput() {
        GroupliveCgi.GetLivingOnlineRsp getLivingOnlineRsp = this.mOnlineRsp;
        if (getLivingOnlineRsp != null && getLivingOnlineRsp.selfForbidComment) {
            showConfirmDialog("", WwUtil.getString(StringRes6.commentForbidden));
            return;
        }
        onKeyboardRise(true);
        this.mEmojiInputRootView.showInput();
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveRoomAudienceActivity.this.mCommentEditor.getEditor().performClick();
                LiveRoomAudienceActivity.this.mCommentEditor.getEditor().requestFocus();
            }
        }, 500L);
    }

    public final void turnOffMic(String str) {
        Logger2.log("LiveRoomAudienceActivity", "turnOffMic: ", str);
        // In CDN play no mic is linked, so only the pending turn-on flag is cleared. In real-time room play
        // the link is stopped and queued message 103 is dropped.
        if (LiveAudienceEngine.getInstance().isCdnPlay()) {
            this.shouldOnMicWhenSwitch2Trtc = false;
        } else {
            LiveAudienceEngine.getInstance().toggleVideo(this, null, false, false);
            postUserStateEvent(str, 0, false);
            this.mHandler.removeMessages(103);
        }
        // In both modes the apply area returns (0 is View.VISIBLE), the linking icon hides (8 is
        // View.GONE) and MIC_TURNED_OFF is posted with the id.
        this.linkMicLayout.setVisibility(0);
        this.linkingMic.setVisibility(8);
        getWhiteBoard().post(ConstKeys.MIC_TURNED_OFF, str);
    }

    /**
     * A small class opens its option screen. Otherwise a viewer who has already requested the mic
     * gets the option screen, and others get the ask popup.
     */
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
        // A CDN stream has to switch to real-time room playback before the mic can be turned on.
        if (LiveAudienceEngine.getInstance().isCdnPlay()) {
            switchToTrtcPlay();
            turnOnMic();
            this.shouldOnMicWhenSwitch2Trtc = true;
            return;
        }
        ThreadUtil.post(() -> onCommentBarRefresh());
    }

    /**
     * Marks the page as finishing before the base finish, so a background topic that arrives later
     * opens no float window.
     */
    @Override
    public void finish() {
        this.shouldJustFinish = true;
        super.finish();
    }

    /**
     * Host actions for a small class with mic-control ability: 9 closes the mic, 10 opens it
     * directly when the engine allows or asks first, 11 closes the camera, and 12 asks to open the
     * camera. Other rooms ignore the action. The engine's pending action is reset to -1 in every
     * case.
     */
    public void handleLinkMicMenuAction(int action) {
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
                    BaseDialogUtil.showDialog(this, null, null, WwUtil.getString(StringRes6.hostInviteOpenCamera), 32767, WwUtil.getString(StringRes6.dialogConfirm), WwUtil.getString(StringRes6.dialogRefuse), false, (dialogInterface, i2) -> LiveRoomAudienceActivity.this.onConfirmDialogClick(dialogInterface, i2));
                    break;
            }
        }
        LiveAudienceEngine.getInstance().setPendingMicAction(-1);
    }

    /**
     * Writes the wanted mic and camera state and micRequested to the engine before permissions are
     * checked. When checkPermissions returns true, startLinkMic runs at once. The callback turns
     * the mic on when permission is granted, or offers the settings screen; -1 is
     * DialogInterface.BUTTON_POSITIVE.
     */
    public final void requestLinkMic(boolean micOn, boolean cameraOn) {
        LiveAudienceEngine.getInstance().setCameraOn(cameraOn);
        LiveAudienceEngine.getInstance().setMicOn(micOn);
        LiveAudienceEngine.getInstance().micRequested = true;
        if (PermissionHelper.checkPermissions(this, new PermissionHelper.PermissionCallback() {
            private void onSettingsDialogClick(DialogInterface dialogInterface, int which) {
                if (which == -1) {
                    openSystemSettings(LiveRoomAudienceActivity.this);
                }
                dialogInterface.dismiss();
            }

            @Override
            public void call(boolean granted) {
                if (granted) {
                    turnOnMic();
                } else {
                    BaseDialogUtil.showDialog(LiveRoomAudienceActivity.this, null, WwUtil.getString(StringRes6.permissionDialogTitle), WwUtil.getString(StringRes6.permissionDialogMessage), 32767, WwUtil.getString(StringRes6.permissionGoSettings), WwUtil.getString(StringRes6.permissionCancel), false, (dialogInterface, which) -> onSettingsDialogClick(dialogInterface, which));
                }
            }
        })) {
            startLinkMic();
        }
    }

    /**
     * Reads notopen from the engine's living config; 0 counts as open.
     */
    public final boolean isLiveActive() {
        return LiveAudienceEngine.getInstance().getLivingConfig().notopen == 0;
    }

    public final void refreshBottomLayout() {
        updateToolBottomMargin(isScreenPortrait());
    }

    /**
     * The more button is wired to the link-mic click, not to showMoreMenu.
     */
    public final void initMoreButton() {
        this.mBtnMore.setImageResource(DrawableRes5.moreButtonIcon);
        this.mBtnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveRoomAudienceActivity.this.onLinkMicClick(view);
            }
        });
    }

    /**
     * Retries the online poll after lastDelay seconds, which is 5000 ms with the default.
     */
    public final void scheduleDelayedMessage() {
        this.mHandler.removeMessages(100);
        this.mHandler.sendEmptyMessageDelayed(100, this.lastDelay * 1000);
    }

    /**
     * The margin is the sum of the link-mic area's width and its two margins. The emoji input
     * margins are refreshed afterwards.
     */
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

    /**
     * Sets the three top-bar buttons that onTopBarViewButtonClicked handles: 1 opens the float
     * window, 16 toggles the orientation and 8 leaves the page.
     */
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

    /**
     * Finds the views first and only then runs the init helpers, because initCommentEditor,
     * updateSalesEntry and the orientation helpers use the fields found here.
     */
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
                + IntentExtrasReader.buildLinkText(WwUtil.getString(StringRes6.warning_rule_link)));
        warningRuleTxt.setOnMessageIntentSpanLisener(new MessageIntentSpanListener() {
        });

        linkMicLayout = findViewById(IdRes3.link_mic_layout);
        linkingMicDisable = findViewById(IdRes3.linking_mic_disable);
        // The disabled icon only toasts; the enabled one asks for the mic permission before
        // starting the link-mic flow.
        linkingMicDisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil2.show(WwUtil.getString(StringRes6.MIC_DISABLED_TIP), 0);
            }
        });
        linkingMic = findViewById(IdRes3.linking_mic);
        linkingMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMicPermission();
            }
        });
        // The apply area shares onLinkMicClick with the more button.
        linkMicLayout.setOnClickListener(this::onLinkMicClick);

        this.initTopBar();
        this.initCommentEditor();
        this.initMoreButton();
        this.updateSalesEntry();
        this.refreshShareButton();
        this.refreshBottomLayout();
        this.applyOrientationConfig();
        this.initDebugButton();
    }

    /**
     * Swipe handling on the root layout, active only in modes 3 and 2. A left flip shows the
     * overlay. A right flip hides it and sets isSwipeToInvisible. Lifting a finger closes the
     * input and copies the draft into the fake field.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initSwipeListener(){
        mMainLayout.setSwipeListener(new AudienceRootRelativeLayout.SwipeListener() {
            @Override
            public boolean canSwipe(MotionEvent event) {
                final float x = event.getX();
                final float y = event.getY();

                // The block that shows a poll fills the posted Rect in place (posts on the main
                // thread reach observers at once).
                final Rect rect = new Rect();
                getWhiteBoard().post(ConstKeys.POLL_AREA, rect);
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
                    updateSalesTips();
                    LiveRoomAudienceActivity.this.mBarrageLayout.setVisibility(View.VISIBLE);
                    // 显示标题栏各按钮
                    mTopBarView.getButton(1).setVisibility(View.VISIBLE);
                    mTopBarView.getButton(16).setVisibility(View.VISIBLE);
                    mTopBarView.getButton(2).setVisibility(View.VISIBLE);
                    mTopBarView.getButton(8).setVisibility(View.VISIBLE);
                    LiveRoomAudienceActivity.this.isSwipeToInvisible = false;
                }
            }

            @Override
            public void onFlipRight() {
                if (mPageMode == 3 || mPageMode == 2) {
                    Logger2.d("LiveRoomAudienceActivity", "flip right");
                    mSignTxt.setVisibility(View.GONE);
                    mStateTxt.setVisibility(View.GONE);
                    mToolBottomLayout.setVisibility(View.GONE);
                    LiveRoomAudienceActivity.this.mBarrageLayout.setVisibility(View.GONE);
                    // 屏幕右滑隐藏UI
                    mSalesNewTipsView.setVisibility(View.GONE);
                    mTopBarView.getButton(1).setVisibility(View.GONE);
                    mTopBarView.getButton(16).setVisibility(View.GONE);
                    mTopBarView.getButton(2).setVisibility(View.GONE);
                    mTopBarView.getButton(8).setVisibility(View.GONE);
                    LiveRoomAudienceActivity.this.isSwipeToInvisible = true;
                }
            }

            @Override
            public void onTouchUp(float x, float y) {
                if (mPageMode == 3 || mPageMode == 2) {
                    Logger2.d("LiveRoomAudienceActivity", "touch up");
                    LiveRoomAudienceActivity.this.mEmojiInputRootView.hidePanel();
                    onKeyboardRise(false);
                    LiveRoomAudienceActivity.this.mEtFake.setText(
                            LiveRoomAudienceActivity.this.mCommentEditor.getInput());
                }
            }
        });
    }

    /**
     * A one-button dialog whose positive button closes it.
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
     * Keeps the editor up while either the soft keyboard or the emoji panel is shown. When both
     * are gone, it lowers the editor and copies the draft into the fake field.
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
     * Starts the engine session in the audience role (onCreate sets isRoleAnchor to false first)
     * and binds the conversation. onCreate runs this before initViews and initLiveRoom.
     */
    public void initLiveSdk() {
        LiveAudienceEngine.getInstance().startLiveSession(this, userId, isRoleAnchor, this, this);
        // 绑定会话
        LiveAudienceEngine.getInstance().setConversationId(mConversationId);
    }

    /**
     * roomId fills the %1$s slot of the URL.
     */
    public final void openComplaintPage() {
        // 打开投诉页
        String url = "https://work.example/admin/app_complain?roomid=%1$s&scene=6&ref=user_card&remark=live";
        WebNavigator.getInstance().startWebActivityForCommon(this, "", String.format(url, roomId), 0);
    }

    /**
     * Needs mOnlineRsp, which the poll sets before calling this. It does nothing while the overlay
     * is swiped away. The state line uses the host's name with a wording picked by feature
     * switches.
     */
    public final void updateLiveInfoText() {
        if (!isSwipeToInvisible) {
            mSignTxt.setVisibility(View.VISIBLE);
            // Sales lives show accumulativeCount (as the end page does), any other live the current
            // total. For example, with total 12 and accumulativeCount 40, the label shows 40 only
            // for a sales live.
            if (HardwareDeviceHelper.isSalesLive(LiveAudienceEngine.getInstance().getLivingConfig())) {
                mSignTxt.setText(WwUtil.formatString(StringRes6.accumulative_audience_count, mOnlineRsp.accumulativeCount));
            } else {
                mSignTxt.setText(WwUtil.formatString(StringRes6.online_audience_count, mOnlineRsp.total));
            }
            mStateTxt.setVisibility(View.VISIBLE);
            if (FeatureSwitch2.isEnabled(false)) {
                mStateTxt.setText(WwUtil.formatString(StringRes6.state_hint_switch_on, StringUtil3.safeString(mGetNativeLivingUrlRsp.creatorProfile.name)));
            } else if (FeatureSwitch2.isEnabledAlt(false)) {
                mStateTxt.setText(WwUtil.formatString(StringRes6.state_hint_alt_on, StringUtil3.safeString(mGetNativeLivingUrlRsp.creatorProfile.name)));
            } else {
                mStateTxt.setText(WwUtil.formatString(StringRes6.state_hint_default, StringUtil3.safeString(mGetNativeLivingUrlRsp.creatorProfile.name)));
            }
        }
    }

    /**
     * An SDK error ends the progress, is reported to the server, and is shown by the engine, which
     * receives hasShowEnd.
     */
    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        dismissProgress();
        GroupLiveService.getGroupLiveService().ReportLiveSDKError(false, errCode);
        LiveAudienceEngine.getInstance().showError(errCode, errMsg, extraInfo, LiveRoomAudienceActivity.this, LiveRoomAudienceActivity.this.hasShowEnd);
    }

    /**
     * Sets up the comment entry. The real post entry is hidden, and either the image or the fake
     * text field opens the editor. Sending hides both panels and lowers the editor. The keyboard
     * listener records the soft-keyboard and emoji states and lets onKeyboardToggle decide whether
     * the editor stays.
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
                openCommentInput();
            }
        });
        mCommentEntranceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentInput();
            }
        });

        this.mCommentEditor.setEditorListener(new LiveAudienceCommentEditor.EditorListener() {
            @Override
            public void onSend(@Nullable CharSequence text) {
                Logger2.log("LiveRoomAudienceActivity", "requireCompose", text);
                sendComment(text);
                LiveRoomAudienceActivity.this.mEmojiInputRootView.hidePanel();
                LiveRoomAudienceActivity.this.mEmojiInputRootView.hideEmojiPanel();
                onKeyboardRise(false);
            }

            @Override
            public void onToolbarClick(@Nullable EditText editor, boolean sendEnable) {
            }
        });

        mEmojiInputRootView.setInputText(this.mCommentEditor.getEditor());
        mEmojiInputRootView.setKeyBordListener(new EmojiInputLayout.KeyboardListener() {
            @Override
            public void onSoftInputStateChange(boolean isShow) {
                Logger2.log("LiveRoomAudienceActivity", "onSoftInputStateChange: ", isShow);
                LiveRoomAudienceActivity.this.mShowNormalKeyboard = isShow;
                onKeyboardToggle();
            }

            @Override
            public void onEmojiInputStateChange(boolean isShow) {
                Logger2.log("LiveRoomAudienceActivity", "onEmojiInputStateChange: ", isShow);
                LiveRoomAudienceActivity.this.mShowEmojiPanelKeyboard = isShow;
                onKeyboardToggle();
                // emoji打开时候不抢占输入焦点
                if (!LiveRoomAudienceActivity.this.mShowEmojiPanelKeyboard) {
                    LiveRoomAudienceActivity.this.mCommentEditor.getEditor().requestFocus();
                }
            }
        });
    }

    /**
     * A viewer banned from comments loses the barrage; otherwise blocked items are removed from
     * it.
     */
    public final void refreshOnlineInfo() {
        if (LiveAudienceEngine.getInstance().isMemberForbiddenComment(AccountProvider.getInstance().getCurrentVid())) {
            mBarrageLayout.setBarrageLayoutGone();
        } else {
            mBarrageLayout.removeBlockedItems();
        }
    }

    public final void refreshOrientationLayout() {
        updateEmojiInputMargin(this.isScreenPortrait());
    }

    /**
     * Posts the page's orientation as judged by isScreenPortrait, not the system configuration.
     */
    public final void applyOrientationConfig() {
        Configuration cfg = new Configuration();
        if (this.isScreenPortrait()) {
            cfg.orientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            cfg.orientation = Configuration.ORIENTATION_LANDSCAPE;
        }
        getWhiteBoard().post(ConstKeys.ORIENTATION, cfg);
    }

    /**
     * Opens the contact picker with a share text made of a prefix plus the intro, or plus the room
     * title when the intro is empty. An empty share link reports onFail. For a live that has not
     * opened, no picker appears and nothing is reported. An empty selection reports onCancel when
     * there is a callback, and onCallback with fewer than two params also reports onCancel.
     */
    public void forwardToContacts(final String extraIntro, LinkMessageCallback callback) {

        final String linkUrl = getLiveRoomLink();
        if (TextUtils.isEmpty(linkUrl)) {
            if (callback != null) {
                callback.onFail();
            }
            return;
        }

        final CharSequence text1 = TextUtils.concat(WwUtil.getString(StringRes6.shareLivePrefix), TextUtils.isEmpty(extraIntro) ? StringUtils3.nonNullSequence(getRoomTitle()) : extraIntro);

        if (isLiveActive()) {
            ContactSelectRouter.get().openSelectForMsgForward(this, 1, 0L, 0L, "", "",
                    text1, new ContactSelectCallback3() {
                        @Override
                        public boolean onContactsSelected(Activity activity, IContactItem[] selectedModels, int flag) {
                            if (null == selectedModels || selectedModels.length <= 0) {
                                if (callback != null) {
                                    callback.onCancel();
                                    return false;
                                }
                            }

                            SendOptions sendOptions = new SendOptions(message);

                            dispatchContactSelection(selectedModels, callback, sendOptions, flag);
                            return true;
                        }

                        @Override
                        public void onCallback(Activity activity, Object... params) {
                            super.onCallback(activity, params);
                            if (params == null || params.length < 2) {
                                if (callback != null) {
                                    callback.onCancel();
                                }
                            }
                        }
                    }, 0, null);
        }
    }

    /**
     * Full screen, or the end page, removes the emoji input's side margins; in other cases
     * emojiInputMargin is used on both sides.
     */
    public final void updateEmojiInputMargin(boolean isFullScreenMode) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mEmojiInputRootView.getLayoutParams();

        if (isFullScreenMode || mPageMode == 4) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes.emojiInputMargin);
            layoutParams.rightMargin = WwUtil.getDimensionPixelSize(DimenRes.emojiInputMargin);
        }

        mEmojiInputRootView.setLayoutParams(layoutParams);

    }

    /**
     * The listener is set in every build, but the button is visible only in debug mode.
     */
    public final void initDebugButton() {

        Button debugInstantChoice = (Button) findViewById(ViewIdRes.debugButton);

        if (AppConfig.debugMode) {
            debugInstantChoice.setVisibility(View.VISIBLE);
        } else {
            debugInstantChoice.setVisibility(View.GONE);
        }

        debugInstantChoice.setOnClickListener(view -> onLiveModeClick(view));
    }

    /**
     * Shares through the picker with the room title as the intro and no callback.
     */
    public void shareLiveRoom() {
        forwardToContacts("", null);
    }

    /**
     * The own entry counts only when it carries this viewer's id; otherwise the remote entries of
     * the current user set the hint. Any exception, such as one from a missing current user, hides
     * the hint.
     */
    public final void updateNetworkHint(TRTCCloudDef.TRTCQuality trtcQuality,
                                        ArrayList<TRTCCloudDef.TRTCQuality> userQualityList) {

        // quality >= 4 counts as a poor network
        try {
            if ((trtcQuality.quality >= 4 && TextUtils.equals(trtcQuality.userId, sdkUserId)) || isMyNetworkDisconnect) {
                mNetworkTxt.setText(StringRes6.selfNetworkPoor);
                mNetworkTxt.setVisibility(View.VISIBLE);
            } else {
                mNetworkTxt.setVisibility(View.GONE);
                for (TRTCCloudDef.TRTCQuality item : userQualityList) {
                    if ((item.quality >= 4 && TextUtils.equals(item.userId, LiveAudienceEngine.getInstance().getCurrentUser().userId)) || isMainUserNetworkDisconnect) {
                        mNetworkTxt.setText(StringRes6.anchorNetworkPoor);
                        mNetworkTxt.setVisibility(View.VISIBLE);
                    } else {
                        mNetworkTxt.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error("LiveRoomAudienceActivity", e);
            mNetworkTxt.setVisibility(View.GONE);
        }
    }

    /**
     * A zero frame rate or bitrate on the current user's stream marks the main user as
     * disconnected, except on the first stat. isFirstStat is cleared after the first remote entry,
     * and null stats are ignored.
     */
    @Override
    public void onStatistics(TRTCStatistics trtcStatistics) {
        String userId = LiveAudienceEngine.getInstance().getCurrentUser() != null ? LiveAudienceEngine.getInstance().getCurrentUser().userId : "";
        if (trtcStatistics == null) {
            return;
        }

        for (int i = 0; i < trtcStatistics.remoteArray.size(); i++) {
            if (userId.equals(trtcStatistics.remoteArray.get(i).userId)) {
                if ((trtcStatistics.remoteArray.get(i).frameRate == 0 || trtcStatistics.remoteArray.get(i).videoBitrate == 0)
                        && !isFirstStat) {
                    // 说明主画面 userId 出现断网
                    isMainUserNetworkDisconnect = true;
                } else {
                    isMainUserNetworkDisconnect = false;
                }
            }
            isFirstStat = false;
        }
    }

    /**
     * Reads the resource configuration, unlike isScreenPortrait, which uses the rotation helper or
     * the screen size.
     */
    public final boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Raising shows the editor and hides the tool bar. Lowering hides the editor and lets
     * checkAndShowRoomToolLayout2 decide whether the tool bar returns. The blocks get the new
     * state through KEYBOARD_RISE.
     */
    public final void onKeyboardRise(boolean isRising) {
        Logger2.info("LiveRoomAudienceActivity", "#####onKeyBoardRise: ", isRising);

        if (isRising) {
            ViewUtil.setVisible(mCommentEditor);
            ViewUtil.setGone(mRoomToolLayout);
        } else {
            ViewUtil.setGone(mCommentEditor);
            checkAndShowRoomToolLayout2();
        }

        getWhiteBoard().post(ConstKeys.KEYBOARD_RISE, isRising);
    }

    /**
     * For lives with a sales entry, the barrage's right margin becomes 130 dp, leaving room for
     * the sales button. The commodity count shows only when above 0; infoTypes 1 and 2 both read
     * commodityCount, and other types count 0.
     */
    public final void updateSalesEntry() {
        GroupliveCgi.LivingConfig config = LiveAudienceEngine.getInstance().getLivingConfig();
        if (HardwareDeviceHelper.hasSalesEntry(config)) {

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBarrageLayout.getLayoutParams();
            params.rightMargin = WwUtil.dip2px(130.0F);
            mBarrageLayout.setLayoutParams(params);

            mSalesBtn.setVisibility(View.VISIBLE);
            long count = 0;

            if (config.salesMetaInfo.infoType == 1) {
                count = config.salesMetaInfo.commodityCount;
            } else if (config.salesMetaInfo.infoType == 2) {
                count = config.salesMetaInfo.commodityCount;
            }

            if (count > 0) {
                mSalesCountTv.setText("" + count);
                mSalesCountTv.setVisibility(View.VISIBLE);
            } else {
                mSalesCountTv.setVisibility(View.GONE);
            }

            mSalesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSalesList(LiveAudienceEngine.getInstance().getLivingConfig());
                }
            });

        } else {
            mSalesBtn.setVisibility(View.GONE);
            mSalesCountTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * Orientation handling runs first, then the mic popups' widths are updated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        adjustForOrientation(newConfig);
        adjustLayoutForConfig(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                break;
        }
    }

    @Override
    public void onConnectionLost() {
        isMyNetworkDisconnect = true;
    }

    /**
     * Dismisses any float window, reads the intent before super.onCreate, then sets mode 3 and the
     * audience role and binds the orientation helper. Next it starts the session, finds the views
     * and loads the room. Engine listeners, topics, the screen receiver, the voip lifecycle, the
     * push observer and three board channels are registered afterwards. onDestroy undoes the
     * listener, topic, receiver, observer and voip registrations.
     */
    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        FloatLiveWindowManager.Companion.getInstance().dismissView();

        FloatHintManager.init();

        initPreLaunch();

        super.onCreate(savedInstanceState);

        mPageMode = 3;
        isRoleAnchor = false;

        switchUtils = ActivityListener.getInstance(getApplicationContext());
        switchUtils.setOrientationListener(this);

        initLiveSdk();
        initViews();
        initLiveRoom();

        LiveAudienceEngine.getInstance().setListener(this, this, this);
        WwUtil.getTopicCenter().subscribe(this, TOPICS);

        LiveAudienceEngine.getInstance().registerScreenReceiver(LiveRoomAudienceActivity.this, mLockScreenReceiver);

        LiveAudienceEngine.getInstance().onCreate(this, this);

        voipLifecycle.register();

        Logger2.info("LiveRoomAudienceActivity", "GetLiveInfo livingId ", roomId);

        initSwipeListener();
        GroupLiveService.getGroupLiveService().addObserver(liveServiceObserver);


        // TURN_OFF_MIC runs turnOffMic with the posted id, REFRESH reloads the room info, and
        // LINK_MIC_NUM updates the margin.
        getWhiteBoard().channel(ConstKeys.TURN_OFF_MIC, String.class).observe(this::turnOffMic);
        getWhiteBoard().getObservable(ConstKeys.REFRESH).observe(data -> loadLiveInfo());
        getWhiteBoard().channel(ConstKeys.LINK_MIC_NUM, Integer.class).observe(this::onLinkMicNumChanged);

    }

    /**
     * Clears the handler queue first, so no poll runs on a destroyed page. Outside float mode the
     * engine is destroyed. A viewer who is on the mic, has micStatus 1 or was invited is taken
     * off, unless micStatus is already 7 or the page is in float mode.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mLiveTimer.removeListener(this);

        if (!isFloatMode) {
            LiveAudienceEngine.getInstance().destroy();
        }

        if (LiveAudienceEngine.getInstance().isOnMic() || LiveAudienceEngine.getInstance().micStatus == 1 || isHasBeenInvited) {
            if (LiveAudienceEngine.getInstance().micStatus != 7 && !isFloatMode) {
                quitLiveRoom();
            }
        }

        switchUtils.setOrientationListener(null);

        LiveAudienceEngine.getInstance().removeRoomListener(this, this);
        WwUtil.getTopicCenter().unsubscribe(this, TOPICS);

        LiveAudienceEngine.getInstance().unregisterScreenReceiver(LiveRoomAudienceActivity.this, mLockScreenReceiver);

        GroupLiveService.getGroupLiveService().removeObserver(liveServiceObserver);

        LiveAudienceEngine.getInstance().onDestroy(this, this);
        voipLifecycle.unregister();
    }

    @Override
    public void onExitRoom(int reason) {
        if (isNeedSwitchCdn) {
            if (!isRoleAnchor) {
                isNeedSwitchCdn = false;
            }
        }
    }

    /**
     * Acts only with system auto-rotate on and outside mode 4. 0 requests portrait, 90 reverse
     * landscape and -90 landscape, and button 16 switches between the enter and exit full-screen
     * icons.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onOrientationChange(int screenOrientation) {
        Logger2.info("LiveRoomAudienceActivity", "onOrientationChange", screenOrientation);

        if (isAutoRotateEnabled(this) && mPageMode != 4) {
            if (screenOrientation == 0) {
                mTopBarView.setButton(16, DrawableRes5.iconEnterFullScreen, 0);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (screenOrientation == 90) {
                mTopBarView.setButton(16, DrawableRes5.iconExitFullScreen, 0);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (screenOrientation == -90) {
                mTopBarView.setButton(16, DrawableRes5.iconExitFullScreen, 0);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * The engine's isPaused flag follows the activity's pause and resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        LiveAudienceEngine.getInstance().isPaused = true;
    }

    /**
     * Player events. PLAY_BEGIN ends the progress, hides the network line and enables buffering
     * hints, and LOADING then shows the buffering line. A message event is decoded and logged. Any
     * negative event shows a dialog that finishes the page on OK.
     */
    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        Logger2.info("LiveRoomAudienceActivity", "onPlayEvent: " + event);
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN/* 成功播放 */) {
            dismissProgress();
            Logger2.info("LiveRoomAudienceActivity", "onPlayEvent: 播放成功：" + event);
            isNeedHandleCDNNetwork = true;

            mNetworkTxt.setVisibility(View.GONE);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING/* 缓冲 */) {
            Logger2.info("LiveRoomAudienceActivity", "onPlayEvent: PLAY_EVT_PLAY_LOADING：" + event);
            if (isNeedHandleCDNNetwork) {
                mNetworkTxt.setText(StringRes6.playBuffering);
                mNetworkTxt.setVisibility(View.VISIBLE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_GET_MESSAGE) {
            if (bundle != null) {
                String duration = "";
                byte[] bytes = bundle.getByteArray(TXLiveConstants.EVT_GET_MSG);
                if (bytes != null && bytes.length > 0) {
                    try {
                        duration = new String(bytes, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Logger2.info("LiveRoomAudienceActivity", "onPlayEvent: " + duration);
            }
        } else if ((event < 0)) {
            dismissProgress();
            BaseDialogUtil.showDialog(this, "", WwUtil.getString(StringRes6.playFailed), WwUtil.getString(StringRes6.dialogPositive), "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int pos) {
                    if (pos == DialogInterface.BUTTON_POSITIVE) {
                        finish();
                    }
                }

            });
            Logger2.info("LiveRoomAudienceActivity", "onPlayEvent: 播放失败：" + event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LiveAudienceEngine.getInstance().isPaused = false;

    }

    /**
     * The orientation helper runs only between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();

        switchUtils.start(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        switchUtils.stop();
    }

    /**
     * For the background topic, modes 0, 2 and 3 hand over to the float window unless the page is
     * finishing. The online-info topic with type 1 refreshes the barrage. The finish topic stops
     * both remote views and finishes in float mode, so onDestroy keeps the engine.
     */
    @Override
    public void onTPFEvent(String eventName, int eventType, int code, int errorCode, Object object) {
        super.onTPFEvent(eventName, eventType, code, errorCode, object);
        Logger2.info("LiveRoomAudienceActivity", "onTPFEvent()", eventName, eventType, code, errorCode);

        if (TextUtils.equals(eventName, "event_topic_enter_backgroud")) {
            if (shouldJustFinish) return;
            if (mPageMode == 0
                    || mPageMode == 2
                    || mPageMode == 3
            ) {
                Logger2.info("LiveRoomAudienceActivity", "onTPFEvent: doShowFloatWindow", mPageMode);

                showFloatWindow2();
            }
        } else if (TextUtils.equals(eventName, "event_topic_cloud_live_online_info_changed")) {
            if (eventType == 1) {
                refreshOnlineInfo();
            }
        } else if (TextUtils.equals(eventName, "EVENT_TOPIC_FINISH")) {
            LiveVideoEngine.ShareUser shareUser = LiveAudienceEngine.getInstance().getCurrentUser();
            if (shareUser != null) {
                LiveAudienceEngine.getInstance().stopRemoteView(shareUser.userId, shareUser.streamIndex);
            }

            LiveVideoEngine.ShareUser pendingShareUser = LiveAudienceEngine.getInstance().getShareRemoteUser();
            if (pendingShareUser != null) {
                LiveAudienceEngine.getInstance().stopRemoteView(pendingShareUser.userId, pendingShareUser.streamIndex);
            }

            Logger2.info("LiveRoomAudienceActivity", "EVENT_TOPIC_FINISH");

            isFloatMode = true;
            finish();
        }
    }

    /**
     * 16 toggles the orientation. 8 asks to leave the mic when the viewer is on it, has micStatus
     * 1 or was invited, and micStatus is not 7; it then finishes. Throwables are swallowed, so the
     * page closes even if the request fails to start. 1 opens the float window.
     */
    @Override
    public void onTopBarViewButtonClicked(View view, int id) {
        switch (id) {
            case 16:
                switchUtils.toggleOrientation();
                break;
            case 8:
                try {
                    if ((LiveAudienceEngine.getInstance().isOnMic() || LiveAudienceEngine.getInstance().micStatus == 1 || isHasBeenInvited)
                            && LiveAudienceEngine.getInstance().micStatus != 7) {
                        GroupliveCgi.AskMICReq askMICReq = new GroupliveCgi.AskMICReq();
                        askMICReq.livingId = roomId;
                        askMICReq.op = 7;
                        askMICReq.sdkUserid = mGetNativeLivingUrlRsp.sigId;
                        GroupLiveService.getGroupLiveService().AskMIC(askMICReq, new GroupLiveService.IAskMICRspCallback() {
                            @Override
                            public void onResult(int i, int j, String errMsg, GroupliveCgi.AskMICRsp rsp) {
                                Logger2.info("LiveRoomAudienceActivity", "AskMIC(OFF_MIC)->onResult:", i, j, errMsg, rsp);
                                if (i == 0) {
                                    LiveAudienceEngine.getInstance().micStatus = rsp.micStatus;
                                }
                            }
                        });
                    }

                } catch (Throwable throwable) {

                }
                finish();
                break;
            case 1:
                try {
                    showFloatWindow();
                } catch (Throwable throwable) {

                }
                break;
        }
    }

    /**
     * Audio and video availability are passed to the blocks as AudioStateEvent.
     */
    @Override
    public void onUserAudioAvailable(String userId, boolean isOpenMic) {
        getWhiteBoard().post(ConstKeys.USER_AUDIO_AVAILABLE, new AudioStateEvent(userId, isOpenMic));
    }

    /**
     * Sub-stream availability goes to the blocks with state 2 and is recorded in the engine.
     */
    @Override
    public void onUserSubStreamAvailable(String userId, boolean isAvailable) {
        Logger2.info("LiveRoomAudienceActivity", "onUserSubStreamAvailable: " + userId + " - " + isAvailable);
        postUserStateEvent(userId, 2, isAvailable);

        LiveAudienceEngine.getInstance().updateRemoteUsers(userId, 2, isAvailable);
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean isAvailable) {
        getWhiteBoard().post(ConstKeys.USER_VIDEO_AVAILABLE, new AudioStateEvent(userId, isAvailable));
    }

    /**
     * True only when the room info has statinfo with livingStatus 3. enterCdnRoom and
     * enterTrtcRoom then skip the mic request.
     */
    public final boolean isLiving() {
        return mGetNativeLivingUrlRsp != null && mGetNativeLivingUrlRsp.statinfo != null &&
                mGetNativeLivingUrlRsp.statinfo.livingStatus == 3;
    }

    /**
     * Opens the more-operation screen with two menu ids; its result goes to handleMenuAction.
     */
    public final void showMoreMenu() {
        ArrayList menuItemIds = new ArrayList<Integer>();

        menuItemIds.add(Integer.valueOf(StringRes6.moreOperationFirst));
        menuItemIds.add(Integer.valueOf(StringRes6.moreOperationSecond));
        WwUtil.startActivity(this, LiveMoreOperationActivity.createIntent(this, menuItemIds, (activity, params) -> handleMenuAction(activity, params)));

    }

    /**
     * Course sign-in line on the end page, for course categories only. With more than one
     * published sign-in, the title carries the count; otherwise the title is formatted without it
     * and cut to its first six characters. The row is shown and tappable only when the count is
     * not zero.
     */
    public final void setupCourseSignInRecord() {
        GroupliveCgi.LivingConfig livingConfig = mGetNativeLivingUrlRsp.info;

        if (livingConfig == null) {
            return;
        }

        if (LiveCategoryText.isCourseCategory(livingConfig.liveCategory)) {
            if (mGetNativeLivingUrlRsp.statinfo.publishSigninCnt > 1) {
                mCourseSignInRecord.setTitle(WwUtil.formatString(StringRes6.courseSignInRecordTitle, LiveCategoryText.getName(false), mGetNativeLivingUrlRsp.statinfo.publishSigninCnt));
            } else {
                String titleStr = WwUtil.formatString(StringRes6.courseSignInRecordTitle, LiveCategoryText.getName(false), "");
                mCourseSignInRecord.setTitle(titleStr.subSequence(0, 6));
            }
            mCourseSignInRecord.setTitleColor(Color.WHITE);
            mCourseSignInRecord.setRightIconDrawable(WwUtil.getDrawable(DrawableRes5.iconArrowRight));
            mCourseSignInRecord.setBackgroundColor(WwUtil.getColor(ColorRes5.signInRecordBackground));

            if (mGetNativeLivingUrlRsp.statinfo.publishSigninCnt != 0) {
                mEndCourseSignInRecordLayout.setVisibility(View.VISIBLE);
                mCourseSignInRecord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LiveAppointmentUtil.jumpToLiveSignInDetail(LiveRoomAudienceActivity.this, mGetNativeLivingUrlRsp.info.livingId);
                    }
                });
            } else {
                mEndCourseSignInRecordLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        Logger2.debug("LiveRoomAudienceActivity", "onFirstVideoFrame: userId = " + userId + " streamType = " + streamType + " width = " + width + " height = " + height);
    }

    /**
     * Opens the share screen with the creator's name, the group name, the theme and a start time.
     * The group name is the current enterprise's, or the creator's corp name when that is empty.
     * The start time comes from statinfo or, without it, the current time.
     */
    public void shareLiveRoom2() {
        String uidName = StringUtil3.fromBytes(mGetNativeLivingUrlRsp.creatorProfile.name);
        String corpName = EnterpriseMgrProvider.getInstance().getCorpName(mGetNativeLivingUrlRsp.creatorProfile.corpid);
        String groupName = MK.service(IAccount.class).getCurrentEnterpriseEntity().getName();
        String theme = StringUtil3.fromBytes(mGetNativeLivingUrlRsp.info.theme);
        Logger2.log("LiveRoomAudienceActivity", "corp name ", corpName);

        String startTime;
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

    /**
     * With auto-rotate on, the helper decides. Otherwise the screen is portrait when it is taller
     * than wide, so 1080 by 2340 is portrait and a square screen counts as landscape.
     */
    public final boolean isScreenPortrait() {
        boolean isScreenPortrait = false;
        boolean autoRotate = LiveRoomAudienceActivity.isAutoRotateEnabled(this);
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
     * Opens the sales list, from the engine's cache when its infoType is above 0 and otherwise
     * after a fetch. A failed fetch opens nothing, and a config without salesMetaInfo returns at
     * once.
     */
    public final void openSalesList(final GroupliveCgi.LivingConfig config) {
        if (config == null || config.salesMetaInfo == null) {
            return;
        }
        final long livingId = config.livingId;
        GroupliveCgi.LivingSalesInfoInfo data = LiveAudienceEngine.getInstance().getSalesInfo();
        if (data == null || data.infoType <= 0) {
            LiveAudienceEngine.getInstance().requestLivingSalesProductInfo(livingId, config.salesMetaInfo.infoType, true, new ICommonStringCallback() {
                @Override
                public void onResult(int errCode, String errMsg) {
                    if (errCode != 0) {
                        return;
                    }
                    final GroupliveCgi.LivingSalesInfoInfo data_cb = LiveAudienceEngine.getInstance().getSalesInfo();
                    CloudLiveSalesListActivity.Param param = new CloudLiveSalesListActivity.Param();
                    param.setLivingId(livingId);
                    param.setData(data_cb);
                    param.setUserType(1);
                    param.setLivingProgress(HardwareDeviceHelper.getLivingProgress(config));
                    Intent intent = CloudLiveSalesListActivity.newIntent(LiveRoomAudienceActivity.this, param);
                    startActivity(intent);
                }
            });
        } else {
            CloudLiveSalesListActivity.Param param = new CloudLiveSalesListActivity.Param();
            param.setLivingId(livingId);
            param.setData(data);
            param.setUserType(1);
            param.setLivingProgress(HardwareDeviceHelper.getLivingProgress(config));

            Intent intent = CloudLiveSalesListActivity.newIntent(this, param);
            startActivity(intent);
        }
    }

    /**
     * Skipped in mode 4.
     */
    public final void updateShareButton(boolean isPortrait) {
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
     * Reports the wanted mic and camera state. With reporting switched off, only the engine is
     * updated. With at least one of the two on, the server gets 2 or 1 for each, and
     * onReportMicStatusRsp updates the engine on success. With both off, the viewer is turned off
     * locally, the engine flags are cleared and the off-mic request is sent.
     */
    public final void reportMicStatus(final boolean isMicOpen, final boolean isCameraOpen) {
        if (!FeatureSwitch2.isMicReportEnabled(false)) {
            // 本地状态更新, 本地消息广播, 接下来 将没有与服务器的数据交互
            LiveAudienceEngine.getInstance().setCameraOn(isCameraOpen);
            LiveAudienceEngine.getInstance().setMicOn(isMicOpen);
            syncMicCameraState();
            return;
        }
        if (isCameraOpen || isMicOpen) {
            // Status values: 2 = open, 1 = closed
            final int micStatus = isMicOpen ? 2 : 1;
            final int cameraStatus = isCameraOpen ? 2 : 1;
            final GroupliveCgi.ReportMICStatusReq req = new GroupliveCgi.ReportMICStatusReq();
            req.livingId = LiveAudienceEngine.getInstance().getLivingId();
            req.sdkUserid = StringUtil3.toBytes(LiveAudienceEngine.getInstance().getSelfId());
            req.micStatus = micStatus;
            req.cameraStatus = cameraStatus;
            GroupLiveService.getGroupLiveService().ReportMicVideoStatus(req, (errCode, errStr, rsp) -> onReportMicStatusRsp(isCameraOpen, isMicOpen, errCode, errStr, rsp));
        } else {
            turnOffMic(LiveAudienceEngine.getInstance().getSelfId());
            LiveAudienceEngine.getInstance().setCameraOn(false);
            LiveAudienceEngine.getInstance().setMicOn(false);
            quitLiveRoom();
            syncMicCameraState();
        }
    }

    @Override
    public boolean isEnableAdjustNavigationBar() {
        return false;
    }

    /**
     * Null ids are not posted.
     */
    public void postUserStateEvent(String userId, int state, boolean isScreen) {
        if (userId != null) {
            getWhiteBoard().post(ConstKeys.USER_STATE, new VideoChangeModel(userId, state, isScreen, true));
        }
    }

    @Override
    public void onNetStatus(Bundle param) {
    }

    public void onMicStatusChanged() {
    }

    /**
     * Sales tip for the commodity on show, hidden while no commodity is set or the overlay is
     * swiped away. For infoType 1 it shows price and description from the pay project (an amount
     * of 1999 shows ¥19.99), and with album photos a tap opens the detail; without album detail
     * the tap is cleared. For infoType 2 it shows the matching app page and opens it on tap; when
     * none matches, the tip keeps its visibility. Other types hide it.
     */
    public final void updateSalesTips() {
        int salesInfoState = LiveAudienceEngine.getInstance().getSalesStatus();
        final GroupliveCgi.LivingConfig mLivingConfig = LiveAudienceEngine.getInstance().getLivingConfig();
        Logger2.log("LiveRoomAudienceActivity", "onSalesNewTipsStateChanged()",
                isSwipeToInvisible, salesInfoState, currentShowCommodityId);
        if (mSalesNewTipsView == null) {
            return;
        }
        if (currentShowCommodityId <= 0 || isSwipeToInvisible) {
            mSalesNewTipsView.setVisibility(View.GONE);
            return;
        }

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
                        mSalesNewTipsView.setProductPrice("¥" + String.format("%.2f", projectInfo.amount / 100f));
                        mSalesNewTipsView.setProductDesc(StringUtils3.getString(projectInfo.comment.words));
                    }

                    mSalesNewTipsView.setHasDetail(albumDetail != null);
                    if (albumDetail != null) {
                        if (albumDetail.item != null &&
                                WwUtil.getSize(albumDetail.item.files) > 0) {
                            mSalesNewTipsView.showPhotoLayout();
                            mSalesNewTipsView.setProductItemDesc(StringUtils3.getString(albumDetail.item.decription));
                            mSalesNewTipsView.setPayBtnShow(!isRoleAnchor);
                            mSalesNewTipsView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ProductAlbumNavigator.showAlbumDetail(LiveRoomAudienceActivity.this, albumDetail);
                                }
                            });
                        }
                    } else {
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

    /**
     * Sign-in changes (notify type 1) are parsed and posted; a parse failure posts nothing.
     */
    @Override
    public void onLiveNotify(Gap.LiveNotifyMessage msg) {
        if (msg.notifyType == 1) {
            GroupliveCgi.LiveSignInInfo changeInfoInfo = null;
            try {
                changeInfoInfo = GroupliveCgi.LiveSignInInfo.parseFrom(msg.data);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
            if (changeInfoInfo != null) {
                getWhiteBoard().post(ConstKeys.SIGN_IN_INFO, changeInfoInfo);
            }
        }
    }

    /**
     * A cross-room result updates PkConfig and shows the outcome in a long toast.
     */
    @Override
    public void onConnectOtherRoom(String requestId, int returnCode, String reasonContent) {
        Logger2.log("LiveRoomAudienceActivity", "onConnectOtherRoom: " + requestId + " - " + returnCode + " - " + reasonContent);
        PkConfig pkConfig = TrtcConfig.getInstance().getPkConfig();
        resetPkState();
        if (returnCode == 0) {
            pkConfig.setConnected(true);
            Toast.makeText(this, "跨房连麦成功", Toast.LENGTH_LONG).show();
        } else {
            pkConfig.setConnected(false);
            Toast.makeText(this, "跨房连麦失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A departed user is posted with state 0, dropped from the engine's remote users and announced
     * on USER_EXIT.
     */
    @Override
    public void onUserExit(String s, int i) {
        Logger2.log("LiveRoomAudienceActivity", "onUserExit: " + s + " - " + i);
        postUserStateEvent(s, 0, false);
        LiveAudienceEngine.getInstance().updateRemoteUsers(s, 0, false);
        LiveAudienceEngine.getInstance().clearRemoteUser(s);
        getWhiteBoard().post(ConstKeys.USER_EXIT, s);
    }

    /**
     * Pushes the engine's mic and camera flags into its state, posts MIC_CAMERA_STATE and polls
     * the server. The poll removes message 103 before queueing, which keeps one pending timer.
     */
    public void syncMicCameraState() {
        boolean isMicOpen = LiveAudienceEngine.getInstance().isMicOn();
        boolean isCameraOpen = LiveAudienceEngine.getInstance().isCameraOn();
        LiveAudienceEngine.getInstance().updateMicCameraState(isMicOpen, isCameraOpen);
        getWhiteBoard().post(ConstKeys.MIC_CAMERA_STATE);
        pollMicStatus();
    }

    public final void resetPkState() {
    }

    /**
     * Forwards the same arguments to forwardMessageWithLink.
     */
    public void forwardMessageItem(final long dstConversationId, final IMsgItem imsg, IContactItem contactItem, SendOptions opts, int repeatCount, String topSummary) {
        forwardMessageWithLink(dstConversationId, imsg, contactItem, opts, repeatCount, topSummary);
    }

    @Override
    public void showErrorMessage(String info) {
        showErrorDialog(null, info);
    }

    public final void showShareSuccessToast() {
        Logger2.log("LiveRoomAudienceActivity", "onShare2ChatSuccess: ");
        ToastUtil2.show(StringRes6.shareSuccess);
    }

    /**
     * List dialog with three items, handled by dispatchLiveEvent.
     */
    public final void showLinkMicMenu() {
        List<DialogListItem> items = new ArrayList<>();
        items.add(new DialogListItem(WwUtil.getString(StringRes6.linkMic), StringRes6.linkMic, 0));
        items.add(new DialogListItem(WwUtil.getString(StringRes6.leaveRoom), StringRes6.leaveRoom, 0));
        items.add(new DialogListItem(WwUtil.getString(StringRes6.cancel), StringRes6.cancel, 0));
        BaseDialogUtil.showListDialog(this, null, items, LiveRoomAudienceActivity.this::dispatchLiveEvent);
    }

    /**
     * Off-mic request (op 7) that stores the returned micStatus on success and ignores errors.
     * onDestroy and reportMicStatus with both devices off use it.
     */
    public final void quitLiveRoom() {
        GroupliveCgi.AskMICReq req = new GroupliveCgi.AskMICReq();
        req.livingId = roomId;
        req.op = 7;
        req.sdkUserid = mGetNativeLivingUrlRsp.sigId;
        GroupLiveService.getGroupLiveService().AskMIC(req, new GroupLiveService.IAskMICRspCallback() {
            @Override
            public void onResult(int errorCode, int ikey, String errorMessage, GroupliveCgi.AskMICRsp rsp) {
                Logger2.log("LiveRoomAudienceActivity", "onDestroy AskMIC(OFF_MIC)->onResult:", errorCode, ikey, errorMessage, rsp);
                if (errorCode == 0) {
                    LiveAudienceEngine.getInstance().micStatus = rsp.micStatus;
                }
            }
        });
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumeInfos, int n) {
        // 通过事件总线 更新各人的音量波纹值
        getWhiteBoard().post(ConstKeys.USER_VOICE_VOLUME,
                new VolumeModel(volumeInfos, n));
    }

    /**
     * Runs after each successful room-info load. The tool-layout check comes first, even without
     * info. With info, it sets the room name as the title, the hints and icons, the link-mic area
     * by ability and the viewer's id from sigId, and queues the first mic poll (message 105) in
     * 200 ms.
     */
    public final void applyEnterRoomInfo() {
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
        // The encode config and real-time room params are set only when the response carries an Android
        // encode config.
        if (mGetNativeLivingUrlRsp.androidTrtcEncodeConf != null) {
            LiveAudienceEngine.getInstance().setEncodeConf(mGetNativeLivingUrlRsp.androidTrtcEncodeConf);
            LiveAudienceEngine.getInstance().setImportantParams(
                    LiveParamUtil.INSTANCE.convertToTrtcParamWithDefault(
                            mGetNativeLivingUrlRsp.androidTrtcEncodeConf.audienceParam,
                            false, firstScreenPortrait
                    )
            );
        }

        // sdkUserId must be set here, before the mic poll and the push handlers compare ids with
        // it.
        sdkUserId = StringUtil3.fromBytes(mGetNativeLivingUrlRsp.sigId);
        LiveAudienceEngine.getInstance().setSelfId(sdkUserId);
        HardwareDeviceHelper.bind(this);
        mHandler.removeMessages(105);
        mHandler.sendEmptyMessageDelayed(105, 200L);
        Logger2.log("LiveRoomAudienceActivity", "doEnterRoom: " + sdkUserId);
    }

    /**
     * Passes the new orientation, 1 or 2, to the popups' width setting; these are the values they
     * were given when shown.
     */
    public final void adjustLayoutForConfig(Configuration configuration) {
        if (applyDialog != null) {
            applyDialog.setFullWidth(configuration.orientation);
        }
        if (optionDialog != null) {
            optionDialog.setFullWidth(configuration.orientation);
        }
    }
}
