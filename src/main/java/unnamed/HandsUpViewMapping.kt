/*
 * Supplies the ViewMapping base with one entry, binding layout id "extension:handsup" to
 * HandsUpLayouts.HANDS_UP.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object HandsUpViewMapping : ViewMapping() {
    override fun getViewMapping(): Map<LayoutId, Int> =
        mapOf(
            LayoutId.of("extension:handsup") to HandsUpLayouts.HANDS_UP,
        )
}
