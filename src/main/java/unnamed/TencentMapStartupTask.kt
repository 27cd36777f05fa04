/*
 * A launch task that, on application creation, tells the Tencent map SDK that privacy consent is
 * given, reported under the span name TencentMapInitTask.
 */
package unnamed

import android.app.Application
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer

class TencentMapStartupTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) :
    LaunchTask(sceneStrategy, processStrategy, threadStrategy) {

    override fun onApplicationCreate(application: Application) {
        TencentMapInitializer.setAgreePrivacy(true)
    }

    override val spanName: String get() {
        return "TencentMapInitTask"
    }
}
