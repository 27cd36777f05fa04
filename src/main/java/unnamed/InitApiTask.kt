/*
 * On application create, this launch task initializes ApiInitializer with the context from
 * ApiContext.provider and reports "InitApiTask" as its span name.
 */
package unnamed

import android.app.Application

class InitApiTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) : LaunchTask(sceneStrategy, processStrategy, threadStrategy) {

    private val taskName = "InitApiTask"

    override fun onApplicationCreate(application: Application) {
        ApiInitializer.init(ApiContext.provider.provide())
    }

    override val spanName: String get() {
        return taskName
    }

}
