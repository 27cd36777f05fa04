/*
 * Router mapping that registers no schemes, leaving its scheme map empty.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object MeetingRouterMapping : RouterMapping() {

    override val SCHEME_MAP: Map<String, RouterTarget> = emptyMap()
}
