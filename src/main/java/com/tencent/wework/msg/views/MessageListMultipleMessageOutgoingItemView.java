/*
 * Outgoing variant of the multiple-message list item: outgoing layout, zeroed picture-text mask
 * margins and clip type 3 on the highlight layout. Unlike the incoming variant it does not
 * override the content margins.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import com.tencent.wework.common.views.BaseRelativeLayout;

public class MessageListMultipleMessageOutgoingItemView extends MessageListMultipleMessageBaseItemView {
    public MessageListMultipleMessageOutgoingItemView(final Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.outgoingLayout;
    }

    @Override
    public void bindContentView(final MessageListPicTxtMessageContentView vi) {
        if (null != vi) {
            vi.getMaskLeftRightMargin().x = 0;
            vi.getMaskLeftRightMargin().y = 0;
        }
    }

    @Override
    public void bindHighlightLayout(final BaseRelativeLayout vi) {
        if (vi != null) {
            // Clip type 3, against 2 in the incoming variant; a null layout is ignored.
            vi.setClipType(3, true);
        }
    }

    @Override
    public int getType() {
        // Type code 101, one above the incoming variant's 100.
        return 101;
    }

}
