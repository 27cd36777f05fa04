/*
 * Maps extension layout ids to ExtensionLayouts resource values for the modular view system.
 * getViewMapping returns the same fixed five-entry map on every call, so any new extension layout
 * must be added to layoutMappings.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ExtensionViewMapping : ViewMapping() {
    private val layoutMappings: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:screen_share.water_mark_schedule_setting") to ExtensionLayouts.waterMarkScheduleSetting,
        LayoutId.of("extension:screen_share") to ExtensionLayouts.screenShare,
        LayoutId.of("extension:screen_share.participate_cooperation") to ExtensionLayouts.participateCooperation,
        LayoutId.of("extension:screen_share.stop_member_share") to ExtensionLayouts.stopMemberShare,
        LayoutId.of("extension:in_rooms_meeting") to ExtensionLayouts.inRoomsMeeting
    )

    override fun getViewMapping(): Map<LayoutId, Int> {
        return layoutMappings
    }
}
