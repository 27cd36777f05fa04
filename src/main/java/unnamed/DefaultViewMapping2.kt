/*
 * Supplies a ViewMapping whose table is always empty, so it maps no LayoutId to any resource.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object DefaultViewMapping2 : ViewMapping() {
    private val viewMappingTable: Map<LayoutId, Int> = emptyMap()
    override fun getViewMapping(): Map<LayoutId, Int> = viewMappingTable
}
