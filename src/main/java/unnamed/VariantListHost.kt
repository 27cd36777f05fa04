/*
 * Contract for a paged list view. It takes a new VariantList together with its DiffUtil result,
 * and reports the current list and whether more can load.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager

interface VariantListHost {
    fun setLayoutManager(layoutManager: PageLayoutManager)
    fun bindList(newList: VariantList<Variant>, diffResult: DiffUtil.DiffResult)
    fun getCurrentList(): VariantList<Variant>
    fun canLoadMore(): Boolean
}
