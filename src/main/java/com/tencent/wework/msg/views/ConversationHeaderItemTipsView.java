/*
 * Builds a fixed-height header row for an AbsListView, with an optional left icon, a tip message
 * and an optional right icon. Each constructor stores the context and then calls initViews, which
 * inflates the layout, sets MATCH_PARENT width with the header_item_tips_height dimension and
 * caches the three children. The setters then show or hide those children, hiding one when given
 * null.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.DimenRes2;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class ConversationHeaderItemTipsView extends RelativeLayout {
    public ImageView leftIcon = null;
    public ImageView rightIcon = null;
    public TextView tipTextView = null;

    /**
     * Set by the constructor before initViews runs, because initViews inflates with this field
     * rather than getContext().
     */
    public Context context = null;

    /**
     * Calling this again would inflate a second copy of the layout into this view.
     */
    public void initViews() {
        inflate(context, ResourceIds6.conversation_header_item_tips_view, this);

        // AbsListView.LayoutParams is the type a list view expects for its header and item views.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                WwUtil.getDimensionPixelSize(DimenRes2.header_item_tips_height)));

        leftIcon = (ImageView) findViewById(ViewIds4.tips_left_icon);
        rightIcon = (ImageView) findViewById(ViewIds4.tips_right_icon);
        tipTextView = (TextView) findViewById(ViewIds4.tips_text);
    }

    public void setLeftIcon(Drawable iconRes) {
        if (null == iconRes) {
            leftIcon.setVisibility(View.GONE);
        } else {
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageDrawable(iconRes);
        }
    }

    public void setRightIco(Drawable iconRes) {
        if (null == iconRes) {
            rightIcon.setVisibility(View.GONE);
        } else {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageDrawable(iconRes);
        }
    }

    /**
     * Only null hides the text; an empty string keeps the view visible with no text.
     */
    public void setTipMsg(String msg) {
        if (null == msg) {
            tipTextView.setVisibility(View.GONE);
        } else {
            tipTextView.setText(msg);
            tipTextView.setVisibility(View.VISIBLE);
        }
    }

    public ConversationHeaderItemTipsView(Context context) {
        this(context, null);
    }

    public ConversationHeaderItemTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ConversationHeaderItemTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        initViews();
    }
}
