/*
 * A compound input row with a title above a clearable edit field, where the title is shown only
 * while the field holds text. The constructor inflates the layout, finds the child views and
 * attaches the text watcher in initViews, then reads the title, hint and clear-button flag from
 * XML attributes; applyAttributes writes into the views that initViews found, so that order must
 * hold.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.LayoutRes10;
import unnamed.ResourceIds20;
import unnamed.StyleableIds2;

public class CommonInputView extends RelativeLayout {

    public ConfigurableTextView titleView;
    public ClearableEditText editText;
    public View clearButton;

    public CommonInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes10.common_input_view, this, true);
        initViews();
        applyAttributes(context, attrs);
    }

    /**
     * Static accessor that the anonymous watcher uses to reach titleView of the enclosing view.
     */
    public static ConfigurableTextView getTitleView(CommonInputView view) {
        return view.titleView;
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds2.CommonInputView);
        if (ta != null) {
            String title = ta.getString(StyleableIds2.CommonInputView_civTitle);
            String hint = ta.getString(StyleableIds2.CommonInputView_civHint);
            // The clear button is shown by default; only an explicit false hides it, and nothing
            // here shows it again.
            boolean showClearButton = ta.getBoolean(StyleableIds2.CommonInputView_civShowClearButton, true);

            // A missing or empty title or hint leaves the layout's own text in place.
            if (title != null && title.length() > 0) {
                titleView.setText(title);
            }

            if (hint != null && hint.length() > 0) {
                editText.setHint(hint);
            }

            if (!showClearButton) {
                clearButton.setVisibility(GONE);
            }

            ta.recycle();
        }
    }

    public TextWatcher textWatcher;

    public void initViews() {
        titleView = (ConfigurableTextView) findViewById(ResourceIds20.civ_title);
        editText = (ClearableEditText) findViewById(ResourceIds20.civ_edit_input);
        clearButton = findViewById(ResourceIds20.civ_layout_clear_button);

        // After each edit the title becomes visible once the text is non-empty and goes GONE when
        // the text is cleared; for example, deleting the last character hides it. Until the first
        // edit, the title keeps the visibility set by the layout.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    getTitleView(CommonInputView.this).setVisibility(VISIBLE);
                } else {
                    getTitleView(CommonInputView.this).setVisibility(GONE);
                }
            }
        };

        editText.addTextChangedListener(textWatcher);
    }

    public void setEditSize(float size) {
        editText.setTextSize(size);
    }

    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }
}
