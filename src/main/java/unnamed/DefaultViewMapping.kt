package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * It maps no layout ids, so every lookup against this mapping finds nothing.
 */
object DefaultViewMapping : ViewMapping() {

    // used to map layout ids to view ids
    override fun getViewMapping(): Map<LayoutId, Int> = emptyMap()
}
