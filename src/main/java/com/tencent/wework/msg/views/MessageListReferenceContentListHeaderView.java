/*
 * Header row of a reference content list. Its constructor runs initAttributes, inflates the header
 * layout into itself, finds the title TextView and then calls afterInflate, in that order, so
 * subclasses can hook each step.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public class MessageListReferenceContentListHeaderView
        extends RelativeLayout {
    public TextView titleView = null;

    public MessageListReferenceContentListHeaderView(Context context) {
        super(context);
        initAttributes(context, null);
        inflateLayout(LayoutInflater.from(context));
        initTitleView();
        afterInflate();
    }

    public void initAttributes(Context context, AttributeSet attrs) {
    }

    /**
     * Inflates with this view as root so the layout's children attach to it; the constructor
     * ignores the null return.
     */
    public View inflateLayout(LayoutInflater inflation) {
        inflation.inflate(LayoutIds.referenceContentListHeader, this);
        return null;
    }

    public void initTitleView() {
        titleView = (TextView) findViewById(ViewIds.titleViewId);
    }

    public void afterInflate() {
    }

    /**
     * Relies on initTitleView having found the TextView during construction.
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
