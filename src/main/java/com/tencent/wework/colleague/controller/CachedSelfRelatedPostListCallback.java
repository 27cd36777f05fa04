/*
 * Receives the cached followed or created posts requested by SelfRelatedTask.loadCache. It appends
 * them to the activity's data source and refreshes the list. The result is dropped if the code is
 * non-zero, or if the task's lastUpdateTime is already above zero.
 */
package com.tencent.wework.colleague.controller;

import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;
import com.tencent.weworklocal.foundation.logic.ColleagueBbsService;

import java.util.List;

import unnamed.ColleagueBbsManager;
import unnamed.Logger7;
import unnamed.PostConverter;

public class CachedSelfRelatedPostListCallback implements ColleagueBbsService.GetPostListCallBack {
    private final SelfRelatedTask selfRelatedTask;

    public CachedSelfRelatedPostListCallback(SelfRelatedTask selfRelatedTask) {
        this.selfRelatedTask = selfRelatedTask;
    }

    @Override
    public void onResult(int errorcode, List<ColleagueBbsProtocol.PostCompleteInfo> postList) {
        Logger7.v(ColleaguePostListBakActivity.TAG, "loadCache onResult type=", this.selfRelatedTask.type, " errorcode=", errorcode, " postList.size=", postList == null ? "null" : postList.size());
        // lastUpdateTime starts at -1. The first successful network page sets it to that page's
        // request time. After a first page sent with time 0 it is 0, so the cache still passes;
        // only a positive value blocks it.
        if (errorcode != 0 || this.selfRelatedTask.lastUpdateTime > 0) {
            return;
        }

        // Unlike the all-posts cache callback, this adds to the stored posts without clearing them
        // first.
        ColleagueBbsManager.getInstance().getDataSource(this.selfRelatedTask.taskBuilder.activity.mDataSource).addPosts(PostConverter.convert(postList));
        selfRelatedTask.taskBuilder.activity.updateData();
    }
}
