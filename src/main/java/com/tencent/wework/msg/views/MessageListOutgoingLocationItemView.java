/*
 * Renders an outgoing location message with the location base view and outgoing layouts, and maps
 * the send status onto the shared state view.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import com.tencent.wework.common.views.MessageCommonStateView;

import unnamed.ResourceIds6;
import unnamed.ViewUtil;

public class MessageListOutgoingLocationItemView extends MessageListLocationBaseItemView {
    @Override
    public int getLayoutId() {
        return MessageListBaseItemView.ResourceIds.outgoingLayout;
    }

    public MessageListOutgoingLocationItemView(Context context) {
        super(context);
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.outgoingLocationItem;
    }

    @Override
    public void setStatus(int status) {
        super.setStatus(status);
        // Switches on the status argument: 3 shows a clickable send-failed state, 1 a sending
        // state without a click listener, and any other value hides the view and removes its
        // listener.
        switch (status) {
            default:
                getCommonStateView(true).setOnClickListener(null);
                ViewUtil.setGone(getCommonStateView(false));
                return;
            case 3:
                getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SEND_FAILED);
                getCommonStateView(true).setOnClickListener(this);
                return;
            case 1:
                getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SENDING);
                getCommonStateView(true).setOnClickListener(null);
                return;
        }
    }

    @Override
    public int getType() {
        return 15;
    }
}
