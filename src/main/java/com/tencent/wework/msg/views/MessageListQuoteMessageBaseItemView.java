/*
 * Base row for a quoted-reply text message in a message list, built on the selectable-text row.
 * Touches on the row and on its text view feed one lazily created GestureDetector, so a double tap
 * opens the reply's preview text full screen. A long click that the parent does not handle starts
 * a sensitive-word check, and the context menu is built from its result. The class also assembles
 * the operation-type arrays for full and partial selection and turns meeting codes in the text
 * into handled links. It shows or hides a meeting card area based on the message's extra content,
 * and public hook methods let subclasses fill and order the menu.
 */
package com.tencent.wework.msg.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.common.primitives.Ints;
import android.text.TextUtils;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseFrameLayout;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.msg.model.CalEventShareNewMessageItem;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.QuotableMessageItem;
import com.tencent.wework.msg.model.QuoteTextMessageItem;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.model.Message;

import unnamed.BaseDialogUtil;
import unnamed.ChatTimeRecognizer;
import unnamed.ConfigManager;
import unnamed.DrawableIds;
import unnamed.FeatureFlags;
import unnamed.IntentExtrasReader;
import unnamed.Logger;
import unnamed.MeetingManager;
import unnamed.MessageIntentSpanListener;
import unnamed.StringIds;
import unnamed.StringUtils;
import unnamed.TPFEventListener;
import unnamed.ToastUtil;
import unnamed.ViewIds;
import unnamed.ViewUtil;

public abstract class MessageListQuoteMessageBaseItemView extends MessageListSubSelectableTextItemView<QuoteTextMessageItem> implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, View.OnTouchListener, TPFEventListener {
    /**
     * Created once by getGestureDetector and shared by the text view and the touch listener set in
     * setupViews.
     */
    public GestureDetector gestureDetector;
    public MessageItemTextView contentTextView;
    /**
     * Looked up on the first call to getHighlightView and cached.
     */
    public View highlightView;
    /**
     * Created on first use by getMessageTextFormatHelper to format the message text into the
     * content text view.
     */
    public ChatTimeRecognizer messageTextFormatHelper;

    public MessageListQuoteMessageBaseItemView(Context context) {
        super(context);
    }

    public MessageListQuoteMessageBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onInit(Context context, AttributeSet attrs) {
        super.onInit(context, attrs);
        // Creating the detector here lets getMessageContentTV attach it on its first lookup.
        getGestureDetector();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setupViews() {
        // Long clicks on both the text view and the row container go to onLongClick. Touches on
        // the container are forwarded to the text view by onTouch. Touches on the text view go to
        // the gesture detector first, and when it returns false the text view still handles the
        // event itself.
        super.setupViews();
        contentTextView.setOnLongClickListener(this);
        getContentView().setOnLongClickListener(this);
        getContentView().setOnTouchListener(this);
        getMessageContentTV().setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Copies through doCopy, then shows the copy-success toast.
     */
    private void copyMessageText() {
        doCopy();
        ToastUtil.show(StringIds.copySuccess, 1);
    }

    /**
     * Entry order: copy (when canCopy is true), then, for any content type except 78: forward,
     * leading hook items, content action, middle hook items, extra action, items before select
     * text, select text, trailing action and trailing hook items. A debug entry is added last when
     * WwUtil.isDebug or the debugMenu flag is set. Content type 78 gets at most the copy entry.
     */
    public final BaseDialogUtil.ItemList buildMoreOperationMenu(boolean isSensitive) {
        getMessageItem();

        BaseDialogUtil.ItemList items = new BaseDialogUtil.ItemList();
        if (canCopy()) {
            items.addItem(DrawableIds.menuCopyIcon, WwUtil.getString(StringIds.menuCopy), () -> copyMessageText());
        }

        if (getMessageContentType() != 78) {
            items.addItem(DrawableIds.menuForwardIcon, WwUtil.getString(StringIds.menuForward), this::forwardMessage);

            addLeadingMenuItems(items);

            // The content action is offered only when the sensitive-word check did not match and
            // isContentActionAvailable is true.
            if (!isSensitive && isContentActionAvailable()) {
                items.addItem(DrawableIds.menuContentActionIcon, WwUtil.getString(StringIds.menuContentAction), () -> handleContentAction());
            }

            addMiddleMenuItems(items);

            if (isExtraActionAvailable()) {
                items.addItem(DrawableIds.menuExtraActionIcon, WwUtil.getString(StringIds.menuExtraAction), this::performExtraAction);
            }
            addMenuItemsBeforeSelectText(items);

            items.addItem(DrawableIds.menuSelectTextIcon, WwUtil.getString(StringIds.menuSelectText), () -> enterSubSelectMode());

            if (isTrailingActionAvailable()) {
                items.addItem(DrawableIds.menuTrailingActionIcon, WwUtil.getString(StringIds.menuTrailingAction), this::performTrailingAction);
            }
            addTrailingMenuItems(items);

            if (WwUtil.isDebug || FeatureFlags.debugMenu.get()) {
                items.addTextItem(WwUtil.getString(StringIds.menuDebug), this::showDebugInfo);
            }
        }
        return items;
    }

    private void handleContentAction() {
        // Chooses by the item's own type: 37 shows the quoted summary, any other type shows the
        // preview content, and nothing happens without an item.
        MessageBaseItem messageItem = getMessageItem();
        if (messageItem != null) {
            if (messageItem.getContentType() == 37) {
                performSpecialContentAction();
            } else {
                performDefaultContentAction();
            }
        }
    }

    /** The reply's own text can be shown on its own (an empty reply has none). */
    public boolean isContentActionAvailable() {
        QuoteTextMessageItem item = getMessageItem();
        return item != null && !item.isEmptyReplyMsg();
    }

    /** Shows the reply's text full screen, as a double tap does. */
    public void performDefaultContentAction() {
        showBigText(getContext(), getMessageItem().getMessageID(), getMessageItem().getPreviewContent());
    }

    /** A reply of content type 37 shows what it quotes full screen instead. */
    public void performSpecialContentAction() {
        showBigText(getContext(), getMessageItem().getMessageID(), getMessageItem().getQuoteSummary());
    }

    /** The row's extra action (operation 122) is offered where its operations list it. */
    public boolean isExtraActionAvailable() {
        int[] operations = getMoreOperationTypes();
        return operations != null && Ints.contains(operations, 122);
    }

    public void performExtraAction() {
        onExtraActionClicked();
    }

    /** Entries just before "select text": translating the reply, or hiding its translation. */
    public void addMenuItemsBeforeSelectText(BaseDialogUtil.ItemList items) {
        addTranslateItem(items);
    }

    /** After "select text" comes replying to the message, where a reply may be sent. */
    public boolean isTrailingActionAvailable() {
        return canReply();
    }

    public void performTrailingAction() {
        onReplyMenuClicked();
    }

    /**
     * The text is parsed up to endIndex only; past it the row shows endContent in place of the
     * rest. Nothing changes for an end outside the text or without content for it.
     */
    public void setParseTextEnd(int endIndex, CharSequence endContent) {
        CharSequence text = getMessageContentTV().getText();
        // Example: endIndex 10 on a 30-character text with endContent "..." shows the first 10
        // characters followed by "...". An endIndex of 0 or 30 leaves the text as it is.
        if (endIndex <= 0 || text == null || endIndex >= text.length() || TextUtils.isEmpty(endContent)) {
            return;
        }
        getMessageContentTV().setText(TextUtils.concat(text.subSequence(0, endIndex), endContent));
    }

    private void enterSubSelectMode() {
        // The select-text entry selects the whole text.
        selectAllText();
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        if (messageItem != null) {
            // The 256 link mask and the span listener are added only when the content holds a
            // meeting code. The listener claims a click by returning true only when the intent's
            // URI string is such a code. In every other case it returns false, including on an
            // exception, which is logged.
            if (MessageItem.isContainsTencentMeetingCode(messageItem.getContent())) {
                getMessageContentTV().addAutoLinkMask(256);
                getMessageContentTV().setOnMessageIntentSpanLisener(new MessageIntentSpanListener() {
                    @Override
                    public boolean onIntentSpanClicked(Intent intent, String text) {
                        try {
                            if (!StringUtils.isBlankString(IntentExtrasReader.getUriString(intent))) {
                                String url = IntentExtrasReader.getUriString(intent);
                                if (MeetingManager.getInstance().isTencentMeetingCode(url)) {
                                    MeetingManager.getInstance().handleShowMeetingActionSheetIntentSpan(intent);
                                } else {
                                    return false;
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            Logger.error("MessageListQuoteMessageBaseItemView", "handleMessageIntentSpanClicked error", e.getMessage());
                        }
                        return false;
                    }
                });
            }
            // Formats the content through the helper, then hides the text view with GONE for an
            // empty reply.
            getMessageTextFormatHelper().setMessageText(messageItem.getContent(), "");
            if (messageItem.isEmptyReplyMsg()) {
                ViewUtil.setGone(getMessageContentTV());
            } else {
                ViewUtil.setVisible(getMessageContentTV());
            }
        }
    }

    @Override
    public int getWidthLimit() {
        // Caps the row at the shared message maximum width.
        return WwUtil.getMessageMaxWidth();
    }

    @Override
    public boolean isTranslateSupported() {
        // While a translation is shown, support follows canTranslate; otherwise translation is
        // always offered.
        if (isTranslationShown()) {
            return canTranslate();
        }

        return true;
    }

    @Override
    public void showOperationMenu() {
        // Stops when menus are disabled or no item is bound. The menu is built only in the check's
        // callback, and the sensitive-word result decides whether the content action appears.
        if (!canShowMenu()) {
            return;
        }
        if (getMessageItem() == null) {
            return;
        }
        super.showOperationMenu();
        ConversationEngine.getService().CheckMessageMatchSensitiveWords(getMessageItem().getMessageInfo(), isSensitive -> showContextMenu(isSensitive));
    }

    @Override
    public void doCopy() {
        super.doCopy();
        // After the parent's copy, the whole message content is placed on the clipboard under the
        // label message_text.
        WwUtil.copyToClipboard("message_text", getMessageItem().getContent().toString());
    }

    private void showContextMenu(boolean isSensitive) {
        BaseDialogUtil.ItemList itemList = buildMoreOperationMenu(isSensitive);
        showMenuDialog(getMenuTitle(), itemList);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Consumes the double tap and shows the reply's preview content full screen. A message
        // item must be bound here.
        showBigText(getContext(), getMessageItem().getMessageID(), getMessageItem().getPreviewContent());
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // This and the remaining gesture callbacks return false or do nothing, so those events
        // keep their normal handling.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        // Counts the menu show first. If the parent did not handle the long click, the text view's
        // invalid location is refreshed and the menu opens. The method returns true in every case,
        // so no other long-click handler runs.
        SS.reportCount(SS.EmCountReportItem.TRANSLATE_MESSAGE_MENU_SHOW, 1);
        if (!super.onLongClick(v)) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event;
            event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, v.getX(), v.getY(), 0);
            getMessageContentTV().updateInvalidLocation();
            showOperationMenu();
            event.recycle();
        }
        return true;
    }

    @Override
    public void setExtraState(int parseTextEndIndex, CharSequence parseTextEndContent, boolean disableTimeClickableByExtraState, boolean forceShowAsSingleLineString, CharSequence prefixText, int tag_qwq, Message quoteMessage, boolean isFileSelected, boolean isSavingState, int chatRoomMemberCount, long selectedTime, boolean async, int receiptProgress, boolean ssrRecognizeResultRead, int memberProvider, boolean isTranslating, boolean hasTranslateFails) {
        super.setExtraState(parseTextEndIndex, parseTextEndContent, disableTimeClickableByExtraState, forceShowAsSingleLineString, prefixText, tag_qwq, quoteMessage, isFileSelected, isSavingState, chatRoomMemberCount, selectedTime, async, receiptProgress, ssrRecognizeResultRead, memberProvider, isTranslating, hasTranslateFails);
        // The parse end is applied after the parent's update, so it cuts the text as it stands at
        // that point.
        setParseTextEnd(parseTextEndIndex, parseTextEndContent);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Forwards touches on the row container to the text view's own handling, so taps outside
        // the text still reach it.
        return getMessageContentTV().onTouchEvent(event);
    }

    private MessageListMeetingDetailBaseItemView<CalEventShareNewMessageItem> getMeetingUrlReviewMeetingCardView() {
        // Finds the card in its container or inflates it there, and returns null when the view
        // found is not a meeting detail row.
        View inflateStubView = ViewUtil.findOrInflateWithLayout(this, ViewIds.meetingUrlReviewContainer, ViewIds.meetingUrlReviewCard, 0);
        if (inflateStubView instanceof MessageListMeetingDetailBaseItemView) {
            WwUtil.cast(inflateStubView);
            return (MessageListMeetingDetailBaseItemView<CalEventShareNewMessageItem>) inflateStubView;
        }
        return null;
    }

    @Override
    public boolean shouldShowHeader() {
        return false;
    }

    @Override
    public boolean shouldShowFooter() {
        return false;
    }

    public final void showMeetingCardView(WwMessage.ExtraMeetingMsg extraMeetingMsg, MessageItem messageItem, MessageListMeetingDetailBaseItemView<CalEventShareNewMessageItem> meetingUrlReviewMeetingCardView) {
        // The temporary item takes its type and content from the meeting extra and its ids and
        // message from the real item, so the card refers to the same message.
        MessageItem showCardMessageItem = MessageItem.buildTemp(extraMeetingMsg.contentType, extraMeetingMsg.content);
        showCardMessageItem.setConversationId(messageItem.getConversationId());
        showCardMessageItem.setRemoteId(messageItem.getRemoteId());
        showCardMessageItem.setRemoteConversationId(messageItem.getRemoteConversationId());
        showCardMessageItem.setSenderId(messageItem.getSenderId());
        showCardMessageItem.setLocalId(messageItem.getLocalId());
        showCardMessageItem.setSubId(messageItem.getSubId());
        showCardMessageItem.setMessage(messageItem.getMessage());
        // Only types 581 and 516 show the card; any other type hides it. A long click on the card
        // runs the row's own item long click.
        if (extraMeetingMsg.contentType == 581 || extraMeetingMsg.contentType == 516) {
            meetingUrlReviewMeetingCardView.setVisibility(View.VISIBLE);
            meetingUrlReviewMeetingCardView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClick();
                }
            });
            meetingUrlReviewMeetingCardView.setMessageItem(showCardMessageItem);
            meetingUrlReviewMeetingCardView.bindData(getConversationItem(), showCardMessageItem);
        } else {
            meetingUrlReviewMeetingCardView.setVisibility(View.GONE);
        }
    }

    public void setMeetingUrlReviewStud(MessageItem item) {
        try {
            // A missing layout ends the method at once. The config option, a missing extra or a
            // missing meeting extension each hide the whole area.
            BaseFrameLayout meetingUrlReviewLayout = (BaseFrameLayout) findViewById(ViewIds.meetingUrlReviewLayout);
            if (meetingUrlReviewLayout == null) {
                return;
            }
            if (ConfigManager.getInstance().getConfigOptionBooleanValue("hide_txhy_meeting_recognize")) {
                meetingUrlReviewLayout.setVisibility(View.GONE);
                return;
            }
            ExtendableMessageNano extraContent = null;
            if (item.getMessage() != null) {
                extraContent = item.getMessage().getInfo().extraContent;
            }
            if (extraContent != null) {
                if (extraContent.hasExtension(WwMessage.meetingCardMsg)) {
                    meetingUrlReviewLayout.setVisibility(View.VISIBLE);
                    meetingUrlReviewLayout.setWidthLimit(WwUtil.getMessageMaxWidth());
                    View meetingUrlReviewText = ViewUtil.findOrInflateWithLayout(this, ViewIds.meetingUrlReviewContainer, ViewIds.meetingUrlReviewText, 0);

                    MessageListMeetingDetailBaseItemView<CalEventShareNewMessageItem> meetingUrlReviewMeetingCardView = getMeetingUrlReviewMeetingCardView();
                    WwMessage.ExtraMeetingMsg extraMeetingMsg = (WwMessage.ExtraMeetingMsg) extraContent.getExtension(WwMessage.meetingCardMsg);
                    // When no card view can be obtained, both the text stub and the area are
                    // hidden, even though the area was made visible just above.
                    if (meetingUrlReviewMeetingCardView == null) {
                        meetingUrlReviewText.setVisibility(View.GONE);
                        meetingUrlReviewLayout.setVisibility(View.GONE);
                        return;
                    }

                    int meetingUrlReviewLocalStatus = extraMeetingMsg.localResolveStatus;
                    // Status 0 shows only the text stub. Status 1 hides the stub and shows the
                    // card if MeetingManager decides so, otherwise it hides the whole area. Any
                    // other status hides the area.
                    if (meetingUrlReviewLocalStatus == 0) {
                        meetingUrlReviewText.setVisibility(View.VISIBLE);
                        meetingUrlReviewMeetingCardView.setVisibility(View.GONE);
                    } else if (meetingUrlReviewLocalStatus == 1) {
                        meetingUrlReviewText.setVisibility(View.GONE);
                        boolean needShowCard = MeetingManager.getInstance().checkRecognizedTextMsgShowCardStyle(item.getMessage());
                        Logger.info("MessageListQuoteMessageBaseItemView", "needShowCard", needShowCard);
                        if (needShowCard) {
                            showMeetingCardView(extraMeetingMsg, item, meetingUrlReviewMeetingCardView);
                        } else {
                            meetingUrlReviewMeetingCardView.setVisibility(View.GONE);
                            meetingUrlReviewLayout.setVisibility(View.GONE);
                        }
                    } else {
                        meetingUrlReviewText.setVisibility(View.GONE);
                        meetingUrlReviewLayout.setVisibility(View.GONE);
                    }
                } else {
                    meetingUrlReviewLayout.setVisibility(View.GONE);
                }
            } else {
                meetingUrlReviewLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure is logged and the area is hidden, so a failed extra never leaves the
            // area visible.
            Logger.error("MessageListQuoteMessageBaseItemView", "setMeetingUrlReviewStud error", e.getMessage());
            FrameLayout meetingUrlReviewLayout = (BaseFrameLayout) findViewById(ViewIds.meetingUrlReviewLayout);
            if (meetingUrlReviewLayout != null) {
                meetingUrlReviewLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int[] getAllSelectOperationTypes() {
        // Example: a non-empty reply that can translate gets the defaults, then 109, 105, 999,
        // then 100, 101, 102, the calendar entries, then 108 and the translate operation type. An
        // empty reply, or no item at all, gets only the defaults plus 109, 105, 999.
        int[] moreOperationTypes = Ints.concat(super.getDefaultMoreOperationTypes(), new int[]{109, 105, 999});
        QuotableMessageItem quoteMessageItem = (QuoteTextMessageItem) this.getMessageItem();
        if (quoteMessageItem == null || quoteMessageItem.isEmptyReplyMsg()) {
            return moreOperationTypes;
        }
        if (canTranslate()) {
            return Ints.concat(moreOperationTypes, new int[]{100, 101, 102}, getOptionalMoreOperationType(), new int[]{108, getTranslateOperationType()});
        } else {
            return Ints.concat(moreOperationTypes, new int[]{100, 101, 102}, getOptionalMoreOperationType());
        }
    }

    public final boolean canShowCalendarOperation() {
        return false;
    }

    private int[] getOptionalMoreOperationType() {
        // canShowCalendarOperation returns false, so this yields {125, 114} when the calendar is
        // enabled and an empty array otherwise.
        if (ConfigManager.getInstance().calendarEnabled() && canShowCalendarOperation()) {
            return new int[]{125, 114, 128};
        } else {
            if (ConfigManager.getInstance().calendarEnabled()) {
                return new int[]{125, 114};
            } else if (canShowCalendarOperation()) {
                return new int[]{114, 128};
            } else {
                return new int[]{};
            }
        }
    }

    @Override
    public void findViews() {
        // The text view is read through getMessageContentTV, which also attaches the gesture
        // detector on its first lookup.
        super.findViews();
        contentTextView = getMessageContentTV();
    }

    @Override
    public GestureDetector getGestureDetector() {
        if (gestureDetector == null) {
            // This view serves as both the gesture listener and the double-tap listener.
            gestureDetector = MessageListSubSelectableTextItemView.createGestureDetector(getContext(), this, this);
        }
        return gestureDetector;
    }

    @Override
    public View getHighlightView() {
        if (highlightView == null) {
            highlightView = findViewById(ViewIds.messageHighlight);
        }
        return highlightView;
    }

    @Override
    public MessageItemTextView getMessageContentTV() {
        if (contentTextView == null) {
            // The first lookup attaches the shared gesture detector to the text view; later calls
            // return the cached view.
            contentTextView = (MessageItemTextView) findViewById(ViewIds.messageContentText);
            contentTextView.setGestureDetector(getGestureDetector());
        }
        return contentTextView;
    }

    public ChatTimeRecognizer getMessageTextFormatHelper() {
        if (messageTextFormatHelper == null) {
            // The provider reads the conversation, text view and item on every call, so it follows
            // rebinding without being recreated.
            messageTextFormatHelper = new ChatTimeRecognizer(new ChatTimeRecognizer.MessageItemProvider() {
                @Override
                public ConversationItem getConversationItem() {
                    return MessageListQuoteMessageBaseItemView.this.getConversationItem();
                }

                @Override
                public MessageItemTextView getTextView() {
                    return getMessageContentTV();
                }

                @Override
                public MessageItem getMessageItem() {
                    return MessageListQuoteMessageBaseItemView.this.getMessageItem();
                }
            });
        }
        return messageTextFormatHelper;
    }

    private int[] getSubSelectOptionalMoreOperationType() {
        // Same choice as getOptionalMoreOperationType: {125, 114} with the calendar enabled,
        // otherwise empty.
        if (ConfigManager.getInstance().calendarEnabled() && canShowCalendarOperation()) {
            return new int[]{125, 114, 128};
        } else {
            if (ConfigManager.getInstance().calendarEnabled()) {
                return new int[]{125, 114};
            } else if (canShowCalendarOperation()) {
                return new int[]{114, 128};
            } else {
                return new int[]{};
            }
        }
    }

    @Override
    public int[] getSubSelecttedOperationTypes() {
        // Partial selection always offers 100, 101, 102 and 129, then the calendar entries, and
        // adds 108 only when canTranslate is true.
        int[] moreOperationTypes = Ints.concat(new int[]{100, 101, 102, 129}, getSubSelectOptionalMoreOperationType());
        if (canTranslate()) {
            return Ints.concat(moreOperationTypes, new int[]{108});
        } else {
            return moreOperationTypes;
        }
    }
}
