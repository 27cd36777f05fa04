/*
 * Loads a developer tool when the application is created, but only in non-release builds or when
 * remote debugging is enabled. It looks up RDConfig by name and invokes its static
 * init(Application) through reflection. Any exception is printed, and startup continues.
 */
package unnamed

import android.app.Application
import com.tencent.wework.common.build.BuildConfig

public class DevToolsTask(
        sceneStrategy: Int,
        processStrategy: Int,
        threadStrategy: Int,
    ) : LaunchTask(sceneStrategy, processStrategy, threadStrategy) {
    private final val tag: String

    init {
        this.tag = "WwDevToolsTask"
    }

    public override fun onApplicationCreate(app: Application) {
        if (!AppConfig.isReleaseBuild() || BuildConfig.IS_REMOTE_DEBUG) {
            try {
                // invoke receives null as the target because init is looked up as a static method.
                Class.forName("com.tencent.wework.foundation.RDConfig").getMethod("init", Application::class.java).invoke(null, app)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override val spanName: String get() {
        return this.tag
    }
}
