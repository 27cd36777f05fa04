/*
 * Turns a conversation-list result into the newest mail tips and hands it to a MailResultCallback.
 * It looks only at the first conversation and tries that conversation's last message first. If
 * that message yields no NewMailTips, it asks ConversationService for up to 20 history messages,
 * which HistoryMessageCallback handles through this object's callback field. Each branch here
 * either calls callback.onResult once, with the tips or with null, or leaves that call to the
 * history callback.
 */
package com.tencent.wework.msg.temp;

import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.IConversationListCallback;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.model.Conversation;

import unnamed.Logger3;
import unnamed.MailResultCallback;

public class ConversationListCallback implements IConversationListCallback {

    /**
     * Public because HistoryMessageCallback reports its result through outer.callback.
     */
    public final MailResultCallback callback;

    public ConversationListCallback(MsgApiImpl msgApi, MailResultCallback mailResultCallback) {
        callback = mailResultCallback;
    }

    @Override
    public void onResult(int errorCode, Conversation[] conversation) {
        Logger3.log("MsgApiImpl", "getMessageList errorCode is " + errorCode);
        // errorCode is only logged, so a failure code with a non-empty array is still processed.
        if (conversation != null && conversation.length != 0) {
            // Any conversations after the first are ignored.
            Conversation mailConversation = conversation[0];
            if (mailConversation == null) {
                Logger3.log("MsgApiImpl", "getMessageList mailConversation is null");
                callback.onResult(null);
                return;
            }

            WwMessage.Message msg = mailConversation.getLastMessage();
            if (msg != null) {
                Logger3.log("MsgApiImpl", "getMessageList fetchLastMessage msg id is " + msg.id);
                MessageItem buildTemp = MessageItem.buildTemp(null, msg);
                WwMail.NewMailTips temp = buildTemp.getMail();
                Logger3.log("MsgApiImpl", "getMessageList fetchLastMessage temp is " + temp);
                if (temp != null) {
                    callback.onResult(temp);
                    return;
                }
            }
            // no mail in the last message: search the history
            ConversationService.getService().GetHistoryMessage(mailConversation, null, 20, false, new HistoryMessageCallback(this));
        } else {
            Logger3.log("MsgApiImpl", "getMessageList onResult is null");
            callback.onResult(null);
        }
    }
}
