/*
 * Fetches one user, either by scene or by conversation, depending on the UserSceneType. Scene
 * types go to getUserByIdWithScene and report to SceneUsersCallback. Other types treat the id as a
 * conversation remote id and report to ConversationUsersCallback. Both callbacks store the results
 * in the engine, and neither notifies a caller.
 */
package com.tencent.wework.msg.model;

import com.tencent.wework.common.model.UserSceneType;

import unnamed.UserManagerProvider;

public class SceneOrConversationUserTask implements Runnable {
    public final ConversationEngine engine;
    public final long userId;
    public final UserSceneType sceneType;

    public SceneOrConversationUserTask(ConversationEngine engine, long userId, UserSceneType sceneType) {
        this.engine = engine;
        this.userId = userId;
        this.sceneType = sceneType;
    }

    @Override
    public void run() {
        final long[] ids = new long[]{
                userId
        };

        // A null sceneType makes the run do nothing.
        if (this.sceneType != null) {
            if (this.sceneType.isSceneType()) {
                UserManagerProvider.getUserManager().getUserByIdWithScene(ids, sceneType.getSceneType(), sceneType.getId(), new SceneUsersCallback(this));
            } else {
                // In this branch the scene id is a conversation remote id; if that conversation
                // isn't in the engine, nothing is fetched.
                final ConversationItem item = engine.findItemByRemoteId(sceneType.getId());

                if (item != null) {
                    UserManagerProvider.getUserManager().getUserByIdWithConversation(ids, item.getConversationType(), sceneType.getId(), new ConversationUsersCallback(this));
                }
            }
        }
    }
}
