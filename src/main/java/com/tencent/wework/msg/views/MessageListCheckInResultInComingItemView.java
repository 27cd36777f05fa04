/*
 * Incoming variant of the check-in result card, with type 58. It uses the shared check-in layout
 * with the incoming content id and background, and asks the base class to let the content match
 * its parent.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.DrawableRes;
import com.tencent.wework.msg.views.ResourceIds;

public class MessageListCheckInResultInComingItemView extends MessageListCheckInResultBaseItemView{

    public MessageListCheckInResultInComingItemView(Context context) {
        super(context);
    }

    @Override
    public int getContentId() {
        return MessageListBaseItemView.ContentIds.n;
    }

    @Override
    public int getLayoutRes() {
        return ResourceIds.n2;
    }

    @Override
    public int getType() {
        return 58;
    }

    @Override
    public void applyClipType() {
        super.applyClipType();
        getContentView().setBackgroundResource(DrawableRes.p8);
    }
    /**
     * Only the incoming variant overrides this. The outgoing variant keeps the base class default.
     */
    @Override
    public boolean isContentMatchParent() {
        return true;
    }
}
