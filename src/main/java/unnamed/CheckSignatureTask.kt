/*
 * Launch task that checks the app's own package signature five seconds after the application is
 * created. onApplicationCreate only schedules the check on TaskExecutor2, and checkSignature runs
 * later with the same Application. If no accepted value matches, the mismatch is logged and
 * flushed, and a confirm dialog is shown on the top activity. Its positive button ends the
 * process, and the dialog cannot be cancelled by touching outside it.
 */
package unnamed

import android.app.Application
import android.content.DialogInterface
import com.tencent.wework.api.WWAPIImplLocal
import com.tencent.wework.common.utils.WwUtil

class CheckSignatureTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) : LaunchTask(sceneStrategy, processStrategy, threadStrategy) {

    private val taskName = "CheckSinagureTask"

    /**
     * Only the positive button calls System.exit; any other button does nothing in this listener.
     */
    object ExitAppClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                System.exit(0)
            }
        }
    }

    override fun onApplicationCreate(app: Application) {
        // 延迟执行签名校验
        TaskExecutor2.postDelayed({
            checkSignature(app)
        }, 5000L)
    }

    override val spanName: String get() {
        return taskName
    }

    /**
     * Returns early if any of three checks passes: the client nature name is "CCTV" ignoring case,
     * WWAPIImplLocal.isSupportSignature accepts the signature, or it equals
     * WwUtil.trustedSignature.
     */
    private fun checkSignature(app: Application) {
        if ("CCTV".equals(WwUtil.clientNatureName, ignoreCase = true)) {
            return
        }

        val realSigature = WebNavigator.get().getSignature(app.packageName)
        if (WWAPIImplLocal.isSupportSignature(realSigature)) {
            return
        }
        if (WwUtil.trustedSignature == realSigature) {
            return
        }
        Logger.log(6, taskName, "invalid signature: ${realSigature}")
        // Flushed at once so the entry is written before the user can end the process from the
        // dialog.
        Logger.flush()
        // With no top activity no dialog appears and the app keeps running; only an error is
        // logged.
        val topActivity = ActivityLifecycleManager.getTopActivity()
        topActivity?.let {
            DialogUtil.showConfirmDialog(topActivity, null, WwUtil.getResString(StringIds4.invalid_signature_tip), WwUtil.getResString(StringIds4.exit_app), null, ExitAppClickListener).setCanceledOnTouchOutside(false)
        } ?: run {
            Logger.e(taskName, "checkSinagure show dialog but getTopActivity is null")
        }
    }
}
