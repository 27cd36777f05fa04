/*
 * Item row of a reference content list. Its constructor runs initAttributes, inflates the item
 * layout into itself, finds the content TextView and then calls afterInflate, in that order, so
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

public class MessageListReferenceContentListItemView
        extends RelativeLayout {
    public TextView contentTextView = null;

    public MessageListReferenceContentListItemView(Context context) {
        super(context);
        initAttributes(context, null);
        inflateLayout(LayoutInflater.from(context));
        initTextView();
        afterInflate();
    }

    public void initAttributes(Context context, AttributeSet attrs) {
    }

    /**
     * Inflates with this view as root so the layout's children attach to it; the constructor
     * ignores the null return.
     */
    public View inflateLayout(LayoutInflater inflation) {
        inflation.inflate(LayoutIds.referenceContentListItem, this);
        return null;
    }

    public void initTextView() {
        contentTextView = (TextView) findViewById(ViewIds.contentTextViewId);
    }

    public void afterInflate() {
    }

    /**
     * Relies on initTextView having found the TextView during construction.
     */
    public void setContent(CharSequence content) {
        contentTextView.setText(content);
    }
}
