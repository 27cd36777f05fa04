/*
 * Exposes an always-empty scheme-to-target map as this router mapping's SCHEME_MAP, through a
 * private backing map.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object AppRouterMapping : RouterMapping() {
    private val schemeMap: Map<String, RouterTarget> = mapOf()
    override val SCHEME_MAP: Map<String,RouterTarget>
        get() = schemeMap
}
