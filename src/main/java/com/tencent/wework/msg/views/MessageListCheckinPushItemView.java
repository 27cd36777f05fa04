/*
 * Shows a check-in push notice as a title and a content text, and opens an attendance screen when
 * tapped. bindData fills both texts from the message and makes the whole content view handle taps
 * and long presses. onClick picks its target from a conversation flag. With the flag set, it
 * reports a statistic and starts the attendance activity built from a parameter object. Otherwise
 * it opens the enterprise app-info page for a fixed app id.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.enterprise.attendance.api.IAttendance;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.AttendanceActivity2Param;
import unnamed.AttendanceManager;
import unnamed.ConversationFlagsHelper;
import unnamed.EnterpriseProvider;
import com.tencent.wework.msg.views.ResourceIds;
import unnamed.ViewIds;

public class MessageListCheckinPushItemView extends MessageListBaseItemView implements View.OnClickListener {

    public TextView titleTextView;
    public TextView contentTextView;

    public MessageListCheckinPushItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageListCheckinPushItemView(Context context) {
        super(context);
    }

    @Override
    public int getContentId() {
        return MessageListBaseItemView.ContentIds.n;
    }

    @Override
    public int getLayoutRes() {
        return ResourceIds.g2;
    }

    @Override
    public void bindData(ConversationItem conv, MessageItem msg) {
        super.bindData(conv, msg);
        // The views are looked up again on every bind rather than cached.
        titleTextView = (TextView) findViewById(ViewIds.ok);
        contentTextView = (TextView) findViewById(ViewIds.e2);
        // Turning off auto-linking and clickability on the content text keeps the text view from
        // consuming taps, so they reach the content view's listener.
        contentTextView.setAutoLinkMask(0);
        contentTextView.setClickable(false);
        getContentView().setOnClickListener(this);
        getContentView().setOnLongClickListener(this);
        titleTextView.setText(msg.getTitle());
        contentTextView.setText(msg.getContent());
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first, then the navigation below.
        super.onClick(v);
        if (ConversationFlagsHelper.isShouldShowOpenApp()) {
            StatisticsUtil.report(78502610,"enter_card",1);

            AttendanceActivity2Param param = new AttendanceActivity2Param();
            // Marks the attendance screen as opened from a message in a chat. Type 2 is passed as
            // given.
            param.type = 2;
            param.fromMessage = true;
            param.fromChat = true;

            IAttendance attendanceManager = AttendanceManager.getInstance();
            Intent intent = attendanceManager.obtainIntent_AttendanceActivity2(getContext(), param);
            getContext().startActivity(intent);
        } else {
            EnterpriseProvider.getInstance().open_EnterpriseAppInfoActivity(WwUtil.appContext, EnterpriseProvider.getInstance().obtainAppItemData_EnterpriseAppInfoActivity(10011L));
        }
    }

    @Override
    public int getType() {
        return 23;
    }
}
