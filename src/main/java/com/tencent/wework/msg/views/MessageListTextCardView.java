/*
 * Vertical card layout with a title line, a description line and a detail line with a divider
 * above it, inflated from its content layout. bindView looks up the four child views; the setters
 * then show or hide each line by its content and pass the current measured width with the text.
 * When the children finish layout or the size changes, each text is refreshed at its new measured
 * width, and a size change also asks for another layout 100 ms later.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.ViewUtil;
import unnamed.ResourceIds11;
import unnamed.ThreadUtil;

public class MessageListTextCardView extends BaseLinearLayout {
    public ConfigurableTextView contentView;
    public ConfigurableTextView subContentView;
    public ConfigurableTextView detailView;
    public View detailDivider;

    public MessageListTextCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindView() {
        super.bindView();

        contentView = (ConfigurableTextView) ViewUtil.findViewByIdOrNull(this, ViewIds4.text_card_title);
        subContentView = (ConfigurableTextView) ViewUtil.findViewByIdOrNull(this, ViewIds4.text_card_description);
        detailView = (ConfigurableTextView) ViewUtil.findViewByIdOrNull(this, ViewIds4.text_card_detail);
        detailDivider = ViewUtil.findViewByIdOrNull(this, ViewIds4.text_card_detail_divider);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflating with this as the root attaches the children directly to this layout, which is
        // also the returned view.
        View view = inflater.inflate(ResourceIds6.message_listitem_new_text_card_content, this);
        setOrientation(LinearLayout.VERTICAL);
        return view;
    }

    @Override
    public void onChildrenLayoutFinished() {
        super.onChildrenLayoutFinished();

        // Text set before measuring was given the width known then; refreshing here lays each line
        // out again at its measured width.
        contentView.refreshText(contentView.getMeasuredWidth());
        subContentView.refreshText(subContentView.getMeasuredWidth());
        detailView.refreshText(detailView.getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        contentView.refreshText(contentView.getMeasuredWidth());
        subContentView.refreshText(subContentView.getMeasuredWidth());
        detailView.refreshText(detailView.getMeasuredWidth());

        // After 100 ms a new layout is requested so the texts refreshed above are measured again.
        ThreadUtil.postDelayed(() -> {
            requestLayout();
        }, 100);
    }

    public void setDetailColor(int col) {
        detailView.setTextColor(col);
    }

    /**
     * True centres the detail text at 16sp with no arrow; false centres it only vertically at 15sp
     * with the down arrow on its right.
     */
    public void setDetailMiddleBtnMode(boolean b) {
        detailView.setGravity(b ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        detailView.setCompoundDrawablesWithIntrinsicBounds(null, null, b ? null : WwUtil.getDrawable(DrawableRes2.uni_msgbubble_arrowdown), null);
        detailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, b ? 16 : 15);
    }

    public void setMessageListTextCardContent(CharSequence title, CharSequence description, CharSequence detail, String url, boolean hideBtn) {
        // A null or empty title hides the title line instead of showing a blank one; the
        // description below follows the same rule.
        if (title != null && title.length() > 0) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(title, contentView.getMeasuredWidth());
        } else {
            contentView.setVisibility(View.GONE);
        }

        if (description != null && description.length() > 0) {
            subContentView.setVisibility(View.VISIBLE);
            subContentView.setText(description, subContentView.getMeasuredWidth());
        } else {
            subContentView.setVisibility(View.GONE);
        }

        // Hiding the button hides the detail line and its divider and gives the description a 14dp
        // bottom margin in their place; showing them sets that margin back to 0.
        if (hideBtn) {
            ViewUtil.setMarginBottom(subContentView, WwUtil.dip2px(14));

            detailView.setVisibility(View.GONE);
            detailDivider.setVisibility(View.GONE);
        } else {
            ViewUtil.setMarginBottom(subContentView, 0);

            detailView.setVisibility(View.VISIBLE);
            detailDivider.setVisibility(View.VISIBLE);

            // An empty or null detail is replaced by the default detail string before it is shown.
            if (TextUtils.isEmpty(detail)) {
                detail = WwUtil.getString(ResourceIds11.text_card_detail_default);
            }

            detailView.setText(detail, detailView.getMeasuredWidth());
        }

    }
}
