/*
 * A handler that ignores every argument and always returns false from handle.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 默认处理器(空实现)
 */
class NoOpJumpHandler : BaseRedPointData() {
    override fun handle(
        context: Context?,
        defaultSdkJumpScheme: Uri?,
        resultCallback: SchemeResultCallback?,
        mailSelectIntent: Intent?
    ): Boolean {
        return false
    }
}
