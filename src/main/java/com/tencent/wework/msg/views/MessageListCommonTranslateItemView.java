/*
 * Shows an inline translation panel under a message bubble in a conversation list row and wires
 * its gestures and menus. bindData and matching translation events from the event center call
 * refreshTranslateView, which inflates the panel lazily through ensureTranslateView and shows
 * either the parsed translation or a processing state. A long press on the panel opens a menu
 * built by showTranslateMenu, and a double tap opens the to-do screen with the full translated
 * text. When range selection is enabled, a partial selection is kept in selectedText, and
 * getTranslationText prefers it for copy, forward, collect and the calendar subject. The handler,
 * refresh runnable and gesture detector made in onInit are used by postRefresh and the panel's
 * touch listener, so onInit must have run before either.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.wework.common.model.CommonFloatMenuHelper;
import com.tencent.wework.common.selectable.SelectableTextNewHelper;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params;
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params;
import com.tencent.wework.enterprise.api.ToDoCreateFragment_ToDoCreateParam;
import com.tencent.wework.enterprise.api.ToDoCreateParam;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.ConversationUtil;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.RichTextMessageItem;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.CollectionProtocol;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BaseDialogUtil;
import unnamed.ConfigFactory;
import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.ColorRes12;
import unnamed.TPFEventListener;
import unnamed.MessageIntentSpanListener;
import unnamed.ThreadUtil;
import unnamed.TextTranslateHelper;
import unnamed.ToastUtil2;
import unnamed.FavoriteManager;
import unnamed.MessageManager2;
import unnamed.MessageCheckUtil;
import unnamed.EnterpriseProvider;
import unnamed.MailCardMessageUtil;
import unnamed.TextSelectListener;

/**
 * Subclasses supply getType and may override the background and invalid-location hooks;
 * canTranslate returns true here, so these rows offer translation.
 */
public abstract class MessageListCommonTranslateItemView<T extends MessageItem<?>> extends MessageListCommonQuoteMessageBaseItemView<T>
        implements View.OnTouchListener, GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, TPFEventListener{

    public MessageListCommonTranslateItemView(Context context) {
        super(context);
    }

    public MessageListCommonTranslateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stays null until ensureTranslateView(true) inflates it; ensureTranslateView(false) reads it
     * without inflating, so rows that were never translated never create the panel.
     */
    public TextTranslateView translateView;
    public Handler handler;
    /**
     * Notifies the topic "topic_message_list_update" with event 117 and this row's conversation
     * id; postRefresh cancels and reposts it, so a burst of calls gives one notification.
     */
    public Runnable refreshRunnable;
    public GestureDetector gestureDetector;
    /**
     * Empty means the whole translation applies; a non-empty value is a partial range the user
     * dragged. It is compared with equals("") everywhere, so it must never be set to null.
     */
    public CharSequence selectedText = "";

    /**
     * Layout and view id that ensureTranslateView passes to findOrInflate to create the panel.
     */
    public interface TranslateResIds {
        int layoutId = ViewIds4.Message_List_Text_Translate_Item_On;
        int viewId = ViewIds4.Message_List_Text_Translate_Content_Id;
    }

    @Override
    public void onInit(Context context, AttributeSet attrs) {
        super.onInit(context, attrs);
        // Bound to the main looper so refreshRunnable always runs on the UI thread, whatever
        // thread calls postRefresh.
        handler = new Handler(Looper.getMainLooper());
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                WwUtil.getTpfEventCenter().notifyEvent("topic_message_list_update", 117, 0, 0, conversationRemoteId);
            }
        };

        gestureDetector  = new GestureDetector(getContext(), MessageListCommonTranslateItemView.this);
        // With long press off, the detector never reports long presses; the long-click listener
        // set in refreshTranslateView handles them instead.
        gestureDetector.setIsLongpressEnabled(false);
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                SS.report(79503255, "translate_message_resultbob_todo", 1);
                // Uses getTranslationResult, which ignores selectedText, so a double tap always
                // sends the full translation to the to-do screen.
                createTodo(getContext(), getMessageItem().getMessageID(), getTranslationResult());
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    @Override
    @Nullable
    public final View getTranslateHighlightView() {
        // translateHighlight comes from the base class; when it is set, the translation panel
        // rather than the base view gets highlighted.
        if (translateHighlight) {
            return translateView;
        }
        return super.getTranslateHighlightView();
    }

    public int getTranslateViewBackground() {
        // Passed to setBackgroundResource in ensureTranslateView; 0 leaves the panel with no
        // background drawable.
        return 0;
    }

    public int getTopInvalidLocation() {
        // Read with getBottomInvalidLocation by the provider that ensureTranslateView installs on
        // the panel; both default to 0.
        return 0;
    }

    public int getBottomInvalidLocation() {
        return 0;
    }

    @Override
    public void bindData(ConversationItem conversation, MessageItem item) {
        super.bindData(conversation, item);
        // Runs after the base class has bound the new item, so a recycled row shows or hides the
        // panel for the current message and not the previous one.
        refreshTranslateView();
    }

    @Override
    public boolean canTranslate() {
        return true;
    }

    @Override
    public void onHideTranslationClicked(){
        Logger3.info("MessageListCommonTranslateItemView", "onShowOriginal");
        SS.report(79503255, "translate_message_click_original", 1);
        // The stored translation is cleared first, then the helper is told to show the original
        // text again.
        TextTranslateHelper.getInstance().clearTranslate(getMessageID());
        TextTranslateHelper.getInstance().showOriginal(getMessage());
    }

    @Override
    public void onTranslateClicked(){
        super.onTranslateClicked();
        SS.report(79503255, "translate_message_click_translate", 1);
        // With no network nothing more happens in this method.
        if (TextTranslateHelper.checkNetworkAvailable(getContext())) {
            // The config counter gates a one-time tips dialog: on a fresh install it reads 0, is
            // stored as 1 and the dialog shows, and translation starts only if the positive button
            // is pressed; on the next tap it reads 1 and translation starts at once.
            int tipsAlreadySolidUserCount = ConfigFactory.getInstance().getCommonConfig().getInt("key_text_translate_user_count", 0);
            if (tipsAlreadySolidUserCount > 0) {
                startTranslate();
            } else {
                ConfigFactory.getInstance().getCommonConfig().putInt("key_text_translate_user_count", tipsAlreadySolidUserCount + 1);
                BaseDialogUtil.showMessageDialog(getContext(), null, WwUtil.getString(ResourceIds11.msg_contentCell_translate_tips), WwUtil.getString(ResourceIds11.kassist_continue), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            startTranslate();
                        }
                    }
                });
            }
        }
    }

    public final void startTranslate() {
        Logger3.info("MessageListCommonTranslateItemView", "startTranslate");
        TextTranslateHelper.getInstance().startTranslate(getMessageID(), getMessage());
    }

    public int getTranslateOperationType() {
        // 107 while the translation is shown, 106 otherwise.
        return isTranslationShown() ? 107 : 106;
    }

    @Override
    public abstract int getType();

    /**
     * Returns the panel's processingLayout only when it is a MessageItemTextView, and null when
     * the panel is not inflated; callers use it as the selection target and the anchor for a
     * re-opened menu.
     */
    private MessageItemTextView getMessageContentTV() {
        if(translateView != null) {
            TextView textView = translateView.processingLayout;
            if(textView != null && textView instanceof MessageItemTextView)
                return (MessageItemTextView) textView;
        }

        return null;
    }

    /**
     * The provider bytes are decoded as UTF-8 and used only when the translation is shown and the
     * decoded text is not blank; otherwise a resource string is returned.
     */
    private String getTranslationProvider(){
        if(getMessageItem() != null && getMessageItem().getMessageExtra() != null
                && getMessageItem().getMessageExtra().showTranslation
                && !StringUtils3.isBlankString(StringUtils3.bytesToUtf8String(getMessageItem().getMessageExtra().translationProvider))) {
            return StringUtils3.bytesToUtf8String(getMessageItem().getMessageExtra().translationProvider);
        } else {
            return WwUtil.getString(ResourceIds11.empty_translation_provider);
        }
    }

    private CharSequence getTranslationResult() {
        return getTranslationText(false);
    }

    /**
     * Returns an empty string unless the item's extra has showTranslation set and non-empty
     * translation bytes; those bytes are parsed as a RichMessage into the text that is returned.
     */
    public final CharSequence getTranslationText(boolean useSelectedText) {
        CharSequence content = "";
        T messageItem = getMessageItem();
        if (messageItem != null
                && getMessageItem().getMessageExtra() != null
                && getMessageItem().getMessageExtra().showTranslation
                && getMessageItem().getMessageExtra().translation.length > 0) {
            WwRichmessageBase.RichMessage richMessage = null;
            // On a parse failure the message is handed back to the helper, a toast is shown, and
            // an empty string is returned.
            try {
                richMessage = WwRichmessageBase.RichMessage.parseFrom(getMessageItem().getMessageExtra().translation);
            } catch (Exception e) {
                Logger3.info("MessageListCommonTranslateItemView", "getTranslationResult Exception", e);
                TextTranslateHelper.getInstance().showOriginal(getMessage());
                ToastUtil2.show(WwUtil.getString(ResourceIds11.operation_failed));
                return content;
            }
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // The selection replaces the parsed text only when the caller asks for it and it is
            // non-empty, so refreshTranslateView and the double tap always get the full parse.
            CharSequence origin = useSelectedText && !selectedText.equals("")
                    ? selectedText : MessageItem.parseRichMessage(conversationRemoteId, richMessage, null, false);
            sb.append(origin);
            if (messageItem.isKFMenu()) {
                // Link HTML is turned into intent spans before the menu markup, and the result is
                // wrapped into a SpannableStringBuilder again so the insert below still works.
                sb = SpannableStringBuilder.valueOf(MessageItem.replaceKFMenuByIntentSpan(MessageItem.replaceLinkHtmlByIntentSpan(sb, false), false));
            }
            if (getMessageItem() != null && getMessageItem().isGroupNotice()) {
                // The bulletin label goes in at index 0 after the span rewriting, so it is not
                // touched by it.
                sb.insert(0, StringUtils3.withTextAppearance(WwUtil.getString(ResourceIds11.bulletin), ColorRes12.CC3));
            }
            content = sb;
        }
        return content;
    }

    /**
     * Hides the panel without inflating it when there is no message or the translation is not
     * shown; otherwise it inflates the panel and fills it with the result text or the processing
     * state.
     */
    public void refreshTranslateView() {
        View.OnLongClickListener clickListener = null;
        if (getMessage() == null) {
            ViewUtil.setGone(ensureTranslateView(false));
        } else if (!isTranslationShown()) {
            ViewUtil.setGone(ensureTranslateView(false));
        } else if (ViewUtil.setVisibleOrGone(ensureTranslateView(true), isTranslationShown())) {
            T messageItem = getMessageItem();
            if (messageItem != null && messageItem.isKFMenu()) {
                // Flag 256 and the span click listener are added for menu messages and the flag is
                // removed otherwise, so a recycled panel does not keep them from an earlier
                // message.
                ensureTranslateView(true).addTextFlags(256);
                ensureTranslateView(true).setOnMessageIntentSpanLisener(new MessageIntentSpanListener() {
                    @Override
                    public boolean onIntentSpanClick(Intent intent, String s) {
                        return MailCardMessageUtil.MailCardActions.isKfMenuMessage(getContext(), getMessage(), intent);
                    }
                });
            } else {
                ensureTranslateView(true).removeTextFlags(256);
            }

            CharSequence translationResult = getTranslationResult();
            // An empty result means there is no translation yet or the parse failed; the panel
            // then shows the processing state and gets no long-click menu.
            if (!TextUtils.isEmpty(translationResult)) {
                Logger3.info("MessageListCommonTranslateItemView", "refreshTranslateView setResultText", translationResult, getTranslationProvider());
                int width = getMaxBubbleWidth();
                // When getMaxBubbleWidth gives 0 or less, the app-wide message max width is used
                // for the panel.
                if (width < 1) {
                    width = WwUtil.getMessageMaxWidth();
                }
                ensureTranslateView(true).setResultText(translationResult, getTranslationProvider(), isSentByLoginUser(), width);
                // The long-press menu is offered only when real result text is shown.
                clickListener = longClickListener;
            } else {
                Logger3.info("MessageListCommonTranslateItemView", "refreshTranslateView setProcessingText", translationResult);
                ensureTranslateView(true).setProcessingText(translationResult);
            }
        }

        // clickListener is still null in the processing case, so this also removes a listener left
        // from an earlier binding.
        if (ViewUtil.isVisible(ensureTranslateView(false))) {
            ensureTranslateView(false).setOnLongClickListener(clickListener);
        }

    }

    /**
     * True when this row is the last item of its list, so a translation that grows it should keep
     * the list at the bottom.
     */
    public boolean shouldScrollToBottom() {
        if (!(getParent() instanceof AbsListView)) {
            return false;
        }
        AbsListView list = (AbsListView) getParent();
        // getPositionForView gives INVALID_POSITION when this view is not a child of the list;
        // with 20 items only position 19 returns true.
        int position = list.getPositionForView(this);
        return position != AdapterView.INVALID_POSITION && position == list.getCount() - 1;
    }

    public final void postRefresh() {
        // Rows that are not last send nothing; removing before posting with a 5 ms delay merges
        // several growth events into one notification.
        if (shouldScrollToBottom()) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, 5);
        }
    }

    @Override
    public void onTPFEvent(String id, int event, int int1, int int2, Object message) {
        // The base class handles the event first; this class then reacts only to the
        // "text_message_translate" topic.
        super.onTPFEvent(id, event, int1, int2, message);

        if (TextUtils.equals(id, "text_message_translate")) {
            if (event == 101) {
                MessageID messageID = getMessageID();
                // The payload must be a MessageID equal to this row's id, so events for other rows
                // are ignored; event 101 rebuilds the panel.
                if (message instanceof MessageID && message.equals(messageID)) {
                    Logger3.info("MessageListCommonTranslateItemView", "onTPFEvent", "TEXT_MESSAGE_TRANSLATE_STATE_CHANGED");
                    refreshTranslateView();
                }
            } else if (event == 100) {
                MessageID messageID = getMessageID();
                // Event 100 only sends the scroll notification, and only when this row is last.
                if (message instanceof MessageID && message.equals(messageID)) {
                    Logger3.info("MessageListCommonTranslateItemView", "onTPFEvent", "TEXT_MESSAGE_TRANSLATE_START");
                    postRefresh();
                }
            }
        }
    }

    /**
     * Each long press installs the selection listener, selects all text and resets selectedText
     * before showing the menu.
     */
    public final OnLongClickListener longClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return showTranslateMenu(v,true, true, null);
        }
    };

    /**
     * Returns false only when there is no anchor view. fillSelectedText selects everything and
     * resets selectedText so actions use the full translation; hasSetupSelectCallback installs the
     * range-selection listener first.
     */
    public final boolean showTranslateMenu(View v, boolean fillSelectedText, boolean hasSetupSelectCallback, CommonFloatMenuHelper.MoreOperationWindowSelectInfo info2) {
        if (v == null) {
            return false;
        }

        // 文本选择事件放在第一个被长按的时候
        if (hasSetupSelectCallback) {
            setupTextSelection();
        }

        if (fillSelectedText) {
            selectAllText();
            selectedText = "";
        }

        final BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
        itemList.addItem(DrawableRes2.icon_copy_blue, WwUtil.getString(ResourceIds11.copy), new Runnable() {
            @Override
            public void run() {
                // The guard checks the full translation, but what is copied respects selectedText.
                if(!TextUtils.isEmpty(getTranslationResult())) {
                    SS.report(79503255, "translate_message_resultbob_copy", 1);
                    WwUtil.copyToClipboard("text_translate", StringUtils3.toStringSafe(getTranslationText(true)));
                    ToastUtil2.showRes(ResourceIds11.wx_function_tips_txt_copy);
                }
            }
        });
        itemList.addItem(DrawableRes2.icon_forward_mode_combine, WwUtil.getString(ResourceIds11.forward_single), new Runnable() {
            @Override
            public void run() {
                SS.report(79503255, "translate_message_resultbob_forward", 1);
                startForward(-1L, 134, buildTranslateMessageItem(true));
            }
        });
        itemList.addItem(DrawableRes2.icon_collect, WwUtil.getString(ResourceIds11.collect), new Runnable() {
            @Override
            public void run() {
                SS.report(79503255, "translate_message_resultbob_collection", 1);
                // A null item gives a failure toast instead of adding a favorite.
                MessageItem collectMessage = buildTranslateMessageItem(true);
                if (collectMessage == null) {
                    ToastUtil2.showRes(ResourceIds11.add_to_collect_failed_tips_txt);
                } else {
                    // The cast requires the row's context to be an Activity.
                    FavoriteManager.getInstance().addSingleFavoriteItem(collectMessage, 0, (Activity) getContext());
                }
            }
        });
        // Offered only while a partial range is selected. After 200 ms it re-opens the menu on the
        // text view with fillSelectedText true, which selects all and clears selectedText, without
        // installing the listener again.
        if (!selectedText.equals("")) {
            itemList.addItem(DrawableRes2.selectall, WwUtil.getString(ResourceIds11.SelectAll), new Runnable() {
                @Override
                public void run() {
                    ThreadUtil.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTranslateMenu(getMessageContentTV(), true, false, null);
                        }
                    }, 200L);
                }
            });
        }
        itemList.addItem(DrawableRes2.schedule, WwUtil.getString(ResourceIds11.add_to_calendar), new Runnable() {
            @Override
            public void run() {
                addToCalendar();
            }
        });
        itemList.addItem(DrawableRes2.ic_show_origin, WwUtil.getString(ResourceIds11.message_show_original), new Runnable() {
            @Override
            public void run() {
                onHideTranslationClicked();
            }
        });
        // In the list dialog the clicked index goes straight to runItem, so the order items are
        // added in is the order shown and run.
        if (ConversationUtil.Companion.isFloatMenuEnabled()) {
            showFloatMenu(v, itemList, info2);
        } else {
            BaseDialogUtil.showStringListDialog(getContext(), null, itemList.getItemTexts(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    itemList.runItem(which);
                }
            });
        }
        return true;
    }

    public final MessageItem buildMessageItem() {
        return buildTranslateMessageItem(false);
    }

    /**
     * Builds a standalone rich message of type 2 from the translation text, copies the original
     * sender, fills fake collection app info from the original remote id and wraps it as a
     * RichTextMessageItem in this conversation; the result passes through checkMessageItem, and
     * the collect action treats null as failure.
     */
    public final MessageItem buildTranslateMessageItem(boolean showSelectedMessage) {
        Message message = MessageManager2.buildMessageWithContent(2,
                MessageManager2.buildRichMessage(getTranslationText(showSelectedMessage)));
        MessageManager2.setMessageSender(getMessageItem().getSenderId(), message);
        message = CollectionProtocol.FillFakeCollectionMsgAppInfo(2,
                String.valueOf(getMessageID().getRemoteId()), message);
        Logger3.info("MessageListCommonTranslateItemView", "buildTranslateMessage fakeCollectionMsgAppinfo", StringUtils3.bytesToUtf8String(message.getInfo().fakeCollectionMsgAppinfo));
        MessageItem messageItem = WwUtil.checkMessageItem(MessageItem.build(new RichTextMessageItem(), getConversationItem().getConversation().getInfo(), message));
        return messageItem;
    }

    /**
     * With force false it never inflates and may return null. Inflation and the touch and layout
     * listeners happen once, but the invalid-location provider is set again on every call that
     * finds a panel.
     */
    public final TextTranslateView ensureTranslateView(boolean force) {
        if (translateView == null && force) {
            translateView = (TextTranslateView) ViewUtil.findOrInflate(this, TranslateResIds.layoutId, TranslateResIds.viewId);

            if (translateView != null) {
                translateView.setBackgroundResource(getTranslateViewBackground());
                translateView.setRoundCornerBorder(0);
                // Every touch on the panel goes to the gesture detector, whose return value
                // decides whether the touch is consumed; this is how the double tap reaches
                // createTodo.
                translateView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return gestureDetector.onTouchEvent(event);
                    }
                });

                translateView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int l, int top, int r, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Only a lower bottom edge, meaning the panel grew, asks for the scroll
                        // notification; shrinking does not.
                        if (bottom > oldBottom) {
                            Logger3.info("MessageListCommonTranslateItemView", "onLayoutChange notifyScrollToBottom");
                            postRefresh();
                        }
                    }
                });
            }
        }

        if (translateView != null) {
            translateView.setInvalidLocationToJudgeProvider(new MessageItemTextView.InvalidLocationProvider() {
                @Override
                public void fillInvalidLocation(AtomicInteger a, AtomicInteger b) {
                    // Does nothing if either holder is null; otherwise the first holder gets the
                    // bottom value and the second the top value.
                    if (a == null || b == null) {
                        return;
                    }
                    int bottom = getBottomInvalidLocation();
                    int top = getTopInvalidLocation();
                    a.set(bottom);
                    b.set(top);
                }
            });
        }

        return translateView;
    }

    private String getCalendarAddSubject() {
        // Uses the selection-aware item and turns its preview content into plain text with edit
        // spans resolved.
        return MessageCheckUtil.INSTANCE.resolveEditSpans(buildTranslateMessageItem(true).getPreviewContent()).toString();
    }

    /**
     * Opens the calendar create screen with the translation as subject; any Throwable, such as a
     * missing conversation, is printed and no screen opens.
     */
    public final void addToCalendar() {
        try {
            MessageBaseItem collectMessageItem = buildMessageItem();
            ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(conversationRemoteId);
            String conversationName = conversationItem.getDisplayName();
            List users = new ArrayList<>();
            WwConversation.ConvMember[] convMembers = conversationItem.getConversation().getMembersFilterAppAndGroupRobot();
            if(convMembers != null) {
                conversationItem.prefetchUsers(conversationItem.getConversation(), convMembers);
                for (WwConversation.ConvMember t : convMembers) {
                    if (BaseUser.isInnerCustomerServer(t.userRemoteId)) {
                        continue;
                    }
                    users.add(ConversationEngine.getInstance().convMemberToContactItem2(conversationItem.getConversation(), t.userRemoteId));
                }
            }

            // Conversation type 1 maps to a room; any other value maps to a single chat.
            ToDoCreateFragment_ToDoCreateParam.ConvType type = conversationItem.getConversationType() == 1
                    ? ToDoCreateFragment_ToDoCreateParam.ConvType.Conv_Room
                    : ToDoCreateFragment_ToDoCreateParam.ConvType.Conv_Single;

            final CalendarCreateActivity_Params param = new CalendarCreateActivity_Params();
            param.pageMode = "calendar_create_page";
            // The event starts at the current time.
            param.calendarParams = new CalendarCreateFragment_Params(null, false, new Date().getTime(), true, getCalendarAddSubject(), 1);
            // To-do parameters are attached only when the built message item and its id exist; the
            // ids come from the full-text item.
            if(collectMessageItem != null && collectMessageItem.getMessageID() != null) {
                param.todoParams = new ToDoCreateFragment_ToDoCreateParam(getCalendarAddSubject(),collectMessageItem.getMessageID().getRemoteId(),
                        null,collectMessageItem.getMessageID().getConversationLocalId(),-1L,false,conversationName,type,false);
            }
            EnterpriseProvider.getInstance().start_CalendarCreateActivity(getContext(), param);
        } catch (Throwable e ) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the to-do create screen with text as the to-do, tied to the message and its
     * conversation, as a double tap opens it.
     */
    public final void createTodo(Context context, MessageID messageID, CharSequence text) {
        ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(conversationRemoteId);
        // When the conversation is not found, the name becomes empty and the type falls back to
        // single.
        String conversationName = conversationItem != null ? conversationItem.getDisplayName() : "";
        ToDoCreateFragment_ToDoCreateParam.ConvType type = conversationItem != null && conversationItem.getConversationType() == 1
                ? ToDoCreateFragment_ToDoCreateParam.ConvType.Conv_Room
                : ToDoCreateFragment_ToDoCreateParam.ConvType.Conv_Single;
        // A null text becomes an empty to-do title.
        ToDoCreateParam param = new ToDoCreateParam(text == null ? "" : text.toString(), messageID.getRemoteId(),
                null, messageID.getConversationLocalId(), -1L, false, conversationName, type, true);
        context.startActivity(EnterpriseProvider.getInstance().obtainIntent_ToDoCreateActivity(context, param));
    }

    /** Clears the selection in the message's text, as a tap outside the float menu does. */
    public void hideSelection() {
        MessageItemTextView textView = getMessageContentTV();
        if (textView != null) {
            textView.clearSelection();
        }
    }

    /**
     * Acts on the shared SelectableTextNewHelper instance if one exists; any error is logged and
     * swallowed so the menu still opens.
     */
    public void selectAllText() {
        try {
            if (SelectableTextNewHelper.Companion.getInstance() != null) {
                SelectableTextNewHelper.Companion.getInstance().selectAll();
            }
        } catch (Throwable e) {
            Logger3.error("MessageListCommonTranslateItemView", "showSelectAll", e.getMessage());
        }
    }

    public final void setupTextSelection(){
        // Does nothing unless range selection is enabled and the panel holds a
        // MessageItemTextView.
        if (ConversationUtil.Companion.isTextBubbleRangeSelectEnabled()) {
            final MessageItemTextView messageItemTextView = getMessageContentTV();
            if (messageItemTextView == null) return;

            final CommonFloatMenuHelper menuHelper  = (CommonFloatMenuHelper) CommonFloatMenuHelper.Companion.getInstanceRef().get();
            if(menuHelper != null){
                // A click on the float menu's background clears this row's selection.
                menuHelper.setBackgroundClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageListCommonTranslateItemView.this.hideSelection();
                    }
                });
            }

            // The text view is told whether the bubble was sent by the logged-in user.
            messageItemTextView.setItemDirection(isSentByLoginUser());
            messageItemTextView.setSelectListener(new TextSelectListener() {
                @Override
                public void onTextSelected(final CharSequence currentSelectText, final CharSequence totalText, final int startX, final int startY, final int endX, final int endY, final int endThresholdHoldTop, final int pageItemNum, final boolean isClickLeft) {
                    Logger3.error("MessageListCommonTranslateItemView", "onTextSelected report", currentSelectText, totalText);
                    SS.report(78502974, "cursor_drag_cnt", 1);
                    if (menuHelper != null) {
                        menuHelper.hide();
                    }

                    // Selecting the whole text is stored as empty, so the menu treats it as the
                    // full translation and hides the select-all item.
                    if (currentSelectText.equals(totalText)) {
                        selectedText = "";
                    } else {
                        selectedText = currentSelectText;
                    }

                    // After 50 ms the menu re-opens at the selection's coordinates without
                    // selecting all or installing the listener again, so the user's range is kept.
                    ThreadUtil.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTranslateMenu(getMessageContentTV(), false, false, new CommonFloatMenuHelper.MoreOperationWindowSelectInfo(currentSelectText,totalText, startX, startY, endX, endY, endThresholdHoldTop, pageItemNum, isClickLeft));
                        }
                    }, 50L);
                }
            });

        }
    }

}
