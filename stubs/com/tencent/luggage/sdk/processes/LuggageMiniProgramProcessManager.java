// Stand-in for the process manager of the mini-program host, which this app does not hold (see
// com.tencent.mm.api.AppBrandLauncherStandIn): with no host present no mini-program runs in the app's
// processes, so there is no record to find and nothing to close or end.
package com.tencent.luggage.sdk.processes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LuggageMiniProgramProcessManager {

    public static final LuggageMiniProgramProcessManager INSTANCE = new LuggageMiniProgramProcessManager();

    private LuggageMiniProgramProcessManager() {
    }

    /** Hands each record of the app to the visitor: there are none. */
    public void findRecords(String appId, int versionType, Function1<LuggageMiniProgramRecord, Unit> visitor) {
    }

    /** Forgets the record (its mini-program no longer runs). */
    public void removeApp(LuggageMiniProgramRecord record) {
    }

    /** Closes the app's mini-programs: none runs. */
    public void closeByAppId(String appId, int versionType) {
    }

    /** Ends the processes that run the app's mini-programs: none runs. */
    public void killByAppId(String appId, int versionType) {
    }

    /** Ends the mini-program processes that the kill type names: none runs. */
    public void killAll(KillType type) {
    }
}
