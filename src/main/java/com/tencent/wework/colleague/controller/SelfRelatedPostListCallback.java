/*
 * Handles each network page for SelfRelatedTask. On a zero code it stores the posts in the
 * activity's data source and marks data as fetched so the empty view may appear. It then refreshes
 * the adapter and tells the caller whether this was the last page. The first successful page after
 * the task is created, or after pull-to-refresh sets its lastUpdateTime back to -1, clears the
 * store first and records the request time.
 */
package com.tencent.wework.colleague.controller;

import com.tencent.wework.colleague.controller.ColleaguePostListBakActivity.LoadCallback;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;
import com.tencent.weworklocal.foundation.logic.ColleagueBbsService;

import java.util.List;

import unnamed.ColleagueBbsManager;
import unnamed.Logger7;
import unnamed.PostConverter;

public class SelfRelatedPostListCallback implements ColleagueBbsService.GetPostListCallBack {
    private final SelfRelatedTask selfRelatedTask;
    private final int lastUpdateTime;
    private final LoadCallback loadCallback;
    private final int limit;

    public SelfRelatedPostListCallback(SelfRelatedTask selfRelatedTask, int lastUpdateTime, LoadCallback loadCallback, int limit) {
        this.selfRelatedTask = selfRelatedTask;
        this.lastUpdateTime = lastUpdateTime;
        this.loadCallback = loadCallback;
        this.limit = limit;
    }

    @Override
    public void onResult(int errorcode, List<ColleagueBbsProtocol.PostCompleteInfo> postList) {
        Logger7.v(ColleaguePostListBakActivity.TAG, "request onResult type=", this.selfRelatedTask.type, " errorcode=", errorcode, " postList.size=", postList == null ? "null" : postList.size());
        if (errorcode != 0) {
            return;
        }

        // -1 means no page has landed since the reset. Example: a reload requests time 0, and its
        // reply sets the task's time to 0 and clears old posts. A later load-more page sent with
        // time 12345 finds 0 and only appends.
        if (this.selfRelatedTask.lastUpdateTime < 0) {
            selfRelatedTask.lastUpdateTime = this.lastUpdateTime;
            ColleagueBbsManager.getInstance().getDataSource(this.selfRelatedTask.taskBuilder.activity.mDataSource).clear();
        }
        ColleagueBbsManager.getInstance().getDataSource(this.selfRelatedTask.taskBuilder.activity.mDataSource).addPosts(PostConverter.convert(postList));
        // Set here so updateEmptyView, run through the adapter observer, can show the empty view
        // for an empty result.
        selfRelatedTask.taskBuilder.activity.mHasFetchData = true;
        selfRelatedTask.taskBuilder.activity.updateData();
        if (this.loadCallback != null && postList != null) {
            // A short page means the end: with a limit of 20, 7 posts give complete=true and 20
            // give false. The request time is echoed so loadMore can match the reply. No callback
            // is made for a non-zero code or a null list.
            this.loadCallback.onLoad(this.lastUpdateTime, postList.size() < this.limit);
        }
    }
}
