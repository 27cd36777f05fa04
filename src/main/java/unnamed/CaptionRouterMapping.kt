/*
 * Registers the caption page routes with the router, mapping each wemeet page URI to a
 * RouterActivityTarget: one opens the whole-caption web activity, the other the caption settings
 * activity.
 */
package unnamed

import com.tencent.wemeet.module.caption.activity.CaptionSettingActivity
import com.tencent.wemeet.module.caption.activity.WholeCaptionWebActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object CaptionRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/caption/caption_whole" to RouterActivityTarget(WholeCaptionWebActivity::class.java),
        "wemeet://page/caption/caption_setting" to RouterActivityTarget(CaptionSettingActivity::class.java)
    )
}
