/*
 * Outgoing variant of the check-in result card, with type 59. It uses the same layout as the
 * incoming variant but with the outgoing content id and background.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.DrawableRes;
import com.tencent.wework.msg.views.ResourceIds;

public class MessageListCheckInResultOutgoingItemView extends MessageListCheckInResultBaseItemView{

    public MessageListCheckInResultOutgoingItemView(Context context) {
        super(context);
    }

    @Override
    public int getContentId() {
        return MessageListBaseItemView.ContentIds.o;
    }

    @Override
    public int getLayoutRes() {
        return ResourceIds.n2;
    }

    @Override
    public int getType() {
        return 59;
    }

    @Override
    public void applyClipType() {
        super.applyClipType();
        // Set after the base clip handling, so this background is applied last.
        getContentView().setBackgroundResource(DrawableRes.W8);
    }
}
