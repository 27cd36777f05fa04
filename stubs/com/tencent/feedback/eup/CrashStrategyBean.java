// Stand-in for the maker's crash report SDK (com.tencent.feedback), which no registry serves; a report service is not rebuilt:
// the options of crash handling.
package com.tencent.feedback.eup;

import com.tencent.feedback.upload.UploadHandleListener;

public class CrashStrategyBean {
    private boolean enableNativeCrashMonitor;
    private boolean enableANRCrashMonitor;
    private boolean enableCatchAnrTrace;
    private boolean enableRecordAnrMainStack;
    private CrashHandleListener crashHandler;
    private UploadHandleListener uploadHandler;

    public void setEnableNativeCrashMonitor(boolean enable) { enableNativeCrashMonitor = enable; }
    public void setEnableANRCrashMonitor(boolean enable) { enableANRCrashMonitor = enable; }
    public void setEnableCatchAnrTrace(boolean enable) { enableCatchAnrTrace = enable; }
    public void setEnableRecordAnrMainStack(boolean enable) { enableRecordAnrMainStack = enable; }
    public CrashHandleListener getCrashHandler() { return crashHandler; }
    public void setCrashHandler(CrashHandleListener handler) { crashHandler = handler; }
    public UploadHandleListener getUploadHandler() { return uploadHandler; }
    public void setUploadHandler(UploadHandleListener handler) { uploadHandler = handler; }
}
