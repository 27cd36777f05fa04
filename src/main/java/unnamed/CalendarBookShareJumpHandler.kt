/*
 * Handles a scheme link that carries a "cal_id" query parameter. When the id is present it opens
 * the calendar book detail screen, then always reports success to the callback and returns true.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo

class CalendarBookShareJumpHandler : SchemeRouter() {
    override fun handle(
            context: Context?,
            uri: Uri?,
            callback: SchemeResultCallback?,
            intent: Intent?
    ): Boolean {
        // The uri must be non-null: the !! throws before anything is logged, while context,
        // callback and intent may be null.
        val calId = uri!!.getQueryParameter("cal_id")
        Logger7.info("JumpHandlerWwkcalendarbookshare", "wwkcalendarbookshare calId:$calId uri:$uri")

        // A missing or empty cal_id skips navigation but is still reported as handled below.
        if (!StringUtils3.isNullOrEmpty(calId)) {
            EnterpriseProvider.get().startCalendarBookDetailFragment(context, calId)
        }

        callback?.onSchemeResult(SchemeHandlerResultInfo(true, "JumpHandlerWwkcalendarbookshare"))
        return true
    }
}
