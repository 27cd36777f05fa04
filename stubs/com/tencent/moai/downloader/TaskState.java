// Stand-in for the maker's downloader library (com.tencent.moai.downloader), which no registry serves:
// the status code of a task (its owner's codes: 1 started, 2 receiving, 4 done, 5 failed, 6 aborted).
package com.tencent.moai.downloader;

public class TaskState {
    private volatile int status;

    public TaskState() {
    }

    public TaskState(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
