/*
 * Maps the join-meeting extension layout ID and its waiting-room layout ID to the matching
 * MeetingLayouts constants, so the modular view framework can resolve them.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object MeetingViewMapping3 : ViewMapping() {
    override fun getViewMapping(): Map<LayoutId, Int> {
        return mapOf(
            LayoutId.of("extension:join_meeting") to MeetingLayouts.LAYOUT_JOIN,
            LayoutId.of("extension:joinmeeting.waiting_room") to MeetingLayouts.LAYOUT_WAITING_ROOM
        )
    }
}
