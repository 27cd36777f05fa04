/*
 * Ends mini-program processes through the shared LuggageMiniProgramProcessManager, either for one
 * app id or for all of them under each of three kill types in turn.
 */
package com.tencent.weworklocal.local.apimpl;

import com.tencent.luggage.sdk.processes.KillType;
import com.tencent.luggage.sdk.processes.LuggageMiniProgramProcessManager;
import com.tencent.mm.api.FutureCallback;
import com.tencent.weworklocal.api.ILocalLauncher;

import unnamed.Logger7;

public class ILocalLauncherImpl implements ILocalLauncher {
    private static final String TAG = "ILocalLauncherImpl";

    @Override
    public void clean(String name, String appId, int type, FutureCallback futureCallback) {
        // Only appId is passed on, together with -1 as the second argument.
        LuggageMiniProgramProcessManager.INSTANCE.killByAppId(appId, -1);
    }

    @Override
    public void forceKillAllAppBrandInMainProc() {
        try {
            //1.区分kill类型
            LuggageMiniProgramProcessManager.INSTANCE.killAll(KillType.KILL_TYPE_NOTIFY_ACCOUNT_RELEASE);
            LuggageMiniProgramProcessManager.INSTANCE.killAll(KillType.KILL_TYPE_SILENT_IF_INACTIVE);
            LuggageMiniProgramProcessManager.INSTANCE.killAll(KillType.KILL_TYPE_SILENT);
        } catch (Throwable e) {
            Logger7.v(TAG, "forceKillAllAppBrandInMainProc err: ", e);
        }
    }
}
