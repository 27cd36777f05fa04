// Stand-in for the maker's downloader library (com.tencent.moai.downloader), which no registry serves:
// what a download task tells its owner, each keyed by the task id and the task's url.
package com.tencent.moai.downloader;

import com.tencent.moai.downloader.exception.DownloadTaskError;

public interface DownloadCallback {
    void onStart(long taskId, String url);

    /** The response head: whether ranges are accepted, the bytes already on disk, the full length. */
    void onReceiveHeader(long taskId, boolean chunkedEnable, long alreadyDownload, long fileSize);

    void onProgress(long taskId, String url, long downloadedSize, long totalSize);

    void onSuccess(long taskId, String url, String path);

    void onFail(long taskId, String url, DownloadTaskError taskError);

    void onAbort(long taskId, String url);
}
