/*
 * A ViewMapping singleton that maps no layout ids, returning an empty map.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object EmptyViewMapping : ViewMapping() {
    override fun getViewMapping(): Map<LayoutId, Int> = emptyMap()
}
