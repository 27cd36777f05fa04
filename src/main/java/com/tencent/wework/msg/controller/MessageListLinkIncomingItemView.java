/*
 * Item view for an incoming link message. It marks itself incoming through both isIncomingMessage
 * and getItemStyle, reports type 18, and supplies the incoming link layout id through
 * getContentLayoutId. setupViews adds nothing to the parent's version.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;

import com.tencent.wework.msg.views.MessageListBaseItemView;
import com.tencent.wework.msg.views.MessageListLinkBaseItemView;

import unnamed.LayoutIds;
import unnamed.TpfEventHandler;
import unnamed.TPFEvent;

public class MessageListLinkIncomingItemView extends MessageListLinkBaseItemView {

    public MessageListLinkIncomingItemView(Context context) {
        super(context);
    }

    @Override
    public int getType() {
        return 18;
    }

    @Override
    public void onTPFEvent(TPFEvent event) {
        TpfEventHandler.$default$onTPFEvent(this, event);
    }

    @Override
    public boolean isIncomingMessage() {
        // Returns true unconditionally, which matches the INCOMING style returned by getItemStyle.
        return true;
    }

    @Override
    public int getItemStyle() {
        return MessageListBaseItemView.ItemStyle.INCOMING;
    }

    @Override
    public int getContentLayoutId() {
        return LayoutIds.message_list_link_incoming;
    }

    @Override
    public void setupViews() {
        super.setupViews();
    }
}
