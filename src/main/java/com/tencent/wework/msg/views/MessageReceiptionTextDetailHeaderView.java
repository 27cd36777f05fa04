/*
 * Shows a receipt-detail summary text that collapses to two lines and expands to full height when
 * tapped. setContent caches the message's summary in summaryText, and updateSummaryText pushes it
 * into summaryView, which initViews binds. onMeasure marks the text as overflowing once it
 * measures more than two lines, and updateExpandState then sets the line limit and the divider
 * from expanded and overflowing together.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.msg.model.MessageItem;

import unnamed.ViewIds;
import unnamed.ResourceIds;

public class MessageReceiptionTextDetailHeaderView extends MessageReceiptionDetailHeaderView implements View.OnClickListener {

    public TextView summaryView;
    /**
     * Cached summary so that refresh can reapply it after the view is rebuilt.
     */
    public CharSequence summaryText;

    /**
     * Starts false, so the text is first shown collapsed to two lines.
     */
    public boolean expanded;
    /**
     * Set to true in onMeasure when the text needs more than two lines; the divider is only shown
     * while this is true.
     */
    public boolean overflowing = false;

    public MessageReceiptionTextDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        super.initViews();
        summaryView = (TextView) findViewById(ViewIds.receiptSummaryText);
        summaryView.setOnClickListener(this);
        summaryView.setMaxLines(expanded ? Integer.MAX_VALUE : 2);
    }

    @Override
    public void refresh() {
        super.refresh();
        updateSummaryText();
    }

    public final void updateSummaryText() {
        // summaryView is null until initViews runs, so calls that come earlier do nothing.
        if (summaryView == null) {
            return;
        }
        summaryView.setText(summaryText);
    }

    public final void updateExpandState() {
        if (summaryView == null) {
            return;
        }
        summaryView.setMaxLines(expanded ? Integer.MAX_VALUE : 2);
        // The divider is visible only when the text overflows and is collapsed; in every other
        // state it stays INVISIBLE, so the layout keeps its space.
        if (overflowing) {
            dividerView.setVisibility(expanded ? View.INVISIBLE : View.VISIBLE);
        } else {
            dividerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getContentLayout() {
        return ResourceIds.messageReceiptionTextDetailHeader;
    }

    @Override
    public void onClick(View v) {
        setExpand(!expanded);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // More than two lines means the collapsed view hides text, so the ellipsis and divider are
        // turned on and a redraw is posted for 100 ms later.
        if (summaryView.getLineCount() > 2) {
            summaryView.setEllipsize(TextUtils.TruncateAt.END);
            overflowing = true;
            updateExpandState();
            postInvalidateDelayed(100);
        }
    }

    @Override
    public void setContent(MessageItem message) {
        if (null != message) {
            // A null message leaves the previous summary in place.
            summaryText = message.getReceiptDetailSummary();
            updateSummaryText();
        }
    }

    public void setExpand(boolean expand) {
        expanded = expand;
        updateExpandState();
    }
}
