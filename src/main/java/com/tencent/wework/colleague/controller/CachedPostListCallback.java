/*
 * Receives the cached all-posts list requested by AllPostsTask.loadCache. On a zero code it
 * replaces the contents of the activity's current data source with the converted posts and
 * refreshes the adapter through updateData. Any other code leaves the stored posts untouched.
 */
package com.tencent.wework.colleague.controller;

import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;
import com.tencent.weworklocal.foundation.logic.ColleagueBbsService;

import java.util.List;

import unnamed.ColleagueBbsManager;
import unnamed.Logger7;
import unnamed.PostConverter;

public class CachedPostListCallback implements ColleagueBbsService.GetPostListCallBack {
    private final AllPostsTask allPostsTask;

    public CachedPostListCallback(AllPostsTask allPostsTask) {
        this.allPostsTask = allPostsTask;
    }

    @Override
    public void onResult(int localCode, List<ColleagueBbsProtocol.PostCompleteInfo> postList) {
        // postList may be null here, so its size is logged through a null check.
        Logger7.v(ColleaguePostListBakActivity.TAG, "loadCache onResult errorcode=", localCode, " postList.size=", postList == null ? "null" : postList.size());
        if (localCode != 0) {
            return;
        }

        // Clearing before adding makes the cache replace the posts already held for this data
        // source instead of being appended to them.
        ColleagueBbsManager.getInstance().getDataSource(allPostsTask.taskBuilder.activity.mDataSource).clear();
        ColleagueBbsManager.getInstance().getDataSource(allPostsTask.taskBuilder.activity.mDataSource).addPosts(PostConverter.convert(postList));
        allPostsTask.taskBuilder.activity.updateData();
    }
}
