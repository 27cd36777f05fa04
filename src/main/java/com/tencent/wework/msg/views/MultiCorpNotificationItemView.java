/*
 * Notification row with a title, an unread badge, a list of text lines and two alternative divider
 * lines, all found once in the constructor. setItems rebuilds the list from scratch on each call.
 * The badge and divider each switch between two states, and the list can be hidden without losing
 * its lines.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.RedPoint;

import java.util.List;

import unnamed.ColorRes3;
import unnamed.DrawableRes2;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MultiCorpNotificationItemView extends BaseRelativeLayout {

    public Context mContext;
    public TextView mTitleView;
    public RedPoint mUnreadBadge;
    public LinearLayout mItemContainer;
    public View mDividerLineOff;
    public View mDividerLineOn;


    public MultiCorpNotificationItemView(Context context) {
        this(context, null);
    }

    public MultiCorpNotificationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        // Attaches the layout to this view so the lookups below find its children; every setter
        // relies on them.
        LayoutInflater.from(getContext()).inflate(
                ResourceIds6.multiCorpNotificationItemViewLayout,
                this, true);

        mTitleView = (TextView) this.findViewById(ViewIds4.multiCorpTitle);
        mUnreadBadge = (RedPoint) this.findViewById(ViewIds4.multiCorpRedPoint);
        mItemContainer = (LinearLayout) this.findViewById(ViewIds4.multiCorpItemContainer);
        mDividerLineOff = this.findViewById(ViewIds4.multiCorpDividerLineOff);
        mDividerLineOn = this.findViewById(ViewIds4.multiCorpDividerLineOn);
    }

    /**
     * Appends one line at 14 scaled pixels, capped at two lines with an ending ellipsis.
     */
    public final void addItemText(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextSize(14);
        tv.setMaxLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(WwUtil.getColor(ColorRes3.notificationItemTextColor));
        mItemContainer.addView(tv);
    }

    public void setItems(List<String> items, boolean showCollapserView) {
        // Clearing first makes each call replace the lines. A null or empty list leaves no lines,
        // and then no marker is added even when showCollapserView is true.
        mItemContainer.removeAllViews();

        if (items == null || items.isEmpty()) {
            return;
        }

        for (String text : items) {
            addItemText(text);
        }

        // For example, three items with true give four lines, the last reading "... ...".
        if (showCollapserView) {
            addItemText("... ...");
        }
    }

    public void setItemsVisible(boolean visible) {
        mItemContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Exactly one divider is visible at a time: true shows the on line, false the off line.
     */
    public void setDividerLine(boolean visible) {
        if (visible) {
            mDividerLineOn.setVisibility(VISIBLE);
            mDividerLineOff.setVisibility(GONE);
        } else {
            mDividerLineOn.setVisibility(GONE);
            mDividerLineOff.setVisibility(VISIBLE);
        }
    }

    public void setMainTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    /**
     * Zero hides the badge. Any other count, negative included, shows it, using the muted
     * background when dontNotice is true.
     */
    public void setUnreadCount(int count, boolean dontNotice) {
        if (count == 0) {
            ViewUtil.setGone(mUnreadBadge);
        } else {
            ViewUtil.setVisible(mUnreadBadge);
            mUnreadBadge.setUnreadNumber(count, dontNotice ? DrawableRes2.unreadBadgeMuted : DrawableRes2.unreadBadgeNormal, 0);
        }
    }
}
