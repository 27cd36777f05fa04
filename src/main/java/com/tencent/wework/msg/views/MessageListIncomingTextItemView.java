/*
 * Incoming text message row that supplies the incoming backgrounds, layout and translation
 * background. On each bind, after the parent has bound the data, it clips the bubble container,
 * sets up the meeting-URL stud for the message and makes the content text selectable.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.DrawableRes2;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class MessageListIncomingTextItemView extends MessageListTextBaseItemView {
    public void applyClipType() {
        // Sets the clip type of the message bubble container
        final BaseLinearLayout baseLinearLayout = (BaseLinearLayout) findViewById(ViewIds4.message_bubble_container);

        // If the layout in use has no bubble container, clipping is skipped rather than failing.
        if (baseLinearLayout != null) {
            baseLinearLayout.setClipType(2, false);
        }
    }
    @Override
    public int getType() {
        return 5;
    }

    @Override
    public int getBackgroundResId() {
        return ResourceIds.INCOMING;
    }

    @Override
    public int getMessageContentTVBackgroundResource() {
        return DrawableRes2.incoming_text_bg;
    }

    @Override
    public int getMessageContentContainerViewBackgroundResource() {
        return DrawableRes2.incoming_text_container_bg;
    }

    @Override
    public int getLayoutResId() {
        return ResourceIds6.incoming_text_item;
    }

    @Override
    public boolean isIncomingMessage() {
        return true;
    }

    @Override
    public int getTranslateViewBackground() {
        return DrawableRes2.incoming_translate_bg;
    }

    public MessageListIncomingTextItemView(Context context) {
        super(context);
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);

        // These three steps run after super.bindData, so they act on the views after the parent
        // has bound the new item.
        applyClipType();
        setMeetingUrlReviewStud(messageItem);
        setupSelectableText(getMessageContentTV());
    }
}
