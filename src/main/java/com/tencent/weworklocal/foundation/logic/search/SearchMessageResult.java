/*
 * Exposes message search results grouped by conversation, read either through a native handle or
 * through a SaaS-side SearchMessageResult, and isSaasSearchMessageResult picks the source on each
 * call. The native conversation list is fetched once and cached, while SaaS results are converted
 * afresh each time. Unlike the conversation search result, the main-thread check runs only on the
 * native path. finalize frees a non-zero handle with Free(0).
 */
package com.tencent.weworklocal.foundation.logic.search;

import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.ModelConverterUtil;

import java.util.NoSuchElementException;

public class SearchMessageResult extends NativeHandleHolder {
    private Conversation[] mConversations = null;
    private com.tencent.wework.foundation.logic.search.SearchMessageResult saasSearchMessageResult;

    private native Conversation[] nativeGetConversations();

    private native SearchedMessage[] nativeGetConversationMessages(Conversation conversation);

    private SearchMessageResult(long j) {
        this.mNativeHandle = j;
    }

    public SearchMessageResult(com.tencent.wework.foundation.logic.search.SearchMessageResult searchMessageResult) {
        this.saasSearchMessageResult = searchMessageResult;
    }

    @Override
    public void finalize() {
        if (this.mNativeHandle != 0) {
            Free(0);
            this.mNativeHandle = 0L;
        }
    }

    public Conversation[] getConversations() {
        if (isSaasSearchMessageResult()) {
            return ModelConverterUtil.convertToLocalModelConversationList(this.saasSearchMessageResult.getConversations());
        }
        if (this.mConversations == null) {
            // The main-thread check runs only before a native fetch; reads served from the cache
            // skip it.
            Check.ensureInMainThread();
            this.mConversations = nativeGetConversations();
        }
        Conversation[] conversationArr = this.mConversations;
        if (conversationArr == null) {
            throw new NoSuchElementException();
        }
        return conversationArr;
    }

    public SearchedMessage[] getMessages(Conversation conversation) {
        // The conversation is converted to the SaaS model for the lookup, and the returned
        // messages are converted back to the local model.
        if (isSaasSearchMessageResult()) {
            return ModelConverterUtil.convertToLocalModelSearchedMessageList(this.saasSearchMessageResult.getMessages(ModelConverterUtil.convertToSaasModelConversation(conversation)));
        }
        Check.ensureInMainThread();
        return nativeGetConversationMessages(conversation);
    }

    public boolean isSaasSearchMessageResult() {
        return this.mNativeHandle <= 0 && this.saasSearchMessageResult != null;
    }

    /**
     * A new SaaS result takes effect on the next getter call, but only while the native handle is
     * zero or negative.
     */
    public void setSaasSearchMessageResult(com.tencent.wework.foundation.logic.search.SearchMessageResult searchMessageResult) {
        this.saasSearchMessageResult = searchMessageResult;
    }
}
