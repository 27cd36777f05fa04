/*
 * Intercepts scheme launches whose intent data query names a blocked log-edit screen, reporting a
 * handled result and returning true; all other intents return false.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo

import java.util.Locale

class LogEditSchemeHandler : BaseRedPointData() {

    private val blockedTargets = arrayOf(
        "com.tencent.wework.enterprise.worklog.controller.LogEditWebActivity"
    )

    override fun handle(
        context: Context?,
        schemeUri: Uri?,
        callback: SchemeResultCallback?,
        intent: Intent?
    ): Boolean {
        // The check reads the intent's data query, not schemeUri; true tells the caller the scheme
        // was handled.
        return if (isBlockedTarget(intent)) {
            callback?.onSchemeResult(
                SchemeHandlerResultInfo(true)
            )
            true
        } else {
            false
        }
    }

    private fun isBlockedTarget(intent: Intent?): Boolean {
        return try {
            val query = intent?.data?.query
            // Case-insensitive substring match using default-locale lowercasing; a null intent,
            // data or query yields false, and any thrown error also yields false.
            blockedTargets.any { target ->
                val result = query?.lowercase(Locale.getDefault())?.contains(target.lowercase(Locale.getDefault())) == true
                if (result) {
                    Logger3.E("SchemeInteractHelper", "cantJumpTargetForSecurity", query)
                }
                result
            }
        } catch (t: Throwable) {
            false
        }
    }
}
