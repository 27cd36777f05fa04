/*
 * Quote variant whose readAttributes replaces the parent's, so it always uses the quote layout,
 * ignores the layout attribute, and never reads extraWidth, which stays 0 when onMeasure scales.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ResourceIds6;

public class MessageListDynamicExpressionQuoteContentView extends MessageListDynamicExpressionContentView {

    public MessageListDynamicExpressionQuoteContentView(Context context) {
        super(context);
    }

    public MessageListDynamicExpressionQuoteContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs) {
        layoutResId = ResourceIds6.dynamicExpressionQuoteContentLayout;
    }
}
