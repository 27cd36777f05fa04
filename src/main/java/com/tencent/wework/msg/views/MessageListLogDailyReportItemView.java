/*
 * Message row for a journal summary notice. It shows a title and description and, when tapped,
 * opens the log list for the time range the notice carries. bindData builds a holder for the two
 * text views on first use, then refills its text and range on each bind; onClick reads that range
 * back. The range is reset to zero on every bind, and a zero start time means the tap does
 * nothing.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.CommonAppConvMenuActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.foundation.model.pb.WwJournal;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.JournalLinkChecker;
import unnamed.Logger7;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class MessageListLogDailyReportItemView extends MessageListBaseItemView {

    /**
     * Built lazily by the first bindData and reused for later binds of the same row.
     */
    public LogReportHolder holder;

    public MessageListLogDailyReportItemView(Context context) {
        super(context);
    }

    @Override
    public int getPrimaryLayoutId() {
        return MessageListBaseItemView.ResourceIds.app_message_frame;
    }

    @Override
    public int getSecondaryLayoutId() {
        return ResourceIds6.message_list_log_daily_report;
    }

    @Override
    public int getType() {
        return 65;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == MessageListBaseItemView.ResourceIds.message_content) {
            Logger7.debug("MessageListLogDailyReportItemView", "onClick starttime, endtime=", this.holder.startTime,
                    this.holder.endTime);
            // A start time of 0 marks a message with no readable summary, so nothing opens.
            if (this.holder != null && this.holder.startTime > 0L) {
                StatisticsUtil.report(78502885,
                        "log_notice_receive_click",
                        1);
                // The stored start and end times are passed on unchanged.
                JournalLinkChecker.get().startLogListActivity(this.holder.startTime, this.holder.endTime);
            }
        } else if (id == MessageListBaseItemView.ResourceIds.app_header) {
            // A tap on the header opens a menu screen for this application conversation. The
            // view's context is cast to an Activity so the result returns to it.
            CommonAppConvMenuActivity.startForResultForBusiness((Activity) v.getContext(), 10041L, 100);
        }
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        if (this.holder == null) {
            this.holder = new LogReportHolder();
            this.holder.titleView = findViewById(ViewIds4.log_report_title);
            this.holder.descView = findViewById(ViewIds4.log_report_desc);
            // Auto-linking and click handling are turned off on the description, so it consumes no
            // taps itself.
            this.holder.descView.setAutoLinkMask(0);
            this.holder.descView.setClickable(false);
            // Listeners are attached once, together with the holder, rather than on every bind.
            this.getContentView().setOnClickListener(this);
            this.getContentView().setOnLongClickListener(this);
        }

        // Reset before parsing, so a recycled row cannot carry the previous message's range into
        // onClick.
        this.holder.startTime = 0L;
        this.holder.endTime = 0L;
        WwJournal.JournalSumNotifyContent content = null;

        try {
            // Any entity that is not a journal summary fails the cast and is treated as absent.
            content = (WwJournal.JournalSumNotifyContent) messageItem.getMessageEntity();
        } catch (Exception e0) {
            content = null;
        }

        if (content != null) {
            this.holder.startTime = content.starttime;
            this.holder.endTime = content.endtime;
            this.holder.titleView.setText(content.title);
            this.holder.descView.setText(content.desc);
        }

    }

    /**
     * Holds the row's two text views and the time range of the notice bound last.
     */
    public static class LogReportHolder {
        public TextView titleView;
        public TextView descView;
        public long startTime = 0L;
        public long endTime = 0L;
    }
}
