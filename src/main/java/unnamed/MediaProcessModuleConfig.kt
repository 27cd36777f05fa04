/*
 * Describes the media_process module to ModuleRuntime: its name, MediaRouterMapping as router
 * mapping and VideoEffectViewMapping as view mapping.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object MediaProcessModuleConfig : ModuleRuntime.ModuleConfig {

    override val moduleName: String
        get() = "media_process"

    override val routerMapping: RouterMapping
        get() = MediaRouterMapping

    override val viewMapping: ViewMapping
        get() = VideoEffectViewMapping
}
