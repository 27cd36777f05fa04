/*
 * Supplies the layout-id-to-int view mapping, which here is an empty map returned on every call.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ViewMappingRegistry: ViewMapping() {
    private val mapping: Map<LayoutId, Int> = mapOf()

    override fun getViewMapping(): Map<LayoutId, Int> = mapping
}
