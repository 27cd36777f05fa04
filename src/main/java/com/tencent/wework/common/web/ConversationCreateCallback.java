/*
 * Runs when a server fetch started by ConversationLookupTask returns. It first hides the progress
 * indicator that the task showed, then turns the returned conversation into a local item and opens
 * it through OpenConversationHandler. A null conversation, a null item, or any throwable along the
 * way ends in one notifyFail for the task's callback id.
 */
package com.tencent.wework.common.web;

import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback;
import com.tencent.weworklocal.foundation.model.Conversation;

import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.Logger7;

public class ConversationCreateCallback implements ICreateConversationCallback {

    public final ConversationLookupTask task;

    public ConversationCreateCallback(ConversationLookupTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int cmd, Conversation conversation) {
        // This runs before anything else, so the indicator is hidden on the success path and on
        // every failure path.
        task.handler.fragment.dismissProgress();

        ConversationItem2 item = null;
        try {
            if (conversation != null) {
                ConversationID id = new ConversationID(conversation);
                // A null item here takes the same path as a null conversation: the log shows null
                // and control reaches notifyFail.
                item = ConversationManager2.getInstance().getConversationItem(id);
            }

            Logger7.debug("I3rdJsInterface", "JS_OPEN_CONVERSATION item", item);
            if (item != null) {
                OpenConversationHandler.openConversation(task.handler, item, task.callbackId, task.fromChannel);
                // Returning skips the notifyFail below, so a successful open does not also send a
                // failure.
                return;
            }
        } catch (Throwable e) {
            // Any failure here falls through to notifyFail below
        }

        task.handler.notifyFail(task.callbackId);
    }
}
