/*
 * Exposes a conversation search result that comes from one of two sources: a native handle set by
 * the private constructor, or a SaaS-side SearchConversationResult passed to the public one.
 * isSaasSearchConversationResult decides which source each getter reads. On the native path
 * getConversations caches its array, while the SaaS path converts a fresh local array on every
 * call, and getUsers never caches. finalize frees a non-zero handle with Free(2) and then zeroes
 * it, so a repeat call does nothing.
 */
package com.tencent.weworklocal.foundation.logic.search;

import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.ModelConverterUtil;

import java.util.NoSuchElementException;

public class SearchConversationResult extends NativeHandleHolder {
    /**
     * Cache for the native path; null means either that the list has not been fetched yet or that
     * the native call returned null.
     */
    private Conversation[] mConversations = null;
    private com.tencent.wework.foundation.logic.search.SearchConversationResult saasSearchConversationResult;

    private SearchConversationResult(long j) {
        this.mNativeHandle = j;
    }

    public SearchConversationResult(com.tencent.wework.foundation.logic.search.SearchConversationResult searchConversationResult) {
        this.saasSearchConversationResult = searchConversationResult;
    }

    @Override
    public void finalize() {
        if (this.mNativeHandle != 0) {
            Free(2);
            this.mNativeHandle = 0L;
        }
    }

    public Conversation[] getConversations() {
        Check.ensureInMainThread();
        if (isSaasSearchConversationResult()) {
            return ModelConverterUtil.convertToLocalModelConversationList(this.saasSearchConversationResult.getConversations());
        }
        if (this.mConversations == null) {
            // A null result is cached as null, so every later call retries the native fetch before
            // throwing NoSuchElementException.
            this.mConversations = nativeGetConversations();
        }
        Conversation[] conversationArr = this.mConversations;
        if (conversationArr == null) {
            throw new NoSuchElementException();
        }
        return conversationArr;
    }

    public SearchedConversationUsers getUsers(Conversation conversation) {
        Check.ensureInMainThread();
        if (!isSaasSearchConversationResult()) {
            return nativeGetConversationUsers(conversation);
        }
        // Each SaaS SearchedUser is copied field by field, user and hot, into a local
        // SearchedUser; a null array gives an empty SearchedConversationUsers with no users set.
        com.tencent.wework.foundation.logic.search.SearchedUser[] users = this.saasSearchConversationResult.nativeGetConversationUsers(ModelConverterUtil.convertToSaasModelConversation(conversation)).getUsers();
        if (users == null) {
            return new SearchedConversationUsers();
        }
        int length = users.length;
        SearchedUser[] searchedUserArr = new SearchedUser[length];
        for (int i = 0; i < length; i++) {
            com.tencent.wework.foundation.logic.search.SearchedUser searchedUser = users[i];
            SearchedUser searchedUser2 = new SearchedUser();
            searchedUser2.setUser(searchedUser.getUser());
            searchedUser2.setHot(searchedUser.getHot());
            searchedUserArr[i] = searchedUser2;
        }
        SearchedConversationUsers searchedConversationUsers = new SearchedConversationUsers();
        searchedConversationUsers.setUsers(searchedUserArr);
        return searchedConversationUsers;
    }

    private native Conversation[] nativeGetConversations();

    private native SearchedConversationUsers nativeGetConversationUsers(Conversation conversation);

    public boolean isSaasSearchConversationResult() {
        // A positive native handle always wins: the SaaS object is read only when the handle is
        // zero or negative and a SaaS result exists.
        return this.mNativeHandle <= 0 && this.saasSearchConversationResult != null;
    }
}
