/*
 * Handles a scheme link by reporting a click statistic, opening the group management statistics
 * screen, and reporting a successful result with a fixed handler id.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo
import com.tencent.wework.statistics.SS

/**
 *  功能 微群管理数据 入口
 */
class GroupManagementSchemeHandler : BaseEasyModel() {
    override fun handle(
        context: Context?,
        uri: Uri?,
        callback: SchemeResultCallback?,
        intent: Intent?
    ): Boolean {
        SS.report(
            79506148,
            "click_pushdaily",
            1
        )

        CustomerServiceProvider.getCustomerService().startGroupManagementStatisticActivity(context, false);
        val result = SchemeHandlerResultInfo(
            true,
            "ToolHandlerId10088006"
        )

        // The callback is optional, and the method returns true whether or not one is given.
        callback?.onSchemeResult(result)
        return true
    }
}
