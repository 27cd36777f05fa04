/*
 * Forwards each HttpUtil progress update to FileDownloadEngine.notifyDownloadProgress, together
 * with the task's engine, helper callback, file id and URL.
 */
package com.tencent.wework.common.controller;

import unnamed.HttpUtil;

public class ProgressListener implements HttpUtil.ProgressListener {
    public final DownloadTask task;

    public ProgressListener(final DownloadTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onProgress(final int $progress, final int $totalSize) {
        FileDownloadEngine.notifyDownloadProgress(this.task.engine, this.task.helperCallback, $progress, $totalSize, this.task.fileId, this.task.url);
    }
}
