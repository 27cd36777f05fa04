// Stand-in for the OFD reader vendor's HTTP library model (com.dream.suwell.http.model), which no
// registry serves: the record of one file download (its local path, url, length and bytes done).
package com.dream.suwell.http.model;

public class FileInfo {
    private String path;
    private String url;
    private long length;
    private long finished;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }
}
