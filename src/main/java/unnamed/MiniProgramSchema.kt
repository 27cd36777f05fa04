/*
 * Handles a mini-program schema. doAction logs the raw params and, on a background thread,
 * launches the mini program through the mail config helper only when the params contain
 * "program=qcloudmx".
 */
package unnamed

import android.content.Context

import com.tencent.qqmail.account.fragment.WeworkMailConfigHelper
import com.tencent.qqmail.schema.SchemaBase
import com.tencent.qqmail.utilities.log.QMLog

class MiniProgramSchema(context: Context, schema: String, var helper: WebViewWrapper?) : SchemaBase(context, schema) {
    override fun parseParams() {
        if (params == null) {
            return
        }
    }

    override fun doAction(animationType: Int, from: Int): Boolean {
        QMLog.log(4, "SchemaOpenMiniProgram", " do action for param $params")
        // Only the qcloudmx program requests an auth code
        ThreadUtil.execute {
            if (params.contains("program=qcloudmx")) {
                QMLog.log(4, "SchemaOpenMiniProgram", " req auth code from qcloud mx")
                WeworkMailConfigHelper.launchMiniProgram(helper)
            }
        }
        // The method returns true before the background task runs, so the result does not show
        // whether a launch happened.
        return true
    }
}
