/*
 * Binds a job-summary admin message into a WeeklyUsageRateView and wires its two clickable areas.
 * bindData lets the base class bind first, then casts the content view, passes it the message
 * item, and installs click listeners that read the item kept in jobSummaryItem.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.views.WeeklyUsageRateView;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.JobSummarySuperAdminMessageItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.ResourceIds6;
import unnamed.WebNavigator;

public class MessageListWeeklyUsageRateView extends MessageListBaseItemView {
  public JobSummarySuperAdminMessageItem jobSummaryItem = null;

  public MessageListWeeklyUsageRateView(Context context) {
    super(context);
  }

  @Override
  public int getType() {
    return 140;
  }

  @Override
  public int getContentStubId() {
    return MessageListBaseItemView.ResourceIds.weeklyUsageRateId;
  }

  @Override
  public int getContentLayout() {
    return ResourceIds6.weeklyUsageRateLayout;
  }

  @Override
  public void bindData(ConversationItem conv, MessageItem item) {
    super.bindData(conv, item);
    // Only a JobSummarySuperAdminMessageItem is bound here; for any other item the field and
    // listeners keep whatever an earlier bind set.
    if (item != null && (item instanceof JobSummarySuperAdminMessageItem)) {
      this.jobSummaryItem = (JobSummarySuperAdminMessageItem) item;
      WeeklyUsageRateView weeklyView = (WeeklyUsageRateView) getContentView();
      weeklyView.setData(this.jobSummaryItem);
      weeklyView.getAction().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Only reads the entity; the action has no further handling
              WwRichmessage.JobSummarySuperAdminMsg entity = MessageListWeeklyUsageRateView.this.jobSummaryItem.getMessageEntity();
          }
      });
      // The listener reads jobSummaryItem when it is clicked, not when it is installed, so a later
      // bind of this view changes which entity the admin page receives.
      weeklyView.getInfoContainer().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              WebNavigator.get().startAdminPage(MessageListWeeklyUsageRateView.this.jobSummaryItem.getMessageEntity());
          }
      });
    }
  }

  public MessageListWeeklyUsageRateView(Context context, AttributeSet auttrs) {
    super(context, auttrs);
  }
}
