// Stand-in for the maker's downloader library (com.tencent.moai.downloader), which no registry serves:
// the response headers of one request of a task.
package com.tencent.moai.downloader;

import java.util.List;
import java.util.Map;

public class DownloadResponse {
    private final Map<String, List<String>> headers;

    public DownloadResponse(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    /** The first value of the header name, or null. */
    public String getHeader(String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }
}
