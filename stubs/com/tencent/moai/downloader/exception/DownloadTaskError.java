// Stand-in for the maker's downloader library (com.tencent.moai.downloader), which no registry serves:
// the error a download task reports, with its code, a short description and the message (for a
// failed request, the server's response text).
package com.tencent.moai.downloader.exception;

public class DownloadTaskError extends Exception {
    private final int errorCode;
    private final String description;

    public DownloadTaskError(int errorCode) {
        this(errorCode, "", "");
    }

    public DownloadTaskError(int errorCode, String message) {
        this(errorCode, "", message);
    }

    public DownloadTaskError(int errorCode, String description, String message) {
        super(message);
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }
}
