// Stand-in for the maker's downloader library (com.tencent.moai.downloader), which no registry serves:
// a download that its owner can stop.
package com.tencent.moai.downloader;

public interface DownloadTask {
    void abort();
}
