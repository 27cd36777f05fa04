// Stand-in for the maker's downloader library (com.tencent.moai.downloader), which no registry serves:
// thrown inside a request when its task was stopped, so the request ends as interrupted.
package com.tencent.moai.downloader.exception;

public class InterruptError extends Exception {
    public InterruptError() {
        super("interrupted");
    }
}
