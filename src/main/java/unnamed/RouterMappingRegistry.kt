/*
 * Supplies the router's scheme map, which is an empty map created once and returned on every read.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object RouterMappingRegistry: RouterMapping() {
    private val schemeMap = mapOf<String, RouterTarget>()

    override val SCHEME_MAP: Map<String, RouterTarget> get() {
        return schemeMap
    }
}
