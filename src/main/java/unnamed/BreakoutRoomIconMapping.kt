/*
 * Maps the one layout ID "extension:breakout_room_icon" to its layout resource and returns that
 * fixed map from getViewMapping.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object BreakoutRoomIconMapping : ViewMapping() {

    private val iconMapping = mapOf(
        LayoutId.of("extension:breakout_room_icon") to R.layout.jt_ac_breakout_room_icon,
    )

    override fun getViewMapping(): Map<LayoutId, Int> {
        return iconMapping
    }

}
