/*
 * Maps three extension layout ids, for the tool-box web app icon, the in-meeting floating switch
 * and the third-party app box, to their Android layout resources. getViewMapping returns the same
 * fixed map on every call.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ToolBoxViewMapping : ViewMapping() {

    private val VIEW_MAPPING = mapOf(
        LayoutId.of("extension:tool_box_app.web_app_icon") to R.layout.tool_box_app_web_app_icon,
        LayoutId.of("extension:inmeeting.floating_switch_to_toolbox_app") to R.layout.inmeeting_floating_switch_to_toolbox_app,
        LayoutId.of("extension:appbox.third_part_app") to R.layout.appbox_third_part_app,
    )

    override fun getViewMapping(): Map<LayoutId, Int> {
        return VIEW_MAPPING
    }
}
