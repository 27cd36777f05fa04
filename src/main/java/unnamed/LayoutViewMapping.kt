/*
 * Supplies an empty layout-to-view map, so no layout ID maps to any view.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object LayoutViewMapping : ViewMapping() {
    override fun getViewMapping(): Map<LayoutId, Int> = emptyMap()
}
