/*
 * A system row for a room notification. It prefixes the message content and cuts it at 60
 * characters, adding an ellipsis and a styled view-more link. Only in that truncated case does the
 * content become clickable, opening the notification editor for this conversation.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.controller.GroupNotificationEditActivity;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.statistics.SS;

import unnamed.StringUtils3;
import unnamed.ResourceIds11;
import unnamed.ColorRes12;

public class MessageListRoomNotificationSystemItemView extends MessageListSystemInfoItemView {
    public MessageListRoomNotificationSystemItemView(Context context) {
        this(context, null);
    }

    public MessageListRoomNotificationSystemItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getType() {
        return 16;
    }

    @Override
    public void bindData(final ConversationItem itemData, MessageItem messageItem) {
        super.bindData(itemData, messageItem);
        messageItem.getExtraValue();
    }

    @Override
    public void updateSystemInfo() {
        super.updateSystemInfo();

        CharSequence content = getContent();
        // Blank content keeps whatever the base update set and leaves the click listener
        // unchanged.
        if (StringUtils3.isBlankSequence(content)) {
            return;
        }
        boolean showViewMore = false;

        // 超过60个字符时截断并显示"查看更多"
        if (content.length() > 60) {
            showViewMore = true;
            // A 75-character notice keeps characters 0..59 and then gets "..." and the view-more
            // text.
            content = content.subSequence(0, 60);
        }

        CharSequence viewMorText = StringUtils3.withTextAppearance(
                WwUtil.getString(ResourceIds11.room_notification_view_more), ColorRes12.view_more_text
        );
        SpannableStringBuilder newE = new SpannableStringBuilder();
        newE.append(WwUtil.getString(ResourceIds11.room_notification_prefix));
        newE.append(content);
        if (showViewMore) {
            newE.append("...");
            newE.append(viewMorText);

            getContentItemView().setOnClickListener(this);
        } else {
            // Cleared when there is no truncation, so a row rebound from a long notice to a short
            // one stops opening the editor.
            getContentItemView().setOnClickListener(null);
        }

        getContentItemView().setContent(newE);
    }

    @Override
    public void onClick(View view) {
        // Base handling runs first; only clicks on the content view open the editor, keyed by the
        // conversation's local id.
        super.onClick(view);

        if (view.getId() == ItemIds.content) {
            SS.report(78502838, "mobile_annouce_tip_check", 1);
            Intent intent = GroupNotificationEditActivity.newIntent(getActivity(), getConversationItem().getLocalId());
            getActivity().startActivity(intent);
        }
    }
}
