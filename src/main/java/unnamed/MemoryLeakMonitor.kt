/*
 * Builds a Matrix ResourceConfig by passing ApmConfig's dump mode, DEMP_URL and a dynamic config
 * to the builder, wraps it in a MemoryLeakPlugin and registers that plugin with the plugin host.
 * init must run first; until then stopDetection does nothing and isLeakDetecting reports false.
 * The dynamic config overrides only the detect-interval key and hands every other key back its
 * default.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import com.tencent.matrix.resource.config.ResourceConfig
import com.tencent.mrs.plugin.IDynamicConfig
import com.tencent.wework.apm.matrix.MatrixEnum
import java.util.WeakHashMap

class MemoryLeakMonitor {
    private var detector: MemoryLeakPlugin? = null

    private val handler = Handler()
    private val activityNames = WeakHashMap<Activity, String>()

    lateinit var apmDataListener: ApmDataListener

    fun init() {
        val builder = ResourceConfig.b()
        builder.c(ApmConfig.leakConfig().dumpMode())
        builder.d(DEMP_URL)
        builder.b(object : IDynamicConfig {
            override fun b(key: String?, defaultValue: Long): Long {
                // Example: in MANUAL_DUMP a lookup of the interval key returns 5000 whatever
                // default is given; in any other mode it returns 20000. Other Long keys return
                // their default.
                if(ApmConfig.leakConfig().dumpMode() == ResourceConfig.DumpMode.MANUAL_DUMP) {
                    if (MatrixEnum.clicfg_matrix_resource_detect_interval_millis.name == key) {
                        return 5000L
                    }
                } else {
                    if (MatrixEnum.clicfg_matrix_resource_detect_interval_millis.name == key) {
                        return 20000L
                    }
                }
                return defaultValue
            }

            override fun a(key: String?, defaultValue: Int): Int {
                return defaultValue
            }
        })
        val config = builder.a()
        detector = MemoryLeakPlugin(config)
        ApmConfig.pluginHost()?.addPlugin(detector)
    }

    fun stopDetection() {
        // Stops only a plugin that exists and is not already stopped.
        if(detector != null && detector?.isPluginStopped() == false) {
            detector?.stop()
        }
    }

    fun isLeakDetecting() = detector?.isDetecting() ?: false
}

private const val DEMP_URL = "com.tencent.wework.apm.ui.UIMemoryLeakAnalysisPage"
