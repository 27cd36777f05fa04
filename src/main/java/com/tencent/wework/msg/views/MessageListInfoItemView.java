/*
 * Renders one line of informational text in the message list, such as a time label, and hides the
 * whole item when there is no content. bindData applies the message's link mask first and then its
 * text. Every content setter goes through getContentTV, which looks up the text view lazily and
 * caches it. None of them can therefore run before the layout holding that view has been inflated.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.MessageIntentSpanListener;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageListInfoItemView extends MessageListBaseItemView {
    public MessageItemTextView contentTextView = null;

    @Override
    public View inflateLayout(LayoutInflater layoutInflater) {
        // The parent's layout is inflated first and its result is what gets returned. This item's
        // own layout is then added into the same view.
        View v = super.inflateLayout(layoutInflater);
        layoutInflater.inflate(ResourceIds6.messageListInfoItem, this);
        return v;
    }

    public MessageListInfoItemView(Context context) {
        super(context);
    }

    public MessageListInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up the text view once and caches it. The 256 auto-link mask is applied on this first
     * lookup and kept by setAutoLinkMask.
     */
    public final MessageItemTextView getContentTV() {
        if (this.contentTextView == null) {
            MessageItemTextView messageItemTextView = (MessageItemTextView) findViewById(ViewIds4.messageContentText);
            this.contentTextView = messageItemTextView;
            messageItemTextView.setAutoLinkMaskCompat(256);
        }
        return this.contentTextView;
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        // The mask is set before the content, so it is already in place when setContent passes the
        // text on.
        setAutoLinkMask(messageItem.getAutoLinkMask());
        setContent(messageItem.getContent());
    }

    public void setAutoLinkMask(int mask) {
        // ORing keeps the 256 bit set whatever the message asks for. A mask of 1 becomes 257, and
        // 0 leaves just 256.
        getContentTV().setAutoLinkMaskCompat(256 | mask);
    }

    public void setContent(CharSequence content) {
        // Null or empty content hides the whole item (8 is View.GONE) rather than showing an empty
        // line. Any other content makes the item visible again, which matters if an earlier call
        // hid it.
        if (TextUtils.isEmpty(content)) {
            ViewUtil.applyVisibility(this, 8);
        } else {
            ViewUtil.setVisible(this);
            getContentTV().setText(content);
        }
    }

    public void setContentEllipsize(TextUtils.TruncateAt at) {
        getContentTV().setEllipsize(at);
    }

    public void setContentSingleLine(boolean singleLine) {
        getContentTV().setSingleLine(singleLine);
    }

    public void setLeftInfoIcon(int drawableResId) {
        ImageView icon = (ImageView) findViewById(ViewIds4.leftInfoIcon);
        // An id of zero or below means no icon, and the icon is removed from the layout.
        if (drawableResId > 0) {
            icon.setImageResource(drawableResId);
            icon.setVisibility(View.VISIBLE);
            return;
        }
        icon.setVisibility(View.GONE);
    }

    public final void setLinkColor(int linkTextColor, int highlightTextColor) {
        getContentTV().setLinkColor(linkTextColor, highlightTextColor);
    }

    public void setMessageIntentSpanClickLisener(MessageIntentSpanListener listener) {
        getContentTV().setOnMessageIntentSpanLisener(listener);
    }

    @Override
    public int getType() {
        return 4;
    }
}
