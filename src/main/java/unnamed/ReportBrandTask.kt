/*
 * A launch task that, 8000 ms after the application is created, reports the device brand through
 * OssDefine.BRAND. It reports only if privacy consent has been given.
 */
package unnamed

import android.app.Application
import com.tencent.wework.common.utils.WwUtil
import moai.oss.local.OssDefine

class ReportBrandTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) :
    LaunchTask(sceneStrategy, processStrategy, threadStrategy) {

    private val taskName = "ReportBrandTask"

    override fun onApplicationCreate(application: Application) {
        TaskExecutor2.postDelayed(ReportRunnable, 8000)
    }

    override val spanName: String get() = taskName

    private object ReportRunnable : Runnable {
        override fun run() {
            // Consent is checked when the runnable fires, not when it is scheduled, so consent
            // given during the delay still counts.
            if (SharedPreferenceUtil.hasAgreedPrivacy()) {
                WwUtil.prepareDeviceInfo()
                OssDefine.BRAND.report("", BrandUtil2.getBrand())
            }
        }
    }
}
