/*
 * Incoming variant of the multiple-message list item. It uses the incoming layout, moves the
 * content's left margin after the base adjustment, zeroes the picture-text mask margins and sets
 * clip type 2 on the highlight layout.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;

import unnamed.DimenRes;
import unnamed.ViewUtil;

public class MessageListMultipleMessageIncomingItemView extends MessageListMultipleMessageBaseItemView {
    public MessageListMultipleMessageIncomingItemView(final Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.incomingLayout;
    }

    @Override
    public void adjustContentMargins() {
        // The base margins are applied first, so the left margin set below takes the place of the
        // base value.
        super.adjustContentMargins();

        // Margins change only when the content view's layout params carry margins; otherwise the
        // base result stays.
        if (ViewUtil.hasMarginLayoutParams(getContentView())) {
            int left = WwUtil.getDimensionPixelSize(DimenRes.multipleMessageIncomingMargin);
            int v = -1;
            // Only the left side comes from a dimension resource; the other three sides all
            // receive the same value, v.
            ViewUtil.setMargins(getContentView(), left, v, v, v);
        }
    }

    @Override
    public void bindContentView(final MessageListPicTxtMessageContentView vi) {
        if (null != vi) {
            // A null content view is skipped; otherwise both x and y of the mask left-right margin
            // are set to 0.
            vi.getMaskLeftRightMargin().x = 0;
            vi.getMaskLeftRightMargin().y = 0;
        }
    }

    @Override
    public void bindHighlightLayout(final BaseRelativeLayout vi) {
        if (vi != null) {
            // Clip type 2 here, against 3 in the outgoing variant; a null layout is ignored.
            vi.setClipType(2, true);
        }
    }

    @Override
    public int getType() {
        // Type code 100, one below the outgoing variant's 101.
        return 100;
    }
}
