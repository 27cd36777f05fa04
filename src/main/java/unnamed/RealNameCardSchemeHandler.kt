/*
 * Handles a real-name verification scheme link. When called with an Activity, it opens the user's
 * ID-card check screen and passes along the link's code query value. It then reports the scheme as
 * handled.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.wework.launch.AppInteractHelper
import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo

/**
 * 实名认证处理器
 */
class RealNameCardSchemeHandler : SchemeRouter() {

    override fun handle(
        context: Context?,
        uri: Uri?,
        result: SchemeResultCallback?,
        intent: Intent?
    ): Boolean {
        if (context is Activity) {
            val code = AppInteractHelper.getQueryParamValue(uri, "code")
            ConfigManager2.getInstance()
                .startUserRealNameCardIdCheckActivity(context, 0, 7, code)
        }

        // Success is reported and true returned even when the context is not an Activity and no
        // screen was opened.
        result?.onSchemeResult(
            SchemeHandlerResultInfo(
                true,
                "JumpHandlerChecklogindevicegoface"
            )
        )

        return true
    }


}
