/*
 * Completes a UserUpdateTask. It stores the fetched users in the engine with id 0 and the task's
 * forceUpdate flag, whatever the error code. It then forwards errCode and users unchanged to the
 * caller's callback, if one was given.
 */
package com.tencent.wework.msg.model;

import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

public class UsersLoadedCallback implements IGetUserByIdCallback {
    public final UserUpdateTask task;

    public UsersLoadedCallback(UserUpdateTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int errCode, User[] users) {
        task.engine.updateUsers(users, 0L, task.forceUpdate);

        final IGetUserByIdCallback callback = task.callback;

        if (callback != null) {
            callback.onResult(errCode, users);
        }
    }
}
