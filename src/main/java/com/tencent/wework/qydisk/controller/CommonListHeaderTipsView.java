/*
 * Header view that inflates a tips layout into itself and keeps references to its text view and
 * content container, which callers fill or extend.
 */
package com.tencent.wework.qydisk.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.LayoutRes3;
import unnamed.ResourceIds5;

public class CommonListHeaderTipsView extends RelativeLayout {
    public LinearLayout contentContainer;
    public TextView tipsTextView = null;

    public CommonListHeaderTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before bindViews, because findViewById only finds children that
        // already exist under this view.
        LayoutInflater.from(context).inflate(LayoutRes3.commonListHeaderTips, this);
        bindViews();
    }

    public CommonListHeaderTipsView(Context context) {
        this(context, null);
    }

    public final void bindViews() {
        ImageView imageView = (ImageView) findViewById(ResourceIds5.tipsIcon);
        // findViewById returns null when the inflated layout has no such id, and setText would
        // then throw NullPointerException.
        this.tipsTextView = (TextView) findViewById(ResourceIds5.tipsText);
        this.contentContainer = (LinearLayout) findViewById(ResourceIds5.tipsContent);
        RelativeLayout infoContainer = (RelativeLayout) findViewById(ResourceIds5.tipsLayout);
    }

    /**
     * Only changes the text; the icon and the rest of the layout keep what the inflated resource
     * defines.
     */
    public void setText(String text) {
        this.tipsTextView.setText(text);
    }
}
