/*
 * Holds one user found by a search, with the highlight ranges matched on the name and on the
 * email, plus ranking data: hotness, score, source, match string and timestamps. Only the
 * one-argument constructor is public. It sets the user alone, leaving both highlight arrays and
 * mMatchStr null, every number 0 and mIsWholeMatch false. The private constructors chain down to
 * the full one, filling in defaults.
 */
package com.tencent.wework.foundation.logic.search;

import com.tencent.wework.foundation.api.logic.search.HighlightInfo;
import com.tencent.wework.foundation.api.logic.search.ISearchedUser;
import com.tencent.wework.foundation.model.User;

public class SearchedUser implements ISearchedUser {
    private HighlightInfo[] mHighlightsOnEmail;
    private HighlightInfo[] mHighlightsOnName;
    private User mUser;
    public long mHot;
    public String mMatchStr;
    public long mHotTime;
    public boolean mIsWholeMatch = false;
    public long score;
    public long source;
    public long timestamp;

    @Override
    public HighlightInfo[] getHighlightsOnEmail() {
        // Returns the stored array itself, so changes a caller makes to it show through in this
        // object.
        return mHighlightsOnEmail;
    }

    @Override
    public HighlightInfo[] getHighlightsOnName() {
        return mHighlightsOnName;
    }

    @Override
    public long getHot() {
        return mHot;
    }

    /**
     * mHot is also a public field, so writes can bypass this setter.
     */
    @Override
    public void setHot(long hot) {
        mHot = hot;
    }

    @Override
    public User getUser() {
        return mUser;
    }

    /**
     * Chains to the four-argument form with hot 0, which then adds an empty match string, zero
     * score, timestamp, hot time and source, and false for whole match.
     */
    private SearchedUser(User user, HighlightInfo[] highlightsOnName, HighlightInfo[] highlightsOnEmail) {
        this(user, highlightsOnName, highlightsOnEmail, 0L);
    }

    private SearchedUser(User user, HighlightInfo[] highlightsOnName, HighlightInfo[] highlightsOnEmail,
                         long hot) {
        // Unlike the public constructor, this path leaves mMatchStr as an empty string rather than
        // null.
        this(user, highlightsOnName, highlightsOnEmail, hot, "", 0L, 0L, 0L, 0L, false);
    }

    private SearchedUser(User user, HighlightInfo[] highlightsOnName, HighlightInfo[] highlightsOnEmail,
                         long hot, String matchStr, long score, long timestamp, long hotTime,
                         long source, boolean isWholeMatch) {
        mUser = user;
        mHighlightsOnName = highlightsOnName;    // 名字匹配的信息
        mHighlightsOnEmail = highlightsOnEmail;  // mail匹配的信息
        mHot = hot;
        mMatchStr = matchStr;       // 匹配的字符串
        this.score = score;
        this.timestamp = timestamp;
        mHotTime = hotTime;
        this.source = source;
        mIsWholeMatch = isWholeMatch;
    }

    public SearchedUser(User user) {
        mUser = user;
    }
}
