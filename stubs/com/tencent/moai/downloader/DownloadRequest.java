// Stand-in for the maker's downloader library (com.tencent.moai.downloader), which no registry serves:
// the url and request headers of one request of a task.
package com.tencent.moai.downloader;

import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadRequest {
    private final String url;
    private Map<String, String> headers = new LinkedHashMap<>();

    public DownloadRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
