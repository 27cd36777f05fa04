/*
 * Completes a ConversationUserTask. It stores the fetched users in the engine, keyed by the
 * conversation id, whatever the error code. It then passes the same errCode and users to the
 * caller's callback when there is one.
 */
package com.tencent.wework.msg.model;

import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

public class ForwardingUsersCallback implements IGetUserByIdCallback {
    public final ConversationUserTask task;

    public ForwardingUsersCallback(ConversationUserTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int errCode, User[] users) {
        task.engine.updateUsers(users, task.conversationId, true);

        if (task.callback != null) {
            task.callback.onResult(errCode, users);
        }
    }
}
