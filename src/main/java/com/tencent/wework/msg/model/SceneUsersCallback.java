/*
 * Receives the users fetched by scene in SceneOrConversationUserTask and stores them in the engine
 * with id 0, whatever the error code.
 */
package com.tencent.wework.msg.model;

import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

public class SceneUsersCallback implements IGetUserByIdCallback {
    public final SceneOrConversationUserTask task;

    public SceneUsersCallback(SceneOrConversationUserTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int errCode, User[] users) {
        task.engine.updateUsers(users, 0L, true);
    }
}
