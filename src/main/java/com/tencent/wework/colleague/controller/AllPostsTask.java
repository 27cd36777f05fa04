/*
 * Loads the all-posts list for the activity reached through its TaskBuilder. loadCache asks the
 * service for the cached list and hands the result to CachedPostListCallback, which refills the
 * activity's data source. requestPosts with a time of zero or less first fetches the notice posts,
 * which NoticePostListCallback stores into cachedPosts before calling requestInternal. A positive
 * time goes straight to requestInternal. pullToRefresh shows the footer spinner before delegating
 * to requestPosts.
 */
package com.tencent.wework.colleague.controller;

import com.tencent.wework.colleague.controller.ColleaguePostListBakActivity.LoadCallback;
import com.tencent.wework.colleague.controller.ColleaguePostListBakActivity.PostListTask;
import com.tencent.wework.colleague.controller.ColleaguePostListBakActivity.TaskBuilder;
import com.tencent.weworklocal.foundation.logic.ColleagueBbsService;

import java.util.List;

import unnamed.Logger7;
import unnamed.PostItem;

public class AllPostsTask implements PostListTask {

    /**
     * Gives the callbacks access to the owning activity, whose data source and footer they update.
     */
    public final TaskBuilder taskBuilder;
    /**
     * Set by NoticePostListCallback only when the notice list is non-empty, so it is null until
     * then.
     */
    public List<PostItem> cachedPosts;

    // Only logs the request; the callback is not invoked here.
    public final void requestInternal(int lastUpdateTime, int limit, LoadCallback callback) {
        Logger7.log(4, ColleaguePostListBakActivity.TAG, "requestInternal, lastUpdateTime: " + lastUpdateTime + ", limit: " + limit);
    }

    public AllPostsTask(TaskBuilder taskBuilder) {
        this.taskBuilder = taskBuilder;
    }

    @Override
    public void loadCache() {
        ColleagueBbsService.getService().getCachedPostList(new CachedPostListCallback(this));
    }

    @Override
    public void pullToRefresh(int lastUpdateTime, int limit, LoadCallback callback) {
        Logger7.v(ColleaguePostListBakActivity.TAG, "pullToRefresh lastUpdateTime=", lastUpdateTime, " limit=", limit);
        // loading=true with loadComplete=false shows the footer spinner and resets the activity's
        // mLoadComplete, so a later loadMore may request again.
        this.taskBuilder.activity.updateListFooterLoading(true, false);
        requestPosts(lastUpdateTime, limit, callback);
    }

    @Override
    public void requestPosts(int lastUpdateTime, int limit, LoadCallback callback) {
        // Zero or less marks a first-page request, which is what reloadData and pull-to-refresh
        // send; only those fetch the notice posts first.
        if (lastUpdateTime <= 0) {
            ColleagueBbsService.getService().getNoticePostList(new NoticePostListCallback(this, lastUpdateTime, limit, callback));
        } else {
            requestInternal(lastUpdateTime, limit, callback);
        }
    }
}
