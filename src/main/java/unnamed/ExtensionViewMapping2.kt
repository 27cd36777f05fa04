/*
 * Maps the single layout id "extension:rest" to its Android layout resource, and getViewMapping
 * returns the same map instance on each call.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ExtensionViewMapping2 : ViewMapping() {
    private val viewMappingTable = mapOf(
        LayoutId.of("extension:rest") to R.layout.extension_activity_rest_page,
    )

    override fun getViewMapping(): Map<LayoutId, Int> {
        return viewMappingTable
    }
}
