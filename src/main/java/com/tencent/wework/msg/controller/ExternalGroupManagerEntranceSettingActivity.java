/*
 * Shows the settings screen for an external customer group opened from group management, with a
 * header holding the group name and QR code, a member grid, and rows for the notice, welcome
 * message, group manager, anti-spam, auto-reply and robots. createIntent packs a conversation id,
 * an optional ticket and raw service-room bytes. initData unpacks them, loads shared state into
 * the GroupSettingEngine singleton and the cached ConversationItem, and registers for the event
 * topics. Event callbacks and activity results clear the member cache and queue a debounced
 * updateView through mHandler. onDestroy unregisters, drops pending messages and resets the
 * engine.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.wecomponent.ServiceLocator;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.customerservice.api.ICustomerService;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwCrmRoom;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.views.GroupMemberInfoView;
import com.tencent.wework.setting.views.CommonItemTextView;
import com.tencent.wework.statistics.StatisticsReporter;
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.callback.IModifyConversationNameCallback;
import com.tencent.weworklocal.foundation.callback.IRemoveMembersCallback;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.logic.OpenApiService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import unnamed.CustomerServiceProvider;
import unnamed.ThemeColors;
import unnamed.ColorRes3;
import unnamed.BaseDialogUtil;
import unnamed.DimenRes2;
import unnamed.UserItem;
import unnamed.DrawableRes2;
import unnamed.ContactSelectRouter;
import unnamed.ViewIds4;
import unnamed.GroupRobotAssistant;
import unnamed.ResourceIds6;
import unnamed.UserManagerProvider;
import unnamed.DateUtil2;
import unnamed.ViewUtil;
import unnamed.BaseStringUtil;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.EventBus;
import unnamed.ActivityResultCallback;
import unnamed.SelectResultCallback;
import unnamed.ContactNavigator;
import unnamed.EnterpriseMgrProvider;
import unnamed.GroupSettingEngine;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.SafeCastKt;
import unnamed.AccountProvider;
import unnamed.BuildFlags;
import unnamed.Pair3;

// 外部群管理
public class ExternalGroupManagerEntranceSettingActivity extends SuperActivity implements TopBarView.OnButtonClickListener {
    /**
     * Boolean extra that createIntent always sets to true.
     */
    public static final String EXTRA_KEY_CONV_IS_EXTER_EX_MANAGER = "extra_key_conv_is_exter_ex_manager";
    /**
     * String extra holding the ticket; initData copies it into mTicketForQRCode, which is
     * forwarded to the QR, rename, notice and group manager screens.
     */
    public static final String EXTRA_KEY_CONV_IS_EXTER_EX_TICKET_FOR_QRCODE = "extra_key_conv_is_exter_ex_ticket_for_qrcode";
    /**
     * Long extra holding the item's getLocalId() from createIntent; initData reads it into
     * mConversationId and falls back to 0 when it is absent.
     */
    public static final String EXTRA_KEY_CONVERSATION = "extra_key_conversation";
    public static final String EXTRA_KEY_CONV_TYPE_APP = "extra_key_conv_type_app";
    /**
     * Raw bytes of a WwCrmRoom.ServiceRoomData; initData parses them and a CRM_ROOM_UPDATE event
     * with msgCode 1 uses the result to fetch the room again.
     */
    public static final String EXTRA_KEY_FROM_GROUP_MANAGER_SERVICE_ROOM_DATA = "extra_key_from_group_manager_service_room_data";

    /**
     * Request code for the contact picker opened by openGroupAddMemberSelect; onActivityResult
     * either adds the picked users here or creates a new group from them.
     */
    public static final int REQUEST_CODE_ADD_MEMBER = 100;
    /**
     * Request code for the welcome message confirm screen; onActivityResult takes no action when
     * it returns.
     */
    public static final int GRP_WELCOME_MESSAGE_ADD_REQ_CODE = 11;

    /**
     * Request code for GroupNameEditActivity; the returned "name" extra is submitted through
     * modifyGroupName3, and a refresh is queued even when no data comes back.
     */
    public static final int REQ_CODE_MODIFY_GROUP_NAME = 2;
    /**
     * Request code for ExternalGroupManagerActivity; a result code of 1 finishes this screen as
     * well.
     */
    public static final int REQ_CODE_ENTER_GROUP_MANAGEMENT = 8;
    /**
     * Request code for the notice editor; on RESULT_OK the returned text replaces the notice row's
     * description.
     */
    public static final int REQ_CODE_MODIFY_NOTIFICATION = 7;
    /**
     * Request code for the nickname editor; on RESULT_OK the nickname row is filled again.
     */
    public static final int REQ_CODE_MODIFY_MY_NICKNAME = 10;
    /**
     * Request code for the enterprise auto-reply screen; on RESULT_OK refreshGroupRobotItem runs,
     * and it also updates the auto-reply row.
     */
    public static final int REQ_CODE_MODIFY_GRP_AUTO_REPLY = 12;

    public final String TAG = "ExternalGroupManagerEntranceSettingActivity";

    /**
     * Set in initData when the creator vid of mConverItem equals the current account vid; with no
     * item the creator side is taken as 0.
     */
    private boolean isCreator;

    /**
     * An empty ticket makes modifyGroupName3 use the plain rename call and a non-empty one the
     * ticket-based call; initData overwrites the empty default with whatever the intent carries.
     */
    private String mTicketForQRCode = "";
    /**
     * Stays null when the extra is missing or fails to parse; the CRM_ROOM_UPDATE handler then
     * skips the remote fetch and only reloads local data.
     */
    private WwCrmRoom.ServiceRoomData mServiceRoomData;

    /**
     * Key passed to nearly every ConversationEngine and GroupSettingEngine lookup in this class;
     * all rows read their state through it.
     */
    public long mConversationId;

    public ConstraintLayout mGrpWelcomeMessageItemView;
    private TextView mGrpWelcomeMessageSubTitle;
    private View mGrpWelcomeMessageState;

    public CommonItemTextView mReceiptReadStateInfo;
    // 回执消息
    public CommonItemView mReceiptReadStateItem;

    // 群成员数
    private int mGroupMemberNumber = 0;

    /**
     * Conversation type copied from GroupSettingEngine in initData; the permission checks below
     * read the engine's type directly instead.
     */
    private int mConversationType;
    public ConversationItem mConverItem;
    /**
     * Member cache shown in the grid. loadSortedMemberList only fills it when it is empty, so
     * event handlers clear it before queueing asyncRefreshData to force a reload.
     */
    public List<WwConversation.ConvMember> mSortedMemberList = new ArrayList<>();

    /**
     * Scroll offset that updateTopBarByScroll subtracts from the header height to decide whether
     * the top bar shows the title.
     */
    private int nowScrollY = 0;
    /**
     * setupTopBar pulls the scroll layout up by this many pixels and pads the header back down by
     * the same amount; updateTopBarByScroll uses it as the visibility threshold.
     */
    private int scrollPadding = WwUtil.getDimensionPixelSize(DimenRes2.scroll_padding);

    private String mGroupName;
    public ViewGroup mHeaderLayout;
    public ScrollView mScrollView;
    public LinearLayout mScrollLayout;
    public TopBarView mTopBarView;
    public GroupMemberInfoView mMemberView;
    private View mMemberInfoLayout;

    private CommonItemView mQrCodeItemView;

    public CommonItemView mGroupNameView; // 修改群名
    public CommonItemView mGroupMgrItemView; // 群管理
    public CommonItemView mAntiSpamItemView; // 防骚扰
    public CommonItemView mRoomTemplateItemView; // 群模板入口
    // 自动回复
    public CommonItemView mAutoReplyItemView;
    // 专属机器人
    public CommonItemView mGroupRobotItemView;
    // 群公告
    private TextView mGroupNotificationItemTitle;
    public TextView mGroupNOtificationDescTv;
    private TextView mGroupNotificationItemStat;
    public View mGroupNotificationLayout;
    public CommonItemView mSetTopView;
    public CommonItemView mNoDisturbView;
    public CommonItemView mSaveGroupConvView;

    public CommonItemView mGroupMailItem; // 群邮箱
    public CommonItemView mVoipCallItem; // 语音/视频通话
    public CommonItemView mNickNameItemView; // 我的群昵称
    private CommonItemView mSearchChatItem; // 查找聊天记录
    public CommonItemView mConversationBgSetting; // 设置聊天背景入口
    private CommonItemView mClearAllMessage; // 清空会话
    public CommonItemView mCustomerServiceEntryView; // 客服

    private CommonItemView mGroupAddMemberFromWx;

    public CommonItemView mRobotItemView;

    private View mEnterGrp;
    private View mEnterGrpContainer;
    private TextView mExitTipView;

    /**
     * Kept in a field so every removeMembers call receives the same callback, which forwards
     * results to onRemoveMemberResult.
     */
    private IRemoveMembersCallback removeMembersCallback =
            (errCode, conver, errMsg) -> onRemoveMemberResult(errCode, conver, errMsg);

    /**
     * Registered in initData and unregistered in onDestroy with the same array; onTPFEvent
     * branches on these strings.
     */
    private final String[] TOPICS = new String[]{
            "event_topic_conversation_updata",
            "topic_set_conv_bg_success",
            "event_topic_conversation_member_updata",
            "has_changed_remark",
            "CRM_ROOM_UPDATE",
    };

    /**
     * Handles a contact selection. Only items with a user are kept, users are split into WeChat
     * and other users, and when the engine says no new group is needed the kept items go to
     * interceptAddMember. Unlike the REQUEST_CODE_ADD_MEMBER path in onActivityResult, it never
     * calls addMembers itself.
     */
    private SelectResultCallback mAddMemberToConversationCallback = new SelectResultCallback() {
        @Override
        public void onSelectResult(Activity activity, boolean cancelled, IContactItem[] previousItems,
                IContactItem[] items) {
            Logger3.info(TAG, "mAddMemberToConversationCallback()->onSelectResult:", cancelled,
                    WwUtil.lengthOf(items));
            // A cancelled or empty selection leaves the group unchanged.
            if (!cancelled && WwUtil.lengthOf(items) > 0) {
                ArrayList<User> users = new ArrayList<>();
                ArrayList<User> wechatUsers = new ArrayList<>();
                List<IContactItem> selectedItems = new ArrayList<>();
                // Items whose getUser() is null are dropped from both user lists and from
                // selectedItems.
                for (IContactItem item : items) {
                    if (item.getUser() != null) {
                        if (item.getUser().hasWechatInfo()) {
                            wechatUsers.add(item.getUser());
                        } else {
                            users.add(item.getUser());
                        }
                        selectedItems.add(item);
                    }
                }
                Logger3.warn(TAG, "mAddMemberToConversationCallback ",
                        GroupSettingEngine.getInstance().getConversationType(), users.size(), WwUtil.sizeOf(wechatUsers));
                // Only the non-WeChat list is given to shouldCreateNewGroup, so WeChat picks never
                // affect that decision.
                if (!GroupSettingEngine.shouldCreateNewGroup(GroupSettingEngine.getInstance().conversation, users)) {
                    GroupSettingEngine.getInstance().interceptAddMember(ExternalGroupManagerEntranceSettingActivity.this,
                            selectedItems.toArray(new IContactItem[WwUtil.sizeOf(selectedItems)]));
                }
            }
        }
    };

    /**
     * Inflates the QR code row from its stub under header_container when none is cached or when
     * canRefresh is true. Every caller in this class passes true, so each call goes through
     * ViewUtil.inflateStub and returns whatever it yields for these ids.
     */
    public final CommonItemView getQrCodeItemView(boolean canRefresh) {
        if (mQrCodeItemView == null || canRefresh) {
            mQrCodeItemView = (CommonItemView) ViewUtil.inflateStub(findViewById(ViewIds4.header_container),
                    ViewIds4.qr_code_stub, ViewIds4.qr_code_item);
        }
        return mQrCodeItemView;
    }

    /**
     * Parses the welcomeMessage bytes from the conversation's extra data; any Throwable on the
     * way, including a null mConverItem or conversation, is logged and turns into null.
     */
    public final WwCustomer.WelcomMsgDataInfo parseWelcomeMsgInfo() {
        WwCustomer.WelcomMsgDataInfo resultWelcomeMsg = null;
        try {
            Conversation conversation = mConverItem.getConversation();
            resultWelcomeMsg = WwCustomer.WelcomMsgDataInfo.parseFrom(conversation.getConvExtra().welcomeMessage);
        } catch (Throwable throwable) {
            Logger3.warn(TAG, "getWelcomeMsg", throwable.getMessage());
        }

        return resultWelcomeMsg;
    }

    // 设置欢迎语数据，最多显示前两条
    public final CharSequence buildWelcomeMsgText() {

        // Previews at most the first two welcome items, appended with no separator; for items
        // [text "Hi", image] the result is "Hi" followed by the image_message string. It returns
        // "" when parsing fails or there are no items, and its only caller runs it after
        // isWelcomeMsgEmpty returned false.
        WwCustomer.WelcomMsgDataInfo welcomeMsgDataInfo = parseWelcomeMsgInfo();

        if (welcomeMsgDataInfo != null && welcomeMsgDataInfo.data != null && welcomeMsgDataInfo.data.items.length != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (welcomeMsgDataInfo.data.items[0] != null) {
                WwCustomer.WelcomeMsgDataV2 welcomeMsgDataV2 = welcomeMsgDataInfo.data.items[0];
                // Builds a temporary message item from the stored content type and bytes so
                // getRichMessageText can turn it into preview text.
                IMsgItem temp = MessageManager.getInstance().buildTemp(welcomeMsgDataV2.contentType, welcomeMsgDataV2.content);
                String text = getRichMessageText(temp);
                builder.append(text);
            }

            // The length check keeps a one-item list from reaching index 1; later items are never
            // shown.
            if (welcomeMsgDataInfo.data.items.length > 1 && welcomeMsgDataInfo.data.items[1] != null) {
                WwCustomer.WelcomeMsgDataV2 welcomeMsgDataV2 = welcomeMsgDataInfo.data.items[1];
                IMsgItem temp = MessageManager.getInstance().buildTemp(welcomeMsgDataV2.contentType, welcomeMsgDataV2.content);
                String text = getRichMessageText(temp);
                builder.append(text);
            }

            return builder;
        }

        return "";
    }

    /**
     * Builds the launch intent. A null context falls back to WwUtil.appContext. When
     * getOrCreateItem returns null, the conversation extra is left out and initData reads 0 as the
     * id.
     */
    public static Intent createIntent(Context context,
                                      Class<? extends ExternalGroupManagerEntranceSettingActivity> cls,
                                      Conversation conver, String ticket, byte[] rawServiceRoomData) {
        if (context == null) {
            context = WwUtil.appContext;
        }

        Intent intent = new Intent(context, cls);

        ConversationItem item = ConversationEngine.getInstance().getOrCreateItem(conver);
        intent.setClass(context, cls);
        intent.putExtra(EXTRA_KEY_CONV_IS_EXTER_EX_MANAGER, true);
        if (item != null) {
            intent.putExtra(EXTRA_KEY_CONVERSATION, item.getLocalId());
        }
        intent.putExtra(EXTRA_KEY_CONV_IS_EXTER_EX_TICKET_FOR_QRCODE, ticket);
        intent.putExtra(EXTRA_KEY_FROM_GROUP_MANAGER_SERVICE_ROOM_DATA, rawServiceRoomData);
        // FLAG_ACTIVITY_CLEAR_TOP means that if an instance of cls is already in the task, the
        // activities above it are cleared and it receives the intent instead of a new instance
        // being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fetches the conversation by a ConversationID built from the remote id, then opens its
     * message list through the static starter. finish() runs right away without waiting for the
     * fetch, so the callback fires after this screen is already finishing. An error or a null
     * conversation just leaves the user returned to the previous screen.
     */
    public void enterGroup() {
        if (mConverItem != null) {
            ConversationEngine.getInstance().fetchConversationByKey(new ConversationID(1, 0L, mConverItem.getRemoteId()),
                    (errCode, conversation) -> {
                        if (errCode == 0 && conversation != null) {
                            MessageListActivity.startMessageList(conversation.getInfo().id, 0L, 0L, true);
                        }
                    });
        }
        finish();
    }

    /**
     * Registers for events first so that updates arriving during loading are not lost, then reads
     * the intent and loads conversation data before computing the creator flag. The local
     * isCreator hides the field until it is copied at the end. super.initData runs last, after all
     * fields are set.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        WwUtil.getEventCenter().register(this, TOPICS);
        mConversationType = GroupSettingEngine.getInstance().getConversationType();

        boolean isCreator = false;

        Intent intent = getIntent();
        if (intent != null) {
            mConversationId = getIntent().getLongExtra(EXTRA_KEY_CONVERSATION, 0L);
            // Must run before the creator check below, because it assigns mConverItem.
            loadConversationData();
            mTicketForQRCode = getIntent().getStringExtra(EXTRA_KEY_CONV_IS_EXTER_EX_TICKET_FOR_QRCODE);
            try {
                // A missing or malformed byte extra is only logged; mServiceRoomData stays null.
                mServiceRoomData = WwCrmRoom.ServiceRoomData.parseFrom(
                        getIntent().getByteArrayExtra(EXTRA_KEY_FROM_GROUP_MANAGER_SERVICE_ROOM_DATA));
            } catch (Throwable e) {
                Logger3.warn(TAG, "rawServiceRoomData parse err", e.getMessage());
            }
        }

        // Dereferences mMemberView, which only bindView assigns, so this relies on bindView having
        // run before this point.
        setMemberViewSortedList();

        long currentAccountVid = AccountProvider.getInstance().getCurrentVid();
        long creatorVid = mConverItem != null ? mConverItem.getCreatorId() : 0L;
        if (creatorVid == currentAccountVid) {
            isCreator = true;
        }

        this.isCreator = isCreator;
        super.initData(context, attrs);
    }

    /**
     * Unregisters with the same TOPICS array, removes every queued handler message so no delayed
     * updateView, finish or toast runs after destruction, and resets the shared GroupSettingEngine
     * state so the next screen does not see this conversation.
     */
    @Override
    public void onDestroy() {
        WwUtil.getEventCenter().unregister(TOPICS, this);
        mHandler.removeCallbacksAndMessages(null);
        GroupSettingEngine.getInstance().resetState();
        super.onDestroy();
    }

    /**
     * Sets the content view directly and returns null, so the base class receives no view from
     * this method.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(ResourceIds6.layout_entrance_setting);
        return null;
    }

    /**
     * Looks up every row once. The header comes from a stub whose layout is given by
     * getHeaderLayoutId, and the group name row comes from findGroupNameView; subclasses can
     * override both. The init and update methods dereference these fields without null checks.
     */
    @Override
    public void bindView() {
        this.mScrollView = findViewById(ViewIds4.scroll_view);
        this.mScrollLayout = findViewById(ViewIds4.scroll_layout);

        this.mTopBarView = findViewById(ViewIds4.top_bar);
        mHeaderLayout = (ViewGroup) ViewUtil.inflateStubWithLayout(findViewById(ViewIds4.header_container),
                ViewIds4.header_stub, ViewIds4.header_layout, getHeaderLayoutId());

        mMemberView = findViewById(ViewIds4.member_info_view);

        mGroupAddMemberFromWx = findViewById(ViewIds4.add_member_from_wx_item);

        mGroupNameView = findGroupNameView();

        mGroupMgrItemView = findViewById(ViewIds4.group_manager_item);
        mAntiSpamItemView = findViewById(ViewIds4.anti_spam_item);
        mRoomTemplateItemView = findViewById(ViewIds4.room_template_item);

        mAutoReplyItemView = findViewById(ViewIds4.auto_reply_item);
        mGroupRobotItemView = findViewById(ViewIds4.group_robot_item);

        mGroupNotificationItemTitle = findViewById(ViewIds4.group_notification_title);
        mGroupNotificationItemStat = findViewById(ViewIds4.group_notification_state);
        this.mGroupNOtificationDescTv = findViewById(ViewIds4.group_notification_desc);
        mGroupNotificationLayout = findViewById(ViewIds4.group_notification_layout);
        mSetTopView = findViewById(ViewIds4.set_top_item);
        mNoDisturbView = findViewById(ViewIds4.no_disturb_item);
        mSaveGroupConvView = findViewById(ViewIds4.save_group_item);
        mGroupMailItem = findViewById(ViewIds4.group_mail_item);
        mVoipCallItem = findViewById(ViewIds4.voip_call_item);
        mSearchChatItem = findViewById(ViewIds4.search_chat_item);
        mConversationBgSetting = findViewById(ViewIds4.conversation_bg_item);
        mClearAllMessage = findViewById(ViewIds4.clear_message_item); // 清空聊天记录
        mRobotItemView = findViewById(ViewIds4.robot_item);

        // 进入群
        mEnterGrpContainer = findViewById(ViewIds4.enter_group_container);
        // The container is what gets hidden; the button only receives the click listener.
        mEnterGrp = findViewById(ViewIds4.enter_group_button);

        // 群欢迎语
        mGrpWelcomeMessageItemView = findViewById(ViewIds4.welcome_message_item);
        mGrpWelcomeMessageSubTitle = findViewById(ViewIds4.welcome_message_subtitle);
        mGrpWelcomeMessageState = findViewById(ViewIds4.welcome_message_state);
        ImageView grpWelcomeStateIcon = findViewById(ViewIds4.welcome_message_state_icon);
        // Tints the welcome-state icon with the theme color when the view is bound, not in a
        // layout resource.
        grpWelcomeStateIcon.setImageDrawable(WwUtil.getTintedDrawable(DrawableRes2.welcome_state_icon,
                WwUtil.getContextColor(this, ThemeColors.welcome_state_tint)));

        this.mCustomerServiceEntryView = findViewById(ViewIds4.customer_service_entry);

        mMemberInfoLayout = findViewById(ViewIds4.member_info_layout);
    }

    /**
     * Asks ConversationEngine whether mConversationId is active. Renaming, the enter-group entry,
     * adding members and the nickname row all depend on it.
     */
    public final boolean isConversationExist() {
        return ConversationEngine.getInstance().isConversationActive(mConversationId);
    }

    /**
     * This and the other mConverItem checks below return false when no item is loaded;
     * isConversationInvalid is the exception and treats a missing item as invalid.
     */
    public final boolean isPendingConversation() {
        return mConverItem != null && mConverItem.isPending();
    }

    public final boolean isConversationFrozen() {
        return mConverItem != null && mConverItem.isFrozen();
    }

    public final boolean isSyncDisabled() {
        return mConverItem != null && mConverItem.isSyncDisabled();
    }

    public final boolean isBigGroupFlag() {
        return mConverItem != null && mConverItem.isBigGroup();
    }

    /**
     * Adding members needs an active conversation that is neither pending nor read-only; with a
     * null item only the active check can fail.
     */
    public final boolean canAddMember() {
        return !isPendingConversation()
                && !isConversationReadOnly()
                && isConversationExist();
    }

    public final boolean isConversationReadOnly() {
        return mConverItem != null && mConverItem.isReadOnly();
    }

    public boolean isConversationInvalid() {
        return mConverItem == null || mConverItem.isInvalid();
    }

    /**
     * The member grid is hidden for conversation type 4, for a conversation ConversationEngine
     * reports as opened, and for frozen, invalid or missing items.
     */
    public final boolean canShowMemberInfo() {
        return GroupSettingEngine.getInstance().getConversationType() != 4
                && !ConversationEngine.getInstance().isConversationOpened(mConversationId)
                && !isConversationFrozen() && !isConversationInvalid();
    }

    /**
     * Removing members also needs group-admin or owner rights and conversation type 1; for example
     * an admin on a type 4 conversation can add but cannot remove.
     */
    public final boolean canRemoveMember() {
        return canAddMember() && isGroupAdminOrCorpAdmin() && GroupSettingEngine.getInstance().getConversationType() == 1;
    }

    public boolean isGroupAdminOrCorpAdmin() {
        return MessageManager.getInstance().isGroupAdmin()
                || GroupSettingEngine.getInstance().isLoginUserOwner();
    }

    /**
     * Decides from the item found by remote id. An invalid item is never manageable. If external
     * admin is enabled, a group admin or the owner is allowed; otherwise only a group admin is.
     * Anyone not allowed there, including a lookup that finds nothing, falls through to
     * isManagerEnabled.
     */
    public static boolean isGroupManageableById(long conversationId) {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
        if (item != null) {
            if (item.isInvalid()) {
                return false;
            } else if (item.isExternalAdminEnabled()) {
                if (MessageManager.getInstance().isGroupAdmin() || GroupSettingEngine.getInstance().isLoginUserOwner()) {
                    return true;
                }
            } else if (MessageManager.getInstance().isGroupAdmin()) {
                return true;
            }
        }

        return GroupSettingEngine.getInstance().isManagerEnabled();
    }

    /**
     * Overridable entry that onNotificationClicked uses; here it forwards to isGroupManageable2,
     * which initGroupMgrItem calls directly.
     */
    public boolean isGroupManageable() {
        return isGroupManageable2();
    }

    public boolean isGroupManageable2() {
        return isGroupManageableById(mConversationId);
    }

    /**
     * Picks the education-industry description when the current corp is in that industry, then
     * lets updateAntiSpamState decide visibility and bind the rule text.
     */
    public void initAntiSpamItem() {
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            mAntiSpamItemView.setContentInfo(WwUtil.getString(ResourceIds11.anti_spam_desc_education));
        } else {
            mAntiSpamItemView.setContentInfo(WwUtil.getString(ResourceIds11.anti_spam_desc));
        }
        mAntiSpamItemView.setArrowVisible(true);
        mAntiSpamItemView.setOnClickListener(v -> onAntiSpamClicked(v));

        updateAntiSpamState();
    }

    /**
     * Treats every missing layer (failed parse, no data, no items) and a zero-length item array as
     * empty, so callers can rely on a non-empty items array when it returns false.
     */
    public final boolean isWelcomeMsgEmpty() {
        WwCustomer.WelcomMsgDataInfo welcomeMsgInfo = parseWelcomeMsgInfo();
        if (welcomeMsgInfo == null) {
            return true;
        }
        if (welcomeMsgInfo.data == null) {
            return true;
        }
        if (welcomeMsgInfo.data.items == null) {
            return true;
        }
        return welcomeMsgInfo.data.items.length <= 0;
    }

    /**
     * Runs from initView, updateView and the CRM_ROOM_UPDATE msgCode 4 event; each run replaces
     * the click listener. When the entry is not meant to be shown, the row is only hidden and its
     * old listener stays.
     */
    public void initWelcomeMsgItem() {
        if (isWelcomeMsgEntranceShown()) {
            mGrpWelcomeMessageItemView.setVisibility(View.VISIBLE);
            boolean isWelMsgEmpty = isWelcomeMsgEmpty();
            if (isWelMsgEmpty) {
                mGrpWelcomeMessageState.setVisibility(View.VISIBLE);
                mGrpWelcomeMessageSubTitle.setVisibility(View.GONE);
            } else {
                mGrpWelcomeMessageState.setVisibility(View.GONE);
                mGrpWelcomeMessageSubTitle.setVisibility(View.VISIBLE);
                mGrpWelcomeMessageSubTitle.setText(buildWelcomeMsgText());
            }
            // 企业管理员或规则负责人（非群管理员）点击时只提示无权限
            mGrpWelcomeMessageItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Enterprise admins and rule owners who are not group admins only see a dialog
                    // naming the group, built from the creator id and conversation id.
                    if (isAdminOrRuleOwnerOf(ExternalGroupManagerEntranceSettingActivity.this)) {
                        String title = WwUtil.formatString(ResourceIds11.welcome_msg_forbidden,
                                ConversationEngine.getInstance().getConversationTitle(mConverItem.getCreatorId(),
                                        mConversationId));
                        BaseDialogUtil.showMessageDialog(ExternalGroupManagerEntranceSettingActivity.this,
                                null, title,
                                WwUtil.getString(ResourceIds11.dialog_ok), null,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        return;
                    }
                    // The editor receives request code 11 and a freshly parsed copy of the current
                    // welcome data; a null conversation makes the click do nothing.
                    if (mConverItem.getConversation() != null) {
                        ICustomerService service = CustomerServiceProvider.getCustomerService();
                        service.startEnterpriseGrpWelcomeMsgConfirmActivity(
                                ExternalGroupManagerEntranceSettingActivity.this,
                                GRP_WELCOME_MESSAGE_ADD_REQ_CODE,
                                mConverItem.getId(),
                                getWelcomeMsgInfoOf(ExternalGroupManagerEntranceSettingActivity.this));
                    }
                }
            });
        } else {
            mGrpWelcomeMessageItemView.setVisibility(View.GONE);
        }
    }

    /**
     * Picks a grid of 2 rows by 6 columns on wide screens and 2 by 5 otherwise, as decided by
     * isWideScreen.
     */
    public final void updateMemberLayout() {
        if (isWideScreen()) {
            mMemberView.setLineAndColumn(2, 6);
        } else {
            mMemberView.setLineAndColumn(2, 5);
        }
    }

    /**
     * Hides the whole member block when canShowMemberInfo fails. Otherwise it sets the add and
     * remove flags and the creator and conversation ids before wiring the four callbacks, then
     * updateMemberTips pushes the cached list and count into the view.
     */
    public void initMemberView() {
        if (!canShowMemberInfo()) {
            mMemberInfoLayout.setVisibility(View.GONE);
            return;
        }
        mMemberView.setCanAddMem(canAddMember());
        mMemberView.setCanSubMem(canRemoveMember());
        ConversationItem mConverItem = this.mConverItem;
        if (mConverItem != null) {
            mMemberView.setCreatorId(mConverItem.getCreatorId());
        }
        mMemberView.setConversationId(mConversationId);
        updateMemberLayout();

        mMemberView.setOnAddClick(() -> onAddMemberClicked());

        mMemberView.setOnSubClick(() -> onSubMemberClicked());

        mMemberView.setOnMemClick(returnUser -> onMemberClicked(returnUser));

        mMemberView.setOnAllMemberClick(() -> onAllMemberClicked());

        updateMemberTips();
    }

    /**
     * Clicking the name row opens the edit flow only for an active conversation, and
     * onGroupNameEditClicked applies its own member-count limit; otherwise a fixed forbidden
     * dialog appears. The content text is capped at screen width minus 100dp so a long name cannot
     * push the edit icon off screen.
     */
    public final void initGroupNameItem() {
        this.mGroupNameView.setContentInfo(getGroupTitle());
        this.mGroupNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isGroupNameEditableOf(ExternalGroupManagerEntranceSettingActivity.this)) {
                    ExternalGroupManagerEntranceSettingActivity.onGroupNameEditClickedOf(ExternalGroupManagerEntranceSettingActivity.this);
                } else {
                    BaseDialogUtil.showMessage(ExternalGroupManagerEntranceSettingActivity.this,
                            null, WwUtil.getString(ResourceIds11.group_name_forbidden),
                            WwUtil.getString(ResourceIds11.dialog_ok), null);
                }
            }
        });
        this.mGroupNameView.getContentInfoTv().setMaxWidth(WwUtil.getScreenWidth() - WwUtil.dip2px(100.0f));
        this.mGroupNameView.setBackgroundColor(WwUtil.getColor(ColorRes3.item_background));
        this.mGroupNameView.setContentTextColor(WwUtil.getColor(ColorRes3.item_content_text));
        this.mGroupNameView.setContentTextSize(WwUtil.getDimensionPixelSize(DimenRes2.group_name_text_size));

        this.mGroupNameView.setContentIcon(DrawableRes2.group_name_edit_icon);
        // Clears the second button's text; resetGroupNameButton does the same and also caps its
        // width.
        this.mGroupNameView.setButtonTwo("");
    }

    public CommonItemView findGroupNameView() {
        return findViewById(ViewIds4.group_name_item);
    }

    /**
     * Used by updateView; the arrow is hidden because the row shows its own edit icon.
     */
    public final void showGroupNameItem() {
        mGroupNameView.setVisibility(View.VISIBLE);
        mGroupNameView.setArrowVisible(false);
    }

    /**
     * The row is shown only when the helper finds the rule applicable for mode 2, and the rule
     * text is bound whether or not the row is visible.
     */
    public final void updateAntiSpamState() {
        GroupAntiSpamRuleHelper helper = GroupAntiSpamRuleHelper.instance;
        boolean show = helper.isRuleApplicable(mConversationId, 2);
        mAntiSpamItemView.setVisibility(show ?
                View.VISIBLE : View.GONE);
        helper.bindAntiSpamRuleText(mAntiSpamItemView, mConversationId);
    }

    /**
     * Name editing only requires an active conversation here; the creator and member-count rules
     * are applied later in onGroupNameEditClicked.
     */
    public static boolean isGroupNameEditableOf(ExternalGroupManagerEntranceSettingActivity activity) {
        return activity.isConversationExist();
    }

    public final boolean hasCrmRoomFlag() {
        return mConverItem != null && mConverItem.isCrmRoom();
    }

    private void onQrCodeViewClicked(View view) {
        openGroupQrCode();
    }

    /**
     * Picks the QR description from the conversation kind. WWA or WWB rooms get the big-room or
     * regular text, WX rooms get the WeChat text, and anything else, including a missing item or
     * conversation, gets the default. The row allows two lines, and a one-shot pre-draw check
     * makes it taller when the text wraps.
     */
    public final void updateQrCodeItemContent() {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        int rightPadding = WwUtil.getDimensionPixelSize(DimenRes2.qr_code_content_padding);
        getQrCodeItemView(true).getContentInfoTv().setPadding(0, 0, rightPadding, 0);
        getQrCodeItemView(true).getContentInfoTv().setSingleLine(false);
        getQrCodeItemView(true).getContentInfoTv().setMaxLines(2);
        if (item != null && item.getConversation() != null) {
            Conversation conver = item.getConversation();
            if (conver.IsExternalCRMRoomWWA() || conver.IsExternalCRMRoomWWB()) {
                if (conver.IsBigExternalCRMRoom()) {
                    getQrCodeItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.qr_desc_big_room));
                } else {
                    getQrCodeItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.qr_desc_room));
                }
            } else if (conver.IsExternalCRMRoomWX()) {
                getQrCodeItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.qr_desc_wechat));
            } else {
                getQrCodeItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.qr_desc_default));
            }
        } else {
            getQrCodeItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.qr_desc_default));
        }

        // 描述超过一行时加高条目
        getQrCodeItemView(true).getContentInfoTv().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            // Removes itself on its first call so the height is adjusted only once. Returning
            // false cancels the current draw pass, so the row is measured again with the new
            // height before it is drawn.
            @Override
            public boolean onPreDraw() {
                getQrCodeItemView(true).getContentInfoTv().getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = getQrCodeItemView(true).getContentInfoTv().getLineCount();
                if (lineCount > 1) {
                    ViewGroup.LayoutParams params = getQrCodeItemView(true).getLayoutParams();
                    params.height = WwUtil.getDimensionPixelSize(DimenRes2.qr_code_item_height);
                    getQrCodeItemView(true).setLayoutParams(params);
                }
                return false;
            }
        });
    }

    /**
     * Fills the description first, then sets the QR icon on the right text view; only that icon
     * opens the QR page, not the whole row. The icon type and both dividers are switched off for
     * the header look.
     */
    public final void initQrCodeItem() {
        updateQrCodeItemContent();
        getQrCodeItemView(true).setRightTextDrawable(DrawableRes2.qr_code_icon, false);
        getQrCodeItemView(true).getRightTextView().setOnClickListener(view -> onQrCodeViewClicked(view));
        getQrCodeItemView(true).setContentTextSize(WwUtil.getDimensionPixelSize(DimenRes2.qr_code_text_size));
        getQrCodeItemView(true).setContentTextColor(WwUtil.getColor(ColorRes3.item_content_text));
        getQrCodeItemView(true).setBackgroundColor(WwUtil.getColor(ColorRes3.item_background));
        getQrCodeItemView(true).setRightIconType(0);
        getQrCodeItemView(true).setTopDividerVisible(false);
        getQrCodeItemView(true).setDividerVisible(false, true);
    }

    /**
     * Reports the event and opens the QR page without waiting for a result, passing the ticket so
     * that page can act for group management. The top bar's button 8 also calls this method.
     */
    public void openGroupQrCode() {
        StatisticsReporter.reportEvent(79503205, "customer_group_app_profile_qr", 1);
        Intent intent = ExternalGroupQrCodeActivity.createIntent(mConversationId);
        intent.putExtra("from_group_manager_entrance_setting", true);
        intent.putExtra("from_group_manager_ticket_for_qr_code", mTicketForQRCode);
        WwUtil.startActivityFromApp(intent);
    }

    /**
     * Sets the label at once and looks up the creator by id, with scene 24 passed as given. The
     * name and the click listener are set only in the callback, and only for result 0; any other
     * result is logged and the row keeps just its label. CRM_ROOM_UPDATE msgCode 3 runs this again
     * and issues a new lookup.
     */
    public final void initCreatorItem() {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        CommonItemView creatorView = (CommonItemView) findViewById(ViewIds4.creator_item);
        creatorView.setTitle(WwUtil.getString(ResourceIds11.creator_label));
        creatorView.getContentTitleTv().setTextColor(WwUtil.getContextColor(ExternalGroupManagerEntranceSettingActivity.this, ThemeColors.item_secondary_text));
        if (item != null) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(item.getCreatorId(), 24, 0L, new IGetUserCallback() {
                @Override
                public void onResult(int i, User user) {
                    if (i != 0) {
                        Logger3.warn(TAG, i);
                    } else {
                        creatorView.setRightText(user.getDisplayName());
                        creatorView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onContactClicked(user);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * For an external user in a CRM group, it opens the external-group or external contact detail
     * class depending on the item, with code 127; all other users, or a missing item, go through
     * the default call with -1 and no class. Both calls carry fromGroupManagement so the detail
     * page knows where it came from.
     */
    public void onContactClicked(User user) {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        ContactDetailActivity_Params params = new ContactDetailActivity_Params();
        params.conversationId = mConversationId;
        params.isFromWechatRecommemdation = false;
        params.fromGroupManagement = true; //从群管理进到联系人详情页
        if (item != null && UserItem.isExternalUser(user) && item.isCrmGroup()) {
            Class<?> clz = item.isExternalGroup() ? ContactNavigator.getInstance().getClassExternalGroupContactDetailActivity() : ContactNavigator.getInstance().getClassExternalContactDetailActivity();
            ContactNavigator.getInstance().startByFriendType_ContactDetailActivity(this, user, new FriendAddType(102), 127, clz, new UserSceneType(mConversationId), params);
            return;
        }
        ContactNavigator.getInstance().startByFriendType_ContactDetailActivity(this, user, new FriendAddType(102), -1, null, new UserSceneType(mConversationId), params);
    }

    /**
     * Builds "label + three spaces + time", multiplying the stored creation time by 1000 to get
     * milliseconds (60 becomes 60000). When no item is found, the title is never set and the row
     * keeps its layout text.
     */
    public final void initCreateTimeItem() {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        CommonItemView timeView = (CommonItemView) findViewById(ViewIds4.create_time_item);
        StringBuilder builder = new StringBuilder(WwUtil.getString(ResourceIds11.create_time_label));
        builder.append("   ");
        if (item != null) {
            builder.append(DateUtil2.formatDateTimeMillis(item.getCreateTime() * 1000L));
            timeView.setTitle(builder.toString());
            timeView.getContentTitleTv().setTextColor(WwUtil.getContextColor(ExternalGroupManagerEntranceSettingActivity.this, ThemeColors.item_secondary_text));
            timeView.setRightIconType(0);
        }
    }

    /**
     * Uses the same WWA/WWB, WX and default choice as updateQrCodeItemContent, but big rooms are
     * not told apart here and the fallback is the external-group subtitle.
     */
    public final void updateSubTitleButton(ConversationItem item) {
        if (item != null && item.getConversation() != null) {
            Conversation conver = item.getConversation();
            if (conver.IsExternalCRMRoomWWA() || conver.IsExternalCRMRoomWWB()) {
                mTopBarView.setSubTitleButton(0, WwUtil.getString(ResourceIds11.qr_desc_room));
            } else if (conver.IsExternalCRMRoomWX()) {
                mTopBarView.setSubTitleButton(0, WwUtil.getString(ResourceIds11.qr_desc_wechat));
            } else {
                mTopBarView.setSubTitleButton(0, WwUtil.getString(ResourceIds11.external_group_subtitle));
            }
        } else {
            mTopBarView.setSubTitleButton(0, WwUtil.getString(ResourceIds11.external_group_subtitle));
        }
    }

    /**
     * True only for an enterprise admin or rule-group owner who is not also a group admin, so a
     * group admin always gets through to the welcome-message editor.
     */
    public final boolean isEnterpriseAdminOrRuleOwner() {
        boolean isEnterpriseAdmin = EnterpriseMgrProvider.getInstance().isCurrentEnterpriseAdmin();
        boolean isRuleOwner = CustomerServiceProvider.getCustomerService().isSelfRuleGroupOwner();
        return (isEnterpriseAdmin || isRuleOwner) && !MessageManager.getInstance().isGroupAdmin();
    }

    public static boolean isAdminOrRuleOwnerOf(ExternalGroupManagerEntranceSettingActivity activity) {
        return activity.isEnterpriseAdminOrRuleOwner();
    }

    public static WwCustomer.WelcomMsgDataInfo getWelcomeMsgInfoOf(ExternalGroupManagerEntranceSettingActivity activity) {
        return activity.parseWelcomeMsgInfo();
    }

    /**
     * The negative top margin pulls the scroll layout up under the top bar by scrollPadding, and
     * the matching header top padding keeps the header content where it was. Back is button 1,
     * handled in onTopBarViewButtonClicked.
     */
    public void setupTopBar() {
        mTopBarView.setButton(1, DrawableRes2.back_icon, 0);
        mTopBarView.setOnButtonClickedListener(this);
        FrameLayout.LayoutParams scrollParams = (FrameLayout.LayoutParams) mScrollLayout.getLayoutParams();
        scrollParams.topMargin = -scrollPadding;
        mScrollLayout.setLayoutParams(scrollParams);
        mHeaderLayout.setPadding(0, scrollPadding, 0, 0);
        initGroupNameItem();
        initQrCodeItem();
    }

    /**
     * Empties the second button and caps it at 210dp; updateView calls it before
     * showGroupNameItem.
     */
    public final void resetGroupNameButton() {
        mGroupNameView.setButtonTwo("");
        mGroupNameView.setButtonTwoMaxWidth(WwUtil.dip2px(210.0f));
    }

    /**
     * Shows the group title (a default title when muted), a QR button with id 8 and, for external
     * groups, the subtitle. The button's listener is set again on every call.
     */
    public final void updateTopBarButtons() {
        String title = GroupSettingEngine.getInstance().isMuted() ?
                WwUtil.getString(ResourceIds11.top_bar_default_title)
                : getGroupTitle();

        mTopBarView.setButton(2, 0, title);

        mTopBarView.setButton(8,
                DrawableRes2.qr_code_icon, 0);
        mTopBarView.getButton(8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGroupQrCode();
            }
        });
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        if (item != null && item.isExternalGroup()) {
            updateSubTitleButton(item);
        }
    }

    /**
     * Clears the title, the subtitle and button 8 so the bar stays empty while the header already
     * shows this information.
     */
    public final void resetTopBarButtons() {
        mTopBarView.setButton(2, 0, "");
        mTopBarView.setSubTitleButton(0, "");
        mTopBarView.setButton(8, 0, 0);
    }

    /**
     * With a 300px header and scrollPadding 40, scroll 0 leaves 300 >= 40 and the bar is cleared;
     * scroll 270 leaves 30 < 40 and the title appears. A header height of 0, before layout, always
     * clears it.
     */
    public final void updateTopBarByScroll() {
        if (mHeaderLayout.getHeight() == 0 || mHeaderLayout.getHeight() - nowScrollY >= scrollPadding) {
            // 头部未就绪或仍可见时不显示标题栏内容
            resetTopBarButtons();
        } else {
            updateTopBarButtons();
        }
    }

    /**
     * Returns the default group name while the engine reports muted, otherwise the engine's
     * conversation name.
     */
    public String getGroupTitle() {
        return GroupSettingEngine.getInstance().isMuted()
                ? WwUtil.getString(ResourceIds11.default_group_name)
                : GroupSettingEngine.getInstance().getConversationName();
    }

    /**
     * Fills the rows in screen order: enter entry, creator, creation time, header, then the body
     * rows. onRefreshSubviews is the subclass hook after everything is built, and
     * clearConversationCache runs last.
     */
    @Override
    public void initView() {
        initEnterGroupEntry();
        initCreatorItem();
        initCreateTimeItem();
        // 头部：群名、群二维码
        setupTopBar();
        // 群成员
        initMemberView();
        // 群公告
        initGroupNotificationItem();
        // 群欢迎语
        initWelcomeMsgItem();
        // 群管理
        initGroupMgrItem();
        // 防骚扰
        initAntiSpamItem();
        // Empty here, and final, so subclasses cannot add rows through it.
        initOptionalItems();
        // 自动回复
        initAutoReplyItem();
        // 专属机器人
        initGroupRobotItem();

        // Returns whether the nickname row was filled; the value is not used here.
        reloadNickName();
        // Can only make the welcome row visible, never hide it; initWelcomeMsgItem has already set
        // visibility above.
        refreshWelcomeMsgView();
        // 客服
        initCustomerServiceEntry();
        onRefreshSubviews();
        clearConversationCache();
    }

    /**
     * The enter-group button is shown only for an active conversation; clicking it fetches the
     * conversation, opens its message list and finishes this screen.
     */
    public final void initEnterGroupEntry() {
        if (isConversationExist()) {
            mEnterGrpContainer.setVisibility(View.VISIBLE);
            mEnterGrp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    enterGroup();
                }
            });
        } else {
            mEnterGrpContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Hook with no body here, called at the end of initView and updateView and for conversation
     * event 102.
     */
    public void onRefreshSubviews() {
    }

    /**
     * Asks ConversationEngine to refresh the item by its key if it decides that is needed; nothing
     * happens without a loaded item.
     */
    public final void clearConversationCache() {
        if (mConverItem != null) {
            ConversationEngine.getInstance().refreshItemIfNeeded(mConverItem.getConversationKey());
        }
    }

    public final void doBackClicked() {
        finish();
    }

    /**
     * 获取更新后的conv
     */
    public void loadConversationData() {
        // Loads the engine first so that the member count, the member list and the title read
        // below come after it. mConverItem is assigned last, so loadSortedMemberList and
        // getGroupTitle must not depend on it.
        GroupSettingEngine.getInstance().loadConversation(mConversationId);
        mGroupMemberNumber = ConversationEngine.getInstance().getConversationMsgState(mConversationId);

        loadSortedMemberList();

        mGroupName = getGroupTitle();

        mConverItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
    }

    /**
     * Reloads only when the cache is empty, so callers clear it to force a reload. With 499
     * members the list is sorted by name (flag false as given); from 500 up the engine's order is
     * kept.
     */
    public void loadSortedMemberList() {
        List<WwConversation.ConvMember> mSortedMemberList = this.mSortedMemberList;
        if (mSortedMemberList == null || mSortedMemberList.size() <= 0) {
            if (mGroupMemberNumber < 500) {
                // 按照昵称排序
                this.mSortedMemberList = GroupSettingEngine.sortMembersByName(GroupSettingEngine.getInstance().getGroupMembers(), false);
            } else {
                this.mSortedMemberList = GroupSettingEngine.getInstance().getGroupMembers();
            }
        }
    }

    /**
     * Hook with no body here, run before the full member list opens.
     */
    public void onPreOpenMemberList() {
    }

    /**
     * Hook with no body here, run before the group manager screen opens.
     */
    public void onPreOpenGroupManager() {
    }

    /**
     * When isConversationActive2 is true, only the description is hidden and the method returns
     * without touching the state label or the layout's visibility. Otherwise a blank text shows
     * the state label, any other text shows the description, and the layout becomes visible.
     */
    public final void updateGroupNotificationDesc(String description) {
        if (ConversationEngine.getInstance().isConversationActive2(mConversationId)) {
            mGroupNOtificationDescTv.setVisibility(View.GONE);
            return;
        }
        if (StringUtils3.isBlank(description)) {
            mGroupNotificationItemStat.setVisibility(View.VISIBLE);
            mGroupNOtificationDescTv.setVisibility(View.GONE);
        } else {
            mGroupNotificationItemStat.setVisibility(View.GONE);
            mGroupNOtificationDescTv.setText(description);
            mGroupNOtificationDescTv.setVisibility(View.VISIBLE);
        }
        mGroupNotificationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Queued by asyncRefreshData. It reloads engine state, count, cached members and title like
     * loadConversationData, but keeps the existing mConverItem, then refreshes the title, group
     * name row, robot, anti-spam and welcome rows.
     */
    public void updateView() {
        GroupSettingEngine.getInstance().loadConversation(mConversationId);
        mGroupMemberNumber = ConversationEngine.getInstance().getConversationMsgState(mConversationId);

        loadSortedMemberList();

        mGroupName = getGroupTitle();

        updateMemberTips();

        Logger3.info(TAG, "updateView", "mGroupName", mGroupName, "mGroupMemberNumber", mGroupMemberNumber);
        // Type 1 conversations show the member count in the title; with 37 the format string
        // receives "37".
        String title = GroupSettingEngine.getInstance().getConversationType() == 1 ? String.format(WwUtil.getString(ResourceIds11.group_title_with_count), "" + mGroupMemberNumber) : WwUtil.getString(ResourceIds11.group_title);
        mTopBarView.setButton(2, 0, title);
        // Lite builds get no icon on button 8.
        if (!unnamed.AppConfig.isLiteBuild()) {
            mTopBarView.setButton(8, DrawableRes2.top_bar_more_icon, 0);
        } else {
            mTopBarView.setButton(8, 0, 0);
        }

        resetGroupNameButton();
        showGroupNameItem();

        // Runs after the title and button 8 were set above, so while the header is still visible
        // or unmeasured it clears them again.
        updateTopBarByScroll();
        refreshGroupRobotItem();
        updateAntiSpamState();
        refreshMemberRelatedViews();
        initWelcomeMsgItem();
        onRefreshSubviews();
    }

    public final void refreshMemberRelatedViews() {
    }

    /**
     * Returns quietly before bindView has set mMemberView. The "all members" tip counts
     * mSortedMemberList, so 12 cached members show 12 even if the engine's count differs.
     */
    public void updateMemberTips() {
        GroupMemberInfoView mMemberView = this.mMemberView;
        if (mMemberView == null) {
            return;
        }

        mMemberView.setAllMemberTips(new Pair<>(WwUtil.getString(ResourceIds11.all_members), WwUtil.formatString(ResourceIds11.member_count, mSortedMemberList.size())));
        this.mMemberView.updateMembers(mSortedMemberList);
    }

    /**
     * Unlike updateMemberTips it has no null check, so it must run after bindView.
     */
    public void setMemberViewSortedList() {
        mMemberView.updateMembers(mSortedMemberList);
    }

    /**
     * Routes event topics. Conversation updates 104 and 116 and remark changes clear the member
     * cache and queue a refresh; 256 only redraws the tips when members are cached.
     * CRM_ROOM_UPDATE 1 reloads the room, 3 rebuilds the creator and group manager rows, and 4
     * rebuilds the welcome row. This screen posts CRM_ROOM_UPDATE itself through the same event
     * center: msgCode 1 after adding or removing members and msgCode 2 after a rename, which has
     * no branch here. Any Throwable is logged.
     */
    @Override
    public void onTPFEvent(final String topic, final int msgCode, final int sub, final int param1, final Object obj) {

        Logger3.verbose("CustomerServiceLog", "update event topic=" + topic + " msgCode=" + msgCode);

        try {
            if (TextUtils.equals(topic, "event_topic_conversation_updata")) {
                Logger3.log(TAG, "onTPFEvent topic", topic, "msgCode", msgCode);

                switch (msgCode) {
                    case 102: {
                        onRefreshSubviews();
                        break;
                    }
                    case 104:
                    case 116: {
                        mSortedMemberList.clear();
                        // The 500ms delay folds a burst of events into one updateView.
                        asyncRefreshData(500);
                        break;
                    }
                    case 256: {
                        if (mSortedMemberList != null && mSortedMemberList.size() > 0) {
                            updateMemberTips();
                        } else {
                            asyncRefreshData(500);
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else if (topic.equals("topic_set_conv_bg_success")) {
                // A successful background change closes this screen.
                finish();
            } else if (topic.equals("has_changed_remark")) {
                mSortedMemberList.clear();
                asyncRefreshData(500);
            } else if (topic.equals("CRM_ROOM_UPDATE")) {
                if (msgCode == 1) {
                    // With service room data the room is fetched again and the found item updated
                    // before reloading; without it, only local data is reloaded.
                    if (mServiceRoomData != null) {
                        CustomerServiceProvider.getCustomerService().FetchConversationByRoomInfo(mServiceRoomData, new ICreateConversationCallback() {
                            @Override
                            public void onResult(int errCode, Conversation conversation) {
                                if (errCode == 0) {
                                    ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
                                    if (item != null) {
                                        // Updates the cached item before clearing members so the
                                        // reload reads the fetched conversation; a failed fetch or
                                        // a missing item leaves everything unchanged.
                                        item.updateConversation(conversation);

                                        mSortedMemberList.clear();
                                        asyncRefreshDataOf(ExternalGroupManagerEntranceSettingActivity.this, 500);
                                    }
                                }
                            }
                        });
                    } else {
                        mSortedMemberList.clear();
                        asyncRefreshData(500);
                    }
                } else if (msgCode == 3) {
                    initCreatorItem();
                    initGroupMgrItem();
                } else if (msgCode == 4) {
                    // 欢迎语
                    initWelcomeMsgItem();
                }
            }
        } catch (Throwable e) {
            Logger3.warn(TAG, "onTPFEvent throwable", topic, msgCode, e.getMessage());
        }
    }

    /**
     * Message ids for mHandler; instance fields rather than constants, compared by value in
     * handleMessage.
     */
    private int REFRESH_DATA = 100;
    private int MODIFY_CONV_NAME = 101;
    private int ADD_DELAYED_MEMBER_TOAST = 102;
    /**
     * Created with the constructor that takes no Looper, so it uses the looper of the thread
     * building the activity, and every branch runs there. REFRESH_DATA runs updateView and
     * ADD_DELAYED_MEMBER_TOAST runs the toast check.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_DATA) {
                updateView();
            } else if (msg.what == MODIFY_CONV_NAME) {
                finish();
            } else if (msg.what == ADD_DELAYED_MEMBER_TOAST) {
                Object wrapper = msg.obj;
                Integer lastTotalCount = null;
                // A non-Integer obj leaves the count null, which makes doShowAddMemberToast show
                // the toast without comparing.
                if (wrapper instanceof Integer) {
                    lastTotalCount = (Integer) wrapper;
                }
                showAddMemberToastIfNeededOf(ExternalGroupManagerEntranceSettingActivity.this, lastTotalCount);
            }
        }
    };

    /**
     * 异步更新数据
     */
    public final void asyncRefreshData(int delayMills) {
        // Debounces refreshes: three calls 100ms apart with 500ms each remove the earlier messages
        // and cause a single updateView 500ms after the last call.
        Logger3.debug(TAG, "asyncRefreshData()");
        mHandler.removeMessages(REFRESH_DATA);
        mHandler.sendEmptyMessageDelayed(REFRESH_DATA, delayMills);
    }

    /**
     * 修改群名
     */
    public final void modifyGroupName3(String name) {
        // With no ticket the plain rename is used; otherwise the ticket-based call is used with
        // the same callback, and both results end in handleModifyGroupNameResult.
        if (StringUtils3.isEmpty(mTicketForQRCode)) {
            GroupSettingEngine.getInstance().modifyConversationName(name, new IModifyConversationNameCallback() {
                @Override
                public void onResult(int errCode, Conversation conver, String errMsg) {
                    dispatchModifyGroupNameResult(ExternalGroupManagerEntranceSettingActivity.this, errCode, conver, errMsg);
                }
            });
        } else {
            GroupSettingEngine.getInstance().modifyConversationNameWithTicket(name, new IModifyConversationNameCallback() {
                @Override
                public void onResult(int errCode, Conversation conver, String errMsg) {
                    dispatchModifyGroupNameResult(ExternalGroupManagerEntranceSettingActivity.this, errCode, conver, errMsg);
                }
            }, mTicketForQRCode);
        }
    }

    /**
     * Static forwarder called from the rename callbacks in modifyGroupName3.
     */
    public static void dispatchModifyGroupNameResult(ExternalGroupManagerEntranceSettingActivity activity, int errCode, Conversation conver, String errMsg) {
        activity.handleModifyGroupNameResult(errCode, conver, errMsg);
    }

    /**
     * handleConversationError gets the first chance. If it returns false, code 5101 shows errMsg
     * or the default rejection text, and other failures show a network toast when offline or, for
     * 48 online, errMsg or the default failure text. For example 48 with an empty errMsg online
     * shows modify_name_failed. In every case the name is then read from conver and applied to the
     * row.
     */
    public final void handleModifyGroupNameResult(int errCode, Conversation conver, String errMsg) {
        Logger3.info(TAG, "modifyGroupName()-->onResult:", errCode);
        if (!ConversationEngine.getInstance().handleConversationError(this, errCode, errMsg, Boolean.FALSE)) {
            if (errCode == 5101) {
                BaseDialogUtil.showMessage(this, null, TextUtils.isEmpty(errMsg) ? WwUtil.getString(ResourceIds11.modify_name_rejected) : errMsg, WwUtil.getString(ResourceIds11.dialog_ok), null);
            } else if (errCode != 0) {
                Logger3.error(TAG, "modify name err " + errCode);
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil2.show(ResourceIds11.network_unavailable, 1);
                } else {
                    if (48 == errCode) {
                        BaseDialogUtil.showMessage(this, null, TextUtils.isEmpty(errMsg) ? WwUtil.getString(ResourceIds11.modify_name_failed) : errMsg, WwUtil.getString(ResourceIds11.dialog_i_know), null);
                    }
                }
            }
        }
        mGroupName = conver.getInfo().name;
        onGroupNameModified(mGroupName);
    }

    /**
     * Updates the row, tells listeners about the new name through a CRM_ROOM_UPDATE msgCode 2
     * event carrying the remote id and the name, then recomputes the top bar title.
     */
    public final void onGroupNameModified(String groupName) {
        mGroupNameView.setContentInfo(groupName);
        if (mConverItem != null) {
            WwUtil.getEventCenter().post("CRM_ROOM_UPDATE", 2, 0, 0, new Pair3<>(mConverItem.getRemoteId(), groupName));
        }
        updateTopBarByScroll();
    }

    /**
     * RoomTemplateHelper sees every result first. Early returns below (an empty add selection, an
     * intercepted add, removal while offline) leave the method before super.onActivityResult is
     * reached. Request code 5 from the member list and any other code fall into the last branch,
     * which refreshes the anti-spam row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RoomTemplateHelper.INSTANCE.handleActivityResult(requestCode, resultCode, data);
        if (REQ_CODE_MODIFY_GROUP_NAME == requestCode) {
            if (data != null) {
                modifyGroupName3(data.getStringExtra("name"));
            }
            asyncRefreshData(500);
        } else if (REQUEST_CODE_ADD_MEMBER == requestCode) {
            if (data != null) {
                IContactItem[] items = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
                if (WwUtil.isEmpty(items)) {
                    return;
                }

                // Same split as the selection callback: WeChat users go to their own list, and
                // items without a user are skipped.
                ArrayList users = new ArrayList<User>();
                ArrayList<User> wechatUsers = new ArrayList<>();

                for (IContactItem item : items) {
                    if (item.getUser() != null) {
                        if (item.getUser().hasWechatInfo()) {
                            wechatUsers.add(item.getUser());
                        } else {
                            users.add(item.getUser());
                        }
                    }
                }

                Logger3.warn(TAG, "onActivityResult ", GroupSettingEngine.getInstance().getConversationType(), users.size(), WwUtil.sizeOf(wechatUsers));

                // No new group needed: interceptAddMember may take over; otherwise members are
                // added here. A new group is needed: it is created only when there are no WeChat
                // users, and with WeChat users nothing happens.
                if (!GroupSettingEngine.shouldCreateNewGroup(GroupSettingEngine.getInstance().conversation, users)) {
                    if (GroupSettingEngine.getInstance().interceptAddMember(this, items)) {
                        return;
                    }

                    // Taken right before the add call; on success it is passed to
                    // showAddMemberToast as the baseline for the delayed success check.
                    mGroupMemberNumber = ConversationEngine.getInstance().getConversationMsgState(mConversationId);
                    GroupSettingEngine.getInstance().addMembers(users, wechatUsers, "", GroupSettingEngine.getAddMemberScene(),
                            new ConversationService.IConversationAddMemberOperateCallback() {
                                @Override
                                public void onResult(int errCode, Conversation conversation, String errMsg, RoomTipProto.MultiRoomTipsList roomTips, User[] noFriendUsers) {
                                    Logger3.error(TAG, "add member err ", errCode, errMsg);

                                    if (errCode != 0) {
                                        if (!NetworkUtil.isNetworkConnected()) {
                                            ToastUtil2.show(ResourceIds11.network_unavailable, 1);
                                        } else {
                                            String message = errMsg;
                                            // Code 1 with no server message gets the default
                                            // add-failure text.
                                            if (errCode == 1 && TextUtils.isEmpty(message)) {
                                                message = WwUtil.getString(ResourceIds11.add_member_failed);
                                            }
                                            List<IContactItem> contactItems = new ArrayList<>();
                                            // Users rejected as non-friends become picker items,
                                            // WeChat users as WeChat friend items and others as
                                            // contact items, so the error handler can show them.
                                            if (WwUtil.countOf(noFriendUsers) > 0) {
                                                for (User user : noFriendUsers) {
                                                    if (user.hasWechatInfo()) {
                                                        contactItems.add(ContactNavigator.getInstance().initWechatFriendItem(1, user, false));
                                                    } else {
                                                        contactItems.add(ContactNavigator.getInstance().initContactItem(1, user, false));
                                                    }
                                                }
                                            }

                                            IContactItem[] itemArray = contactItems.toArray(new IContactItem[WwUtil.sizeOf(contactItems)]);

                                            ConversationEngine.handleConversationErrorWithoutCallback(ExternalGroupManagerEntranceSettingActivity.this, errCode,
                                                    message, Boolean.FALSE, users, conversation, itemArray, roomTips);
                                        }
                                    } else {
                                        // The toast is delayed 2.5s and then compared with the new
                                        // count; the CRM_ROOM_UPDATE post lets listeners reload
                                        // the room.
                                        showAddMemberToastOf(ExternalGroupManagerEntranceSettingActivity.this, getGroupMemberNumberOf(ExternalGroupManagerEntranceSettingActivity.this));
                                        WwUtil.getEventCenter().post("CRM_ROOM_UPDATE", 1, 0, 0, null);
                                    }
                                }
                            });
                } else if (WwUtil.sizeOf(wechatUsers) <= 0) {
                    GroupSettingEngine.getInstance().createGroupConversation(users, mConversationId, GroupSettingEngine.getAddMemberScene(), new ActivityResultCallback() {
                        @Override
                        public void onResult(int errCode, String errMsg) {
                            Logger3.info(TAG, "GcreateGroupConversation() onResult errorCode: ", errCode);
                            // Codes 0 and 6 both count as success: the screen returns result 1 and
                            // closes. For other codes the network toast is shown only when
                            // handleConversationErrorWithMembers returns true.
                            if (errCode != 0 && errCode != 6) {
                                if (ConversationEngine.handleConversationErrorWithMembers(ExternalGroupManagerEntranceSettingActivity.this, errCode, errMsg,
                                        Boolean.TRUE, users)) {
                                    Logger3.error(TAG, "GcreateGroupConversation() create group err " + errCode);
                                    if (!NetworkUtil.isNetworkConnected()) {
                                        ToastUtil2.show(ResourceIds11.network_unavailable, 1);
                                    }
                                }
                            } else {
                                setResult(1);
                                finish();
                            }
                        }
                    });
                }
            }
        } else if (requestCode == 116) {
            if (data != null) {
                // Checks the network before reading the selection, so an offline removal is
                // dropped with a toast.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil2.show(ResourceIds11.remove_member_network_unavailable, 2);
                    return;
                }
                IContactItem[] items = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
                if (items != null) {
                    ArrayList<User> selectedUsers = new ArrayList<>();
                    for (IContactItem item1 : items) {
                        selectedUsers.add(item1.getUser());
                    }
                    // The anti-spam row is updated right after the request is sent, before the
                    // remove callback arrives; the success toast and events come later from
                    // onRemoveMemberResult.
                    GroupSettingEngine.getInstance().removeMembers(selectedUsers, removeMembersCallback);
                    updateAntiSpamState();
                    refreshMemberRelatedViews();
                }
            }
        } else if (REQ_CODE_MODIFY_NOTIFICATION == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads the returned text without a null check on data; only RESULT_OK reaches
                // this line.
                updateGroupNotificationDesc(data.getStringExtra("extra_key_group_notification"));
            }
        } else if (requestCode == REQ_CODE_ENTER_GROUP_MANAGEMENT) {
            if (resultCode == 1) {
                finish();
            }
        } else if (REQ_CODE_MODIFY_MY_NICKNAME == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                refreshNickNameItem();
            }
        } else if (GRP_WELCOME_MESSAGE_ADD_REQ_CODE == requestCode) {
            // 欢迎语页面返回时无需处理
        } else if (REQ_CODE_MODIFY_GRP_AUTO_REPLY == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                refreshGroupRobotItem();
            }
        } else {
            updateAntiSpamState();
            refreshMemberRelatedViews();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Walks backward from nabView over its siblings to the first visible CommonItemView whose
     * divider type from getDividerType is below 2, and sets that view's bottom divider type to 1.
     * It returns without change when nabView is null, when its parent is not a ViewGroup, or when
     * the index drops below 0. With children [A hidden, B visible type 0, nabView], B is picked.
     */
    public static void updateBottomDivider(View nabView) {
        if (nabView == null) {
            return;
        }

        ViewParent parent = nabView.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }

        WwUtil.assertNotNull(parent);
        ViewGroup vg = (ViewGroup) parent;
        int pos = vg.indexOfChild(nabView);

        View v;
        do {
            pos--;
            // For an index of 3 or more, the right side is pos minus 3 and the test fails; below 3
            // it is 0, so the loop stops only once pos goes negative.
            if (pos < Math.max(0, pos - 3)) {
                return;
            }
            v = vg.getChildAt(pos);
        } while (!(v instanceof CommonItemView) || !ViewUtil.isVisible(v) || ViewUtil.getDividerType(v, 1) >= 2);

        // The loop only ends here on a visible CommonItemView, which makes the cast below hold.
        WwUtil.assertNotNull(v);
        ((CommonItemView) v).setBottomDividerType(1);
    }

    /**
     * Only the back button, id 1, is handled; the QR button 8 has its own listener.
     */
    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        if (buttonId == 1) {
            doBackClicked();
        }
    }

    /**
     * Shows the success toast when no baseline was given or when the count from
     * getConversationUnreadCount grew past it; with baseline 10, a count of 12 shows the toast and
     * 10 does not.
     */
    public final void doShowAddMemberToast(Integer lastTotalCount) {
        int currentCount = ConversationEngine.getInstance().getConversationUnreadCount(mConversationId);
        Logger3.info(TAG, "doShowAddMemberToast", "memberCount", lastTotalCount, "count", currentCount);
        if (lastTotalCount == null || currentCount > lastTotalCount) {
            //添加成功
            ToastUtil2.show(ResourceIds11.add_member_success, 1);
        }
    }

    /**
     * Static forwarders such as this one are what the anonymous callbacks and the handler call to
     * reach instance methods and mGroupMemberNumber.
     */
    public static void asyncRefreshDataOf(ExternalGroupManagerEntranceSettingActivity activity, int delay) {
        activity.asyncRefreshData(delay);
    }

    public static void showAddMemberToastIfNeededOf(ExternalGroupManagerEntranceSettingActivity activity, Integer totalCountBeforeJoin) {
        activity.doShowAddMemberToast(totalCountBeforeJoin);
    }

    public static void showAddMemberToastOf(ExternalGroupManagerEntranceSettingActivity activity, int totalCountBeforeJoin) {
        activity.showAddMemberToast(totalCountBeforeJoin);
    }

    public static int getGroupMemberNumberOf(ExternalGroupManagerEntranceSettingActivity activity) {
        return activity.mGroupMemberNumber;
    }

    /**
     * Cancels a pending toast check and queues a new one 2.5s later with the boxed baseline, so
     * back-to-back adds give a single check.
     */
    public final void showAddMemberToast(int totalCountBeforeJoin) {
        Logger3.info(TAG, "showAddMemberToast", "memberCount", totalCountBeforeJoin);
        mHandler.removeMessages(ADD_DELAYED_MEMBER_TOAST);
        Message message = mHandler.obtainMessage();
        message.what = ADD_DELAYED_MEMBER_TOAST;
        message.obj = totalCountBeforeJoin;
        mHandler.sendMessageDelayed(message, 2500L);
    }

    /**
     * True for an item that is an external group or a CRM group; false with no item.
     */
    public final boolean isExternalGroupType() {
        return mConverItem != null && (mConverItem.isExternalGroup() || mConverItem.isCrmGroup());
    }

    /**
     * GroupMemberInfoView callbacks are typed to return kotlin Unit; these handlers return null
     * and no caller here reads the value.
     */
    private Unit onMemberClicked(User user) {
        startContactDetail(user);
        return null;
    }

    /**
     * Opens a member's detail page through the simpler overload (102, -1, false), unlike
     * onContactClicked, which picks external detail classes.
     */
    public final void startContactDetail(User user) {
        ContactNavigator.getInstance().startByFriendType_ContactDetailActivity(this, user, 102, -1, false, new UserSceneType(mConversationId));
    }

    /**
     * Only type 1 conversations open the full member list. It reports two events, runs the
     * subclass hook and starts the list with request code 5, which onActivityResult handles in its
     * last branch.
     */
    private Unit onAllMemberClicked() {
        if (GroupSettingEngine.getInstance().getConversationType() == 1) {
            StatisticsReporter.reportEvent(78502618, "check_memberlist", 1);
            StatisticsReporter.reportEvent(79503205, "customer_group_app_profile_member", 1);
            onPreOpenMemberList();
            Intent intent = createGroupMemberIntent();
            startActivityForResult(intent, 5);
        }
        return null;
    }

    /**
     * Type 2 is passed as given; the explicit setClass pins the target to GroupMemberActivity, and
     * subclasses can override the method.
     */
    public Intent createGroupMemberIntent() {
        Intent intent = GroupMemberActivity.createIntent(this, GroupSettingEngine.getInstance().getConversationId(), 2);
        intent.setClass(this, GroupMemberActivity.class);
        return intent;
    }

    // 加群
    private Unit onAddMemberClicked() {
        // First gate, showing the tip when the conversation is unavailable; checkAndOpenAddMember
        // then adds the send and manager-auth checks.
        if (ConversationEngine.isConversationAvailable(this,
                mConversationId,
                WwUtil.getString(ResourceIds11.add_member_check_tip))) {
            checkAndOpenAddMember();
        }

        return null;
    }

    // 减群人
    private Unit onSubMemberClicked() {
        // Needs manager rights (the tip resource explains the refusal). The picker gets mode 20
        // and the remove activity class, and its result comes back under request code 116.
        if (GroupSettingEngine.getInstance().checkManagerAuthByRes(this, ResourceIds11.remove_member_auth_tip)) {
            Intent intent = ContactSelectRouter.getInstance().obtainIntentGroupSettingRemove(this, GroupSettingEngine.getInstance().getConversationId(), 20);
            intent.setClass(this, ContactNavigator.getInstance().getClassGroupMemberRemoveActivity());
            startActivityForResult(intent, 116);
        }
        return null;
    }

    /**
     * Stops quietly when the conversation cannot receive sends, and with the tip when manager auth
     * fails; only then opens the picker.
     */
    public void checkAndOpenAddMember() {
        if (!ConversationEngine.getInstance().canSendToConversation2(this, mConversationId)) {
            return;
        }

        if (!GroupSettingEngine.getInstance().checkManagerAuthByRes(this, ResourceIds11.add_member_auth_tip)) {
            return;
        }

        openGroupAddMemberSelect();
    }

    /**
     * The report event depends on whether the customer stat equals 2, and is sent only when
     * outside friends are shown. isCorpAllow, which lets the picker offer outside contacts, needs
     * sync enabled, no CRM room flag, no robot conversation, corp permission, and either a small
     * group or an external group; a big non-external group therefore gets false.
     */
    public void openGroupAddMemberSelect() {
        boolean isCustomerServer = CustomerServiceToolService.getService().GetMyCustomerStat() == 2;
        if (EnterpriseMgrProvider.getInstance().isShowOutFriend()) {
            if (isCustomerServer) {
                StatisticsReporter.tracker.report("oldstartchat_open_showmyclient");
            } else {
                StatisticsReporter.tracker.report("oldstartchat_open_showexternal");
            }
        }

        boolean isRobot = ConversationEngine.getInstance().isRobotConversation(mConversationId);

        Logger3.info(TAG, "doGroupAddMemberItemClicked()", isCustomerServer, isRobot);

        boolean isCorpAllow = !isSyncDisabled() && !hasCrmRoomFlag() && (!isBigGroupFlag() || isExternalGroupType()) && !isRobot && EnterpriseMgrProvider.getInstance().isCorpAllowOutFriend();

        ContactSelectRouter.getInstance().openGroupSettingSelect(this, REQUEST_CODE_ADD_MEMBER, GroupSettingEngine.getInstance().getConversationId(), isCorpAllow, true);
    }

    /**
     * Fills the nickname row only for an active external group and returns whether it did. The
     * 235dp width set last replaces the 150dp that getNickNameItemView sets on inflation.
     */
    public boolean refreshNickNameItem() {
        if (!isConversationExist()) {
            return false;
        }
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        if (item != null && item.isExternalGroup()) {
            Logger3.info(TAG, "refreshNickNameItem");
            getNickNameItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.my_nick_name));
            getNickNameItemView(true).setButtonTwo(getNickNameText());
            getNickNameItemView(true).setRightIconType(1);
            mNickNameItemView.setButtonTwoMaxWidth(WwUtil.dip2px(235.0f));
            return true;
        }
        return false;
    }

    /**
     * Looks up the logged-in user and reads their nickname in this group; a missing user or a null
     * nickname both give "".
     */
    public final String getNickNameText() {
        UserItem me = ConversationEngine.getInstance().getUserById2(ServiceLocator.service(IAccount.class).getLoginUserId());
        return StringUtil3.nullToEmpty(me != null ? me.getGroupNickName(new ConversationID(mConversationId), false) : "");
    }

    /**
     * Inflates the nickname row like getQrCodeItemView. Every caller passes true, so each call
     * sets the width, the click listener and the hidden bottom divider again on the returned view.
     */
    public final CommonItemView getNickNameItemView(boolean canRefresh) {
        if (mNickNameItemView == null || canRefresh) {
            mNickNameItemView = (CommonItemView) ViewUtil.inflateStub(findViewById(ViewIds4.header_container), ViewIds4.nick_name_stub, ViewIds4.nick_name_item);
            mNickNameItemView.setButtonTwoMaxWidth(WwUtil.dip2px(150.0f));
            mNickNameItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (ConversationEngine.isConversationAvailable(ExternalGroupManagerEntranceSettingActivity.this,
                            mConversationId,
                            WwUtil.getString(ResourceIds11.nick_name_check_tip))) {
                        onModifyNickNameOf(ExternalGroupManagerEntranceSettingActivity.this);
                    }
                }
            });
            mNickNameItemView.setBottomDividerVisible(false);
        }
        return mNickNameItemView;
    }

    /**
     * Sends the current nickname to the editor under request code 10; RESULT_OK then calls
     * refreshNickNameItem.
     */
    public final void onModifyNickName() {
        Logger3.info(TAG, "onModifyNickName");
        GroupNickNameEditActivity.Param param = new GroupNickNameEditActivity.Param();
        param.mConversationID = new ConversationID(mConversationId);
        param.setNickName(getNickNameText());
        GroupNickNameEditActivity.startForResult(ExternalGroupManagerEntranceSettingActivity.this, REQ_CODE_MODIFY_MY_NICKNAME,
                createNickNameEditIntent(param));
    }

    public static void onModifyNickNameOf(ExternalGroupManagerEntranceSettingActivity activity) {
        activity.onModifyNickName();
    }

    /**
     * Subclasses can override this to change the editor intent.
     */
    public Intent createNickNameEditIntent(GroupNickNameEditActivity.Param param) {
        return GroupNickNameEditActivity.createIntent(this, param);
    }

    /**
     * Text that stands in for a content type 11 segment in welcome previews.
     */
    public static String getAtMessagePlaceholder() {
        return BaseStringUtil.getString(ResourceIds11.at_all_placeholder);
    }

    /**
     * Turns a message item into preview text. A rich message is normalized and its segments
     * concatenated: types 0 and 3 as text, 5 as a parsed mention (a parse failure passes null to
     * parseAtMessage), 11 as the placeholder; others are skipped. Links give the mini-program or
     * link label, images the image label, and anything else, including a rich item whose entity is
     * not a RichMessage, gives "". For example [text "Hello ", type 11] gives "Hello " plus the
     * placeholder.
     */
    public final String getRichMessageText(IMsgItem msgItem) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (MessageManager.getInstance().isInstanceOfRichTxtMessageItem(msgItem)) {
            if (msgItem.getMessageEntity() instanceof WwRichmessageBase.RichMessage) {
                WwRichmessageBase.RichMessage richMessage = MessageManager.getInstance().normalizeMessage((WwRichmessageBase.RichMessage) msgItem.getMessageEntity());
                for (int i = 0; i < richMessage.messages.length; i++) {
                    final WwRichmessageBase.Message message = richMessage.messages[i];
                    switch (message.contentType) {
                        case 0:
                        case 3: {
                            builder.append(MessageManager.getInstance().parseAsTextMessageForMessageContent(message));
                            break;
                        }
                        case 5: {
                            WwRichmessage.AtMessage atMessage = null;
                            try {
                                atMessage = WwRichmessage.AtMessage.parseFrom(message.data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            CharSequence result = MessageManager.getInstance().parseAtMessage(atMessage, null);
                            builder.append(result);
                            break;
                        }
                        case 11: {
                            builder.append(getAtMessagePlaceholder());
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
                return builder.toString();
            }
        } else if (MessageManager.getInstance().isInstanceOfLinkMessageItem(msgItem)) {
            LinkMessageProto.LinkMessage linkMessage = SafeCastKt.castSafely(msgItem.getMessageEntity(), LinkMessageProto.LinkMessage.class);
            if (linkMessage == null) {
                return "";
            }

            if (MessageManager.getInstance().isWeiXinAppMsg(linkMessage)) {
                return WwUtil.getString(ResourceIds11.mini_program_message);
            }

            return WwUtil.getString(ResourceIds11.link_message);
        } else if (MessageManager.getInstance().isInstanceOfImageItem(msgItem)) {
            return WwUtil.getString(ResourceIds11.image_message);
        }
        return "";
    }

    /**
     * Shows the auto-reply row with an on or off label and fixes the divider of the visible row
     * before it; when auto-reply is not enabled the row is hidden.
     */
    public final void updateAutoReplyState() {
        if (isAutoReplyEnabled()) {
            ViewUtil.setVisible(mAutoReplyItemView, true);
            String string;
            if (GroupSettingEngine.getInstance().isAutoReplyOn()) {
                string = WwUtil.getString(ResourceIds11.auto_reply_on);
            } else {
                string = WwUtil.getString(ResourceIds11.auto_reply_off);
            }

            mAutoReplyItemView.setRightText(string);

            updateBottomDivider(mAutoReplyItemView);
        } else {
            ViewUtil.setVisible(mAutoReplyItemView, false);
        }
    }

    /**
     * Needs both the welcome entrance conditions (app enabled, WWA room, manager role) and
     * auto-reply switched on in the engine.
     */
    public boolean isAutoReplyEnabled() {
        return isWelcomeMsgEntranceShown() && GroupSettingEngine.getInstance().isAutoReplyOn();
    }

    public final void initOptionalItems() {
    }

    /**
     * Hides the row unless auto-reply is enabled. A click from a user who is not a customer
     * server, in a group whose creator vid is an enterprise vid, opens the enterprise auto-reply
     * screen for result 12; everyone else gets GroupRobotAssistantSettingActivity without a
     * result.
     */
    public final void initAutoReplyItem() {
        if (isAutoReplyEnabled()) {
            mAutoReplyItemView.setVisibility(View.VISIBLE);
            mAutoReplyItemView.setContentInfo(WwUtil.getString(ResourceIds11.auto_reply_title));
            mAutoReplyItemView.setArrowVisible(true);

            mAutoReplyItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!CustomerServiceProvider.getCustomerService().isSelfCustomerServer()
                            && UserItem.isEnterpriseVid(mConverItem.getCreatorId())) {
                        //企业群
                        ICustomerService service = CustomerServiceProvider.getCustomerService();
                        service.startEnterpriseAutoReplyWwbActivity(ExternalGroupManagerEntranceSettingActivity.this, REQ_CODE_MODIFY_GRP_AUTO_REPLY, mConversationId);
                    } else {
                        Intent intent = new Intent(ExternalGroupManagerEntranceSettingActivity.this, GroupRobotAssistantSettingActivity.class);
                        WwUtil.startActivity(ExternalGroupManagerEntranceSettingActivity.this, intent);
                    }
                }
            });
        } else {
            mAutoReplyItemView.setVisibility(View.GONE);
        }
    }

    /**
     * A click only reports the bot-list event; the row's visibility and count come from
     * refreshGroupRobotItem.
     */
    public void initGroupRobotItem() {
        mGroupRobotItemView.setArrowVisible(true);
        SpannableStringBuilder builder = ViewUtil.createTextWithIconOptional(WwUtil.getString(ResourceIds11.group_robot_title), DrawableRes2.robot_icon, false);
        mGroupRobotItemView.setContentInfo(builder);

        mGroupRobotItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportExternalBotListOf(ExternalGroupManagerEntranceSettingActivity.this);
            }
        });

        // 更新机器人最新状态
        refreshGroupRobotItem();
    }

    /**
     * Hides the row when no item is found or when the login user is an inner customer server, and
     * these early returns skip updateAutoReplyState. Otherwise it is shown when
     * isConversationMuted2 holds, the robot switch is on, and the group is not external or has
     * robots or optional entries. An external group with 0 robots and no optional entries stays
     * hidden.
     */
    public final void refreshGroupRobotItem() {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        if (item == null) {
            mGroupRobotItemView.setVisibility(View.GONE);
            return;
        }
        User user = ServiceLocator.service(IAccount.class).getLoginUser();
        if (user != null && user.isInnerCustomerServer()) {
            mGroupRobotItemView.setVisibility(View.GONE);
            return;
        }
        List<User> robotUser = GroupSettingEngine.getInstance().getGroupRobots();
        if (ConversationEngine.getInstance().isConversationMuted2(mConversationId)
                && (!item.isExternalGroup() || robotUser.size() > 0 || hasOptionalEntries())
                && EnterpriseMgrProvider.getInstance().isGroupRobotOpen()) {
            String rightText;
            if (robotUser.size() > 0) {
                rightText = WwUtil.formatString(ResourceIds11.robot_count, Integer.valueOf(robotUser.size()));
            } else {
                rightText = WwUtil.getString(ResourceIds11.robot_none);
            }
            mGroupRobotItemView.setRightText(rightText);
            mGroupRobotItemView.setVisibility(View.VISIBLE);
        } else {
            mGroupRobotItemView.setVisibility(View.GONE);
        }
        updateAutoReplyState();
    }

    /**
     * Hook for subclasses; false here, so external groups need at least one robot to show the
     * robot row.
     */
    public boolean hasOptionalEntries() {
        return false;
    }

    /**
     * Only shows the arrow; the row gets no listener here.
     */
    public final void initCustomerServiceEntry() {
        mCustomerServiceEntryView.setArrowVisible(true);
    }

    /**
     * Targets ExternalGroupManagerActivity with the ConversationID, an entrance flag and the
     * ticket; the anti-spam click passes the same intent to its helper.
     */
    public Intent createGroupManagerIntent() {
        Intent intent = new Intent();
        intent.setClass(this, ExternalGroupManagerActivity.class);
        intent.putExtra("conversation_id", new ConversationID(mConversationId));
        intent.putExtra("isfrom_group_manage_entrance", true);
        intent.putExtra("isfrom_group_manage_ticket", mTicketForQRCode);
        return intent;
    }

    /**
     * Shows the group manager row only when isGroupManageable2 allows it and opens the manager for
     * request code 8. CRM_ROOM_UPDATE msgCode 3 runs this again, so the row follows permission
     * changes.
     */
    public final void initGroupMgrItem() {
        if (isGroupManageable2()) {
            mGroupMgrItemView.setVisibility(View.VISIBLE);
            mGroupMgrItemView.setContentInfo(WwUtil.getString(ResourceIds11.group_manager));
            mGroupMgrItemView.setArrowVisible(true);
            mGroupMgrItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPreOpenGroupManager();
                    Intent intent = createGroupManagerIntent();
                    startActivityForResult(intent, REQ_CODE_ENTER_GROUP_MANAGEMENT);
                }
            });
            mGroupMgrItemView.setVisibility(View.VISIBLE);
        } else {
            mGroupMgrItemView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs the app id 10088 to be shown (value passed as given), a WWA CRM room, and a group
     * admin, enterprise admin or rule owner. A WWB room with a group admin returns false, and an
     * exception while reading the conversation counts as not a CRM room.
     */
    public boolean isWelcomeMsgEntranceShown() {
        boolean enableGroupManagement = OpenApiService.getService().isShouldShowAppForSaas(10088L);
        if (!enableGroupManagement) {
            //外部群是否开启群管理功能
            Logger3.warn(TAG, "isShowGroupWelcomeMsgSetEntrance enableGroupManagement isShouldShowApp crmroom");
            return false;
        }

        boolean isEnterpriseAdmin = EnterpriseMgrProvider.getInstance().isCurrentEnterpriseAdmin();
        //负责人
        boolean isRuleOwner = CustomerServiceProvider.getCustomerService().isSelfRuleGroupOwner();
        boolean isManager = MessageManager.getInstance().isGroupAdmin() || isEnterpriseAdmin || isRuleOwner;

        boolean isCrmRoom = false;
        try {
            ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
            if (item != null && item.getConversation().IsExternalCRMRoomWWA()) {
                isCrmRoom = true;
            }
        } catch (Throwable e) {
            Logger3.warn(TAG, "isShowGroupWelcomeMsgSetEntrance", e.getMessage());
        }

        return isCrmRoom && isManager;
    }

    public static void reportExternalBotListOf(ExternalGroupManagerEntranceSettingActivity activity) {
        activity.reportExternalBotList();
    }

    /**
     * Only external or CRM groups count toward the bot-list report.
     */
    public final void reportExternalBotList() {
        if (isExternalGroupType()) {
            StatisticsReporter.reportCount(StatisticsReporter.EmCountReportItem.EXTERNAL_BOT_LIST, 1);
        }
    }

    /**
     * The member-count limit applies to a user who is not the creator when external admin is
     * disabled, or when it is enabled but name editing is closed. With a limit of 100, 101 members
     * shows the dialog (text chosen by the admin setting) and 100 goes on to the editor. The
     * editor gets an empty name while muted and, in every case, the ticket, under request code 2.
     */
    public final void onGroupNameEditClicked() {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        if (item != null && (
                item.isExternalAdminEnabled() && !item.isNameEditOpen() && ServiceLocator.service(IAccount.class).getCurrentVid() != item.getCreatorId()
                        || !item.isExternalAdminEnabled() && ServiceLocator.service(IAccount.class).getCurrentVid() != item.getCreatorId()
        )) {
            if (item.getMemberCount() > ConversationEngine.getGroupCreatorModifyNameLimit()) {
                int resId = item.isExternalAdminEnabled() ? ResourceIds11.name_modify_limit_ex_admin : ResourceIds11.name_modify_limit;
                String tips = WwUtil.formatString(resId, ConversationEngine.getInstance().getConversationTitle(item.getCreatorId(), mConversationId));
                BaseDialogUtil.showMessage(this, null, tips, WwUtil.getString(ResourceIds11.dialog_i_know), null);

                return;
            }
        }
        Intent intentModifyName = new Intent(this, GroupNameEditActivity.class);
        intentModifyName.putExtra("popupAnimation", true);
        intentModifyName.putExtra("extra_key_group_name", GroupSettingEngine.getInstance().isMuted() ? "" : mGroupName);
        intentModifyName.putExtra("extra_key_is_from_enterprise_grp_manage", true);
        intentModifyName.putExtra("extra_key_is_grp_manage_ticket", mTicketForQRCode);
        startActivityForResult(intentModifyName, REQ_CODE_MODIFY_GROUP_NAME);
    }

    public static void onGroupNameEditClickedOf(ExternalGroupManagerEntranceSettingActivity activity) {
        activity.onGroupNameEditClicked();
    }

    /**
     * Managers get the notice editor in edit mode, with the ticket. Others see a dialog when there
     * is no notice text, or the editor in read-only mode when there is; both editor paths return
     * under request code 7.
     */
    public final void onNotificationClicked() {
        Intent intent = GroupNotificationEditActivity.newIntent(ExternalGroupManagerEntranceSettingActivity.this, mConversationId);
        if (isGroupManageable()) {
            intent.putExtra("extra_key_can_edit_notification", true);
            intent.putExtra("extra_key_is_from_enterprise_grp_manage", true);
            intent.putExtra("extra_key_enterprise_grp_manage_ticket", mTicketForQRCode);
            ExternalGroupManagerEntranceSettingActivity.this.startActivityForResult(intent, REQ_CODE_MODIFY_NOTIFICATION);
        } else {
            //没有编辑权限
            if (!hasGroupNotificationText()) {
                BaseDialogUtil.showMessageDialog(this, null,
                        WwUtil.getString(ResourceIds11.notice_view_forbidden),
                        WwUtil.getString(ResourceIds11.dialog_ok),
                        null,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
            } else {
                intent.putExtra("extra_key_can_edit_notification", false);
                ExternalGroupManagerEntranceSettingActivity.this.startActivityForResult(intent, REQ_CODE_MODIFY_NOTIFICATION);
            }
        }

    }

    /**
     * Null or zero-length notice text counts as none.
     */
    public final boolean hasGroupNotificationText() {
        CharSequence notice = GroupSettingEngine.getInstance().getNoticeText();
        return notice != null && notice.length() > 0;
    }

    public static void onNotificationClickedOf(ExternalGroupManagerEntranceSettingActivity activity) {
        activity.onNotificationClicked();
    }

    /**
     * Can only turn the welcome row visible, never hide it.
     */
    public void refreshWelcomeMsgView() {
        boolean entranceShown = isWelcomeMsgEntranceShown();
        isGroupManageable2();
        if (entranceShown) {
            ViewUtil.setVisibility(mGrpWelcomeMessageItemView, View.VISIBLE);
        }
    }

    // 我的群昵称
    public final void reloadNickName() {
        // Kept as the initView step for the nickname row; it only forwards to refreshNickNameItem.
        refreshNickNameItem();
    }

    /**
     * Binds the title and the click handler, then passes "" for a null or empty notice so
     * updateGroupNotificationDesc shows the state label instead of a description.
     */
    public final void initGroupNotificationItem() {
        mGroupNotificationItemTitle.setText(WwUtil.getString(ResourceIds11.group_notice));
        mGroupNotificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNotificationClickedOf(ExternalGroupManagerEntranceSettingActivity.this);
            }
        });
        CharSequence notice = GroupSettingEngine.getInstance().getNoticeText();
        String text = (notice == null || notice.length() <= 0) ? "" : notice.toString();
        updateGroupNotificationDesc(text);
    }

    /**
     * On failure, handleConversationError reports the error. On success it shows a toast, posts
     * CRM_ROOM_UPDATE 1 on the event center (which this screen handles by reloading), posts
     * conversation update 105 on EventBus (no branch in onTPFEvent handles that code), and reports
     * the event.
     */
    private void onRemoveMemberResult(int errCode, Conversation conver, String errMsg) {
        if (errCode != 0) {
            Logger3.error(TAG, "delete member err " + errCode);
            ConversationEngine.getInstance().handleConversationError(ExternalGroupManagerEntranceSettingActivity.this, errCode, errMsg, Boolean.FALSE);
        } else {
            ToastUtil2.show(ResourceIds11.remove_member_success, 1);
            WwUtil.getEventCenter().post("CRM_ROOM_UPDATE", 1, 0, 0, null);
            EventBus.getInstance().post("event_topic_conversation_updata", 105, 0, 0, null);
            StatisticsReporter.reportEvent(78502618, "remove_member", 1);
        }
    }

    /**
     * The helper gets the group manager intent so it can route the user there for the anti-spam
     * settings.
     */
    private void onAntiSpamClicked(View view) {
        // 防骚扰
        GroupAntiSpamRuleHelper
                .instance
                .onAntiSpamModuleEntryClicked(this,
                        createGroupManagerIntent(),
                        mConversationId);
    }

    /**
     * Layout inflated into the header stub by bindView; subclasses may return another layout as
     * long as it still has the ids looked up there.
     */
    public int getHeaderLayoutId() {
        return ResourceIds6.layout_entrance_setting_header;
    }

    /**
     * Converts the width to dp with a 0.5 rounding step. A 1080px screen at density 2.625 gives
     * 411.4 + 0.5, which is not wide (5 columns); 1284px at density 3.0 gives 428.5, which is wide
     * (6 columns).
     */
    public final boolean isWideScreen() {
        return WwUtil.getScreenWidth() / WwUtil.getDensity() + 0.5f >= 428.0f;
    }
}
