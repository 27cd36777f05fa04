/*
 * Launch task that binds the web service and, once app-common has loaded, tells the main-process
 * communication controller that the app is ready. Registration happens in the constructor, so the
 * event handler can fire before or after run.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.ipc.MainCommunicateCtrl
import com.tencent.wemeet.ipc.RemoteManager
import com.tencent.wemeet.sdk.appcommon.event.AppCommonLoadedEvent
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.wmlaunch.Task
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LaunchWebTask(name: String = "LaunchWebTask") : Task(name) {
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Sticky, so an AppCommonLoadedEvent posted before this task was created is still delivered on
     * registration; unregistering afterwards makes it run once.
     */
    @Subscribe(sticky = true)
    fun onAppCommonLoadedEvent(event: AppCommonLoadedEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$event", null, "unknown_file", "unknown_method", 0)
        MainCommunicateCtrl.onAppReady()
        EventBus.getDefault().unregister(this)
    }

    override fun run() {
        // Bind failures are only logged, so the launch goes on without the web service.
        try {
            logInfo("launchWebTask: bind web service")
            RemoteManager.bindWebService()
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "pre load web service: PreloadWebProcessService",
                null, "unknown_file", "unknown_method", 0
            )
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "pre load web service error:${e.message}",
                null, "unknown_file", "unknown_method", 0
            )
        }
    }
}
