/*
 * View holder for Variant.Map items that binds nothing; onBind ignores both the position and the
 * item.
 */
package unnamed

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class VariantMapViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {

	override fun onBind(pos: Int, item: Variant.Map) = Unit
}
