/*
 * Registers the invite extension screens with the modular layout system, pairing each string-keyed
 * LayoutId with the layout resource the base ViewMapping should inflate for it.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object InviteViewMapping : ViewMapping() {
    /**
     * Returns the same map instance on every call; it is built once when the object is
     * initialized.
     */
    override fun getViewMapping(): Map<LayoutId, Int> = layoutMap

    private val layoutMap: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:invite_wework_contacts") to R.layout.activity_invite_wework_contacts,
        LayoutId.of("extension:invite") to R.layout.activity_invite,
        LayoutId.of("extension:invite.setting_wework_schedule") to R.layout.activity_wework_schedule_reminder,
        LayoutId.of("extension:invite.setting_internal_schedule") to R.layout.activity_internal_schedule_reminder,
        LayoutId.of("extension:invite.setting_internal_meeting_info") to R.layout.activity_internal_meeting_info,
        LayoutId.of("extension:invite.setting_wework_meeting_info") to R.layout.activity_wework_meeting_info,
    )

}
