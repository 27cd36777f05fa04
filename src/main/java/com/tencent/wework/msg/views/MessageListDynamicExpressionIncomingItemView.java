/*
 * Incoming variant of the dynamic expression item: it inflates the incoming item and content
 * layouts, reports type 30, and returns true from isIncomingMessage.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.ResourceIds6;
import unnamed.ViewUtil;

public class MessageListDynamicExpressionIncomingItemView extends MessageListDynamicExpressionBaseItemView {

    public MessageListDynamicExpressionIncomingItemView(Context context) {
        super(context);
    }

    @Override
    public View inflateLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(ResourceIds6.dynamicExpressionIncomingItemLayout, this);
    }

    @Override
    public MessageListDynamicExpressionContentView getContentView() {
        // The content view is found or inflated from the stub once and cached in contentView, so
        // later calls reuse it.
        if (contentView == null) {
            contentView = (MessageListDynamicExpressionContentView)
                    ViewUtil.findOrInflateWithLayout(this, ResourceIds.contentStubId, ResourceIds.contentId,
                            ResourceIds6.dynamicExpressionIncomingContentLayout);
        }
        return contentView;
    }

    @Override
    public int getType() {
        // Differs from the outgoing variant's 31.
        return 30;
    }

    @Override
    public boolean isIncomingMessage() {
        return true;
    }
}
