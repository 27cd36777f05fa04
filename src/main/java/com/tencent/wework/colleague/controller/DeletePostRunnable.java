/*
 * Runs when the long-press menu item is chosen and reports the selected post's id through
 * ColleagueBbsManager. It passes itself to ReportPostCallback, so the callback can reach the post
 * and the weakly held activity.
 */
package com.tencent.wework.colleague.controller;

import java.lang.ref.WeakReference;

import unnamed.ColleagueBbsManager;
import unnamed.PostItem;

public class DeletePostRunnable implements Runnable {
    public final PostItem post;
    public final WeakReference activityRef;

    public DeletePostRunnable(PostLongClickListener postLongClickListener, PostItem post, WeakReference activityRef) {
        this.post = post;
        this.activityRef = activityRef;
    }

    @Override
    public void run() {
        ColleagueBbsManager.getInstance().reportPost(this.post.info.id, new ReportPostCallback(this));
    }
}
