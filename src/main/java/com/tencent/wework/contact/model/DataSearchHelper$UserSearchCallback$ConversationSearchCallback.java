/*
 * Receives the result of the conversation search that follows a user search, marks finished flag 8
 * on the owning DataSearchHelper, and applies the conversations using the keyword and search type
 * the user callback captured.
 */
package com.tencent.wework.contact.model;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.ISearchConversationCallback;
import com.tencent.weworklocal.foundation.logic.search.SearchConversationResult;

import unnamed.Logger7;

public class DataSearchHelper$UserSearchCallback$ConversationSearchCallback implements ISearchConversationCallback {
    public final DataSearchHelper$UserSearchCallback userCallback;

    public DataSearchHelper$UserSearchCallback$ConversationSearchCallback(DataSearchHelper$UserSearchCallback userSearchCallback) {
        this.userCallback = userSearchCallback;
    }

    @Override
    public void onResult(int i, SearchConversationResult searchConversationResult) {
        // Logs "null" in place of a size when the result object is missing.
        Logger7.d("searchHelper", "handleLocalUserForSearchSaasConversation onResult errorCode: ", Integer.valueOf(i), ", result size: ", searchConversationResult == null ? "null" : Integer.valueOf(WwUtil.sizeOf(searchConversationResult.getConversations())));
        DataSearchHelper.addFinishedFlag(this.userCallback.owner, 8);
        DataSearchHelper$UserSearchCallback userSearchCallback = this.userCallback;
        // The keyword and search type come from the user callback rather than the owner's current
        // state, so the result is applied to the query that started it.
        DataSearchHelper.applyConversationResultFlagged(userSearchCallback.owner, searchConversationResult, userSearchCallback.keyword, userSearchCallback.searchType, true);
    }
}
