/*
 * Shows a small state badge beside a message item: a receipt tip, a new or unread count, a failed
 * marker or an entry icon, all drawn on one lazily found text view. A separate tip view can be
 * shown in its place through setTipVisible, which hides the badge. setStateTip, setFailedState and
 * setNewStateTip each hide the tip view in turn. Because the same text view serves every state,
 * each setter resets the text size, drawables, padding, minimum width and background it relies on.
 * The last setter called decides what the badge looks like.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ColorRes3;
import unnamed.DimenRes2;
import unnamed.DrawableRes2;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageListItemReceiptStateView extends RelativeLayout {
    public TextView stateTextView;
    public View tipView;

    public MessageListItemReceiptStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(LayoutInflater.from(context));
        initAttributes(context, attrs);
    }

    public View inflateLayout(LayoutInflater layoutInflater) {
        // The row keeps this minimum height even when the badge inside it is gone.
        setMinimumHeight(WwUtil.getDimensionPixelSize(DimenRes2.receiptStateMinHeight));
        return layoutInflater.inflate(ResourceIds6.messageListItemReceiptState, this);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
    }

    public void onViewsReady() {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        onViewsReady();
    }

    private TextView getStateView() {
        // Found on first use and cached, so the setters below work without depending on
        // onFinishInflate.
        if (this.stateTextView == null) {
            this.stateTextView = (TextView) findViewById(ViewIds4.receiptStateText);
        }
        return this.stateTextView;
    }

    public void setRightLayout() {
        ViewUtil.setMargins(getStateView(), WwUtil.dip2px(10.0f), -1, -1, -1);
    }

    public void setStateTip(CharSequence text, int leftIconResId, int rightIconResId) {
        // Nothing happens when the text is blank and neither icon id is positive, so such a call
        // leaves the previous state on screen.
        if (!StringUtils3.isBlankSequence(text) || leftIconResId > 0 || rightIconResId > 0) {
            // The body runs only when ViewUtil.setVisible returns true for the state view.
            if (ViewUtil.setVisible(getStateView())) {
                getStateView().setTextSize(11.0f);
                getStateView().setCompoundDrawablesWithIntrinsicBounds(leftIconResId, 0, rightIconResId, 0);
                getStateView().setBackgroundResource(DrawableRes2.stateTipBackground);
                // An icon-only badge gets no gap between drawable and text and no minimum width.
                if (TextUtils.isEmpty(text)) {
                    getStateView().setCompoundDrawablePadding(0);
                    getStateView().setMinWidth(WwUtil.dip2px(0.0f));
                } else {
                    getStateView().setCompoundDrawablePadding(WwUtil.dip2px(3.0f));
                    // The wider 50 dp minimum applies only when there is a left icon and the
                    // view's current text is longer than two characters. That text is read before
                    // the setText below replaces it. For example, a left icon over a current "123"
                    // gives 50 dp. Every other case gives 33 dp.
                    getStateView().setMinWidth(WwUtil.dip2px((leftIconResId <= 0 || StringUtils3.safeLength(getStateView().getText()) <= 2) ? 33.0f : 50.0f));
                }
                getStateView().setPadding(0, getStateView().getPaddingTop(), 0, getStateView().getPaddingBottom());
                getStateView().setText(text);
                ViewUtil.setGone(this.tipView);
            }
        }
    }

    public void setTipVisible(boolean visible) {
        // The tip view is looked up only the first time it is shown. A hide before that passes
        // null to applyVisibility.
        if (this.tipView == null && visible) {
            this.tipView = findViewById(ViewIds4.receiptTipView);
        }
        // 0 is View.VISIBLE and 8 is View.GONE. The state badge is hidden in both cases.
        ViewUtil.applyVisibility(this.tipView, visible ? 0 : 8);
        ViewUtil.setGone(getStateView());
    }

    public void setEntry(boolean isSec) {
        // With isSec false the badge is left untouched. Otherwise it becomes an icon-only badge at
        // least 26 dp wide.
        if (isSec && ViewUtil.setVisible(getStateView())) {
            getStateView().setText("");
            getStateView().setMinWidth(WwUtil.dip2px(26.0f));
            getStateView().setCompoundDrawablesWithIntrinsicBounds(0, 0, isSec ? DrawableRes2.entryIconOn : DrawableRes2.entryIconOff, 0);
        }
    }

    public void setFailedState(boolean isTipDetail) {
        // With isTipDetail false nothing changes. Otherwise the background is cleared and only the
        // failed icon is shown, with no text.
        if (isTipDetail && ViewUtil.setVisible(getStateView())) {
            getStateView().setBackgroundResource(0);
            getStateView().setPadding(0, getStateView().getPaddingTop(), 0, getStateView().getPaddingBottom());
            getStateView().setMinWidth(WwUtil.dip2px(26.0f));
            getStateView().setCompoundDrawablePadding(0);
            getStateView().setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.failedStateIcon, 0, 0, 0);
            getStateView().setText("");
            ViewUtil.setGone(this.tipView);
        }
    }

    public void setNewStateTip(Integer newMessageCount) {
        if (ViewUtil.setVisible(getStateView())) {
            getStateView().setTextSize(8.0f);
            getStateView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            getStateView().setCompoundDrawablePadding(0);
            getStateView().setMinWidth(0);
            // A null count shows the new-message icon as an image span on a single space, with its
            // own background and text colour.
            if (newMessageCount == null) {
                int currentColor = WwUtil.getColor(ColorRes3.newStateTipText);
                getStateView().setBackgroundResource(DrawableRes2.newStateTipBackground);
                getStateView().setTextColor(currentColor);
                getStateView().setPadding(0, getStateView().getPaddingTop(), 0, getStateView().getPaddingBottom());
                getStateView().setText(StringUtils3.withImageResource(DrawableRes2.newStateTipIcon, " "));
            } else if (newMessageCount.intValue() == 0) {
                getStateView().setBackgroundResource(DrawableRes2.unreadCountBackground);
                getStateView().setTextColor(WwUtil.getColor(ColorRes3.unreadCountText));
                getStateView().setPadding(0, getStateView().getPaddingTop(), 0, getStateView().getPaddingBottom());
                getStateView().setText("");
            } else {
                getStateView().setBackgroundResource(DrawableRes2.unreadCountBackground);
                getStateView().setTextColor(WwUtil.getColor(ColorRes3.unreadCountText));
                // Counts of three or more digits get 1.5 dp of side padding. For example, 100 is
                // padded while 99 is not.
                if (newMessageCount.intValue() > 99) {
                    int padding = WwUtil.dip2px(1.5f);
                    getStateView().setPadding(padding, getStateView().getPaddingTop(), padding, getStateView().getPaddingBottom());
                } else {
                    getStateView().setPadding(0, getStateView().getPaddingTop(), 0, getStateView().getPaddingBottom());
                }
                getStateView().setText(String.valueOf(newMessageCount));
            }
            ViewUtil.setGone(this.tipView);
        }
    }
}
