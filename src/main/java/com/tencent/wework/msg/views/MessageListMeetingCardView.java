/*
 * Vertical card layout with title, detail and status text views, each rendered against its view's
 * measured width. initLayout inflates the children into this view, bindView looks them up, and
 * setMessageListMeetingCardContent sets the texts. Once the children are laid out, every text is
 * rendered again with the widths measured at that point.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageListMeetingCardView extends BaseLinearLayout {
    public ConfigurableTextView titleView = null;
    public ConfigurableTextView detailView = null;
    public ConfigurableTextView statusView = null;

    public MessageListMeetingCardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindView() {
        super.bindView();
        // findViewByIdOrNull leaves a field null when the layout lacks that id, yet the other
        // methods use these fields without checks.
        titleView = (ConfigurableTextView) ViewUtil.findViewByIdOrNull(this, ViewIds4.meeting_card_title);
        detailView = (ConfigurableTextView) ViewUtil.findViewByIdOrNull(this, ViewIds4.meeting_card_detail);
        statusView = (ConfigurableTextView) ViewUtil.findViewByIdOrNull(this, ViewIds4.meeting_card_status);
    }

    @Override
    public View initLayout(final LayoutInflater inflater) {
        // Inflated with this as the parent, so the returned view is this layout itself and the
        // children are attached to it.
        View root = inflater.inflate(ResourceIds6.message_list_meeting_card_view, this);
        setOrientation(LinearLayout.VERTICAL);
        return root;
    }

    @Override
    public void onChildrenLayoutFinished() {
        super.onChildrenLayoutFinished();
        // Measured widths are 0 before the first layout, so texts set at bind time are refreshed
        // here with the real widths.
        this.titleView.refreshText(this.titleView.getMeasuredWidth());
        this.detailView.refreshText(this.detailView.getMeasuredWidth());
        this.statusView.refreshText(this.statusView.getMeasuredWidth());
    }

    public void setMessageListMeetingCardContent(CharSequence title,CharSequence content,int meetingStatus) {
        titleView.setText(title, titleView.getMeasuredWidth());
        detailView.setText(content, detailView.getMeasuredWidth());
        // The status line shows a fixed string resource.
        statusView.setText(WwUtil.getString(ResourceIds11.meeting_card_status),statusView.getMeasuredWidth());
    }
}
