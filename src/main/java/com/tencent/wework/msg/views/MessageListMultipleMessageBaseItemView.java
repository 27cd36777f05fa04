/*
 * Base row for a merged chat message, drawn as a vertical stack of sub-message views inside a
 * MessageListMultipleMessageContentItemView. bindData rebuilds that stack only when the list of
 * sub-message content types changes. On every call it then binds each child to the sub-message at
 * the same index, tags it, and sets touch, click and long-click listeners. Touches go to a gesture
 * detector: a click stores the child's tag in pressedTag, and onSingleTapConfirmed consumes it. A
 * double tap and doCopy both go through collectSelectedText, which fills one text slot per
 * sub-message, some asynchronously, and joins them for a callback. Subclasses supply getType and
 * bind the content and highlight views.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.common.primitives.Ints;
import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.msg.controller.ExpressionPreviewAcitivty;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.FileMessageItem;
import com.tencent.wework.msg.model.ForwardMessageItem;
import com.tencent.wework.msg.model.ImageMessageItem;
import com.tencent.wework.msg.model.LinkMessageItem;
import com.tencent.wework.msg.model.LocationMessageItem;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.MessageEditBarHelper;
import com.tencent.wework.msg.model.MessageEditInputDataDefine;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.MultipleMessageItem;
import com.tencent.wework.msg.model.RichTextMessageItem;
import com.tencent.wework.msg.model.VideoMessageItem;
import com.tencent.weworklocal.foundation.callback.ICommonCharSequenceCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import unnamed.AttendanceManager;
import unnamed.DrawableRes2;
import unnamed.ImageDataItem;
import unnamed.ItemHolder;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MessageCheckUtil;
import unnamed.MessageListItemView;
import unnamed.MessageListPicTxtEditHelper;
import unnamed.MessageManager2;
import unnamed.OpenApiManager;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.StringUtil3;
import unnamed.TpfEventHandler2;
import unnamed.ToastUtil2;
import unnamed.UiDefaults;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

abstract public class MessageListMultipleMessageBaseItemView extends MessageListCommonTranslateItemView<MultipleMessageItem> implements View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    static {
        WwUtil.dp2px(80f);
    }

    /**
     * Left and right margin, 7dp converted to pixels once, that setupViews puts on the stacked
     * content view.
     */
    public static final int itemMargin = WwUtil.dp2px(7f);
    public MessageListPicTxtMessageContentView picTxtContentView;
    public MessageListMultipleMessageContentItemView contentView;
    public BaseRelativeLayout highlightLayout;
    /**
     * Content types, in order, of the sub-messages the current children were built for. It starts
     * empty in onInit and is replaced only after a rebuild in bindData.
     */
    public List<Integer> contentTypes2;
    public GestureDetector gestureDetector2;
    /**
     * Tag of the child last clicked; onClick sets it, and onSingleTapConfirmed reads it and then
     * clears it.
     */
    public Object pressedTag;

    public MessageListMultipleMessageBaseItemView(Context context) {
        super(context);
        WwUtil.getMessageMaxWidth();
    }

    /**
     * Null sub-messages are skipped, so [text, null, image] yields two types, and a list that
     * WwUtil.isEmpty reports empty yields an empty list. bindData compares the result with
     * contentTypes2.
     */
    private List<Integer> collectContentTypes(List<MessageItem> list) {
        List<Integer> contentTypes = new ArrayList<>();
        if (!WwUtil.isEmpty(list)) {
            for (MessageItem currentItem: list) {
                if (currentItem != null) {
                    contentTypes.add(currentItem.getContentType());
                }
            }
        }
        return contentTypes;
    }

    @Override
    public void onInit(final Context context, final AttributeSet attributeSet) {
        super.onInit(context, attributeSet);
        contentTypes2 = new ArrayList<>();
        // This view is passed as both gesture listeners, so the callbacks below receive whatever
        // onTouch forwards.
        gestureDetector2 = MessageListSubSelectableTextItemView.createGestureDetector(getContext(), this, this);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Dereferences highlightLayout and picTxtContentView, so initViews must already have found
        // them.
        bindHighlightLayout(highlightLayout);
        bindContentView(picTxtContentView);
        ViewUtil.setMargins(picTxtContentView.getContentView(), itemMargin, -1, itemMargin, -1);
        highlightLayout.setOnLongClickListener(this);
        highlightLayout.setOnTouchListener(this);
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.multipleMessageItemLayout;
    }

    @Override
    public boolean isTranslateSupported() {
        return true;
    }

    @Override
    public boolean canTranslate() {
        // Translation is offered only outside multi-select mode.
        return !isSelectMode();
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    public abstract void bindContentView(MessageListPicTxtMessageContentView view);

    public abstract void bindHighlightLayout(BaseRelativeLayout layout);

    @Override
    public int getWidthLimit() {
        return WwUtil.getMessageMaxWidth();
    }

    /** Whether the merged-message row is drawn in a style of its own, outside the chat; none by default. */
    public boolean isCustomStyle() {
        return false;
    }

    @Override
    public void addToFavorites() {
        MessageListReferenceBaseItemView.addToFavorites(getContext(), getMessageItem());
    }

    @Override
    public View getHighlightView() {
        return highlightLayout;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean isHighlightable() {
        return false;
    }

    @Override
    public boolean canCopy() {
        return true;
    }

    /**
     * Builds the copyable text of all sub-messages. Slot i of texts belongs to sub-message i: null
     * means still pending, and an empty string means done with nothing to add. Rich text, images
     * and other kinds fill their slot at once, while dynamic emoji fill it after an asynchronous
     * image-data build. The joining runnable runs after each slot is filled, so the callback comes
     * from the first run that finds no null slot.
     */
    public final void collectSelectedText(final ICommonCharSequenceCallback callback) {
        final MultipleMessageItem multipleMessageItem = getMessageItem();

        if (multipleMessageItem != null) {
            final List<MessageItem> messages = multipleMessageItem.getMessageItemList();
            final CharSequence[] texts = new CharSequence[messages.size()];
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    boolean hasText = true;
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    CharSequence previous = null;
                    // Worked example: slots ["a", "", "b"] give a, one StringUtil3.newLine()
                    // separator, then b. The empty slot adds no text but still sets previous, so
                    // ["", "b"] yields a separator before b.
                    for (CharSequence text: texts) {
                        // some parts are still loading; a later run joins them
                        if (text == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(text)) {
                            if (previous != null) {
                                builder.append(StringUtil3.newLine());
                            }
                            builder.append(text);
                        }
                        previous = text;
                    }

                    Logger2.info("MessageListMultipleMessageBaseItemView", "onCopy run");

                    if (callback != null) {
                        // Result code 0 is always passed. A non-empty result gets one more
                        // trailing separator; an empty one is passed as is.
                        if (builder.length() <= 0) {
                            hasText = false;
                        }
                        callback.onResult(0, hasText?builder.append(StringUtil3.newLine()):builder);
                    }
                }
            };
            for (int i = 0; i < WwUtil.sizeOf(messages); i++) {
                MessageItem messageObject = (MessageItem)messages.get(i);
                if (messageObject != null) {
                    // Every non-null sub-message is cached first. For an emoji, the returned key
                    // is later written into its image base data as hashCode.
                    int cacheKey = MessageManager2.getInstance().cacheItem(messageObject);
                    if (( messageObject instanceof RichTextMessageItem) && (messageObject.getEmojiInfo() == null)) {
                        // Content that passes the meeting-code check is copied from the summary
                        // instead, the same choice bindData makes for display.
                        if (MessageItem.isContainsTencentMeetingCode(messageObject.getContent())) {
                            texts[i] = StringUtil3.orEmpty(MessageCheckUtil.INSTANCE.resolveEditSpans(messageObject.getSummary()));
                        } else {
                            texts[i] = StringUtil3.orEmpty(MessageCheckUtil.INSTANCE.resolveEditSpans(messageObject.getContent()));
                        }
                        runnable.run();
                    } else if (( messageObject instanceof ImageMessageItem)) {
                        WwUtil.checkNotNull(messageObject);
                        ImageMessageItem imageMessageItem = (ImageMessageItem)messageObject;
                        // The second argument is true only for an outgoing sub-message whose
                        // status is not 2.
                        MessageEditInputDataDefine.MessageEditInputImageBaseData imageBaseData = MessageEditBarHelper.Companion.buildImageBaseData(imageMessageItem,
                                messageObject.isOutgoing() && messageObject.getStatus() != 2);
                        if (imageBaseData != null) {
                            String json = OpenApiManager.get().toJSON(imageBaseData);
                            Logger3.log("MessageListMultipleMessageBaseItemView", "getCopyString json", json);
                            // The image's JSON is framed by two marker characters. If the base
                            // data is null, this slot is left empty.
                            texts[i] = new StringBuilder().append("\ufff5").append(json).append("\ufff0").toString();
                        } else {
                            texts[i] = "";
                        }
                        runnable.run();
                    } else if (messageObject.getEmojiInfo() != null) {
                        EmojiInfo emojiInfo = messageObject.getEmojiInfo();
                        if (emojiInfo != null) {
                            // The emoji is also cached in the edit helper, but only while the weak
                            // reference is set and still holds an instance.
                            WeakReference<MessageListPicTxtEditHelper> helperReference = MessageListPicTxtEditHelper.Companion.getWeakInstance();
                            if (helperReference != null) {
                                MessageListPicTxtEditHelper editHelper = helperReference.get();
                                if (editHelper != null) {
                                    editHelper.cacheEmojiInfo(emojiInfo);
                                }
                            }
                            // Copy of the loop index for the callback, which may run after the
                            // loop has moved on.
                            int index = i;
                            MessageEditBarHelper.Companion.buildImageData(getContext(), emojiInfo, new MessageEditBarHelper.Companion.ImageDataCallback() {
                                @Override
                                public void onImageDataReady(@Nullable ImageDataItem imageDataItem) {
                                    if (imageDataItem != null) {
                                        MessageEditInputDataDefine.MessageEditInputImageBaseData baseData = imageDataItem.baseData;
                                        if (baseData != null) {
                                            // Stamps the cacheItem key onto the base data before
                                            // it is formatted into this slot. A null imageDataItem
                                            // is still passed to formatImageString.
                                            baseData.hashCode = cacheKey;
                                        }
                                    }
                                    texts[index] = MessageEditBarHelper.Companion.formatImageString(imageDataItem);
                                    runnable.run();
                                }
                            });
                        }
                    } else {
                        // Sub-messages of any other kind count as done but contribute no text.
                        texts[i] = "";
                        runnable.run();
                    }
                }
            }
        }
    }

    @Override
    public void doCopy() {
        collectSelectedText(new ICommonCharSequenceCallback() {
            @Override
            public void onResult(int result, CharSequence text) {
                if (result == 0) {
                    // Copies only on result 0 and then shows the copySuccess toast.
                    WwUtil.copyToClipboard("MessageListMultipleMessageBaseItemView", StringUtil3.safeToString(text));
                    ToastUtil2.showRes(ResourceIds11.copySuccess);
                }
            }
        });
    }

    @Override
    public int[] getMoreOperationTypes() {
        // Operation codes in order: seven fixed ones, then this row's translate operation, then
        // the parent class's list.
        return Ints.concat(new int[] {
                100,
                101,
                102,
                108,
                105,
                114,
                125 }, new int[] { this.getTranslateOperationType() }, super.getMoreOperationTypes());
    }

    @Override
    public int getTranslateViewBackground() {
        return DrawableRes2.translateBackground;
    }

    @Override
    public void initViews() {
        super.initViews();
        highlightLayout = (BaseRelativeLayout)this.findViewById(ViewIds4.highlightLayout);
        picTxtContentView = (MessageListPicTxtMessageContentView)getContentView().findViewById(ViewIds4.picTxtContentView);
        contentView = picTxtContentView.getContentView();
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        // Uses the passed item when it is a merged message and otherwise falls back to the item
        // the row already holds. When neither is available, the whole binding below is skipped.
        MultipleMessageItem multipleMessageItem = messageItem instanceof MultipleMessageItem ? (MultipleMessageItem)messageItem:getMessageItem();
        if (multipleMessageItem != null) {
            List<MessageItem> list = multipleMessageItem.getMessageItemList();
            List<Integer> list2 = collectContentTypes(list);
            // Example: if the last bind built children for [text, image] and the new list is also
            // [text, image], the children are kept and only rebound below. Any change in types,
            // order or count rebuilds them all.
            if ((!contentTypes2.equals(list2))) {
                picTxtContentView.setMessageID(getMessageID());
                // The content view's removeAllViews moves the old children into its recycle pool,
                // so the obtainView calls below can return them instead of creating new views.
                this.contentView.removeAllViews();

                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
                Iterator<MessageItem> iterator = list.iterator();

                while (iterator.hasNext()) {
                    MessageItem messageBaseItem = iterator.next();
                    View view;
                    // Only text, image and dynamic-expression sub-messages get a child here. Text
                    // and image views may come from the pool, expression views are always new, and
                    // other kinds add nothing, so there can be fewer children than sub-messages.
                    if (messageBaseItem.isTextMessage()) {
                        view = contentView.obtainView(MessageItemTextView.class);
                        ((MessageItemTextView)view).addAutoLinkMask(messageItem.getAutoLinkMask());
                        contentView.addView(view, layoutParams);
                    } else if (messageBaseItem.isImageMessage()) {
                        view = contentView.obtainView(PhotoImageView.class);
                        PhotoImageView photoImageView = (PhotoImageView)view;
                        photoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // styleImageView runs only when an image child is obtained during a
                        // rebuild, not on every bind.
                        styleImageView(photoImageView);
                        contentView.addView(view, layoutParams);
                    } else if (messageBaseItem.isDynamicExpression()) {
                        contentView.addView(new MessageListDynamicExpressionContentView(getContext()), layoutParams);
                    }
                }
                // Recorded only after the children exist, so a later bind with the same types
                // skips the rebuild.
                this.contentTypes2.clear();
                contentTypes2.addAll(list2);
            }

            // Runs on every bind, rebuilt or not. Child i is paired with sub-message i, and each
            // branch below binds only when the child's class fits the sub-message's kind.
            for (int i = 0; i < this.contentView.getChildCount(); ++i) {
                View childView = this.contentView.getChildAt(i);
                // Top margin 0 for the first child and 8dp for each later one.
                ViewUtil.setMargins(childView, -1, WwUtil.dp2px(i > 0 ? 8f : 0f), -1, -1);
                // Guards list.get(i) when a child has no sub-message at the same index.
                if (i < WwUtil.sizeOf(list)) {
                    MessageItem messageItem2 = list.get(i);
                    boolean isAdded = false;

                    if ((childView instanceof MessageItemTextView) && (messageItem2 instanceof RichTextMessageItem) && (messageItem2.getEmojiInfo() == null)) {
                        WwUtil.checkNotNull(messageItem2);
                        RichTextMessageItem richTextMessageItem = (RichTextMessageItem) messageItem2;
                        WwUtil.checkNotNull(childView);
                        MessageItemTextView messageItemTextView = (MessageItemTextView)childView;
                        // The highlight key comes from UiDefaults only when its sequence equals
                        // the merged message's sequence. Otherwise it is cleared, so a reused text
                        // view drops an earlier key.
                        if (UiDefaults.sequence == messageItem.getSeqence()) {
                            messageItemTextView.setHighLightKey(UiDefaults.defaultText);
                        } else {
                            messageItemTextView.setHighLightKey("");
                        }

                        // Content that passes the meeting-code check is shown from its summary;
                        // either text goes through MultipleMessageItem.formatDisplayText.
                        if (MessageItem.isContainsTencentMeetingCode(richTextMessageItem.getContent())) {
                            messageItemTextView.setText(MultipleMessageItem.formatDisplayText(richTextMessageItem.getSummary()));
                        } else {
                            messageItemTextView.setText(MultipleMessageItem.formatDisplayText(richTextMessageItem.getContent()));
                        }
                        isAdded = true;
                    } else if ((childView instanceof PhotoImageView) && (messageItem2 instanceof ImageMessageItem)) {
                        WwUtil.checkNotNull(messageItem2);
                        ImageMessageItem imageMessageItem = (ImageMessageItem)messageItem2;
                        WwUtil.checkNotNull(childView);
                        PhotoImageView imageView = (PhotoImageView)childView;
                        if (MessageItem.isFileIdModePic(imageMessageItem.getContentType())) {
                            MessageListImageBaseItemView.setImageByFileId(imageView, imageMessageItem);
                        } else {
                            MessageListImageBaseItemView.setImageContent(imageView, imageMessageItem);
                        }

                        // The bound from computeImageSize is passed with the picture's own width
                        // and height to scaleImageSizeDefault, and the result sets the view size.
                        Point point = this.computeImageSize(imageMessageItem.getPicWidth(), imageMessageItem.getPicHeight(), imageView);
                        Point point2 = MessageListImageBaseItemView.scaleImageSizeDefault(imageMessageItem.getPicWidth(), imageMessageItem.getPicHeight(), point.x, point.y);
                        ViewUtil.setSize(imageView, point2.x, point2.y);
                        isAdded = true;
                    } else if ((childView instanceof MessageListVideoContentView) && (messageItem2 instanceof VideoMessageItem)) {
                        WwUtil.checkNotNull(messageItem2);
                        VideoMessageItem videoMessageItem = (VideoMessageItem)messageItem2;
                        WwUtil.checkNotNull(childView);
                        MessageListVideoContentView videoContentView = (MessageListVideoContentView)childView;
                        Point point3 = MessageListImageBaseItemView.scaleImageSize(videoMessageItem.getPicWidth(), videoMessageItem.getPicHeight());
                        ViewUtil.setSize(videoContentView.getPhotoImageView(), point3.x, point3.y);
                        videoContentView.setSize(videoMessageItem.getFileSizeDesc());
                        videoContentView.setDuration(videoMessageItem.getVideoDurationDesc());
                        MessageListImageBaseItemView.setVideoContent(videoContentView.getPhotoImageView(), videoMessageItem);
                        isAdded = true;
                    } else if ((childView instanceof MessageListFileView) && (messageItem2 instanceof FileMessageItem)) {
                        WwUtil.checkNotNull(messageItem2);
                        FileMessageItem fileMessageItem = (FileMessageItem)messageItem2;
                        MessageListFileView fileView = (MessageListFileView)childView;
                        fileView.setFileTypeImage(fileMessageItem.getFileTypeImageId());
                        fileView.setFileTitle(StringUtil3.safeToString(fileMessageItem.getContent()));
                        fileView.setFileDetail(FileUtil.formatSize(fileMessageItem.getFileSize()));
                        isAdded = true;
                    } else if (AttendanceManager.get().isInstanceOfMessageListLocationContentItemView(childView) && (messageItem2 instanceof LocationMessageItem)) {
                        WwUtil.checkNotNull(childView);
                        MessageListItemView messageListItemView = (MessageListItemView)childView;
                        WwUtil.checkNotNull(messageItem2);
                        LocationMessageItem locationMessageItem = (LocationMessageItem)messageItem2;
                        messageListItemView.setViewType(0);
                        messageListItemView.setData(locationMessageItem, locationMessageItem.getConversationId(), 0L, 0);
                        isAdded = true;
                    } else if ((childView instanceof MessageListLinkContentItemView) && (messageItem2 instanceof LinkMessageItem)) {
                        WwUtil.checkNotNull(childView);
                        MessageListLinkContentItemView linkContentItemView = (MessageListLinkContentItemView)childView;
                        LinkMessageItem linkMessageItem = (LinkMessageItem)messageItem2;
                        linkContentItemView.setData(linkMessageItem.getMessageEntity());
                        isAdded = true;
                    } else if ((childView instanceof MessageListReferenceContentView) && (messageItem2 instanceof ForwardMessageItem)) {
                        WwUtil.checkNotNull(childView);
                        MessageListReferenceContentView referenceContentView = (MessageListReferenceContentView)childView;
                        referenceContentView.setContent(messageItem2.getContent());
                        referenceContentView.setTitle(messageItem2.getExtraContent());
                        isAdded = true;
                    } else if ((childView instanceof MessageListDynamicExpressionContentView) && (messageItem2.getEmojiInfo() != null)) {
                        WwUtil.checkNotNull(childView);
                        MessageListDynamicExpressionContentView dynamicExpressionContentView = (MessageListDynamicExpressionContentView)childView;
                        MessageListDynamicExpressionBaseItemView.applyDimensions(dynamicExpressionContentView, messageItem2.getPicWidth(), messageItem2.getPicHeight());
                        MessageListDynamicExpressionBaseItemView.updatePlaying(dynamicExpressionContentView, sendTime, serverTime);
                        dynamicExpressionContentView.setEmojiInfo(messageItem2.getEmojiInfo(), isSelectMode());
                        isAdded = true;
                    }

                    // Only a child bound to a matching sub-message gets a sub id equal to its
                    // index and the sub-message as its tag. onClick copies this tag into
                    // pressedTag.
                    if (isAdded) {
                        messageItem2.setSubId(i);
                        childView.setTag(messageItem2);
                    }
                }
                // Every child gets the touch and click listeners, including children left
                // untagged.
                childView.setOnTouchListener(this);
                // Selectable text views get no long-click listener, which leaves long presses on
                // them to the text view.
                if (!(childView instanceof MessageItemTextView) || !((MessageItemTextView)childView).isSelectable()) {
                    childView.setOnLongClickListener(this);
                }

                childView.setOnClickListener(this);
            }

            // Lays out again, since children, sizes or margins may have changed.
            this.picTxtContentView.requestLayout();
        }
    }

    /**
     * Hook for the size bound of an image child, taking the picture width, height and its view;
     * the base returns (0, 0) and subclasses may override it.
     */
    public Point computeImageSize(int i, int j, View view) {
        return new Point(0, 0);
    }

    @Override
    public void setStatus(int i) {
        super.setStatus(i);
        // Runs after the parent's handling. Status 1 refreshes the sending state, 3 shows the
        // failed state, and any other value hides the common state view.
        switch (i) {
            default:
                ViewUtil.setGone(getCommonStateView(false));
                return;
            case 1:
                refreshSendingState();
                return;
            case 3:
                showSendFailedState();
                return;
        }
    }

    @Override
    abstract public int getType();

    /**
     * Passes the tapped sub-message and its merged parent to MessageManager2. A false result lets
     * onSingleTapConfirmed open the emoji preview or report the tap as unhandled.
     */
    public boolean handleItemTap(MessageItem messageItem) {
        return MessageManager2.handleSubItemClick(getContext(), getMessageItem(), messageItem);
    }

    public void styleImageView(PhotoImageView view) {
    }

    @Override
    public void onClick(View view) {
        // The tag is stored before the checks below, so every path except the fallback case leaves
        // it for onSingleTapConfirmed.
        Object object = view.getTag();
        this.pressedTag = object;
        Logger2.debug("MessageListMultipleMessageBaseItemView", "onClick object", object);
        if (view.getId() == MessageListBaseItemView.ResourceIds.commonStateViewId) {
            this.onSendFailedClicked();
            return;
        }
        // Emoji sub-messages skip the parent's click handling, and their tap is handled in
        // onSingleTapConfirmed. When the expression view shows its fallback, pressedTag is cleared
        // so the tap does nothing.
        if (object instanceof MessageItem && ((MessageItem)object).getEmojiInfo() != null) {
            if (view instanceof MessageListDynamicExpressionContentView) {
                WwUtil.checkNotNull(view);
                if (((MessageListDynamicExpressionContentView)view).isFallbackVisible()) {
                    this.pressedTag = null;
                }
            }
            return;
        }
        super.onClick(view);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch on the highlight layout and on the children goes to the shared gesture
        // detector. Because onDown returns false, a down event is not consumed, and the views' own
        // click and long-click handling still runs.
        return this.gestureDetector2.onTouchEvent(event);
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
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // Worked cases: a tag that handleItemTap handles gives true. An unhandled tag without
        // EmojiInfo gives false. An unhandled tag with EmojiInfo opens the expression preview and
        // gives true. No MessageItem tag gives false.
        boolean isMessageItem = this.pressedTag instanceof MessageItem;
        boolean flag = false;
        if (isMessageItem) {
            MessageItem messageItem = (MessageItem)this.pressedTag;
            flag = true;
            WwUtil.checkNotNull(messageItem);
            if (!this.handleItemTap((MessageItem)this.pressedTag)) {
                if (((MessageItem)this.pressedTag).getEmojiInfo() == null) {
                    flag = false;
                } else {
                    Context context = getContext();
                    WwUtil.checkNotNull(pressedTag);
                    MessageListDynamicExpressionBaseItemView.openPreview(context, ExpressionPreviewAcitivty.class, (MessageItem)pressedTag);
                }
            }
        }
        // Cleared on every path, so each click is acted on once.
        this.pressedTag = null;
        return flag;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // Gathers the same joined text as doCopy and, on result 0, passes it to showBigText with
        // the merged message's id. The double tap is always reported as handled.
        collectSelectedText(new ICommonCharSequenceCallback() {
            @Override
            public void onResult(int result, CharSequence text) {
                if (result == 0) {
                    showBigText(getContext(), getMessageItem().getMessageID(), StringUtil3.orEmpty(text));
                }
            }
        });
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onLongClick(View view) {
        // A long press on the view with the content view id goes to the parent's onLongClick. Any
        // other view, such as the highlight layout or a child, goes to onItemLongClick.
        return view.getId() == MessageListBaseItemView.ResourceIds.contentViewId ? super.onLongClick(view) : super.onItemLongClick();
    }

    @Override
    public void onTPFEvent(ItemHolder event) {
        TpfEventHandler2.$default$onTPFEvent(this, event);
    }
}
