// Stand-in for the maker's downloader library (com.tencent.moai.downloader), which no registry serves:
// hears the response head of each request of a task.
package com.tencent.moai.downloader;

public interface HeaderListener {
    void onReceive(DownloadRequest request, DownloadResponse response);
}
