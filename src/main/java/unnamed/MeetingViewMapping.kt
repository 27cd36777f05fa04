/*
 * Maps two extension layout ids, live meeting info and watch-live summary, to the app's layout
 * resources.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object MeetingViewMapping : ViewMapping() {
    override fun getViewMapping(): Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:live.meeting_info") to R.layout.view_vo_live_summary,
        LayoutId.of("extension:watch_live.summary") to R.layout.view_meeting_summary
    )
}
