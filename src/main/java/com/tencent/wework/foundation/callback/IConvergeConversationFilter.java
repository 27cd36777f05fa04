/*
 * Predicate called with a single Conversation, returning a boolean decision about that
 * conversation.
 */
package com.tencent.wework.foundation.callback;

import com.tencent.wework.foundation.model.Conversation;

public interface IConvergeConversationFilter {
    boolean onResult(Conversation conversation);
}
