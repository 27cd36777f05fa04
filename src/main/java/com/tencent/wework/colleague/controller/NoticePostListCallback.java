/*
 * Finishes the first step of AllPostsTask.requestPosts. When the notice list arrives, any posts in
 * it are converted into the task's cachedPosts. It then continues with requestInternal, using the
 * time, limit and callback saved from the original request. It proceeds whatever the result code,
 * and an empty list leaves cachedPosts unchanged.
 */
package com.tencent.wework.colleague.controller;

import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;
import com.tencent.weworklocal.foundation.logic.ColleagueBbsService;

import java.util.List;

import unnamed.PostConverter;

public class NoticePostListCallback implements ColleagueBbsService.GetPostListCallBack {
    private final AllPostsTask allPostsTask;
    /**
     * Kept only to pass on to requestInternal, together with the limit and callback.
     */
    private final int lastUpdateTime;
    private final int limit;
    private final ColleaguePostListBakActivity.LoadCallback callback;

    public NoticePostListCallback(AllPostsTask allPostsTask, int lastUpdateTime, int limit, ColleaguePostListBakActivity.LoadCallback callback) {
        this.allPostsTask = allPostsTask;
        this.lastUpdateTime = lastUpdateTime;
        this.limit = limit;
        this.callback = callback;
    }

    @Override
    public void onResult(int localCode, List<ColleagueBbsProtocol.PostCompleteInfo> postList) {
        if (postList.size() > 0) {
            allPostsTask.cachedPosts = PostConverter.convert(postList);
        }
        this.allPostsTask.requestInternal(this.lastUpdateTime, this.limit, this.callback);
    }
}
