/*
 * Maps three sim_interpret layout IDs to SimInterpretLayouts entries, which getViewMapping
 * returns.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object SimInterpretViewMapping : ViewMapping() {
    /**
     * Built once at object initialization, so every getViewMapping call returns this same map
     * instance.
     */
    private val layoutMapping = mapOf(
            LayoutId.of("extension:sim_interpret") to SimInterpretLayouts.layoutSimInterpret,
            LayoutId.of("extension:sim_interpret.translator_setting") to SimInterpretLayouts.layoutTranslatorSetting,
            LayoutId.of("extension:siminterpret.meeting_info") to SimInterpretLayouts.layoutMeetingInfo
    )

    override fun getViewMapping() = layoutMapping
}
