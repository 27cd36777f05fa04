/*
 * Abstract chat-list row for text messages: it shows a message's text in a text view that is
 * looked up once, handles taps on links and intent spans, and builds the long-press operation
 * menus. bindData sets the auto-link mask and the search highlight, then passes the content to
 * setContent, which formats it through the ChatTimeRecognizer from getMessageTextFormatHelper. A
 * long press on the text view calls showSelectOperationMenu. That method asks the conversation
 * service whether the message matches sensitive words and builds the menu from the answer in the
 * callback. setMeetingUrlReviewStud and showMeetingCard show a placeholder or a card from the
 * message's meeting extension, and needRefreshMeetingCard links the two steps. Subclasses supply
 * the row type and the background resources.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.common.primitives.Ints;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;
import com.tencent.mail.calendar.view.DatePickerViewGroup;
import com.tencent.weworklocal.foundation.callback.IAddMessageAlertCallback;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import java.util.Calendar;
import unnamed.DatePickerHelper;
import com.tencent.wework.common.controller.CommonAppConvMenuActivity;
import com.tencent.wework.common.controller.base.PopupFrame;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseFrameLayout;
import com.tencent.wework.foundation.model.pb.ExtraLinkProto;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.wework.msg.controller.ShowBigTextActivity;
import com.tencent.wework.msg.model.CalEventShareNewMessageItem;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.RichTextMessageItem;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import com.tencent.weworklocal.foundation.logic.AttendanceService;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ActivityStackManager2;
import unnamed.AttendanceManager;
import unnamed.BaseDialogUtil;
import unnamed.ChatTimeRecognizer;
import unnamed.ColorRes12;
import unnamed.ConfigManager2;
import unnamed.DialogUtil;
import unnamed.DocTypeManager;
import unnamed.DrawableRes2;
import unnamed.EnterpriseMgrProvider;
import unnamed.FavoriteManager;
import unnamed.FeatureFlags4;
import unnamed.FeatureSwitch;
import unnamed.IntentExtrasReader;
import unnamed.ItemHolder;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.MeetingManager;
import unnamed.MessageCheckUtil;
import unnamed.MessageIntentSpanListener;
import unnamed.MessageManager2;
import unnamed.LinkClickHandler;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;
import unnamed.TPFEventListener;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.TpfEventHandler2;
import unnamed.UiDefaults;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public abstract class MessageListTextBaseItemView extends MessageListSubSelectableTextItemView implements View.OnTouchListener, GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, DatePickerViewGroup.Callback, TPFEventListener, PopupFrame.PopupListener, MessageIntentSpanListener {
    /**
     * Log tag for every Logger3 and Logger7 call in this class, including those made from its
     * anonymous classes.
     */
    private static final String TAG = "MessageListTextBaseItemView";
    /**
     * Topics registered with the event center in setExtraState so that onTPFEvent reaches this
     * view; in this class only the third topic, with code 110, gets extra handling.
     */
    public static final String[] tpfEventNames = {"event_topic_message_item_operation", "text_message_translate", "event_topic_message_item_voice_appoint_mode_change"};
    /**
     * Cached by getMessageContentContainerView; null until that method first runs.
     */
    public View messageContentContainer = null;
    /**
     * Cached and configured once by getMessageContentTV; onInit triggers that lookup, and
     * onDoubleTap and the background methods read this field directly.
     */
    public MessageItemTextView messageContentTV = null;
    /**
     * Filled from the text view's own paddings during the first getMessageContentTV lookup; onInit
     * swaps in a fresh Rect just before that lookup.
     */
    public Rect contentPadding = new Rect();
    /**
     * Result of the last sensitive-word check in showSelectOperationMenu, false until one answers;
     * the two menu builders read it to decide whether to show the favorite entry.
     */
    public boolean hasSensitiveWord;
    /**
     * Created on first use by getMessageTextFormatHelper; setContent and bindData go through that
     * getter rather than this field.
     */
    public ChatTimeRecognizer messageTextFormatHelper;
    /**
     * Set to true when the meeting card is still resolving (status 0). showMeetingCard reads it to
     * decide on a delayed list update and then always clears it.
     */
    public boolean needRefreshMeetingCard = false;

    /**
     * Ids this class looks up; only messageContentContainerId and messageContentTvId are used
     * here.
     */
    public interface ViewIds extends MessageListBaseItemView.ResourceIds {
        public static final int bottomViewId = ViewIds4.bottom_view;
        public static final int highlightViewId = ViewIds4.highlight_view;
        public static final int messageContentContainerId = ViewIds4.message_content_container;
        public static final int messageContentTvId = ViewIds4.message_content_tv;
    }

    /** The flags of the row's conversation (ConversationItem.getFlag); 0 while it is not known. */
    public final long getConversationFlags() {
        ConversationItem item = getConversationItem();
        return item == null ? 0L : item.getFlag();
    }

    /** Whether the text view has padding of its own (contentPadding, read when it is first looked up). */
    public final boolean contentPadding() {
        // Any non-zero side counts. For example, paddings (0, 8, 0, 8) give true, and four zeros
        // give false.
        return contentPadding.left != 0 || contentPadding.top != 0 || contentPadding.right != 0 || contentPadding.bottom != 0;
    }

    /** The multi-select entry, as the menu of a text selection has it. */
    public void addSelectOperations(BaseDialogUtil.ItemList itemList) {
        // Without canMultiSelect the list is returned unchanged.
        if (canMultiSelect()) {
            itemList.addItem(DrawableRes2.list_button_multi, WwUtil.getString(ResourceIds11.multi_select), new Runnable() {

                @Override
                public void run() {
                    MessageListTextBaseItemView.this.onMultiSelectMenuClicked();
                }
            });
        }
    }

    /** A reminder (clock) can be set on, or taken off, a message that went out, in a conversation. */
    public boolean canSetRemind() {
        MessageItem item = getMessageItem();
        // The message and the conversation, with their inner models, must all exist. A message
        // that is still sending or failed to send gets no reminder entry.
        return item != null && item.getMessage() != null && getConversationItem() != null
                && getConversationItem().getConversation() != null && !isSending() && !isSendFailed();
    }

    /** The message has a reminder (clock) on it. */
    public boolean isMarked() {
        MessageItem item = getMessageItem();
        return item != null && item.hasClock();
    }

    /** Takes the reminder off, or asks for the time of a new one (onPickConfirm sets it). */
    public void toggleMark() {
        MessageItem item = getMessageItem();
        if (item == null) {
            return;
        }
        // An existing clock is cancelled with no callback, so the result is not observed here.
        if (item.hasClock()) {
            MessageManager2.getInstance().cancelClock(item.getMessage(), null);
        } else if (getActivity() != null) {
            // The picker opens on date and time, starting at the current time; this view is passed
            // as the callback, so a confirmed pick arrives in onPickConfirm.
            new DatePickerHelper(getActivity(), this).show(DatePickerViewGroup.TYPE_DATE_TIME, System.currentTimeMillis(), 5, false);
        }
    }

    /** The reminder's time was picked: the message gets its reminder then, with its text. */
    @Override
    public void onPickConfirm(Calendar picked) {
        MessageItem item = getMessageItem();
        ConversationItem conversationItem = getConversationItem();
        // Checked again because the pick arrives later, and any of these models may be missing by
        // then.
        if (item == null || item.getMessage() == null || conversationItem == null || conversationItem.getConversation() == null) {
            return;
        }
        // The alert carries the picked time and the content as text; toStringSafe covers a null
        // content. The error code is only logged.
        MessageManager2.getConversationService().AddMessageAlert(conversationItem.getConversation(), item.getMessage(),
                picked.getTime(), StringUtils3.toStringSafe(item.getContent()), new IAddMessageAlertCallback() {

                    @Override
                    public void onResult(int errorCode) {
                        Logger3.info(TAG, "AddMessageAlert", errorCode);
                    }
                });
    }

    /** One's own text that went out can be edited again (sent anew from the input box). */
    public boolean canEdit() {
        // Content type 78 is excluded, the same value that cuts buildMoreOperationData short after
        // the copy entry.
        return isSelfMessage() && isSendSucceeded() && getMessageContentType() != 78;
    }

    /** Hands the message to the page's input box to be edited again, as a revoked message's re-edit does. */
    public void doEdit() {
        // Only raises code 108 on the item-operation topic with the context's hash code and the
        // message id; whatever handles the topic does the edit.
        WwUtil.getEventCenter().sendEvent("event_topic_message_item_operation", 108, 0, getContext().hashCode(), getMessageID());
    }

    /** A message that went out, in a group, can be pinned to the top of the conversation. */
    public boolean canPin() {
        ConversationItem conversationItem = getConversationItem();
        MessageItem item = getMessageItem();
        // Also requires that the message is not already set as the room's top message, so the pin
        // entry disappears once it is pinned.
        return conversationItem != null && conversationItem.isGroupChat() && item != null && item.getMessage() != null
                && isSendSucceeded() && !item.isSetTopRoomMsg();
    }

    /** Pins the message to the top of its conversation. */
    public void doPin() {
        ConversationItem conversationItem = getConversationItem();
        MessageItem item = getMessageItem();
        if (conversationItem == null || conversationItem.getConversation() == null || item == null) {
            return;
        }
        // The conversation service is asked to pin with flag 1. The error code is only logged, and
        // nothing in the row is refreshed here.
        MessageManager2.getConversationService().SetTopMessage(conversationItem.getConversation(), item.getMessage(), 1, new ISuccessCallback() {

            @Override
            public void onResult(int errorCode) {
                Logger3.info(TAG, "SetTopMessage", errorCode);
            }
        });
    }

    /** The state line's text (its type and title) is what the text view reads out for accessibility. */
    public void updateExtraState(int type, CharSequence title) {
        // A type of 0 or an empty title clears the description (null). For example, type 2 with
        // title "Read" sets "Read".
        getMessageContentTV().setContentDescription(type == 0 || TextUtils.isEmpty(title) ? null : title);
    }

    /** The row layout the text's bubble goes with (LayoutType): someone else's or one's own. */
    public int getBackgroundResId() {
        // Picks between the base class's INCOMING and OUTGOING resource ids by message direction.
        return isIncomingMessage() ? ResourceIds.INCOMING : ResourceIds.OUTGOING;
    }

    /** The row layout is the one getBackgroundResId names (the text rows' name for it). */
    @Override
    public int getLayoutId() {
        return getBackgroundResId();
    }

    /** Whether the message is the login user's own. */
    public final boolean isSelfMessage() {
        MessageItem item = getMessageItem();
        // Uses the model's sender flag when there is one; without a model it falls back to the
        // row's direction.
        return item != null ? item.isSelfSend() : !isIncomingMessage();
    }

    /**
     * Subclass hook; not called in this class.
     */
    public abstract int getMessageContentContainerViewBackgroundResource();

    /**
     * Subclass hook; not called in this class.
     */
    public abstract int getMessageContentTVBackgroundResource();

    @Override
    public abstract int getType();

    public MessageListTextBaseItemView(Context context) {
        super(context);
    }

    @Override
    public void onInit(Context context, AttributeSet atributeSet) {
        // The base init runs first, then contentPadding is reset so that the getMessageContentTV
        // lookup below fills a fresh Rect.
        super.onInit(context, atributeSet);
        this.contentPadding = new Rect();
        getMessageContentTV().setOnMessageIntentSpanLisener(this);
        // LinkClickHandler is given the current activity; onLinkClick below chooses between the
        // document viewer, in-app opening and the handler's default.
        getMessageContentTV().setIOnMessageLinkClickListener(new LinkClickHandler(getActivity()) {

            @Override
            public void onLinkClick(String str) {
                Logger3.info(MessageListTextBaseItemView.TAG, "onWebUrlLinkClick url: ", str);
                // Document links open in the document viewer, other links in the browser
                if (DocTypeManager.getInstance().isMailDocUrl(str) || DocTypeManager.getInstance().isTcnt2DocUrl(str) || DocTypeManager.getInstance().isTencentOfficeUrl(str) || MessageCheckUtil.INSTANCE.isTencentDocUrl(str)) {
                    // The start time is stamped just before openDoc, with the row's local
                    // conversation id and the shared doc extras.
                    DocTypeManager.getInstance().setStartTime(System.currentTimeMillis());
                    DocTypeManager.getInstance().openDoc(str, MessageListTextBaseItemView.this.conversationLocalId, WwUtil.getOpenDocExtra());
                } else if (MessageListTextBaseItemView.this.getConversationItem() == null || !MessageListTextBaseItemView.this.getConversationItem().isSpecialRoom()) {
                    super.onLinkClick(str);
                } else {
                    super.openLinkInApp(str, true);
                }
            }
        });
    }

    /**
     * Adds the mask bits only while the text view is visible; a hidden text view keeps its mask.
     */
    public void setAutoLinkMask(int i) {
        if (ViewUtil.isVisible(getMessageContentTV())) {
            getMessageContentTV().addAutoLinkMask(i);
        }
    }

    /**
     * Builds the full long-press menu. The order is copy, then (unless the content type is 78)
     * recall, leading hook, favorite, middle hook, reminder, forward, calendar, edit,
     * multi-select, pin, trailing hook and debug detail. z is the sensitive-word result.
     */
    public final BaseDialogUtil.ItemList buildMoreOperationData(boolean z) {
        getMessageItem();
        BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
        if (canCopy()) {
            itemList.addItem(DrawableRes2.contact_list_button_mail, WwUtil.getString(ResourceIds11.copy), new Runnable() {

                @Override
                public void run() {
                    MessageListTextBaseItemView.this.doCopy();
                    ToastUtil2.showToast(ResourceIds11.copy_success, 1);
                }
            });
        }
        // Type 78 rows get at most the copy entry; no later entry or hook is added.
        if (getMessageContentType() == 78) {
            return itemList;
        }
        itemList.addItem(DrawableRes2.attach_list_icon_new, WwUtil.getString(ResourceIds11.recall), new Runnable() {

            @Override
            public void run() {
                MessageListTextBaseItemView.this.doRecall();
            }
        });
        addLeadingMenuItems(itemList);
        // Favorite is offered when the sensitive-word check returned true or when the message is
        // one's own.
        if (z || isSelfMessage()) {
            itemList.addItem(DrawableRes2.attach_list_icon_favorite, WwUtil.getString(ResourceIds11.favorite), new Runnable() {

                @Override
                public void run() {
                    MessageBaseItem messageItem = MessageListTextBaseItemView.this.getMessageItem();
                    if (messageItem != null) {
                        if (messageItem.getContentType() == 37) {
                            MessageListTextBaseItemView.this.addToFavorites();
                        } else {
                            MessageListTextBaseItemView.this.addToFavorites();
                        }
                    }
                }
            });
        }
        addMiddleMenuItems(itemList);
        if (canSetRemind()) {
            // The label follows isMarked, and the same entry toggles through toggleMark.
            String remindLabel = isMarked() ? WwUtil.getString(ResourceIds11.unmark) : WwUtil.getString(ResourceIds11.mark);
            itemList.addItem(DrawableRes2.attach_list_icon_remind, remindLabel, new Runnable() {

                @Override
                public void run() {
                    MessageListTextBaseItemView.this.toggleMark();
                }
            });
        }
        itemList.addItem(DrawableRes2.chat_action_sheet_icon_forward, WwUtil.getString(ResourceIds11.forward), new Runnable() {

            @Override
            public void run() {
                MessageListTextBaseItemView.this.forward();
            }
        });
        ConversationItem conversationItem = getConversationItem();
        // Needs a known conversation, calendar support switched on in config, and a room that is
        // neither special nor enterprise.
        if (!(conversationItem == null || !ConfigManager2.getInstance().calendarEnabled() || conversationItem.isSpecialRoom() || conversationItem.isEnterpriseRoom())) {
            itemList.addItem(DrawableRes2.attach_list_icon_more, WwUtil.getString(ResourceIds11.create_calendar), new Runnable() {

                @Override
                public void run() {
                    MessageListTextBaseItemView.this.onCalendarMenuClicked();
                }
            });
        }
        if (canEdit()) {
            itemList.addItem(DrawableRes2.chat_action_sheet_icon_edit, WwUtil.getString(ResourceIds11.edit), new Runnable() {

                @Override
                public void run() {
                    MessageListTextBaseItemView.this.doEdit();
                }
            });
        }
        addSelectOperations(itemList);
        if (canPin()) {
            itemList.addItem(DrawableRes2.chat_action_sheet_icon_top, WwUtil.getString(ResourceIds11.pin), new Runnable() {

                @Override
                public void run() {
                    MessageListTextBaseItemView.this.doPin();
                }
            });
        }
        addTrailingMenuItems(itemList);
        // Debug detail appears only in debug builds or when the debug feature flag is on.
        if (WwUtil.DEBUG || FeatureFlags4.debugSwitch.get().booleanValue()) {
            itemList.addTextItem(WwUtil.getString(ResourceIds11.show_detail), new Runnable() {

                @Override
                public void run() {
                    MessageListTextBaseItemView.this.showDebugInfo();
                }
            });
        }
        return itemList;
    }

    /**
     * Handles the face lookup result: the id is the text after the first colon in the first
     * comma-separated part. For example, "a:b,c" gives "b". A null or malformed result (no colon)
     * throws and becomes null.
     */
    private void openAttendanceFace(int i, String str) {
        String str2;
        try {
            str2 = str.split(",")[0].split(":")[1];
        } catch (Exception unused) {
            str2 = null;
        }
        // A found id opens that face's detail page at once.
        if (!StringUtils3.isBlankString(str2)) {
            AttendanceManager.getInstance().startAttendanceFaceDetail(getActivity(), FeatureSwitch.getCurrentUserId(), str2);
            return;
        }
        Activity activity = getActivity();
        // Without an id, the add-face flow can only start from a FragmentActivity; after it
        // reports success, the detail page opens with a null id.
        if (activity instanceof FragmentActivity) {
            AttendanceManager.getInstance().start_AttendanceFaceAddFragment((FragmentActivity) activity, FeatureSwitch.getCurrentUserId(), FeatureSwitch.getCurrentCorpId(), true, new Function1<Boolean, Unit>() {

                @Override
                public Unit invoke(Boolean bool) {
                    if (bool.booleanValue()) {
                        AttendanceManager.getInstance().startAttendanceFaceDetail(MessageListTextBaseItemView.this.getActivity(), FeatureSwitch.getCurrentUserId(), null);
                    }
                    return null;
                }
            });
        }
    }

    public final void checkAttendanceFace() {
        // Face support must exist in the app environment and be switched on for the current corp;
        // otherwise a dialog tells the user it is not open.
        if (WwUtil.appEnv.isFaceSupported() && EnterpriseMgrProvider.getInstance().getCurrentCorpInfo().bOpenFace) {
            // Queries the current user's face in the current corp; the answer goes to
            // openAttendanceFace.
            AttendanceService.getService().getUserFace(new long[]{FeatureSwitch.getCurrentUserId()}, FeatureSwitch.getCurrentCorpId(), true, (i, str) -> openAttendanceFace(i, str));
        } else {
            DialogUtil.showDialog(getActivity(), "", WwUtil.getString(ResourceIds11.face_not_open_message), WwUtil.getString(ResourceIds11.dialog_ok), null);
        }
    }

    @Override
    public boolean handleIntentSpan(Intent intent, String str) {
        try {
            ExtraLinkProto.ExtraMessageLink.Item[] itemArr = null;
            // The original message is parsed for an extra link; a missing parse leaves itemArr
            // null, so the ordinary link path runs.
            ExtraLinkProto.ExtraMessageLink parseAsExtraMessageLink = MessageItem.parseAsExtraMessageLink(getMessageItem().getOriginalMessage());
            if (parseAsExtraMessageLink != null) {
                itemArr = parseAsExtraMessageLink.items;
            }
            // A single link of type 8 opens the attendance face flow
            if (itemArr == null || itemArr.length != 1 || itemArr[0].linkType != 8) {
                // A span intent without a link is not handled here.
                if (StringUtils3.isBlankString(IntentExtrasReader.getLink(intent))) {
                    return false;
                }
                String link = IntentExtrasReader.getLink(intent);
                // A URI whose scheme and host match these two literals, ignoring case, is handed
                // to the activity stack's scheme jump.
                if ("wxwork".equalsIgnoreCase(Uri.parse(link).getScheme()) && "jump".equalsIgnoreCase(Uri.parse(link).getHost())) {
                    ActivityStackManager2.getInstance().handleSchemeJumpTo(getContext(), link);
                } else if (!MeetingManager.getInstance().isTencentMeetingCode(link)) {
                    return false;
                } else {
                    MeetingManager.getInstance().handleShowMeetingActionSheetIntentSpan(intent);
                }
            } else {
                checkAttendanceFace();
            }
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    @Override
    public BaseDialogUtil.ItemList getAllSelectOperationListData() {
        // Uses the last stored sensitive-word result, which stays false until
        // showSelectOperationMenu's check answers.
        return buildMoreOperationData(this.hasSensitiveWord);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only an avatar tap in a conversation whose remote id and flags match type 10041 opens
        // the business menu, with request code 100; the view's context is cast to Activity.
        if (view.getId() == MessageListBaseItemView.ResourceIds.avatarViewId && ConversationItem.isConversationOfType(this.conversationRemoteId, getConversationFlags(), 10041L)) {
            CommonAppConvMenuActivity.startForResultForBusiness((Activity) view.getContext(), 10041L, 100);
        }
    }

    @Override
    public BaseDialogUtil.ItemList getSubSelectedOperationListData() {
        // Menu for a partial text selection: copy, then (unless the type is 78) recall, favorite
        // and multi-select. Unlike the full menu, multi-select here skips canMultiSelect.
        BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
        if (canCopy()) {
            itemList.addItem(DrawableRes2.contact_list_button_mail, WwUtil.getString(ResourceIds11.copy), new Runnable() {

                @Override
                public void run() {
                    MessageListTextBaseItemView.this.doCopy();
                    ToastUtil2.showToast(ResourceIds11.copy_success, 1);
                }
            });
        }
        if (getMessageContentType() == 78) {
            return itemList;
        }
        itemList.addItem(DrawableRes2.attach_list_icon_new, WwUtil.getString(ResourceIds11.recall), new Runnable() {

            @Override
            public void run() {
                MessageListTextBaseItemView.this.doRecall();
            }
        });
        // Same favorite rule as the full menu, but it reads the stored hasSensitiveWord field.
        if (this.hasSensitiveWord || isSelfMessage()) {
            itemList.addItem(DrawableRes2.attach_list_icon_favorite, WwUtil.getString(ResourceIds11.favorite), new Runnable() {

                @Override
                public void run() {
                    MessageBaseItem messageItem = MessageListTextBaseItemView.this.getMessageItem();
                    if (messageItem != null) {
                        if (messageItem.getContentType() == 37) {
                            MessageListTextBaseItemView.this.addToFavorites();
                        } else {
                            MessageListTextBaseItemView.this.addToFavorites();
                        }
                    }
                }
            });
        }
        itemList.addItem(DrawableRes2.list_button_multi, WwUtil.getString(ResourceIds11.multi_select), new Runnable() {

            @Override
            public void run() {
                MessageListTextBaseItemView.this.onMultiSelectMenuClicked();
            }
        });
        return itemList;
    }

    /**
     * Because hasCalendarAction always returns false, only two results occur: {125, 114} when
     * calendar is enabled in config, and an empty array otherwise.
     */
    private int[] getOptionalMoreOperationType() {
        if (ConfigManager2.getInstance().calendarEnabled() && hasCalendarAction()) {
            return new int[]{125, 114, 128};
        }
        if (ConfigManager2.getInstance().calendarEnabled()) {
            return new int[]{125, 114};
        }
        if (hasCalendarAction()) {
            return new int[]{114, 128};
        }
        return new int[0];
    }

    @Override
    public int[] getAllSelectOperationTypes() {
        // Concatenates in order the base defaults, {100, 101, 102, 130}, the optional calendar
        // types and {105, 109, 999}. For example, with calendar on and no translate this gives
        // defaults followed by 100, 101, 102, 130, 125, 114, 105, 109, 999.
        int[] default_3 = Ints.concat(super.getDefaultMoreOperationTypes(), new int[]{100, 101, 102, 130}, getOptionalMoreOperationType(), new int[]{105, 109, 999});
        // When translation is possible, 108 and the translate type are appended last.
        return canTranslate() ? Ints.concat(default_3, new int[]{108, getTranslateOperationType()}) : default_3;
    }

    @Override
    public int[] getSubSelecttedOperationTypes() {
        // Same scheme for the sub-selection: {100, 101, 102, 129}, the optional types, then 108
        // when translation is possible.
        int[] f = Ints.concat(new int[]{100, 101, 102, 129}, getSubSelectOptionalMoreOperationType());
        return canTranslate() ? Ints.concat(f, new int[]{108}) : f;
    }

    /**
     * Constant false, so every branch above that adds 128 is never taken.
     */
    public final boolean hasCalendarAction() {
        return false;
    }

    /**
     * Same rules and results as getOptionalMoreOperationType.
     */
    private int[] getSubSelectOptionalMoreOperationType() {
        if (ConfigManager2.getInstance().calendarEnabled() && hasCalendarAction()) {
            return new int[]{125, 114, 128};
        }
        if (ConfigManager2.getInstance().calendarEnabled()) {
            return new int[]{125, 114};
        }
        if (hasCalendarAction()) {
            return new int[]{114, 128};
        }
        return new int[0];
    }

    @Override
    public void showSelectOperationMenu() {
        // Does nothing when operations are disabled or no message item is bound.
        if (isOperationEnabled() && getMessageItem() != null) {
            // The base menu opens first. When the sensitive-word check answers, showSelectMenu is
            // given the list from buildMoreOperationData, whose favorite entry depends on the
            // answer.
            super.showSelectOperationMenu();
            ConversationEngine.getConversationService3().CheckMessageMatchSensitiveWords(getMessageItem().getMessageInfo(), new ICommonBooleanCallback() {

                @Override
                public void onResult(boolean z) {
                    // Stored so that later calls to getAllSelectOperationListData use the same
                    // answer.
                    MessageListTextBaseItemView.this.hasSensitiveWord = z;
                    Logger3.debug(MessageListTextBaseItemView.TAG, "1\uff0c\u9996\u5148\u83b7\u53d6\u654f\u611f\u4fe1\u606f");
                    BaseDialogUtil.ItemList buildMoreOperationData = MessageListTextBaseItemView.this.buildMoreOperationData(z);
                    MessageListBaseItemView messageListBaseItemView = MessageListTextBaseItemView.this;
                    messageListBaseItemView.showSelectMenu(messageListBaseItemView.getSavedData(), buildMoreOperationData);
                }
            });
        }
    }

    private void setContentByMessageItem(MessageItem messageItem) {
        // A group notice gets the localized prefix, in the highlight colour, inserted before its
        // text; other messages pass their content unchanged.
        if (messageItem.isGroupNotice()) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(messageItem.getContent());
            spannableStringBuilder.insert(0, StringUtils3.withTextAppearance(WwUtil.getString(ResourceIds11.group_notice_prefix), ColorRes12.group_notice_highlight));
            setContent(spannableStringBuilder);
            return;
        }
        setContent(messageItem.getContent());
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        // The base binding runs first so that getMessageItem and getConversationItem already refer
        // to this message when the text is formatted.
        super.bindData(conversationItem, messageItem);
        setAutoLinkMask(messageItem.getAutoLinkMask());
        // The row whose sequence equals UiDefaults.sequence gets defaultText as the highlight key
        // and a forced reformat. Other rows clear the key, so a recycled view drops an old
        // highlight.
        if (UiDefaults.sequence == messageItem.getSeqence()) {
            getMessageContentTV().setHighLightKey(UiDefaults.defaultText);
            getMessageTextFormatHelper().setForceRefresh(true);
            Logger7.debug(TAG, "updateDataItem 1 ", messageItem.getSeqence(), UiDefaults.sequence, UiDefaults.defaultText);
        } else {
            getMessageContentTV().setHighLightKey("");
            Logger7.debug(TAG, "updateDataItem 2 ", messageItem.getSeqence(), UiDefaults.sequence, UiDefaults.defaultText);
        }
        // Content is set after the highlight key and force flag, so the formatter renders with
        // them.
        setContentByMessageItem(messageItem);
        // For a non-matching row the force flag is cleared after setting content. For example,
        // with sequence 42 and message sequence 42, the flag stays true while defaultText is
        // non-blank.
        if (UiDefaults.sequence != messageItem.getSeqence()) {
            getMessageTextFormatHelper().setForceRefresh(false);
            Logger7.debug(TAG, "updateDataItem 5 ", messageItem.getSeqence(), UiDefaults.sequence, UiDefaults.defaultText);
        } else {
            Logger7.debug(TAG, "updateDataItem 3 ", messageItem.getSeqence(), UiDefaults.sequence, UiDefaults.defaultText);
            // A matching row with blank defaultText resets the shared sequence to 0, so later
            // binds stop matching, and clears the force flag.
            if (StringUtils3.isBlankString(UiDefaults.defaultText)) {
                UiDefaults.sequence = 0L;
                getMessageTextFormatHelper().setForceRefresh(false);
                Logger7.debug(TAG, "updateDataItem 4 ", messageItem.getSeqence(), UiDefaults.sequence, UiDefaults.defaultText);
            }
        }
        // Partial text selection is enabled for all messages except notify messages.
        if (!messageItem.isWeworkNotifyMessage()) {
            enableSubSelectText();
        }
    }

    @Override
    public boolean isMenuEnabled() {
        // No menu for attendance messages, for conversations of type 10041, or for notify
        // messages; other rows defer to the base rule.
        if (AttendanceManager.getInstance().isAttendanceMessage(this.messageRemoteId)) {
            return false;
        }
        if (ConversationItem.isConversationOfType(this.conversationRemoteId, getConversationFlags(), 10041L)) {
            return false;
        }
        MessageItem messageItem = getMessageItem();
        if (messageItem == null || !messageItem.isWeworkNotifyMessage()) {
            return super.isMenuEnabled();
        }
        return false;
    }

    public void refreshBackground() {
        // The quote background replaces the text view's background only when the row has a bubble
        // background; otherwise the current background is left as it is.
        if (hasBubbleBackground()) {
            this.messageContentTV.setBackground(WwUtil.getDrawable(DrawableRes2.message_quote_background));
        }
    }

    public final boolean isMeetingCardMessage(MessageItem messageItem) {
        ExtendableMessageNano extraContent;
        // A missing item, message or info leaves extraContent null, and the result is false.
        if (messageItem == null || messageItem.getMessage() == null || messageItem.getMessage().getInfo() == null) {
            extraContent = null;
        } else {
            extraContent = messageItem.getMessage().getInfo().extraContent;
        }
        boolean z = false;
        if (extraContent != null) {
            WwMessage.ExtraMeetingMsg extraMeetingMsg = (WwMessage.ExtraMeetingMsg) extraContent.getExtension(WwMessage.meetingCardMsg);
            // True only when the meeting extension exists and its showType is 3.
            if (extraMeetingMsg != null && extraMeetingMsg.showType == 3) {
                z = true;
            }
        }
        return z;
    }

    public void refreshContentBackground() {
        // Same effect as refreshBackground; the meeting card code calls this one.
        if (hasBubbleBackground()) {
            this.messageContentTV.setBackground(WwUtil.getDrawable(DrawableRes2.message_quote_background));
        }
    }

    private MessageListMeetingDetailBaseItemView<CalEventShareNewMessageItem> getMeetingUrlReviewMeetingCardView() {
        // Inflates the shared stub with the card layout, or finds the card if it is already there.
        View findOrInflateWithLayout = ViewUtil.findOrInflateWithLayout(this, ViewIds4.meeting_url_review_stub, ViewIds4.meeting_url_review_card, 0);
        // Returns null when the view is not a meeting detail view; the caller then hides the whole
        // container.
        if (!(findOrInflateWithLayout instanceof MessageListMeetingDetailBaseItemView)) {
            return null;
        }
        WwUtil.prepareItemView(findOrInflateWithLayout);
        return (MessageListMeetingDetailBaseItemView) findOrInflateWithLayout;
    }

    public final void showMeetingCard(WwMessage.ExtraMeetingMsg extraMeetingMsg, MessageItem messageItem, MessageListMeetingDetailBaseItemView<CalEventShareNewMessageItem> messageListMeetingDetailBaseItemView) {
        // A temporary item is built from the extension's type and content, then given the real
        // message's ids and message, so that the card binds and acts on the real message.
        MessageItem buildTemp = MessageItem.buildTemp(extraMeetingMsg.contentType, extraMeetingMsg.content);
        buildTemp.setConversationId(messageItem.getConversationId());
        buildTemp.setRemoteId(messageItem.getRemoteId());
        buildTemp.setRemoteConversationId(messageItem.getRemoteConversationId());
        buildTemp.setSenderId(messageItem.getSenderId());
        buildTemp.setLocalId(messageItem.getLocalId());
        buildTemp.setSubId(messageItem.getSubId());
        buildTemp.setMessage(messageItem.getMessage());
        int i = extraMeetingMsg.contentType;
        // Only content types 581 and 516 show a card; a long press on it opens this row's
        // operation menu. Any other type hides the card.
        if (i == 581 || i == 516) {
            messageListMeetingDetailBaseItemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    MessageListTextBaseItemView.this.showOperationMenu();
                    return true;
                }
            });
            messageListMeetingDetailBaseItemView.setMessageItem(buildTemp);
            messageListMeetingDetailBaseItemView.bindData(getConversationItem(), buildTemp);
            messageListMeetingDetailBaseItemView.setVisibility(0);
            refreshContentBackground();
        } else {
            messageListMeetingDetailBaseItemView.setVisibility(8);
        }
        // If the card was pending (status 0 on an earlier bind), a list update with code 117 for
        // this conversation is posted after 600 ms.
        if (this.needRefreshMeetingCard) {
            ThreadUtil.postDelayed(new Runnable() {

                @Override
                public void run() {
                    WwUtil.getEventCenter().postEvent("topic_message_list_update", 117, 0, 0, MessageListTextBaseItemView.this.conversationLocalId);
                }
            }, 600L);
        }
        // Always cleared, so each pending state triggers at most one delayed update.
        this.needRefreshMeetingCard = false;
    }

    /**
     * Decides what the meeting area under the text shows: nothing, a loading placeholder, or a
     * card. Any exception hides the container.
     */
    public void setMeetingUrlReviewStud(MessageItem messageItem) {
        try {
            // The background is refreshed before any early return, including when the container is
            // missing.
            refreshBackground();
            BaseFrameLayout baseFrameLayout = (BaseFrameLayout) findViewById(ViewIds4.meeting_url_review_container);
            if (baseFrameLayout == null) {
                return;
            }
            // When config option "hide_txhy_meeting_recognize" is on, only messages that
            // isMeetingCardMessage accepts go on; everything else hides the container.
            if (!ConfigManager2.getInstance().getConfigOptionBooleanValue("hide_txhy_meeting_recognize") || isMeetingCardMessage(messageItem)) {
                // Reads getInfo() without a null check; a failure there lands in the catch below,
                // which hides the container.
                ExtendableMessageNano extraContent = messageItem.getMessage() != null ? messageItem.getMessage().getInfo().extraContent : null;
                if (extraContent != null) {
                    Extension<WwMessage.ExtraContent, WwMessage.ExtraMeetingMsg> extension = WwMessage.meetingCardMsg;
                    if (extraContent.hasExtension(extension)) {
                        baseFrameLayout.setVisibility(0);
                        baseFrameLayout.setWidthLimit(WwUtil.getMessageMaxWidth());
                        // The loading view comes from the same stub as the card, with a different
                        // layout id.
                        View findOrInflateWithLayout = ViewUtil.findOrInflateWithLayout(this, ViewIds4.meeting_url_review_stub, ViewIds4.meeting_url_review_loading, 0);
                        MessageListMeetingDetailBaseItemView<CalEventShareNewMessageItem> meetingUrlReviewMeetingCardView2 = getMeetingUrlReviewMeetingCardView();
                        WwMessage.ExtraMeetingMsg extraMeetingMsg = (WwMessage.ExtraMeetingMsg) extraContent.getExtension(extension);
                        // Without a card view the loading view and the container are both hidden.
                        if (meetingUrlReviewMeetingCardView2 == null) {
                            findOrInflateWithLayout.setVisibility(8);
                            baseFrameLayout.setVisibility(8);
                            return;
                        }
                        // MeetingManager decides from the message whether the card style is shown
                        // at all; if not, the card and the container are hidden.
                        boolean checkRecognizedTextMsgShowCardStyle = MeetingManager.getInstance().checkRecognizedTextMsgShowCardStyle(messageItem.getMessage());
                        Logger3.info(TAG, "needShowCard", checkRecognizedTextMsgShowCardStyle, extraMeetingMsg.localResolveStatus, messageItem.getRemoteId());
                        if (!checkRecognizedTextMsgShowCardStyle) {
                            meetingUrlReviewMeetingCardView2.setVisibility(8);
                            baseFrameLayout.setVisibility(8);
                            return;
                        }
                        // 0: still resolving, show the placeholder; 1: resolved, show the card
                        int i = extraMeetingMsg.localResolveStatus;
                        if (i == 0) {
                            findOrInflateWithLayout.setVisibility(0);
                            meetingUrlReviewMeetingCardView2.setVisibility(8);
                            // A pending card marks needRefreshMeetingCard so that the later
                            // resolved bind posts a list update.
                            this.needRefreshMeetingCard = true;
                            refreshContentBackground();
                        } else if (i == 1) {
                            findOrInflateWithLayout.setVisibility(8);
                            showMeetingCard(extraMeetingMsg, messageItem, meetingUrlReviewMeetingCardView2);
                        } else {
                            // Any other resolve status hides the loading view and the container.
                            findOrInflateWithLayout.setVisibility(8);
                            baseFrameLayout.setVisibility(8);
                        }
                    } else {
                        baseFrameLayout.setVisibility(8);
                    }
                } else {
                    baseFrameLayout.setVisibility(8);
                }
            } else {
                baseFrameLayout.setVisibility(8);
            }
        } catch (Exception e) {
            Logger3.error(TAG, "setMeetingUrlReviewStud error", e.getMessage());
            // Looked up again because the failure may have happened before or after the first
            // lookup.
            FrameLayout baseFrameLayout2 = (BaseFrameLayout) findViewById(ViewIds4.meeting_url_review_container);
            if (baseFrameLayout2 != null) {
                baseFrameLayout2.setVisibility(8);
            }
        }
    }

    /**
     * Looks up the message and then its conversation by remote id. Returns one of four labels, or
     * "" when either lookup fails or the chat is neither single nor group. setContent passes the
     * result to the formatter.
     */
    public String getConvType() {
        MessageBaseItem q2 = MessageManager2.getInstance().findMessage(this.conversationLocalId, this.messageRemoteId, this.messageLocalId, this.subId);
        if (q2 != null) {
            ConversationItem findItemByRemoteId = ConversationEngine.getInstance().findItemByRemoteId(q2.getConversationId());
            if (findItemByRemoteId != null) {
                if (findItemByRemoteId.isExternal()) {
                    if (findItemByRemoteId.isSingleChat()) {
                        return "external_single_chat";
                    }
                    if (findItemByRemoteId.isGroupChat()) {
                        return "external_group_chat";
                    }
                } else if (findItemByRemoteId.isSingleChat()) {
                    return "internal_single_chat";
                } else {
                    if (findItemByRemoteId.isGroupChat()) {
                        return "internal_group_chat";
                    }
                }
            }
        }
        return "";
    }

    public final View getMessageContentContainerView() {
        // Looked up once and cached.
        if (this.messageContentContainer == null) {
            this.messageContentContainer = findViewById(ViewIds.messageContentContainerId);
        }
        return this.messageContentContainer;
    }

    @Override
    public View getHighlightView() {
        return getMessageContentTV();
    }

    @Override
    public final MessageItemTextView getMessageContentTV() {
        // The first lookup configures the view once: long click and gesture detector point at this
        // row, its paddings are copied into contentPadding, and it gets the scene, the invalid
        // locations and the max width.
        if (this.messageContentTV == null) {
            this.messageContentTV = (MessageItemTextView) findViewById(ViewIds.messageContentTvId);
            this.messageContentTV.setOnLongClickListener(this);
            this.messageContentTV.setGestureDetector(getGestureDetector());
            this.contentPadding.left = this.messageContentTV.getPaddingLeft();
            this.contentPadding.top = this.messageContentTV.getPaddingTop();
            this.contentPadding.right = this.messageContentTV.getPaddingRight();
            this.contentPadding.bottom = this.messageContentTV.getPaddingBottom();
            this.messageContentTV.setUserSceneType(new UserSceneType(this.conversationLocalId));
            this.messageContentTV.setInvalidLocationToJudge(getBottomInvalidLocation(), getTopInvalidLocation());
            this.messageContentTV.setMaxWidth(WwUtil.getMessageMaxWidth());
            // The provider reads the current bottom and top invalid locations each time it is
            // asked, not only the values given at setup; null holders are ignored.
            this.messageContentTV.setInvalidLocationToJudgeProvider(new MessageItemTextView.InvalidLocationProvider() {

                @Override
                public void fillInvalidLocation(AtomicInteger atomicInteger, AtomicInteger atomicInteger2) {
                    if (atomicInteger != null && atomicInteger2 != null) {
                        int bottomInvalidLocation = MessageListTextBaseItemView.this.getBottomInvalidLocation();
                        int topInvalidLocation = MessageListTextBaseItemView.this.getTopInvalidLocation();
                        atomicInteger.set(bottomInvalidLocation);
                        atomicInteger2.set(topInvalidLocation);
                    }
                }
            });
        }
        return this.messageContentTV;
    }

    public ChatTimeRecognizer getMessageTextFormatHelper() {
        // Created once. Its provider reads the row's current conversation, text view and message
        // on each call, so a rebound row is seen without recreating it.
        if (this.messageTextFormatHelper == null) {
            this.messageTextFormatHelper = new ChatTimeRecognizer(new ChatTimeRecognizer.MessageItemProvider() {

                @Override
                public ConversationItem getConversationItem() {
                    return MessageListTextBaseItemView.this.getConversationItem();
                }

                @Override
                public MessageItemTextView getTextView() {
                    return MessageListTextBaseItemView.this.getMessageContentTV();
                }

                @Override
                public MessageItem getMessageItem() {
                    return MessageListTextBaseItemView.this.getMessageItem();
                }
            });
        }
        return this.messageTextFormatHelper;
    }

    @Override
    public boolean onLongClick(View view) {
        boolean z;
        // Only the text view's long press opens the select menu and consumes the event; other
        // views fall through to the base handler.
        if (view.getId() == ViewIds.messageContentTvId) {
            showSelectOperationMenu();
            z = true;
        } else {
            z = false;
        }
        if (z || super.onLongClick(view)) {
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The message max width is recomputed on configuration changes such as rotation.
        getMessageContentTV().setMaxWidth(WwUtil.getMessageMaxWidth());
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        Logger7.debug(TAG, "onDoubleTap");
        MessageID messageID = new MessageID(this.messageLocalId, this.messageRemoteId);
        messageID.setConversationLocalId(this.conversationLocalId);
        // Opens the full-screen text page with the text currently shown, a message id built from
        // the row's ids, and whether the message is one's own; the field was filled by
        // getMessageContentTV in onInit.
        ShowBigTextActivity.start(getContext(), this.messageContentTV.getText(), -1, messageID, isSelfMessage());
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        // This and the remaining gesture callbacks consume nothing, so only double tap acts.
        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onTPFEvent(String str, int i, int i2, int i3, Object obj) {
        // The base handling runs first for every topic.
        super.onTPFEvent(str, i, i2, i3, obj);
        // Code 110 on the appoint-mode topic with a String payload matters only for rich text rows
        // that carry an appointment; their conversation's content is refreshed after 500 ms.
        if (TextUtils.equals(str, "event_topic_message_item_voice_appoint_mode_change") && i == 110) {
            Logger3.info(TAG, "onTPFEvent", "EVENT_CODE_ADD_SCHEDULE_OR_MEETING");
            if (obj instanceof String) {
                if (getMessageItem() != null && (getMessageItem() instanceof RichTextMessageItem) && ((RichTextMessageItem) getMessageItem()).getMakeAppointment() != null) {
                    ThreadUtil.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            MessageManager2.getInstance().refreshMessageContent(MessageListTextBaseItemView.this.conversationLocalId);
                        }
                    }, 500L);
                }
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector is created on the first touch, with this row as both gesture and double-tap
        // listener.
        if (this.gestureDetector == null) {
            this.gestureDetector = MessageListSubSelectableTextItemView.createGestureDetector(getContext(), this, this);
        }
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void addToFavorites() {
        // The base action runs first; then the text favorite is added from the message's extra
        // content bytes as a string, with the context cast to Activity.
        super.addToFavorites();
        if (getMessageItem() != null) {
            FavoriteManager.getInstance().addSingleFavoriteItemAsTextMessage((Activity) getContext(), this.conversationLocalId, StringUtils3.bytesToString(getMessageItem().getExtraContent()));
        }
    }

    public void setContent(CharSequence charSequence) {
        // All content passes through the formatter together with the conversation label from
        // getConvType.
        getMessageTextFormatHelper().setMessageText(charSequence, getConvType());
    }

    @Override
    public void setExtraState(int i, CharSequence charSequence, boolean z, boolean z2, CharSequence charSequence2, int i2, Message message, boolean z3, boolean z4, int i3, long j, boolean z5, int i4, boolean z6, @MessageItem.FileState int i5, boolean z7, boolean z8) {
        // The base state is applied first, then the accessibility description. Registration for
        // tpfEventNames happens on each call.
        super.setExtraState(i, charSequence, z, z2, charSequence2, i2, message, z3, z4, i3, j, z5, i4, z6, i5, z7, z8);
        updateExtraState(i, charSequence);
        WwUtil.getEventCenter().register(this, tpfEventNames);
    }

    @Override
    public void onTPFEvent(ItemHolder itemHolder) {
        // Delegates to the listener's default handler.
        TpfEventHandler2.$default$onTPFEvent(this, itemHolder);
    }
}
