/*
 * Second half of the mail-tips lookup that ConversationListCallback starts. It scans the history
 * messages in array order and passes the first NewMailTips it finds to the outer
 * MailResultCallback. It passes null when the array is null or empty or when no message yields
 * tips.
 */
package com.tencent.wework.msg.temp;

import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback;
import com.tencent.weworklocal.foundation.model.Message;

import unnamed.Logger3;

public class HistoryMessageCallback implements IGetHistoryMessageCallback {

    public final ConversationListCallback outer;

    public HistoryMessageCallback(ConversationListCallback conversationListCallback) {
        outer = conversationListCallback;
    }

    @Override
    public void onResult(int errorCode, Message[] messages) {
        Logger3.log("MsgApiImpl", "getMessageList GetHistoryMessage errorCode is " + errorCode);
        if (messages != null && messages.length != 0) {
            // Array order decides the result: for [text, mailA, mailB], mailA is returned and
            // mailB is never built.
            for (Message message : messages) {
                // A null element is skipped, and the scan goes on to the next one.
                if (message != null) {
                    MessageItem messageItem = MessageItem.buildTemp(message);
                    WwMail.NewMailTips temp1 = messageItem.getMail();
                    Logger3.log("MsgApiImpl", "getMessageList GetHistoryMessage temp1 is " + temp1);
                    if (temp1 != null) {
                        outer.callback.onResult(temp1);
                        return;
                    }
                }
            }
            // Reached only when every element was null or carried no mail.
            outer.callback.onResult(null);
        } else {
            Logger3.log("MsgApiImpl", "getMessageList GetHistoryMessage onResult is null");
            outer.callback.onResult(null);
        }
    }
}
