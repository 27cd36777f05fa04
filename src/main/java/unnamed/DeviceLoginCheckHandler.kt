/*
 * Scheme handler that reads an integer errcode query parameter and, for an Activity context, posts
 * a LoginJumpTask to act on it. The callback is always told the scheme was handled, and handle
 * always returns true. The companion's userInfo is a shared cache that LoginJumpTask fills and
 * reads.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.wework.launch.AppInteractHelper
import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo

class DeviceLoginCheckHandler : SchemeRouter() {
    override fun handle(
        context: Context?,
        uri: Uri?,
        callback: SchemeResultCallback?,
        intent: Intent?
    ): Boolean {
        if (context is Activity) {
            val op: String? = AppInteractHelper.getQueryParamValue(uri, "errcode")

            // A missing or non-numeric errcode becomes null, so no task is posted, but the success
            // result below is still reported.
            val errcode = op?.toIntOrNull()

            if (errcode != null) ThreadUtil.post(LoginJumpTask(errcode, uri, context))
        }

        callback?.onSchemeResult(
            SchemeHandlerResultInfo(
                true,
                "JumpHandlerChecklogindevicegoface"
            )
        )
        return true
    }

    companion object {
        var userInfo: Common.UserInfo? = null
    }
}
