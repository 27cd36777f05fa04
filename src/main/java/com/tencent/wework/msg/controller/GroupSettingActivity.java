/*
 * Shows and edits the settings of one conversation, whose long id comes from
 * EXTRA_KEY_CONVERSATION. That covers the member grid, name, notice, top and mute switches, QR
 * code, robots, mail, calls, search shortcuts and exit. initData loads the conversation into the
 * shared GroupSettingEngine singleton and builds the member list, bindView fills the view fields,
 * and initView sets up each row and hides the rows that the conversation type, restriction flags
 * or special state rule out. Clicks open other screens, and their results come back through
 * onActivityResult keyed by request code. Event-center topics, mute countdown timers and delayed
 * Handler messages feed updateView and refreshNoDisturbTime, which reload the engine and re-run
 * the refresh methods.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.customerservice.api.ICustomerService;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.RoomDocNoticeProto;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.groupnotification.RichGrpNotificationEditActivity;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.KTConversationEngine;
import com.tencent.wework.msg.search.ClassifiedSearchActivity;
import com.tencent.wework.msg.search.SearchCatagoryFragment;
import com.tencent.wework.msg.search.SearchFragment;
import com.tencent.wework.msg.views.GroupMemberInfoView;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.voip.api.VoipUtil_EmRemoteCtrl;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICoversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.IExchangeStCallback;
import com.tencent.weworklocal.foundation.callback.IExitConversationCallback;
import com.tencent.weworklocal.foundation.callback.IModifyConversationNameCallback;
import com.tencent.weworklocal.foundation.callback.IRemoveMembersCallback;
import com.tencent.weworklocal.foundation.callback.ISendMessagePermissionCallback;
import com.tencent.weworklocal.foundation.callback.ISetConversationTopCallback;
import com.tencent.weworklocal.foundation.callback.ISetShieldCallback;
import com.tencent.weworklocal.foundation.callback.SetConversationOpenCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.AbstractItemList;
import unnamed.AccountProvider;
import unnamed.ActivityResultCallback;
import unnamed.AppConfig;
import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.ChatPermissionChecker;
import unnamed.ColorResources;

import unnamed.ConfigManager2;
import unnamed.ContactNavigator;
import unnamed.ContactSelectRouter;
import unnamed.ContactUser;
import unnamed.ConversationManager2;
import unnamed.CustomerServiceManager;
import unnamed.DrawableRes2;
import unnamed.EnterpriseMgrProvider;
import unnamed.EnterpriseProvider;
import unnamed.EventBus;
import unnamed.FinancialVoipManager;
import unnamed.FontEngine;
import unnamed.GroupNotificationCardDrawHelper;
import unnamed.GroupSettingEngine;
import unnamed.ImageUtils;
import unnamed.ItemHolder;
import unnamed.ItemViewHolder2;
import unnamed.LinkMovementHelper;
import unnamed.ListItem3;
import unnamed.Logger3;
import unnamed.MailManager;
import unnamed.MessageManager;
import unnamed.MessageManager2;
import unnamed.OpenApiEngine;
import unnamed.PopupPstnManager;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.SafeCastKt;
import unnamed.SaasLoginCallback;
import unnamed.SaasLoginCallbackHelper;
import unnamed.SaasLoginManager;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.TPFEventListener;
import unnamed.TpfEventHandler2;
import unnamed.VersionCheck;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.VoipManager;
import unnamed.VoipMeetingJumpRouter;
import unnamed.WSNewCorpAppDetailCallback;
import unnamed.WebNavigator;
import unnamed.WwLog;
import com.tencent.wework.common.utils.CommonDialogUtil;
import unnamed.ToastUtil2;

/**
 * Listens to top-bar buttons and to event-center topics. Most rows share mItemViewClickListener,
 * and the rest get their own listeners in initItemView and the refresh methods. Much of the
 * displayed state is read from GroupSettingEngine after loadConversation has been called with
 * mConversationId, so any method that reads engine state assumes that load has happened.
 */
public class GroupSettingActivity extends SuperActivity implements TopBarView.OnButtonClickListener,
        TPFEventListener {
    /**
     * Key for the remote conversation id as a long. initData reads it with a default of 0 when
     * absent, and createIntentForClass writes it.
     */
    public static final String EXTRA_KEY_CONVERSATION = "extra_key_conversation";
    /**
     * Boolean extra marking the conversation as an app conversation. When true, initItemView hides
     * the name, calendar, call, mail, search and exit rows, and several can-do checks return
     * false.
     */
    public static final String EXTRA_KEY_CONV_TYPE_APP = "extra_key_conv_type_app";
    /**
     * what code on `handler` for the delayed member-limit toast posted by sendMemberCountMessage.
     */
    private static final int SHOW_ADD_MEMBER_TOAST = 1;
    private static final String TAG = "GroupSettingActivity";
    /**
     * what code on `handler` for one mute countdown tick. Each TimerTask posts it from the Timer
     * thread so that refreshNoDisturbTime runs on the handler's thread.
     */
    private static final int UPDATE_SHIELD_TIME = 0;

    public CommonItemView mAntiSpamItemView;
    public CommonItemView mAutoInviteParentsItem;
    private View mClearAllMessage;
    private CommonItemView mComplaint;
    public ConversationItem mConverItem;
    private CommonItemView mConversationBgSetting;
    public long mConversationId;
    private int mConversationType;
    private TextView mExitTipView;
    private CommonItemView mGroupAddMemberFromWx;
    public CommonItemView mGroupCalendarItem;
    private CommonItemView mGroupMailItem;
    private CommonItemView mGroupMgrItemView;
    private TextView mGroupNOtificationDescTv;
    private String mGroupName;
    public CommonItemView mGroupNameView;
    private View mGroupNotificationDivider;
    private TextView mGroupNotificationItemStat;
    private TextView mGroupNotificationItemTitle;
    private View mGroupNotificationLayout;
    public BaseRelativeLayout mGrpWelcomeMessageItemView;
    private View mGrpWelcomeMessageState;
    private TextView mGrpWelcomeMessageSubTitle;
    public View mHeaderExtendBackground;
    public ViewGroup mHeaderLayout;
    public View mMemberInfoLayout;
    private CommonItemView mNickNameItemView;
    private CommonItemView mNoDisturbView;
    private CommonItemView mQrCodeItemView;
    public CommonItemView mRobotItemView;
    public CommonItemView mRoomTemplateItemView;
    private CommonItemView mSaveGroupConvView;
    public LinearLayout mScrollLayout;
    public ScrollView mScrollView;
    public View mSearchChatItem;
    private RecyclerView mSearchChatList;
    private CommonItemView mSetTopView;
    private CommonItemView mThirdPartEncryptItemView;
    private CommonItemView mVoipCallItem;
    /**
     * Null until bindView runs. initTopView and updateView dereference it, so they must not run
     * before bindView.
     */
    public TopBarView mTopBarView = null;
    /**
     * Member grid view. It may be null if the layout lacks it, which is why refreshMemberView and
     * isSingleUserOutFriend check for null.
     */
    public GroupMemberInfoView mMemberView = null;
    /**
     * Guards autoSetWelcomeMessage so that the silent insert runs at most once per activity
     * instance, even though refreshWelcomeMessageItem is called on every updateView.
     */
    private boolean mIsWelcomeMsgAutoSetted = false;
    private TextView mExitText = null;
    private GroupSettingEngine mGroupSettingEngine = null;
    private TPFEventListener mConversationMembersListener = null;
    /**
     * Copied from EXTRA_KEY_CONV_TYPE_APP in initData, after refreshMemberView has already run, so
     * only later checks see the real value.
     */
    private boolean mConvTypeApp = false;
    /**
     * Member count taken from the engine in initData and updateView. It feeds the title,
     * canExitConv, the 500-member sorting threshold and the external member limit check.
     */
    private int mGroupMemberNumber = 0;
    private boolean isSetTop = false;
    private boolean isNoDistrub = false;
    private boolean isGroupConvSaved = false;
    private int mSubMemberCount = 0;
    private CommonItemView mAppItem = null;
    /**
     * First API user of the conversation, set in initAppData. A non-null value makes initAppItem
     * show the app row.
     */
    private User mAppUser = null;
    /**
     * Filled asynchronously by the app-detail callback in initAppData. It stays null until that
     * callback succeeds, and openAppDetail passes whatever it holds at click time.
     */
    private WwOpenapi.WSNewCorpAppDetail mAppDetail = null;
    /**
     * The same array is passed to register in onCreate and to unregister in onDestroy, so a topic
     * added here is received and released symmetrically.
     */
    private String[] TOPICS = {"event_topic_conversation_updata", "topic_set_conv_bg_success",
            "event_topic_conversation_member_updata"};

    /**
     * Handles refresh scheduling on the thread that constructed the activity. what 100 runs
     * updateView, and scheduleRefreshData debounces it. what 101 finishes the screen, and
     * scheduleFinish delays it. refreshAppItemIcon also posts a Runnable on this Handler, which
     * runs directly without passing through handleMessage.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    GroupSettingActivity.this.updateView();
                    return;
                case 101:
                    GroupSettingActivity.this.finish();
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * Dispatches by comparing the clicked view against the stored row fields by identity, so a row
     * wired to this listener whose field is not matched here does nothing. The exit row either
     * toggles whole-staff mode for an enterprise admin or goes through showAdminTransfer.
     */
    private View.OnClickListener mItemViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View itemView) {
            if (itemView == GroupSettingActivity.this.mGroupNameView) {
                GroupSettingActivity.this.openGroupNameEdit();
            } else if (itemView == GroupSettingActivity.getExitText(GroupSettingActivity.this)) {
                // The exit row acts as the whole-staff switch only when the conversation is
                // whole-staff and the user is the current enterprise admin. willOpen is the
                // inverse of the current state, and it picks both the tip text and the confirm
                // button label.
                if (GroupSettingActivity.canManageWholeStaffConv(GroupSettingActivity.this)) {
                    final boolean willOpen = !ConversationEngine.getInstance()
                            .isWholeStaffConvEnabled(GroupSettingActivity.this.mConversationId);
                    BaseDialogUtil.showMessageDialog(GroupSettingActivity.this, null,
                            WwUtil.getString(willOpen ? ResourceIds11.whole_staff_conv_enable_tip
                                    : ResourceIds11.whole_staff_conv_disable_tip),
                            WwUtil.getString(willOpen ? ResourceIds11.btn_open : ResourceIds11.btn_confirm),
                            WwUtil.getString(ResourceIds11.btn_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // -1 is DialogInterface.BUTTON_POSITIVE, so cancelling the
                                    // dialog changes nothing.
                                    if (which == -1) {
                                        ConversationEngine.getInstance().setWholeStaffConversationEnabled(willOpen,
                                                new SetConversationOpenCallback() {
                                            @Override
                                            public void onResult(int errorCode) {
                                                WwLog.logWithLevel(4, TAG, "setWholeStaffConversationEnabled",
                                                        "onResult", errorCode);
                                                // On success the screen returns result 1 and closes.
                                                // Error 10506 opens the token verify dialog. For any
                                                // other error a toast appears only when the network
                                                // is down, so server-side failures are silent here.
                                                if (errorCode == 0) {
                                                    GroupSettingActivity.this.setResult(1);
                                                    GroupSettingActivity.this.finish();
                                                } else if (errorCode == 10506) {
                                                    AccountProvider.getInstance()
                                                            .showTokenVerifyDialog_TokenVerifyJumper(GroupSettingActivity.this);
                                                } else if (!NetworkUtil.isNetworkConnected()) {
                                                    ToastUtil2.showToast(ResourceIds11.network_unavailable, 1);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                } else {
                    GroupSettingActivity.this.showAdminTransfer();
                }
            } else if (itemView == GroupSettingActivity.getGroupMailItem(GroupSettingActivity.this)) {
                GroupSettingActivity.openGroupMailSelectFromItem(GroupSettingActivity.this);
            } else if (itemView == GroupSettingActivity.getVoipCallItem(GroupSettingActivity.this)) {
                // The checks run in order, and the first failing one shows its dialog and stops.
                // Out-contact conversations first need the out-contact cloud service and then corp
                // permission for out friends. After that the device must support calls, and
                // finally a SaaS login check may be required before startVoipCallFromItem.
                if (ConversationEngine.getInstance().isOutContactConversation(GroupSettingActivity.this.mConversationId)
                        && !EnterpriseMgrProvider.getInstance().isCloudServiceOpenOutContact()) {
                    BaseDialogUtil.showMessageDialog(GroupSettingActivity.this,
                            WwUtil.getString(ResourceIds11.voip_out_contact_service_closed), null,
                            WwUtil.getString(ResourceIds11.btn_ok), null, null);
                } else if (ConversationEngine.getInstance().isOutContactConversation(GroupSettingActivity.this.mConversationId)
                        && !EnterpriseMgrProvider.getInstance().isCorpAllowOutFriend()) {
                    BaseDialogUtil.showMessageDialog(GroupSettingActivity.this,
                            WwUtil.getString(ResourceIds11.corp_disallow_out_friend), null,
                            WwUtil.getString(ResourceIds11.btn_ok), null, null);
                } else if (!WwUtil.isVoipAvailable()) {
                    WwLog.warn(TAG, "WARNING: No voip ablility!");
                    BaseDialogUtil.showMessageDialog(GroupSettingActivity.this,
                            WwUtil.getString(ResourceIds11.voip_unavailable), null,
                            WwUtil.getString(ResourceIds11.btn_ok), null, null);
                } else if (WwUtil.sConfig.isSaasLoginRequired()) {
                    // The call starts only from the login callback with result 0. Fallbacks are
                    // handed to SaasLoginCallbackHelper together with this callback, so a later
                    // successful result still reaches onLoginResult.
                    SaasLoginManager.getInstance().checkSaasLoginWithSence(GroupSettingActivity.this, 100,
                            new SaasLoginCallback() {
                        @Override
                        public void onLoginResult(int result, int ec, String em, LoginSaasParm loginParm) {
                            if (result != 0) {
                                return;
                            }
                            GroupSettingActivity.startVoipCallFromItem(GroupSettingActivity.this);
                        }

                        @Override
                        public void onLoginFallback(LoginSaasParm loginParm, SaasLoginCallback callback) {
                            SaasLoginCallbackHelper.handleFallback(this, loginParm, callback);
                        }
                    });
                } else {
                    GroupSettingActivity.startVoipCallFromItem(GroupSettingActivity.this);
                }
            } else if (itemView == GroupSettingActivity.this.mSearchChatItem) {
                SS.reportEvent(79505685, "click_search_chat_history", 1);
                ClassifiedSearchActivity.Param param = new ClassifiedSearchActivity.Param();
                param.setConvId(GroupSettingActivity.this.mConversationId);
                boolean z = false;
                // The search screen is told it is a group search only when the engine's
                // conversation type is 1. The same rule is used for the search shortcuts in
                // initSearchChatList.
                if (GroupSettingEngine.getInstance().getConversationType() == 1) {
                    z = true;
                }
                param.setGroup(z);
                Activity activity = GroupSettingActivity.this;
                activity.startActivity(ClassifiedSearchActivity.Companion.createIntent(activity, param));
            } else if (itemView == GroupSettingActivity.getConversationBgSetting(GroupSettingActivity.this)) {
                GroupSettingActivity groupSettingActivity2 = GroupSettingActivity.this;
                groupSettingActivity2.startActivity(ConversationBackgroundSettingEntryActivity.createIntent(
                        groupSettingActivity2, 1, groupSettingActivity2.mConversationId));
            } else if (itemView == GroupSettingActivity.getGroupMgrItemView(GroupSettingActivity.this)) {
                GroupSettingActivity groupSettingActivity3 = GroupSettingActivity.this;
                // Request code 8. onActivityResult finishes this screen when the manager screen
                // returns result 1.
                groupSettingActivity3.startActivityForResult(groupSettingActivity3.createManagerIntent(), 8);
            } else if (itemView == GroupSettingActivity.getGroupNotificationLayout(GroupSettingActivity.this)) {
                GroupSettingActivity.this.openGroupNotificationEdit();
            } else if (itemView == GroupSettingActivity.this.mRobotItemView) {
                GroupSettingActivity.startRobotList(GroupSettingActivity.this);
            } else if (itemView == GroupSettingActivity.this.mGroupCalendarItem) {
                GroupSettingActivity.this.openCalendarWithMembers();
            }
        }
    };

    /**
     * Second handler, kept apart from mHandler. It receives the mute countdown ticks from the
     * Timer thread and the delayed member-limit toast, so removeMessages on one kind never cancels
     * the other.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_SHIELD_TIME:
                    GroupSettingActivity.onShieldTimerTick(GroupSettingActivity.this);
                    return;
                case SHOW_ADD_MEMBER_TOAST:
                    Object obj = msg.obj;
                    // sendMemberCountMessage stores an autoboxed int in obj. Any other payload
                    // becomes null, which showMemberLimitToast treats as a reason to always show
                    // the toast.
                    Integer toLimit = obj instanceof Integer ? (Integer) obj : null;
                    GroupSettingActivity.showAddMemberToast(GroupSettingActivity.this, toLimit);
                    return;
                default:
                    return;
            }
        }
    };
    /**
     * Ticks every 60 s while more than 120 s of mute time remain. It is replaced by
     * mSecondsShieldTimer once 120 s or less remain. Both timers are daemon Timers and are
     * cancelled in refreshShieldTimer, refreshNoDisturbTime and onDestroy.
     */
    private Timer mMinuteShieldTimer = null;
    private Timer mSecondsShieldTimer = null;
    /**
     * Holds the most recently scheduled tick task. Each timer gets a fresh task, because a
     * TimerTask cannot be scheduled twice.
     */
    private TimerTask mUpdateShieldTimeTask = null;
    /**
     * Cached ordered members shown in the grid. loadSortedMemberList fills it only while it is
     * empty, so membership events clear it first to force a rebuild on the next updateView.
     */
    public List<WwConversation.ConvMember> mSortedMemberList = new ArrayList<>();
    /**
     * Result of removing the members chosen under request 116. Failures are handed to
     * ConversationEngine's error handler without retrying. Success shows a toast, posts
     * CRM_ROOM_UPDATE and an event 105 on the conversation topic, and reports a statistic. Event
     * 105 then reaches onTPFEvent, which clears the member cache and schedules a refresh.
     */
    private IRemoveMembersCallback removeMembersCallback = new IRemoveMembersCallback() {
        @Override
        public void onResult(int errorCode, Conversation conversation, String errMsg) {
            if (errorCode != 0) {
                WwLog.error(TAG, "delete member err " + errorCode);
                ConversationEngine.getInstance();
                ConversationEngine.handleConversationErrorWithoutCallback(GroupSettingActivity.this,
                        errorCode, errMsg, Boolean.FALSE);
                return;
            }
            ToastUtil2.showToast(ResourceIds11.remove_member_success, 1);
            WwUtil.getEventCenter().post("CRM_ROOM_UPDATE", 1, 0, 0, null);
            EventBus.getInstance().post("event_topic_conversation_updata", 105, 0, 0, null);
            SS.reportEvent(78502618, "remove_member", 1);
        }
    };

    /**
     * Forwards to showRobotListOrGuide. Many of the static helpers below just forward to instance
     * members with the activity passed in explicitly, which is how the anonymous listeners reach
     * them.
     */
    public static void startRobotList(GroupSettingActivity entity) {
        entity.showRobotListOrGuide();
    }

    private void onAntiSpamItemClicked(View view) {
        // Opens the anti-spam rule screen and passes along a manager intent built by
        // createManagerIntent.
        GroupAntiSpamRuleHelper.Companion.open(this, createManagerIntent(), this.mConversationId);
    }

    /**
     * A null app item means the lookup found nothing, and nothing is opened. Otherwise enterPath
     * is set to 100 before opening, which the open call receives as part of the item.
     */
    private void onComplaintAppLoaded(AppItemData data) {
        WwLog.info(TAG, "\u6295\u8bc9\u5165\u53e3", data);
        if (data == null) {
            return;
        }
        data.enterPath = 100;
        OpenApiEngine.openAppItem(this, data);
    }

    private void onComplaintClicked(View view) {
        // Looks up the app item for a fixed numeric app id and continues in onComplaintAppLoaded
        // when the callback runs.
        OpenApiEngine.queryAppItem(1999000L, data -> onComplaintAppLoaded(data));
    }

    public static TextView getExitText(GroupSettingActivity entity) {
        return entity.mExitText;
    }

    public static boolean canManageWholeStaffConv(GroupSettingActivity entity) {
        // True only for whole-staff conversations viewed by the current enterprise admin, because
        // it delegates to isConvAdminOfEnterprise.
        return entity.isConvAdminOfEnterprise();
    }

    private void onQrCodeRightTextClicked(View view) {
        onQrCodeItemClicked();
    }

    public static void onShieldTimerTick(GroupSettingActivity entity) {
        entity.refreshNoDisturbTime();
    }

    public static void showAddMemberToast(GroupSettingActivity entity, Integer limit) {
        // Runs on `handler`'s thread one second after sendMemberCountMessage.
        entity.showMemberLimitToast(limit);
    }

    private void onRoomTemplateClicked(View view) {
        // Passes the conversation id and a manager intent to the room template helper, which
        // decides what opens.
        RoomTemplateHelper.INSTANCE.onRoomTemplateItemViewClicked(this, this.mConversationId, createManagerIntent());
    }

    public static Handler getHandler(GroupSettingActivity entity) {
        // Lets the TimerTask bodies, which run on the Timer thread, post to the handler.
        return entity.handler;
    }

    public static void checkAndStartAddMember(GroupSettingActivity entity) {
        entity.checkBeforeAddMember();
    }

    public static String getAtPlaceholderText() {
        return BaseStringUtil.getString(ResourceIds11.welcome_msg_nickname_placeholder);
    }

    public static CommonItemView getSetTopView(GroupSettingActivity entity) {
        return entity.mSetTopView;
    }

    public static Intent createIntent(Context packageContext, long convId) {
        // Starts from GroupSettingActivity itself. createIntentForClass may still redirect the
        // intent to ExternalGroupSettingActivity.
        return createIntentForClass(packageContext, GroupSettingActivity.class, convId);
    }

    public static CommonItemView getNoDisturbView(GroupSettingActivity entity) {
        return entity.mNoDisturbView;
    }

    /**
     * A null context falls back to the application context. The class passed in is replaced by
     * ExternalGroupSettingActivity whenever the cached conversation is an external room. That also
     * applies to any other class passed here, and it depends on the conversation already being
     * cached by findItemByRemoteId.
     */
    public static Intent createIntentForClass(Context packageContext, Class<? extends GroupSettingActivity> cls,
            long convId) {
        if (packageContext == null) {
            packageContext = WwUtil.sAppContext;
        }
        Intent intent = new Intent(packageContext, cls);
        intent.putExtra(EXTRA_KEY_CONVERSATION, convId);
        ConversationItem conv = ConversationEngine.getInstance().findItemByRemoteId(convId);
        if (conv != null && conv.isExternalRoom()) {
            intent.setClass(packageContext, ExternalGroupSettingActivity.class);
        }
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. An existing instance higher in the task has
        // the activities above it cleared instead of another copy being stacked.
        intent.addFlags(67108864);
        return intent;
    }

    public static void openThirdPartEncryptFromItem(GroupSettingActivity entity) {
        entity.openThirdPartEncryptWebView();
    }

    public static void showClearAllMessageDialog(GroupSettingActivity entity) {
        entity.showClearMessageDialog();
    }

    public static void openNickNameEdit(GroupSettingActivity entity) {
        entity.openNickNameEditPageParam();
    }

    public static void refreshAppItemWithIcon(GroupSettingActivity entity, BitmapDrawable icon, CharSequence appName) {
        entity.refreshAppItem(icon, appName);
    }

    public static CommonItemView getGroupMailItem(GroupSettingActivity entity) {
        return entity.mGroupMailItem;
    }

    public static CommonItemView getSaveGroupConvView(GroupSettingActivity entity) {
        return entity.mSaveGroupConvView;
    }

    public static void onAddFromWxClicked(GroupSettingActivity entity) {
        entity.addMemberFromWx();
    }

    public static boolean checkEnterpriseAdminOrRuleOwner(GroupSettingActivity entity) {
        return entity.isEnterpriseAdminOrRuleOwner();
    }

    public static WwOpenapi.WSNewCorpAppDetail setAppDetail(GroupSettingActivity entity,
            WwOpenapi.WSNewCorpAppDetail appDetail) {
        entity.mAppDetail = appDetail;
        return appDetail;
    }

    public static User getAppUser(GroupSettingActivity entity) {
        return entity.mAppUser;
    }

    public static void openAppDetailFromItem(GroupSettingActivity entity) {
        entity.openAppDetail();
    }

    public static void clearAllMessages(GroupSettingActivity entity) {
        entity.clearConversationMessages();
    }

    public static int getGroupMemberNumber(GroupSettingActivity entity) {
        return entity.mGroupMemberNumber;
    }

    public static void scheduleMemberCountRefresh(GroupSettingActivity entity, int groupMemberNumber) {
        // Passes the member count known before the change. The toast check compares it with the
        // engine's count one second later.
        entity.sendMemberCountMessage(groupMemberNumber);
    }

    public static String getGroupName(GroupSettingActivity entity) {
        return entity.mGroupName;
    }

    public static String setGroupName(GroupSettingActivity entity, String groupName) {
        // Stores and returns the name so it can be passed straight on. The name-edit callback uses
        // the returned value to update the row.
        entity.mGroupName = groupName;
        return groupName;
    }

    public static void openGroupMailSelectFromItem(GroupSettingActivity entity) {
        entity.openGroupMailSelect();
    }

    public static boolean checkInternalOnlyConv(GroupSettingActivity entity) {
        return entity.isInternalOnlyConv();
    }

    public static CommonItemView getVoipCallItem(GroupSettingActivity entity) {
        return entity.mVoipCallItem;
    }

    public static void startVoipCallFromItem(GroupSettingActivity entity) {
        entity.startVoipCall();
    }

    public static CommonItemView getConversationBgSetting(GroupSettingActivity entity) {
        return entity.mConversationBgSetting;
    }

    /**
     * Gives the nearest suitable row before the given view a bottom divider of type 1. A view
     * without a ViewGroup parent, or a null view, changes nothing.
     */
    public static void setPrevItemBottomDivider(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            WwUtil.checkNotNull(parent);
            ViewGroup parentViewGroup = (ViewGroup) parent;
            int index = parentViewGroup.indexOfChild(view);
            // only the three preceding siblings are checked
            int lowestIndex = Math.max(0, index - 3);
            int position = index;
            View childView;
            // Walks backwards and skips any sibling that is not a visible CommonItemView, or whose
            // divider type from ViewUtil.getDividerType is 2 or more. For a view at index 5 it
            // tries 4, 3 and 2, stops at the first match, and returns without change if none
            // qualifies. For index 0 the first step already falls below the lower bound.
            do {
                position--;
                if (position < lowestIndex) {
                    return;
                }
                childView = parentViewGroup.getChildAt(position);
            } while (!(childView instanceof CommonItemView) || !ViewUtil.isVisible(childView)
                    || ViewUtil.getDividerType(childView, 1) >= 2);
            WwUtil.checkNotNull(childView);
            ((CommonItemView) childView).setBottomDividerType(1);
        }
    }

    public static CommonItemView getGroupMgrItemView(GroupSettingActivity entity) {
        return entity.mGroupMgrItemView;
    }

    public static View getGroupNotificationLayout(GroupSettingActivity entity) {
        return entity.mGroupNotificationLayout;
    }

    /**
     * True only for an external, not disbanded conversation whose member count has reached the
     * limit. For example, with a limit of 500 the check is true at 500 or 501 members and false at
     * 499. A null mConverItem makes isExternalConv false, so the disbanded check is never reached.
     */
    public final boolean isExternalMemberLimitReached() {
        return isExternalConv() && !this.mConverItem.isDisbanded()
                && this.mGroupMemberNumber >= ConversationEngine.getMemberLimit(
                ConversationID.fromRemoteId(this.mConversationId));
    }

    /**
     * Group manager and notice rows appear only for non-app group conversations that are not
     * single, external or special. Otherwise both are hidden. The manager row further needs group
     * management enabled and admin rights. A member-restricted conversation shows it only when the
     * config is enterprise-only.
     */
    public final void refreshGroupManagerItem() {
        if (!this.mConvTypeApp && !ConversationEngine.getInstance().isSingleConversation(this.mConversationId)
                && !ConversationEngine.getInstance().isExternalConversation(this.mConversationId)
                && !ConversationEngine.getInstance().isSpecialConversation(this.mConversationId)) {
            if (AppConfig.isGroupManageEnabled && MessageManager.getInstance().isGroupAdmin()
                    && (!GroupSettingEngine.getInstance().isMemberRestricted()
                    || GroupSettingEngine.getInstance().isMemberRestricted() && WwUtil.sConfig.isEnterpriseOnly())) {
                this.mGroupMgrItemView.setContentInfo(WwUtil.getString(ResourceIds11.group_manager));
                this.mGroupMgrItemView.setArrowVisible(true);
                this.mGroupMgrItemView.setOnClickListener(this.mItemViewClickListener);
                this.mGroupMgrItemView.setVisibility(View.VISIBLE);
            } else {
                this.mGroupMgrItemView.setVisibility(View.GONE);
            }
            this.mGroupNotificationItemTitle.setText(WwUtil.getString(ResourceIds11.group_notification));
            this.mGroupNotificationItemTitle.setMaxWidth(WwUtil.dpToPx(260.0F));
            this.mGroupNotificationLayout.setOnClickListener(this.mItemViewClickListener);
            CharSequence noticeText = GroupSettingEngine.getInstance().getNoticeText();
            RoomDocNoticeProto.RoomDocNotice newNotice = GroupSettingEngine.getInstance().getNewNotice();
            // When the new notice format is in use and a new notice exists, its item summary
            // replaces the plain notice text. A null or empty result becomes an empty string,
            // which refreshNotificationDesc shows as the empty-notice state.
            if (newNotice != null && hasNewNoticeEnabled()) {
                noticeText = GroupNotificationCardDrawHelper.INSTANCE.buildSummaryText(newNotice.items);
            }
            refreshNotificationDesc(noticeText != null && noticeText.length() > 0 ? noticeText.toString() : "");
            return;
        }
        this.mGroupMgrItemView.setVisibility(View.GONE);
        this.mGroupNOtificationDescTv.setVisibility(View.GONE);
    }

    /**
     * Debounces refreshes. Each call removes a pending what 100 before posting a new one, so
     * several events within the delay lead to a single updateView after the last call plus the
     * delay.
     */
    public final void scheduleRefreshData(int delay) {
        WwLog.debug(TAG, "asyncRefreshData()");
        this.mHandler.removeMessages(100);
        this.mHandler.sendEmptyMessageDelayed(100, delay);
    }

    /**
     * A missing conversation item counts as unrestricted.
     */
    public final boolean isRestrictedConv() {
        ConversationItem conversationItem = this.mConverItem;
        if (conversationItem == null) {
            return false;
        }
        return conversationItem.isRestricted();
    }

    /**
     * Shows the name row for group conversation types other than 0 and 4, unless the conversation
     * is an app or special conversation. The arrow and click listener are present only for users
     * who can manage the conversation while it is available. Afterwards a restricted conversation
     * overrides visibility by the isTencent check alone, regardless of the result above.
     */
    public final void refreshGroupNameView() {
        if (!this.mConvTypeApp && GroupSettingEngine.getInstance().getConversationType() != 4
                && GroupSettingEngine.getInstance().getConversationType() != 0
                && !ConversationEngine.getInstance().isSpecialConversation(this.mConversationId)) {
            this.mGroupNameView.setVisibility(View.VISIBLE);
            this.mGroupNameView.setRedDotVisible(false);
            if (GroupSettingEngine.getInstance().canManage()
                    && ConversationEngine.isConversationAvailable(this, this.mConversationId, "")) {
                this.mGroupNameView.setArrowVisible(true);
                this.mGroupNameView.setOnClickListener(this.mItemViewClickListener);
            } else {
                this.mGroupNameView.setArrowVisible(false);
                this.mGroupNameView.setOnClickListener(null);
            }
        } else {
            this.mGroupNameView.setVisibility(View.GONE);
        }
        if (isRestrictedConv()) {
            if (EnterpriseMgrProvider.getInstance().isTencent()) {
                this.mGroupNameView.setVisibility(View.VISIBLE);
            } else {
                this.mGroupNameView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * All conditions must hold. A subclass hook, a non-app conversation of a type other than 4, a
     * valid conversation without the add-member ban, manage rights, availability, no restriction,
     * and a non-special conversation. The member grid's add button uses this result, and
     * canRemoveMember builds on it.
     */
    public boolean canAddMember() {
        return isAddMemberEntryEnabled() && !this.mConvTypeApp && GroupSettingEngine.getInstance().getConversationType() != 4
                && !isConvUnavailable() && !isMemberAddForbidden() && GroupSettingEngine.getInstance().canManage()
                && ConversationEngine.isConversationAvailable(this, this.mConversationId, "") && !isRestrictedConv()
                && !ConversationEngine.getInstance().isSpecialConversation(this.mConversationId);
    }

    /**
     * The calendar row needs the calendar and free/busy features on. Local rooms, interconnect
     * rooms and folded conversations never get it, and a missing conversation item returns false.
     */
    public boolean isGroupCalendarEnabled() {
        if (this.mConverItem == null) {
            return false;
        }
        return ConfigManager2.getInstance().calendarEnabled() && ConfigManager2.getInstance().freeBusyEnabled()
                && !this.mConverItem.isLocalRoom() && !this.mConverItem.isInterconnectRoom()
                && !ConversationEngine.getInstance().isItemFolded(this.mConversationId);
    }

    /**
     * Sets up the save-to-contacts switch from the engine's collected flag. The switch is shown
     * only for group conversations.
     */
    public final void initSaveGroupConvView() {
        this.mSaveGroupConvView.setContentInfo(WwUtil.getString(ResourceIds11.save_to_contacts));
        this.isGroupConvSaved = GroupSettingEngine.getInstance().isCollected();
        this.mSaveGroupConvView.setAccessoryChecked(this.isGroupConvSaved, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil2.showToast(ResourceIds11.network_unavailable, 2);
                    return;
                }
                ConversationEngine engine = ConversationEngine.getInstance();
                GroupSettingActivity activity = GroupSettingActivity.this;
                // Requests the opposite of the switch's current state. The switch is updated only
                // when the callback succeeds, so an offline tap leaves it unchanged.
                engine.saveGroupToContactList(activity.mConversationId,
                        !GroupSettingActivity.getSaveGroupConvView(activity).isChecked(),
                        new ICommonConversationOperateCallback() {
                    @Override
                    public void onResult(int errorCode, Conversation conversation, String warningText) {
                        Log.d(TAG, "collectionConversation-->onResult() " + errorCode);
                        // Success reads isCollected from the returned conversation's key extras. A
                        // missing info or extras object leaves it false, so the switch shows
                        // unchecked.
                        if (errorCode == 0 && conversation != null) {
                            boolean isCollected = false;
                            WwConversation.Conversation info = conversation.getInfo();
                            if (info != null) {
                                WwConversation.KeyExtras keyExtras = info.keyExtras;
                                if (keyExtras != null) {
                                    isCollected = keyExtras.isCollected;
                                }
                            }
                            GroupSettingActivity.getSaveGroupConvView(GroupSettingActivity.this).setChecked(isCollected);
                            return;
                        }
                        if (!NetworkUtil.isNetworkConnected()) {
                            ToastUtil2.showToast(ResourceIds11.network_unavailable, 1);
                        }
                    }
                });
            }
        });
        if (ConversationEngine.getInstance().isGroupConversation(this.mConversationId)) {
            this.mSaveGroupConvView.setVisibility(View.VISIBLE);
        } else {
            this.mSaveGroupConvView.setVisibility(View.GONE);
        }
    }

    public boolean canRemoveMember() {
        // Needs everything canAddMember needs, plus admin or sub-admin rights and a group of type
        // 1. A sub-admin in a type 0 chat therefore cannot remove members.
        return canAddMember() && canManageMembers() && GroupSettingEngine.getInstance().getConversationType() == 1;
    }

    /**
     * False for a missing item or an external room. Otherwise true when the conversation already
     * uses the new notice format or the gray switch is on. Any exception from the chain of getters
     * counts as false. openGroupNotificationEdit uses this result to pick the editor.
     */
    public final boolean isNewNoticeEnabled() {
        try {
            if (this.mConverItem == null) {
                return false;
            }
            if (this.mConverItem.isExternalRoom()) {
                return false;
            }
            if (this.mConverItem.getConversation().getInfo().extras.isUsedNewNotice) {
                return true;
            }
            if (GraySwtichKeys.isGroupNoticeEnable()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.w(TAG, e);
            return false;
        }
    }

    /**
     * A hidden feature flag hides the row outright. The first branch hides the row for app,
     * single, external and special conversations, but shouldShowWelcomeMsg still decides the final
     * visibility afterwards. As written it returns false, so the row is hidden unless the method
     * is overridden.
     */
    public void refreshWelcomeMessageItem() {
        if (AppConfig.isFeatureHidden()) {
            ViewUtil.setVisible(this.mGrpWelcomeMessageItemView, false);
            return;
        }
        if (this.mConvTypeApp || ConversationEngine.getInstance().isSingleConversation(this.mConversationId)
                || ConversationEngine.getInstance().isExternalConversation(this.mConversationId)
                || ConversationEngine.getInstance().isSpecialConversation(this.mConversationId)) {
            this.mGrpWelcomeMessageItemView.setVisibility(View.GONE);
        }
        if (shouldShowWelcomeMsg()) {
            this.mGrpWelcomeMessageItemView.setVisibility(View.VISIBLE);
            // In the CRM-room variant an empty message marks the row as not set, and the click
            // goes to the onWelcomeMessageClicked hook. In the other variant a non-empty message
            // first triggers autoSetWelcomeMessage, then shows the summary from
            // buildWelcomeMessageText.
            if (this.mConverItem.getConversation().IsExternalCRMRoomWWB()) {
                if (isWelcomeMessageEmpty()) {
                    this.mGrpWelcomeMessageState.setVisibility(View.VISIBLE);
                    this.mGrpWelcomeMessageSubTitle.setText(ResourceIds11.welcome_msg_not_set);
                }
                this.mGrpWelcomeMessageItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GroupSettingActivity.this.onWelcomeMessageClicked();
                    }
                });
            } else {
                if (isWelcomeMessageEmpty()) {
                    this.mGrpWelcomeMessageState.setVisibility(View.VISIBLE);
                    this.mGrpWelcomeMessageSubTitle.setVisibility(View.GONE);
                } else {
                    autoSetWelcomeMessage();
                    this.mGrpWelcomeMessageState.setVisibility(View.GONE);
                    this.mGrpWelcomeMessageSubTitle.setVisibility(View.VISIBLE);
                    this.mGrpWelcomeMessageSubTitle.setText(buildWelcomeMessageText());
                }
                this.mGrpWelcomeMessageItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An enterprise admin or rule owner who is not a group admin only sees a
                        // dialog naming the creator as the person who can edit. Everyone else with
                        // a loaded conversation opens the confirm screen with request code 11 and
                        // the stored message, which may be null.
                        if (GroupSettingActivity.checkEnterpriseAdminOrRuleOwner(GroupSettingActivity.this)) {
                            BaseDialogUtil.showMessageDialog(GroupSettingActivity.this, null,
                                    WwUtil.getStringFormat(ResourceIds11.welcome_msg_no_permission,
                                            ConversationEngine.getInstance().getConversationTitle(
                                                    GroupSettingActivity.this.mConverItem.getCreatorId(),
                                                    GroupSettingActivity.this.mConversationId)),
                                    WwUtil.getString(ResourceIds11.btn_got_it), null,
                                    new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        } else if (GroupSettingActivity.this.mConverItem.getConversation() != null) {
                            SS.eventLogger.report("group_wlcm_msg_back_click");
                            WwCustomer.WelcomMsgDataInfo stored = GroupSettingActivity.this.getWelcomeMessageInfo();
                            if (stored != null) {
                                WwLog.debug(TAG, "startEnterpriseGrpWelcomeMsgConfirmActivity ", stored.id,
                                        stored.type);
                            }
                            ICustomerService service = CustomerServiceManager.getCustomerService();
                            GroupSettingActivity activity = GroupSettingActivity.this;
                            service.startEnterpriseGrpWelcomeMsgConfirmActivity(activity, 11,
                                    activity.mConverItem.getId(), stored);
                        }
                    }
                });
            }
        } else {
            this.mGrpWelcomeMessageItemView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the user may edit the notice. That is the case when a notice already
     * exists or the user is a group admin. Otherwise a group that allows member adds, or a
     * member-restricted group, shows the owner-only dialog and returns false. Any other group
     * returns true.
     */
    public final boolean checkGroupPermission(Context context, String ownerNameWarnText, String okText) {
        if (hasGroupNotice()) {
            return true;
        }
        if (MessageManager.getInstance().isGroupAdmin()) {
            return true;
        }
        if (GroupSettingEngine.getInstance().isAllowMemberAdd()) {
            BaseDialogUtil.showSimpleMessageDialog(context, null, ownerNameWarnText, okText, "");
            return false;
        }
        if (GroupSettingEngine.getInstance().isMemberRestricted()) {
            BaseDialogUtil.showMessageDialog(context, null, ownerNameWarnText, okText, null,
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Treats a missing or unparsable message, missing data, a missing item array or zero items as
     * empty.
     */
    public final boolean isWelcomeMessageEmpty() {
        WwCustomer.WelcomMsgDataInfo info = getWelcomeMessageInfo();
        if (info == null) {
            return true;
        }
        if (info.data == null) {
            return true;
        }
        if (info.data.items == null) {
            return true;
        }
        return info.data.items.length <= 0;
    }

    /**
     * Fills the nickname row with the label and the current group nickname. Each
     * getNickNameItemView(true) call looks the view up again and re-applies that method's default
     * width settings.
     */
    public final void refreshNicknameItem() {
        getNickNameItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.my_group_nickname));
        getNickNameItemView(true).setRightText(getNickNameText());
        getNickNameItemView(true).setButtonTwoMaxWidth(WwUtil.dpToPx(235.0F));
        getNickNameItemView(true).setRightIconType(1);
    }

    /**
     * Rebuilds only when the cached list is empty. Under 500 members it sorts by the manual order
     * if one is set, or else by name, where the name sort is told the room is local when the item
     * is missing. At 500 or more the engine's list is used as is. For example, 499 members are
     * sorted and 500 are not.
     */
    public final void loadSortedMemberList() {
        if (this.mSortedMemberList == null || this.mSortedMemberList.size() <= 0) {
            if (this.mGroupMemberNumber < 500) {
                if (GroupSettingEngine.getInstance().isManualSorted()) {
                    this.mSortedMemberList = GroupSettingEngine.sortMembersByManualOrder(
                            GroupSettingEngine.getInstance().getGroupMembers());
                } else {
                    List<WwConversation.ConvMember> origin = GroupSettingEngine.getInstance().getGroupMembers();
                    ConversationItem conversationItem = this.mConverItem;
                    this.mSortedMemberList = GroupSettingEngine.sortMembersByName(origin,
                            conversationItem == null ? true : conversationItem.isLocalRoom());
                }
            } else {
                this.mSortedMemberList = GroupSettingEngine.getInstance().getGroupMembers();
            }
        }
    }

    /**
     * True when the grid holds a single user who is an out friend. checkBeforeAddMember combines
     * this with the single-conversation test.
     */
    public final boolean isSingleUserOutFriend() {
        GroupMemberInfoView memberView = this.mMemberView;
        boolean isOutFriend = false;
        if (memberView != null) {
            User singleUser = memberView.getSingleUser();
            if (singleUser != null && singleUser.isOutFriend()) {
                isOutFriend = true;
            }
        }
        return isOutFriend;
    }

    /**
     * Shows the QR row unless the conversation is disbanded, QR-forbidden or cross-deploy, and
     * sets the name row's bottom divider to 1 or 0 to match. A conversation missing from the cache
     * leaves both unchanged.
     */
    public void refreshQrCodeItem() {
        ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(this.mConversationId);
        if (conversationItem != null) {
            if (!conversationItem.isDisbanded() && !conversationItem.isQrCodeForbidden()
                    && !conversationItem.isCrossDeployRoom()) {
                getQrCodeItemView(true).setVisibility(View.VISIBLE);
                this.mGroupNameView.setBottomDividerType(1);
            } else {
                getQrCodeItemView(true).setVisibility(View.GONE);
                this.mGroupNameView.setBottomDividerType(0);
            }
        }
    }

    /**
     * Closes the screen 600 ms later when the user is no longer in the conversation. An earlier
     * pending close is replaced, and a conversation missing from the cache never triggers it.
     */
    public void scheduleFinish() {
        ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(this.mConversationId);
        if (conversationItem != null && !conversationItem.isInConversation()) {
            this.mHandler.removeMessages(101);
            this.mHandler.sendEmptyMessageDelayed(101, 600L);
        }
    }

    public final boolean isConvUnavailable() {
        if (this.mConverItem == null) {
            return false;
        }
        return this.mConverItem.isInvalid();
    }

    /**
     * The robot row is only for external rooms, so every other room hides it. A login user who is
     * an inner customer server also hides it. Inside the external branch the row needs group
     * robots to be open, the conversation to be a group, and either at least one robot or
     * shouldShowRobotWithMembers. The text shows the robot count, or the add label when there are
     * none.
     */
    public void refreshRobotItem() {
        if (AppConfig.isFeatureHidden()) {
            ViewUtil.setVisible(this.mRobotItemView, false);
            return;
        }
        ConversationItem conver = ConversationEngine.getInstance().findItemByRemoteId(this.mConversationId);
        if (conver != null && conver.isExternalRoom()) {
            User loginUser = MK.service(IAccount.class).getLoginUser();
            if (loginUser != null && loginUser.isInnerCustomerServer()) {
                this.mRobotItemView.setVisibility(View.GONE);
                return;
            }
            List<User> users = GroupSettingEngine.getInstance().getGroupRobots();
            if (ConversationEngine.getInstance().isGroupConversation(this.mConversationId)
                    && (!conver.isExternalRoom() || users.size() > 0 || shouldShowRobotWithMembers())
                    && EnterpriseMgrProvider.getInstance().isGroupRobotOpen()) {
                String text = users.size() > 0
                        ? WwUtil.getStringFormat(ResourceIds11.robot_count, Integer.valueOf(users.size()))
                        : WwUtil.getString(ResourceIds11.robot_add);
                this.mRobotItemView.setRightText(text);
                this.mRobotItemView.setVisibility(View.VISIBLE);
            } else {
                this.mRobotItemView.setVisibility(View.GONE);
            }
            return;
        }
        this.mRobotItemView.setVisibility(View.GONE);
    }

    /**
     * Needs manager authority and then a successful send permission check. Error 10506 opens token
     * verify, and other errors are shown as error 29. The selector opens with request 100, and
     * external contacts are allowed unless the conversation is internal-only.
     */
    public final void openAddMemberSelect() {
        if (GroupSettingEngine.getInstance().checkManagerAuthForConv(this)) {
            ConversationEngine.checkSendPermission(new ISendMessagePermissionCallback() {
                @Override
                public void onResult(int errorCode, String errorText) {
                    if (errorCode != 0) {
                        if (errorCode != 10506) {
                            ConversationEngine.handleConversationErrorWithoutCallback(GroupSettingActivity.this, 29,
                                    errorText, Boolean.FALSE, null);
                        } else {
                            AccountProvider.getInstance()
                                    .showTokenVerifyDialog_TokenVerifyJumper(GroupSettingActivity.this);
                        }
                    } else {
                        ContactSelectRouter.getInstance().openGroupSettingSelect(GroupSettingActivity.this, 100,
                                GroupSettingEngine.getInstance().getConversationId(),
                                !GroupSettingActivity.checkInternalOnlyConv(GroupSettingActivity.this), true);
                    }
                }
            });
        }
    }

    /**
     * Configures and shows the third-party encryption row when shouldShowThirdPartEncrypt agrees,
     * and hides it otherwise. With that method returning false as written, the GONE branch is
     * taken.
     */
    public final void refreshThirdPartEncryptItem() {
        if (shouldShowThirdPartEncrypt()) {
            this.mThirdPartEncryptItemView.setContentInfo(WwUtil.getString(ResourceIds11.third_part_encrypt));
            this.mThirdPartEncryptItemView.setArrowVisible(true);
            this.mThirdPartEncryptItemView.setVisibility(View.VISIBLE);
            this.mThirdPartEncryptItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupSettingActivity.openThirdPartEncryptFromItem(GroupSettingActivity.this);
                }
            });
        } else {
            this.mThirdPartEncryptItemView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after the individual rows are set up, so its GONE settings win over earlier VISIBLE
     * ones for restricted conversations. The name row follows the same isTencent rule as
     * refreshGroupNameView.
     */
    public final void hideRestrictedConvItems() {
        if (!isRestrictedConv()) {
            return;
        }
        if (EnterpriseMgrProvider.getInstance().isTencent()) {
            this.mGroupNameView.setVisibility(View.VISIBLE);
        } else {
            this.mGroupNameView.setVisibility(View.GONE);
        }
        this.mGroupCalendarItem.setVisibility(View.GONE);
        this.mVoipCallItem.setVisibility(View.GONE);
        this.mGroupMailItem.setVisibility(View.GONE);
        this.mExitText.setVisibility(View.GONE);
    }

    /**
     * Only cross-deploy rooms get the tip. It is centred horizontally, since gravity 1 is
     * Gravity.CENTER_HORIZONTAL, and link movement is set so that the link inside the text
     * responds to taps.
     */
    public final void refreshExitTip() {
        ConversationItem conversationItem = this.mConverItem;
        if (conversationItem != null && conversationItem.isCrossDeployRoom() && this.mConverItem.isCrossDeployRoom()) {
            this.mExitTipView.setText(ContactNavigator.getInstance().getCrossDeployGroupConvLearnMoreStr_CrossDeployUtil());
            this.mExitTipView.setVisibility(View.VISIBLE);
            this.mExitTipView.setGravity(1);
            this.mExitTipView.setMovementMethod(LinkMovementHelper.getInstance());
        }
    }

    /**
     * The add-from-wx row needs the feature enabled, a group of type 1 that is not whole-staff,
     * restricted, app or special, and manage rights.
     */
    public final boolean canAddMemberFromWx() {
        return ConversationEngine.isWxRoomInviteEnabled() && GroupSettingEngine.getInstance().getConversationType() == 1
                && !ConversationEngine.getInstance().isWholeStaffConversation(this.mConversationId)
                && !isRestrictedConv() && GroupSettingEngine.getInstance().canManage() && !this.mConvTypeApp
                && !ConversationEngine.getInstance().isSpecialConversation(this.mConversationId);
    }

    /**
     * Starts the countdown ticks for the mute end time from the engine, in seconds since the
     * epoch. It does not cancel existing timers before creating new ones, which is why onRefresh
     * calls it only when both timers are null.
     */
    public final void refreshShieldTimer() {
        long convShieldEndTime = GroupSettingEngine.getInstance().getShieldEndTime();
        // An end time of -1 means there is nothing to count down, so both timers are cancelled and
        // cleared.
        if (convShieldEndTime == -1L) {
            Timer timer = this.mMinuteShieldTimer;
            if (timer != null) {
                timer.cancel();
                this.mMinuteShieldTimer = null;
            }
            Timer timer2 = this.mSecondsShieldTimer;
            if (timer2 != null) {
                timer2.cancel();
                this.mSecondsShieldTimer = null;
            }
            return;
        }
        long curTime = System.currentTimeMillis() / 1000L;
        // An end time equal to the current second schedules nothing.
        if (convShieldEndTime == curTime) {
            return;
        }
        // A new TimerTask is created on each call, since a scheduled task cannot be scheduled
        // again; refreshNoDisturbTime gives the seconds ticker its own task too. Its run()
        // executes on the Timer's own thread, so it only posts UPDATE_SHIELD_TIME to the handler
        // and never touches views itself.
        this.mUpdateShieldTimeTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = UPDATE_SHIELD_TIME;
                GroupSettingActivity.getHandler(GroupSettingActivity.this).sendMessage(message);
            }
        };
        // More than 120 s remaining ticks every minute, and otherwise every second, with the first
        // tick immediate either way. For example, 600 s remaining uses the minute timer. When a
        // later tick finds 120 s or less, refreshNoDisturbTime moves to the seconds timer.
        if (convShieldEndTime - curTime > 120L) {
            this.mMinuteShieldTimer = new Timer(true);
            this.mMinuteShieldTimer.schedule(this.mUpdateShieldTimeTask, 0L, 60000L);
        } else {
            this.mSecondsShieldTimer = new Timer(true);
            this.mSecondsShieldTimer.schedule(this.mUpdateShieldTimeTask, 0L, 1000L);
        }
    }

    /**
     * For special conversations it hides the add-from-wx, name, call, mail, calendar, search,
     * background and exit rows. It runs after those rows are set up so that these settings are
     * final.
     */
    public final void hideSpecialConvItems() {
        if (!ConversationEngine.getInstance().isSpecialConversation(this.mConversationId)) {
            return;
        }
        this.mGroupAddMemberFromWx.setVisibility(View.GONE);
        this.mGroupNameView.setVisibility(View.GONE);
        this.mVoipCallItem.setVisibility(View.GONE);
        this.mGroupMailItem.setVisibility(View.GONE);
        this.mGroupCalendarItem.setVisibility(View.GONE);
        this.mSearchChatItem.setVisibility(View.GONE);
        this.mConversationBgSetting.setVisibility(View.GONE);
        this.mExitText.setVisibility(View.GONE);
    }

    /**
     * Replaces any pending toast message, so only the last count within a second is checked. The
     * count is stored in obj for the handler to pass to showMemberLimitToast.
     */
    public final void sendMemberCountMessage(int memberCount) {
        this.handler.removeMessages(SHOW_ADD_MEMBER_TOAST);
        Message handlerMsg = this.handler.obtainMessage();
        handlerMsg.what = SHOW_ADD_MEMBER_TOAST;
        handlerMsg.obj = memberCount;
        this.handler.sendMessageDelayed(handlerMsg, 1000L);
    }

    /**
     * The engine adds the users after its own confirmation step, with the shared message data.
     * Error codes 0 and 6 both count as success, returning result 1 and closing. For other codes
     * the conversation error handler runs first, and its true result leads to the warning text or
     * the offline toast.
     */
    public final void inviteMembers(final ArrayList<User> users) {
        GroupSettingEngine.getInstance().addMembersWithConfirm(users, this.mConversationId,
                GroupSettingEngine.getShareMessageData(), new ActivityResultCallback() {
            @Override
            public void onResult(int errorCode, String warningText) {
                GroupSettingActivity.this.dismissProgress();
                WwLog.logWithLevel(4, TAG, "GroupSettingEngine.getInstance() onResult errorCode: ", errorCode);
                if (errorCode != 0 && errorCode != 6) {
                    if (ConversationEngine.handleConversationErrorWithoutCallback(GroupSettingActivity.this, errorCode,
                            warningText, Boolean.TRUE, users)) {
                        if (!TextUtils.isEmpty(warningText)) {
                            ToastUtil2.showToastText(warningText, 1);
                        } else if (!NetworkUtil.isNetworkConnected()) {
                            ToastUtil2.showToast(ResourceIds11.network_unavailable, 1);
                        }
                    }
                } else {
                    GroupSettingActivity.this.setResult(1);
                    GroupSettingActivity.this.finish();
                }
            }
        });
    }

    /**
     * Narrower than isNewNoticeEnabled because the gray switch is ignored. refreshGroupManagerItem
     * uses it to decide whether the new notice summary replaces the plain text.
     */
    public final boolean hasNewNoticeEnabled() {
        try {
            return this.mConverItem != null && !this.mConverItem.isExternalRoom()
                    && this.mConverItem.getConversation().getInfo().extras.isUsedNewNotice;
        } catch (Exception e) {
            Log.w(TAG, e);
            return false;
        }
    }

    /**
     * Personal-mode corps refresh the conversation's custom info first. Then manager authority and
     * send permission must both pass. A failed send check shows the default tip instead of the QR
     * screen.
     */
    public void onQrCodeItemClicked() {
        if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()) {
            this.mConverItem.refreshCustomInfo();
        }
        if (GroupSettingEngine.getInstance().checkManagerAuthForConv(this)) {
            ConversationEngine.checkSendPermission(new ISendMessagePermissionCallback() {
                @Override
                public void onResult(int errorCode, String warningText) {
                    if (errorCode == 0) {
                        GroupSettingActivity.this.openGroupQrCode();
                    } else {
                        ConversationEngine.showDefaultTip(GroupSettingActivity.this, null);
                    }
                }
            });
        }
    }

    /**
     * Messages are cleared only through the positive button, -1.
     */
    public final void showClearMessageDialog() {
        BaseDialogUtil.showMessageDialog(this, null, WwUtil.getString(ResourceIds11.clear_all_message_tip),
                WwUtil.getString(ResourceIds11.btn_ok), WwUtil.getString(ResourceIds11.btn_cancel),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == -1) {
                    GroupSettingActivity.clearAllMessages(GroupSettingActivity.this);
                }
            }
        });
    }

    /**
     * Calls need a conversation type other than 4, a valid conversation, and financial call
     * restrictions not closed for this conversation's out-contact state. initItemView adds the
     * out-contact and folded checks on top.
     */
    public boolean canShowVoipCall() {
        return GroupSettingEngine.getInstance().getConversationType() != 4 && !isConvUnavailable()
                && !FinancialVoipManager.getInstance().isFinancialVoipClose(
                ConversationEngine.getInstance().isOutContactConversation(this.mConversationId));
    }

    public final void refreshGroupNameRightText() {
        // mGroupName may be the unnamed placeholder from getGroupNameForDisplay.
        this.mGroupNameView.setRightText(this.mGroupName);
    }

    public final void clearConversationMessages() {
        MessageManager2.getInstance().clearConversationMessages(this, this.mConverItem, null);
    }

    public final boolean isMemberAddForbidden() {
        if (this.mConverItem == null) {
            return false;
        }
        return this.mConverItem.isMemberAddForbidden();
    }

    /**
     * Single conversations hide the description. An empty or null text shows the empty-state label
     * and hides the description. Any other text is shown in the description, and the notice layout
     * is made visible in both cases.
     */
    public final void refreshNotificationDesc(String spec) {
        if (ConversationEngine.getInstance().isSingleConversation(this.mConversationId)) {
            this.mGroupNOtificationDescTv.setVisibility(View.GONE);
            return;
        }
        if (StringUtils3.isNullOrEmptyString(spec)) {
            this.mGroupNotificationItemStat.setVisibility(View.VISIBLE);
            this.mGroupNOtificationDescTv.setVisibility(View.GONE);
        } else {
            this.mGroupNotificationItemStat.setVisibility(View.GONE);
            this.mGroupNOtificationDescTv.setText(spec);
            this.mGroupNOtificationDescTv.setVisibility(View.VISIBLE);
        }
        this.mGroupNotificationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the chosen ids for this conversation before opening free/busy, so the next
     * openCalendarWithMembers reuses them.
     */
    public final void openCalendarFreeBusy(long[] vids) {
        EnterpriseProvider.getInstance().setGroupCalendarSetVids(this.mConversationId, vids);
        WwUtil.startActivitySafely(this, EnterpriseProvider.getInstance()
                .obtainIntent_AppointmentIndividualFreeBusyActivity(this, vids, this.mConversationId));
        SS.reportCount(SS.EmCountReportItem.CALVIEW_GROUP, 1);
    }

    public final boolean isConvAdminOfEnterprise() {
        return ConversationEngine.getInstance().isWholeStaffConversation(this.mConversationId)
                && EnterpriseMgrProvider.getInstance().isCurrentEnterpriseAdmin();
    }

    /**
     * Sets the all-members label with the size of the cached list, which may differ from
     * mGroupMemberNumber when the engine has more members than the list holds, and hands the same
     * list to the grid.
     */
    public void refreshMemberView() {
        GroupMemberInfoView groupMemberInfoView = this.mMemberView;
        if (groupMemberInfoView == null) {
            return;
        }
        groupMemberInfoView.setAllMemberTips(new Pair<>(WwUtil.getString(ResourceIds11.all_members),
                WwUtil.getStringFormat(ResourceIds11.member_count_format, this.mSortedMemberList.size())));
        this.mMemberView.updateMembers(this.mSortedMemberList);
    }

    /**
     * Offline taps show a toast and do nothing else. Success returns result 1 and closes. Error
     * 10507 shows the server message and keeps the screen open. Any other error shows a failure
     * toast and still closes.
     */
    public final void exitConversation() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToast(ResourceIds11.network_unavailable, 2);
            return;
        }
        GroupSettingEngine.getInstance().exitConversation(new IExitConversationCallback() {
            @Override
            public void onResult(int errorCode, Conversation conversation, String message) {
                WwLog.log(4, TAG, "onExitConversation errorCode:" + errorCode + ",id:"
                        + ConversationItem.getConversationIdOf(conversation));
                if (errorCode == 0) {
                    GroupSettingActivity.this.setResult(1);
                    GroupSettingActivity.this.finish();
                } else if (10507 == errorCode) {
                    BaseDialogUtil.showSimpleMessageDialog(GroupSettingActivity.this, null, message,
                            WwUtil.getString(ResourceIds11.btn_ok), null);
                } else {
                    WwLog.error(TAG, "exit conv err " + errorCode);
                    ToastUtil2.showToast(ResourceIds11.exit_conv_failed, 2);
                    GroupSettingActivity.this.finish();
                }
            }
        });
    }

    /**
     * Converts the pixel width to dp and rounds. A 1284 px screen at density 3 gives 428.5, which
     * is wide, while 1080 px at density 2.75 gives about 393, which is narrow.
     */
    public boolean isWideScreen() {
        return WwUtil.getScreenWidth() / WwUtil.getDensity() + 0.5F >= 428.0F;
    }

    /**
     * Updates the mute row's countdown text on each tick and after onRefresh. It also stops the
     * timers once muting has ended, and moves from the minute timer to the seconds timer when time
     * runs short.
     */
    public final void refreshNoDisturbTime() {
        long convShieldEndTime = GroupSettingEngine.getInstance().getShieldEndTime();
        long curTime = System.currentTimeMillis() / 1000L;
        String rightText;
        // A passed end time with muting off unchecks the switch, stops both timers and clears the
        // text. A passed end time while still muted falls to the last branch, which only clears
        // the text and leaves the timers running.
        if (convShieldEndTime < curTime && !GroupSettingEngine.getInstance().isShielded()) {
            this.mNoDisturbView.setChecked(false);
            Timer timer = this.mMinuteShieldTimer;
            if (timer != null) {
                timer.cancel();
                this.mMinuteShieldTimer = null;
            }
            Timer timer2 = this.mSecondsShieldTimer;
            if (timer2 != null) {
                timer2.cancel();
                this.mSecondsShieldTimer = null;
            }
            rightText = "";
        } else if (convShieldEndTime >= curTime) {
            long diffSeconds = convShieldEndTime - curTime;
            // More than 60 s shows whole minutes by integer division, and otherwise seconds. For
            // example, 150 s shows 2 minutes, 61 s shows 1 minute, and 60 s shows 60 seconds.
            rightText = diffSeconds > 60L
                    ? String.format(WwUtil.getString(ResourceIds11.shield_remain_minutes), Long.valueOf(diffSeconds / 60L))
                    : String.format(WwUtil.getString(ResourceIds11.shield_remain_seconds), Long.valueOf(diffSeconds));
            // At 120 s or less the minute timer is stopped and a seconds timer is created once.
            // Later ticks find mSecondsShieldTimer set and only update the text.
            if (diffSeconds <= 120L) {
                Timer timer3 = this.mMinuteShieldTimer;
                if (timer3 != null) {
                    timer3.cancel();
                    this.mMinuteShieldTimer = null;
                }
                if (this.mSecondsShieldTimer == null) {
                    Timer secondsTimer = this.mSecondsShieldTimer = new Timer(true);
                    // The seconds ticker gets a new TimerTask, since a scheduled task cannot be
                    // scheduled again, and starts after one second, because the current tick has
                    // just drawn the text. A failure to schedule is only logged; the text below is
                    // still set.
                    this.mUpdateShieldTimeTask = new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = UPDATE_SHIELD_TIME;
                            GroupSettingActivity.getHandler(GroupSettingActivity.this).sendMessage(message);
                        }
                    };
                    try {
                        secondsTimer.schedule(this.mUpdateShieldTimeTask, 1000L, 1000L);
                    } catch (Throwable th) {
                        WwLog.logThrowable(5, TAG, "schedule: ", th);
                    }
                }
            }
        } else {
            rightText = "";
        }
        this.mNoDisturbView.setRightText(rightText);
    }

    /**
     * Needs a loaded conversation, group admin rights and a parsable message whose id is 0 or
     * less. The flag is set before the silent insert, so repeated refreshes never insert twice.
     */
    public final void autoSetWelcomeMessage() {
        if (this.mConverItem != null && this.mConverItem.getConversation() != null && !this.mIsWelcomeMsgAutoSetted) {
            if (!MessageManager.getInstance().isGroupAdmin()) {
                return;
            }
            WwCustomer.WelcomMsgDataInfo info = getWelcomeMessageInfo();
            if (info == null) {
                return;
            }
            if (info.id > 0L) {
                return;
            }
            this.mIsWelcomeMsgAutoSetted = true;
            CustomerServiceManager.getCustomerService().doInsertWelcomeMsgAndAttachRoomSilent(
                    this.mConverItem.getConversation(), info);
        }
    }

    public final void showMemberLimitToast(Integer toLimit) {
        // Shows the limit toast when no count was passed, or when the engine's count has grown
        // past the count from before the add. For example, a stored 200 and an engine count of 201
        // show it, while 200 and 200 do not.
        if (toLimit == null || GroupSettingEngine.getInstance().getMemberCount() > toLimit.intValue()) {
            ToastUtil2.showToast(ResourceIds11.group_member_limit_reached, 1);
        }
    }

    public final boolean isGroupMailSupported() {
        if (this.mConverItem == null) {
            return false;
        }
        return this.mConverItem.isMailEnabled();
    }

    /**
     * Opens the newer QR screen. The top-bar button 8 opens GroupQrCodeAvtivity instead.
     */
    public void openGroupQrCode() {
        GroupQrCodeNewActivity.launchForConversation(this.mConversationId);
    }

    /**
     * Exit is enabled while the member count is positive, and whole-staff conversations keep it
     * enabled even at 0.
     */
    public final boolean canExitConv() {
        return this.mGroupMemberNumber > 0
                || ConversationEngine.getInstance().isWholeStaffConversation(this.mConversationId);
    }

    public Intent createManagerIntent() {
        // Adds the conversation id under "conversation_id". The manager, anti-spam and
        // room-template entries all use this intent.
        Intent intent = GroupManagerActivity.obtainIntent(this);
        intent.putExtra("conversation_id", new ConversationID(this.mConversationId));
        return intent;
    }

    /**
     * The placeholder is shown when the engine reports an empty name. openGroupNameEdit checks the
     * same flag so the placeholder is never prefilled in the editor.
     */
    public String getGroupNameForDisplay() {
        return GroupSettingEngine.getInstance().isNameEmpty() ? WwUtil.getString(ResourceIds11.unnamed_group)
                : GroupSettingEngine.getInstance().getConversationName();
    }

    public CommonItemView findGroupNameView() {
        return (CommonItemView) findViewById(ViewIds4.group_name_item);
    }

    public Intent createNickNameIntent(GroupNickNameEditActivity.Param param) {
        return GroupNickNameEditActivity.createIntent(this, param);
    }

    /**
     * Looks up the login user's nickname in this group. A missing user gives an empty string, and
     * safeString presumably covers a null nickname.
     */
    public final String getNickNameText() {
        ContactUser user = ConversationManager2.getInstance().getUser(AccountProvider.getInstance().getLoginUserId());
        return StringUtil3.safeString(user != null
                ? user.getGroupNickName(new ConversationID(this.mConversationId), false) : "");
    }

    /**
     * Finds the row in the container or inflates it from its stub. A true argument re-runs the
     * lookup and resets the width to 150 dp, or 120 dp at font level 6 and above, and hides the
     * switch.
     */
    public final CommonItemView getNickNameItemView(boolean forceRefresh) {
        if (this.mNickNameItemView == null || forceRefresh) {
            this.mNickNameItemView = (CommonItemView) ViewUtil.findOrInflate(
                    findViewById(ViewIds4.group_setting_item_container), ViewIds4.nick_name_stub, ViewIds4.nick_name_item);
            this.mNickNameItemView.setButtonTwoMaxWidth(WwUtil.dpToPx(150.0F));
            this.mNickNameItemView.setSwitchVisible(false);
            if (FontEngine.getInstance().getFontLevel() >= 6) {
                this.mNickNameItemView.setButtonTwoMaxWidth(WwUtil.dpToPx(120.0F));
            }
        }
        return this.mNickNameItemView;
    }

    /**
     * Same find-or-inflate pattern as getNickNameItemView, applied to the QR row, and the switch
     * is hidden each time.
     */
    public CommonItemView getQrCodeItemView(boolean forceRefresh) {
        if (this.mQrCodeItemView == null || forceRefresh) {
            this.mQrCodeItemView = (CommonItemView) ViewUtil.findOrInflate(
                    findViewById(ViewIds4.group_setting_item_container), ViewIds4.qr_code_stub, ViewIds4.qr_code_item);
            this.mQrCodeItemView.setSwitchVisible(false);
        }
        return this.mQrCodeItemView;
    }

    @Override
    public void bindView() {
        this.mScrollView = (ScrollView) findViewById(ViewIds4.scroll_view);
        this.mTopBarView = (TopBarView) findViewById(ViewIds4.top_bar);
        this.mScrollLayout = (LinearLayout) findViewById(ViewIds4.scroll_layout);
        this.mHeaderLayout = (ViewGroup) findViewById(ViewIds4.header_layout);
        this.mHeaderExtendBackground = findViewById(ViewIds4.header_extend_bg);
        this.mMemberInfoLayout = findViewById(ViewIds4.member_info_layout);
        this.mMemberView = (GroupMemberInfoView) findViewById(ViewIds4.member_view);
        this.mGroupAddMemberFromWx = (CommonItemView) findViewById(ViewIds4.add_member_from_wx);
        this.mGroupNameView = findGroupNameView();
        this.mGroupMgrItemView = (CommonItemView) findViewById(ViewIds4.group_manager_item);
        this.mGrpWelcomeMessageItemView = (BaseRelativeLayout) findViewById(ViewIds4.welcome_msg_item);
        this.mGrpWelcomeMessageSubTitle = (TextView) findViewById(ViewIds4.welcome_msg_subtitle);
        this.mGrpWelcomeMessageState = findViewById(ViewIds4.welcome_msg_state);
        ((ImageView) findViewById(ViewIds4.welcome_msg_state_icon)).setImageDrawable(
                WwUtil.tintDrawable(DrawableRes2.ic_welcome_state, WwUtil.getAttrColor(this, ColorResources.icon_tint)));
        this.mGroupNotificationItemTitle = (TextView) findViewById(ViewIds4.notification_title);
        this.mGroupNotificationItemStat = (TextView) findViewById(ViewIds4.notification_stat);
        this.mGroupNOtificationDescTv = (TextView) findViewById(ViewIds4.notification_desc);
        this.mGroupNotificationLayout = findViewById(ViewIds4.notification_layout);
        this.mGroupNotificationDivider = findViewById(ViewIds4.notification_divider);
        this.mSetTopView = (CommonItemView) findViewById(ViewIds4.set_top_item);
        this.mNoDisturbView = (CommonItemView) findViewById(ViewIds4.no_disturb_item);
        this.mSaveGroupConvView = (CommonItemView) findViewById(ViewIds4.save_group_item);
        this.mThirdPartEncryptItemView = (CommonItemView) findViewById(ViewIds4.third_part_encrypt_item);
        this.mExitText = (TextView) findViewById(ViewIds4.exit_text);
        this.mExitTipView = (TextView) findViewById(ViewIds4.exit_tip);
        this.mGroupMailItem = (CommonItemView) findViewById(ViewIds4.group_mail_item);
        this.mVoipCallItem = (CommonItemView) findViewById(ViewIds4.voip_call_item);
        this.mGroupCalendarItem = (CommonItemView) findViewById(ViewIds4.group_calendar_item);
        this.mSearchChatItem = findViewById(ViewIds4.search_chat_item);
        this.mSearchChatList = (RecyclerView) findViewById(ViewIds4.search_chat_list);
        this.mConversationBgSetting = (CommonItemView) findViewById(ViewIds4.chat_bg_item);
        this.mClearAllMessage = findViewById(ViewIds4.clear_all_message);
        this.mAppItem = (CommonItemView) findViewById(ViewIds4.app_item);
        this.mRobotItemView = (CommonItemView) findViewById(ViewIds4.robot_item);
        this.mAntiSpamItemView = (CommonItemView) findViewById(ViewIds4.anti_spam_item);
        this.mRoomTemplateItemView = (CommonItemView) findViewById(ViewIds4.room_template_item);
        this.mAutoInviteParentsItem = (CommonItemView) findViewById(ViewIds4.auto_invite_parents_item);
        this.mComplaint = (CommonItemView) findViewById(ViewIds4.complaint_item);
    }

    /**
     * Parses the welcome message bytes from the conversation extras each call. Any failure,
     * including a missing conversation item, is logged and returns null.
     */
    public WwCustomer.WelcomMsgDataInfo getWelcomeMessageInfo() {
        WwCustomer.WelcomMsgDataInfo info;
        try {
            info = WwCustomer.WelcomMsgDataInfo.parseFrom(
                    this.mConverItem.getConversation().requestInfo().extras.welcomeMessage);
        } catch (Throwable th) {
            Logger3.logError(TAG, "getWelcomeMsg", th.getMessage());
            info = null;
        }
        return info;
    }

    /**
     * Joins the summaries of the first two welcome messages.
     */
    public final CharSequence buildWelcomeMessageText() {
        WwCustomer.WelcomMsgDataInfo data = getWelcomeMessageInfo();
        // A missing message or data, or zero items, yields an empty summary. With one item only
        // that item's summary is used, and null entries are skipped.
        if (data == null || data.data == null || data.data.items.length == 0) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (data.data.items[0] != null) {
            WwCustomer.WelcomeMsgDataV2 item = data.data.items[0];
            builder.append(buildMessageSummary(MessageManager.getInstance().buildTemp(item.contentType, item.content)));
        }
        if (data.data.items.length > 1 && data.data.items[1] != null) {
            WwCustomer.WelcomeMsgDataV2 item2 = data.data.items[1];
            builder.append(buildMessageSummary(MessageManager.getInstance().buildTemp(item2.contentType, item2.content)));
        }
        return builder;
    }

    public final void doBackClicked() {
        finish();
    }

    /**
     * Draws the app icon scaled to 55 dp as an image span, followed by a space and the app name,
     * into the right text. A null icon is ignored, and any failure leaves the text already set by
     * refreshAppItemIcon.
     */
    public final void refreshAppItem(BitmapDrawable icon, CharSequence appName) {
        if (icon == null) {
            return;
        }
        if (icon != null) {
            try {
                WwLog.warn(TAG, "refreshGroupAppItem has", icon.getIntrinsicHeight(), icon.getIntrinsicWidth());
                Bitmap bitmap = ImageUtils.scaleBitmap(icon.getBitmap(), WwUtil.dpToPx(55.0F));
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(StringUtils3.withBitmap(bitmap, "APPHEADICON", 0));
                builder.append(" ");
                builder.append(appName);
                this.mAppItem.setRightText(builder);
                if (icon.getBitmap() != bitmap) {
                    bitmap.isRecycled();
                }
            } catch (Throwable th) {
            }
        }
    }

    /**
     * The engine's admin dialog reports 1 to hand over admin first, which opens the transfer
     * screen with request 10000. Any other result exits directly. onActivityResult exits after the
     * transfer only when result 2 comes back.
     */
    public void showAdminTransfer() {
        GroupSettingEngine.getInstance().showAdminDialog(this, new ICommonResultCallback() {
            @Override
            public void onResult(int result) {
                if (result != 1) {
                    GroupSettingActivity.this.exitConversation();
                } else {
                    GroupSettingEngine.startMemberManageForResult(GroupSettingActivity.this,
                            InternalGroupAdminTransformWithExitActivity.class, 10000);
                }
            }
        });
    }

    /**
     * Checks run in order, and the first failure shows its dialog. First the conversation must be
     * available. Then a muted non-admin in a conversation with the external flag is refused, then
     * any muted user is refused, and finally checkGroupPermission applies. The new format opens
     * the rich editor, and the old format opens an editor with request 7, which refreshes the
     * description on RESULT_OK.
     */
    public void openGroupNotificationEdit() {
        if (!ConversationEngine.isConversationAvailable(this, this.mConversationId,
                WwUtil.getString(ResourceIds11.conv_unavailable_tip))) {
            return;
        }
        if (!MessageManager.getInstance().isGroupAdmin() && GroupSettingEngine.getInstance().isExternalFlagSet()
                && GroupSettingEngine.getInstance().isCurrentUserMuted()) {
            BaseDialogUtil.showSimpleMessageDialog(this, null,
                    WwUtil.getString(GroupSettingEngine.getInstance().isWechatConversation()
                            ? ResourceIds11.notice_edit_forbidden_wechat : ResourceIds11.notice_edit_forbidden),
                    WwUtil.getString(ResourceIds11.btn_confirm), "");
            return;
        }
        if (GroupSettingEngine.getInstance().isCurrentUserMuted()) {
            BaseDialogUtil.showSimpleMessageDialog(this, null,
                    WwUtil.getString(GroupSettingEngine.getInstance().isWechatConversation()
                            ? ResourceIds11.notice_edit_muted_wechat : ResourceIds11.notice_edit_muted),
                    WwUtil.getString(ResourceIds11.btn_confirm), "");
            return;
        }
        if (checkGroupPermission(this,
                WwUtil.getStringFormat(GroupSettingEngine.getInstance().isWechatConversation()
                                ? ResourceIds11.notice_edit_owner_only_wechat : ResourceIds11.notice_edit_owner_only,
                        GroupSettingEngine.getInstance().getOwnerName()),
                WwUtil.getString(ResourceIds11.btn_known))) {
            if (isNewNoticeEnabled()) {
                WwUtil.startActivitySafely(this, RichGrpNotificationEditActivity.Companion.createIntent(this, this.mConversationId));
            } else {
                startActivityForResult(GroupNotificationEditActivity.newIntent(this, this.mConversationId), 7);
            }
        }
    }

    public void setGroupNameText(String groupName) {
        this.mGroupNameView.setRightText(groupName);
        this.mGroupNameView.setRightTextColorToDefault();
    }

    /**
     * True for any non-empty notice text, in which case checkGroupPermission lets anyone edit.
     */
    public final boolean hasGroupNotice() {
        CharSequence notice = GroupSettingEngine.getInstance().getNoticeText();
        return notice != null && notice.length() > 0;
    }

    /**
     * A conversation that needs confirmation for adds only shows an explanation. Otherwise manager
     * authority and send permission must pass before the engine invites by the conversation's
     * remote id, and a failed check is reported as error 29.
     */
    public final void addMemberFromWx() {
        if (GroupSettingEngine.getInstance().isAddMemberNeedConfirm()) {
            BaseDialogUtil.showSimpleMessageDialog(this, null,
                    WwUtil.getString(GroupSettingEngine.getInstance().isWechatConversation()
                            ? ResourceIds11.add_from_wx_need_confirm_wechat : ResourceIds11.add_from_wx_need_confirm),
                    WwUtil.getString(ResourceIds11.btn_got_it), "");
            return;
        }
        if (GroupSettingEngine.getInstance().checkManagerAuthForConv(this)) {
            ConversationEngine.checkSendPermission(new ISendMessagePermissionCallback() {
                @Override
                public void onResult(int errorCode, String errorText) {
                    if (errorCode != 0) {
                        ConversationEngine.handleConversationErrorWithoutCallback(GroupSettingActivity.this, 29,
                                errorText, Boolean.FALSE, null);
                    } else {
                        ConversationEngine engine = ConversationEngine.getInstance();
                        GroupSettingActivity activity = GroupSettingActivity.this;
                        engine.inviteMemberFromWx(activity, activity.mConverItem.getRemoteId());
                    }
                }
            });
        }
    }

    /**
     * The member area is hidden for app conversations, type 4, special and restricted
     * conversations. initMemberLayout checks this before wiring anything.
     */
    public final boolean isMemberLayoutVisible() {
        return !this.mConvTypeApp && GroupSettingEngine.getInstance().getConversationType() != 4
                && !ConversationEngine.getInstance().isSpecialConversation(this.mConversationId) && !isRestrictedConv();
    }

    /**
     * A single chat with an out friend needs the out-contact service and corp permission for out
     * friends. Any conversation stops at the external member limit. Only then does
     * openAddMemberSelect run its own authority and permission checks.
     */
    public final void checkBeforeAddMember() {
        if (isSingleUserOutFriend() && ConversationEngine.getInstance().isSingleConversation(this.mConversationId)) {
            if (!EnterpriseMgrProvider.getInstance().isCloudServiceOpenOutContact()) {
                BaseDialogUtil.showMessageDialog(this, null, WwUtil.getString(ResourceIds11.out_contact_service_closed),
                        WwUtil.getString(ResourceIds11.btn_ok), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                return;
            }
            if (!EnterpriseMgrProvider.getInstance().isCorpAllowOutFriend()) {
                BaseDialogUtil.showMessageDialog(this, null, WwUtil.getString(ResourceIds11.corp_disallow_out_friend),
                        WwUtil.getString(ResourceIds11.btn_ok), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                return;
            }
        }
        ConversationEngine.getInstance().findItemByRemoteId(this.mConversationId).getConversation();
        if (isExternalMemberLimitReached()) {
            BaseDialogUtil.showMessageDialog(this, null, WwUtil.getString(ResourceIds11.external_member_limit_reached),
                    WwUtil.getString(ResourceIds11.btn_ok), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            return;
        }
        openAddMemberSelect();
    }

    public void initAntiSpamItem() {
        this.mAntiSpamItemView.setContentInfo(WwUtil.getString(ResourceIds11.anti_spam));
        this.mAntiSpamItemView.setArrowVisible(true);
        this.mAntiSpamItemView.setOnClickListener(view -> onAntiSpamItemClicked(view));
    }

    /**
     * Saved ids that are still members are reused. For example, saved {1, 2, 9} with members {1,
     * 2, 3} opens {1, 2}, and if none remain an empty array is passed. Without saved ids, groups
     * of 10 or fewer open all members, and larger or unknown lists open only the current user.
     */
    public void openCalendarWithMembers() {
        List<WwConversation.ConvMember> members = GroupSettingEngine.getInstance().getGroupMembers();
        HashSet<Long> all = new HashSet<>();
        if (members != null) {
            for (WwConversation.ConvMember member : members) {
                all.add(member.userRemoteId);
            }
        }
        long[] setVids = EnterpriseProvider.getInstance().getGroupCalendarSetVids(this.mConversationId);
        if (setVids != null && setVids.length > 0) {
            List<Long> list = new ArrayList<>();
            for (int i = 0; i < setVids.length; i++) {
                if (all.contains(setVids[i])) {
                    list.add(Long.valueOf(setVids[i]));
                }
            }
            long[] wv = new long[list.size()];
            for (int i = 0; i < list.size(); i++) {
                wv[i] = list.get(i);
            }
            openCalendarFreeBusy(wv);
            return;
        }
        if (members != null && members.size() <= 10) {
            long[] wv2 = new long[members.size()];
            for (int i = 0; i < members.size(); i++) {
                wv2[i] = members.get(i).userRemoteId;
            }
            openCalendarFreeBusy(wv2);
        } else {
            openCalendarFreeBusy(new long[]{AccountProvider.getInstance().getCurrentVid()});
        }
    }

    /**
     * loadConversation must run before the engine's member count, name and members are read, and
     * mConversationType is captured before that call. A conversation that is allowed and cached is
     * also refreshed from the server, and success marks the id as pending in the engine.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        this.mGroupSettingEngine = GroupSettingEngine.getInstance();
        this.mConversationType = GroupSettingEngine.getInstance().getConversationType();
        if (getIntent() != null) {
            this.mConversationId = getIntent().getLongExtra(EXTRA_KEY_CONVERSATION, 0L);
            GroupSettingEngine.getInstance().loadConversation(this.mConversationId);
            this.mGroupMemberNumber = GroupSettingEngine.getInstance().getMemberCount();
            this.mGroupName = getGroupNameForDisplay();
            this.mConverItem = ConversationEngine.getInstance().findItemByRemoteId(this.mConversationId);
            loadSortedMemberList();
        }
        refreshMemberView();
        this.mConvTypeApp = getIntent().getBooleanExtra(EXTRA_KEY_CONV_TYPE_APP, false);
        if (ConversationEngine.getInstance().isConversationAllowed(this.mConversationId) && this.mConverItem != null) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                    .GetConversationService()
                    .UpdateConversationsFromSvr(this.mConverItem.getConversation(), new ICoversationOperateCallback() {
                @Override
                public void onResult(int errorCode, Conversation conversation) {
                    if (errorCode == 0) {
                        ConversationEngine.getInstance().addPendingId(GroupSettingActivity.this.mConversationId);
                    }
                }
            });
        }
        initAppData();
        // The base class runs last, after every field it may depend on has been set.
        super.initData(context, attrs);
    }

    /**
     * Sets up the rows in a fixed order. Individual setups come first, then the restricted and
     * special hide passes, which must follow them to override visibility, and finally the
     * nickname, anti-spam, template and QR rows.
     */
    public void initItemView() {
        this.mSetTopView.setContentInfo(WwUtil.getString(ResourceIds11.set_top));
        this.isSetTop = GroupSettingEngine.getInstance().isStickied();
        this.mSetTopView.setAccessoryChecked(this.isSetTop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil2.showToast(ResourceIds11.network_unavailable, 2);
                    return;
                }
                // Requests the opposite of the current check. The callback then sets the switch
                // from the returned conversation even after an error, so the switch shows the
                // stored state rather than the tap.
                GroupSettingEngine.getInstance().setTop(!GroupSettingActivity.getSetTopView(GroupSettingActivity.this).isChecked(),
                        new ISetConversationTopCallback() {
                    @Override
                    public void onResult(int errorCode, Conversation conversation) {
                        if (errorCode != 0) {
                            Log.e(TAG, "set top error code " + errorCode);
                            if (!NetworkUtil.isNetworkConnected()) {
                                ToastUtil2.showToast(ResourceIds11.network_unavailable, 1);
                            }
                        }
                        boolean isStickied = conversation.getInfo().isStickied;
                        GroupSettingActivity.getSetTopView(GroupSettingActivity.this).setChecked(isStickied);
                    }
                });
            }
        });
        this.mNoDisturbView.setContentInfo(WwUtil.getString(ResourceIds11.no_disturb));
        this.isNoDistrub = GroupSettingEngine.getInstance().isShielded();
        this.mNoDisturbView.setAccessoryChecked(this.isNoDistrub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil2.showToast(ResourceIds11.network_unavailable, 2);
                    return;
                }
                // The mute switch follows the returned inactive flag. When muting is off the
                // countdown text is cleared at once, without waiting for a timer tick.
                GroupSettingEngine.getInstance().setShield(!GroupSettingActivity.getNoDisturbView(GroupSettingActivity.this).isChecked(),
                        new ISetShieldCallback() {
                    @Override
                    public void onResult(int errorCode, Conversation conversation) {
                        if (errorCode != 0) {
                            Log.e(TAG, "conv active err " + errorCode);
                            if (!NetworkUtil.isNetworkConnected()) {
                                ToastUtil2.showToast(ResourceIds11.network_unavailable, 1);
                            }
                        }
                        boolean isInactive = conversation.getIsInactive();
                        GroupSettingActivity.getNoDisturbView(GroupSettingActivity.this).setChecked(isInactive);
                        if (!isInactive) {
                            GroupSettingActivity.getNoDisturbView(GroupSettingActivity.this).setRightText("");
                        }
                    }
                });
            }
        });
        if (shouldShowThirdPartEncrypt()) {
            this.mThirdPartEncryptItemView.setContentInfo(WwUtil.getString(ResourceIds11.third_part_encrypt));
            this.mThirdPartEncryptItemView.setArrowVisible(true);
            this.mThirdPartEncryptItemView.setVisibility(View.VISIBLE);
            this.mThirdPartEncryptItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupSettingActivity.openThirdPartEncryptFromItem(GroupSettingActivity.this);
                }
            });
        } else {
            this.mThirdPartEncryptItemView.setVisibility(View.GONE);
        }
        this.mGroupNameView.setContentInfo(WwUtil.getString(ResourceIds11.group_name));
        initGroupNameRightText();
        if (isGroupCalendarEnabled()) {
            this.mGroupCalendarItem.setVisibility(View.VISIBLE);
            this.mGroupCalendarItem.setContentInfo(WwUtil.getString(ResourceIds11.group_calendar));
            this.mGroupCalendarItem.setOnClickListener(this.mItemViewClickListener);
            this.mGroupCalendarItem.setArrowVisible(true);
        } else {
            this.mGroupCalendarItem.setVisibility(View.GONE);
        }
        // Out-contact and folded conversations never get the call row here, even though the click
        // path in mItemViewClickListener handles the out-contact case.
        if (canShowVoipCall() && !ConversationEngine.getInstance().isOutContactConversation(this.mConversationId)
                && !ConversationEngine.getInstance().isItemFolded(this.mConversationId)) {
            this.mVoipCallItem.setContentInfo(WwUtil.getString(ResourceIds11.group_voip));
            this.mVoipCallItem.setOnClickListener(this.mItemViewClickListener);
            this.mVoipCallItem.setArrowVisible(true);
            this.mVoipCallItem.setVisibility(View.VISIBLE);
        } else {
            this.mVoipCallItem.setVisibility(View.GONE);
        }
        this.mGroupMailItem.setContentInfo(WwUtil.getString(ResourceIds11.group_mail));
        this.mGroupMailItem.setOnClickListener(this.mItemViewClickListener);
        this.mGroupMailItem.setArrowVisible(true);
        // Mail needs a group conversation of a type other than 4, a valid conversation, and mail
        // support on the item.
        if (ConversationEngine.getInstance().isGroupConversation(this.mConversationId)
                && GroupSettingEngine.getInstance().getConversationType() != 4 && !isConvUnavailable()
                && isGroupMailSupported()) {
            this.mGroupMailItem.setVisibility(View.VISIBLE);
        } else {
            this.mGroupMailItem.setVisibility(View.GONE);
        }
        this.mSearchChatItem.setOnClickListener(this.mItemViewClickListener);
        initSearchChatList();
        // Types 0 and 4 hide exit, mail, call and calendar together, overriding what was set
        // above.
        if (GroupSettingEngine.getInstance().getConversationType() != 4
                && GroupSettingEngine.getInstance().getConversationType() != 0) {
            this.mExitText.setVisibility(View.VISIBLE);
        } else {
            this.mExitText.setVisibility(View.GONE);
            this.mGroupMailItem.setVisibility(View.GONE);
            this.mVoipCallItem.setVisibility(View.GONE);
            this.mGroupCalendarItem.setVisibility(View.GONE);
        }
        this.mExitText.setOnClickListener(this.mItemViewClickListener);
        // Disabled when canExitConv is false. updateView re-evaluates this after membership
        // changes.
        this.mExitText.setEnabled(canExitConv());
        this.mConversationBgSetting.setContentInfo(getString(ResourceIds11.chat_background));
        this.mConversationBgSetting.setOnClickListener(this.mItemViewClickListener);
        this.mConversationBgSetting.setArrowVisible(true);
        this.mConversationBgSetting.setVisibility(View.VISIBLE);
        // App conversations hide these rows last among the direct settings, so nothing above can
        // leave them visible.
        if (this.mConvTypeApp) {
            this.mGroupNameView.setVisibility(View.GONE);
            this.mGroupCalendarItem.setVisibility(View.GONE);
            this.mVoipCallItem.setVisibility(View.GONE);
            this.mGroupMailItem.setVisibility(View.GONE);
            this.mSearchChatItem.setVisibility(View.GONE);
            this.mExitText.setVisibility(View.GONE);
        }
        this.mClearAllMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupSettingActivity.showClearAllMessageDialog(GroupSettingActivity.this);
            }
        });
        // The complaint row is shown only when chat complaints are enabled and the conversation is
        // an internal group or internal personal chat. Otherwise it keeps the layout's visibility.
        if (WwUtil.chatComplaint
                && (this.mGroupSettingEngine.isInternalGroup() || this.mGroupSettingEngine.isInternalPersonalChat())) {
            this.mComplaint.setOnClickListener(view -> onComplaintClicked(view));
            this.mComplaint.setArrowVisible(true);
            ViewUtil.show(this.mComplaint);
        }
        refreshThirdPartEncryptItem();
        refreshAddMemberFromWx();
        refreshGroupNameView();
        refreshGroupManagerItem();
        hideRestrictedConvItems();
        hideSpecialConvItems();
        initSaveGroupConvView();
        initRobotItem();
        refreshNicknameItem();
        refreshRobotItem();
        refreshWelcomeMessageItem();
        getNickNameItemView(true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For conversations that are not out-contact, a closed nickname feature shows a
                // dialog instead. Admins get the admin wording, and other users get wording that
                // names the owner. Out-contact conversations always go straight to the editor.
                if (!ConversationEngine.getInstance().isOutContactConversation(GroupSettingActivity.this.mConversationId)) {
                    ConversationItem conversationItem = GroupSettingActivity.this.mConverItem;
                    if (conversationItem != null && !conversationItem.isNicknameOpen()) {
                        String message = MessageManager.getInstance().isGroupAdmin()
                                ? WwUtil.getString(ResourceIds11.nickname_closed_admin)
                                : WwUtil.getStringFormat(GroupSettingEngine.getInstance().isWechatConversation()
                                        ? ResourceIds11.nickname_closed_wechat : ResourceIds11.nickname_closed,
                                GroupSettingEngine.getInstance().getOwnerName());
                        BaseDialogUtil.showMessageDialog(GroupSettingActivity.this, null, message,
                                WwUtil.getString(ResourceIds11.btn_got_it), null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        return;
                    }
                }
                GroupSettingActivity.openNickNameEdit(GroupSettingActivity.this);
            }
        });
        // Hidden on versions without that support and in non-group conversations.
        if (!VersionCheck.isVersion1350Supported()
                || !ConversationEngine.getInstance().isGroupConversation(this.mConversationId)) {
            ViewUtil.applyVisibility(getNickNameItemView(true), View.GONE);
        }
        // A visible nickname row takes over the divider, so the notice divider is hidden to avoid
        // a double line.
        if (ViewUtil.isVisible(getNickNameItemView(true))) {
            ViewUtil.hide(this.mGroupNotificationDivider);
            getNickNameItemView(true).setTopDividerType(1);
        }
        initAntiSpamItem();
        initRoomTemplateItem();
        initQrCodeItem();
        refreshQrCodeItem();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is attached here and null is returned, because setContentView has already set
        // the content.
        setContentView(ResourceIds6.activity_group_setting);
        return null;
    }

    public final void initTopView() {
        this.mTopBarView.setButton(1, DrawableRes2.ic_back, 0);
        // Group conversations of type 1 show the member count in the title, for example 12 members
        // giving the formatted title with "12", and other types show the chat settings title.
        this.mTopBarView.setButton(2, 0, GroupSettingEngine.getInstance().getConversationType() == 1
                ? String.format(WwUtil.getString(ResourceIds11.group_setting_title_format), "" + this.mGroupMemberNumber)
                : WwUtil.getString(ResourceIds11.chat_setting_title));
        this.mTopBarView.setButton(8, 0, 0);
        refreshTopBarButtons();
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        initScrollListener();
        initTopView();
        initMemberLayout();
        initItemView();
        initExitText();
        refreshExitTip();
        refreshShieldTimer();
        initAppItem();
    }

    /**
     * Does nothing without a conversation item or API user. The app detail request runs
     * asynchronously, and its failure is only logged.
     */
    public final void initAppData() {
        ConversationItem conversationItem = this.mConverItem;
        if (conversationItem == null) {
            return;
        }
        User user = conversationItem.getFirstApiUser();
        this.mAppUser = user;
        if (user != null) {
            OpenApiEngine.getOneCorpAppDetailByAppId(user.getRemoteId(), new WSNewCorpAppDetailCallback() {
                @Override
                public void onResult(int errorCode, WwOpenapi.WSNewCorpAppDetail appDetail) {
                    if (errorCode != 0) {
                        WwLog.log(4, TAG, "initAppData errorCode:" + errorCode + ", appId:"
                                + GroupSettingActivity.getAppUser(GroupSettingActivity.this).getRemoteId());
                    } else {
                        GroupSettingActivity.setAppDetail(GroupSettingActivity.this, appDetail);
                    }
                }
            });
        }
    }

    /**
     * For each selected user with a non-blank display name, the business mail is used first, then
     * the email, then the personal mail. Users with no address are skipped entirely, so names and
     * mails stay index-aligned. For example, users A (business mail), B (none) and C (personal
     * mail) give names [A, C]. Mail opens only when at least one name remains.
     */
    public final void sendMailToSelected(Intent data) {
        if (data == null) {
            return;
        }
        IContactItem[] resultItems = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
        List<String> names = new ArrayList<>();
        List<String> mails = new ArrayList<>();
        for (IContactItem contact : resultItems) {
            if (contact.getUser() != null) {
                UserInfo info = UserInfo.getUserInfo2(contact.getUser(), null);
                String bizEmail = info.bizMail;
                String email = info.email;
                if (StringUtils3.isBlankString(email)) {
                    email = info.personalMail;
                }
                if (!StringUtils3.isBlankString(info.getDisplayNameDefault(false))) {
                    if (!StringUtils3.isBlankString(bizEmail)) {
                        mails.add(bizEmail);
                    } else {
                        if (StringUtils3.isBlankString(email)) {
                            continue;
                        }
                        mails.add(email);
                    }
                    names.add(info.getDisplayNameDefault(false));
                }
            }
        }
        if (names.size() > 0) {
            MailManager.getInstance().sendMail(this, null, null, names, mails, null, null);
        }
    }

    /**
     * The row appears only when initAppData found an API user. The name is shown at once and the
     * icon is added later by refreshAppItemIcon.
     */
    public final void initAppItem() {
        if (this.mAppUser != null) {
            this.mAppItem.setVisibility(View.VISIBLE);
            this.mAppItem.setContentInfo(WwUtil.getString(ResourceIds11.group_app));
            this.mAppItem.setArrowVisible(true);
            this.mAppItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupSettingActivity.openAppDetailFromItem(GroupSettingActivity.this);
                }
            });
            this.mAppItem.setRightTextColorToDefault();
            this.mAppItem.setStrongText(true);
            this.mAppItem.setButtonTwoMaxWidth(WwUtil.dpToPx(200.0F));
            refreshAppItemIcon(this.mAppUser.getDisplayName(), this.mAppUser.getHeadUrl());
        } else {
            this.mAppItem.setVisibility(View.GONE);
        }
    }

    /**
     * The engine checks rename rights and shows the given no-auth text on failure. The editor
     * opens with request 2 and an empty name when the stored name is the placeholder.
     */
    public void openGroupNameEdit() {
        if (GroupSettingEngine.getInstance().checkModifyGroupNameAuth(this,
                GroupSettingEngine.getInstance().isWechatConversation()
                        ? ResourceIds11.modify_name_no_auth_wechat : ResourceIds11.modify_name_no_auth)) {
            Intent intent = new Intent(this, GroupNameEditActivity.class);
            intent.putExtra("popupAnimation", true);
            intent.putExtra("extra_key_group_name", GroupSettingEngine.getInstance().isNameEmpty() ? "" : this.mGroupName);
            startActivityForResult(intent, 2);
        }
    }

    /**
     * The same text view is either the whole-staff toggle, labelled for the opposite of the
     * current state, or the exit button.
     */
    public final void initExitText() {
        if (isConvAdminOfEnterprise()) {
            int messageId = ConversationEngine.getInstance().isWholeStaffConvEnabled(this.mConversationId)
                    ? ResourceIds11.close_whole_staff_conv : ResourceIds11.open_whole_staff_conv;
            this.mExitText.setText(WwUtil.getString(messageId));
        } else {
            this.mExitText.setText(WwUtil.getString(ResourceIds11.exit_group));
        }
    }

    public final void handleMultiPstnCall(Intent data) {
        // Opens multi-line phone calls with the selected contacts only when that feature is
        // enabled.
        if (PopupPstnManager.getInstance().isMultiPstnEnabled() && data != null) {
            IContactItem[] resultItems = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
            PopupPstnManager.getInstance().openMultiPstnCallActivity(this, resultItems, 1,
                    new UserSceneType(this.mConversationId));
        }
    }

    public void initMemberLineColumn() {
        // Wide screens get 3 and 6, and others 4 and 5, as passed to setLineAndColumn.
        if (isWideScreen()) {
            this.mMemberView.setLineAndColumn(3, 6);
        } else {
            this.mMemberView.setLineAndColumn(4, 5);
        }
    }

    /**
     * External and interconnect rooms report a count. The robot list opens when the hook allows it
     * or at least one robot exists, and otherwise the guide screen opens for this conversation.
     */
    public final void showRobotListOrGuide() {
        if (isExternalOrInterconnect()) {
            SS.reportCount(SS.EmCountReportItem.EXTERNAL_BOT_LIST, 1);
        }
        List<User> users = GroupSettingEngine.getInstance().getGroupRobots();
        Intent intent = GroupRobotListActivity.newIntent(this, this.mConversationId);
        if (hasRobotListIntent(intent)) {
            startActivity(intent);
        } else if (users.size() > 0) {
            startActivity(intent);
        } else {
            GroupRobotGuideActivity.Param param = new GroupRobotGuideActivity.Param();
            param.conversationId = this.mConversationId;
            GroupRobotGuideActivity.launch(this, param);
        }
    }

    /**
     * Add and remove permissions are taken once here, so later permission changes affect the grid
     * only through updateView paths that re-run them.
     */
    public void initMemberLayout() {
        if (!isMemberLayoutVisible()) {
            this.mMemberInfoLayout.setVisibility(View.GONE);
            return;
        }
        this.mMemberView.setCanAddMem(canAddMember());
        this.mMemberView.setCanSubMem(canRemoveMember());
        if (this.mConverItem != null) {
            this.mMemberView.setCreatorId(this.mConverItem.getCreatorId());
        }
        this.mMemberView.setConversationId(this.mConversationId);
        initMemberLineColumn();
        this.mMemberView.setOnAddClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                GroupSettingActivity.checkAndStartAddMember(GroupSettingActivity.this);
                return null;
            }
        });
        this.mMemberView.setOnAllMemberClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Type 0 is a single chat and opens the one user's contact detail. Type 1 opens
                // the member list with request 5, which closes this screen on result 1. Other
                // types do nothing.
                int type = GroupSettingEngine.getInstance().getConversationType();
                if (type != 0) {
                    if (type == 1) {
                        SuperActivity activity = GroupSettingActivity.this;
                        activity.startActivityForResult(GroupMemberActivity.createIntent(activity,
                                GroupSettingEngine.getInstance().getConversationId(), 0), 5);
                    }
                } else {
                    User user = GroupSettingActivity.this.mMemberView.getSingleUser();
                    ContactNavigator.getInstance().startByFriendType_ContactDetailActivity(GroupSettingActivity.this,
                            user, 102, -1, false, new UserSceneType(GroupSettingActivity.this.mConversationId));
                }
                return null;
            }
        });
        this.mMemberView.setOnSubClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The remove selector opens with request 116 only for users with manager
                // authority, and the engine shows the no-auth text otherwise. Cross-deploy members
                // are not filtered out of the selection.
                if (GroupSettingEngine.getInstance().checkManagerAuthByRes(GroupSettingActivity.this,
                        ResourceIds11.remove_member_no_auth)) {
                    Intent intent = ContactSelectRouter.getInstance().obtainIntentGroupSettingRemove(
                            GroupSettingActivity.this, GroupSettingEngine.getInstance().getConversationId(), 20);
                    intent.setClass(GroupSettingActivity.this,
                            ContactNavigator.getInstance().getClassGroupMemberRemoveActivity());
                    intent.putExtra("select_extra_key_filter_cross_deploy_data", false);
                    GroupSettingActivity.this.startActivityForResult(intent, 116);
                }
                return null;
            }
        });
        this.mMemberView.setOnMemClick(new Function1<User, Unit>() {
            @Override
            public Unit invoke(User user) {
                if (user == null) {
                    return null;
                }
                GroupSettingActivity.this.openMemberContactDetail(user);
                return null;
            }
        });
        refreshMemberView();
    }

    /**
     * Lets the name wrap to two lines with an end ellipsis and a 6 dp gap, then shows the stored
     * name.
     */
    public final void initGroupNameRightText() {
        CommonItemView commonItemView = this.mGroupNameView;
        if (commonItemView == null) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) commonItemView.getRightTextExWarp().getLayoutParams()).leftMargin =
                WwUtil.dpToPx(6.0F);
        this.mGroupNameView.setRightTextEllipsize(TextUtils.TruncateAt.END);
        this.mGroupNameView.setRightTextExWarpAutoToLeft();
        this.mGroupNameView.setRightTextSingleLine(false);
        this.mGroupNameView.getRightTextView().setMaxLines(2);
        refreshGroupNameRightText();
    }

    /**
     * Stops for missing data, an interrupting call state, an empty selection or a conversation
     * missing from the cache. Any exception during the call setup is only logged.
     */
    public final void handleGroupVoipContacts(Intent data) {
        if (data == null) {
            Log.w(TAG, "onGroupVoipContactSelect null");
            return;
        }
        if (VoipManager.getInstance().shouldExceptionInterruptOutCall(this)) {
            return;
        }
        try {
            IContactItem[] resultItems = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
            if (resultItems == null || resultItems.length == 0) {
                return;
            }
            ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(this.mConversationId);
            if (conversationItem == null) {
                return;
            }
            List<Long> vids = new ArrayList<>();
            for (int i = 0; i != resultItems.length; i++) {
                vids.add(Long.valueOf(resultItems[i].getUser().getRemoteId()));
                BaseUser.isWeixinXidUser(resultItems[i].getUser().getRemoteId());
            }
            long conversationID = conversationItem.getRemoteId();
            Logger3.logInfo(TAG, "onGroupVoipContactSelect videoTalk: ", conversationID, Boolean.FALSE, " vids: ",
                    vids, "isMulti:", Boolean.TRUE);
            SS.reportCount(SS.EmCountReportItem.VOIP_QH_OUT, 1);
            int type;
            // Type 5 is used when the meeting person limit applies to the selected count and the
            // conversation is a meeting conversation, and type 1 otherwise. For example, 3
            // selected people in a non-meeting conversation use type 1.
            if (!VoipManager.getInstance().isConvTencentMeetingPersonLimitEnable(vids.size())
                    || !VoipMeetingJumpRouter.getInstance().isConvTencentMeeting(this.mConversationId)) {
                type = 1;
            } else {
                type = 5;
            }
            // Nothing starts unless the lock for that type is acquired. For the plain out-call
            // path the net-dialog flag is set only around the call.
            if (VoipManager.getInstance().acquireLocked(type)) {
                VoipManager.getInstance().setNetDialogNotified(true);
                if (type == 5) {
                    VoipManager.getInstance().immediatelyStartMeetAppoint(false, this, vids, null, 1, this.mConversationId);
                } else {
                    VoipManager.getInstance().outCall(this, conversationID,
                            VoipManager.getInstance().genInviteType(true, false, VoipUtil_EmRemoteCtrl.NO), true, vids);
                    VoipManager.getInstance().setNetDialogNotified(false);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "onGroupVoipContactSelect err: ", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // A non-null result renames through the engine. The row then shows the name from the
            // returned conversation even after a non-token error. A refresh is scheduled in 500 ms
            // whether or not data came back.
            case 2:
                if (data != null) {
                    String groupName = data.getStringExtra("name");
                    GroupSettingEngine.getInstance().modifyConversationName(groupName, new IModifyConversationNameCallback() {
                        @Override
                        public void onResult(int errorCode, Conversation conversation, String warningText) {
                            if (errorCode == 10506) {
                                AccountProvider.getInstance()
                                        .showTokenVerifyDialog_TokenVerifyJumper(GroupSettingActivity.this);
                                return;
                            }
                            if (errorCode != 0) {
                                WwLog.log(6, TAG, "modify name err " + errorCode);
                                if (!NetworkUtil.isNetworkConnected()) {
                                    ToastUtil2.showToast(ResourceIds11.network_unavailable, 1);
                                } else {
                                    ToastUtil2.showToast(ResourceIds11.modify_name_failed, 1);
                                }
                            }
                            GroupSettingActivity.setGroupName(GroupSettingActivity.this, conversation.getInfo().name);
                            GroupSettingActivity activity = GroupSettingActivity.this;
                            activity.setGroupNameText(GroupSettingActivity.getGroupName(activity));
                        }
                    });
                }
                scheduleRefreshData(500);
                break;
            case 3:
                sendMailToSelected(data);
                break;
            // Any result other than 0, which is RESULT_CANCELED, goes on to the multi phone call.
            case 4:
                if (resultCode != 0) {
                    handleMultiPstnCall(data);
                }
                break;
            case 5:
                if (resultCode == 1) {
                    finish();
                }
                break;
            // -1 is RESULT_OK. The returned notice text replaces the description.
            case 7:
                if (resultCode == -1) {
                    refreshNotificationDesc(data.getStringExtra("extra_key_group_notification"));
                }
                break;
            case 8:
                if (resultCode == 1) {
                    finish();
                }
                break;
            case 9:
                if (resultCode != 0) {
                    handleGroupVoipContacts(data);
                }
                break;
            case 10:
                if (resultCode == -1) {
                    refreshNicknameItem();
                }
                break;
            // Request 100 comes from the add-member selector. Local rooms first send the apply
            // message for members who need chat permission. An empty selection stops here unless
            // some member has chat permission pending.
            case 100:
                if (data != null) {
                    ConversationItem conversationItem = ConversationEngine.getInstance()
                            .findItemByRemoteId(this.mConversationId);
                    if (conversationItem != null && conversationItem.isLocalRoom() && !conversationItem.isDisbanded()) {
                        ChatPermissionChecker.getInstance().sendLocalRoomApplyMessage(data,
                                conversationItem.getConversation());
                    }
                    final IContactItem[] contacts = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
                    if (WwUtil.isArrayEmpty(contacts) && !ContactSelectRouter.getInstance().isHasChatPermissionMember()) {
                        return;
                    }
                    // Local rooms reject cross-deploy users, and cross-deploy rooms reject
                    // SaaS-only users. The first such contact shows a toast and aborts the whole
                    // add.
                    if (conversationItem != null && conversationItem.isLocalRoom()) {
                        for (IContactItem contact : contacts) {
                            if (contact.getUser() != null && contact.getUser().isCrossDeployUser()) {
                                ToastUtil2.showTextToast("\u8de8\u90e8\u7f72\u5916\u8054\u9694\u79bb\u5c4f\u853d\uff0c\u540e\u7eed\u5b8c\u5584\uff0cby devteam");
                                return;
                            }
                        }
                    } else if (conversationItem != null && conversationItem.isCrossDeployRoom()) {
                        for (IContactItem contact : contacts) {
                            if (contact.getUser() != null && contact.getUser().isOnlySaasUser()) {
                                ToastUtil2.showTextToast("\u8de8\u90e8\u7f72\u5916\u8054\u9694\u79bb\u5c4f\u853d\uff0c\u540e\u7eed\u5b8c\u5584\uff0cby devteam");
                                return;
                            }
                        }
                    }
                    final ArrayList<User> selectedUsers = new ArrayList<>();
                    for (IContactItem contact : contacts) {
                        if (contact != null && contact.getUser() != null) {
                            selectedUsers.add(contact.getUser());
                        }
                    }
                    Log.w(TAG, "onActivityResult type:" + GroupSettingEngine.getInstance().getConversationType()
                            + ",size:" + selectedUsers.size());
                    long convId = GroupSettingEngine.getInstance().getConversationId();
                    // Users that need invite confirmation, or that include cross-deploy users, go
                    // to the confirm path in inviteMembers. The others are added directly after an
                    // optional result hand-off and the engine's block check.
                    if (!GroupSettingEngine.needInviteConfirm(convId, selectedUsers)
                            && !GroupSettingEngine.hasCrossDeployUser(convId, selectedUsers)) {
                        if (WwUtil.sConfig.shouldHandleSelectResult()) {
                            GroupSettingEngine.getInstance().handleIntentResult(data);
                        }
                        if (GroupSettingEngine.getInstance().isItemsBlocked(this, contacts)) {
                            return;
                        }
                        if (!GroupSettingEngine.needInviteConfirm(this.mConversationId, selectedUsers)
                                && !GroupSettingEngine.hasCrossDeployUser(this.mConversationId, selectedUsers)) {
                            showProgress(getString(ResourceIds11.adding_members));
                            // The engine is given two callbacks of different shapes, and both
                            // handle success the same way. They refresh the conversation from the
                            // server when a profile exists, update its image, and schedule the
                            // member-limit toast with the pre-add count.
                            GroupSettingEngine.getInstance().addMembersWithCallback(selectedUsers,
                                    GroupSettingEngine.getShareMessageData(), new ICommonConversationOperateCallback() {
                                @Override
                                public void onResult(int errorCode, Conversation conversation, String warningText) {
                                    GroupSettingActivity.this.dismissProgress();
                                    WwLog.logWithLevel(4, TAG, "add member err ", errorCode, warningText);
                                    if (errorCode != 0) {
                                        if (!NetworkUtil.isNetworkConnected()) {
                                            ToastUtil2.showToast(ResourceIds11.network_unavailable, 1);
                                        } else {
                                            ConversationEngine.handleConversationErrorWithoutCallback(
                                                    GroupSettingActivity.this, errorCode, warningText, Boolean.FALSE,
                                                    selectedUsers, conversation, contacts);
                                        }
                                    } else {
                                        KTConversationEngine.updateConversationImage(conversation, null);
                                        if (AccountProvider.getInstance().isProfileExist()) {
                                            Application.getInstance().GetProfileManager().GetCurrentProfile()
                                                    .getServiceManager().GetConversationService()
                                                    .UpdateConversationsFromSvr(conversation,
                                                            new ICoversationOperateCallback() {
                                                @Override
                                                public void onResult(int errorCode, Conversation conversation) {
                                                    Log.d(TAG, "errorCode :" + errorCode);
                                                }
                                            });
                                        }
                                        GroupSettingActivity activity = GroupSettingActivity.this;
                                        GroupSettingActivity.scheduleMemberCountRefresh(activity,
                                                GroupSettingActivity.getGroupMemberNumber(activity));
                                    }
                                }
                            }, new ConversationService.IConversationAddMemberOperateCallback() {
                                @Override
                                public void onResult(int errorCode, Conversation conversation, String warningText,
                                        RoomTipProto.MultiRoomTipsList roomTipsList, User[] changedOwners) {
                                    GroupSettingActivity.this.dismissProgress();
                                    WwLog.logWithLevel(4, TAG, "add member err ", errorCode, warningText);
                                    if (errorCode != 0) {
                                        if (!NetworkUtil.isNetworkConnected()) {
                                            ToastUtil2.showToast(ResourceIds11.network_unavailable, 1);
                                        } else {
                                            ConversationEngine.handleConversationErrorWithoutCallback(
                                                    GroupSettingActivity.this, errorCode, warningText, Boolean.FALSE,
                                                    selectedUsers, conversation, contacts, roomTipsList);
                                        }
                                    } else {
                                        if (AccountProvider.getInstance().isProfileExist()) {
                                            Application.getInstance().GetProfileManager().GetCurrentProfile()
                                                    .getServiceManager().GetConversationService()
                                                    .UpdateConversationsFromSvr(conversation,
                                                            new ICoversationOperateCallback() {
                                                @Override
                                                public void onResult(int errorCode, Conversation conversation) {
                                                    Log.d(TAG, "errorCode :" + errorCode);
                                                }
                                            });
                                        }
                                        KTConversationEngine.updateConversationImage(conversation, null);
                                        GroupSettingActivity activity = GroupSettingActivity.this;
                                        GroupSettingActivity.scheduleMemberCountRefresh(activity,
                                                GroupSettingActivity.getGroupMemberNumber(activity));
                                    }
                                }
                            });
                        }
                    } else {
                        // The progress set here is dismissed in inviteMembers' callback.
                        showProgress(getString(ResourceIds11.adding_members));
                        inviteMembers(selectedUsers);
                    }
                }
                break;
            // Request 116 comes from the remove selector. Offline removal stops before touching
            // the engine and also skips super.
            case 116:
                if (data != null) {
                    if (!NetworkUtil.isNetworkConnected()) {
                        ToastUtil2.showToast(ResourceIds11.remove_member_network_error, 2);
                        return;
                    }
                    IContactItem[] resultItems = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
                    if (resultItems != null) {
                        ArrayList<User> users = new ArrayList<>();
                        for (IContactItem item : resultItems) {
                            users.add(item.getUser());
                        }
                        this.mSubMemberCount = users.size();
                        GroupSettingEngine.getInstance().removeMembers(users, this.removeMembersCallback);
                    }
                }
                break;
            // Result 2 from the admin transfer screen means exit now. Any other result is passed
            // to super and returns at once.
            case 10000:
                if (resultCode != 2) {
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                } else {
                    exitConversation();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering after super ensures the event center only sees a created activity.
        super.onCreate(savedInstanceState);
        WwUtil.getEventCenter().register(this, this.TOPICS);
    }

    /**
     * Unregisters with the same topic array and resets the shared engine state. Both timers are
     * cancelled so no tick posts to the handler after destroy.
     */
    @Override
    public void onDestroy() {
        WwUtil.getEventCenter().unregister(this.TOPICS, this);
        GroupSettingEngine.getInstance().resetState();
        Timer timer = this.mMinuteShieldTimer;
        if (timer != null) {
            timer.cancel();
            this.mMinuteShieldTimer = null;
        }
        Timer timer2 = this.mSecondsShieldTimer;
        if (timer2 != null) {
            timer2.cancel();
            this.mSecondsShieldTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Reloads the engine on resume and resyncs the mute switch. Timers start only if none are
     * running, which avoids a second timer pair. Any exception is logged and the rest of the
     * refresh is skipped.
     */
    public final void onRefresh() {
        try {
            GroupSettingEngine.getInstance().loadConversation(this.mConversationId);
            this.mNoDisturbView.setChecked(GroupSettingEngine.getInstance().isShielded());
            if (this.mMinuteShieldTimer == null && this.mSecondsShieldTimer == null) {
                refreshShieldTimer();
            }
            refreshNoDisturbTime();
            refreshThirdPartEncryptItem();
        } catch (Exception e) {
            WwLog.logThrowable(5, TAG, "onRefresh err: ", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    public void onTPFEvent(String topic, int event, int arg1, int arg2, Object info) {
        // Event codes on the conversation topic: 102 refreshes the grid or schedules a reload, 105
        // schedules a close and reloads, 104 and 116 reload, and 256 behaves like 102 and then
        // calls onMemberListUpdated.
        if (TextUtils.equals(topic, "event_topic_conversation_updata")) {
            ToastUtil2.showDebugToast("member update " + event, 1);
            switch (event) {
                case 102:
                    // A whole-staff conversation that has lost its corp flag closes the screen.
                    if (ConversationEngine.getInstance().isWholeStaffConversation(this.mConversationId)
                            && !ConversationEngine.getInstance().hasCorpConversationFlag()) {
                        doBackClicked();
                        return;
                    }
                    if (info instanceof Conversation) {
                        Conversation conversation = (Conversation) info;
                        // Events for other conversations are ignored. An event without a
                        // Conversation payload, or with null info, is still handled.
                        if (conversation.getInfo() != null && conversation.getInfo().remoteId != this.mConversationId) {
                            return;
                        }
                    }
                    if (this.mSortedMemberList != null && this.mSortedMemberList.size() > 0) {
                        this.mMemberView.updateMembers(this.mSortedMemberList);
                        refreshMemberView();
                    } else {
                        scheduleRefreshData(500);
                    }
                    return;
                case 105:
                    scheduleFinish();
                    // fall through: the member list is reloaded as well
                case 104:
                case 116:
                    // Clearing the cache forces loadSortedMemberList to rebuild in the scheduled
                    // updateView.
                    this.mSortedMemberList.clear();
                    scheduleRefreshData(500);
                    return;
                case 256:
                    if (this.mSortedMemberList != null && this.mSortedMemberList.size() > 0) {
                        this.mMemberView.updateMembers(this.mSortedMemberList);
                        refreshMemberView();
                    } else {
                        scheduleRefreshData(500);
                    }
                    onMemberListUpdated();
                    return;
                default:
                    return;
            }
        } else if (topic.equals("topic_set_conv_bg_success")) {
            finish();
        } else if (topic.equals("CRM_ROOM_UPDATE") && event == 4) {
            refreshWelcomeMessageItem();
        }
    }

    public void onTopBarViewButtonClicked(View v, int buttonId) {
        // Button 1 goes back. Button 8 opens the QR screen after manager authority and send
        // permission pass. Other buttons do nothing.
        if (buttonId != 1) {
            if (buttonId == 8 && GroupSettingEngine.getInstance().checkManagerAuthForConv(this)) {
                ConversationEngine.checkSendPermission(new ISendMessagePermissionCallback() {
                    @Override
                    public void onResult(int errorCode, String warningText) {
                        if (errorCode == 0) {
                            GroupQrCodeAvtivity.launchForConversation(GroupSettingActivity.this.mConversationId);
                        } else {
                            ConversationEngine.showDefaultTip(GroupSettingActivity.this, null);
                        }
                    }
                });
            }
        } else {
            doBackClicked();
        }
    }

    /**
     * Both the row and its right text open the QR flow. The divider depends on the notice layout's
     * visibility at this moment. Any failure leaves the row partly set up without an error.
     */
    public final void initQrCodeItem() {
        try {
            getQrCodeItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.group_qr_code));
            getQrCodeItemView(true).setRightTextDrawable(DrawableRes2.ic_qr_code, false);
            getQrCodeItemView(true).setRightIconType(1);
            getQrCodeItemView(true).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupSettingActivity.this.onQrCodeItemClicked();
                }
            });
            getQrCodeItemView(true).getRightTextView().setOnClickListener(view -> onQrCodeRightTextClicked(view));
            getQrCodeItemView(true).setStrongText(false);
            getQrCodeItemView(true).setDividers(true, !ViewUtil.isVisible(this.mGroupNotificationLayout));
        } catch (Throwable th) {
        }
    }

    /**
     * Only external rooms get a label, arrow and click handler, and other rooms are hidden.
     * refreshRobotItem later decides visibility for external rooms.
     */
    public void initRobotItem() {
        if (AppConfig.isFeatureHidden()) {
            ViewUtil.setVisible(this.mRobotItemView, false);
            return;
        }
        ConversationItem conver = ConversationEngine.getInstance().findItemByRemoteId(this.mConversationId);
        if (conver != null && conver.isExternalRoom()) {
            this.mRobotItemView.setArrowVisible(true);
            SpannableStringBuilder message = ViewUtil.createTextWithIconOptional(WwUtil.getString(ResourceIds11.group_robot),
                    DrawableRes2.ic_robot_tag, false);
            this.mRobotItemView.setContentInfo(message);
            this.mRobotItemView.setOnClickListener(this.mItemViewClickListener);
            return;
        }
        this.mRobotItemView.setVisibility(View.GONE);
    }

    /**
     * Exchanges for an st key, then opens a web page whose address carries the key as hex plus the
     * vid, corp id, app version and platform. Nothing opens when no keys are returned.
     */
    public final void openThirdPartEncryptWebView() {
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLoginService()
                .ExchangeSt(new IExchangeStCallback() {
            @Override
            public void onResult(int errorCode, WwLoginKeys.LoginKeys sKeys, Common.UserInfo user) {
                Log.d(TAG, "onJumpThirdPartEncryptWebView ExchangeSt:" + errorCode);
                if (sKeys != null) {
                    String url = WwUtil.appendCommonParams("http://wwopen.example/wwopen/info/3rd_encrypt?&st="
                            + StringUtils3.bytesToHex(sKeys.st) + ",&vid=" + AccountProvider.getInstance().getVid()
                            + "&corpid=" + AccountProvider.getInstance().getCorpId() + "&version="
                            + WwUtil.getAppVersion() + "&platform=android");
                    Log.d(TAG, "onJumpThirdPartEncryptWebView");
                    WebNavigator.getInstance().startWebActivityForCommon_JsWebActivity(GroupSettingActivity.this,
                            WwUtil.getString(ResourceIds11.third_part_encrypt_title), url);
                }
            }
        });
    }

    public void initRoomTemplateItem() {
        // No arrow is shown. The click goes to onRoomTemplateClicked.
        this.mRoomTemplateItemView.setContentInfo(WwUtil.getString(ResourceIds11.room_template));
        this.mRoomTemplateItemView.setArrowVisible(false);
        this.mRoomTemplateItemView.setOnClickListener(view -> onRoomTemplateClicked(view));
    }

    public final void openAppDetail() {
        // Uses mAppDetail, which is null until the request in initAppData has succeeded.
        OpenApiEngine.openAppDetail(this, this.mAppDetail, this.mConversationId);
    }

    /**
     * API 23 and later get the scroll view's own listener with full coordinates. Older versions
     * use the tree observer, report only scrollY, and skip the position 0.
     */
    public void initScrollListener() {
        if (Build.VERSION.SDK_INT >= 23) {
            this.mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    GroupSettingActivity.this.onSettingScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
                }
            });
        } else {
            this.mScrollView.getViewTreeObserver().addOnScrollChangedListener(
                    new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    int scrollY = GroupSettingActivity.this.mScrollView.getScrollY();
                    if (scrollY != 0) {
                        GroupSettingActivity.this.onSettingScrollChanged(null, 0, scrollY, 0, 0);
                    }
                }
            });
        }
    }

    public final void openGroupMailSelect() {
        // Request 3 returns to sendMailToSelected.
        ContactSelectRouter.getInstance().openSelectForGroupMail(this, 3, this.mConversationId);
    }

    /**
     * Builds a horizontal row of search shortcuts for files, media and links. Orientation 0 is
     * LinearLayoutManager.HORIZONTAL. Each entry's Pair holds the search type, and an inner Pair
     * of icon and title.
     */
    public final void initSearchChatList() {
        AbstractItemList adapter = new AbstractItemList();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(0);
        this.mSearchChatList.setLayoutManager(llm);
        this.mSearchChatList.setAdapter(adapter);
        ArrayList<ListItem3<?>> dataList = new ArrayList<>();
        // each entry: search type -> (icon, title)
        List<android.util.Pair<Integer, android.util.Pair<Integer, Integer>>> pairs =
                new ArrayList<android.util.Pair<Integer, android.util.Pair<Integer, Integer>>>() {
            {
                SearchFragment.Companion companion = SearchFragment.Companion;
                add(new android.util.Pair<>(Integer.valueOf(companion.getTypeFile()),
                        new android.util.Pair<>(Integer.valueOf(DrawableRes2.ic_search_file),
                                Integer.valueOf(ResourceIds11.search_files))));
                add(new android.util.Pair<>(Integer.valueOf(companion.getTypeMedia()),
                        new android.util.Pair<>(Integer.valueOf(DrawableRes2.ic_search_media),
                                Integer.valueOf(ResourceIds11.search_media))));
                add(new android.util.Pair<>(Integer.valueOf(companion.getTypeLink()),
                        new android.util.Pair<>(Integer.valueOf(DrawableRes2.ic_search_link),
                                Integer.valueOf(ResourceIds11.search_links))));
            }
        };
        // Splits the screen width minus 24 dp evenly. For example, a 1080 px screen at density 3
        // gives (1080 - 72) / 3 = 336 px per item.
        int itemWidth = (WwUtil.getScreenWidth() - WwUtil.dpToPx(24.0F)) / pairs.size();
        for (android.util.Pair pair : pairs) {
            dataList.add(new ListItem3(pair) {
                @Override
                public void bindViewHolder(ItemViewHolder2 holder, ListItem3 bindItem, ListItem3 prevItem,
                        ListItem3 nextItem) {
                    TextView itemNameView = (TextView) holder.itemView.findViewById(ViewIds4.search_item_name);
                    ImageView itemImageView = (ImageView) holder.itemView.findViewById(ViewIds4.search_item_icon);
                    View clickView = holder.itemView.findViewById(ViewIds4.search_item_click_area);
                    android.util.Pair itemPair = (android.util.Pair) data;
                    itemNameView.setText(((Integer) ((android.util.Pair) itemPair.second).second).intValue());
                    itemImageView.setImageResource((Integer) ((android.util.Pair) itemPair.second).first);
                    clickView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int type = (Integer) itemPair.first;
                            SearchFragment.Companion companion = SearchFragment.Companion;
                            // Media opens the category screen directly. The other types report
                            // their statistic and open classified search with the type. The
                            // mini-program and group-tool checks apply only to types that this
                            // list does not include.
                            if (type == companion.getTypeMedia()) {
                                SS.reportEvent(79505685, "click_pics_n_videos", 1);
                                SearchCatagoryFragment.Companion categoryCompanion = SearchCatagoryFragment.Companion;
                                GroupSettingActivity activity = GroupSettingActivity.this;
                                categoryCompanion.openWithConversation(activity, activity.mConversationId);
                                return;
                            }
                            if (((Integer) itemPair.first).intValue() == companion.getTypeMiniProgram()) {
                                SS.reportEvent(79505685, "click_mini_programs", 1);
                            }
                            if (((Integer) itemPair.first).intValue() == companion.getTypeGroupTool()) {
                                SS.reportEvent(79505685, "click_group_tools", 1);
                            }
                            if (((Integer) itemPair.first).intValue() == companion.getTypeLink()) {
                                SS.reportEvent(79505685, "click_links", 1);
                            }
                            if (((Integer) itemPair.first).intValue() == companion.getTypeFile()) {
                                SS.reportEvent(79505685, "click_files", 1);
                            }
                            ClassifiedSearchActivity.Param param = new ClassifiedSearchActivity.Param();
                            param.setConvId(GroupSettingActivity.this.mConversationId);
                            boolean z = false;
                            if (GroupSettingEngine.getInstance().getConversationType() == 1) {
                                z = true;
                            }
                            param.setGroup(z);
                            param.setType((Integer) itemPair.first);
                            Activity activity = GroupSettingActivity.this;
                            activity.startActivity(ClassifiedSearchActivity.Companion.createIntent(activity, param));
                        }
                    });
                    // Sets the computed width on each bind, because the inflated item keeps its
                    // layout width otherwise.
                    ViewGroup.MarginLayoutParams layoutParams =
                            (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    layoutParams.width = itemWidth;
                    holder.itemView.setLayoutParams(layoutParams);
                }

                @Override
                public ItemViewHolder2 createViewHolder(ViewGroup group, int itemType) {
                    View view = LayoutInflater.from(group.getContext())
                            .inflate(ResourceIds6.item_search_chat_type, group, false);
                    return new ItemViewHolder2(view, itemType);
                }
            });
        }
        adapter.bindData(dataList);
        adapter.notifyDataSetChanged();
    }

    public final void openNickNameEditPageParam() {
        // The editor gets the current nickname and returns with request 10, which refreshes the
        // row on RESULT_OK.
        GroupNickNameEditActivity.Param param = new GroupNickNameEditActivity.Param();
        param.mConversationID = new ConversationID(this.mConversationId);
        param.setNickName(getNickNameText());
        GroupNickNameEditActivity.startForResult(this, 10, createNickNameIntent(param));
    }

    public boolean canManageMembers() {
        // Sub-admins count as managers for member removal.
        return MessageManager.getInstance().isGroupAdmin() || GroupSettingEngine.getInstance().isSubAdminConversation();
    }

    public void openMemberContactDetail(User user) {
        ContactNavigator.getInstance().startByFriendType_ContactDetailActivity(this, user, 102, -1, false,
                new UserSceneType(this.mConversationId));
    }

    /**
     * Runs after a delay, so it returns if the activity has been destroyed by then. It reloads the
     * engine, the count and the cached list, then re-applies the title and every refresh that
     * depends on membership or permissions.
     */
    public void updateView() {
        if (isDestroyed()) {
            return;
        }
        GroupSettingEngine.getInstance().loadConversation(this.mConversationId);
        this.mGroupMemberNumber = GroupSettingEngine.getInstance().getMemberCount();
        loadSortedMemberList();
        this.mGroupName = getGroupNameForDisplay();
        refreshGroupNameRightText();
        this.mMemberView.updateMembers(this.mSortedMemberList);
        refreshMemberView();
        this.mTopBarView.setButton(2, 0, GroupSettingEngine.getInstance().getConversationType() == 1
                ? String.format(WwUtil.getString(ResourceIds11.group_setting_title_format), "" + this.mGroupMemberNumber)
                : WwUtil.getString(ResourceIds11.chat_setting_title));
        this.mTopBarView.setButton(8, 0, 0);
        this.mExitText.setEnabled(canExitConv());
        refreshAddMemberFromWx();
        refreshGroupNameView();
        refreshGroupManagerItem();
        refreshWelcomeMessageItem();
        refreshNicknameItem();
        refreshTopBarButtons();
        refreshRobotItem();
        refreshQrCodeItem();
    }

    public final boolean isInternalOnlyConv() {
        if (this.mConverItem == null) {
            return false;
        }
        return this.mConverItem.isInternalOnly();
    }

    /**
     * Stops with a tip when the conversation is unavailable. It acquires the call lock for type 5
     * or 1 before opening the selector with request 9, and handleGroupVoipContacts acquires it
     * again when the result comes back.
     */
    public final void startVoipCall() {
        if (!ConversationEngine.isConversationAvailable(this, this.mConversationId,
                WwUtil.getString(ResourceIds11.conv_unavailable_tip))) {
            return;
        }
        boolean isTencentMeetingConv = VoipMeetingJumpRouter.getInstance().isConvTencentMeeting(this.mConversationId);
        VoipManager.getInstance().acquireLocked(isTencentMeetingConv ? 5 : 1);
        ContactSelectRouter.getInstance().openSelectForGroupVoip(this, 9, this.mConversationId, false, false,
                isTencentMeetingConv);
    }

    /**
     * True for an enterprise admin or rule owner who is not also a group admin. The
     * welcome-message click uses it to show the no-permission dialog.
     */
    public final boolean isEnterpriseAdminOrRuleOwner() {
        boolean isAdmin = EnterpriseMgrProvider.getInstance().isCurrentEnterpriseAdmin();
        boolean isOwner = CustomerServiceManager.getCustomerService().isSelfRuleGroupOwner();
        return (isAdmin || isOwner) && !MessageManager.getInstance().isGroupAdmin();
    }

    /**
     * Builds a plain summary of one welcome message item. Rich text joins its chunks, links,
     * images and files map to fixed labels, and anything else gives an empty string.
     */
    public final String buildMessageSummary(IMsgItem msg) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (MessageManager.getInstance().isInstanceOfRichTxtMessageItem(msg)) {
            if (msg.getMessageEntity() instanceof WwRichmessageBase.RichMessage) {
                WwRichmessageBase.RichMessage richMessage = MessageManager.getInstance()
                        .normalizeMessage((WwRichmessageBase.RichMessage) msg.getMessageEntity());
                int i = 0;
                while (true) {
                    WwRichmessageBase.Message[] messageArr = richMessage.messages;
                    if (i >= messageArr.length) {
                        return builder.toString();
                    }
                    WwRichmessageBase.Message chunk = messageArr[i];
                    int contentType = chunk.contentType;
                    // Chunk types 0 and 3 add their text, type 5 adds the parsed at-message, and
                    // type 11 adds the nickname placeholder. Other chunk types add nothing.
                    if (contentType == 0 || contentType == 3) {
                        builder.append(MessageManager.getInstance().parseAsTextMessageForMessageContent(chunk));
                    } else if (contentType == 5) {
                        WwRichmessage.AtMessage atMessage;
                        try {
                            // A parse failure passes a null at-message to parseAtMessage.
                            atMessage = WwRichmessage.AtMessage.parseFrom(chunk.data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            atMessage = null;
                        }
                        builder.append(MessageManager.getInstance().parseAtMessage(atMessage, null));
                    } else if (contentType == 11) {
                        builder.append(getAtPlaceholderText());
                    }
                    i++;
                }
            }
        } else {
            if (MessageManager.getInstance().isInstanceOfLinkMessageItem(msg)) {
                LinkMessageProto.LinkMessage link = SafeCastKt.safeCast(msg.getMessageEntity(),
                        LinkMessageProto.LinkMessage.class);
                if (link == null) {
                    return "";
                }
                if (MessageManager.getInstance().isWeiXinAppMsg(link)) {
                    return WwUtil.getString(ResourceIds11.summary_weixin_app);
                }
                return WwUtil.getString(ResourceIds11.summary_link);
            }
            if (MessageManager.getInstance().isInstanceOfImageItem(msg)) {
                return WwUtil.getString(ResourceIds11.summary_image);
            }
            // Content types 20 and 221 both give the file label.
            if (msg.getContentType() == 20 || msg.getContentType() == 221) {
                return WwUtil.getString(ResourceIds11.summary_file);
            }
            if (msg.getContentType() == 20) {
                return WwUtil.getString(ResourceIds11.summary_video);
            }
        }
        return "";
    }

    public final boolean isExternalConv() {
        if (this.mConverItem == null) {
            return false;
        }
        return this.mConverItem.isExternal();
    }

    /**
     * The name is shown at once. A non-blank icon address posts an ImageLoadTask on mHandler after
     * 500 ms.
     */
    public final void refreshAppItemIcon(CharSequence appName, String iconUrl) {
        this.mAppItem.setRightText(appName);
        WwLog.debug(TAG, "iconUrl-->: " + iconUrl);
        if (!StringUtils3.isBlankString(iconUrl)) {
            this.mHandler.postDelayed(new ImageLoadTask(this, iconUrl, appName), 500L);
        }
    }

    public final boolean isExternalOrInterconnect() {
        if (this.mConverItem == null) {
            return false;
        }
        return this.mConverItem.isExternalRoom() || this.mConverItem.isInterconnectRoom();
    }

    public final void refreshAddMemberFromWx() {
        // Sets up and shows the add-from-wx row only when canAddMemberFromWx agrees, and hides it
        // otherwise.
        if (canAddMemberFromWx()) {
            this.mGroupAddMemberFromWx.setBlackTitleWithIcon(WwUtil.getString(ResourceIds11.add_member_from_wx),
                    DrawableRes2.ic_add_from_wx);
            this.mGroupAddMemberFromWx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupSettingActivity.onAddFromWxClicked(GroupSettingActivity.this);
                }
            });
            this.mGroupAddMemberFromWx.setVisibility(View.VISIBLE);
        } else {
            this.mGroupAddMemberFromWx.setVisibility(View.GONE);
        }
    }

    /**
     * Overridable hook. Returning false keeps the welcome row hidden in refreshWelcomeMessageItem.
     */
    public boolean shouldShowWelcomeMsg() {
        return false;
    }

    public final boolean shouldShowThirdPartEncrypt() {
        return false;
    }

    /**
     * Overridable hook. Returning true lets the robot row show in external groups with no robots
     * yet.
     */
    public boolean shouldShowRobotWithMembers() {
        return false;
    }

    /**
     * Overridable hook that canAddMember checks first.
     */
    public boolean isAddMemberEntryEnabled() {
        return true;
    }

    public void refreshTopBarButtons() {
    }

    /**
     * Overridable hook. Returning true makes showRobotListOrGuide open the list even when there
     * are no robots.
     */
    public boolean hasRobotListIntent(Intent intent) {
        return false;
    }

    public final void onMemberListUpdated() {
    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }

    public void onSettingScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }

    @Override
    public void onTPFEvent(ItemHolder holder) {
        TpfEventHandler2.$default$onTPFEvent(this, holder);
    }

    public void onWelcomeMessageClicked() {
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void updateData() {
    }

    public boolean isOptionDisabled() {
        return false;
    }
}
