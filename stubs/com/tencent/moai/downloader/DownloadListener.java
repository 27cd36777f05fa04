// Stand-in for the maker's downloader library (com.tencent.moai.downloader), which no registry serves:
// hears each request of a task before it is sent, and returns the request to send (with the
// owner's cookies and headers, say).
package com.tencent.moai.downloader;

public interface DownloadListener {
    DownloadRequest onRequest(DownloadRequest request);
}
