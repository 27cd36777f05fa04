/*
 * Startup task that initializes QapmConfig with the application and a fixed identifier string.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.wmlaunch.Task
import unnamed.QapmConfig

class QAPMInitTask(name: String = "QAPMInitTask") : Task(name) {
    override fun run() {
        QapmConfig.initWithUuid(AppGlobals.application, "000000")
    }
}
