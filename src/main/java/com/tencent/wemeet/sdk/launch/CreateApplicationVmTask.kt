/*
 * Creates the application VM and then initializes PackageUpgradeService, in that order, as a
 * launch task.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.upgrade.PackageUpgradeService
import com.tencent.wemeet.sdk.wmlaunch.Task

class CreateApplicationVmTask(name: String = "CreateApplicationVmTask") : Task(name, true) {
    override fun run() {
        AppInitializer.createApplicationVm()
        PackageUpgradeService.init()
    }
}
