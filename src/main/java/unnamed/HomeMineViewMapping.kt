/*
 * Registers a single layout: the id "extension:home_mine" resolves to the launcher's mine-tab
 * fragment layout.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * [LayoutId] <=> RES_ID mapping
 */
object HomeMineViewMapping : ViewMapping() {
    override fun getViewMapping(): Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:home_mine") to R.layout.common_tab_mine_launcher_fragment
    )
}
