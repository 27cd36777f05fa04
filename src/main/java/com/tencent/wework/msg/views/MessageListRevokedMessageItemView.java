/*
 * A system-style row for a withdrawn message. While the withdrawal is recent, it appends a
 * tappable re-edit link to its text and schedules a timer for when that window ends. bindData
 * keeps the message so setContent can read its withdrawal time. A tap on the link reports a count
 * and posts a re-edit event carrying this view's context hash and the message id.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.DimenRes2;
import unnamed.IntentExtrasReader;
import unnamed.RevokedMessageReeditTimer;
import unnamed.ResourceIds11;
import unnamed.MessageIntentSpanListener;

public class MessageListRevokedMessageItemView extends MessageListSystemInfoItemView implements MessageIntentSpanListener {
    public MessageItem messageItem;

    public MessageListRevokedMessageItemView(Context context) {
        super(context);
    }

    @Override
    public int getType() {
        return 111;
    }

    @Override
    public boolean isOperable() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        getContentItemView().setAutoLinkMask(0x100);
        getContentItemView().setMessageIntentSpanClickLisener(this);
    }

    @Override
    public void bindData(ConversationItem conv, MessageItem msg) {
        // Set before super.bindData so that any setContent call it triggers sees this message
        // rather than the previous one.
        this.messageItem = msg;
        super.bindData(conv, msg);
    }

    @Override
    public void setContentLeftMargin(Integer leftMarginResId) {
        // The passed resource id is ignored and a fixed margin is always used.
        super.setContentLeftMargin(WwUtil.getDimensionPixelSize(DimenRes2.revoked_message_content_margin));
    }

    @Override
    public void setContent(CharSequence newE) {
        // 处理重新编辑
        StringBuilder content = new StringBuilder(newE);
        if (null != messageItem) {
            // An absolute difference, so a withdrawal time slightly ahead of the estimated server
            // time still counts as recent.
            final long escapeTime = Math.abs(ConversationEngine.getEstimatedServerTime() - messageItem.getRevokTime());
            // 撤回后5分钟内, 显示重新编辑
            if (escapeTime < 300) {
                // The delay is the rest of the window times 1000: a message withdrawn 120 ago
                // gives 1000 * 180 = 180000.
                RevokedMessageReeditTimer.getInstance().schedule(messageItem.getLocalId(), 1000 * (300 - escapeTime));

                content.append(' ');
                String ff = WwUtil.getString(ResourceIds11.revoke_message_reedit);

                content.append(IntentExtrasReader.toLinkText(ff));
            }
        }

        super.setContent(content);
    }

    @Override
    public boolean onIntentSpanClick(Intent intent, String interceptedPkgName) {
        StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.REEDIT_REVOKE_TXT_MSG, 1);

        // 重新编辑消息
        WwUtil.getEventCenter().sendEvent("event_topic_message_item_operation", 108,
                0, getContext().hashCode(), getMessageID());

        // Returning true marks the span click as handled.
        return true;
    }
}
