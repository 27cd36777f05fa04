/*
 * Maps vote-extension layout slots to local meeting layout ids, and getViewMapping returns this
 * same fixed three-entry map on every call.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object MeetingViewMapping2 : ViewMapping() {

    /**
     * Schedule and meeting-info keys pair an extension id with a contributes id; the toolbar key
     * uses only the extension id.
     */
    private val layoutMapping = mapOf(
        LayoutId.of("extension:vote.schedule_setting", "contributes:app.schedule_meeting") to MeetingLayoutIds.SCHEDULE_SETTING,
        LayoutId.of("extension:vote.meeting_info", "contributes:app.meeting_info") to MeetingLayoutIds.MEETING_INFO,
        LayoutId.of("extension:vote.toolbar") to MeetingLayoutIds.TOOLBAR
    )
    override fun getViewMapping(): Map<LayoutId, Int> {
        return layoutMapping
    }
}
