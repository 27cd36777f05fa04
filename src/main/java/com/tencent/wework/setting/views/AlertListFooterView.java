/*
 * Inflates a footer layout holding one text view and offers a setter for its text. The view wraps
 * its content and carries list-view layout params so it can be attached to a list. Every
 * constructor ends in init, which inflates the layout, looks up the text view, and then runs
 * attribute and listener hooks that have empty bodies here.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.IdRes5;
import unnamed.LayoutRes6;

public class AlertListFooterView extends LinearLayout {
    public Context context = null;
    public TextView footerTextView = null;

    public AlertListFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    /**
     * Order matters: findViews must follow inflation, or footerTextView stays null and
     * setFooterText fails.
     */
    public final void init(Context context) {
        this.context = context;

        inflateLayout(LayoutInflater.from(context));
        findViews();
        setupAttributes(this.context, null);
        setupListeners();
    }

    public AlertListFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlertListFooterView(Context context) {
        this(context, null);
    }

    public View inflateLayout(LayoutInflater inflater) {
        inflater.inflate(LayoutRes6.alert_list_footer, this);
        // The layout is inflated into this view, and AbsListView params are set so the view can be
        // added to a list. The method returns null, not the inflated view.
        this.setLayoutParams(new AbsListView.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return null;
    }

    public void findViews() {
        footerTextView = (TextView) findViewById(IdRes5.footer_text);
    }

    /**
     * This relies on init having run, which every constructor guarantees.
     */
    public void setFooterText(CharSequence text) {
        footerTextView.setText(text);
    }

    public void setupAttributes(Context context, AttributeSet attrs) {
    }

    public void setupListeners() {
    }
}
