/*
 * Top bar in the message list with a main text that can show links and a right-hand text, each
 * able to carry a drawable. initViews finds both texts and sets the auto-link mask and link
 * colours on the main text once. Every setter afterwards writes straight to one of those two
 * views, so they need initViews to have run first.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;

import unnamed.ColorIds;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.MessageIntentSpanListener;
import unnamed.UiConstants2;
import unnamed.ScaledTextHelper;

public class MessageListTopTipBarView extends BaseRelativeLayout {
    public MessageItemTextView textView;
    public TextView rightTextView;

    public MessageListTopTipBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        super.initViews();

        this.textView = (MessageItemTextView) findViewById(IdRes2.top_tip_text);
        this.rightTextView = (TextView) findViewById(IdRes2.top_tip_right_text);

        this.textView.setAutoLinkMaskCompat(256);
        // Link colours are set once here, so every text set later is shown with them.
        this.textView.setLinkColor(WwUtil.getColor(ColorIds.top_tip_link), UiConstants2.colorHighlight);
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(LayoutIds5.message_list_top_tip_layout, this);
    }

    /**
     * Drawable form for the main text, passed with place to ScaledTextHelper; the resource forms
     * below take a resource id instead.
     */
    public void setImage(Drawable d, int place) {
        ScaledTextHelper.setCompoundDrawableAt(textView, d, place, true);
    }

    public void setImage(int resId, int place) {
        ScaledTextHelper.setDrawableResKeepText(this.textView, resId,place);
    }

    /**
     * Same as setImage by resource, but on the right-hand text.
     */
    public void setRightImage(int resId, int place) {
        ScaledTextHelper.setDrawableResKeepText(this.rightTextView, resId,place);
    }

    public void setRightText(CharSequence text) {
        this.rightTextView.setText(text);
    }

    public void setRightTextColor(int color) {
        this.rightTextView.setTextColor(color);
    }

    public void setText(CharSequence text) {
        this.textView.setText(text);
    }

    public void setTextColor(int color) {
        this.textView.setTextColor(color);
    }

    /**
     * Passes the listener for intent spans in the main text straight to that view.
     */
    public void setTextOnMessageIntentSpanLisener(MessageIntentSpanListener listener) {
        this.textView.setOnMessageIntentSpanLisener(listener);
    }
}
