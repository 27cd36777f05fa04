/*
 * Startup task that, when the application is created, stamps the launch init time, resets the
 * "<startup_core>" timer, then stores the "<startup_main>" mainComponents cost in the launch
 * performance detail.
 */
package unnamed

import android.app.Application

import com.tencent.android.support.util.CostTimeHelper
import com.tencent.wework.launch.api.ILaunch
import com.tencent.wework.launch.api.PerformanceMonitor

class AppStartLogTask(scene: Int, process: Int, thread: Int) : BaseTask2(scene, process, thread) {

    private val TAG="AppStartLogTask"

    /**
     * The span name is the fixed TAG, so every instance reports under the same name.
     */
    override val spanName: String get() {
        return TAG
    }

    override fun onApplicationCreate(application: Application) {
        ILaunch.launchInfo.initTime = System.currentTimeMillis()

        CostTimeHelper.INSTANCE.resetTimer("<startup_core>")
        PerformanceMonitor.launchDetail.mainComponents = CostTimeHelper.INSTANCE.recordCostDefault("<startup_main>", "mainComponents")
    }

}
