/*
 * Pages through user search results from either a native handle or a SaaS-side SearchUserResult,
 * and isSaasSearchResult makes the choice on each getPage call. finalize frees a non-zero handle
 * with Free(1).
 */
package com.tencent.weworklocal.foundation.logic.search;

import com.tencent.wework.foundation.api.logic.search.ISearchUserResult;
import com.tencent.weworklocal.foundation.common.Check;

public class SearchUserResult extends SearchResult<SearchedUser> implements ISearchUserResult<SearchedUser> {
    private native SearchedUser[] nativeGetSearchedUsers(int i, int i2);

    private SearchUserResult(long j, int i) {
        super(j, i);
    }

    public SearchUserResult(com.tencent.wework.foundation.logic.search.SearchUserResult searchUserResult) {
        super(searchUserResult);
    }

    @Override
    public void finalize() {
        if (this.mNativeHandle != 0) {
            Free(1);
            this.mNativeHandle = 0L;
        }
    }

    @Override
    public SearchedUser[] getPage(int i) {
        // The SaaS page is copied entry by entry into new local SearchedUser objects that carry
        // only user and hot. This path has no main-thread check, while the native path below has
        // one. A page of three SaaS users yields a new array of three local users in the same
        // order.
        if (isSaasSearchResult()) {
            com.tencent.wework.foundation.logic.search.SearchedUser[] searchedUserArrNativeGetSearchedUsers = this.mSaasSearchUserResult.nativeGetSearchedUsers(i, getPageSize());
            SearchedUser[] searchedUserArr = new SearchedUser[searchedUserArrNativeGetSearchedUsers.length];
            for (int i2 = 0; i2 < searchedUserArrNativeGetSearchedUsers.length; i2++) {
                SearchedUser searchedUser = new SearchedUser();
                searchedUser.setUser(searchedUserArrNativeGetSearchedUsers[i2].getUser());
                searchedUser.setHot(searchedUserArrNativeGetSearchedUsers[i2].getHot());
                searchedUserArr[i2] = searchedUser;
            }
            return searchedUserArr;
        }
        Check.ensureInMainThread();
        return nativeGetSearchedUsers(i, getPageSize());
    }
}
