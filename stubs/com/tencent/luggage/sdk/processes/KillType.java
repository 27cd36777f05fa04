// Part of the stand-in for the mini-program host's process manager (see LuggageMiniProgramProcessManager).
package com.tencent.luggage.sdk.processes;

/** How LuggageMiniProgramProcessManager.killAll ends the mini-program processes. */
public enum KillType {
    /** Every process, after telling it that the account is released. */
    KILL_TYPE_NOTIFY_ACCOUNT_RELEASE,
    /** Only the processes that are not in use, without telling them. */
    KILL_TYPE_SILENT_IF_INACTIVE,
    /** Every process, without telling it. */
    KILL_TYPE_SILENT
}
