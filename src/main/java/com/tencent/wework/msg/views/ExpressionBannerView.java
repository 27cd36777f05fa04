/*
 * A banner with one button; a tap on the button calls the ExpressionBannerCallback given to
 * setCallback. The constructor runs onInit, inflateLayout, initViews and bindListeners in that
 * order, each overriding ExpressionPreviewFooterView. Because of that order, the button exists
 * before its click listener is attached.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import unnamed.ViewIds4;
import unnamed.ResourceIds6;

public class ExpressionBannerView extends ExpressionPreviewFooterView implements View.OnClickListener {

    public Button button;

    public ExpressionBannerCallback callback;

    public ExpressionBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit(context, attrs);
        inflateLayout(LayoutInflater.from(context));
        initViews();
        bindListeners();
    }

    @Override
    public void initViews() {
        button = (Button) findViewById(ViewIds4.expressionBannerButton);
    }

    @Override
    public View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.expressionBannerLayout, this);
    }

    @Override
    public void bindListeners() {
        button.setOnClickListener(this);
    }

    @Override
    public void onInit(Context context, AttributeSet attrs) {
    }

    /**
     * Only the banner button triggers the callback, and nothing happens until setCallback has
     * supplied one.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds4.expressionBannerButton) {
            if (null != callback) {
                callback.onBannerAction();
            }
        }
    }

    /**
     * Works only after construction, once initViews has found button.
     */
    public void setButtonText(String text) {
        button.setText(text);
    }

    public void setCallback(ExpressionBannerCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the owner to receive taps on the banner button.
     */
    public interface ExpressionBannerCallback {
        void onBannerAction();
    }
}
