/*
 * A message list row for an attendance summary push. bindData fills a title and text from the
 * message's CheckinPushMessage entity and stores its day start time, and a click on the content
 * opens the attendance record screen for that day. The child views are looked up once per instance
 * and kept in a ViewHolder, whose presence also shows that the click listeners are set up.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.AttendanceManager;
import unnamed.AttendanceRecordParam;
import unnamed.DateUtil2;
import unnamed.Logger7;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ViewIds4;

public class MessageListAttendanceSummaryItemView extends MessageListBaseItemView {
	public ViewHolder holder = null;
	public int dayBeginTime = 0;

	public MessageListAttendanceSummaryItemView(Context context) {
		super(context);
	}

	@Override
	public int getContentId() {
		return MessageListBaseItemView.ResourceIds.message_content_layout;
	}

	@Override
	public int getLayoutResId() {
		return ResourceIds6.message_list_attendance_summary_item;
	}

	@Override
	public void bindData(ConversationItem conversationItem,
			MessageItem messageItem) {
		super.bindData(conversationItem, messageItem);
		// On the first bind only, the text view has auto-linking and its own clickability turned
		// off, and the content view sends its clicks and long clicks to this view.
		if (this.holder == null) {
			this.holder = new ViewHolder();
			this.holder.titleView = ((TextView) findViewById(ViewIds4.title));
			this.holder.contentView = ((TextView) findViewById(ViewIds4.content_text));
			this.holder.contentView.setAutoLinkMask(0);
			this.holder.contentView.setClickable(false);
			getContentView().setOnClickListener(this);
			getContentView().setOnLongClickListener(this);
		}
		
		WwRichmessage.CheckinPushMessage message = null;
		// A failed cast, or any other exception here, is swallowed and leaves message null. The
		// views and dayBeginTime then keep the values from any earlier bind.
		try {
			message = (WwRichmessage.CheckinPushMessage) messageItem.getMessageEntity();
		} catch (Exception e) {
		}

		if (message != null) {
			// dayBeginTime is in seconds; onClick multiplies it by 1000L to get milliseconds.
			this.dayBeginTime = (int) message.dayBeginTime;
			// new String(byte[]) decodes the bytes with the platform's default charset.
			this.holder.titleView.setText(new String(message.title));
			this.holder.contentView.setText(new String(message.text));
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view.getId() == MessageListBaseItemView.ResourceIds.message_content) {
			Logger7.debug("MessageListAttendanceSummaryItemView", "onClick day time", this.dayBeginTime);
			if (this.holder == null) {
				return;
			}
			// Zero, which is the value before any message is bound, or a negative value opens
			// nothing.
			if (this.dayBeginTime > 0) {
				AttendanceRecordParam param = new AttendanceRecordParam();
				Logger7.info("MessageListAttendanceSummaryItemView",
						"MessageListAttendanceSummaryItemView.onClick dayBeginTime: ",
						StringUtils3.formatDateTime(this.dayBeginTime * 1000L));
				// The returned array is read as year, month and day at indices 0, 1 and 2, and
				// these are copied into the request parameters.
				int[] ymd = DateUtil2.splitYearMonthDay(this.dayBeginTime * 1000L);
				param.year = ymd[0];
				param.month = ymd[1];
				param.day = ymd[2];
				Logger7.info("MessageListAttendanceSummaryItemView",
						"MessageListAttendanceSummaryItemView.onClick dayBeginTime: ", StringUtils3.formatDateTime(this.dayBeginTime * 1000L), "ymd", param.year,
							param.month, param.day);
				WwUtil.startActivity(AttendanceManager.getInstance().obtainIntent_AttendanceRecordActivity(getContext(), param));
			}
		}
	}

	@Override
	public int getType() {
		return 66;
	}

	public static class ViewHolder {
		public TextView titleView;
		public TextView contentView;
	}
}
