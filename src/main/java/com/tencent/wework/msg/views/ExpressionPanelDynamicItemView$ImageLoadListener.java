package com.tencent.wework.msg.views;

import com.tencent.wework.common.views.PhotoImageView;

import unnamed.TaskExecutor2;

/**
 * Load listener for one cell. The fileKey field holds the file id passed to setImageByFileId, and
 * bytes holds the key.
 */
public class ExpressionPanelDynamicItemView$ImageLoadListener implements PhotoImageView.UrlLoadListener {
    public final ExpressionPanelDynamicItemView owner;
    public final String fileKey;
    public final String url;
    public final byte[] bytes;

    public ExpressionPanelDynamicItemView$ImageLoadListener(ExpressionPanelDynamicItemView owner, String fileKey, String url, byte[] bytes) {
        this.owner = owner;
        this.fileKey = fileKey;
        this.url = url;
        this.bytes = bytes;
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadResult(boolean isLoaded, int errorNo) {
        // Only error numbers 3000 and 3002 trigger this. isLoaded is not consulted.
        boolean shouldRefresh = (errorNo == 3002) || (errorNo == 3000);
        if (shouldRefresh) {
            // Recorded so the next setImageByFileId for this id loads by URL.
            ExpressionPanelDynamicItemView.getLoadedUrls().add(fileKey);
            TaskExecutor2.post(new ExpressionPanelDynamicItemView$ImageLoadListener$RefreshTask(this));
        }
    }
}
