/*
 * Item view for an outgoing link message, with type 17 and the outgoing link layout. setStatus
 * lets the parent apply the status first, then drives the common state view. Status 3 shows
 * send-failed and makes the indicator clickable with this item as its listener. Status 1 shows
 * sending with no listener. Any other status hides the indicator.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;

import com.tencent.wework.common.views.MessageCommonStateView;
import com.tencent.wework.msg.views.MessageListBaseItemView;
import com.tencent.wework.msg.views.MessageListLinkBaseItemView;

import unnamed.LayoutIds;
import unnamed.ViewUtil;
import unnamed.TpfEventHandler;
import unnamed.TPFEvent;

public class MessageListLinkOutgoingItemView extends MessageListLinkBaseItemView {

    public MessageListLinkOutgoingItemView(Context context) {
        super(context);
    }

    @Override
    public int getType() {
        return 17;
    }

    @Override
    public void onTPFEvent(TPFEvent event) {
        TpfEventHandler.$default$onTPFEvent(this, event);
    }

    @Override
    public int getItemStyle() {
        return MessageListBaseItemView.ItemStyle.OUTGOING;
    }

    @Override
    public int getContentLayoutId() {
        return LayoutIds.message_list_link_outgoing;
    }

    @Override
    public void setStatus(int msgStatus) {
        super.setStatus(msgStatus);

        switch (msgStatus) {
            case 3: {
                // The null check guards against getCommonStateView returning no view. The same
                // call is made again for each following step.
                if (getCommonStateView(true) != null) {
                    getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SEND_FAILED);
                    // Registers this item view as the click handler, so a tap on the failed
                    // indicator reaches this view's onClick.
                    getCommonStateView(true).setOnClickListener(this);
                }
                break;
            }
            case 1:
                if (getCommonStateView(true) != null) {
                    getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SENDING);
                    // Clears any listener left from an earlier failed state, so a tap on the
                    // sending indicator does nothing.
                    getCommonStateView(true).setOnClickListener(null);
                }
                break;
            default: {
                ViewUtil.setGone(getCommonStateView(false));
                if (ViewUtil.isVisible(getCommonStateView(false))) {
                    getCommonStateView(false).setOnClickListener(null);
                }
                break;
            }
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();
    }
}
