/*
 * Step after UserLookupCallback's conversation creation: it asks OpenApiJsUtil for a share key for
 * the created conversation's item and hands the answer to a ConversationIdCallback that holds both
 * this callback and the conversation.
 */
package com.tencent.wework.launch;

import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.model.Conversation;

import unnamed.ConversationManager2;
import unnamed.OpenApiJsUtil;

public class ConversationCreatedCallback implements ICommonConversationOperateCallback {
    public final UserLookupCallback outer;

    @Override
    public void onResult(int i, Conversation conversation, String str) {
        OpenApiJsUtil.getShareKey(ConversationManager2.getInstance().getConversationItem(conversation), new ConversationIdCallback(this, conversation));
    }

    public ConversationCreatedCallback(UserLookupCallback userLookupCallback) {
        this.outer = userLookupCallback;
    }
}
