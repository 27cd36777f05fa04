/*
 * Shows a team-summary card for a JobSummaryLeaderMessageItem. Six text fields are each shown or
 * hidden by whether their text is blank, and a line chart of use counts appears only when there is
 * chart data. A tap on the info container opens the leader page for the message entity. Child
 * views are found lazily through private getters and cached in the public fields. Any exception
 * during binding or charting is swallowed.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.android.support.view.LineChartView;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.JobSummaryLeaderMessageItem;
import com.tencent.wework.msg.model.MessageItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ViewIdHolder;
import unnamed.WebNavigator;

/**
 * Row type 141; multi-select is turned off for this card.
 */
public class MessageListSummaryTeamInternalCardView extends MessageListBaseItemView {
    /**
     * These view fields stay null until their getter first finds the view, then hold that cached
     * view.
     */
    public TextView titleView6 = null;
    public TextView teamNameInfoView = null;
    public TextView detailInfO2View = null;
    public TextView subDetailInfo3View = null;
    public TextView subDetailInfo4View = null;
    public LineChartView lineChartView = null;
    public TextView actionView = null;
    public View infoContainer = null;

    public MessageListSummaryTeamInternalCardView(Context context) {
        super(context);
    }

    public MessageListSummaryTeamInternalCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canMultiSelect() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.summaryTeamInternalCardContent;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds6.summaryTeamInternalCardItem;
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void bindData(ConversationItem conversationItem,
                         final MessageItem messageItem) {
        try {
            // The parent binds first; a null item or one of another type stops here with only the
            // parent's binding applied.
            super.bindData(conversationItem, messageItem);
            if (messageItem == null)
                return;
            if (!(messageItem instanceof JobSummaryLeaderMessageItem))
                return;
            JobSummaryLeaderMessageItem item = (JobSummaryLeaderMessageItem) messageItem;
            // Each blank or missing text hides its view, so a card with only a title shows just
            // that line.
            setTextOrHide(item.getmTitle(), getmTitleView());
            setTextOrHide(item.getmInfo1(), getmTeamNameInfo1());
            setTextOrHide(item.getmInfo2(), getmDetailInfo2());
            setTextOrHide(item.getmInfo3(), getmSubDetailInfo3());
            setTextOrHide(item.getmInfo4(), getmSubDetailInfo4());
            setTextOrHide(item.getmAction(), getmAction());
            List<WwRichmessage.JobSummarySuperAdminUseInfo> chartData = item.getChartData();
            // The chart is shown only when there is at least one point; a null or empty list hides
            // it.
            if (chartData != null && chartData.size() > 0) {
                getmLineChat().setVisibility(View.VISIBLE);
                setChartData(chartData, getmLineChat());
            } else {
                getmLineChat().setVisibility(View.GONE);
            }
            if (getmAction().getVisibility() == View.VISIBLE) {
                getmAction().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            // The handler reads getMessageItem at click time, not the messageItem passed to this
            // bind.
            getInfoContainer().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebNavigator.getInstance().startLeaderPage(((JobSummaryLeaderMessageItem) getMessageItem()).getMessageEntity());
                }
            });

        } catch (Throwable e) {
        }
    }


    public final void setChartData(List<WwRichmessage.JobSummarySuperAdminUseInfo> chartData, LineChartView lineChatView) {
        if (chartData == null) {
            return;
        }
        try {
            // Because minValue starts at 0 it stays 0 unless some count is negative; maxValue
            // starts at 0 as well.
            int maxValue = 0;
            int minValue = 0;
            List<LineChartView.ChartPoint> data = new ArrayList<LineChartView.ChartPoint>();
            for (WwRichmessage.JobSummarySuperAdminUseInfo useInfo : chartData) {
                maxValue = Math.max(useInfo.usecnt, maxValue);
                minValue = Math.min(useInfo.usecnt, minValue);
                // One chart point is added per entry, in list order, using that entry's usecnt.
                data.add(new LineChartView.ChartPoint(useInfo.usecnt));
            }

            LineChartView.ChartOptions chartOptions = new LineChartView.ChartOptions();
            float mWidth = WwUtil.dip2px(2.0F);
            chartOptions.lineWidth = mWidth;
            chartOptions.lineColor = 0xFF5292E1;
            // The top of the axis is the maximum plus half the range, using integer division.
            // Counts 10, 4 and 6 give 10 + (10 - 0) / 2 = 15; a maximum of 7 gives 7 + 3 = 10,
            // leaving headroom above the highest point.
            chartOptions.maxValue = maxValue + ((maxValue - minValue) / 2);
            // The axis always starts at zero, whatever minValue came out as.
            chartOptions.minValue = 0.0F;
            chartOptions.points = data;
            chartOptions.dotColor = 0xFF5292E1;
            // The dot radius is half the line width: a 2 dp line gives 1 dp dots.
            chartOptions.dotRadius = mWidth / 2.0F;
            chartOptions.gradientStartColor = 0xFFDFEEFF;
            chartOptions.gradientEndColor = 0xFFFAFCFF;
            lineChatView.setData(chartOptions);
        } catch (Throwable e) {
        }
    }

    /**
     * A null view is ignored; blank text hides the view, and any other text shows it and sets it.
     */
    public final void setTextOrHide(String text, TextView toSet) {
        if (toSet == null)
            return;
        if (StringUtils3.isBlankString(text)) {
            toSet.setVisibility(View.GONE);
        } else {
            toSet.setVisibility(View.VISIBLE);
            toSet.setText(text);
        }
    }

    @Override
    public int getType() {
        return 141;
    }

    /**
     * Each getter finds its view once by ID and returns the cached field after that; it returns
     * null if the layout lacks the ID.
     */
    private View getInfoContainer() {
        if (infoContainer == null)
            infoContainer = findViewById(ViewIdHolder.newsInfoContainer);
        return infoContainer;
    }

    private TextView getmAction() {
        if (actionView == null)
            actionView = (TextView) findViewById(ViewIdHolder.actionTv);
        return actionView;
    }

    private TextView getmDetailInfo2() {
        if (detailInfO2View == null)
            detailInfO2View = (TextView) findViewById(ViewIdHolder.detailInfo2Tv);
        return detailInfO2View;
    }

    private LineChartView getmLineChat() {
        if (lineChartView == null)
            lineChartView = (LineChartView) findViewById(ViewIdHolder.linechart);
        return lineChartView;
    }

    private TextView getmSubDetailInfo3() {
        if (subDetailInfo3View == null)
            subDetailInfo3View = (TextView) findViewById(ViewIdHolder.detailInfo3Tv);
        return subDetailInfo3View;
    }

    private TextView getmSubDetailInfo4() {
        if (subDetailInfo4View == null)
            subDetailInfo4View = (TextView) findViewById(ViewIdHolder.detailInfo4Tv);
        return subDetailInfo4View;
    }

    private TextView getmTeamNameInfo1() {
        if (teamNameInfoView == null)
            teamNameInfoView = (TextView) findViewById(ViewIdHolder.teamNameInfoTv);
        return teamNameInfoView;
    }

    private TextView getmTitleView() {
        if (titleView6 == null)
            titleView6 = (TextView) findViewById(ViewIdHolder.title);
        return titleView6;
    }
}
