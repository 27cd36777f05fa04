/*
 * Second step of pinning a quoted message. It receives the result of GetMessageWithAppInfo and
 * logs the code along with the message's appinfo, or the text "null". When the code is 0 and both
 * the message and its info exist, it asks the dialog listener's service to set the message as the
 * conversation's top message, with a SetTopMessageCallback for the reply.
 */
package com.tencent.wework.msg.controller;

import com.tencent.weworklocal.foundation.callback.IPickMessageCallback;
import com.tencent.weworklocal.foundation.model.Message;

import unnamed.Logger;
import unnamed.StringUtils;

public class QuoteMessageCallback implements IPickMessageCallback {
    public final QuoteMessageDialogListener dialogListener;
    public QuoteMessageCallback(QuoteMessageDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onResult(int i, Message message) {
        Logger.d("MessageListFragment", "generateExtraQuoteMessage()-->GetMessageWithAppInfo():",
                i,
                (message != null && message.getInfo() != null) ? StringUtils.bytesToString(message.getInfo().appinfo) : "null");
        if (i != 0) {
            return;
        }
        if (message != null && message.getInfo() != null) {
            dialogListener.service.SetTopMessage(dialogListener.conversation, message, 0, new SetTopMessageCallback(this));
        }
    }
}
