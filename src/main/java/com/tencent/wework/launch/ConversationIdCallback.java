/*
 * Final step of the UserLookupCallback chain: when the share-key request answers, it passes the
 * result code and the created conversation's id to the listener kept by UserLookupCallback; the
 * string result is not used.
 */
package com.tencent.wework.launch;

import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.model.Conversation;

public class ConversationIdCallback implements ICommonStringCallback {
    public final Conversation conversation;
    public final ConversationCreatedCallback parent;

    @Override
    public void onResult(int i, String str) {
        if (this.parent.outer.listener != null) {
            // The id falls back to 0 when the conversation or its info is null.
            this.parent.outer.listener.onIndexedValue(i, (this.conversation == null || this.conversation.getInfo() == null) ? 0 : this.conversation.getInfo().id);
        }
    }

    public ConversationIdCallback(ConversationCreatedCallback conversationCreatedCallback, Conversation conversation) {
        this.parent = conversationCreatedCallback;
        this.conversation = conversation;
    }
}
