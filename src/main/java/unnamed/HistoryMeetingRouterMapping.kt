/*
 * Maps two wemeet page scheme strings to the activity targets that open them, the meeting list and
 * the meeting detail info page, and exposes that table through the overridden SCHEME_MAP.
 */
package unnamed

import com.tencent.wemeet.module.historicalmeetings.activity.HistoryMeetingActivity
import com.tencent.wemeet.module.historicalmeetings.activity.HistoryMeetingDetailInfoActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object HistoryMeetingRouterMapping: RouterMapping() {

    private val schemeMap =  mapOf(
        // 历史会议列表页面
        "wemeet://page/history/meeting_list" to RouterActivityTarget(HistoryMeetingActivity::class.java),
        // 历史会议详情 info 页面
        "wemeet://page/history/meeting_info" to RouterActivityTarget(HistoryMeetingDetailInfoActivity::class.java),
    )

    /**
     * Returns the one map built at object initialisation rather than rebuilding it on each read.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> get() = schemeMap
}
