// Stand-in for the maker's downloader library (com.tencent.moai.downloader), which no registry serves:
// the error of one HTTP request, with its code and message.
package com.tencent.moai.downloader.network;

public class HttpError {
    private int errorCode;
    private final String message;

    public HttpError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "HttpError(" + errorCode + ", " + message + ")";
    }
}
