/*
 * Fetches users by id in the context of a conversation. run finds the conversation by its remote
 * id and asks the user manager for the ids, giving that conversation's type and remote id.
 * ForwardingUsersCallback then stores the results in the engine and forwards them to the caller's
 * callback.
 */
package com.tencent.wework.msg.model;

import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;

import unnamed.UserManagerProvider;

public class ConversationUserTask implements Runnable {
    public final ConversationEngine engine;
    public final long conversationId;
    public final long[] ids;
    public final IGetUserByIdCallback callback;

    public ConversationUserTask(ConversationEngine engine, long conversationId, long[] ids, IGetUserByIdCallback callback) {
        this.engine = engine;
        this.conversationId = conversationId;
        this.ids = ids;
        this.callback = callback;
    }

    @Override
    public void run() {
        final ConversationItem item = engine.findItemByRemoteId(conversationId);

        // If the conversation isn't found, no request is made and the caller's callback is never
        // invoked.
        if (item != null) {
            UserManagerProvider.getUserManager().getUserByIdWithConversation(ids, item.getConversationType(), item.getRemoteId(), new ForwardingUsersCallback(this));
        }
    }
}
