/*
 * Registers three wemeet page schemes with the router: the settings page opens
 * RoomsMeetingSettingActivity directly, while the guide and introduction pages each open a
 * fragment hosted in that same activity.
 */
package unnamed

import com.tencent.wemeet.module.roomsmeeting.activity.RoomsMeetingSettingActivity
import com.tencent.wemeet.module.roomsmeeting.view.RoomsCastGuideFragment
import com.tencent.wemeet.module.roomsmeeting.view.RoomsCastIntroduceFragment
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object RoomsMeetingRouterMapping : RouterMapping() {

    /**
     * Built once when the object initializes; lookups use the exact scheme string as key.
     */
    private val schemeMap: Map<String, RouterTarget> = mapOf(
        "wemeet://page/rooms_meeting_setting" to RouterActivityTarget(
            RoomsMeetingSettingActivity::class.java
        ),
        "wemeet://page/rooms_function_guide" to RouterFragmentTarget(
            RoomsMeetingSettingActivity::class.java,
            RoomsCastGuideFragment::class.java
        ),
        "wemeet://page/rooms_function_introduced" to RouterFragmentTarget(
            RoomsMeetingSettingActivity::class.java,
            RoomsCastIntroduceFragment::class.java
        )
    )

    /**
     * Returns the same map instance on every read rather than rebuilding it.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> get() {
        return schemeMap
    }

}
