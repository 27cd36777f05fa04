// Part of the stand-in for the mini-program host's process manager (see LuggageMiniProgramProcessManager).
package com.tencent.luggage.sdk.processes;

/** One mini-program running in a process of the app: its app id, version type and process. */
public final class LuggageMiniProgramRecord {
    public final String appId;
    public final int versionType;
    public final int pid;
    /** The mini-program is on screen (in use). */
    public volatile boolean active;

    public LuggageMiniProgramRecord(String appId, int versionType, int pid) {
        this.appId = appId;
        this.versionType = versionType;
        this.pid = pid;
    }
}
