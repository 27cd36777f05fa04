/*
 * A system info row with content flag 256, type code 8 and its own link color; it passes taps on
 * the info content to onLinkClick with the inherited linkTarget.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ColorIds;

public class MessageListReceiptionItemView extends MessageListSystemInfoItemView {
    public MessageListReceiptionItemView(Context context) {
        this(context, null);
    }

    public MessageListReceiptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentFlags(256);
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public int getLinkForegroundColor() {
        return WwUtil.getColor(ColorIds.receipt_link);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int id = v.getId();
        // super.onClick runs first for every tap; only the info content id triggers the link.
        if (id == MessageListSystemInfoItemView.SystemInfoViewIds.info_content) {
            onLinkClick(linkTarget);
        }
    }

    @Override
    public void updateContent() {
        super.updateContent();
    }
}
