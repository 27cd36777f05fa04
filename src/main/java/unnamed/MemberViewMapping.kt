/*
 * Registers three extension member layout ids with their Android layouts. getViewMapping returns
 * the same read-only map on each call, so a lookup for any other id finds nothing here.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object MemberViewMapping : ViewMapping() {
    private val viewMapping = mapOf(
        LayoutId.of("extension:member") to R.layout.layout_extension_member,
        LayoutId.of("extension:member.host_key_schedule_setting") to R.layout.layout_host_key_schedule_setting,
        LayoutId.of("extension:member.host_key_meeting_info") to R.layout.layout_host_key_meeting_info
    )

    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}
