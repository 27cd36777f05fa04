/*
 * Builds a horizontal, vertically centred row from a layout that holds a check box and a text
 * label. The check box ignores taps, so its state changes only when the owner calls toggle or
 * setChecked, for example from a click on the whole row.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class SimpleCheckItemView extends LinearLayout {
    public CheckBox checkBox;
    public TextView textView;

    public SimpleCheckItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimpleCheckItemView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(final Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The layout is inflated into this view, so bindViews can find both children right after.
        LayoutInflater.from(context).inflate(ResourceIds6.simpleCheckItemLayout, this);
        bindViews();
        // Taps on the row go to the row itself, not the box, and the owner sets the state from
        // there.
        checkBox.setClickable(false);
    }

    public final void bindViews() {
        checkBox = (CheckBox) findViewById(ViewIds4.checkBoxId);
        textView = (TextView) findViewById(ViewIds4.textId);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void toggle() {
        // Flips the current state, so two calls leave it as it was.
        checkBox.setChecked(!checkBox.isChecked());
    }

    public void setChecked(boolean checkStatus) {
        checkBox.setChecked(checkStatus);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
