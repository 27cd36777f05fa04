/*
 * Wraps a list item view as a BindableViewHolder typed to Variant data.
 */
package unnamed

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class VariantViewHolder2(itemView: View) :
    BindableViewHolder<Variant>(itemView) {
    override fun onBind(pos: Int, data: Variant) {


    }

}
