/*
 * Draws the quote block of a message row that quotes earlier messages, and opens the quoted
 * original when the block is tapped. bindData collects the non-null quoted items and builds one
 * child view per item in contentContainer, choosing the kind of view from the item's kind. It then
 * fills each child from the item at the same index. The children are reused across binds while the
 * stored content-type list and limited-flag list stay equal, so those two fields together act as a
 * cache key for the child layout. A tap on the quote layout or the sender name asks
 * ConversationService for the original message; the message list is then opened at it, or a
 * failure is reported and a notice shown. initViews must run before bindData, because it looks up
 * the container, quote layout and sender name view that bindData uses.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.FileMessageItem;
import com.tencent.wework.msg.model.ForwardMessageItem;
import com.tencent.wework.msg.model.ImageMessageItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.QuotableMessageItem;
import com.tencent.wework.msg.model.RichTextMessageItem;
import com.tencent.wework.msg.model.VideoMessageItem;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorCompat;
import unnamed.TPFEventListener;
import unnamed.ColorRes3;
import unnamed.DimenRes2;
import unnamed.DrawableRes2;
import unnamed.ExpressionTextFormatter;
import unnamed.ImageUtils;
import unnamed.Logger3;
import unnamed.MailCardMessageUtil;
import unnamed.MessageCheckUtil;
import unnamed.MessageListAdapter;
import unnamed.MessageManager2;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

/**
 * Subclasses supply getType and a layout that holds the quote ids looked up in initViews. The row
 * registers itself on the event center as a TPFEventListener during bindData.
 */
public abstract class MessageListCommonQuoteMessageBaseItemView<T extends MessageItem> extends MessageListCommonItemView<T>
        implements TPFEventListener {
    /**
     * Topics that bindData registers this row for on every bind that gets past its early returns.
     */
    public static final String[] eventTopics = new String[]{"event_topic_message_item_operation", "text_message_translate"};
    /**
     * Pixel bounds read once from dimension resources. They are passed to scaleImageSizeWithLimits
     * for quoted images, videos, dynamic expressions and limited placeholders.
     */
    public static final int picMaxWidth = WwUtil.getDimensionPixelSize(DimenRes2.quote_pic_max_width);
    public static final int picMaxHeight = WwUtil.getDimensionPixelSize(DimenRes2.quote_pic_max_height);
    public static final int picMinWidth = WwUtil.getDimensionPixelSize(DimenRes2.quote_pic_min_width);
    public static final int picMinHeight = WwUtil.getDimensionPixelSize(DimenRes2.quote_pic_min_height);
    public MessageListMultipleMessageContentItemView contentContainer;
    public View quoteLayout;
    /**
     * Content types of the quoted items the current children were built for, in order. bindData
     * compares this list with a fresh one to decide whether to rebuild.
     */
    public final List<Integer> contentTypes = new ArrayList<>();
    /**
     * One flag per quoted item, true only for an image or video that is cross-network limited. It
     * is the second half of the cache key, because a limited image gets a placeholder child while
     * an unlimited image of the same content type gets a PhotoImageView.
     */
    private final List<Boolean> limitedFlags = new ArrayList<>();
    public TextView senderNameView;

    public MessageListCommonQuoteMessageBaseItemView(Context context) {
        super(context);
    }

    public MessageListCommonQuoteMessageBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Decides which items are drawn as an icon plus summary in a MessageListQuoteInnerBytesView:
     * cards, links, locations, voice, document, meeting and mail card items, plus the two listed
     * raw content types. bindData calls it both when building and when filling children, so the
     * two passes agree on which items get that view.
     */
    public static boolean isBytesViewType(MessageItem info) {
        if (info.isPersonalCardMsg() || info.isLink() || info.isLocation() || info.isVoiceMessage() || info.isTcntOrMailDocMessage() || info.isMeetingMessage() || MailCardMessageUtil.isMailCardItem(info)) {
            return true;
        }
        int contentType = info.getContentType();
        if (contentType == 513 || contentType == 579) {
            return true;
        }
        return false;
    }

    /**
     * Completes the lookup started by jumpToOriginalMessage. Success needs err 0 and a non-null
     * message. A revoked message is treated like a failure, with the same report and unavailable
     * notice. Otherwise the list is located by the message's remote and local ids.
     */
    private void onQuoteMessageResult(int err, final Message cardMsg) {
        Logger3.log("MessageListCommonQuoteMessageBaseItemView", "handleJumpToOldMsg GetMessageByAppInfo()", Integer.valueOf(err), Boolean.valueOf(cardMsg == null), getMessageItem().getQuoteMessageAppInfo());
        if (err == 0 && cardMsg != null) {
            if (MessageItem.isRevoked(cardMsg)) {
                SS.report(78503207, "quote_view_original_fail", 1);
                MessageManager2.showOriginalMessageUnavailable(getActivity());
                return;
            }
            scrollToMessage(cardMsg.getInfo().remoteId, cardMsg.getInfo().id);
            return;
        }
        SS.report(78503207, "quote_view_original_fail", 1);
        MessageManager2.showOriginalMessageUnavailable(getActivity());
    }

    /**
     * Does nothing when no item is bound. The original is looked up by the quote's app info, send
     * time, sender id and the saas flag, and the answer arrives through onQuoteMessageResult.
     */
    public final void jumpToOriginalMessage() {
        if (getMessageItem() == null) {
            return;
        }
        Logger3.log("MessageListCommonQuoteMessageBaseItemView", "handleJumpToOldMsg() msgAppInfo=", getMessageItem().getQuoteMessageAppInfo(), Long.valueOf(getMessageItem().getQuoteMessageSendTime()), Long.valueOf(getMessageItem().getQuoteMessageSenderId()));
        SS.report(78503207, "quote_view_original", 1);
        ConversationService.getService().GetMessageByAppInfo(getMessageItem().getQuoteMessageAppInfo(), getMessageItem().getQuoteMessageSendTime(), getMessageItem().getQuoteMessageSenderId(), getMessageItem().isSaas(), (result, message) -> onQuoteMessageResult(result, message));
    }

    /**
     * Hands both ids to the adapter's locate-and-open call with a fixed action argument of 1.
     */
    public final void scrollToMessage(long remoteId, long localId) {
        Logger3.log("MessageListCommonQuoteMessageBaseItemView", "notifyScrollTo() ========== ", Long.valueOf(remoteId));
        MessageListAdapter.openLocatedMessageWithAction(getContext(), remoteId, localId, 1);
    }

    /**
     * An empty input gives an empty list, and null entries are skipped, so the result can be
     * shorter than the input. For example, [text, null, image] yields two types.
     */
    public final List<Integer> getContentTypes(List<MessageItem> quoteMsgList) {
        List<Integer> contentTypes = new ArrayList<>();
        if (!WwUtil.isEmpty(quoteMsgList)) {
            for (MessageItem quoteMessage : quoteMsgList) {
                if (quoteMessage != null) {
                    contentTypes.add(Integer.valueOf(quoteMessage.getContentType()));
                }
            }
        }
        return contentTypes;
    }

    @Override
    public void bindData(ConversationItem conv, MessageItem messageItem) {
        // The base class binds first. The quote layout is then hidden, so each early return below
        // leaves no quote showing.
        super.bindData(conv, messageItem);
        ViewUtil.setGone(this.quoteLayout);
        // Without a content container there is nothing to build, so the bind stops here and skips
        // the event registration at the end.
        if (this.contentContainer == null) {
            return;
        }

        final QuotableMessageItem quoteInfo = getMessageItem();
        if (quoteInfo == null) {
            return;
        }
        // Nulls are dropped here, so positions in quoteMsgList, contentTypes, limitedFlags and the
        // built children all line up by index.
        List<MessageItem> quoteMsgList = new ArrayList<>();
        for (MessageItem rawItem : quoteInfo.getQuoteTextMessageList()) {
            if (rawItem != null) {
                quoteMsgList.add(rawItem);
            }
        }
        // The quote layout is shown only when at least one quoted item remains.
        ViewUtil.setVisibleOrGone(this.quoteLayout, !WwUtil.isEmpty(quoteMsgList));
        List<Integer> contentTypes = getContentTypes(quoteMsgList);
        List<Boolean> limitedFlags = new ArrayList<>();
        for (MessageItem flagItem : quoteMsgList) {
            // A flag is true only for an image or video that is cross-network limited. For
            // example, [text, limited image] gives [false, true].
            limitedFlags.add((flagItem.isImageMessage() || flagItem.isVideoMessage()) && MessageItem.isCrossNetworkLimited(flagItem));
        }
        // Child views are only rebuilt when the quoted content types or limited flags change
        if (!this.contentTypes.equals(contentTypes) || !this.limitedFlags.equals(limitedFlags)) {
            // Old children are removed so the container holds exactly one child per quoted item,
            // in list order.
            this.contentContainer.removeAllViews();
            // Both dimensions are wrap_content (-2). Each child added in this pass gets its own
            // params instance.
            for (MessageItem messageItem2 : quoteMsgList) {
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(-2, -2);
                // Kinds are tested in a fixed order and the first match wins: text, image, video,
                // file, forward, dynamic expression, byte-style card, and then a plain content
                // view for everything else.
                if (messageItem2.isTextMessage()) {
                    MessageListQuoteInnterContentView messageListQuoteInnterContentView = new MessageListQuoteInnterContentView(getContext());
                    this.contentContainer.addView(messageListQuoteInnterContentView, lp);
                } else if (messageItem2.isImageMessage()) {
                    // A limited image gets a placeholder view, which the fill loop only sizes.
                    if (!MessageItem.isCrossNetworkLimited(messageItem2)) {
                        PhotoImageView photoImageView = new PhotoImageView(getContext());
                        photoImageView.setRoundedCornerMode(true, WwUtil.dip2px(1.0f));
                        photoImageView.setBorderColor(WwUtil.getColor(ColorRes3.quote_image_border));
                        photoImageView.setBorderWidth(1);
                        photoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        this.contentContainer.addView(photoImageView, lp);
                    } else {
                        MessageListQuoteLimitedView messageListQuoteLimitedView = new MessageListQuoteLimitedView(getContext());
                        this.contentContainer.addView(messageListQuoteLimitedView, lp);
                    }
                } else if (messageItem2.isVideoMessage()) {
                    if (!MessageItem.isCrossNetworkLimited(messageItem2)) {
                        MessageListVideoContentView messageListVideoContentView = new MessageListVideoContentView(getContext());
                        // The video thumbnail is center-cropped, and the play icon is drawn
                        // unscaled in the middle above it.
                        messageListVideoContentView.getPhotoImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                        messageListVideoContentView.getOverLapImageView().setScaleType(ImageView.ScaleType.CENTER);
                        messageListVideoContentView.getOverLapImageView().setImageResource(DrawableRes2.quote_video_play_icon);
                        this.contentContainer.addView(messageListVideoContentView, lp);
                    } else {
                        MessageListQuoteLimitedView messageListQuoteLimitedView2 = new MessageListQuoteLimitedView(getContext());
                        this.contentContainer.addView(messageListQuoteLimitedView2, lp);
                    }
                } else if (messageItem2.isFileMessage()) {
                    MessageListQuoteInnterFileView messageListQuoteInnterFileView = new MessageListQuoteInnterFileView(getContext());
                    this.contentContainer.addView(messageListQuoteInnterFileView, lp);
                } else if (messageItem2.isForwardMessage()) {
                    MessageListQuoteInnterContentView messageListQuoteInnterContentView2 = new MessageListQuoteInnterContentView(getContext());
                    this.contentContainer.addView(messageListQuoteInnterContentView2, lp);
                } else if (messageItem2.isDynamicExpression()) {
                    MessageListDynamicExpressionQuoteContentView expressionContentView = new MessageListDynamicExpressionQuoteContentView(getContext());
                    this.contentContainer.addView(expressionContentView, lp);
                } else if (isBytesViewType(messageItem2)) {
                    MessageListQuoteInnerBytesView messageListQuoteInnerBytesView = new MessageListQuoteInnerBytesView(getContext());
                    this.contentContainer.addView(messageListQuoteInnerBytesView, lp);
                } else {
                    MessageListQuoteInnterContentView messageListQuoteInnterContentView3 = new MessageListQuoteInnterContentView(getContext());
                    this.contentContainer.addView(messageListQuoteInnterContentView3, lp);
                }
            }
            // The cache key is replaced only after the rebuild has finished, so it always
            // describes the children actually in the container.
            this.contentTypes.clear();
            this.contentTypes.addAll(contentTypes);
            this.limitedFlags.clear();
            this.limitedFlags.addAll(limitedFlags);
        }
        // The fill loop runs on every bind, including when children are reused, so a recycled row
        // always shows the current items' content.
        for (int i = 0; i < this.contentContainer.getChildCount(); i++) {
            View contentChild = this.contentContainer.getChildAt(i);
            // Two adjacent children that are both not MessageItemTextView get an 8dp top margin on
            // the later one. For example, children [image, video] give the video that margin,
            // while a pair that includes a text view is left unchanged.
            if (i > 0 && !(this.contentContainer.getChildAt(i - 1) instanceof MessageItemTextView) && !(contentChild instanceof MessageItemTextView)) {
                ViewUtil.setMargins(contentChild, -1, WwUtil.dip2px(8.0f), -1, -1);
            }
            int wwContentType = i;
            // The bound check keeps any child beyond the item list from reading past its end.
            if (wwContentType < WwUtil.sizeOf(quoteMsgList)) {
                MessageItem quoteMessageItem = quoteMsgList.get(wwContentType);
                boolean setAttachMD5 = false;
                // Each branch needs both the child's class and the item's class to match. On a
                // mismatch the next branch is tried, and if none matches, the child keeps its old
                // content and no subId is set.
                if ((contentChild instanceof MessageItemTextView) && (quoteMessageItem instanceof RichTextMessageItem)) {
                    WwUtil.checkNotNull(quoteMessageItem);
                    RichTextMessageItem textMessageItem = (RichTextMessageItem) quoteMessageItem;
                    WwUtil.checkNotNull(contentChild);
                    MessageItemTextView textView = (MessageItemTextView) contentChild;
                    textView.setTextColor(ColorCompat.getColor(getContext(), ColorRes3.quote_primary_text));
                    textView.setTextSize(14.0f);
                    textView.setMaxLines(2);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setText(textMessageItem.getContent());
                    setAttachMD5 = true;
                } else if ((contentChild instanceof MessageListQuoteInnterContentView) && (quoteMessageItem instanceof RichTextMessageItem)) {
                    WwUtil.checkNotNull(contentChild);
                    MessageListQuoteInnterContentView contentView = (MessageListQuoteInnterContentView) contentChild;
                    WwUtil.checkNotNull(quoteMessageItem);
                    RichTextMessageItem messageItem3 = (RichTextMessageItem) quoteMessageItem;
                    contentView.setContentTextColor(ColorCompat.getColor(getContext(), ColorRes3.quote_content_text));
                    // Clickable spans are removed from the quote summary before it is shown inside
                    // the quote.
                    contentView.setContent(MessageCheckUtil.INSTANCE.removeClickableSpans(messageItem3.getQuoteSummary()), 2);
                    contentView.setNeedUpdateContent(true);
                    setAttachMD5 = true;
                } else if ((contentChild instanceof PhotoImageView) && (quoteMessageItem instanceof ImageMessageItem)) {
                    WwUtil.checkNotNull(quoteMessageItem);
                    ImageMessageItem messageItem4 = (ImageMessageItem) quoteMessageItem;
                    WwUtil.checkNotNull(contentChild);
                    PhotoImageView imageView = (PhotoImageView) contentChild;
                    // The picture's own width and height are clamped into the min and max bounds.
                    // The image is then loaded by file id or by content, depending on the item's
                    // content type.
                    Point size = MessageListImageBaseItemView.scaleImageSizeWithLimits(messageItem4.getPicWidth(), messageItem4.getPicHeight(), picMaxWidth, picMaxHeight, picMinWidth, picMinHeight);
                    ViewUtil.setSize(imageView, size.x, size.y);
                    if (MessageItem.isFileIdModePic(messageItem4.getContentType())) {
                        MessageListImageBaseItemView.setImageByFileId(imageView, messageItem4);
                    } else {
                        MessageListImageBaseItemView.setImageContent(imageView, messageItem4);
                    }
                    setAttachMD5 = true;
                } else if ((contentChild instanceof MessageListVideoContentView) && (quoteMessageItem instanceof VideoMessageItem)) {
                    WwUtil.checkNotNull(quoteMessageItem);
                    VideoMessageItem messageItem5 = (VideoMessageItem) quoteMessageItem;
                    WwUtil.checkNotNull(contentChild);
                    MessageListVideoContentView videoContentView = (MessageListVideoContentView) contentChild;
                    Point size2 = MessageListImageBaseItemView.scaleImageSizeWithLimits(messageItem5.getPicWidth(), messageItem5.getPicHeight(), picMaxWidth, picMaxHeight, picMinWidth, picMinHeight);
                    ViewUtil.setSize(videoContentView.getPhotoImageView(), size2.x, size2.y);
                    // Besides the sized thumbnail, the video child shows the file size and
                    // duration text taken from the item.
                    videoContentView.setSize(messageItem5.getFileSizeDesc());
                    videoContentView.setDuration(messageItem5.getVideoDurationDesc());
                    MessageListImageBaseItemView.setVideoContent(videoContentView.getPhotoImageView(), messageItem5);
                    setAttachMD5 = true;
                } else if ((contentChild instanceof MessageListQuoteInnterFileView) && (quoteMessageItem instanceof FileMessageItem)) {
                    WwUtil.checkNotNull(quoteMessageItem);
                    FileMessageItem fileMessageItem = (FileMessageItem) quoteMessageItem;
                    MessageListQuoteInnterFileView fileView = (MessageListQuoteInnterFileView) contentChild;
                    // Mail card file items get the message icon at the fixed quote icon size and
                    // the mail card title, with an empty fallback. Other files get their file-type
                    // icon and their content text.
                    if (MailCardMessageUtil.isMailCardItem(fileMessageItem)) {
                        fileView.setFileTypeImage(ExpressionTextFormatter.getMessageIconRes(fileMessageItem), WwUtil.getDimensionPixelSize(DimenRes2.quote_file_icon_size));
                        fileView.setFileTitle(MailCardMessageUtil.getMailCardTitleForItem(fileMessageItem, ""));
                    } else {
                        fileView.setFileTypeImage(fileMessageItem.getFileTypeImageId());
                        fileView.setFileTitle(StringUtils3.toStringSafe(fileMessageItem.getContent()));
                    }
                    fileView.setTitleTextColor(ColorCompat.getColor(getContext(), ColorRes3.quote_file_title_text));
                    setAttachMD5 = true;
                } else if ((contentChild instanceof MessageListQuoteInnerBytesView) && isBytesViewType(quoteMessageItem)) {
                    // A byte-style child shows the item's quote summary next to the icon chosen
                    // for that message.
                    setupBytesView((MessageListQuoteInnerBytesView) contentChild, quoteMessageItem.getQuoteSummary(), ExpressionTextFormatter.getMessageIconRes(quoteMessageItem));
                    setAttachMD5 = true;
                } else if ((contentChild instanceof MessageListQuoteInnterContentView) && (quoteMessageItem instanceof ForwardMessageItem)) {
                    WwUtil.checkNotNull(contentChild);
                    MessageListQuoteInnterContentView forwardContentView = (MessageListQuoteInnterContentView) contentChild;
                    forwardContentView.setContentTextColor(WwUtil.getColor(ColorRes3.quote_forward_content_text));
                    forwardContentView.setContent(quoteMessageItem.getContent(), 2);
                    forwardContentView.setTitleTextColor(WwUtil.getColor(ColorRes3.quote_primary_text));
                    forwardContentView.setTitle(quoteMessageItem.getExtraContent(), 1);
                    forwardContentView.setNeedUpdateContent(true);
                    setAttachMD5 = true;
                } else if ((contentChild instanceof MessageListDynamicExpressionQuoteContentView) && quoteMessageItem.getEmojiInfo() != null) {
                    WwUtil.checkNotNull(contentChild);
                    MessageListDynamicExpressionQuoteContentView quoteDynamicView = (MessageListDynamicExpressionQuoteContentView) contentChild;
                    Point itemSize = MessageListImageBaseItemView.scaleImageSizeWithLimits(quoteMessageItem.getPicWidth(), quoteMessageItem.getPicHeight(), picMaxWidth, picMaxHeight, picMinWidth, picMinHeight);
                    MessageListDynamicExpressionBaseItemView.applyDimensions(quoteDynamicView, itemSize.x, itemSize.y);
                    MessageListDynamicExpressionBaseItemView.updatePlaying(quoteDynamicView, this.sendTime, this.serverTime);
                    quoteDynamicView.setEmojiInfo(quoteMessageItem.getEmojiInfo(), getEmojiDisplayOption());
                    setAttachMD5 = true;
                } else if (contentChild instanceof MessageListQuoteInnterContentView) {
                    WwUtil.checkNotNull(contentChild);
                    MessageListQuoteInnterContentView contentImpl = (MessageListQuoteInnterContentView) contentChild;
                    contentImpl.setContentTextColor(ColorCompat.getColor(getContext(), ColorRes3.quote_content_text));
                    CharSequence contentText = quoteMessageItem.getSummary();
                    if (TextUtils.isEmpty(contentText)) {
                        contentText = quoteMessageItem.getContent();
                    }
                    contentImpl.setContent(contentText, 2);
                    setAttachMD5 = true;
                } else if (contentChild instanceof MessageListQuoteLimitedView) {
                    WwUtil.checkNotNull(contentChild);
                    MessageListQuoteLimitedView contentImpl2 = (MessageListQuoteLimitedView) contentChild;
                    Point size3 = MessageListImageBaseItemView.scaleImageSizeWithLimits(quoteMessageItem.getPicWidth(), quoteMessageItem.getPicHeight(), picMaxWidth, picMaxHeight, picMinWidth, picMinHeight);
                    ViewUtil.setSize(contentImpl2, size3.x, size3.y);
                    setAttachMD5 = true;
                }
                // Remember which child view index this quoted message was bound to
                if (setAttachMD5) {
                    quoteMessageItem.setSubId(wwContentType);
                }
            }
        }
        // The sender name starts hidden. It is shown only when the name is not blank and the view
        // exists, formatted through a string resource with the name and an empty second argument.
        ViewUtil.setGone(this.senderNameView);
        CharSequence senderName = getMessageItem().getQuoteMessageSenderName();
        if (!StringUtils3.isBlankSequence(senderName) && this.senderNameView != null) {
            String finalSenderName = WwUtil.getString(ResourceIds11.quote_sender_name_format, senderName, "");
            this.senderNameView.setText(finalSenderName);
            ViewUtil.setVisible(this.senderNameView);
        }
        // Registration is reached only after the early returns, so a row with no container or no
        // item is not registered by this bind.
        WwUtil.getEventCenter().register(this, eventTopics);
    }

    /**
     * Sets the icon and the quote text, then marks the view so its content gets refreshed.
     */
    public static void setupBytesView(MessageListQuoteInnerBytesView innderView, CharSequence bytesString, int fileTypeResId) {
        innderView.setMsgIconImageRes(fileTypeResId);
        innderView.setQuoteContent(bytesString);
        innderView.setNeedUpdateContent(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the quote layout and the sender name route to the jump; every other view id goes to
        // the base class handler.
        if (id == ViewIds4.quote_layout || id == ViewIds4.quote_sender_name) {
            onQuoteClicked();
        } else {
            super.onClick(view);
        }
    }

    /**
     * Public entry for the same jump that a tap on the quote triggers.
     */
    public final void onQuoteClicked() {
        jumpToOriginalMessage();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The quote layout is optional. The sender name lookup and the click and long-click
        // listeners are attached only when the layout exists, so both kinds of tap on it reach
        // this row.
        this.contentContainer = (MessageListMultipleMessageContentItemView) findViewById(ViewIds4.quote_content_container);
        this.quoteLayout = findViewById(ViewIds4.quote_layout);
        if (this.quoteLayout != null) {
            this.senderNameView = (TextView) findViewById(ViewIds4.quote_sender_name);
            this.quoteLayout.setOnClickListener(this);
            this.quoteLayout.setOnLongClickListener(this);
        }
    }

    /**
     * The events of eventTopics, which bindData registers this row for. The quote area itself
     * reacts to none of them; the text and translation rows act on their own codes.
     */
    @Override
    public void onTPFEvent(String topic, int msgCode, int arg1, int arg2, Object obj) {
    }

    /**
     * The display option that a quoted expression is set with: the row's select mode, as the
     * merged-message row gives it for the expressions it holds.
     */
    protected boolean getEmojiDisplayOption() {
        return isSelectMode();
    }

    /**
     * Each concrete quote row reports its own view type.
     */
    @Override
    public abstract int getType();
}
