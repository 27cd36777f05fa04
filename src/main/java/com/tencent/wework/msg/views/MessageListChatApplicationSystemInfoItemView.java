/*
 * System tip row for chat applications. After the base refresh it reads the content as an integer
 * code and takes the join time of the conversation's first member, which is 0 when there is none.
 * It then replaces the content with the tip text MessageManager2 builds from these two values.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.tencent.wework.msg.model.ConversationItem;

import unnamed.MessageManager2;

public class MessageListChatApplicationSystemInfoItemView extends MessageListSystemInfoItemView {
    public MessageListChatApplicationSystemInfoItemView(Context context) {
        super(context);
    }

    @Override
    public void refreshContent() {
        super.refreshContent();
        // The content's text must be a decimal integer; any other text makes parseInt throw
        // NumberFormatException.
        int contentValue = Integer.parseInt(String.valueOf(getContent()));
        ConversationItem.MemberItem memberItem = getConversationItem().getFirstMember(false);
        long joinTime = 0L;
        if (memberItem != null) {
            joinTime = memberItem.getJoinTime();
        }
        SpannableStringBuilder tipText = MessageManager2.getInstance().buildTipText(getContext(),
                contentValue, joinTime);
        getContentItemView().setContent(tipText);
    }

    public MessageListChatApplicationSystemInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getType() {
        return 130;
    }
}
