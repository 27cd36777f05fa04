/*
 * Dialog click handler that starts pinning a message. On the positive button it asks the service
 * for the message together with its app info. It passes a QuoteMessageCallback that carries this
 * listener, so the later steps can reach the fragment, the service and the conversation. Any other
 * button only dismisses the dialog. The dialog is dismissed in both cases.
 */
package com.tencent.wework.msg.controller;

import android.content.DialogInterface;

import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.model.Conversation;

public class QuoteMessageDialogListener implements DialogInterface.OnClickListener {
    public final MessageListFragment fragment;
    public final ConversationService service;
    public final MessageItem item;
    public final Conversation conversation;

    public QuoteMessageDialogListener(MessageListFragment fragment,
                                        ConversationService service,
                                        MessageItem item,
                                        Conversation conversation) {
        this.fragment = fragment;
        this.service = service;
        this.item = item;
        this.conversation = conversation;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        if (index == DialogInterface.BUTTON_POSITIVE) {
            service.GetMessageWithAppInfo(item.getMessage(), new QuoteMessageCallback(this));
            dialogInterface.dismiss();
        } else {
            dialogInterface.dismiss();
        }
    }
}
