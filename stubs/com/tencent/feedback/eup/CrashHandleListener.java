// Stand-in for the maker's crash report SDK (com.tencent.feedback), which no registry serves; a report service is not rebuilt:
// hears a crash being handled and adds its extra data.
package com.tencent.feedback.eup;

public interface CrashHandleListener {
    void onCrashHandleStart(boolean isNativeCrashed);

    boolean onCrashHandleEnd(boolean isNativeCrashed);

    String getCrashExtraMessage(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack, int nativeSiCode, long crashTime);

    byte[] getCrashExtraData(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack, int nativeSiCode, long crashTime);

    boolean onCrashSaving(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack, int nativeSiCode, long crashTime, String userId, String deviceId, String crashUuid, String processName);
}
