/*
 * A list-row checkbox that keeps its checked state in its own field and pushes it to an inner
 * CheckBox. The constructor reads XML attributes before inflating, so the button drawable and the
 * hide-when-unchecked flag are set before onFinishInflate finds the CheckBox and applies them.
 * When visibleWhenUnchecked is false, the box is hidden whenever it is unchecked.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import unnamed.DrawableRes13;
import unnamed.LayoutRes10;
import unnamed.ResourceIds20;
import unnamed.StyleableIds2;
import unnamed.ViewUtil;

public class CommonListCheckBox extends RelativeLayout {

    /**
     * Source of truth for isChecked; the inner CheckBox only mirrors it.
     */
    public boolean checked = false;

    public CheckBox checkBox = null;

    /**
     * Replaced by the buttonDrawable attribute when one is present; a value of zero or less skips
     * setButtonDrawable.
     */
    public int buttonDrawableRes = DrawableRes13.common_list_check_box_button;

    public boolean visibleWhenUnchecked = true;

    public CommonListCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
        inflateLayout(LayoutInflater.from(context));
    }

    public void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds2.CommonListCheckBox);
            // Only attributes actually set in XML are visited, so the remaining fields keep their
            // defaults.
            for (int i = 0; i < ta.getIndexCount(); ++i) {
                int id = ta.getIndex(i);
                if (id == StyleableIds2.CommonListCheckBox_buttonDrawable) {
                    buttonDrawableRes = ta.getResourceId(id, buttonDrawableRes);
                } else if (id == StyleableIds2.CommonListCheckBox_visibleWhenUnchecked) {
                    visibleWhenUnchecked = ta.getBoolean(id, visibleWhenUnchecked);
                }
            }
            ta.recycle();
        }
    }

    public View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(LayoutRes10.common_list_check_box, this);
    }

    public void initViews() {
        checkBox = findViewById(ResourceIds20.check_box);
    }

    public void refreshCheckBox() {
        if (buttonDrawableRes > 0) {
            checkBox.setButtonDrawable(buttonDrawableRes);
        }
        updateCheckState();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        updateCheckState();
    }

    public final void updateCheckState() {
        // setChecked can be called before the CheckBox is found; the value is kept in the field
        // and applied later by refreshCheckBox.
        if (checkBox == null) {
            return ;
        }
        // Shown first so a box hidden earlier comes back once it is checked or hiding is off; for
        // example, with visibleWhenUnchecked false, setChecked(true) shows it and
        // setChecked(false) hides it again.
        ViewUtil.setVisible(checkBox);
        if (visibleWhenUnchecked || checked) {
            checkBox.setChecked(checked);
        }else {
            ViewUtil.setGone(checkBox);
        }
    }

    @Override
    public void onFinishInflate() {
        // The CheckBox is looked up only here, so the drawable and checked state take effect once
        // this view has finished inflating from XML.
        super.onFinishInflate();
        initViews();
        refreshCheckBox();
    }
}
