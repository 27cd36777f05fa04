/*
 * Runs a live video room screen. It reads the launch extras, starts a session on the
 * LiveVideoEngine singleton, binds the views, and then moves the room between page modes such as
 * normal, warning and end. Polling runs through mHandler: message 100 fetches online info, 102
 * fetches comments, 103 the mic list, 104 hides the sale bubble, 105 checks sold products and 106
 * fetches sign-in info. The online, mic and sign-in polls re-arm themselves with a delay from the
 * server or the last one known. Engine and SDK callbacks are passed on to other views through
 * getWhiteBoard().post with ConstKeys keys. Sharing builds link cards from the living config and
 * forwards them to the contacts the user picks.
 */
package com.tencent.wework.trtc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;
import com.tencent.wecomponent.MK;
import com.tencent.wework.cloudlive.controller.CloudLiveAuthoritySettingActivity;
import com.tencent.wework.cloudlive.model.TrtcVideoRoomParams;
import com.tencent.wework.cloudlive.views.CloudLiveSalesWxappTipsView;
import com.tencent.wework.common.block.BaseBlockActvity;
import com.tencent.wework.common.controller.DialogActivityUtil;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.choosecontact.api.CommonChooseParams;
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.Externalpay;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.ProductAlbum;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.wework.multitalk.data.VoipLifecycle;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.trtc.sdkadapter.feature.PkConfig;
import com.tencent.wework.trtc.utils.LiveCheckUtil;
import com.tencent.wework.trtc.viewmodel.LiveSignInViewModel;
import com.tencent.wework.trtc.views.LiveBottomBar;
import com.tencent.wework.trtc.widget.barrage.BarrageLayout;
import com.tencent.wework.trtc.widget.barrage.BarrageView;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IUploadImageCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AudioStateEvent;
import unnamed.LiveRoomListener;
import unnamed.ConversationItem2;
import unnamed.FloatHintManager;
import unnamed.VideoChangeModel;
import unnamed.Logger2;
import unnamed.ActivityLifecycleManager;
import unnamed.MessageIntentSpanListener;
import unnamed.BaseDialogUtil;
import unnamed.ConfigFactory;
import unnamed.VolumeModel;
import unnamed.PermissionHelper;
import com.tencent.wework.permissionutil.IPermissionImpl;
import unnamed.AnimRes;
import unnamed.ContactSelectRouter;
import unnamed.IntentExtrasReader;
import unnamed.ColorRes5;
import unnamed.DimenRes;
import unnamed.ViewUtil;
import unnamed.DrawableRes5;
import unnamed.LiveStateUtil;
import unnamed.LocaleUtil2;
import unnamed.StringUtils3;
import unnamed.IdRes3;
import unnamed.HardwareDeviceHelper;
import unnamed.DefaultBase;
import unnamed.StringUtil3;
import unnamed.LayoutRes5;
import unnamed.StringRes6;
import unnamed.SkinToneController;
import unnamed.WebNavigator;
import unnamed.DialogListItem;
import unnamed.EnterpriseMgrProvider;
import unnamed.ThreadUtil;
import unnamed.AppConfig;
import unnamed.FeatureSwitch2;
import unnamed.FloatLiveWindowManager;
import unnamed.LiveCommonHelper;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.MsgItemFactory;
import unnamed.LiveVideoEngine;
import unnamed.LiveSessionListener;
import unnamed.AccountProvider;
import unnamed.ToolbarMenu;
import unnamed.LiveActionListener;
import unnamed.ConstKeys;
import unnamed.DataKeys;
import unnamed.LiveAppointmentUtil;
import unnamed.TrtcConfig;
import unnamed.DateUtil3;
import unnamed.SendOptions;
import unnamed.ProductAlbumNavigator;
import unnamed.LoadingVideoModel;
import unnamed.NetworkQualityModel;
import unnamed.LiveStateListener;
import unnamed.ConversationManager2;
import unnamed.ContactSelectCallback3;

@SwipeBackAttribute(1)
public class TRTCVideoRoomActivity extends BaseBlockActvity implements LiveRoomListener, LiveStateListener.Callback,
        ITXLivePlayListener, TopBarView.OnButtonClickedListener, LiveStateUtil.TimerListener, LiveSessionListener,
        LiveActionListener {

    /**
     * Values for mPageMode. In this class enterEndPage switches to PAGE_MODE_END and
     * showWarningState to PAGE_MODE_WARN. Back handling, the close button, background events and
     * the float-window check all branch on these values.
     */
    public static final int PAGE_MODE_NORMAL = 0;
    public static final int PAGE_MODE_WARN = 1;
    public static final int PAGE_MODE_RESUME = 2;
    public static final int PAGE_MODE_AUDIENCE = 3;
    public static final int PAGE_MODE_END = 4;
    public static final int PAGE_MODE_NEW = 5;
    public static final int PAGE_MODE_PAUSE = 6;
    /**
     * Extra keys read by readIntentExtras. Launchers must put their values under exactly these
     * strings, or the defaults in readIntentExtras apply.
     */
    public static final String KEY_CONVESATION_ID = "key_convesation_id";
    public static final String KEY_CONVESATION_TYPE = "key_convesation_type";
    public static final String KEY_AUTH_TYPE = "key_auth_type";
    public static final String KEY_LIVE_CATEGORY = "key_live_category";
    public static final String KEY_LIVE_SCHOOL_PARTYID = "key_live_school_partyid";
    public static final String KEY_LIVE_SCHOOL_ROOMID = "key_live_school_roomid";
    public static final String KEY_STATISTICS_FROM_TYPE = "key_statistics_from_type";
    public static final String KEY_LIVE_SALE_FORCE_SHOW = "key_live_sale_force_show";
    private static final String TAG = "TRTCVideoRoomActivity";
    /**
     * Registered with the topic center in onCreate and unregistered in onDestroy. onTPFEvent
     * compares incoming topics against these strings.
     */
    private static final String[] TOPICS = new String[]{
            "event_topic_enter_backgroud", "event_topic_cloud_live_online_info_changed",
            "event_topic_update_appointment", "EVENT_TOPIC_FINISH", "event_topic_live_sign_in",
            "event_topic_update_salesinfo", "event_topic_update_living_push_status", "EVENT_TOPIC_POST_SWITCH_BIG"
    };
    public static final String KEY_ROOM_ID = "room_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_PARTY_IDS = "party_ids";
    public String roomName;
    public String userId;
    /**
     * Comes from the intent and defaults to 0. getRemoteId falls back to it when a conversation
     * lookup fails, and it is passed to the engine, the barrage layout and the link-mic window.
     */
    public long mConversationId = 0;
    public int mConversationType = 0;
    public boolean isRoleAnchor = false; // 是不是主播
    /**
     * Started in onEnterRoom with this activity as its listener, which drives onTimerTick. It is
     * stopped in onDestroy.
     */
    public LiveStateUtil mLiveTimer = new LiveStateUtil();
    public boolean isStateTxtVisible = false; // 状态布局是否可见
    /**
     * A value of 0 means open to all, as read by isOpenToAll. The field starts at 1, but
     * readIntentExtras replaces it with the extra or 0. The first isOpenToAll call may copy
     * livingConfig.notopen into it, and a successful applyAuthType replaces it again.
     */
    public int mInitAuthType = 1;
    /**
     * Guards the one-time copy of livingConfig.notopen into mInitAuthType inside isOpenToAll.
     * applyAuthType clears it on success so that a value already confirmed by the server is not
     * replaced by the config.
     */
    public boolean firstIn = true;
    public int mLiveCategory = 0;
    public long mSchoolPartyId = 0;
    public long mSchoolRoomId = 0;
    /**
     * Same fallback as the one used in readIntentExtras when the extra is absent.
     */
    public int mStatisticsFromType = 5;
    /**
     * Whether the room allows comments. Each online poll sets it from forbiddenComment, and a
     * successful ControlComment sets it too. applyCommentStatus sends a request only when the
     * wanted value differs from this one.
     */
    public boolean mInitCommentStatus = true;
    public boolean isForceShowLiveSaleInfo = false;
    public TrtcVideoRoomParams mParams = new TrtcVideoRoomParams(0L, 0, 0, 0);
    /**
     * Read by most UI paths to decide whether to finish, confirm, float or restore views.
     */
    public int mPageMode = PAGE_MODE_NORMAL;
    /**
     * Filled by loadSelectedPartyIds. It stays null until that runs and becomes an empty array
     * when parsing fails.
     */
    public long[] selectedPartyIds;
    //视图
    public KeyboardListenerRelativeLayout mMainLayout;
    public FrameLayout fragmentContainer;
    public ViewGroup mNewRoomToolLayout;
    public ViewGroup mRoomToolLayout;
    public LiveBottomBar mBottomBar;
    public BarrageLayout mBarrageLayout;
    public CloudLiveSalesWxappTipsView mSalesNewTipsView;
    public ViewGroup mEndLiveToolLayout;
    public ViewGroup mLiveSalesStatisticsLayout;
    public ViewGroup endStatisticLayout;
    public ViewGroup mLiveSalesInfoLayout;
    public ViewGroup mLiveSalesShareInfoLayout;
    public TextView endBackGroupTxt;
    public TextView endTitleTxt;
    public TextView endStateTxt;
    public TextView endBackGroupHintTxt;
    public TextView endViewCostTxt;
    public TextView endViewNumTxt;
    public TextView countDownTxt;
    public TextView endViewCommentTxt;
    public TextView endViewWatchDetailTxt;
    public TopBarView mTopBarView;
    public TextView endSalesEndInfoLabelLine10Tv;
    public TextView endSalesEndInfoLabelLine11Tv;
    public TextView endSalesEndInfoLabelLine12Tv;
    public TextView endSalesEndInfoLabelLine20Tv;
    public TextView endSalesEndInfoValueLine20Tv;
    public TextView endSalesEndInfoLabelLine21Tv;
    public TextView endSalesEndInfoValueLine21Tv;
    public TextView endSalesEndInfoLabelLine22Tv;
    public TextView endSalesEndInfoValueLine22Tv;
    public TextView endSalesEndShareInfoValueLine10Tv;
    public TextView endSalesEndShareInfoValueLine11Tv;
    public TextView endSalesEndShareInfoValueLine12Tv;
    public TextView salesEndViewCostTxt;
    public TextView salesEndViewNumTxt;
    public TextView salesEndViewCommentTxt;
    public TextView saleBubbleTipsTv;
    public TextView endStatisticsTitle;//结束直播详情标题
    public ViewGroup mCourseSigninRecordLayout;
    public CommonItemView courseSigninRecord;//签到记录
    /**
     * The last successful online-info response. refreshView needs it before refreshing the mic
     * window, and checkMicInfo and handleSigninInfo read its livingStatus to decide whether to
     * keep polling.
     */
    public GroupliveCgi.GetLivingOnlineRsp mOnlineRsp;
    /**
     * 连麦窗口
     */
    public LinkMicWindow linkMicWindow = new LinkMicWindow(this);
    private TextView mStateTxt;
    private View stateLayout;
    private TextView mSignTxt;
    private ViewGroup warnLayout;
    private TextView warningHintTxt;
    private MessageItemTextView warningRuleTxt;
    /**
     * Created in initViews and closed by dismissLoading, which checks isShowing first so it is
     * safe to call when nothing is shown.
     */
    private ProgressDialog mLoadingDialog;
    /**
     * Set by the finish override. When it is set, the background event in onTPFEvent does not open
     * a float window for a room that is already closing.
     */
    private boolean shouldJustFinish = false;
    /**
     * Sent as livingStatus in each online-info request built by checkLivingOnlineInfo.
     */
    private int liveStatus = 1;
    /**
     * Registered at the end of onCreate and unregistered in onDestroy. Its state callback takes no
     * action.
     */
    private VoipLifecycle voipLifecycle = new VoipLifecycle() {
        @Override
        public void onStateChanged(VoipLifecycle.Event event) {
        }
    };

    /**
     * Passed to the authority settings screen that top-bar button 8 opens.
     */
    public boolean haveOpenLiving = true;

    // 亮屏时通知，灭屏时暂停直播流
    private BroadcastReceiver mLockScreenReceiver = new BroadcastReceiver() {

        // Registered with the engine in onCreate and unregistered in onDestroy, so it only hears
        // screen events while the room exists.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger2.info(TAG, "mLockScreenReceiver onEvent:  - " + action);
            // Screen-on is only announced to whiteboard listeners. Screen-off stops the stream
            // directly through pauseLiveStream.
            if (TextUtils.equals(action, Intent.ACTION_SCREEN_ON)) {
                getWhiteBoard().post(ConstKeys.SCREEN_ON);
            } else if (TextUtils.equals(action, Intent.ACTION_SCREEN_OFF)) {
                pauseLiveStream();
            }
        }
    };

    /**
     * The intent and url are ignored. Any span click in the warning rule text opens the same fixed
     * web page, and returning true marks the click as handled.
     */
    private boolean onSpanClicked(final Intent intent, final String url) {
        openWebProto();
        return true;
    }

    /**
     * Cleared in onExitRoom when the user is not the anchor.
     */
    private boolean isNeedSwitchCdn = false;

    /**
     * Set just before finish when the room moves to a float window or receives EVENT_TOPIC_FINISH.
     * onDestroy then skips MarkEndAndGetLiveStat and the engine destroy, leaving the engine to the
     * float window.
     */
    private boolean isFloatMode = false;

    /**
     * The first successful comment page replaces the barrage data and scrolls to the end. Later
     * pages are inserted as new comments.
     */
    private boolean isFirstCommentRequest = true;

    /**
     * Set by enterEndPage. onDestroy sends MarkEndAndGetLiveStat only while it is still false and
     * the living id is positive.
     */
    private boolean hasPostEnd = false;

    /**
     * Beauty levels seeded from TrtcConfig. The skin panel sliders update them and push all three
     * to the engine, and the panel's dismiss saves them back.
     */
    private int skinLevel = TrtcConfig.getInstance().getSkinLevel();
    private int whiteLevel = TrtcConfig.getInstance().getWhiteValue();
    private int ruddinessLevel = TrtcConfig.getInstance().getRuddinessLevel();

    /**
     * Visibility captured by hideMainViews and written back by applyViewVisibility.
     */
    private boolean isBarrageLayoutVis = false;
    private boolean isRoomToolLayoutVis = false;
    private boolean isNewRoomToolLayoutVis = false;
    private boolean shouldSmallVideoShow = false;

    /**
     * The commodity shown in the sales tip. Values of 0 or less hide the tip. openSalesList passes
     * it on as the pushed commodity id.
     */
    public long currentShowCommodityId = 0;

    /**
     * Seconds until the next online poll after a failure. Successful polls in status 1 or 3
     * replace it with rsp.delaysec; with the default of 5 a retry waits 5000 ms.
     */
    private int lastDelay = 5;
    /**
     * Seconds between sign-in polls, taken from rsp.interval. The default of 1 gives 1000 ms.
     */
    private long lastLivingSignInDelay = 1L;

    private void dismissFloatHint() {
        FloatHintManager.dismiss(this);
    }

    /**
     * Must be paired with applyViewVisibility. A second call before the restore would record the
     * views as already GONE, and their earlier state would be lost.
     */
    public final void hideMainViews() {
        isBarrageLayoutVis = ViewUtil.isVisible(mBarrageLayout);
        isRoomToolLayoutVis = ViewUtil.isVisible(mRoomToolLayout);
        isNewRoomToolLayoutVis = ViewUtil.isVisible(mNewRoomToolLayout);
        mBarrageLayout.setVisibility(View.GONE);
        mRoomToolLayout.setVisibility(View.GONE);
        // The sales tip and top bar are hidden without saving their state. applyViewVisibility
        // shows the top bar again and leaves the sales tip to refreshSalesTips.
        mSalesNewTipsView.setVisibility(View.GONE);
        mNewRoomToolLayout.setVisibility(View.GONE);
        mTopBarView.setVisibility(View.GONE);
    }

    /**
     * In end mode nothing is restored, because the end fragment owns the screen.
     */
    public final void applyViewVisibility() {
        if (mPageMode == PAGE_MODE_END) {
            return;
        }

        // In warning mode only the top bar returns, with button 16 (camera switch) and button 64
        // (beauty) cleared. The barrage and tool layouts stay hidden.
        if (mPageMode == PAGE_MODE_WARN) {
            mTopBarView.setVisibility(View.VISIBLE);
            mTopBarView.setButton(16, 0, 0);
            mTopBarView.setButton(64, 0, 0);
            return;
        }
        mTopBarView.setVisibility(View.VISIBLE);
        ViewUtil.setVisibleOrGone(mBarrageLayout, isBarrageLayoutVis);
        ViewUtil.setVisibleOrGone(mRoomToolLayout, isRoomToolLayoutVis);
        ViewUtil.setVisibleOrGone(mNewRoomToolLayout, isNewRoomToolLayoutVis);
    }

    /**
     * Idempotent: a second call returns at once. hasPostEnd is set before releaseLive, so a later
     * onDestroy does not send another end request.
     */
    public void enterEndPage() {
        if (mPageMode == PAGE_MODE_END) {
            return;
        }
        mPageMode = PAGE_MODE_END;
        hasPostEnd = true;
        releaseLive();
        // The end fragment goes into fragment_container, which is only made visible after the
        // fragment is added.
        addFragment(TRTCVideoRoomEndFragment.Companion.newInstance(), IdRes3.fragment_container);
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    public long getLivingId() {
        return LiveVideoEngine.getInstance().getLivingId();
    }

    /**
     * Looks up the conversation by the id given. If none is found, the room's own conversation id
     * is used, so an unknown id yields mConversationId rather than 0.
     */
    public long getRemoteId(long extraSeq) {
        ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItem(extraSeq);

        return conversationItem != null ? conversationItem.getRemoteId() : mConversationId;
    }

    public GroupliveCgi.LivingConfig getLivingConfig() {
        return LiveVideoEngine.getInstance().getLivingConfig();
    }

    /**
     * Title, url and description are converted with String.getBytes(), which uses the default
     * charset. Any exception, such as a missing living config, is logged and null is returned, and
     * sendLinkToContacts treats null as nothing to send.
     */
    public LinkMessageProto.LinkMessage buildLinkMessage(final String thumbUrl, final long remoteId) {
        try {
            LinkMessageProto.LinkMessage linkMessage = new LinkMessageProto.LinkMessage();
            linkMessage.title = buildShareTitle().getBytes();
            linkMessage.linkUrl = getShareUrl().getBytes();
            linkMessage.description = buildShareDescription(remoteId).getBytes();
            linkMessage.imageUrl = StringUtils3.toUtf8BytesOrNull("https://cdn.example/images/grouplive_3x.3b58b832bc.png");

            // For a liveType 1 room or the host, a thumbnail is chosen in this order: the live
            // cover url, then an English image, then a host or non-host image.
            if (LiveVideoEngine.getInstance().getLivingConfig().liveType == 1 || LiveVideoEngine.getInstance().isHost()) {

                WwRichmessage.SubscribeLiveMessage subscribeLiveMessage = new WwRichmessage.SubscribeLiveMessage();

                String liveCover = getLiveCoverUrl();
                if (!TextUtils.isEmpty(liveCover)) {
                    subscribeLiveMessage.thumbUrl = liveCover;
                } else {
                    if (LocaleUtil2.isEnglish()) {
                        subscribeLiveMessage.thumbUrl = "https://cdn.example/images/live_message_card_image_en.png";

                    } else {
                        if (LiveVideoEngine.getInstance().isHost()) {
                            subscribeLiveMessage.thumbUrl = "https://cdn.example/images/live_message_sales_card.png";
                        } else {
                            subscribeLiveMessage.thumbUrl = "https://cdn.example/images/live_message_card_image.png";
                        }
                    }
                }
            } else {
                // Outside that branch, a mini-program card is built when cardShareType is 1.
                if (LiveVideoEngine.getInstance().getLivingConfig().cardShareType == 1) {
                    buildWeAppMessage(thumbUrl, remoteId);
                }
            }

            return linkMessage;
        } catch (Exception e) {
            Logger2.error(TAG, "getCurrentPageLinkMessage err", e);
        }

        return null;
    }

    /**
     * The page path carries the living id: living id 123 gives "/pages/watch/index?livingid=123".
     * The title and description come from the same builders that the link card uses.
     */
    public WeAppMessageProto.WeAppMessage buildWeAppMessage(final String thumbUrl, final long remoteId) {
        WeAppMessageProto.WeAppMessage weAppMessage = new WeAppMessageProto.WeAppMessage();
        weAppMessage.username = "YOUR_MINI_PROGRAM_USERNAME@app";
        weAppMessage.appid = "YOUR_APP_ID";
        weAppMessage.pagepath = "/pages/watch/index?livingid=" + LiveVideoEngine.getInstance().getLivingId();
        weAppMessage.weappIconUrl = "https://img.example/live/app_icon.png";
        weAppMessage.title = buildShareTitle();
        weAppMessage.desc = buildShareDescription(remoteId);
        weAppMessage.appName = WwUtil.getString(StringRes6.live_app_name);

        // An empty thumbUrl falls back to a default image, with an English variant for English
        // locales.
        if (TextUtils.isEmpty(thumbUrl)) {
            weAppMessage.thumbUrl = "https://cdn.example/images/live_message_card_image.png";
            if (LocaleUtil2.isEnglish()) {
                weAppMessage.thumbUrl = "https://cdn.example/images/live_message_card_image_en.png";
            }
        } else {
            weAppMessage.thumbUrl = thumbUrl;
        }
        // These overrides run after the caller's thumbUrl was applied. In edu, school or CN builds
        // the card always gets the fixed image for that build, whatever thumbnail was passed in.
        if (FeatureSwitch2.isEduSupported(true) || FeatureSwitch2.isSchoolSupported(true)) {
            weAppMessage.thumbUrl = "https://cdn.example/images/gl_edu_linkCard_ch.e5b5a8b455.png";
            if (LocaleUtil2.isEnglish()) {
                weAppMessage.thumbUrl = "https://cdn.example/images/gl_edu_linkCard_en.9d25c2ebb6.png";
            }
        } else if (FeatureSwitch2.isCnVersion(true)) {
            weAppMessage.thumbUrl = "https://cdn.example/images/start_CN.9f5a736708.png";
            if (LocaleUtil2.isEnglish()) {
                weAppMessage.thumbUrl = "https://cdn.example/images/start_EN@3x.4eab8a69e1.png";
            }
        }
        return weAppMessage;
    }

    /**
     * Returns an empty string without a living config. forwardLiveMessage treats an empty share
     * url as not shareable and reports onFail.
     */
    public final String getShareUrl() {
        if (LiveVideoEngine.getInstance().getLivingConfig() != null) {
            return StringUtils3.bytesToString(LiveVideoEngine.getInstance().getLivingConfig().shareUrl);
        }
        return "";
    }

    /**
     * The format depends on three things: whether the user is the host, whether this is an
     * enterprise or trial category, and whether livingStatus is 0 or 1. Any other status in the
     * host, enterprise and trial branches, or a missing config, gives "".
     */
    public final String buildShareTitle() {
        if (LiveVideoEngine.getInstance().getLivingConfig() != null) {
            if (LiveVideoEngine.getInstance().isHost()) {
                if (LiveVideoEngine.getInstance().getLivingConfig().livingStatus == 0) {
                    return WwUtil.getFormattedString(StringRes6.live_cloud_living_share_prepare_title, StringUtils3.bytesToStringOrEmpty(LiveVideoEngine.getInstance().getLivingConfig().theme));
                } else if (LiveVideoEngine.getInstance().getLivingConfig().livingStatus == 1) {
                    return WwUtil.getFormattedString(StringRes6.go_ahead_living_room_reappear_title, StringUtils3.bytesToStringOrEmpty(LiveVideoEngine.getInstance().getLivingConfig().theme));
                }
            } else {
                // Enterprise lives use their own prepare and join formats.
                if (isEnterpriseLive()) {
                    if (LiveVideoEngine.getInstance().getLivingConfig().livingStatus == 0) {
                        return WwUtil.getFormattedString(StringRes6.live_cloud_living_enterprise_share_prepare_title, StringUtils3.bytesToStringOrEmpty(LiveVideoEngine.getInstance().getLivingConfig().theme));
                    } else if (LiveVideoEngine.getInstance().getLivingConfig().livingStatus == 1) {
                        return WwUtil.getFormattedString(StringRes6.live_room_join_title, StringUtils3.bytesToStringOrEmpty(LiveVideoEngine.getInstance().getLivingConfig().theme));
                    }
                } else if (FeatureSwitch2.isTrialFeature(mLiveCategory) == false) {
                    return WwUtil.getFormattedString(StringRes6.group_concat_share_title_format, StringUtils3.bytesToStringOrEmpty(LiveVideoEngine.getInstance().getLivingConfig().theme));
                } else {
                    if (LiveVideoEngine.getInstance().getLivingConfig().livingStatus == 0) {
                        return WwUtil.getFormattedString(StringRes6.live_cloud_living_trial_share_prepare_title, StringUtils3.bytesToStringOrEmpty(LiveVideoEngine.getInstance().getLivingConfig().theme));
                    } else if (LiveVideoEngine.getInstance().getLivingConfig().livingStatus == 1) {
                        return WwUtil.getFormattedString(StringRes6.live_room_join_title_trial, StringUtils3.bytesToStringOrEmpty(LiveVideoEngine.getInstance().getLivingConfig().theme));
                    }
                }
            }
        }
        return "";
    }

    /**
     * The description names the conversation for remoteId. Sharing paths with no target
     * conversation pass -1.
     */
    public String buildShareDescription(long remoteId) {
        if (FeatureSwitch2.isCnVersion(true)) {
            return WwUtil.getFormattedString(StringRes6.live_cloud_living_share_description_cn, HardwareDeviceHelper.getConversationName(remoteId));
        }
        return WwUtil.getFormattedString(StringRes6.live_cloud_living_share_description, HardwareDeviceHelper.getConversationName(remoteId));
    }

    /**
     * Supplies the card to send and receives the outcome. sendLinkToContacts ends with onSuccess,
     * onFail or onCancel depending on how forwarding went.
     */
    public interface LinkMessageCallback {
        public void onSuccess();

        public void onFail();

        public void onCancel();

        /**
         * Called instead of buildLinkMessage when a callback is given. Returning null stops the
         * send, and onFail is reported.
         */
        public LinkMessageProto.LinkMessage getLinkMessage();
    }

    /**
     * Each group gets its own link message, built with that group's remote id so the description
     * names that group. The thumbnail comes from prepareShareImage.
     */
    public void sendLinkToChat(final long remoteId, final IMsgItem iMsgItem, final IContactItem iContactItem, SendOptions sendOptions, int action, String liveCover) {
        iMsgItem.setLinkMessages(buildLinkMessage(liveCover, remoteId));
        onShareFinished();
        // -1L is passed as the fourth argument to forwardMessage.
        MessageManager.getInstance().forwardMessage(this, iContactItem.getItemId(), iMsgItem, -1L, sendOptions, null);
    }

    /**
     * Contacts of type 1 are collected and forwarded in one batch. Type 3 items are sent one at a
     * time through prepareShareImage, and other types are skipped.
     */
    public final void sendLinkToContacts(final IContactItem[] iContactItems, LinkMessageCallback cb, SendOptions sendOptions) {
        // A null array ends the call at once with onFail. The finally block below does not run on
        // this path.
        if (iContactItems == null) {
            if (cb != null) {
                cb.onFail();
            }
            return;
        }

        // Read in finally. Every return path, including a null card, still reaches the finally
        // block. With a callback present, it reports onSuccess only when something was forwarded
        // and onFail otherwise, unless onCancel was already reported.
        boolean forwardSuccess = false;
        boolean canceled = false;
        try {
            LinkMessageProto.LinkMessage linkMessage = null;
            // Without a callback the card is built here, with no thumbnail and remote id -1.
            if (cb != null) {
                linkMessage = cb.getLinkMessage();
            } else {
                linkMessage = buildLinkMessage("", -1);
            }

            if (linkMessage == null) {
                return;
            }

            final IMsgItem iMsgItem = MsgItemFactory.create();
            iMsgItem.setContentType(13);
            iMsgItem.setLinkMessages(linkMessage);

            List<User> userList = new ArrayList<>();

            // Order matters: the loop can stop midway at a group the user has left, and items
            // after it are not sent.
            for (IContactItem iContactItem : iContactItems) {
                int type = iContactItem.getType();
                if (type == 1) {
                    userList.add(iContactItem.getUser());
                } else if (type == 3) {
                    // If the user has left this group, the whole call stops here. With a callback,
                    // onCancel is reported and the finally block skips its own report; without
                    // one, nothing is reported.
                    if (MessageManager.getInstance().checkSelfExit(this, iContactItem.getItemId())) {
                        if (cb != null) {
                            cb.onCancel();
                            canceled = true;
                        }
                        return;
                    }

                    // The group item's id is resolved to a remote id, which falls back to
                    // mConversationId when no conversation is found.
                    final long groupConversationId = getRemoteId(iContactItem.getItemId());
                    // In this class prepareShareImage calls its callback synchronously on both
                    // paths, so sendLinkToChat has already run when the toast below is shown.
                    prepareShareImage(buildShareDescription(groupConversationId),
                            (errCode, liveCover) -> sendLinkToChat(groupConversationId, iMsgItem, iContactItem,
                                    sendOptions, errCode, liveCover));
                    ToastUtil2.showResId(StringRes6.group_live_room_invite_msg_share_success);
                    forwardSuccess = true;
                }
            }

            // All picked users receive the same message item in a single forwardMessage call.
            if (!WwUtil.isEmptyList(userList)) {
                User[] users = userList.toArray(new User[userList.size()]);
                MessageManager.getInstance().forwardMessage(this, users, iMsgItem, sendOptions, null);
                ToastUtil2.showResId(StringRes6.group_live_room_invite_msg_share_success);
                onShareFinished();

                forwardSuccess = true;
            }

        } finally {
            if (cb != null && !canceled) {
                if (forwardSuccess) {
                    ToastUtil2.showResId(StringRes6.group_live_room_invite_msg_share_success);
                    cb.onSuccess();
                } else {
                    cb.onFail();
                }
            }
        }
    }

    public final void forwardItemsOnly(IContactItem[] iContactItems, LinkMessageCallback cb, SendOptions sendOptions) {
        if (iContactItems == null) {
            if (cb != null) {
                cb.onFail();
            }
            return;
        }
        try {
            final LinkMessageProto.LinkMessage linkMessage = cb != null ? cb.getLinkMessage() : buildLinkMessage("", -1);

            if (linkMessage == null) {
                return;
            }

            List<User> userList = new ArrayList<>();

            for (IContactItem iContactItem : iContactItems) {
                iContactItem.getViewType();
            }

            if (!WwUtil.isEmptyList(userList)) {
                for (User user : userList) {
                    onShareFinished();
                }
            }
        } finally {
            if (cb != null) {
                cb.onFail();
            }
        }
    }

    /**
     * The selector flag picks the route. Values 0 and -1 take the full send path, and any other
     * value goes to forwardItemsOnly. For the host, the report event is sent after either route,
     * whatever the outcome.
     */
    public final void forwardToContacts(IContactItem[] iContactItems, LinkMessageCallback cb, SendOptions sendOptions, int action) {
        if (action != 0 && action != -1) {
            forwardItemsOnly(iContactItems, cb, sendOptions);
        } else {
            sendLinkToContacts(iContactItems, cb, sendOptions);
        }
        if (LiveVideoEngine.getInstance().isHost()) {
            SS.reportEvent(79505701, "glive_host_sendgroup", getLivingId(), "1");
        }
    }

    /**
     * With no share url, the call fails at once through onFail. Otherwise the contact selector
     * opens with a subtitle made of the copy label and either the cover string or the share title.
     */
    public void forwardLiveMessage(final String liveCover, final LinkMessageCallback cb) {
        if (!TextUtils.isEmpty(getShareUrl())) {

            // The cover string, when given, replaces the title in the subtitle. An empty cover
            // falls back to buildShareTitle, made non-null.
            CharSequence subTitle = TextUtils.concat(WwUtil.getString(StringRes6.live_cloud_living_copy), TextUtils.isEmpty(liveCover) ? StringUtils3.nonNullSequence(buildShareTitle()) : liveCover);

            // isOpenToAll also seeds mInitAuthType from the config the first time it is called.
            if (isOpenToAll()) {
                ContactSelectRouter.getInstance().openSelectForMsgForward(this, 1, 0L, 0L, "", "", subTitle, new ContactSelectCallback3() {
                    @Override
                    public boolean onSelect(Activity activity, IContactItem[] selections, int flag) {
                        // With a callback, an empty selection reports onCancel and returns false.
                        // showMoreMenu passes no callback, so there the selection still reaches
                        // forwardToContacts: a null array returns at once and an empty one
                        // forwards nothing.
                        if (selections == null || selections.length <= 0) {
                            if (cb != null) {
                                cb.onCancel();
                                return false;
                            }
                        }
                        SendOptions sendOptions = new SendOptions(message);
                        forwardToContacts(selections, cb, sendOptions, flag);
                        return true;
                    }

                    @Override
                    public void onCallback(Activity activity, Object... params) {
                        super.onCallback(activity, params);
                        // A callback with fewer than two params is treated as a cancellation.
                        if (params == null || params.length < 2) {
                            if (cb != null) {
                                cb.onCancel();
                            }
                        }
                    }
                }, 0, null);
            } else {
                ContactSelectRouter.getInstance().openSelectForMsgForward(this, 1, 0L, 0L, "", "", subTitle, new ContactSelectCallback3() {
                    @Override
                    public boolean onSelect(Activity activity, IContactItem[] selections, int flag) {
                        if (selections == null || selections.length <= 0) {
                            if (cb != null) {
                                cb.onCancel();
                                return false;
                            }
                        }
                        SendOptions sendOptions = new SendOptions(message);
                        forwardToContacts(selections, cb, sendOptions, flag);
                        return true;
                    }

                    @Override
                    public void onCallback(Activity activity, Object... params) {
                        super.onCallback(activity, params);
                        if (params == null || params.length < 2) {
                            if (cb != null) {
                                cb.onCancel();
                            }
                        }
                    }
                }, 0, null);
            }
        } else {
            if (cb != null) {
                cb.onFail();
            }
        }
    }

    /**
     * 营销地址
     *
     * @param commodityId
     */
    public final void refreshSalesTips(long commodityId) {
        // The sales status and config are read first only for the log line. After the view check,
        // the tip depends on commodityId and on the sales metaInfo infoType.
        int status = LiveVideoEngine.getInstance().getSalesStatus();
        GroupliveCgi.LivingConfig livingConfig = getLivingConfig();

        Logger2.info(TAG, "onSalesNewTipsStateChanged()",
                livingConfig != null ? Long.valueOf(livingConfig.livingId) : "null", status, commodityId);

        // Without a tips view, nothing is stored, so currentShowCommodityId keeps its old value.
        if (mSalesNewTipsView == null) {
            return;
        }

        // Stored before visibility is decided, so openSalesList and later events see the pushed id
        // even when the tip ends up hidden.
        currentShowCommodityId = commodityId;

        // A commodity id of 0 or below means nothing is being pushed.
        if (commodityId <= 0) {
            mSalesNewTipsView.setVisibility(View.GONE);
        } else {
            // Info type 1 uses product album and pay data, and type 2 uses a mini-program page.
            // Any other type, or no sales info, hides the tip.
            if (HardwareDeviceHelper.hasSalesInfo(livingConfig)) {
                if (livingConfig.salesMetaInfo.infoType == 1) {
                    GroupliveCgi.LivingSalesInfoInfo salesInfo = LiveVideoEngine.getInstance().getSalesInfo();
                    ProductAlbum.ProductPictureAlbumDetail goodsEntry = HardwareDeviceHelper.getSalesDetail(commodityId,
                            salesInfo);

                    Externalpay.SpPayProjectInfo payEntry = HardwareDeviceHelper.getSalesPayInfo(commodityId,
                            salesInfo);

                    if (payEntry != null) {
                        // The amount is in hundredths and is formatted with the default locale: an
                        // amount of 1999 shows as "¥19.99".
                        mSalesNewTipsView.setProductPrice("¥" + String.format("%.2f", Float.valueOf(payEntry.amount / 100f)));
                        mSalesNewTipsView.setProductDesc(StringUtils3.bytesToString(payEntry.comment.words));
                    }
                    // Album photos are shown only when the goods entry has at least one file. The
                    // pay button is shown to viewers and hidden for the anchor.
                    mSalesNewTipsView.setHasDetail(goodsEntry != null);
                    if (goodsEntry != null) {
                        ProductAlbum.ProductPictureAlbumItem albumItem = goodsEntry.item;
                        if (albumItem != null && WwUtil.arrayLength(albumItem.files) > 0) {
                            mSalesNewTipsView.showPhotoLayout();

                            mSalesNewTipsView.setProductItemDesc(StringUtils3.bytesToString(albumItem.decription));
                            mSalesNewTipsView.setPayBtnShow(!isRoleAnchor);
                            mSalesNewTipsView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ProductAlbumNavigator.showAlbumDetail(TRTCVideoRoomActivity.this, goodsEntry);
                                }
                            });
                        }
                    } else {
                        mSalesNewTipsView.setOnClickListener(null);
                    }

                    mSalesNewTipsView.setVisibility(View.VISIBLE);
                } else if (livingConfig.salesMetaInfo.infoType == 2) {
                    GroupliveCgi.WxaAppInfo liveWxaInfo = HardwareDeviceHelper.getSalesWxaInfo(commodityId,
                            LiveVideoEngine.getInstance().getSalesInfo());

                    if (liveWxaInfo != null) {
                        mSalesNewTipsView.showProductLayout();

                        mSalesNewTipsView.setDesc(StringUtils3.bytesToString(liveWxaInfo.pageName));
                        mSalesNewTipsView.setVisibility(View.VISIBLE);

                        mSalesNewTipsView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProductAlbumNavigator.showFolderItem(TRTCVideoRoomActivity.this, liveWxaInfo);
                            }
                        });
                    }

                } else {
                    mSalesNewTipsView.setVisibility(View.GONE);
                }
            } else {
                mSalesNewTipsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The stream is stopped before the room is exited. Used by the end page and the warning state.
     */
    public final void releaseLive() {
        pauseLiveStream();
        LiveVideoEngine.getInstance().exitRoom();
    }

    /**
     * Each call builds a new ToolbarMenu block.
     */
    @NotNull
    @Override
    public DefaultBase getBlock() {
        return new ToolbarMenu(ToolbarMenu.Companion.create());
    }

    /**
     * The host opens the invite screen with request code 0. Others go through
     * HardwareDeviceHelper.startLive, which calls onMenuActionDone on success.
     */
    public void inviteAudience() {
        if (LiveVideoEngine.getInstance().isHost()) {
            final GroupliveCgi.GetLivingDetailRsp rsp = LiveVideoEngine.getInstance().getDetailRsp();
            String url = "";
            if (rsp != null && rsp.subscribeInfo != null) {
                url = StringUtil3.safeString(rsp.subscribeInfo.liveCoverUrl);
            }
            SS.reportEvent(79505836, "streamer_click_invite_ing", LiveVideoEngine.getInstance().getLivingId(), "1");
            // The engine start time is in milliseconds and is divided by 1000, so 1700000000000
            // becomes 1700000000 seconds. The end time comes from the detail response.
            WwUtil.startActivityForResult(this, 0, CloudLiveInviteActivity.buildIntent(this, LiveVideoEngine.getInstance().getLivingConfig(),
                    LiveVideoEngine.getInstance().getStartTime() / 1000L, LiveAppointmentUtil.getRspEndTime(rsp), url));
        } else {
            // isOpenToAll is evaluated here, which may seed mInitAuthType on its first call.
            HardwareDeviceHelper.startLive(this, LiveVideoEngine.getInstance().getLivingId(), isOpenToAll(), new HardwareDeviceHelper.SuccessCallback() {
                @Override
                public void onSuccess() {
                    TRTCVideoRoomActivity.this.onMenuActionDone();
                }
            });
        }
    }

    /**
     * False, or a config without sales info, resets the bar to the normal layout. Otherwise the
     * barrage is narrowed and the commodity count is shown.
     */
    public void updateSalesButton(boolean hasSale) {
        if (!hasSale) {
            mBottomBar.setNormalBarFlag(false);
            return;
        }
        GroupliveCgi.LivingConfig livingConfig = LiveVideoEngine.getInstance().getLivingConfig();
        if (!HardwareDeviceHelper.hasSalesInfo(livingConfig)) {
            mBottomBar.setNormalBarFlag(false);
            return;
        }

        if (HardwareDeviceHelper.hasSalesInfo(livingConfig)) {
            // A right margin of 130 dp keeps the barrage clear of the sales entry on the right.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mBarrageLayout.getLayoutParams();

            marginLayoutParams.rightMargin = WwUtil.dp(130);

            mBarrageLayout.setLayoutParams(marginLayoutParams);

            mBottomBar.setNormalBarFlag(true);

            // Stays 0 unless infoType is 1 or 2. Both of those types take commodityCount.
            long groupId = 0;
            if (livingConfig.salesMetaInfo.infoType == 1) {
                groupId = livingConfig.salesMetaInfo.commodityCount;
            } else if (livingConfig.salesMetaInfo.infoType == 2) {
                groupId = livingConfig.salesMetaInfo.commodityCount;
            }

            mBottomBar.updateGroupId(groupId);
        }
    }

    /**
     * The bottom bar switches its layout between host and viewer.
     */
    public void updateHostView() {
        mBottomBar.setNormalBarState(LiveVideoEngine.getInstance().isHost());
    }

    public void updateSalesInfo(GroupliveCgi.LivingSalesInfoInfo salesInfoInfo) {

    }

    public void onConfigReceived(GroupliveCgi.LivingConfig livingConfig, long[] partyIds) {

    }

    /**
     * exit is true, so confirming an error dialog finishes the activity.
     */
    @Override
    public void showErrorDialog(String title, final String message) {
        showConfirmDialog(title, message, null, true);
    }

    /**
     * The response decides what happens next. Statuses 4 to 8 switch to the warning page and stop
     * polling. Other statuses refresh the view, may queue a comment fetch, and re-arm the poll
     * only for status 1 or 3. A failure or a null response retries after lastDelay.
     */
    public final void checkLivingOnlineInfo() {
        Logger2.error(TAG, "checkLivingOnlineInfo()", LiveVideoEngine.getInstance().getLivingId());
        //请求在线人数
        GroupliveCgi.GetLivingOnlineReq getLivingOnline = new GroupliveCgi.GetLivingOnlineReq();
        // The request is sent as the current account, with isWatcher false.
        getLivingOnline.corpid = AccountProvider.getInstance().getCorpId();
        getLivingOnline.id = AccountProvider.getInstance().getVid();
        getLivingOnline.livingid = LiveVideoEngine.getInstance().getLivingId();
        getLivingOnline.livingStatus = liveStatus;
        getLivingOnline.isWatcher = false;

        GroupLiveService.getGroupLiveService().GetLivingOnline(getLivingOnline,
                (code, errMsg, rsp) -> {
                    Logger2.error(TAG, "checkLivingOnlineInfo()->GetLivingOnline()->onResult:", code, errMsg, rsp != null);
                    if (code == 0) {
                        if (rsp != null) {
                            Logger2.error(TAG, "checkLivingOnlineInfo()->GetLivingOnline()->onResult:", rsp.delaysec, rsp.total,
                                    WwUtil.arrayLength(rsp.watchers), rsp.livingStatus, rsp.maxSeq, mCommentStartSeq);

                            mOnlineRsp = rsp;
                            getWhiteBoard().post(ConstKeys.ONLINE_INFO, mOnlineRsp);
                            LiveVideoEngine.getInstance().setOnlineRsp(rsp);

                            // No re-arm happens on this path, so online polling stops once the
                            // room shows a warning.
                            if (rsp.livingStatus == 4
                                    || rsp.livingStatus == 5
                                    || rsp.livingStatus == 6
                                    || rsp.livingStatus == 7
                                    || rsp.livingStatus == 8) {
                                showWarningState(StringUtils3.bytesToString(rsp.livingStatusText));
                            } else {

                                // The server's forbiddenComment flag overwrites the local comment
                                // status on every poll.
                                if (rsp.forbiddenComment) {
                                    mInitCommentStatus = false;
                                } else {
                                    mInitCommentStatus = true;
                                }
                                // refreshView uses the new mOnlineRsp to refresh the mic window
                                // and the counts.
                                refreshView();

                                //更新互动消息列表
                                if (mOnlineRsp.maxSeq > mCommentStartSeq && !isCommentRequesting) {
                                    mHandler.sendEmptyMessageDelayed(102, 200L);
                                }

                                // For status 1 and 3, the next poll follows the server's delay:
                                // delaysec 10 posts message 100 after 10000 ms. Any other status
                                // ends online polling without a retry. Only status 1 also
                                // refreshes the sales tip.
                                if (rsp.livingStatus == 1) {
                                    lastDelay = mOnlineRsp.delaysec;
                                    mHandler.removeMessages(100);
                                    mHandler.sendEmptyMessageDelayed(100, mOnlineRsp.delaysec * 1000);

                                    refreshSalesTips(rsp.currentShowCommodityId);
                                } else if (rsp.livingStatus == 3) {
                                    lastDelay = mOnlineRsp.delaysec;
                                    mHandler.removeMessages(100);
                                    mHandler.sendEmptyMessageDelayed(100, mOnlineRsp.delaysec * 1000);
                                }
                            }
                        } else {
                            scheduleLivingOnlineCheck();
                        }
                    } else {
                        // A non-zero code retries after the last known delay.
                        scheduleLivingOnlineCheck();
                    }
                });
    }

    /**
     * Categories 1 and 2 both count here, and buildShareTitle uses this to pick the enterprise
     * formats.
     */
    public boolean isEnterpriseLive() {
        return mLiveCategory == 1 ||
                mLiveCategory == 2;
    }

    /**
     * Every sender of message 100 in this class removes pending copies first, so at most one
     * online poll is queued at a time.
     */
    public final void scheduleLivingOnlineCheck() {
        mHandler.removeMessages(100);
        mHandler.sendEmptyMessageDelayed(100, lastDelay * 1000);
    }

    /**
     * Set while a comment request is outstanding. It is cleared when a response arrives, or on
     * failure. While it is set, requestCommentList returns at once and the online poll does not
     * queue a fetch.
     */
    private boolean isCommentRequesting = false;
    /**
     * The comment cursor, sent as startSeq. Each successful page moves it to rsp.maxTravelSeq, and
     * the online poll compares it with maxSeq.
     */
    private long mCommentStartSeq = 0;

    /**
     * The in-flight flag makes this re-entrant: a call while a request is pending does nothing.
     * The callback keeps paging through message 102 while hasMore is set.
     */
    public final void requestCommentList() {
        final long livingId = LiveVideoEngine.getInstance().getLivingId();

        Logger2.error(TAG, "requestCommentList()", livingId, mCommentStartSeq, isCommentRequesting);

        if (isCommentRequesting) {
            return;
        }

        isCommentRequesting = true;

        GroupliveCgi.GetCommentListReq req = new GroupliveCgi.GetCommentListReq();

        req.startSeq = mCommentStartSeq;
        req.livingId = livingId;

        GroupLiveService.getGroupLiveService().GetComments(req,
                (code, errMsg, rsp) -> {
                    Logger2.error(TAG, "requestCommentList()->GetComments()->onResult:", code, errMsg, rsp == null ? "null" : Integer.valueOf(WwUtil.arrayLength(rsp.comments)));

                    if (code == 0 && rsp != null) {
                        // The cursor moves before any UI work, so the next page starts after this
                        // one even if drawing fails.
                        mCommentStartSeq = rsp.maxTravelSeq;
                        // Only the first successful page replaces the data and updates the count
                        // here. Later pages go to onNewComments.
                        if (isFirstCommentRequest) {
                            isFirstCommentRequest = false;
                            mBarrageLayout.setCommentData(rsp.comments);
                            mBarrageLayout.setScrollToLast();
                            updateCommentCount();
                        } else {
                            //非首次请求获取到最新的消息则插入到列表中
                            mBarrageLayout.onNewComments(rsp.comments);

                            // When the barrage is hidden, new comments are also counted as unread
                            // for the bottom-bar badge.
                            if (!ViewUtil.isVisible(mBarrageLayout)) {
                                mBarrageLayout.addUnreadComments(rsp.comments);
                            }
                        }

                        //评论解析
                        if (WwUtil.arrayLength(rsp.comments) > 0 && LiveVideoEngine.getInstance().isHost()) {

                            //主播收集弹幕数据
                            final long lastOwnCommentSeq = LiveVideoEngine.getInstance().getLastCommentSeq();
                            boolean isShowMedia = false;
                            GroupliveCgi.LivingComment livingComment = null;
                            // For the host, the loop keeps the last comment, in array order, with
                            // seq above the last one shown and type 1, 2 or 3. isShowMedia is set
                            // if any such comment is type 2 or 3, not only the last. Example: last
                            // shown seq 4, comments seq 5 of type 2 and seq 6 of type 1; the
                            // bubble shows seq 6, and isShowMedia is true, so message 105 runs.
                            for (GroupliveCgi.LivingComment tmp : rsp.comments) {
                                if (tmp.seq > lastOwnCommentSeq) {
                                    if (tmp.commentType == 3L
                                            || tmp.commentType == 2L
                                            || tmp.commentType == 1L) {
                                        livingComment = tmp;

                                        if (tmp.commentType == 3L
                                                || tmp.commentType == 2L) {
                                            isShowMedia = true;
                                        }
                                    }

                                }
                            }

                            if (livingComment != null) {
                                // A pending hide is cancelled so the new bubble gets its full 2000
                                // ms.
                                mHandler.removeMessages(104);

                                switch ((int) livingComment.commentType) {
                                    case 1: {
                                        String nickName = StringUtils3.bytesToStringOrEmpty(livingComment.name);

                                        try {
                                            // The name is cut to 10 GBK bytes with the resource
                                            // format. If that throws, the full name is kept.
                                            nickName = StringUtils3.truncateToGbkBytes(StringUtils3.bytesToStringOrEmpty(livingComment.name), 10, StringRes6.live_sales_product_fmt);
                                        } catch (Exception e) {

                                        }
                                        saleBubbleTipsTv.setText(WwUtil.getFormattedString(StringRes6.live_sales_comment_userin_fmt, nickName));
                                        break;
                                    }
                                    case 2: {
                                        saleBubbleTipsTv.setText(StringUtils3.bytesToStringOrEmpty(livingComment.comment));
                                        break;
                                    }

                                    case 3: {
                                        saleBubbleTipsTv.setText(StringUtils3.bytesToStringOrEmpty(livingComment.comment));
                                        break;
                                    }
                                }
                                saleBubbleTipsTv.setVisibility(View.VISIBLE);

                                Animation animIn = AnimationUtils.loadAnimation(this, AnimRes.trtc_comment_tips);

                                saleBubbleTipsTv.startAnimation(animIn);

                                // Recording this seq keeps the same comment from being shown again
                                // on later pages or polls.
                                LiveVideoEngine.getInstance().setLastCommentSeq(livingComment.seq);
                                // Message 104 fades the bubble out after 2 s. Message 105 checks
                                // sold products 200 ms later.
                                mHandler.sendEmptyMessageDelayed(104, 2000L);

                                if (isShowMedia) {
                                    mHandler.sendEmptyMessageDelayed(105, 200L);
                                }
                            }
                        }

                        // While more pages remain, isCommentRequesting is cleared and message 102
                        // is posted again.
                        if (rsp.hasMore) {
                            isCommentRequesting = false;
                            mHandler.sendEmptyMessageDelayed(102, 200L);
                        } else {
                            isCommentRequesting = false;
                        }

                        // Runs after every successful page so the badge matches the barrage.
                        updateCommentCount();

                    } else {
                        // A failure only clears the flag. The next fetch waits for an online poll
                        // to find maxSeq ahead of the cursor.
                        isCommentRequesting = false;
                    }
                });
    }

    /**
     * The mic window is refreshed only once online info exists. The mic badge then counts
     * applications newer than the stored state.
     */
    @Override
    public void refreshView() {
        super.refreshView();
        if (mOnlineRsp != null) {
            linkMicWindow.refreshMembers(LiveVideoEngine.getInstance().getLivingId(), mGetMICListRsp, mOnlineRsp, mConversationId);
        }

        // Example: stored state 100 and members with applyTime 90, 120 (user A) and 130 (the
        // recorded user B). A counts, so unread is 1. For B the state moves to 130 and the
        // recorded user id is cleared.
        int unread = 0;
        if (mGetMICListRsp != null && mGetMICListRsp.members != null && mGetMICListRsp.members.micList != null) {

            // Read once before the loop, so every member is compared with the same value even if
            // it is updated inside the loop.
            int maxApplyTime = LinkMicWindow.Companion.getLinkMicState();
            Logger2.debug(TAG, "计算未读，maxApplyTime:" + maxApplyTime);
            for (int m = 0; m < mGetMICListRsp.members.micList.length; m++) {
                final GroupliveCgi.MICMember micMember = mGetMICListRsp.members.micList[m];
                if (micMember.applyTime > maxApplyTime) {

                    // The recorded user is not counted; their applyTime advances the stored state
                    // instead, so later refreshes stop counting them.
                    if (micMember.id != LinkMicWindow.Companion.getLinkMicUserId()) {
                        unread++;
                    } else {
                        //清理记录
                        if (micMember.applyTime > LinkMicWindow.Companion.getLinkMicState()) {
                            LinkMicWindow.Companion.setLinkMicState((int) micMember.applyTime);
                        }
                        LinkMicWindow.Companion.setLinkMicUserId(0L);
                    }
                }
                Logger2.debug(TAG, "member.applyTime:" + micMember.applyTime);
            }

            mBottomBar.setMicUnread(unread);
        } else {
            mBottomBar.setMicUnread(0);
        }
        // Runs on every refresh, including those triggered by mic and online polls.
        updateCommentCount();
    }

    /**
     * Unread comments are shown only when the barrage is GONE. An INVISIBLE barrage counts as
     * shown and reports 0 unread.
     */
    public void updateCommentCount() {
        if (mBarrageLayout.getVisibility() == View.GONE) {
            mBottomBar.setCommentsViewCommentsCount(mBarrageLayout.getBarrageCommentCount(), mBarrageLayout.getUnreadCommentsCount());
        } else {
            //弹幕展示时候无未读
            mBottomBar.setCommentsViewCommentsCount(mBarrageLayout.getBarrageCommentCount(), 0);
        }
    }

    /**
     * The end, new and warning pages close at once. Others ask first with isEnd true, so
     * confirming finishes instead of showing the end page.
     */
    @Override
    public void onBackClick() {
        int pageMode = mPageMode;
        if (pageMode == PAGE_MODE_END || pageMode == PAGE_MODE_NEW || pageMode == PAGE_MODE_WARN) {
            finish();
        } else {
            showExitConfirm(true);
        }
    }

    /**
     * Request 1001 is the authority settings screen opened by top-bar button 8. Its result extras
     * carry the new auth type, comment status and visible range.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK && data != null) {
                int authType = data.getIntExtra("extra_key_response_live_auth_type", 0);
                boolean allowComment = data.getBooleanExtra("extra_key_response_comment_status", false);
                byte[] visibleRange = data.getByteArrayExtra("extra_key_response_living_white_list");

                applyAuthType(authType, visibleRange);
                applyCommentStatus(allowComment);
            }
        }
    }

    /**
     * The local auth state changes only after the server accepts the request, so a failed call
     * leaves isOpenToAll answering with the old value.
     */
    public void applyAuthType(int authType, byte[] visibleRange) {
        Logger2.info(TAG, "afterAuthTypeChanged()", mInitAuthType, authType);
        GroupliveCgi.ControlLivingConfigReq controlLivingConfigReq = new GroupliveCgi.ControlLivingConfigReq();
        controlLivingConfigReq.livingid = LiveVideoEngine.getInstance().getLivingId();
        controlLivingConfigReq.notopen = authType;
        // If the white list bytes cannot be parsed, the error is logged and the request is still
        // sent with visibleRange left unset.
        try {
            controlLivingConfigReq.visibleRange = GroupliveCgi.LivingWhiteList.parseFrom(visibleRange);
        } catch (Exception ex) {
            Logger2.error(TAG, ex);
        }
        GroupLiveService.getGroupLiveService().ControlLivingConfig(controlLivingConfigReq, new GroupLiveService.IControlLivingConfigRspCallback() {
            @Override
            public void onResult(int errCode, String errMsg, GroupliveCgi.ControlLivingConfigRsp controlLivingConfigRsp) {
                Logger2.info(TAG, "ControlLivingConfig->onResult:", errCode, errMsg);
                // firstIn is cleared so that isOpenToAll cannot later replace this confirmed value
                // with the config's notopen. For example, applying 0 makes isOpenToAll return true
                // afterwards.
                if (errCode == 0) {
                    firstIn = false;
                    mInitAuthType = authType;
                    LiveVideoEngine.getInstance().setAuthType(mInitAuthType);
                }
            }
        });
    }

    /**
     * Applies to the whole room. Status 1 allows comments and 2 forbids them; per-user control
     * uses 3 and 4 in changeUserCommentPermission.
     */
    public void applyCommentStatus(boolean allwoComment) {
        Logger2.info(TAG, "afterRoomCommentStatusChanged()", mInitCommentStatus, allwoComment);
        // An unchanged status sends no request.
        if (allwoComment != mInitCommentStatus) {
            //上报服务器
            GroupliveCgi.ControlCommentReq controlCommentReq = new GroupliveCgi.ControlCommentReq();
            controlCommentReq.livingid = LiveVideoEngine.getInstance().getLivingId();
            controlCommentReq.status = allwoComment ? 1 : 2;
            GroupLiveService.getGroupLiveService().ControlComment(controlCommentReq, new GroupLiveService.IControlCommentsRspCallback() {

                @Override
                public void onResult(int errCode, int bizCode, String errMsg, GroupliveCgi.ControlCommentRsp controlCommentRsp) {
                    Logger2.info(TAG, "afterRoomCommentStatusChanged()->ControlComment", " error ", errCode, bizCode, errMsg, mBarrageLayout.getDisplayBarrageCount());
                    if (errCode == 0) {
                        mInitCommentStatus = allwoComment;
                        if (mInitCommentStatus) {
                            // Allowing comments shows the barrage again and posts a local join
                            // comment under the user's name. Forbidding mutes the engine and hides
                            // the barrage.
                            LiveVideoEngine.getInstance().setCommentMuted(false);
                            mBarrageLayout.setVisibility(View.VISIBLE);
                            mBarrageLayout.postLocalComment(AccountProvider.getInstance().getLoginUserName(), WwUtil.getString(StringRes6.group_live_room_join_comments));
                        } else {
                            LiveVideoEngine.getInstance().setCommentMuted(true);
                            mBarrageLayout.setBarrageLayoutGone();
                        }
                    }
                }
            });
        }

    }

    /**
     * The activity is locked to portrait in onCreate; this override only logs the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged: " + newConfig.orientation);
    }

    /**
     * The order matters. Extras are read before super.onCreate so that userId, the conversation id
     * and the role are set when initLiveSession and initViews use them. The engine's onCreate runs
     * after the views exist.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Any float window still showing is dismissed before this room is built.
        FloatLiveWindowManager.Companion.getInstance().dismissView();
        FloatHintManager.init();
        readIntentExtras();
        super.onCreate(savedInstanceState);
        initLiveSession();
        // 初始化UI
        initViews();
        // Permission handling may finish right away and post BIG_VIDEO_USER before the engine's
        // onCreate below runs.
        requestPermissionsAndStart();
        LiveVideoEngine.getInstance().onCreate(this, this);

        WwUtil.getTopicCenter().register(this, TOPICS);
        LiveVideoEngine.getInstance().registerScreenReceiver(this, mLockScreenReceiver);

        // Fixes the room to portrait. createShareBitmap and the layout margins assume this.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        voipLifecycle.register();
    }

    /**
     * When checkAndRequest returns true, notifyUserReady runs at once. Otherwise the callback
     * decides: if access is denied, an error dialog is shown with exit true, so confirming closes
     * the room.
     */
    public void requestPermissionsAndStart() {
        if (PermissionHelper.checkAndRequest(this, new PermissionHelper.PermissionCallback2() {
            @Override
            public void call(boolean granted) {
                if (granted) {
                    notifyUserReady();
                } else {
                    showErrorDialog(WwUtil.getString(StringRes6.permission_storage_contact), WwUtil.getString(StringRes6.permission_camera_rationale));
                }
            }
        })) {
            notifyUserReady();
        }
    }

    public final void initExtraViews() {

    }

    /**
     * 通知用户准备好了
     */
    public void notifyUserReady() {
        // Posts this user's own id as the big video user, so the local preview takes the large
        // view.
        getWhiteBoard().post(ConstKeys.BIG_VIDEO_USER, userId);
    }

    /**
     * The session starts with the anchor flag and this activity as listener. The current user is
     * registered with stream type 0, the same main-stream type that notifyUserStream uses
     * elsewhere.
     */
    public void initLiveSession() {
        LiveVideoEngine.getInstance().startLiveSession(this, userId, isRoleAnchor, this, this);
        LiveVideoEngine.getInstance().setConversationId(mConversationId);
        LiveVideoEngine.getInstance().setSelfId(userId);
        LiveVideoEngine.getInstance().setCurrentUser(new LiveVideoEngine.ShareUser(userId, 0));
    }

    /**
     * 暂停直播流
     */
    public void pauseLiveStream() {
        // Only stops the stream; leaving the room is done by releaseLive.
        LiveVideoEngine.getInstance().stopStream();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Looks up every view in the layout, wires the bottom-bar clicks, builds the loading
        // dialog and warning text, and sets up the barrage and link-mic listeners. The top bar is
        // set up last.
        mBottomBar = (LiveBottomBar) findViewById(IdRes3.bottom_bar);

        mBottomBar.setShareClick(view -> onShareClicked(view));
        mBottomBar.setInviteClick(view -> onInviteClicked(view));
        mBottomBar.setSaleClick(view -> onSaleClicked(view));

        stateLayout = findViewById(IdRes3.state_layout);

        mStateTxt = (TextView) findViewById(IdRes3.state_txt);
        mSignTxt = (TextView) findViewById(IdRes3.sign_txt);
        countDownTxt = (TextView) findViewById(IdRes3.count_down_txt);

        mNewRoomToolLayout = (ViewGroup) findViewById(IdRes3.new_room_tool_layout);
        mRoomToolLayout = (ViewGroup) findViewById(IdRes3.room_tool_layout);

        mEndLiveToolLayout = (ViewGroup) findViewById(IdRes3.end_live_tool_layout);

        mLiveSalesStatisticsLayout = (ViewGroup) findViewById(IdRes3.live_sales_statistics_layout);

        endStatisticLayout = (ViewGroup) findViewById(IdRes3.end_statistic_layout);

        mLiveSalesInfoLayout = (ViewGroup) findViewById(IdRes3.live_sales_info_layout);
        mLiveSalesShareInfoLayout = (ViewGroup) findViewById(IdRes3.live_sales_share_info_layout);

        endBackGroupTxt = (TextView) findViewById(IdRes3.end_back_group_txt);
        endTitleTxt = (TextView) findViewById(IdRes3.end_title_txt);
        endStateTxt = (TextView) findViewById(IdRes3.end_state_txt);
        endBackGroupHintTxt = (TextView) findViewById(IdRes3.end_back_group_hint_txt);
        endViewCostTxt = (TextView) findViewById(IdRes3.end_view_cost_txt);
        endViewNumTxt = (TextView) findViewById(IdRes3.end_view_num_txt);
        endViewCommentTxt = (TextView) findViewById(IdRes3.end_view_comment_txt);
        endViewWatchDetailTxt = (TextView) findViewById(IdRes3.end_view_watch_detail_txt);
        mTopBarView = (TopBarView) findViewById(IdRes3.top_bar_view);

        endSalesEndInfoLabelLine10Tv = (TextView) findViewById(IdRes3.end_sales_info_label_line_1_0);
        endSalesEndInfoLabelLine11Tv = (TextView) findViewById(IdRes3.end_sales_info_label_line_1_1);
        endSalesEndInfoLabelLine12Tv = (TextView) findViewById(IdRes3.end_sales_info_label_line_1_2);
        endSalesEndInfoLabelLine20Tv = (TextView) findViewById(IdRes3.end_sales_info_label_line_2_0);
        endSalesEndInfoValueLine20Tv = (TextView) findViewById(IdRes3.end_sales_info_value_line_2_0);
        endSalesEndInfoLabelLine21Tv = (TextView) findViewById(IdRes3.end_sales_info_label_line_2_1);
        endSalesEndInfoValueLine21Tv = (TextView) findViewById(IdRes3.end_sales_info_value_line_2_1);
        endSalesEndInfoLabelLine22Tv = (TextView) findViewById(IdRes3.end_sales_info_label_line_2_2);
        endSalesEndInfoValueLine22Tv = (TextView) findViewById(IdRes3.end_sales_info_value_line_2_2);

        endSalesEndShareInfoValueLine10Tv = (TextView) findViewById(IdRes3.end_sales_share_info_value_line_1_0);
        endSalesEndShareInfoValueLine11Tv = (TextView) findViewById(IdRes3.end_sales_share_info_value_line_1_1);
        endSalesEndShareInfoValueLine12Tv = (TextView) findViewById(IdRes3.end_sales_share_info_value_line_1_2);

        endStatisticsTitle = (TextView) findViewById(IdRes3.end_statistics_title);

        mCourseSigninRecordLayout = (ViewGroup) findViewById(IdRes3.course_signin_record_layout);
        courseSigninRecord = (CommonItemView) findViewById(IdRes3.course_signin_record);
        fragmentContainer = (FrameLayout) findViewById(IdRes3.fragment_container);


        // The loading dialog cannot be cancelled by back or by an outside touch. Only
        // dismissLoading closes it.
        mLoadingDialog = new ProgressDialog(this);
        mLoadingDialog.setMessage("切换中");
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mMainLayout = (KeyboardListenerRelativeLayout) findViewById(IdRes3.main_layout);
        saleBubbleTipsTv = (TextView) findViewById(IdRes3.sale_bubble_tips);

        mBarrageLayout = (BarrageLayout) findViewById(IdRes3.barrage_layout);
        // The barrage needs the conversation id, which readIntentExtras set before this point.
        mBarrageLayout.setConversationId(mConversationId);
        // 设置弹幕点击事件
        mBarrageLayout.setOnItemClickListener(new BarrageLayout.BarrageItemClickListener() {
            // A tap and a long press open the same action list. Returning true from the long press
            // consumes it.
            @Override
            public void onItemClick(View view, int position, BarrageView.BarrageItem item) {
                showBarrageActions(item);
            }

            @Override
            public boolean onItemLongClick(View view, int position, BarrageView.BarrageItem item) {
                showBarrageActions(item);
                return true;
            }
        });

        mSalesNewTipsView = (CloudLiveSalesWxappTipsView) findViewById(IdRes3.sales_new_tips_view);

        warnLayout = (ViewGroup) findViewById(IdRes3.warn_layout);
        warningHintTxt = (TextView) findViewById(IdRes3.warning_hint_txt);
        warningRuleTxt = (MessageItemTextView) findViewById(IdRes3.warning_rule_txt);
        warningRuleTxt.setAutoLinkMaskCompat(256);
        warningRuleTxt.setLinkColor(WwUtil.getColor(ColorRes5.orange_x), 0);
        CharSequence message = WwUtil.getString(StringRes6.group_live_prepare_desc_rule_prefix);
        CharSequence sequence = IntentExtrasReader.buildLinkText(WwUtil.getString(StringRes6.group_live_prepare_desc_rule_suffix));
        warningRuleTxt.setText(message + "" + sequence);

        // Clicks on the rule link go through onSpanClicked, which always opens the same rule page.
        warningRuleTxt.setOnMessageIntentSpanLisener(new MessageIntentSpanListener() {
            @Override
            public boolean onIntentSpanClick(Intent intent, String url) {
                return onSpanClicked(intent, url);
            }
        });

        mBottomBar.setLinkMicClick(view -> onLinkMicClicked(view));

        // Approving posts a VIDEO_STATE model with the member's SDK user id, stream 0 and mic
        // status. Refusing removes that user's main stream from the UI.
        linkMicWindow.setApproveClickListener(new LinkMicWindow.ApproveClickListener() {
            @Override
            public void onApprove(@NotNull GroupliveCgi.MICMember member) {
                getWhiteBoard().post(ConstKeys.VIDEO_STATE, new LoadingVideoModel(StringUtil3.safeString(member.sdkUserid), 0, member.micStatus));
            }

            @Override
            public void onRefuse(@NotNull GroupliveCgi.MICMember member) {
                TRTCVideoRoomActivity.this.notifyUserStream(StringUtil3.safeString(member.sdkUserid), 0, false);
            }
        });

        // Runs after every view lookup, because initTopBar reads mMainLayout and mTopBarView.
        initExtraViews();
        //顶部栏初始化
        initTopBar();
    }

    /**
     * The window is opened with the latest mic list and online info. Either may still be null
     * before the first polls finish.
     */
    private void onLinkMicClicked(View view) {
        linkMicWindow.showWithMembers(LiveVideoEngine.getInstance().getLivingId(), mGetMICListRsp, mOnlineRsp, mConversationId);
    }

    /**
     * The previous mic list. checkMicInfo diffs it against the new one before replacing it, so it
     * must not be overwritten elsewhere before that diff.
     */
    public GroupliveCgi.GetMICListRsp mGetMICListRsp = null;

    /**
     * 顶部菜单
     */
    public void initTopBar() {
        // Button ids match onTopBarViewButtonClicked: 1 is the float window, 256 close, 16 camera
        // switch and 64 beauty. showSalesEntry adds button 8 for the authority settings.
        mTopBarView.setOnButtonClickedListener(this);
        mTopBarView.setTitleColor(WwUtil.getColor(ColorRes5.dark_x));
        mTopBarView.setLeftButtonBackground(DrawableRes5.bg_transparent_radius_icon);
        mTopBarView.setRightButtonBackground(DrawableRes5.bg_transparent_radius_icon);
        mTopBarView.setBackgroundColor(WwUtil.getColor(ColorRes5.W_ORANGE));

        mTopBarView.setButton(1, DrawableRes5.icon_float_window, 0);
        mTopBarView.setButton(256, DrawableRes5.icon_close, 0);
        mTopBarView.setButton(16, DrawableRes5.icon_switch_cam_g, 0);
        mTopBarView.setButton(64, DrawableRes5.icon_beauty_g, 0);
        showSalesEntry();

        // Colours the status bar with the same orange as the top bar.
        adjustSystemStatusBar(Boolean.TRUE, mMainLayout, Integer.valueOf(WwUtil.getColor(ColorRes5.W_ORANGE)), null);
    }

    /**
     * Has a side effect: the first call copies livingConfig.notopen over the intent's auth type,
     * when a config exists. For example, an intent value of 1 with notopen 0 makes the first call
     * return true. Later calls only compare mInitAuthType with 0.
     */
    public boolean isOpenToAll() {
        if (firstIn) {
            firstIn = false;
            GroupliveCgi.LivingConfig livingConfig = getLivingConfig();
            if (livingConfig != null) {
                mInitAuthType = livingConfig.notopen;
            }
        }

        return mInitAuthType == 0;
    }


    /**
     * Runs when sales are enabled or the card share type is 1. If a live cover already exists,
     * nothing is drawn. Otherwise a preview card is rendered from the room name and passed to
     * uploadShareCover.
     */
    public void prepareSubscribeCard() {
        if (AppConfig.isLiveSalesEnabled || LiveVideoEngine.getInstance().getLivingConfig().cardShareType == 1) {
            final GroupliveCgi.GetLivingDetailRsp rsp = LiveVideoEngine.getInstance().getDetailRsp();
            // A non-empty cover url from the detail response means no card needs to be generated.
            if (rsp != null && rsp.subscribeInfo != null && WwUtil.getLength(rsp.subscribeInfo.liveCoverUrl) > 0) {
                return;
            } else {
                // Rooms with sales info use a different base picture.
                final Bitmap bitmap = BitmapFactory.decodeResource(WwUtil.getResources(), HardwareDeviceHelper.hasSalesInfo(LiveVideoEngine.getInstance().livingConfig) ? DrawableRes5.pic_live_preview_131 : DrawableRes5.pic_living_preview);
                final String description = buildShareDescription(-1);

                final Bitmap shareBitmap = createShareBitmap(bitmap,
                        roomName, description, LiveCommonHelper.INSTANCE.getStatusTextRes(true));

                uploadShareCover(shareBitmap);
            }
        }
    }

    public final void uploadShareCover(Bitmap shareBitmap) {

    }

    /**
     * A cover url goes back through the callback at once. Otherwise a card is drawn, saved under
     * the app directory and its file path is returned. Both paths call the callback synchronously
     * with code 0.
     */
    public void prepareShareImage(String description, IUploadImageCallback callback) {
        final String liveCover = getLiveCoverUrl();

        if (!TextUtils.isEmpty(liveCover)) {
            callback.onResult(0, liveCover);
            return;
        }

        final Bitmap bitmap = BitmapFactory.decodeResource(WwUtil.getResources(), HardwareDeviceHelper.hasSalesInfo(LiveVideoEngine.getInstance().getLivingConfig()) ? DrawableRes5.pic_live_preview_131 : DrawableRes5.pic_living_preview);

        final Bitmap shareBitmap = createShareBitmap(bitmap,
                roomName, description, LiveCommonHelper.INSTANCE.getStatusTextRes(true));
        // The file name comes from the description's hash, so the same description reuses and
        // overwrites one file. An empty description gives hash 0 and a name ending in
        // "wx_living_share_img0".
        final int hash = TextUtils.isEmpty(description) ? 0 : description.hashCode();
        String fileName = FileUtil.getBaseAppDir() + "wx_living_share_img" + hash;

        FileUtil.saveBitmap(shareBitmap, fileName);

        callback.onResult(0, fileName);
    }

    /**
     * Returns "" when there is no detail response, no subscribe info or an empty cover url.
     */
    public final String getLiveCoverUrl() {
        String liveCover = "";
        final GroupliveCgi.GetLivingDetailRsp rsp = LiveVideoEngine.getInstance().getDetailRsp();
        if (rsp != null && rsp.subscribeInfo != null) {
            if (!TextUtils.isEmpty(StringUtil3.safeString(rsp.subscribeInfo.liveCoverUrl))) {
                liveCover = StringUtil3.safeString(rsp.subscribeInfo.liveCoverUrl);
            }
        }
        return liveCover;
    }

    /**
     * Draws the description, then the title, then the status badge from the type resource, one
     * below the other on a copy of the base bitmap. Canvas translations add up, so each block
     * starts below the last.
     */
    public Bitmap createShareBitmap(Bitmap bitmap, String title, String description, int type) {

        // A mutable ARGB_8888 copy is needed because decoded resources are immutable and cannot
        // back a Canvas.
        Bitmap mBmpPortrait = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        int width = mBmpPortrait.getWidth();
        int height = mBmpPortrait.getHeight();
        // 50 dp is kept free on each side: a 1080 px bitmap at density 3 leaves 1080 - 300 = 780
        // px for text.
        int textWidth = width - WwUtil.dp(50) * 2;

        Logger2.info(TAG, "bitmap: bw" + width + "bh" + height);

        //距离上面的间距
        int layoutMarginTop = WwUtil.dp(45);

        //拿到画布
        Canvas canvas = new Canvas(mBmpPortrait);
        //画笔属性
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG); // 设置画笔
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setFakeBoldText(false);

        textPaint.setColor(WwUtil.getColor(ColorRes5.app_dark_gray));
        textPaint.setTextSize(WwUtil.sp2px(12));
        // The first block starts 15 dp from the left and 45 dp from the top.
        canvas.translate(WwUtil.dp(15), layoutMarginTop);

        //描述
        StaticLayout descLayout = new StaticLayout(description, 0,
                description.length(), textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F,
                0.0F, false, TextUtils.TruncateAt.END, textWidth);

        descLayout.draw(canvas);
        // The title starts 6 dp below the description's measured height.
        int percentTransLate = descLayout.getHeight() + WwUtil.dp(6);

        //直播标题
        textPaint.setTextSize(WwUtil.sp2px(20));
        textPaint.setColor(WwUtil.getColor(ColorRes5.app_black));
        // Title text is 20 sp and black, larger and darker than the 12 sp gray description.
        canvas.translate(0, percentTransLate);

        StaticLayout staticLayout = new StaticLayout(title, 0,
                title.length(), textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F,
                0.0F, false, TextUtils.TruncateAt.END, textWidth);

        staticLayout.draw(canvas);
        // The badge sits 8 dp below the title and is drawn at its natural size, because src and
        // dst have the same dimensions.
        canvas.translate(0, staticLayout.getHeight() + WwUtil.dp(8));
        Bitmap tipsBitmap = BitmapFactory.decodeResource(WwUtil.getResources(), type);

        Rect src = new Rect(0, 0, tipsBitmap.getWidth(), tipsBitmap.getHeight());
        Rect dst = new Rect(0, 0, tipsBitmap.getWidth(), tipsBitmap.getHeight());

        canvas.drawBitmap(tipsBitmap, src, dst, textPaint);

        canvas.save();
        canvas.restore();
        return mBmpPortrait;
    }

    /**
     * Reads the comma-separated ids. Any failure gives an empty array: "12,34" gives [12, 34],
     * while "" splits to [""] and Long.valueOf("") throws. A missing value also ends in the catch.
     */
    public void loadSelectedPartyIds() {
        try {

            String partyIds = ConfigFactory.getInstance().getCommonConfig().getString("KEY_IS_CLOUD_LIVE_SELECTED_PARTYIDS");
            // The ids must be plain decimal longs with no spaces. Anything else throws and empties
            // the whole array.
            String[] ids = partyIds.split(",");
            selectedPartyIds = new long[ids.length];
            for (int i = 0; i < ids.length; i++) {
                selectedPartyIds[i] = Long.valueOf(ids[i]);
            }

            Logger2.info(TAG, "get partyIds ", ids);
        } catch (Exception ex) {
            Logger2.error(TAG, ex);
            selectedPartyIds = new long[0];
        }
    }

    /**
     * Opens the department picker with the live's parties checked; the picked departments are
     * kept, comma-separated, under KEY_IS_CLOUD_LIVE_SELECTED_PARTYIDS and read back by
     * loadSelectedPartyIds.
     */
    public void openPartySelector(long livingId, long[] partyIds) {
        // Opens a multi-select department picker with partyIds already checked.
        Logger2.info(TAG, "openPartySelector", livingId);
        CommonChooseParams chooseParams = new CommonChooseParams();
        chooseParams.isMultiSelectMode = true;
        ContactItemChooseDataProvider_Params providerParams = new ContactItemChooseDataProvider_Params();
        providerParams.chooseParams = chooseParams;
        providerParams.allowMultiSelect = true;
        providerParams.selectedDepartmentIds = partyIds;
        // A cancel or null result keeps the stored ids. An empty pick stores "", which
        // loadSelectedPartyIds turns into an empty array.
        ContactSelectRouter.get().openDepartmentSelect(this, chooseParams, providerParams, (activity, canceled, items) -> {
            if (canceled || items == null) {
                return;
            }
            // Ids are joined with commas, in the same format loadSelectedPartyIds splits.
            StringBuilder ids = new StringBuilder();
            for (IContactItem item : items) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(item.getItemId());
            }
            // The ids are saved before they are reloaded, so selectedPartyIds always mirrors the
            // stored string.
            ConfigFactory.getInstance().getCommonConfig().setString("KEY_IS_CLOUD_LIVE_SELECTED_PARTYIDS", ids.toString());
            loadSelectedPartyIds();
        });
    }

    /**
     * Runs before super.onCreate, so only the intent and singletons may be used here, not views.
     */
    public void readIntentExtras() {
        Intent intent = this.getIntent();
        // The user id is the account vid as a decimal string, and other callbacks compare SDK user
        // ids against it.
        userId = String.valueOf(AccountProvider.getInstance().getVid());

        mConversationId = intent.getLongExtra(KEY_CONVESATION_ID, 0L);
        mConversationType = intent.getIntExtra(KEY_CONVESATION_TYPE, 0);

        // The default of 0 here replaces the field's initial 1, so a launch without this extra
        // starts as open to all.
        mInitAuthType = intent.getIntExtra(KEY_AUTH_TYPE, 0);
        mLiveCategory = intent.getIntExtra(KEY_LIVE_CATEGORY, 0);
        mSchoolPartyId = intent.getLongExtra(KEY_LIVE_SCHOOL_PARTYID, 0);
        mSchoolRoomId = intent.getLongExtra(KEY_LIVE_SCHOOL_ROOMID, 0);

        mStatisticsFromType = intent.getIntExtra(KEY_STATISTICS_FROM_TYPE, 5);
        isForceShowLiveSaleInfo = intent.getBooleanExtra(KEY_LIVE_SALE_FORCE_SHOW, false);

        // The auth type and conversation id go to the engine before the session starts in
        // initLiveSession.
        LiveVideoEngine.getInstance().setAuthType(mInitAuthType);
        LiveVideoEngine.getInstance().setConversationId(mConversationId);

        Logger2.info(TAG, "live type :", mLiveCategory);
    }

    /**
     * 显示评论的操作列表
     */
    public final void showBarrageActions(final BarrageView.BarrageItem item) {
        // Items without comment data get no menu.
        if (item == null || item.getData() == null) {
            return;
        }
        // Each entry uses its string resource id as the item id, and the click listener dispatches
        // on that id.
        final List<DialogListItem> listItemList = new ArrayList<>();
        int id = 0;
        //禁言，允许
        if (!LiveVideoEngine.getInstance().isInteractiveDisabled()) {
            // The forbid or allow entry appears only when interaction is enabled. It is chosen by
            // whether the member is currently forbidden.
            if (!LiveVideoEngine.getInstance().isMemberForbiddenComment(item.getData().userId)) {
                id = StringRes6.group_live_room_barrage_forak;
                listItemList.add(new DialogListItem(WwUtil.getFormattedString(id, StringUtil3.safeString(item.getData().name)), id, 0));
            } else {
                id = StringRes6.group_live_room_barrage_allow;
                listItemList.add(new DialogListItem(WwUtil.getFormattedString(id, StringUtil3.safeString(item.getData().name)), id, 0));
            }
        }
        //踢人
        {
            // Kick-out is always offered.
            id = StringRes6.group_live_room_barrage_kickout_audience;
            listItemList.add(new DialogListItem(WwUtil.getFormattedString(id, StringUtil3.safeString(item.getData().name)), id, 0));
        }

        BaseDialogUtil.showListDialog(this, null, listItemList,
                new CustomListDialog.ListItemClickListener() {
                    @Override
                    public void onListItemClick(DialogListItem item2) {
                        // Allowing takes effect at once, while forbidding and kicking out first
                        // ask for confirmation.
                        int id2 = item2.id;
                        if (id2 == StringRes6.group_live_room_barrage_kickout_audience) {
                            showKickOutDialog(item.getData());
                        } else if (id2 == StringRes6.group_live_room_barrage_forak) {
                            showForbidCommentDialog(item.getData());
                        } else if (id2 == StringRes6.group_live_room_barrage_allow) {
                            changeUserCommentPermission(item.getData(), true);
                        }

                    }
                });

    }

    /**
     * Only the positive button acts: isEnd finishes the activity, otherwise the dialog is
     * dismissed.
     */
    private void onExitDialogResult(boolean isEnd, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (isEnd) {
                finish();
            } else {
                dialog.dismiss();
            }
        }
    }

    /**
     * isEnd true, from the back button, finishes after confirmation. False, from the close button,
     * moves to the end page instead.
     */
    public final void showExitConfirm(final boolean isEnd) {
        final GroupliveCgi.GetLivingDetailRsp rsp = LiveVideoEngine.getInstance().getDetailRsp();
        // The message is chosen from the build variant. A live that has a subscription and has not
        // started yet replaces it with the subscribe prompt.
        String msg = WwUtil.getString(StringRes6.live_room_exit_prompt_cancel);
        if (FeatureSwitch2.isGlobalVersion(true)) {
            msg = WwUtil.getString(StringRes6.live_room_exit_prompt_cancel_global);
        } else if (FeatureSwitch2.isCnVersion(true)) {
            msg = WwUtil.getString(StringRes6.live_room_exit_prompt_cancel_cn);
        }
        // Both sides are in seconds: a startTime 1000 s after now picks the subscribe prompt.
        if (rsp != null && rsp.subscribeInfo != null) {
            if (rsp.subscribeInfo.startTime > System.currentTimeMillis() / 1000) {
                msg = WwUtil.getString(StringRes6.live_room_exit_prompt_subscribe);
            }
        }

        // The negative button dismisses the dialog, and the positive one also clears the group
        // live context before leaving.
        BaseDialogUtil.showMessageDialog(TRTCVideoRoomActivity.this,
                msg,
                null,
                WwUtil.getString(StringRes6.live_room_exit_prompt_ok),
                WwUtil.getString(StringRes6.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which != DialogInterface.BUTTON_NEGATIVE) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // The context is removed before leaving on either the finish or
                                // the end-page path.
                                GroupLiveService.getGroupLiveService().TryRemoveLastGroupLiveContextInfo(LiveVideoEngine.getInstance().getLivingId());
                                if (isEnd) {
                                    finish();
                                } else {
                                    enterEndPage();
                                }
                            }
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Confirming forbids only this commenter, through changeUserCommentPermission with false.
     */
    public final void showForbidCommentDialog(final GroupliveCgi.LivingComment tmp) {
        BaseDialogUtil.showMessageDialog(TRTCVideoRoomActivity.this,
                WwUtil.getFormattedString(StringRes6.forbid_comment_title, StringUtil3.safeString(tmp.name)),
                WwUtil.getString(StringRes6.forbid_comment_desc),
                WwUtil.getString(StringRes6.forbid_comment_confirm),
                WwUtil.getString(StringRes6.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            changeUserCommentPermission(tmp, false);
                        }
                    }
                });
    }

    /**
     * Confirming sends a kick-out for the comment's user id in the current live. The result is
     * only shown as a toast.
     */
    public final void showKickOutDialog(final GroupliveCgi.LivingComment tmp) {

        BaseDialogUtil.showMessageDialog(TRTCVideoRoomActivity.this,
                WwUtil.getFormattedString(StringRes6.group_live_audience_kickout_title, StringUtil3.safeString(tmp.name)),
                WwUtil.getFormattedString(StringRes6.group_live_audience_kickout_desc, StringUtil3.safeString(tmp.name)),
                WwUtil.getString(StringRes6.group_live_audience_kickout_confirm),
                WwUtil.getString(StringRes6.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            //踢出
                            GroupliveCgi.KickOffReq kickOffReq = new GroupliveCgi.KickOffReq();
                            // The living id is read when the user confirms, not when the dialog
                            // opens.
                            kickOffReq.livingId = LiveVideoEngine.getInstance().getLivingId();
                            kickOffReq.userId = tmp.userId;

                            Logger2.info(TAG, "onKickoutClicked()", kickOffReq.livingId, kickOffReq.userId);

                            GroupLiveService.getGroupLiveService().KickOffAudience(kickOffReq,
                                    new GroupLiveService.IKickOffRspCallback() {
                                        @Override
                                        public void onResult(int errCode, int bizCode, String errMsg, GroupliveCgi.KickOffRsp kickOffRsp) {

                                            Logger2.info(TAG, "onKickoutClicked()->KickOffAudience->onResult:", errCode, bizCode, errMsg);

                                            if (errCode == 0) {
                                                ToastUtil2.showText(WwUtil.getString(StringRes6.group_live_audience_kickout_success_hint));
                                            } else {
                                                ToastUtil2.showText(WwUtil.getString(StringRes6.group_live_room_error_wording));
                                            }
                                        }
                                    });
                        }
                    }
                }
        );
    }

    /**
     * Per-user comment control: status 3 allows and 4 forbids. Room-wide control in
     * applyCommentStatus uses 1 and 2.
     */
    public final void changeUserCommentPermission(final GroupliveCgi.LivingComment item, boolean newCommentStatus) {

        String result = WwUtil.getString(StringRes6.group_live_room_commment_ok_hint);
        int status;
        // The hint and the status are chosen together, so the toast matches the request.
        if (newCommentStatus) {
            result = WwUtil.getString(StringRes6.group_live_room_commment_ok_hint);
            status = 3;
        } else {
            result = WwUtil.getString(StringRes6.live_room_commment_no_hint);
            status = 4;
        }

        // The request targets one user by the comment's userId.
        GroupliveCgi.ControlCommentReq req = new GroupliveCgi.ControlCommentReq();
        req.livingid = LiveVideoEngine.getInstance().getLivingId();
        req.status = status;
        req.userId = item.userId;

        Logger2.info(TAG, "onAllowCommentClicked()", status, req.livingid, req.userId);

        final String resultHint = result;

        GroupLiveService.getGroupLiveService().ControlComment(req,
                new GroupLiveService.IControlCommentsRspCallback() {
                    @Override
                    public void onResult(int errCode, int bizCode, String errMsg, GroupliveCgi.ControlCommentRsp rsp) {

                        Logger2.info(TAG, "onAllowCommentClicked()->ControlComment->onResult:", errCode, bizCode, errMsg);

                        if (errCode == 0) {
                            // The engine stores the inverse of newCommentStatus, true when
                            // forbidding, as the override for this member.
                            LiveVideoEngine.getInstance().setMemberOverride(req.userId, !newCommentStatus);
                            ToastUtil2.showText(resultHint);
                        } else {
                            ToastUtil2.showText(WwUtil.getString(StringRes6.group_live_room_error_wording));
                        }
                    }
                }
        );

    }

    /**
     * A page in warning mode never floats.
     */
    public final void checkFloatWindowPermission() {
        Logger2.info(TAG, "showFloatWindow: ", mPageMode);
        if (mPageMode == PAGE_MODE_WARN) {
            return;
        } else {
            // Without overlay permission, and only if no permission prompt is already running, the
            // shared flag is raised and the permission view opens in a dialog activity. This code
            // does not clear the flag, so later calls do not prompt again.
            if (!PermissionHelper.canDrawOverlays(this) && !LiveCheckUtil.liveCheckRunning) {
                LiveCheckUtil.liveCheckRunning = true;
                DialogActivityUtil.startWithCallback(new DialogActivityUtil.DialogShowCallback() {
                    @Override
                    public void onDialogShow(SuperActivity activity) {
                        IPermissionImpl.showRequestFloatPermissionView(activity);
                    }
                });
            } else if (PermissionHelper.canDrawOverlays(this)) {
                // With permission granted, the room moves to the float window at once.
                showFloatWindow();
            }
        }
    }

    /**
     * 显示悬浮窗
     */
    public void showFloatWindow() {
        // The float window gets the living id, the user id and the role, so it can keep playing
        // after this activity closes.
        Logger2.info(TAG, "doShowFloatWindow: ");
        FloatLiveWindowManager.Companion.getInstance().showView(LiveVideoEngine.getInstance().getLivingId(), userId, isRoleAnchor);
        // Set before finish so that onDestroy keeps the engine alive for the float window.
        isFloatMode = true;
        finish();
        // The hint is dismissed 500 ms later on the main handler.
        ThreadUtil.mainHandler.postDelayed(TRTCVideoRoomActivity.this::dismissFloatHint, 500L);
    }

    @Override
    public void onRequestFinish() {
        finish();
    }

    /**
     * Forwards the new join permission to whiteboard listeners.
     */
    @Override
    public void onJoinStatusChanged(boolean allwoJoined) {
        getWhiteBoard().post(ConstKeys.JOIN_STATE_CHANGED, allwoJoined);
    }

    /**
     * 音量变化
     *
     * @param tBSVideoVolumes
     * @param vol
     */
    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> tBSVideoVolumes, int vol) {
        // Volumes are wrapped together with the total volume and posted for the views to render.
        getWhiteBoard().post(ConstKeys.USER_VOICE_VOLUME, new VolumeModel(tBSVideoVolumes, vol));
    }

    /**
     * All handler messages are removed, which stops every poll and bubble timer. Unless the room
     * moved to a float window, an exit without the end page still marks the live as ended, and the
     * engine is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity reference is released right after super.onDestroy, before the cleanup
        // below.
        ActivityLifecycleManager.removeActivityRef(this);
        // 停止UI timer
        mHandler.removeCallbacksAndMessages(null);
        mLiveTimer.stop(this);
        getWhiteBoard().post(ConstKeys.ROOM_DESTROY);
        if (!isFloatMode) {
            // Example: a back press in normal mode finishes with hasPostEnd still false, so
            // MarkEndAndGetLiveStat is sent for the positive living id. Its result is only logged.
            if (!hasPostEnd && LiveVideoEngine.getInstance().getLivingId() > 0) {
                //异常退出，数据修正
                GroupLiveService.getGroupLiveService().MarkEndAndGetLiveStat(LiveVideoEngine.getInstance().getLivingId(), (errCode, errMsg, rsp) -> {
                    Logger2.info(TAG, "onDestroy()->MarkEndAndGetLiveStat->onResult:", errCode, errMsg);
                });
            }
            LiveVideoEngine.getInstance().destroy();
        }
        // The engine's onDestroy, topic unregister, receiver unregister and voip unregister run in
        // float mode too, so this activity no longer receives callbacks.
        LiveVideoEngine.getInstance().onDestroy(this, this);
        WwUtil.getTopicCenter().unregister(this, TOPICS);
        LiveVideoEngine.getInstance().unregisterScreenReceiver(this, mLockScreenReceiver);
        voipLifecycle.unregister();
    }

    //=============异常处理===============//

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
        // The payload is logged as hex and then decoded as UTF-8 only for a second log line. Empty
        // or null payloads skip the decode.
        Logger2.info(TAG, "onRecvCustomCmdMsg: " + userId + " - " + cmdID + " -  - " + seq + " - " + StringUtils3.bytesToHex(message));
        if (message != null && message.length > 0) {
            String str = "";
            try {
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // expected to run.
                str = new String(message, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Logger2.info(TAG, "onRecvCustomCmdMsg: " + "收到" + userId + "的消息：" + str);

        }
    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] message) {
        //SEI消息
        Logger2.info(TAG, "onRecvSEIMsg: " + userId + " - " + StringUtils3.bytesToHex(message));
        // As with custom command messages, SEI data is only logged: once as hex, then as UTF-8
        // text.
        if (message != null && message.length > 0) {
            String str = "";
            try {
                str = new String(message, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Logger2.info(TAG, "onRecvSEIMsg: " + "收到" + userId + "的消息：" + str);

        }
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        Logger2.debug(TAG, "onFirstVideoFrame: userId = " + userId + " streamType = " + streamType + " width = " + width + " height = " + height);
    }

    @Override
    public void onLiveStopped() {
    }

    @Override
    public void onExitRoom(int i) {
        // The flag is only cleared for non-anchors; no other action is taken here.
        if (isNeedSwitchCdn && !isRoleAnchor) {
            isNeedSwitchCdn = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The engine's paused flag follows the activity's pause and resume.
        LiveVideoEngine.getInstance().setLivingPaused(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        LiveVideoEngine.getInstance().setLivingPaused(false);
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        Logger2.info(TAG, "onPlayEvent: " + event);
        // Code 2004, logged as playback success, and any negative code, logged as failure, close
        // the loading dialog. Code 2012 only logs the EVT_GET_MSG bytes as text.
        if (event == 2004) {
            dismissLoading();
            Logger2.info(TAG, "onPlayEvent: 播放成功：" + event);
        } else if (event == 2012) {
            // A missing bundle, a missing payload or a decode failure all lead to an empty
            // message.
            if (bundle != null) {
                byte[] byteArray = bundle.getByteArray("EVT_GET_MSG");
                String msg;
                if (byteArray != null && byteArray.length > 0) {
                    try {
                        msg = new String(byteArray, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg = "";
                    }
                } else {
                    msg = "";
                }
                Logger2.info(TAG, "onPlayEvent: " + msg);
            }
        } else if (event < 0) {
            dismissLoading();
            Logger2.info(TAG, "onPlayEvent: 播放失败：" + event);
        }
    }

    @Override
    public void onTPFEvent(String topic, int msgCode, int arg1, int arg2, Object data) {
        // Topics are compared by exact string, so they must match the TOPICS entries spelled the
        // same way.
        super.onTPFEvent(topic, msgCode, arg1, arg2, data);
        Logger2.info(TAG, "onTPFEvent()", topic, msgCode, arg1, arg2);
        if (TextUtils.equals(topic, "event_topic_enter_backgroud")) {
            // A room that is already finishing ignores the background event.
            if (shouldJustFinish) {
                return;
            }
            int pageMode = mPageMode;
            // Only the normal and resume pages float when the app goes to the background. Warning,
            // end, new and other pages stay as they are.
            if (pageMode == PAGE_MODE_NORMAL || pageMode == PAGE_MODE_RESUME) {
                Logger2.info(TAG, "onTPFEvent: doShowFloatWindow", pageMode);
                showFloatWindow();
            }
        } else if (TextUtils.equals(topic, "event_topic_cloud_live_online_info_changed")) {
            // msgCode 1 removes blocked items from the barrage.
            if (msgCode == 1) {
                refreshBarrageOnlineInfo();
            }
        } else if (TextUtils.equals(topic, "EVENT_TOPIC_FINISH")) {
            Logger2.info(TAG, "EVENT_TOPIC_FINISH");
            // isFloatMode is set before finish, so onDestroy does not destroy the engine or mark
            // the live as ended.
            isFloatMode = true;
            finish();
        } else if (TextUtils.equals(topic, "event_topic_update_salesinfo")) {
            if (data instanceof GroupliveCgi.LivingSalesInfoInfo) {
                updateSalesInfo((GroupliveCgi.LivingSalesInfoInfo) data);
            }
        } else if (TextUtils.equals(topic, "event_topic_update_living_push_status")) {
            // The payload must be a Long commodity id. Other payload types are ignored.
            if (data instanceof Long) {
                try {
                    // The assignment runs first and refreshSalesTips stores the same id again.
                    // Exceptions are caught so that a bad payload cannot break event dispatch.
                    refreshSalesTips(currentShowCommodityId = (Long) data);
                } catch (Exception e) {
                    Logger2.error(TAG, "onTPFEvent() Exception. ", e);
                }
            }
        } else if (TextUtils.equals(topic, "event_topic_live_sign_in")) {
            // msgCode 101 starts sign-in polling 200 ms later.
            if (msgCode == 101) {
                startSigninCheck();
            }
        } else if (TextUtils.equals(topic, "EVENT_TOPIC_POST_SWITCH_BIG") && data instanceof GroupliveCgi.MICMember) {
            // Only MICMember payloads are forwarded, to the view that switches that member into
            // the big window.
            getWhiteBoard().post(ConstKeys.SWITCH_MIC_TO_BIG, data);
        }
    }

    @Override
    public void onStatistics(TRTCStatistics arg0) {
    }

    /**
     * Order matters: the UI is told the stream is gone and the engine's stream state is synced
     * before the user is removed and USER_STATUS is posted.
     */
    @Override
    public void onUserExit(final String userId, int leaveType) {
        // leaveType is only logged. Every exit is handled the same way.
        notifyUserStream(userId, 0, false);
        LiveVideoEngine.getInstance().updateRemoteUsers(userId, 0, false);
        LiveVideoEngine.getInstance().syncLiveStatus();

        Logger2.info(TAG, "onUserExit: " + userId + " - " + leaveType);
        LiveVideoEngine.getInstance().clearRemoteUser(userId);
        getWhiteBoard().post(ConstKeys.USER_STATUS, userId);
    }

    @Override
    public void onUserEnter(String userId) {
        Logger2.info(TAG, "onUserEnter: " + userId);

        // A user who enters is added with the main stream before any video-availability callback
        // arrives.
        addRemoteUser(userId);
    }

    public final void addRemoteUser(final String userId) {
        // Called from onUserEnter and again whenever video or audio becomes available, so the same
        // user can be added more than once.
        notifyUserStream(userId, 0, true);
        LiveVideoEngine.getInstance().updateRemoteUsers(userId, 0, true);
        LiveVideoEngine.getInstance().syncLiveStatus();
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean isAvailable) {
        Logger2.info(TAG, "onUserSubStreamAvailable: " + userId + " - " + isAvailable);
        // Stream type 2 updates both the UI and the engine. Unlike addRemoteUser, this does not
        // sync the live status.
        notifyUserStream(userId, 2, isAvailable);
        LiveVideoEngine.getInstance().updateRemoteUsers(userId, 2, isAvailable);
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean isAvailable) {
        Logger2.info(TAG, "onUserVideoAvailable: " + userId + " - " + isAvailable);
        // The availability event is always posted. Only a true value also adds the user and tells
        // the engine that video changed.
        getWhiteBoard().post(ConstKeys.USER_VIDEO_AVAILABLE, new AudioStateEvent(userId, isAvailable));
        if (isAvailable) {
            addRemoteUser(userId);
            LiveVideoEngine.getInstance().onRemoteVideoChanged(userId, 0, true);
        }
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean isAvailable) {
        Logger2.info(TAG, "onUserAudioAvailable: " + userId + " - " + isAvailable);
        getWhiteBoard().post(ConstKeys.USER_AUDIO_AVAILABLE, new AudioStateEvent(userId, isAvailable));
        // Audio follows the same path as video, but passes false as the last flag to
        // onRemoteVideoChanged.
        if (isAvailable) {
            addRemoteUser(userId);
            LiveVideoEngine.getInstance().onRemoteVideoChanged(userId, 0, false);
        }
    }

    @Override
    public void onError(int errId, String errMsg, Bundle bundle) {
        // The error goes to the service first, then to the engine together with this activity.
        GroupLiveService.getGroupLiveService().ReportLiveSDKError(true, errId);

        LiveVideoEngine.getInstance().reportError(errId, errMsg, bundle, this);
    }

    @Override
    public void onConnectOtherRoom(String userId, int ret, String errorMsg) {
        Logger2.info(TAG, "onConnectOtherRoom: " + userId + " - " + ret + " - " + errorMsg);
        // The PK state lives in the shared TrtcConfig, so other screens see the connection result.
        PkConfig pkConfig = TrtcConfig.getInstance().getPkConfig();
        //设置 PK 状态
        if (ret == 0) {
            // A return code of 0 marks the cross-room link as connected. Any other code marks it
            // as not connected and shows a failure toast.
            pkConfig.setConnected(true);
            Toast.makeText(this, "跨房连麦成功", Toast.LENGTH_LONG).show();
        } else {
            pkConfig.setConnected(false);
            Toast.makeText(this, "跨房连麦失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDisConnectOtherRoom(int ret, String errorMsg) {
        Logger2.info(TAG, "onDisConnectOtherRoom: " + ret + " - " + errorMsg);
        PkConfig pkConfig = TrtcConfig.getInstance().getPkConfig();
        // Disconnecting clears the whole PK config, not only the connected flag.
        pkConfig.reset();
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    @Override
    public void onMuteLocalVideo(boolean mute) {
        Logger2.info(TAG, "onMuteLocalVideo: " + mute);
    }

    @Override
    public void onAudioEffectFinished(int effectId, int errorCode) {
        Logger2.info(TAG, "onAudioEffectFinished: " + effectId + " - " + errorCode);
        Toast.makeText(this, "effect id = " + effectId + " 播放结束 code = " + errorCode, Toast.LENGTH_SHORT).show();
    }

    /**
     * An empty positiveText falls back to the default confirm label. The button's result goes
     * through onExitDialogResult.
     */
    @Override
    public void showConfirmDialog(String title, String message, String positiveText, boolean exit) {
        // exit decides whether confirming closes the activity. showErrorDialog and the
        // permission-denied path pass true.
        BaseDialogUtil.showIconDialogWithCancel(TRTCVideoRoomActivity.this, null,
                title,
                message,
                32767,
                TextUtils.isEmpty(positiveText) ? WwUtil.getString(StringRes6.confirm) : positiveText,
                null,
                false, (dialog, which) -> onExitDialogResult(exit, dialog, which));
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> list) {
        // All quality entries are posted, and this user's own entry is also posted as
        // STATUS_LEVEL.
        getWhiteBoard().post(ConstKeys.NETWORK_QUALITY, new NetworkQualityModel(trtcQuality, list));

        // The entry is matched to this user by comparing its userId with the account vid string
        // from readIntentExtras.
        if (TextUtils.equals(trtcQuality.userId, userId)) {
            getWhiteBoard().post(DataKeys.STATUS_LEVEL, trtcQuality.quality);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every IdRes3 id that initViews looks up.
        return LayoutRes5.live_video_cloud_room_main;
    }

    @Override
    public void initData(Context context, final AttributeSet attrs) {
        super.initData(context, attrs);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int i) {
        // Button ids come from initTopBar and showSalesEntry. Unknown ids are ignored.
        switch (i) {
            case 1:
                checkFloatWindowPermission();
                break;

            case 8:
                // The current white list is serialized to bytes for the settings screen. The
                // result returns as request 1001 in onActivityResult.
                GroupliveCgi.LivingWhiteList livingWhiteList = LiveVideoEngine.getInstance().getWhiteList();
                WwUtil.startActivityForResult(this, 1001,
                        CloudLiveAuthoritySettingActivity.createIntentWithCategory(
                                this,
                                mInitAuthType,
                                mInitCommentStatus,
                                haveOpenLiving,
                                MessageNano.toByteArray(livingWhiteList),
                                mLiveCategory));
                break;
            case 64:
                showBeautyPanel();
                break;
            case 256:
                // The new and warning pages close at once. Others ask to confirm with isEnd false,
                // which leads to the end page.
                if (mPageMode == PAGE_MODE_NEW || mPageMode == PAGE_MODE_WARN) {
                    finish();
                } else {
                    showExitConfirm(false);
                }
                // The activity reference is removed after either path, right away.
                ActivityLifecycleManager.removeActivityRef(this);
                break;
            case 16:
                switchCamera();
                break;
            default:
                break;
        }
    }

    public final void switchCamera() {
        // The report value is 1 for a viewer and 0 for the host.
        SS.reportValue(79505701, "live_cam_change", !LiveVideoEngine.getInstance().isHost() ? 1 : 0);
        LiveVideoEngine.getInstance().switchCamera();
    }

    public final void showBeautyPanel() {
        // Main views are hidden while the panel is open and restored in onDismiss through
        // applyViewVisibility.
        hideMainViews();
        SkinToneController controller = new SkinToneController(this);
        controller.showSkinPanel(new SkinToneController.SkinToneListener() {
            @Override
            public void onDismiss(@NotNull SkinToneController controller) {
                applyViewVisibility();
                // Levels are saved only when the panel is dismissed. Slider moves before that
                // reach only the engine.
                TrtcConfig.getInstance().saveBeautyLevels(skinLevel, whiteLevel, ruddinessLevel);
                controller.dismiss();
            }

            @Override
            public void onSkinChanged(int progress) {
                skinLevel = progress;
                // Each slider change sends all three current levels, so none is reset by another.
                LiveVideoEngine.getInstance().setBeautyLevels(skinLevel, whiteLevel, ruddinessLevel);
            }

            @Override
            public void onRuddinessChanged(int progress) {
                ruddinessLevel = progress;
                LiveVideoEngine.getInstance().setBeautyLevels(skinLevel, whiteLevel, ruddinessLevel);
            }

            @Override
            public void onWhiteChanged(int progress) {
                whiteLevel = progress;
                LiveVideoEngine.getInstance().setBeautyLevels(skinLevel, whiteLevel, ruddinessLevel);
            }
        }, skinLevel, whiteLevel, ruddinessLevel);

        controller.show();
    }

    public void showShareCode() {
        // Builds share-code params from the conversation name, the corp name, the theme, the
        // formatted start time and the living id, then opens the share screen.
        String conversationName = HardwareDeviceHelper.getConversationName(mConversationId);
        String corpName = EnterpriseMgrProvider.getInstance().getCurrentEnterpriseEntity().getCorpName();
        String corpShortName = MK.service(IAccount.class).getCurrentEnterpriseEntity().getCorpShortName();
        String theme = StringUtil3.safeString(LiveVideoEngine.getInstance().getLivingConfig().theme);
        Logger2.info(TAG, "corp name ", corpName);
        String startTime = DateUtil3.formatTime(WwUtil.getString(StringRes6.live_share_time_format), LiveVideoEngine.getInstance().getStartTime());
        // The short corp name is preferred. A blank short name falls back to the full name.
        String displayCorpName = StringUtils3.isBlank(corpShortName) ? corpName : corpShortName;
        GroupliveCgi.LivingConfig livingConfig = getLivingConfig();
        if (HardwareDeviceHelper.hasSalesInfo(livingConfig)) {
            SS.reportEvent(79505701, "glive_host_seecode", livingConfig.livingId, "1");
        }
        TRTCShareActivity.Params params = new TRTCShareActivity.Params(conversationName, displayCorpName, theme, startTime,
                LiveVideoEngine.getInstance().getLivingConfig().livingId);
        // The creator id is the config's vid.
        params.mCreatorId = LiveVideoEngine.getInstance().getLivingConfig().vid;
        WwUtil.startActivitySafely(TRTCShareActivity.createShareIntent(this, params));
    }

    private void onShareClicked(View v) {
        showMoreMenu();
    }

    public final void copyShareLink() {
        // The title and url are joined with no separator, and the copy shows a short toast.
        WwUtil.copyText("", buildShareTitle() + getShareUrl());
        ToastUtil2.showResWithDuration(StringRes6.copy_to_clipboard, Toast.LENGTH_SHORT);
    }

    public void openSalesList() {
        // Needs sales meta info. With cached sales info of infoType above 0 the list opens at
        // once; otherwise the info is fetched again, forced, and the list opens on success.
        GroupliveCgi.LivingConfig livingConfig = LiveVideoEngine.getInstance().getLivingConfig();
        if (livingConfig != null && livingConfig.salesMetaInfo != null) {

            GroupliveCgi.LivingSalesInfoInfo salesInfo = LiveVideoEngine.getInstance().getSalesInfo();
            if (salesInfo != null && salesInfo.infoType > 0) {
                CloudLiveSalesListActivity.Param param = new CloudLiveSalesListActivity.Param();

                param.setLivingId(LiveVideoEngine.getInstance().getLivingId());
                param.setData(salesInfo);
                param.setUserType(0);
                param.setPushCommodityId(currentShowCommodityId);
                param.setLivingProgress(HardwareDeviceHelper.isLiveOngoing(livingConfig));
                startActivity(CloudLiveSalesListActivity.newIntent(this, param));
            } else {
                //重新拉取营销信息
                LiveVideoEngine.getInstance().requestLivingSalesProductInfo(getLivingId(),
                        livingConfig.salesMetaInfo.infoType, true, new ICommonStringCallback() {
                            @Override
                            public void onResult(int errCode, String errMsg) {
                                // A failed fetch opens nothing.
                                if (errCode != 0) {
                                    return;
                                }
                                GroupliveCgi.LivingSalesInfoInfo salesInfoInfo = LiveVideoEngine.getInstance().getSalesInfo();

                                CloudLiveSalesListActivity.Param param = new CloudLiveSalesListActivity.Param();

                                param.setLivingId(LiveVideoEngine.getInstance().getLivingId());
                                param.setData(salesInfoInfo);
                                param.setUserType(0);
                                param.setPushCommodityId(currentShowCommodityId);
                                param.setLivingProgress(HardwareDeviceHelper.isLiveOngoing(livingConfig));
                                Intent intent = CloudLiveSalesListActivity.newIntent(TRTCVideoRoomActivity.this, param);
                                startActivity(intent);
                            }
                        });
            }
        }
    }

    public void showSalesEntry() {
        // Personal-mode corps do not get button 8.
        if (!EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()) {
            mTopBarView.setButton(8,
                    DrawableRes5.icon_add_d, 0);
        }
    }

    public final void refreshBarrageOnlineInfo() {
        // Removes blocked items from the barrage when the online info changes.
        mBarrageLayout.removeBlockedItems();
    }

    public void doEnterRoom(long livingId, GroupliveCgi.LivingConfig livingConfig) {
        // The config must be in the engine before the bottom bar reads it and before enterRoom
        // runs.
        LiveVideoEngine.getInstance().setLivingConfig(livingConfig);
        mBottomBar.updateBarsVisibility();
        // School builds hide the invite button.
        mBottomBar.setInviteVisible(!FeatureSwitch2.isSchoolSupported(true));
        getWhiteBoard().post(ConstKeys.LIVING_ID, livingId);
        // Room preparation runs before entering, and enterRoom's result arrives later in
        // onEnterRoom.
        HardwareDeviceHelper.prepareRoom(this);
        LiveVideoEngine.getInstance().enterRoom(livingId, livingConfig, true);
        // Sales info is fetched only when it is missing or has no type. The result is only logged.
        if (HardwareDeviceHelper.hasSalesInfo(livingConfig)) {
            GroupliveCgi.LivingSalesInfoInfo salesInfo = LiveVideoEngine.getInstance().getSalesInfo();
            if (salesInfo == null || salesInfo.infoType <= 0) {
                LiveVideoEngine.getInstance().requestLivingSalesProductInfo(livingId, livingConfig.salesMetaInfo.infoType, true,
                        new ICommonStringCallback() {
                            @Override
                            public void onResult(int errCode, String errMsg) {
                                Logger2.info(TAG, "doEnterRoom()->onResult:", livingId, errCode, errMsg);
                            }
                        });
            }
        }
    }

    public void initCommentsToggle() {
        mBottomBar.setCommentsViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon follows the state being switched to. Hiding puts the barrage in stop
                // mode, and showing jumps it back to the latest comment.
                if (mBarrageLayout != null) {
                    if (mBarrageLayout.getVisibility() == View.VISIBLE) {
                        mBottomBar.setCommentsViewDrawable(WwUtil.getDrawable(DrawableRes5.icon_comments_off));
                        mBarrageLayout.setViewInStopMode();
                    } else {
                        mBottomBar.setCommentsViewDrawable(WwUtil.getDrawable(DrawableRes5.icon_comments_on));
                        mBarrageLayout.resetToLatest();
                    }
                    // Visibility flips after the icon update, so the icon check above sees the old
                    // state.
                    mBarrageLayout.setVisibility(mBarrageLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    public void adjustBarrageMargin() {
        // Applies only in landscape when no sub stream is showing. Otherwise the margin is left as
        // it is.
        if (FeatureSwitch2.isLandscape(true) && !LiveVideoEngine.getInstance().isSubStreamShowing()) {
            ((ViewGroup.MarginLayoutParams) mBarrageLayout.getLayoutParams()).bottomMargin = WwUtil.getDimensionPixelSize(DimenRes.barrage_bottom_margin);
            mBarrageLayout.requestLayout();
        }
    }

    public final void showWarningState(String message) {
        // The mode is set first, so back handling, float checks and applyViewVisibility treat the
        // page as a warning from now on.
        mPageMode = PAGE_MODE_WARN;
        // A blank server message falls back to the default warning text.
        warningHintTxt.setText(StringUtils3.isBlank(message) ? WwUtil.getString(StringRes6.live_room_warning_default) : message);
        // The stream stops and the room is exited. Online polling stops too, because the warning
        // path does not re-arm it.
        releaseLive();
        mRoomToolLayout.setVisibility(View.GONE);
        mSalesNewTipsView.setVisibility(View.GONE);
        warnLayout.setVisibility(View.VISIBLE);
    }

    public final void dismissLoading() {
        Logger2.info(TAG, "dismissLoading");
        // Safe to call at any time: it checks for the dialog and whether it is showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        // The flag is set before the base finish, so a background event that arrives during the
        // close does not open a float window.
        shouldJustFinish = true;
        super.finish();
    }

    private void onSaleClicked(View v) {
        openSalesList();
    }

    private void onInviteClicked(View v) {
        inviteAudience();

    }

    public void onShareFinished() {

    }

    public void showMoreMenu() {

        List<DialogListItem> listItemList = new ArrayList<>();

        // Only a share entry is listed. Picking it opens the contact selector with no callback, so
        // the outcome is not reported back here.
        listItemList.add(new DialogListItem(WwUtil.getString(StringRes6.share), StringRes6.share, 0));

        BaseDialogUtil.showListDialog(this, null, listItemList,
                new CustomListDialog.ListItemClickListener() {

                    @Override
                    public void onListItemClick(DialogListItem item) {
                        if (item == null) {
                            return;
                        }
                        int id = item.id;
                        if (id == StringRes6.live_room_auth_with_mail) {
                            HardwareDeviceHelper.startLive(TRTCVideoRoomActivity.this, LiveVideoEngine.getInstance().getLivingId(), isOpenToAll(), new HardwareDeviceHelper.SuccessCallback() {
                                @Override
                                public void onSuccess() {
                                    onShareFinished();
                                }
                            });
                        } else if (id == StringRes6.share) {
                            // Passing an empty cover makes the selector subtitle use the share
                            // title.
                            forwardLiveMessage("", null);
                            onShareFinished();
                        } else if (id == StringRes6.subscribe_live_send_title) {
                            //发送预约
                            prepareSubscribeCard();
                            onMenuActionDone();
                        } else if (id == StringRes6.live_room_host_invite_url) {
                            showShareCode();
                            onMenuActionDone();
                        } else if (id == StringRes6.copy_live_link) {
                            copyShareLink();
                            onMenuActionDone();
                        }
                    }


                });
    }

    public void onMenuActionDone() {

    }

    public void openWebProto() {
        // Opens the fixed rule page in the common web activity.
        WebNavigator.getInstance().startWebActivityForCommon(this, "", "https://admin.example/liveroom/v2/proto?ref=xcx", 0);
    }

    @Override
    public boolean isEnableAdjustNavigationBar() {
        return false;
    }

    @Override
    public void onEnterRoom(long result) {
        // The timer, the loading dismissal and ROOM_ENTERED run whatever the result. Only a
        // non-negative result starts the polls and the start hooks.
        Logger2.info(TAG, "onEnterRoom", result);
        dismissLoading();
        LiveVideoEngine.getInstance().onRoomEntered();
        getWhiteBoard().post(ConstKeys.ROOM_ENTERED);
        // The timer drives onTimerTick, and with it the start countdown.
        mLiveTimer.start(this, true);
        // A result of 0 or more is the time entering took, logged as the cost. A negative result
        // is an error code.
        if (result >= 0) {

            startLivingOnlineCheck();

            startMicCheck();

            Logger2.info(TAG, "onEnterRoom cost: " + result);
            LiveVideoEngine.getInstance().syncLiveStatus();
            // Resume mode calls onLiveResumed, and every other mode calls onLiveStarted.
            if (mPageMode == PAGE_MODE_RESUME) {
                onLiveResumed();
            } else {
                onLiveStarted();
            }
            // Success is reported with a zero code. The failure branch reports the negative result
            // in the third argument.
            GroupLiveService.getGroupLiveService().ReportLiveStartResult(true,
                    0L, 0L, 0L);
        } else {
            Logger2.info(TAG, "onEnterRoom error: " + result);
            GroupLiveService.getGroupLiveService().ReportLiveStartResult(true,
                    0L, result, 0L);

            // Error codes are grouped into messages: -3308 and -3307 give the SDK message, -3316
            // to -3320 the expiry message, and -100013 its own message. Anything else gets the
            // generic one. showErrorMessage uses exit true, so confirming closes the room.
            if (result == -3308 || result == -3307) {
                showErrorMessage(WwUtil.getString(StringRes6.live_error_sdk_message));
            } else if (result == -3316 || result == -3317 || result == -3318
                    || result == -3319 || result == -3320) {
                //license
                showErrorMessage(WwUtil.getString(StringRes6.live_error_expire_message));
            } else if (result == -100013) {
                showErrorMessage(WwUtil.getString(StringRes6.live_error_badreq_yet_enterprise_message));
            } else {
                showErrorMessage(WwUtil.getString(StringRes6.live_error_message));
            }
        }
    }

    /** The room was entered and the live is on air; subclasses adjust their tools. */
    public void onLiveStarted() {
    }

    /** The room was entered again for a live already on air (resume mode). */
    public void onLiveResumed() {
    }

    @Override
    public void showErrorMessage(String message) {
        showErrorDialog(null, message);
    }

    /**
     * The first online poll runs 200 ms after entering, and any pending one is dropped first.
     */
    public void startLivingOnlineCheck() {
        mHandler.removeMessages(100);
        mHandler.sendEmptyMessageDelayed(100, 200L);
    }

    public void startMicCheck() {
        // Same for the mic list, so only one message 103 is queued.
        mHandler.removeMessages(103);
        mHandler.sendEmptyMessageDelayed(103, 200L);
    }

    public void startSigninCheck() {
        // Sign-in polling starts after 200 ms. handleSigninInfo keeps it going until sign-in
        // completes or the live is no longer on.
        mHandler.removeMessages(106);
        mHandler.sendEmptyMessageDelayed(106, 200L);
    }

    public void notifyUserStream(String userId, int type, boolean isAvailable) {
        // Always adds: isAdd is true on this path. Callers use stream type 0 for the main stream
        // and 2 for the sub stream.
        sendUserStreamEvent(userId, type, isAvailable, true);
    }

    @Override
    public void onConnectionLost() {

    }

    public void sendUserStreamEvent(String userId, int streamType, boolean isAvailable, boolean isAdd) {
        // Listeners receive the user, the stream type, availability and the add flag in one model.
        getWhiteBoard().post(ConstKeys.VIDEO_CHANGE, new VideoChangeModel(userId, streamType, isAvailable, isAdd));
    }

    @Override
    public void onTimerTick() {
        // Once the engine has run for at least 3 s, its elapsed seconds are used. Before that,
        // each tick adds one.
        if (LiveVideoEngine.getInstance().getElapsedMillis() / 1000L >= 3L) {
            startSecond = LiveVideoEngine.getInstance().getElapsedMillis() / 1000L;
        } else {
            startSecond += 1L;
        }
        // The countdown shows 3 minus startSecond. The first tick makes startSecond 1 and shows
        // "2", the second shows "1", and the third reaches 3 and ends the countdown.
        if (startSecond >= 0L && startSecond < 3L) {
            countDownTxt.setText(String.valueOf(3L - startSecond));
            countDownTxt.setVisibility(View.VISIBLE);
        } else if (!isStateTxtVisible) {
            isStateTxtVisible = true;

            countDownTxt.setVisibility(View.GONE);
            mStateTxt.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.VISIBLE);
            onCountdownFinished();
        }

        // Posted on every tick, during the countdown too.
        getWhiteBoard().post(ConstKeys.TIMER_TICK);
    }

    /**
     * Elapsed seconds as counted by onTimerTick.
     */
    private long startSecond = 0;

    public void onCountdownFinished() {

    }

    /**
     * Runs on the main looper, so every poll callback that touches views starts on the UI thread.
     * onDestroy clears all its messages.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The ids are 100 online info, 102 comments, 103 mic list, 104 hide the bubble, 105
            // sold check and 106 sign-in. Senders use the same numbers.
            switch (msg.what) {

                case 100: {
                    checkLivingOnlineInfo();
                    break;
                }

                case 102: {
                    requestCommentList();
                    break;
                }

                case 103: {
                    checkMicInfo();
                    break;
                }

                case 104: {

                    // The bubble fades out and is set to GONE only when the animation ends.
                    if (saleBubbleTipsTv != null) {
                        Animation animationOut = AnimationUtils.loadAnimation(TRTCVideoRoomActivity.this, AnimRes.trtc_comment_tips_out);
                        animationOut.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                saleBubbleTipsTv.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        saleBubbleTipsTv.startAnimation(animationOut);
                    }

                    break;
                }
                case 105: {
                    checkSalesProductSold();
                    break;
                }

                case 106: {
                    checkSigninInfo();
                    break;
                }
                default:
                    break;
            }
        }
    };

    public final void checkSalesProductSold() {
        // The topic is published before any of the checks below, so listeners hear it even when no
        // dialog follows.
        WwUtil.getTopicCenter().publish("event_topic_sales_product_clicked", 0, 0, 0, null);

        // Nothing is shown while the sales list is on top.
        Activity activity = WwUtil.getTopActivity();
        if (activity instanceof CloudLiveSalesListActivity) {
            return;
        }

        int status = LiveVideoEngine.getInstance().getSalesStatus();

        GroupliveCgi.LivingConfig livingConfig = getLivingConfig();

        Logger2.info(TAG, "onSalesProductsStateChanged()", livingConfig != null ? Long.valueOf(livingConfig.livingId) : "null", status, currentShowCommodityId);

        // Only product-album sales (infoType 1) are checked.
        if (!HardwareDeviceHelper.hasSalesInfo(livingConfig)
                || livingConfig.salesMetaInfo.infoType != 1) {
            return;
        }

        // The fetch is not forced. The callback reads the engine's sales info whatever errCode
        // says.
        LiveVideoEngine.getInstance().requestLivingSalesProductInfo(livingConfig.livingId,
                livingConfig.salesMetaInfo.infoType, false, new ICommonStringCallback() {
                    @Override
                    public void onResult(int errCode, String errMsg) {
                        GroupliveCgi.LivingSalesInfoInfo salesInfoInfo = LiveVideoEngine.getInstance().getSalesInfo();

                        if (salesInfoInfo != null && WwUtil.arrayLength(salesInfoInfo.salesItemInfo) > 0) {
                            long totalGoodsCnt = 0;
                            String reminderRecommendation = "";

                            // Each new sold item is recorded, and totalGoodsCnt keeps the count of
                            // the last one found, not a sum. Example: items A (goodsCnt 2, engine
                            // count 3) and B (goodsCnt 5, engine count 5), both new. Both are
                            // recorded, and the dialog shows 5 with B's text.
                            for (GroupliveCgi.LivingSalesItemInfo salesItemInfo : salesInfoInfo.salesItemInfo) {

                                if (salesItemInfo.payInfo != null && salesItemInfo.payInfo.payInfo != null) {
                                    // An item counts as sold once its positive goodsCnt is not
                                    // above the engine's count for that commodity. Each commodity
                                    // is reported only once.
                                    if (salesItemInfo.payInfo.payInfo.goodsCnt > 0 && salesItemInfo.payInfo.payInfo.goodsCnt <= LiveVideoEngine.getInstance().getSalesCount(salesItemInfo.commodityId)) {
                                        // Recording the id keeps the commodity from prompting
                                        // again on later checks.
                                        if (!LiveVideoEngine.getInstance().containsClickedId(salesItemInfo.commodityId)) {

                                            LiveVideoEngine.getInstance().addClickedId(salesItemInfo.commodityId);
                                            totalGoodsCnt = salesItemInfo.payInfo.payInfo.goodsCnt;
                                            if (salesItemInfo.payInfo.payInfo.comment != null) {

                                                // The product description is used first. Comment
                                                // words, when present, replace it. Both are wrapped
                                                // in double quotes.
                                                if (salesItemInfo.payInfo.payInfo.comment.product != null) {
                                                    try {
                                                        Externalpay.SpPayProjComment st = salesItemInfo.payInfo.payInfo.comment;
                                                        // A parse error or an empty list throws inside the
                                                        // try and is logged, leaving the text as it was.
                                                        ProductAlbum.ProductPictureAlbumDetailList productPictureAlbumDetailList = ProductAlbum.ProductPictureAlbumDetailList.parseFrom(st.product);
                                                        reminderRecommendation = "\"" + LiveVideoEngine.getInstance().formatText(StringUtils3.bytesToStringOrEmpty(productPictureAlbumDetailList.list[0].item.decription)) + "\"";
                                                    } catch (Exception e) {
                                                        Logger2.warn(TAG, e);
                                                    }
                                                }


                                                if (salesItemInfo.payInfo.payInfo.comment.words != null && salesItemInfo.payInfo.payInfo.comment.words.length > 0) {
                                                    reminderRecommendation = "\"" + LiveVideoEngine.getInstance().formatText(StringUtils3.bytesToStringOrEmpty(salesItemInfo.payInfo.payInfo.comment.words)) + "\"";
                                                }
                                            } else {
                                                reminderRecommendation = "";
                                            }
                                        }
                                    }
                                }

                            }

                            // The dialog appears only when at least one new sold item was found.
                            // Its button only closes it.
                            if (totalGoodsCnt > 0) {
                                BaseDialogUtil.showMessageDialog(TRTCVideoRoomActivity.this,
                                        "",
                                        WwUtil.getFormattedString(StringRes6.live_host_product_sold_prompt_fmt,
                                                reminderRecommendation,
                                                totalGoodsCnt),
                                        WwUtil.getString(StringRes6.know_it),
                                        "",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                            }

                        }
                    }
                });

    }

    public final void checkSigninInfo() {
        // The request carries only the current living id.
        GroupliveCgi.GetLivingSignInTaskInfoReq req = new GroupliveCgi.GetLivingSignInTaskInfoReq();
        req.livingId = LiveVideoEngine.getInstance().getLivingId();

        // The view model is obtained for this activity, and the result goes to handleSigninInfo,
        // which decides whether to poll again.
        LiveSignInViewModel.obtain(this)
                .getLivingSignInTaskInfo(req, (errCode, errMsg, rsp) -> {
                    handleSigninInfo(errCode, errMsg, rsp);
                });
    }

    /**
     * Seconds between mic polls after a failure, updated from each successful response's delaysec.
     */
    private int lastMicListDelay = 5;

    public final void checkMicInfo() {
        // Seq 0 asks for the full list every time, so each response replaces the previous one
        // whole.
        Logger2.error(TAG, "checkMicInfo()", LiveVideoEngine.getInstance().getLivingId());

        GroupliveCgi.GetMICListReq req = new GroupliveCgi.GetMICListReq();
        req.livingid = LiveVideoEngine.getInstance().getLivingId();
        req.seq = 0L;

        GroupLiveService.getGroupLiveService().GetMICList(req,
                (errCode, bizCode, errMsg, FGetMICListRsp) -> {
                    Logger2.error(TAG, "checkMicInfo()->GetMICList()->onResult:", errCode, errMsg, FGetMICListRsp != null);
                    if (errCode == 0) {
                        HardwareDeviceHelper.logMicList(TAG, FGetMICListRsp);

                        // A null response on success retries after lastMicListDelay.
                        if (FGetMICListRsp != null) {

                            // The engine gets the new list before the window diff and the view
                            // refresh.
                            LiveVideoEngine.getInstance().setMicListRsp(FGetMICListRsp);

                            //更新连麦窗口
                            if (mOnlineRsp != null && mOnlineRsp.livingStatus == 1) {
                                // The link-mic window is diffed only while the live is on air
                                // (status 1). It compares the old and new mic lists, either of
                                // which may be null.
                                linkMicWindow.checkMicStatus(mGetMICListRsp != null
                                        && mGetMICListRsp.members != null ?
                                        mGetMICListRsp.members.micList :
                                        null, FGetMICListRsp.members != null ?
                                        FGetMICListRsp.members.micList :
                                        null, mConversationId);
                            }

                            //更新麦位列表
                            handleMicStatusChange(mGetMICListRsp, FGetMICListRsp);

                            // Replaced only after handleMicStatusChange has compared it with the
                            // new list.
                            mGetMICListRsp = FGetMICListRsp;

                            if (mGetMICListRsp.members != null) {
                                getWhiteBoard().post(ConstKeys.MIC_MEMBER_VEC, mGetMICListRsp.members);
                            }

                            getWhiteBoard().post(ConstKeys.MIC_LIST, mGetMICListRsp);

                            refreshView();

                            // Polling goes on when no online info exists yet or the live is in
                            // status 1 or 3. Any other status ends mic polling.
                            if (mOnlineRsp == null || mOnlineRsp.livingStatus == 1 ||
                                    mOnlineRsp.livingStatus == 3) {
                                lastMicListDelay = FGetMICListRsp.delaysec;
                                mHandler.removeMessages(103);
                                mHandler.sendEmptyMessageDelayed(103, FGetMICListRsp.delaysec * 1000);
                            }

                        } else {
                            // Failures and null responses retry after the last delay. The code
                            // checks the error value before the null response.
                            mHandler.removeMessages(103);
                            mHandler.sendEmptyMessageDelayed(103, lastMicListDelay * 1000);
                        }
                    } else {
                        mHandler.removeMessages(103);
                        mHandler.sendEmptyMessageDelayed(103, lastMicListDelay * 1000);
                    }
                });
    }

    /**
     * Members with mic status 3, 4 or 5 are counted as on the mic. Callers must make sure
     * rsp.members is not null.
     */
    public final List<String> collectMicUserIds(GroupliveCgi.GetMICListRsp rsp) {
        List<String> userIds = new ArrayList<>();
        for (GroupliveCgi.MICMember member : rsp.members.micList) {
            if (member.micStatus == 3
                    || member.micStatus == 5
                    || member.micStatus == 4) {
                userIds.add(StringUtil3.safeString(member.sdkUserid));
            }
        }
        return userIds;
    }

    /**
     * Posts USER_STATUS for users who have left the mic, so their video views can be removed. An
     * empty or missing old list posts nothing.
     */
    public final void handleMicStatusChange(GroupliveCgi.GetMICListRsp oldMic, GroupliveCgi.GetMICListRsp mic) {
        if (oldMic != null && oldMic.members != null && !WwUtil.isEmptyArray(oldMic.members.micList)) {
            // When both lists have members, only users on the mic before and missing now are
            // posted. Example: old on-mic {a, b} and new on-mic {b} posts a.
            if (mic != null && mic.members != null && !WwUtil.isEmptyArray(mic.members.micList)) {
                List<String> oldUserIds = collectMicUserIds(oldMic);
                List<String> newUserIds = collectMicUserIds(mic);
                for (String userId : oldUserIds) {
                    if (!newUserIds.contains(userId)) {
                        //离麦
                        getWhiteBoard().post(ConstKeys.USER_STATUS, userId);
                        Logger2.info(TAG, "handleMicStatus offLine: ", userId);
                    }
                }
                return;
            }

            // When the new list is empty, every old member is posted, whatever their mic status.
            for (GroupliveCgi.MICMember member : oldMic.members.micList) {
                //离麦
                String userId = StringUtil3.safeString(member.sdkUserid);
                getWhiteBoard().post(ConstKeys.USER_STATUS, userId);
                Logger2.info(TAG, "handleMicStatus offLine: ", userId);
            }
        }

    }

    /**
     * On success, the task info is always posted. Polling stops if online info shows a status
     * other than 1 or 3, or when signinInfo.svrStatus is 1.
     */
    private void handleSigninInfo(int errCode, String errMsg, GroupliveCgi.GetLivingSignInTaskInfoRsp rsp) {
        if (errCode == 0) {
            if (rsp != null) {
                getWhiteBoard().post(DataKeys.SIGN_IN_TASK_INFO, rsp);
                if (mOnlineRsp != null) {
                    if (!(mOnlineRsp.livingStatus == 1
                            || mOnlineRsp.livingStatus == 3)) {
                        return;
                    }
                }

                // While sign-in is not complete, the next poll uses the server's interval:
                // interval 30 posts message 106 after 30000 ms.
                if (rsp.signinInfo == null || rsp.signinInfo.svrStatus != 1) {
                    lastLivingSignInDelay = rsp.interval;
                    mHandler.removeMessages(106);
                    mHandler.sendEmptyMessageDelayed(106, lastLivingSignInDelay * 1000L);
                }
            } else {
                // A null response or an error retries with the last known interval.
                mHandler.removeMessages(106);
                mHandler.sendEmptyMessageDelayed(106, lastLivingSignInDelay * 1000L);
            }
        } else {
            mHandler.removeMessages(106);
            mHandler.sendEmptyMessageDelayed(106, lastLivingSignInDelay * 1000L);
        }
    }
}
