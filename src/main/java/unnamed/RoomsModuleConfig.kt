/*
 * Registers the rooms_meeting module with the module runtime by supplying its router mapping and
 * view mapping.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object RoomsModuleConfig : ModuleRuntime.ModuleConfig {
    /**
     * Each getter returns the same shared object on every access.
     */
    override val routerMapping: RouterMapping get() {
        return RoomsMeetingRouterMapping
    }

    override val viewMapping: ViewMapping get() {
        return RoomsMeetingViewMapping
    }

    override val moduleName: String get() {
        return "rooms_meeting"
    }
}
