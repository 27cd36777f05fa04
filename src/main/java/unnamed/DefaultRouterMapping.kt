/*
 * Router mapping whose scheme table is always empty, so no scheme here resolves to a target.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

internal object DefaultRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget>
        get() = mapOf()
}
