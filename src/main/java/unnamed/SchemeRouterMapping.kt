/*
 * Provides an empty scheme map, so this mapping routes no scheme to any target.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object SchemeRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = emptyMap()
}
