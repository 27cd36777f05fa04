/*
 * Fetches one user by scene and hands the result to UsersLoadedCallback. That callback stores the
 * users in the engine using this task's forceUpdate flag, then forwards them to the optional
 * caller callback. The task holds every request parameter so the callback can read them back.
 */
package com.tencent.wework.msg.model;

import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;

import unnamed.UserManagerProvider;

public class UserUpdateTask implements Runnable {
    public final ConversationEngine engine;
    public final long userId;
    public final int sceneType;
    public final long sceneId;
    public final boolean forceUpdate;
    public final IGetUserByIdCallback callback;

    public UserUpdateTask(ConversationEngine engine, long userId, int sceneType, long sceneId, boolean forceUpdate, IGetUserByIdCallback callback) {
        this.engine = engine;
        this.userId = userId;
        this.sceneType = sceneType;
        this.sceneId = sceneId;

        this.forceUpdate = forceUpdate;
        this.callback = callback;
    }

    @Override
    public void run() {
        final long[] ids = new long[]{
                userId
        };

        // The single id is wrapped in an array because the user manager takes a batch of ids.
        UserManagerProvider.getUserManager().getUserByIdWithScene(ids, sceneType, sceneId, new UsersLoadedCallback(this));
    }
}
