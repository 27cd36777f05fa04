/*
 * Base view for one row of the message list; a concrete class per message type extends it and
 * answers getType. The constructor runs a fixed chain: menu order, content inflation through the
 * layout-id hooks, view lookup, the main-thread Handler, view setup and click wiring. The list
 * then feeds the row through the IMessageListItemView setters (ids, send status, sender, times,
 * edit mode). Most checks look up the live message through MessageManager2 by conversation and
 * local id, falling back to the item given by setMessageItem. A long press builds a float menu
 * from getMoreOperationTypes, ordered by operationOrder and filtered by the can* checks, and the
 * picked entry runs as a Runnable; rows share the static bubble width limit and the set of remote
 * ids awaiting a highlight flash, and report actions as events keyed by the context's hash code.
 */
package com.tencent.wework.msg.views;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.google.common.primitives.Ints;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.wework.common.controller.CommonAppConvMenuActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.imageloader.glide.MainThreadRequestListener;
import com.tencent.wework.common.model.CommonFloatMenuHelper;
import com.tencent.wework.common.model.DocForwardParams;
import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.model.ViewGroupLayoutHelper;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonListCheckBox;
import com.tencent.wework.common.views.MessageCommonStateView;
import com.tencent.wework.common.views.MiddleEllipsizeTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.contact.api.ISelectFactory;
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params;
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params;
import com.tencent.wework.enterprise.api.ToDoCreateFragment_ToDoCreateParam;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwMessageLimit;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.wework.msg.controller.ExternalGroupMessageReceiptDetailActivity;
import com.tencent.wework.msg.controller.GroupRobotDetailActivity;
import com.tencent.wework.msg.controller.GroupSettingActivity;
import com.tencent.wework.msg.controller.MessageReceiptDetailActivity;
import com.tencent.wework.msg.controller.ShowBigTextActivity;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.GeneralRedPacketMessageItem;
import com.tencent.wework.msg.model.LinkMessageItem;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.PersonalCardMessageItem;
import com.tencent.wework.statistics.StatisticsReporter;
import com.tencent.wework.wedoc.api.IOnDocForwardParamsReady;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import com.tencent.weworklocal.foundation.callback.IRevokeMessageCallback;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.logic.FileCheckService;
import com.tencent.weworklocal.foundation.logic.MessageLimitService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AccountProvider;
import unnamed.ActivityStackManager2;
import unnamed.AppConfig;
import unnamed.AppServiceProvider;
import unnamed.Base64Util;
import unnamed.BaseDialogUtil;
import unnamed.CollectionForwardService;
import unnamed.ColorRes3;
import unnamed.ConfigFactory;
import unnamed.ContactNavigator;
import unnamed.ContactSelectRouter;
import unnamed.ContactServiceProvider;
import unnamed.ConversationItem2;
import unnamed.DialogListItem;
import unnamed.DialogUtil;
import unnamed.DimenRes2;
import unnamed.DocServiceProvider;
import unnamed.DrawableRes2;
import unnamed.EnterpriseProvider;
import unnamed.FavoriteManager;
import unnamed.FeatureFlags4;
import unnamed.FeatureSwitch;
import unnamed.FileCheckCallback;
import unnamed.ListenerRegistry3;
import unnamed.FileCheckDialogHelper;
import unnamed.FileCheckDialogListener;
import unnamed.FileCheckManager;
import unnamed.FileCheckParams;
import unnamed.FileCheckUtil;
import unnamed.FloatMenuItem;
import unnamed.ForwardMessageHolder;
import unnamed.ForwardSelectService;
import unnamed.FriendsProvider;
import unnamed.IMessageListItemView;
import unnamed.ImageLoader;
import unnamed.LayoutIds;
import unnamed.LinkMessageUtil;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.LoginInfoProvider;
import unnamed.MessageCheckUtil;
import unnamed.MessageLimitChecker;
import unnamed.MessageLimitDialogListener;
import unnamed.MessageLimitListenerManager;
import unnamed.MessageManager2;
import unnamed.MessageSavedDataDelegate;
import unnamed.NetStatusManager;
import unnamed.OnFloatMenuItemClickListener;
import unnamed.OpenApiEngine;
import unnamed.QuoteMenuHelper;
import unnamed.QyDiskProvider;
import unnamed.ResourceIds11;
import unnamed.RevokeTypeChecker;
import unnamed.ShareUrlCallback;
import unnamed.SpanClickMovementMethod;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public abstract class MessageListBaseItemView<T extends MessageItem> extends RelativeLayout
        implements
        IMessageListItemView,
        View.OnClickListener,
        View.OnLongClickListener,
        Handler.Callback {

    /**
     * Shared by every row. It is computed when the class loads and again whenever
     * updateMaxBubbleWidth is called, since that method writes this field as well as returning it.
     */
    public static int maxBubbleWidth = updateMaxBubbleWidth();
    /**
     * Read only by onHighlightAnimationRequiredWithTranslate: a translate highlight is chosen only
     * when this switch and the caller's flag are both true.
     */
    public static boolean translateHighlightEnabled = false;
    /**
     * Remote ids of messages whose row should flash once. It stays null until addClockAnimationId
     * first adds an id. A row removes its own id when it starts the flash, so each add gives at
     * most one flash.
     */
    public static HashSet<Long> clockAnimationIds = null;
    public boolean selectionEnabled;
    /**
     * Main-looper handler with this row as its callback, created in onInit. Message 100 (a
     * sixty-second loading timeout from setLoading) and message 101 (the 600 ms sending-state
     * guard) are posted to it. It is null until the constructor reaches onInit.
     */
    public Handler handler;
    /**
     * Per-message view state store owned by the list. getSavedData and setSavedData dereference it
     * without a null check, so the list must call setMessageSavedDataDelegate before either is
     * used.
     */
    public MessageSavedDataDelegate savedDataDelegate;
    public View contentView;
    /**
     * These three are set together by setLocationState and are only read back by the matching
     * getters.
     */
    public boolean locationVisible;
    public boolean locationPending;
    public boolean locationEnabled;
    /**
     * Inflated from its stub on the first getBottomBar(true); it stays null for rows that never
     * show a source app.
     */
    public MessageListItemViewBottomBar bottomBar;
    /**
     * Remote id of the message whose flash this row last started; 0 means none has started.
     * onSetBackground compares it with messageRemoteId to cancel a flash that belongs to a message
     * the row no longer shows.
     */
    public long highlightId;
    /**
     * Callback of the most recent file check started by checkLimitAndShowResendDialog; each call
     * replaces it.
     */
    public FileCheckCallback fileCheckCallback;
    /**
     * Operation ids in display order, filled by initOperationOrder from the constructor.
     * showFloatMenu walks this array, so getMoreOperationTypes decides which entries may appear
     * and this array decides where they go.
     */
    public int[] operationOrder;
    public FileCheckDialogListener fileCheckDialogListener;
    /**
     * Both listeners are created lazily by their getters with the hosting activity. The message
     * limit listener is also the one that checkMessageLimit registers with
     * MessageLimitListenerManager.
     */
    public MessageLimitDialogListener messageLimitDialogListener;
    /**
     * Created on the first obtainHighlightAnimator(true) and then reused for every later flash of
     * this row.
     */
    public ValueAnimator highlightAnimator;
    /**
     * Cached by getHighlightView once a view is chosen; while it is null the choice is retried on
     * each call.
     */
    public View highlightView;
    /**
     * Background resource applied last to getBackgroundView. onSetBackground compares against it
     * so an unchanged drawable is not set again. It is also what getBackgroundResourceId returns
     * for rows without a bubble.
     */
    public int backgroundResourceId;
    /**
     * Fallback item from setMessageItem. getMessageItem prefers the manager's current copy and
     * uses this only when both lookups find nothing.
     */
    public T messageItem;
    /**
     * Avatar corner radius in pixels. The constructor replaces the 5 with the dimension resource,
     * except in the layout editor, where isInEditMode is true.
     */
    public int cornerRadius = 5;
    /**
     * The views below are found or inflated lazily by their getters and cached. A null field means
     * the view has not been needed yet, or, for the views found by id, is not in the layout.
     */
    public PhotoImageView photoImageView = null;
    public View newMessagePivotView = null;
    public CommonListCheckBox checkBox = null;
    public MessageListInfoItemView infoItemView = null;
    public TextView titleView = null;
    public MiddleEllipsizeTextView newTitleView = null;
    public MessageCommonStateView commonStateView = null;
    public MessageListItemHeaderView headerView = null;
    /**
     * Local ids the list reports as currently displayed; isDisplayed tests messageLocalId against
     * this collection.
     */
    public Collection<Long> displayedMessageIds = null;
    /**
     * The row's identity; all six ids are written together by setIds and are zero until then.
     */
    public long conversationLocalId = 0L;
    public long messageLocalId = 0L;
    public int subId = 0;
    public long messageRemoteId = 0L;
    public long extraId = 0L;
    public long conversationRemoteId = 0L;
    /**
     * Send status from setStatus. isSending, isSendSucceeded and isSendFailed compare it with 1, 2
     * and 3. The 0 it holds before setStatus counts as none of them.
     */
    public int sendStatus = 0;
    /**
     * Holds -1 until setContentType runs. getContentTypeSafely returns any value except 0 as is,
     * so -1 is passed on rather than replaced by the item's type.
     */
    public int contentType = -1;
    public User user = null;
    /**
     * Set only by setEditMode. It is true only when the list asked for edit mode and the message
     * is sent or failed with a file state that allows download. While it is true the row
     * intercepts touches.
     */
    public boolean editMode = false;
    // true while a click listener is attached to the whole item
    public boolean clickable = false;
    /**
     * Defaults to true. isClickEnabled returns it too, so at construction both the click and the
     * long-click listeners are attached to the click target.
     */
    public boolean longClickEnabled = true;
    /**
     * Comes from setMessagetType; onAvatarClicked treats 3 and 4 apart from every other value.
     */
    public int messageType = -1;
    /**
     * Send time from setTime(long, long). getSendElapseTime compares it with the estimated server
     * time to decide revoke timeouts.
     */
    public long sendTime = 0L;
    public long serverTime = 0L;
    /**
     * Sender's remote id from setSenderId. isSentByLoginUser compares it with the login user,
     * which decides the row's side, the revoke entry and the avatar behaviour.
     */
    public long senderId = 0L;
    public int extraContentType = -1;
    /**
     * Conversation type from setConvType. checkCanRevoke refuses type 4, and getMessageID copies
     * the value.
     */
    public int convType = 0;
    /**
     * File state from setExtraState. MessageItem.enableDownload applied to it gates the menu
     * (isMenuEnabled) and edit mode.
     */
    public int fileState = 0;
    /**
     * Whether the current flash targets the translation view. It is set on each
     * onHighlightAnimationRequiredWithTranslate and read by the animator's listeners.
     */
    public boolean translateHighlight = false;

    /**
     * Delegates to the two-argument constructor, which runs the whole setup chain first. Only this
     * path sets the row's view id.
     */
    public MessageListBaseItemView(Context context) {
        this(context, null);
        setId(ViewIds4.message_list_item);
    }

    // Returns whether the first-revoke tip is still pending and marks that kind's tip as shown.
    public static boolean consumeRevokeFirstTip(boolean isExternal) {
        // Only the stored flag for the kind asked for is cleared, so the internal and external
        // tips are used up separately. The value returned is the one read before clearing, so
        // only the first call for each kind returns true.
        boolean firstTip = ConfigFactory.getInstance().getCommonConfig().getBoolean("first_tip_revoke", true);
        if (firstTip && !isExternal) {
            ConfigFactory.getInstance().getCommonConfig().putBoolean("first_tip_revoke", false);
        }
        // The external flag is read on every call but written only when isExternal is true.
        // Example: with both flags still true, a first internal call clears only first_tip_revoke
        // and returns true; the next internal call returns false.
        boolean firstExternalTip = ConfigFactory.getInstance().getCommonConfig()
                .getBoolean("first_tip_revoke_external", true);
        if (firstExternalTip && isExternal) {
            ConfigFactory.getInstance().getCommonConfig().putBoolean("first_tip_revoke_external", false);
        }
        return isExternal ? firstExternalTip : firstTip;
    }

    /** A chat-app file that can no longer be fetched: expired, or without the link to fetch it by. */
    public static boolean isInvalidFileItem(com.tencent.wework.msg.model.WechatFileMessageItem item) {
        return item.isExpired() || TextUtils.isEmpty(item.getFileUrl());
    }

    /**
     * Returns false while the shared set has never been created, so callers need no null check.
     */
    public static boolean isClockAnimationId(long id) {
        HashSet<Long> ids = MessageListBaseItemView.clockAnimationIds;
        return ids != null && ids.contains(id);
    }

    /**
     * Clamps 0.64 of the shorter screen side between 205 dp and 274 dp. Example at density 2 with
     * a 720 px short side: 0.64 × 720 = 461, which lies inside 410..548, so the result is 461. At
     * density 3 with a 1080 px side, the 691 also lies inside 615..822.
     */
    public static int updateMaxBubbleWidth() {
        float screenMin = Math.min(WwUtil.getScreenWidth(), WwUtil.getScreenHeight());
        return maxBubbleWidth = Math.max(WwUtil.dip2px(205.0F),
                Math.min(WwUtil.dip2px(274.0F), Math.round(screenMin * 0.64F)));
    }

    /**
     * Static form of isCrossNetworkLimited for code that has an item but no row.
     */
    public static final boolean isItemCrossNetworkLimited(MessageItem item) {
        return MessageItem.isCrossNetworkLimited(item);
    }

    /**
     * Logs whether the id was present before removing it. Nothing happens when no id was ever
     * added.
     */
    public static void removeIdFromClockAnimationIdSet(long id) {
        Logger7.debug("MessageListBaseItemView", "removeIdFromClockAnimationIdSet()", isClockAnimationId(id), id);
        HashSet<Long> ids = MessageListBaseItemView.clockAnimationIds;
        if (ids != null) {
            ids.remove(id);
        }
    }

    /**
     * Posts operation 100 on the item-operation topic with the user ids as payload. hashCode names
     * the screen whose listeners should act; the instance methods pass getContext().hashCode().
     */
    public static void sendAtUsersEvent(Object[] userIds, int hashCode) {
        WwUtil.getEventCenter().post("event_topic_message_item_operation", 100, 0, hashCode, userIds);
    }

    /**
     * Single-user form of the same event. The id travels as a string, matching sendAtSenderEvent.
     */
    public static void sendAtUserEvent(long userId, int hashCode) {
        WwUtil.getEventCenter().post("event_topic_message_item_operation", 100, 0, hashCode, String.valueOf(userId));
    }

    private static String getCalendarString() {
        return WwUtil.getString(ResourceIds11.menu_calendar);
    }

    private static String getMultiSelectString() {
        return WwUtil.getString(ResourceIds11.menu_multi_select);
    }

    private static String getTodoString() {
        return WwUtil.getString(ResourceIds11.menu_todo);
    }

    /**
     * Static bridges that the anonymous callbacks in this class call to reach instance methods of
     * the row that created them.
     */
    public static void invokeShowRevokeByAdminDialog(MessageListBaseItemView view) {
        view.showRevokeByAdminDialog();
    }

    public static void invokeCheckLimitAndShowResendDialog(MessageListBaseItemView view, MessageItem item) {
        view.checkLimitAndShowResendDialog(item);
    }

    public static void invokeShowResendDialog(MessageListBaseItemView view, MessageItem item) {
        view.showResendDialog(item);
    }

    public static void invokeResendMessage(MessageListBaseItemView view) {
        view.resendMessage();
    }

    /**
     * Read by the highlight animator's reset listener for its log line.
     */
    public static long getHighlightId(MessageListBaseItemView view) {
        return view.highlightId;
    }

    /**
     * Revokes without a result callback from the caller. revokeMessage still toasts a failure and
     * posts the revoke events.
     */
    private void revokeWithoutCallback(MessageItem item) {
        this.revokeMessage(item, null);
    }

    /**
     * Creates the shared set on first use and adds the id. The flash itself starts later, when the
     * row for that remote id calls onHighlightAnimationRequired.
     */
    public static void addClockAnimationId(long id) {
        if (clockAnimationIds == null) {
            clockAnimationIds = new HashSet<>();
        }
        clockAnimationIds.add(id);
        Logger7.debug("MessageListBaseItemView", "addClockAnimation()", id);
    }

    /**
     * Result of MessageManager2.checkBeforeOperate for a multi-select tap. True means the
     * operation is blocked, and an alert is shown on the first activity of the stack. Otherwise
     * the check box flips, and operation 102 reports the new state (1 selected, 0 not) with this
     * message's id.
     */
    private void onMultiSelectCheckResult(Boolean blocked) {
        if (blocked) {
            DialogUtil.showAlert(ActivityStackManager2.getInstance().getFirstActivity(),
                    WwUtil.getString(ResourceIds11.multi_select_forbidden_tip), null,
                    WwUtil.getString(ResourceIds11.dialog_ok), null);
        } else {
            // isItemSelected is read after the flip, so the event carries the new state.
            setItemSelected(!isItemSelected());
            WwUtil.getEventCenter()
                    .post("event_topic_message_item_operation", 102, isItemSelected() ? 1 : 0,
                            getContext().hashCode(), new MessageID(this.messageLocalId, this.subId));
        }
    }

    /**
     * Called back by NetStatusManager for a content tap. The row's own onContentClick runs only
     * when the handler did not take the tap.
     */
    private void onContentClickResult(boolean handled, String result) {
        if (!handled) {
            onContentClick();
        }
    }

    /**
     * Result of the pre-operation check for a resend. Blocked shows an alert; otherwise onResend
     * runs before the manager resends by conversation, local id and sub id.
     */
    private void onResendCheckResult(Boolean blocked) {
        if (blocked) {
            DialogUtil.showAlert(ActivityStackManager2.getInstance().getFirstActivity(),
                    WwUtil.getString(ResourceIds11.resend_forbidden_tip), null,
                    WwUtil.getString(ResourceIds11.dialog_ok), null);
        } else {
            onResend();
            MessageManager2.getInstance().resendMessage(getContext(), this.conversationLocalId,
                    this.messageLocalId, this.subId);
        }
    }

    /** Runs when a resend of this row's failed message is started (rows report it). */
    public void onResend() {
    }

    /**
     * Stores the message with its app info on the item, so the item's toString, and with it
     * getDebugInfo, includes that info. It then logs and opens the debug info screen with that
     * text.
     */
    private void onMessageWithAppInfo(int errorCode, Message message) {
        getMessageItem().setOriginalMessage(message);
        Log.i("MessageListBaseItemView", "showDebugInfo():" + getDebugInfo());
        AppServiceProvider.get().startDebugInfoActivity(getContext(), getDebugInfo());
    }

    /**
     * Called from the constructor after initViews and before setupViews. A subclass that overrides
     * it must call super, because setLoading, showSendFailedState and refreshSendingState use the
     * handler created here.
     */
    public void onInit(Context context, AttributeSet attrs) {
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    public void onCalendarMenuClicked() {
        startCalendarCreate();
    }

    /**
     * A row without an item still offers forward; an expired or read-burn message does not.
     */
    public boolean canForward() {
        T item = getMessageItem();
        return item == null || !item.isExpired() && !item.isReadBurn();
    }

    /** Inflates the row when it is built: inflateLayout, the hook that rows override. */
    public View inflateContent(LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    /**
     * The row's layout and content. Rows with a layout of their own (info, join notify, the
     * outgoing app card) override this.
     */
    public View inflateLayout(LayoutInflater inflater) {
        View view;
        // getLayoutId resolves through the chain of layout hooks, which ends at getPrimaryLayoutId
        // returning 0. A row that overrides none of them therefore inflates nothing and returns
        // null. The layout is attached to this row.
        if (this.getLayoutId() > 0) {
            view = inflater.inflate(this.getLayoutId(), this);
        } else {
            view = null;
        }
        // The content is swapped in for the stub, then width limit, margins, clip type and bind
        // run in that order. Each of those hooks reads contentView, so they must follow the
        // assignment.
        if (view != null && this.getContentLayoutId() > 0) {
            this.contentView = ViewUtil.findOrInflateWithLayout(
                    view,
                    this.getContentStubId(),
                    ResourceIds.contentViewId,
                    this.getContentLayoutId());
            this.applyWidthLimit();
            this.adjustContentMargins();
            this.applyClipType();
            this.bindContentView();
        }
        // Rows that bring a whole layout without a content stub name their content by id instead.
        // This lookup runs only when the stub path left contentView null.
        if (this.contentView == null && view != null && getContentResourceId() != 0) {
            this.contentView = view.findViewById(getContentResourceId());
        }
        return view;
    }

    /**
     * A row that brings its whole layout (getLayoutId) rather than a content stub names its
     * content view's id here; the content is looked up in the row once it is inflated. 0: none.
     */
    public int getContentResourceId() {
        return 0;
    }

    /** Runs once the content is inflated; a view type that keeps its content view typed takes it here. */
    public void bindContentView() {
    }

    /** Sets the margins of the content once it is inflated; a view type that needs them overrides it. */
    public void adjustContentMargins() {
    }

    /**
     * Sets how the content's corners are clipped once it is inflated (the bubble's shape); a view
     * type whose content is Clippable sets its side's clip type.
     */
    public void applyClipType() {
    }

    // Order in which the float menu items are shown.
    public final void initOperationOrder() {
        // Ids with an entry in showFloatMenu: 100 copy, 101 forward, 102 favorite, 105 revoke, 106
        // and 107 translate, 108 quote, 109 delete, 111 cloud disk, 112 save, 122 extra action,
        // 125 calendar, 127 reply, 999 multi-select. The other ids get no entry. Example: the
        // default types {105, 109, 999} of one's own message come out as revoke, multi-select,
        // then delete, each when its check passes.
        this.operationOrder = new int[]{
                100, 113, 110, 122, 101, 108, 102, 111,
                112, 105, 999, 114, 127, 106, 120, 107,
                109, 115, 125
        };
    }

    public void onCopyMenuClicked() {
        doCopy();
    }

    /**
     * Anonymous messages never open the sender's profile.
     */
    public final boolean canShowProfile() {
        return !this.isAnonymousMessage();
    }

    public void initClickListener() {
        // isClickEnabled returns longClickEnabled by default, so both listeners follow that one
        // flag at construction. A later setEnableLongClick does not detach them.
        View view = this.getClickTargetView();
        if (view != null) {
            if (this.isClickEnabled()) {
                view.setOnClickListener(this);
            }
            if (this.isLongClickEnabled()) {
                view.setOnLongClickListener(this);
            }
        }
        // Card rows (isContentMatchParent) stretch their content to the row's width (-1,
        // MATCH_PARENT); other rows wrap it (-2, WRAP_CONTENT). Content without layout params
        // first gets new AbsListView params, and their width is then overwritten.
        if (this.getContentView() != null) {
            ViewGroup.LayoutParams lp = this.getContentView().getLayoutParams();
            int wrapContent = -2;
            if (lp == null) {
                lp = new AbsListView.LayoutParams(-1, -2);
            }
            lp.width = this.isContentMatchParent() ? -1 : wrapContent;
            this.getContentView().setLayoutParams(lp);
        }
        // Runs last, after the click targets are wired.
        initListeners();
    }

    /** Sets the item's own listeners once the click targets are set (subclasses call super first). */
    public void initListeners() {
    }

    public void onDeleteMenuClicked() {
        confirmDelete();
    }

    /** Whether this row's view type lets its message be quoted; a type that never does says false. */
    public boolean allowsQuoting() {
        return true;
    }

    /** Whether the row offers its extra action; a view type without one says false. */
    public boolean isExtraActionEnabled() {
        return true;
    }

    /** Whether the row offers its secondary action; a view type without one says false. */
    public boolean isSecondaryActionEnabled() {
        return true;
    }

    /**
     * False when the conversation is unknown, dismissed, in history view or in special mode. It is
     * also false when the conversation is muted for a member who is neither admin nor owner. A
     * message the server failed to send is never quotable either.
     */
    public final boolean canQuote() {
        ConversationItem convItem = this.getConversationItem();
        return (convItem != null && !convItem.isDismissed() && (!convItem.isMuted() || convItem.isAdminOrOwner())
                && !convItem.isHistoryView() && !convItem.isSpecialMode() ? 1 : 0) != 0 && !this.isServerSendFailed();
    }

    public final boolean isAnonymousMessage() {
        T item = getMessageItem();
        return item != null && item.isAnonymousMessage();
    }

    /**
     * The user's own revoke: checkCanRevoke without the admin path.
     */
    public final boolean canRevoke() {
        return this.checkCanRevoke(false);
    }

    /** The item views' menus name the revoke "recall"; a view type may turn it off. */
    public boolean canRecall() {
        return canRevoke();
    }

    public void doRecall() {
        doRevoke();
    }

    /** Collecting a message is adding it to the favorites; a view type may turn it off. */
    public boolean canCollect() {
        return canFavorite();
    }

    public boolean canShowMenu() {
        return isMenuEnabled();
    }

    /** The view that the message's menu is shown at: the click target, or the item when there is none. */
    public View getMenuAnchor() {
        return getClickTargetView() == null ? this : getClickTargetView();
    }

    public final boolean canFavorite() {
        T msg = getMessageItem();
        boolean result = false;
        if (msg == null) {
            return false;
        }
        // Read-burn messages and secret or cross-corp conversations never allow favoriting.
        if (msg.isReadBurn()) {
            return false;
        }
        ConversationItem convItem = ConversationEngine.getInstance().findItemByRemoteId(msg.getConversationId());
        if (convItem != null && (convItem.isSecretConversation() || convItem.isCrossCorpConversation())) {
            return false;
        }
        // Types in this first list, and one's own messages that the item marks favoritable, skip
        // to the final send-status test. Every other type is decided by the second list.
        int type = this.getType();
        if (type != 1
                && type != 10
                && type != 112
                && type != 116
                && type != 115
                && type != 2
                && type != 0
                && type != 3
                && type != 12
                && type != 15
                && type != 17
                && type != 32
                && type != 34
                && type != 55
                && type != 64
                && type != 236
                && type != 234
                && type != 101
                && (!msg.isCanFavorite() || !this.isSentByLoginUser())) {
            // Types in this second list, and someone else's message that the item marks
            // favoritable, qualify whatever their status. Example: type 6 gives true even while it
            // is sending.
            return type == 6
                    || type == 11
                    || type == 7
                    || type == 5
                    || type == 9
                    || type == 13
                    || type == 14
                    || type == 18
                    || type == 42
                    || type == 41
                    || type == 33
                    || type == 35
                    || type == 52
                    || type == 54
                    || type == 63
                    || type == 237
                    || type == 235
                    || type == 113
                    || type == 117
                    || type == 114
                    || type == 100
                    || msg.isCanFavorite() && !this.isSentByLoginUser() ? true : result;
        }
        // Only a successfully sent message (status 2) of the first group qualifies. Example: type
        // 1 with status 3 gives false.
        return this.sendStatus == 2 ? true : result;
    }

    /**
     * Reports the forward when reporting is on, then opens the forward picker for the whole
     * message.
     */
    public void onForwardMenuClicked() {
        if (isReportEnabled()) {
            reportForward();
        }
        forward();
    }

    /** Whether the item's forward and content-tap reports are sent; a row may turn them off. */
    public boolean isReportEnabled() {
        return true;
    }

    /** Reports a forward picked from the item's menu; view types that count forwards add theirs. */
    public void reportForward() {
    }

    /** Reports a tap on the item's content; view types that count opens add theirs. */
    public void reportInteraction() {
    }

    public final boolean checkCanRevoke(boolean byAdmin) {
        int type = this.getType();
        Logger7.debug("MessageListBaseItemView", "[morgan_debug] canRevoke", this.sendTime, type, this.convType,
                this.sendStatus, byAdmin, this.isSentByLoginUser());
        // Every condition must hold: within the revoke window, not a special-mode conversation,
        // revoke not forbidden there, and not a chat-apply message. The conversation type must not
        // be 4, the message must be sent (status 2) and not failed on the server, its type must be
        // revocable, and it must not be shared history. byAdmin only widens isRevocableType to
        // messages that are not outgoing.
        return !this.isRevokeTimeout(ConversationEngine.getInstance()
                .isExternalConversation2(this.conversationLocalId))
                && !this.isSpecialModeConversation()
                && !MessageManager2.isRevokeForbidden(null, this.conversationLocalId)
                && !this.getMessageItem().isChatApplyMessageItem()
                && this.convType != 4
                && this.sendStatus == 2
                && !this.isServerSendFailed()
                && this.isRevocableType(byAdmin)
                && !this.isSharedHistoryMessage();
    }

    /**
     * False when the sender is unknown or has no info yet.
     */
    public final boolean isConversationApiUser() {
        User currentUser = this.user;
        if (currentUser != null && currentUser.getInfo() != null) {
            return this.user.isConversationApi();
        }
        return false;
    }

    public void onHighlightAnimationRequired() {
        // Starts the flash only if this row's remote id is pending. The id is removed first, so a
        // rebind of the same row does not flash again.
        if (isClockAnimationId(this.messageRemoteId)) {
            removeIdFromClockAnimationIdSet(this.messageRemoteId);
            // highlightId is assigned inside the log call's arguments, so it is set whether or not
            // debug output is written.
            Logger7.debug("MessageListBaseItemView", "onHighlightAnimationRequired startAnimation mRemoteId",
                    this.highlightId = this.messageRemoteId);
            this.obtainHighlightAnimator(true).start();
        }
    }

    public final boolean canRevokeByAdmin() {
        ConversationItem convItem = this.getConversationItem();
        // Applies only to someone else's message in a group. The owner may revoke any member's
        // message; an admin may revoke only one whose sender is not the owner. The usual checks
        // then run with the admin path. Example: an admin long-pressing the owner's message gets
        // false.
        return !this.isSentByLoginUser() && convItem != null && convItem.isGroupConversation()
                && (convItem.isOwner() || convItem.isAdmin() && convItem.getOwnerId() != this.senderId)
                ? this.checkCanRevoke(true) : false;
    }

    public boolean isExternalGroup() {
        ConversationItem convItem = this.getConversationItem();
        if (convItem != null) {
            return convItem.isExternalGroup();
        }
        return false;
    }

    /**
     * Same as onHighlightAnimationRequired, but it also decides whether the flash targets the
     * translation view.
     */
    public final void onHighlightAnimationRequiredWithTranslate(boolean isTranslate) {
        if (isClockAnimationId(this.messageRemoteId)) {
            removeIdFromClockAnimationIdSet(this.messageRemoteId);
            this.translateHighlight = isTranslate && translateHighlightEnabled;
            Logger7.debug("MessageListBaseItemView", "onHighlightAnimationRequired startAnimation mRemoteId",
                    this.highlightId = this.messageRemoteId);
            this.obtainHighlightAnimator(true).start();
        }
    }

    /**
     * Requires the cloud disk service to accept the item, and the message must not be
     * cross-network limited.
     */
    public boolean canSaveToCloudDisk() {
        return QyDiskProvider.get().isCanForwardToCloudDisk(this.getMessageItem())
                && !this.isCrossNetworkLimited();
    }

    public final boolean isMutedConversation() {
        return ConversationEngine.getInstance().isConversationMuted(this.conversationLocalId);
    }

    /**
     * Any of three conditions is enough: the file state allows download, the build is a debug
     * build, or the debug-menu flag is set. showFloatMenu returns early when this is false.
     */
    public boolean isMenuEnabled() {
        return MessageItem.enableDownload(this.fileState)
                || WwUtil.isDebug
                || FeatureFlags4.DEBUG_MENU.get().booleanValue();
    }

    public boolean isFileSecret() {
        T item = getMessageItem();
        return item != null ? item.isFileSecret() : false;
    }

    /**
     * Copies the debug label, records this message as the long-clicked one, runs onReference, then
     * shows the menu. The return value tells the long-press dispatcher whether the press was
     * consumed, which happens only when the menu is enabled.
     */
    public boolean onItemLongClick() {
        Log.d("MessageListBaseItemView", "onItemLongClick");
        this.copyDebugLabel();
        MessageManager2.setLongClickedMessage(this.messageLocalId, this.subId);
        onReference();
        this.showMenu();
        return this.isMenuEnabled();
    }

    /**
     * Runs when this item becomes the message that a long press or its menu refers to (the
     * long-clicked message); a view type adds its own bookkeeping.
     */
    public void onReference() {
        Log.d("MessageListBaseItemView", "onReference " + this.messageLocalId + "/" + this.subId);
    }

    /** Runs when the item's menu is closed by a tap beside it, with no entry chosen. */
    public void onReferenceCancel() {
        Log.d("MessageListBaseItemView", "onReferenceCancel " + this.messageLocalId + "/" + this.subId);
    }

    public void onMultiSelectMenuClicked() {
        enterMultiSelect(true);
    }

    public final boolean isGroupRobot() {
        User currentUser = this.user;
        if (currentUser != null && currentUser.getInfo() != null) {
            return this.user.isGroupRobot();
        }
        return false;
    }

    public final void onReceiptDetailClicked(long remoteId) {
        // There is nothing to show once every recipient has read the message.
        if (getMessageItem().isReceiptAllRead()) {
            return;
        }
        Logger7.debug(
                "MessageListBaseItemView",
                "onReceiptDetailClicked",
                remoteId,
                this.messageLocalId);
        ConversationItem convItem = this.getConversationItem();
        Intent i = new Intent();
        i.putExtra("extra_key_message_remote_id", remoteId);
        i.putExtra("extra_key_conversation_id", this.conversationLocalId);
        i.putExtra("extra_key_message_sub_id", this.subId);
        // The detail screen may offer quoting only when this row can quote and its operation types
        // include 108.
        i.putExtra(
                "extra_key_can_reference",
                this.canQuote() && WwUtil.containsInt(this.getMoreOperationTypes(), 108));
        // External groups get their own receipt screen. Either way the intent is launched with
        // request code 142.
        if (convItem != null && convItem.isExternalGroup()) {
            i.setClass(this.getContext(), ExternalGroupMessageReceiptDetailActivity.class);
        } else {
            i.setClass(this.getContext(), MessageReceiptDetailActivity.class);
        }
        MessageReceiptDetailActivity.launchWithIntent(
                this.getContext(), i, 142);
    }

    // Shows the one-time revoke tip before running the revoke.
    public void confirmRevoke(Runnable callback) {
        boolean isExternalConv =
                ConversationEngine.getInstance()
                        .isExternalConversation2(this.conversationLocalId);
        // The tip shows at most once per kind; later revokes run the callback at once.
        if (consumeRevokeFirstTip(isExternalConv)) {
            long intervalMinutes = getMaxRevokeNewIntervalForMinute();
            // External conversations get a fixed text. Other conversations name the window in
            // minutes below 60, and in whole hours by integer division from 60 up. Example: 90
            // minutes reads as 1 hour, and 45 as 45 minutes.
            String hintMsg = isExternalConv ? WwUtil.getString(ResourceIds11.revoke_first_tip_external)
                    : intervalMinutes < 60L
                    ? WwUtil.formatString(ResourceIds11.revoke_first_tip_minutes, Long.valueOf(intervalMinutes))
                    : WwUtil.formatString(ResourceIds11.revoke_first_tip_hours, Long.valueOf(intervalMinutes / 60L));
            DialogUtil.showConfirm(
                    this.getContext(),
                    null,
                    hintMsg,
                    WwUtil.getString(ResourceIds11.revoke_continue),
                    null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // -1 is DialogInterface.BUTTON_POSITIVE, the continue button. The
                            // negative button and dismissing the dialog do not revoke.
                            if (which == -1) {
                                callback.run();
                            }
                        }
                    });
        } else {
            callback.run();
        }
    }

    public void onQuoteMenuClicked() {
        doQuote();
    }

    /**
     * Drops the limit params on the listener if one exists; no listener is created here.
     */
    public void clearMessageLimitParams() {
        MessageLimitDialogListener listener = this.messageLimitDialogListener;
        if (listener == null) {
            return;
        }
        listener.setLimitParams(null);
    }

    /**
     * A hidden or never-created check box reads as not selected.
     */
    public final boolean isItemSelected() {
        CommonListCheckBox cb = this.getCheckBox(false);
        if (!ViewUtil.isVisible(cb)) {
            return false;
        }
        return cb.isChecked();
    }

    public boolean isLocationVisible() {
        return this.locationVisible;
    }

    public View getClickTargetView() {
        return this.getContentView();
    }

    public boolean isLocationPending() {
        return this.locationPending;
    }

    /**
     * In edit mode, with long click turned off, or with a click listener on the whole row, the row
     * keeps touches from its children (onInterceptTouchEvent). It also reports those touches as
     * consumed (onTouchEvent).
     */
    public final boolean shouldInterceptTouch() {
        return this.editMode || !this.longClickEnabled || this.clickable;
    }

    public boolean isLocationEnabled() {
        return this.locationEnabled;
    }

    /**
     * Opens the full-screen text with -1 and passes whether this message may be favorited, so that
     * screen can offer it.
     */
    public void showBigText(Context context, MessageID id, CharSequence text) {
        ShowBigTextActivity.start(context, text, -1, id, canFavorite());
    }

    public final boolean isCrossNetworkLimited() {
        return MessageItem.isCrossNetworkLimited(this.getMessageItem());
    }

    public View getContentView() {
        return this.contentView;
    }

    public int getMaxBubbleWidth() {
        return maxBubbleWidth;
    }

    /**
     * Looks the conversation up the same way getConversationItem does; an unknown conversation is
     * not in special mode.
     */
    public boolean isSpecialModeConversation() {
        ConversationItem convItem = ConversationEngine.getInstance().findItemByRemoteId(this.conversationLocalId);
        return convItem != null ? convItem.isSpecialMode() : false;
    }

    public final void resendMessage() {
        // Resend applies only to a failed message (status 3).
        if (3 != this.sendStatus) {
            return;
        }
        Logger7.debug("MessageListBaseItemView", "resendMessage", this.conversationLocalId, this.messageLocalId,
                this.messageLocalId);
        // The pre-operation check answers asynchronously. onResendCheckResult then either shows
        // the blocked alert or resends.
        MessageManager2.checkBeforeOperate(getMessageItem()).doOnNext(blocked -> onResendCheckResult(blocked))
                .subscribe();
    }

    /**
     * True for someone else's message in a special-mode conversation; onAvatarClicked then sends
     * an avatar event instead of opening a profile.
     */
    public boolean isPeerInSpecialModeConversation() {
        return this.isSpecialModeConversation() && !this.isSentByLoginUser();
    }

    /**
     * Runs the limit check on the current item and conversation and reports whether the code is a
     * limit or double-config result.
     */
    public boolean isMessageLimited() {
        WwMessageLimit.MessageLimitResp resp = MessageLimitChecker.getInstance()
                .check(getConversationItem(), null, getMessageItem(), false);
        return MessageLimitService.getService().isLimitOrDoubleConfig(resp.code);
    }

    public final void copyDebugLabel() {
        // Runs only in non-release builds with the debug label turned on, and only when an item
        // exists. It copies the item's toString and shows a toast.
        if (!AppConfig.isRelease && AppConfig.isDebugLabelEnabled) {
            T item = getMessageItem();
            if (item != null) {
                WwUtil.copyToClipboard("message_debug_label", item.toString());
                ToastUtil2.show(ResourceIds11.debug_label_copied);
            }
        }
    }

    /** The side of the list a row sits on: one's own messages on the right, others' on the left. */
    public enum Side {
        LEFT,
        RIGHT
    }

    public final Side getSide() {
        return isSentByLoginUser() ? Side.RIGHT : Side.LEFT;
    }

    /** Whether the row shows someone else's message; the incoming view types say so outright. */
    public boolean isIncomingMessage() {
        return getSide() == Side.LEFT;
    }

    public final boolean isSentByLoginUser() {
        return MessageItem.isLoginUser(this.senderId);
    }

    public WwMessageLimit.MessageLimitResp checkMessageLimit() {
        T item = getMessageItem();
        // Messages that need no file check clear any leftover params and get an empty response.
        // Otherwise a limit result stores this message's params on the dialog listener and
        // registers the listener with the manager, so the dialog's buttons can start the file
        // check and resend. A non-limit result clears the params.
        if (!FileCheckManager.needsFileCheck(item)) {
            clearMessageLimitParams();
            return MessageLimitChecker.emptyResp();
        }
        WwMessageLimit.MessageLimitResp resp = MessageLimitChecker.getInstance()
                .check(getConversationItem(), null, item, false);
        if (MessageLimitService.getService().isLimitOrDoubleConfig(resp.code)) {
            MessageLimitDialogListener listener = getMessageLimitDialogListener();
            listener.setLimitParams(new FileCheckParams(getMessageID().getLocalId(), "",
                    FileCheckService.getService().isMessageForward(this.contentType),
                    FileCheckManager.needsFileCheck(item)));
            MessageLimitListenerManager.getInstance().registerListener(listener);
        } else {
            clearMessageLimitParams();
        }
        return resp;
    }

    public final void confirmDelete() {
        // Reports the delete, then deletes only when the confirm dialog's positive button (-1) is
        // pressed.
        StatisticsUtil.report(78502618, "delete_right_mouse", 1);
        MessageManager2.showDeleteConfirmDialog(getContext(), 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == -1) {
                    MessageListBaseItemView.this.deleteMessage();
                }
            }
        });
    }

    public boolean canClickAvatar() {
        // Blocked in special conversations, for anonymous messages, and in muted conversations.
        return !ConversationEngine.getInstance().isSpecialConversation(this.conversationLocalId)
                && !this.isAnonymousMessage()
                && !ConversationEngine.getInstance().isConversationMuted(this.conversationLocalId);
    }

    public boolean setMessageTextItemSupportSpanClick(MessageItemTextView textView) {
        if (textView == null) {
            return false;
        }
        // The span movement method handles taps on links. A long press that lands on a span counts
        // as a finished menu action and is consumed without opening the menu. A long press
        // elsewhere runs the usual item long click. The method returns false only for a null view.
        textView.setMovementMethod(SpanClickMovementMethod.getInstance());
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean isSpan = SpanClickMovementMethod.getInstance().isSpanTouched();
                Logger7.debug("setMessageTextItemSupportSpanClick", isSpan);
                if (!isSpan) {
                    return MessageListBaseItemView.this.onItemLongClick();
                }
                MessageListBaseItemView.this.onMenuActionPerformed();
                return true;
            }
        });
        return true;
    }

    public final void dismissProgress() {
        Context context = getContext();
        // Only a SuperActivity host has a progress dialog; any other context makes this a no-op,
        // as in showProgress.
        if (context instanceof SuperActivity) {
            ((SuperActivity) context).dismissProgress();
        }
    }

    public boolean canLongClickAvatar() {
        // Requires someone else's message in an enabled conversation where the avatar is clickable
        // or the conversation is muted. Example: in a muted conversation canClickAvatar is false,
        // yet the long press that @-mentions the sender stays available.
        return !this.isSentByLoginUser()
                && ConversationEngine.getInstance().isConversationEnabled(this.conversationLocalId)
                && (this.isMutedConversation() || this.canClickAvatar());
    }

    public final void showSendFailedState() {
        // Cancels a pending 101 so the delayed sending-state step cannot follow. The state view is
        // created if needed and made clickable, and onClick routes its tap to onSendFailedClicked.
        this.handler.removeMessages(101);
        this.getCommonStateView(true).setOnClickListener(this);
        this.getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SEND_FAILED);
    }

    public void onReplyMenuClicked() {
        MessageBaseItem msg = this.getMessageItem();
        // Posts operation 109 with this message's id; nothing is sent when the item is gone.
        if (msg != null) {
            WwUtil.getEventCenter()
                    .post("event_topic_message_item_operation", 109, 0, this.getContext().hashCode(),
                            msg.getMessageID());
        }
    }

    public final void showSendOkState() {
        this.handler.removeMessages(101);
        // Changes only a state view that is already visible, and removes its click listener. It
        // never creates the view.
        if (ViewUtil.isVisible(this.getCommonStateView(false))) {
            this.getCommonStateView(true).setOnClickListener(null);
            this.getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SEND_OK);
        }
    }

    public final boolean isRevocableType(boolean byAdmin) {
        int type = getType();
        boolean notRevocable = false;
        boolean revocable = true;
        boolean typeAllowed;
        // The listed types are revocable outright. For any other type the item decides: it must
        // exist, be sent (status 2) and be outgoing unless byAdmin. Content types 13, 78 and 513
        // then stay revocable, while other content types must pass one of the four content-type
        // tests. Anything else is not revocable. Example: an unlisted type whose outgoing, sent
        // item has content type 13 gives true.
        if (15 != type && 1 != getType() && 2 != getType() && getType() != 0 && 10 != getType() && 3 != getType()
                && 12 != getType() && 17 != getType() && 46 != getType() && 91 != getType() && 31 != getType()
                && 55 != getType() && 89 != getType() && 101 != getType() && 102 != getType() && 83 != getType()
                && 142 != getType() && 147 != getType() && 150 != getType() && 154 != getType() && 158 != getType()
                && 234 != getType() && 240 != getType() && 64 != getType() && 212 != getType() && 175 != getType()
                && 202 != getType()) {
            typeAllowed = false;
        } else {
            typeAllowed = true;
        }
        if (!typeAllowed) {
            T item = getMessageItem();
            if (item != null && (byAdmin || item.isOutgoing()) && item.getStatus() == 2) {
                int itemContentType = item.getContentType();
                if (itemContentType != 13 && itemContentType != 78 && itemContentType != 513) {
                    int checkedContentType = item.getContentType();
                    revocable = RevokeTypeChecker.isRevocable(checkedContentType)
                            || MessageItem.builderRegistry.builders.indexOfKey(checkedContentType) > -1
                            || MessageItem.isSupportUserItem(checkedContentType)
                            || MessageItem.isTextMessage(checkedContentType)
                            ? true : notRevocable;
                }
                return revocable;
            }
        }
        revocable = typeAllowed;
        return revocable;
    }

    public final void refreshSendingState() {
        MessageBaseItem item = getMessageItem();
        // Acts only while the item is sending (status 1) and no 101 is pending. The ok state is
        // shown and 101 is posted 600 ms later, which stops repeat calls from doing the same until
        // it is delivered or removed.
        if (item != null && item.getStatus() == 1 && !this.handler.hasMessages(101)) {
            showSendOkState();
            this.handler.sendEmptyMessageDelayed(101, 600L);
        }
    }

    public final void sendAtSenderEvent() {
        // Dereferences user and its info; atUser calls this only after finding the sender in the
        // conversation.
        WwUtil.getEventCenter()
                .post("event_topic_message_item_operation", 100, 0, getContext().hashCode(),
                        String.valueOf(this.user.getInfo().remoteId));
    }

    // Elapsed time is in seconds; external conversations use a fixed two-minute limit.
    public boolean isRevokeTimeout(boolean isExternal) {
        // Example: with a 1440-minute limit the window is 86400 s. In an external conversation a
        // message 180 s old has timed out, and one exactly 120 s old has not.
        long sendElapseTime = getSendElapseTime();
        boolean timeout = true;
        if (isExternal) {
            return sendElapseTime <= 120L ? false : timeout;
        }
        return sendElapseTime <= getMaxRevokeNewIntervalForMinute() * 60L ? false : timeout;
    }

    public void showDebugInfo() {
        // Fetches the message with its app info asynchronously; onMessageWithAppInfo then shows
        // the debug screen.
        ConversationService.getService().GetMessageWithAppInfo(getMessage(),
                (errorCode, message) -> onMessageWithAppInfo(errorCode, message));
    }

    public final boolean isGroupAssistant() {
        User currentUser = this.user;
        // True only when the sender's remote id equals the fixed id compared here; onAvatarClicked
        // then opens the conversation's settings.
        return currentUser != null && currentUser.getInfo() != null
                && this.user.getInfo().remoteId == 1688852792312821L;
    }

    public void showMenu() {
        // An item that builds its own long-press menu shows it instead of the common one.
        if (buildContextMenu()) {
            return;
        }
        showMenuWithCallback(null);
    }

    /** Builds and shows the item's own long-press menu; false (the default) leaves the common menu. */
    public boolean buildContextMenu() {
        return false;
    }

    /**
     * Builds and shows an item's own operation menu (the entries a card offers, as the admin cards
     * do); nothing by default. An item that has one shows it from buildContextMenu.
     */
    public void buildOperationMenu() {
    }

    /**
     * The first step of a menu that an item shows from its own long-press handler: the debug label
     * is copied and the pressed message recorded, as onItemLongClick does before the common menu.
     */
    public void showLongClickMenu() {
        copyDebugLabel();
        MessageManager2.setLongClickedMessage(this.messageLocalId, this.subId);
        onReference();
    }

    public void showItemMenu() {
        showLongClickMenu();
    }

    /**
     * The card rows' names for the steps of a menu they build themselves: the first step, whether
     * the menu shows, the entries a subclass adds after theirs (the type ids are the ones the card
     * offered), the view the menu is shown at, and showing it.
     */
    public void onInitOperations() {
        showLongClickMenu();
    }

    public boolean isOperationEnabled() {
        return canShowMenu();
    }

    public void appendMoreOperations(BaseDialogUtil.ItemList itemList, int[] typeIds) {
        // Hands the list on to addTrailingMenuItems, so the subclass's entries follow the card's
        // own.
        addTrailingMenuItems(itemList);
    }

    public View getOperationContainer() {
        return getMenuAnchor();
    }

    public void setupOperations(View container, BaseDialogUtil.ItemList itemList) {
        showOperationMenu(container, itemList);
    }

    /** Entries a subclass adds to its parent's own menu: before, amid and after the parent's. */
    public void addLeadingMenuItems(BaseDialogUtil.ItemList itemList) {
    }

    public void addMiddleMenuItems(BaseDialogUtil.ItemList itemList) {
    }

    public void addTrailingMenuItems(BaseDialogUtil.ItemList itemList) {
    }

    /** Shows an item's menu as a list dialog, as the resend choice is shown: a tapped row runs its entry. */
    public void showMenuDialog(String title, final BaseDialogUtil.ItemList itemList) {
        DialogUtil.showListDialog(getContext(), title, itemList.getItemTexts(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The tapped position indexes the list's entries, so texts and actions must have
                // been added together.
                itemList.runItem(which);
            }
        });
    }

    /** The title of the item's menu dialog; none by default. */
    public String getMenuTitle() {
        return null;
    }

    /** Shows the item's operation menu: its own when it builds one, else the common one (showSelectOperationMenu). */
    public void showOperationMenu() {
        showSelectOperationMenu();
    }

    /**
     * The operation menu of the whole item (a text row shows it for its whole text and may show it
     * again once it knows more, with showSelectMenu): the item's menu.
     */
    public void showSelectOperationMenu() {
        showMenu();
    }

    /**
     * Shows the item's menu again with the given entries: at the text selection that savedData
     * holds when it is one (MoreOperationWindowSelectInfo), else at the menu's anchor.
     */
    public void showSelectMenu(Object savedData, BaseDialogUtil.ItemList itemList) {
        showFloatMenuItemsWithCallback(getMenuAnchor(), itemList,
                savedData instanceof CommonFloatMenuHelper.MoreOperationWindowSelectInfo
                        ? (CommonFloatMenuHelper.MoreOperationWindowSelectInfo) savedData : null);
    }

    /** Shows operation entries that the item built itself as a float menu at anchor. */
    public final void showOperationMenu(View anchor, BaseDialogUtil.ItemList itemList) {
        showFloatMenuItems(anchor, itemList);
    }

    /** Shows operation entries that the item built itself as a list dialog under title. */
    public final void showOperationMenu(String title, BaseDialogUtil.ItemList itemList) {
        showMenuDialog(title, itemList);
    }

    public final void showOperationMenu(BaseDialogUtil.ItemList itemList) {
        // Uses getMenuTitle, which returns null by default.
        showMenuDialog(getMenuTitle(), itemList);
    }

    public void startCalendarCreate() {
        // Reports the tap, then builds the calendar create screen's params from the conversation
        // and this message. Any throwable, such as one from an unknown conversation, is logged and
        // the screen does not open.
        StatisticsReporter.report(78502618, "todo_right_mouse", 1);
        try {
            ConversationItem conversationItem =
                    ConversationEngine.getInstance().findItemByRemoteId(this.conversationLocalId);
            String convName = conversationItem.getDisplayName();
            List contactItemList = new ArrayList<>();
            WwConversation.ConvMember[] members =
                    conversationItem.getConversation().getMembersFilterAppAndGroupRobot();
            // Members are prefetched before conversion, and inner customer service accounts are
            // left out.
            if (members != null) {
                conversationItem.prefetchUsers(conversationItem.getConversation(), members);
                for (WwConversation.ConvMember member : members) {
                    if (!BaseUser.isInnerCustomerServer(member.userRemoteId)) {
                        contactItemList.add(
                                ConversationEngine.getInstance().convMemberToContactItem2(
                                        conversationItem.getConversationInfo(),
                                        member.userRemoteId));
                    }
                }
            }
            // Conversation type 1 is treated as a room; every other type is treated as single.
            ToDoCreateFragment_ToDoCreateParam.ConvType convType = conversationItem.getConversationType() == 1
                    ? ToDoCreateFragment_ToDoCreateParam.ConvType.Conv_Room
                    : ToDoCreateFragment_ToDoCreateParam.ConvType.Conv_Single;
            CalendarCreateActivity_Params params = new CalendarCreateActivity_Params();
            params.pageMode = "calendar_create_page";
            // The calendar starts at the current time with this message's preview as the subject.
            params.calendarParams = new CalendarCreateFragment_Params(
                    null,
                    false,
                    new Date().getTime(),
                    true,
                    this.getOnCalendarAddSubject(),
                    1);
            if (this.getMessageItem() != null && this.getMessageItem().getMessageID() != null) {
                params.todoParams = new ToDoCreateFragment_ToDoCreateParam(
                        this.getOnCalendarAddSubject(),
                        this.getMessageItem().getMessageID().getRemoteId(),
                        null,
                        this.getMessageItem().getMessageID().getConversationLocalId(),
                        -1L,
                        false,
                        convName,
                        convType,
                        false);
            }
            EnterpriseProvider.get().start_CalendarCreateActivity(this.getContext(), params);
        } catch (Throwable t) {
            Log.w("MessageListBaseItemView", "startCalendarCreate", t);
        }
    }

    public final boolean isSendFailed() {
        return 3 == this.sendStatus;
    }

    public void showMenuWithCallback(CommonFloatMenuHelper.MoreOperationWindowSelectInfo callback) {
        // When float menus are not supported (the default), only the bookkeeping of a long press
        // runs and no menu is shown.
        if (isFloatMenuSupported()) {
            showFloatMenu(callback);
            return;
        }
        copyDebugLabel();
        MessageManager2.setLongClickedMessage(this.messageLocalId, this.subId);
        onReference();
    }

    @Override
    public void onSetBackground() {
        long currentHighlightId = this.highlightId;
        // A positive highlightId that differs from the current remote id means the row now shows
        // another message, so a running flash is cancelled. obtainHighlightAnimator(false) never
        // creates an animator.
        if (currentHighlightId > 0L
                && currentHighlightId != this.messageRemoteId
                && this.obtainHighlightAnimator(false) != null) {
            Logger7.debug(
                    "MessageListBaseItemView",
                    "onSetBackground mHighlightId",
                    this.highlightId,
                    "mRemoteId",
                    this.messageRemoteId);
            this.obtainHighlightAnimator(false).cancel();
        }
        // The background view is reset only when the wanted drawable differs from the one applied
        // last.
        if (this.getBackgroundView() != null
                && this.getBackgroundResourceId() != this.backgroundResourceId) {
            this.getBackgroundView().setBackgroundResource(this.getBackgroundResourceId());
        }
        this.backgroundResourceId = this.getBackgroundResourceId();
        T msg = this.getMessageItem();
        if (msg != null) {
            // The row itself takes the item's background resource on every call.
            this.setBackgroundResource(msg.getBackgroundResource());
        }
    }

    public void doCopy() {
        // The base copy only logs and reports.
        Log.d("MessageListBaseItemView", "doCopy");
        StatisticsUtil.report(78502618, "copy_right_mouse", 1);
    }

    public final boolean isSending() {
        return 1 == this.sendStatus;
    }

    public void showFloatMenu(CommonFloatMenuHelper.MoreOperationWindowSelectInfo callback) {
        // Returns at once when the menu is disabled. Otherwise it records the press as
        // onItemLongClick does, then builds the entries.
        if (!isMenuEnabled()) {
            return;
        }
        copyDebugLabel();
        MessageManager2.setLongClickedMessage(this.messageLocalId, this.subId);
        onReference();
        int[] moreOperationTypes = getMoreOperationTypes();
        // Reply (127) is offered only alongside quote (108), and only when canReply holds.
        if (Ints.contains(moreOperationTypes, 108) && canReply()) {
            moreOperationTypes = Ints.concat(moreOperationTypes, new int[]{127});
        }
        BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
        // Walks operationOrder rather than the type set, so the order is fixed whatever
        // getMoreOperationTypes returns. Example: types {100, 101, 105, 108, 109, 999} on one's
        // own sent text give copy, forward, quote, revoke, multi-select, reply. Delete is left out
        // because canDelete is the opposite of canRevoke.
        for (int operation : this.operationOrder) {
            if (Ints.contains(moreOperationTypes, operation)) {
                if (operation != 111) {
                    if (operation != 112) {
                        if (operation != 122) {
                            if (operation != 125) {
                                if (operation != 127) {
                                    if (operation != 999) {
                                        switch (operation) {
                                            case 100:
                                                if (canCopy()) {
                                                    itemList.addItem(DrawableRes2.ic_menu_copy,
                                                            WwUtil.getString(ResourceIds11.menu_copy),
                                                            this::onCopyMenuClicked);
                                                }
                                                break;
                                            case 101:
                                                if (canForward()) {
                                                    itemList.addItem(DrawableRes2.ic_menu_forward,
                                                            WwUtil.getString(ResourceIds11.menu_forward),
                                                            this::onForwardMenuClicked);
                                                }
                                                break;
                                            case 102:
                                                if (canFavorite()) {
                                                    itemList.addItem(DrawableRes2.ic_menu_favorite,
                                                            WwUtil.getString(ResourceIds11.menu_favorite),
                                                            this::addToFavorites);
                                                }
                                                break;
                                            default:
                                                switch (operation) {
                                                    case 105:
                                                        if (canRevoke()) {
                                                            itemList.addItem(DrawableRes2.ic_menu_revoke,
                                                                    WwUtil.getString(ResourceIds11.menu_revoke),
                                                                    this::doRevoke);
                                                        }
                                                        continue;
                                                    case 106:
                                                    case 107:
                                                        // 106 and 107 both map to the one translate entry,
                                                        // which shows either translate or hide translation.
                                                        addTranslateItem(itemList);
                                                        continue;
                                                    case 108:
                                                        if (canQuote()) {
                                                            Pair pair = QuoteMenuHelper.getQuoteMenuItem(false);
                                                            itemList.addItem((Integer) pair.getFirst(),
                                                                    (String) pair.getSecond(),
                                                                    this::onQuoteMenuClicked);
                                                        }
                                                        continue;
                                                    case 109:
                                                        if (canDelete()) {
                                                            itemList.addItem(DrawableRes2.ic_menu_delete,
                                                                    WwUtil.getString(ResourceIds11.menu_delete),
                                                                    this::onDeleteMenuClicked);
                                                        }
                                                        continue;
                                                    default:
                                                        continue;
                                                }
                                        }
                                    } else if (canMultiSelect()) {
                                        itemList.addItem(DrawableRes2.ic_menu_multi_select, getMultiSelectString(),
                                                this::onMultiSelectMenuClicked);
                                    }
                                } else if (canReply()) {
                                    itemList.addItem(DrawableRes2.ic_menu_reply,
                                            WwUtil.getString(ResourceIds11.menu_reply), this::onReplyMenuClicked);
                                }
                            } else if (canAddCalendar()) {
                                itemList.addItem(DrawableRes2.ic_menu_calendar, getCalendarString(),
                                        this::onCalendarMenuClicked);
                            }
                        } else {
                            // The extra action (122) is added without any check of its own.
                            itemList.addItem(DrawableRes2.ic_menu_extra_action,
                                    WwUtil.getString(ResourceIds11.menu_extra_action), new Runnable() {
                                        @Override
                                        public void run() {
                                            MessageListBaseItemView.this.onExtraActionClicked();
                                        }
                                    });
                        }
                    } else if (canSave()) {
                        itemList.addItem(DrawableRes2.ic_menu_save, WwUtil.getString(ResourceIds11.menu_save),
                                this::onSaveClicked);
                    }
                } else if (canSaveToCloudDisk()) {
                    itemList.addItem(DrawableRes2.ic_menu_cloud_disk,
                            WwUtil.getString(ResourceIds11.menu_save_to_cloud_disk), this::onSaveToCloudDiskClicked);
                }
            }
        }
        // The admin revoke entry goes last and is filtered by the same type set.
        addRevokeByAdminItemIfAllowed(itemList, moreOperationTypes);
        // The menu is anchored at the click target, or at the row when there is no click target.
        showFloatMenuItemsWithCallback(getClickTargetView() == null ? this : getClickTargetView(), itemList, callback);
    }

    public final void deleteMessage() {
        // A message with a clock has it cancelled first; then the message is deleted.
        if ((getMessageItem() != null && getMessageItem().hasClock() ? 1 : 0) != 0) {
            MessageManager2.getInstance().cancelClock(getMessage(), null);
        }
        MessageManager2.getInstance().deleteMessage(getContext(), getConversationItem(), getMessageItem());
    }

    public boolean isSendSucceeded() {
        return 2 == this.sendStatus;
    }

    /** The send status set by setStatus: 1 sending, 2 sent, 3 failed. */
    public final int getItemStatus() {
        return this.sendStatus;
    }

    public final boolean showFloatMenuItems(View view, BaseDialogUtil.ItemList itemList) {
        return showFloatMenuItemsWithCallback(view, itemList, null);
    }

    public void addToFavorites() {
        // Casts the context to Activity, so a row hosted in any other context throws here.
        FavoriteManager.getInstance().addSingleFavoriteItem(this.conversationLocalId, this.messageLocalId,
                this.subId, (Activity) getContext());
    }

    public final boolean isServerSendFailed() {
        MessageBaseItem msg = this.getMessageItem();
        return msg != null ? msg.isServerSendFailed() : false;
    }

    /** The menu of a text selection (its place on screen in info), by the sub-selectable rows. */
    public final boolean showMoreOperationMenu(View view, BaseDialogUtil.ItemList itemList,
            CommonFloatMenuHelper.MoreOperationWindowSelectInfo info) {
        return showFloatMenuItemsWithCallback(view, itemList, info);
    }

    /** The same menu by the translated rows' name for it. */
    public final boolean showFloatMenu(View view, BaseDialogUtil.ItemList itemList,
            CommonFloatMenuHelper.MoreOperationWindowSelectInfo info) {
        return showFloatMenuItemsWithCallback(view, itemList, info);
    }

    public final boolean showFloatMenuItemsWithCallback(View view, BaseDialogUtil.ItemList itemList,
            CommonFloatMenuHelper.MoreOperationWindowSelectInfo callback) {
        boolean hasItems;
        // A null or empty list shows nothing and returns false. With items the method returns true
        // even when no menu helper instance exists.
        if (itemList != null && !itemList.getItemTexts().isEmpty()) {
            hasItems = true;
        } else {
            hasItems = false;
        }
        CommonFloatMenuHelper helper =
                (CommonFloatMenuHelper) CommonFloatMenuHelper.Companion.getInstanceRef().get();
        if (hasItems && helper != null) {
            // The debug entry is appended to the caller's own list.
            if (WwUtil.isDebug || FeatureFlags4.DEBUG_MENU.get().booleanValue()) {
                itemList.addTextItem(WwUtil.getString(ResourceIds11.menu_debug_info), this::showDebugInfo);
            }
            // A tap outside the menu closes it with no entry chosen.
            helper.setBackgroundClickListener(v -> onReferenceCancel());
            helper.setSelectListener(new OnFloatMenuItemClickListener() {
                @Override
                public boolean onItemClick(int position, @Nullable FloatMenuItem item) {
                    // Entries without an action are ignored. A picked entry runs its action, then
                    // onMenuActionPerformed. Every tap counts as handled.
                    if (item instanceof ActionPlaceholder) {
                        Runnable action = ((ActionPlaceholder) item).action;
                        if (action != null) {
                            action.run();
                            MessageListBaseItemView.this.onMenuActionPerformed();
                        }
                    }
                    return true;
                }
            });
            List<FloatMenuItem> menuItems = new ArrayList<>();
            int index = 0;
            for (String text : itemList.getItemTexts()) {
                // In the conversation whose remote id is the fixed value compared here, the
                // forward entry is dropped by matching its text.
                if (this.conversationRemoteId != 10230L
                        || !text.equals(WwUtil.getString(ResourceIds11.menu_forward))) {
                    ActionPlaceholder menuItem = new ActionPlaceholder();
                    menuItem.setIcon("", itemList.getItemId(index));
                    menuItem.setText(text);
                    menuItem.action = itemList.getItemAction(index);
                    menuItems.add(menuItem);
                }
                // index advances for dropped entries too, so each text stays paired with its own
                // id and action.
                index++;
            }
            helper.showMenu(view, menuItems, 0, callback);
        }
        return hasItems;
    }

    public Activity getActivity() {
        // Returns null when the context is not an Activity.
        try {
            return (Activity) getContext();
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * The drawable behind the content. A view type that sits on the bubble of its side
     * (hasBubbleBackground) gets the incoming or outgoing bubble; others name their own or keep
     * the one applied last.
     */
    public int getBackgroundResourceId() {
        // Rows on the bubble take the outgoing bubble on the right side and the incoming one on
        // the left. Other rows keep the last applied value, which is 0 until one is applied.
        if (hasBubbleBackground()) {
            return getSide() == Side.RIGHT ? ResourceIds.outgoingBubble : ResourceIds.incomingBubble;
        }
        return this.backgroundResourceId;
    }

    /** Whether the content sits on the bubble of its side; off by default (shouldHideBubble). */
    public boolean hasBubbleBackground() {
        return !shouldHideBubble();
    }

    /** A row whose content stands without the bubble of its side; all by default. */
    public boolean shouldHideBubble() {
        return true;
    }

    /** The content type that the row shows (setContentType); a row of one fixed kind answers its own. */
    public int getContentType() {
        return this.contentType;
    }

    /** Content types of rows that answer a fixed one (the keys MessageListItemViewFactory maps them by). */
    public static final class ItemTypes {
        public static final int CUSTOMER_TRANSFER_TOOL_SUMMARY = 201;
    }

    public int getContentTypeSafely() {
        // Any value except 0 is returned as set, including -1 before setContentType. For 0 the
        // item's type is used, and a missing item gives 0.
        int type = this.contentType;
        if (type != 0) {
            return type;
        }
        int itemContentType = 0;
        try {
            itemContentType = this.getMessageItem().getContentType();
        } catch (Exception e) {
        }
        return itemContentType;
    }

    public final ConversationItem getConversationItem() {
        // Null when the engine knows no conversation for the stored id.
        return ConversationEngine.getInstance().findItemByRemoteId(this.conversationLocalId);
    }

    @NotNull
    public String getDebugInfo() {
        T item = this.getMessageItem();
        // Empty when there is no item; otherwise the row's class name above the item's toString.
        if (item != null) {
            return this.getClass().getSimpleName()
                    + StringUtils3.lineSeparator()
                    + item.toString();
        }
        return "";
    }

    public final String getDebugString() {
        // Looks the item up with all four ids and prints it with toString(false); no item gives an
        // empty string.
        MessageItem item = MessageManager2.getInstance().findMessageItem(this.conversationLocalId,
                this.messageRemoteId, this.messageLocalId, this.subId);
        return item == null ? "" : item.toString(false);
    }

    public FileCheckDialogListener getFileCheckDialogListener() {
        // Created on first use with the activity of that moment, then reused.
        if (this.fileCheckDialogListener == null) {
            this.fileCheckDialogListener = new FileCheckDialogHandler(getActivity());
        }
        return this.fileCheckDialogListener;
    }

    // Picks the view that draws the highlight: the content view itself or a child covering most of it.
    public View getHighlightView() {
        // Computed only while the cache is empty and the content is a LayoutStyle2. Content with
        // clip type 0 is not used itself. Instead, a direct child with a non-zero clip type
        // covering more than 90% of both the content's measured width and height is used. Example:
        // content 300×200 and a child 280×190 give 0.93 and 0.95, so the child is chosen; a child
        // 250 wide gives 0.83 and is skipped.
        if (this.highlightView == null
                && this.getContentView() instanceof ViewGroupLayoutHelper.LayoutStyle2) {
            View candidate;
            if (((ViewGroupLayoutHelper.LayoutStyle2) this.getContentView()).getClipType() == 0) {
                candidate = null;
            } else {
                candidate = this.getContentView();
            }
            this.highlightView = candidate;
            if (candidate == null && this.getContentView() instanceof ViewGroup) {
                View viewRoot = this.getContentView();
                WwUtil.checkNotNull(viewRoot);
                ViewGroup groupRoot = (ViewGroup) viewRoot;
                // Before measurement both sizes are 0 and the ratio is NaN, which fails the
                // comparison. Nothing is then cached, and the search is retried on the next call.
                for (int i = 0; i < groupRoot.getChildCount(); i++) {
                    View child = groupRoot.getChildAt(i);
                    if (child instanceof ViewGroupLayoutHelper.LayoutStyle2
                            && ((ViewGroupLayoutHelper.LayoutStyle2) child).getClipType() != 0
                            && child.getMeasuredWidth() * 1.0F / this.getContentView().getMeasuredWidth() > 0.9F
                            && child.getMeasuredHeight() * 1.0F / this.getContentView().getMeasuredHeight() > 0.9F) {
                        this.highlightView = child;
                        break;
                    }
                }
            }
        }
        return this.highlightView;
    }

    public List<View> getHighlightViews() {
        // Extra views to flash besides the highlight view; there are none by default. The animator
        // reads this list on every frame.
        return new ArrayList<>();
    }

    public long getMaxRevokeNewIntervalForMinute() {
        // The revoke window in minutes from the app config, used for the timeout and for every tip
        // text.
        return WwUtil.config.getMaxRevokeIntervalMinutes();
    }

    public final Message getMessage() {
        MessageBaseItem msg = this.getMessageItem();
        return msg != null ? msg.getMessage() : null;
    }

    public int getMessageContentType() {
        // Returns 0 when there is no item.
        MessageBaseItem msg = getMessageItem();
        if (msg == null) {
            return 0;
        }
        return msg.getContentType();
    }

    public final MessageID getMessageID() {
        // A new id built from the row's fields on each call, not from the item.
        MessageID messageID = new MessageID();
        messageID.setConversationLocalId(this.conversationLocalId);
        messageID.setConversationRemoteId(this.conversationRemoteId);
        messageID.setConversationType(this.convType);
        messageID.setLocalId(this.messageLocalId);
        messageID.setRemoteId(this.messageRemoteId);
        messageID.setSubId(this.subId);
        return messageID;
    }

    public final T getMessageItem() {
        MessageItem item = null;
        // Prefers the manager's current item by local id, then by sub id, and only then the item
        // given by setMessageItem. Any exception in these steps is logged and null is returned;
        // the cast to T is unchecked.
        try {
            item = MessageManager2.getInstance().findItemByLocalId(this.conversationLocalId, this.messageLocalId);
            if (item == null) {
                item = MessageManager2.getInstance().findItemBySubId(this.conversationLocalId,
                        this.messageLocalId, this.subId);
            }
            if (item == null) {
                MessageItem fallback = this.messageItem;
                WwUtil.checkNotNull(fallback);
                item = fallback;
            }
        } catch (Exception e) {
            Log.w("MessageListBaseItemView", "getMessageItem", e);
        }
        return (T) item;
    }

    public MessageLimitDialogListener getMessageLimitDialogListener() {
        // Both buttons do the same thing: start a file check on this message, and resend it only
        // when the check passes.
        if (this.messageLimitDialogListener == null) {
            this.messageLimitDialogListener = new MessageLimitDialogListener(getActivity()) {
                @Override
                public void onNegativeClick() {
                    onPositiveClick();
                }

                @Override
                public void onPositiveClick() {
                    FileCheckManager.getInstance().checkMessage(
                            MessageListBaseItemView.this.getConversationItem().getConversationInfo(),
                            MessageListBaseItemView.this.getMessage().getInfo(), true,
                            MessageListBaseItemView.this.getConversationItem().isExternalConversation(),
                            new FileCheckCallback() {
                                @Override
                                public void onResult(boolean passed) {
                                    if (passed) {
                                        MessageManager2 manager = MessageManager2.getInstance();
                                        Context context = MessageListBaseItemView.this.getContext();
                                        MessageListBaseItemView view = MessageListBaseItemView.this;
                                        manager.resendMessage(context, view.conversationLocalId,
                                                view.messageLocalId, view.subId);
                                    }
                                }
                            });
                }
            };
        }
        return this.messageLimitDialogListener;
    }

    public final CharSequence getMessageSendFailedDesc() {
        return StringUtils3.iconText(DrawableRes2.ic_send_failed,
                WwUtil.getString(ResourceIds11.message_send_failed));
    }

    public int[] getMoreOperationTypes() {
        // Every row offers delete and multi-select; one's own messages also offer revoke. Each
        // entry still needs its own check in showFloatMenu.
        Set<Integer> set = new HashSet<>();
        set.add(109);
        set.add(999);
        if (isSentByLoginUser()) {
            set.add(105);
        }
        return WwUtil.toIntArray(set);
    }

    public final MiddleEllipsizeTextView getNewTitleView() {
        // The title and the new title share one view id. Each getter caches the view only when it
        // has that getter's type.
        if (this.newTitleView == null) {
            View view = findViewById(ResourceIds.titleViewId);
            if (view instanceof MiddleEllipsizeTextView) {
                this.newTitleView = (MiddleEllipsizeTextView) view;
            }
        }
        return this.newTitleView;
    }

    public String getOnCalendarAddSubject() {
        return MessageCheckUtil.INSTANCE.resolveEditSpans(this.getMessageItem().getPreviewContent()).toString();
    }

    public final PhotoImageView getPhotoImageView() {
        if (this.photoImageView == null) {
            this.photoImageView = (PhotoImageView) findViewById(ResourceIds.photoViewId);
        }
        return this.photoImageView;
    }

    /** The list's store of per-message view state (setMessageSavedDataDelegate); null until the list sets one. */
    public final MessageSavedDataDelegate getSavedDataDelegate() {
        return this.savedDataDelegate;
    }

    public final Object getSavedData() {
        // Keyed by messageLocalId in the delegate that the list provided.
        return this.savedDataDelegate.getSavedData(this.messageLocalId);
    }

    public final long getSendElapseTime() {
        // Absolute difference in the unit of sendTime, so a send time ahead of the estimated
        // server time still counts as elapsed.
        return Math.abs(ConversationEngine.getEstimatedServerTime() - this.sendTime);
    }

    public final TextView getTitleView() {
        if (this.titleView == null) {
            View view = findViewById(ResourceIds.titleViewId);
            if (view instanceof TextView) {
                this.titleView = (TextView) view;
            }
        }
        return this.titleView;
    }

    public final long getUserId() {
        User currentUser = this.user;
        // Returns 0 when the sender or its info is unknown.
        return currentUser != null && currentUser.getInfo() != null ? this.user.getInfo().remoteId : 0L;
    }

    @Override
    public void bindEncryptState(ConversationItem conversationItem, MessageItem item) {
        if (item == null) {
            return;
        }
        item.isEncryptMessage();
        item.isMessageDecryptSucc();
    }

    public void doQuote() {
        // Posts operation 106 with this message's id so the screen starts a quote; nothing is sent
        // when the item is gone.
        MessageBaseItem msg = getMessageItem();
        if (msg != null) {
            WwUtil.getEventCenter()
                    .post("event_topic_message_item_operation", 106, 0, getContext().hashCode(),
                            msg.getMessageID());
        }
    }

    public boolean isSharedHistoryMessage() {
        T item = this.getMessageItem();
        return item != null && item.isSharedHistoryMessage();
    }

    public final void showProgress(String text) {
        // Only a SuperActivity host shows the progress; other contexts ignore it.
        Context context = getContext();
        if (context instanceof SuperActivity) {
            ((SuperActivity) context).showProgress(text);
        }
    }

    @Override
    public boolean handleMessage(android.os.Message message) {
        // Both codes this row posts, 100 and 101, arrive here. The base returns false for every
        // code, leaving the message unhandled.
        int what = message.what;
        return false;
    }

    public final void doRevoke() {
        // Looks up the current item by sub id. Without that item or its original message, only a
        // verbose log is written.
        MessageItem item = MessageManager2.getInstance().findItemBySubId(this.conversationLocalId,
                this.messageLocalId, this.subId);
        if (item != null && item.getOriginalMessage() != null) {
            boolean isExternalConv = ConversationEngine.getInstance().isExternalConversation2(this.conversationLocalId);
            long intervalMinutes = getMaxRevokeNewIntervalForMinute();
            // Outside the window an alert with the limit is shown instead of revoking. Example: a
            // 120-minute limit reads as 2 hours, and a 30-minute one as 30 minutes.
            if (isRevokeTimeout(isExternalConv)) {
                String hintMsg = isExternalConv ? WwUtil.getString(ResourceIds11.revoke_timeout_external)
                        : intervalMinutes < 60L
                        ? WwUtil.formatString(ResourceIds11.revoke_timeout_minutes, Long.valueOf(intervalMinutes))
                        : WwUtil.formatString(ResourceIds11.revoke_timeout_hours,
                                Long.valueOf(intervalMinutes / 60L));
                DialogUtil.showAlert(getContext(), null, hintMsg, WwUtil.getString(ResourceIds11.dialog_ok), null);
                return;
            }
            // Within the window the one-time tip may come first, then the revoke.
            confirmRevoke(() -> revokeWithoutCallback(item));
            return;
        }
        Logger7.verbose("MessageListBaseItemView", "doRevoke");
    }

    public final void showProgressWithFlag(String text, int flag) {
        Context context = getContext();
        if (context instanceof SuperActivity) {
            ((SuperActivity) context).showProgress(text, flag);
        }
    }

    public final void revokeMessage(MessageItem item, IRevokeMessageCallback callback) {
        // Event 102 on the revoke topic is posted as soon as the request is made, and 103 when its
        // result arrives. The caller's callback runs first, then a non-zero code shows a failure
        // toast.
        MessageManager2.getInstance().revokeMessage(item.getOriginalMessage(), new IRevokeMessageCallback() {
            @Override
            public void onResult(int code, Message message) {
                IRevokeMessageCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onResult(code, message);
                }
                if (code != 0) {
                    ToastUtil2.show(ResourceIds11.revoke_failed);
                }
                WwUtil.getEventCenter().post("topic_message_list_message_revoke", 103, 0, 0, null);
            }
        });
        WwUtil.getEventCenter().post("topic_message_list_message_revoke", 102, 0, 0, null);
    }

    /**
     * Whether the message can be acted on beyond deleting it, by the rule multi-select follows:
     * one's own once its send succeeded, others' always, never one the server failed. The doc
     * cards narrow their menus by it; a revoked message's row says no.
     */
    public boolean isOperable() {
        return !isServerSendFailed() && (!isSentByLoginUser() || isSendSucceeded());
    }

    /** Whether the row's message is available (MessageItem.isAvailable); a row without one is not. */
    public boolean isAvailable() {
        return getMessageItem() != null && getMessageItem().isAvailable();
    }

    public boolean supportsMultiSelect() {
        // Follows the isOperable rule plus the item's own multi-select support; no item gives
        // false.
        return !isServerSendFailed() && (!isSentByLoginUser() || isSendSucceeded()) && getMessageItem() != null
                && getMessageItem().isSupportMultiSelect();
    }

    public final void showRevokeByAdminDialog() {
        List<DialogListItem> items = new ArrayList<>();
        // One entry with id 0, the revoke. The dialog's click handler treats any other id as
        // cancel.
        DialogListItem recallMemberItem = new DialogListItem(
                WwUtil.getString(ResourceIds11.revoke_member_message),
                0);
        // The tip with the window length is shown only the first time. The flag is cleared once
        // the dialog has been built, whatever the user picks.
        if (ConfigFactory.getInstance().getCommonConfig().getBoolean("first_revoke_member_s_message", true)) {
            long interval = getMaxRevokeNewIntervalForMinute();
            recallMemberItem.description = interval < 60L
                    ? WwUtil.formatString(ResourceIds11.revoke_member_tip_minutes, Long.valueOf(interval))
                    : WwUtil.formatString(ResourceIds11.revoke_member_tip_hours, Long.valueOf(interval / 60L));
            recallMemberItem.descriptionColor = WwUtil.getColor(ColorRes3.revoke_member_tip);
        }
        items.add(recallMemberItem);
        BaseDialogUtil.showBottomListDialogWithTitle(
                this.getContext(),
                items,
                1,
                false,
                WwUtil.getString(ResourceIds11.revoke_member_dialog_title),
                2,
                new CustomListDialog.ListItemClickListener() {
                    @Override
                    public void onListItemClick(DialogListItem item) {
                        // Every outcome is reported; the owner or admin report follows the revoke
                        // report.
                        if (item.id != 0) {
                            StatisticsReporter.reportEvent(78502974, "toolbar_more_recall_member_mes_cancel", 1);
                        } else {
                            StatisticsReporter.reportEvent(78502974, "toolbar_more_recall_member_mes_recall", 1);
                            ConversationItem convItem = MessageListBaseItemView.this.getConversationItem();
                            if (convItem != null) {
                                if (convItem.isOwner()) {
                                    StatisticsReporter.reportEvent(78502974,
                                            "toolbar_more_recall_member_mes_recall_owner", 1);
                                } else if (convItem.isAdmin()) {
                                    StatisticsReporter.reportEvent(78502974,
                                            "toolbar_more_recall_member_mes_recall_admin", 1);
                                }
                            }
                            // The revoke request is sent only when the feature switch is on, with
                            // a progress dialog that the result dismisses.
                            if (FeatureSwitch.isManagerRevokeEnabled()) {
                                Logger7.debug(
                                        "MessageListBaseItemView",
                                        "showRevokeByAdmin ManagerRevokeMessage",
                                        MessageListBaseItemView.this.getMessageID());
                                SuperActivity.showProgress(MessageListBaseItemView.this.getContext(), "");
                                ConversationService.getService().ManagerRevokeMessage(
                                        MessageListBaseItemView.this.getMessage(),
                                        new IRevokeMessageCallback() {
                                            @Override
                                            public void onResult(int code, Message message) {
                                                SuperActivity.dismissProgress(
                                                        MessageListBaseItemView.this.getContext());
                                                Logger7.debug(
                                                        "MessageListBaseItemView",
                                                        "showRevokeByAdmin ManagerRevokeMessage onResult errorCode",
                                                        code);
                                            }
                                        });
                            }
                        }
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        StatisticsReporter.reportEvent(78502974, "toolbar_more_recall_member_mes_cancel", 1);
                    }
                });
        ConfigFactory.getInstance().getCommonConfig().putBoolean("first_revoke_member_s_message", false);
    }

    public final void onItemSelectClicked() {
        // Checks against the manager's current item by sub id; onMultiSelectCheckResult then flips
        // or refuses the selection.
        MessageManager2.checkBeforeOperate(MessageManager2.getInstance().findItemBySubId(this.conversationLocalId,
                this.messageLocalId, this.subId)).doOnNext(blocked -> onMultiSelectCheckResult(blocked)).subscribe();
    }

    public boolean isClickEnabled() {
        // Follows the long-click flag by default.
        return this.longClickEnabled;
    }

    // Checks the message limit and the file check before offering resend or delete.
    public final void checkLimitAndShowResendDialog(MessageItem item) {
        // A limit or double-config result ends here without any dialog.
        WwMessageLimit.MessageLimitResp resp = MessageLimitChecker.getInstance()
                .check(getConversationItem(), null, item, true);
        if (MessageLimitService.getService().isLimitOrDoubleConfig(resp.code)) {
            return;
        }
        // When no file check is needed, the resend dialog opens at once.
        if (!FileCheckUtil.needFileCheck(this.conversationLocalId, null, FileCheckManager.needsFileCheck(item),
                getConversationItem().isExternalConversation(), item)) {
            showResendDialog(item);
            return;
        }
        // Otherwise a file check for this message runs first. Its params mark it as a forward when
        // the content type is a forward.
        FileCheckParams params = FileCheckManager.createParams(this.messageLocalId, "", true);
        params.messageForward = FileCheckService.getService().isMessageForward(this.contentType);
        // A fresh callback is created and bound to this call's params on every call, so it holds
        // this call's item.
        (this.fileCheckCallback = new FileCheckCallback() {
            @Override
            public void onResult(boolean passed) {
                // The callback removes itself from the registry on its first result. Only a passed
                // check opens the resend dialog, and an error shows the check result dialog.
                ListenerRegistry3.getInstance().unregisterListener(this);
                if (passed) {
                    MessageListBaseItemView.invokeShowResendDialog(MessageListBaseItemView.this, item);
                }
            }

            @Override
            public void onError(int errorCode) {
                FileCheckDialogHelper.showCheckResultDialog(checkParams, true, errorCode,
                        MessageListBaseItemView.this.getFileCheckDialogListener());
            }
        }).bindParams(params);
        FileCheckManager.getInstance().startCheck(params, true, this.fileCheckCallback);
    }

    public final void forwardMessage() {
        forward();
    }

    public final void forward() {
        // Forwards the whole message with sub index -1 and request code 102.
        startForward(-1L, 102, getMessageItem());
    }

    public boolean isLongClickEnabled() {
        return this.longClickEnabled;
    }

    public final void onSendFailedClicked() {
        // Ignored while the message is still sending, and when the item is gone.
        if (isSending()) {
            return;
        }
        T item = getMessageItem();
        if (item == null) {
            return;
        }
        Message message = item.getMessage();
        if (message != null) {
            // A message whose content matches sensitive words gets an alert naming the product of
            // the local or standard edition; otherwise the limit and file checks run. Without a
            // message object, those checks run straight away.
            ConversationEngine.getConversationService().CheckMessageMatchSensitiveWords(message.getInfo(),
                    new ICommonBooleanCallback() {
                        @Override
                        public void onResult(boolean matched) {
                            if (matched) {
                                DialogUtil.showAlert(MessageListBaseItemView.this.getContext(), null,
                                        WwUtil.formatString(ResourceIds11.sensitive_words_tip,
                                                WwUtil.getString(WwUtil.config.isLocalEdition()
                                                        ? ResourceIds11.product_name_local
                                                        : ResourceIds11.product_name)),
                                        WwUtil.getString(ResourceIds11.dialog_got_it), null);
                            } else {
                                MessageListBaseItemView.invokeCheckLimitAndShowResendDialog(
                                        MessageListBaseItemView.this, item);
                            }
                        }
                    });
        } else {
            checkLimitAndShowResendDialog(item);
        }
    }

    public final void forwardSubItem(long subIndex) {
        // Same as forward, but for one sub item chosen by its index.
        startForward(subIndex, 102, getMessageItem());
    }

    public final void showResendDialog(MessageItem item) {
        if (item == null) {
            return;
        }
        // An expired message cannot be resent. The text names its kind (image, video, forward or
        // generic), and the positive button deletes the message.
        if (item.isExpired()) {
            String expiredMsg = WwUtil.getString(ResourceIds11.expired_message);
            if (item.isImageMessage()) {
                expiredMsg = WwUtil.getString(ResourceIds11.expired_image);
            } else if (item.isVideoMessage()) {
                expiredMsg = WwUtil.getString(ResourceIds11.expired_video);
            } else if (item.isForwardMessage()) {
                expiredMsg = WwUtil.getString(ResourceIds11.expired_forward);
            }
            DialogUtil.showConfirm(
                    this.getContext(),
                    null,
                    TextUtils.concat(expiredMsg, WwUtil.getString(ResourceIds11.expired_suffix)),
                    WwUtil.getString(ResourceIds11.menu_delete),
                    WwUtil.getString(ResourceIds11.dialog_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == -1) {
                                MessageManager2 manager = MessageManager2.getInstance();
                                MessageListBaseItemView<T> view = MessageListBaseItemView.this;
                                manager.deleteMessageByRemoteId(view.conversationLocalId, view.messageLocalId);
                            }
                        }
                    });
        } else {
            // Position 0 resends, with the encrypted wording when the encrypted send failed;
            // position 1 deletes. The dialog indexes into this list.
            boolean encryptFail = item.isEncryptMessageSendFail();
            BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
            itemList.addTextItem(
                    WwUtil.getString(encryptFail ? ResourceIds11.resend_encrypted : ResourceIds11.resend),
                    new Runnable() {
                        @Override
                        public void run() {
                            MessageListBaseItemView.invokeResendMessage(MessageListBaseItemView.this);
                        }
                    });
            itemList.addItem(
                    DrawableRes2.ic_menu_delete,
                    WwUtil.getString(ResourceIds11.menu_delete),
                    new Runnable() {
                        @Override
                        public void run() {
                            MessageManager2 manager = MessageManager2.getInstance();
                            MessageListBaseItemView<T> view = MessageListBaseItemView.this;
                            manager.deleteMessageByRemoteId(view.conversationLocalId, view.messageLocalId);
                        }
                    });
            DialogUtil.showListDialog(
                    this.getContext(),
                    encryptFail ? WwUtil.getString(ResourceIds11.encrypt_send_failed_title) : null,
                    itemList.getItemTexts(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            itemList.runItem(which);
                        }
                    });
        }
    }

    public final void startForward(long subIndex, int requestCode, MessageItem item) {
        // Starts from a new intent.
        this.startForwardSelect(subIndex, requestCode, item, null);
    }

    public final void sendAvatarClickEvent() {
        // Posts operation 105 with no payload.
        WwUtil.getEventCenter().post("event_topic_message_item_operation", 105, 0, getContext().hashCode(), null);
    }

    public final void addQuoteItem(BaseDialogUtil.ItemList itemList) {
        if (canQuote()) {
            itemList.addItem(DrawableRes2.ic_menu_quote, WwUtil.getString(ResourceIds11.menu_quote), this::doQuote);
        }
    }

    public final void startForwardSelect(long subIndex, int requestCode, MessageItem item, Intent intent) {
        Intent forwardIntent;
        // Builds the extras for the contact picker, then starts the picker for a result with
        // requestCode. Document links may finish this asynchronously and return early; every other
        // path starts the message forward picker at the end.
        if (intent == null) {
            forwardIntent = new Intent();
        } else {
            forwardIntent = intent;
        }
        Bundle bundle = new Bundle();
        // The sub index (-1 for the whole message) travels in a bundle under the saved-data key.
        bundle.putLong("select_extra_key_select_sub_index", subIndex);
        forwardIntent.putExtra("select_extra_key_key_saved_data", bundle);
        int contentTypeSafely = getContentTypeSafely();
        T currentItem = getMessageItem();
        // Content type 7 passes only its URL. Types 14, 19 and 48 pass a "fileId,key" string with
        // the key Base64-encoded, plus the size and the encrypt, random and session keys.
        if ((contentTypeSafely == 7 || contentTypeSafely == 14 || contentTypeSafely == 19 || contentTypeSafely == 48)
                && currentItem != null) {
            if (contentTypeSafely == 7) {
                forwardIntent.putExtra("select_extra_key_forward_single_pic_msg_url", currentItem.getUrl());
            } else {
                String fileUrl = currentItem.getFileId() + ","
                        + StringUtils3.bytesToString(Base64Util.encode(currentItem.getmAesKey(), 2));
                forwardIntent.putExtra("select_extra_key_forward_single_pic_msg_size", currentItem.getFileSize());
                forwardIntent.putExtra("select_extra_key_forward_single_pic_msg_url", fileUrl);
                forwardIntent.putExtra("select_extra_key_forward_single_pic_encrypt_enkey",
                        currentItem.getFileEncryptKey());
                forwardIntent.putExtra("select_extra_key_forward_single_pic_encrypt_randomkey",
                        currentItem.getFileRandomKey());
                forwardIntent.putExtra("select_extra_key_forward_single_pic_encrypt_sessionid",
                        currentItem.getFileSessionId());
            }
        }
        boolean defaultIsCreator = true;
        // For content type 78 whose link message parses, the thumbnail, title and SaaS flag go
        // along. The key comes from the SaaS field as bytes, or from the local field.
        if (contentTypeSafely == 78) {
            WeAppMessageProto.WeAppMessage weAppMessage = LinkMessageUtil.parseWeAppMessage(
                    currentItem.getLinkMessage());
            if (weAppMessage != null) {
                forwardIntent.putExtra("select_extra_key_forward_wxa_thumb_url", weAppMessage.thumbUrl);
                forwardIntent.putExtra("select_extra_key_forward_wxa_thumb_file_id", weAppMessage.thumbFileId);
                forwardIntent.putExtra("select_extra_key_forward_wxa_thumb_size", weAppMessage.thumbSize);
                forwardIntent.putExtra("select_extra_key_forward_wxa_thumb_aes_key",
                        currentItem.isSaas() ? weAppMessage.thumbAESKey.getBytes() : weAppMessage.localThumbAESKey);
                forwardIntent.putExtra("select_extra_key_forward_wxa_title", weAppMessage.appName);
                forwardIntent.putExtra("select_extra_key_forward_is_wxa", true);
                forwardIntent.putExtra("select_extra_key_forward_is_saas", currentItem.isSaas());
            }
        }
        // Content type 570 sets both of these flags.
        if (contentTypeSafely == 570) {
            forwardIntent.putExtra("select_extra_key_show_tips_forward_to_external_folder", true);
            forwardIntent.putExtra("select_extra_key_is_wedrive", true);
        }
        MessageItem forwardItem;
        // The given item is forwarded, or the current one when none is given. It is stored in the
        // forward holder for the picker.
        if (item == null) {
            forwardItem = getMessageItem();
        } else {
            forwardItem = item;
        }
        ForwardMessageHolder.getInstance().setForwardMessage(forwardItem);
        CharSequence baseForwardSummary;
        if (forwardItem != null) {
            baseForwardSummary = forwardItem.getBaseForwardSummary();
        } else {
            baseForwardSummary = "";
        }
        // An item without a forward summary gets one generated from the current item.
        CharSequence summary = TextUtils.isEmpty(baseForwardSummary)
                ? MessageItem.generateForwardSingleMessageSummaryForMulti(this.conversationLocalId, getMessageItem())
                : baseForwardSummary;
        Logger7.debug("MessageListBaseItemView", "summary: ", summary);
        if (forwardItem instanceof LinkMessageItem) {
            LinkMessageProto.LinkMessage messageEntity = ((LinkMessageItem) forwardItem).getMessageEntity();
            // Document links whose type and URL allow fast authorization take one of two
            // asynchronous routes. Both return without reaching the generic picker.
            if (LinkMessageUtil.isDocumentLink(messageEntity) || LinkMessageUtil.isLegacyDocumentLink(messageEntity)) {
                WwRichmessage.TcntDocumentMessage docMessage;
                if (LinkMessageUtil.isDocumentLink(messageEntity)) {
                    docMessage = LinkMessageUtil.getDocumentMessage(messageEntity);
                } else {
                    docMessage = LinkMessageUtil.getLegacyDocumentMessage(messageEntity);
                }
                if (docMessage != null && DocServiceProvider.get().shouldFastAuthorization(docMessage.docType,
                        StringUtil3.nullToEmpty(messageEntity.linkUrl))) {
                    // When the message is not yet a thumbnail message, the share URL is fetched
                    // first. isCreator is true only when the document's creator is the current
                    // user.
                    if (docMessage.isThumbMsg != 1) {
                        boolean isCreator = docMessage.creatorId != LoginInfoProvider.get().getCurrentVid()
                                ? false : defaultIsCreator;
                        String docId = StringUtil3.nullToEmpty(docMessage.docId);
                        String shareCode = StringUtil3.nullToEmpty(docMessage.docShareCode);
                        WwRichmessage.TcntDocumentMessage document = docMessage;
                        Intent selectIntent = forwardIntent;
                        DocServiceProvider.get().getShareUrl(isCreator, docId, shareCode, new ShareUrlCallback() {
                            @Override
                            public void onGetShareUrl(int errorCode, @NotNull String shareUrl,
                                    @NotNull String shareTitle, @NotNull String shareDesc,
                                    @NotNull String thumbUrl) {
                                DocForwardParams docParams = new DocForwardParams();
                                docParams.docCreatorVid = document.creatorId;
                                docParams.docId = docId;
                                docParams.docTitle = StringUtil3.nullToEmpty(document.title);
                                docParams.thumbUrl = thumbUrl;
                                docParams.docType = document.docType;
                                DocServiceProvider.get().getDocForwardParams(docParams,
                                        new IOnDocForwardParamsReady() {
                                            @Override
                                            public void onReady(@NotNull DocForwardParams readyParams) {
                                                // On success the document becomes a thumbnail
                                                // message with the UTF-8 encoded thumbnail URL
                                                // before the picker opens. On failure the picker
                                                // still opens with the fetched params.
                                                if (errorCode == 0) {
                                                    WwRichmessage.TcntDocumentMessage thumbDocument = document;
                                                    thumbDocument.isThumbMsg = 1;
                                                    thumbDocument.docThumbUrl = StringUtil3.encodeUtf8(StringUtils3.nullToEmpty(thumbUrl));
                                                }
                                                ISelectFactory factory = ContactSelectRouter.getSelectFactory();
                                                Activity activity = MessageListBaseItemView.this.getActivity();
                                                MessageListBaseItemView view = MessageListBaseItemView.this;
                                                Intent selectForDocIntent =
                                                        factory.obtainSelectForDocPermissionMsgForward(activity, 1,
                                                                102, "", view.conversationLocalId,
                                                                view.messageLocalId, String.valueOf(view.subId), "",
                                                                "", selectIntent, 0, readyParams);
                                                ((Activity) MessageListBaseItemView.this.getContext())
                                                        .startActivityForResult(selectForDocIntent, requestCode);
                                            }
                                        });
                                StatisticsReporter.report(78502618, "forward_press", 1);
                            }
                        });
                        return;
                    }
                    // When it is already a thumbnail message, the stored thumbnail URL is used and
                    // only the forward params are fetched.
                    if (docMessage != null) {
                        String docId = StringUtil3.nullToEmpty(docMessage.docId);
                        StringUtil3.nullToEmpty(docMessage.docShareCode);
                        DocForwardParams docParams = new DocForwardParams();
                        docParams.docCreatorVid = docMessage.creatorId;
                        docParams.docId = docId;
                        docParams.docTitle = StringUtil3.nullToEmpty(docMessage.title);
                        docParams.thumbUrl = StringUtil3.nullToEmpty(docMessage.docThumbUrl);
                        docParams.docType = docMessage.docType;
                        Intent selectIntent = forwardIntent;
                        DocServiceProvider.get().getDocForwardParams(docParams, new IOnDocForwardParamsReady() {
                            @Override
                            public void onReady(@NotNull DocForwardParams readyParams) {
                                ISelectFactory factory = ContactSelectRouter.getSelectFactory();
                                Activity activity = MessageListBaseItemView.this.getActivity();
                                MessageListBaseItemView<T> view = MessageListBaseItemView.this;
                                Intent selectForDocIntent = factory.obtainSelectForDocPermissionMsgForward(activity,
                                        1, 102, "", view.conversationLocalId, view.messageLocalId,
                                        String.valueOf(view.subId), "", "", selectIntent, 0, readyParams);
                                ((Activity) MessageListBaseItemView.this.getContext())
                                        .startActivityForResult(selectForDocIntent, requestCode);
                            }
                        });
                        return;
                    }
                }
            }
            // Collection messages set the drive flag.
            if (CollectionForwardService.get().isCollectionMsg(messageEntity)) {
                forwardIntent.putExtra("select_extra_key_is_wedrive", true);
            }
        }
        // Merged forwards are parsed from the message content. A parse failure leaves null, and
        // that null is passed to the filter check.
        if (forwardItem != null && FileCheckService.getService().isMessageForward(forwardItem.getContentType())) {
            ForwardMessageProto.ForwardMessages messages = null;
            try {
                messages = ForwardMessageProto.ForwardMessages.parseFrom(
                        forwardItem.getMessage().getInfo().content);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                Logger7.debug("MessageListBaseItemView", "forwardMessage error", e);
            }
            if (CollectionForwardService.get().isMergeForwardMessagesNeedFilterOutContact(messages)) {
                forwardIntent.putExtra("select_extra_key_is_wedrive", true);
                forwardIntent.putExtra("select_extra_key_show_tips_forward_to_external_folder", true);
            }
        }
        // The forward service may change the intent for this item before the picker starts.
        ForwardSelectService.get().modifySelectIntentForMessageForward(forwardItem.getConversationID().getRemoteId(),
                forwardItem, forwardItem.getContentType(), forwardIntent);
        Intent selectForMsgIntent = ContactSelectRouter.getSelectFactory()
                .obtainSelectForMsgForward((Activity) getContext(), 1, this.conversationLocalId, this.messageLocalId,
                        String.valueOf(this.subId), "", summary, forwardIntent, 0, 0);
        ((Activity) getContext()).startActivityForResult(selectForMsgIntent, requestCode);
    }

    @Override
    public void onClick(View view) {
        Log.d("MessageListBaseItemView",
                "className: " + this.getClass().getSimpleName()
                        + " onClick, msgId: " + this.messageLocalId);
        // Dispatches by the tapped view. The whole row, which has a listener only in edit mode,
        // toggles selection; the click target goes through the network status handler. Then come
        // the avatar and the send-state view, and anything else goes to onChildClick.
        if (view == this) {
            this.onItemSelectClicked();
        } else if (this.getClickTargetView() == view) {
            NetStatusManager.getInstance().handleMessageClick(
                    this.getContext(),
                    this.getMessageItem(),
                    0,
                    (handled, result) -> this.onContentClickResult(handled, result));
        } else if (view.getId() == ResourceIds.photoViewId) {
            this.onAvatarClicked();
        } else if (view == this.commonStateView) {
            this.onSendFailedClicked();
        } else {
            this.onChildClick(view);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Re-applies getWidthLimit to the content; maxBubbleWidth itself is not recomputed here.
        applyWidthLimit();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // shouldInterceptTouch takes precedence over the normal intercept logic.
        return this.shouldInterceptTouch() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onLongClick(View view) {
        Log.d("MessageListBaseItemView",
                this.getClass().getSimpleName() + "onLongClick");
        View clickTarget = this.getClickTargetView();
        boolean handled = false;
        // A long press on the content or its wrapper opens the item menu when long click is
        // enabled. On the avatar it @-mentions the sender. A long press on any other view is not
        // consumed.
        if (clickTarget != view
                && ResourceIds.contentViewId != view.getId()
                && ViewIds4.message_content_wrapper != view.getId()) {
            if (view.getId() == ResourceIds.photoViewId) {
                this.atUser();
                handled = true;
            }
        } else if (this.isLongClickEnabled()) {
            handled = this.onItemLongClick();
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The row's own handling runs, but the consumed flag follows shouldInterceptTouch.
        super.onTouchEvent(event);
        return this.shouldInterceptTouch();
    }

    public final void addRevokeByAdminItem(BaseDialogUtil.ItemList itemList) {
        // With null types the 105 filter is skipped.
        addRevokeByAdminItemIfAllowed(itemList, null);
    }

    public final void forwardWithIntent(Intent intent) {
        // Forwards the whole message, using the caller's intent as the base so its extras are
        // kept.
        startForwardSelect(-1L, 102, getMessageItem(), intent);
    }

    public final void addRevokeByAdminItemIfAllowed(BaseDialogUtil.ItemList itemList, int[] operationTypes) {
        Logger7.debug("MessageListBaseItemView", "[morgan_debug]", getClass().getSimpleName(),
                WwUtil.config.isManagerRevokeEnabled(), StringUtils3.arrayToString(operationTypes));
        // Needs the manager revoke config and a conversation that is neither external nor
        // cross-corp. It also needs 105 among the types (or no types given) and canRevokeByAdmin.
        if (WwUtil.config.isManagerRevokeEnabled() && !getConversationItem().isExternalConversation()
                && !getConversationItem().isCrossCorpConversation()
                && (operationTypes == null || WwUtil.containsInt(operationTypes, 105)) && canRevokeByAdmin()) {
            Logger7.debug("MessageListBaseItemView", "[morgan_debug]", getClass().getSimpleName(), "add\uff01");
            itemList.addItem(DrawableRes2.ic_menu_revoke, WwUtil.getString(ResourceIds11.menu_revoke),
                    new Runnable() {
                        @Override
                        public void run() {
                            StatisticsReporter.reportEvent(78502974, "toolbar_more_recall_member_mes_click", 1);
                            MessageListBaseItemView.invokeShowRevokeByAdminDialog(MessageListBaseItemView.this);
                        }
                    });
        }
    }

    public void doCollect() {
        // Only reports the collect.
        StatisticsUtil.report(78502618, "collect_right_mouse", 1);
    }

    public final void addReplyItem(BaseDialogUtil.ItemList itemList) {
        // The reply config switch is checked before canReply.
        if (!WwUtil.config.isReplyEnabled()) {
            return;
        }
        if (canReply()) {
            itemList.addItem(DrawableRes2.ic_menu_reply, WwUtil.getString(ResourceIds11.menu_reply),
                    this::onReplyMenuClicked);
        }
    }

    public final boolean hasReplyPermission() {
        // Outside managed conversations reply is always allowed. In managed ones, personal cards
        // and red packets never allow it. Other messages allow it only for the enterprise creator
        // or admin, or a conversation admin.
        boolean managed = ConversationEngine.getInstance().isManagedConversation(this.conversationLocalId);
        boolean allowed = true;
        if (managed) {
            if (getMessageItem() instanceof PersonalCardMessageItem) {
                return false;
            }
            if (getMessageItem() instanceof GeneralRedPacketMessageItem) {
                return false;
            }
            if (!AccountProvider.getInstance().isCurrentUserEnterpriseCreator() && !AccountProvider.getInstance().isCurrentUserEnterpriseAdmin()
                    && !getConversationItem().isAdmin()) {
                allowed = false;
            }
        }
        return allowed;
    }

    public final void addTranslateItem(BaseDialogUtil.ItemList itemList) {
        // Needs translate support on the row and the translate config. The entry then either hides
        // an existing translation or asks for one.
        if (isTranslateSupported() && WwUtil.config.isTranslateEnabled()) {
            if (isTranslationShown()) {
                itemList.addItem(DrawableRes2.ic_menu_hide_translation,
                        WwUtil.getString(ResourceIds11.menu_hide_translation), new Runnable() {
                            @Override
                            public void run() {
                                MessageListBaseItemView.this.onHideTranslationClicked();
                            }
                        });
            } else {
                itemList.addItem(DrawableRes2.ic_menu_translate, WwUtil.getString(ResourceIds11.menu_translate),
                        new Runnable() {
                            @Override
                            public void run() {
                                MessageListBaseItemView.this.onTranslateClicked();
                            }
                        });
            }
        }
    }

    public final MessageListItemViewBottomBar getBottomBar(boolean create) {
        // Inflated from its stub only when asked to create; otherwise the cached bar or null is
        // returned.
        if (this.bottomBar == null && create) {
            this.bottomBar = (MessageListItemViewBottomBar) ViewUtil.findOrInflate(
                    this, ViewIds4.bottom_bar_stub, ViewIds4.bottom_bar);
        }
        return this.bottomBar;
    }

    public final void setCommonStatus(int status) {
        // 1 shows sending; 3 shows failed and makes the view clickable. Any other value hides the
        // view without creating it.
        if (status != 1) {
            if (status != 3) {
                ViewUtil.hide(this.getCommonStateView(false));
            } else {
                this.getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SEND_FAILED);
                this.getCommonStateView(true).setOnClickListener(this);
            }
        } else {
            this.getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SENDING);
        }
    }

    @Override
    public void setContentType(int type) {
        this.contentType = type;
    }

    @Override
    public void setConvType(int convType) {
        this.convType = convType;
    }

    @Override
    public void setDisplayedMessage(Collection<Long> displayedMessageIds) {
        this.displayedMessageIds = displayedMessageIds;
    }

    /** Whether the list is in multi-select mode for this item (setEditMode turned it on). */
    public final boolean isSelectMode() {
        return this.editMode;
    }

    @Override
    public void setEditMode(boolean editMode) {
        boolean enabled;
        // Edit mode holds only for a sent or failed message whose file state allows download. The
        // check box and the row listener also need multi-select support. Without that support
        // editMode stays true, so the row still takes touches but shows no check box.
        if (editMode && (this.isSendSucceeded() || this.isSendFailed())
                && MessageItem.enableDownload(this.fileState)) {
            enabled = true;
        } else {
            enabled = false;
        }
        this.editMode = enabled;
        if (enabled && this.supportsMultiSelect()) {
            ViewUtil.show(this.getCheckBox(true));
            // This listener makes a whole-row tap toggle selection in onClick, and it sets
            // clickable through the override below.
            this.setOnClickListener(this);
        } else {
            ViewUtil.hide(this.getCheckBox(false));
            this.setOnClickListener(null);
        }
    }

    @Override
    public void setEnableLongClick(boolean enabled) {
        this.longClickEnabled = enabled;
    }

    @Override
    public void setExtraContentType(int contentType) {
        this.extraContentType = contentType;
    }

    @Override
    public void setExtraState(int type, CharSequence title, boolean showSendFailed,
            boolean showSendingIcon, CharSequence recallText,
            int appIconResId, Message originMsg, boolean isExternalMsg,
            boolean isReceipt, int receiptCount, long extra,
            boolean isWebPage, int recallTextFontSize,
            boolean isForwardOrExternal,
            @MessageItem.FileState int fState, boolean isFileSecret,
            boolean isFileSingleDownload) {
        // Of all these values, the base row keeps only the file state.
        this.fileState = fState;
    }

    @Override
    public void setIds(long conversationLocalId, long conversationRemoteId, long messageLocalId, int subId,
            long messageRemoteId, long extraId) {
        // All six ids are stored, and this row's lookups and events use them from now on.
        this.conversationLocalId = conversationLocalId;
        this.messageLocalId = messageLocalId;
        this.subId = subId;
        this.messageRemoteId = messageRemoteId;
        this.extraId = extraId;
        this.conversationRemoteId = conversationRemoteId;
    }

    @Override
    public void setImageResource(int resId) {
        // Ignored when there is no photo view or the resource id is not positive.
        if (this.getPhotoImageView() != null && resId > 0) {
            this.getPhotoImageView().setRoundedCornerMode(true, this.cornerRadius);
            this.getPhotoImageView().setOnClickListener(this);
            this.getPhotoImageView().setImageResource(resId);
        }
    }

    @Override
    public final void setItemSelected(boolean selected) {
        // Selecting creates and shows the check box. Deselecting never creates it, and a hidden
        // box is left alone.
        CommonListCheckBox cb = this.getCheckBox(selected);
        if (!ViewUtil.isVisible(cb)) {
            return;
        }
        cb.setChecked(selected);
    }

    public final void setLoading(boolean loading) {
        // Acts only in a SuperActivity. Loading shows progress and posts 100 sixty seconds later;
        // stopping removes that message and dismisses the progress.
        if (this.getContext() instanceof SuperActivity) {
            SuperActivity activity = (SuperActivity) this.getContext();
            if (loading) {
                activity.showProgress(WwUtil.getString(ResourceIds11.loading));
                this.handler.sendEmptyMessageDelayed(100, 60000L);
            } else {
                this.handler.removeMessages(100);
                activity.dismissProgress();
            }
        }
    }

    @Override
    public void setLocationState(boolean visible, boolean pending, boolean enabled) {
        this.locationVisible = visible;
        this.locationPending = pending;
        this.locationEnabled = enabled;
    }

    public final void setMessageItem(MessageItem item) {
        this.messageItem = (T) item;
    }

    public void setMessageSavedDataDelegate(MessageSavedDataDelegate savedDataDelegate) {
        this.savedDataDelegate = savedDataDelegate;
    }

    @Override
    public void setMessagetType(int type) {
        this.messageType = type;
    }

    @Override
    public void setNewMessagePivot(boolean show) {
        // The pivot is inflated on first show. When it is shown, the header is shown too and its
        // new-message separator is turned on.
        if (this.newMessagePivotView == null && show) {
            ViewStub viewStub = (ViewStub) this.findViewById(ViewIds4.new_message_pivot_stub);
            if (viewStub != null) {
                this.newMessagePivotView = viewStub.inflate();
            }
        }
        ViewUtil.setVisibility(this.newMessagePivotView, show ? 0 : 8);
        if (show) {
            ViewUtil.show(this.getHeaderView(true));
            if (ViewUtil.isVisible(this.getHeaderView(false))) {
                this.getHeaderView(true).setNewMessageSeperatorVisible(true);
            }
        } else if (this.getHeaderView(false) != null) {
            this.getHeaderView(false).setNewMessageSeperatorVisible(false);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Records whether a listener is attached; shouldInterceptTouch reads this.
        this.clickable = listener != null;
        super.setOnClickListener(listener);
    }

    @Override
    public void setPhotoImage(String url, int placeholderId) {
        if (this.getPhotoImageView() != null) {
            this.getPhotoImageView().setRoundedCornerMode(true, this.cornerRadius);
            // The tap and long-press listeners follow canClickAvatar and canLongClickAvatar each
            // time the avatar is set.
            if (this.canClickAvatar()) {
                this.getPhotoImageView().setOnClickListener(this);
                this.getPhotoImageView().setDefaultClickedMask(true);
            } else {
                this.getPhotoImageView().setOnClickListener(null);
                this.getPhotoImageView().setDefaultClickedMask(false);
            }
            if (this.canLongClickAvatar()) {
                this.getPhotoImageView().setOnLongClickListener(this);
            } else {
                this.getPhotoImageView().setOnLongClickListener(null);
            }
            // A placeholder id below 1 is replaced with PhotoImageView.DEFAULT_SIZE.
            this.getPhotoImageView().setContact(url,
                    placeholderId < 1
                            ? PhotoImageView.DEFAULT_SIZE
                            : placeholderId);
        }
    }

    public final void setSavedData(Object data) {
        this.savedDataDelegate.putSavedData(this.messageLocalId, data);
    }

    @Override
    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    @Override
    public void setSourceApp(WwMessage.ExtraSourceApp extra, long clientId) {
        String appId = extra == null ? "" : extra.appid;
        int type = this.getType();
        // Types 276 and 277 leave the bottom bar as it is.
        if (type != 276 && type != 277) {
            // With an icon URL, the bar is shown and the icon is loaded.
            if (extra != null && !TextUtils.isEmpty(extra.iconurl)
                    && ViewUtil.setShown(this.getBottomBar(true), true)) {
                long localId = this.messageLocalId;
                ImageLoader.getInstance().loadDrawableWithPlaceholder(
                        this.getContext(),
                        extra.iconurl,
                        -1,
                        3,
                        new MainThreadRequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReadyAtMainThread(
                                    Drawable resource,
                                    Object model,
                                    Target<Drawable> target,
                                    DataSource dataSource,
                                    boolean isFirstResource) {
                                // The load finishes later. The bar is set only if the row still
                                // shows the message it was loading for, compared by local id, and
                                // the image arrived.
                                long requestedId = localId;
                                MessageListBaseItemView<T> view = MessageListBaseItemView.this;
                                if (requestedId == view.messageLocalId && resource != null) {
                                    view.getBottomBar(true).setContent(resource, extra.name);
                                }
                                return false;
                            }
                        });
            } else if (TextUtils.equals(appId, "APP_ID_PLACEHOLDER")
                    && ViewUtil.setShown(this.getBottomBar(true), true)) {
                // For the fixed app id compared above, a built-in icon and name are shown.
                this.getBottomBar(true).setContent(
                        DrawableRes2.ic_source_app,
                        WwUtil.getString(ResourceIds11.source_app_name));
            } else if (this.contentType != 221) {
                // Content type 221 keeps its bar; any other type hides the bar without creating
                // it.
                ViewUtil.hide(this.getBottomBar(false));
            }
        }
    }

    @Override
    public void setStatus(int status) {
        // The state view's click listener is removed. setCommonStatus or showSendFailedState
        // attach it again for a failure.
        this.sendStatus = status;
        if (this.getCommonStateView(false) != null) {
            this.getCommonStateView(false).setOnClickListener(null);
        }
    }

    @Override
    public void setTime(String time) {
        // An empty time goes only to an existing header and never creates one. A non-empty time
        // creates and shows the header first.
        if (TextUtils.isEmpty(time)) {
            if (this.getHeaderView(false) != null) {
                this.getHeaderView(false).setTimeDescription(time);
            }
        } else {
            ViewUtil.show(this.getHeaderView(true));
            if (ViewUtil.isVisible(this.getHeaderView(false))) {
                this.getHeaderView(true).setTimeDescription(time);
            }
        }
    }

    public void setTitle(CharSequence title, CharSequence suffix, int titleType,
            boolean showForbiddenIcon, int suffixColorRes) {
        // The title shows only when shouldShowTitle holds and the title is not empty; otherwise
        // the view is hidden.
        if (this.shouldShowTitle() && !TextUtils.isEmpty(title)) {
            if (ViewUtil.setShown(this.getNewTitleView(), true)) {
                // Type 1 sets the suffix with the forbidden icon, and a color when one is given.
                // Other types color the suffix like the title.
                if (titleType == 1) {
                    this.getNewTitleView().setText(
                            title,
                            StringUtils3.toNonNull(suffix),
                            showForbiddenIcon);
                    if (suffixColorRes > 0) {
                        this.getNewTitleView().setRightTextColor(
                                WwUtil.getColor(suffixColorRes));
                    }
                } else {
                    this.getNewTitleView().setRightTextColor(
                            this.getNewTitleView().getLeftTextColor());
                    this.getNewTitleView().setText(title, 0, suffix);
                }
            }
        } else {
            ViewUtil.hide(this.getNewTitleView());
        }
    }

    @Override
    public void setTitleSuffixIcon(int iconResId) {
        if (ViewUtil.isVisible(getNewTitleView())) {
            getNewTitleView().setRightRightDrawable(iconResId);
        }
    }

    @Override
    public void setUser(User user) {
        // The same user object again changes nothing.
        if (this.user == user) {
            return;
        }
        this.user = user;
    }

    public final void applyWidthLimit() {
        int widthLimit = this.getWidthLimit();
        View view = this.contentView;
        // Only LayoutStyle2 content takes a limit, and only a positive one; getWidthLimit is 0 by
        // default.
        if (view instanceof ViewGroupLayoutHelper.LayoutStyle2 && widthLimit > 0) {
            ((ViewGroupLayoutHelper.LayoutStyle2) view).setWidthLimit(widthLimit);
        }
    }

    public final CommonListCheckBox getCheckBox(boolean create) {
        // Creating also shows the box. Without create, the cached box is returned as it is,
        // possibly null or hidden.
        if (this.checkBox == null && create) {
            this.checkBox = (CommonListCheckBox) ViewUtil.findOrInflate(
                    this,
                    ViewIds4.check_box_stub,
                    ViewIds4.check_box);
        }
        if (create) {
            ViewUtil.show(this.checkBox);
        }
        return this.checkBox;
    }

    public final void atUser() {
        ConversationItem convItem = this.getConversationItem();
        // The sender counts as a member by its own id, or by the local vid its SaaS id maps to.
        Long localVid = (Long) DepartmentService.getDepartmentService()
                .GetCacheLocalVidBySaasVid(new long[]{this.senderId}).get(this.senderId);
        if (convItem != null
                && (convItem.containsMember(this.senderId)
                        || localVid != null && convItem.containsMember(localVid))) {
            this.sendAtSenderEvent();
        } else {
            Logger7.log(
                    4,
                    "MessageListBaseItemView",
                    new StringBuilder()
                            .append("atUser, convItem: ")
                            .append(convItem == null ? "null" : (Object) convItem)
                            .append(", mSenderId: ")
                            .append(this.senderId)
                            .toString());
            // For a sender who is not a member, the row logs, refreshes the member list and shows
            // an alert.
            if (convItem != null) {
                convItem.refreshMembers();
            }
            DialogUtil.showAlert(
                    this.getContext(),
                    null,
                    WwUtil.getString(ResourceIds11.at_user_not_in_conversation),
                    WwUtil.getString(ResourceIds11.dialog_ok),
                    null);
        }
    }

    public final MessageCommonStateView getCommonStateView(boolean create) {
        // Same lazy pattern as getCheckBox: create inflates from the stub and shows.
        if (this.commonStateView == null && create) {
            this.commonStateView = (MessageCommonStateView) ViewUtil.findOrInflate(this,
                    ViewIds4.common_state_stub, ViewIds4.common_state_view);
        }
        if (create) {
            ViewUtil.show(this.commonStateView);
        }
        return this.commonStateView;
    }

    public final MessageListItemHeaderView getHeaderView(boolean create) {
        if (this.headerView == null && create) {
            this.headerView = (MessageListItemHeaderView) ViewUtil.findOrInflate(
                    this, ViewIds4.header_view, ResourceIds.headerViewId);
        }
        if (create) {
            ViewUtil.show(this.headerView);
        }
        return this.headerView;
    }

    public boolean canReply() {
        // Requires the quote rules, a message that is not shared history, an enabled conversation,
        // and reply permission.
        return canQuote() && !isSharedHistoryMessage()
                && ConversationEngine.getInstance().isConversationEnabled(this.conversationLocalId)
                && hasReplyPermission();
    }

    public final MessageListInfoItemView getInfoItemView(boolean create) {
        // Found by id rather than inflated, and only when asked to create.
        if (this.infoItemView == null && create) {
            this.infoItemView = (MessageListInfoItemView) this.findViewById(ResourceIds.infoItemViewId);
        }
        return this.infoItemView;
    }

    public void onAvatarClicked() {
        ConversationItem convItem = ConversationEngine.getInstance().findItemByRemoteId(this.conversationLocalId);
        int type = this.messageType;
        // Message type 3 opens the app conversation menu for the two fixed conversations compared
        // below, and type 4 does nothing. Other types go by the sender: robot, API user, the fixed
        // assistant id, then a profile if allowed.
        if (type != 3) {
            if (type != 4) {
                if (isGroupRobot()) {
                    GroupRobotDetailActivity.Param param = new GroupRobotDetailActivity.Param();
                    param.conversationId = this.conversationLocalId;
                    param.robotProfile = this.user.getRobotProfile();
                    GroupRobotDetailActivity.startActivity(getContext(), param);
                } else if (isConversationApiUser()) {
                    OpenApiEngine.openConversationApiProfile(getActivity(), getMessageItem().getSenderId(),
                            this.conversationLocalId);
                } else if (isGroupAssistant()) {
                    ((Activity) getContext()).startActivityForResult(
                            GroupSettingActivity.createIntent(getContext(), this.conversationLocalId), 100);
                } else if (canShowProfile()) {
                    // Someone else's message in special mode only posts an avatar event.
                    if (isPeerInSpecialModeConversation()) {
                        sendAvatarClickEvent();
                    } else {
                        if (!ContactServiceProvider.get().getTemp(this.user).isSelf()) {
                            StatisticsUtil.report(78502618, "enter_profile_conversation", 1);
                        }
                        // Workmates open the friend-type profile. Everyone else opens the contact
                        // detail, for which a null user stops here.
                        if (FriendsProvider.get().isWorkMate(this.user)) {
                            ContactNavigator.get().startByFriendType_ContactDetailActivity(getContext(), this.user,
                                    6, 127, false, new UserSceneType(this.conversationLocalId));
                        } else {
                            User target = this.user;
                            if (target == null) {
                                Logger7.verbose("MessageListBaseItemView", "navToUserProfile mUser==null");
                                return;
                            }
                            // In local mode with SaaS contacts, the cached user for that remote id
                            // replaces the row's user when one is found.
                            if (WwUtil.config.isSaasContactEnabled() && WwUtil.config.isLocalMode()) {
                                User cachedUser = ContactServiceProvider.get().getUser(target.getRemoteId())
                                        .getUser();
                                if (cachedUser != null) {
                                    target = cachedUser;
                                }
                            }
                            ContactDetailActivity_Params params = new ContactDetailActivity_Params();
                            params.conversationId = this.conversationLocalId;
                            // Scene 26 is used for group corp friends and 11 otherwise. External
                            // conversations pick the external group or external contact screen.
                            params.userSceneType = new UserSceneType(target.isGroupCorpFriend() ? 26 : 11,
                                    this.conversationLocalId);
                            params.friendAddType = new FriendAddType(102);
                            if (convItem.isExternalConversation()) {
                                params.cls = convItem.isExternalGroup()
                                        ? ContactNavigator.get().getClassExternalGroupContactDetailActivity()
                                        : ContactNavigator.get().getClassExternalContactDetailActivity();
                            }
                            ContactNavigator.get().start_ContactDetailActivity(getContext(), target, 127, params);
                        }
                    }
                }
            }
        } else if (convItem != null && convItem.getRemoteId() == 10011L) {
            CommonAppConvMenuActivity.start((Activity) getContext(), 10011L);
        } else if (convItem != null && convItem.getRemoteId() == 10017L) {
            CommonAppConvMenuActivity.start((Activity) getContext(), 10017L);
        }
    }

    public boolean canAddCalendar() {
        // Needs the calendar feature, a conversation that is neither external nor cross-corp, and
        // row type 0 or 5. An unknown conversation does not block it.
        if (!AppServiceProvider.get().calendarEnabled()) {
            return false;
        }
        ConversationItem convItem = getConversationItem();
        if (convItem != null && (convItem.isExternalConversation() || convItem.isCrossCorpConversation())) {
            return false;
        }
        int type = getType();
        if (type == 0) {
            return true;
        }
        return type == 5;
    }

    public final boolean isDisplayed() {
        // True when the list reports this message as displayed.
        return WwUtil.collectionContains(this.displayedMessageIds, this.messageLocalId);
    }

    public final void sendSelectEvent(int mode) {
        // With multi-select support, mode 1 sends this message's id and mode 2 sends no id, while
        // any other mode also clears the hash code. Without support the event carries the context
        // hash and no id for every mode. Example: mode 0 on a supported row posts hash 0.
        int hashCode = getContext().hashCode();
        boolean multiSelectSupported = supportsMultiSelect();
        MessageID id = null;
        if (multiSelectSupported) {
            if (mode != 1) {
                if (mode != 2) {
                    id = null;
                    hashCode = 0;
                }
            } else {
                id = new MessageID(this.messageLocalId, this.subId);
            }
        }
        WwUtil.getEventCenter().post("event_topic_message_item_operation", 101, mode, hashCode, id);
    }

    public boolean canCopy() {
        if (this.getMessageItem() == null) {
            return false;
        }
        return !this.isCrossNetworkLimited();
    }

    public boolean shouldShowTitle() {
        return !this.isSentByLoginUser()
                && this.getLayoutId() == ResourceIds.titleLayoutRes;
    }

    public final void enterMultiSelect(boolean select) {
        // true sends mode 1 and false sends mode 0.
        sendSelectEvent(select ? 1 : 0);
    }

    public final boolean canDelete() {
        // The opposite of canRevoke, so a menu offers revoke or delete but never both.
        return !canRevoke();
    }

    public boolean isTranslationShown() {
        // Info is requested before the extra is read. The result is true only when the extra says
        // the translation is shown.
        if (this.getMessageItem() != null && this.getMessageItem().getMessage() != null) {
            this.getMessageItem().getMessage().requestInfo();
            if (this.getMessageItem().getMessageExtra() != null
                    && this.getMessageItem().getMessageExtra().showTranslation) {
                return true;
            }
        }
        return false;
    }

    public final ValueAnimator obtainHighlightAnimator(boolean create) {
        // Created once as an int animation from the first value to the highlight color,
        // interpolated as ARGB. Each pass takes 250 ms and repeats 5 times in reverse mode: six
        // passes, 1.5 s in all, ending on the start value. End or cancel then clears the highlight
        // color.
        if (this.highlightAnimator == null && create) {
            (this.highlightAnimator = ObjectAnimator.ofInt(
                    new int[]{16777215, WwUtil.getColor(ColorRes3.highlight)})).setEvaluator(new ArgbEvaluator());
            this.highlightAnimator.setDuration(250L);
            this.highlightAnimator.setRepeatCount(5);
            this.highlightAnimator.setRepeatMode(2);
            this.highlightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.highlightAnimator.addListener(new Animator.AnimatorListener() {
                public final void resetHighlight() {
                    Logger3.info(
                            "MessageListBaseItemView",
                            "obtainHighlightAinimator reset mHighlightId",
                            MessageListBaseItemView.getHighlightId(MessageListBaseItemView.this),
                            "mRemoteId",
                            MessageListBaseItemView.this.messageRemoteId);
                    // Uses the same targets as the update listener: the extra highlight views,
                    // plus the translation view when translateHighlight is set, or else the
                    // highlight view.
                    Set<View> highlightViews = new HashSet<>(
                            WwUtil.nullToEmptyList(MessageListBaseItemView.this.getHighlightViews()));
                    MessageListBaseItemView<T> view = MessageListBaseItemView.this;
                    if (view.translateHighlight) {
                        if (view.getTranslateHighlightView() != null) {
                            highlightViews.add(MessageListBaseItemView.this.getTranslateHighlightView());
                        } else if (MessageListBaseItemView.this.getHighlightView() != null) {
                            highlightViews.add(MessageListBaseItemView.this.getHighlightView());
                        }
                    } else if (view.getHighlightView() != null) {
                        highlightViews.add(MessageListBaseItemView.this.getHighlightView());
                    }
                    for (View highlightTarget : highlightViews) {
                        if (highlightTarget instanceof ViewGroupLayoutHelper.Highlightable) {
                            ((ViewGroupLayoutHelper.Highlightable) highlightTarget).setHighlightColor(null);
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    resetHighlight();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    resetHighlight();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    Logger7.debug("MessageListBaseItemView", "obtainHighlightAinimator onAnimationStart");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            this.highlightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Targets are recomputed on every frame, so a highlight view found later still
                    // gets the color.
                    Set<View> highlightViews = new HashSet<>(
                            WwUtil.nullToEmptyList(MessageListBaseItemView.this.getHighlightViews()));
                    MessageListBaseItemView<T> view = MessageListBaseItemView.this;
                    if (view.translateHighlight) {
                        if (view.getTranslateHighlightView() != null) {
                            highlightViews.add(MessageListBaseItemView.this.getTranslateHighlightView());
                        } else if (MessageListBaseItemView.this.getHighlightView() != null) {
                            highlightViews.add(MessageListBaseItemView.this.getHighlightView());
                        }
                    } else if (view.getHighlightView() != null) {
                        highlightViews.add(MessageListBaseItemView.this.getHighlightView());
                    }
                    for (View highlightTarget : highlightViews) {
                        if (animation != null && highlightTarget instanceof ViewGroupLayoutHelper.Highlightable) {
                            Logger3.verbose(
                                    "MessageListBaseItemView",
                                    "obtainHighlightAinimator onAnimationUpdate",
                                    animation.getAnimatedValue());
                            ViewGroupLayoutHelper.Highlightable highlightable =
                                    (ViewGroupLayoutHelper.Highlightable) highlightTarget;
                            Object animatedValue = animation.getAnimatedValue();
                            WwUtil.checkNotNull(animatedValue);
                            highlightable.setHighlightColor((Integer) animatedValue);
                        }
                    }
                }
            });
        }
        return this.highlightAnimator;
    }

    public MessageListBaseItemView(Context context, AttributeSet attrs) {
        // Setup order matters: the operation order exists before any menu, content is inflated
        // before views are found, and the handler (onInit) exists before setupViews and the click
        // wiring. These hooks run inside this constructor, before a subclass's own field
        // initializers.
        super(context, attrs);
        if (!isInEditMode()) {
            this.cornerRadius = WwUtil.getDimensionPixelSize(DimenRes2.avatar_corner_radius);
        }
        initOperationOrder();
        inflateContent(LayoutInflater.from(context));
        initViews();
        onInit(context, attrs);
        setupViews();
        initClickListener();
    }

    @Override
    public void setTime(long sendTime, long serverTime) {
        // Only stored here; getSendElapseTime reads sendTime.
        this.sendTime = sendTime;
        this.serverTime = serverTime;
    }

    @Override
    public void setTitle(CharSequence title, CharSequence suffix, boolean showForbiddenIcon,
            int suffixColorRes) {
        // Uses title type 1.
        this.setTitle(title, suffix, 1, showForbiddenIcon, suffixColorRes);
    }

    public void setTitle(CharSequence title) {
        if (shouldShowTitle() && !TextUtils.isEmpty(title)) {
            if (ViewUtil.setShown(getTitleView(), true)) {
                getTitleView().setText(title);
            }
        } else {
            ViewUtil.hide(getTitleView());
        }
    }

    public void setTitle(CharSequence title, CharSequence suffix) {
        if (shouldShowTitle() && !TextUtils.isEmpty(title)) {
            if (ViewUtil.setShown(getNewTitleView(), true)) {
                getNewTitleView().setText(title, StringUtils3.toNonNull(suffix));
            }
        } else {
            ViewUtil.hide(getNewTitleView());
        }
    }

    public boolean canSave() {
        // No save entry by default.
        return false;
    }

    public boolean onChildClick(View view) {
        return false;
    }

    public boolean canMultiSelect() {
        // The multi-select entry is offered by default.
        return true;
    }

    /** Frees what the row holds once the list is done with it; a row that holds nothing keeps this. */
    public void release() {
    }

    public void onSaveClicked() {
    }

    public void onContentClick() {
        // Reports the tap when reporting is on, then runs the row's own action.
        if (isReportEnabled()) {
            reportInteraction();
        }
        onItemClick();
    }

    /** The item's own action on a tap of its content; none by default. */
    public void onItemClick() {
    }

    public boolean canTranslate() {
        return false;
    }

    /**
     * Whether the item's menu offers the translate entry; by default when the item can be
     * translated, a view type may weigh an existing translation as well.
     */
    public boolean isTranslateSupported() {
        return canTranslate();
    }

    public final boolean isReadOnly() {
        return false;
    }

    public void onSaveToCloudDiskClicked() {
    }

    public void onMenuActionPerformed() {
    }

    public void onHideTranslationClicked() {
    }

    public void onExtraActionClicked() {
    }

    public void onTranslateClicked() {
    }

    public int getLayoutId() {
        // Resolves through getLayoutType, getBubbleType, getItemStyle, getContentId and
        // getContentViewId down to getPrimaryLayoutId, which returns 0 by default. A row overrides
        // whichever of these names it uses.
        return getLayoutType();
    }

    /** The row the item sits in, one of LayoutType; 0 for none. */
    public int getLayoutType() {
        return getBubbleType();
    }

    /** The row by the kind of bubble the item has, one of BubbleType; 0 for none. */
    public int getBubbleType() {
        return getItemStyle();
    }

    /** The row by the item's style, one of ItemStyle; 0 for none. */
    public int getItemStyle() {
        return getContentId();
    }

    /** The row by the content id that a card row gives (ContentIds); else the row's frame layout. */
    public int getContentId() {
        return getContentViewId();
    }

    /** The row by the id its card gives (the virtual card rows' name); else the row's frame layout. */
    public int getContentViewId() {
        return getPrimaryLayoutId();
    }

    /** The row's frame layout, the one that holds the content stub (a notice row gives it); 0 for none. */
    public int getPrimaryLayoutId() {
        return 0;
    }

    public boolean isContentMatchParent() {
        // Resolves through useCardLayout, isFullWidth and isCardStyle down to isNoticeStyle, which
        // is false by default.
        return useCardLayout();
    }

    /** Card rows (meeting, schedule and summary cards) instead of chat bubbles; a notice row is one. */
    public boolean isCardStyle() {
        return isNoticeStyle();
    }

    /** A notice row (the customer notify cards) rather than a message from someone. */
    public boolean isNoticeStyle() {
        return false;
    }

    /** A card row's content spans the row's width (see isContentMatchParent). */
    public boolean useCardLayout() {
        return isFullWidth();
    }

    /** The row's content takes the list's full width (the approval and mini-program cards' name). */
    public boolean isFullWidth() {
        return isCardStyle();
    }

    public int getContentLayoutId() {
        // Resolves through getContentLayout, getLayoutResId and getLayoutRes down to
        // getSecondaryLayoutId, which is 0 by default; in that case no content is inflated.
        return getContentLayout();
    }

    /** The content's layout under the name some rows override; the row's layout res by default. */
    public int getContentLayout() {
        return getLayoutResId();
    }

    /** The stub of the row layout that the content inflates in place of. */
    public int getContentStubId() {
        return ResourceIds.inflatedViewId;
    }

    /** The layout of the item's content (its bubble or card); 0 for none. */
    public int getLayoutResId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return getSecondaryLayoutId();
    }

    /** The content inflated into the frame that getPrimaryLayoutId gives; 0 for none. */
    public int getSecondaryLayoutId() {
        return 0;
    }

    public int getWidthLimit() {
        // 0 leaves the content's width unlimited by applyWidthLimit.
        return 0;
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem item) {
    }

    public View getBackgroundView() {
        // There is no background view by default, so onSetBackground sets only the row's own
        // background.
        return null;
    }

    /**
     * Runs when the list hands this row to another message: a highlight still running for the
     * previous one stops, and a view type drops what it started for it.
     */
    public void onRecycle() {
        // obtainHighlightAnimator(false) never creates an animator.
        if (obtainHighlightAnimator(false) != null) {
            obtainHighlightAnimator(false).cancel();
        }
    }

    @Nullable
    public View getTranslateHighlightView() {
        return null;
    }

    /**
     * The row's view type. canFavorite, isRevocableType, canAddCalendar and setSourceApp compare
     * it with fixed type numbers.
     */
    @Override
    public abstract int getType();

    /**
     * Hooks that rows override under these names (notification and card rows); a plain row is no
     * notify card, has no footer and no single bubble, and does nothing when its data is cleared.
     */
    public boolean isNotifyCard() {
        return false;
    }

    public boolean hasFooter() {
        return false;
    }

    public boolean isSingleBubble() {
        return false;
    }

    public void onDataCleared() {
    }

    /** Whether the row's conversation is not an external one; a row that does not tell says no. */
    public boolean isNotExternalConversation() {
        return false;
    }

    /** Whether the row is one of the special items (red envelopes say yes); no by default. */
    public boolean isSpecialItem() {
        return false;
    }

    public boolean isFloatMenuSupported() {
        // False by default, so showMenuWithCallback shows no float menu.
        return false;
    }

    /*
     * Row traits a view type may change (the views that do so mark them @Override): by default a
     * row shows its avatar, check box, time, header and footer, and may be edited and highlighted.
     */
    public boolean isEditable() {
        return true;
    }

    public boolean isHighlightable() {
        return true;
    }

    public boolean isAvatarVisible() {
        return true;
    }

    public boolean isCheckBoxVisible() {
        return true;
    }

    public boolean isTimeHidden() {
        return false;
    }

    /** Hooks a row may take: the list refreshed it, its page resumed, its read state is shown anew. */
    public void onRefresh() {
    }

    public void onResumed() {
    }

    public void updateReadStatus() {
    }

    /** Whether the row's file may be opened; a row without a file has none to open. */
    public boolean canOpenFile() {
        return false;
    }

    public boolean shouldShowHeader() {
        return true;
    }

    public boolean shouldShowFooter() {
        return true;
    }

    /** Drops a text selection the row holds; a row without selectable text holds none. */
    public void clearSelection() {
    }

    public void setVoiceUnRead(boolean unRead) {
    }

    public void initViews() {
        findViews();
    }

    /** Looks up the item's own views once the content is inflated (subclasses call super first). */
    public void findViews() {
    }

    /**
     * Sets up the views once initViews has found them and onInit has run: listeners, spans, sizes
     * (subclasses call super first).
     */
    public void setupViews() {
    }

    /** Runs once the row's content (its message) is created; a view type acts on it, none by default. */
    public void onContentCreated() {
    }

    /**
     * Created by getFileCheckDialogListener; it adds nothing to its parent.
     */
    private class FileCheckDialogHandler extends FileCheckDialogListener {
        FileCheckDialogHandler(Activity activity) {
            super(activity);
        }
    }

    // Float menu entry that runs its action when picked.
    public static class ActionPlaceholder extends FloatMenuItem {
        /**
         * May be null; the menu's select listener then ignores the tap.
         */
        public Runnable action;

        public ActionPlaceholder() {
        }
    }

    /** The item style of one's own rows (the outgoing meeting and channel feed cards give it). */
    public static final int STYLE_OUTGOING = LayoutType.OUTGOING;

    /** The row of a system notice (the timeline notice gives it). */
    public static final int NOTIFY_RES_ID = BubbleType.SYSTEM_NOTIFY;

    /** Row layouts by kind: someone else's message, one's own, and a card or notice across the row. */
    public interface LayoutType {
        int INCOMING = ResourceIds.incomingLayout;
        int OUTGOING = ResourceIds.outgoingLayout;
        int CARD = ResourceIds.cardLayout;
    }

    /**
     * ItemStyle and BubbleType both extend LayoutType, so its three row layouts are reachable
     * under these names too.
     */
    public interface ItemStyle extends LayoutType {
    }

    public interface BubbleType extends LayoutType {
        int SYSTEM_NOTIFY = ResourceIds.cardLayout;
        // The bubble drawable behind someone else's card (the meeting detail card's getBubbleResId).
        int bubble_incoming = ResourceIds.incomingBubble;
    }

    /** The drawables behind a card's content by card kind: a doc share request sits on the plain notice card. */
    public interface BubbleStyles {
        int docShareApply = ResourceIds.notifyCardStyle;
    }

    /** Row kinds by content: a meeting card takes the row across the list. */
    public interface ContentStyle {
        int MEETING_CARD = ResourceIds.cardLayout;
    }

    /** The row's views under the names the read-burn rows give them: the send state view. */
    public interface ItemViewIds {
        int state_view = ResourceIds.commonStateViewId;
    }

    /** The rows by the side of their bubble, as the text card rows with a head name them (getBubbleResId). */
    public interface ItemLayouts {
        int incoming = ResourceIds.incomingLayout;
        int outgoing = ResourceIds.outgoingLayout;
    }

    /** Content layouts that several view types share. */
    public interface ItemRes {
        // A card with an icon on the left, a title and two lines (CommonLeftIconApplyCardMsgView).
        int cardContentLayout = unnamed.R.layout.message_list_left_icon_card_content;
        // The content view of the row (MessageListDynamicExpressionBaseItemView).
        int contentViewId = ResourceIds.contentViewId;
    }

    /** The content view and the incoming and outgoing rows under the journal rows' names. */
    public interface ItemIds {
        int contentContainer = ResourceIds.contentViewId;
        int incomingLayout = ResourceIds.incomingLayout;
        int outgoingLayout = ResourceIds.outgoingLayout;
    }

    /** The rows' names for the content view id (m) and the incoming (n) and outgoing (o) rows. */
    public interface ContentIds {
        int m = ResourceIds.contentViewId;
        int n = ResourceIds.incomingLayout;
        int o = ResourceIds.outgoingLayout;
        // A row without bubble or sender: the card row (MessageListCloseCloudServiceOpenTipsItemView).
        int p = ResourceIds.cardLayout;
    }

    /**
     * Most names below are aliases. Row-layout names resolve to the incoming, outgoing or card
     * row, and view names resolve to the shared view ids.
     */
    public interface ResourceIds extends com.tencent.wework.msg.views.ResourceIds {
        int photoViewId = ViewIds4.photo_image_view;
        // The sender's avatar is the row's photo view.
        int avatarViewId = photoViewId;
        int infoItemViewId = ViewIds4.info_item_view;
        int commonStateViewId = ViewIds4.common_state_view;
        int titleViewId = ViewIds4.title_view;
        int headerViewId = ViewIds4.header_view;
        // The content stub of the row layouts (message_list_item_incoming/outgoing/card): ViewIds4.content_stub
        // holds a layout-type number that no view carries.
        int inflatedViewId = unnamed.R.id.content_stub;
        int contentViewId = ViewIds4.content_view;
        // The weekly usage card's content takes the row's content stub.
        int weeklyUsageRateId = inflatedViewId;
        // The content of a notice row (MessageListLogDailyReportItemView) and its row header.
        int message_content = contentViewId;
        int app_header = headerViewId;
        // The row of an app's notice (the journal summary): the card row.
        int app_message_frame = unnamed.R.layout.message_list_item_card;
        int titleLayoutRes = LayoutIds.message_item_with_title;
        int bodyLayoutRes = LayoutIds.message_item_body;
        int footerLayoutRes = LayoutIds.message_item_footer;
        int funViewEngineCard = unnamed.R.layout.message_list_fun_view_engine_card;
        // The row of a message from someone else (avatar at the start) and of one's own (at the end).
        int incomingLayout = unnamed.R.layout.message_list_item_incoming;
        int outgoingLayout = unnamed.R.layout.message_list_item_outgoing;
        // The bubbles behind a message from someone else and one's own, and the plain card behind a notice.
        int incomingBubble = unnamed.DrawableRes.bg_bubble_incoming;
        int outgoingBubble = unnamed.DrawableRes.bg_bubble_outgoing;
        int notifyCardStyle = unnamed.R.drawable.message_list_notify_card_bg;
        int cardLayout = unnamed.R.layout.message_list_item_card;
        // The row of a mini program's template card (MessageListWeAppTemplateCardListItemView): the card row.
        int weAppCardLayoutId = cardLayout;
        // The row of a system notice (MessageListOutSafeTipsItemView): the card row, without avatar.
        int systemLayout = cardLayout;
        // The row of a card with its own header (MessageListWeDocWeDriveCardItemView): the card row.
        int cardHeader = cardLayout;
        // The row of an item centred across the list (MessageListHistoryMessageShareInfoView): the card row.
        int centerLayout = cardLayout;
        // The same row under the cloud disk card's name.
        int CENTER = centerLayout;
        // The item style of card rows (MessageListDismissSucceedCardItemView.getItemStyle).
        int STYLE_CARD = cardLayout;
        // A merged message shown alone in a collection (CollectionMultipleMessageView): the content
        // row without avatar or name, as the card row holds it.
        int messageBoxCollectionMultipleMessageLayout = cardLayout;
        // The meeting appointment and meeting notice cards take the row across the list too.
        int meetingCard = cardLayout;
        int meetingNotify = cardLayout;
        int INCOMING = incomingLayout;
        int OUTGOING = outgoingLayout;
        int incomingLayoutId = incomingLayout;
        int outgoingLayoutId = outgoingLayout;
        int item_incoming = incomingLayout;
        int item_outgoing = outgoingLayout;
        // The rows of a fun view message from someone else and of one's own.
        int funViewInComing = incomingLayout;
        int funViewOutGoing = outgoingLayout;
        // The row of a customer notice card: the card row.
        int NOTIFY_CARD = cardLayout;
        // The same rows under the names the guide, app card and attendance rows give them.
        int NOTIFY = NOTIFY_CARD;
        int incomingBubbleType = incomingLayout;
        int outgoingBubbleType = outgoingLayout;
        int message_content_layout = app_message_frame;
        int funViewRoot = unnamed.R.id.funViewRoot;
        int attang_item_group_notification = unnamed.R.id.attang_item_group_notification;
        // Strings of the meeting and schedule cards.
        int meeting_card_btn_detail = unnamed.R.string.meeting_card_btn_detail;
        int meeting_card_btn_ended_detail = unnamed.R.string.meeting_card_btn_ended_detail;
        int meeting_card_btn_enter = unnamed.R.string.meeting_card_btn_enter;
        int meeting_card_btn_enter_toll = unnamed.R.string.meeting_card_btn_enter_toll;
        int meeting_card_btn_join_schedule = unnamed.R.string.meeting_card_btn_join_schedule;
        int meeting_card_btn_status_2 = unnamed.R.string.meeting_card_btn_status_2;
        int meeting_card_btn_status_3 = unnamed.R.string.meeting_card_btn_status_3;
        int meeting_card_btn_status_4 = unnamed.R.string.meeting_card_btn_status_4;
        int meeting_card_btn_status_in_meeting = unnamed.R.string.meeting_card_btn_status_in_meeting;
        int meeting_card_btn_unavailable = unnamed.R.string.meeting_card_btn_unavailable;
        int meeting_card_btn_view_record = unnamed.R.string.meeting_card_btn_view_record;
        int meeting_creator_label = unnamed.R.string.meeting_creator_label;
        int meeting_creator_label_app = unnamed.R.string.meeting_creator_label_app;
        int meeting_dial_in_numbers_title = unnamed.R.string.meeting_dial_in_numbers_title;
        int meeting_join_by_phone = unnamed.R.string.meeting_join_by_phone;
        int meeting_join_by_wemeet_app = unnamed.R.string.meeting_join_by_wemeet_app;
        int meeting_join_more_ways = unnamed.R.string.meeting_join_more_ways;
        int meeting_join_success_tip = unnamed.R.string.meeting_join_success_tip;
        int meeting_password_dialog_hint = unnamed.R.string.meeting_password_dialog_hint;
        int meeting_password_dialog_title = unnamed.R.string.meeting_password_dialog_title;
        int meeting_record_unavailable_tip = unnamed.R.string.meeting_record_unavailable_tip;
        int meeting_state_ended = unnamed.R.string.meeting_state_ended;
        int meeting_state_not_started = unnamed.R.string.meeting_state_not_started;
        int meeting_state_ongoing = unnamed.R.string.meeting_state_ongoing;
        int meeting_unavailable_app_creator_tip = unnamed.R.string.meeting_unavailable_app_creator_tip;
        int meeting_unavailable_tip = unnamed.R.string.meeting_unavailable_tip;
        int message_debug_info_format = unnamed.R.string.message_debug_info_format;
        int user_display_name_format = unnamed.R.string.user_display_name_format;
        int wemeet_app_not_installed_tip = unnamed.R.string.wemeet_app_not_installed_tip;
        int dialog_ok = unnamed.R.string.dialog_ok;
        int dialog_confirm = unnamed.R.string.dialog_confirm;
        int dialog_cancel = unnamed.R.string.dialog_cancel;
        // The rows of the invite-new-member and recommended-corp cards: the card row.
        int inviteMemberContentId = cardLayout;
        int recommCorpContentId = cardLayout;
        // The action of the card that tells of a colleague's new identity: write to them.
        int new_identity_card_action = unnamed.R.string.new_identity_card_action;
    }
}
