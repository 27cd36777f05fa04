/*
 * Shows an approval-request card as a title and three optional text rows (value, detail and
 * extra), and records the title and link it displays. setData hides all three rows, stores the
 * caption text as subject, then chooses a branch: leave requests (applyType 1), expense requests
 * (2), and generic cards (isRealComm, or applyType from 101 to 9999999). Leave and expense cards
 * use the subject as their title. They show the detail lines the message carries when there are
 * any, and otherwise build rows from the type, amount, duration and dates. Generic cards take
 * their title, link and up to two detail lines from commMsg.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import unnamed.DateUtil2;
import unnamed.Logger7;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.StringJoiners;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.ViewIds4;

public class MessageListApplyCommContentItemView extends BaseRelativeLayout {
	private static final String TAG = "MessageListApplyCommContentItemView";
	public TextView titleView;
	public ConfigurableTextView valueView;
	public ConfigurableTextView detailView;
	public ConfigurableTextView extraView;
	public String subject;
	public String url;
	public String title;
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	public MessageListApplyCommContentItemView(Context context) {
		this(context, null);
	}

	public MessageListApplyCommContentItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CharSequence buildAmountText(WwRichmessage.ApplyMessage applyMessage) {
		// sum is in hundredths: 12345 gives 123.45. The label and this amount fill the format
		// string's two arguments in that order.
		String amount = String.format("%.2f", new Object[]{Double.valueOf(applyMessage.sum / 100.0D)});
		String label = WwUtil.getString(ResourceIds11.apply_expenses_sum_label);
		return String.format(WwUtil.getString(ResourceIds11.apply_expenses_sum_format), new Object[]{label, amount});
	}

	public CharSequence buildEndDateText(WwRichmessage.ApplyMessage applyMessage) {
		// endTime is in seconds and is multiplied by 1000 to get the milliseconds that Date needs;
		// the label and the formatted date fill the format's two arguments.
		String date = DateUtil2.formatDateWithPeriodUsing(new Date(applyMessage.endTime * 1000L), dateFormat);
		String label = WwUtil.getString(ResourceIds11.apply_leave_end_label);
		String format = WwUtil.getString(ResourceIds11.apply_leave_end_format);
		return new SpannableString(String.format(format, new Object[]{label, date}));
	}

	/**
	 * Uses the message's innerTypeName first. Only when that name is blank and innerType is 1 to 4
	 * does a built-in string replace it; for any other type the name is returned as it is.
	 */
	public CharSequence buildInnerTypeText(WwRichmessage.ApplyMessage applyMessage) {
		int type = applyMessage.innerType;
		String str = applyMessage.innerTypeName;
		int i = 0;
		switch (type) {
		case 1:
			i = ResourceIds11.apply_expenses_inner_type_1;
			break;
		case 2:
			i = ResourceIds11.apply_expenses_inner_type_2;
			break;
		case 3:
			i = ResourceIds11.apply_expenses_inner_type_3;
			break;
		case 4:
			i = ResourceIds11.apply_expenses_inner_type_4;
		}
		if ((i > 0) && (StringUtils3.isBlankString(str))) {
			str = WwUtil.getString(i);
		}
		return str;
	}

	/**
	 * Same steps as buildEndDateText, but with startTime and the start label and format.
	 */
	public CharSequence buildStartDateText(WwRichmessage.ApplyMessage applyMessage) {
		String date = DateUtil2.formatDateWithPeriodUsing(new Date(applyMessage.startTime * 1000L), dateFormat);
		String label = WwUtil.getString(ResourceIds11.apply_leave_start_label);
		String format = WwUtil.getString(ResourceIds11.apply_leave_start_format);
		return new SpannableString(String.format(format, new Object[]{label, date}));
	}

	/**
	 * Generic path: the title and link come from commMsg, not from the subject. A null commMsg is
	 * logged and returns, leaving the title view, title and url unchanged.
	 */
	private void setCommData(WwRichmessage.ApplyMessage applyMessage) {
		WwRichmessage.ApplyMessage.CommMessage commMessage = applyMessage.commMsg;
		if (commMessage == null) {
			Logger7.error(TAG, "setData", "commMessage null");
			return;
		}
		this.title = StringUtils3.bytesToString(commMessage.commTitle);
		this.url = commMessage.commLink;
		titleView.setText(title);
		List details = new ArrayList();
		byte[][] detailBytes = commMessage.commDetail;
		if (detailBytes != null) {
			for (byte[] b : detailBytes) {
				details.add(StringUtils3.bytesToString(b));
			}
		}
		// At most two detail lines are shown. One line goes to the detail row; two or more fill
		// detail and extra, and any further lines are dropped. With none, both rows stay hidden.
		switch (details.size()) {
		case 0:
			return;
		case 1:
			detailView.setVisibility(View.VISIBLE);
			detailView.setText((CharSequence) details.get(0));
			return;
		default:
			detailView.setVisibility(View.VISIBLE);
			detailView.setText((CharSequence) details.get(0));
			extraView.setVisibility(View.VISIBLE);
			extraView.setText((CharSequence) details.get(1));
			return;
		}
	}

	/**
	 * Expense card: when leaveExpensesDetail has entries, those lines are shown instead. Otherwise
	 * value shows the expense type, detail shows the amount on one line, and extra is hidden.
	 */
	private void setExpensesData(WwRichmessage.ApplyMessage applyMessage) {
		url = applyMessage.link;
		title = subject;
		titleView.setText(title);
		byte[][] detailBytes = applyMessage.leaveExpensesDetail;
		if ((detailBytes != null) && (detailBytes.length > 0)) {
			setMultiLineDetail(applyMessage);
		} else {
			valueView.setVisibility(View.VISIBLE);
			valueView.setText(buildInnerTypeText(applyMessage));
			detailView.setVisibility(View.VISIBLE);
			detailView.setMaxLines(1);
			detailView.setText(buildAmountText(applyMessage));
			extraView.setVisibility(View.GONE);
		}
	}

	/**
	 * Leave card: uses the same detail-line rule as expenses. Otherwise value shows the type and
	 * duration, detail shows the start date on one line, and extra shows the end date.
	 */
	private void setLeaveData(WwRichmessage.ApplyMessage applyMessage) {
		this.url = applyMessage.link;
		this.title = subject;
		this.titleView.setText(title);
		byte[][] detailBytes = applyMessage.leaveExpensesDetail;
		if ((detailBytes != null) && (detailBytes.length > 0)) {
			setMultiLineDetail(applyMessage);
		} else {
			this.valueView.setVisibility(View.VISIBLE);
			this.valueView.setText(buildDurationText(applyMessage));
			this.detailView.setVisibility(View.VISIBLE);
			this.detailView.setMaxLines(1);
			this.detailView.setText(buildStartDateText(applyMessage));
			this.extraView.setVisibility(View.VISIBLE);
			this.extraView.setText(buildEndDateText(applyMessage));
		}
	}

	public String getTitle() {
		return this.title;
	}

	public String getUrl() {
		return this.url;
	}

	@Override
	public void initViews() {
		this.titleView = ((TextView) findViewById(ViewIds4.title));
		this.valueView = ((ConfigurableTextView) findViewById(ViewIds4.value_text));
		this.detailView = ((ConfigurableTextView) findViewById(ViewIds4.detail_text));
		this.extraView = ((ConfigurableTextView) findViewById(ViewIds4.extra_text));
	}

	@Override
	public View createContentView(LayoutInflater inflater) {
		return inflater.inflate(ResourceIds6.message_list_apply_comm_content_item, this);
	}

	public CharSequence buildDurationText(WwRichmessage.ApplyMessage applyMessage) {
		// duration is divided by 24 and shown with one decimal, so 36 becomes 1.5.
		float duration = applyMessage.duration / 24.0F;
		String format = WwUtil.getString(ResourceIds11.apply_leave_duration_format);
		int type = applyMessage.innerType;
		String typeName = applyMessage.innerTypeName;
		int i = 0;
		switch (type) {
		case 1:
			i = ResourceIds11.apply_leave_inner_type_1;
			break;
		case 2:
			i = ResourceIds11.apply_leave_inner_type_2;
			break;
		case 3:
			i = ResourceIds11.apply_leave_inner_type_3;
		}

		// As in buildInnerTypeText, a non-blank typeName is kept; the built-in names cover only
		// types 1 to 3.
		if ((i > 0) && (StringUtils3.isBlankString(typeName))) {
			typeName = WwUtil.getString(i);
		}
		return new SpannableString(String.format(format, new Object[]{typeName, String.format("%.1f", new Object[] { Float.valueOf(duration) })}));
	}

	/**
	 * Both callers check that leaveExpensesDetail is non-null and has at least one entry before
	 * calling. The first entry goes to the value row, any later entries go to the detail row
	 * joined with newlines, and extra is hidden.
	 */
	public final void setMultiLineDetail(WwRichmessage.ApplyMessage applyMessage) {
		String first = StringUtil.fromBytes(applyMessage.leaveExpensesDetail[0]);
		valueView.setVisibility(View.VISIBLE);
		valueView.setText(first);
		if (applyMessage.leaveExpensesDetail.length > 1) {
			detailView.setVisibility(View.VISIBLE);
			detailView.setMaxLines(applyMessage.leaveExpensesDetail.length);
			TextView tv = this.detailView;
			StringJoiners.JoinerBuilder<byte[]> joinerBuilder = new StringJoiners.JoinerBuilder<>();
			joinerBuilder.setDelimiter("\n");
			joinerBuilder.skipNulls();
			joinerBuilder.setFormatter(new StringJoiners.JoinerItemFormatter<byte[]>() {
				@Override
				public String toString(byte[] bytes) {
					return StringUtil.fromBytes(bytes);
				}
			});
			byte[][] detailBytes = applyMessage.leaveExpensesDetail;
			// copyOfRange from index 1 drops the first entry, which the value row already shows;
			// three entries therefore give two detail lines.
			tv.setText(joinerBuilder.join(Arrays.copyOfRange(detailBytes, 1, detailBytes.length)));
		}
		extraView.setVisibility(View.GONE);
	}

	/**
	 * A null applyMessage is logged and returns before subject or any row visibility changes, so
	 * the previous content stays on screen.
	 */
	public void setData(CharSequence text, WwRichmessage.ApplyMessage applyMessage) {
		if (applyMessage == null) {
			Logger7.error(TAG, "setData", "applyMessage null");
			return;
		}
		subject = StringUtils3.toStringSafe(text);
		// The rows are hidden first so a reused view drops rows from an earlier message; each
		// branch then shows only the rows it fills.
		valueView.setVisibility(View.GONE);
		detailView.setVisibility(View.GONE);
		extraView.setVisibility(View.GONE);
		if (!applyMessage.isRealComm) {
			int applyType = applyMessage.applyType;
			if (applyType == 1) {
				setLeaveData(applyMessage);
			} else if (applyType == 2) {
				setExpensesData(applyMessage);
			} else if ((applyType > 100) && (applyType < 10000000)) {
				setCommData(applyMessage);
			}
		} else {
			setCommData(applyMessage);
		}
	}
}
