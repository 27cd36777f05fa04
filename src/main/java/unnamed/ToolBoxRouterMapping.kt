/*
 * Registers the tool box router table: two page scheme URIs, each mapped to an activity target,
 * one opening the tool box web view activity and the other the translucent full-screen activity.
 */
package unnamed

import com.tencent.wemeet.module.appbox.activity.ToolBoxWebViewActivity
import com.tencent.wemeet.module.appbox.activity.TranslucentFullScreenActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object ToolBoxRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/web_app" to RouterActivityTarget(ToolBoxWebViewActivity::class.java),
        "wemeet://page/translucent_screen" to RouterActivityTarget(TranslucentFullScreenActivity::class.java),
    )
}
