/*
 * Maps the layout id "extension:rooms_meeting" to RoomsMeetingLayouts.roomsMeeting for the
 * ViewMapping lookup.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object RoomsMeetingViewMapping : ViewMapping() {

    override fun getViewMapping(): Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:rooms_meeting") to RoomsMeetingLayouts.roomsMeeting
    )
}
