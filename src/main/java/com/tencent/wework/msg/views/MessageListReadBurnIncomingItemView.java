/*
 * Shows a received read-and-burn message in the message list and drives its open and burn-out
 * flow. Tapping the read_burn_item child asks MessageManager to open the message, and setTime also
 * copies the time into the info row. updateReadBurnState turns the end and opened flags into a
 * state label, and calls onBurnFinished one second after the end state is shown.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.ThreadUtil;
import unnamed.MessageManager;

/**
 * 接收阅后即焚消息ViewItem
 */
public class MessageListReadBurnIncomingItemView extends MessageListReadBurnBaseItemView {

    public MessageListReadBurnIncomingItemView(Context context) {
        super(context);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.message_list_read_burn_incoming_item, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int viewId = v.getId();
        if (viewId == ViewIds.read_burn_item) {
            // This runs after the base click handling, and only taps on the read_burn_item child
            // send the open request.
            MessageManager.getInstance().operateReadBurnMessage(this.readBurnMessage, OperateType.TYPE_OPEN.value, null);
        }
    }

    @Override
    public void setTime(String time) {
        super.setTime(time);
        getInfoItemView(true).setContent(time);
    }

    @Override
    public void updateReadBurnState(boolean end, boolean opened, final long time) {
        if (end) {
            x2OrStateText(WwUtil.appContext.getText(StringIds.read_burn_finished));
            // The finished label stays visible for 1000 ms before onBurnFinished runs; time is
            // final so the runnable can capture it.
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onBurnFinished(time);
                }
            }, 1000);
        } else {
            if (opened) {
                x2OrStateText(WwUtil.appContext.getText(StringIds.read_burn_finished));
            } else {
                x2OrStateText(WwUtil.appContext.getText(StringIds.read_burn_unread));
            }
        }
    }

    @Override
    public int getType() {
        return 132;
    }
}
