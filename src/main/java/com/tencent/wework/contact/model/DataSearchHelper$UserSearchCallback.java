/*
 * Callback for a user search run by DataSearchHelper. It records finished flag 2, the error code
 * and the message on the owner, then applies the user result. When SaaS is enabled, it also starts
 * a conversation follow-up through a ConversationSearchCallback that reuses this object's keyword
 * and mode.
 */
package com.tencent.wework.contact.model;

import com.tencent.weworklocal.foundation.callback.ISearchUserCallback2;
import com.tencent.weworklocal.foundation.logic.search.SearchUserResult;

import unnamed.Logger7;

public class DataSearchHelper$UserSearchCallback implements ISearchUserCallback2 {
    public final DataSearchHelper owner;
    public final String keyword;
    public final int searchType;

    public DataSearchHelper$UserSearchCallback(DataSearchHelper dataSearchHelper) {
        this.owner = dataSearchHelper;
        // Keyword and mode are read from the owner once, at construction, so later changes to the
        // owner's search do not affect how this result is applied.
        this.keyword = DataSearchHelper.getSearchKeyLower(dataSearchHelper);
        this.searchType = DataSearchHelper.getSearchMode(dataSearchHelper);
    }

    @Override
    public void onResult(int i, String str, SearchUserResult searchUserResult) {
        Logger7.d("searchHelper", "SearchUserResult sub errorCode: ", Integer.valueOf(i), ", errorMsg: ", str, ", result size: ", searchUserResult == null ? "null" : Integer.valueOf(searchUserResult.getSize()));
        // Flag 2 marks the user search as done; the conversation follow-up uses flag 8.
        DataSearchHelper.addFinishedFlag(this.owner, 2);
        DataSearchHelper.setErrorCode(this.owner, i);
        DataSearchHelper.setErrorMessage(this.owner, str);
        DataSearchHelper.applyUserResultStatic(this.owner, searchUserResult, this.keyword, this.searchType);
        if (!DataSearchHelper.isSaasEnabled()) {
            return;
        }
        // Follows up with a conversation search for the same keyword.
        DataSearchHelper.applyUserResultWithCallback(this.owner, searchUserResult, this.keyword, this.searchType, new DataSearchHelper$UserSearchCallback$ConversationSearchCallback(this));
    }
}
