// Stand-in for the process manager of the mini-program host, which this app does not hold (see
// com.tencent.mm.api.AppBrandLauncherStandIn): it keeps the records of the mini-programs running in
// the app's processes and ends them on request; with no host present no mini-program starts, so
// the list stays empty.
package com.tencent.luggage.sdk.processes;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LuggageMiniProgramProcessManager {

    public static final LuggageMiniProgramProcessManager INSTANCE = new LuggageMiniProgramProcessManager();

    private final List<LuggageMiniProgramRecord> records = new ArrayList<>();

    private LuggageMiniProgramProcessManager() {
    }

    private static boolean matches(LuggageMiniProgramRecord record, String appId, int versionType) {
        return record.appId != null && record.appId.equals(appId) && (versionType < 0 || record.versionType == versionType);
    }

    /** Hands each record of the app (of that version type; any for a negative one) to the visitor. */
    public void findRecords(String appId, int versionType, Function1<LuggageMiniProgramRecord, Unit> visitor) {
        List<LuggageMiniProgramRecord> found = new ArrayList<>();
        synchronized (records) {
            for (LuggageMiniProgramRecord record : records) {
                if (matches(record, appId, versionType)) {
                    found.add(record);
                }
            }
        }
        for (LuggageMiniProgramRecord record : found) {
            visitor.invoke(record);
        }
    }

    /** Forgets the record (its mini-program no longer runs). */
    public void removeApp(LuggageMiniProgramRecord record) {
        synchronized (records) {
            records.remove(record);
        }
    }

    /** Closes the app's mini-programs: their records are dropped. */
    public void closeByAppId(String appId, int versionType) {
        findRecords(appId, versionType, record -> {
            removeApp(record);
            return Unit.INSTANCE;
        });
    }

    /** Ends the processes that run the app's mini-programs, and drops their records. */
    public void killByAppId(String appId, int versionType) {
        findRecords(appId, versionType, record -> {
            kill(record);
            return Unit.INSTANCE;
        });
    }

    /** Ends the mini-program processes that the kill type names, and drops their records. */
    public void killAll(KillType type) {
        List<LuggageMiniProgramRecord> all;
        synchronized (records) {
            all = new ArrayList<>(records);
        }
        for (LuggageMiniProgramRecord record : all) {
            if (type == KillType.KILL_TYPE_SILENT_IF_INACTIVE && record.active) {
                continue;
            }
            kill(record);
        }
    }

    private void kill(LuggageMiniProgramRecord record) {
        removeApp(record);
        if (record.pid > 0 && record.pid != android.os.Process.myPid()) {
            android.os.Process.killProcess(record.pid);
        }
    }
}
