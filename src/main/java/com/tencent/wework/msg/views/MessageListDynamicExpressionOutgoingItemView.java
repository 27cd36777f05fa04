/*
 * Outgoing variant of the dynamic expression item: it inflates the outgoing layouts and reports
 * type 31. Clicks are ignored unless isDownloadable is true, and a status of 3 shows a send-failed
 * state view.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.views.MessageCommonStateView;

import unnamed.ResourceIds6;
import unnamed.ViewUtil;

public class MessageListDynamicExpressionOutgoingItemView extends MessageListDynamicExpressionBaseItemView {

    public MessageListDynamicExpressionOutgoingItemView(Context context) {
        super(context);
    }

    @Override
    public View inflateLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(ResourceIds6.dynamicExpressionOutgoingItemLayout, this);
    }

    @Override
    public void setupViews() {
        super.setupViews();
    }

    @Override
    public MessageListDynamicExpressionContentView getContentView() {
        if (contentView == null) {
            // The content view is created once from the stub with the outgoing content layout and
            // then cached.
            contentView = (MessageListDynamicExpressionContentView)
                    ViewUtil.findOrInflateWithLayout(this, ResourceIds.contentStubId, ResourceIds.contentId,
                            ResourceIds6.dynamicExpressionOutgoingContentLayout);
        }
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // When the item is not downloadable the click is dropped; otherwise the base class handles
        // it.
        if (!isDownloadable()){
            return;
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void setStatus(int directionType) {
        // The base class runs first, and the state view handling below overrides what it set.
        super.setStatus(directionType);
        switch (directionType) {
            // Status 3 creates the state view if needed, marks it send-failed, and routes its
            // clicks to onClick above.
            case 3:
                getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SEND_FAILED);
                getCommonStateView(true).setOnClickListener(this);
                break;
            default:
                // Any other status hides the state view without creating it; if it was never
                // created, null is passed.
                ViewUtil.setGone(getCommonStateView(false));
                break;
        }
    }

    @Override
    public int getType() {
        return 31;
    }
}
