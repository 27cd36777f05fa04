/*
 * Settles the sensitive-word deferred once processMessageSend finishes. On failure it adds the
 * send-failed local message to the conversation and rejects, so MessageSender's pipeline stops and
 * reports code 1. On success it resolves with the returned message.
 */
package unnamed;

import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.model.Message;

public class LocalRuleResultCallback implements MessageManager2.MessageCallback {

    public final SensitiveWordResultCallback callback;

    public LocalRuleResultCallback(SensitiveWordResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(boolean success, Message resultMsg) {
        if (!success) {
            ConversationService conversationService1 = MessageManager2.getConversationService();
            conversationService1.addLocalMessage(callback.sender.sourceConversation, MessageManager2.getSendFailedMessage());
            callback.deferred.reject(null);
            return;
        }
        callback.deferred.resolve(resultMsg);
    }
}
