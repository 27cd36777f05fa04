/*
 * Header row for name card search that inflates its layout into itself and keeps the title text
 * view that setText writes to. Every constructor calls initView, so titleView is set before
 * setText can run.
 */
package com.tencent.wework.namecard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.Ids;
import unnamed.Layouts;

public class NameCardSearchHeaderItemView extends FrameLayout {
    public ConfigurableTextView titleView = null;

    public NameCardSearchHeaderItemView(Context context) {
        super(context);
        initView(context);
    }

    public NameCardSearchHeaderItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public NameCardSearchHeaderItemView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context);
    }

    /**
     * Inflating with this view as the root attaches the layout's views as its children, which is
     * why findViewById on this view finds the title.
     */
    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(Layouts.nameCardSearchHeaderItem, this);

        titleView = (ConfigurableTextView)findViewById(Ids.searchHeaderText);
    }

    public void setText(String text) {
        titleView.setText(text);
    }
}
