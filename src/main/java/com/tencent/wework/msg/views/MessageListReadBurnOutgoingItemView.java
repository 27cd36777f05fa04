/*
 * Shows a sent read-and-burn message: it inflates the outgoing layout, maps a numeric send status
 * onto a shared state view, and turns the sending and end flags into a state label. While sending
 * or failed, the state view gets this view as its click listener, so taps on it come back to this
 * class. Any other status hides the state view.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.MessageCommonStateView;

import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.ViewUtil;
import unnamed.StringIds;
import unnamed.DensityUtil;

/**
 * 发送阅后即焚消息ViewItem
 */
public class MessageListReadBurnOutgoingItemView extends MessageListReadBurnBaseItemView {

    public MessageListReadBurnOutgoingItemView(Context context) {
        super(context);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds.message_list_read_burn_outgoing_item, this);
        // The nested read-and-burn item is looked up after inflation so its background can get a 7
        // dp right margin, converted to pixels with dip2px; editing the existing params keeps its
        // other layout rules.
        MessageListReadBurnItemView readBurnItemView = (MessageListReadBurnItemView) view.findViewById(ViewIds.read_burn_item);
        ImageView readBurnBackground = readBurnItemView.getReadBurnBackground();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) readBurnBackground.getLayoutParams();
        layoutParams.rightMargin = DensityUtil.dip2px(7);
        readBurnBackground.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void setStatus(int status) {
        super.setStatus(status);
        switch (status) {
            // Status 3 shows the send-failed state and status 1 the sending state; every other
            // value hides the state view.
            case 3:
                if (getCommonStateView(true) != null) {
                    getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SEND_FAILED);
                    getCommonStateView(true).setOnClickListener(this);
                }
                break;
            case 1:
                getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SENDING);
                getCommonStateView(true).setOnClickListener(this);
                break;
            default:
                ViewUtil.setGone(getCommonStateView(false));
                if (ViewUtil.isVisible(getCommonStateView(false))) {
                    getCommonStateView(false).setOnClickListener(null);
                }
                break;
        }
    }

    @Override
    public void updateReadBurnState(boolean sending, boolean end, long time) {
        // sending wins over end: with both true the outgoing-state label is shown, not the
        // finished one.
        if (sending) {
            x2OrStateText(WwUtil.appContext.getText(StringIds.read_burn_outgoing_state));
        } else {
            if (end) {
                x2OrStateText(WwUtil.appContext.getText(StringIds.read_burn_finished));
            } else {
                x2OrStateText(WwUtil.appContext.getText(StringIds.read_burn_unread));
            }
        }
    }

    @Override
    public int getType() {
        return 133;
    }
}
