/*
 * A bottom button widget: a layout holding a container view and a text view, where the text view
 * acts as the clickable button. bindView looks up both views; initView then reapplies any click
 * listener already stored. setButtonText and setButtonClickListener tolerate being called before
 * binding, but disable, enable, dismiss and show dereference the bound views and need bindView to
 * have run.
 */
package com.tencent.mm.plugin.appbrand.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.views.BaseLinearLayout;

import unnamed.Layouts;
import unnamed.ViewIds;

public class AppBrandBottomButtonView extends BaseLinearLayout {
    private View mContainer;

    private TextView mTextView;
    /**
     * Kept so a listener set before the text view is bound can be applied once it is.
     */
    private View.OnClickListener mClickListener;

    public AppBrandBottomButtonView(Context context) {
        this(context, null);
    }

    public AppBrandBottomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(Layouts.appbrand_bottom_button_view, this);
    }

    @Override
    public void initView() {
        super.initView();
        // Applies the stored listener, which may still be null if none was set.
        mTextView.setOnClickListener(mClickListener);
    }

    @Override
    public void bindView() {
        mContainer = findViewById(ViewIds.bottom_button_container);
        mTextView = (TextView)findViewById(ViewIds.bottom_button_text);
    }

    /**
     * 设置按钮状态是否可操作
     */
    public void disable() {
        // Only the text view is disabled, so clicks on it stop while the container keeps its
        // state.
        mTextView.setEnabled(false);
    }

    public void enable() {
        mTextView.setEnabled(true);
    }

    public void dismiss() {
        // Hides the whole container, not just the text.
        mContainer.setVisibility(View.GONE);
    }

    public void show() {
        mContainer.setVisibility(View.VISIBLE);
    }

    public void setButtonText(CharSequence text) {
        if (mTextView != null) {
            mTextView.setText(text);
        }
    }

    public void setButtonClickListener(View.OnClickListener onClickListener) {
        mClickListener = onClickListener;
        // Before binding only the field is updated; initView later applies it.
        if (mTextView != null) {
            mTextView.setOnClickListener(onClickListener);
        }
    }
}
