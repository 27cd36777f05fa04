/*
 * Loads the followed or created post list, chosen by type, which is the activity's data source (1
 * or 2). loadCache and requestPosts each pass the type to the service with their own callback.
 * lastUpdateTime is shared with those callbacks and starts at -1. That value makes the next
 * successful page replace the stored posts, and a positive value keeps the cache from being
 * appended after a load-more page.
 */
package com.tencent.wework.colleague.controller;

import com.tencent.wework.colleague.controller.ColleaguePostListBakActivity.LoadCallback;
import com.tencent.wework.colleague.controller.ColleaguePostListBakActivity.PostListTask;
import com.tencent.wework.colleague.controller.ColleaguePostListBakActivity.TaskBuilder;
import com.tencent.weworklocal.foundation.logic.ColleagueBbsService;

import unnamed.Logger7;

public class SelfRelatedTask implements PostListTask {
    public final int type;
    /**
     * -1 means reset. Otherwise it holds the request time of the first page received since the
     * reset, set by SelfRelatedPostListCallback.
     */
    public int lastUpdateTime;
    public final TaskBuilder taskBuilder;

    public SelfRelatedTask(TaskBuilder taskBuilder, int type) {
        this.taskBuilder = taskBuilder;
        this.type = type;
        this.lastUpdateTime = -1;
    }

    @Override
    public void loadCache() {
        ColleagueBbsService.getService().getCachedSelfRelatedPostList(this.type, new CachedSelfRelatedPostListCallback(this));
    }

    @Override
    public void pullToRefresh(int lastUpdateTime, int limit, LoadCallback callback) {
        Logger7.v(ColleaguePostListBakActivity.TAG, "pullToRefresh lastUpdateTime=", lastUpdateTime, " limit=", limit);
        // Reset so the refreshed first page clears the old posts instead of appending to them.
        this.lastUpdateTime = -1;
        requestPosts(lastUpdateTime, limit, callback);
    }

    @Override
    public void requestPosts(int lastUpdateTime, int limit, LoadCallback callback) {
        // The time is the page anchor, 0 for the first page. The same time and limit go to the
        // callback so it can echo the time and judge a short page.
        ColleagueBbsService.getService().getSelfRelatedPostList(this.type, lastUpdateTime, limit,
                new SelfRelatedPostListCallback(this, lastUpdateTime, callback, limit));
    }
}
