// Part of the stand-in for the mini-program host's process manager (see LuggageMiniProgramProcessManager).
package com.tencent.luggage.sdk.processes;

/** One mini-program running in a process of the app; none runs here, so none is made. */
public final class LuggageMiniProgramRecord {

    private LuggageMiniProgramRecord() {
    }
}
