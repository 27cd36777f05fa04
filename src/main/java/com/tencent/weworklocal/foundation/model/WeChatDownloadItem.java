/*
 * Plain mutable holder of a download's total and progress, state flags, URL and other fields, with
 * no logic.
 */
package com.tencent.weworklocal.foundation.model;

public class WeChatDownloadItem {
    public long    total;
    public long    progress;

    public boolean isRunning;
    public boolean isManualStopped;
    public boolean isCompleted;

    public String  url;

    public int     lec;

    public boolean isFromSendMsg;
}
