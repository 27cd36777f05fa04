/*
 * Receives the users fetched by the conversation branch of SceneOrConversationUserTask and stores
 * them in the engine, whatever the error code.
 */
package com.tencent.wework.msg.model;

import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

public class ConversationUsersCallback implements IGetUserByIdCallback {
    public final SceneOrConversationUserTask task;

    public ConversationUsersCallback(SceneOrConversationUserTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int errCode, User[] users) {
        // Here sceneType.getId() is the conversation's remote id, the same value the task used to
        // find the conversation.
        task.engine.updateUsers(users, task.sceneType.getId(), true);
    }
}
